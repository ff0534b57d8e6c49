/*
 * Drives the economic survey screens under Robolectric, with StandInServerRule serving the
 * endpoints and FieldRule performing taps, photos and spinner picks. Tests either start from
 * EconomicHomeActivity, where they fetch a list online, save it and list it again offline, or they
 * open EconomicImageUpload directly with a hand-built row. The drafts helper saves a draft from
 * the photo screen and then builds a fresh home to show it. draftUploaded continues from there to
 * upload the draft. Server-side effects are read back with ModuleScreens.record, keyed by
 * registration number.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.view.FieldRule
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens
import fenrodor.bharatnet.panchayatDept.view.economic_survey.activities.EconomicHomeActivity
import fenrodor.bharatnet.panchayatDept.view.economic_survey.activities.EconomicImageUpload
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/**
 * The economic survey module (reached through its manifest entry): its own location endpoints, house photo required
 * and toilet photo optional, drafts only, uploaded from the drafts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EconomicSurveyModuleTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * field provides the click, text, photo, takePhoto and pickFirst helpers used throughout these
     * tests.
     */
    @get:Rule
    val field = FieldRule()

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * helpers look them up. Each call builds a new instance.
     */
    private fun home() = Robolectric.buildActivity(EconomicHomeActivity::class.java).setup().get()

    /**
     * findViewById can return null before the list layout is shown, which is why some waits call
     * list() with ?.
     */
    private fun EconomicHomeActivity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    /** The photo screen as a list row opens it: the row of ODES7001 as the stand-in lists it. */
    private fun photoScreen(): EconomicImageUpload {
        // The arguments follow the DataTable constructor order. The registration number ODES7001
        // is the key that the later ModuleScreens.record lookups use.
        val row = EconomicSurveyBeneficiary.DataTable(0, "7001", "PRAMILA SETHI", 1101, "Balianta", "11", "Khordha",
            "BAIDHAR SETHI", "110101", "Bainchua", "ODES7001", "11010101", "Bainchua")
        // The row travels under beneficiary_details, the same extra that the list row fills when
        // it starts this screen, read back as a Parcelable in the first test.
        val intent = Intent().putExtra("beneficiary_details", row).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(EconomicImageUpload::class.java, intent).setup().get()
    }

    /**
     * Waits until the view holds a drawable whose constantState differs from the cameratake
     * placeholder. A null drawable gives null == true, which is false, so it counts as not yet
     * shown.
     */
    private fun photoShown(screen: EconomicImageUpload, view: Int) = Device.until("the photo") {
        // Coil clears the view while it loads the photo
        screen.findViewById<ImageView>(view).drawable?.let { it.constantState != ContextCompat.getDrawable(screen, R.drawable.cameratake)!!.constantState } == true
    }

    /** Saves the draft and opens the module's drafts. */
    private fun drafts(screen: EconomicImageUpload): EconomicHomeActivity {
        // Saving a draft finishes the photo screen, so isFinishing signals that the save
        // completed.
        field.click(screen, R.id.draft_button)
        Device.until("the draft") { screen.isFinishing }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())
        // After the save the screen starts the module home instead of just closing.
        assertEquals(EconomicHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A draft stays on the device: the server record still has no photo field.
        assertFalse(ModuleScreens.record("ODES7001").has("photo"))

        // Robolectric does not launch the started intent, so a home instance is built by hand to
        // reach the drafts.
        val home = home()
        field.click(home, R.id.viewDrafts)
        Device.until("the drafts") { home.list()?.adapter?.itemCount == 1 }
        return home
    }

    /** Saves the draft, then uploads it from the module's drafts. */
    private fun draftUploaded(screen: EconomicImageUpload) {
        val home = drafts(screen)
        // Row 0 is the only draft. Its uploadToWeb button asks for confirmation, which
        // Device.confirm accepts.
        home.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.uploadToWeb).performClick()
        Device.confirm()
        // An uploaded draft leaves the list, so an empty adapter marks the upload as done.
        Device.until("the upload") { home.list().adapter!!.itemCount == 0 }
        // showedToast looks through all toasts shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("Successfully Submitted!"))
    }

    @Test
    fun listFromTheSurveyEndpointsIsSavedAndListedOffline() {
        val home = home()
        field.click(home, R.id.onlineImageCapture)
        // Submit is tapped only once it is enabled.
        Device.until("submit enabled") { home.findViewById<View>(R.id.submit_button).isEnabled }
        field.click(home, R.id.submit_button)
        // The online list holds three rows, and the count card reports the same number.
        Device.until("the online list") { home.list().adapter?.itemCount == 3 }
        assertEquals("Records: 3", field.text(home, R.id.cardCountText))
        // saveButton stores the list for offline use and returns to the home layout. The return is
        // detected by finding offlineImageCapture again.
        field.click(home, R.id.saveButton)
        Device.until("back home") { home.findViewById<View>(R.id.offlineImageCapture) != null }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())

        // Offline, the list comes only from the rows just saved. Taking the first entry of every
        // spinner narrows it to one village, which leaves two of the three rows.
        Device.online(false)
        field.click(home, R.id.offlineImageCapture)
        field.pickFirst(home, R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner, R.id.village_spinner)
        field.click(home, R.id.submit_button)
        Device.until("the offline list of the village") { home.list()?.adapter?.itemCount == 2 }

        // Tapping a row starts the photo screen with that row as a Parcelable extra, keyed by
        // ODES7001 and benId 7001.
        home.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(EconomicImageUpload::class.java.name, next.component!!.className)
        val row = next.getParcelableExtra<EconomicSurveyBeneficiary.DataTable>("beneficiary_details")!!
        assertEquals("ODES7001" to "7001", row.regdNo to row.benId)
    }

    @Test
    fun houseAndToiletPhotosAreDraftedAndUploaded() {
        val screen = photoScreen()
        assertEquals("PRAMILA SETHI (ODES7001)", field.text(screen, R.id.beneficiaryNameText))
        // field.photo takes a picture through the given button. The image view must then leave the
        // placeholder before the next step.
        field.photo(screen, R.id.house_capture_button)
        photoShown(screen, R.id.house_imageView)
        field.photo(screen, R.id.toilet_capture_button)
        photoShown(screen, R.id.toilet_imageView)
        draftUploaded(screen)
        val record = ModuleScreens.record("ODES7001")
        // The uploaded record carries the draft's latitude and capturedBy TO101.
        assertEquals("20.2961" to "TO101", record.getString("latitude") to record.getString("capturedBy"))
        // Both the house photo and the toilet photo reach the record as non-empty strings.
        assertTrue(record.getString("photo").isNotEmpty() && record.getString("toiletPhoto").isNotEmpty())
    }

    @Test
    fun draftIsViewedAndDeleted() {
        val screen = photoScreen()
        field.photo(screen, R.id.house_capture_button)
        photoShown(screen, R.id.house_imageView)
        val home = drafts(screen)
        val draft = home.list().findViewHolderForAdapterPosition(0)!!.itemView
        // The thumbnail opens a dialog whose ImageView must hold a drawable 80 pixels wide, the
        // same check the incentive module's draft test makes.
        draft.findViewById<View>(R.id.imageView).performClick()
        assertEquals(80, ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img).drawable.intrinsicWidth)
        ShadowDialog.getLatestDialog().dismiss()
        // Deleting also asks for confirmation. The adapter drops the row at once, while the
        // empty-drafts toast may come later, hence the wait.
        draft.findViewById<View>(R.id.deleteRecord).performClick()
        Device.confirm()
        assertEquals(0, home.list().adapter!!.itemCount)
        Device.until("the empty drafts") { ShadowToast.getTextOfLatestToast() == "No drafts saved!" }
    }

    // ---- rules: the survey's own location lists, the house photo required, the toilet photo not

    @Test
    fun surveyLocationListsOfferOnlyPlacesWithSurveyHouseholds() {
        // a district-level officer: the survey endpoints list Balianta (not Jatni, which has none) and its panchayats
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putString("block", "0").putString("block_code", "0").putString("gp", "0").putString("gp_code", "0").commit()
        // The preferences are committed synchronously before the activity is built, so the home
        // reads the zeroed block and gp values when it is created.
        val home = home()
        field.click(home, R.id.onlineImageCapture)
        val blocks = home.findViewById<Spinner>(R.id.block_spinner)
        Device.until("the blocks") { blocks.adapter != null }
        assertEquals(listOf("Select Block Name", "Balianta"), (0 until blocks.adapter.count).map { blocks.adapter.getItem(it) })
        // Selecting index 1 picks the only block after the prompt entry, and the panchayat list
        // then loads for it.
        blocks.setSelection(1, false)
        val panchayats = home.findViewById<Spinner>(R.id.panchayat_spinner)
        // Three entries means the prompt plus two panchayats. Index 2 is the second panchayat,
        // whose list holds a single household.
        Device.until("the panchayats") { panchayats.adapter?.count == 3 }
        panchayats.setSelection(2, false)
        Device.until("submit enabled") { home.findViewById<View>(R.id.submit_button).isEnabled }
        field.click(home, R.id.submit_button)
        Device.until("the list of Benupur") { home.list()?.adapter?.itemCount == 1 }
    }

    @Test
    fun housePhotoIsRequiredToiletPhotoIsNot() {
        val screen = photoScreen()
        // A location fix is supplied first, so the refusal below comes only from the missing house
        // photo.
        ModuleScreens.fix(screen, 20.2961, 85.8245, 6.5f)
        field.click(screen, R.id.draft_button)
        assertEquals("Please Capture an Image of the house!", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // Here the capture button and the camera result are driven in two separate steps, instead
        // of the single field.photo call.
        field.click(screen, R.id.house_capture_button)
        field.takePhoto(screen)
        photoShown(screen, R.id.house_imageView)
        draftUploaded(screen)
        val record = ModuleScreens.record("ODES7001")
        assertTrue(record.getString("photo").isNotEmpty())
        // The toilet photo is absent from the record rather than empty: opt returns null for a
        // missing key.
        assertNull(record.opt("toiletPhoto"))
    }
}
