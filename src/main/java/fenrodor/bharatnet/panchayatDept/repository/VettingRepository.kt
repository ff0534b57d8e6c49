/*
 * Fetches the vetting beneficiary list for a tagged id and posts vetting results as a string map,
 * both through the shared Retrofit service. Both return raw Responses, so callers check status and
 * body.
 */
package fenrodor.bharatnet.panchayatDept.repository

import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.vetting_model.VettingBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import retrofit2.Response

object VettingRepository {

    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService

    suspend fun getBeneficiaryList(taggedId: String): Response<VettingBeneficiaryResponse> {
        return retrofitService.getVettingBeneficiaryList(taggedId)
    }

    suspend fun postVettingBeneficiary(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.postVettingData(params)
    }


}
