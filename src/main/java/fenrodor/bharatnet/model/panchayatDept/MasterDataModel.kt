/*
 * Holds an id, code and name read from JSON, and toString returns the name for display.
 */
package fenrodor.bharatnet.model.panchayatDept

import com.google.gson.annotations.SerializedName

class MasterDataModel {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("code")
    var code: String = ""

    @SerializedName("name")
    var name: String = ""

    override fun toString(): String {
        return name
    }

}
