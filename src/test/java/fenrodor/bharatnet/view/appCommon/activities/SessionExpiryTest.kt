/*
 * One test of how a refused authenticated call ends the session. It saves a token for a seeded
 * officer and the login flag, then empties the server's users so that token is refused. It opens
 * the hub and taps its online capture tile, then polls the main looper until some screen starts.
 * Finally it checks that the screen is LoginActivity, that the hub is finishing, that a toast
 * showed, and that the flag and token are gone.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Session expiry: an authenticated call that the server answers with 403 ends the session. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pref = AmaGharaPreference(app)

    @get:Rule
    val server = StandInServerRule()

    @Test
    fun refusedTokenOnTheHubReturnsToLogin() {
        pref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + StandInServerRule.token("9437000001"))
        pref.setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        pref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, "TAG")
        // The hub reads TYPE when it opens; INCENTIVE is what the officer dashboard's incentive
        // tile saves.
        pref.setPreferenceData("TYPE", "INCENTIVE")
        // The account is gone from the server, so its token is refused.
        StandInServerRule.put("users", "[]")
        val hub = Robolectric.buildActivity(
            OnlineOfflineGeotagActivity::class.java, Intent(app, OnlineOfflineGeotagActivity::class.java)
        ).setup().get()
        // This tap makes the authenticated call the server refuses.
        hub.findViewById<View>(R.id.llOnlineImgCapture)!!.performClick()

        // Idles, sleeps 20 ms and fails after 20 s; the message says where the test got stuck.
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(hub).peekNextStartedActivity() == null) {
            assertTrue("still on the hub", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoginActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        assertTrue(hub.isFinishing)
        // Only that a toast appeared is checked, not its text.
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(pref.getPreferenceData(ConfigConstants.IS_LOGIN))
        assertNull(pref.getPreferenceData(ConfigConstants.APP_TOKEN))
    }
}
