/*
 * Holds a login type code with an English name and a second name, and toString chooses which name
 * to show.
 */
package fenrodor.bharatnet.model.panchayatDept

import com.google.gson.annotations.SerializedName

import java.util.Locale

class LoginTypeModel {

    @SerializedName("code")
    var code: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("name_or")
    var name_or: String = ""

    override fun toString(): String {
        // The locale string matches only when it is exactly en; a value such as en_US selects
        // name_or.
        return if (Locale.getDefault().toString() == "en") {
            name
        } else {
            name_or
        }
    }

}
