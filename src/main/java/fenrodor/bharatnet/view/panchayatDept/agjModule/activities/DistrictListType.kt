/*
 * Same generic type as the other MasterDataModel list tokens here, but a separate subclass.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel

class DistrictListType : TypeToken<ArrayList<MasterDataModel>>()
