package fenrodor.bharatnet.panchayatDept.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.CompletedRepository

/**
 * Each loader below returns a new LiveData per call, so callers must observe the instance they get
 * back. Calling again starts a separate request. All work runs in viewModelScope and is dropped
 * once the ViewModel is cleared.
 */
class CompletedViewModel(application: Application) : AndroidViewModel(application) {
    private val completedRepository: CompletedRepository = CompletedRepository(application)

    //================================== Update Beneficiary Data ========================================
    fun getCompletedBeneficiary(panchayatCode: String): MutableLiveData<Resource<CompletedBeneficiaryResponse>> =
        MutableLiveData<Resource<CompletedBeneficiaryResponse>>().also { data ->
            viewModelScope.launch(Dispatchers.IO) {
                // The launch block runs on Dispatchers.IO, so results go out through postValue.
                // setValue is only allowed on the main thread.
                try {
                    val response = completedRepository.getCompletedHouseBeneficiary(panchayatCode)
                    if (response.isSuccessful) {
                        // A successful response with no body is posted as an error with its
                        // status code.
                        response.body()?.let { data.postValue(Resource.Success(it)) } ?: data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    } else {
                        // Only the HTTP status code reaches the observer, for example "Error Code:
                        // 500". The error body is not read.
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                } catch (e: Exception) {
                    // If the exception has no message, toString() on the null yields the text
                    // "null".
                    data.postValue(Resource.Error(e.message.toString()))
                }
            }
        }

    //================================== Post Data To Server Updated Beneficiary Number on time of Complete Stage Work =======================

    fun updateBeneficiaryNumber(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val data = MutableLiveData<Resource<MasterPostResponse>>() // Create LiveData to observe results

        // Same flow as getCompletedBeneficiary: success with a body, HTTP code on failure,
        // exception message on throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Call repository to update completed data
                val response = completedRepository.updateCompletedNumber(params)

                if (response.isSuccessful) {
                    response.body()?.let {
                        data.postValue(Resource.Success(it)) // Post success response
                    } ?: data.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    data.postValue(Resource.Error("Error Code: ${response.code()}")) // Post error
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString())) // Post exception error
            }
        }

        return data // Return LiveData to observe
    }


    //================================== Post Data To Server Hashmap <String, String> ========================================
    fun postCompletedData(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val data = MutableLiveData<Resource<MasterPostResponse>>() // Create LiveData to observe results

        // Same flow as updateBeneficiaryNumber, using postCompletedHouseData on the repository.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Call repository to post completed data
                val response = completedRepository.postCompletedHouseData(params)

                if (response.isSuccessful) {
                    response.body()?.let {
                        data.postValue(Resource.Success(it)) // Post success response
                    } ?: data.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    data.postValue(Resource.Error("Error Code: ${response.code()}")) // Post error
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString())) // Post exception error
            }
        }

        return data // Return LiveData to observe
    }

    //================================== Save Completed Beneficiary Data to Database ========================================
    fun saveBeneficiaryCompleted(completedBeneficiary : List<CompletedBeneficiaryResponse.DataTable>):MutableLiveData<Resource<Array<Long>>> {
        val data=MutableLiveData<Resource<Array<Long>>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rows=completedRepository.saveBeneficiaryCompleted(completedBeneficiary)
                // The rows array comes straight from the repository and is passed on unchanged.
                data.postValue(Resource.Success(rows))
            }catch (e:Exception){
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    //====================================== Get District From Offline Database for Completed ==================
    fun getLocalDistrict(): LiveData<List<String>> = completedRepository.getLocalDistrict()

    //====================================== Get Block From Offline Database for Complete House ================
    fun getLocalBlock(districtName:String) : LiveData<List<String>> = completedRepository.getLocalBlock(districtName)

    //====================================== Get Panchayat From Offline Database for Complete House ================
    fun getLocalPanchayat(districtName: String, blockName: String) : LiveData<List<String>> = completedRepository.getLocalPanchayat(districtName,blockName)

    //======================================= Get Village From Offline Database for Complete House ================
    fun getLocalVillage(districtName: String,blockName: String,panchayatName:String):LiveData<List<String>> = completedRepository.getLocalVillage(districtName,blockName,panchayatName)

    //======================================= Get Beneficiary From Offline Database for Complete House =============
    fun getLocalBeneficiary(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String
    ):LiveData<List<CompletedBeneficiaryResponse.DataTable>> = completedRepository.getLocalBeneficiary(districtName,blockName,panchayatName,villageName)


    fun insertDraft(completedDraftResponse: CompletedDraftResponse): MutableLiveData<Long> {
        val data=MutableLiveData<Long>()
        viewModelScope.launch (Dispatchers.IO){
            // The Long returned by the repository is posted as is.
            val rowsInserted = completedRepository.insertDraft(completedDraftResponse)
            data.postValue(rowsInserted)
        }
        return data
    }

    /**
     * This LiveData comes from the repository and is not wrapped in Resource, so load errors do
     * not show here.
     */
    fun getDrafts(): LiveData<List<CompletedDraftResponse>> = completedRepository.getDrafts()

    /**
     * The returned Job can be used to cancel or join the delete. No result is posted.
     */
    fun deleteDraft(recId: Int)= viewModelScope.launch(Dispatchers.IO) {
        completedRepository.deleteDraft(recId)
    }

}
