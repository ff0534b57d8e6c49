/*
 * Shows a geotag hub with an online image-capture card and a card that opens the offline photo
 * drafts. Tapping online capture reads the "TYPE" preference set by the landing screen, asks
 * MasterDataViewModel for that type's house levels using the stored app token, and observes the
 * result. A 403 logs the user out. A successful outcome replaces the Room cache of house levels
 * and then opens the capture screen that matches "TYPE". The preferences, statusList and the Room
 * table are the state shared along this path.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityGeotagBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.panchayatDept.BenIncompleteCaptureImageActivity
import fenrodor.bharatnet.view.panchayatDept.OfflinePhotoDraftListActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineIncentiveLocFilterActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import unnamed.LocaleManager

class GeotagActivity : AppCompatActivity(),
    View.OnClickListener {
    private lateinit var binding: ActivityGeotagBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var loader: CustomLoader
    /**
     * Reused across fetches, so it holds only the items of the latest successful response.
     */
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geotag)
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this).get(
            MasterDataViewModel::class.java)
        loader = CustomLoader(this)
        // Hides the right card of the bottom panel; only its left card is animated and wired for
        // clicks below.
        binding.geoTagHomeBottom.cardRight.visibility=View.GONE
        binding.apply {
            ivBackToLanding.setOnClickListener(this@GeotagActivity)
            logoutIv.setOnClickListener(this@GeotagActivity)
            geoTagHomeBottom.llOnlineImgCapture.setOnClickListener(this@GeotagActivity)
            geoTagRoofTop.llViewBtn.setOnClickListener(this@GeotagActivity)
        }
        animate()
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun animate(){
        val left = AnimationUtils.loadAnimation(this, R.anim.slide_left)
        binding.geoTagHomeBottom.cardLeft.startAnimation(left)
        val right = AnimationUtils.loadAnimation(this, R.anim.slide_right)
        binding.geoTagRoofTop.cardTop.startAnimation(right)


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Both icons only finish this activity; unlike the landing screen's logout, no
            // preferences are cleared here.
            binding.ivBackToLanding.id, binding.logoutIv.id -> {
                finish()
            }
            binding.geoTagHomeBottom.llOnlineImgCapture.id -> {
                // "TYPE" must already be stored by the landing screen for the !! below to pass;
                // the same value is compared again in navigateToCorrespondingScreen.
                val houselevel = amaGharaPref.getPreferenceData("TYPE")
                getHouseLevelList(houselevel!!)
            }
            binding.geoTagRoofTop.llViewBtn.id -> {
                startActivity(Intent(this, OfflinePhotoDraftListActivity::class.java))
            }
        }
    }
    private fun getHouseLevelList(type: String){
        try {
            // Any exception from these setup calls, including the !! on a missing token or a null
            // LiveData, is caught below and shown as an error toast.
            loader.show()
            val authToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)
            masterVM.getHouseLevelList(authToken!!,type)!!.observe(this, Observer { response->
                loader.hide()
                response?.apply {
                    // A 403 is handled like a logout: the server message is shown, preferences are
                    // cleared, the task is closed with finishAffinity and login starts. Codes
                    // other than 403 and 200 reach only the log line below.
                    if (respCode==403) {
                        Toast.makeText(this@GeotagActivity, message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this@GeotagActivity, LoginActivity::class.java))
                    }
                    else if(respCode==200){
                        if (data!=null){
                            // data is turned into a string and parsed again so "outcome", "data"
                            // and "message" can be read by name. optBoolean returns false when
                            // "outcome" is absent, which leads to the message toast.
                            val dataObj = JSONObject(data.toString())
                            if(dataObj.optBoolean("outcome")){
                                val listType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                // statusList is cleared and refilled with this fetch's items, and
                                // that list is what gets cached.
                                statusList.clear()
                                statusList.addAll(Gson().fromJson(dataObj.optJSONArray("data")!!.toString(), listType))
                                // The Room table is rewritten synchronously inside this callback,
                                // before the next screen is started.
                                saveOfflineHouseLevelsData(statusList)
                                navigateToCorrespondingScreen()
                            }else{
                                Toast.makeText(this@GeotagActivity, dataObj.optString("message"), Toast.LENGTH_SHORT).show()
                            }
                        }

                    }
                }
                // This runs for every emission, including a null response, which logs as "null".
                Log.i(TAG, response.toString())

            })
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            Toast.makeText(this@GeotagActivity, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToCorrespondingScreen(){
        // For example, "INSTALLMENT" opens BenIncompleteCaptureImageActivity, while any value
        // outside the three listed, or null, opens OnlineIncentiveLocFilterActivity. The
        // preference is read again for each comparison.
        if(amaGharaPref.getPreferenceData("TYPE")=="BEN_IN_COMPLETE"
            || amaGharaPref.getPreferenceData("TYPE")=="INSTALLMENT"
            || amaGharaPref.getPreferenceData("TYPE")=="WORKORDER")
        {
            startActivity(Intent(this, BenIncompleteCaptureImageActivity::class.java))
        }else{
            startActivity(Intent(this, OnlineIncentiveLocFilterActivity::class.java))
        }
    }

    // Replaces the cached house levels with the given list
    private fun saveOfflineHouseLevelsData(houseLevelList: ArrayList<MasterDataModel>) {
        // Deleting first means the table holds only the given list afterwards; an empty list
        // leaves it empty.
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().deleteAllHouseLevels()
        var levelList: ArrayList<OfflineHouseLevel> = arrayListOf()
        for (districtItem in houseLevelList){
            val offDistItem = OfflineHouseLevel()
            // Each row takes the id and name of one fetched item.
            offDistItem.houseLevelId = districtItem.id
            offDistItem.houseLevelName = districtItem.name
            levelList.add(offDistItem)
        }
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().insertAll(levelList)
    }
}
