package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language the user chose ("en" by default, or "or") to each activity's context.
 * It is kept in its own preference file, so logging out does not reset it.
 */
object LocaleManager {

    private const val PREFERENCES = "LocalePref"
    private const val LANGUAGE = "LANGUAGE"

    fun setLocale(newBase: Context): Context {
        val locale = Locale(getLanguage(newBase))
        // This also sets the process-wide default, so formatting that uses the default locale
        // follows the chosen language.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        // The passed context keeps its old configuration, so callers must use the returned
        // context.
        return newBase.createConfigurationContext(config)
    }

    fun setNewLocale(context: Context, language: String) {
        // Takes effect only in contexts created afterwards, such as activities started or
        // recreated after this call.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(LANGUAGE, language).apply()
    }

    private fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LANGUAGE, "en")!!
}
