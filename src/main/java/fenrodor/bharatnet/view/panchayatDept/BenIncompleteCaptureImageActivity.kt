/*
 * Shows the logged-in beneficiary's own details and lets them photograph their house. onCreate
 * builds a GeoTagCapture and starts two server requests: one for the beneficiary's details and one
 * for the house levels of the module in the "TYPE" preference. Both answers, like every later
 * request, go through capture.observe, which shows the loader and passes on only 200 answers.
 * Submit and draft both pass isReady, then capturedRow merges the capture into the beneficiary's
 * offline row. An accepted upload deletes that stored row; a draft writes it back.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityBenIncompleteCaptureImageBinding
import fenrodor.bharatnet.panchayatDept.databinding.MobileNoChangeDialogueBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.BenLandingActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import unnamed.LocaleManager

/**
 * The beneficiary photographs their own house: their details from the server, the house level,
 * GPS fix and photo, then an upload now or a draft that the photo drafts screen uploads later.
 */
class BenIncompleteCaptureImageActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBenIncompleteCaptureImageBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var masterVM: MasterDataViewModel
    /**
     * Created in onCreate because it registers an activity-result launcher, which the activity
     * only allows before it starts.
     */
    private lateinit var capture: GeoTagCapture
    /**
     * Read once in onCreate; the !! there throws if no token is stored, so this screen needs a
     * saved login.
     */
    private lateinit var token: String
    /**
     * Null until the first details answer with outcome true. The mobile-change button, isReady and
     * capturedRow all wait on it.
     */
    private var userDetails: BeneficiaryDetailsModel? = null
    /**
     * Index 0 is the hint item added before the server's levels, so spinner positions equal
     * indices here and position 0 means nothing chosen.
     */
    private val statusList: ArrayList<MasterDataModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ben_incomplete_capture_image)
        amaGharaPref = AmaGharaPreference(this)
        benificiaryVM = ViewModelProvider(this)[BenificiaryViewModel::class.java]
        masterVM = ViewModelProvider(this)[MasterDataViewModel::class.java]
        token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
        capture = GeoTagCapture(this, binding.tvLatitude, binding.tvLongitude, binding.tvAccuracy, binding.ivCaptureImg)
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.ivEditMob.setOnClickListener(this)
        binding.benIncompleteCaptureLayout.llCaptureImgBtn.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        // Neither request waits for the other, so isReady checks at click time for whichever
        // result has not arrived.
        getUserDetails()
        getHouseLevelList()
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context before any resource is read, so strings load in the chosen
        // language; newBase!! throws on a null context.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> finish()
            binding.logoutIv.id -> {
                // finishAffinity closes this screen and those below it in the task, so the landing
                // screen starts with no back stack.
                finishAffinity()
                startActivity(Intent(this, BenLandingActivity::class.java))
            }
            // Ignored until the details have loaded, since the dialog shows and sends the loaded
            // bnfId.
            binding.ivEditMob.id -> if (userDetails != null) changeMobileNo(userDetails!!)
            binding.benIncompleteCaptureLayout.llCaptureImgBtn.id -> capture.capture()
            binding.tvSubmit.id -> if (isReady()) {
                // Validation runs before the network check, so missing data is reported even when
                // offline.
                if (PermissionUtil.isInternetConnected(this)) {
                    uploadGeoTagData()
                } else {
                    Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT).show()
                }
            }
            binding.tvDraft.id -> if (isReady()) {
                // Saved to the offline store with no network use, for later upload from the drafts
                // screen.
                AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(capturedRow())
                Toast.makeText(this, getString(R.string.image_details_saved_draft_msg), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun getUserDetails() {
        // A 403 answer clears the preferences and returns to login inside observe; only a 200
        // answer with data reaches this block.
        capture.observe(benificiaryVM.userDetails(token)) { jsonObject ->
            if (jsonObject.optBoolean("outcome")) {
                // The type object supplies the generic type Gson needs. optJSONObject("data")!!
                // throws if outcome is true but data is missing or not an object.
                val details = Gson().fromJson<BeneficiaryDetailsModel>(
                    jsonObject.optJSONObject("data")!!.toString(),
                    BenIncompleteCaptureImageActivityBeneficiaryDetailsType().type
                )
                userDetails = details
                binding.tvName.text = details.name
                binding.tvFatherOrHusbandName.text = details.fhName
                binding.tvRegdNo.text = details.username
                binding.tvScheme.text = details.scheme
                binding.tvMobileNo.text = details.mobile
                binding.tvHouseStatus.text = details.houseStatus
                // An empty houseStatus hides the whole status row instead of showing a blank
                // value.
                binding.rlHouseStatus.visibility = if (details.houseStatus.isEmpty()) View.GONE else View.VISIBLE
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getHouseLevelList() {
        capture.observe(masterVM.getHouseLevelList(token, amaGharaPref.getPreferenceData("TYPE")!!)) { jsonObject ->
            if (jsonObject.optBoolean("outcome")) {
                // If outcome is false no adapter is set, the spinner has no selection (a negative
                // position), and isReady rejects that as well as position 0.
                statusList.add(MasterDataModel().apply { name = getString(R.string.select_status_hint) })
                statusList.addAll(
                    Gson().fromJson<ArrayList<MasterDataModel>>(
                        jsonObject.optJSONArray("data")!!.toString(),
                        BenIncompleteCaptureImageActivityHouseLevelListType().type
                    )
                )
                binding.spnStatus.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, statusList)
            }
        }
    }

    private fun changeMobileNo(details: BeneficiaryDetailsModel) {
        val dialogBinding: MobileNoChangeDialogueBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.mobile_no_change_dialogue, null, false)
        dialogBinding.tvName.text = details.name
        dialogBinding.tvRegdNo.text = details.username
        dialogBinding.tvMobNo.text = details.mobile
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .setTitle("Beneficiary Details:")
            .setPositiveButton(R.string.submit) { _: DialogInterface, _: Int ->
                val mobileNo = dialogBinding.etMobNo.text.toString().trim()
                // Only length is checked, after trimming the ends: "98765 43210" keeps its inner
                // space, has 11 characters and is rejected. The dialog's positive button closes it
                // either way, so a rejected number means opening the dialog again.
                if (mobileNo.length != 10) {
                    Toast.makeText(this, "Please Enter a Valid Mobile No!", Toast.LENGTH_SHORT).show()
                } else {
                    // Sent as Base64 of the UTF-8 JSON, e.g. {"bnfId":12,"mobileNo":"9876543210"};
                    // NO_WRAP keeps the result on one line with no trailing newline.
                    val data = JSONObject().put("bnfId", details.bnfId).put("mobileNo", mobileNo).toString()
                    val encoded = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                    capture.observe(benificiaryVM.updateMobileNumber(token, encoded)) { jsonObject ->
                        if (jsonObject.optBoolean("outcome")) {
                            Toast.makeText(this, getString(R.string.mobile_no_changed_msg), Toast.LENGTH_SHORT).show()
                            // Reloads the details so the new number shows and userDetails carries
                            // it into any row built afterwards.
                            getUserDetails()
                        } else {
                            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> }
            .create().show()
    }

    /**
     * Checks stop at the first failure, each with its own toast: details loaded, a level chosen,
     * then GeoTagCapture's photo and GPS checks.
     */
    private fun isReady(): Boolean {
        if (userDetails == null) {
            Toast.makeText(this, getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.spnStatus.selectedItemPosition <= 0) {
            Toast.makeText(this, "Please select Status.", Toast.LENGTH_SHORT).show()
            return false
        }
        return capture.isComplete()
    }

    /** The beneficiary's own row in the offline store, with this capture in it. */
    private fun capturedRow(): OfflineData {
        // Safe to unwrap only because every caller runs after isReady, which rejects a null
        // userDetails.
        val details = userDetails!!
        // A stored row for this beneficiary is reused and overwritten with this capture; only when
        // none exists is a new row built from the server details.
        val row = AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(details.bnfId)
            ?: OfflineData(
                districtId = details.districtId, districtName = details.districtName, blockId = details.blockId,
                blockName = details.blockName, gpId = details.gpId, gpName = details.gpName,
                villageId = details.villageId, villageName = details.villageName, fyYearId = details.fyId,
                fyYearName = details.fyName, schemeId = details.schemeId, schemeName = details.scheme,
                benfId = details.bnfId, benfName = details.name, fatherHusbandName = details.fhName,
                benfRegdNo = details.username, benfMobiledNo = details.mobile, houseStatus = details.houseStatus
            )
        // Records the module on the row, since upload picks both the service and the JSON keys by
        // this type.
        row.offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
        // The chosen level's id goes in as text: with the hint at 0, position 2 gives
        // statusList[2], the second server level. USER_ID is parsed with toLong, which throws if
        // it is missing or not a number.
        capture.fill(
            row, statusList[binding.spnStatus.selectedItemPosition].id.toString(),
            amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong()
        )
        return row
    }

    private fun uploadGeoTagData() {
        // The row is rebuilt from the current screen state on every submit.
        capture.observe(capture.upload(amaGharaPref.getPreferenceData("TYPE")!!, token, capturedRow())) { jsonObject ->
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            if (jsonObject.optBoolean("outcome")) {
                // The stored row is removed only after the server accepts, so a failed upload
                // leaves any saved draft in place.
                capture.dropOfflineRow(userDetails!!.bnfId)
                finish()
            }
        }
    }
}
