/*
 * Connects incentive screens to IncentiveRepository. Network calls and saves run in viewModelScope
 * on Dispatchers.IO. Each returns a new MutableLiveData that starts empty and is later filled
 * through postValue with Resource.Success or Resource.Error, so callers must observe the instance
 * each call returns. Local lookups hand back the repository's LiveData untouched, narrowing from
 * district to block, panchayat, village and beneficiary by the names picked at earlier levels.
 * Work still running when the ViewModel is cleared is cancelled with viewModelScope and posts
 * nothing.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.IncentiveRepository

class IncentiveViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Built once per ViewModel from the application, so it lives as long as this ViewModel rather
     * than one screen.
     */
    private val incentiveRepository = IncentiveRepository(application)

    fun getIncentiveBeneficiary(panchayatCode: String):
            MutableLiveData<Resource<IncentiveBeneficiaryResponse>> {
        val data = MutableLiveData<Resource<IncentiveBeneficiaryResponse>>()
        // postValue is used rather than setValue because this block runs on an IO thread, not the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = incentiveRepository.getIncentiveHouseBeneficiary(panchayatCode)
                if (response.isSuccessful) {
                    // A successful reply with a null body is posted as an error with its status code.
                    data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    // Only the status code is reported for a failed reply, e.g. a 404 posts "Error
                    // Code: 404"; the error body is not read.
                    data.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: java.lang.Exception) {
                // Any exception thrown by the repository call lands here; if it has no message,
                // toString on the null message posts the text "null".
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    fun updateBeneficiaryNumber(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val data = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = incentiveRepository.updateIncentiveNumber(params)
                if (res.isSuccessful) {
                    // Same three outcomes as getIncentiveBeneficiary: a present body gives
                    // Success, a missing body or non-2xx reply gives the status code, and an
                    // exception gives its message.
                    data.postValue(res.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${res.code()}"))
                } else {
                    data.postValue(Resource.Error("Error Code: ${res.code()}"))
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    fun postIncentiveData(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val data = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = incentiveRepository.postIncentiveHouseData(params)
                if (response.isSuccessful) {
                    data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    data.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString()))
            }
        }

        return data
    }

    fun saveBeneficiaryIncentive(incentiveBeneficiary: List<IncentiveBeneficiaryResponse.DataTable>):
            MutableLiveData<Resource<Array<Long>>> {
        val data = MutableLiveData<Resource<Array<Long>>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = incentiveRepository.saveBeneficiaryIncentive(incentiveBeneficiary)
                // No status is checked: whatever array the repository returns counts as success,
                // and only a thrown exception turns into Error.
                data.postValue(Resource.Success(res))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    fun getLocalDistrict(): LiveData<List<String>> {
        // No coroutine is started here; the returned LiveData and when it updates are up to the
        // repository.
        return incentiveRepository.getLocalDistrict()
    }

    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return incentiveRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String, blockName: String): LiveData<List<String>> {
        return incentiveRepository.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName: String, blockName: String, panchayatName: String): LiveData<List<String>> {
        return incentiveRepository.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(districtName: String, blockName: String, panchayatName: String, villageName:String): LiveData<List<IncentiveBeneficiaryResponse.DataTable>> {
        return incentiveRepository.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    fun insertDraft(incentiveDraftResponse: IncentiveDraftResponse):
            MutableLiveData<Long> {
        val data = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO) {
            // There is neither a Resource wrapper nor a catch here, so the posted Long is the
            // repository's result as is and an exception posts nothing.
            val res = incentiveRepository.insertDraft(incentiveDraftResponse)
            data.postValue(res)
        }
        return data
    }

    fun getDrafts(): LiveData<List<IncentiveDraftResponse>> {
        return incentiveRepository.getDrafts()
    }

    fun deleteDraft(recId: Int): Job {
        // The Job is returned so a caller can wait for or cancel the deletion; nothing reports
        // whether a row was removed.
        return viewModelScope.launch(Dispatchers.IO) {
            incentiveRepository.deleteDraft(recId)
        }
    }
}
