/*
 * Gson type token that keeps ArrayList<MasterDataModel> so spinner data parses into models.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class AddAgjSpinnerDataType : TypeToken<ArrayList<MasterDataModel>>() {
}
