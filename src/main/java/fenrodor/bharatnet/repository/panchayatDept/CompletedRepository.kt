/*
 * Sends four requests through the ApiInterfaceCompleted Retrofit service, one of them with a
 * multipart image part, and returns each outcome through its own MutableLiveData. Each method
 * builds the service from ApiClient, stores it in the shared field, enqueues the call and returns
 * the still-empty LiveData at once. The callback later sets one ResponseModel. A 2xx reply gives
 * success with body, code and message, any other reply gives an error with only the HTTP code, and
 * a call with no reply gives an error with code 500.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceCompleted
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CompletedRepository {

    /**
     * Holds only the most recently built service. Every method overwrites it before reading it, so
     * the lateinit is never read unset.
     */
    private lateinit var apiInterfaceCompleted: ApiInterfaceCompleted

    fun getBeneficiaries(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        // A fresh LiveData per call keeps the results of separate calls apart. It stays empty
        // until the callback sets it.
        val data = MutableLiveData<ResponseModel<String>>()
        // If getClient() returns null, !! throws a NullPointerException here, before any request
        // is queued.
        apiInterfaceCompleted = ApiClient().getClient()!!.create(ApiInterfaceCompleted::class.java)

        // enqueue returns immediately and runs the request off the calling thread, so only the
        // callbacks below fill data.
        apiInterfaceCompleted.getBeneficiaries(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with no body, such as a 204, is passed on as
                        // null data, which observers skip.
                        data.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()
                        )
                    } else {
                        // Any non-2xx reply, for example 404, becomes error("Error", 404, null),
                        // and the server's error body is not read.
                        data.value =
                            ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // A local failure such as a timeout or a missing connection is reported as
                    // code 500. Observers cannot tell it apart from a real server 500. If the
                    // Throwable has no message, its string form is used instead.
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        // Returned while still empty, so the caller must observe it to receive the single result.
        return data
    }

    /**
     * Sends the encoded data with an image part the caller has already built, passing it through
     * unchanged, and maps the reply the same way getBeneficiaries does.
     */
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceCompleted = ApiClient().getClient()!!.create(ApiInterfaceCompleted::class.java)

        apiInterfaceCompleted.saveGeoTagData(token, encodedData, geoTagImgPart)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        // Setting value directly is allowed only on the main thread, which
                        // LiveData checks. This relies on Retrofit delivering callbacks there,
                        // which is its default on Android.
                        data.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()
                        )
                    } else {
                        data.value =
                            ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        return data
    }

    /**
     * Follows the same request-and-map flow as getBeneficiaries against its own endpoint. A 2xx
     * reply with a null body still counts as success.
     */
    fun completedBenSearch(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceCompleted = ApiClient().getClient()!!.create(ApiInterfaceCompleted::class.java)

        apiInterfaceCompleted.completedBenSearch(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        data.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()
                        )
                    } else {
                        data.value =
                            ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        return data
    }

    fun updateMobileNumber(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceCompleted = ApiClient().getClient()!!.create(ApiInterfaceCompleted::class.java)

        apiInterfaceCompleted.updateMobileNumber(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        data.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()
                        )
                    } else {
                        // A refused update, for example 401, arrives as error("Error", 401, null),
                        // so observers must read the code to tell causes apart.
                        data.value =
                            ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // A failure after the request went out, such as a read timeout, also ends
                    // here. The number may then have been updated on the server even though 500 is
                    // reported.
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        return data
    }
}
