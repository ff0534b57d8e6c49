/*
 * Shows a searchable list of incentive beneficiaries, where each row can open a photo upload
 * screen or a dialog that changes the beneficiary's mobile number. beneficiaryList always holds
 * the full data, and the Filter builds a subset into filteredBeneficiaryList, which is what
 * getItemCount and onBindViewHolder read. An edit goes through three steps: the dialog validates
 * the number, then checks connectivity, then updateMobileNumber encrypts the values and observes
 * the view model's reply. The view model is fetched in onBindViewHolder, and context is cast to
 * AppCompatActivity and LifecycleOwner, so the adapter must be created with an activity context.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.adapters

import android.annotation.SuppressLint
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

import fenrodor.bharatnet.bn2o.databinding.IncentiveBeneficiaryAdapterBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.incentive.activities.IncentiveImageUpload
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

class IncentiveBeneficiaryAdapter(
    val beneficiaryList: List<DataTable>,
    val context: Context
) : RecyclerView.Adapter<IncentiveBeneficiaryAdapter.ViewHolder>(), Filterable {

    /**
     * The rows actually displayed. It starts as a copy of beneficiaryList and is replaced as a
     * whole by publishResults, so filtering never alters the source list.
     */
    var filteredBeneficiaryList: ArrayList<DataTable>
    /**
     * Assigned on every bind, so it is initialized before any row's edit button can be clicked.
     */
    private lateinit var incentiveViewModel: IncentiveViewModel
    private val utility = Utility(context)

    init {
        this.filteredBeneficiaryList = ArrayList(beneficiaryList)
    }

    inner class ViewHolder(val binding: IncentiveBeneficiaryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listeners capture this row's item, so a click acts on the item shown in that
         * row even after the list is filtered.
         */
        fun bind(beneficiaryResponse: DataTable) {
            binding.benName.text = beneficiaryResponse.benName
            binding.fatherName.text = beneficiaryResponse.fatherName
            binding.regdNumber.text = beneficiaryResponse.regdNo
            binding.schemeName.text = beneficiaryResponse.schemeName
            binding.financialYear.text = beneficiaryResponse.sanctionYear
            binding.mobileNumber.text = beneficiaryResponse.mobileNumber

            // Passes the row under "beneficiary_details" to the upload screen, then finishes the
            // hosting activity, so this list is not left on the back stack.
            binding.takePicture.setOnClickListener {
                val intent = Intent(it.context, IncentiveImageUpload::class.java)
                intent.putExtra("beneficiary_details", beneficiaryResponse)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.context.startActivity(intent)
                (it.context as Activity).finish()
            }

            binding.editNumber.setOnClickListener {
                // Inflated without a parent because the AlertDialog supplies the container through
                // setView.
                val dialog = LayoutInflater.from(context).inflate(R.layout.common_mobile_update_dialog, null)
                val builder = AlertDialog.Builder(context)
                builder.setView(dialog)

                val txtMobileNumber = dialog.findViewById<TextInputLayout>(R.id.enter_mobile_number)
                val benName = dialog.findViewById<TextView>(R.id.ben_name)
                val benRegd = dialog.findViewById<TextView>(R.id.ben_regd)
                val benMobile = dialog.findViewById<TextView>(R.id.ben_mobile)

                benName.text = context.getString(
                    R.string.beneficiary_name_dialog,
                    beneficiaryResponse.benName
                )
                benRegd.text = context.getString(
                    R.string.beneficiary_regd_dialog,
                    beneficiaryResponse.regdNo
                )
                benMobile.text = context.getString(
                    R.string.beneficiary_mobile_dialog,
                    beneficiaryResponse.mobileNumber
                )
                // Not cancelable, so only CANCEL or SUBMIT closes the dialog.
                builder.setTitle("Beneficiary Details: ")
                    .setCancelable(false)
                    .setNegativeButton("CANCEL") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setPositiveButton("SUBMIT") { _, _ ->
                        val mobileNumberString = txtMobileNumber.editText!!.text.toString()
                        if (!utility.isNumberValid(mobileNumberString)) {
                            Toasty.error(
                                context.applicationContext,
                                "Enter a valid mobile number",
                                Toasty.LENGTH_SHORT
                            ).show()
                            return@setPositiveButton
                        } else {
                            // Without a connection, only a warning is shown and no request is
                            // made.
                            if (utility.isConnectingToInternet()) {
                                updateMobileNumber(mobileNumberString, beneficiaryResponse.regdNo)
                            } else {
                                Toasty.warning(
                                    context.applicationContext,
                                    "Internet Connectivity Not Available!",
                                    Toasty.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                val alert = builder.create()
                alert.show()
            }

        }
    }

    /**
     * A new Filter is created on each call. performFiltering runs on a worker thread, and
     * publishResults runs on the main thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint.toString()
                val resultList: ArrayList<DataTable>

                // Emptiness is tested before trimming. For example, a query of "  " is not empty,
                // but it trims to "", and every row contains "", so all rows match.
                if (constraint!!.isEmpty()) {
                    resultList = ArrayList(beneficiaryList)
                } else {
                    val filteredList: ArrayList<DataTable> = ArrayList()
                    // match on name, registration number or father's name
                    for (row: DataTable in beneficiaryList) {
                        // The name, registration number and father's name are checked in that
                        // order. The else-if chain adds a row at most once. For example, the query
                        // " RAM" becomes "ram" and matches the name "Ramesh" even if the father's
                        // name also matches.
                        if (row.benName.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT).trim())
                        ) {
                            filteredList.add(row)
                        } else if (row.regdNo.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT).trim())
                        ) {
                            filteredList.add(row)
                        } else if (row.fatherName.lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT).trim())
                        ) {
                            filteredList.add(row)
                        }
                    }
                    // The background filter only builds the result; publishResults assigns it
                    // on the main thread.
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // This cast holds because performFiltering always stores an ArrayList in values.
                filteredBeneficiaryList = filterResults!!.values as ArrayList<DataTable>
                // The whole list is redrawn because the filtered set can change arbitrarily
                // between queries.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * this method will update mobile number for entered regdNo
     * @param [mobileNumberString] input mobile number string
     * @param [regdNumber] regdNo of the beneficiary
     * */
    private fun updateMobileNumber(mobileNumberString: String, regdNumber: String) {
        // The progress dialog blocks input until a reply arrives. Each outcome branch dismisses
        // it.
        val statusDialog = ProgressDialog(context)
        statusDialog.setMessage("Uploading record...")
        statusDialog.setCancelable(false)
        statusDialog.show()
        try {
            // Both values are encrypted with ConvertUtils before they are put in the request map
            // under "regd_no" and "mobile_no".
            val encryptedMobileNumber = ConvertUtils.encrypt(mobileNumberString)
            val encryptedRegdNumber = ConvertUtils.encrypt(regdNumber)

            val requestData = HashMap<String, String>()
            requestData["regd_no"] = encryptedRegdNumber
            requestData["mobile_no"] = encryptedMobileNumber

            // The observer is tied to the activity's lifecycle. It reacts only to Success and
            // Error, so any other Resource state leaves the progress dialog showing.
            incentiveViewModel.updateBeneficiaryNumber(requestData).observe(context as LifecycleOwner) { response ->
                if (response is Resource.Success) {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let {
                        // A status of "1" counts as success. Any other status shows the server's
                        // errorMsg.
                        if (it.status == "1") {
                            statusDialog.dismiss()
                            Toasty.success(
                                context.applicationContext,
                                "Mobile Number Successfully Updated!",
                                Toasty.LENGTH_LONG
                            ).show()
                        } else {
                            statusDialog.dismiss()
                            Toasty.error(
                                context.applicationContext,
                                it.errorMsg,
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                } else if (response is Resource.Error) {
                    statusDialog.dismiss()
                    // With a null message the dialog is still dismissed, but no toast appears.
                    response.message?.let {
                        Toasty.error(
                            context.applicationContext,
                            "Upload error: $it",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // This only catches exceptions thrown synchronously while encrypting or starting the
            // request. Failures delivered later through the observer are handled in the Error
            // branch.
            statusDialog.dismiss()
            Toasty.error(
                context.applicationContext,
                "Error updating mobile number: ${e.message}",
                Toasty.LENGTH_LONG
            ).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IncentiveBeneficiaryAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // ViewModelProvider scoped to the activity returns the same instance on every bind. This
        // bind is where the lateinit field gets set.
        incentiveViewModel = ViewModelProvider(context as AppCompatActivity)[IncentiveViewModel::class.java]
        val beneficiaryResponse = filteredBeneficiaryList[position]
        holder.bind(beneficiaryResponse)
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so it matches the positions read in
        // onBindViewHolder.
        return filteredBeneficiaryList.size
    }
}
