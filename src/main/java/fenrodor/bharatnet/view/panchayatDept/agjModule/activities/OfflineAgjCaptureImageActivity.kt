/*
 * Loads one beneficiary's offline row, picked by the "bnfId" extra, and hands the screen's views
 * to a GeoTagCapture helper that fills the status spinner and takes the photo with its GPS
 * readout. Clicks are sorted by view id. Draft and Submit both pass isReady first and then
 * fillRow. Draft writes the row back through the offline DAO, while Submit runs only with a
 * network and uploads the row, deleting it when the JSON reply's "outcome" is true. The helper
 * fills statusList, and fillRow reads it by spinner position, so the list and the spinner must
 * stay in step.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjCaptureImageBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.GeoTagCapture
import unnamed.LocaleManager

/**
 * Offline photo capture of one downloaded AGJ beneficiary ("bnfId"): the house levels come from the
 * offline store, the photo and GPS fix go into the beneficiary's offline row as a draft, or are
 * uploaded at once when the network is there.
 */
class OfflineAgjCaptureImageActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOfflineAgjCaptureImageBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var capture: GeoTagCapture
    /**
     * Loaded once in onCreate. Draft and Submit both change this same instance through fillRow
     * before saving or uploading it.
     */
    private lateinit var offlineRow: OfflineData
    private lateinit var type: String
    /**
     * Filled by capture.showHouseLevels and read by spinner position. isReady rejects position 0,
     * so entry 0 is never sent as a status.
     */
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_agj_capture_image)
        amaGharaPref = AmaGharaPreference(this)
        // The "TYPE" preference must already be set, or !! throws here. The value is only passed
        // on to the upload.
        type = amaGharaPref.getPreferenceData("TYPE")!!
        // A missing extra gives id 0. If the DAO finds no row for the id, !! throws and the screen
        // fails while it is being created.
        offlineRow = AppAamagharaAplication.database!!.OfflineDataDao()
            .getBenefOfflineDataByBenefId(intent.getLongExtra("bnfId", 0))!!
        capture = GeoTagCapture(this, binding.tvLatitude, binding.tvLongitude, binding.tvAccuracy, binding.ivCaptureImg)
        binding.tvTitle.text = getString(R.string.offline_capture_image)
        capture.showHouseLevels(binding.spnStatus, statusList)
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.offlineIncompleteCaptureLayout.llCaptureImgBtn.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context in the stored language before any resource is read. A null
        // newBase throws here.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> finish()
            binding.logoutIv.id -> {
                // finishAffinity closes this activity and the ones below it in its task, so
                // LandingActivity then opens on a cleared stack.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.offlineIncompleteCaptureLayout.llCaptureImgBtn.id -> capture.capture()
            binding.tvDraft.id -> if (isReady()) {
                fillRow()
                // The row was loaded by this id, so this call writes the status, photo and user id
                // over the existing offline row.
                AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(offlineRow)
                Toast.makeText(this, getString(R.string.image_details_saved_draft_msg), Toast.LENGTH_SHORT).show()
                finish()
            }
            binding.tvSubmit.id -> if (isReady()) {
                // With no network, nothing is filled or saved. The user has to use Draft to keep
                // the capture.
                if (PermissionUtil.isInternetConnected(this)) {
                    fillRow()
                    uploadGeoTagData()
                } else {
                    Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun isReady(): Boolean {
        // Position 0 counts as no choice, and so does -1 when the spinner is empty. For example,
        // with [first entry, A, B], picking B gives position 2.
        if (binding.spnStatus.selectedItemPosition <= 0) {
            Toast.makeText(this, "Please select Status.", Toast.LENGTH_SHORT).show()
            return false
        }
        // Once a status is chosen, readiness depends only on the helper's own check of the
        // capture.
        return capture.isComplete()
    }

    private fun fillRow() {
        // The status is sent as the id string of the selected entry. The user id preference must
        // hold a number, or toLong throws, and it must exist, or !! throws.
        capture.fill(
            offlineRow, statusList[binding.spnStatus.selectedItemPosition].id.toString(),
            amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong()
        )
    }

    private fun uploadGeoTagData() {
        // The server's "message" is always shown. The row is deleted and the screen closed only
        // when "outcome" is true, so after a failed upload the user stays here and can retry.
        capture.observe(capture.upload(type, amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!, offlineRow)) { jsonObject ->
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            // Uploaded rows leave the offline store, as the draft list does with its uploads.
            if (jsonObject.optBoolean("outcome")) {
                AppAamagharaAplication.database!!.OfflineDataDao().delete(offlineRow)
                finish()
            }
        }
    }
}
