/*
 * Lists saved incentive drafts, showing each beneficiary's name, registration number and an image
 * decoded from Base64. Image, upload and delete clicks are forwarded to DraftListener by position,
 * and the listener decides what each one does. The list is shared with the caller, so the caller's
 * changes show here once it notifies the adapter.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import fenrodor.bharatnet.bn2o.databinding.IncentiveDraftAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class IncentiveDraftAdapter(
    draftList: List<IncentiveDraftResponse>,
    private val draftClickListener: DraftListener,
) : RecyclerView.Adapter<IncentiveDraftAdapter.ViewHolder>() {

    // shares the caller's list instead of copying it
    private val draftArrayList = draftList as ArrayList<IncentiveDraftResponse>

    inner class ViewHolder(val binding: IncentiveDraftAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(incentiveDraft: IncentiveDraftResponse, position: Int) {
            binding.benName.text = incentiveDraft.benName
            binding.regdNo.text = incentiveDraft.regdNo
            // The image field must hold Base64 text. decodeByteArray returns null if the bytes are
            // not a decodable image, and that null is then given to load.
            val imageBytes = Base64.decode(incentiveDraft.image, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            binding.imageView.load(decodedImage)

            // Each listener sends the position captured at bind time, not a position looked up at
            // the moment of the click.
            binding.imageView.setOnClickListener {
                draftClickListener.onImageViewClick(position)
            }

            binding.uploadToWeb.setOnClickListener {
                draftClickListener.onUploadClick(position)
            }

            binding.deleteRecord.setOnClickListener {
                draftClickListener.onDeleteClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IncentiveDraftAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val incentiveDraft = draftArrayList[position]
        holder.bind(incentiveDraft, position)
    }

    override fun getItemCount(): Int {
        return draftArrayList.size
    }
}
