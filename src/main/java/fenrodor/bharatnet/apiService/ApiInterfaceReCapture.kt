/*
 * Declares the Retrofit endpoints for beneficiary photo recapture: listing with an encoded filter,
 * uploading a recaptured photo and updating a mobile number. Each call takes the caller's
 * Authorization token and returns an unexecuted Call<String>.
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

interface ApiInterfaceReCapture {
    @GET("api/ben-recapture/list")
    fun getBeneficiaries(  @Header("Authorization") token: String,
                           @Query("encData") encodedData: String?): Call<String>

    @Multipart
    @POST("api/online-photo-recapture")
    fun saveGeoTagData(  @Header("Authorization") token: String,
                         @Part("encData") encodedData: String?,
                         @Part geoTagImg: MultipartBody.Part?): Call<String>


    @POST("api/updated-mobileno")
    fun updateMobileNumber(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>

}
