/*
 * Lists saved recapture drafts, each showing its beneficiary name, registration number and
 * captured photo. Taps on the photo, upload and delete buttons are passed to a
 * RecaptureDraftListener. As a ListAdapter, it receives new lists through submitList and uses
 * DiffCallback to work out which rows changed, matching drafts by recId.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import fenrodor.bharatnet.bn2o.databinding.CompletedDraftAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse

class RecaptureDraftAdapter(private val draftClickListener: RecaptureDraftListener) :
    ListAdapter<RecaptureDraftResponse, RecaptureDraftAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The screen that owns the list implements this; each callback receives the draft of the
     * tapped row.
     */
    interface RecaptureDraftListener {
        fun onImageViewClick(recaptureDraft: RecaptureDraftResponse)
        fun onUploadClick(recaptureDraft: RecaptureDraftResponse)
        fun onDeleteClick(recaptureDraft: RecaptureDraftResponse )
    }

    inner class ViewHolder(val binding: CompletedDraftAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(recaptureDraft: RecaptureDraftResponse) {
            with(binding) {
                benName.setText(recaptureDraft.benName)
                regdNo.setText(recaptureDraft.regdNo)

                // The captured image is stored as a Base64 string
                val imageBytes = Base64.decode(recaptureDraft.image, Base64.DEFAULT)
                // The whole byte array is decoded from offset 0, and the resulting Bitmap is
                // handed to Coil, which sets it on imageView.
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(bitmap)
                    .target(imageView)
                    .build()
                imageLoader.enqueue(request)

                // Listeners are reset on every bind, so a recycled holder passes its current draft
                // to the listener.
                imageView.setOnClickListener {
                    draftClickListener.onImageViewClick(recaptureDraft)
                }

                uploadToWeb.setOnClickListener {
                    draftClickListener.onUploadClick(recaptureDraft)
                }

                deleteRecord.setOnClickListener {
                    draftClickListener.onDeleteClick(recaptureDraft)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CompletedDraftAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    class DiffCallback : DiffUtil.ItemCallback<RecaptureDraftResponse>() {
        override fun areItemsTheSame(
            oldItem: RecaptureDraftResponse,
            newItem: RecaptureDraftResponse
        ): Boolean {
            // Two drafts with the same recId count as the same row even if other fields differ, so
            // an edited draft updates in place rather than being removed and reinserted.
            return oldItem.recId == newItem.recId
        }

        override fun areContentsTheSame(
            oldItem: RecaptureDraftResponse,
            newItem: RecaptureDraftResponse
        ): Boolean {
            // This relies on RecaptureDraftResponse's equals. When it returns false, the row is
            // rebound, which decodes its image again.
            return oldItem == newItem
        }

    }
}
