/*
 * Describes the JSON body of a login reply so Gson can parse it. The outer type carries a status,
 * an error message, a token and a list of rows, and each row holds one user's profile with
 * district, block and panchayat names and codes. The classes only hold data. @SerializedName ties
 * each Kotlin property to its JSON key, so renaming a property leaves parsing unchanged, while
 * editing a key string changes which JSON field fills it.
 */
package fenrodor.bharatnet.panchayatDept.model.application_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key DataTable maps to a mutable list, so callers can add or drop rows after parsing.
 * Status and errorMsg arrive as plain strings, and nothing here checks them.
 */
data class TaggedLoginResponse(
                              @SerializedName("DataTable")
                              var dataTable : MutableList<DataTable>,
                              @SerializedName("errorMsg")
                              var errorMsg : String,
                              @SerializedName("status")
                              var status : String,
                              @SerializedName("token")
                              var token : String,){
    data class DataTable(
                         @SerializedName("sl_no")
                         @Expose
                         val userSerial : String,
                         @Expose
                         @SerializedName("user_type")
                         val userType : String,
                         @Expose
                         @SerializedName("name")
                         val userName : String,
                         @Expose
                         @SerializedName("designation")
                         val userDesignation : String,
                         @Expose
                         @SerializedName("reg_idt")
                         val userRegistration : String,
                         @Expose
                         @SerializedName("phone_no")
                         val userPhone : String,
                         @Expose
                         @SerializedName("password")
                         val userPassword : String,
                         @Expose
                         @SerializedName("district")
                         val districtName : String,
                         @Expose
                         @SerializedName("district_code")
                         val districtCode : String,
                         @Expose
                         @SerializedName("block")
                         val blockName : String,
                         @Expose
                         @SerializedName("block_code")
                         val blockCode : String,
                         @Expose
                         @SerializedName("gp_name")
                         val panchayatName : String,
                         @Expose
                         @SerializedName("gp_id")
                         val panchayatCode : String,
    )
}
