/*
 * Gson TypeToken for a single BeneficiaryDetailsModel, not a list, used to deserialize one such
 * object.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import com.google.gson.reflect.TypeToken

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel

class OnlineOldRecapLocFilterActivityGetLoginUserDetails1CommonDataType  : TypeToken<BeneficiaryDetailsModel>()
