/*
 * Gives screens one place to reach AgjRepository for listing, adding, viewing, deleting and
 * geo-tagging beneficiaries, and for marking them eligible or not. Every method passes its
 * arguments to the repository method of the same name and returns that LiveData as is. The view
 * model keeps no fields and does no caching, so calls can come in any order. Callers observe the
 * returned LiveData for each ResponseModel<String>.
 */
package fenrodor.bharatnet.viewModel.panchayatDept

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.AgjRepository

class AgjViewModel : ViewModel() {
    //    get agj beneficiaries
    fun getAgjBeneficiaries(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return AgjRepository.getAgjBeneficiaries(token, encodedData)
    }

    /**
     * encodedData is passed on untouched. This view model never builds or encodes a payload, so
     * the caller must supply it ready to send.
     */
    fun markEligibleOrNonEligible(
        token: String,
        encodedData: String
    ): LiveData<ResponseModel<String>> {
        return AgjRepository.markEligibleOrNonEligible(token, encodedData)
    }

    fun getAddBenAllSpinnerData(token: String): LiveData<ResponseModel<String>> {
        return AgjRepository.getAddBenAllSpinnerData(token)
    }

    /**
     * benTypeId is a Long taken straight from the caller with no check, so an invalid id reaches
     * the repository as is.
     */
    fun getBenTypeCategoryByBenTypeId(
        token: String,
        benTypeId: Long
    ): LiveData<ResponseModel<String>> {
        return AgjRepository.getBenTypeCategoryByBenTypeId(token, benTypeId)
    }

    fun saveBeneficiaryData(token: String, encodedData: String): LiveData<ResponseModel<String>> {
        return AgjRepository.saveBeneficiaryData(token, encodedData)
    }

    fun deleteBeneficiary(token: String, benId: Long): LiveData<ResponseModel<String>> {
        return AgjRepository.deleteBeneficiary(token, benId)
    }

    fun getBeneficiaryDetailsByBenId(
        token: String,
        benId: Long
    ): LiveData<ResponseModel<String>> {
        return AgjRepository.getBeneficiaryDetailsByBenId(token, benId)
    }

    fun getAgjBeneficiariesForGeoTag(
        token: String,
        encodedData: String
    ): LiveData<ResponseModel<String>> {
        return AgjRepository.getAgjBeneficiariesForGeoTag(token, encodedData)
    }

    /**
     * The caller builds the image part and it is forwarded together with the encoded data in one
     * repository call.
     */
    fun saveAgjGeoTagData(
        token: String,
        encodedData: String,
        geoTagImgPart: MultipartBody.Part
    ): LiveData<ResponseModel<String>> {
        return AgjRepository.saveAgjGeoTagData(token, encodedData, geoTagImgPart)
    }
}
