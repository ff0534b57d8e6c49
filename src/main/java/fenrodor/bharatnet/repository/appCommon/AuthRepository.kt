/*
 * Wraps the login and app-version requests so that each returns a new LiveData at once and fills
 * it later, when Retrofit answers. Each method builds a service proxy from a new ApiClient and
 * stores it in the shared apiInterface field. It then enqueues the call and returns before any
 * result exists. A 2xx reply becomes a success with the raw string body, any other status becomes
 * an error with a fixed message, and a transport failure becomes an error with code 500.
 */
package fenrodor.bharatnet.repository.appCommon

import androidx.lifecycle.MutableLiveData
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterface
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AuthRepository {

    /**
     * Each method assigns this before using it, so the lateinit is always initialized at first
     * read. It holds only the most recently built proxy.
     */
    private lateinit var apiInterface: ApiInterface

    /**
     * Sends data unchanged to the login endpoint. The returned LiveData is still empty, so callers
     * must observe it rather than read its value straight away.
     */
    fun loginNow(data: String): MutableLiveData<ResponseModel<String>> {
        val loginNowLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        // client!! throws a NullPointerException if ApiClient has no client, and then nothing is
        // enqueued.
        apiInterface = ApiClient().client!!.create(ApiInterface::class.java)
        apiInterface.loginNow(data).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    // Retrofit runs callbacks on the main thread on Android, so setting value
                    // directly is allowed; a successful response with no body passes on null data.
                    loginNowLiveData.value =
                        ResponseModel.success(response.body(), response.code(), response.message()!!)
                } else {
                    // For example, a 401 reply yields an error with message Login Error and status
                    // 401. The server's error body is never read.
                    loginNowLiveData.value = ResponseModel.error(
                        message = "Login Error",
                        statusCode = response.code(),
                    )
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Network or conversion failures have no HTTP code, so 500 is reported; a
                // throwable without a message is described by its class name.
                loginNowLiveData.value = ResponseModel.error(t.message ?: t.toString(), 500)
            }
        })
        return loginNowLiveData
    }

    /**
     * Forwards versionName and appOsType to the version endpoint, and delivers the result the same
     * way as loginNow.
     */
    fun getAppVersionDetail(
        versionName: String,
        appOsType: String
    ): MutableLiveData<ResponseModel<String>> {
        val getAppVersionDetailLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterface = ApiClient().client!!.create(ApiInterface::class.java)
        apiInterface.getAppVersionDetail(versionName, appOsType)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful) {
                        getAppVersionDetailLiveData.value =
                            ResponseModel.success(
                                response.body(),
                                response.code(),
                                response.message()!!
                            )
                    } else {
                        // Only the message text differs from the login error, so an observer
                        // shared by both calls can tell them apart only by that text.
                        getAppVersionDetailLiveData.value = ResponseModel.error(
                            message = "Version Check Error",
                            statusCode = response.code(),
                        )
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    getAppVersionDetailLiveData.value = ResponseModel.error(t.message ?: t.toString(), 500)
                }
            })

        return getAppVersionDetailLiveData
    }
}
