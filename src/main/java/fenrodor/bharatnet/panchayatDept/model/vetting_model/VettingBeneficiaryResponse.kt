/*
 * Describes a vetting beneficiary reply read with Gson, where each @SerializedName fixes the JSON
 * key for its field; a status code and errorMsg sit beside a list of beneficiary rows.
 */
package fenrodor.bharatnet.panchayatDept.model.vetting_model

import com.google.gson.annotations.SerializedName

/**
 * The upper-case JSON key DataTable fills dataTable; because Gson sets fields without calling
 * Kotlin constructors, a missing key can leave this non-null list null.
 */
data class VettingBeneficiaryResponse(
@SerializedName("DataTable")
  val dataTable: List<DataTable>,
  @SerializedName("errorMsg")
  val errorMsg: String,
  @SerializedName("status")
  val status: Int
) {
  /**
   * One row per beneficiary; dates and isApproved stay raw strings, so any parsing or comparison
   * happens where they are read.
   */
  data class DataTable(
    @SerializedName("approvedDate")
    val approvedDate: String,
    @SerializedName("benId")
    val benId: Int,
    @SerializedName("benName")
    val benName: String,
    @SerializedName("captureDate")
    val captureDate: String,
    @SerializedName("fatherName")
    val fatherName: String,
    @SerializedName("financialYear")
    val financialYear: String,
    @SerializedName("houseStage")
    val houseStage: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("isApproved")
    val isApproved: String,
    @SerializedName("panchayatName")
    val panchayatName: String,
    @SerializedName("regId")
    val regId: String,
    @SerializedName("scheme")
    val scheme: String,
    @SerializedName("villageName")
    val villageName: String
  )
}
