/*
 * Wraps four endpoints of ApiInterfaceOldHouse, each sending a token and an encoded string, plus
 * an image part when saving a geotag. Each method builds a client, enqueues the call and returns a
 * fresh MutableLiveData at once, before any result exists. Retrofit's asynchronous callback later
 * fills it with ResponseModel.success (body, code and message) or ResponseModel.error. Callers
 * must therefore observe the returned LiveData rather than read its value straight away.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceOldHouse
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OldHouseRepository {
    /**
     * Shared by all four methods, but each method reassigns it before use, so it is never read
     * uninitialized.
     */
    private lateinit var apiInterfaceOldHouse: ApiInterfaceOldHouse
    //Get beneficiaries
    fun getBeneficiaries(token: String, encodedData: String): MutableLiveData<ResponseModel<String>>
    {
        // A new LiveData per call, so an observer sees only this request's outcome; it holds no
        // value until one of the callbacks below runs.
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        // The !! throws a NullPointerException if getClient returns null, before any request is
        // sent.
        apiInterfaceOldHouse = ApiClient().getClient()!!.create(ApiInterfaceOldHouse::class.java)
        // enqueue returns at once and the request runs off the calling thread. On Android,
        // Retrofit delivers these callbacks on the main thread by default, which is what allows
        // them to assign value directly instead of calling postValue.
        apiInterfaceOldHouse.getBeneficiaries(token,encodedData).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // isSuccessful means a status in 200..299; the body is then passed on exactly as
                // the server sent it.
                if (response.isSuccessful) {
                    responseLiveData.value = ResponseModel.success(
                        response.body(),
                        response.code(),
                        response.message()
                    )
                } else {
                    // Non-2xx replies keep the real status, but the error body is never read; a
                    // 404, for example, becomes error("Error", 404, null).
                    responseLiveData.value = ResponseModel.error("Error", response.code(), null)
                }
            }
            // Reached when no HTTP response exists, such as after a timeout or a lost connection.
            // The code 500 is reported even though the server never answered.
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Throwable.message can be null, so the fixed text "Error" stands in for it.
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        return responseLiveData
    }
    //save GeoTag data
    fun saveGeoTagData(token:String,encodedData: String,geoTagImgPart :MultipartBody.Part): MutableLiveData<ResponseModel<String>>
    {
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        // Same client setup as getBeneficiaries, overwriting the shared field again.
        apiInterfaceOldHouse = ApiClient().getClient()!!.create(ApiInterfaceOldHouse::class.java)
        // geoTagImgPart travels as one part of a multipart request, next to the token and the
        // encoded data.
        apiInterfaceOldHouse.saveGeoTagData(token,encodedData,geoTagImgPart).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    responseLiveData.value = ResponseModel.success(
                        response.body(),
                        response.code(),
                        response.message()
                    )
                } else {
                    responseLiveData.value = ResponseModel.error("Error", response.code(), null)
                }
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Same mapping as getBeneficiaries: the exception's message, or "Error", with code
                // 500.
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        return responseLiveData
    }

    //    for search by Old House beneficiary id
    fun oldHouseBenSearch(token: String, encodedData: String): MutableLiveData<ResponseModel<String>>
    {
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterfaceOldHouse = ApiClient().getClient()!!.create(ApiInterfaceOldHouse::class.java)
        // Only the endpoint differs from getBeneficiaries; the outcome mapping is identical.
        apiInterfaceOldHouse.oldHouseBenSearch(token,encodedData).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    responseLiveData.value = ResponseModel.success(
                        response.body(),
                        response.code(),
                        response.message()
                    )
                } else {
                    // The server's reason for a failed search is dropped; only the status code
                    // reaches the caller.
                    responseLiveData.value = ResponseModel.error("Error", response.code(), null)
                }
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        return responseLiveData
    }

    //update mobile number
    fun updateMobileNumber(token: String, encodedData: String): MutableLiveData<ResponseModel<String>>
    {
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterfaceOldHouse = ApiClient().getClient()!!.create(ApiInterfaceOldHouse::class.java)
        // A mobile-number update reports success on any 2xx status, whatever the body says.
        apiInterfaceOldHouse.updateMobileNumber(token,encodedData).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    responseLiveData.value = ResponseModel.success(
                        response.body(),
                        response.code(),
                        response.message()
                    )
                } else {
                    responseLiveData.value = ResponseModel.error("Error", response.code(), null)
                }
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Transport failures during the update are indistinguishable by code from a server
                // 500.
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        return responseLiveData
    }


}
