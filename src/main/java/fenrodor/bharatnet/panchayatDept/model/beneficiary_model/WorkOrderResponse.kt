/*
 * Gson-mapped shape of a work order reply: a status and error message beside a list of rows.
 */
package fenrodor.bharatnet.panchayatDept.model.beneficiary_model

import com.google.gson.annotations.SerializedName

data class WorkOrderResponse(

    @SerializedName("DataTable")
    var dataTable: List<DataTable>,

    @SerializedName("errorMsg")
    var errorMsg: String,

    @SerializedName("status")
    var status: String
) {
    /**
     * Each row maps only the JSON key workOrder.
     */
    data class DataTable(

        @SerializedName("workOrder")
        var workOrder: String,
    )
}
