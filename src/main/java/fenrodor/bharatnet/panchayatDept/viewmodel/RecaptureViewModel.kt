/*
 * Wraps RecaptureRepository calls for the UI. Each network or save call runs in a coroutine on the
 * IO dispatcher inside viewModelScope, and the method at once returns a fresh MutableLiveData that
 * later receives one Resource. Remote responses become Success only when the response is
 * successful and has a body; otherwise they become Error with the status code or the exception
 * message. Local district, block, panchayat, village, beneficiary and draft lookups pass the
 * repository's LiveData straight through. viewModelScope is cancelled when the ViewModel is
 * cleared, so a pending result may never be posted.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.RecaptureRepository

class RecaptureViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per ViewModel, built from the application context so it does not hold an
     * Activity.
     */
    private val recaptureRepository = RecaptureRepository(application)

    /**
     * Every call creates a new LiveData, so callers must observe the returned object; calling
     * again never updates an earlier one.
     */
    fun getRecaptureBeneficiary(panchayatCode: String): MutableLiveData<Resource<RecaptureBeneficiaryResponse>> {
        val postResponse = MutableLiveData<Resource<RecaptureBeneficiaryResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call sits in its own try so a thrown exception, such as a network
            // failure, posts Error and leaves the coroutine before response is read.
            val response = try {
                recaptureRepository.getRecaptureBeneficiary(panchayatCode)
            } catch (e: Exception) {
                // When e.message is null, toString() turns it into the text "null", so the Error
                // still carries a string.
                postResponse.postValue(Resource.Error(e.message.toString()))
                return@launch
            }

            try {
                if (response.isSuccessful) {
                    // A successful response with a null body is posted as an error with its
                    // status code.
                    response.body()?.let {
                        postResponse.postValue(Resource.Success(it))
                    } ?: postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    // A failed response, for example a 404, posts Error("Error Code: 404").
                    postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }

    /**
     * Sends params through the repository's updateCompletedNumber and maps the response to Success
     * or Error in the same way as getRecaptureBeneficiary.
     */
    fun updateBeneficiaryNumber(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val postResponse = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                recaptureRepository.updateCompletedNumber(params)
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
                return@launch
            }

            try {
                if (response.isSuccessful) {
                    response.body()?.let {
                        postResponse.postValue(Resource.Success(it))
                    } ?: postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }

    /**
     * Uses the same response mapping as the other remote calls, with MasterPostResponse as the
     * body type.
     */
    fun postRecaptureData(params: HashMap<String, String>): MutableLiveData<Resource<MasterPostResponse>> {
        val postResponse = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                recaptureRepository.postRecaptureData(params)
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
                return@launch
            }

            try {
                if (response.isSuccessful) {
                    response.body()?.let {
                        postResponse.postValue(Resource.Success(it))
                    } ?: postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    postResponse.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }

    /**
     * Saves the list through the repository, with no HTTP status to check. The repository's
     * Array<Long> is posted as Success, and only an exception turns into Error.
     */
    fun saveBeneficiaryCompleted(recaptureBeneficiary: List<RecaptureBeneficiaryResponse.DataTable>): MutableLiveData<Resource<Array<Long>>> {
        val postResponse = MutableLiveData<Resource<Array<Long>>>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                recaptureRepository.saveBeneficiaryCompleted(recaptureBeneficiary)
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
                return@launch
            }

            try {
                postResponse.postValue(Resource.Success(response))
            } catch (e: Exception) {
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }

    /**
     * The repository's LiveData is returned unchanged, so these lookups carry no Resource wrapper
     * and no error state.
     */
    fun getLocalDistrict(): LiveData<List<String>> {
        return recaptureRepository.getLocalDistrict()
    }

    /**
     * Each lookup level filters by every name chosen at the levels above it, from district down to
     * village.
     */
    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return recaptureRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String, blockName: String): LiveData<List<String>> {
        return recaptureRepository.getLocalPanchayat(districtName, blockName)
    }

    fun getLocalVillage(districtName: String, blockName: String, panchayatName: String): LiveData<List<String>> {
        return recaptureRepository.getLocalVillage(districtName, blockName, panchayatName)
    }

    fun getLocalBeneficiary(districtName: String, blockName: String, panchayatName: String, villageName: String):
            LiveData<List<RecaptureBeneficiaryResponse.DataTable>> {
        return recaptureRepository.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
    }

    /**
     * Posts the Long returned by the repository's insertDraft. Any exception is not caught here,
     * so no Error value reaches the observer.
     */
    fun insertDraft(recaptureDraftResponse: RecaptureDraftResponse): MutableLiveData<Long> {
        val rowsInserted = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO) {
            val rowId = recaptureRepository.insertDraft(recaptureDraftResponse)
            rowsInserted.postValue(rowId)
        }
        return rowsInserted
    }

    fun getDrafts(): LiveData<List<RecaptureDraftResponse>> {
        return recaptureRepository.getDrafts()
    }

    /**
     * Returns the launched Job so the caller can join or cancel the deletion. No result is posted
     * back.
     */
    fun deleteDraft(recaptureDraftResponse: RecaptureDraftResponse): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            recaptureRepository.deleteDraft(recaptureDraftResponse)
        }
    }

}
