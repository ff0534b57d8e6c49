/*
 * Captures ArrayList<MasterDataModel> past generic erasure, so Gson can parse a JSON array into
 * that list.
 */
package fenrodor.bharatnet.view.panchayatDept

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class BenIncompleteCaptureImageActivityHouseLevelListType : TypeToken<ArrayList<MasterDataModel>>() {
}
