package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Shared by the older version's officer screen tests: network, waiting for answers, the login's preferences. */
object Officer {
    fun online(on: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Idles the main looper, where the answers arrive, until [done] or 20 s. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** "MyPrefs" as OfficialLoginActivity leaves it for the seed's officer 9437000001. */
    fun loggedIn(district: String = "Khordha", block: String = "Balianta", gp: String = "Bainchua") {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putString("sl_no", "101").putString("user_type", "TO").putString("name", "Sanjay Kumar Das")
            .putString("reg_idt", "TO101").putString("designation", "Junior Engineer").putString("phone_no", "9437000001")
            .putString("password", "Tag@1234").putString("district", district).putString("district_code", "11")
            .putString("block", block).putString("block_code", "1101").putString("gp", gp).putString("gp_code", "110101")
            .commit()
    }
}
