/*
 * Connects the incomplete-house flow to the Retrofit service and a Room DAO. Two remote fetches,
 * one of them named Titli, both take a panchayat code and scheme name and return the same
 * IncompleteBeneficiaryResponse type. Rows from either fetch can therefore be stored through
 * saveBeneficiaryIncomplete. The local lookups narrow by district, block, panchayat and village
 * names, then by scheme, before they return beneficiary rows. Drafts, posts, number updates and
 * Titli posts pass straight through to their source.
 */
package fenrodor.bharatnet.panchayatDept.repository

import android.app.Application

import androidx.lifecycle.LiveData

import java.util.HashMap

import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices
import fenrodor.bharatnet.panchayatDept.room_database.dao.IncompleteDao
import fenrodor.bharatnet.panchayatDept.room_database.database.IncompleteDatabase

import retrofit2.Response

class IncompleteRepository (application: Application) {

    private val retrofitService: RetrofitServices = RetrofitInstance.getRetrofitService()
    /**
     * Built from the Application passed to the constructor, so each repository instance looks up
     * the incomplete-house database when it is created.
     */
    private val incompleteDao: IncompleteDao = IncompleteDatabase.getInstance(application).incompleteDao()

    /**
     * The scheme name goes to the server along with the panchayat code, so one panchayat can yield
     * different lists for different schemes.
     */
    suspend fun getIncompleteBeneficiary(panchayatCode: String, schemeName: String) :  Response<IncompleteBeneficiaryResponse> {

        return retrofitService.getIncompleteBeneficiary(panchayatCode, schemeName)
    }

    suspend fun getTitliBeneficiary(panchayatCode: String, schemeName: String) :  Response<IncompleteBeneficiaryResponse> {

        return retrofitService.getTitliBeneficiary(panchayatCode, schemeName)
    }

    /**
     * Stores DataTable rows from either remote fetch and returns the DAO's Array<Long> unchanged.
     */
    suspend fun saveBeneficiaryIncomplete(incompleteBeneficiary : List<IncompleteBeneficiaryResponse.DataTable>) : Array<Long> {

        return incompleteDao.saveBeneficiaryIncomplete(incompleteBeneficiary)
    }

    fun getLocalDistrict() : LiveData<List<String>> {

        return incompleteDao.getLocalDistrict()
    }

    fun getLocalBlock(districtName : String ) : LiveData<List<String>> {

        return incompleteDao.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName : String, blockName : String) : LiveData<List<String>> {

        return incompleteDao.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName : String, blockName : String, panchayatName : String) : LiveData<List<String>> {

        return incompleteDao.getLocalVillage(districtName, blockName, panchayatName)
    }

    /**
     * Adds a fifth level to the cascade: schemes are listed for the chosen village, and
     * getLocalBeneficiary then needs all five values.
     */
    fun getLocalScheme(districtName : String, blockName : String, panchayatName : String, villageName: String) : LiveData<List<String>> {

        return incompleteDao.getLocalScheme(districtName, blockName, panchayatName, villageName)
    }

    fun getLocalBeneficiary(districtName : String, blockName : String, panchayatName : String, villageName: String, schemeName : String) : LiveData<List<IncompleteBeneficiaryResponse.DataTable>> {

        return incompleteDao.getLocalBeneficiary(districtName, blockName, panchayatName, villageName, schemeName)
    }

    /**
     * Returns the DAO's Long for the new draft, while deleteDraft takes an Int record id.
     */
    suspend fun insertDraft(incompleteDraftResponse : IncompleteDraftResponse) : Long {

        return incompleteDao.insertDraft(incompleteDraftResponse)
    }

    fun getDrafts(): LiveData<List<IncompleteDraftResponse>> {

        return incompleteDao.getDrafts()
    }

    suspend fun deleteDraft(recId : Int) {

        incompleteDao.deleteDraftById(recId)
    }

    /**
     * Posting, number updates and Titli posts each go to their own service call, so the caller
     * chooses the call that matches the data in its map.
     */
    suspend fun postIncompleteData(params : HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.postIncompleteData(params)
    }

    suspend fun updateIncompleteNumber(params : HashMap<String, String>) :  Response<MasterPostResponse> {

        return retrofitService.updateIncompleteNumber(params)
    }

    suspend fun postTitliData(params : HashMap<String, String>) : Response<MasterPostResponse> {

        return retrofitService.postTitliData(params)
    }
}
