/*
 * Gson fills this holder from a JSON reply with status, errorMsg and a DataTable list of blocks.
 */
package gov.syrizo.mgnrega.model.master_model

import com.google.gson.annotations.SerializedName

data class PiaBlockResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    /**
     * Each entry pairs a block code with its block name.
     */
    data class DataTable(
        @SerializedName("blockCode")
        val blockCode: String,
        @SerializedName("blockName")
        val blockName: String
    )
}
