/*
 * Tests the geotag hub screens. Session.signIn sets up a user of a given type and module, and a
 * tap on the online tile must then open that module's next screen. It must also leave house levels
 * in the Room table read through OfflineHouseLevelDao. tapOnline taps and then waits with
 * Session.waitFor for the started intent, because the hub first waits for a server answer. The
 * module string passed to signIn decides both the hub's title and the screen it opens.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.view.panchayatDept.BenIncompleteCaptureImageActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineIncentiveLocFilterActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineOldRecapLocFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The geotag hubs: Online fetches the module's house levels, caches them and opens the module's next screen. */
@RunWith(RobolectricTestRunner::class)
class GeotagHubTest {

    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the intent of the screen the hub started; waitFor polls until nextStartedActivity
     * yields a non-null intent.
     */
    private fun tapOnline(hub: Activity): Intent {
        hub.findViewById<View>(R.id.llOnlineImgCapture)!!.performClick()
        return Session.waitFor("the next screen") { shadowOf(hub).nextStartedActivity }
    }

    @Test
    fun incentiveHubCachesLevelsAndOpensLocationFilter() {
        Session.signIn("9437000001", "TAG", 101, "INCENTIVE")
        val hub = Robolectric.buildActivity(OnlineOfflineGeotagActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.incentive), hub.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        val next = tapOnline(hub)

        assertEquals(OnlineIncentiveLocFilterActivity::class.java.name, next.component!!.className)
        // Read from the same database the app uses, so the test sees exactly what the hub stored.
        val levels = AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels()
        // sorted by name, as the DAO's query declares
        assertEquals(listOf(9L to "Completed", 8L to "Roof Cast"), levels.map { it.house_level_id to it.house_level_name })
    }

    @Test
    fun beneficiaryHubOpensSelfCapture() {
        Session.signIn("ODIC2001", "BEN", 2001, "BEN_IN_COMPLETE")
        val hub = Robolectric.buildActivity(GeotagActivity::class.java).setup().get()

        assertEquals(BenIncompleteCaptureImageActivity::class.java.name, tapOnline(hub).component!!.className)
        // Nine levels here against two for the INCENTIVE sign-in, so what the hub caches depends
        // on who signed in and for which module.
        assertEquals(9, AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels().size)
    }

    @Test
    fun oldModulesOpenTheirFilterAndRefusalIsShown() {
        Session.signIn("9437000001", "TAG", 101, "RE_CAPTURE")
        val hub = Robolectric.buildActivity(OnlineOfflineGeotagActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.re_capture_online_offline_geotag), hub.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(OnlineOldRecapLocFilterActivity::class.java.name, tapOnline(hub).component!!.className)

        // No house levels for the module: the server's message, and the hub stays.
        StandInServerRule.put("houseLevels", "[]")
        // Same tap, now answered with an empty houseLevels list: only the toast must follow, and
        // no intent.
        hub.findViewById<View>(R.id.llOnlineImgCapture)!!.performClick()
        Session.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "No records found" }
        assertNull(shadowOf(hub).nextStartedActivity)
    }
}
