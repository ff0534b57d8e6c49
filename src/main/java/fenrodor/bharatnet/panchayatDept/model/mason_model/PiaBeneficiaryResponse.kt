/*
 * Models the JSON reply that lists beneficiaries, in the same status, errorMsg and "DataTable"
 * shape as the batch reply. Each row carries a batchId, so it can be matched to a batch row.
 */
package fenrodor.bharatnet.panchayatDept.model.mason_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PiaBeneficiaryResponse(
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
     * One beneficiary row. It gives the house and registration numbers, names, and the house
     * stage, all as Strings.
     */
    data class DataTable (
        @field:SerializedName("batchId")
        @field:Expose
        val batchId: String,
        @field:SerializedName("houseId")
        @field:Expose
        val houseId: String,
        @field:SerializedName("regdNo")
        @field:Expose
        val regdNo: String,
        @field:SerializedName("benName")
        @field:Expose
        val benName: String,
        @field:SerializedName("fatherName")
        @field:Expose
        val fatherName: String,
        @field:SerializedName("houseStage")
        @field:Expose
        val houseStage: String
    )
}
