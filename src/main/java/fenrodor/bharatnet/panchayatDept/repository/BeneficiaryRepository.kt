/*
 * Fetches a work order or payment details for a registration number through the Retrofit service
 * and returns the raw Response without checking its status or body.
 */
package fenrodor.bharatnet.panchayatDept.repository

import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.PaymentDetailResponse
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.WorkOrderResponse
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices

import retrofit2.Response

/**
 * As an object, its service field is set once, on first access, and shared by every caller.
 */
object BeneficiaryRepository {

    private val retrofitService: RetrofitServices = RetrofitInstance.getRetrofitService()

    suspend fun getWorkOrder(regdNo: String) : Response<WorkOrderResponse> {

        return retrofitService.getWorkOrder(regdNo)
    }

    suspend fun getPaymentDetails(regdNo: String) : Response<PaymentDetailResponse> {

        return retrofitService.getPaymentDetails(regdNo)
    }
}
