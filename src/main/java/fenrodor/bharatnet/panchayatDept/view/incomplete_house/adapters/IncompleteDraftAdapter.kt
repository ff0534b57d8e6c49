/*
 * Shows saved draft records in a RecyclerView, one row per IncompleteDraftResponse, with text
 * fields, a photo and upload and delete buttons. onCreateViewHolder inflates the row, ViewHolder
 * looks up its views once, and onBindViewHolder fills them from the item at that position. The
 * photo arrives as Base64 text, is decoded into a smaller bitmap and handed to Coil to show. Taps
 * are passed to the DraftListener with the row position, and the caller performs the action.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.material.button.MaterialButton

import java.util.ArrayList

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class IncompleteDraftAdapter(
    draftList: List<IncompleteDraftResponse>,
    private val draftClickListener: DraftListener
) :
    RecyclerView.Adapter<IncompleteDraftAdapter.ViewHolder>() {
    /**
     * The cast throws if the caller passes a List that is not an ArrayList.
     */
    private val draftArrayList: ArrayList<IncompleteDraftResponse> = draftList as ArrayList<IncompleteDraftResponse>
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val benName: TextView =itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.benename)
        val regdNo: TextView =itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regdno)
        val schemeName: TextView =itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.schemeName)
        val constructionLevel:TextView=itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.constructionLevel)
        val viewImage: ImageView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.imageView)
        val deleteRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.deleteRecord)
        val uploadRecord: MaterialButton = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.uploadToWeb)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.incomplete_draft_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = draftArrayList[position]
        holder.benName.text = item.benName
        holder.regdNo.text = item.registrationNo
        holder.schemeName.text = item.schemeName
        holder.constructionLevel.text = item.constructionLevel
        val options = BitmapFactory.Options()
        // A sample size of 2 halves width and height, so an 800x600 photo decodes as 400x300, a
        // quarter of the memory.
        options.inSampleSize = 2
        val imageBytes = Base64.decode(item.image, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a readable image.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
        val imageView = holder.viewImage
        // Coil shows the bitmap in the row's ImageView without blocking this call.
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(bitmap)
                .target(imageView)
                .build()
        )
        // Each listener captures the position from this bind, so the index reported is the one the
        // row had when it was bound.
        holder.viewImage.setOnClickListener {
            draftClickListener.onImageViewClick(position)

        }
        holder.uploadRecord.setOnClickListener{
            draftClickListener.onUploadClick(position)
        }
        holder.deleteRecord.setOnClickListener{
            draftClickListener.onDeleteClick(position)
        }
    }

    /**
     * The row count comes only from the list held at construction.
     */
    override fun getItemCount(): Int {
        return draftArrayList.size
    }
}
