package fenrodor.bharatnet.utils

import android.util.Base64

object JWTUtils {
    /**
     * The JSON text of the token's payload (its second, base64url part), or "" when the token
     * cannot be read.
     */
    fun decoded(jwt: String): String {
        return try {
            // A token with no dot, or with invalid base64url in its second part, lands in the
            // catch and gives "".
            String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }
}
