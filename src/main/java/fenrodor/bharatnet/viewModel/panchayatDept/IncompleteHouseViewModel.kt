/*
 * Serves incomplete-house screens by passing list, search, mobile-number and geo-tag requests to
 * IncompleteHouseRepository. Every method returns the repository's LiveData as is and keeps no
 * state. BenificiaryViewModel also calls the same repository's saveGeoTagData.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.IncompleteHouseRepository

class IncompleteHouseViewModel : ViewModel() {
    //    for beneficiaries
    fun getBeneficiaries(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return IncompleteHouseRepository.getBeneficiaries(token, encodedData)
    }

    //    to update mobile number
    fun updateMobileNumber(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return IncompleteHouseRepository.updateMobileNumber(token, encodedData)
    }

    //to save geo tag data
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): LiveData<ResponseModel<String>> {
        // The image part and encodedData go out in one call. This view model does no checks on
        // either.
        return IncompleteHouseRepository.saveGeoTagData(token, encodedData, geoTagImgPart)
    }

    //to filter the incomplete beneficiary list
    fun incompleteBenSearch(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        // Each search returns a new LiveData, so an observer must watch the latest one.
        return IncompleteHouseRepository.incompleteBenSearch(token, encodedData)
    }
}
