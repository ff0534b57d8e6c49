/*
 * Sends each beneficiary-related request for the Agj feature to the server through Retrofit and
 * hands the raw string reply back as LiveData. Every public method follows the same path. It
 * creates a fresh MutableLiveData, builds a client from ApiClient and creates the ApiInterfaceAgj
 * service from it. It then enqueues one asynchronous call and returns the still-empty LiveData at
 * once. Later the callback fills it with either a success ResponseModel or an error one. The
 * single shared field is overwritten on every call, and nothing is cached, so calling a method
 * twice sends two requests and yields two independent LiveData objects.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import okhttp3.MultipartBody
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterfaceAgj
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AgjRepository {
    /**
     * Reassigned at the start of every method before it is read, so the lateinit field is always
     * initialised when used. It holds only the most recently created service.
     */
    private lateinit var apiInterfaceAgj: ApiInterfaceAgj

    /**
     * Passes the token and the already-encoded request string through unchanged. The decoded
     * beneficiary data is whatever string the server returns, left for the caller to parse.
     */
    fun getAgjBeneficiaries(
        token: String, encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        // A new holder per call: the caller must observe this returned instance, since earlier or
        // later calls write to their own holders.
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        // The double-bang makes a null client from ApiClient throw here, before any request is
        // sent or LiveData returned.
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        // enqueue returns immediately, so the method does not block; the result arrives only
        // through one of the two callback methods below.
        apiInterfaceAgj.getAgjBeneficiaries(token, encodedData).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                // isSuccessful is true only for HTTP codes 200 to 299. For example, 201 lands here
                // and 404 lands in the else branch.
                if (response.isSuccessful) {
                    // Uses value rather than postValue, which LiveData allows only on the main
                    // thread, so this relies on the callback being delivered there. body() is
                    // nullable in Retrofit and is passed on as it is.
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    // Non-2xx replies carry only the generic text "Error" plus the real HTTP code.
                    // The error body is not read, so server-side messages are dropped here.
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Reached when no HTTP response was obtained, such as a network error, or when the
                // request or reply could not be processed. The code is reported as 500 so
                // observers can treat it like a server error. When the throwable has no message,
                // its toString is used instead.
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        // Returned before the request completes, so an observer first sees no value and then
        // exactly one ResponseModel.
        return benList
    }

    /**
     * Same request flow as the beneficiary fetch, but it calls the eligibility-marking endpoint
     * with the encoded payload. The outcome string is returned unparsed.
     */
    fun markEligibleOrNonEligible(
        token: String, encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.markEligibleOrNonEligible(token, encodedData).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * Takes only the token, with no encoded payload. The reply string holds the spinner data as
     * the server sends it.
     */
    fun getAddBenAllSpinnerData(
        token: String
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.getAddBenAllSpinnerData(token).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * benTypeId is sent as a Long to the service method. The category list comes back as a raw
     * string for the caller to decode.
     */
    fun getBenTypeCategoryByBenTypeId(
        token: String, benTypeId: Long
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.getBenTypeCategoryByBenTypeId(token, benTypeId).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * Posts the encoded beneficiary record for saving. A success value means only that the HTTP
     * code was 2xx; whether the save took effect must be read from the body.
     */
    fun saveBeneficiaryData(
        token: String, encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.saveBeneficiaryData(token, encodedData).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * Deletes by numeric benId. An error status such as 404 reaches the observer as an error with
     * that code, not as an exception.
     */
    fun deleteBeneficiary(
        token: String, benId: Long
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.deleteBeneficiary(token, benId).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * Fetches one beneficiary's details by benId, returning the server reply as an untyped string
     * inside the ResponseModel.
     */
    fun getBeneficiaryDetailsByBenId(
        token: String, benId: Long
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.getBeneficiaryDetailsByBenId(token, benId).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * Same shape as the plain beneficiary fetch but calls the geo-tag listing endpoint; the
     * encoded filter string is forwarded without change.
     */
    fun getAgjBeneficiariesForGeoTag(
        token: String, encodedData: String
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        apiInterfaceAgj.getAgjBeneficiariesForGeoTag(token, encodedData).enqueue(object :
            Callback<String> {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (response.isSuccessful) {
                    benList.value =
                        ResponseModel.success(
                            response.body(),
                            response.code(),
                            response.message()!!
                        )
                } else {
                    benList.value = ResponseModel.error("Error", response.code(), null)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
            }
        })
        return benList
    }

    /**
     * The only method that sends a file part. The caller builds geoTagImgPart, including its form
     * field name and content type, before calling.
     */
    fun saveAgjGeoTagData(
        token: String, encodedData: String, geoTagImgPart: MultipartBody.Part
    ): MutableLiveData<ResponseModel<String>> {
        val benList = MutableLiveData<ResponseModel<String>>()
        val retrofit = ApiClient().getClient()
        apiInterfaceAgj = retrofit!!.create(ApiInterfaceAgj::class.java)

        // The image part is passed alongside the encoded data in the same call, so both travel in
        // one request and succeed or fail together.
        apiInterfaceAgj.saveAgjGeoTagData(token, encodedData, geoTagImgPart)
            .enqueue(object :
                Callback<String> {
                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>
                ) {
                    if (response.isSuccessful) {
                        benList.value =
                            ResponseModel.success(
                                response.body(),
                                response.code(),
                                response.message()!!
                            )
                    } else {
                        benList.value = ResponseModel.error("Error", response.code(), null)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    benList.value = ResponseModel.error(t.message ?: t.toString(), 500, null)
                }
            })
        // As with the other methods, the caller gets the LiveData immediately, and one value
        // arrives once the upload finishes or fails.
        return benList
    }
}
