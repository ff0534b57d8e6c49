/*
 * Shows a remote PDF chosen by the last path segment of the launching intent's URI and lets the
 * user save it through FileDownloadViewModel. onPostCreate inflates the layout, stores that
 * segment in slNo and loads the viewer. The save button then starts the download either directly
 * or after a storage-permission request. slNo is shared by the viewer URL, the save click and the
 * permission callback.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.Manifest
import android.app.ProgressDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.danjdt.pdfviewer.PdfViewer
import com.danjdt.pdfviewer.utils.PdfPageQuality
import com.danjdt.pdfviewer.view.PdfViewerRecyclerView
import fenrodor.bharatnet.bn2o.databinding.CommonPdfActivityBinding
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.infoToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.viewmodel.FileDownloadViewModel

class CaseRecordPDFActivity : AppCompatActivity() {
    private lateinit var binding: CommonPdfActivityBinding
    private val fileDownloadViewModel: FileDownloadViewModel by viewModels()
    /**
     * Set only in onPostCreate when the intent carries a URI.
     */
    private lateinit var slNo: String

    /**
     * Registered as a field initializer so registration happens before the activity is STARTED, as
     * the Activity Result API requires. On grant it continues the save that the button started.
     */
    private val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

        if (isGranted) {
            downloadIncentiveCertificate(slNo)
        } else {
            infoToast("Allow storage permission")
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding = CommonPdfActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.progressBar.visibility = View.VISIBLE
        val uri: Uri? = intent.data
        if (uri != null) {
            val segments = uri.pathSegments
            // For a URI path such as /a/b/42, pathSegments is [a, b, 42], so slNo becomes "42".
            slNo  = segments[segments.size - 1]  // Extract last part
            // The block waits until the activity is at least STARTED before building the viewer.
            lifecycleScope.launchWhenStarted {
                val viewer = PdfViewer.Builder(binding.pdfView)
                    .view(PdfViewerRecyclerView(this@CaseRecordPDFActivity))
                    .setMaxZoom(3F)
                    .setZoomEnabled(true)
                    .quality(PdfPageQuality.QUALITY_1440)
                    .build()
                viewer.load("https://www.casefiles.example/caserecord/wo/$slNo")
                // The progress bar is swapped for the save button right after load is called, so
                // saving is offered only once a URI was present.
                binding.progressBar.visibility = View.GONE
                binding.saveButton.visibility = View.VISIBLE
            }
        }

        binding.saveButton.setOnClickListener {
            // API levels above Q (29) download straight away. Q and below first request
            // WRITE_EXTERNAL_STORAGE, and downloading resumes in storagePermission's callback.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                downloadIncentiveCertificate(slNo)
            } else {
                storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun downloadIncentiveCertificate(slNo: String) {
        lifecycleScope.launchWhenStarted {
            // The dialog is dismissed only on Error, or on Success with a non-null body. Any other
            // state leaves it showing.
            val dialog = ProgressDialog.show(this@CaseRecordPDFActivity, "", "Please Wait...", true)
            // Each click starts a new LiveData observation bound to this activity's lifecycle.
            fileDownloadViewModel.downloadWorkOrderPDF(slNo).observe(this@CaseRecordPDFActivity) {
                when (it) {
                    is Resource.Error -> {
                        dialog.dismiss()
                        it.message?.let { message ->
                            errorToast(
                                message
                            )
                        }
                    }
                    is Resource.Success -> {
                        it.responseBody?.let { responseBody ->
                            dialog.dismiss()
                            // The success toast shows the response body text as returned.
                            successToast(responseBody)
                        }
                    }
                    else -> {}
                }
            }
        }
    }


}
