/*
 * Gson model of the block list reply: a status, an error message and DataTable rows that pair each
 * block code with its block name.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

data class MasterBlockResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    data class DataTable(
        @SerializedName("blockCode")
        val blockCode: String,
        @SerializedName("blockName")
        val blockName: String
    )
}
