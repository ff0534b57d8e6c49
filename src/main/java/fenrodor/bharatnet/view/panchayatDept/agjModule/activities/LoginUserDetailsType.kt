/*
 * Gson type token for a single BeneficiaryDetailsModel object, not a list.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel

class LoginUserDetailsType : TypeToken<BeneficiaryDetailsModel>()
