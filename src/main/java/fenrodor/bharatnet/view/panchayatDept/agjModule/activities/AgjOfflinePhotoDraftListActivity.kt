/*
 * Lists the locally stored beneficiary drafts for the current preference "TYPE" and lets the user
 * view, upload or clear each one. getBeneficiaries reads rows from the Room DAO on the calling
 * thread and hands them to renderBeneficiariesData, which builds an adapter whose click callback
 * picks the action by its string. Uploading rebuilds a JPEG file from the stored image string,
 * sends it with Base64-encoded JSON metadata through AgjViewModel, and on a successful outcome
 * deletes the row and reloads. Adapter positions index into offlineDataList, so every reload
 * replaces that list and the adapter together.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Base64

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjOfflinePhotoDraftListBinding
import fenrodor.bharatnet.panchayatDept.databinding.ImagePopupDialogueBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters.OfflineIncentiveDraftAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel

import unnamed.LocaleManager

class AgjOfflinePhotoDraftListActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAgjOfflinePhotoDraftListBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var agjVM: AgjViewModel
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var loader: CustomLoader
    /**
     * Set by saveGeoTagData to the file it has just written, then wrapped as the multipart body.
     */
    private var geoTagImg: File? = null
    /**
     * Assigned by getBeneficiaries before the adapter is built; click positions from the adapter
     * are only valid against the list held here.
     */
    private lateinit var offlineDataList:List<OfflineData>



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_agj_offline_photo_draft_list
        )
        amaGharaPref = AmaGharaPreference(this)
        agjVM = ViewModelProvider(this).get(AgjViewModel::class.java)
        benificiaryVM = ViewModelProvider(this).get(BenificiaryViewModel::class.java)
        loader = CustomLoader(this)
        // Loads and renders the list before the listeners are attached; the query runs
        // synchronously, so the screen is populated by the time onCreate returns.
        getBeneficiaries()
        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        // A null view throws here; ids are matched against the bound views' ids.
        when (v!!.id) {
            binding.ivBack.id -> {
                finish()
            }

            binding.ivLanding.id -> {
                // Clears every activity in this task so the landing screen starts as the only one.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
        }
    }

    /**
     * The loader shown here is hidden by renderBeneficiariesData. A missing "TYPE" preference
     * throws at the non-null assertion.
     */
    private fun getBeneficiaries() {
        loader.show()
        val localDao = AppAamagharaAplication.database!!.OfflineDataDao()
        offlineDataList = localDao.getAllByTypeAndPhotoCaptured(amaGharaPref.getPreferenceData("TYPE")!!)
        renderBeneficiariesData(offlineDataList)
    }

    /**
     * Each call creates a new layout manager and adapter, so a reload replaces the whole list
     * rather than updating rows in place.
     */
    private fun renderBeneficiariesData(offlineDataList:List<OfflineData>) {
        loader.hide()
        binding.rvCommonList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val mAdapter = OfflineIncentiveDraftAdapter(
            this,
            offlineDataList,
            object : OfflineIncentiveDraftAdapter.MyClickListener {
                // "VIEW" and "UPLOAD" are matched exactly; any other action string falls through
                // to the clear-draft branch.
                override fun mClickListener(position: Int, action: String) {
                    if ("VIEW".equals(action)) {
                        val mDialog = AlertDialog.Builder(this@AgjOfflinePhotoDraftListActivity)
                        val dialogBinding = DataBindingUtil.inflate<ImagePopupDialogueBinding>(
                            layoutInflater,
                            R.layout.image_popup_dialogue, null, false
                        )
                        // The photo is decoded from the string stored in imageData, not read from
                        // the file on disk.
                        dialogBinding.ivFullImage.setImageBitmap(
                            CommonUtils().stringToBitmap(
                                offlineDataList.get(position).imageData
                            )
                        )
                        mDialog.setView(dialogBinding.root)
                        mDialog.setCancelable(true)
                        val alertDialog = mDialog.create()
                        dialogBinding.closeButton.setOnClickListener {
                            alertDialog.dismiss()
                        }
                        alertDialog.show()
                    }
                    else if ("UPLOAD".equals(action)) {
                        // Connectivity is checked before any file or request work, so an offline
                        // tap only shows a toast.
                        if (PermissionUtil.isInternetConnected(this@AgjOfflinePhotoDraftListActivity)) {
                            saveGeoTagData(position)
                        } else {
                            Toast.makeText(
                                this@AgjOfflinePhotoDraftListActivity,
                                getString(R.string.no_network_access),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else{
                        // The row is kept and only its photo, location, status and capture fields
                        // are blanked, with capturedBy set to 0.
                        val builder = AlertDialog.Builder(this@AgjOfflinePhotoDraftListActivity)
                        builder.setTitle(resources.getString(R.string.delete_conformation_msg))
                            .setPositiveButton(R.string.yes) { _, _ ->
                                val localDao = AppAamagharaAplication.database!!.OfflineDataDao()
                                // The row is fetched again by benfId rather than taken from the
                                // list; the assertion throws if no row exists for that id.
                                val currentItem = localDao.getBenefOfflineDataByBenefId(offlineDataList[position].benfId)!!
                                currentItem.geotagFileName = ""
                                currentItem.geotagFilePath = ""
                                currentItem.imageData = ""
                                currentItem.geotagLatitude = ""
                                currentItem.geotagLongitude = ""
                                currentItem.geotagAccuracy = ""
                                currentItem.benfApplicationStatus = ""
                                currentItem.capturedDate = ""
                                currentItem.capturedBy = 0
                                // The blanked entity is written back through
                                // insertOrUpdateOfflineData, not deleted.
                                AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(currentItem)
                                Toast.makeText(this@AgjOfflinePhotoDraftListActivity, resources.getString(R.string.draft_deleted_msg), Toast.LENGTH_SHORT).show()
                                // Reloading reassigns offlineDataList so that later positions
                                // match the rebuilt adapter.
                                getBeneficiaries()
                            }
                            .setNegativeButton(R.string.no) { _, _ ->
                                // Do nothing
                            }
                        builder.create().show()
                    }
                }
            })
        binding.rvCommonList.adapter = mAdapter
    }

    /**
     * Builds the metadata JSON and the image part for one draft, then sends both and reacts to the
     * server outcome.
     */
    private fun saveGeoTagData(position: Int) {
        loader.show()
        try {
            // Held as its own reference because the observer may run after offlineDataList has
            // been replaced; the row deleted on success is this one.
            val draftItem = offlineDataList[position]
            val jsonObject = JSONObject()
            jsonObject.put("status", offlineDataList[position].benfApplicationStatus)
            jsonObject.put("latitude", offlineDataList[position].geotagLatitude)
            jsonObject.put("longitude", offlineDataList[position].geotagLongitude)
            jsonObject.put("accuracy", offlineDataList[position].geotagAccuracy)
            jsonObject.put("bnfId", offlineDataList[position].benfId)
            jsonObject.put("capturedBy", offlineDataList[position].capturedBy)
            val localDao = AppAamagharaAplication.database!!.OfflineHouseLevelDao()
            // The house level is found by comparing its id as text with benfApplicationStatus. For
            // example, status "3" matches house_level_id 3, and no match sends an empty name.
            val houeLevelName = localDao.gelAllHouseLevels()
                .find { it.house_level_id.toString() == offlineDataList[position].benfApplicationStatus }
            jsonObject.put("houseLevelName", houeLevelName?.house_level_name?:"")
            val dir = offlineDataList[position].geotagFilePath
            val name = offlineDataList[position].geotagFileName
            // The file is recreated at the stored path and name from imageData, as a JPEG at
            // quality 100, overwriting any file already there.
            val file = File(dir, name)
            try {
                val fOut: OutputStream = FileOutputStream(file)
                CommonUtils().stringToBitmap(offlineDataList[position].imageData)
                    .compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
                fOut.close()
            } catch (e: java.lang.Exception) {
                Log.e(javaClass.simpleName, "Error writing bitmap", e)
            }
            // The just-written file becomes the request body and supplies the part's file name.
            geoTagImg = file
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
            val parts = MultipartBody.Part.createFormData(
                "multipartFile1",
                geoTagImg!!.name,
                requestFile
            )
            // API 26 and later use java.util.Base64; older devices use android.util.Base64 with
            // DEFAULT, which inserts line breaks into longer output, so the two encodings of the
            // same JSON can differ.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder()
                    .encodeToString(jsonObject.toString().toByteArray())
            } else {
                android.util.Base64.encodeToString(
                    jsonObject.toString().toByteArray(),
                    android.util.Base64.DEFAULT
                )
            }
            // A missing token preference throws at the assertion, as does a null LiveData from the
            // view model; the LiveData is observed with this activity's lifecycle.
            agjVM.saveAgjGeoTagData(amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!, data, parts)!!
                .observe(this, Observer { apiResponse ->
                    loader.hide()
                    apiResponse?.let {
                        // A 403 clears all stored preferences and restarts at login; the 200 check
                        // below cannot also match.
                        if (it.respCode == 403) {
                            Toast.makeText(this, apiResponse.message, Toast.LENGTH_SHORT).show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        }
                        if(apiResponse.respCode==200){
                            apiResponse.data?.let {
                                val jsonResponse = JSONObject(it.toString())
                                // Only a true "outcome" deletes the local draft and reloads;
                                // otherwise the server message is shown and the draft stays for a
                                // retry.
                                if (jsonResponse.optBoolean("outcome")) {
                                    Toast.makeText(this, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show()
                                    val localDao = AppAamagharaAplication.database!!.OfflineDataDao()
                                    localDao.delete(draftItem)
                                    getBeneficiaries()
                                }else{
                                    Toast.makeText(this, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    // Runs for every emission, including a null response.
                    Log.i(ContentValues.TAG, apiResponse.toString())
                })

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }
        // The loader is hidden as soon as the request has been dispatched, and hidden again when
        // the response arrives.
        loader.hide()
    }
}
