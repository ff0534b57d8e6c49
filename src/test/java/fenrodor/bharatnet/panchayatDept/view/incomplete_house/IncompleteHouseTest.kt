/*
 * Tests the incomplete-house module under Robolectric, calling the ModuleScreens helpers directly
 * instead of a FieldRule. setUp logs the officer in, sets the device online and calls
 * emptyDatabases before each test. onlineList opens the online form for a scheme and waits for its
 * list. uploadScreen taps a row's capture button and builds IncompleteImageUpload from the intent
 * that was started. photographed supplies a fix, picks a construction level and takes a photo.
 * Outcomes are read from toasts, started intents, SQL queries on IncompleteDatabase and server
 * records, for both the general scheme and BPGY-Titli.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house

import android.app.AlertDialog
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.room_database.database.IncompleteDatabase
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.app
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.cameraOpened
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.click
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.dialogButton
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.emptyDatabases
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.fix
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.jpeg
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.pick
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.query
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.record
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.row
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.search
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.select
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.started
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.takePhoto
import fenrodor.bharatnet.panchayatDept.view.application_module.Officer
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteImageUpload
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.Device.until
import fenrodor.bharatnet.testing.StandInServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import dev.shreyaspatil.MaterialDialog.R as DialogR

/** The older version's incomplete-house module (general schemes and the Titli scheme), from its home screen. */
@RunWith(RobolectricTestRunner::class)
class IncompleteHouseTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * The general scheme's name, both as scheme_spinner offers it and as drafts store it in
     * schemeName.
     */
    private val general = "Biju Pucca Ghar Yojana"
    /**
     * Being a getter, this asks getInstance on every use instead of holding one instance in the
     * test object.
     */
    private val database get() = IncompleteDatabase.getInstance(app)

    @Before
    fun setUp() {
        // The officer is logged in and the device put online before any activity is built in a
        // test.
        Officer.loggedIn()
        Device.online(true)
        emptyDatabases()
    }

    private fun home() = Robolectric.buildActivity(IncompleteHomeActivity::class.java).setup().get()

    private fun IncompleteHomeActivity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    /** Home → online: the officer's district, block and GP are fixed, the scheme is picked, Submit → the list. */
    private fun onlineList(scheme: String): IncompleteHomeActivity {
        val home = home()
        click(home.findViewById(R.id.onlineImageCapture))
        val schemes = home.findViewById<Spinner>(R.id.scheme_spinner)
        // Waits until the scheme list has more than the prompt entry. The Elvis operator binds
        // tighter than the comparison, so this reads (count ?: 0) > 1, and a null adapter gives 0
        // > 1, which is false.
        until("schemes") { schemes.adapter?.count ?: 0 > 1 }
        // Each of the three location spinners must hold exactly one entry, the officer's fixed
        // place, and their selections in order must be district, block and panchayat.
        assertEquals(listOf("Khordha", "Balianta", "Bainchua"), listOf(R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner)
            .map { home.findViewById<Spinner>(it).run { assertEquals(1, adapter.count); selectedItem.toString() } })
        select(schemes, scheme)
        click(home.findViewById(R.id.submit_button))
        // Only an adapter is awaited, not a row count, so a scheme with an empty list still
        // returns.
        until("list") { home.list()?.adapter != null }
        return home
    }

    /** The list's row tapped: the photo screen opened with the row, as the list starts it. */
    private fun uploadScreen(scheme: String, position: Int): IncompleteImageUpload {
        val home = onlineList(scheme)
        // The row's capture_image button, not the row itself, starts the photo screen.
        click(home.list().row(position, R.id.capture_image))
        // started returns the intent the list launched, and the !! fails the test if there was
        // none.
        val next = started(home)!!
        return Robolectric.buildActivity(IncompleteImageUpload::class.java, next).setup().get()
    }

    private fun IncompleteImageUpload.photographed(level: String, latitude: Double = 20.2961, longitude: Double = 85.8245) {
        // Accuracy 8 lets the capture go ahead, whereas 25 in the rules test is refused. The level
        // is picked before the capture.
        fix(this, latitude, longitude, 8f)
        select(findViewById(R.id.constructionSpinner), level)
        click(findViewById(R.id.captureImageButton))
        takePhoto(this)
        val placeholder = ContextCompat.getDrawable(this, R.drawable.cameratake)!!.constantState
        // The wait ends when the image view holds a drawable other than the cameratake
        // placeholder. A null drawable keeps waiting.
        until("photo shown") { findViewById<ImageView>(R.id.imageView).drawable.let { it != null && it.constantState != placeholder } }
    }

    /**
     * Builds a draft row to insert directly through the DAO. Every such draft has level Plinth,
     * the same coordinates, capturedBy TO101, and a real JPEG encoded as Base64, which lets the
     * drafts dialog display it.
     */
    private fun draft(name: String, regdNo: String, serialNo: String, scheme: String) = IncompleteDraftResponse(
        name, "FATHER", serialNo, regdNo, "Khordha", "Balianta", "Plinth", "20.2961", "85.8245",
        Base64.encodeToString(jpeg(), Base64.DEFAULT), "TO101", "2024-06-01", scheme, "2023-02-11", "0"
    )

    @Test
    fun onlineListSearchAndRowOpensPhotoScreen() {
        val home = onlineList(general)
        // The count text is built from the beneficiary_record_count string with 11.
        assertEquals(app.getString(R.string.beneficiary_record_count, "11"), home.findViewById<TextView>(R.id.cardCountText).text.toString())
        assertEquals(11, home.list().adapter!!.itemCount)
        // An online list offers the save button.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.saveButton).visibility)

        // The search term leaves exactly one row, ODIC2002.
        search(home, "trilochan")
        until("filtered") { home.list().adapter!!.itemCount == 1 }
        assertEquals("ODIC2002", home.list().row<TextView>(0, R.id.regd_no).text.toString())

        click(home.list().row(0, R.id.capture_image))
        val next = started(home)!!
        assertEquals(IncompleteImageUpload::class.java.name, next.component!!.className)
        assertEquals("TRILOCHAN MOHANTY", next.getParcelableExtra<IncompleteBeneficiaryResponse.DataTable>("beneficiary_details")!!.benName)
        // The home finishes after starting the photo screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun titliSchemeListsAndUploadsThroughTheTitliEndpoints() {
        // Row 0 of the BPGY-Titli list is ORT2015.
        val screen = uploadScreen("BPGY-Titli", 0)
        assertEquals(app.getString(R.string.incomplete_beneficiary_name, "GITANJALI NAYAK", "ORT2015"),
            screen.findViewById<TextView>(R.id.beneficiaryNameText).text.toString())
        screen.photographed("Lintel")
        click(screen.findViewById(R.id.submitButton))
        // The confirmation dialog comes from the MaterialDialog library, so its positive button is
        // found by that library's id, imported as DialogR.
        dialogButton(DialogR.id.button_positive)
        until("uploaded") { ShadowToast.showedToast("Successfully Submitted!") }
        assertEquals(IncompleteHomeActivity::class.java.name, started(screen)!!.component!!.className)
        val saved = record("ORT2015")
        // The record receives the level chosen in photographed as houseStatus.
        assertEquals("Lintel", saved.getString("houseStatus"))
        assertEquals("TO101", saved.getString("capturedBy"))
        assertEquals("20.2961", saved.getString("latitude"))
        assertTrue(saved.getString("photo").isNotEmpty())
    }

    @Test
    fun saveListForOffline() {
        val home = onlineList(general)
        click(home.findViewById(R.id.saveButton))
        until("saved") { ShadowToast.showedToast("Data saved successfully!") }
        // back on the module's home screen
        assertTrue(home.findViewById<View>(R.id.onlineImageCapture).isShown)
        // query returns rows of strings, so the count is compared with the string 11.
        assertEquals("11", query(database, "SELECT COUNT(*) FROM beneficiary_incomplete")[0][0])
    }

    @Test
    fun offlineListFromSavedRows() {
        val saved = onlineList(general)
        click(saved.findViewById(R.id.saveButton))
        // Finding onlineImageCapture again marks the return to the home screen after the save.
        until("saved") { saved.findViewById<View>(R.id.onlineImageCapture) != null }

        // A new home instance lists the saved rows. pick sets each spinner, the scheme spinner
        // included, to the named entry.
        val home = home()
        click(home.findViewById(R.id.offlineImageCapture))
        pick(home, R.id.district_spinner to "Khordha", R.id.block_spinner to "Balianta", R.id.panchayat_spinner to "Bainchua",
            R.id.village_spinner to "Bainchua", R.id.scheme_spinner to general)
        click(home.findViewById(R.id.submit_button))
        until("offline list") { home.list()?.adapter != null }
        assertEquals(11, home.list().adapter!!.itemCount)
        assertEquals(app.getString(R.string.beneficiary_record_count, "11"), home.findViewById<TextView>(R.id.cardCountText).text.toString())
        // An offline list hides the save button.
        assertEquals(View.GONE, home.findViewById<View>(R.id.saveButton).visibility)
    }

    @Test
    fun photoUploadChangesTheRecord() {
        val screen = uploadScreen(general, 0)
        screen.photographed("Plinth")
        click(screen.findViewById(R.id.submitButton))
        dialogButton(DialogR.id.button_positive)
        until("uploaded") { ShadowToast.showedToast("Successfully Submitted!") }
        assertEquals(IncompleteHomeActivity::class.java.name, started(screen)!!.component!!.className)
        val saved = record("ODIC2001")
        assertEquals("Plinth", saved.getString("houseStatus"))
        assertEquals("TO101", saved.getString("capturedBy"))
        // The upload stores the fix's longitude and capturedBy TO101 along with the chosen level.
        assertEquals("85.8245", saved.getString("longitude"))
    }

    @Test
    fun photoDraftIsStored() {
        val screen = uploadScreen(general, 0)
        screen.photographed("Plinth")
        click(screen.findViewById(R.id.draftButton))
        until("draft") { ShadowToast.showedToast("Data saved successfully!") }
        assertEquals(IncompleteHomeActivity::class.java.name, started(screen)!!.component!!.className)
        // single() fails unless exactly one draft row exists. length(image) is used to check that
        // a real image was stored.
        val draft = query(database, "SELECT registrationNo, constructionLevel, latitude, longitude, capturedBy, schemeName, length(image) FROM draft_table_incomplete").single()
        // take(6) compares every column except the image length.
        assertEquals(listOf("ODIC2001", "Plinth", "20.2961", "85.8245", "TO101", general), draft.take(6))
        assertTrue(draft[6]!!.toInt() > 100)
        // A draft does not touch the server record.
        assertFalse(record("ODIC2001").has("houseStatus"))
    }

    @Test
    fun draftsViewDeleteAndUpload() {
        // runBlocking finishes the three inserts before the home is built. They are inserted as
        // ODIC2001, ORT2015, ODIC2005, so a newest-first list shows them in reverse order.
        runBlocking {
            val dao = database.incompleteDao()
            dao.insertDraft(draft("BASANTI SETHI", "ODIC2001", "2001", general))
            dao.insertDraft(draft("GITANJALI NAYAK", "ORT2015", "2015", "BPGY-Titli"))
            dao.insertDraft(draft("PRAMILA SWAIN", "ODIC2005", "2005", general))
        }
        val home = home()
        click(home.findViewById(R.id.viewDrafts))
        until("drafts") { home.list()?.adapter?.itemCount == 3 }
        // newest first
        assertEquals(listOf("ODIC2005", "ORT2015", "ODIC2001"), (0..2).map { home.list().row<TextView>(it, R.id.regdno).text.toString() })

        // Row 0's thumbnail opens a dialog that must show a drawable.
        click(home.list().row(0, R.id.imageView))
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ImageView>(R.id.img).drawable != null)
        ShadowDialog.getLatestDialog().dismiss()

        // Row 2 is ODIC2001, the oldest draft. After deleting it, both the adapter and the table
        // hold 2 rows.
        click(home.list().row(2, R.id.deleteRecord))
        dialogButton(DialogR.id.button_positive)
        until("deleted") { home.list().adapter!!.itemCount == 2 && query(database, "SELECT COUNT(*) FROM draft_table_incomplete")[0][0] == "2" }

        // Row 1 is now ORT2015, a BPGY-Titli draft. Uploading it removes it and leaves ODIC2005 at
        // row 0.
        click(home.list().row(1, R.id.uploadToWeb))
        dialogButton(DialogR.id.button_positive)
        until("Titli draft uploaded") { record("ORT2015").has("photo") && home.list().adapter!!.itemCount == 1 }
        click(home.list().row(0, R.id.uploadToWeb))
        dialogButton(DialogR.id.button_positive)
        until("draft uploaded") { record("ODIC2005").has("photo") }
        // Uploaded drafts are also removed from the table, not just from the list.
        until("drafts gone") { query(database, "SELECT COUNT(*) FROM draft_table_incomplete")[0][0] == "0" }
        assertEquals("Plinth", record("ODIC2005").getString("houseStatus"))
        // ODIC2001 was deleted, not uploaded, so its record never gains a houseStatus.
        assertFalse(record("ODIC2001").has("houseStatus"))
    }

    @Test
    fun mobileNumberChange() {
        val home = onlineList(general)
        // Row 0 of the general list is ODIC2001.
        click(home.list().row(0, R.id.edit_number))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<TextInputLayout>(R.id.enter_mobile_number).editText!!.setText("7008123456")
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // This module reports a number update with the generic success toast.
        until("updated") { ShadowToast.showedToast("Successfully Submitted!") }
        assertEquals("7008123456", record("ODIC2001").getString("mobileNo"))
    }

    // ---- rules

    @Test
    fun photoRefusedWithoutAccuracyPhotoLevelOrInsideOdisha() {
        val screen = uploadScreen(general, 0)
        // Without a photo the draft is refused first.
        click(screen.findViewById(R.id.draftButton))
        assertEquals("Please Capture an Image!", ShadowToast.getTextOfLatestToast())

        // A fix of accuracy 25 makes the capture button show accuracy_toast, and no camera opens.
        fix(screen, 20.2961, 85.8245, 25f)
        click(screen.findViewById(R.id.captureImageButton))
        assertEquals(app.getString(R.string.accuracy_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(cameraOpened(screen))

        // Latitude 24.5 with the default longitude lets the photo be taken, but it is refused
        // later as outside Odisha.
        screen.photographed("Plinth", latitude = 24.5)
        // With the level reset to the prompt entry, submit reports the missing level before any
        // location check.
        select(screen.findViewById(R.id.constructionSpinner), "Select Construction Level")
        click(screen.findViewById(R.id.submitButton))
        assertEquals("Please select the Construction Level!", ShadowToast.getTextOfLatestToast())
        select(screen.findViewById(R.id.constructionSpinner), "Plinth")
        for (button in listOf(R.id.draftButton, R.id.submitButton)) {
            // reset clears earlier toasts, so each button's message is checked on its own.
            ShadowToast.reset()
            click(screen.findViewById(button))
            assertEquals("GPS coordinates show location outside of Odisha!", ShadowToast.getTextOfLatestToast())
        }
        // Neither button stored a draft or changed the server record.
        assertEquals("0", query(database, "SELECT COUNT(*) FROM draft_table_incomplete")[0][0])
        assertFalse(record("ODIC2001").has("photo"))
    }

    @Test
    fun constructionLevelsFollowSchemeAndFirstInstalment() {
        // Each call opens a new list and photo screen for the given row and returns every entry of
        // the construction spinner.
        fun levels(scheme: String, position: Int): List<String> {
            val spinner = uploadScreen(scheme, position).findViewById<Spinner>(R.id.constructionSpinner)
            return (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        }
        val all = listOf("Select Construction Level", "Not Started", "Proposed Site", "Existing House", "Foundation Laying",
            "Plinth", "Lintel", "Roof Level", "Roof Cast", "Completed")
        assertEquals(all, levels(general, 0)) // first instalment paid
        assertEquals(all.dropLast(1), levels(general, 2)) // ODIC2003: no first instalment yet
        val titli = listOf("Select Construction Level", "Proposed Site", "Below Plinth", "Plinth", "Lintel", "Roof Level", "Roof Casted", "Completed")
        assertEquals(titli, levels("BPGY-Titli", 0))
        assertEquals(titli.dropLast(1), levels("BPGY-Titli", 1)) // ORT2016
    }

    @Test
    fun invalidMobileNumbersAreRefused() {
        val home = onlineList(general)
        // A five-digit number and a ten-digit number starting with 5 are both refused.
        for (number in listOf("98765", "5876543210")) {
            click(home.list().row(0, R.id.edit_number))
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<TextInputLayout>(R.id.enter_mobile_number).editText!!.setText(number)
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        }
        // After both refusals the record still holds its original number.
        assertEquals("9861002001", record("ODIC2001").getString("mobileNo"))
    }
}
