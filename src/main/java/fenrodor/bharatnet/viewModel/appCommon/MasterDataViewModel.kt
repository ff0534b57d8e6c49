package fenrodor.bharatnet.viewModel.appCommon

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.repository.panchayatDept.MasterDataRepository

/**
 * Each lookup needs the auth token; child lists take the id picked at the level above.
 */
class MasterDataViewModel : ViewModel() {

//    to get the all district list data
    fun getAllDistrictList(token:String): LiveData<ResponseModel<String>> {
        return MasterDataRepository.getAllDistrictList(token)
    }

//    get financial year data
    fun getFinancialYearList(token:String): LiveData<ResponseModel<String>> {
        return MasterDataRepository.getFinancialYearList(token)
    }

//    to get block list according to the selected district
    fun getBlockListByDistrictId(token: String,districtId:Long): LiveData<ResponseModel<String>> {
        // The district id comes from an item of the district list.
        return MasterDataRepository.getBlockListByDistrictId(token,districtId)
    }

//    to get gram panchayat list according to the selected block name
    fun getGPListByBlockId(token: String,blockId:Long): LiveData<ResponseModel<String>> {
        return MasterDataRepository.getGPListByBlockId(token,blockId)
    }

//     to get village list according to the selected gram panchayat
    fun getVillageListByGPId(token: String,gpId:Long): LiveData<ResponseModel<String>> {
        return MasterDataRepository.getVillageListByGPId(token,gpId)
    }

//    to get the list of scheme according to the selected financial year
    fun getSchemeListByFinYearId(token: String,fyId:Long): LiveData<ResponseModel<String>> {
        // The financial year id comes from an item of the financial year list.
        return MasterDataRepository.getSchemeListByFinYearId(token,fyId)
    }

     /**
      * The type string is passed through unchanged to pick which house level list comes back.
      */
     fun getHouseLevelList(token:String,type:String): LiveData<ResponseModel<String>> {
         return MasterDataRepository.getHouseLevelList(token,type)
     }



}
