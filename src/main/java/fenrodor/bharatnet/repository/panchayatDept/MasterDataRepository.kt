/*
 * Fetches master lists (districts, financial years, blocks, GPs, villages, schemes and house
 * levels) from the remote API and hands each result to the caller through LiveData. Each function
 * builds a Retrofit service, enqueues one request with the caller's token and any parent id, and
 * returns a new MutableLiveData at once, which the callback fills in later. A 2xx reply becomes a
 * success ResponseModel holding the raw body string, status code and message. Any other status, or
 * a transport failure, becomes an error model with null data. The functions share only the
 * apiInterface field, so no call order is needed.
 */
package fenrodor.bharatnet.repository.panchayatDept

import androidx.lifecycle.MutableLiveData
import fenrodor.bharatnet.apiService.ApiClient
import fenrodor.bharatnet.apiService.ApiInterface
import fenrodor.bharatnet.model.appCommon.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MasterDataRepository {
    /**
     * Every function assigns this before using it, so it is never read uninitialised here. It
     * holds only the most recent service proxy and carries no state from one request to the next.
     */
    private lateinit var apiInterface: ApiInterface

    /**
     * Each call gets its own LiveData, so concurrent requests never overwrite each other's
     * results. Its value stays null until Retrofit calls back.
     */
    fun getAllDistrictList(token: String): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        // A new ApiClient and service proxy are built on every call. The !! throws a
        // NullPointerException here, before any request is sent, if getClient returns null.
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        // enqueue runs the request off the calling thread and returns immediately. On Android,
        // Retrofit delivers the callback on the main thread, which the value setter used in both
        // callbacks requires.
        apiInterface.getAllDistrictList(
            token
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // isSuccessful is true for codes 200 to 299. The body string is passed through
                // without parsing, so the observer must decode it.
                if (response.isSuccessful) {
                    // A successful response with no body, such as a 204, is passed on as null
                    // data, which observers skip.
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    // The error body is never read. A 401, for example, reaches observers as
                    // message "Error", code 401 and null data.
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // Network and conversion failures have no HTTP status, so 500 is used as the code.
                // A Throwable with a null message falls back to its toString().
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        // The LiveData is returned before the request completes. Observers get the outcome when
        // one of the two callbacks sets the value, so reading the value right away yields null.
        return gpAddNp
    }

    /**
     * This function follows the same request and mapping pattern as the district list and takes
     * only the token.
     */
    fun getFinancialYearList(token: String): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getFinancialYearList(
            token
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            // A cancelled call also ends up here, so it produces the same error with code 500.
            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        return gpAddNp
    }

    /**
     * districtId is forwarded unchanged. What an unknown or zero id returns is up to the server,
     * and it arrives as an ordinary success or error model.
     */
    fun getBlockListByDistrictId(token: String,districtId: Long): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getBlockListByDistrictId(
            token,districtId
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        return gpAddNp
    }



    /**
     * The Long id is sent alongside the token. Success and error mapping match the other
     * functions, so callers can share one observer shape for every list.
     */
    fun getGPListByBlockId(token: String,blockId: Long): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getGPListByBlockId(
            token,blockId
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        return gpAddNp
    }

    /**
     * The same flow applies with a GP id. The LiveData created above belongs to this call alone.
     */
    fun getVillageListByGPId(token: String,gpId: Long): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getVillageListByGPId(
            token,gpId
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        return gpAddNp
    }

    /**
     * fyId is passed as a Long with no range check. Zero or negative values go to the server as
     * they are.
     */
    fun getSchemeListByFinYearId(token: String,fyId: Long): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getSchemeListByFinYearId(
            token,fyId
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        return gpAddNp
    }

    /**
     * type is a free string sent as is. Nothing here restricts it to known values, and an empty
     * string is still sent.
     */
    fun getHouseLevelList(token: String, type: String): MutableLiveData<ResponseModel<String>> {

        val gpAddNp = MutableLiveData<ResponseModel<String>>()
        apiInterface = ApiClient().getClient()!!.create(ApiInterface::class.java)
        apiInterface.getHouseLevelList(
            token, type
        ).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    gpAddNp.value = ResponseModel.success(response.body(),
                        response.code(),
                        response.message()!!)
                } else {
                    gpAddNp.value = ResponseModel.error("Error",
                        response.code(),
                        null)

                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                gpAddNp.value = ResponseModel.error(t.message ?: t.toString(),
                    500,
                    null)
            }
        })
        // As with the other functions, the LiveData delivers one value for this request once it
        // ends, so a fresh call is needed to refresh the list.
        return gpAddNp
    }


}
