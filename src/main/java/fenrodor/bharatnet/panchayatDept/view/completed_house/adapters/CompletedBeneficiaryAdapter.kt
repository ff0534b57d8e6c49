/*
 * Lists beneficiaries of completed houses, with text search, a photo action per row and an
 * in-place mobile number update. The constructor list stays whole, while the adapter shows rows
 * from a filtered copy that getFilter rebuilds from the full list and swaps in before a full
 * redraw. Each row's edit button opens a dialog whose input, once validated and with a connection
 * present, goes to updateMobileNumber. That method encrypts the number and registration number and
 * observes the view model's update call, reporting the outcome by toast. The view model is only
 * fetched during binding, from a Context that must be an AppCompatActivity.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.adapters

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import es.dmoral.toasty.Toasty
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CompletedBeneficiaryAdapterBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.completed_house.activities.CompletedImageUpload
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel

class CompletedBeneficiaryAdapter(beneficiaryList: List<DataTable>,
                                  val context: Context,
                                 ) : RecyclerView.Adapter<CompletedBeneficiaryAdapter.ViewHolder>(), Filterable {

    /**
     * The unfiltered source that every search scans. It is set once in init and never reassigned.
     */
    val beneficiaryList : List<DataTable>

    /**
     * The rows actually displayed. It starts as a copy of the full list and is replaced wholesale
     * by publishResults.
     */
    var filteredBeneficiaryList : ArrayList<DataTable>

    /**
     * Assigned in onBindViewHolder, so updateMobileNumber depends on at least one row having been
     * bound first.
     */
    private lateinit var completedViewModel : CompletedViewModel

    private val utility = Utility(context)


    init {
        this.beneficiaryList = beneficiaryList

        // A separate copy, so nothing done to the displayed list can alter beneficiaryList.
        this.filteredBeneficiaryList = ArrayList(beneficiaryList)
    }

    inner class ViewHolder(val binding: CompletedBeneficiaryAdapterBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(beneficiaryResponse: DataTable) {
            binding.benName.text = beneficiaryResponse.benName
            binding.fatherName.text = beneficiaryResponse.fatherName
            binding.regdNumber.text = beneficiaryResponse.regdNo
            binding.schemeName.text = beneficiaryResponse.schemeName
            binding.financialYear.text = beneficiaryResponse.sanctionYear

            binding.mobileNumber.text = beneficiaryResponse.mobileNumber

            binding.takePicture.setOnClickListener {

                val holderContext = it.context

                val intent = Intent(holderContext, CompletedImageUpload::class.java)
                // The whole row object travels as an extra, which putExtra only accepts if
                // DataTable is Parcelable or Serializable.
                intent.putExtra("beneficiary_details", beneficiaryResponse)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Starts the upload screen; the next line then finishes this list activity by
                // casting the button's view context to Activity.
                holderContext.startActivity(intent)

                (holderContext as Activity).finish()

            }

            binding.editNumber.setOnClickListener {

                // A shared mobile-update layout is filled with the row's current name,
                // registration number and mobile number so the user can confirm whom they are
                // editing.
                val dialogViewIdentifiers = LayoutInflater.from(context).inflate(R.layout.common_mobile_update_dialog, null)

                val builder = AlertDialog.Builder(context)
                builder.setView(dialogViewIdentifiers)

                val mobileNumber = dialogViewIdentifiers.findViewById<TextInputLayout>(R.id.enter_mobile_number)

                val beneficiaryName = dialogViewIdentifiers.findViewById<TextView>(R.id.ben_name)
                val beneficiaryRegd = dialogViewIdentifiers.findViewById<TextView>(R.id.ben_regd)
                val beneficiaryMobile = dialogViewIdentifiers.findViewById<TextView>(R.id.ben_mobile)

                beneficiaryName.text = context.getString(R.string.beneficiary_name_dialog, beneficiaryResponse.benName)
                beneficiaryRegd.text = context.getString(R.string.beneficiary_regd_dialog, beneficiaryResponse.regdNo)
                beneficiaryMobile.text = context.getString(R.string.beneficiary_mobile_dialog, beneficiaryResponse.mobileNumber)

                // The dialog is not cancelable, so only CANCEL or SUBMIT closes it. SUBMIT closes
                // it even when the number fails validation and only a toast appears.
                builder.setTitle("Beneficiary Details: ")
                    .setCancelable(false)
                    .setNegativeButton("CANCEL"){ dialogOne, _ ->

                        dialogOne.dismiss()
                    }

                    .setPositiveButton("SUBMIT"){ _, _ ->

                        val mobileNumberString = mobileNumber.editText!!.text.toString()

                        // Validation is checked first and connectivity second; either failing
                        // shows a toast and sends no request.
                        if (!utility.isNumberValid(mobileNumberString)){

                            Toasty.error(context.applicationContext, "Enter a valid mobile number", Toasty.LENGTH_SHORT).show()

                        }else{

                            if (utility.isConnectingToInternet()){

                                val regdNo = beneficiaryResponse.regdNo

                                updateMobileNumber(mobileNumberString, regdNo)

                            }else {

                                Toasty.warning(context.applicationContext, "Internet Connectivity Not Available!", Toasty.LENGTH_SHORT).show()

                            }


                        }

                    }

                val createDialogBox =  builder.create()

                createDialogBox.show()

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = CompletedBeneficiaryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs on every bind, but ViewModelProvider returns the same CompletedViewModel instance
        // for the same activity owner. This requires context to be an AppCompatActivity.
        completedViewModel = ViewModelProvider(context as AppCompatActivity).get(CompletedViewModel::class.java)

        val beneficiaryResponse = filteredBeneficiaryList[position]
        holder.bind(beneficiaryResponse)

    }

    override fun getItemCount(): Int {
        return filteredBeneficiaryList.size
    }
    override fun getFilter(): Filter {

        return object : Filter() {

            override fun performFiltering(charString: CharSequence?): FilterResults {

                val charSearch = charString.toString()

                // An empty query restores a copy of the full list. Otherwise the query is
                // lower-cased and trimmed, and a row matches if its name, registration number or
                // father's name contains it. The else-if chain adds each row at most once. For
                // example, the query " 12 " becomes "12" and keeps a row whose regdNo is "AB123".
                val filteredList = if (charString!!.isEmpty()) {

                    ArrayList(beneficiaryList)

                } else {
                    val resultList = ArrayList<DataTable>()

                    val mobileNumber = charSearch.lowercase(Locale.ROOT).trim()
                    for (row in beneficiaryList) {

                        if (row.benName.lowercase(Locale.ROOT).contains(mobileNumber)){

                            resultList.add(row)

                        }else if (row.regdNo.lowercase(Locale.ROOT).contains(mobileNumber)){

                            resultList.add(row)

                        }else if (row.fatherName.lowercase(Locale.ROOT).contains(mobileNumber)) {

                            resultList.add(row)

                        }

                    }

                    resultList

                }

                val filterResults = FilterResults()

                // The background pass only returns the list; publishResults assigns it to the
                // field on the UI thread.
                filterResults.values = filteredList
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                // The new list replaces the displayed one, and notifyDataSetChanged redraws every
                // row because no per-item diff is computed.
                filteredBeneficiaryList = results?.values as ArrayList<DataTable>

                notifyDataSetChanged()

            }

        }


    }

    /**
     * Shows a non-cancelable progress dialog, encrypts both values with ConvertUtils, and sends
     * them as a map keyed regd_no and mobile_no. The observer is bound to the activity's
     * lifecycle. The dialog is dismissed when the server accepts or rejects the change, on
     * Resource.Error, or when encryption or setup throws.
     */
    private fun updateMobileNumber(mobileNumberString: String, regdNumber: String) {

        val uploadDialog = ProgressDialog(context)
        uploadDialog.setMessage("Uploading record...")
        uploadDialog.setCancelable(false)
        uploadDialog.show()

        try {

            val encryptedMobileNumber = ConvertUtils.encrypt(mobileNumberString)

            val encryptedRegdNo = ConvertUtils.encrypt(regdNumber)

            val map = hashMapOf("regd_no" to encryptedRegdNo, "mobile_no" to encryptedMobileNumber)

            completedViewModel.updateBeneficiaryNumber(map).observe(context as LifecycleOwner){

                when(it){

                    is Resource.Success ->{

                        it.responseBody.let {response ->

                            if (response != null ) {

                                // A status of "1" means the server accepted the new number; any
                                // other status shows the server's errorMsg.
                                if (response.status == "1") {

                                    uploadDialog.dismiss()

                                    Toasty.success(context.applicationContext, "Mobile Number Successfully Updated!", Toasty.LENGTH_LONG ).show()

                                } else {

                                    uploadDialog.dismiss()

                                    Toasty.error(context.applicationContext,response.errorMsg , Toasty.LENGTH_LONG).show()

                                }

                            }

                        }

                    }

                    is Resource.Error ->{

                        // A Resource.Error always closes the progress dialog, but a toast appears
                        // only when the error carries a message.
                        uploadDialog.dismiss()

                        it.message.let {

                            if (it != null) {

                                Toasty.error(context.applicationContext, "Upload error: $it", Toasty.LENGTH_LONG).show()

                            }

                        }

                    }

                }

            }

        } catch (updateError : Exception){

            // This catches failures thrown while encrypting or registering the observer. Errors
            // that arrive later come through as Resource.Error instead.
            uploadDialog.dismiss()

            Toasty.error(context.applicationContext, "Error updating mobile number: ${updateError.message}", Toasty.LENGTH_LONG).show()

        }

    }

}
