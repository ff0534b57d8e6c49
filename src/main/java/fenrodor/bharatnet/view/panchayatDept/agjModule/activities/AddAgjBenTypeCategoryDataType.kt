/*
 * Gson type token that carries ArrayList<MasterDataModel> through erasure for deserialising lists.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class AddAgjBenTypeCategoryDataType : TypeToken<ArrayList<MasterDataModel>>() {
}
