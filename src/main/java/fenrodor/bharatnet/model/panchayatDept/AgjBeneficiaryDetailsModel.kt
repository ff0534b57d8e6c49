/*
 * Carries one beneficiary record read from JSON through Gson, with ids held as Long and names,
 * scheme and calamity labels held as text. Each property starts at 0 or an empty string, and keeps
 * that value when its JSON key is missing.
 */
package fenrodor.bharatnet.model.panchayatDept

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets an instance be written whole through Java serialization. With no
 * serialVersionUID declared, adding, removing or retyping a field changes the computed one, so
 * data serialized before such a change no longer deserializes after it.
 */
class AgjBeneficiaryDetailsModel : Serializable {

    @SerializedName("bnfId")
    var bnfId: Long = 0

    @SerializedName("bnfName")
    var bnfName: String = ""

    @SerializedName("fatherHusbandName")
    var fatherHusbandName: String = ""

    @SerializedName("regdNo")
    var regdNo: String = ""

    @SerializedName("benTypeId")
    var benTypeId: Long = 0

    @SerializedName("occYearId")
    var occYearId: Long = 0

    @SerializedName("benTypeCategoryId")
    var benTypeCategoryId: Long = 0

    @SerializedName("genderId")
    var genderId: Long = 0

    @SerializedName("damageTypeId")
    var damageTypeId: Long = 0

    @SerializedName("villageId")
    var villageId: Long = 0

    @SerializedName("gpId")
    var gpId: Long = 0

    @SerializedName("fyName")
    var fyName: String = ""

    @SerializedName("gpName")
    var gpName: String = ""

    @SerializedName("villageName")
    var villageName: String = ""

    @SerializedName("category")
    var category: String = ""

    @SerializedName("typeOfCalamity")
    var typeOfCalamity: String = ""

    @SerializedName("scheme")
    var scheme: String = ""

}
