/*
 * Joins remote and local data for the recapture flow. Beneficiaries are fetched from the server by
 * panchayat code, saved through the Room DAO, and read back as LiveData filtered by district,
 * block, panchayat and village names. Drafts are inserted, listed and deleted through the DAO.
 * Captured data and completed-number updates go to the server as string maps. Suspend functions
 * cover network calls and DAO writes. Lookups are plain functions because they hand back LiveData
 * for the caller to observe.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application
import androidx.lifecycle.LiveData
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.RecaptureDao
import fenrodor.bharatnet.panchayatDept.room_database.database.RecaptureDatabase
import retrofit2.Response

class RecaptureRepository(application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.retrofitService
    /**
     * The DAO comes from RecaptureDatabase.getInstance, using the application passed to the
     * constructor.
     */
    private val recaptureDao: RecaptureDao =
        RecaptureDatabase.getInstance(application).recaptureDao()

    suspend fun getRecaptureBeneficiary(panchayatCode: String): Response<RecaptureBeneficiaryResponse> {
        return retrofitService.getRecaptureBeneficiary(panchayatCode)
    }

    suspend fun postRecaptureData(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.postReCaptureData(params)
    }

    /**
     * Takes the DataTable rows of a RecaptureBeneficiaryResponse, so a fetched body's list can be
     * stored directly for offline lookup.
     */
    suspend fun saveBeneficiaryCompleted(recaptureBeneficiary: List<RecaptureBeneficiaryResponse.DataTable>): Array<Long> {
        return recaptureDao.saveBeneficiaryRecapture(recaptureBeneficiary)
    }

    fun getLocalDistrict(): LiveData<List<String>> {
        return recaptureDao.getLocalDistrict()
    }

    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return recaptureDao.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String, blockName: String): LiveData<List<String>> {
        return recaptureDao.getLocalPanchayat(districtName, blockName)
    }

    /**
     * Like every local lookup here, it needs all the names above its level, so selection goes
     * district, then block, then panchayat, then village.
     */
    fun getLocalVillage(
        districtName: String,
        blockName: String,
        panchayatName: String,
    ): LiveData<List<String>> {
        return recaptureDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String,
    ): LiveData<List<RecaptureBeneficiaryResponse.DataTable>> {
        return recaptureDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    suspend fun insertDraft(recaptureDraftResponse: RecaptureDraftResponse): Long {
        return recaptureDao.insertDraft(recaptureDraftResponse)
    }

    fun getDrafts(): LiveData<List<RecaptureDraftResponse>> {
        return recaptureDao.getDrafts()
    }

    /**
     * Deletion takes the whole draft object, so callers need the entity itself, not just an id as
     * in the old-house repository.
     */
    suspend fun deleteDraft(recaptureDraftResponse: RecaptureDraftResponse) {
        recaptureDao.deleteDraft(recaptureDraftResponse)
    }

    /**
     * This is a network post, unlike the local draft calls beside it, and it shares the
     * MasterPostResponse type with postRecaptureData.
     */
    suspend fun updateCompletedNumber(params: HashMap<String, String>): Response<MasterPostResponse> {
        return retrofitService.updateRecaptureNumber(params)
    }
}
