package fenrodor.bharatnet.testing

import android.os.Looper
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The state a login leaves behind, and the waiting for answers of the stand-in, shared by the screens' tests. */
object Session {

    /** The preferences LoginActivity stores for a seeded user, plus the TYPE of the tile the landing screen tapped. */
    fun signIn(user: String, loginType: String, userId: Long, type: String) {
        // Only the preferences are seeded, with a real token from the server, so screens start as
        // after a login without going through LoginActivity.
        val pref = AmaGharaPreference(RuntimeEnvironment.getApplication())
        pref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + StandInServerRule.token(user))
        pref.setPreferenceData(ConfigConstants.IS_LOGIN, "true")
        pref.setPreferenceData(ConfigConstants.USER_ID, userId.toString())
        pref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, loginType)
        pref.setPreferenceData(ConfigConstants.USERNAME, user)
        pref.setPreferenceData("TYPE", type)
        Device.online(true)
    }

    /**
     * Runs the main looper (where the answers arrive), a frame at a time so that layouts happen, until the condition
     * holds, for at most 20 s.
     */
    fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Advancing the clock by one 16 ms frame runs delayed posts and layout passes, which a
            // plain idle() of tasks already due would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Null and false both mean "not yet"; any other value, including true, ends the wait
            // and is returned.
            value()?.takeIf { it != false }?.let { return it }
            assertTrue("waited in vain for $what", System.currentTimeMillis() < deadline)
            // Answers come from other threads over a real socket, so real time has to pass between
            // polls.
            Thread.sleep(30)
        }
    }

    /** The stand-in's record of a beneficiary, as the calls left it. */
    fun beneficiary(bnfId: Long): JSONObject = JSONArray(StandInServerRule.data("beneficiaries")).let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.first { it.getLong("bnfId") == bnfId }
    }
}
