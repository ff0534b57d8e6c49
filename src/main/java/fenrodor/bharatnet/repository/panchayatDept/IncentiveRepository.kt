/*
 * Sends four requests through the ApiInterfaceIncentive Retrofit service, one carrying a multipart
 * image part, and reports each result through a new MutableLiveData. Every method rebuilds the
 * service from ApiClient into the shared field, enqueues the call and returns the LiveData before
 * any reply exists. Its callback then stores one ResponseModel. A 2xx reply gives success with
 * body, code and message, other replies give an error with just the HTTP code, and a call that
 * fails without a reply gives an error with code 500.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceIncentive
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object IncentiveRepository {

    /**
     * Overwritten at the start of each method, so it is always set before use and keeps only the
     * last service built.
     */
    private lateinit var apiInterfaceIncentive: ApiInterfaceIncentive

    fun getBeneficiaries(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        // Builds a new service on every call. A null from getClient() makes !! throw a
        // NullPointerException before the request is queued.
        apiInterfaceIncentive = ApiClient().getClient()!!.create(ApiInterfaceIncentive::class.java)

        // The call runs asynchronously and this method does not wait for it, so data is filled
        // only inside the callback.
        apiInterfaceIncentive.getBeneficiaries(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        // A 2xx reply with no body, such as a 204, is passed on as null data,
                        // which observers skip.
                        data.value = ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()
                        )
                    } else {
                        // For a reply outside 200..299, say 403, the result is error("Error", 403,
                        // null), and the error body and reason phrase are dropped.
                        data.value =
                            ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // A Throwable without a message falls back to its string form. Every local
                    // failure is labelled 500, the same as a server error.
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        // Empty when returned. Observers see the single result once the callback runs.
        return data
    }

    /**
     * Mirrors getBeneficiaries but calls the update endpoint. A 2xx reply is a success even if its
     * body is null.
     */
    fun updateMobileNumber(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncentive = ApiClient().getClient()!!.create(ApiInterfaceIncentive::class.java)

        apiInterfaceIncentive.updateMobileNumber(token, encodedData)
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
                        // A rejected update keeps its HTTP code, so 400 gives error("Error", 400,
                        // null) and callers can tell it apart by the code alone.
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
     * Uploads the encoded data with the multipart image part exactly as the caller built it, and
     * maps the reply like the other methods.
     */
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncentive = ApiClient().getClient()!!.create(ApiInterfaceIncentive::class.java)

        apiInterfaceIncentive.saveGeoTagData(token, encodedData, geoTagImgPart)
            .enqueue(object : Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        // value is set directly, which LiveData permits only on the main thread.
                        // Retrofit delivers callbacks there by default on Android.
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
                    // Also reached when the upload times out after the request was sent. The image
                    // may then have reached the server even though 500 is reported.
                    data.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })

        return data
    }

    /**
     * Uses the same flow as getBeneficiaries against the search endpoint. Each call gets its own
     * LiveData, so overlapping searches do not overwrite one another.
     */
    fun incentiveBenSearch(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val data = MutableLiveData<ResponseModel<String>>()
        apiInterfaceIncentive = ApiClient().getClient()!!.create(ApiInterfaceIncentive::class.java)

        apiInterfaceIncentive.incentiveBenSearch(token, encodedData)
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
}
