package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.CompletedRepository

/**
 * All calls go to CompletedRepository with the token and an encoded payload.
 */
class CompletedViewModel : ViewModel() {
//to get beneficiaries associated with the particular user
    fun getBeneficiaries(token: String,encodedData: String): LiveData<ResponseModel<String>> {
        return CompletedRepository.getBeneficiaries(token,encodedData)
    }
//to save geo tag data for beneficiary
fun saveGeoTagData(token: String,encodedData: String,geoTagImgPart:MultipartBody.Part): LiveData<ResponseModel<String>> {
    return CompletedRepository.saveGeoTagData(token, encodedData,geoTagImgPart)
}
//to filter the completed beneficiary list
fun completedBenSearch(token: String,encodedData: String): LiveData<ResponseModel<String>> {
    return CompletedRepository.completedBenSearch(token,encodedData)
}
//to update mobile number of the beneficiary
    fun updateMobileNumber(token: String,encodedData: String): LiveData<ResponseModel<String>> {
        return CompletedRepository.updateMobileNumber(token,encodedData)
    }
}
