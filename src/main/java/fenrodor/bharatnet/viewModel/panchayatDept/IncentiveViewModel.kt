/*
 * Links incentive screens to IncentiveRepository for fetching, searching, updating mobile numbers
 * and saving geo-tags. Each method passes its arguments on and returns the repository's LiveData
 * as is. No state is kept here.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.IncentiveRepository

class IncentiveViewModel: ViewModel() {
    //    for beneficiaries
    fun getBeneficiaries(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return IncentiveRepository.getBeneficiaries(token, encodedData)
    }
    fun updateMobileNumber(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return IncentiveRepository.updateMobileNumber(token, encodedData)
    }
    /**
     * The multipart image is sent in the same call as encodedData. Both must be ready before this
     * is called.
     */
    fun saveGeoTagData(token: String,encodedData: String,geoTagImgPart:MultipartBody.Part): LiveData<ResponseModel<String>> {
        return IncentiveRepository.saveGeoTagData(token, encodedData,geoTagImgPart)
    }
    /**
     * The search filter comes in encodedData, so the view model never sees or checks its fields.
     */
    fun incentiveBenSearch(token: String,encodedData: String): LiveData<ResponseModel<String>> {
        return IncentiveRepository.incentiveBenSearch(token,encodedData)
    }

}
