/*
 * Gson model of a reply that lists places. Besides the status and error message, each DataTable
 * row carries a panchayat code and name together with a village code and name, so one row links a
 * village to its panchayat.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

data class PanchayatVillageResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    data class DataTable(
        @SerializedName("panchayatCode")
        val panchayatCode: String,
        @SerializedName("panchayatName")
        val panchayatName: String,
        @SerializedName("villageCode")
        val villageCode: String,
        @SerializedName("villageName")
        val villageName: String
    )
}
