package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

/**
 * Each row's "post" is itself a JSON object (villageName, villageCode) sent as a string.
 */
data class MasterVillageResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    /**
     * post stays raw text; Gson does not parse it, so its fields must be decoded separately.
     */
    data class DataTable(
        @SerializedName("post")
        val post: String
    )
}
