/*
 * Gson-mapped shape of a payment detail reply: a status string and error message beside a list of
 * per-installment payment rows.
 */
package fenrodor.bharatnet.panchayatDept.model.beneficiary_model

import com.google.gson.annotations.SerializedName

data class PaymentDetailResponse(

    @SerializedName("DataTable")
    var dataTable: List<DataTable>,

    @SerializedName("errorMsg")
    var errorMsg: String,

    @SerializedName("status")
    var status: String
) {
    /**
     * Gson matches the annotated JSON keys, so some field names differ from the wire:
     * sendToBankDate fills bankDate, creditConfirmationDate fills creditDate and householdName
     * fills beneficiaryName.
     */
    data class DataTable(

        @SerializedName("installmentAmount")
        var installmentAmount: String,

        @SerializedName("regdNo")
        var regdNo: String,

        @SerializedName("sendToBankDate")
        var bankDate: String,

        @SerializedName("installmentNo")
        var installmentNo: String,

        @SerializedName("creditConfirmationDate")
        var creditDate: String,

        @SerializedName("householdName")
        var beneficiaryName: String,

        @SerializedName("paymentStatus")
        var paymentStatus: String)
}
