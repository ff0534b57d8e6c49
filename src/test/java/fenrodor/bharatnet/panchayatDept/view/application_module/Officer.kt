package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Context
import org.robolectric.RuntimeEnvironment

/** Shared by the older version's officer and module screen tests: the login's preferences. */
object Officer {
    /** "MyPrefs" as OfficialLoginActivity leaves it for the seed's officer 9437000001 (a panchayat-level TO). */
    fun loggedIn(district: String = "Khordha", block: String = "Balianta", gp: String = "Bainchua") {
        // commit() is synchronous, so the next activity reads these values. The defaults make a
        // GP-level officer. "Tag@1234" matches the password the server rule holds for TO101.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putString("sl_no", "101").putString("user_type", "TO").putString("name", "Sanjay Kumar Das")
            .putString("reg_idt", "TO101").putString("designation", "Junior Engineer").putString("phone_no", "9437000001")
            .putString("password", "Tag@1234").putString("district", district).putString("district_code", "11")
            .putString("block", block).putString("block_code", "1101").putString("gp", gp).putString("gp_code", "110101")
            .commit()
    }
}
