/*
 * Declares the Retrofit endpoints for login, the app version check and the lookup lists:
 * districts, blocks, panchayats, villages, financial years, schemes and house-level details. Each
 * method returns an unexecuted Call<String>, so the caller must execute or enqueue it and parse
 * the raw text itself. The list calls send the caller's token in the Authorization header.
 */
package fenrodor.bharatnet.apiService

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {
    /**
     * The static JSON content type goes out with the string body unchanged, so the string must
     * already be JSON text.
     */
    @Headers("Content-Type: application/json")
    @POST("api/login")
    fun loginNow(@Body authRequest: String?): Call<String>

    @GET("api/get-districts")
    fun getAllDistrictList(
        @Header("Authorization") token: String): Call<String>

    /**
     * Each level of the place lists is requested with the id of its parent level.
     */
    @GET("api/get-blocks-by-district")
    fun getBlockListByDistrictId(@Header("Authorization") token: String, @Query("districtId") districtId: Long): Call<String>

    @GET("api/get-panchayats-by-block")
    fun getGPListByBlockId(@Header("Authorization") token: String, @Query("blockId") blockId: Long): Call<String>

    @GET("api/get-villages-by-gp")
    fun getVillageListByGPId(@Header("Authorization") token: String, @Query("gpId") gpId: Long): Call<String>

    @GET("api/financial-year-list")
    fun getFinancialYearList(@Header("Authorization") token: String): Call<String>

    @GET("api/scheme-list-by-fyid")
    fun getSchemeListByFinYearId(@Header("Authorization") token: String, @Query("fyId") fyId: Long): Call<String>

    /**
     * No Authorization header is sent here, and a null versionName or appOsType drops that query
     * parameter.
     */
    @GET("api/check-app-version")
    fun getAppVersionDetail(@Query("versionName") versionName: String?, @Query("appOsType") appOsType: String?): Call<String>

    @GET("api/houseLevelDetails")
    fun getHouseLevelList(@Header("Authorization") token: String, @Query("type") type: String?): Call<String>

}
