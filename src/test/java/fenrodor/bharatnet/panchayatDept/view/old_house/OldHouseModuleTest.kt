/*
 * Exercises the old-house activities from OldHouseHomePage under Robolectric with native graphics.
 * StandInServerRule answers the network calls, and FieldRule performs clicks, photo captures,
 * spinner picks and text reads. Most hops go through next(), which checks the started class and
 * that the previous screen is finishing, then builds the next activity from that same intent.
 * OldHouseImageUpload is opened directly with a parcelable row for ODOH4002. Its photo is either
 * submitted online or saved as a draft, which OldHouseViewDraft later uploads or deletes.
 * ModuleScreens.record reads back what the server stored for that registration.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.FieldRule
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseHomePage
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseImageUpload
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseOfflineCapture
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseOnlineCapture
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseViewBeneficiary
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseViewDraft
import fenrodor.bharatnet.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import fenrodor.bharatnet.testing.StandInServerRule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The old house module: plain activities from OldHouseHomePage, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldHouseModuleTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val field = FieldRule()

    /** Follows the screen [from] started (checking its class) and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity is consumed by this read, so each started screen can be followed
        // only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Each screen in this module must finish itself when it moves on. A screen left on the
        // back stack fails here.
        assertTrue(from.isFinishing)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Home → the tile [tile] opens. */
    private fun <T : Activity> fromHome(tile: Int, type: Class<T>): T {
        val home = Robolectric.buildActivity(OldHouseHomePage::class.java).setup().get()
        // tile is a view id on the home page; the tile must start an activity of type.
        field.click(home, tile)
        return next(home, type)
    }

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    /** The options menu as the action bar holds it. */
    private fun Activity.menu() = findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu

    /** The photo screen as a list row opens it: the row of ODOH4002 as the stand-in lists it. */
    private fun photoScreen(): OldHouseImageUpload {
        // The arguments go in constructor order. The name DHIRENDRA PATRA with registration
        // ODOH4002 is the pair the photo screen later shows, as the offline test checks.
        val row = OldHouseBeneficiaryResponse.DataTable(0, "Khordha", "Balianta", "Bainchua", "Bainchua", "DHIRENDRA PATRA",
            "RAGHUNATH PATRA", "ODOH4002", "4002", "2023-2024", "Biju Pucca Ghar Yojana", "Plinth")
        val intent = Intent().putExtra("beneficiary_details", row).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(OldHouseImageUpload::class.java, intent).setup().get()
    }

    /**
     * draft() saves one draft for ODOH4002 and returns home. Both draft tests start from it, so
     * each begins with exactly one draft.
     */
    private fun draft() {
        val screen = photoScreen()
        field.photo(screen, R.id.captureImageButton)
        field.click(screen, R.id.draftButton)
        // Saving runs asynchronously, so the wait is on the screen finishing before the toast and
        // the next screen are checked.
        Device.until("the draft") { screen.isFinishing }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals(OldHouseHomePage::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun listOfTheOfficersPanchayatIsSavedAndListedOffline() {
        val online = fromHome(R.id.onlineImageCapture, OldHouseOnlineCapture::class.java)
        // The officer's panchayat is preselected as Bainchua with no user choice, and its list is
        // fetched at once.
        assertEquals("Bainchua", online.findViewById<Spinner>(R.id.panchayat_spinner).selectedItem)
        Device.until("submit enabled") { online.findViewById<View>(R.id.submit_button).isEnabled }
        // Submit becomes enabled once the fetch has ended. The toast then reports all 11 records.
        assertEquals("11 records found!", ShadowToast.getTextOfLatestToast())
        field.click(online, R.id.submit_button)
        val list = next(online, OldHouseViewBeneficiary::class.java)
        Device.until("the list") { list.list().adapter?.itemCount == 11 }
        assertEquals("Records: 11", field.text(list, R.id.cardCountText))
        // Online, the list offers to save the records offline.
        assertTrue(list.menu().findItem(R.id.action_save_offline).isVisible)
        list.menu().performIdentifierAction(R.id.action_save_offline, 0)
        // Saving finishes the list screen and returns home.
        Device.until("the save") { list.isFinishing }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals(OldHouseHomePage::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        // With the device offline, the list below can only come from what the save stored.
        Device.online(false)
        val offline = fromHome(R.id.offlineImageCapture, OldHouseOfflineCapture::class.java)
        // The first entry of each spinner is chosen, in the order district, block, panchayat,
        // village.
        field.pickFirst(offline, R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner, R.id.village_spinner)
        Device.until("submit enabled") { offline.findViewById<View>(R.id.submit_button).isEnabled }
        field.click(offline, R.id.submit_button)
        val saved = next(offline, OldHouseViewBeneficiary::class.java)
        Device.until("the offline list") { saved.list().adapter?.itemCount == 11 }
        // The save-offline item is hidden when the list is already the saved one.
        assertFalse(saved.menu().findItem(R.id.action_save_offline).isVisible)

        // Position 1 of the saved list is ODOH4002, as the header text of the photo screen
        // confirms.
        saved.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val photo = next(saved, OldHouseImageUpload::class.java)
        assertEquals("DHIRENDRA PATRA (ODOH4002)", field.text(photo, R.id.beneficiaryNameText))
    }

    @Test
    fun photoIsUploadedOnline() {
        val screen = photoScreen()
        field.photo(screen, R.id.captureImageButton)
        field.click(screen, R.id.submitButton)
        // Submitting asks for confirmation before uploading.
        Device.confirm()
        Device.until("the upload") { screen.isFinishing }
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast())
        val record = ModuleScreens.record("ODOH4002")
        // The stored coordinates are compared as strings, e.g. "20.2961" to "85.8245".
        assertEquals("20.2961" to "85.8245", record.getString("latitude") to record.getString("longitude"))
        // The server also records which officer captured the photo.
        assertEquals("TO101", record.getString("capturedBy"))
    }

    @Test
    fun draftIsUploadedFromTheDrafts() {
        draft()
        val drafts = fromHome(R.id.viewDrafts, OldHouseViewDraft::class.java)
        Device.until("the drafts") { drafts.list().adapter?.itemCount == 1 }
        // The upload button is found inside the row's own view, not on the screen.
        drafts.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.uploadToWeb).performClick()
        Device.confirm()
        // The list shrinks to zero once the upload has removed the draft.
        Device.until("the upload") { drafts.list().adapter!!.itemCount == 0 }
        // showedToast matches any toast shown so far, so a toast shown after it does not hide the
        // success.
        assertTrue(ShadowToast.showedToast("Successfully Submitted!"))
        val record = ModuleScreens.record("ODOH4002")
        assertEquals("20.2961" to "85.8245", record.getString("latitude") to record.getString("longitude"))
    }

    @Test
    fun draftIsViewedAndDeleted() {
        draft()
        val drafts = fromHome(R.id.viewDrafts, OldHouseViewDraft::class.java)
        Device.until("the drafts") { drafts.list().adapter?.itemCount == 1 }
        val draft = drafts.list().findViewHolderForAdapterPosition(0)!!.itemView
        draft.findViewById<View>(R.id.imageView).performClick()
        // The preview dialog shows the draft's stored image; its intrinsic width is asserted as
        // 80.
        assertEquals(80, ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.img).drawable.intrinsicWidth)
        ShadowDialog.getLatestDialog().dismiss()
        draft.findViewById<View>(R.id.deleteRecord).performClick()
        // Deleting asks for confirmation.
        Device.confirm()
        // The row count is checked without a wait, so the adapter must drop the row as soon as the
        // deletion is confirmed.
        assertEquals(0, drafts.list().adapter!!.itemCount)
        fromHome(R.id.viewDrafts, OldHouseViewDraft::class.java)
        // Reopening the drafts with none saved shows this toast instead of a list.
        Device.until("the empty drafts") { ShadowToast.getTextOfLatestToast() == "No drafts saved!" }
        // The record has no "photo", so deleting the draft sent nothing to the server.
        assertFalse(ModuleScreens.record("ODOH4002").has("photo"))
    }

    // ---- rule: a cancelled retake keeps the photo taken before it

    @Test
    fun cancelledRetakeKeepsThePhotoForTheUpload() {
        val screen = photoScreen()
        field.photo(screen, R.id.captureImageButton)
        // A second capture tap starts the camera for a result. Answering it with RESULT_CANCELED
        // and null data is the cancelled retake.
        field.click(screen, R.id.captureImageButton)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        field.click(screen, R.id.submitButton)
        Device.confirm()
        Device.until("the upload") { screen.isFinishing }
        // The upload still succeeds, which shows the photo from the first capture was kept.
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast())
    }

    // ---- rule: choosing a panchayat fetches its list at once

    @Test
    fun choosingAPanchayatFetchesItsList() {
        // a block-level officer: no panchayat fixed, the block's panchayats with old houses to photograph are offered
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putString("gp", "0").putString("gp_code", "0").commit()
        // The preferences are written before the home screen is built, so the capture screen sees
        // gp "0" from the start.
        val online = fromHome(R.id.onlineImageCapture, OldHouseOnlineCapture::class.java)
        val panchayats = online.findViewById<Spinner>(R.id.panchayat_spinner)
        // Three panchayats are offered, and submit stays disabled until one is chosen.
        Device.until("the panchayats") { panchayats.adapter?.count == 3 }
        assertFalse(online.findViewById<View>(R.id.submit_button).isEnabled)
        // setSelection(2, false) selects the third entry without animation, and that choice alone
        // starts the fetch.
        panchayats.setSelection(2, false)
        Device.until("submit enabled") { online.findViewById<View>(R.id.submit_button).isEnabled }
        // The third panchayat is Benupur, and its fetch reports one record.
        assertEquals("Benupur" to "1 records found!", panchayats.selectedItem to ShadowToast.getTextOfLatestToast())
        field.click(online, R.id.submit_button)
        val list = next(online, OldHouseViewBeneficiary::class.java)
        Device.until("the list") { list.list().adapter?.itemCount == 1 }
    }
}
