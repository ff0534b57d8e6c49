/*
 * Runs each PIA repository call in a coroutine on the IO dispatcher and returns a new LiveData
 * that receives at most one value. Each fetch method takes the same path: the repository returns
 * an HTTP response; a success with a body becomes Resource.Success; a failed status, a missing
 * body or a thrown exception becomes Resource.Error with a text message. Nothing is cached, so
 * each call starts its own request, and callers must observe the LiveData that call returns.
 * postMasonList sends many entries in turn and reports a plain string instead.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gov.syrizo.mgnrega.model.master_model.PiaBlockResponse
import gov.syrizo.mgnrega.model.master_model.PiaDistrictResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBatchesResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaLoginResponse
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaMasonResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.PiaRepository

class MasonViewModel : ViewModel() {

    /**
     * Refers to the PiaRepository object itself, so every instance of this ViewModel and every
     * call below share one repository.
     */
    private val masonRepository = PiaRepository

    fun piaLogin(params: HashMap<String,String>): MutableLiveData<Resource<PiaLoginResponse>> {
        val loginLiveData = MutableLiveData<Resource<PiaLoginResponse>>()
        // postValue is used because this block runs on an IO thread, and observers get the value
        // on the main thread. If the ViewModel is cleared before the request ends, viewModelScope
        // cancels the job.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.piaLogin(params)
                if (response.isSuccessful){
                    // A successful response with a null body is posted as an error with its
                    // status code.
                    response.body()?.let{
                        loginLiveData.postValue(Resource.Success(it))
                    } ?: loginLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    // For example, a 401 reply is posted as an Error with the message "Error Code:
                    // 401".
                    loginLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                // Network and parsing failures land here. A null exception message becomes the
                // text "null" through toString.
                loginLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return loginLiveData
    }

    /**
     * piaId goes to the repository unchanged. Results follow the same success and error rules as
     * piaLogin.
     */
    fun getPiaDistrict(piaId: String): MutableLiveData<Resource<PiaDistrictResponse>> {
        val districtLiveData = MutableLiveData<Resource<PiaDistrictResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.getPiaDistrict(piaId)
                if (response.isSuccessful){
                    // The same one-shot rule holds here: a successful response with no body is
                    // posted as an error.
                    response.body()?.let{
                        districtLiveData.postValue(Resource.Success(it))
                    } ?: districtLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    districtLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                districtLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return districtLiveData
    }

    /**
     * districtCode goes to the repository unchanged. A missing body and a failed status both
     * produce the same "Error Code" message.
     */
    fun getPiaBlock(districtCode: String): MutableLiveData<Resource<PiaBlockResponse>> {
        val blockLiveData = MutableLiveData<Resource<PiaBlockResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.getPiaBlock(districtCode)
                if (response.isSuccessful){
                    response.body()?.let{
                        blockLiveData.postValue(Resource.Success(it))
                    } ?: blockLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    blockLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                blockLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return blockLiveData
    }

    /**
     * blockCode goes to the repository unchanged. The result is wrapped the same way as the other
     * fetches.
     */
    fun getPiaBatches(blockCode: String): MutableLiveData<Resource<PiaBatchesResponse>> {
        val batchesLiveData = MutableLiveData<Resource<PiaBatchesResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.getPiaBatches(blockCode)
                if (response.isSuccessful){
                    response.body()?.let{
                        batchesLiveData.postValue(Resource.Success(it))
                    } ?: batchesLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    batchesLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                batchesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return batchesLiveData
    }

    /**
     * batchId goes to the repository unchanged. Every call makes a new LiveData, so a repeated
     * call does not reuse an earlier result.
     */
    fun getPiaBeneficiary(batchId: String): MutableLiveData<Resource<PiaBeneficiaryResponse>> {
        val beneficiariesLiveData = MutableLiveData<Resource<PiaBeneficiaryResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.getPiaBeneficiary(batchId)
                if (response.isSuccessful){
                    response.body()?.let{
                        beneficiariesLiveData.postValue(Resource.Success(it))
                    } ?: beneficiariesLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    beneficiariesLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                beneficiariesLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return beneficiariesLiveData
    }

    /**
     * Both arguments go to the repository in this order, unchanged.
     */
    fun getPiaMason(batchId: String, trainingDate: String): MutableLiveData<Resource<PiaMasonResponse>> {
        val masonListLiveData = MutableLiveData<Resource<PiaMasonResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masonRepository.getPiaMason(batchId, trainingDate)
                if (response.isSuccessful){
                    response.body()?.let{
                        masonListLiveData.postValue(Resource.Success(it))
                    } ?: masonListLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }else{
                    masonListLiveData.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e:Exception) {
                masonListLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masonListLiveData
    }

    // Posts each entry one after another and reports how many were accepted.
    fun postMasonList(selectedList: ArrayList<HashMap<String, String>>): MutableLiveData<String> {
        val postMasonLiveData = MutableLiveData<String>()
        // This counter is captured by the coroutine. Entries are handled one at a time in a single
        // coroutine, so increments never overlap.
        var successCount = 0

        viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutineScope {
                    selectedList.forEach {
                        // Calling await right after async makes each request wait for the one
                        // before it. Entries are therefore sent in list order, not in parallel.
                        val response = async {
                            masonRepository.postMasonList(it)
                        }.await()
                        // Only the HTTP status is checked. A rejected entry is not counted, and
                        // the loop moves on to the next one.
                        if (response.isSuccessful)
                            successCount++
                    }
                }
                // An empty list posts "0". If three entries are sent and two are accepted, this
                // posts "2".
                postMasonLiveData.postValue(successCount.toString())
            } catch (e:Exception) {
                // An exception ends the loop. Entries already sent stay sent, and the count so far
                // is dropped. The same LiveData gets the exception message instead, so observers
                // receive either a count or an error text in one String.
                postMasonLiveData.postValue(e.message.toString())
            }
        }
        return postMasonLiveData
    }
}
