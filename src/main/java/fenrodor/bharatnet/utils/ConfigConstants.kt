package fenrodor.bharatnet.utils

/**
 * Preference keys of the current version and the values it sends to its server.
 */
object ConfigConstants {
    /** Base URL of the current version's server; every Retrofit path is relative to it. */
    const val BASE_URL = "https://ama-ghara.example/"

    /**
     * Preference keys; each stored value sits under a key equal to its own name.
     */
    const val APP_TOKEN = "APP_TOKEN"
    const val IS_LOGIN = "IS_LOGIN"
    const val LOGIN_USER_TYPE = "LOGIN_USER_TYPE"
    const val USERNAME = "USERNAME"
    const val USER_ID = "USER_ID"

    /** Sent as appOsType with the version check. */
    const val OS_TYPE = "ANDROID"
}
