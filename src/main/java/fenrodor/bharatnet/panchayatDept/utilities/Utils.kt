/*
 * Stateless helpers kept in one object: random captcha and salt strings, a mobile number check,
 * network and location-setting checks, a prompt to enable high-accuracy location, and an API-level
 * gate. Each call reads the current platform state or draws fresh random characters, and nothing
 * is kept between calls. The connectivity and location checks branch on SDK_INT because the newer
 * calls exist only from API 23 and API 28.
 */
package fenrodor.bharatnet.panchayatDept.utilities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import es.dmoral.toasty.Toasty
import java.security.SecureRandom
import java.util.Random

object Utils {
    val currentApiVersion: Int get() = Build.VERSION.SDK_INT

    fun captchaString(): String {
        // The alphabet has no I, O or 0, which leaves 24 letters and 9 digits, 33 characters in
        // all.
        val AlphaNumericString = ("ABCDEFGHJKLMNPQRSTUVWXYZ"
                + "123456789")

        val sb = StringBuilder(6)
        val rnd = Random()
        while (sb.length < 6) {
            // pick a random character from the alphabet
            val index = (rnd.nextFloat() * AlphaNumericString.length).toInt()
            sb.append(AlphaNumericString[index])
        }
        return sb.toString()
    }

    fun saltString(): String {
        // 52 letters, 8 symbols and 10 digits make 70 characters; the escaped dollar sign stops a
        // string template from starting.
        val AlphaNumericString = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ"+"abcdefghijklmnopqrstuvwxyz" + "!@#\$%^&*1234567890")

        val sb = StringBuilder(32)
        // SecureRandom draws from a cryptographically strong source, unlike the plain Random used
        // for the captcha.
        val rnd = SecureRandom()
        while (sb.length < 32) {
            // pick a random character from the alphabet
            val index = (rnd.nextFloat() * AlphaNumericString.length).toInt()
            sb.append(AlphaNumericString[index])
        }

        return sb.toString()
    }

    fun isNumberValid(mobileNumberString: String): Boolean {
        // Only the length and the first character are tested: "9876543210" passes and "5876543210"
        // fails, and the later characters are not checked to be digits.
        return  mobileNumberString.length == 10 && (!mobileNumberString.startsWith("5")) && (!mobileNumberString.startsWith("4"))
                && (!mobileNumberString.startsWith("3")) && (!mobileNumberString.startsWith("2"))
                && (!mobileNumberString.startsWith("1")) && (!mobileNumberString.startsWith("0"))
    }

    fun isConnectingToInternet(application: Application): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns false when there is no active network or no capabilities; only Wi-Fi,
            // cellular or Ethernet transport counts, so a Bluetooth-only link gives false.
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            val activeNetworkInfo=connectivityManager.activeNetworkInfo?:return false
            return when(activeNetworkInfo.type){
                ConnectivityManager.TYPE_WIFI->true
                ConnectivityManager.TYPE_MOBILE->true
                ConnectivityManager.TYPE_ETHERNET->true
                else->false
            }
        }
    }

    fun isLocationEnabled(application: Application): Boolean {
        // Before API 28 the LOCATION_MODE secure setting is read instead; a missing value defaults
        // to off, and any other mode counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = application
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(
                application.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun showGPSDialog(context: Context) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        // context must be an Activity, or the cast throws ClassCastException; when the settings
        // already satisfy the request, nothing is done.
        task.addOnSuccessListener(context as Activity) {

        }

        task.addOnFailureListener(context as Activity) {
            if (it is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    it.startResolutionForResult(
                        context,
                        51
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Failures that cannot be resolved show nothing, and only a failed send of the
                    // prompt shows this toast.
                    Toasty.error(
                        context, "GPS Exception: $it", Toast.LENGTH_LONG
                    ).show()
                }

            }
        }
    }

    fun<T> sdk29AndUp(onSdk29: () -> T) : T? {
        // Returns the lambda's result on API 29 or newer and null below that, so the lambda runs
        // only where its calls exist.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onSdk29()
        } else null
    }
}
