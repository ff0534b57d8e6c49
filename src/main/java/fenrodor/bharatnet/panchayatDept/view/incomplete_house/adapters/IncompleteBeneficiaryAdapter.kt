/*
 * Shows a searchable list of incomplete-house beneficiaries in a RecyclerView. Each row can open
 * the image-upload screen or submit a new mobile number. The constructor copies the full list into
 * filteredBeneficiaryList, which getItemCount and onBindViewHolder read, and the Filter rebuilds
 * that copy from beneficiaryList and then refreshes every row. The context must be an
 * AppCompatActivity, because it is cast to get the ViewModel, finish the screen and observe
 * results. A number update goes from the row's dialog through validation and a connectivity check
 * to updateNumber, which encrypts the fields, calls the ViewModel and reports the outcome by
 * toast.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.adapters

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteImageUpload
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel

class IncompleteBeneficiaryAdapter(
    val beneficiaryList: List<IncompleteBeneficiaryResponse.DataTable>,
    val context: Context
) : RecyclerView.Adapter<IncompleteBeneficiaryAdapter.ViewHolder>(), Filterable {
    /**
     * Assigned on every bind, so it is always set before updateNumber runs, because that method
     * can only be reached from a bound row's dialog.
     */
    private lateinit var incompleteViewModel: IncompleteViewModel
    /**
     * The rows currently shown. publishResults replaces it wholesale, while beneficiaryList stays
     * untouched as the source for every new filter pass.
     */
    var filteredBeneficiaryList: ArrayList<IncompleteBeneficiaryResponse.DataTable>
    private val utility: Utility
    private var _mobileNumber: String? = null
    private var _regdNumber: String? = null

    init {
        // Copied so that filtering can swap this list out without changing the caller's list.
        filteredBeneficiaryList = ArrayList(beneficiaryList)
        utility = Utility(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.incomplete_beneficiary_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val beneficiaryDetails = filteredBeneficiaryList[position]
        // A ViewModelProvider scoped to the activity returns the same instance on each call, so
        // repeated binds share one IncompleteViewModel.
        incompleteViewModel =
            ViewModelProvider(context as AppCompatActivity)[IncompleteViewModel::class.java]
        holder.benName.text = beneficiaryDetails.benName
        holder.schemeName.text = beneficiaryDetails.schemeName
        holder.benRegd.text = beneficiaryDetails.regId
        holder.financialYear.text = beneficiaryDetails.financialYear
        holder.constructionLevel.text = beneficiaryDetails.constructionLevel
        holder.firstInstallment.text = beneficiaryDetails.firstInstallDate
        holder.mobileNumber.text = beneficiaryDetails.mobileNumber
        // The row's item is captured in this listener and sent whole as an intent extra. The list
        // activity is then finished, so going back from the upload screen does not return to this
        // list.
        holder.takePicture.setOnClickListener { view: View ->
            val intent = Intent(view.context, IncompleteImageUpload::class.java)
            intent.putExtra("beneficiary_details", beneficiaryDetails)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.startActivity(intent)
            (context as Activity).finish()
        }
        holder.editMobileNumber.setOnClickListener {
            // Inflated with no parent, since the AlertDialog supplies its own container through
            // setView.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.common_mobile_update_dialog, null)
            val alertBuilder = AlertDialog.Builder(context)

            alertBuilder.setView(dialogView)
            val enteredMobileNumber: TextInputLayout = dialogView.findViewById(R.id.enter_mobile_number)
            val beneficiaryName: TextView = dialogView.findViewById(R.id.ben_name)
            val beneficiaryRegdNo: TextView = dialogView.findViewById(R.id.ben_regd)
            val beneficiaryMobileNo: TextView = dialogView.findViewById(R.id.ben_mobile)
            beneficiaryName.text = context.getString(R.string.beneficiary_name_dialog, beneficiaryDetails.benName)
            beneficiaryRegdNo.text = context.getString(R.string.beneficiary_regd_dialog, beneficiaryDetails.regId)
            beneficiaryMobileNo.text = context.getString(R.string.beneficiary_mobile_dialog, beneficiaryDetails.mobileNumber)

            // Not cancelable, so only the two buttons close it. Both buttons close the dialog, so
            // a number rejected below means reopening the dialog to try again.
            alertBuilder.setTitle("Beneficiary Details: ")
                .setCancelable(false)
                .setNegativeButton("CANCEL") {dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("SUBMIT") {_, _ ->
                    val mobileNumberString = enteredMobileNumber.editText!!.text.toString()
                    // Format is checked before connectivity. updateNumber runs only when the
                    // number is valid and a connection is present, and each failure shows its own
                    // toast instead.
                    if (!utility.isNumberValid(mobileNumberString)){
                        Toasty.error((context as AppCompatActivity).applicationContext, "Enter a valid mobile number", Toast.LENGTH_SHORT).show()
                    }else {
                        if (utility.isConnectingToInternet()) {
                            updateNumber(mobileNumberString, beneficiaryDetails.regId)
                        } else {
                            Toasty.warning(
                                (context as AppCompatActivity).applicationContext,
                                "Internet Connectivity Not Available!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            alertBuilder.create().show()
        }
        // A first installment date of "0" means none has been recorded
        if (beneficiaryDetails.firstInstallDate == "0") {
            holder.firstInstallment.text = context.getString(R.string.not_available)
        } else {
            holder.firstInstallment.text = beneficiaryDetails.firstInstallDate
        }
    }

    override fun getItemCount(): Int {
        return filteredBeneficiaryList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on name, registration id, scheme and
             * financial year. For example, the query " Ram " becomes "ram" and matches a benName
             * of "Ramesh". The else-if chain adds each beneficiary at most once, even if several
             * fields match.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val strSearch = charSequence.toString()
                val resultList: ArrayList<IncompleteBeneficiaryResponse.DataTable>
                // The query must be non-null. An empty query restores the full list. A query of
                // only spaces is not empty here, but it trims to "", which every field contains,
                // so every row matches.
                if (charSequence!!.isEmpty()) {
                    resultList =
                        ArrayList(beneficiaryList)
                } else {
                    val filterList: MutableList<IncompleteBeneficiaryResponse.DataTable> =
                        ArrayList()
                    for (beneficiary in beneficiaryList) {
                        val strFilter = strSearch.lowercase().trim()
                        if (beneficiary.benName.lowercase().contains(strFilter)) {
                            filterList.add(beneficiary)
                        } else if (beneficiary.regId.lowercase().contains(strFilter)) {
                            filterList.add(beneficiary)
                        } else if (beneficiary.schemeName.lowercase().contains(strFilter)) {
                            filterList.add(beneficiary)
                        } else if (beneficiary.financialYear.lowercase().contains(strFilter)) {
                            filterList.add(beneficiary)
                        }
                    }
                    resultList =
                        filterList as java.util.ArrayList<IncompleteBeneficiaryResponse.DataTable>
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            /**
             * Runs after performFiltering and installs its list as the shown rows.
             * notifyDataSetChanged rebinds every visible row, because no finer change information
             * is computed.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredBeneficiaryList =
                    filterResults?.values as java.util.ArrayList<IncompleteBeneficiaryResponse.DataTable>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Row view ids are looked up in the fenrodor.bharatnet.bn2o R class, not the package's own R used
     * for the layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.ben_name)
        val benRegd: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regd_no)
        val schemeName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.scheme_name)
        val financialYear: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.financial_year)
        val firstInstallment: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.first_installment)
        val constructionLevel: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.construction_level)
        val mobileNumber: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.mobile_number)
        /**
         * Looked up as the Material subclasses but stored as their base types, which is all the
         * adapter uses.
         */
        val editMobileNumber: TextView = itemView.findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.edit_number)
        val takePicture: CardView = itemView.findViewById<MaterialCardView>(fenrodor.bharatnet.bn2o.R.id.capture_image)
    }

    /**
     * Shows a non-cancelable progress dialog, then sends the encrypted registration number and
     * mobile number through the ViewModel. The dialog is dismissed on a server status, on an Error
     * result, or on an exception while encrypting.
     */
    private fun updateNumber(mobileNumberString: String, regdNumber: String){
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Uploading record...")
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Encryption sits inside the try, so a failure there dismisses the dialog and shows an
        // "Encryption Error" toast without registering any observer.
        try {
            val encryptedRegdNo = ConvertUtils.encrypt(regdNumber)
            val encryptedNumber = ConvertUtils.encrypt(mobileNumberString)
            // The server receives only these two keys, regd_no and mobile_no, each holding an
            // encrypted value.
            val map = HashMap<String, String>()
            map["regd_no"] = encryptedRegdNo
            map["mobile_no"] = encryptedNumber
            // Observed with the activity as lifecycle owner, so results stop arriving once it is
            // destroyed. Each submit adds a new observer.
            incompleteViewModel.updateBeneficiaryNumber(map).observe(
                context as LifecycleOwner
            ) {
                // Only Success and Error are handled. Any other Resource emitted leaves the
                // progress dialog showing until a later emission arrives.
                if (it is Resource.Success<*>) {
                    val responseBody = it.responseBody
                    if (responseBody != null) {
                        // A status of "1" counts as success. Any other status dismisses the dialog
                        // and shows the server's errorMsg.
                        if(responseBody.status == "1"){
                            progressDialog.dismiss()
                            Toasty.success(context.applicationContext, "Successfully " +
                                    "Submitted!", Toast.LENGTH_LONG).show()
                        }else {
                            progressDialog.dismiss()
                            Toasty.error(context.applicationContext, responseBody.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }else if (it is Resource.Error<*>){
                    progressDialog.dismiss()
                    val errorMessage = it.message
                    // An Error with no message still dismisses the dialog but shows no toast.
                    if (errorMessage != null) {
                        Toasty.error(
                            context.applicationContext,
                            "Upload error: $errorMessage", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            progressDialog.dismiss()
            Toasty.error(context.applicationContext, "Encryption Error: ${e.message}",
                Toast.LENGTH_LONG).show()
        }
    }
}
