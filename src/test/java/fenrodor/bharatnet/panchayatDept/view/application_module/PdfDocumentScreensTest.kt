/*
 * Opens IncentiveCertificateActivity and CaseRecordPDFActivity with the web address they fetch as
 * the intent's data. The test waits for the PDF viewer to list its pages, taps save, and reads the
 * written file back from the public Downloads folder. The rule's server supplies the documents, so
 * each test checks the saved copy for the PDF header and the title and number it expects.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The certificate and case-record screens, opened with the data URI they read, show the PDF and save it. */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentScreensTest {
    @get:Rule
    val server = StandInServerRule()

    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun device() {
        Device.ready()
        // Downloads is created here, before any screen tries to save into it.
        downloads.mkdirs()
    }

    /** Opens [type] with [uri], waits for the pages and taps save; returns the saved file's text. */
    private fun showAndSave(type: Class<out Activity>, uri: String, saved: String): String {
        val screen = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).setData(Uri.parse(uri))).setup().get()
        // The viewer's first child is taken as a RecyclerView of pages. The wait ends only once
        // that child exists and its adapter reports at least one page; until then the lambda
        // yields null.
        val pages = Device.await("the pages") {
            (screen.findViewById<ViewGroup>(R.id.pdfView).getChildAt(0) as? RecyclerView)?.adapter?.takeIf { it.itemCount > 0 }
        }
        assertEquals(1, pages.itemCount)
        val save = screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.saveButton)
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        // The toast is the only sign that the file has been written, so the read waits for it.
        // ISO-8859-1 maps each byte to exactly one character, so the PDF's binary parts cannot
        // break the text search done by the callers.
        Device.await("the saved file") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Saved successfully!" } }
        return String(File(downloads, saved).readBytes(), Charsets.ISO_8859_1)
    }

    @Test
    fun incentiveCertificateIsShownAndSaved() {
        val pdf = showAndSave(IncentiveCertificateActivity::class.java, "https://rhodisha.gov.in/incentive/crt/1001", "Incentive_Certificate.pdf")
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("INCENTIVE CERTIFICATE") && pdf.contains("ODIN1001"))
    }

    @Test
    fun caseRecordIsShownAndSavedAsWorkOrder() {
        val pdf = showAndSave(CaseRecordPDFActivity::class.java, "https://rhodisha.gov.in/webservice/api/caserecord/wo/2001", "Work_Order.pdf")
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("WORK ORDER") && pdf.contains("ODIC2001"))
    }
}
