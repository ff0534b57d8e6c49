/*
 * Gson model of a reply that carries only a status and an error message.
 */
package fenrodor.bharatnet.panchayatDept.model.master_model

import com.google.gson.annotations.SerializedName

data class MasterPostResponse(
    @SerializedName("status")
    var status: String,
    @SerializedName("errorMsg")
    var errorMsg: String
)
