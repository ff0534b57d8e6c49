/*
 * Loads master lists (districts, then blocks, panchayats and beneficiaries by the parent's code)
 * and submits survey data through EconomicSurveyRepository, wrapping each reply in
 * Resource.Success or Resource.Error. It also stores fetched beneficiary rows, reads cascading
 * lists by name, and inserts, lists and deletes drafts. Each fetch or write starts a coroutine on
 * Dispatchers.IO in viewModelScope and hands back a new MutableLiveData that is filled later with
 * postValue. The repository is the only state the methods share.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.EconomicSurveyRepository

class EconomicSurveyViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Built once per ViewModel from the Application, and every method delegates to it, so all
     * callers of this ViewModel share one repository.
     */
    private val economicSurveyRepository: EconomicSurveyRepository =
        EconomicSurveyRepository(application)

    /**
     * Each call returns a new LiveData, so an observer gets only this call's result. For example,
     * a reply with status 404 posts Resource.Error("Error Code: 404").
     */
    fun getEconomicSurveyDistrict(): MutableLiveData<Resource<MasterDistrictResponse>> {
        val masterDistrictResponse: MutableLiveData<Resource<MasterDistrictResponse>> =
            MutableLiveData()
        // postValue is used because this block runs off the main thread. The coroutine belongs to
        // viewModelScope, so if the ViewModel is cleared first it is cancelled and nothing is
        // posted.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = economicSurveyRepository.getEconomicSurveyDistrict()
                if (response.isSuccessful) {
                    // A successful response with no body is posted as an error with its status
                    // code.
                    masterDistrictResponse.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterDistrictResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                // If the exception has no message, calling toString() on the null gives the text
                // "null" as the error.
                masterDistrictResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        // This is returned before the request finishes. It holds no value until the coroutine
        // posts one.
        return masterDistrictResponse
    }

    /**
     * The districtCode is passed through unchanged. A status-200 reply with no body posts "Error
     * Code: 200", just as in the district fetch.
     */
    fun getEconomicSurveyBlock(districtCode: String): MutableLiveData<Resource<MasterBlockResponse>> {
        val masterBlockResponse: MutableLiveData<Resource<MasterBlockResponse>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = economicSurveyRepository.getEconomicSurveyBlock(districtCode)
                if (response.isSuccessful) {
                    masterBlockResponse.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterBlockResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                masterBlockResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterBlockResponse
    }

    /**
     * This is the same request-and-wrap pattern as the block fetch, keyed by blockCode.
     */
    fun getEconomicSurveyPanchayat(blockCode: String): MutableLiveData<Resource<MasterPanchayatResponse>> {
        val masterPanchayatResponse: MutableLiveData<Resource<MasterPanchayatResponse>> =
            MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = economicSurveyRepository.getEconomicSurveyPanchayat(blockCode)
                if (response.isSuccessful) {
                    masterPanchayatResponse.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterPanchayatResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                masterPanchayatResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterPanchayatResponse
    }

    /**
     * This is the same pattern again, keyed by panchayatCode. The Success value is the whole
     * EconomicSurveyBeneficiary, not only its DataTable rows.
     */
    fun getEconomicSurveyBeneficiary(panchayatCode: String): MutableLiveData<Resource<EconomicSurveyBeneficiary>> {
        val economicSurveyBeneficiaryResponse: MutableLiveData<Resource<EconomicSurveyBeneficiary>> =
            MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = economicSurveyRepository.getEconomicSurveyBeneficiary(panchayatCode)
                if (response.isSuccessful) {
                    economicSurveyBeneficiaryResponse.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    economicSurveyBeneficiaryResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                economicSurveyBeneficiaryResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return economicSurveyBeneficiaryResponse
    }

    /**
     * The rows go to saveBeneficiaryEconomicSurvey, and its Array<Long> is posted as it is. No
     * Resource wrapping and no try/catch apply here, unlike the fetch methods.
     */
    fun saveBeneficiaryOldHouse(economicSurveyBeneficiary: List<EconomicSurveyBeneficiary.DataTable>): MutableLiveData<Array<Long>> {
        val saveBeneficiaryOldHouseResponse: MutableLiveData<Array<Long>> =
            MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                economicSurveyRepository.saveBeneficiaryEconomicSurvey(economicSurveyBeneficiary)
            saveBeneficiaryOldHouseResponse.postValue(result)
        }
        return saveBeneficiaryOldHouseResponse
    }

    /**
     * The local lookups use names, not the codes the remote calls use. They return the
     * repository's LiveData directly, with no coroutine started here.
     */
    fun getLocalDistrict() = economicSurveyRepository.getLocalDistrict()

    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return economicSurveyRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(
        districtName: String,
        blockName: String
    ): LiveData<List<String>> {
        return economicSurveyRepository.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(
        districtName: String,
        blockName: String,
        panchayatName: String
    ): LiveData<List<String>> {
        return economicSurveyRepository.getLocalVillage(districtName, blockName, panchayatName)
    }

    /**
     * All four names together narrow the beneficiary rows to a single village.
     */
    fun getLocalBeneficiary(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String
    ): LiveData<List<EconomicSurveyBeneficiary.DataTable>> {
        return economicSurveyRepository.getLocalBeneficiary(
            districtName,
            blockName,
            panchayatName,
            villageName
        )
    }

    /**
     * The Long returned by the repository's insert is posted as it is, once the IO work finishes.
     */
    fun insertDraft(economicSurveyDraft: EconomicSurveyDraft):MutableLiveData<Long> {
        val response = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO) {
            val draft =economicSurveyRepository.insertDraft(economicSurveyDraft)
            response.postValue(draft)
        }
        return response

    }

    /**
     * The repository's LiveData is passed straight through, so observers see whatever that
     * LiveData emits after inserts and deletes.
     */
    fun getDrafts():LiveData<List<EconomicSurveyDraft>> {
        return economicSurveyRepository.getDrafts()

    }

    /**
     * This returns the launched Job rather than a LiveData, so no result or failure of the delete
     * reaches the caller.
     */
    fun deleteDraft(recId: Int) = viewModelScope.launch(Dispatchers.IO) { economicSurveyRepository.deleteDraft(recId) }


    /**
     * The params map is forwarded unchanged. The reply is mapped to Success or Error the same way
     * as in the master-list fetches.
     */
    fun postEconomicSurveyData(params :HashMap<String,String>): MutableLiveData<Resource<MasterPostResponse>> {
        val postEconomicSurveyBeneficiary: MutableLiveData<Resource<MasterPostResponse>> =
            MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = economicSurveyRepository.postEconomicSurveyData(params)
                if (response.isSuccessful) {
                    // An empty successful body is posted as an error with the HTTP status code.
                    postEconomicSurveyBeneficiary.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    postEconomicSurveyBeneficiary.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                // An exception thrown by the request becomes an Error carrying its message, so the
                // observer receives a value instead of nothing.
                postEconomicSurveyBeneficiary.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postEconomicSurveyBeneficiary
    }

}
