/*
 * Connects incentive screens to IncentiveRepository. Network and database work runs in
 * viewModelScope on Dispatchers.IO and reports back through a new MutableLiveData created for each
 * call, usually wrapped as Resource.Success or Resource.Error. Local district, block, panchayat,
 * village and draft lookups hand the repository's LiveData straight through. Because every call
 * builds its own LiveData, the caller must observe the object it gets back, and calling again
 * yields a separate stream. Work still running when the ViewModel is cleared is cancelled along
 * with viewModelScope.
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

import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.IncentiveRepository

class IecViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Built from the Application passed to this ViewModel and shared by every method below.
     */
    private val incentiveRepository : IncentiveRepository = IncentiveRepository(application)



    /**
     * The returned LiveData starts empty and gets one Resource after the request finishes or
     * throws.
     */
    fun getIncentiveBeneficiary(panchayatCode: String) : MutableLiveData<Resource<IncentiveBeneficiaryResponse>>{
        val incentiveBeneficiary = MutableLiveData<Resource<IncentiveBeneficiaryResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = incentiveRepository.getIncentiveHouseBeneficiary(panchayatCode)
                if(res.isSuccessful){
                    // A successful response with a null body is posted as an error with its
                    // status code.
                    res.body()?.let { response ->
                        incentiveBeneficiary.postValue(Resource.Success(response))
                    } ?: incentiveBeneficiary.postValue(Resource.Error("Error Code: ${res.code()}"))
                }else{
                    // A non-2xx reply reports only its status code: a 404 posts "Error Code: 404",
                    // and the error body is never read.
                    incentiveBeneficiary.postValue(Resource.Error("Error Code: ${res.code()}"))
                }
            }catch (e: Exception){
                // A throwable with no message gives a null, and toString() turns it into the text
                // "null".
                incentiveBeneficiary.postValue(Resource.Error(e.message.toString()))
            }
        }
        return  incentiveBeneficiary
    }



    /**
     * The params map goes to updateIncentiveNumber unchanged. Its result is handled the same way
     * as in getIncentiveBeneficiary, including the status-code error on a null body.
     */
    fun updateBeneficiaryNumber(params:HashMap<String,String>) : MutableLiveData<Resource<MasterPostResponse>>{
        val postResponse = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch (Dispatchers.IO){
            try {
                val res = incentiveRepository.updateIncentiveNumber(params)
                if(res.isSuccessful){
                    res.body()?.let { it->
                        postResponse.postValue(Resource.Success(it))
                    } ?: postResponse.postValue(Resource.Error("Error Code: ${res.code()}"))
                }else{
                    postResponse.postValue(Resource.Error("Error Code: ${res.code()}"))
                }
            }catch (e: Exception){
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }






    /**
     * Works like updateBeneficiaryNumber but sends the map to postIncentiveHouseData.
     */
    fun postIncentiveData(params:HashMap<String,String>) : MutableLiveData<Resource<MasterPostResponse>> {
        val postResponse = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch (Dispatchers.IO) {
            try {
                val res = incentiveRepository.postIncentiveHouseData(params)
                if (res.isSuccessful){
                    res.body()?.let { it ->
                        postResponse.postValue(Resource.Success(it))
                    } ?: postResponse.postValue(Resource.Error("Error Code: ${res.code()}"))
                }else{
                    postResponse.postValue(Resource.Error("Error Code: ${res.code()}"))
                }
            }catch (e: Exception){
                postResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
        return postResponse
    }



    /**
     * There is no response to check here, so whatever Long array the repository returns is posted
     * as Success. Only a thrown exception becomes Error.
     */
    fun saveBeneficiaryIncentive(incentiveBeneficiary: List<IncentiveBeneficiaryResponse.DataTable>): MutableLiveData<Resource<Array<Long>>> {
        val insertedId = MutableLiveData<Resource<Array<Long>>>()
        viewModelScope.launch (Dispatchers.IO) {
            try {
                val saveData = incentiveRepository.saveBeneficiaryIncentive(incentiveBeneficiary)
                insertedId.postValue(Resource.Success(saveData))
            } catch (e:Exception){
                insertedId.postValue(Resource.Error(e.message.toString()))
            }
        }
        return insertedId
    }



    /**
     * Returned as is, without a Resource wrapper, so this lookup and the ones below have no error
     * state and start no coroutine here.
     */
    fun getLocalDistrict () : LiveData<List<String>>{
        return  incentiveRepository.getLocalDistrict()
    }


    fun getLocalBlock(districtName: String):LiveData<List<String>>{
        return incentiveRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String,blockName: String) : LiveData<List<String>>{
        return  incentiveRepository.getLocalPanchayat(districtName,blockName)
    }

    fun getLocalVillage(districtName: String,blockName: String,panchayatName: String) : LiveData<List<String>>{
        return  incentiveRepository.getLocalVillage(districtName,blockName,panchayatName)
    }

    /**
     * Each level narrows by every name chosen above it, so the arguments must be passed in
     * district, block, panchayat, village order.
     */
    fun getLocalBeneficiary(districtName:String,blockName: String,panchayatName: String,villageName:String) : LiveData<List<IncentiveBeneficiaryResponse.DataTable>> {
        return incentiveRepository.getLocalBeneficiary(districtName,blockName,panchayatName,villageName)
    }



    /**
     * Unlike the other writes, this posts the bare Long with no Resource wrapper and has no
     * try/catch around the insert.
     */
    fun insertDraft(incentiveDraftResponse: IncentiveDraftResponse) : MutableLiveData<Long> {
        val insert = MutableLiveData<Long>()
        viewModelScope.launch (Dispatchers.IO) {
            var id : Long = incentiveRepository.insertDraft(incentiveDraftResponse)
            insert.postValue(id)
        }
        return insert
    }

    fun getDrafts() : LiveData<List<IncentiveDraftResponse>>{
        return incentiveRepository.getDrafts()

    }

    /**
     * Returns the launched Job so the caller can join or cancel it. No result or error value is
     * reported.
     */
    fun deleteDraft(recId:Int) : Job {
        return  viewModelScope.launch (Dispatchers.IO) {
            incentiveRepository.deleteDraft(recId)
        }

    }




}
