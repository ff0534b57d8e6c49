/*
 * Holds one app version record read from JSON through Gson, with each property bound to its JSON
 * key by @SerializedName and left at zero, empty or false when the key is absent.
 */
package fenrodor.bharatnet.model.appCommon

import com.google.gson.annotations.SerializedName

class AppVersionDTO {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("versionName")
    var versionName: String = ""

    @SerializedName("versionCode")
    var versionCode: String = ""

    @SerializedName("appOsType")
    var appOsType: String = ""

    @SerializedName("isActive")
    var isActive: Boolean = false

    @SerializedName("isTesting")
    var isTesting: Boolean = false

    @SerializedName("isForceUpdate")
    var isForceUpdate: Boolean = false

    @SerializedName("isRecUpdate")
    var isRecUpdate: Boolean = false

    @SerializedName("latestVersionCode")
    var latestVersionCode: String = ""

    /**
     * Only versionName is returned, so any view that renders items through toString shows the
     * version name alone.
     */
    override fun toString(): String {
        return versionName
    }

}
