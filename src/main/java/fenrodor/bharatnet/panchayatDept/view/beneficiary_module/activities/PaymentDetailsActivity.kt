/*
 * Shows a beneficiary's paid installments in a list. onCreate reads the registration number from
 * "MyPrefs", encrypts it with ConvertUtils and passes it to getPaymentDetails. That method
 * observes the view model's result, with this activity as the lifecycle owner. A Success with
 * status "1" fills the RecyclerView through PaymentsAdapter, any other status shows a dialog that
 * leads back to the beneficiary home, and an Error shows its message in a toast. The progress bar
 * appears before the request and is hidden when the list, the dialog or the error path is reached.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.PaymentDetailResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.HomeBeneficiary
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.adapters.PaymentsAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.BeneficiaryViewModel

class PaymentDetailsActivity : AppCompatActivity() {
    private lateinit var binding: CommonRecyclerviewNewBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var beneficiaryViewModel: BeneficiaryViewModel
    private lateinit var registrationEncrypted: String
    private lateinit var paymentsAdapter: PaymentsAdapter
    private lateinit var paymentDetailsList: List<PaymentDetailResponse.DataTable>
    private lateinit var registrationString: String

    /**
     * Back does not use the default pop. It starts HomeBeneficiary and finishes, so leaving this
     * screen always lands on the beneficiary home.
     */
    override fun onBackPressed() {
        val intent = Intent(this@PaymentDetailsActivity, HomeBeneficiary::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRecyclerviewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner is shown before the request is made and stays visible until the observer
        // handles a reply.
        binding.progressBar.visibility = View.VISIBLE
        beneficiaryViewModel = ViewModelProvider(this)[BeneficiaryViewModel::class.java]
        sharedPreferences = this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // If no number is stored, the default "0" is what gets encrypted and sent.
        registrationString = sharedPreferences.getString("beneficiary_regdno", "0").toString()
        try {
            // The view model receives only the encrypted form of the number, never the plain one.
            registrationEncrypted = ConvertUtils.encrypt(registrationString)
        } catch (e: Exception) {
            Toasty.error(this@PaymentDetailsActivity, "Error: $e", Toast.LENGTH_LONG).show()
        }
        getPaymentDetails(registrationEncrypted)
    }

    private fun getPaymentDetails(registrationNo: String) {
        // Because the activity is the lifecycle owner, results are delivered only while it is
        // active, and the observer is removed when it is destroyed.
        beneficiaryViewModel.getPaymentDetails(registrationNo)
            .observe(this@PaymentDetailsActivity) { resource ->
                when (resource) {
                    is Resource.Success<*> -> {
                        // A reply without a body arrives as Resource.Error from the view model.
                        val paymentDetailResponse = resource.responseBody
                        if (paymentDetailResponse != null) {
                            // The status is compared as a string, and only "1" leads to the list.
                            // Any other value, whether "0" or an unexpected code, falls to the
                            // dialog.
                            when (paymentDetailResponse.status) {
                                "1" -> {
                                    paymentDetailsList = paymentDetailResponse.dataTable
                                    // The adapter gets the list from the reply and this activity
                                    // as its context.
                                    paymentsAdapter = PaymentsAdapter(paymentDetailsList, this)
                                    binding.recyclerViewList.adapter = paymentsAdapter
                                    // A LinearLayoutManager with no other arguments lays the rows
                                    // out in a single vertical column.
                                    binding.recyclerViewList.layoutManager =
                                        LinearLayoutManager(this)
                                    binding.progressBar.visibility = View.INVISIBLE

                                }

                                else -> {
                                    binding.progressBar.visibility = View.INVISIBLE
                                    // The dialog appears for every status other than "1", so the
                                    // user sees the same "no installments" message regardless of
                                    // the code.
                                    MaterialAlertDialogBuilder(this).setTitle("No installments have been paid as of yet."
                                    ).setPositiveButton("OK") { dialog, _ ->
                                        val intent = Intent(this, HomeBeneficiary::class.java)
                                        startActivity(intent)
                                        // The activity is finished before the dialog is dismissed,
                                        // and both happen as the user goes back to the beneficiary
                                        // home.
                                        finish()
                                        dialog.dismiss()
                                    }.show()
                                }
                            }
                        }
                    }

                    is Resource.Error<*> -> {
                        binding.progressBar.visibility = View.INVISIBLE
                        // If the error carries no message, no toast is shown, and the screen is
                        // left with the spinner hidden and no list.
                        resource.message?.let {
                            Toasty.error(
                                applicationContext, "Payment details error: $it", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
    }
}
