/*
 * Tests ChangePasswordActivity for a logged-in officer, online before each test, against the users
 * held by StandInServerRule. submit fills the three password fields and the captcha, then clicks
 * update; by default it types the captcha on show, so only the field a case empties or alters can
 * fail. A successful change is checked on the device (login screen started, preferences emptied)
 * and in the server's stored password, and then by a real login with the new password. The failing
 * cases check that nothing is started and the stored password stays "Tag@1234".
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
import org.json.JSONArray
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

/** The officer changes the password from the home menu; the new one is the one the next login needs. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * Same "MyPrefs" file the login fills. After a successful change it must be empty, and after
     * the new login it must hold reg_idt again.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    private lateinit var screen: ChangePasswordActivity

    @Before
    fun loggedIn() {
        Device.online(true)
        Officer.loggedIn()
        screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
    }

    private fun captcha() = screen.findViewById<TextView>(R.id.captchaTextView).text.toString()

    /**
     * The defaults are resolved at each call, so typed is read from the screen at that moment.
     * This matters because a failed check replaces the captcha.
     */
    private fun submit(old: String, new: String, confirm: String = new, typed: String = captcha()) {
        for ((field, text) in listOf(R.id.oldPasswordText to old, R.id.newPasswordText to new, R.id.confirmPasswordText to confirm)) {
            screen.findViewById<TextInputLayout>(field).editText!!.setText(text)
        }
        screen.findViewById<EditText>(R.id.captchaEditText).setText(typed)
        screen.findViewById<TextView>(R.id.updatePasswordButton).performClick()
    }

    private fun officerPassword(): String {
        val users = JSONArray(StandInServerRule.data("users"))
        // optString returns an empty string for users without regIdt, so they are skipped rather
        // than throwing. first throws if TO101 is absent.
        return (0 until users.length()).map { users.getJSONObject(it) }.first { it.optString("regIdt") == "TO101" }.getString("password")
    }

    @Test
    fun changedPasswordLogsOutAndWorksAtNextLogin() {
        submit("Tag@1234", "Tag@4321")
        var next: Intent? = null
        // The update goes over the network off the main thread, so this polls until a started
        // activity appears and keeps it in next.
        Device.until { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(OfficialLoginActivity::class.java.name, next!!.component!!.className)
        assertEquals("Successfully Updated! Please Login again.", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.all.isEmpty())
        assertEquals("Tag@4321", officerPassword())

        // Building the login from the intent the change started runs the same screen the officer
        // is sent to.
        val login = Robolectric.buildActivity(OfficialLoginActivity::class.java, next).setup().get()
        login.findViewById<TextInputLayout>(R.id.mobileEditText).editText!!.setText("9437000001")
        login.findViewById<TextInputLayout>(R.id.passwordEditText).editText!!.setText("Tag@4321")
        // Copies the shown captcha exactly, so only the new password decides whether login
        // succeeds.
        login.findViewById<EditText>(R.id.captchaEditText).setText(login.findViewById<TextView>(R.id.captchaTextView).text)
        login.findViewById<TextView>(R.id.loginButton).performClick()
        Device.until { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomePageActivity::class.java.name, next!!.component!!.className)
        // reg_idt being back in the preferences shows the login with "Tag@4321" was accepted and
        // stored the officer again.
        assertEquals("TO101", prefs.getString("reg_idt", null))
    }

    // ---- rules and error paths

    @Test
    fun passwordsAndCaptchaAreCheckedBeforeAnythingIsSent() {
        // Each empty field is reported on its own while the later fields are valid, so the checks
        // run in field order.
        submit("", "Tag@4321")
        assertEquals("Enter your old password!", ShadowToast.getTextOfLatestToast())
        submit("Tag@1234", "")
        assertEquals("Enter your new password!", ShadowToast.getTextOfLatestToast())
        submit("Tag@1234", "Tag@4321", "")
        assertEquals("Retype your new password!", ShadowToast.getTextOfLatestToast())
        var before = captcha()
        submit("Tag@1234", "Tag@4321", "Tag@4312")
        assertEquals("Passwords don't match! Try again.", ShadowToast.getTextOfLatestToast())
        // A mismatch replaces the captcha, so the next case reads the new one.
        assertNotEquals(before, captcha())
        before = captcha()
        // The lower-cased captcha is expected to be refused, so the comparison is case-sensitive.
        submit("Tag@1234", "Tag@4321", typed = before.lowercase())
        assertEquals("Incorrect Captcha! Try again.", ShadowToast.getTextOfLatestToast())
        assertNotEquals(before, captcha())
        // Offline is tried last, with every field valid, so the refusal comes from the
        // connectivity check alone.
        Device.online(false)
        submit("Tag@1234", "Tag@4321")
        assertEquals("Internet connectivity not available!", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was started and the server still holds the old password, so no failing case
        // reached the update.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("Tag@1234", officerPassword())
    }

    @Test
    fun wrongOldPasswordShowsTheServersMessage() {
        // A wrong old password passes every local check, so the toast text is the server's reply.
        submit("Tag@0000", "Tag@4321")
        Device.until { ShadowToast.shownToastCount() > 0 }
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        // The session survives a refused change; only a successful one clears the preferences.
        assertEquals("TO101", prefs.getString("reg_idt", null))
        assertEquals("Tag@1234", officerPassword())
    }
}
