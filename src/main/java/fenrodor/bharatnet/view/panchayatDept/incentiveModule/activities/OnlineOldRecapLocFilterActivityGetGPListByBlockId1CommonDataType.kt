/*
 * Subclassing TypeToken keeps ArrayList<MasterDataModel> at runtime, so Gson can deserialize that
 * generic list.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class OnlineOldRecapLocFilterActivityGetGPListByBlockId1CommonDataType  : TypeToken<ArrayList<MasterDataModel>>()
