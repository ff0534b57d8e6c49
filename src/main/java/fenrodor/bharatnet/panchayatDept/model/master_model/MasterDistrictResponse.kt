/*
 * Holds a district-list reply that Gson fills from JSON: the keys DataTable, errorMsg and status
 * map onto the properties of the same meaning.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MasterDistrictResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String
) {
    /**
     * Each entry carries one district's code and name, read from the JSON keys of the same name.
     */
    data class DataTable(
        @Expose
        @SerializedName("districtCode")
        val districtCode: String,
        @Expose
        @SerializedName("districtName")
        val districtName: String,

        )
}
