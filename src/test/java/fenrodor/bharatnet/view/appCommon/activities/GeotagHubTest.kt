package fenrodor.bharatnet.view.appCommon.activities

import android.app.Activity
import android.content.Intent
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.testing.Session
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineIncentiveLocFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The geotag hubs: Online fetches the module's house levels, caches them and opens the module's next screen. */
@RunWith(RobolectricTestRunner::class)
class GeotagHubTest {

    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun tapOnline(hub: Activity): Intent {
        hub.findViewById<android.view.View>(R.id.llOnlineImgCapture)!!.performClick()
        return Session.waitFor("the next screen") { shadowOf(hub).nextStartedActivity }
    }

    @Test
    fun incentiveHubCachesLevelsAndOpensLocationFilter() {
        Session.signIn("9437000001", "TAG", 101, "INCENTIVE")
        val hub = Robolectric.buildActivity(OnlineOfflineGeotagActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.incentive), hub.findViewById<android.widget.TextView>(R.id.tvTitle)!!.text.toString())

        val next = tapOnline(hub)

        assertEquals(OnlineIncentiveLocFilterActivity::class.java.name, next.component!!.className)
        val levels = AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels()
        assertEquals(listOf(8L to "Roof Cast", 9L to "Completed"), levels.map { it.house_level_id to it.house_level_name })
    }
}
