/*
 * Shows saved draft records in a RecyclerView, one row per CompletedDraftResponse, with the
 * beneficiary name, registration number and a picture rebuilt from Base64 text. Each row's image,
 * upload and delete controls pass that row's position to the DraftListener, which decides what to
 * do.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import fenrodor.bharatnet.bn2o.databinding.CompletedDraftAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener

class CompletedDraftAdapter(
    draftList: List<CompletedDraftResponse>,
    private val draftClickListener: DraftListener
) : RecyclerView.Adapter<CompletedDraftAdapter.ViewHolder>() {

    /**
     * The cast keeps the caller's list object rather than copying it, and it throws
     * ClassCastException unless the list really is an ArrayList.
     */
    private val draftArrayList = draftList as ArrayList<CompletedDraftResponse>

    inner class ViewHolder(val binding: CompletedDraftAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(completedDraft: CompletedDraftResponse, position: Int) {
            with(binding) {
                benName.text = completedDraft.benName
                regdNo.text = completedDraft.regdNo

                //value from database is base64 text : we need to convert it back to image
                val decodedBytes = Base64.decode(completedDraft.image, 0)
                // decodeByteArray returns null when the bytes are not a recognised image format.
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

                imageView.load(bitmap)

                // The position is the one captured when this row was bound, so listeners index
                // into draftArrayList in the same order.
                imageView.setOnClickListener { draftClickListener.onImageViewClick(position) }
                uploadToWeb.setOnClickListener { draftClickListener.onUploadClick(position) }
                deleteRecord.setOnClickListener { draftClickListener.onDeleteClick(position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CompletedDraftAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val completedDraft: CompletedDraftResponse = draftArrayList[position]
        holder.bind(completedDraft, position)
    }

    override fun getItemCount(): Int {
        return draftArrayList.size
    }
}
