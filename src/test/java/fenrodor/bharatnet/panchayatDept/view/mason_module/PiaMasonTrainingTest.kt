/*
 * Drives the PIA screens under Robolectric against StandInServerRule. A PIA id saved in
 * SharedPreferences lets the home page open, and the helpers chain home, progress (district and
 * block), batch, beneficiary, date and the mason list. Each hop checks the class the intent
 * targets before building that activity from the same intent, so a wrong navigation fails at that
 * hop. A submission is judged by the intent extras, the success text and the "masonProgress" rows
 * held by the server rule. The last test seeds those rows first so that one submitted row is
 * refused.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.LoginSelectionActivity
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaBeneficiaryActivity
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaHomePageActivity
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaMasonActivity
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaProgressActivity
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaSuccessActivity
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The PIA's home and the mason-training progress: district, block, batch, beneficiary, date, masons, submit. */
@RunWith(RobolectricTestRunner::class)
class PiaMasonTrainingTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file the screens read. pia() writes the PIA identity into it before
     * each test, and the logout test reads it back to check that it was cleared.
     */
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Calendar.MONTH is zero-based, hence the +1. No field is zero-padded, so 5 March 2024 gives
     * "2024-3-5". The expected trainingDate strings use this same form.
     */
    private val today = Calendar.getInstance().let { "${it.get(Calendar.YEAR)}-${it.get(Calendar.MONTH) + 1}-${it.get(Calendar.DAY_OF_MONTH)}" }

    @Before
    fun pia() {
        Device.ready()
        // commit() writes synchronously, so the PIA id and name are stored before any activity is
        // built.
        prefs.edit().putString("piaId", "301").putString("piaName", "Odisha Skill Trust").commit()
    }

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // The target class is checked before anything is built, so navigating to the wrong screen
        // fails with a class mismatch instead of an error further on.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Picks [name] from an exposed dropdown once its list holds it. */
    private fun pick(dropDown: AutoCompleteTextView, name: String) {
        // The dropdown's adapter can be missing or still filling. The lambda yields null until an
        // item equals name, and the index it finally finds becomes the selection.
        val position = Device.await("$name in the list") {
            dropDown.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it) == name } }
        }
        dropDown.showDropDown()
        // Idling the main looper lets the popup list be laid out before listSelection is set.
        // performCompletion then commits the entry as if it had been tapped.
        shadowOf(Looper.getMainLooper()).idle()
        dropDown.listSelection = position
        dropDown.performCompletion()
    }

    /** From the PIA home to the batches of [district] / [block]: the batch list. */
    private fun batches(district: String, block: String): Pair<PiaProgressActivity, RecyclerView> {
        val home = Robolectric.buildActivity(PiaHomePageActivity::class.java).setup().get()
        // The card id comes from the bn2o R class rather than this module's R, like the other bn2o
        // ids below.
        home.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.todayProgressCard).performClick()
        val progress = open(Device.next(home), PiaProgressActivity::class.java)
        // District is picked first, then block. pick waits for each list to contain its name, so a
        // block list that fills only after the district choice is still awaited.
        pick(progress.findViewById(R.id.districtDropDown), district)
        pick(progress.findViewById(R.id.blockDropDown), block)
        return progress to progress.findViewById(R.id.progressRecyclerView)
    }

    /** Batch 401 → its first beneficiary (ODIC2001) → today's date: the mason screen with its list. */
    private fun masons(): Pair<PiaMasonActivity, RecyclerView> {
        val (progress, list) = batches("Khordha", "Balianta")
        // The first batch row for Khordha / Balianta is batch 401, the batchId the submitted rows
        // are expected to carry.
        Device.row(list, 0).performClick()
        val beneficiaries = open(Device.next(progress), PiaBeneficiaryActivity::class.java)
        Device.row(beneficiaries.findViewById(fenrodor.bharatnet.bn2o.R.id.beneficiaryRecyclerView), 0, count = 3).performClick()
        val screen = open(Device.next(beneficiaries), PiaMasonActivity::class.java)
        // Tapping the date field opens a picker. Device.confirm() accepts its preset value, which
        // the expected rows show to be today.
        screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.dateTextValue).performClick()
        Device.confirm()
        return screen to screen.findViewById(fenrodor.bharatnet.bn2o.R.id.masonRecyclerView)
    }

    /**
     * This reads back every row the server rule holds under "masonProgress", in stored order, so a
     * test can see exactly what was written.
     */
    private fun progressRows() = JSONArray(StandInServerRule.data("masonProgress")).let { all -> (0 until all.length()).map { all.getJSONObject(it) } }

    @Test
    fun progressOfTheChosenMasonsIsRecorded() {
        val (screen, list) = masons()
        // Rows 0 and 2 are selected and row 1 is left out. The expected rows below show these to
        // be masons 501 and 503.
        Device.row(list, 0, count = 3).performClick()
        Device.row(list, 2).performClick()
        screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).performClick()

        val done = Device.next(screen)
        // record_count "2" matches the two selected rows. ben_name and ben_reg are the beneficiary
        // chosen in masons().
        assertEquals(listOf("2", "BASANTI SETHI", "ODIC2001"), listOf("record_count", "ben_name", "ben_reg").map { done.getStringExtra(it) })
        val success = open(done, PiaSuccessActivity::class.java)
        assertEquals("2 mason record(s) saved for BASANTI SETHI (ODIC2001)", success.findViewById<TextView>(R.id.successText).text.toString())
        // Each stored row is flattened to "batch mason house houseNo stage date", e.g. "401 501
        // 2001 ODIC2001 Proposed Site 2024-3-5". Mason 502 must be absent.
        assertEquals(
            listOf("401 501 2001 ODIC2001 Proposed Site $today", "401 503 2001 ODIC2001 Proposed Site $today"),
            progressRows().map { r -> listOf("batchId", "masonId", "houseId", "houseNo", "houseStage", "trainingDate").joinToString(" ") { r.getString(it) } }
        )
        success.findViewById<View>(R.id.doneButton).performClick()
        // Done leads back to the progress screen, where another batch can be chosen.
        assertEquals(PiaProgressActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutClearsTheSavedPiaAndOpensTheLoginChoice() {
        val home = Robolectric.buildActivity(PiaHomePageActivity::class.java).setup().get()
        // clickMenuItem returns true only if the menu item exists and was handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.logout))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(LoginSelectionActivity::class.java.name, next.component!!.className)
        // Only the CLEAR_TOP bit is masked and compared, so other flags may also be set on the
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A null piaId shows the saved PIA was removed, not merely hidden.
        assertNull(prefs.getString("piaId", null))
    }

    // ---- rules

    @Test
    fun completedBatchesAreGreyedAndClosed() {
        // The first batch of Puri / Pipili is a completed one.
        val (progress, list) = batches("Puri", "Pipili")
        val card = Device.row(list, 0) as MaterialCardView
        assertEquals("Completed", card.findViewById<TextView>(fenrodor.bharatnet.bn2o.R.id.batchStatusText).text.toString())
        // cardBackgroundColor is a ColorStateList; its default colour must equal light_green.
        assertEquals(ContextCompat.getColor(app, R.color.light_green), card.cardBackgroundColor.defaultColor)
        card.performClick()
        assertEquals("This batch has been completed!", ShadowToast.getTextOfLatestToast())
        // A completed batch only shows the toast; no screen is started.
        assertNull(shadowOf(progress).nextStartedActivity)
    }

    @Test
    fun choosingTheDateAgainStartsANewSelection() {
        val (screen, list) = masons()
        Device.row(list, 0, count = 3).performClick()
        // The current adapter is kept so that its replacement can be told apart by identity.
        val shown = list.adapter
        screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.dateTextValue).performClick()
        Device.confirm()
        // The wait uses !==, so it ends only when a new adapter object is set, not when the old
        // one changes.
        Device.until("the list again") { list.adapter !== shown }
        Device.row(list, 2, count = 3).performClick()
        // Row 0 was tapped before the date was chosen again, so only row 2 (mason 503) should be
        // submitted.
        screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).performClick()

        assertEquals("1", Device.next(screen).getStringExtra("record_count"))
        // A single row for 503 proves the selection made before the date change did not carry
        // over.
        assertEquals(listOf("503"), progressRows().map { it.getString("masonId") })
    }

    @Test
    fun successOnlyWhenEveryMasonRowIsAccepted() {
        val (screen, list) = masons()
        Device.row(list, 0, count = 3).performClick()
        // Masons 501 and 502 are selected here.
        Device.row(list, 1).performClick()
        // Meanwhile another phone records the second mason for today: the server refuses that row.
        StandInServerRule.put("masonProgress", """[{"batchId": "401", "masonId": "502", "houseId": "2004", "houseNo": "ODIC2004",
            "houseStage": "Plinth", "trainingDate": "$today"}]""")
        // The seeded row for 502 with today's date is in place before the submit, so the server
        // meets it while storing the new rows.
        screen.findViewById<View>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).performClick()

        // The wait is for the exact text "Upload error: 1"; any other toast keeps it waiting.
        Device.await("the upload error") { ShadowToast.getTextOfLatestToast().takeIf { it == "Upload error: 1" } }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        // The seeded 502 comes first and the accepted 501 after it. The accepted row is stored,
        // yet the screen stays open because one row failed.
        assertEquals(listOf("502", "501"), progressRows().map { it.getString("masonId") })
    }
}
