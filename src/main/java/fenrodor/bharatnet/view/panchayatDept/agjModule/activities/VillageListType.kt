package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

/**
 * Type token letting Gson build an ArrayList<MasterDataModel> from a JSON array.
 */
class VillageListType : TypeToken<ArrayList<MasterDataModel>>()
