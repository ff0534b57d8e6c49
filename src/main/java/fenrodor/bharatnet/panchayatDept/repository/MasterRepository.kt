/*
 * Passes master lookup requests straight to the shared Retrofit service. Districts and schemes
 * need no argument, while blocks, panchayats and villages are each fetched with the code of the
 * level above. Callers therefore walk from district to block to panchayat to village. Every call
 * is a suspend function that returns the raw Retrofit Response, leaving status and body checks to
 * the caller.
 */
package fenrodor.bharatnet.panchayatDept.repository

import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterSchemeResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterVillageResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.PanchayatVillageResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import retrofit2.Response

object MasterRepository {
    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService

    suspend fun getDistrict(): Response<MasterDistrictResponse> {
        return retrofitService.masterDistrict()
    }

    suspend fun getBlock(districtCode: String): Response<MasterBlockResponse> {
        return retrofitService.masterBlock(districtCode)
    }

    suspend fun getPanchayat(blockCode: String): Response<MasterPanchayatResponse> {
        return retrofitService.masterPanchayat(blockCode)
    }

    suspend fun getVillage(panchayatCode: String): Response<MasterVillageResponse> {
        return retrofitService.masterVillage(panchayatCode)
    }

    suspend fun getScheme(): Response<MasterSchemeResponse>{
        return retrofitService.masterScheme()
    }

    /**
     * Keyed by block code, not panchayat code as in getVillage, so one call covers the whole
     * block.
     */
    suspend fun getPanchayatVillage(blockCode: String): Response<PanchayatVillageResponse> {
        return retrofitService.panchayatVillage(blockCode)
    }

}
