/*
 * Fetches and posts incomplete and Titli beneficiary data, serves cascading location, scheme and
 * beneficiary lookups, and stores drafts, all through one IncompleteRepository built from the
 * application. Network and save calls each create a fresh MutableLiveData and return it at once.
 * They then launch work on the IO dispatcher in viewModelScope and later post a Resource.Success
 * or Resource.Error to it, so the caller must observe the returned instance. Lookup and draft-list
 * calls hand back the repository's LiveData unchanged. Work launched here is cancelled when the
 * view model is cleared, and the repository is the only state the methods share.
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
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.IncompleteRepository

class IncompleteViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Created once per view model from the application; every method below goes through this same
     * instance.
     */
    private val incompleteRepository = IncompleteRepository(application)

    /**
     * Returns an empty LiveData straight away and fills it later with exactly one of three
     * outcomes: Success with the body, Error "Error Code: <status>" for a non-2xx reply, or Error
     * with the exception message.
     */
    fun getIncompleteBeneficiary(
        panchayatCode : String,
        schemeName : String
    ): MutableLiveData<Resource<IncompleteBeneficiaryResponse?>?> {
        val data = MutableLiveData<Resource<IncompleteBeneficiaryResponse?>?>()

        // postValue is used because this block runs off the main thread, where setValue would
        // throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                println("***P="+panchayatCode+", S="+schemeName)
                val response = incompleteRepository.getIncompleteBeneficiary(
                    panchayatCode, schemeName
                )
                when {
                    response.isSuccessful -> {
                        println("*** Success "+ response.message())
                        // A successful response with no body is posted as an error with its
                        // status code.
                        data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    }
                    else -> {
                        println("****Else "+ response.message())
                        // For example, a 404 reply posts Resource.Error("Error Code: 404"); the
                        // message printed above is not included.
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                // If the exception has no message, e.message.toString() gives the text "null",
                // which becomes the error message.
                e.printStackTrace()
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    /**
     * Follows the same flow and outcomes as getIncompleteBeneficiary, but asks the repository's
     * Titli endpoint with the same two arguments.
     */
    fun getTitliBeneficiary(
        panchayatCode : String,
        schemeName : String
    ): MutableLiveData<Resource<IncompleteBeneficiaryResponse?>?> {
        val data = MutableLiveData<Resource<IncompleteBeneficiaryResponse?>?>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                println("***** P = $panchayatCode, S=$schemeName")

                val response = incompleteRepository.getTitliBeneficiary(
                    panchayatCode, schemeName
                )
                when {
                    response.isSuccessful -> {
                        println("****Success "+response.message())
                        // Same as the incomplete call: an empty successful body is posted as an
                        // error with its status code.
                        data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    }
                    else -> {
                        println("****Else "+response.message())
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    /**
     * Hands the whole list to the repository in one call and posts the returned Array<Long> as
     * Success. No status code is involved, so the only failure path is a thrown exception, which
     * becomes Error with its message.
     */
    fun saveBeneficiaryIncomplete(
        incompleteBeneficiary: List<DataTable>
    ): MutableLiveData<Resource<Array<Long>>> {
        val data = MutableLiveData<Resource<Array<Long>>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp =
                    incompleteRepository.saveBeneficiaryIncomplete(
                        incompleteBeneficiary
                    )
                data.postValue(Resource.Success(resp))
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    /**
     * Each call asks the repository again, so every call can return a different LiveData
     * instance; observe one reference rather than calling again.
     */
    fun getLocalDistrict(): LiveData<List<String>> =
        incompleteRepository.getLocalDistrict()

    /**
     * The lookups narrow step by step: district, then block, then panchayat, then village, then
     * scheme, then beneficiaries. Each takes the names chosen at every earlier step, in that
     * order.
     */
    fun getLocalBlock(districtName: String): LiveData<List<String>> {
        return incompleteRepository.getLocalBlock(districtName)
    }

    fun getLocalPanchayat(districtName: String, blockName: String): LiveData<List<String>> {
        return incompleteRepository.getLocalPanchayat(districtName, blockName)
    }

    /**
     * Needs all three earlier selections, so a panchayat name is matched within its district and
     * block, not on its own.
     */
    fun getLocalVillage(
        districtName: String,
        blockName: String,
        panchayatName: String
    ): LiveData<List<String>> {
        return incompleteRepository.getLocalVillage(districtName, blockName, panchayatName)

    }

    fun getLocalScheme(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String
    ): LiveData<List<String>> {
        return incompleteRepository.getLocalScheme(districtName, blockName, panchayatName, villageName)
    }


    /**
     * Returns stored DataTable rows, the same type saveBeneficiaryIncomplete writes, filtered by
     * the full five-level selection.
     */
    fun getLocalBeneficiary(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String,
        schemeName: String
    ): LiveData<List<DataTable>> {
        return incompleteRepository.getLocalBeneficiary(districtName, blockName, panchayatName, villageName, schemeName)
    }

    /**
     * Posts the Long returned by the repository straight into recId, with no Resource wrapper and
     * no catch. If the insert throws, recId never gets a value.
     */
    fun insertDraft(incompleteDraftResponse: IncompleteDraftResponse): MutableLiveData<Long> {
        val recId = MutableLiveData<Long>()
        viewModelScope.launch(Dispatchers.IO) {
            val id = incompleteRepository.insertDraft(incompleteDraftResponse)
            recId.postValue(id)
        }
        return recId
    }

    /**
     * Like getLocalDistrict, each call asks the repository again.
     */
    fun getDrafts(): LiveData<List<IncompleteDraftResponse>> =
        incompleteRepository.getDrafts()

    /**
     * Nothing is posted back. The returned Job lets a caller join it to wait for the delete, or
     * cancel it.
     */
    fun deleteDraft(recId: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            incompleteRepository.deleteDraft(recId) }
    }

    /**
     * Sends the params map unchanged to the repository's updateIncompleteNumber call. The response
     * is mapped the same way as the fetches: Success, "Error Code: <status>", or the exception
     * message.
     */
    fun updateBeneficiaryNumber(
        params: HashMap<String, String>
    ): MutableLiveData<Resource<MasterPostResponse?>?> {
        val data = MutableLiveData<Resource<MasterPostResponse?>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = incompleteRepository.updateIncompleteNumber(params)
                when {
                    response.isSuccessful -> {
                        // An empty successful body is posted as an error with its status code.
                        data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    }
                    else -> {
                        // For example, a 500 reply posts Resource.Error("Error Code: 500").
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }


    /**
     * Posts the form fields in params through the repository and reports the MasterPostResponse
     * using the same three-way Resource mapping as updateBeneficiaryNumber.
     */
    fun postIncompleteData(
        params: HashMap<String, String>
    ): MutableLiveData<Resource<MasterPostResponse?>?> {
        val data = MutableLiveData<Resource<MasterPostResponse?>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = incompleteRepository.postIncompleteData(params)
                when {
                    response.isSuccessful -> {
                        data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    }
                    else -> {
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                // Unlike the fetches, exceptions here are not printed; only the message reaches
                // the observer.
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

    /**
     * Same as postIncompleteData, but the map goes to the repository's Titli post call instead.
     */
    fun postTitliData(
        params: HashMap<String, String>
    ): MutableLiveData<Resource<MasterPostResponse?>?> {
        val data = MutableLiveData<Resource<MasterPostResponse?>?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = incompleteRepository.postTitliData(params)
                when {
                    response.isSuccessful -> {
                        // Same rule as the other posts: an empty successful body is an error.
                        data.postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    }
                    else -> {
                        data.postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                }
            } catch (e: Exception) {
                // A message-less exception again arrives as the text "null".
                data.postValue(Resource.Error(e.message.toString()))
            }
        }
        return data
    }

}
