package fenrodor.bharatnet.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store for the logged-in session (token, user, TYPE of the current module).
 * The chosen language is kept apart by LocaleManager, so clearPreference() at logout keeps it.
 */
class AmaGharaPreference(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("AmaGharaPref", Context.MODE_PRIVATE)

    /**
     * This returns null when the key was never set or was cleared.
     */
    fun getPreferenceData(key: String): String? = preferences.getString(key, null)

    fun setPreferenceData(key: String, value: String) {
        // apply writes to disk later, but a read straight after already sees the new value.
        preferences.edit().putString(key, value).apply()
    }

    fun clearPreference() {
        // This removes every key in "AmaGharaPref", the token included.
        preferences.edit().clear().apply()
    }
}
