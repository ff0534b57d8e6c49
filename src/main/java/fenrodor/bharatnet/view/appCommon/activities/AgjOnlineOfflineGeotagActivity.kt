/*
 * Lets the user pick online or offline geotag photo capture, or open the saved draft list. The
 * online path asks MasterDataViewModel for house levels using the stored token and the "TYPE"
 * preference. If the reply is a 200 whose JSON has outcome true, it replaces the local
 * OfflineHouseLevel Room table and then opens the online location filter. A 403 reply clears the
 * preferences and returns to login. The offline path opens its filter screen at once, with no
 * request. onCreate must set up the lateinit fields before any click arrives, because every
 * handler uses them.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjOnlineOfflineGeotagBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.AgjOfflinePhotoDraftListActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.OfflineAgjLocFilterActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.OnlineAgjLocFilterActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel

import unnamed.LocaleManager

class AgjOnlineOfflineGeotagActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var loader: CustomLoader
    private lateinit var binding: ActivityAgjOnlineOfflineGeotagBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var masterVM: MasterDataViewModel
    private var  statusList = ArrayList<MasterDataModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_agj_online_offline_geotag)
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        loader = CustomLoader(this)

        // The right card is set visible here, before animate() runs, so both bottom cards slide in
        // together.
        binding.onlineOfflineGeoTagHomeBottom.cardRight.visibility = View.VISIBLE
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.onlineOfflineGeoTagHomeBottom.llOnlineImgCapture.setOnClickListener(this)
        binding.onlineOfflineGeoTagHomeBottom.llOfflineImgCapture.setOnClickListener(this)
        binding.onlineOfflineGeoTagRoofTop.llViewBtn.setOnClickListener(this)
        binding.onlineOfflineGeoTagRoofTop.llDraft.setOnClickListener(this)
        animate()
    }

    /**
     * The base context is wrapped by LocaleManager before it is attached, so resources load in the
     * stored locale; a null newBase throws at the `!!`.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * Each card gets its own slide animation: left card from slide_left, right card from
     * slide_right, top card from slide_top.
     */
    private fun animate() {
        var animationLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left)
        binding.onlineOfflineGeoTagHomeBottom.cardLeft.startAnimation(animationLeft)

        var animationRight = AnimationUtils.loadAnimation(this, R.anim.slide_right)
        binding.onlineOfflineGeoTagHomeBottom.cardRight.startAnimation(animationRight)

        var animationTop = AnimationUtils.loadAnimation(this, R.anim.slide_top)
        binding.onlineOfflineGeoTagRoofTop.cardTop.startAnimation(animationTop)
    }

    override fun onClick(v: View?) {
        // Clicks are sent by comparing the view id with the bound views' ids; an id that matches
        // none of them does nothing.
        when (v!!.id) {
            binding.ivBackToLanding.id -> {
                finish()
            }

            binding.logoutIv.id -> {
                // finishAffinity closes this task's activities first, so pressing Back from the
                // landing screen does not return here.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }

            binding.onlineOfflineGeoTagHomeBottom.llOnlineImgCapture.id -> {
                // The "TYPE" preference must already be stored; this call sits outside
                // getHouseLevelList's try block.
                val type = amaGharaPref.getPreferenceData("TYPE")!!
                getHouseLevelList(type)
            }
            binding.onlineOfflineGeoTagHomeBottom.llOfflineImgCapture.id -> {
                navigateToCorrespondingScreen("OfflineImage")
            }
            // The view button and the draft button both open the same draft list screen.
            binding.onlineOfflineGeoTagRoofTop.llViewBtn.id, binding.onlineOfflineGeoTagRoofTop.llDraft.id -> {
                val intent = Intent(this, AgjOfflinePhotoDraftListActivity::class.java)
                startActivity(intent)
            }

        }
    }
    /**
     * Shows the loader and subscribes to the view model's LiveData. The steps in the observer run
     * later, when a reply arrives, so the catch below only covers building the request and
     * attaching the observer.
     */
    private fun getHouseLevelList(type: String) {
        try {
            loader.show()
            val _token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            var houseLevel = masterVM.getHouseLevelList(_token, type)!!
            houseLevel.observe(this) { serverResponse: ResponseModel<String>? ->
                loader.hide()
                if (serverResponse != null) {
                    // 403: session no longer valid, clear stored data and go back to login
                    if (serverResponse.respCode != null && serverResponse.respCode == 403) {
                        Toast.makeText(
                            this,
                            serverResponse.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        this.finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        // Only a 200 reply with data goes on; any other code only reaches the log
                        // line below.
                        if (serverResponse.respCode != null && serverResponse.respCode == 200) {
                            if (serverResponse.data != null) {
                                // The data string is parsed as an object such as
                                // {"outcome":true,"message":"...","data":[{"id":1,"name":"A"}]}; a
                                // missing outcome reads as false.
                                val dataResponse = JSONObject(serverResponse.data.toString())
                                val outcome = dataResponse.optBoolean("outcome")
                                val message = dataResponse.optString("message")
                                if (outcome) {
                                    val gson = Gson()
                                    val listType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                    val jsonArray = dataResponse.optJSONArray("data")


                                    // statusList is a field and is cleared before each successful
                                    // online fetch, so the table gets only the rows of this reply.
                                    statusList.clear()
                                    statusList.addAll(gson.fromJson<ArrayList<MasterDataModel>>(jsonArray!!.toString(), listType))
                                    // The Room table is rewritten before the online screen starts,
                                    // so that screen starts after the stored house levels match
                                    // this reply.
                                    saveOfflineHouseLevelsData(statusList)

                                    navigateToCorrespondingScreen("OnlineImage")
                                } else {
                                    // When outcome is false, the server's message is shown and the
                                    // user stays on this screen.
                                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, serverResponse.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Maps a click tag to its target screen; a tag other than "OnlineImage" or "OfflineImage"
     * starts nothing.
     */
    private fun navigateToCorrespondingScreen(clickType:String) {
        when(clickType){
            "OnlineImage"->{
                val intent=Intent(this, OnlineAgjLocFilterActivity::class.java)
                startActivity(intent)
            }
            "OfflineImage"->{
                val intent=Intent(this, OfflineAgjLocFilterActivity::class.java)
                startActivity(intent)
            }
        }
    }
    /**
     * Replaces the whole house-level table: it deletes every row, then inserts one row per item.
     * For example, a reply of two items leaves exactly two rows, and an empty list leaves the
     * table empty.
     */
    private fun saveOfflineHouseLevelsData(houseLevelList: java.util.ArrayList<MasterDataModel>) {
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().deleteAllHouseLevels()
        val houseLevelListTemp=ArrayList<OfflineHouseLevel>()
        houseLevelList.forEach {
            var houseLevelData=OfflineHouseLevel()
            // Only id and name are copied into each OfflineHouseLevel row.
            houseLevelData.houseLevelId = it.id
            houseLevelData.houseLevelName = it.name
            houseLevelListTemp.add(houseLevelData)
        }
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().insertAll(houseLevelListTemp)
    }

}
