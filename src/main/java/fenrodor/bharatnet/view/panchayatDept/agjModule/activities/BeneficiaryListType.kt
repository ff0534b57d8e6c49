/*
 * Captures ArrayList<BeneficiaryDetailsModel> as a runtime type, so Gson can deserialize a JSON
 * array despite erasure.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel

class BeneficiaryListType : TypeToken<ArrayList<BeneficiaryDetailsModel>>()
