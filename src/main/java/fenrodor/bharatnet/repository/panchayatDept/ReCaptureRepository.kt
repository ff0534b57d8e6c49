/*
 * Sends three ApiInterfaceReCapture requests, each taking a token and an encoded string, with
 * geotag saving also carrying an image part. Every method enqueues its call and hands back a new,
 * empty MutableLiveData that the Retrofit callback fills exactly once, with success data or an
 * error carrying the status code. The outcome mapping is the same across all three methods.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceReCapture
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ReCaptureRepository {
    /**
     * Reassigned at the top of every method before it is read, so the lateinit is never accessed
     * unset.
     */
    private lateinit var apiInterfaceReCapture: ApiInterfaceReCapture
//Get beneficiaries
fun getBeneficiaries(token:String,encodedData: String): MutableLiveData<ResponseModel<String>>
{
    val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
    // Throws a NullPointerException through !! if getClient returns null, and no request is made
    // in that case.
    apiInterfaceReCapture = ApiClient().getClient()!!.create(ApiInterfaceReCapture::class.java)
    // The callbacks run later, on Retrofit's callback thread (the main thread by default on
    // Android), which is why value is set directly.
    apiInterfaceReCapture.getBeneficiaries(token,encodedData).enqueue(object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            // A 2xx reply with no body, such as a 204, is passed on as null data, which observers
            // skip.
            if (response.isSuccessful) {
                responseLiveData.value = ResponseModel.success(
                    response.body(),
                    response.code(),
                    response.message()
                )
            } else {
                // A non-2xx reply keeps its status code, but the message is always the fixed
                // "Error" and the data is null.
                responseLiveData.value = ResponseModel.error("Error", response.code(), null)
            }
        }
        override fun onFailure(call: Call<String>, t: Throwable) {
            // A request that never got a response, such as a timeout, is reported with code 500
            // and the exception's message.
            responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
        }
    })

    return responseLiveData
}

    //update mobile number
    fun updateMobileNumber(token: String, encodedData: String): MutableLiveData<ResponseModel<String>>
    {
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        // Same client setup as getBeneficiaries, replacing the shared field again.
        apiInterfaceReCapture = ApiClient().getClient()!!.create(ApiInterfaceReCapture::class.java)
        apiInterfaceReCapture.updateMobileNumber(token,encodedData).enqueue(object : Callback<String> {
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
                // Same failure mapping as the other methods: the exception's message, or "Error",
                // with code 500.
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        return responseLiveData
    }

    //save GeoTag data
    fun saveGeoTagData(token:String,encodedData: String,geoTagImgPart :MultipartBody.Part): MutableLiveData<ResponseModel<String>>
    {
        val responseLiveData: MutableLiveData<ResponseModel<String>> = MutableLiveData()
        apiInterfaceReCapture = ApiClient().getClient()!!.create(ApiInterfaceReCapture::class.java)
        // geoTagImgPart is sent as a multipart part together with the token and the encoded data.
        apiInterfaceReCapture.saveGeoTagData(token,encodedData,geoTagImgPart).enqueue(object : Callback<String> {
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
                responseLiveData.value = ResponseModel.error(t.message ?: "Error", 500, null)
            }
        })

        // Returned empty; observers get the upload result only when one of the callbacks above
        // sets it.
        return responseLiveData
    }
}
