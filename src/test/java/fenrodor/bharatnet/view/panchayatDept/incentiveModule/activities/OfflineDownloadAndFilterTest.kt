/*
 * Covers downloading beneficiaries for offline use from the online filter screens, and choosing
 * among the stored rows on the offline filter screens. Download tests sign in and let the screen
 * fill district and block from the profile. They pick the remaining spinners with select(), press
 * the offline submit, and check the rows saved through OfflineDataDao, the toast and the start of
 * OnlineOfflineGeotagActivity. Offline-filter tests seed rows with stored() and check which names
 * each spinner offers and the JSON filter sent to the offline list. The local waitFor idles the
 * main looper and polls every 20 ms for up to 20 seconds.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.view.appCommon.activities.OnlineOfflineGeotagActivity
import fenrodor.bharatnet.view.panchayatDept.OfflineIncentiveBeneficiaryListActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Download for offline work from the online filter screens, and the offline filter screens that pick from what was
 * downloaded.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadAndFilterTest {

    /**
     * As a JUnit rule it is set up before and torn down after every test.
     */
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks the current database for the DAO.
     */
    private val dao get() = AppAamagharaAplication.database!!.OfflineDataDao()

    /**
     * Idles the main looper before each check so posted callbacks run, then sleeps so work on
     * other threads can progress. It returns as soon as done() is true and fails with the awaited
     * item's name once 20 seconds have passed.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Picks the entry named [name] once the spinner offers it. */
    private fun Activity.select(spinnerId: Int, name: String) {
        val spinner = findViewById<Spinner>(spinnerId)!!
        // A lambda, so the index is searched again on every call as the spinner's entries arrive;
        // a null adapter counts as zero entries.
        val index = { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it).toString() == name } }
        waitFor("$name in the spinner") { index() != null }
        // Idling after the selection lets the selection listener run and start loading the next
        // level.
        spinner.setSelection(index()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun names(activity: Activity, spinnerId: Int): List<String> {
        val adapter = activity.findViewById<Spinner>(spinnerId)!!.adapter
        // Starts at position 1, so the returned names leave out the spinner's first entry.
        return (1 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun downloadStoresTheTypesListAndReturnsToTheHub() {
        Session.signIn("9437000001", "TAG", 101, "INCENTIVE")
        // Built with no intent; the screen works from the session set just above.
        val filter = Robolectric.buildActivity(OnlineIncentiveLocFilterActivity::class.java).setup().get()
        // District and block come from the officer's profile.
        waitFor("the officer's block") { filter.findViewById<Spinner>(R.id.spnBlockList)!!.selectedItem?.toString() == "Balianta" }
        filter.select(R.id.spnGPList, "Bainchua")
        filter.select(R.id.spnVillageList, "Bainchua")
        filter.select(R.id.spnFinYearOnline, "2023-2024")
        filter.select(R.id.spnScheme, "Biju Pucca Ghar Yojana")
        filter.findViewById<View>(R.id.tvSubmitForOffline)!!.performClick()

        // peek leaves the intent in the queue, so the next assertion can still take it.
        waitFor("the hub") { shadowOf(filter).peekNextStartedActivity() != null }
        assertEquals(OnlineOfflineGeotagActivity::class.java.name, shadowOf(filter).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.data_saved_successfully), ShadowToast.getTextOfLatestToast())
        // Ten rows, 1001 to 1010, were stored: as many as one page of the online list.
        val rows = dao.getAllBeneficiariesFromLocalDB(1, 1, 1, 1, 1, 2, "INCENTIVE")
        // The first page of the village's incentive list, one row per beneficiary.
        assertEquals((1001L..1010L).toList(), rows.map { it.benfId }.sorted())
        assertEquals("SUKANTI BEHERA", rows.first { it.benfId == 1001L }.benfName)
    }

    @Test
    fun oldHouseAndRecaptureDownloadKeepsTheRecordsIdAndStatus() {
        Session.signIn("9437000001", "TAG", 101, "RE_CAPTURE")
        // The re-capture filter has no year or scheme spinners to fill.
        val filter = Robolectric.buildActivity(OnlineOldRecapLocFilterActivity::class.java).setup().get()
        waitFor("the officer's block") { filter.findViewById<Spinner>(R.id.spnBlockList)!!.selectedItem?.toString() == "Balianta" }
        filter.select(R.id.spnGPList, "Bainchua")
        filter.select(R.id.spnVillageList, "Bainchua")
        filter.findViewById<View>(R.id.tvSubmitForOffline)!!.performClick()

        waitFor("the hub") { shadowOf(filter).peekNextStartedActivity() != null }
        assertEquals(OnlineOfflineGeotagActivity::class.java.name, shadowOf(filter).nextStartedActivity.component!!.className)
        // The toast gives the number of rows saved, here 10.
        assertEquals("10 Data Saved!", ShadowToast.getTextOfLatestToast())
        // The stored row keeps the record's id, status and house status.
        val row = dao.getBenefOfflineDataByBenefId(5001)!!
        // A re-capture upload sends the record's id and status back to the server.
        assertEquals(listOf("RE_CAPTURE", "5001", "RECAPTURE_REQUIRED", "Completed"),
            listOf(row.offlineDatatype, row.id.toString(), row.status, row.houseStatus))
        // The re-capture query takes only the place ids and the type.
        assertEquals(10, dao.getAllBeneficiariesFromLocalDB(1, 1, 1, 1, "RE_CAPTURE").size)
    }

    /** A downloaded row of [type] as the online filter screens store it. */
    private fun stored(benfId: Long, type: String, villageId: Long, villageName: String, fyId: Long = 2, fyName: String = "2023-2024") =
        OfflineData(
            districtId = 1, districtName = "Khordha", blockId = 1, blockName = "Balianta", gpId = 1, gpName = "Bainchua",
            villageId = villageId, villageName = villageName, fyYearId = fyId, fyYearName = fyName, schemeId = 1,
            schemeName = "BPGY", benfId = benfId, benfName = "BENEFICIARY $benfId", fatherHusbandName = "FATHER $benfId",
            benfRegdNo = "OD$benfId", benfMobiledNo = "9861000000", offlineDatatype = type
        )

    @Test
    fun offlineFilterOffersOnlyTheStoredPlacesOfTheTypeAndOpensTheList() {
        Session.signIn("9437000001", "TAG", 101, "INCENTIVE")
        // Two incentive villages, one of them with a second year, plus an incomplete-house row in
        // a third village.
        dao.insertAll(listOf(
            stored(1001, "INCENTIVE", 1, "Bainchua"), stored(1002, "INCENTIVE", 2, "Kantia"),
            stored(1013, "INCENTIVE", 1, "Bainchua", 3, "2024-2025"), stored(2001, "IN_COMPLETE", 3, "Benupur")
        ))
        val filter = Robolectric.buildActivity(OfflineIncentiveLocFilterActivity::class.java).setup().get()
        // Only the district of the stored rows is offered.
        assertEquals(listOf("Khordha"), names(filter, R.id.spnDistrictList))
        filter.select(R.id.spnDistrictList, "Khordha")
        filter.select(R.id.spnBlockList, "Balianta")
        filter.select(R.id.spnGPList, "Bainchua")
        // Kantia and Bainchua are stored for incentives; Benupur only for incomplete houses.
        assertEquals(listOf("Bainchua", "Kantia"), names(filter, R.id.spnVillage))
        filter.select(R.id.spnVillage, "Kantia")
        // Both years are offered after Kantia is chosen, though only 1002 is stored there, so the
        // year list is not narrowed to the chosen village.
        assertEquals(listOf("2023-2024", "2024-2025"), names(filter, R.id.spnFinYearOffline))
        filter.select(R.id.spnFinYearOffline, "2023-2024")
        // The scheme is offered under the name stored in the rows.
        filter.select(R.id.spnScheme, "BPGY")
        filter.findViewById<View>(R.id.rlSubmitForOffline)!!.performClick()

        val next = shadowOf(filter).nextStartedActivity
        assertEquals(OfflineIncentiveBeneficiaryListActivity::class.java.name, next.component!!.className)
        val sent = JSONObject(next.getStringExtra("filter")!!)
        // Kantia gives village id 2; the year chosen is 2 and the scheme 1.
        assertEquals(listOf(1L, 1L, 1L, 2L, 1L, 2L), listOf("selectedDistrictId", "selectedBlockId", "selectedGPId",
            "selectedVillageId", "selectedSchemeId", "selectedFinYrId").map { sent.getLong(it) })
    }

    @Test
    fun oldHouseAndRecaptureOfflineFilterGoesByPlaceOnly() {
        Session.signIn("9437000001", "TAG", 101, "OLD_HOUSE")
        // Two old-house rows in one village but in different years.
        dao.insertAll(listOf(stored(4001, "OLD_HOUSE", 1, "Bainchua"), stored(4002, "OLD_HOUSE", 1, "Bainchua", 3, "2024-2025")))
        val filter = Robolectric.buildActivity(OfflineOldRecapLocFilterActivity::class.java).setup().get()
        filter.select(R.id.spnDistrictList, "Khordha")
        filter.select(R.id.spnBlockList, "Balianta")
        filter.select(R.id.spnGPList, "Bainchua")
        filter.select(R.id.spnVillage, "Bainchua")
        filter.findViewById<View>(R.id.rlSubmitForOffline)!!.performClick()

        // No year or scheme: the list shows the village's old houses of every year.
        val list = Robolectric.buildActivity(OfflineIncentiveBeneficiaryListActivity::class.java, shadowOf(filter).nextStartedActivity).setup().get()
        // Both rows appear, so no year narrows this list.
        waitFor("the list") { list.binding.rvCommonList.adapter?.itemCount == 2 }
    }
}
