/*
 * Declares the Retrofit endpoints that fetch the user's details, upload an online photo capture
 * with its encoded data and update a mobile number. Each one sends the caller's token in the
 * Authorization header and returns an unexecuted Call<String>.
 */
package fenrodor.bharatnet.apiService

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfaceBenificiary {
    @POST("api/get-user-details")
    fun userDeatails(
        @Header("Authorization") token: String): Call<String>

    @Multipart
    @POST("api/online-photo-capture")
    fun saveGeoTagData(  @Header("Authorization") token: String,
                         @Part("encData") encodedData: String?,
                         @Part geoTagImg: MultipartBody.Part?): Call<String>

    @POST("api/updated-mobileno")
    fun updateMobileNumber(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>
}
