/*
 * Passes user-detail, mobile-number and geo-tag requests from the screen to the repositories and
 * returns their LiveData without change. It keeps no state between calls, and each method is a
 * single delegation.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.BenificiaryRepository
import fenrodor.bharatnet.repository.panchayatDept.IncompleteHouseRepository

class BenificiaryViewModel : ViewModel() {
    //    for the user details like benificiary details
    fun userDetails(token: String): LiveData<ResponseModel<String>> {
        return BenificiaryRepository.userDetails(token)
    }

    fun updateMobileNumber(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return BenificiaryRepository.updateMobileNumber(token, encodedData)
    }
//    to save the geo tag data
    fun saveGeoTagData(token: String,encodedData: String,geoTagImgPart:MultipartBody.Part): LiveData<ResponseModel<String>> {
        // This uses IncompleteHouseRepository instead of BenificiaryRepository, so it shares the
        // save path used by IncompleteHouseViewModel.saveGeoTagData. Changes there affect both
        // screens.
        return IncompleteHouseRepository.saveGeoTagData(token, encodedData,geoTagImgPart)
    }
}
