package fenrodor.bharatnet.view.panchayatDept

import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.CompletedViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncompleteHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.OldHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.ReCaptureViewModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The photo and GPS part of the capture screens. The fused location client fills the latitude,
 * longitude and accuracy views while the screen is resumed; the camera app writes the photo into a
 * file shared through the FileProvider, which is then shrunk to a JPEG of quality 60 and kept as
 * Base64, the form the offline drafts store. Must be created in onCreate (it registers for the
 * camera result).
 */
class GeoTagCapture(
    private val activity: AppCompatActivity,
    private val latitudeTv: TextView,
    private val longitudeTv: TextView,
    private val accuracyTv: TextView,
    private val imageView: ImageView
) : DefaultLifecycleObserver {

    var latitude = ""
    var longitude = ""
    var accuracy = ""
    var imageData = ""
    private var photoFile: File? = null
    private var pendingFile: File? = null
    private val loader = CustomLoader(activity)

    private val fusedClient = LocationServices.getFusedLocationProviderClient(activity)
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            accuracy = location.accuracy.toString()
            latitudeTv.text = latitude
            longitudeTv.text = longitude
            accuracyTv.text = accuracy
        }
    }
    private val takePicture =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            if (saved) onPhotoTaken()
        }

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        try {
            fusedClient.requestLocationUpdates(
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000).build(),
                locationCallback, Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            // The splash screen asks for location; without it the fix stays empty.
            e.printStackTrace()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    fun capture() {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_$stamp.jpg")
        pendingFile = file
        takePicture.launch(
            FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file)
        )
    }

    private fun onPhotoTaken() {
        val file = pendingFile ?: return
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 4 }) ?: return
        val bytes = ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, it) }
            .toByteArray()
        file.writeBytes(bytes)
        photoFile = file
        imageData = Base64.encodeToString(bytes, Base64.DEFAULT)
        imageView.setImageBitmap(bitmap)
    }

    /** True when a photo and a GPS fix are there; otherwise tells the user what is missing. */
    fun isComplete(): Boolean {
        val missing = when {
            imageData.isEmpty() -> "Please capture the house image."
            latitude.isEmpty() -> "Please wait for the GPS location."
            else -> return true
        }
        Toast.makeText(activity, missing, Toast.LENGTH_SHORT).show()
        return false
    }

    /** Shows the module's house levels, as the hub cached them, after the hint in the status spinner. */
    fun showHouseLevels(spinner: Spinner, statusList: MutableList<MasterDataModel>) {
        statusList.add(MasterDataModel().apply { name = activity.getString(R.string.select_status_hint) })
        AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels().forEach {
            statusList.add(MasterDataModel().apply {
                id = it.house_level_id
                name = it.house_level_name
            })
        }
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, statusList)
    }

    /**
     * After an online upload the beneficiary's stored offline row, downloaded or a draft, leaves the offline store, as
     * the offline capture screens' rows do. Only a stored row is deleted: a new one carries the server's id as its key.
     */
    fun dropOfflineRow(bnfId: Long) = AppAamagharaAplication.database!!.OfflineDataDao().run {
        getBenefOfflineDataByBenefId(bnfId)?.let { delete(it) }
    }

    /** The beneficiary's offline row: the downloaded one if there is one, else a new one from the list's record. */
    fun offlineRow(benef: BeneficiaryDetailsModel): OfflineData =
        AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(benef.bnfId)
            ?: OfflineData(
                districtId = benef.districtId, districtName = benef.districtName, blockId = benef.blockId,
                blockName = benef.blockName, gpId = benef.gpId, gpName = benef.gpName, villageId = benef.villageId,
                villageName = benef.villageName, fyYearId = benef.fyId, fyYearName = benef.fyName,
                schemeId = benef.schemeId, schemeName = benef.scheme, benfId = benef.bnfId, benfName = benef.bnfName,
                fatherHusbandName = benef.fatherHusbandName, benfRegdNo = benef.regdNo, benfMobiledNo = benef.mobileNo,
                id = benef.id, status = benef.status, houseStatus = benef.houseStatus
            )

    /** Shows this screen's loader until the answer; see observeAnswer. */
    fun observe(responseData: LiveData<ResponseModel<String>>, onData: (JSONObject) -> Unit) =
        activity.observeAnswer(loader, responseData, onData)

    /** Writes the photo, the fix and the chosen house level into the beneficiary's offline row. */
    fun fill(row: OfflineData, status: String, capturedBy: Long) {
        row.geotagFileName = photoFile!!.name
        row.geotagFilePath = photoFile!!.parent!!
        row.imageData = imageData
        row.geotagLatitude = latitude
        row.geotagLongitude = longitude
        row.geotagAccuracy = accuracy
        row.benfApplicationStatus = status
        row.capturedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        row.capturedBy = capturedBy
    }

    /**
     * Uploads a filled row to the service of its module (type), with the keys
     * OfflinePhotoDraftListActivity and AgjOfflinePhotoDraftListActivity send for that module.
     */
    fun upload(type: String, token: String, row: OfflineData): LiveData<ResponseModel<String>> {
        val data = JSONObject()
        val provider = ViewModelProvider(activity)
        val plainKeys = type == "RE_CAPTURE" || type == "COMPLETED" || type == "AGJ"
        if (type != "OLD_HOUSE") data.put("status", if (type == "RE_CAPTURE") row.status else row.benfApplicationStatus)
        data.put(if (plainKeys) "latitude" else "latituted", row.geotagLatitude)
        data.put(if (plainKeys) "longitude" else "longituted", row.geotagLongitude)
        data.put("accuracy", row.geotagAccuracy)
        data.put("bnfId", row.benfId)
        if (type != "INCENTIVE" && type != "COMPLETED") data.put("capturedBy", row.capturedBy)
        if (type != "INCENTIVE" && type != "AGJ") data.put("capturedDate", row.capturedDate)
        if (type == "RE_CAPTURE") data.put("id", row.id)
        if (type == "RE_CAPTURE" || type == "COMPLETED") {
            data.put("photoStatus", 4)
            data.put("toId", row.capturedBy)
        }
        if (type == "COMPLETED") data.put("approvedDate", row.capturedDate)
        if (type == "AGJ") {
            data.put("houseLevelName", AppAamagharaAplication.database!!.OfflineHouseLevelDao().gelAllHouseLevels()
                .find { it.house_level_id.toString() == row.benfApplicationStatus }?.house_level_name ?: "")
        }
        val encoded = Base64.encodeToString(data.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val file = File(row.geotagFilePath, row.geotagFileName)
        val part = MultipartBody.Part.createFormData(
            "multipartFile1", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )
        return when (type) {
            "RE_CAPTURE" -> provider[ReCaptureViewModel::class.java].saveGeoTagData(token, encoded, part)
            "INCENTIVE" -> provider[IncentiveViewModel::class.java].saveGeoTagData(token, encoded, part)
            "OLD_HOUSE" -> provider[OldHouseViewModel::class.java].saveGeoTagData(token, encoded, part)
            "IN_COMPLETE" -> provider[IncompleteHouseViewModel::class.java].saveGeoTagData(token, encoded, part)
            "COMPLETED" -> provider[CompletedViewModel::class.java].saveGeoTagData(token, encoded, part)
            "AGJ" -> provider[AgjViewModel::class.java].saveAgjGeoTagData(token, encoded, part)
            else -> provider[BenificiaryViewModel::class.java].saveGeoTagData(token, encoded, part)
        }
    }
}

/** Shows the loader until the answer; 403 ends the session, a 200 answer goes to onData. */
fun AppCompatActivity.observeAnswer(
    loader: CustomLoader, responseData: LiveData<ResponseModel<String>>, onData: (JSONObject) -> Unit
) {
    loader.show()
    responseData.observe(this) { response ->
        loader.hide()
        if (response.respCode == 403) {
            Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
            AmaGharaPreference(this).clearPreference()
            finishAffinity()
            startActivity(Intent(this, LoginActivity::class.java))
        } else if (response.respCode == 200 && response.data != null) {
            onData(JSONObject(response.data.toString()))
        }
        Log.i(TAG, response.toString())
    }
}
