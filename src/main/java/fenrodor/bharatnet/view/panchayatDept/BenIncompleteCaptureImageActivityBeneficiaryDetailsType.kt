/*
 * Subclassing TypeToken keeps BeneficiaryDetailsModel as a runtime type that Gson can deserialize
 * JSON into.
 */
package fenrodor.bharatnet.view.panchayatDept

import com.google.gson.reflect.TypeToken

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel

class BenIncompleteCaptureImageActivityBeneficiaryDetailsType : TypeToken<BeneficiaryDetailsModel>() {
}
