/*
 * Exposes beneficiary work order and payment detail lookups by registration number as LiveData of
 * Resource. Each call returns a new MutableLiveData and launches an IO coroutine in viewModelScope
 * that calls the repository and posts one result: Success with the body, Error with "Error Code: "
 * plus the HTTP status, or Error with the exception message. postValue is needed because the work
 * runs off the main thread. Coroutines still running are cancelled when the ViewModel is cleared.
 */
package fenrodor.bharatnet.panchayatDept.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.PaymentDetailResponse
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.WorkOrderResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.repository.BeneficiaryRepository

class BeneficiaryViewModel : ViewModel() {

    /**
     * Refers to the BeneficiaryRepository object itself rather than creating an instance.
     */
    private val beneficiaryRepository = BeneficiaryRepository

    fun getWorkOrder(regdNo: String) = MutableLiveData<Resource<WorkOrderResponse>>().apply {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = beneficiaryRepository.getWorkOrder(regdNo)
                if (response.isSuccessful) {
                    // A successful response with an empty body is posted as an error with its
                    // status code.
                    postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                } else {
                    // A non-2xx reply such as 404 posts "Error Code: 404".
                    postValue(Resource.Error("Error Code: ${response.code()}"))
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun getPaymentDetails(regdNo: String) =
        MutableLiveData<Resource<PaymentDetailResponse>>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = beneficiaryRepository.getPaymentDetails(regdNo)
                    if (response.isSuccessful) {
                        // Same rules as getWorkOrder: an empty successful body is reported as an
                        // error with its status code.
                        postValue(response.body()?.let { Resource.Success(it) } ?: Resource.Error("Error Code: ${response.code()}"))
                    } else {
                        postValue(Resource.Error("Error Code: ${response.code()}"))
                    }
                } catch (e: Exception) {
                    postValue(Resource.Error(e.message.toString()))
                }
            }
        }
}
