/*
 * Checks the runtime permissions the app needs and asks for the missing ones, with the list
 * depending on the Android version, and offers a network check that hands off to CommonUtils.
 */
package fenrodor.bharatnet.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {

    /** SplashActivity.onRequestPermissionsResult answers this request code. */
    private const val PERMISSION_REQUEST_CODE = 100

    /**
     * True when camera, location and (where it can still be granted) storage are allowed;
     * otherwise asks for the missing ones and returns false.
     */
    fun requestAllRequiredPermission(context: Context): Boolean {
        val required = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // WRITE_EXTERNAL_STORAGE is added only up to API 28 (Android 9).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            required.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // READ_EXTERNAL_STORAGE is added only up to API 32, so on API 33 and above only camera and
        // the two location permissions are checked.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            required.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val missing = required.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        // The context must be an Activity, or the cast throws. The user's answer arrives later
        // through onRequestPermissionsResult, so this call returns false even if the user then
        // grants everything.
        ActivityCompat.requestPermissions(context as Activity, missing.toTypedArray(), PERMISSION_REQUEST_CODE)
        return false
    }

    fun isInternetConnected(context: Context): Boolean = CommonUtils().isNetworkConnected(context)
}
