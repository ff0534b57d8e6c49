/*
 * Shows beneficiary vetting records in a RecyclerView list and passes taps on a row's photo,
 * approve button or reject button back to a caller-supplied listener. ListAdapter diffs each
 * submitted list with DiffCallback, keeping rows with the same benId and rebinding only changed
 * ones. Each bind fills the text fields, turns the record's Base64 image string into a bitmap for
 * the ImageView, and sets click handlers bound to that row's record.
 */
package fenrodor.bharatnet.panchayatDept.view.vetting_beneficiary

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import fenrodor.bharatnet.bn2o.databinding.VettingBeneficiaryAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.vetting_model.VettingBeneficiaryResponse

class VettingAdapter(private val vettingClickListener: VettingClickListener): ListAdapter<VettingBeneficiaryResponse.DataTable, VettingAdapter.VettingViewHolder>(
    DiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VettingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VettingBeneficiaryAdapterBinding.inflate(layoutInflater, parent, false)
        return VettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VettingViewHolder, position: Int) {
        val vettingBeneficiaryResponse = getItem(position)
        holder.bind(vettingBeneficiaryResponse)
    }

    inner class VettingViewHolder(val binding: VettingBeneficiaryAdapterBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Click listeners are set again on every bind because recycled holders would otherwise
         * still report the record they showed before.
         */
        fun bind(vettingBeneficiaryResponse:VettingBeneficiaryResponse.DataTable){
            binding.apply {
                benName.text = vettingBeneficiaryResponse.benName
                regdNo.text = vettingBeneficiaryResponse.regId
                panchayatName.text = vettingBeneficiaryResponse.panchayatName
                villageName.text = vettingBeneficiaryResponse.villageName
                schemeName.text = vettingBeneficiaryResponse.scheme
                constructionLevel.text = vettingBeneficiaryResponse.houseStage

                vettingBeneficiaryResponse.imageUrl.let{
                    // Strip the data URI prefix before decoding the Base64 image
                    val imageByteArray = Base64.decode(it.replace("data:image/jpeg;charset=utf-8;base64,",""), Base64.DEFAULT)
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // supported image format.
                    val bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0 , imageByteArray.size)
                    imageView.load(bitmap)

                    // The photo click handler is attached only inside this block, next to the
                    // image decoding.
                    imageView.setOnClickListener { image ->
                        vettingClickListener.onImageViewClick(vettingBeneficiaryResponse)
                    }
                }
                approveRecord.setOnClickListener {
                    // Approval always reports validation value 1 and rejection reports 2, so the
                    // listener can tell the two outcomes apart by this number alone.
                    vettingClickListener.onAcceptClick(vettingBeneficiaryResponse,1)
                }
                rejectRecord.setOnClickListener {
                    vettingClickListener.onRejectClick(vettingBeneficiaryResponse,2)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<VettingBeneficiaryResponse.DataTable>() {
        /**
         * Identity depends only on benId, so an edited record with the same benId is treated as
         * the same row and updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: VettingBeneficiaryResponse.DataTable,
            newItem: VettingBeneficiaryResponse.DataTable
        ): Boolean = (oldItem.benId == newItem.benId)

        /**
         * Compares the whole record with equals, so any changed field triggers a rebind of that
         * row.
         */
        override fun areContentsTheSame(
            oldItem: VettingBeneficiaryResponse.DataTable,
            newItem: VettingBeneficiaryResponse.DataTable
        ): Boolean = (oldItem == newItem)

    }


    /**
     * Implemented by the screen hosting the list, each callback receives the full record for the
     * row that was tapped.
     */
    interface VettingClickListener{
        fun onImageViewClick(vettingBeneficiary: VettingBeneficiaryResponse.DataTable)
        fun onAcceptClick(vettingBeneficiary: VettingBeneficiaryResponse.DataTable, validationValue: Int)
        fun onRejectClick(vettingBeneficiary: VettingBeneficiaryResponse.DataTable, validationValue: Int)
    }
}
