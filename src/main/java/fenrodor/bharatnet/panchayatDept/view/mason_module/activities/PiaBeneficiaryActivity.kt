/*
 * Shows the beneficiaries of one training batch. It reads the batch details from the launching
 * intent and fills three header labels. When the device is online it asks MasonViewModel for the
 * batch's beneficiaries and binds them to a list. The reply is observed with this activity as
 * lifecycle owner, and the progress bar is shown before the request and hidden on each reply
 * branch. Back navigation opens PiaProgressActivity instead of returning to the previous screen.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.mason_module.adapters.PiaBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.MasonViewModel

class PiaBeneficiaryActivity : AppCompatActivity() {
    private lateinit var masonViewModel: MasonViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Used here only for the connectivity check in onCreate.
     */
    private val utility = Utility(this)

    /**
     * Starts PiaProgressActivity afresh and finishes this screen, so this screen is not kept on
     * the back stack behind it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@PiaBeneficiaryActivity, PiaProgressActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mason_beneficiary_activity)

        masonViewModel = ViewModelProvider(this)[MasonViewModel::class.java]
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // Each extra is read by the key the caller used; a missing key yields null.
        val batchId = intent.getStringExtra("batch_id")
        val batchNumber = intent.getStringExtra("batch_number")
        val batchStatus = intent.getStringExtra("batch_status")
        val skillIndiaID = intent.getStringExtra("skill_india_id")
        val batchType = intent.getStringExtra("batch_type")
        val startDate = intent.getStringExtra("batch_start_date")
        val endDate = intent.getStringExtra("batch_end_date")
        val nodalOfficerName = intent.getStringExtra("nodal_officer_name")
        val nodalOfficerPhoneNumber = intent.getStringExtra("nodal_officer_phone")
        val nodalOfficerDesignation = intent.getStringExtra("nodal_officer_designation")

        // Each label is built from a format string resource, with the matching extra as its
        // argument.
        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.batchNumberText).text = getString(R.string.batch_number, batchNumber)
        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.startDateText).text = getString(R.string.batch_start_date, startDate)
        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.endDateText).text = getString(R.string.batch_end_date, endDate)

        // Shown before the connectivity check, so it is visible while the request is pending.
        findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.VISIBLE
        // The request is made only when a connection is reported; otherwise only a warning toast
        // is shown.
        if(utility.isConnectingToInternet()) {
            getBeneficiaryList(batchId!!)
        } else {
            Toasty.warning(applicationContext, "Internet not available!", Toast.LENGTH_LONG, true).show()
        }
    }

    private fun getBeneficiaryList(batchId: String) {
        // The observer runs once for each value the view model emits.
        masonViewModel.getPiaBeneficiary(batchId).observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    result.responseBody?.let { response ->
                        if(response.status == "1") {
                            // A status of "1" means success; a new layout manager and adapter are
                            // set on each such emission, so a later reply replaces the list rather
                            // than adding to it.
                            findViewById<RecyclerView>(fenrodor.bharatnet.bn2o.R.id.beneficiaryRecyclerView).apply {
                                layoutManager = LinearLayoutManager(this@PiaBeneficiaryActivity)
                                adapter =
                                    PiaBeneficiaryAdapter(response.dataTable, this@PiaBeneficiaryActivity)
                            }
                            findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                        } else {
                            // Any other status shows the server's errorMsg.
                            findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                            Toasty.error(applicationContext, response.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                is Resource.Error -> {
                    findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                    // An error with a null message hides the progress bar without showing a toast.
                    result.message?.let {
                        Toasty.error(applicationContext, "Batch list error: $it", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
