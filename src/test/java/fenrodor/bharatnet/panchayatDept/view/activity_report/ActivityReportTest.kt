/*
 * Drives the activity-report screens in Robolectric from start to finish for a GP-level tagged
 * officer whose login values officer() writes to "MyPrefs" before each test. The location helper
 * walks HomeActivityReport to RecordDataActivityReport to ImageUploadActivityReport. photo feeds
 * that screen a GPS fix and a camera result, and draft chains both to save a report locally. Tests
 * then compare what the screens sent, read back through StandInServerRule.data("activityReports"),
 * with what stays in the AmaGharaDatabase drafts. The screens take district, block and GP names
 * and codes from those preferences, so every expected value traces back to the map in officer().
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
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

/** Activity reports of a tagged officer: location, activity, photo, then upload or draft; the drafts; Hitadhikari. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityReportTest {
    /**
     * JUnit applies this rule around each test. The uploaded reports are read through the static
     * StandInServerRule.data, not through this field.
     */
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The screens read the officer from this private "MyPrefs" file, so officer() must fill it
     * before any activity is built.
     */
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    @Before
    fun officer() {
        // Runs before the preferences are written, so the village and draft tables the screens use
        // start afresh in every test.
        Device.freshDatabases()
        Device.ready()
        // What the official login leaves for a GP-level tagged officer.
        val saved = mapOf(
            "sl_no" to "101", "user_type" to "TO", "name" to "Sanjay Kumar Das", "reg_idt" to "TO101", "phone_no" to "9437000001",
            "district" to "Khordha", "district_code" to "11", "block" to "Balianta", "block_code" to "1101", "gp" to "Bainchua", "gp_code" to "110101"
        )
        // commit() writes synchronously, unlike apply(), so the values are on disk before the
        // first activity reads them.
        prefs.edit().apply { saved.forEach { (k, v) -> putString(k, v) } }.commit()
    }

    /**
     * Checking the intent's target class first makes a wrong navigation fail here with both class
     * names, rather than later as a missing view. setup() then takes the activity through create,
     * start and resume.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Items are compared with == against the String, so only an adapter holding equal strings
     * matches. A missing item throws NoSuchElementException from first. Idling the main looper
     * delivers the selection listener's posted callback before the caller continues.
     */
    private fun select(screen: Activity, spinner: Int, item: String) {
        val view = screen.findViewById<Spinner>(spinner)
        val adapter = view.adapter
        view.setSelection((0 until adapter.count).first { adapter.getItem(it) == item })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** HomeActivityReport → RecordDataActivityReport: the officer's GP, its villages (reloaded when none), [village]; Submit. */
    private fun location(village: String): ImageUploadActivityReport {
        val home = Robolectric.buildActivity(HomeActivityReport::class.java).setup().get()
        home.findViewById<View>(R.id.generateReportCard).performClick()
        val record = open(Device.next(home), RecordDataActivityReport::class.java)
        // When the village spinner has no adapter after setup, clicking clear_spinner makes the
        // screen load the villages again.
        if (record.findViewById<Spinner>(R.id.village).adapter == null) record.findViewById<View>(R.id.clear_spinner).performClick()
        // Three entries are the placeholder and the GP's two villages, as the last test spells
        // out: "Select Village Name", "Bainchua", "Kantia". Waiting for exactly that count keeps a
        // partial list from being picked from.
        Device.await("the villages") { record.findViewById<Spinner>(R.id.village).adapter?.takeIf { it.count == 3 } }
        select(record, R.id.village, village)
        record.findViewById<View>(R.id.activity_submit).performClick()
        // Submit hands the chosen location on as intent extras; reportIsUploaded reads them back
        // from the returned screen.
        return open(Device.next(record), ImageUploadActivityReport::class.java)
    }

    /** On a capture screen: a GPS fix in Bhubaneswar and the camera's photo. */
    private fun photo(screen: Activity) {
        // Reaches the screen's LocationCallback through two reflected fields, fusedLocation and
        // then its locationCallback. The fix it receives is 20.2961, 85.8245 at accuracy 6; the
        // latitude reappears in the upload and in the draft's view dialog.
        Device.fix(Device.field<LocationCallback>(Device.field(screen, "fusedLocation"), "locationCallback"), 20.2961, 85.8245, 6f)
        screen.findViewById<View>(R.id.buttonChoose).performClick()
        // Device.takePhoto answers the capture request that the buttonChoose click started.
        Device.takePhoto(screen)
    }

    /** IEC / Banner with a photo of [village], kept as a draft. */
    private fun draft(village: String) {
        val screen = location(village)
        select(screen, R.id.activity_type, "IEC")
        select(screen, R.id.activity_type_list, "Banner")
        photo(screen)
        screen.findViewById<View>(R.id.draft).performClick()
        // Saving a draft returns to HomeActivityReport, so each call to draft ends with the
        // officer back on the report home.
        assertEquals(HomeActivityReport::class.java.name, Device.next(screen).component!!.className)
    }

    /**
     * Parses the stored "activityReports" array into a list in stored order. Callers use single()
     * to assert that exactly one report arrived.
     */
    private fun reports() = JSONArray(StandInServerRule.data("activityReports")).let { all -> (0 until all.length()).map { all.getJSONObject(it) } }

    /**
     * Joins the named string values with " | ", so village, activity_type and activity_sub_remark
     * give "Kantia | IEC | Banner". getString throws JSONException when a name is absent.
     */
    private fun JSONObject.fields(vararg names: String) = names.joinToString(" | ") { getString(it) }

    /**
     * Room by default refuses queries on the main thread, so the query runs on the io scheduler
     * while blockingGet waits for the list.
     */
    private fun drafts() = AmaGharaDatabase.getInstance(app).amaGharaDao().getActivityReportDrafts().subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun reportIsUploaded() {
        val screen = location("Kantia")
        assertEquals(
            listOf("Khordha", "11", "Balianta", "1101", "Bainchua", "110101", "Kantia", "11010102"),
            listOf("District", "dCode", "Block", "bCode", "Panchayat", "gCode", "Village", "vCode").map { screen.intent.getStringExtra(it) }
        )
        // The activity type must be chosen before its sub-list, since the second spinner's items
        // depend on the first.
        select(screen, R.id.activity_type, "Mason Training")
        select(screen, R.id.activity_type_list, "Practical Classes")
        photo(screen)
        screen.findViewById<View>(R.id.submit).performClick()
        // Submit asks for confirmation first; Device.confirm accepts it, and only then is the
        // report sent.
        Device.confirm()

        assertEquals(HomeActivityReport::class.java.name, Device.next(screen).component!!.className)
        assertEquals("Successfully Submitted!", ShadowToast.getTextOfLatestToast())
        // Latitude and longitude come from photo(). capture_by "TO101" and capture_type "TO" are
        // the saved reg_idt and user_type.
        assertEquals(
            "Mason Training | Practical Classes | Khordha | 11 | Balianta | 1101 | Bainchua | 110101 | Kantia | 11010102 | 20.2961 | 85.8245 | TO101 | TO",
            reports().single().fields("activity_type", "activity_sub_remark", "district", "district_code", "block", "block_code",
                "panchayat", "panchayat_code", "village", "village_code", "latitude", "longitude", "capture_by", "capture_type")
        )
    }

    @Test
    fun draftsAreSearchedViewedUploadedAndDeleted() {
        draft("Kantia")
        draft("Bainchua")
        val home = Robolectric.buildActivity(HomeActivityReport::class.java).setup().get()
        home.findViewById<View>(R.id.viewDraftsCard).performClick()
        val screen = open(Device.next(home), ViewDraftActivityReport::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerviewlist)
        // Both drafts must be listed before the filter is applied, so that the one-row result
        // below comes from the search.
        Device.row(list, 0, count = 2)

        // The lower-case "kant" still matches Kantia, so the filter ignores case, and Bainchua
        // drops out.
        screen.findViewById<SearchView>(R.id.searchView).setQuery("kant", false)
        val kantia = Device.row(list, 0, count = 1)
        assertEquals("Kantia", kantia.findViewById<TextView>(R.id.villname).text.toString())
        kantia.findViewById<View>(R.id.viewww).performClick()
        val view = ShadowDialog.getLatestDialog()
        assertEquals("20.2961", view.findViewById<TextView>(R.id.lattiStr).text.toString())
        view.dismiss()
        // Syncing uploads only this draft. The wait below shows that it also leaves the filtered
        // list.
        kantia.findViewById<View>(R.id.sync).performClick()
        Device.confirm()
        Device.await("the upload") { ShadowToast.getTextOfLatestToast().takeIf { it == "Successfully submitted!" } }
        Device.await("the row to leave") { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals("Kantia | IEC | Banner", reports().single().fields("village", "activity_type", "activity_sub_remark"))

        // With the query cleared, only the Bainchua draft is left, because Kantia was removed on
        // upload.
        screen.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        Device.row(list, 0, count = 1).findViewById<View>(R.id.delete).performClick()
        Device.confirm()
        Device.await("the row to leave") { list.adapter!!.itemCount.takeIf { it == 0 } }
        // Deleting removes the draft locally only: no drafts remain, and the server still holds
        // just the one uploaded report.
        assertTrue(drafts().isEmpty())
        assertEquals(1, reports().size)
    }

    @Test
    fun hitadhikariSammilaniIsUploadedForTheOfficersBlock() {
        val screen = Robolectric.buildActivity(HitadhikariReport::class.java).setup().get()
        // The block spinner starts on the officer's block from the preferences, with nothing
        // picked by the test.
        assertEquals("Balianta", screen.findViewById<Spinner>(R.id.block).selectedItem)
        screen.findViewById<EditText>(R.id.remark).setText("Meeting at the block office")
        photo(screen)
        screen.findViewById<View>(R.id.submit).performClick()
        Device.confirm()

        assertEquals(HomeActivityReport::class.java.name, Device.next(screen).component!!.className)
        // Panchayat and village are sent as "Not Available", because this report carries only
        // district and block.
        assertEquals(
            "Hitadhikari Sammilani | Meeting at the block office | Khordha | 11 | Balianta | 1101 | Not Available | Not Available",
            reports().single().fields("activity_type", "activity_sub_remark", "district", "district_code", "block", "block_code", "panchayat", "village")
        )
    }

    // ---- rules

    @Test
    fun villagesReloadedOnceComeFromTheCacheOnlineAndOffline() {
        // Loads the villages once through the reload path. Each later screen must list them right
        // after setup, without clear_spinner or waiting, online or offline.
        location("Bainchua")
        for (online in listOf(true, false)) {
            Device.online(online)
            val record = Robolectric.buildActivity(RecordDataActivityReport::class.java).setup().get()
            val villages = record.findViewById<Spinner>(R.id.village).adapter
            assertEquals(listOf("Select Village Name", "Bainchua", "Kantia"), (0 until villages.count).map { villages.getItem(it) })
        }
    }
}
