/*
 * Exercises the IEC screens under Robolectric, with StandInServerRule and FieldRule applied around
 * each test. One path fetches an eleven-row list online, saves it, lists it again offline, and
 * opens IecImageUpload from the intent that a row starts. Another builds the photo screen from an
 * IncentiveBeneficiaryResponse row, saves a draft, then uploads it from the home screen's drafts
 * and checks the server record with ModuleScreens.record. The last test checks that
 * IecDraftAdapter is declared as an activity and shows its take_picture view.
 */
package fenrodor.bharatnet.panchayatDept.view.iec

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.bn2o.IecDraftAdapter
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.FieldRule
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens
import fenrodor.bharatnet.panchayatDept.view.iec.activities.IecHomeActivity
import fenrodor.bharatnet.panchayatDept.view.iec.activities.IecImageUpload
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The IEC module: its own screens over the incentive endpoints and database (reached through its manifest entry),
 * and the stray IecDraftAdapter screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IecModuleTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val field = FieldRule()

    private fun home() = Robolectric.buildActivity(IecHomeActivity::class.java).setup().get()

    private fun IecHomeActivity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    @Test
    fun listSavedForOfflineIsListedOfflineAndOpensThePhotoScreen() {
        val home = home()
        field.click(home, R.id.onlineImageCapture)
        Device.until("submit enabled") { home.findViewById<View>(R.id.submit_button).isEnabled }
        field.click(home, R.id.submit_button)
        // The online list holds eleven rows, the same number listed offline later.
        Device.until("the online list") { home.list().adapter?.itemCount == 11 }
        field.click(home, R.id.saveButton)
        Device.until("back home") { home.findViewById<View>(R.id.offlineImageCapture) != null }
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast())

        // Offline, the first entry of every spinner still yields all eleven saved rows, so all of
        // them fall in that first village.
        Device.online(false)
        field.click(home, R.id.offlineImageCapture)
        field.pickFirst(home, R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner, R.id.village_spinner)
        field.click(home, R.id.submit_button)
        Device.until("the offline list") { home.list()?.adapter?.itemCount == 11 }
        assertEquals("Records: 11", field.text(home, R.id.cardCountText))

        home.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(IecImageUpload::class.java.name, next.component!!.className)
        // The screen is built from the intent the list actually started, so its extras are exactly
        // what the row put there.
        val screen = Robolectric.buildActivity(IecImageUpload::class.java, next).setup().get()
        assertEquals("SUKANTI BEHERA (ODIN1001)", field.text(screen, R.id.beneficiaryNameText))
        // opened offline: drafts only
        assertEquals(View.GONE, screen.findViewById<View>(R.id.submitButton).visibility)
    }

    @Test
    fun draftIsUploadedFromTheIecDrafts() {
        // The photo screen takes the incentive model's DataTable as its row type, set field by
        // field after the no-argument constructor.
        val row = IncentiveBeneficiaryResponse.DataTable().apply {
            compId = "1003"; regdNo = "ODIN1003"; benName = "PRAMILA SETHI"; fatherName = "JAGANNATH SETHI"
            districtName = "Khordha"; blockName = "Balianta"; panchayatName = "Bainchua"; villageName = "Bainchua"
        }
        val screen = Robolectric.buildActivity(IecImageUpload::class.java, Intent().putExtra("beneficiary_details", row)).setup().get()
        field.photo(screen, R.id.captureImageButton)
        field.click(screen, R.id.draftButton)
        // The screen finishing marks the draft as saved.
        Device.until("the draft") { screen.isFinishing }
        assertEquals(IecHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        val home = home()
        field.click(home, R.id.viewDrafts)
        Device.until("the drafts") { home.list()?.adapter?.itemCount == 1 }
        home.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.uploadToWeb).performClick()
        Device.confirm()
        Device.until("the upload") { home.list().adapter!!.itemCount == 0 }
        assertTrue(ShadowToast.showedToast("Successfully Submitted!"))
        // The uploaded record for ODIN1003 carries the draft's latitude and capturedBy TO101.
        val record = ModuleScreens.record("ODIN1003")
        assertEquals("20.2961" to "TO101", record.getString("latitude") to record.getString("capturedBy"))
    }

    @Test
    fun iecDraftAdapterScreenIsRegisteredAndOpens() {
        val app = RuntimeEnvironment.getApplication()
        // getActivityInfo throws NameNotFoundException when the class is not declared in the
        // manifest, so the assertion is reached only for a declared activity.
        assertNotNull(app.packageManager.getActivityInfo(ComponentName(app, IecDraftAdapter::class.java), 0))
        val screen = Robolectric.buildActivity(IecDraftAdapter::class.java).setup().get()
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(screen.findViewById<View>(R.id.take_picture).isShown)
    }
}
