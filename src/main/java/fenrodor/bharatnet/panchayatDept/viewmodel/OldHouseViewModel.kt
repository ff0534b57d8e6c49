/*
 * Serves old-house beneficiary data to the screens through one shared repository built from the
 * application. The three network calls (panchayat list, beneficiary list, posting form data) each
 * make a fresh MutableLiveData, start a coroutine on the IO dispatcher in viewModelScope and post
 * a Resource.Success or Resource.Error to it. That LiveData is returned at once and only filled
 * later, so callers must observe the returned object. Local lookups and the draft list are passed
 * through as the repository's own LiveData, while saves, draft inserts and deletes run on IO.
 * Coroutines started here are cancelled when the view model is cleared.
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

import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.OldHouseRepository

class OldHouseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per view model instance and shared by every method below.
     */
    private val oldHouseRepository: OldHouseRepository = OldHouseRepository(application=application)

    /**
     * Every call starts a new request and returns a new LiveData, so calling it twice gives two
     * independent results rather than updating one.
     */
    fun getOldHousePanchayat(blockCode:String): MutableLiveData<Resource<MasterPanchayatResponse>> {
        val responseLiveData = MutableLiveData<Resource<MasterPanchayatResponse>>()

        // postValue is used throughout because the value is set from an IO thread, not the main
        // thread.
        viewModelScope.launch (Dispatchers.IO){
            try {
                val result = oldHouseRepository.getPanchayat(blockCode)
                // If the repository returns null, the !! throws, and the catch below turns that
                // into an Error.
                if (result!!.isSuccessful) {
                    // A successful response with a null body is posted as an error with its
                    // status code.
                    result.body()?.let {
                        responseLiveData.postValue(Resource.Success(it))

                    } ?: responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                } else {
                    // A non-successful HTTP status posts only its code, for example a 404 response
                    // gives "Error Code: 404".
                    responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                }
            } catch (e:Exception) {
                // Any exception posts its message text, and a null message becomes the string
                // "null" through toString.
                responseLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return responseLiveData
    }

    /**
     * Follows the same success, null-body and error handling as the panchayat fetch, keyed by a
     * panchayat code.
     */
    fun getOldHouseBeneficiary(panchayatCode:String): MutableLiveData<Resource<OldHouseBeneficiaryResponse>> {
        val responseLiveData = MutableLiveData<Resource<OldHouseBeneficiaryResponse>>()

        viewModelScope.launch (Dispatchers.IO){
            try {
                val result = oldHouseRepository.getOldHouseBeneficiary(panchayatCode)
                if (result!!.isSuccessful) {
                    result.body()?.let {
                        responseLiveData.postValue(Resource.Success(it))

                    } ?: responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                } else {
                    responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                }
            } catch (e:Exception) {
                responseLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return responseLiveData
    }

    /**
     * The params map goes to the repository unchanged, and the same Resource mapping applies to
     * the post's response.
     */
    fun postOldHouseData(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val responseLiveData = MutableLiveData<Resource<MasterPostResponse>>()

        viewModelScope.launch (Dispatchers.IO){
            try {
                val result = oldHouseRepository.postOldHouseData(params)
                if (result!!.isSuccessful) {
                    result.body()?.let {
                        responseLiveData.postValue(Resource.Success(it))

                    } ?: responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                } else {
                    responseLiveData.postValue(Resource.Error("Error Code: ${result.code()}"))
                }
            } catch (e:Exception) {
                responseLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return responseLiveData
    }

    /**
     * Posts whatever Array<Long> the repository returns. There is no try/catch here, so an
     * exception is not turned into a LiveData value.
     */
    fun saveBeneficiaryOldHouse(oldHouseBeneficiary: List<OldHouseBeneficiaryResponse.DataTable>): MutableLiveData<Array<Long>> {
        val responseLiveData = MutableLiveData<Array<Long>>()

        viewModelScope.launch (Dispatchers.IO){
                responseLiveData.postValue(oldHouseRepository.saveBeneficiaryOldHouse(oldHouseBeneficiary))
        }
        return responseLiveData
    }

    /**
     * These lookups narrow step by step: district, then block, then panchayat, then village, then
     * beneficiaries, each taking the names chosen before it.
     */
    fun getLocalDistrict(): LiveData<List<String>> {
        return oldHouseRepository.getLocalDistrict()
    }

    fun getLocalBlock(districtName:String): LiveData<List<String>> {
        return oldHouseRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName:String,blockName:String): LiveData<List<String>> {
        return oldHouseRepository.getLocalPanchayat(districtName,blockName)
    }

    fun getLocalVillage(districtName:String,blockName: String,panchayatName:String): LiveData<List<String>> {
        return oldHouseRepository.getLocalVillage(districtName,blockName,panchayatName)
    }

    fun getLocalBeneficiary(districtName:String,blockName: String,panchayatName:String,villageName:String): LiveData<List<OldHouseBeneficiaryResponse.DataTable>> {
        return oldHouseRepository.getLocalBeneficiary(districtName,blockName,panchayatName,villageName)
    }

    /**
     * The Long returned by the repository's insert is posted once it completes.
     */
    fun insertDraft (oldHouseDraftResponse: OldHouseDraftResponse): MutableLiveData<Long> {
        val responseLiveData = MutableLiveData<Long>()

        viewModelScope.launch (Dispatchers.IO){
            responseLiveData.postValue(oldHouseRepository.insertDraft(oldHouseDraftResponse))
        }
        return responseLiveData
    }

    fun getDrafts(): LiveData<List<OldHouseDraftResponse>>{
        return oldHouseRepository.getDrafts()
    }

    /**
     * Returns the Job so a caller can wait for or cancel the delete, which produces no LiveData
     * result.
     */
    fun deleteDraft(recId: Int): Job {
        return viewModelScope.launch (Dispatchers.IO){
            oldHouseRepository.deleteDraft(recId)
        }
    }
}
