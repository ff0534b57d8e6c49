/*
 * Holds the parsed reply to a PIA login call. Gson maps each JSON key named in @SerializedName
 * onto a property, giving a status, an error message, a token and a list of DataTable rows.
 */
package fenrodor.bharatnet.panchayatDept.model.mason_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PiaLoginResponse(
    @SerializedName("DataTable")
    var dataTable: List<DataTable>,
    @SerializedName("errorMsg")
    var errorMsg: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("token")
    var token: String
) {

    /**
     * One row of the reply's DataTable array. The keys phoneNo and emailId are stored in piaPhone
     * and piaEmail, so code that reads this row must use those property names rather than the JSON
     * keys.
     */
    data class DataTable(
        @SerializedName("piaId")
        @Expose
        val piaId: String,
        @SerializedName("piaName")
        @Expose
        val piaName: String,
        @SerializedName("piaType")
        @Expose
        val piaType: String,
        @SerializedName("contactPerson")
        @Expose
        val contactPerson: String,
        @SerializedName("phoneNo")
        @Expose
        val piaPhone: String,
        @SerializedName("emailId")
        @Expose
        val piaEmail: String
    )
}
