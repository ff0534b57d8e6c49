/*
 * Holds a parsed reply that lists masons. Gson fills status, errorMsg and the DataTable list from
 * the JSON keys named in each @SerializedName, and every row describes one trainee.
 */
package fenrodor.bharatnet.panchayatDept.model.mason_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PiaMasonResponse(
    @SerializedName("status")
    @Expose
    var status: String,
    @SerializedName("errorMsg")
    @Expose
    var errorMsg: String,
    @SerializedName("DataTable")
    @Expose
    var dataTable: List<DataTable>
) {
    /**
     * One DataTable row, pairing a batchId with a mason's masonId, masonNo, traineeName and
     * mobileNo. The JSON key gender is stored in masonGender, so look for that name rather than
     * the key.
     */
    data class DataTable(
        @SerializedName("batchId")
        @Expose
        val batchId: String,
        @SerializedName("masonId")
        @Expose
        val masonId: String,
        @SerializedName("masonNo")
        @Expose
        val masonNo: String,
        @SerializedName("traineeName")
        @Expose
        val traineeName: String,
        @SerializedName("mobileNo")
        @Expose
        val mobileNo: String,
        @SerializedName("gender")
        @Expose
        val masonGender: String
    )
}
