/*
 * Subclassing TypeToken keeps the ArrayList<MasterDataModel> type argument at runtime, so Gson can
 * deserialize that generic list.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class OnlineIncentiveLocFilterActivityGetSchemeListByFinYearId1CommonDataType  : TypeToken<ArrayList<MasterDataModel>>()
