/*
 * Declares the Retrofit endpoints for AGJ beneficiaries: dropdown data, adding, reading and
 * deleting one beneficiary, listing them, marking eligibility and uploading a geo-tag photo. Every
 * call sends the caller's token in the Authorization header and returns an unexecuted Call<String>
 * whose raw text the caller parses. Filters and payloads travel as one pre-encoded string rather
 * than as separate fields.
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

interface ApiInterfaceAgj {


    @GET("api/get-ben-type-category-by-ben-type-id")
    fun getBenTypeCategoryByBenTypeId(
        @Header("Authorization") token: String,
        @Query("benTypeId") benTypeId: Long
    ): Call<String>

    @POST("api/add-n-update-agj-beneficiary")
    fun saveBeneficiaryData(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>


    @GET("api/get-all-drpdwn-data-for-add-beneficiary")
    fun getAddBenAllSpinnerData(
        @Header("Authorization") token: String): Call<String>

    /**
     * The Kotlin parameter is named benTypeId, but the server receives the value under the benId
     * query key.
     */
    @GET("api/get-beneficiary-details-by-id")
    fun getBeneficiaryDetailsByBenId(
        @Header("Authorization") token: String, @Query("benId") benTypeId: Long
    ): Call<String>

    @GET("api/delete-beneficiary-by-id")
    fun deleteBeneficiary(
        @Header("Authorization") token: String, @Query("benId") benTypeId: Long
    ): Call<String>

    /**
     * A null encodedData omits the query parameter, because Retrofit skips null query values.
     */
    @GET("api/get-agj-beneficiaries-by-list-type")
    fun getAgjBeneficiaries(
        @Header("Authorization") token: String,
        @Query("encodedData") encodedData: String?
    ): Call<String>

    @GET("api/get-agj-beneficiaries-for-geo-tag")
    fun getAgjBeneficiariesForGeoTag(
        @Header("Authorization") token: String,
        @Query("encodedData") encodedData: String?
    ): Call<String>

    @POST("api/mark-ben-eligible-or-not-eligible")
    fun markEligibleOrNonEligible(
        @Header("Authorization") token: String,
        @Body encodedData: String?): Call<String>

    /**
     * The encoded form goes out as the encData part and the image as an unnamed MultipartBody.Part
     * that carries its own name and headers. A null image is left out.
     */
    @Multipart
    @POST("api/upload-agj-geo-tag-details")
    fun saveAgjGeoTagData(
        @Header("Authorization") token: String,
        @Part("encData") encodedData: String?,
        @Part geoTagImg: MultipartBody.Part?
    ): Call<String>
}
