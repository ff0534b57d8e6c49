/*
 * Loads master lookup lists (districts, blocks, panchayats, villages, schemes and combined
 * panchayat-village data) from MasterRepository and hands each result to the UI as LiveData
 * wrapped in Resource. Every getter creates its own MutableLiveData, launches a coroutine on
 * Dispatchers.IO in viewModelScope, and returns the LiveData at once, before the request finishes.
 * The coroutine later posts exactly one Success or Error to that LiveData. Because the work runs
 * in viewModelScope, pending requests are cancelled when the ViewModel is cleared. The repository
 * is the only state shared across calls.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterSchemeResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterVillageResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.PanchayatVillageResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.MasterRepository

class MasterViewModel : ViewModel() {
    /**
     * MasterRepository is used as a value here rather than constructed, so every MasterViewModel
     * talks to the same repository instance.
     */
    private val masterRepository : MasterRepository = MasterRepository

    //get district
    fun getMasterDistrict() : MutableLiveData<Resource<List<MasterDistrictResponse.DataTable>>> {
        // A new LiveData is made per call, so observers of an earlier call never receive this
        // call's result; callers must observe the returned object.
        val masterDistrict = MutableLiveData<Resource<List<MasterDistrictResponse.DataTable>>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = masterRepository.getDistrict()
                // isSuccessful is true only for HTTP status codes 200 to 299.
                if(response.isSuccessful) {
                    // A null body is posted as an error with its status code.
                    response.body()?.let { masterDistrictResponse ->
                        if (masterDistrictResponse.dataTable.isNotEmpty()) {
                            // Only the district getter unwraps dataTable; the other getters post
                            // the whole response body.
                            masterDistrict.postValue(Resource.Success(masterDistrictResponse.dataTable))
                        } else {
                            // An empty dataTable counts as a failure even on a 2xx response, and
                            // the server-supplied errorMsg is posted instead of the list.
                            masterDistrict.postValue(Resource.Error(masterDistrictResponse.errorMsg))
                        }
                    } ?: masterDistrict.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    // A non-2xx reply carries no parsed body, so only the status is reported, for
                    // example a 404 becomes "Error Code: 404".
                    masterDistrict.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                // Network or parsing failures land here; if the exception has no message, toString
                // on the null message posts the text "null".
                masterDistrict.postValue(Resource.Error(e.message.toString()))
            }
        }
        // The LiveData still holds no value when returned; observers get the result once postValue
        // hands it to the main thread.
        return masterDistrict
    }

    //get block
    fun getMasterBlock(districtCode : String) : MutableLiveData<Resource<MasterBlockResponse>> {
        val masterBlock = MutableLiveData<Resource<MasterBlockResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The districtCode is passed to the repository unchanged; no check is made for an
                // empty code.
                val response = masterRepository.getBlock(districtCode)
                if(response.isSuccessful) {
                    // A successful response with a null body is posted as an error with its
                    // status code.
                    response.body()?.let { masterBlockResponse ->
                        masterBlock.postValue(Resource.Success(masterBlockResponse))
                    } ?: masterBlock.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    // Same status-code error format as every other getter, so the UI can display
                    // any of them the same way.
                    masterBlock.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                masterBlock.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterBlock
    }

    //get panchayat
    fun getMasterPanchayat(blockCode : String) : MutableLiveData<Resource<MasterPanchayatResponse>> {
        val masterPanchayat = MutableLiveData<Resource<MasterPanchayatResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Panchayats are requested by block code, one level below the district-to-block
                // lookup above.
                val response = masterRepository.getPanchayat(blockCode)
                if(response.isSuccessful) {
                    response.body()?.let { masterPanchayatResponse ->
                        masterPanchayat.postValue(Resource.Success(masterPanchayatResponse))
                    } ?: masterPanchayat.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterPanchayat.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                masterPanchayat.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterPanchayat
    }

    //get village
    fun getMasterVillage(panchayatCode: String) : MutableLiveData<Resource<MasterVillageResponse>> {
        val masterVillage = MutableLiveData<Resource<MasterVillageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Villages are requested by panchayat code, the last step of the district, block,
                // panchayat, village chain.
                val response = masterRepository.getVillage(panchayatCode)
                if(response.isSuccessful) {
                    response.body()?.let { masterVillageResponse ->
                        masterVillage.postValue(Resource.Success(masterVillageResponse))
                    } ?: masterVillage.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterVillage.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                masterVillage.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterVillage
    }

    //get scheme
    fun getMasterScheme() : MutableLiveData<Resource<MasterSchemeResponse>> {
        val masterScheme = MutableLiveData<Resource<MasterSchemeResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Schemes take no parent code, so every call requests the full scheme list.
                val response = masterRepository.getScheme()
                if(response.isSuccessful){
                    response.body()?.let{ masterSchemeResponse ->
                        masterScheme.postValue(Resource.Success(masterSchemeResponse))
                    } ?: masterScheme.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    masterScheme.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            }catch (e: Exception){
                masterScheme.postValue(Resource.Error(e.message.toString()))
            }
        }
        return masterScheme
    }

    //geting panchayat and village list
    fun getPanchayatVillage(blockCode: String) : MutableLiveData<Resource<PanchayatVillageResponse>> {
        val panchayatVillage = MutableLiveData<Resource<PanchayatVillageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes a block code like getMasterPanchayat, but the response type is
                // PanchayatVillageResponse.
                val response = masterRepository.getPanchayatVillage(blockCode)
                if(response.isSuccessful){
                    response.body()?.let{ panchayatVillageResponse ->
                        panchayatVillage.postValue(Resource.Success(panchayatVillageResponse))
                    } ?: panchayatVillage.postValue(Resource.Error("Error Code: ${response.code()}"))
                } else {
                    panchayatVillage.postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            }catch (e: Exception){
                panchayatVillage.postValue(Resource.Error(e.message.toString()))
            }
        }
        // As in the other getters, the result arrives later through postValue on this returned
        // LiveData.
        return panchayatVillage
    }
}
