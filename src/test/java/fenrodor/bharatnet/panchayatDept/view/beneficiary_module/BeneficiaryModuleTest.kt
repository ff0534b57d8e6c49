/*
 * Covers the beneficiary flow against the rule's server with fresh databases. login() fills in the
 * registration number and copies the shown captcha into the answer field, and the "MyPrefs" values
 * it saves drive every later screen. capture() feeds a fix into the image screen's location
 * callback, takes a photo and picks a stage before saving a draft. drafts() reads the drafts back
 * from AmaGharaDatabase. The tests then check draft upload and deletion, the work order PDF and
 * the payment rows. The rules cover Titli numbers, captcha and unknown-number refusals, stage
 * lists by saved work level, location limits and the no-data dialogs.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.material.textfield.TextInputLayout
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens
import fenrodor.bharatnet.panchayatDept.view.application_module.CaseRecordPDFActivity
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities.PaymentDetailsActivity
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities.WorkOrderActivity
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.reactivex.schedulers.Schedulers
import java.io.File

/** The beneficiary's own screens: login, home, house photo to draft, drafts, work order, payments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeneficiaryModuleTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    @Before
    fun device() {
        Device.freshDatabases()
        Device.ready()
    }

    /** Logs in on BeneficiaryLoginActivity with the captcha shown; returns what it opens. */
    private fun login(regdNo: String): Intent {
        val login = Robolectric.buildActivity(BeneficiaryLoginActivity::class.java).setup().get()
        login.findViewById<TextInputLayout>(R.id.regdno).editText!!.setText(regdNo)
        // Copying the captcha text into the answer is what passes the check. A wrong answer is
        // refused before any request is made, as the Titli test shows.
        login.findViewById<EditText>(R.id.captchaanswer).setText(login.findViewById<TextView>(R.id.captcha).text)
        login.findViewById<View>(R.id.loginbtn).performClick()
        return Device.next(login)
    }

    /**
     * The default intent carries nothing extra. The home screen is opened with the login's own
     * intent instead.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * subscribeOn(Schedulers.io()) runs the query off the main thread, and blockingGet waits for
     * the list.
     */
    private fun drafts() = AmaGharaDatabase.getInstance(app).amaGharaDao().getBeneficiaryDrafts().subscribeOn(Schedulers.io()).blockingGet()

    /** On ImageUploadBeneficiary: a GPS fix, the photo, the stage at [level]; Draft. */
    private fun capture(level: Int, latitude: Double = 20.2961, accuracy: Float = 8f): ImageUploadBeneficiary {
        val screen = open(ImageUploadBeneficiary::class.java)
        // The callback sits inside the screen's "fusedLocation" object, so two field reads are
        // needed to reach it. The default fix is 20.2961, 85.8245 at 8 m.
        Device.fix(Device.field<LocationCallback>(Device.field(screen, "fusedLocation"), "locationCallback"), latitude, 85.8245, accuracy)
        screen.findViewById<View>(R.id.buttonChoose).performClick()
        Device.takePhoto(screen)
        // Spinner position 0 is not a stage (the stage test reads from 1), so level 1 is the first
        // stage offered.
        screen.findViewById<Spinner>(R.id.worklevel).setSelection(level)
        screen.findViewById<View>(R.id.draft).performClick()
        return screen
    }

    @Test
    fun loginSavesTheDetailsAndHomeShowsThemWithItsCards() {
        val next = login("ODIC2001")
        assertEquals(HomeBeneficiary::class.java.name, next.component!!.className)
        assertEquals("Welcome BASANTI SETHI", ShadowToast.getTextOfLatestToast())
        val home = open(HomeBeneficiary::class.java, next)
        assertEquals(
            listOf("BASANTI SETHI", "HARIHAR SETHI", "ODIC2001", "2023-2024", "Biju Pucca Ghar Yojana", "Proposed Site"),
            listOf(R.id.benename, R.id.benefathersname, R.id.beneregdno, R.id.benefy, R.id.benescheme, R.id.beneworklevel).map { text(home, it) }
        )
        // The dial intent carries the phone saved at login as a tel: URI. It only opens the
        // dialler.
        home.findViewById<View>(R.id.callNumber).performClick()
        val call = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:9437000001", call.dataString)
        val cards = mapOf(
            R.id.captureImage to ImageUploadBeneficiary::class.java, R.id.viewDrafts to ViewDraftBeneficiary::class.java,
            R.id.viewWorkOrder to WorkOrderActivity::class.java, R.id.upload to PaymentDetailsActivity::class.java,
            R.id.viewCaseRecord to CaseRecordPDFActivity::class.java
        )
        // All cards are clicked on the same home screen. nextStartedActivity takes the intent each
        // click just started, so every card is checked against its own screen.
        for ((card, screen) in cards) {
            home.findViewById<View>(card).performClick()
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            // The case-record card passes the registration's serial, "2001", as the URI's last
            // path segment.
            if (screen == CaseRecordPDFActivity::class.java) assertEquals("2001", opened.data!!.lastPathSegment)
        }
    }

    @Test
    fun housePhotoIsKeptAsDraft() {
        login("ODIC2001")
        val screen = capture(level = 1)
        // Saving a draft returns to HomeBeneficiary.
        assertEquals(HomeBeneficiary::class.java.name, Device.next(screen).component!!.className)
        val draft = drafts().single()
        // Level 1 is stored as "Plinth". The coordinates come from the fix as strings, and the
        // district and block come from the login's saved details.
        assertEquals(listOf("ODIC2001", "2001", "Plinth", "20.2961", "85.8245", "Khordha", "Balianta"),
            listOf(draft.regdNo, draft.slNo, draft.constructionLevel, draft.lat, draft.lng, draft.districtName, draft.blockName))
        // The image is kept as a string, and a length over 100 only shows that a photo was
        // encoded.
        assertTrue(draft.image.length > 100)
    }

    @Test
    fun draftIsUploadedAndLeavesTheList() {
        login("ODIC2001")
        // Level 2 is stored as "Roof Level", which the row then shows.
        Device.next(capture(level = 2))
        val list = open(ViewDraftBeneficiary::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerviewlist)
        val row = Device.row(rows, 0)
        assertEquals("Roof Level", row.findViewById<TextView>(R.id.constructionLevel).text.toString())
        row.findViewById<View>(R.id.uploadToWeb).performClick()
        Device.confirm()
        // The upload runs off the main thread, so both the toast and the row's removal are
        // awaited. The server's record then holds the stage, the latitude and the photo.
        Device.await("the upload") { ShadowToast.getTextOfLatestToast().takeIf { it == "Successfully submitted!" } }
        Device.await("the row to leave") { rows.adapter!!.itemCount.takeIf { it == 0 } }
        assertTrue(drafts().isEmpty())
        val record = ModuleScreens.record("ODIC2001")
        assertEquals("Roof Level", record.getString("houseStatus"))
        assertEquals("20.2961", record.getString("latitude"))
        assertTrue(record.getString("photo").isNotEmpty())
    }

    @Test
    fun draftIsViewedAndDeletedAfterConfirmation() {
        login("ODIC2001")
        Device.next(capture(level = 3))
        val list = open(ViewDraftBeneficiary::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerviewlist)
        Device.row(rows, 0).findViewById<View>(R.id.imageView).performClick()
        // Tapping the thumbnail opens a dialog with the stored photo. The dialog is dismissed
        // before the delete button is used on the same row.
        val photo = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img).drawable as BitmapDrawable
        assertEquals(80, photo.bitmap.width)
        ShadowDialog.getLatestDialog().dismiss()
        Device.row(rows, 0).findViewById<View>(R.id.deleteRecord).performClick()
        // Delete asks first, and the row and the Room draft go only after the confirmation.
        Device.confirm()
        Device.await("the row to leave") { rows.adapter!!.itemCount.takeIf { it == 0 } }
        assertTrue(drafts().isEmpty())
    }

    @Test
    fun workOrderIsShownAndDownloaded() {
        login("ODIC2001")
        val screen = open(WorkOrderActivity::class.java)
        val pages = Device.await("the work order") {
            (screen.findViewById<android.view.ViewGroup>(R.id.pdfView).getChildAt(0) as? RecyclerView)?.adapter?.takeIf { it.itemCount > 0 }
        }
        assertEquals(1, pages.itemCount)
        // Downloads is created before the menu item saves into it. The file is named after the
        // registration number followed by "_Work_Order.pdf".
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_download_pdf))
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ODIC2001_Work_Order.pdf")
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).let { it.startsWith("%PDF") && it.contains("ODIC2001") })
    }

    @Test
    fun paymentsListTheInstalments() {
        login("ODIC2001")
        val screen = open(PaymentDetailsActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerViewList)
        val first = Device.row(rows, 0, count = 3)
        assertEquals("15-06-2023", first.findViewById<TextView>(fenrodor.bharatnet.bn2o.R.id.dateValue).text.toString())
        val third = Device.row(rows, 2)
        assertEquals("30000", third.findViewById<TextView>(fenrodor.bharatnet.bn2o.R.id.amountValue).text.toString())
        // The third instalment shows its amount and status but hides its date row, while the first
        // row shows a date.
        assertEquals(View.GONE, third.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.dateLayout).visibility)
        assertEquals(View.VISIBLE, third.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.statusLayout).visibility)
    }

    // ---- rules and error paths

    @Test
    fun titliNumbersLogInThroughTheTitliEndpointAndWrongInputIsRefused() {
        // An "ORT" login saves the Titli scheme and no tagged_phone, so the home screen hides the
        // call button.
        val next = login("ORT2016")
        assertEquals(HomeBeneficiary::class.java.name, next.component!!.className)
        assertEquals("BPGY-Titli", prefs.getString("beneficiary_scheme", null))
        assertFalse(prefs.contains("tagged_phone"))
        assertEquals(View.GONE, open(HomeBeneficiary::class.java, next).findViewById<View>(R.id.callNumber).visibility)

        // A Titli beneficiary is unknown to the general endpoint, and the other way round.
        prefs.edit().clear().commit()
        val login = Robolectric.buildActivity(BeneficiaryLoginActivity::class.java).setup().get()
        val number = login.findViewById<TextInputLayout>(R.id.regdno).editText!!
        val answer = login.findViewById<EditText>(R.id.captchaanswer)
        number.setText("ODIC2099")
        answer.setText("wrong")
        login.findViewById<View>(R.id.loginbtn).performClick()
        // A wrong captcha is refused with a toast alone. Only after the correct answer does the
        // server's refusal arrive, and it is awaited.
        assertEquals("Incorrect Captcha", ShadowToast.getTextOfLatestToast())
        answer.setText(login.findViewById<TextView>(R.id.captcha).text)
        login.findViewById<View>(R.id.loginbtn).performClick()
        Device.await("the refusal") { ShadowToast.getTextOfLatestToast().takeIf { it == "Invalid registration number" } }
        assertTrue(shadowOf(login).nextStartedActivity == null && !prefs.contains("beneficiary_regdno"))
    }

    @Test
    fun stagesOfferedFollowTheSavedWorkLevelAndTheFixMustBeGood() {
        login("ODIC2001")
        // stages() rewrites the saved work level before each open, because the spinner is read
        // straight after setup. Position 0 is skipped.
        fun stages(level: String): List<String> {
            prefs.edit().putString("beneficiary_worklevel", level).commit()
            val adapter = open(ImageUploadBeneficiary::class.java).findViewById<Spinner>(R.id.worklevel).adapter
            return (1 until adapter.count).map { adapter.getItem(it).toString() }
        }
        // "Plinth" and "Foundation Laying" both give all three stages, "Lintel" drops Plinth, and
        // "Roof Cast" leaves only Completed.
        assertEquals(listOf("Plinth", "Roof Level", "Completed"), stages("Plinth"))
        assertEquals(listOf("Roof Level", "Completed"), stages("Lintel"))
        assertEquals(listOf("Completed"), stages("Roof Cast"))
        assertEquals(listOf("Plinth", "Roof Level", "Completed"), stages("Foundation Laying"))

        // Outside Odisha, or a fix too coarse for the camera: nothing is saved.
        val outside = capture(level = 1, latitude = 25.6)
        assertEquals("GPS coordinates show location outside of Odisha. Please refresh Co-ordinates.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(outside).nextStartedActivity == null && drafts().isEmpty())
        val coarse = open(ImageUploadBeneficiary::class.java)
        // A 40 m accuracy blocks the camera: choosing a photo makes no camera request and shows
        // the accuracy toast, whereas the 8 m default passes.
        Device.fix(Device.field<LocationCallback>(Device.field(coarse, "fusedLocation"), "locationCallback"), 20.3, 85.8, 40f)
        coarse.findViewById<View>(R.id.buttonChoose).performClick()
        assertTrue(Device.cameraRequests(coarse).none())
        assertEquals(app.getString(R.string.accuracy_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noWorkOrderOrPaymentsGiveTheDialogsBackToHome() {
        // The test logs in with a Titli number, then swaps the saved number, so the work order
        // screen asks for a household that has no work order.
        login("ORT2016")
        // A number without a sanctioned house (an economic-survey household) has no work order.
        prefs.edit().putString("beneficiary_regdno", "ODES7001").commit()
        val order = open(WorkOrderActivity::class.java)
        // The wait skips progress dialogs, so it ends on the no-data dialog. Confirming that
        // dialog returns to HomeBeneficiary.
        Device.await("the dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is android.app.ProgressDialog } }
        Device.confirm()
        assertEquals(HomeBeneficiary::class.java.name, shadowOf(order).nextStartedActivity.component!!.className)
        prefs.edit().putString("beneficiary_regdno", "ORT2016").commit()
        val payments = open(PaymentDetailsActivity::class.java)
        // For payments the wait accepts only an AppCompat AlertDialog, and confirming it also
        // returns home.
        Device.await("the dialog") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it is androidx.appcompat.app.AlertDialog }
        }
        Device.confirm()
        assertEquals(HomeBeneficiary::class.java.name, shadowOf(payments).nextStartedActivity.component!!.className)
    }
}
