/*
 * Models the JSON reply that lists batches, as read by Gson. It holds a status and an error
 * message, plus a list of batch rows under the capitalised "DataTable" key. Every value, dates
 * included, is kept as a String.
 */
package fenrodor.bharatnet.panchayatDept.model.mason_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PiaBatchesResponse(
    @field:SerializedName("status")
    @field:Expose
    var status: String,
    @field:SerializedName("errorMsg")
    @field:Expose
    var errorMsg: String,
    @field:SerializedName("DataTable")
    @field:Expose
    var dataTable: List<DataTable>) {
    /**
     * Some property names differ from their JSON keys. For example, "skillBatchId" fills
     * skillIndiaId and "mobileNo" fills nodalOfficerPhone. A property can be renamed freely, but
     * editing a SerializedName value changes which key it reads.
     */
    data class DataTable (
        @field:SerializedName("batchId")
        @field:Expose
        val batchId: String,
        @field:SerializedName("batchNo")
        @field:Expose
        val batchNo: String,
        @field:SerializedName("skillBatchId")
        @field:Expose
        val skillIndiaId: String,
        @field:SerializedName("batchType")
        @field:Expose
        val batchType: String,
        @field:SerializedName("batchStartDate")
        @field:Expose
        val batchStartDate: String,
        @field:SerializedName("batchEndDate")
        @field:Expose
        val batchEndDate: String,
        @field:SerializedName("nodalOfficer")
        @field:Expose
        val nodalOfficerName: String,
        @field:SerializedName("designation")
        @field:Expose
        val nodalOfficerDesignation: String,
        @field:SerializedName("mobileNo")
        @field:Expose
        val nodalOfficerPhone: String,
        @field:SerializedName("batchStatus")
        @field:Expose
        val batchStatus: String
    )
}
