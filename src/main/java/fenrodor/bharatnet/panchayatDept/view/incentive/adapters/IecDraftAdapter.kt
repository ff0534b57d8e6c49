/*
 * Lists saved incentive drafts. Each row decodes the draft's Base64 image into a bitmap and hands
 * it to Coil to display. Clicks on the image, upload and delete controls are passed to the
 * DraftListener with the row's position, so the listener's owner performs the action and must map
 * that position back to its own list.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import fenrodor.bharatnet.bn2o.databinding.IncentiveDraftAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class IecDraftAdapter(draftList: List<IncentiveDraftResponse>, private val draftClickListener: DraftListener)
    : RecyclerView.Adapter<IecDraftAdapter.ViewHolder>() {

    /**
     * The cast throws unless the list passed in is an ArrayList at runtime, and it does not copy
     * it, so the caller's later changes to that list show once the adapter is notified.
     */
    private val draftArrayList = draftList as ArrayList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IncentiveDraftAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentDraft = draftArrayList[position]
        holder.bind(currentDraft, position)
    }

    override fun getItemCount(): Int  =  draftArrayList.size

    inner class ViewHolder(private val binding:IncentiveDraftAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(incentiveDraft: IncentiveDraftResponse,position: Int){
            binding.apply {
                benName.text = incentiveDraft.benName
                regdNo.text =  incentiveDraft.regdNo
                // Decoding runs on the main thread on every bind. decodeByteArray returns null
                // when the bytes are not a decodable image.
                val imageByte = Base64.decode(incentiveDraft.image, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageByte,0, imageByte.size)

                // A rebind enqueues a fresh request targeting the same imageView.
                val coilLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(bitmap)
                    .target(imageView)
                    .build()
                coilLoader.enqueue(request)

                // The listener receives the position captured at bind time, not the holder's
                // current adapter position.
                binding.imageView.setOnClickListener {
                    draftClickListener.onImageViewClick(position)
                }
                binding.uploadToWeb.setOnClickListener{
                    draftClickListener.onUploadClick(position)
                }
                binding.deleteRecord.setOnClickListener{
                    draftClickListener.onDeleteClick(position)
                }
            }
        }
    }
}
