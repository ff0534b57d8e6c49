/*
 * Shows a searchable list of incentive beneficiaries and lets the user either open the image
 * upload screen for one of them or change their mobile number. The unchanged beneficiaryList is
 * the source for every search, while filteredBeneficiaryList holds what is on screen; getFilter
 * rebuilds it on each query and publishResults swaps it in and redraws. Each row's edit button
 * opens a dialog whose SUBMIT checks the number and connectivity, then calls updateMobileNumber.
 * That method uses the view model fetched during binding and observes the returned LiveData with
 * the hosting activity as lifecycle owner, so context must be an AppCompatActivity.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.adapters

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

import java.io.Serializable
import java.util.Locale

import fenrodor.bharatnet.bn2o.databinding.IncentiveBeneficiaryAdapterBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.iec.activities.IecImageUpload
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

/**
 * The context is cast to AppCompatActivity and LifecycleOwner below, so passing any other kind of
 * Context fails at bind or submit time.
 */
class IecBeneficiaryAdapter(val beneficiaryList: List<IncentiveBeneficiaryResponse.DataTable>, val context: Context)
    : RecyclerView.Adapter<IecBeneficiaryAdapter.ViewHolder>(), Filterable {

    /**
     * This is a copy, so filtering never changes the caller's list, and it starts with every
     * entry, so all rows show before the first search.
     */
    var filteredBeneficiaryList = ArrayList(beneficiaryList)
    /**
     * This is assigned in onBindViewHolder, so updateMobileNumber relies on at least one row
     * having been bound first. That holds because the dialog is opened from a bound row.
     */
    private lateinit var incentiveViewModel: IncentiveViewModel
    private val utility:Utility = Utility(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IncentiveBeneficiaryAdapterBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = filteredBeneficiaryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The provider is scoped to the activity, so every bind gets the same view model instance
        // and all rows share it.
        incentiveViewModel = ViewModelProvider(context as AppCompatActivity)[IncentiveViewModel::class.java]
        // The position indexes the filtered list, matching getItemCount, not the full
        // beneficiaryList.
        val filteredList = filteredBeneficiaryList[position]
        holder.bind(filteredList)
    }

    inner class ViewHolder(private val binding:IncentiveBeneficiaryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(beneficiaryResponse: IncentiveBeneficiaryResponse.DataTable) {
            binding.apply {
                benName.text = beneficiaryResponse.benName
                fatherName.text = beneficiaryResponse.fatherName
                regdNumber.text = beneficiaryResponse.regdNo
                schemeName.text = beneficiaryResponse.schemeName
                financialYear.text = beneficiaryResponse.sanctionYear
                mobileNumber.text = beneficiaryResponse.mobileNumber

                // Finishing the current activity after starting the upload screen removes this
                // list from the back stack.
                takePicture.setOnClickListener {
                    val intent = Intent(it.context, IecImageUpload::class.java)
                    // The cast throws ClassCastException on click unless DataTable implements
                    // Serializable.
                    intent.putExtra("beneficiary_details", beneficiaryResponse as Serializable)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.context.startActivity(intent)
                    (it.context as Activity).finish()
                }
                // The dialog shows the current name, registration number and mobile number as
                // read-only text, and the new number is read from the TextInputLayout's EditText.
                editNumber.setOnClickListener {
                    val dialogView = LayoutInflater.
                    from(context).inflate(R.layout.common_mobile_update_dialog, null)
                    val alertDialogBuilder = AlertDialog.Builder(context)
                    alertDialogBuilder.setView(dialogView)
                    val enterMobileNumberLayout = dialogView.findViewById<TextInputLayout>(R.id.enter_mobile_number)
                    val beneficiaryName = dialogView.findViewById<TextView>(R.id.ben_name)
                    val beneficiaryRegd = dialogView.findViewById<TextView>(R.id.ben_regd)
                    val beneficiaryMobile = dialogView.findViewById<TextView>(R.id.ben_mobile)
                    beneficiaryName.text = context.getString(R.string.beneficiary_name_dialog, beneficiaryResponse.benName)
                    beneficiaryRegd.text = context.getString(R.string.beneficiary_regd_dialog, beneficiaryResponse.regdNo)
                    beneficiaryMobile.text = context.getString(R.string.beneficiary_mobile_dialog, beneficiaryResponse.mobileNumber)
                    // The dialog is not cancelable, so it closes only through CANCEL or SUBMIT. A
                    // standard AlertDialog button also dismisses it, so after a rejected number
                    // the user must reopen it.
                    alertDialogBuilder.setTitle("Beneficiary Details: ")
                        .setCancelable(false)
                        .setNegativeButton("CANCEL" ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton("SUBMIT" ) { _, _ ->
                            val mobileNumber = enterMobileNumberLayout.editText!!.text.toString()
                            // Validation runs before the connectivity check: an invalid number
                            // only shows a toast, and no request is sent.
                            if(!utility.isNumberValid(mobileNumber)){
                                Toasty.error(context.applicationContext,
                                    "Enter a valid mobile number", Toasty.LENGTH_SHORT).show()
                            }else{
                                if(utility.isConnectingToInternet()){
                                    // The request is identified by the beneficiary's registration
                                    // number, not by the adapter position.
                                    val regdNumber = beneficiaryResponse.regdNo
                                    updateMobileNumber(mobileNumber, regdNumber)
                                }else{
                                    Toasty.warning(context.applicationContext,
                                        "Internet Connectivity Not Available!", Toasty.LENGTH_SHORT).show()
                                }
                            }
                        }
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            /**
             * This runs off the main thread. It always starts from beneficiaryList, so both
             * narrowing and widening a query work. For example, " Ram " is lowercased and trimmed
             * to "ram", which matches a benName of "Ramesh" or a fatherName of "Sriram". A
             * whitespace-only query passes the isEmpty check but trims to "", which every field
             * contains, so all rows match.
             */
            override fun performFiltering(charString: CharSequence?): FilterResults {
                val filteredText = charString.toString()
                val resultList = if(charString!!.isEmpty()){
                    ArrayList(beneficiaryList)
                }else{
                    val filteredList = ArrayList<IncentiveBeneficiaryResponse.DataTable>()
                    val lowerCaseQuery = filteredText.lowercase(Locale.ROOT).trim()
                    beneficiaryList.forEach{
                        // The else-if chain adds each entry at most once, even when several of its
                        // fields match.
                        if (it.benName.lowercase(Locale.ROOT).contains(lowerCaseQuery)) {
                            filteredList.add(it)
                        }else if(it.regdNo.lowercase(Locale.ROOT).contains(lowerCaseQuery)){
                            filteredList.add(it)
                        }else if(it.fatherName.lowercase(Locale.ROOT).contains(lowerCaseQuery)){
                            filteredList.add(it)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                // The field is assigned only in publishResults on the main thread, which is
                // where the list is redrawn from.
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The list reference is replaced rather than edited in place, and
                // notifyDataSetChanged redraws every row because no per-item diff is computed.
                filteredBeneficiaryList = filterResults?.values as ArrayList<IncentiveBeneficiaryResponse.DataTable>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A non-cancelable progress dialog blocks the screen until a Success or Error arrives or an
     * exception is caught.
     */
    private fun updateMobileNumber(mobileNumberString: String, regdNumberString: String) {
        val progressDialog = ProgressDialog(context)
        progressDialog.apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }
        try {
            // Both values are passed through ConvertUtils.encrypt before being put into the
            // request map under regd_no and mobile_no.
            val encMobileNumberString = ConvertUtils.encrypt(mobileNumberString)
            val encRegdNumberString = ConvertUtils.encrypt(regdNumberString)
            val requestBody = hashMapOf(
                "regd_no" to encRegdNumberString,
                "mobile_no" to encMobileNumberString
            )
            incentiveViewModel.updateBeneficiaryNumber(requestBody)
                .observe(context as LifecycleOwner) { response ->
                    when (response) {
                        is Resource.Success -> {
                            val masterResponse = response.responseBody
                            // A reply without a body arrives as Resource.Error from the view model.
                            if (masterResponse != null) {
                                // Only a status of "1" counts as success; any other status shows
                                // the errorMsg from the response.
                                if (masterResponse.status == "1"){
                                    progressDialog.dismiss()
                                    Toasty.success(
                                        context.applicationContext, "Mobile Number Successfully Updated!",
                                        Toasty.LENGTH_LONG).show()
                                }else{
                                    progressDialog.dismiss()
                                    Toasty.error(context.applicationContext, masterResponse.errorMsg,
                                        Toasty.LENGTH_LONG).show()
                                }
                            }
                        }
                        is Resource.Error -> {
                            progressDialog.dismiss()
                            // An Error with a null message dismisses the progress dialog without
                            // showing a toast.
                            response.message?.let {
                                Toasty.error(context.applicationContext,
                                    "Upload error: $it", Toasty.LENGTH_LONG).show()
                            }
                        }
                        else -> {}
                    }
                }
        } catch (e: Exception) {
            // This catches only exceptions thrown synchronously while encrypting or starting the
            // call, not failures that arrive later through the observer.
            progressDialog.dismiss()
            Toasty.error(context.applicationContext,
                "Error updating mobile number: ${e.message}", Toasty.LENGTH_LONG).show()
        }

    }
}
