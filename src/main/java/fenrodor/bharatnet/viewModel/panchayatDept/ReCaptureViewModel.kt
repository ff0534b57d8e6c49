/*
 * Each of the three methods passes its arguments unchanged to the ReCaptureRepository function of
 * the same name and returns that function's LiveData for the screen to observe. The view model
 * keeps no state of its own, and only saveGeoTagData also sends a multipart part.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.ReCaptureRepository

/**
 * Each call goes to ReCaptureRepository with the token and encoded data.
 */
class ReCaptureViewModel : ViewModel() {
    fun getBeneficiaries(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return ReCaptureRepository.getBeneficiaries(token, encodedData)
    }

    fun updateMobileNumber(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return ReCaptureRepository.updateMobileNumber(token, encodedData)
    }

    fun saveGeoTagData(
        token: String,
        encodedData: String,
        multipartBody: MultipartBody.Part
    ): LiveData<ResponseModel<String>> {
        return ReCaptureRepository.saveGeoTagData(token, encodedData, multipartBody)
    }
}
