/*
 * Tests HomePageActivity for a logged-in officer, with the device online and four permissions
 * granted before each test. open() builds the screen and idles the main looper so its start-up
 * work runs before any assertion: the permission request, the GPS check and the update check.
 * Navigation is checked by the class of the next started activity and by home finishing. The other
 * tests cover offline refusals, a denied permission, GPS turned off, and the exit dialog on back.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.completed_house.activities.CompletedHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incentive.activities.IncentiveHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseHomePage
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureHomeActivity
import fenrodor.bharatnet.panchayatDept.view.vetting_beneficiary.VettingViewBeneficiary
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import dev.shreyaspatil.MaterialDialog.R as DialogR

/** The officer's home: permissions, GPS, the update check, the module cards and the menu. */
@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {
    @get:Rule
    val server = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * With all four granted, open() makes no permission request;
     * deniedPermissionOrGpsEndsTheScreen withdraws CAMERA to get one.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )

    @Before
    fun loggedIn() {
        Device.online(true)
        Officer.loggedIn()
        shadowOf(app).grantPermissions(*permissions)
    }

    private fun open() = Robolectric.buildActivity(HomePageActivity::class.java).setup().get().also {
        // Idling after setup lets work posted during start-up show its prompts before the caller
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each card or menu item must both start its screen and finish home.
     */
    private fun opens(home: Activity, screen: Class<*>) {
        assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun cardsAndMenuOpenTheirScreens() {
        val cards = listOf(
            R.id.status_complete to CompletedHomeActivity::class.java, R.id.status_incomplete to IncompleteHomeActivity::class.java,
            R.id.ben_vetting to VettingViewBeneficiary::class.java, R.id.status_old_house to OldHouseHomePage::class.java,
            R.id.recapture_houses to RecaptureHomeActivity::class.java, R.id.incentive to IncentiveHomeActivity::class.java
        )
        for ((card, screen) in cards) {
            // A fresh home for each card, because the previous click finished the last one.
            val home = open()
            // all granted, GPS on, and the update check (the AppUpdater stand-in) finds nothing newer: no prompt
            assertTrue(shadowOf(home).lastRequestedPermission == null && ShadowDialog.getLatestDialog() == null)
            home.findViewById<android.view.View>(card).performClick()
            opens(home, screen)
        }
        for ((item, screen) in listOf(R.id.my_profile to MyProfileActivity::class.java, R.id.change_password to ChangePasswordActivity::class.java)) {
            val home = open()
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(home).clickMenuItem(item))
            opens(home, screen)
        }
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheLogin() {
        val home = open()
        shadowOf(home).clickMenuItem(R.id.logout)
        var next: Intent? = null
        // Logout waits on the server, so this polls for the started login screen and keeps it in
        // next.
        Device.until { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        assertEquals(OfficialLoginActivity::class.java.name, next!!.component!!.className)
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).all.isEmpty())
        val users = JSONArray(StandInServerRule.data("users"))
        val officer = (0 until users.length()).map { users.getJSONObject(it) }.first { it.optString("regIdt") == "TO101" }
        // The server's record of TO101 must show loggedIn false, so logout is reported to the
        // server as well as cleared locally.
        assertFalse(officer.getBoolean("loggedIn"))
    }

    // ---- rules and error paths

    @Test
    fun offlineVettingAndLogoutStayHome() {
        // Offline, both vetting and logout are refused with a toast; nothing starts and the stored
        // login is kept.
        Device.online(false)
        val home = open()
        home.findViewById<android.view.View>(R.id.ben_vetting).performClick()
        assertEquals("Internet Connectivity needed for inspection!", ShadowToast.getTextOfLatestToast())
        shadowOf(home).clickMenuItem(R.id.logout)
        assertEquals("Connect to Internet to logout.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("TO101", app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("reg_idt", null))
    }

    @Test
    fun deniedPermissionOrGpsEndsTheScreen() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        var home = open()
        // With only CAMERA denied, the request lists just CAMERA, so the screen asks only for the
        // permissions it lacks.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        // The result is fed in by hand with request code 1 and a denial.
        home.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Re-start and please allow all the permissions", shadowOf(dialog).message.toString())
        // Accepting the dialog finishes home, so the screen cannot be used without every
        // permission.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)

        // Permissions are granted again so that only location being off stands in the way of the
        // second home.
        shadowOf(app).grantPermissions(*permissions)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        home = open()
        // GPS off: the screen asks for the location settings (request 51), which the user cancels
        shadowOf(home).callOnActivityResult(51, Activity.RESULT_CANCELED, null)
        val gps = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Uh-oh, GPS is turned off!", gps.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // As with the denied permission, accepting the GPS dialog ends the screen.
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = open()
        home.onBackPressed()
        // DialogR holds the MaterialDialog library's button ids. The negative button keeps home
        // open, and the positive one finishes it.
        ShadowDialog.getLatestDialog().findViewById<TextView>(DialogR.id.button_negative).performClick()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(DialogR.id.button_positive).performClick()
        assertTrue(home.isFinishing)
    }
}
