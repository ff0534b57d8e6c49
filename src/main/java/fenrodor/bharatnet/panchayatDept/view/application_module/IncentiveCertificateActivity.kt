/*
 * Shows a PDF whose URL comes from the launching intent's data and lets the user save it to
 * storage. On start, the URL is rendered in a zoomable page viewer, after which the save button is
 * shown. Tapping save asks for the storage permission; once it is granted, or always on Android 11
 * and later, the URL text picks one of two FileDownloadViewModel downloads, keyed by the last path
 * segment. Each download shows a blocking progress dialog until its LiveData reports success or
 * error through a toast.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.Manifest
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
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

class IncentiveCertificateActivity : AppCompatActivity() {
    private lateinit var binding: CommonPdfActivityBinding

    private val fileDownloadViewModel by viewModels<FileDownloadViewModel>()

    /**
     * Both set only when the intent carries data; the permission callback reads them, so they must
     * be set before save is tapped.
     */
    private lateinit var pdfurl: String
    private lateinit var slNo: String
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding = CommonPdfActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.progressBar.visibility = View.VISIBLE
        intent.data?.let { url ->
            pdfurl = url.toString()
            // For a URL ending in ".../incentive/123" this yields "123", the key passed to either
            // download.
            slNo = url.pathSegments.last()
            // Runs once the activity reaches STARTED, so rendering waits until the screen is
            // visible.
            lifecycleScope.launchWhenStarted {
                val pdfView = binding.pdfView

                // Pages render in a recycler view at the 1440 quality level and can be zoomed up
                // to 3x.
                val viewer = PdfViewer.Builder(pdfView)
                    .view(PdfViewerRecyclerView(this@IncentiveCertificateActivity))
                    .setMaxZoom(3f)
                    .setZoomEnabled(true)
                    .quality(PdfPageQuality.QUALITY_1440)
                    .build()

                val sampleString = url.toString()
                viewer.load(sampleString)

                // Save becomes visible only after the viewer load call returns, so it is never
                // shown when the intent had no data.
                binding.progressBar.visibility = View.GONE
                binding.saveButton.visibility = View.VISIBLE
            }
        }
        binding.saveButton.setOnClickListener {
            // The result is handled by storagePermission below, which starts the download.
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires.
     */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // From Android 11 on the legacy storage permission is not granted and not needed.
            if (isGranted || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // "incentive" is tested first, so a URL containing both substrings downloads the
                // certificate; a URL matching neither does nothing.
                if (pdfurl.contains("incentive")) {
                    downloadIncentiveCertificate(slNo)
                } else if (pdfurl.contains("caserecord/wo")) {
                    downloadWorkOrder(slNo)
                }

            } else {
                infoToast("Allow storage permission")
            }
        }

    /**
     * Dismisses the dialog and toasts the server reply on success, or toasts the error message on
     * failure.
     */
    private fun downloadIncentiveCertificate(slNo: String) {
        lifecycleScope.launchWhenStarted {
            val progressDialog = ProgressDialog.show(this@IncentiveCertificateActivity, "", "Please Wait...", true)

            // The observer is bound to this activity's lifecycle, so results arriving after it is
            // destroyed are dropped.
            fileDownloadViewModel.downloadPDF(slNo).observe(this@IncentiveCertificateActivity, Observer {
                when (it) {
                    is Resource.Success -> {
                        // A reply without a body arrives as Resource.Error from the view model.
                        it.responseBody?.let { responseBody ->
                            progressDialog.dismiss()
                            successToast(responseBody)
                        }
                    }
                    is Resource.Error -> {
                        progressDialog.dismiss()
                        it.message?.let { error ->
                            errorToast(error)
                        }
                    }
                }
            })
        }
    }

    /**
     * Same flow as downloadIncentiveCertificate, but it fetches the work order PDF for the same
     * key.
     */
    private fun downloadWorkOrder(slNo: String) {
        lifecycleScope.launchWhenStarted {
            val progressDialog = ProgressDialog.show(this@IncentiveCertificateActivity, "", "Please Wait...", true)
            fileDownloadViewModel.downloadWorkOrderPDF(slNo).observe(this@IncentiveCertificateActivity, Observer {
                when (it) {
                    is Resource.Success -> {
                        it.responseBody?.let { responseBody ->
                            progressDialog.dismiss()
                            successToast(responseBody)
                        }
                    }
                    is Resource.Error -> {
                        progressDialog.dismiss()
                        it.message?.let { error ->
                            errorToast(error)
                        }
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the screen explicitly after the default back handling.
        finish()
    }

}
