/*
 * Forwards the PIA flow to the shared Retrofit service. Login takes a parameter map, districts
 * take a PIA id, blocks a district code, and batches a block code, while beneficiaries and masons
 * take a batch id. The flow ends with a map-based post of the mason list. Each step takes an
 * identifier from the level above. Each call returns the raw Response, so HTTP failures and empty
 * bodies are left for the caller to check.
 */
package fenrodor.bharatnet.panchayatDept.repository

import gov.syrizo.mgnrega.model.master_model.PiaBlockResponse
import gov.syrizo.mgnrega.model.master_model.PiaDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBatchesResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaLoginResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaMasonResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import retrofit2.Response

object PiaRepository {

    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService

    suspend fun piaLogin(params: HashMap<String, String>): Response<PiaLoginResponse> {
        return retrofitService.piaLogin(params)
    }

    suspend fun getPiaDistrict(piaId: String): Response<PiaDistrictResponse> {
        return retrofitService.getPiaDistrict(piaId)
    }

    suspend fun getPiaBlock(districtCode: String): Response<PiaBlockResponse> {
        return retrofitService.getPiaBlock(districtCode)
    }

    suspend fun getPiaBatches(blockCode: String): Response<PiaBatchesResponse> {
        return retrofitService.getPiaBatches(blockCode)
    }

    suspend fun getPiaBeneficiary(batchId: String): Response<PiaBeneficiaryResponse> {
        return retrofitService.getPiaBeneficiary(batchId)
    }

    /**
     * Masons are keyed by both batch and training date; the date string is passed on unchanged.
     */
    suspend fun getPiaMason(batchId: String, trainingDate: String): Response<PiaMasonResponse> {
        return retrofitService.getPiaMason(batchId, trainingDate)
    }

    suspend fun postMasonList(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.postMasonList(params)
    }
}
