/*
 * Shows saved economic-survey drafts, each with its beneficiary name, registration number and a
 * house photo decoded from Base64 text. The adapter does not copy the list: it keeps the caller's
 * ArrayList by reference, so changes the caller makes show up after a notify call. The image and
 * the upload and delete buttons only report the bound position to DraftListener, which decides
 * what each action does.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.adapters

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.button.MaterialButton
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class EconomicDraftAdapter(draftList: List<EconomicSurveyDraft>, private val draftClickListener: DraftListener) : RecyclerView.Adapter<EconomicDraftAdapter.ViewHolder>() {

    private val draftArrayList: ArrayList<EconomicSurveyDraft>

    init {
        // A cast, not a copy. It throws ClassCastException unless the list passed in is an
        // ArrayList at runtime.
        this.draftArrayList = draftList as ArrayList<EconomicSurveyDraft>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.economic_draft_adapter, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val draft = draftArrayList[position]

        holder.benName.text = draft.benName
        holder.regdNo.text = draft.regdNo

        // With inSampleSize 2 the bitmap decodes at half width and half height. A 1000x800 photo
        // becomes 500x400, a quarter of the pixels.
        val option = BitmapFactory.Options().apply {
            inSampleSize = 2
        }
        // houseImage holds Base64 text of the encoded image file. Decoding it gives the bytes that
        // BitmapFactory reads.
        val decodedString = Base64.decode(draft.houseImage, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, option)
        decodedImage.also { holder.viewImage.load(it) }

        // Each listener captures the position from this bind and passes that index into
        // draftArrayList to the listener.
        holder.viewImage.setOnClickListener {
            draftClickListener.onImageViewClick(position)
        }

        holder.uploadRecord.setOnClickListener {
            draftClickListener.onUploadClick(position)
        }

        holder.deleteRecord.setOnClickListener {
            draftClickListener.onDeleteClick(position)
        }
    }

    override fun getItemCount(): Int {
        return draftArrayList.size
    }


    /**
     * Caches the row's views. The ids come from the bn2o resource class.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.benename)
        val regdNo: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regdno)
        val viewImage: ImageView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.imageView)
        val deleteRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.deleteRecord)
        val uploadRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.uploadToWeb)

    }
}
