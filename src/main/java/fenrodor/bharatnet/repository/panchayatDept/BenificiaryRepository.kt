/*
 * Sends token-authenticated beneficiary requests: fetching user details, updating the mobile
 * number and uploading geo-tag data with an image part. Each method builds a proxy from a new
 * ApiClient into the shared apiInterface field and enqueues the call with the token. It then
 * returns a new LiveData, which the Retrofit callback fills later. A 2xx status becomes a success
 * with the string body. Any other status becomes an error with message Error and the HTTP status,
 * and a transport failure becomes an error with status 500.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceBenificiary
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BenificiaryRepository {

    /**
     * Each method overwrites this before use. Calls already enqueued keep their own Call objects,
     * so a later reassignment does not affect requests in flight.
     */
    private lateinit var apiInterface: ApiInterfaceBenificiary

    /**
     * Passes the token as given to the user-details endpoint. The single result reaches whoever
     * observes the returned LiveData.
     */
    fun userDetails(token: String): MutableLiveData<ResponseModel<String>> {
        val userDetailLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterface = ApiClient().client!!.create(ApiInterfaceBenificiary::class.java)
        apiInterface.userDeatails(token).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Only 2xx responses reach success; a null body is passed on as null data, which
                // observers skip, while a null message throws a NullPointerException.
                if (response.isSuccessful) {
                    userDetailLiveData.value =
                        ResponseModel.success(response.body(), response.code(), response.message()!!)
                } else {
                    // Every non-2xx status gets the same message; for example, both 404 and 503
                    // report Error. Observers must read statusCode to tell them apart.
                    userDetailLiveData.value = ResponseModel.error(
                        message = "Error",
                        statusCode = response.code(),
                    )
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Unlike AuthRepository, a throwable with no message falls back to the text Error
                // rather than the throwable's own string form.
                userDetailLiveData.value = ResponseModel.error(
                    message = t.message ?: "Error",
                    statusCode = 500,
                )
            }
        })

        return userDetailLiveData
    }

    /**
     * encodedData is forwarded unchanged, and this method does no encoding of its own. The caller
     * must supply it in the form the endpoint expects.
     */
    fun updateMobileNumber(
        token: String,
        encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val updateMobileNumberLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterface = ApiClient().client!!.create(ApiInterfaceBenificiary::class.java)
        apiInterface.updateMobileNumber(token, encodedData)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful) {
                        updateMobileNumberLiveData.value =
                            ResponseModel.success(
                                response.body(),
                                response.code(),
                                response.message()!!
                            )
                    } else {
                        updateMobileNumberLiveData.value = ResponseModel.error(
                            message = "Error",
                            statusCode = response.code(),
                        )
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    updateMobileNumberLiveData.value =
                        ResponseModel.error(message = t.message ?: "Error", statusCode = 500)
                }
            })

        return updateMobileNumberLiveData
    }

    /**
     * Sends the token, the form data and the image in one request. geoTagImgPart must already be a
     * built multipart part, and its content is not checked here.
     */
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): MutableLiveData<ResponseModel<String>> {
        val saveFormLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterface = ApiClient().client!!.create(ApiInterfaceBenificiary::class.java)
        apiInterface.saveGeoTagData(token, encodedData, geoTagImgPart)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // As in the other methods, message()!! sits inside onResponse. If it throws,
                    // no value is posted and observers wait with nothing.
                    if (response.isSuccessful) {
                        saveFormLiveData.value =
                            ResponseModel.success(
                                response.body(),
                                response.code(),
                                response.message()!!
                            )
                    } else {
                        saveFormLiveData.value = ResponseModel.error(
                            message = "Error",
                            statusCode = response.code(),
                        )
                    }
                }

                // A failed upload posts an error with code 500 and the exception message, or a
                // generic message when it is null.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    saveFormLiveData.value =
                        ResponseModel.error(message = t.message ?: "Error", statusCode = 500)
                }
            })

        // Returned before the upload finishes. Its value stays null until the callback posts
        // either a success or an error.
        return saveFormLiveData
    }
}
