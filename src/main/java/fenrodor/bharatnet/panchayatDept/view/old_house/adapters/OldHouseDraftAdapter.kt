/*
 * Shows saved old-house drafts, each with its beneficiary name, registration number and stored
 * image. Tapping the image, upload or delete only hands the row's position to a DraftListener,
 * which decides what to do. Those positions refer to the list given to the constructor, so the
 * listener must read the same list in the same order.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class OldHouseDraftAdapter(
    draftList: List<OldHouseDraftResponse>,
    private val draftClickListener: DraftListener
) :
    RecyclerView.Adapter<OldHouseDraftAdapter.ViewHolder>() {

    /**
     * The cast requires the caller to pass an ArrayList. The same object is kept rather than
     * copied, so the caller's later changes appear once the adapter is notified.
     */
    private val draftArrayList: ArrayList<OldHouseDraftResponse> = draftList as ArrayList<OldHouseDraftResponse>

    /**
     * Finds the row's text, image and button views once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.benName)
        val regdNo: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regdNo)
        val viewImage: ImageView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.imageView)
        val deleteRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.deleteRecord)
        val uploadRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.uploadToWeb)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.completed_draft_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = draftArrayList[position]

        holder.benName.text = item.benName
        holder.regdNo.text = item.registrationNo

        // The draft's image is stored as Base64 text. It is decoded to bytes and then to a
        // full-size Bitmap on every bind.
        val encodeByte = Base64.decode(item.image, Base64.DEFAULT)
        var bitmap: Bitmap? = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 8
        holder.viewImage.setImageBitmap(bitmap)

        // Each listener captures the position at the time of binding and passes that index on.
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

    /**
     * The row count follows the shared draft list directly.
     */
    override fun getItemCount(): Int {
        return draftArrayList.size
    }


}
