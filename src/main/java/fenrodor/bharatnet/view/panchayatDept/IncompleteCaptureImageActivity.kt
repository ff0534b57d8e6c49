/*
 * Captures a house photo and GPS fix for one beneficiary handed over in the intent, plus a house
 * level for most modules. The module comes from the "TYPE" preference and decides whether the
 * level spinner is shown at all. The spinner's visibility is then the switch that isReady and
 * capturedRow both read. Submit and draft validate through isReady and build the row through
 * capturedRow, which starts from GeoTagCapture.offlineRow. An accepted upload deletes the stored
 * offline row.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityIncompleteCaptureImageBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import unnamed.LocaleManager

/**
 * Online photo capture of one beneficiary of the online list, for the module in the "TYPE"
 * preference: house level, GPS fix and photo, then an upload now or an offline draft for later.
 */
class IncompleteCaptureImageActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityIncompleteCaptureImageBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var capture: GeoTagCapture
    /**
     * Set from the "currentBenefData" extra; the cast throws if the extra is missing.
     */
    private lateinit var currentBenefData: BeneficiaryDetailsModel
    private lateinit var type: String
    /**
     * Stays empty for OLD_HOUSE and RE_CAPTURE; otherwise index 0 is the hint, so spinner
     * positions equal indices.
     */
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incomplete_capture_image)
        amaGharaPref = AmaGharaPreference(this)
        // The !! throws if no module type is stored, and every later branch depends on this value.
        type = amaGharaPref.getPreferenceData("TYPE")!!
        currentBenefData = intent.getSerializableExtra("currentBenefData") as BeneficiaryDetailsModel
        capture = GeoTagCapture(this, binding.tvLatitude, binding.tvLongitude, binding.tvAccuracy, binding.ivCaptureImg)
        // Old-house uploads send no house level, re-capture uploads send the one the server gave.
        if ("OLD_HOUSE" == type || "RE_CAPTURE" == type) {
            binding.tvStatus.visibility = View.GONE
            binding.rlStatus.visibility = View.GONE
        } else {
            // Levels come from the local house-level cache, not the server, so the spinner fills
            // without network.
            capture.showHouseLevels(binding.spnStatus, statusList)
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
                // finishAffinity clears this screen and those below it in the task before the
                // landing screen starts.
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

    private fun isReady(): Boolean {
        // With the row hidden, the spinner has no adapter and no selection. Without the visibility
        // test, every OLD_HOUSE or RE_CAPTURE submit would fail here.
        if (binding.rlStatus.visibility == View.VISIBLE && binding.spnStatus.selectedItemPosition <= 0) {
            Toast.makeText(this, "Please select Status.", Toast.LENGTH_SHORT).show()
            return false
        }
        return capture.isComplete()
    }

    /** The beneficiary's offline row (the downloaded one if there is one) with this capture in it. */
    private fun capturedRow(): OfflineData {
        // A downloaded row is reused as stored, keeping its id and status; otherwise a new row is
        // built from the intent's record.
        val row = capture.offlineRow(currentBenefData)
        row.offlineDatatype = type
        // Reads the same visibility switch as isReady. A hidden row, as for OLD_HOUSE, gives an
        // empty status; a shown one gives the chosen level's id, with position 1 meaning the first
        // cached level.
        val status = if (binding.rlStatus.visibility == View.VISIBLE) {
            statusList[binding.spnStatus.selectedItemPosition].id.toString()
        } else ""
        // USER_ID is parsed with toLong, which throws if the preference is missing or not numeric.
        capture.fill(row, status, amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
        return row
    }

    private fun saveDraft() {
        // Needs no network; the beneficiary's existing row is reused, so this draft takes its
        // place.
        AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(capturedRow())
        Toast.makeText(this, getString(R.string.image_details_saved_draft_msg), Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun uploadGeoTagData() {
        // The row is built fresh on each tap from the current spinner, photo and fix.
        capture.observe(capture.upload(type, amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!, capturedRow())) { jsonObject ->
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            // The list screen reloads in onResume and shows the new capture.
            if (jsonObject.optBoolean("outcome")) {
                // The stored row is removed only on outcome true, so a failed upload keeps any
                // draft.
                capture.dropOfflineRow(currentBenefData.bnfId)
                finish()
            }
        }
    }
}
