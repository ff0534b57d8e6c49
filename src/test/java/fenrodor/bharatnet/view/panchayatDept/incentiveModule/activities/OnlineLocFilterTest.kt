/*
 * Checks the online location filter screens. For a TAG officer, district and block come from the
 * profile and are locked; an OFF officer picks them. The lower levels load from the server as each
 * one is chosen. pick() waits with Session.waitFor until a spinner lists the entry, then selects
 * it. submit() presses tvSubmit and decodes the Base64 JSON passed as "filterData" to
 * IncentiveBeneficiaryListActivity. Tests compare the whole decoded string, so both key order and
 * values matter.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import android.app.Activity
import android.util.Base64
import android.widget.Spinner
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.view.panchayatDept.IncentiveBeneficiaryListActivity
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast

/** The online location filters: the profile fixes district / block, the rest cascades from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineLocFilterTest {

    /**
     * As a JUnit rule it is set up before and torn down after every test.
     */
    @get:Rule
    val server = StandInServerRule()

    /** Waits until the spinner lists the item, then picks it as the user would. */
    private fun pick(screen: Activity, spinner: Int, item: String) {
        val view = screen.findViewById<Spinner>(spinner)!!
        // Here waitFor returns the lambda's non-null result, which becomes the position to select.
        val position = Session.waitFor("$item in the list") {
            (0 until (view.adapter?.count ?: 0)).firstOrNull { view.adapter.getItem(it).toString() == item }
        }
        view.setSelection(position)
        // Idling runs the selection listener, which loads the next level's list.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Null when the spinner has no selection.
     */
    private fun selected(screen: Activity, spinner: Int) = screen.findViewById<Spinner>(spinner)!!.selectedItem?.toString()

    /** Submits and returns the decoded filter the list screen gets. */
    private fun submit(screen: Activity): JSONObject {
        screen.findViewById<android.view.View>(R.id.tvSubmit)!!.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(IncentiveBeneficiaryListActivity::class.java.name, next.component!!.className)
        // Decoding with DEFAULT also accepts the NO_WRAP form the filter is sent in.
        return JSONObject(String(Base64.decode(next.getStringExtra("filterData"), Base64.DEFAULT)))
    }

    @Test
    fun incentiveFilterFromProfileOpensListWithFilter() {
        Session.signIn("9437000001", "TAG", 101, "INCENTIVE")
        val screen = Robolectric.buildActivity(OnlineIncentiveLocFilterActivity::class.java).setup().get()

        Session.waitFor("the profile's block") { selected(screen, R.id.spnBlockList) == "Balianta" }
        assertEquals("Khordha", selected(screen, R.id.spnDistrictList))
        // For a TAG officer, both profile-filled spinners are disabled.
        assertFalse(screen.findViewById<Spinner>(R.id.spnDistrictList)!!.isEnabled)
        assertFalse(screen.findViewById<Spinner>(R.id.spnBlockList)!!.isEnabled)
        // Nothing is opened while a level is missing.
        screen.findViewById<android.view.View>(R.id.tvSubmit)!!.performClick()
        assertEquals("Please select GP", ShadowToast.getTextOfLatestToast())
        // A null here shows that no screen was started.
        assertNull(shadowOf(screen).nextStartedActivity)
        pick(screen, R.id.spnGPList, "Bainchua")
        // Kantia is village id 2 in the decoded filter.
        pick(screen, R.id.spnVillageList, "Kantia")
        pick(screen, R.id.spnFinYearOnline, "2023-2024")
        pick(screen, R.id.spnScheme, "Biju Pucca Ghar Yojana")

        val filter = submit(screen)
        assertEquals(
            """{"districtId":1,"blockId":1,"gpId":1,"villageId":2,"finName":"2023-2024","fyId":2,"schemeId":1,""" +
                """"schemeCode":"Biju Pucca Ghar Yojana","page":1}""", filter.toString()
        )
    }

    @Test
    fun stateOfficerPicksDistrictAndBlockForOldHouses() {
        // Role OFF with user id 202 gets district and block spinners that it can use.
        Session.signIn("OFF002", "OFF", 202, "OLD_HOUSE")
        val screen = Robolectric.buildActivity(OnlineOldRecapLocFilterActivity::class.java).setup().get()

        pick(screen, R.id.spnDistrictList, "Khordha")
        assertTrue(screen.findViewById<Spinner>(R.id.spnDistrictList)!!.isEnabled)
        pick(screen, R.id.spnBlockList, "Jatni")
        assertTrue(screen.findViewById<Spinner>(R.id.spnBlockList)!!.isEnabled)
        pick(screen, R.id.spnGPList, "Janla")
        pick(screen, R.id.spnVillageList, "Janla")

        // Old-house filters carry only the place ids and the page, with no year or scheme keys.
        assertEquals("""{"districtId":1,"blockId":2,"gpId":3,"villageId":4,"page":1}""", submit(screen).toString())
    }
}
