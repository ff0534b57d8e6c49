package fenrodor.bharatnet.panchayatDept.repository

import okhttp3.ResponseBody

import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitInstance
import fenrodor.bharatnet.panchayatDept.retrofit.RetrofitServices

import retrofit2.Response

/**
 * Fetches a PDF by serial number, either a general document or a work order, and returns the
 * Response unread; callers must consume and close its ResponseBody.
 */
class FileDownloadRepository {

    private val retrofitService : RetrofitServices = RetrofitInstance.getRetrofitService()

    suspend fun downloadPDF(slNo : String) : Response<ResponseBody> {

        return retrofitService.downloadPDF(slNo)
    }

    suspend fun downloadWorkOrderPDF(slNo : String) : Response<ResponseBody> {

        return retrofitService.downloadWorkOrder(slNo)
    }
}
