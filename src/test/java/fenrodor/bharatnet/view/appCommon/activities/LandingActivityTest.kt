/*
 * Robolectric tests of the two dashboards, run against the server StandInServerRule reseeds before
 * each test. Each test writes the preferences a login leaves, through signedIn, before open builds
 * the screen, because setup runs the whole create-to-resume cycle at once. The tests then tap
 * views and check the TYPE preference, the next started activity, toasts and the logout dialog,
 * idling the main looper wherever the screen posts work.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The officer and beneficiary dashboards: their tiles, the language switch and logout. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pref = AmaGharaPreference(app)

    @get:Rule
    val server = StandInServerRule()

    /** The preferences as a login of this seeded user leaves them. */
    private fun signedIn(user: String, type: String, toId: String) {
        // A token as the server's login issues it for this seeded user, so the dashboards' calls
        // carry one the server issued.
        pref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + StandInServerRule.token(user))
        pref.setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        pref.setPreferenceData(ConfigConstants.USER_ID, toId)
        pref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, type)
        pref.setPreferenceData(ConfigConstants.USERNAME, user)
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the screen comes back laid
     * out and clickable.
     */
    private fun <T : Activity> open(screen: Class<T>) = Robolectric.buildActivity(screen, Intent(app, screen)).setup()

    @Test
    fun officerTilesOpenTheHubWithTheirTypeAndBackTwiceExits() {
        signedIn("9437000001", "TAG", "101")
        val landing = open(LandingActivity::class.java).get()
        // Pairs of tile view id and the TYPE value its tap must save before it opens the hub.
        for ((tile, type) in listOf(
            R.id.llIncentive to "INCENTIVE", R.id.ivIncompleteHouse to "IN_COMPLETE", R.id.ivCompletedHouse to "COMPLETED",
            R.id.ivOldHouse to "OLD_HOUSE", R.id.llRecapture to "RE_CAPTURE"
        )) {
            landing.findViewById<View>(tile)!!.performClick()
            assertEquals(type, pref.getPreferenceData("TYPE"))
            // nextStartedActivity takes the intent off the shadow's queue, so each loop turn sees
            // only the intent its own tap started.
            assertEquals(OnlineOfflineGeotagActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        }
        val hub = open(OnlineOfflineGeotagActivity::class.java).get()
        assertEquals(app.getString(R.string.re_capture_online_offline_geotag), hub.findViewById<TextView>(R.id.tvTitle)!!.text.toString())

        landing.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(landing.isFinishing)
        landing.onBackPressed()
        assertTrue(landing.isFinishing)
    }

    @Test
    fun beneficiaryIncompleteHouseTileOpensTheGeotagHub() {
        signedIn("ODIC2001", "BEN", "2001")
        val landing = open(BenLandingActivity::class.java).get()
        landing.findViewById<View>(R.id.ivIncompleteHouse)!!.performClick()

        // A beneficiary's tile saves a TYPE with the BEN_ prefix and opens GeotagActivity
        // directly.
        assertEquals("BEN_IN_COMPLETE", pref.getPreferenceData("TYPE"))
        assertEquals(GeotagActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        open(GeotagActivity::class.java)
    }

    @Test
    fun logoutClearsTheLoginAndKeepsTheLanguage() {
        // Odia is chosen on the officer dashboard, English again on the beneficiary one.
        for ((dashboard, user, odia) in listOf(
            Triple(LandingActivity::class.java, "9437000001", true), Triple(BenLandingActivity::class.java, "ODIC2001", false)
        )) {
            // The flag also picks the user type: TAG for the officer dashboard, BEN for the
            // beneficiary one.
            signedIn(user, if (odia) "TAG" else "BEN", "1")
            val screen = open(dashboard)
            screen.get().findViewById<SwitchCompat>(R.id.langSwitch)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val landing = screen.get()
            // In the second turn the language saved by the first turn is Odia, so the same tap
            // switches back to English and leaves the switch unchecked.
            assertEquals(odia, landing.findViewById<SwitchCompat>(R.id.langSwitch)!!.isChecked)
            assertEquals(if (odia) "ଅସମ୍ପୂର୍ଣ୍ଣ ଘର" else "Incomplete House", landing.getString(R.string.incomplete_house_tag))

            landing.findViewById<View>(R.id.logoutIv)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            // Logout removes the login flag and the token while the language choice stays, as the
            // login screen built below shows.
            assertNull(pref.getPreferenceData(ConfigConstants.IS_LOGIN))
            assertNull(pref.getPreferenceData(ConfigConstants.APP_TOKEN))
            assertTrue(landing.isFinishing)
            val next = shadowOf(landing).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // Built from the very intent logout sent, so its switch and hint show the language
            // that outlived logout.
            val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
            assertEquals(odia, login.findViewById<SwitchCompat>(R.id.langSwitch)!!.isChecked)
            assertEquals(login.getString(R.string.enter_mobile_no_hint), login.findViewById<EditText>(R.id.etUsername)!!.hint.toString())
            assertEquals(if (odia) "ମୋବାଇଲ୍ ନମ୍ବର ଦିଅନ୍ତୁ" else "Enter mobile number", login.getString(R.string.enter_mobile_no_hint))
        }
    }
}
