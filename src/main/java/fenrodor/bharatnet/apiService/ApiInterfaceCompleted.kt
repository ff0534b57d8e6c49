/*
 * Declares the Retrofit endpoints for completed-house beneficiaries: listing with an encoded
 * filter, searching, uploading a photo capture and updating a mobile number. Each call takes the
 * caller's Authorization token and returns an unexecuted Call<String> holding raw text.
 */
package fenrodor.bharatnet.apiService

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiInterfaceCompleted {
    /**
     * The encoded filter is sent under the data query key, and a null value drops it.
     */
    @GET("api/completed-house-beneficiary")
    fun getBeneficiaries(  @Header("Authorization") token: String,
                           @Query("data") encodedData: String?): Call<String>

    @Multipart
    @POST("api/online-photo-capture")
    fun saveGeoTagData(  @Header("Authorization") token: String,
                         @Part("encData") encodedData: String?,
                         @Part geoTagImg: MultipartBody.Part?): Call<String>

    @POST("api/updated-mobileno")
    fun updateMobileNumber(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>
    @POST("api/completed-house-beneficiary-by-search")
    fun completedBenSearch(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>
}
