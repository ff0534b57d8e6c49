/*
 * Tests the app's launcher activity. It is found through the package manager rather than by class,
 * so the merged manifest's launcher declaration is under test too. Each test first sets what the
 * splash reads on start: network state, granted permissions, saved login preferences and the
 * appVersions data served by the rule. It then launches the splash and checks where it routed or
 * which dialog it raised. Offline cases route during setup, while online ones wait through
 * Device.next or a looper loop because the version answer comes later.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.testing.Device
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start job: the launcher of the merged manifest, its permission gate, its version check against the stand-in
 * server and its routing by saved login.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three permissions the gate asks for; tests grant all three to get past it, or none to
     * reach the denial path.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @get:Rule
    val server = StandInServerRule()

    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A null active network is how these tests take the device offline, which skips the version
     * check and routes at once.
     */
    private fun offline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    /** Starts the launcher activity the merged manifest declares, as the home screen does. */
    private fun launch(): Activity {
        // The same intent a home screen sends; setPackage limits the query to this app's own
        // activities.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launchers = app.packageManager.queryIntentActivities(main, 0)
        // Exactly one launcher must be declared, otherwise picking index 0 would be arbitrary.
        assertEquals(1, launchers.size)
        // The class is loaded by the name the manifest gives, so renaming the activity without
        // updating the manifest fails here.
        val cls = Class.forName(launchers[0].activityInfo.name).asSubclass(Activity::class.java)
        // The MAIN intent is handed to the activity so it sees the same intent as on a real
        // launch.
        return Robolectric.buildActivity(cls, main).setup().get()
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a dialog's message can be
     * found without knowing its view id.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) {
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun offlineWithoutSavedLoginOpensLogin() {
        offline()
        shadowOf(app).grantPermissions(*permissions)
        val splash = launch()

        // Offline and without IS_LOGIN saved, the splash has already started LoginActivity by the
        // end of setup.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The started intent is replayed to build LoginActivity, checking the login screen
        // actually opens from it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(3, login.findViewById<Spinner>(R.id.loginTypeSpinner)!!.adapter.count)
    }

    @Test
    fun savedBeneficiaryLoginOpensBeneficiaryLanding() {
        offline()
        shadowOf(app).grantPermissions(*permissions)
        // Both values are stored as strings; IS_LOGIN "true" together with user type BEN selects
        // the beneficiary landing screen.
        AmaGharaPreference(app).setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        AmaGharaPreference(app).setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, "BEN")
        val splash = launch()

        assertEquals(BenLandingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun permanentlyDeniedPermissionShowsMandatoryDialog() {
        offline()
        // No permissions are granted here, so the splash asks for them, with request code 100.
        val splash = launch()
        assertEquals(100, shadowOf(splash).lastRequestedPermission.requestCode)

        // Denied with "don't ask again": the system gives no rationale any more.
        splash.onRequestPermissionsResult(100, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })

        // Denying all three produces an AlertDialog pointing to settings, and the splash stays
        // open instead of routing on.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.go_to_settings), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.permission_popup_msg)))
        assertFalse(splash.isFinishing)
    }

    @Test
    fun failedVersionCheckGoesOnToLogin() {
        StandInServerRule.put("appVersions", "{}") // the version service fails with HTTP 500
        shadowOf(app).grantPermissions(*permissions)
        Device.online(true)
        val splash = launch()

        // Device.next waits for the start that follows the version answer.
        assertEquals(LoginActivity::class.java.name, Device.next(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusedVersionCheckGoesOnToLogin() {
        StandInServerRule.put("appVersions", "[]") // the version service answers with outcome false
        shadowOf(app).grantPermissions(*permissions)
        Device.online(true)
        val splash = launch()

        assertEquals(LoginActivity::class.java.name, Device.next(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun newerForcedVersionShowsUpdateDialogWithoutSkip() {
        // Two active Android entries, of which only versionCode 97 carries isForceUpdate; the test
        // expects the dialog without its skip option.
        StandInServerRule.put(
            "appVersions", """[{"id": 1, "versionName": "9.6", "versionCode": "96", "appOsType": "ANDROID", "isActive": true},
            {"id": 2, "versionName": "9.7", "versionCode": "97", "appOsType": "ANDROID", "isActive": true, "isForceUpdate": true}]"""
        )
        shadowOf(app).grantPermissions(*permissions)
        Device.online(true)
        val splash = launch()

        // The answer comes back through the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        // Loops until the latest dialog is a real Dialog other than the ProgressDialog shown
        // during the request; the deadline turns a missing dialog into a failure after 20 seconds
        // instead of a hang.
        while (ShadowDialog.getLatestDialog() !is Dialog || ShadowDialog.getLatestDialog() is ProgressDialog) {
            assertTrue("no update dialog", System.currentTimeMillis() < deadline)
            // Runs the main-looper work the network answer posted; the sleep gives the background
            // request time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.force_update_txt)))
        // A hidden skip button is what makes the update mandatory.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.skipBtnTv)!!.visibility)
        assertFalse(splash.isFinishing)
    }
}
