/*
 * Sends four kinds of incomplete-house requests through Retrofit and turns each reply into a
 * ResponseModel that is delivered through LiveData. Every method follows the same path: it builds
 * the API interface from ApiClient, creates a new MutableLiveData, enqueues the call and returns
 * the still-empty LiveData at once. The callback later fills it with a success carrying the body,
 * or with an error carrying either the HTTP code or, when no reply arrives, the exception text.
 * The only shared state is the interface field, which each method rewrites before using it, so no
 * call order is needed.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceIncompleteHouse
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IncompleteHouseRepository {
    /**
     * This field is held across calls but reassigned at the start of every method, so it is never
     * read before it is set and always comes from the latest client.
     */
    private lateinit var apiInterfaceIncompleteHouse: ApiInterfaceIncompleteHouse

    /**
     * The token and encoded payload are passed on unchanged, and nothing is decoded here, so the
     * success data is the raw string body.
     */
    fun getBeneficiaries(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        // Each call gets a new LiveData, so a caller observes only its own request, and the
        // LiveData holds no value until the callback runs.
        val liveData = MutableLiveData<ResponseModel<String>>()
        // getClient() must not return null here, or the !! throws before any request is sent.
        apiInterfaceIncompleteHouse =
            ApiClient().getClient()!!.create(ApiInterfaceIncompleteHouse::class.java)

        apiInterfaceIncompleteHouse.getBeneficiaries(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx reply with no body, such as a 204, is passed on as null data,
                        // which observers skip.
                        liveData.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                    } else {
                        // A non-2xx reply keeps only its status code and drops the error body and
                        // server message, so a 404, for example, reaches observers with the
                        // message Error and code 404.
                        liveData.value = ResponseModel.error(
                            "Error",
                            response.code(),
                            null
                        )
                    }
                }
                // This runs when no HTTP reply is obtained, such as after a timeout or when the
                // body cannot be converted. The code 500 is set here, so by its code alone it
                // looks the same as a real server 500. A Throwable with no message falls back to
                // toString, which gives its class name.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    liveData.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        // The LiveData is returned before the request completes, and observers see the result only
        // once the callback sets it.
        return liveData
    }
    /**
     * This method follows the same flow as getBeneficiaries and differs only in the interface
     * method it calls.
     */
    fun updateMobileNumber(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val liveData = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncompleteHouse =
            ApiClient().getClient()!!.create(ApiInterfaceIncompleteHouse::class.java)

        apiInterfaceIncompleteHouse.updateMobileNumber(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        liveData.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                    } else {
                        liveData.value = ResponseModel.error(
                            "Error",
                            response.code(),
                            null
                        )
                    }
                }
                override fun onFailure(call: Call<String>, t: Throwable) {
                    liveData.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })
        return liveData
    }
    /**
     * The image part is sent as a multipart section next to the encoded data, and the caller
     * builds that part, including its field name and content type.
     */
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): MutableLiveData<ResponseModel<String>> {
        val liveData = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncompleteHouse =
            ApiClient().getClient()!!.create(ApiInterfaceIncompleteHouse::class.java)

        apiInterfaceIncompleteHouse.saveGeoTagData(token, encodedData,geoTagImgPart)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        liveData.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                    } else {
                        liveData.value = ResponseModel.error(
                            "Error",
                            response.code(),
                            null
                        )
                    }
                }
                // As in the other methods, an upload that fails partway through lands here and is
                // reported with code 500.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    liveData.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })
        return liveData
    }
    /**
     * This method follows the same flow again, and the result comes back as the raw string body
     * for the caller to parse.
     */
    fun incompleteBenSearch(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val liveData = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncompleteHouse =
            ApiClient().getClient()!!.create(ApiInterfaceIncompleteHouse::class.java)

        apiInterfaceIncompleteHouse.incompleteBenSearch(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        liveData.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                    } else {
                        liveData.value = ResponseModel.error(
                            "Error",
                            response.code(),
                            null
                        )
                    }
                }
                override fun onFailure(call: Call<String>, t: Throwable) {
                    liveData.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })
        return liveData
    }
}
