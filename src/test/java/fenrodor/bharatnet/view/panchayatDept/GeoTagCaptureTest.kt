/*
 * Drives the house capture screens as a user would, through to an upload or a saved draft. Helpers
 * play the system's part. deliverFix pushes a LocationResult into the LocationCallback the screen
 * holds, found by reflection. takePhoto answers the camera intent by writing a real JPEG where its
 * output URI points. pickStatus picks a house level once the spinner has one. openFromList signs a
 * user in for a module and reaches the capture screen through the list's camera icon, so the
 * capture intent carries what the list put in it. Results are checked in the server records read
 * through Session.beneficiary and in the drafts of OfflineDataDao.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.testing.Session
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

/** The capture screens: GPS fix, camera photo and house level, then an upload to the stand-in or a draft. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GeoTagCaptureTest {

    @get:Rule
    val server = StandInServerRule()

    /**
     * The list screen's filterData extra: this JSON filter Base64-encoded with NO_WRAP, so no line
     * breaks end up inside the extra.
     */
    private val filter = Base64.encodeToString(
        """{"districtId":1,"blockId":1,"gpId":1,"villageId":1,"finName":"2023-2024","fyId":2,"schemeId":1,"schemeCode":"Biju Pucca Ghar Yojana","page":1}"""
            .toByteArray(), Base64.NO_WRAP
    )

    /** FileProvider keeps the paths of the first test's app directories in a static map; each test has its own. */
    @Before
    fun forgetFileProviderPaths() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The fused location provider's answer, delivered to the callback the screen registered with it. */
    private fun deliverFix(screen: Activity, latitude: Double, longitude: Double) {
        // Finds the screen's field of type GeoTagCapture by type, not by name, then the
        // LocationCallback field inside it; with several matches, whichever declaredFields lists
        // first is taken.
        val capture = screen.javaClass.declaredFields.first { it.type == GeoTagCapture::class.java }
            .apply { isAccessible = true }.get(screen)
        val callback = capture.javaClass.declaredFields.first { LocationCallback::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(capture) as LocationCallback
        // Latitude 20.2961 is what the tests later read back as the text "20.2961" and as the
        // uploaded latitude.
        val fix = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 6.5f }
        callback.onLocationResult(LocationResult.create(listOf(fix)))
    }

    /**
     * The camera app: writes a JPEG to the file the intent's content URI names (provider_paths: "images" = the app's
     * external files) and returns RESULT_OK.
     */
    private fun takePhoto(screen: Activity, button: Int) {
        // The capture button lives inside an included layout, so the include's id is passed in to
        // reach the right llCaptureImgBtn.
        screen.findViewById<View>(button)!!.findViewById<View>(R.id.llCaptureImgBtn)!!.performClick()
        // The screen must have started the camera for a result; this read also consumes it.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A content URI path /images/<name> maps to <external files dir>/<name>, and a 640x480
        // JPEG is written there through ImageIO, which runs on the test JVM.
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", File(screen.getExternalFilesDir(null), output.path!!.removePrefix("/images/")))
        // RESULT_OK with an empty intent: the screen has to read the file it named, since the
        // result carries no data.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
    }

    private fun pickStatus(screen: Activity, name: String) {
        val spinner = screen.findViewById<Spinner>(R.id.spnStatus)!!
        // The levels may arrive after the screen opens, so this polls until the adapter holds an
        // item whose toString equals the name; waitFor hands back that index.
        val position = Session.waitFor("the house levels") {
            (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it).toString() == name }
        }
        spinner.setSelection(position)
    }

    /** The house levels the hub cached for the module. */
    private fun cacheLevels(vararg levels: Pair<Long, String>) =
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().insertAll(levels.map { (id, name) ->
            OfflineHouseLevel().apply { houseLevelId = id; houseLevelName = name }
        })

    /** Opens the online list of the module and taps the camera of its first row, as the user does. */
    private fun openFromList(type: String): Pair<ActivityController<IncentiveBeneficiaryListActivity>, IncompleteCaptureImageActivity> {
        // User 9437000001 signs in as TAG with id 101, which uploads record as capturedBy "101".
        Session.signIn("9437000001", "TAG", 101, type)
        // setup() leaves the list running and the controller is kept so tests can bring the list
        // back later.
        val listScreen = Robolectric.buildActivity(IncentiveBeneficiaryListActivity::class.java, Intent().putExtra("filterData", filter)).setup()
        val rv = listScreen.get().binding.rvCommonList
        // Waits until the first row is bound, then taps its camera icon.
        Session.waitFor("the list") { rv.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.ivCamera)!!.performClick()
        val captureIntent = shadowOf(listScreen.get()).nextStartedActivity
        // Pausing and stopping the list matches it going behind the capture screen, so a later
        // restart().resume() runs its return path.
        listScreen.pause().stop()
        return listScreen to Robolectric.buildActivity(IncompleteCaptureImageActivity::class.java, captureIntent).setup().get()
    }

    private fun tap(screen: Activity, id: Int) {
        // Drains the main looper after the click so toasts and dialogs the click posted exist
        // before the asserts.
        screen.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun incompleteHouseUploadShowsCaptureInList() {
        cacheLevels(1L to "Not Started", 4L to "Foundation Laying", 5L to "Plinth")
        val (listScreen, screen) = openFromList("IN_COMPLETE")
        // The fix shows on screen at once, as the latitude check proves.
        deliverFix(screen, 20.2961, 85.8245)
        assertEquals("20.2961", screen.findViewById<TextView>(R.id.tvLatitude)!!.text.toString())
        takePhoto(screen, R.id.incompleteCaptureLayout)
        // Plinth was cached with id 5, so the upload must carry houseLevelId 5.
        pickStatus(screen, "Plinth")
        tap(screen, R.id.tvSubmit)
        // The screen finishes only once the upload has been answered.
        Session.waitFor("the upload") { screen.isFinishing }

        val record = Session.beneficiary(2001)
        assertEquals(5, record.getInt("houseLevelId"))
        assertEquals("20.2961", record.getString("latitude"))
        assertEquals("101", record.getString("capturedBy"))
        // "/9j/" is the Base64 form of a JPEG's start-of-image bytes, so the photo went up as
        // Base64 JPEG.
        assertTrue(record.getString("photo").startsWith("/9j/"))
        // On return the list fetches again, and its first row must now show the new level.
        listScreen.restart().resume()
        val rv = listScreen.get().binding.rvCommonList
        Session.waitFor("the captured row") {
            rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvHouseStatus)?.text?.toString() == "Plinth"
        }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("BASANTI SETHI", row.findViewById<TextView>(R.id.tvName)!!.text.toString())
        // The capture date shown is today's, formatted dd-MM-yyyy.
        assertEquals(SimpleDateFormat("dd-MM-yyyy").format(Date()), row.findViewById<TextView>(R.id.tvCapturedate)!!.text.toString())
    }

    @Test
    fun everyModuleUploadsToItsService() {
        cacheLevels(8L to "Roof Cast", 9L to "Completed")
        // Each module is paired with the beneficiary its list shows first, and the whole
        // list-to-upload path is repeated per module.
        for ((type, bnfId) in listOf("INCENTIVE" to 1001L, "COMPLETED" to 3001L, "OLD_HOUSE" to 4001L, "RE_CAPTURE" to 5001L)) {
            val screen = openFromList(type).second
            deliverFix(screen, 20.2961, 85.8245)
            takePhoto(screen, R.id.incompleteCaptureLayout)
            // A level is picked only for these two modules; the others submit without one.
            if (type == "INCENTIVE" || type == "COMPLETED") pickStatus(screen, "Completed")
            tap(screen, R.id.tvSubmit)
            Session.waitFor("the $type upload") { screen.isFinishing }
            // The module name is the assertion message, so a failure names the module.
            assertEquals(type, "85.8245", Session.beneficiary(bnfId).getString("longitude"))
        }
        // The RE_CAPTURE upload moves that record's status to RECAPTURED.
        assertEquals("RECAPTURED", Session.beneficiary(5001).getString("status"))
    }

    @Test
    fun reCaptureDraftIsKeptForTheDraftsScreen() {
        val screen = openFromList("RE_CAPTURE").second
        // RE_CAPTURE hides the status row, so this test never picks a level before saving the
        // draft.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rlStatus)!!.visibility)
        deliverFix(screen, 20.2961, 85.8245)
        takePhoto(screen, R.id.incompleteCaptureLayout)
        tap(screen, R.id.tvDraft)

        assertEquals(screen.getString(R.string.image_details_saved_draft_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // single() fails unless exactly one RE_CAPTURE draft exists.
        val draft = AppAamagharaAplication.database!!.OfflineDataDao().getAllByTypeAndPhotoCaptured("RE_CAPTURE").single()
        assertEquals(5001L, draft.benfId)
        // The draft keeps the status RECAPTURE_REQUIRED, and the server record gets no latitude
        // until an upload.
        assertEquals("RECAPTURE_REQUIRED", draft.status)
        assertEquals("20.2961", draft.geotagLatitude)
        assertEquals(101L, draft.capturedBy)
        // The photo file the draft points to must exist and hold data.
        assertTrue(File(draft.geotagFilePath, draft.geotagFileName).length() > 0)
        assertFalse(Session.beneficiary(5001).has("latitude"))
    }

    @Test
    fun onlineUploadTakesTheBeneficiarysDraftAway() {
        cacheLevels(5L to "Plinth")
        val dao = AppAamagharaAplication.database!!.OfflineDataDao()
        // The same beneficiary twice: first saved as a draft, then uploaded; the upload must
        // remove the draft.
        for (button in listOf(R.id.tvDraft, R.id.tvSubmit)) {
            val screen = openFromList("IN_COMPLETE").second
            deliverFix(screen, 20.2961, 85.8245)
            takePhoto(screen, R.id.incompleteCaptureLayout)
            pickStatus(screen, "Plinth")
            tap(screen, button)
            Session.waitFor("the screen to close") { screen.isFinishing }
            if (button == R.id.tvDraft) assertEquals(2001L, dao.getAllByTypeAndPhotoCaptured("IN_COMPLETE").single().benfId)
        }
        assertTrue(dao.getAllByTypeAndPhotoCaptured("IN_COMPLETE").isEmpty())
    }

    @Test
    fun incompleteCaptureIsRefusedAndServerRefusalShown() {
        cacheLevels(5L to "Plinth")
        val screen = openFromList("IN_COMPLETE").second
        // Nothing entered yet, and the status check fires first.
        tap(screen, R.id.tvSubmit)
        assertEquals("Please select Status.", ShadowToast.getTextOfLatestToast())
        pickStatus(screen, "Plinth")
        // The draft button runs the same checks: a missing photo refuses it too.
        tap(screen, R.id.tvDraft)
        assertEquals("Please capture the house image.", ShadowToast.getTextOfLatestToast())
        takePhoto(screen, R.id.incompleteCaptureLayout)
        tap(screen, R.id.tvSubmit)
        // Photo and status are there, but no fix has arrived yet.
        assertEquals("Please wait for the GPS location.", ShadowToast.getTextOfLatestToast())
        // None of these refusals left a draft behind.
        assertTrue(AppAamagharaAplication.database!!.OfflineDataDao().getAllByTypeAndPhotoCaptured("IN_COMPLETE").isEmpty())

        // The record went away on the server meanwhile: its answer (outcome false) is shown and the screen stays.
        deliverFix(screen, 20.2961, 85.8245)
        // With the server's beneficiaries emptied, the upload refers to a record that no longer
        // exists.
        StandInServerRule.put("beneficiaries", "[]")
        tap(screen, R.id.tvSubmit)
        Session.waitFor("the server's refusal") { ShadowToast.getTextOfLatestToast() == "Beneficiary not found" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun beneficiaryChangesMobileAndUploadsOwnHousePhoto() {
        // A beneficiary signs in with registration number ODIC2001 and id 2001, and the screen
        // loads their own details from the server.
        Session.signIn("ODIC2001", "BEN", 2001, "BEN_IN_COMPLETE")
        val screen = Robolectric.buildActivity(BenIncompleteCaptureImageActivity::class.java).setup().get()
        val mobile = screen.findViewById<TextView>(R.id.tvMobileNo)!!
        Session.waitFor("the beneficiary's details") { mobile.text.toString() == "9861002001" }
        assertEquals("BASANTI SETHI", screen.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("ODIC2001", screen.findViewById<TextView>(R.id.tvRegdNo)!!.text.toString())

        // The edit icon opens a dialog; its positive button sends the number typed into etMobNo.
        tap(screen, R.id.ivEditMob)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etMobNo)!!.setText("9437055555")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Session.waitFor("the new number") { mobile.text.toString() == "9437055555" }
        assertEquals("9437055555", Session.beneficiary(2001).getString("mobileNo"))

        // a draft saved on another visit goes with the upload
        val drafting = Robolectric.buildActivity(BenIncompleteCaptureImageActivity::class.java).setup().get()
        // A second screen for the same beneficiary saves a draft, so one BEN_IN_COMPLETE draft
        // exists when the first screen uploads.
        Session.waitFor("the details again") { drafting.findViewById<TextView>(R.id.tvMobileNo)!!.text.isNotEmpty() }
        deliverFix(drafting, 20.2961, 85.8245)
        takePhoto(drafting, R.id.benIncompleteCaptureLayout)
        pickStatus(drafting, "Lintel")
        tap(drafting, R.id.tvDraft)
        val dao = AppAamagharaAplication.database!!.OfflineDataDao()
        assertEquals(1, dao.getAllByTypeAndPhotoCaptured("BEN_IN_COMPLETE").size)

        deliverFix(screen, 20.2961, 85.8245)
        takePhoto(screen, R.id.benIncompleteCaptureLayout)
        pickStatus(screen, "Lintel")
        tap(screen, R.id.tvSubmit)
        Session.waitFor("the upload") { screen.isFinishing }
        val record = Session.beneficiary(2001)
        // This test cached no levels; Lintel comes from the screen's own loading and goes up as
        // houseLevelId 6.
        assertEquals(6, record.getInt("houseLevelId"))
        // capturedBy is the beneficiary's own id 2001, not an officer's.
        assertEquals("2001", record.getString("capturedBy"))
        // The upload also cleared the draft saved from the other screen.
        assertTrue(dao.getAllByTypeAndPhotoCaptured("BEN_IN_COMPLETE").isEmpty())
    }
}
