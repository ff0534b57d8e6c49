/*
 * Drives the incentive module from IncentiveHomeActivity and IncentiveImageUpload, with the server
 * and field rules around each test. onlineList opens the online form, checks the fixed panchayat
 * and waits for the eleven-row list. The search, offline-save and mobile number tests build on
 * that list. photoScreen opens the photo screen with a hand-built row for ODIN1002. From there a
 * photo is submitted directly or saved as a draft, which is then viewed, uploaded or deleted from
 * a freshly built home. Results are checked through toasts, the intents each screen starts, and
 * ModuleScreens.record.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.FieldRule
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens
import fenrodor.bharatnet.panchayatDept.view.incentive.activities.IncentiveHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incentive.activities.IncentiveImageUpload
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The older version's incentive module, from its home screen, against the stand-in server. Photos are decoded and
 * re-encoded by the app, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncentiveModuleTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val field = FieldRule()

    private fun home() = Robolectric.buildActivity(IncentiveHomeActivity::class.java).setup().get()

    private fun IncentiveHomeActivity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    /** Home → online → the officer's panchayat → its beneficiary list. */
    private fun onlineList(): IncentiveHomeActivity {
        val home = home()
        field.click(home, R.id.onlineImageCapture)
        Device.until("submit enabled") { home.findViewById<View>(R.id.submit_button).isEnabled }
        // the panchayat-level login's district, block and panchayat are fixed
        assertEquals("Bainchua", home.findViewById<Spinner>(R.id.panchayat_spinner).selectedItem)
        field.click(home, R.id.submit_button)
        // The officer's panchayat lists eleven beneficiaries.
        Device.until("the list") { home.list().adapter?.itemCount == 11 }
        return home
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * turns that into an immediate test failure.
     */
    private fun row(home: IncentiveHomeActivity, position: Int) = home.list().findViewHolderForAdapterPosition(position)!!.itemView

    /** The photo screen as a list row opens it: the row of ODIN1002 as the stand-in lists it. */
    private fun photoScreen(): IncentiveImageUpload {
        // Fields are set after the no-argument constructor. regdNo ODIN1002 is the key that the
        // ModuleScreens.record checks use afterwards.
        val row = IncentiveBeneficiaryResponse.DataTable().apply {
            compId = "1002"; regdNo = "ODIN1002"; benName = "RABINDRA PRADHAN"; fatherName = "NARAYAN PRADHAN"
            districtName = "Khordha"; blockName = "Balianta"; panchayatName = "Bainchua"; villageName = "Bainchua"
            sanctionYear = "2023-2024"; schemeName = "Biju Pucca Ghar Yojana"; mobileNumber = "9861001002"
        }
        // The row travels under beneficiary_details, the extra the list row fills, which the first
        // test reads back as Serializable.
        val intent = Intent().putExtra("beneficiary_details", row).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(IncentiveImageUpload::class.java, intent).setup().get()
    }

    @Test
    fun onlineListOfTheOfficersPanchayatOpensThePhotoScreen() {
        val home = onlineList()
        assertEquals("Records: 11", field.text(home, R.id.cardCountText))

        // The search box is the action view of the options menu's action_search item. The query
        // prafulla leaves two rows, and the second of them is ODIN1011.
        val search = shadowOf(home).optionsMenu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("prafulla", false)
        Device.until("the search") { home.list().adapter?.itemCount == 2 }

        row(home, 1).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(IncentiveImageUpload::class.java.name, next.component!!.className)
        val row = next.getSerializableExtra("beneficiary_details") as IncentiveBeneficiaryResponse.DataTable
        assertEquals("ODIN1011" to "1011", row.regdNo to row.compId)
        // The home finishes once it hands the row to the photo screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun listSavedForOfflineIsListedOffline() {
        val home = onlineList()
        // Saving returns to the home layout, detected by finding offlineImageCapture again.
        field.click(home, R.id.saveButton)
        Device.until("back home") { home.findViewById<View>(R.id.offlineImageCapture) != null }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())

        Device.online(false)
        field.click(home, R.id.offlineImageCapture)
        // Offline, the first entry of every spinner still yields all eleven saved rows.
        field.pickFirst(home, R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner, R.id.village_spinner)
        Device.until("submit enabled") { home.findViewById<View>(R.id.submit_button).isEnabled }
        field.click(home, R.id.submit_button)
        Device.until("the offline list") { home.list()?.adapter?.itemCount == 11 }
        assertEquals("Records: 11", field.text(home, R.id.cardCountText))
        // An offline list does not offer the save button.
        assertEquals(View.GONE, home.findViewById<View>(R.id.saveButton).visibility)
    }

    @Test
    fun photoIsUploadedOnline() {
        val screen = photoScreen()
        assertEquals("RABINDRA PRADHAN (ODIN1002)", field.text(screen, R.id.beneficiaryNameText))
        field.photo(screen, R.id.captureImageButton)
        // Submit asks for confirmation, and the screen finishes once the upload succeeds.
        field.click(screen, R.id.submitButton)
        Device.confirm()
        Device.until("the upload") { screen.isFinishing }
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast())
        assertEquals(IncentiveHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val record = ModuleScreens.record("ODIN1002")
        // The uploaded record carries latitude 20.2961, longitude 85.8245 and capturedBy TO101.
        assertEquals("20.2961" to "85.8245", record.getString("latitude") to record.getString("longitude"))
        assertEquals("TO101", record.getString("capturedBy"))
    }

    @Test
    fun draftIsViewedAndUploadedFromTheDrafts() {
        val screen = photoScreen()
        field.photo(screen, R.id.captureImageButton)
        field.click(screen, R.id.draftButton)
        Device.until("the draft") { screen.isFinishing }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())
        // A draft is kept on the device only, so the server record gains no photo.
        assertFalse(ModuleScreens.record("ODIN1002").has("photo"))

        val home = home()
        field.click(home, R.id.viewDrafts)
        Device.until("the drafts") { home.list()?.adapter?.itemCount == 1 }
        val draft = row(home, 0)
        // Tapping the thumbnail opens a dialog showing the stored photo.
        draft.findViewById<View>(R.id.imageView).performClick()
        val photo = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img)
        assertEquals(80, photo.drawable.intrinsicWidth) // the app keeps a quarter-size photo
        ShadowDialog.getLatestDialog().dismiss()

        // The same row view is used again after the dialog, since the list has not changed.
        draft.findViewById<View>(R.id.uploadToWeb).performClick()
        Device.confirm()
        Device.until("the upload") { home.list().adapter!!.itemCount == 0 }
        assertTrue(ShadowToast.showedToast("Successfully Submitted!"))
        // After the upload, the server record for ODIN1002 holds the draft's latitude.
        assertEquals("20.2961", ModuleScreens.record("ODIN1002").getString("latitude"))
    }

    @Test
    fun draftIsDeletedAfterConfirmation() {
        val screen = photoScreen()
        field.photo(screen, R.id.captureImageButton)
        field.click(screen, R.id.draftButton)
        Device.until("the draft") { screen.isFinishing }

        val home = home()
        field.click(home, R.id.viewDrafts)
        Device.until("the drafts") { home.list()?.adapter?.itemCount == 1 }
        row(home, 0).findViewById<View>(R.id.deleteRecord).performClick()
        Device.confirm()
        // The adapter drops the row as soon as the deletion is confirmed.
        assertEquals(0, home.list().adapter!!.itemCount)

        // A second home instance checks that the deletion reached storage, not just the adapter,
        // because its drafts query finds nothing.
        val again = home()
        field.click(again, R.id.viewDrafts)
        Device.until("the empty drafts") { ShadowToast.getTextOfLatestToast() == "No drafts saved!" }
        assertFalse(ModuleScreens.record("ODIN1002").has("photo"))
    }

    @Test
    fun mobileNumberIsChangedFromTheList() {
        val home = onlineList()
        // Each call opens the edit dialog on row 0, enters the number and presses the positive
        // button. It then idles the main looper so that the resulting toast or request is
        // processed.
        fun change(number: String) {
            row(home, 0).findViewById<View>(R.id.edit_number).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<TextInputLayout>(R.id.enter_mobile_number).editText!!.setText(number)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first number is refused with the validation toast. The second is sent and stored on
        // ODIN1001, the first row of the list.
        change("5437000000")
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        change("7008123456")
        Device.until("the update") { ShadowToast.getTextOfLatestToast() == "Mobile Number Successfully Updated!" }
        assertEquals("7008123456", ModuleScreens.record("ODIN1001").getString("mobileNo"))
    }

    // ---- rules of the photo screen

    @Test
    fun photoNeedsAnAccurateFixInsideOdisha() {
        val screen = photoScreen()
        field.click(screen, R.id.draftButton)
        // Without a photo the draft is refused before location is considered.
        assertEquals("Please Capture an Image!", ShadowToast.getTextOfLatestToast())

        // With a fix of accuracy 40 the capture button only shows the accuracy toast, so no camera
        // activity is started for a result.
        ModuleScreens.fix(screen, 20.2961, 85.8245, 40f)
        field.click(screen, R.id.captureImageButton)
        assertEquals("Please wait for better accuracy!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        // A photo taken at these coordinates is accepted by the capture step but refused at
        // submit, and the screen stays open.
        field.photo(screen, R.id.captureImageButton, 28.6139, 77.2090)
        field.click(screen, R.id.submitButton)
        assertEquals("GPS coordinates show location outside of Odisha!", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
