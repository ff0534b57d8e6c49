/*
 * Connects the incentive flow to the Retrofit service and a Room DAO. Beneficiaries are fetched
 * remotely by panchayat code, and their DataTable rows reach the DAO only when passed to
 * saveBeneficiaryIncentive. The local lookups narrow those rows by district, block, panchayat and
 * village names, and drafts are inserted, listed and deleted through the same DAO. Records are
 * posted with postIncentiveHouseData or updated with updateIncentiveNumber. Each method forwards
 * directly, without caching or error handling.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application

import androidx.lifecycle.LiveData

import java.util.HashMap

import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.IncentiveDao
import fenrodor.bharatnet.panchayatDept.room_database.database.IncentiveDatabase

import retrofit2.Response

class IncentiveRepository(application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.getRetrofitService()
    /**
     * Built from the Application passed to the constructor, so each repository instance looks up
     * the incentive database when it is created.
     */
    private val incentiveDao: IncentiveDao = IncentiveDatabase.getInstance(application).incentiveDao()

    /**
     * An unsuccessful HTTP status still returns a Response, while network failures throw from this
     * suspend call.
     */
    suspend fun getIncentiveHouseBeneficiary(panchayatCode: String) :  Response<IncentiveBeneficiaryResponse> {

        return retrofitService.getIncentiveBeneficiary(panchayatCode)
    }

    suspend fun postIncentiveHouseData(params: HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.postIncentiveData(params)
    }

    /**
     * Passes the list to the DAO unchanged and returns its Array<Long> as the insert result.
     */
    suspend fun saveBeneficiaryIncentive(completedHouseBeneficiary : List<IncentiveBeneficiaryResponse.DataTable>) : Array<Long> {

        return incentiveDao.saveBeneficiaryIncentive(completedHouseBeneficiary)
    }

    fun getLocalDistrict() : LiveData<List<String>> {

        return incentiveDao.getLocalDistrict()
    }

    fun getLocalBlock(districtName : String ) : LiveData<List<String>> {

        return incentiveDao.getLocalBlock(districtName)
    }

    /**
     * Both names must come from the earlier district and block lookups, because the DAO filters on
     * them together.
     */
    fun getLocalPanchayat(districtName : String, blockName : String) : LiveData<List<String>> {

        return incentiveDao.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName : String, blockName : String, panchayatName : String) : LiveData<List<String>> {

        return incentiveDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(districtName : String, blockName : String, panchayatName : String, villageName: String) : LiveData<List<IncentiveBeneficiaryResponse.DataTable>> {

        return incentiveDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    /**
     * Returns the DAO's Long for the new draft, while deleteDraft takes an Int record id.
     */
    suspend fun insertDraft(incentiveDraftResponse : IncentiveDraftResponse) : Long {

        return incentiveDao.insertDraft(incentiveDraftResponse)
    }

    fun getDrafts(): LiveData<List<IncentiveDraftResponse>> {

        return incentiveDao.getDrafts()
    }

    suspend fun deleteDraft(recId : Int) {

        incentiveDao.deleteDraftById(recId)
    }

    /**
     * Sends the caller's map unchanged; any key the server needs must already be in it.
     */
    suspend fun updateIncentiveNumber(params : HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.updateIncentiveNumber(params)
    }

}
