/*
 * Carries one beneficiary record read from JSON through Gson, with numeric ids, location names,
 * scheme, status and contact fields. It is Serializable, so an instance can be passed whole
 * through Java serialization, and each property keeps its default of 0 or an empty string when its
 * JSON key is missing.
 */
package fenrodor.bharatnet.model.panchayatDept

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BeneficiaryDetailsModel : Serializable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("bnfId")
    var bnfId: Long = 0

    @SerializedName("bnfName")
    var bnfName: String = ""

    @SerializedName("fatherHusbandName")
    var fatherHusbandName: String = ""

    @SerializedName("regdNo")
    var regdNo: String = ""

    @SerializedName("schemeId")
    var schemeId: Long = 0

    @SerializedName("fyId")
    var fyId: Long = 0

    @SerializedName("districtId")
    var districtId: Long = 0

    /**
     * The district, block and gp fields are Longs read from their own keys, separate from
     * districtId, blockId and gpId. Nothing here keeps each pair equal.
     */
    @SerializedName("district")
    var district: Long = 0

    @SerializedName("blockId")
    var blockId: Long = 0

    @SerializedName("block")
    var block: Long = 0

    @SerializedName("gpId")
    var gpId: Long = 0

    @SerializedName("gp")
    var gp: Long = 0

    @SerializedName("villageId")
    var villageId: Long = 0

    /**
     * This is kept as a plain Long, not as a date type, so any formatting happens wherever the
     * value is read.
     */
    @SerializedName("lastCapturedDate")
    var lastCapturedDate: Long = 0

    @SerializedName("scheme")
    var scheme: String = ""

    @SerializedName("fyName")
    var fyName: String = ""

    /**
     * This is the only nullable property, so a JSON null is expected here. Gson sets fields
     * through reflection, so a null can still reach the non-null String properties.
     */
    @SerializedName("mobileNo")
    var mobileNo: String? = ""

    @SerializedName("districtName")
    var districtName: String = ""

    @SerializedName("blockName")
    var blockName: String = ""

    @SerializedName("gpName")
    var gpName: String = ""

    @SerializedName("villageName")
    var villageName: String = ""

    @SerializedName("houseStatus")
    var houseStatus: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("username")
    var username: String = ""

    @SerializedName("name")
    var name: String = ""

    /**
     * The mobile field is read from its own key and is kept apart from mobileNo.
     */
    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("fhName")
    var fhName: String = ""

}
