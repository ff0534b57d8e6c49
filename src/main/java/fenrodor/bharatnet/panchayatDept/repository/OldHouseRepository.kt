/*
 * Joins remote and local data for the old-house flow. Beneficiaries are fetched from the server by
 * panchayat code, stored through the Room DAO, and read back as LiveData filtered by district,
 * block, panchayat and village names. Drafts are inserted, listed and deleted through the local
 * DAO, while finished entries are posted to the server as a string map. Network and write calls
 * are suspend functions that return the raw Response or DAO result. Lookup queries are plain
 * functions because they hand back LiveData for the caller to observe.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application
import androidx.lifecycle.LiveData
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.OldHouseDao
import fenrodor.bharatnet.panchayatDept.room_database.database.OldHouseDatabase
import retrofit2.Response

class OldHouseRepository(application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService
    /**
     * Each instance takes its DAO from OldHouseDatabase.getInstance, using the application passed
     * to the constructor.
     */
    private val oldHouseDao: OldHouseDao = OldHouseDatabase.getInstance(application).oldHouseDao()

    suspend fun getPanchayat(blockCode: String): Response<MasterPanchayatResponse> {
        return retrofitService.oldHousePanchayat(blockCode)
    }

    suspend fun getOldHouseBeneficiary(panchayatCode: String): Response<OldHouseBeneficiaryResponse> {
        return retrofitService.getOldHouseBeneficiary(panchayatCode)
    }

    suspend fun postOldHouseData(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.postOldHouseData(params)
    }

    /**
     * Takes the DataTable rows of an OldHouseBeneficiaryResponse, so a fetched body's list can be
     * handed over directly for offline lookup.
     */
    suspend fun saveBeneficiaryOldHouse(oldHouseBeneficiary: List<OldHouseBeneficiaryResponse.DataTable>): Array<Long> {
        return oldHouseDao.saveBeneficiaryOldHouse(
            oldHouseBeneficiary)
    }

    fun getLocalDistrict(): LiveData<List<String>> {
        return oldHouseDao.getLocalDistrict()
    }

    /**
     * Each local lookup takes every name above its own level; villages need district, block and
     * panchayat names, so selections must be made level by level.
     */
    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return oldHouseDao.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String, blockName: String): LiveData<List<String>> {
        return oldHouseDao.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName: String, blockName: String, panchayatName: String): LiveData<List<String>> {
        return oldHouseDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(districtName: String, blockName: String, panchayatName: String, villageName: String): LiveData<List<OldHouseBeneficiaryResponse.DataTable>>{
        return oldHouseDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    suspend fun insertDraft(oldHouseDraftResponse: OldHouseDraftResponse): Long {
        return oldHouseDao.insertDraft(oldHouseDraftResponse)
    }

    fun getDrafts(): LiveData<List<OldHouseDraftResponse>> {
        return oldHouseDao.getDrafts()
    }

    /**
     * Removes a draft by its integer record id rather than by the draft object, unlike the
     * recapture repository.
     */
    suspend fun deleteDraft(recId: Int) {
        oldHouseDao.deleteDraftById(recId)
    }

}
