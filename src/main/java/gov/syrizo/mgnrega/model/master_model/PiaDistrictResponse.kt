/*
 * Gson fills this holder from a JSON reply with status, errorMsg and a DataTable list of
 * districts.
 */
package gov.syrizo.mgnrega.model.master_model

import com.google.gson.annotations.SerializedName

data class PiaDistrictResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    /**
     * Each entry pairs a district code with its name, both mutable after parsing.
     */
    data class DataTable(
        @SerializedName("districtCode")
        var districtCode: String,
        @SerializedName("districtName")
        var districtName: String
    )
}
