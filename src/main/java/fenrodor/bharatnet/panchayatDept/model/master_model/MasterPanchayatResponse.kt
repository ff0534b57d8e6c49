/*
 * Gson model of the panchayat list reply: a status, an error message and DataTable rows that pair
 * each panchayat code with its panchayat name.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

data class MasterPanchayatResponse(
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
        val panchayatName: String
    )
}
