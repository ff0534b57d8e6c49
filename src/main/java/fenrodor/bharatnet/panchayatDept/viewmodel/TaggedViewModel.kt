/*
 * Exposes the login, password-change and logout calls of TaggedRepository to the UI as LiveData of
 * Resource. Each method creates a new MutableLiveData and returns it at once, and a coroutine on
 * the IO dispatcher in viewModelScope fills it later. The work is therefore cancelled when the
 * ViewModel is cleared. Results are sent with postValue because they arrive off the main thread. A
 * successful reply carrying a body becomes Success, while a non-success status or a thrown
 * exception becomes Error.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.panchayatDept.model.application_model.TaggedLoginResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.TaggedRepository

class TaggedViewModel : ViewModel() {
    /**
     * Points at the repository's single object instance, so every TaggedViewModel shares it.
     */
    private val taggedRepository: TaggedRepository = TaggedRepository

    fun taggedLogin(
        params: HashMap<String, String>,
    ): MutableLiveData<Resource<TaggedLoginResponse>> {
        // A fresh LiveData per call means two calls yield two independent results, and an observer
        // sees only the request it started.
        val loginLiveData = MutableLiveData<Resource<TaggedLoginResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = taggedRepository.taggedLogin(params)
                if (responseBody.isSuccessful) {
                    // A successful HTTP reply with a null body is posted as an error with its
                    // status code.
                    responseBody.body()?.let {
                        loginLiveData.postValue(Resource.Success(it))
                    } ?: loginLiveData.postValue(Resource.Error("Error Code: ${responseBody.code()}"))
                } else {
                    // For example, a 401 reply posts the text "Error Code: 401".
                    loginLiveData.postValue(
                        Resource.Error("Error Code: " + responseBody.code())
                    )
                }
            } catch (e: Exception) {
                // Catches failures thrown by the repository call. A message-less exception posts
                // the text "null", since a null message's toString() gives that string.
                loginLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return loginLiveData
    }

    fun taggedChangePassword(
        params: HashMap<String, String>,
    ): MutableLiveData<Resource<MasterPostResponse>> {
        // Follows the same flow as taggedLogin: a fresh LiveData that receives exactly one posted
        // result per call.
        val changePasswordLiveData = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = taggedRepository.taggedChangePassword(params)
                if (responseBody.isSuccessful) {
                    responseBody.body()?.let {
                        changePasswordLiveData.postValue(Resource.Success(it))
                    } ?: changePasswordLiveData.postValue(Resource.Error("Error Code: ${responseBody.code()}"))
                } else {
                    changePasswordLiveData.postValue(
                        Resource.Error("Error Code: " + responseBody.code())
                    )
                }
            } catch (e: Exception) {
                changePasswordLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return changePasswordLiveData
    }

    fun taggedLogOut(
        params: HashMap<String, String>,
    ): MutableLiveData<Resource<MasterPostResponse>> {
        // Logout follows the same mapping; java.lang.Exception in its catch is the same type as
        // Kotlin's Exception.
        val logOutLiveData = MutableLiveData<Resource<MasterPostResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = taggedRepository.taggedLogOut(params)
                if(responseBody.isSuccessful){
                    responseBody.body()?.let {
                        logOutLiveData.postValue(Resource.Success(it))
                    } ?: logOutLiveData.postValue(Resource.Error("Error Code: ${responseBody.code()}"))
                } else{
                    logOutLiveData.postValue(
                        Resource.Error("Error Code: " + responseBody.code())
                    )
                }
            } catch(e: java.lang.Exception) {
                logOutLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
        return logOutLiveData
    }
}
