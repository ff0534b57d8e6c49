/*
 * Drives OfficialLoginActivity under Robolectric by filling its form and tapping login, then
 * checks three things: which activity it started, which toast it showed and what it wrote to the
 * "MyPrefs" shared preferences. Each test calls open() before anything else. submit() then types
 * the fields, reading the captcha off the screen by default. Server answers arrive later, so
 * networked cases poll with Device.until until they appear. The rule field supplies those answers,
 * and the @Before step puts the device online; only formIsCheckedBeforeAnythingIsSent switches it
 * off.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The officer's login: mobile, password and the captcha the screen shows, checked by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfficialLoginActivityTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The file the activity writes its session to; an absent phone_no is how the failing tests
     * prove nothing was saved.
     */
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Set by open(); captcha() and submit() both read views through it, so calling them before
     * open() throws.
     */
    private lateinit var login: OfficialLoginActivity

    @Before
    fun online() = Device.online(true)

    /**
     * Reads the captcha as currently displayed; a refused captcha redraws it, so a value read
     * earlier can differ from the one shown now.
     */
    private fun captcha() = login.findViewById<TextView>(R.id.captchaTextView).text.toString()

    /** Types the form as a user reading the captcha off the screen (or [typed] instead) and taps login. */
    private fun submit(mobile: String, password: String, typed: String = captcha()) {
        // The mobile and password fields are TextInputLayouts, so their inner EditText is reached
        // through editText, while the captcha field is a plain EditText.
        login.findViewById<TextInputLayout>(R.id.mobileEditText).editText!!.setText(mobile)
        login.findViewById<TextInputLayout>(R.id.passwordEditText).editText!!.setText(password)
        login.findViewById<EditText>(R.id.captchaEditText).setText(typed)
        login.findViewById<TextView>(R.id.loginButton).performClick()
    }

    private fun open() {
        login = Robolectric.buildActivity(OfficialLoginActivity::class.java).setup().get()
    }

    @Test
    fun officerLogsInAndOpensHome() {
        open()
        submit("9437000001", "Tag@1234")
        var next: Intent? = null
        // nextStartedActivity returns each started intent once, so the also block keeps it the
        // moment it appears instead of reading a second, empty time.
        Device.until { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomePageActivity::class.java.name, next!!.component!!.className)
        assertTrue(login.isFinishing)
        // the officer's record, decrypted, under the keys the other screens read
        assertEquals("101", prefs.getString("sl_no", null))
        assertEquals("TO101", prefs.getString("reg_idt", null))
        assertEquals("Sanjay Kumar Das", prefs.getString("name", null))
        assertEquals("9437000001", prefs.getString("phone_no", null))
        assertEquals("Khordha", prefs.getString("district", null))
        assertEquals("1101", prefs.getString("block_code", null))
        assertEquals("Bainchua", prefs.getString("gp", null))
        // the password is not kept on the device
        assertNull(prefs.getString("password", null))
    }

    // ---- rules and error paths

    @Test
    fun formIsCheckedBeforeAnythingIsSent() {
        open()
        val shown = captcha()
        // Each submit below breaks one rule while the others hold, so every toast names just the
        // check that failed.
        assertEquals(6, shown.length)
        // Nine digits, one short of the ten in the accepted number, so only the mobile check can
        // fire.
        submit("943700000", "Tag@1234")
        assertEquals("Enter a valid mobile number!", ShadowToast.getTextOfLatestToast())
        submit("9437000001", "")
        assertEquals("Enter your password!", ShadowToast.getTextOfLatestToast())
        val before = captcha()
        // The lowercased captcha is refused, so the comparison is case-sensitive for the captcha
        // shown; the refusal also draws a new captcha, checked next.
        submit("9437000001", "Tag@1234", before.lowercase())
        assertEquals("Captcha incorrect!", ShadowToast.getTextOfLatestToast())
        assertNotEquals(before, captcha())
        // All fields are now valid and the fresh captcha is typed, so connectivity is the only
        // thing left to refuse.
        Device.online(false)
        submit("9437000001", "Tag@1234")
        assertEquals("Internet not available!", ShadowToast.getTextOfLatestToast())
        // Drains queued main-thread work so that any late start of the home screen or late save
        // would be visible to the null checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(prefs.getString("phone_no", null))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        open()
        submit("9437000001", "Tag@9999")
        // The toast is the only sign the answer came back; its text must be the server's message
        // word for word.
        Device.until { ShadowToast.shownToastCount() > 0 }
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(prefs.getString("phone_no", null))
    }

    @Test
    fun answerNotEchoingTheNewestSaltIsRefused() {
        open()
        // Two quick taps: the first answer echoes the first salt, which the second tap replaced.
        submit("9437000001", "Tag@1234")
        // The second tap goes out before the first answer is handled. Waiting for both a toast and
        // a saved phone_no makes sure the accepted answer was processed.
        submit("9437000001", "Tag@1234")
        Device.until { ShadowToast.shownToastCount() > 0 && prefs.contains("phone_no") }
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast())
        // only the answer to the second tap opens the home screen
        assertEquals(HomePageActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun backReturnsToLoginChoice() {
        open()
        // Back from the login screen leads to the login-type choice and closes this screen.
        login.onBackPressed()
        assertEquals(LoginSelectionActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }
}
