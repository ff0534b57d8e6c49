/*
 * Routes the tagged user's session calls (login, password change and logout) to the shared
 * Retrofit service. Each call takes a string parameter map and returns a raw Response. Password
 * change and logout return the MasterPostResponse type that other posts use.
 */
package fenrodor.bharatnet.panchayatDept.repository

import fenrodor.bharatnet.panchayatDept.model.application_model.TaggedLoginResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import retrofit2.Response

object TaggedRepository {

    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService

    suspend fun taggedLogin(params: HashMap<String, String>): Response<TaggedLoginResponse> {
        return retrofitService.taggedLogin(params)
    }

    suspend fun taggedChangePassword(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.taggedChangePassword(params)
    }

    suspend fun taggedLogOut(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.taggedLogOut(params)
    }

}
