/*
 * Lists locally stored photo drafts of one kind and lets the user view, delete or upload each one.
 * onCreate builds the view models and the loader. getBeneficiaries then reads the drafts whose
 * type matches the "TYPE" preference into offlineDataList, and renderBeneficiariesData binds them
 * to a fresh adapter whose callback routes VIEW, UPLOAD and any other action (delete). An upload
 * goes through saveGeoTagData, which rewrites the draft's image to its file, Base64-encodes a JSON
 * description, sends both through the view model chosen by "TYPE" and observes the answer. Success
 * deletes the draft row and reloads the list, while a 403 clears preferences and returns to login.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflinePhotoDraftListBinding
import fenrodor.bharatnet.panchayatDept.databinding.ImagePopupDialogueBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.BenLandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters.OfflineIncentiveDraftAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.CompletedViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncompleteHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.OldHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.ReCaptureViewModel

import unnamed.LocaleManager

/**
 * Registered as the click listener for the back and home icons, so both taps arrive in onClick,
 * which tells them apart by view id.
 */
class OfflinePhotoDraftListActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityOfflinePhotoDraftListBinding
    private var loginType : String="TAG"
    private lateinit var loader: CustomLoader
    private lateinit var incentiveVM: IncentiveViewModel
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var incompleteHouseViewModel: IncompleteHouseViewModel
    private lateinit var completedViewModel: CompletedViewModel
    private lateinit var reCaptureViewModel: ReCaptureViewModel
    /**
     * Rows currently on screen. Each getBeneficiaries call replaces this list, and saveGeoTagData
     * indexes it with the adapter's position, so the list and the adapter must come from the same
     * load. Reloading after every change keeps them in step.
     */
    private lateinit var offlineDataList: List<OfflineData>
    private lateinit var amaGharaPref: AmaGharaPreference
    /**
     * File last written for an upload. Each branch of saveGeoTagData assigns it just before
     * building the multipart part, so the !! on it there never sees null.
     */
    private var geoTagImg:File?=null
    /**
     * Order matters: amaGharaPref and loader are used by getBeneficiaries, so they are set up
     * first. completedViewModel is created after the list loads, which is still before any tap can
     * reach saveGeoTagData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content in one step, returning the generated binding
        // used for the list and the icons.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_photo_draft_list)
        amaGharaPref = AmaGharaPreference(this)
        incentiveVM =
            ViewModelProvider(this).get(IncentiveViewModel::class.java)
        benificiaryVM =
            ViewModelProvider(this).get(BenificiaryViewModel::class.java)
        incompleteHouseViewModel =
            ViewModelProvider(this).get(IncompleteHouseViewModel::class.java)
        oldHouseViewModel =
            ViewModelProvider(this).get(OldHouseViewModel::class.java)
        reCaptureViewModel =
            ViewModelProvider(this).get(ReCaptureViewModel::class.java)
        loader = CustomLoader(this)

        // Loads and shows the drafts at once. The list is not refreshed again until a delete or a
        // successful upload calls this method again.
        getBeneficiaries()
        completedViewModel =
            ViewModelProvider(this).get(CompletedViewModel::class.java)
        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)
        CommonUtils().resetTitles(this)

    }
    /**
     * Hands the framework the context returned by LocaleManager.setLocale instead of the raw base,
     * so the activity's resources come from that context. The !! throws if the framework passes
     * null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }
    /**
     * Back closes only this screen. Home first calls finishAffinity, which finishes this activity
     * and those beneath it in the task that share its affinity, then opens the landing screen for
     * the stored user type. startActivity still works because this activity remains a valid
     * context while it finishes.
     */
    override fun onClick(v: View?) {
        // The !! throws if the view is null. Otherwise the id decides the action, and ids of other
        // views fall through with no effect.
        if (v!!.id==binding.ivBack.id){
            finish()
        }
        else if (v.id==binding.ivLanding.id){
            finishAffinity()
            // The literal is on the left so a missing preference compares as unequal instead of
            // throwing. A value other than "TAG" or "BEN" starts no screen, leaving the user with
            // only the closed stack.
            if ("TAG"==amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE)) {
                val intent = Intent(this, LandingActivity::class.java)
                startActivity(intent)
            } else if ("BEN"==amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE)) {
                startActivity(Intent(this, BenLandingActivity::class.java))
            }
        }
    }

    /**
     * The DAO call returns the list directly, so the query finishes before rendering, and the
     * loader is shown and hidden within this same call.
     */
    private fun getBeneficiaries() {
        loader.show()
        offlineDataList = AppAamagharaAplication.database!!.OfflineDataDao()
            .getAllByTypeAndPhotoCaptured(amaGharaPref.getPreferenceData("TYPE")!!)
        renderBeneficiariesData(offlineDataList)
    }

    /**
     * Builds a new layout manager and adapter on each call, replacing the old ones rather than
     * updating them. Inside the callback, offlineDataList is this parameter, which shadows the
     * field; getBeneficiaries passes the field itself, so both refer to the same list.
     */
    private fun renderBeneficiariesData(offlineDataList: List<OfflineData>) {
        loader.hide()
        binding.rvCommonList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter =
            OfflineIncentiveDraftAdapter(
                this@OfflinePhotoDraftListActivity,
                offlineDataList,
                object : OfflineIncentiveDraftAdapter.MyClickListener {
                    // The adapter reports a row position and an action string. Any action other
                    // than "VIEW" or "UPLOAD" is treated as a delete request.
                    override fun mClickListener(position: Int, action: String) {
                        if ("VIEW" == action) {

                            val dialogBuilder =
                                AlertDialog.Builder(this@OfflinePhotoDraftListActivity)
                            val dialogBinding: ImagePopupDialogueBinding = DataBindingUtil.inflate(
                                this@OfflinePhotoDraftListActivity.layoutInflater,
                                R.layout.image_popup_dialogue, null, false
                            )
                            // The stored imageData string is turned back into a bitmap by
                            // stringToBitmap, and the dialog shows it at full size.
                            dialogBinding.ivFullImage.setImageBitmap(
                                CommonUtils().stringToBitmap(offlineDataList[position].imageData)
                            )
                            dialogBuilder.setView(dialogBinding.root)
                            // Back press or an outside touch also dismisses the dialog, besides
                            // the close button wired below.
                            dialogBuilder.setCancelable(true)
                            val dialog = dialogBuilder.create()
                            dialogBinding.closeButton.setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                        } else if ("UPLOAD" == action) {
                            // Uploads need a connection up front. Without one, only a toast
                            // appears and the draft is left untouched.
                            if (PermissionUtil.isInternetConnected(this@OfflinePhotoDraftListActivity)){
                                saveGeoTagData(position)
                            }else{
                                Toast.makeText(
                                    this@OfflinePhotoDraftListActivity,
                                    getString(R.string.no_network_access),
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        } else {
                            // Delete does not remove the row. It clears the capture fields of the
                            // record found by benfId, saves it back, then reloads the list from
                            // the database.
                            val builder = AlertDialog.Builder(this@OfflinePhotoDraftListActivity)
                            builder.setTitle(resources.getString(R.string.delete_conformation_msg))
                                .setPositiveButton(R.string.yes) { dialog, which ->
                                    val benefOfflineData =
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .getBenefOfflineDataByBenefId(
                                                offlineDataList[position].benfId
                                            )!!
                                    // apply runs the assignments on the fetched record itself, so
                                    // the same object is then written back.
                                    benefOfflineData.apply {
                                        geotagFileName = ""
                                        geotagFilePath = ""
                                        imageData = ""
                                        geotagLatitude = ""
                                        geotagLongitude = ""
                                        geotagAccuracy = ""
                                        benfApplicationStatus = ""
                                        capturedDate = ""
                                        // capturedBy is numeric, so it is reset to 0 rather than
                                        // to an empty string.
                                        capturedBy = 0
                                    }
                                    // Writes the cleared record over the stored one.
                                    AppAamagharaAplication.database!!.OfflineDataDao()
                                        .insertOrUpdateOfflineData(benefOfflineData)
                                    Toast.makeText(
                                        this@OfflinePhotoDraftListActivity,
                                        resources.getString(R.string.draft_deleted_msg),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Reloading rebuilds the adapter, so positions match the new
                                    // rows.
                                    getBeneficiaries()
                                }
                                .setNegativeButton(R.string.no) { dialog, which ->
                                }
                            val dialog = builder.create()
                            dialog.show()

                        }
                    }

                })
        binding.rvCommonList.adapter = adapter
    }

    // Uploads the draft at position through the view model matching the stored TYPE
    private fun saveGeoTagData(position: Int) {
        // The observer callbacks below run after this method has returned, so this try only covers
        // building and sending the request. A missing preference, a USER_ID that is not a number
        // or a bad position ends up in the catch.
        try {
            // Taken now so that the success callback deletes this exact row, even if
            // offlineDataList has been replaced by the time the answer comes.
            val draftItem = offlineDataList[position]
            // If "TYPE" matches none of the six branches, nothing is sent and the method only
            // hides the loader.
            val type = amaGharaPref.getPreferenceData("TYPE")
            if("RE_CAPTURE"==type){
                // RE_CAPTURE sends the stored coordinates, accuracy, benfId, status and id,
                // today's date, and the logged-in USER_ID as both capturedBy and toId.
                var data = JSONObject()

                data.put("latitude",offlineDataList[position].geotagLatitude)
                data.put("longitude", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                // The pattern yyyy-MM-dd uses the device's default time zone. It gives the local
                // day as a four-digit year and a two-digit month and day, joined by hyphens.
                var formatter = SimpleDateFormat("yyyy-MM-dd")
                var now = Date()
                var date = formatter.format(now)
                data.put("capturedDate", date)
                // USER_ID is stored as text and parsed here. A non-numeric value throws
                // NumberFormatException, which the outer catch handles.
                data.put("capturedBy", amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
                data.put("status",offlineDataList[position].status)
                data.put("id", offlineDataList[position].id)
                data.put("photoStatus",4)
                data.put("toId", amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
                // The draft keeps a folder path and a file name; joined here, they name the file
                // that is sent.
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                // The image is rebuilt from imageData and written as a JPEG at quality 100,
                // overwriting the file's previous content. A failure here is only logged, so the
                // upload goes ahead with whatever the file then holds.
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                // Uses the okhttp3 create(MediaType, File) overload, which reads the file when the
                // request body is written, not at this point.
                val fileRequestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                // The server receives the image under the form field "multipartFile1", named after
                // the draft's file name.
                val fileToUpload2 = MultipartBody.Part.createFormData("multipartFile1", geoTagImg!!.getName(), fileRequestBody2)
                var strData: String? = null
                // Both branches encode the UTF-8 bytes of the JSON text, since Kotlin's
                // toByteArray() defaults to UTF-8. For {"a":1} both yield eyJhIjoxfQ==, with the
                // older path adding a trailing newline. android.util.Base64.DEFAULT also breaks
                // lines every 76 characters, so longer payloads differ in whitespace.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData =   Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(data.toString().toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT);
                }
                // Shown before the request; the observer hides it when an answer arrives.
                loader.show()
                // Passes the stored APP_TOKEN, the encoded JSON and the file part. The !! on the
                // token throws into the outer catch if no token is stored. The result is observed
                // with this activity as lifecycle owner, and each tap registers a new observer.
                reCaptureViewModel.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    multipartBody = fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    // A null model skips all handling; only the log line below runs.
                    if (model != null) {
                        when (model.respCode) {
                            // On 403, the server message is shown, preferences are cleared through
                            // clearPreference, the task's activities are finished and login opens.
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            // On 200, the payload is read as a JSON object. optBoolean gives false
                            // when outcome is missing or not readable as a boolean, so only a true
                            // value deletes the draft. Otherwise the server message is shown
                            // (optString gives an empty string if absent) and the draft stays for
                            // another try. Any other response code changes nothing.
                            HttpURLConnection.HTTP_OK -> {
                                if(model.data!=null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // The draft is removed from the database only after the
                                        // server reports a true outcome.
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        // The list is reloaded from the database so that positions
                                        // match the rows again.
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every emission; Kotlin prints a null model as "null".
                    Log.i(TAG, model.toString())
                }
            }else if ("INCENTIVE"==type){
                // INCENTIVE sends the application status, coordinates, accuracy and benfId, with
                // no date or user. Key spellings differ between branches, so a key changed in one
                // branch stays unchanged in the others.
                var data = JSONObject()
                data.put("status",offlineDataList[position].benfApplicationStatus)
                data.put("latituted", offlineDataList[position].geotagLatitude)
                data.put("longituted", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                // From here, the file rewrite, the multipart part and the Base64 encoding follow
                // the same steps as in the RE_CAPTURE branch.
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                val fileRequestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                val fileToUpload2 = MultipartBody.Part.createFormData("multipartFile1", geoTagImg!!.getName(), fileRequestBody2)
                var strData: String? = null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData =   Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(data.toString().toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT);
                }
                loader.show()
                // Sent through incentiveVM. The token, payload and file part are passed by
                // position, and the response handling matches the RE_CAPTURE branch.
                incentiveVM.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    if (model != null) {
                        when (model.respCode) {
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            HttpURLConnection.HTTP_OK -> {
                                if(model.data!=null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, model.toString())
                }

            }else if("OLD_HOUSE"==type) {
                // OLD_HOUSE sends no status. Like RE_CAPTURE, it stamps today's date and the
                // logged-in USER_ID as capturedBy.
                var data = JSONObject()

                data.put("latituted", offlineDataList[position].geotagLatitude)
                data.put("longituted", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                var formatter = SimpleDateFormat("yyyy-MM-dd")
                var now = Date()
                var date = formatter.format(now)
                data.put("capturedDate", date)
                data.put("capturedBy", amaGharaPref.getPreferenceData(ConfigConstants.USER_ID)!!.toLong())
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                // Same rewrite of the stored image into the draft's file before it is attached.
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                val fileRequestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                val fileToUpload2 = MultipartBody.Part.createFormData("multipartFile1", geoTagImg!!.getName(), fileRequestBody2)
                var strData: String? = null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData =   Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(data.toString().toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT);
                }
                loader.show()
                // Sent through oldHouseViewModel. A 403 or a true outcome is handled exactly as in
                // the other branches.
                oldHouseViewModel.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    if (model != null) {
                        when (model.respCode) {
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            HttpURLConnection.HTTP_OK -> {
                                if(model.data!=null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, model.toString())
                }

            }else if("BEN_IN_COMPLETE"==type) {
                // BEN_IN_COMPLETE, unlike the branches that stamp today's date and the current
                // user, sends the capturedDate and capturedBy stored on the draft itself.
                var data = JSONObject()

                data.put("status", offlineDataList[position].benfApplicationStatus)
                data.put("latituted", offlineDataList[position].geotagLatitude)
                data.put("longituted", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                data.put("capturedDate", offlineDataList[position].capturedDate)
                // capturedBy is put as the row's numeric value, so the JSON holds a number, not
                // text.
                data.put("capturedBy", offlineDataList[position].capturedBy)
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                val fileRequestBody2 =
                    RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                val fileToUpload2 = MultipartBody.Part.createFormData(
                    "multipartFile1",
                    geoTagImg!!.getName(),
                    fileRequestBody2
                )
                var strData: String? = null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData = Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(
                        data.toString().toByteArray(Charsets.UTF_8),
                        android.util.Base64.DEFAULT
                    );
                }
                loader.show()
                // Sent through benificiaryVM. A success again deletes draftItem and reloads the
                // list.
                benificiaryVM.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    if (model != null) {
                        when (model.respCode) {
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            HttpURLConnection.HTTP_OK -> {
                                if (model.data != null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, model.toString())
                }

            }else if("IN_COMPLETE"==type) {
                // IN_COMPLETE builds the same payload as BEN_IN_COMPLETE; only the view model that
                // sends it differs.
                var data = JSONObject()

                data.put("status", offlineDataList[position].benfApplicationStatus)
                data.put("latituted", offlineDataList[position].geotagLatitude)
                data.put("longituted", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                data.put("capturedDate", offlineDataList[position].capturedDate)
                data.put("capturedBy", offlineDataList[position].capturedBy)
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                val fileRequestBody2 =
                    RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                val fileToUpload2 = MultipartBody.Part.createFormData(
                    "multipartFile1",
                    geoTagImg!!.getName(),
                    fileRequestBody2
                )
                var strData: String? = null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData = Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(
                        data.toString().toByteArray(Charsets.UTF_8),
                        android.util.Base64.DEFAULT
                    );
                }
                loader.show()
                // Sent through incompleteHouseViewModel, with the same response handling as the
                // other branches.
                incompleteHouseViewModel.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    if (model != null) {
                        when (model.respCode) {
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            HttpURLConnection.HTTP_OK -> {
                                if (model.data != null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, model.toString())
                }

            }else if("COMPLETED"==type) {
                // COMPLETED sends status, coordinates under latitude and longitude, accuracy and
                // benfId, plus fixed photoStatus and toId values. Today's date is used as both
                // capturedDate and approvedDate.
                var data = JSONObject()
                data.put("status",offlineDataList[position].benfApplicationStatus)
                data.put("latitude", offlineDataList[position].geotagLatitude)
                data.put("longitude", offlineDataList[position].geotagLongitude)
                data.put("accuracy", offlineDataList[position].geotagAccuracy)
                data.put("bnfId", offlineDataList[position].benfId)
                data.put("photoStatus",4)
                // With org.json, putting a null value removes the key, so geoStatus and
                // modifiedDate are absent from the sent JSON rather than present as null.
                data.put("geoStatus", null)
                data.put("modifiedDate", null)
                var formatter = SimpleDateFormat("yyyy-MM-dd")
                var now = Date()
                var date = formatter.format(now)
                data.put("capturedDate", date)
                data.put("approvedDate", date)
                // toId is a fixed number here, not the user id as in RE_CAPTURE.
                data.put("toId", 98)
                val mFile = File(
                    offlineDataList[position].geotagFilePath,
                    offlineDataList[position].geotagFileName
                )
                try {
                    val fOut: OutputStream = FileOutputStream(mFile)
                    val bitmap = CommonUtils().stringToBitmap(
                        offlineDataList[position].imageData,
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Log.e(javaClass.simpleName, "Error writing bitmap", e)
                }
                geoTagImg = mFile
                val fileRequestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), geoTagImg)
                val fileToUpload2 = MultipartBody.Part.createFormData("multipartFile1", geoTagImg!!.getName(), fileRequestBody2)
                var strData: String? = null
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    strData =   Base64.getEncoder().encodeToString(data.toString().toByteArray());
                } else {
                    strData = android.util.Base64.encodeToString(data.toString().toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT);
                }
                loader.show()
                // Sent through completedViewModel, with the same 403 and 200 handling as the other
                // branches.
                completedViewModel.saveGeoTagData(
                    amaGharaPref.getPreferenceData(
                        ConfigConstants.APP_TOKEN,
                    )!!, strData,
                    fileToUpload2
                )!!.observe(
                    this
                ) { model ->
                    loader.hide()
                    if (model != null) {
                        when (model.respCode) {
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Toast.makeText(
                                    this,
                                    model.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                val intent = Intent(this, LoginActivity::class.java)
                                startActivity(intent)
                            }
                            HttpURLConnection.HTTP_OK -> {
                                if(model.data!=null) {
                                    val jsonObject = JSONObject(model.data.toString())
                                    if (jsonObject.optBoolean("outcome")) {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        AppAamagharaAplication.database!!.OfflineDataDao()
                                            .delete(draftItem)
                                        getBeneficiaries()

                                    } else {
                                        Toast.makeText(
                                            this,
                                            jsonObject.optString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, model.toString())
                }

            }
        } catch (
            exception: java.lang.Exception
        ) {
            // Prints the trace and shows a generic error toast. No draft is deleted on this path.
            exception.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs on every path out of the method, including an unmatched TYPE and a caught
        // exception.
        loader.hide()
    }
}
