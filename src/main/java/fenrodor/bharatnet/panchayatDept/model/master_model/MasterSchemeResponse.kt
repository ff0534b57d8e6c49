/*
 * Gson model of the scheme list reply: a status, an error message and DataTable rows that pair
 * each scheme code with its scheme name.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

data class MasterSchemeResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    data class DataTable(
        @SerializedName("schemeCode")
        val schemeCode: String,
        @SerializedName("schemeName")
        val schemeName: String
    )
}
