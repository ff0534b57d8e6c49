/*
 * Holds ArrayList<BeneficiaryDetailsModel> as a full runtime type, so Gson can deserialize a JSON
 * array into it.
 */
package fenrodor.bharatnet.view.panchayatDept

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel

class IncentiveBeneficiaryListActivityOnlineSearchBar4Type :
    TypeToken<ArrayList<BeneficiaryDetailsModel>>() {
}
