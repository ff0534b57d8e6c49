package fenrodor.bharatnet.panchayatDept.view

import android.app.AlertDialog
import android.content.Intent
import android.util.Base64
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import com.google.android.material.textfield.TextInputLayout
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.app
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.cameraOpened
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.click
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.dialogButton
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.emptyDatabases
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.fix
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.jpeg
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.DeviceMediaStore
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.pick
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.query
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.record
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.row
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.search
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.started
import fenrodor.bharatnet.panchayatDept.view.ModuleScreens.takePhoto
import fenrodor.bharatnet.panchayatDept.view.application_module.Officer
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.Device.until
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import dev.shreyaspatil.MaterialDialog.R as DialogR

/**
 * The jobs of the older version's completed-house and recapture modules, which offer the same screens (home → online /
 * offline / drafts → beneficiary list, photo screen) through their own classes, tables and endpoints.
 */
abstract class InstallmentHouseTest(
    private val home: Class<out AppCompatActivity>,
    private val upload: Class<out AppCompatActivity>,
    private val beneficiaryTable: String,
    private val draftTable: String,
    /** Registration numbers of the module's beneficiaries in the officer's GP, in the stand-in's order. */
    private val regdNos: List<String>
) {
    @get:Rule
    val server = StandInServerRule()

    /**
     * The module's Room database, read by count and by the draft query.
     */
    abstract fun database(): RoomDatabase

    /**
     * Reads the beneficiary name from the intent that starts the photo screen, using that module's
     * own extra.
     */
    abstract fun beneficiaryName(intent: Intent): String

    /** Stores a draft as the module's photo screen does. */
    abstract fun storeDraft(name: String, regdNo: String, serialNo: String, image: String)

    @Before
    fun setUp() {
        // Registered before any screen opens, so the camera intent's output URI can be written to
        // and read back.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        Officer.loggedIn()
        Device.online(true)
        // Each test starts with empty tables, so the counts below begin at zero.
        emptyDatabases()
    }

    private fun openHome() = Robolectric.buildActivity(home).setup().get()

    private fun AppCompatActivity.list() = findViewById<RecyclerView>(R.id.recyclerViewList)

    /**
     * Reads the first cell of the first result row. The table name comes from the constructor.
     */
    private fun count(table: String) = query(database(), "SELECT COUNT(*) FROM $table")[0][0]!!.toInt()

    /** Home → online: district, block and GP fixed by the login, Submit → the list from the stand-in. */
    private fun onlineList(): AppCompatActivity {
        val home = openHome()
        click(home.findViewById(R.id.onlineImageCapture))
        // On the online path the login fixes the place. Each of the three spinners must hold
        // exactly one entry, and its text must match.
        assertEquals(listOf("Khordha", "Balianta", "Bainchua"), listOf(R.id.district_spinner, R.id.block_spinner, R.id.panchayat_spinner)
            .map { home.findViewById<Spinner>(it).run { assertEquals(1, adapter.count); selectedItem.toString() } })
        click(home.findViewById(R.id.submit_button))
        until("list") { home.list()?.adapter != null }
        return home
    }

    private fun photoScreen(): AppCompatActivity {
        val home = onlineList()
        click(home.list().row(0, R.id.take_picture))
        // Robolectric only records the started intent, so the test builds the photo activity from
        // that intent itself.
        return Robolectric.buildActivity(upload, started(home)!!).setup().get()
    }

    private fun AppCompatActivity.photographed(latitude: Double = 20.2961) {
        // An accuracy of 6 m is accepted, whereas 40 m is refused in the last test.
        fix(this, latitude, 85.8245, 6f)
        click(findViewById(R.id.captureImageButton))
        takePhoto(this)
        val placeholder = ContextCompat.getDrawable(this, R.drawable.cameratake)!!.constantState
        // The photo counts as shown once the image view's drawable no longer shares the camera
        // placeholder's constant state.
        until("photo shown") { findViewById<ImageView>(R.id.imageView).drawable.let { it != null && it.constantState != placeholder } }
    }

    @Test
    fun onlineListSearchAndRowOpensPhotoScreen() {
        val home = onlineList()
        assertEquals(app.getString(R.string.beneficiary_record_count, "11"), home.findViewById<TextView>(R.id.cardCountText).text.toString())
        assertEquals(regdNos, (0 until 11).map { home.list().row<TextView>(it, R.id.regd_number).text.toString() })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.saveButton).visibility)

        // The last four digits of the third number must match exactly one of the 11 rows.
        search(home, regdNos[2].takeLast(4))
        until("filtered") { home.list().adapter!!.itemCount == 1 }
        assertEquals(regdNos[2], home.list().row<TextView>(0, R.id.regd_number).text.toString())

        click(home.list().row(0, R.id.take_picture))
        val next = started(home)!!
        assertEquals(upload.name, next.component!!.className)
        assertEquals(home.list().row<TextView>(0, R.id.ben_name).text.toString(), beneficiaryName(next))
        // Opening the photo screen finishes the list screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun saveListForOffline() {
        val home = onlineList()
        click(home.findViewById(R.id.saveButton))
        until("saved") { ShadowToast.showedToast("Data saved successfully!") }
        assertTrue(home.findViewById<View>(R.id.onlineImageCapture).isShown)
        // Save stores all 11 listed rows in the module's beneficiary table.
        assertEquals(11, count(beneficiaryTable))
    }

    @Test
    fun offlineListFromSavedRows() {
        // setUp empties the tables, so rows for the offline list are first saved here through the
        // online list.
        val saved = onlineList()
        click(saved.findViewById(R.id.saveButton))
        until("saved") { ShadowToast.showedToast("Data saved successfully!") }

        val home = openHome()
        click(home.findViewById(R.id.offlineImageCapture))
        // Offline, all four levels are picked by hand, including the village.
        pick(home, R.id.district_spinner to "Khordha", R.id.block_spinner to "Balianta", R.id.panchayat_spinner to "Bainchua",
            R.id.village_spinner to "Bainchua")
        click(home.findViewById(R.id.submit_button))
        until("offline list") { home.list()?.adapter != null }
        assertEquals(app.getString(R.string.beneficiary_record_count, "11"), home.findViewById<TextView>(R.id.cardCountText).text.toString())
        assertEquals(regdNos.toSet(), (0 until 11).map { home.list().row<TextView>(it, R.id.regd_number).text.toString() }.toSet())
        // The save button is offered only on the online list.
        assertEquals(View.GONE, home.findViewById<View>(R.id.saveButton).visibility)
    }

    @Test
    fun photoUploadChangesTheRecord() {
        val screen = photoScreen()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.constructionCard).visibility)
        screen.photographed()
        click(screen.findViewById(R.id.submitButton))
        // Confirms the upload in the material dialog.
        dialogButton(DialogR.id.button_positive)
        until("uploaded") { ShadowToast.showedToast("Successfully Submitted!") }
        // After an upload, the photo screen goes back to the module's home.
        assertEquals(home.name, started(screen)!!.component!!.className)
        val saved = record(regdNos[0])
        assertEquals("TO101", saved.getString("capturedBy"))
        assertEquals("20.2961", saved.getString("latitude"))
        assertTrue(saved.getString("photo").isNotEmpty())
        // photographed houses leave the module's list
        assertEquals(regdNos.drop(1), (0 until 10).map { onlineList().list().row<TextView>(it, R.id.regd_number).text.toString() })
    }

    @Test
    fun photoDraftIsStored() {
        val screen = photoScreen()
        screen.photographed()
        click(screen.findViewById(R.id.draftButton))
        until("draft") { ShadowToast.showedToast("Data saved successfully!") }
        assertEquals(home.name, started(screen)!!.component!!.className)
        // slNo is stored as the last four characters of regdNo, and the image length only shows
        // that an encoded photo was kept.
        val draft = query(database(), "SELECT regdNo, slNo, districtName, blockName, lat, lng, length(image) FROM $draftTable").single()
        assertEquals(listOf(regdNos[0], regdNos[0].takeLast(4), "Khordha", "Balianta", "20.2961", "85.8245"), draft.take(6))
        assertTrue(draft[6]!!.toInt() > 100)
        // A draft stays on the phone, so the server record still has no photo.
        assertFalse(record(regdNos[0]).has("photo"))
    }

    @Test
    fun draftsViewDeleteAndUpload() {
        // One JPEG, Base64-encoded, serves as the image for both drafts.
        val image = Base64.encodeToString(jpeg(), Base64.DEFAULT)
        storeDraft("FIRST", regdNos[0], regdNos[0].takeLast(4), image)
        storeDraft("SECOND", regdNos[1], regdNos[1].takeLast(4), image)
        val home = openHome()
        click(home.findViewById(R.id.viewDrafts))
        until("drafts") { home.list()?.adapter?.itemCount == 2 }
        // newest first
        assertEquals(listOf(regdNos[1], regdNos[0]), (0..1).map { home.list().row<TextView>(it, R.id.regdNo).text.toString() })

        click(home.list().row(0, R.id.imageView))
        // Tapping the thumbnail opens a dialog that must show the image.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ImageView>(R.id.img).drawable != null)
        ShadowDialog.getLatestDialog().dismiss()

        // With newest first, row 1 is the older draft, so deleting it leaves only regdNos[1].
        click(home.list().row(1, R.id.deleteRecord))
        dialogButton(DialogR.id.button_positive)
        until("deleted") { count(draftTable) == 1 && home.list().adapter!!.itemCount == 1 }
        assertEquals(regdNos[1], home.list().row<TextView>(0, R.id.regdNo).text.toString())

        click(home.list().row(0, R.id.uploadToWeb))
        dialogButton(DialogR.id.button_positive)
        // Uploading the remaining draft must both reach the server and remove the local row.
        until("uploaded") { record(regdNos[1]).has("photo") && count(draftTable) == 0 }
        until("list emptied") { home.list().adapter!!.itemCount == 0 }
        assertEquals("TO101", record(regdNos[1]).getString("capturedBy"))
        // The deleted draft never reached the server.
        assertFalse(record(regdNos[0]).has("photo"))
    }

    @Test
    fun mobileNumberChange() {
        val home = onlineList()
        click(home.list().row(0, R.id.edit_number))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<TextInputLayout>(R.id.enter_mobile_number).editText!!.setText("6370123456")
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        until("updated") { ShadowToast.showedToast("Mobile Number Successfully Updated!") }
        assertEquals("6370123456", record(regdNos[0]).getString("mobileNo"))
    }

    // ---- rules

    @Test
    fun photoRefusedWithoutAccuracyPhotoOrInsideOdisha() {
        val screen = photoScreen()
        click(screen.findViewById(R.id.draftButton))
        // Both Draft and Submit are refused until a photo exists.
        assertEquals("Please Capture an Image!", ShadowToast.getTextOfLatestToast())

        fix(screen, 20.2961, 85.8245, 40f)
        click(screen.findViewById(R.id.captureImageButton))
        // A fix with 40 m accuracy is refused before the camera is opened.
        assertEquals(app.getString(R.string.accuracy_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(cameraOpened(screen))

        // A photo taken at latitude 16.5 must be refused by both buttons. The toasts are reset so
        // that each button's own message is checked.
        screen.photographed(latitude = 16.5)
        for (button in listOf(R.id.draftButton, R.id.submitButton)) {
            ShadowToast.reset()
            click(screen.findViewById(button))
            assertEquals("GPS coordinates show location outside of Odisha!", ShadowToast.getTextOfLatestToast())
        }
        // Neither refusal stored a draft or sent a photo.
        assertEquals(0, count(draftTable))
        assertFalse(record(regdNos[0]).has("photo"))
    }
}
