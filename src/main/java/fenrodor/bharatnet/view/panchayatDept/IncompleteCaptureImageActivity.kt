package fenrodor.bharatnet.view.panchayatDept

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.json.JSONObject
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityIncompleteCaptureImageBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import unnamed.LocaleManager

/**
 * Online photo capture of one beneficiary of the online list, for the module in the "TYPE"
 * preference: house level, GPS fix and photo, then an upload now or an offline draft for later.
 */
class IncompleteCaptureImageActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityIncompleteCaptureImageBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var loader: CustomLoader
    private lateinit var capture: GeoTagCapture
    private lateinit var currentBenefData: BeneficiaryDetailsModel
    private lateinit var type: String
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incomplete_capture_image)
        amaGharaPref = AmaGharaPreference(this)
        loader = CustomLoader(this)
        type = amaGharaPref.getPreferenceData("TYPE")!!
        currentBenefData = intent.getSerializableExtra("currentBenefData") as BeneficiaryDetailsModel
        capture = GeoTagCapture(this, binding.tvLatitude, binding.tvLongitude, binding.tvAccuracy, binding.ivCaptureImg)
        // Old-house uploads send no house level, re-capture uploads send the one the server gave.
        if ("OLD_HOUSE" == type || "RE_CAPTURE" == type) {
            binding.tvStatus.visibility = View.GONE
            binding.rlStatus.visibility = View.GONE
        } else {
            getHouseLevelList()
        }
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.incompleteCaptureLayout.llCaptureImgBtn.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> finish()
            binding.logoutIv.id -> {
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.incompleteCaptureLayout.llCaptureImgBtn.id -> capture.capture()
            binding.tvSubmit.id -> if (isReady()) {
                if (PermissionUtil.isInternetConnected(this)) {
                    uploadGeoTagData()
                } else {
                    Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT).show()
                }
            }
            binding.tvDraft.id -> if (isReady()) saveDraft()
        }
    }

    /** The module's house levels, as the hub stored them before the filter opened. */
    private fun getHouseLevelList() {
        statusList.add(MasterDataModel().apply { name = getString(R.string.select_status_hint) })
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels().forEach {
            statusList.add(MasterDataModel().apply {
                id = it.house_level_id
                name = it.house_level_name
            })
        }
        binding.spnStatus.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, statusList)
    }

    private fun isReady(): Boolean {
        if (binding.rlStatus.visibility == View.VISIBLE && binding.spnStatus.selectedItemPosition <= 0) {
            Toast.makeText(this, "Please select Status.", Toast.LENGTH_SHORT).show()
            return false
        }
        return capture.isComplete()
    }

    /** The beneficiary's offline row (the downloaded one if there is one) with this capture in it. */
    private fun capturedRow(): OfflineData {
        val benef = currentBenefData
        val row = AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(benef.bnfId)
            ?: OfflineData(
                districtId = benef.districtId, districtName = benef.districtName, blockId = benef.blockId,
                blockName = benef.blockName, gpId = benef.gpId, gpName = benef.gpName, villageId = benef.villageId,
                villageName = benef.villageName, fyYearId = benef.fyId, fyYearName = benef.fyName,
                schemeId = benef.schemeId, schemeName = benef.scheme, benfId = benef.bnfId, benfName = benef.bnfName,
                fatherHusbandName = benef.fatherHusbandName, benfRegdNo = benef.regdNo, benfMobiledNo = benef.mobileNo,
                id = benef.id, status = benef.status, houseStatus = benef.houseStatus
            )
        row.offlineDatatype = type
        val status = if (binding.rlStatus.visibility == View.VISIBLE) {
            statusList[binding.spnStatus.selectedItemPosition].id.toString()
        } else ""
        capture.fill(row, status, amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
        return row
    }

    private fun saveDraft() {
        AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(capturedRow())
        Toast.makeText(this, getString(R.string.image_details_saved_draft_msg), Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun uploadGeoTagData() {
        loader.show()
        capture.upload(type, amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!, capturedRow()).observe(this) { model ->
            loader.hide()
            if (model.respCode == 403) {
                logout(model)
            } else if (model.respCode == 200 && model.data != null) {
                val jsonObject = JSONObject(model.data.toString())
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
                // The list screen reloads in onResume and shows the new capture.
                if (jsonObject.optBoolean("outcome")) finish()
            }
            Log.i(TAG, model.toString())
        }
    }

    private fun logout(response: ResponseModel<String>) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
        amaGharaPref.clearPreference()
        finishAffinity()
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
