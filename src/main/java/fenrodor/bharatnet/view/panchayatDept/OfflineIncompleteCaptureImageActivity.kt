/*
 * Captures a photo and GPS fix for one beneficiary that is already in the offline store, using
 * GeoTagCapture for the camera, location and upload. onCreate loads the beneficiary's offline row,
 * and each button then runs isReady before fillRow, because fill reads the photo file with !!.
 * Draft writes the filled row back to the store; Submit needs a network, uploads the row, and on a
 * true "outcome" deletes it. The filled values live only in the in-memory row until one of these
 * two steps stores or deletes it.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncompleteCaptureImageBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import unnamed.LocaleManager

/**
 * Offline photo capture of one downloaded beneficiary ("bnfId"): the house levels come from the
 * offline store, the photo and GPS fix go into the beneficiary's offline row as a draft, or are
 * uploaded at once when the network is there.
 */
class OfflineIncompleteCaptureImageActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOfflineIncompleteCaptureImageBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var capture: GeoTagCapture
    private lateinit var offlineRow: OfflineData
    private lateinit var type: String
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_incomplete_capture_image)
        amaGharaPref = AmaGharaPreference(this)
        // A missing "TYPE" preference throws here, so a module must be chosen before this screen
        // opens.
        type = amaGharaPref.getPreferenceData("TYPE")!!
        // A missing "bnfId" reads as 0. If no stored row matches, the !! throws, so only
        // downloaded beneficiaries can open this screen.
        offlineRow = AppAamagharaAplication.database!!.OfflineDataDao()
            .getBenefOfflineDataByBenefId(intent.getLongExtra("bnfId", 0))!!
        // Built in onCreate, because GeoTagCapture registers for the camera result and adds itself
        // as a lifecycle observer, and both must happen before the activity starts.
        capture = GeoTagCapture(this, binding.tvLatitude, binding.tvLongitude, binding.tvAccuracy, binding.ivCaptureImg)
        changeTitle()
        // Old-house uploads send no house level, re-capture uploads send the one the server gave.
        if ("OLD_HOUSE" == type || "RE_CAPTURE" == type) {
            binding.tvStatus.visibility = View.GONE
            binding.rlStatus.visibility = View.GONE
        } else {
            // Index 0 of statusList becomes the hint, and the stored house levels follow it.
            capture.showHouseLevels(binding.spnStatus, statusList)
        }
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.offlineIncompleteCaptureLayout.llCaptureImgBtn.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun changeTitle() {
        when (type) {
            "INCENTIVE" -> binding.tvTitle.text = getString(R.string.incentive_offline_capture_image)
            "IN_COMPLETE" -> binding.tvTitle.text = getString(R.string.incomplete_offline_capture_image)
            "COMPLETED" -> binding.tvTitle.text = getString(R.string.completed_offline_capture_image)
            "OLD_HOUSE" -> binding.tvTitle.text = getString(R.string.old_house_offline_capture_image)
            "RE_CAPTURE" -> binding.tvTitle.text = getString(R.string.re_capture_offline_capture_image)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> finish()
            binding.logoutIv.id -> {
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.offlineIncompleteCaptureLayout.llCaptureImgBtn.id -> capture.capture()
            // A draft is saved whether or not there is a network, and the screen closes.
            binding.tvDraft.id -> if (isReady()) {
                fillRow()
                AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(offlineRow)
                Toast.makeText(this, getString(R.string.image_details_saved_draft_msg), Toast.LENGTH_SHORT).show()
                finish()
            }
            binding.tvSubmit.id -> if (isReady()) {
                if (PermissionUtil.isInternetConnected(this)) {
                    // The row is filled only once a network is there; an upload that fails leaves
                    // the filled row in memory, not in the store.
                    fillRow()
                    uploadGeoTagData()
                } else {
                    Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun isReady(): Boolean {
        // Position 0 is the hint; a position below 0 means nothing is selected, and both are
        // refused.
        if (binding.rlStatus.visibility == View.VISIBLE && binding.spnStatus.selectedItemPosition <= 0) {
            Toast.makeText(this, "Please select Status.", Toast.LENGTH_SHORT).show()
            return false
        }
        // Checks the photo first and then the GPS fix, showing a message for the first one
        // missing.
        return capture.isComplete()
    }

    private fun fillRow() {
        // Example: with statusList [hint, (id 3, "Roof")] and position 1 selected, the status is
        // "3". A hidden spinner gives "".
        val status = if (binding.rlStatus.visibility == View.VISIBLE) {
            statusList[binding.spnStatus.selectedItemPosition].id.toString()
        } else ""
        // USER_ID must hold a number, or toLong throws.
        capture.fill(offlineRow, status, amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
    }

    private fun uploadGeoTagData() {
        // The loader stays up until the answer arrives, and a 403 ends the session inside
        // observeAnswer. The message is shown for any 200 answer, whatever its outcome.
        capture.observe(capture.upload(type, amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!, offlineRow)) { jsonObject ->
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            // Uploaded rows leave the offline store, as the draft list does with its uploads.
            if (jsonObject.optBoolean("outcome")) {
                AppAamagharaAplication.database!!.OfflineDataDao().delete(offlineRow)
                // When the outcome is false the row is kept and the screen stays open, so Submit
                // or Draft can be pressed again.
                finish()
            }
        }
    }
}
