/*
 * Runs SplashscreenActivity against the "MyPrefs" values a previous session would have stored and
 * checks which screen it opens. With nothing saved it opens LoginSelectionActivity. A phone number
 * leads to HomePageActivity, even alongside a PIA id. A PIA id with a registration number leads to
 * PiaHomePageActivity. A registration number alone leads to HomeBeneficiary after a fresh login
 * that rewrites the saved details. Numbers containing "ORT" use the Titli login, an offline device
 * keeps its saved details with a warning, an unknown number falls back to the login choice, and
 * back during the delay starts nothing.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.HomeBeneficiary
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaHomePageActivity
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/** The older version's start: SplashscreenActivity routes by what the previous run left in "MyPrefs". */
@RunWith(RobolectricTestRunner::class)
class SplashscreenActivityTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    /** Starts the splash, lets its 3 s delay pass, and waits (wall clock) until it has opened the next screen. */
    private fun route(): Intent {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        // The looper clock skips the 3000 ms delay without real waiting. A login request that
        // follows is not on that clock, which is why the next screen is then awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        val next = Device.next(splash)
        assertTrue("splash finishes", splash.isFinishing)
        return next
    }

    /** Also draws the login choice it opens into target/screens/LoginSelectionActivity.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun nothingSavedOpensLoginSelection() {
        val next = route()
        assertEquals(LoginSelectionActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginSelectionActivity::class.java, next).setup().get()
        // Layout and the first draw happen on the main looper, so it is idled before the decor
        // view's size is read. A zero width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = login.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The output folder comes from the system property screens.dir when it is set, and from
        // target/screens otherwise. The folder is created if it is missing.
        val png = File(File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }, "LoginSelectionActivity.png")
        FileOutputStream(png).use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
        // The PNG is read back through ImageIO, so the colour check runs on the saved pixels
        // rather than on the in-memory bitmap.
        val image = ImageIO.read(png)
        val colours = HashSet<Int>()
        // Every pixel's ARGB value goes into a set, so the check below only asks whether a colour
        // occurs anywhere, not where it occurs.
        for (y in 0 until image.height) for (x in 0 until image.width) colours += image.getRGB(x, y)
        // the action bar's and the login cards' greens are drawn
        assertTrue(0xFF1B5E20.toInt() in colours && 0xFF2E7D32.toInt() in colours)
    }

    @Test
    fun savedOfficerOpensHomePage() {
        // An officer phone number and a PIA id are both saved. The officer's home is expected, so
        // the phone number takes precedence.
        prefs.edit().putString("phone_no", "9437000001").putString("piaId", "1").commit()
        assertEquals(HomePageActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun savedPiaOpensPiaHome() {
        // With a PIA id and a beneficiary number but no phone number, the PIA home wins over the
        // beneficiary login.
        prefs.edit().putString("piaId", "1").putString("beneficiary_regdno", "ODIC2001").commit()
        assertEquals(PiaHomePageActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun savedBeneficiaryLogsInAgainAndOpensHome() {
        Device.online(true)
        // The saved name is set to a value the server never returns, so the assertions below prove
        // that the login overwrote it.
        prefs.edit().putString("beneficiary_regdno", "ODIC2001").putString("beneficiary_name", "old name").commit()
        assertEquals(HomeBeneficiary::class.java.name, route().component!!.className)
        // The stand-in's record replaced what was saved.
        assertEquals("ODIC2001", prefs.getString("beneficiary_regdno", null))
        assertEquals("BASANTI SETHI", prefs.getString("beneficiary_name", null))
        assertEquals("HARIHAR SETHI", prefs.getString("beneficiary_fathers_name", null))
        assertEquals("Biju Pucca Ghar Yojana", prefs.getString("beneficiary_scheme", null))
        assertEquals("Welcome BASANTI SETHI", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedTitliBeneficiaryLogsInThroughTheTitliEndpoint() {
        // The splash sends numbers containing "ORT" to the Titli login.
        Device.online(true)
        prefs.edit().putString("beneficiary_regdno", "ORT2015").commit()
        assertEquals(HomeBeneficiary::class.java.name, route().component!!.className)
        assertEquals("GITANJALI NAYAK", prefs.getString("beneficiary_name", null))
        assertEquals("BPGY-Titli", prefs.getString("beneficiary_scheme", null))
    }

    // ---- error paths

    @Test
    fun savedBeneficiaryOfflineOpensHomeWithWarning() {
        Device.online(false)
        // With no connection the saved name is kept and used for the welcome toast. The connection
        // warning comes before that toast, so it is checked with showedToast rather than as the
        // latest toast.
        prefs.edit().putString("beneficiary_regdno", "ODIC2001").putString("beneficiary_name", "BASANTI SETHI").commit()
        assertEquals(HomeBeneficiary::class.java.name, route().component!!.className)
        assertTrue(ShadowToast.showedToast("You weren't connected to the Internet. Details might have been updated."))
        assertEquals("Welcome BASANTI SETHI", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backDuringTheSplashOpensNothing() {
        prefs.edit().putString("phone_no", "9437000001").putString("piaId", "1").commit()
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        // Back is pressed before the delay has passed. Once the looper is advanced, the splash has
        // finished and no intent was started, even though an officer is saved.
        splash.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun unknownBeneficiaryIsSentToLoginSelection() {
        Device.online(true)
        // The server does not know this number, so the splash opens the login choice and stores no
        // name.
        prefs.edit().putString("beneficiary_regdno", "ODIC9999").commit()
        assertEquals(LoginSelectionActivity::class.java.name, route().component!!.className)
        assertEquals("Invalid registration number", ShadowToast.getTextOfLatestToast())
        assertNull(prefs.getString("beneficiary_name", null))
    }
}
