/*
 * Serves old-house screens by passing list, search, mobile-number and geo-tag requests to
 * OldHouseRepository. Each call returns the repository's LiveData as is, and the view model keeps
 * no fields, so calls need no fixed order.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.OldHouseRepository

class OldHouseViewModel : ViewModel() {
    /**
     * Fetches the beneficiary list. The filter arrives inside encodedData and is passed on
     * untouched.
     */
    fun getBeneficiaries(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return OldHouseRepository.getBeneficiaries(token, encodedData)
    }

//    to save geo tag data
    fun saveGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): LiveData<ResponseModel<String>> {
        return OldHouseRepository.saveGeoTagData(token, encodedData, geoTagImgPart)
    }

    //to filter the old house list
    fun oldHouseBenSearch(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        // Search goes through its own repository method instead of getBeneficiaries, though both
        // take the same token and encodedData arguments.
        return OldHouseRepository.oldHouseBenSearch(token, encodedData)
    }

    //to update mobile number of the beneficiary
    fun updateMobileNumber(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return OldHouseRepository.updateMobileNumber(token, encodedData)
    }

}
