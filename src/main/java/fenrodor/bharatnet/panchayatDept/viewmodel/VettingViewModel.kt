/*
 * Wraps VettingRepository calls for fetching a tagged id's beneficiaries and for posting a vetting
 * decision. Each call returns LiveData that a coroutine on the IO dispatcher in viewModelScope
 * fills later with one Resource. Unlike the tagged calls, these also check the body's contents
 * before reporting Success. An empty beneficiary table, or a post status other than "1", becomes
 * Error with the server's errorMsg.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.model.vetting_model.VettingBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.repository.VettingRepository

class VettingViewModel : ViewModel() {
    private val vettingRepository: VettingRepository = VettingRepository

    /**
     * Posts only the dataTable rows, not the whole response, on success.
     */
    fun getBeneficiaryList(taggedId: String): MutableLiveData<Resource<List<VettingBeneficiaryResponse.DataTable>>> {
        val beneficiaryListLiveData = MutableLiveData<Resource<List<VettingBeneficiaryResponse.DataTable>>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = vettingRepository.getBeneficiaryList(taggedId)
                if (responseBody.isSuccessful) {
                    // A null body is posted as an error with its status code.
                    responseBody.body()?.let {
                        // An empty list is reported as an error, so observers never get a Success
                        // holding zero rows.
                        if (it.dataTable.isNotEmpty()) {
                            beneficiaryListLiveData.postValue(Resource.Success(it.dataTable))
                        } else beneficiaryListLiveData.postValue(Resource.Error(it.errorMsg))
                    } ?: beneficiaryListLiveData.postValue(Resource.Error("Error Code: ${responseBody.code()}"))
                } else {
                    beneficiaryListLiveData.postValue(
                        Resource.Error("Error Code: " + responseBody.code())
                    )
                }
            } catch (e: Exception) {
                beneficiaryListLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return beneficiaryListLiveData
    }

    fun postVettingBeneficiary(
        params: HashMap<String, String>,
    ): MutableLiveData<Resource<MasterPostResponse>> {
        val vettingPostLiveData = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = vettingRepository.postVettingBeneficiary(params)
                if (responseBody.isSuccessful) {
                    responseBody.body()?.let {
                        // Only the exact string "1" counts as success; for example, "0" posts the
                        // response's errorMsg instead.
                        if (it.status == "1") vettingPostLiveData.postValue(Resource.Success(it))
                        else vettingPostLiveData.postValue(Resource.Error(it.errorMsg))
                    } ?: vettingPostLiveData.postValue(Resource.Error("Error Code: ${responseBody.code()}"))
                } else {
                    // A non-success HTTP status such as 500 posts "Error Code: 500".
                    vettingPostLiveData.postValue(Resource.Error("Error Code: " + responseBody.code()))
                }
            } catch (e: Exception) {
                // Network or parsing exceptions end here and are reported by their message.
                vettingPostLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return vettingPostLiveData
    }
}
