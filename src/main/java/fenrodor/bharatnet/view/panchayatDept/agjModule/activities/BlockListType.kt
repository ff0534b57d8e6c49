/*
 * Captures ArrayList<MasterDataModel> as a runtime type that Gson can parse a JSON array into.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class BlockListType : TypeToken<ArrayList<MasterDataModel>>()
