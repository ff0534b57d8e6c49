/*
 * Serves the economic survey flow from two sources. The Retrofit service walks the master
 * hierarchy by codes: districts, then blocks for a district code, then panchayats for a block
 * code, then beneficiaries for a panchayat code. A Room DAO stores the fetched beneficiary rows
 * and drafts. Its lookups narrow by names rather than codes, going from district to block to
 * panchayat to village, and end at the beneficiary rows. Submission goes through
 * postEconomicSurveyData, and every method forwards directly, with no caching or error handling.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application

import androidx.lifecycle.LiveData

import java.util.HashMap

import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.EconomicSurveyDao
import fenrodor.bharatnet.panchayatDept.room_database.database.EconomicSurveyDatabase

import retrofit2.Response

class EconomicSurveyRepository(application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.getRetrofitService()
    /**
     * Built from the Application passed to the constructor, so each repository instance looks up
     * the survey database when it is created.
     */
    private val economicSurveyDao: EconomicSurveyDao = EconomicSurveyDatabase.getInstance(application).economicSurveyDao()

    suspend fun getEconomicSurveyDistrict() : Response<MasterDistrictResponse> {

        return retrofitService.economicSurveyDistrict()
    }

    /**
     * Takes the code of a district chosen from getEconomicSurveyDistrict, so these three master
     * calls must run in order: district, then block, then panchayat.
     */
    suspend fun getEconomicSurveyBlock(districtCode : String) : Response<MasterBlockResponse> {

        return retrofitService.economicSurveyBlock(districtCode)
    }

    suspend fun getEconomicSurveyPanchayat(blockCode : String) : Response<MasterPanchayatResponse> {

        return retrofitService.economicSurveyPanchayat(blockCode)
    }

    /**
     * Nothing is stored here; callers must pass the DataTable rows to
     * saveBeneficiaryEconomicSurvey before the local lookups can return them.
     */
    suspend fun getEconomicSurveyBeneficiary(panchayatCode: String) :  Response<EconomicSurveyBeneficiary> {

        return retrofitService.getEconomicSurveyBeneficiary(panchayatCode)
    }

    suspend fun saveBeneficiaryEconomicSurvey(economicSurveyBeneficiary : List<EconomicSurveyBeneficiary.DataTable>) : Array<Long> {

        return economicSurveyDao.saveBeneficiaryEconomicSurvey(economicSurveyBeneficiary)
    }

    /**
     * The local lookups are keyed by names, not the codes used by the remote calls, so they work
     * offline from whatever rows were saved.
     */
    fun getLocalDistrict() : LiveData<List<String>> {

        return economicSurveyDao.getLocalDistrict()
    }

    fun getLocalBlock(districtName : String ) : LiveData<List<String>> {

        return economicSurveyDao.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName : String, blockName : String) : LiveData<List<String>> {

        return economicSurveyDao.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName : String, blockName : String, panchayatName : String) : LiveData<List<String>> {

        return economicSurveyDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    /**
     * Needs all four names picked at the earlier levels; a name from a different branch matches no
     * rows.
     */
    fun getLocalBeneficiary(districtName : String, blockName : String, panchayatName : String, villageName: String) : LiveData<List<EconomicSurveyBeneficiary.DataTable>> {

        return economicSurveyDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    /**
     * Drafts live only in the DAO; after a successful post, callers remove one with deleteDraft
     * using its Int record id.
     */
    suspend fun insertDraft(economicSurveyDraft : EconomicSurveyDraft) : Long {

        return economicSurveyDao.insertDraft(economicSurveyDraft)
    }

    fun getDrafts(): LiveData<List<EconomicSurveyDraft>> {

        return economicSurveyDao.getDrafts()
    }

    suspend fun deleteDraft(recId : Int) {

        economicSurveyDao.deleteDraftById(recId)
    }

    suspend fun postEconomicSurveyData(params : HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.postEconomicSurveyData(params)
    }
}
