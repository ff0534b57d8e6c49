/*
 * Robolectric tests of LoginActivity, run against the server StandInServerRule reseeds for each
 * test. Before each test, permissions are granted and Device.online reports Wi-Fi with internet. A
 * test builds the screen and picks a type with loginScreen, fills the fields and taps through
 * submit, then polls with idleUntil until the answer is handled. It then checks the saved
 * preferences, the next started screen or the toast. The JWT test calls JWTUtils.decoded directly,
 * with no screen.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.JWTUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The login job of the three user types, its per-type input checks and the language switch on the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pref = AmaGharaPreference(app)

    @get:Rule
    val server = StandInServerRule()

    @Before
    fun permissionsAndNetwork() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        Device.online(true)
    }

    /**
     * The condition is checked before idling, so one already met returns at once. Otherwise the
     * loop idles the looper and sleeps 20 ms so real time passes for the answer, and it fails with
     * the given text after 20 s.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The login screen as the splash screen opens it, with a login type picked (0 TAG, 1 BEN, 2 OFF). */
    private fun loginScreen(type: Int): ActivityController<LoginActivity> {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        // Idling delivers the spinner's selection callback, so the type's input rules apply before
        // any text is set.
        screen.get().findViewById<Spinner>(R.id.loginTypeSpinner)!!.setSelection(type)
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun LoginActivity.submit(user: String, password: String = "") {
        findViewById<EditText>(R.id.etUsername)!!.setText(user)
        findViewById<EditText>(R.id.etPassword)!!.setText(password)
        findViewById<View>(R.id.cvLogin)!!.performClick()
    }

    @Test
    fun eachLoginTypeLandsOnItsDashboardWithTheSessionSaved() {
        // Each row is a List<Any> destructured by position, hence the casts: type index, user,
        // password, expected dashboard, expected USER_ID.
        for ((type, user, password, landing, toId) in listOf(
            listOf(0, "9437000001", "Tag@1234", LandingActivity::class.java, "101"),
            listOf(1, "ODIC2001", "", BenLandingActivity::class.java, "2001"),
            listOf(2, "OFF001", "Off@1234", LandingActivity::class.java, "201"),
        )) {
            // The preferences persist across the turns of this loop, so each row starts logged
            // out.
            pref.clearPreference()
            val login = loginScreen(type as Int).get()
            login.submit(user as String, password as String)

            // peek leaves the intent queued, so nextStartedActivity on the next line can take it.
            idleUntil("no landing screen for $user") { shadowOf(login).peekNextStartedActivity() != null }
            assertEquals((landing as Class<*>).name, shadowOf(login).nextStartedActivity.component!!.className)
            assertTrue(login.isFinishing)
            assertEquals("true", pref.getPreferenceData(ConfigConstants.IS_LOGIN))
            assertTrue(pref.getPreferenceData(ConfigConstants.APP_TOKEN)!!.startsWith("Bearer ey"))
            assertEquals(toId, pref.getPreferenceData(ConfigConstants.USER_ID))
            // Spinner index 0, 1 and 2 must save TAG, BEN and OFF.
            assertEquals(listOf("TAG", "BEN", "OFF")[type], pref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE))
            assertEquals(user, pref.getPreferenceData(ConfigConstants.USERNAME))
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = loginScreen(0).get()
        login.submit("9437000001", "Tag@9999")

        // The toast carries the server's message; nothing is saved, and the screen neither moves
        // on nor finishes.
        idleUntil("no message") { ShadowToast.getTextOfLatestToast() == "Invalid user id or password" }
        assertNull(pref.getPreferenceData(ConfigConstants.IS_LOGIN))
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertFalse(login.isFinishing)
    }

    @Test
    fun inputChecksFollowTheLoginType() {
        val screen = loginScreen(0)
        val login = screen.get()
        val user = login.findViewById<EditText>(R.id.etUsername)!!
        // Switches the type on the same screen and reads only the latest toast, so each call must
        // raise a toast of its own.
        fun refused(type: Int, name: String, password: String, message: String) {
            login.findViewById<Spinner>(R.id.loginTypeSpinner)!!.setSelection(type)
            shadowOf(Looper.getMainLooper()).idle()
            login.submit(name, password)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }

        // TAG: a 10-digit mobile number and a password.
        assertEquals(InputType.TYPE_CLASS_NUMBER, user.inputType)
        // Twelve digits typed, ten kept: the field's length limit drops the last two, so a short
        // number is tested with nine digits.
        user.setText("943700000123")
        assertEquals("9437000001", user.text.toString())
        refused(0, "943700000", "Tag@1234", "Please Enter a Valid Mobile No!")
        // A password of a single space is refused like an empty one.
        refused(0, "9437000001", " ", "Please Enter Password!")
        // BEN: a registration number of up to 40 characters, no password.
        refused(1, "  ", "", "Please Enter a Valid Registration No!")
        assertEquals(View.GONE, login.findViewById<View>(R.id.cardPassword)!!.visibility)
        // Forty-five characters typed, forty kept; after the switch to OFF below, the limit is
        // twenty, so twenty-five become twenty.
        user.setText("A".repeat(45))
        assertEquals(40, user.text.length)
        // OFF: a user id of up to 20 characters.
        refused(2, "", "Off@1234", "Please Enter a Valid User Id!")
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.cardPassword)!!.visibility)
        user.setText("B".repeat(25))
        assertEquals(20, user.text.length)

        assertNull(shadowOf(login).peekNextStartedActivity())
        assertNull(pref.getPreferenceData(ConfigConstants.IS_LOGIN))
    }

    @Test
    fun jwtClaimsAreReadFromTheBase64UrlPayload() {
        // "?>" in the payload gives '_' and '-' in base64url, and its length needs padding the token leaves off.
        val payload = """{"sub":"?>?>","toId":7,"loginType":"OFF"}"""
        // URL alphabet without padding, as in JWT segments; the assertion proves the sample really
        // holds both characters and an unpadded length.
        val encoded = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray())
        assertTrue(encoded.contains('-') && encoded.contains('_') && encoded.length % 4 != 0)
        // The header and signature segments are fixed samples; the middle segment's text is
        // expected back, and a string without dot-separated parts gives empty text.
        assertEquals(payload, JWTUtils.decoded("eyJhbGciOiJIUzI1NiJ9.$encoded.c2ln"))
        assertEquals("", JWTUtils.decoded("not a token"))
    }

    @Test
    fun languageSwitchRecreatesTheLoginScreenInOdia() {
        val screen = loginScreen(0)
        screen.get().findViewById<SwitchCompat>(R.id.langSwitch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Fetched again after idling; the hint and the spinner's selected label must then be Odia
        // text, so the resources were reloaded.
        val login = screen.get()
        assertTrue(login.findViewById<SwitchCompat>(R.id.langSwitch)!!.isChecked)
        assertEquals("ମୋବାଇଲ୍ ନମ୍ବର ଦିଅନ୍ତୁ", login.findViewById<EditText>(R.id.etUsername)!!.hint.toString())
        assertEquals("ଜିଓ-ଟ୍ୟାଗିଂ କର୍ମଚାରୀ", login.findViewById<Spinner>(R.id.loginTypeSpinner)!!.selectedItem.toString())
    }
}
