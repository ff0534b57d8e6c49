package fenrodor.bharatnet.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import org.json.JSONObject
import unnamed.LocaleManager
import java.io.IOException

/**
 * Stateless helpers; any instance works the same.
 */
class CommonUtils {

    /** Sets the activity's title again from its manifest label, in the current language. */
    fun resetTitles(activity: Activity) {
        try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            // A labelRes of 0 means no label resource, so the title is left as it is; a missing
            // activity is ignored the same way.
            if (info.labelRes != 0) activity.setTitle(info.labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /** Stores the language ("or" / "en") and recreates the activity in it. */
    fun setNewLocale(activity: Activity, language: String) {
        LocaleManager.setNewLocale(activity, language)
        activity.recreate()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, this returns false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The network only has to claim internet access; it need not be validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The installed version code, which the version check compares as a number. */
    fun getInstalledVersion(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older devices give the int versionCode. Code 23
        // returns "23".
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
        else info.versionCode.toLong()).toString()
    }

    fun loadJSONFromAsset(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            // A missing or unreadable asset gives null instead of an exception.
            null
        }
    }

    /** Decodes a Base64 (DEFAULT) image as stored in the offline drafts. */
    fun stringToBitmap(encoded: String): Bitmap {
        // Input that is not valid Base64 throws IllegalArgumentException.
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** The Base64 list filter with a new search value. */
    fun modifyEncodedDataWithSearchValue(encodedData: String, searchValue: String): String {
        return modifyEncodedData(encodedData) { it.put("searchValue", searchValue) }
    }

    /** The Base64 list filter asking for another page. */
    fun modifyEncodedDataWithPagNo(encodedData: String, pageNo: Int): String {
        // put replaces any existing "page"; the other filter keys are kept.
        return modifyEncodedData(encodedData) { it.put("page", pageNo) }
    }

    private fun modifyEncodedData(encodedData: String, change: (JSONObject) -> Unit): String {
        // The input must be Base64 of a UTF-8 JSON object; anything else throws. The change edits
        // the object in place.
        val filter = JSONObject(String(Base64.decode(encodedData, Base64.DEFAULT), Charsets.UTF_8))
        change(filter)
        // NO_WRAP leaves out the line breaks that DEFAULT would add, so the result is one line.
        return Base64.encodeToString(filter.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
