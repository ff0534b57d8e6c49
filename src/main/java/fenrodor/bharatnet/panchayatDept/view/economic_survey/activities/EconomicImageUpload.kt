/*
 * Captures a house photo and an optional toilet photo for one beneficiary, then saves both with
 * the current GPS fix as a local draft. onCreate reads the beneficiary from the intent and either
 * starts location updates or asks Play services to enable location. The location LiveData writes
 * latitude, longitude and accuracy into text fields, which the capture and draft handlers read
 * back. A capture is allowed only below the accuracy limit; it stops updates, records photoFlag
 * and opens the camera on a new MediaStore URI. onActivityResult routes the photo by photoFlag,
 * and the draft button checks the photos and a coordinate box before saveAsDraft inserts the
 * record and returns home.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.activities

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import coil.load

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.dmoral.toasty.Toasty

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import fenrodor.bharatnet.bn2o.databinding.EconomicImageUploadActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.EconomicSurveyViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel

/**
 * imageUri and photoFlag must survive recreation while the camera app is in front, so both go
 * through the saved-state methods.
 */
class EconomicImageUpload : AppCompatActivity() {

    private lateinit var binding: EconomicImageUploadActivityBinding

    /**
     * PICTURE_TAKEN_CODE and GPS_TURNED_ON_CODE keep camera results apart from location-settings
     * results in onActivityResult.
     */
    private val PICTURE_TAKEN_CODE = 1
    private val GPS_TURNED_ON_CODE = 1001
    /**
     * Set true only after a successful capture and false on cancel; onResume reads it together
     * with latitudeText to decide whether to restart updates.
     */
    private var imageCaptured: Boolean = false

    private val economicSurveyViewModel: EconomicSurveyViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    private lateinit var beneficiaryDetails: EconomicSurveyBeneficiary.DataTable
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds the MediaStore URI of the latest camera request; on success it is copied into
     * houseImageUri or toiletImageUri.
     */
    private lateinit var imageUri: Uri
    private lateinit var houseImageUri: Uri
    private lateinit var toiletImageUri: Uri
    private lateinit var houseImage: String
    /**
     * Stored in the draft as-is whenever no toilet photo has been loaded.
     */
    private var toiletImage: String = "Not Available"

    /**
     * Set just before the camera launches and read when the result comes back.
     */
    private var photoFlag: Int = 0  //0 : None , 1 : House Image , 2 : Toilet Image

    private val utility = Utility(this)

    /**
     * Accuracy limit in metres; inside binding.apply the binding field of the same name shadows
     * it, so the handlers reach it through this@EconomicImageUpload.
     */
    private val accuracyValue: Double = 25.0 //metres
    /**
     * Computed once when the activity is created, so the draft carries that day even if saved
     * later.
     */
    private val currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    private var electricityFacility: String? = null
    private var waterFacility: String? = null

    /**
     * Back always opens EconomicHomeActivity and finishes this screen rather than popping to the
     * previous one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@EconomicImageUpload, EconomicHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EconomicImageUploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // The caller must put a parcelable "beneficiary_details" extra; the !! throws if it is
        // missing.
        beneficiaryDetails = intent.getParcelableExtra("beneficiary_details")!!
        // If location is already on, updates start at once; otherwise showGPSSettings starts them
        // after a successful settings check.
        if (utility.checkLocationStatus()) {
            //region start location updates
            startLocationUpdate()
            //endregion
        } else {
            //region show dialog
            showGPSSettings()
            //endregion
        }
        binding.apply {
            beneficiaryNameText.text = getString(R.string.incomplete_beneficiary_name, beneficiaryDetails.benName, beneficiaryDetails.regdNo)
        }

        binding.apply {
            houseImageView.setOnClickListener {
                // An empty accuracy field means no fix has arrived yet, so the settings check runs
                // again instead of the camera.
                if (accuracyValue.text.toString().isEmpty()) {
                    showGPSSettings()
                } else {
                    if (accuracyValue.text.toString().toDouble() < this@EconomicImageUpload.accuracyValue) {
                        // Stopping updates freezes the shown coordinates at the fix that passed
                        // the check while the camera is open.
                        stopLocationUpdate()
                        photoFlag = 1
                        dispatchTakePictureIntent(photoFlag)
                    } else {
                        Toasty.warning(applicationContext, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                    }
                }
            }
            // Same check as the house image view, so either control starts a house capture.
            houseCaptureButton.setOnClickListener {
                if (accuracyValue.text.toString().isEmpty()) {
                    showGPSSettings()
                } else {
                    if (accuracyValue.text.toString().toDouble() < this@EconomicImageUpload.accuracyValue) {
                        stopLocationUpdate()
                        photoFlag = 1
                        dispatchTakePictureIntent(photoFlag)
                    } else {
                        Toasty.warning(applicationContext, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.apply {
            // Toilet controls follow the same accuracy rules but use flag 2.
            toiletImageView.setOnClickListener {
                if (accuracyValue.text.toString().isEmpty()) {
                    showGPSSettings()
                } else {
                    if (accuracyValue.text.toString().toDouble() < this@EconomicImageUpload.accuracyValue) {
                        stopLocationUpdate()
                        photoFlag = 2
                        dispatchTakePictureIntent(photoFlag)
                    } else {
                        Toasty.warning(applicationContext, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                    }
                }
            }

            toiletCaptureButton.setOnClickListener {
                if (accuracyValue.text.toString().isEmpty()) {
                    showGPSSettings()
                } else {
                    if (accuracyValue.text.toString().toDouble() < this@EconomicImageUpload.accuracyValue) {
                        stopLocationUpdate()
                        photoFlag = 2
                        dispatchTakePictureIntent(photoFlag)
                    } else {
                        Toasty.warning(applicationContext, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.apply {
            draftButton.setOnClickListener {
                // Drawables loaded from the same resource share one constant state, so a match
                // means the camera placeholder is still showing and no house photo exists.
                if (houseImageView.drawable.constantState == ContextCompat.getDrawable(this@EconomicImageUpload, R.drawable.cameratake)?.constantState) {
                    Toasty.warning(this@EconomicImageUpload, "Please Capture an Image of the house!").show()
                } else {
                    // Both fields are filled only by startLocationUpdate; if either is empty, the
                    // settings check runs instead of saving.
                    if (latitudeValue.text.isNotEmpty() && longitudeValue.text.isNotEmpty()) {
                        val latd1 = latitudeValue.text.toString().toDouble()
                        val lond1 = longitudeValue.text.toString().toDouble()
                        // houseImageUri is set when a house capture succeeds, and the placeholder
                        // check above ensures a house photo has been loaded before this point.
                        houseImage = utility.getImageAsString(houseImageUri)
                        // The toilet photo is optional; a placeholder match stores the "Not
                        // Available" text instead.
                        if (toiletImageView.drawable.constantState != ContextCompat.getDrawable(this@EconomicImageUpload, R.drawable.cameratake)?.constantState) {
                            toiletImage = utility.getImageAsString(toiletImageUri)
                        } else {
                            toiletImage = "Not Available"
                        }
                        // The box is inclusive: latitude 20.3 with longitude 85.8 passes, while
                        // latitude 16.9 or longitude 88.1 shows the error and nothing is saved.
                        if ((17.0 <= latd1 && latd1 <= 23.0) && (80.0 <= lond1 && lond1 <= 88.0)) {
                            saveAsDraft()
                        } else {
                            Toasty.error(this@EconomicImageUpload, "GPS coordinates show location outside of Odisha!").show()
                        }
                    } else {
                        showGPSSettings()
                    }
                }
            }

        }

    }

    /**
     * If the camera app's return recreates the activity, these saved values let onActivityResult
     * find the URI and the photo type.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // No picture may have been requested yet
        if (::imageUri.isInitialized) {
            // Without a photo request imageUri is uninitialised, and reading it would throw.
            outState.putParcelable("image_uri", imageUri)
        }
        outState.putInt("photo_flag", photoFlag)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { imageUri = it }
        // A missing key gives 0, which onActivityResult treats like the toilet case.
        photoFlag = savedInstanceState.getInt("photo_flag", 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICTURE_TAKEN_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // onResume uses this flag to keep updates stopped after a photo is taken.
                        imageCaptured = true
                        // Any flag other than 1 sends the result to the toilet view.
                        // The URI is also kept per photo type, so retaking one photo does not
                        // replace the URI of the other.
                        if (photoFlag == 1) {
                            houseImageUri = imageUri
                            binding.houseImageView.load(imageUri) {
                                crossfade(false)
                            }
                        } else {
                            toiletImageUri = imageUri
                            binding.toiletImageView.load(imageUri) {
                                crossfade(false)
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        imageCaptured = false
                        // Updates were stopped before the camera opened, so they restart when the
                        // user backs out without a photo.
                        startLocationUpdate()
                    }
                }
            }
            GPS_TURNED_ON_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        startLocationUpdate()
                    }
                    // The user refused to enable location; the dialog cannot be dismissed and its
                    // only button closes the activity.
                    Activity.RESULT_CANCELED -> {
                        MaterialAlertDialogBuilder(this).apply {
                            setTitle("Uh-oh, GPS is turned off!")
                            setMessage("This application cannot work without GPS Location Service. Please Turn on GPS and start the app again.")
                            setCancelable(false)
                            setPositiveButton("OK") { _, _ ->
                                finish()
                            }
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * onResume also runs after camera and settings results, so it decides whether location updates
     * run.
     */
    override fun onResume() {
        super.onResume()
        if (imageCaptured && binding.latitudeText.text.toString().isNotEmpty()) {
            stopLocationUpdate()
        } else {
            startLocationUpdate()
        }
    }

    /**
     * Inserts an empty MediaStore row and passes its URI as EXTRA_OUTPUT, so the camera writes the
     * full image there; the !! throws if the insert returns null.
     */
    private fun dispatchTakePictureIntent(photoFlag: Int) {
        /** ============================== Using MediaStore ============================== */

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        // imageUri is the current activity attribute, define and save it for later usage
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, PICTURE_TAKEN_CODE)
    }

    /**
     * Builds the draft from the beneficiary fields, the shown coordinate text, both image strings
     * and the stored "reg_idt" value, which defaults to "0".
     */
    private fun saveAsDraft() {
        val draft = beneficiaryDetails.run {
            EconomicSurveyDraft(
                benId,
                regdNo,
                benName,
                fatherName,
                districtName,
                blockName,
                binding.latitudeValue.text.toString(),
                binding.longitudeValue.text.toString(),
                houseImage,
                toiletImage,
                sharedPreferences.getString("reg_idt", "0")!!,
                currentDate,
            )
        }
        // insertDraft gives a LiveData of the inserted row id; a value above 0 counts as saved and
        // returns home, and any other value keeps the user here.
        economicSurveyViewModel.insertDraft(draft).observe(this@EconomicImageUpload) { insertedId ->
            if (insertedId > 0L) {
                Toasty.success(this@EconomicImageUpload, "Data saved successfully!", Toasty.LENGTH_SHORT).show()
                startActivity(Intent(this@EconomicImageUpload, EconomicHomeActivity::class.java))
                finish()
            } else {
                Toasty.error(applicationContext, "Couldn't save draft. Try again!").show()
            }
        }
    }

    /**
     * Each emission overwrites the three fields that the capture and draft handlers check; null
     * emissions leave them unchanged.
     */
    private fun startLocationUpdate() {
        locationViewModel.startLocationData().observe(this) {
            it?.let {
                binding.latitudeValue.setText(it.latitudeString)
                binding.longitudeValue.setText(it.longitudeString)
                binding.accuracyValue.setText(it.accuracyString)
            }
        }
    }

    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * Asks Play services whether high-accuracy location settings are met; on success updates
     * start, and a resolvable failure shows the system dialog, whose result arrives under
     * GPS_TURNED_ON_CODE.
     */
    private fun showGPSSettings() {
        //region Creating and setting up LocationRequest object and LocationSettingsRequest
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        //endregion

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) { startLocationUpdate() }
        // Failures that cannot be resolved are ignored here, and the toast appears only if the
        // resolution dialog cannot be launched.
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this@EconomicImageUpload, GPS_TURNED_ON_CODE)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toasty.error(applicationContext, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
            }
        }
    }

}
