/*
 * Connects the completed-house flow to two sources: the Retrofit service, which fetches
 * beneficiaries by panchayat code and posts or updates records, and a Room DAO, which holds an
 * offline copy of beneficiaries and drafts. Remote rows reach the local store only when a caller
 * passes them to saveBeneficiaryCompleted. The local queries then narrow those rows by district,
 * block, panchayat and village names. Every method forwards straight to one of the two sources,
 * with no caching, mapping or error handling.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application

import androidx.lifecycle.LiveData

import java.util.HashMap

import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.CompletedDao
import fenrodor.bharatnet.panchayatDept.room_database.database.CompletedDatabase

import retrofit2.Response

class CompletedRepository(application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.getRetrofitService()
    /**
     * Built from the Application passed to the constructor, so creating a repository also looks up
     * the database instance.
     */
    private val completedDao: CompletedDao = CompletedDatabase.getInstance(application).completedDao()

    /**
     * A non-2xx reply comes back as a Response whose isSuccessful is false, while network failures
     * throw from this suspend call, so callers must handle both.
     */
    suspend fun getCompletedHouseBeneficiary(panchayatCode: String) :  Response<CompletedBeneficiaryResponse> {

        return retrofitService.getCompletedBeneficiary(panchayatCode)
    }

    suspend fun postCompletedHouseData(params: HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.postCompleteData(params)
    }

    /**
     * Returns the DAO's Array<Long> unchanged, so callers can compare its size with the list they
     * passed in.
     */
    suspend fun saveBeneficiaryCompleted(completedHouseBeneficiary : List<CompletedBeneficiaryResponse.DataTable>) : Array<Long> {

        return completedDao.saveBeneficiaryCompleted(completedHouseBeneficiary)
    }

    fun getLocalDistrict() : LiveData<List<String>> {

        return completedDao.getLocalDistrict()
    }

    /**
     * Each local lookup takes every name chosen at the levels above it: a district for blocks,
     * then district and block for panchayats, and so on down to beneficiaries.
     */
    fun getLocalBlock(districtName : String ) : LiveData<List<String>> {

        return completedDao.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName : String, blockName : String) : LiveData<List<String>> {

        return completedDao.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName : String, blockName : String, panchayatName : String) : LiveData<List<String>> {

        return completedDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(districtName : String, blockName : String, panchayatName : String, villageName: String) : LiveData<List<CompletedBeneficiaryResponse.DataTable>> {

        return completedDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    /**
     * Returns the Long produced by the DAO insert, while deleteDraft below takes an Int record id.
     */
    suspend fun insertDraft(completedDraftResponse : CompletedDraftResponse) : Long {

        return completedDao.insertDraft(completedDraftResponse)
    }

    fun getDrafts(): LiveData<List<CompletedDraftResponse>> {

        return completedDao.getDrafts()
    }

    suspend fun deleteDraft(recId : Int) {

        completedDao.deleteDraftById(recId)
    }

    /**
     * Sends the form map as built by the caller and adds no keys of its own.
     */
    suspend fun updateCompletedNumber(params : HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.updateCompleteNumber(params)
    }

}
