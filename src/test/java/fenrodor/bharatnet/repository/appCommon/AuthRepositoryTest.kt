package fenrodor.bharatnet.repository.appCommon

import android.os.Looper
import android.util.Base64
import fenrodor.bharatnet.testing.StandInServerRule
import fenrodor.bharatnet.utils.JWTUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** api/login through the app's own ApiClient, answered by the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    @get:Rule
    val server = StandInServerRule()

    private fun login(userName: String, password: String, type: String): JSONObject {
        val body = JSONObject().put("userName", userName).put("password", password).put("loginType", type)
        val live = AuthRepository.loginNow(Base64.encodeToString(body.toString().toByteArray(), Base64.NO_WRAP))
        val deadline = System.currentTimeMillis() + 20_000
        while (live.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(200, live.value!!.respCode)
        return JSONObject(live.value!!.data!!)
    }

    @Test
    fun seededOfficerGetsTokenAndWrongPasswordIsRefused() {
        val answer = login("9437000001", "Tag@1234", "TAG")
        val claims = JSONObject(JWTUtils.decoded(answer.getString("data")))
        assertEquals("TAG", claims.getString("loginType"))
        assertEquals(101L, claims.getLong("toId"))

        assertFalse(login("9437000001", "wrong", "TAG").optBoolean("outcome"))
    }
}
