/*
 * Fetches a beneficiary's work order as a PDF, shows it in an in-app viewer and lets the user save
 * a copy to the public Downloads folder. onCreate reads the registration number from the "MyPrefs"
 * preferences, encrypts it and passes it to getWorkOrder, which observes the view model's result.
 * On a Success with status "1", the Base64 text in the first data-table row is decoded into
 * byteArray. That array is shared by the viewer, the download action and the menu's visibility
 * check. Any other status shows a dialog that leads back to HomeBeneficiary, as the back button
 * does.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.danjdt.pdfviewer.PdfViewer
import com.danjdt.pdfviewer.utils.PdfPageQuality
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.dmoral.toasty.Toasty
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import fenrodor.bharatnet.bn2o.databinding.CommonPdfActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.WorkOrderResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.HomeBeneficiary
import fenrodor.bharatnet.panchayatDept.viewmodel.BeneficiaryViewModel

class WorkOrderActivity : AppCompatActivity() {

    private lateinit var binding: CommonPdfActivityBinding
    private lateinit var beneficiaryViewModel: BeneficiaryViewModel
    private lateinit var registrationEncrypted: String
    private lateinit var registrationString: String
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned only in onCreateOptionsMenu, so code that can run before the menu exists checks
     * isInitialized first.
     */
    private lateinit var downloadButton: MenuItem
    /**
     * Holds the decoded PDF bytes and stays unassigned until a status "1" response arrives.
     */
    private lateinit var byteArray: ByteArray

    /**
     * Back always starts a new HomeBeneficiary and finishes this screen, instead of returning to
     * whatever screen was below.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeBeneficiary::class.java))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.download_menu, menu)
        downloadButton = menu!!.findItem(R.id.action_download_pdf)
        // The work order may have arrived before the menu was made.
        downloadButton.isVisible = ::byteArray.isInitialized
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The download item only becomes visible after byteArray is set, so selecting it reads a
        // loaded work order; every item returns true and none is passed to the superclass.
        if (item.itemId == R.id.action_download_pdf) downloadWorkOrder(byteArray)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonPdfActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bar stays visible until the observer handles a Success or an Error, or until
        // encryption fails.
        binding.progressBar.visibility = View.VISIBLE
        beneficiaryViewModel = ViewModelProvider(this@WorkOrderActivity)[BeneficiaryViewModel::class.java]
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // With no stored value the default "0" is encrypted and requested like any real number.
        registrationString = sharedPreferences.getString("beneficiary_regdno", "0").toString()
        // The registration number is sent to the server in encrypted form
        try {
            registrationEncrypted = ConvertUtils.encrypt(registrationString)
        } catch (e: Exception){
            Toasty.error(this@WorkOrderActivity, "Error: $e", Toast.LENGTH_LONG).show()
            binding.progressBar.visibility = View.INVISIBLE
            return
        }
        // This call is only reached once registrationEncrypted has been assigned.
        getWorkOrder(registrationEncrypted)
    }

    private fun getWorkOrder(registrationNo: String) {
        // The observer is bound to this activity's lifecycle; states other than Success and Error
        // fall to the empty branch and change nothing.
        beneficiaryViewModel.getWorkOrder(registrationNo).observe(this) {
            when (it) {
                is Resource.Success -> {
                    val responseBody = it.responseBody
                    // A Success with a null body does nothing, so the progress bar stays visible.
                    if (responseBody != null) {
                        if (responseBody.status == "1") {
                            // Only the first row's workOrder is used; its Base64 text is decoded
                            // with DEFAULT flags into the PDF bytes.
                            byteArray = Base64.decode(responseBody.dataTable[0].workOrder, Base64.DEFAULT)
                            showWorkOrder(byteArray)
                            // downloadButton is set in onCreateOptionsMenu; when the response
                            // arrives first, that method shows the item instead.
                            if (::downloadButton.isInitialized) downloadButton.isVisible = true
                            binding.progressBar.visibility = View.INVISIBLE
                        } else {
                            binding.progressBar.visibility = View.INVISIBLE
                            // Any status other than "1" is treated as the work order not being
                            // ready yet.
                            val builder = MaterialAlertDialogBuilder(this)
                            builder.setTitle("Your work order has not been generated as of yet.")
                                .setPositiveButton("OK") { p, _ ->
                                    startActivity(Intent(this, HomeBeneficiary::class.java))
                                    finish()
                                    p.dismiss()
                                }
                                .show()
                        }
                    }
                }

                is Resource.Error -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    val responseBody = it.message
                    // A null message shows no toast; the user only sees the progress bar
                    // disappear.
                    if (responseBody != null) {
                        Toasty.error(applicationContext, "Work order error: $responseBody", Toast.LENGTH_LONG).show()
                    }
                }

                else -> {}
            }
        }
    }

    private fun showWorkOrder(decodedByteArray: ByteArray) {
        // Wrapping the bytes in an in-memory stream lets the PDF render without writing a file
        // first.
        val inputStream = ByteArrayInputStream(decodedByteArray)
        // Renders into binding.pdfView as a scrolling page list, zoomable up to 3x, at the 1440
        // quality preset.
        PdfViewer.Builder(binding.pdfView)
            .view(PdfViewerRecyclerView(this))
            .setMaxZoom(3.0f)
            .setZoomEnabled(true)
            .quality(PdfPageQuality.QUALITY_1440)
            .build()
            .load(inputStream)
    }
    private fun downloadWorkOrder(decodedByteArray: ByteArray){
        // The name uses the plain registration number, e.g. "0_Work_Order.pdf" when none was
        // stored; FileOutputStream replaces an existing file with the same name.
        val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${registrationString}_Work_Order.pdf")
        try {
            val outputStream = FileOutputStream(file)
            outputStream.write(decodedByteArray)
            Toasty.success(this@WorkOrderActivity,"Saved in Downloads folder.", Toast.LENGTH_LONG).show()
        } catch (ee: IOException){
            Toasty.error(this@WorkOrderActivity,ee.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

}
