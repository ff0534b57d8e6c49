/*
 * A geotag menu screen whose title and onward navigation depend on the "TYPE" string held in
 * AmaGharaPreference. onCreate wires the back, logout, online, offline and draft-list controls to
 * onClick and starts the card animations. The online control first fetches house levels for that
 * TYPE through MasterDataViewModel, rewrites the Room house-level table in
 * saveOfflineHouseLevelsData and only then opens the next screen. The offline control skips the
 * fetch and routes at once. Both routes pass through navigateToCorrespondingScreen, which reads
 * TYPE again, so the target depends on the value stored when navigation happens.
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
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineOfflineGeotagBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineHouseLevel
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.panchayatDept.BenIncompleteCaptureImageActivity
import fenrodor.bharatnet.view.panchayatDept.OfflinePhotoDraftListActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OfflineIncentiveLocFilterActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OfflineOldRecapLocFilterActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineIncentiveLocFilterActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities.OnlineOldRecapLocFilterActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel

import unnamed.LocaleManager

/**
 * Deprecation warnings are suppressed for the whole class. The activity is its own click listener,
 * so onClick tells events apart by view id.
 */
@Suppress("DEPRECATION")
class OnlineOfflineGeotagActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * All four fields are lateinit and assigned in onCreate, so reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOnlineOfflineGeotagBinding
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var loader: CustomLoader
    private lateinit var amaGharaPref: AmaGharaPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_online_offline_geotag
        )
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this)[MasterDataViewModel::class.java]
        loader = CustomLoader(this)
        // cardRight is made visible explicitly before animate() starts its animation.
        binding.onlineOfflineGeoTagHomeBottom.cardRight.visibility = View.VISIBLE
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.onlineOfflineGeoTagHomeBottom.llOnlineImgCapture.setOnClickListener(this)
        binding.onlineOfflineGeoTagHomeBottom.llOfflineImgCapture.setOnClickListener(this)
        binding.onlineOfflineGeoTagRoofTop.llViewBtn.setOnClickListener(this)
        // changeTitle reads amaGharaPref, so it must run after the preference object is created
        // above.
        changeTitle()
        animate()
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by the one LocaleManager.setLocale returns before any
        // resource lookup, so strings such as the titles set in changeTitle are resolved through
        // that context. newBase must be non-null.
        val locale= LocaleManager.setLocale(newBase!!)
        super.attachBaseContext(locale)
    }

    private fun animate() {
        // Each of the three cards is started with its own animation resource, once per onCreate.
        val slideLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left)
        binding.onlineOfflineGeoTagHomeBottom.cardLeft.startAnimation(slideLeft)
        val slideRight = AnimationUtils.loadAnimation(this, R.anim.slide_right)
        binding.onlineOfflineGeoTagHomeBottom.cardRight.startAnimation(slideRight)
        val slideTop = AnimationUtils.loadAnimation(this, R.anim.slide_top)
        binding.onlineOfflineGeoTagRoofTop.cardTop.startAnimation(slideTop)
    }

    private fun changeTitle() {
        // A null TYPE, or one not listed below, leaves tvTitle as the layout set it. For example,
        // "IN_COMPLETE" shows the same string as "BEN_IN_COMPLETE" but switches the text to all
        // caps.
        val type = amaGharaPref.getPreferenceData("TYPE")
        if (type != null)
            when (type) {
                "BEN_IN_COMPLETE" -> {
                    binding.tvTitle.text = resources.getString(R.string.incomplete_house_tag)
                }

                "WORKORDER" -> {
                    binding.tvTitle.text = resources.getString(R.string.workorder)
                }
    
                "IN_COMPLETE" -> {
                    binding.tvTitle.text = resources.getString(R.string.incomplete_house_tag)
                    binding.tvTitle.isAllCaps = true

                }

                "INSTALLMENT" -> {
                    binding.tvTitle.text = resources.getString(R.string.installment)
                }

                "RE_CAPTURE" -> {
                    binding.tvTitle.text =
                        resources.getString(R.string.re_capture_online_offline_geotag)
                }

                "MO_GHARA" -> {
                    binding.tvTitle.text = resources.getString(R.string.moghara)
                }

                "INCENTIVE" -> {
                    binding.tvTitle.text = resources.getString(R.string.incentive)

                }

                "OLD_HOUSE" -> {
                    binding.tvTitle.text = resources.getString(R.string.old_house)

                }
                "COMPLETED" -> {
                    binding.tvTitle.text = resources.getString(R.string.completed_house)
                }

            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the back and logout icons only finish this activity. No preference is cleared
            // here, unlike the 403 branch further down.
            binding.ivBackToLanding.id, binding.logoutIv.id -> {
                finish()
            }
            binding.onlineOfflineGeoTagHomeBottom.llOnlineImgCapture.id -> {
                // The online path requires a stored TYPE, because the value is passed non-null
                // into the fetch.
                val type = amaGharaPref.getPreferenceData("TYPE")
                // fetch the house levels, save them to the Room database and open the next screen
                getHouseLevelList(type!!)
            }
            binding.onlineOfflineGeoTagHomeBottom.llOfflineImgCapture.id -> {
                // The offline path makes no request and routes straight from the stored TYPE.
                navigateToCorrespondingScreen("OfflineImage")
            }
            binding.onlineOfflineGeoTagRoofTop.llViewBtn.id -> {
                startActivity(Intent(this, OfflinePhotoDraftListActivity::class.java))
            }
        }
    }

    //method to get master data
    private var statusList = ArrayList<MasterDataModel>()
    /**
     * Shows the loader, asks the view model for LiveData of house levels for the stored token and
     * the given type, and reacts to each emission. An exception raised while this is being set up
     * shows the generic error toast.
     */
    private fun getHouseLevelList(type: String) {
        try {
            loader.show()
            val apiToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)
            val getHouseLevelList =
                masterVM.getHouseLevelList(apiToken!!, type)
            getHouseLevelList!!.observe(this) { result ->
                loader.hide()
                result?.let { responseModel ->
                    when {
                        // A 403 clears all stored preferences, closes every activity in the task
                        // and opens LoginActivity.
                        responseModel.respCode == 403 -> {
                            Toast.makeText(this, responseModel.message, Toast.LENGTH_SHORT).show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        }

                        (responseModel.respCode != null) && (responseModel.respCode == 200) && (responseModel.data != null) -> {
                            // data is turned back into text and parsed as JSON. It must hold a
                            // boolean "outcome" and, when that is true, a "data" array whose
                            // objects Gson maps to MasterDataModel.
                            val obj = JSONObject(responseModel.data.toString())
                            // A missing or false outcome shows the response's "message" string
                            // instead and stays on this screen.
                            if (obj.optBoolean("outcome")) {
                                val type: Type =
                                    object : TypeToken<ArrayList<MasterDataModel>?>() {}.type
                                val houseArray = obj.optJSONArray("data")
                                // statusList is a field, so it is emptied before the fetched levels
                                // are added; the Room table is wiped before insert and then holds
                                // only the levels of this fetch.
                                statusList.clear()
                                statusList.addAll(Gson().fromJson(houseArray!!.toString(), type))
                                saveOfflineHouseLevelsData(statusList)
                                // Navigation happens only after the insert call has returned.
                                navigateToCorrespondingScreen("OnlineImage")
                            } else
                                Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }
                }
                // Every emission is logged, including null results.
                Log.i(TAG, result.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Routes by the stored TYPE and the click origin. For example, TYPE "INCENTIVE" with
     * "OfflineImage" falls to the else branch and opens OfflineIncentiveLocFilterActivity, while
     * "WORKORDER" opens BenIncompleteCaptureImageActivity for either origin.
     */
    private fun navigateToCorrespondingScreen(clickType: String) {
        val type = amaGharaPref.getPreferenceData("TYPE")
        when (type) {
            // old house and re-capture
            "OLD_HOUSE", "RE_CAPTURE" -> {
                if (clickType == "OnlineImage") {
                    startActivity(Intent(this, OnlineOldRecapLocFilterActivity::class.java))
                } else if (clickType == "OfflineImage") {
                    startActivity(Intent(this, OfflineOldRecapLocFilterActivity::class.java))
                }
            }

            "BEN_IN_COMPLETE","WORKORDER","INSTALLMENT" -> {
                // A clickType other than the two known strings opens nothing in any branch.
                if (clickType == "OnlineImage" || clickType == "OfflineImage") {
                    // for incomplete/installment/workorder this screen is opened
                    startActivity(Intent(this, BenIncompleteCaptureImageActivity::class.java))
                }
            }
            else -> {
                // This branch also takes a null TYPE, "MO_GHARA", "IN_COMPLETE", "COMPLETED" and
                // any other value.
                if (clickType == "OnlineImage") {

                    startActivity(Intent(this, OnlineIncentiveLocFilterActivity::class.java))
                } else if (clickType == "OfflineImage") {
                    startActivity(Intent(this, OfflineIncentiveLocFilterActivity::class.java))
                }
            }
        }
    }

    /**
     * Replaces the whole OfflineHouseLevel table. deleteAllHouseLevels runs first, then one entity
     * is inserted per fetched item, copying only id and name. An empty list leaves the table
     * empty. AppAamagharaAplication.database must already be set.
     */
    private fun saveOfflineHouseLevelsData(houseLevelList: ArrayList<MasterDataModel>) {
        val aamaGharaDatabase = AppAamagharaAplication.database
        aamaGharaDatabase!!.OfflineHouseLevelDao().deleteAllHouseLevels()
        val offlineStatusList: MutableList<OfflineHouseLevel> = ArrayList()
        for (houseLevelData in houseLevelList) {
            val offlineStatus = OfflineHouseLevel()
            offlineStatus.houseLevelId = houseLevelData.id
            offlineStatus.houseLevelName = houseLevelData.name
            offlineStatusList.add(offlineStatus)
        }
        aamaGharaDatabase.OfflineHouseLevelDao().insertAll(offlineStatusList)
    }

}
