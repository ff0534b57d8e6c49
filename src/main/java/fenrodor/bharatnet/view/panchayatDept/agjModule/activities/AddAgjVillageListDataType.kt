/*
 * Gson type token that keeps ArrayList<MasterDataModel> so village lists parse into models.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class AddAgjVillageListDataType : TypeToken<ArrayList<MasterDataModel>>() {
}
