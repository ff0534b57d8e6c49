/*
 * Runs a screen where a user photographs a beneficiary's house together with its GPS position,
 * then either keeps the record as a local draft or uploads it. onCreate reads the beneficiary from
 * the launching intent and starts location updates, or first asks the user to enable location.
 * Those updates fill the latitude, longitude and accuracy text views, and these views are the
 * shared state that the capture, draft and submit handlers read. A capture is allowed only once
 * the accuracy is below a threshold; it freezes the location and has the camera write into a new
 * MediaStore entry. Draft and submit both check that an image is shown and the coordinates are in
 * range, then either store the record through RecaptureViewModel or encrypt each field and post
 * it, returning to RecaptureHomeActivity on success.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.IntentSender
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil.load
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CommonImageuploadActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.utilities.warningToast
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.RecaptureViewModel

class RecaptureImageUpload : AppCompatActivity() {

    private lateinit var binding: CommonImageuploadActivityBinding
    private val recaptureViewModel: RecaptureViewModel by viewModels()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Taken from the "beneficiary_details" intent extra with a non-null assertion, so starting
     * this screen without that extra throws in onCreate; its fields feed both the draft and the
     * upload.
     */
    private lateinit var beneficiaryDetails: RecaptureBeneficiaryResponse.DataTable
    private lateinit var recaptureDraftResponse: RecaptureDraftResponse

    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Assigned by getImageURI before each capture, or restored from lastCapturedUri after a
     * cancelled one; draft and submit encode whatever it points to.
     */
    private lateinit var imageUri: Uri
    /**
     * Exclusive upper bound on the parsed accuracy text: "18.5" allows a capture, while "25.0" or
     * "30" only shows a warning.
     */
    private val accuracyValue = 25.0
    /**
     * Filled just before saveAsDraft or the upload dialog, and read by both.
     */
    private lateinit var imageBase64: String
    /**
     * Set by the camera result; onResume reads it to decide whether location updates should run
     * again.
     */
    private var imageCaptured: Boolean = false
    /**
     * Holds the URI of the last successful capture, so a cancelled retake can point imageUri back
     * at the picture still on screen.
     */
    private var lastCapturedUri: Uri? = null

    private val utility = Utility(this)

    /**
     * Evaluated once when the activity is constructed, so a draft records the day the screen
     * opened, not the moment it was saved.
     */
    private val currentDate =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Also fixed at construction, in an English locale; getImageURI puts it into the image's
     * display name.
     */
    private val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(this, RecaptureHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // uploadCompletedPhoto reads "user_type" and "reg_idt" from these preferences.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        beneficiaryDetails =
            intent.getParcelableExtra("beneficiary_details")!!



        // Submit is hidden only when there is no connection at start; draft stays available, and
        // submit checks connectivity again on click.
        if (!utility.isConnectingToInternet()) binding.submitButton.visibility = View.GONE

        // With location services on, updates start at once; otherwise showGPSSettings starts them
        // after the settings check succeeds or after the user enables location.
        if (utility.checkLocationStatus())
            startLocationUpdate()
        else showGPSSettings()
        // Registered in onCreate because result launchers must be registered before the activity
        // starts; TakePicture writes the photo to the given URI and reports only success or
        // failure.
        val startForImageCapture =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                if (success) {
                    imageCaptured = true
                    lastCapturedUri = imageUri

                    // Loading the photo replaces the cameratake placeholder, and draft and submit
                    // treat that replacement as proof an image was taken.
                    binding.imageView.load(imageUri)

                } else {
                    // On cancel or failure, imageUri goes back to the last good capture and
                    // location updates restart, because the capture click stopped them.
                    imageCaptured = false
                    lastCapturedUri?.let { imageUri = it }
                    startLocationUpdate()
                }
            }


        binding.beneficiaryNameText.text =
            getString(
                R.string.incomplete_beneficiary_name,
                beneficiaryDetails.benName,
                beneficiaryDetails.regdNo
            )

        // The construction-level views in this layout are not used for a recapture.
        binding.constructionCard.visibility = View.GONE
        binding.constructionLevelText.visibility = View.GONE

        // An empty accuracy field means no fix yet, so location settings are requested instead.
        // Updates stop before the camera opens so the coordinates shown stay those of the moment
        // of capture.
        binding.captureImageButton.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) showGPSSettings()
            else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    startForImageCapture.launch(getImageURI())
                } else warningToast(getString(R.string.accuracy_toast))
            }
        }
        // Tapping the image behaves exactly like the capture button, which lets the user retake
        // the photo.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) showGPSSettings()
            else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    startForImageCapture.launch(getImageURI())
                } else warningToast(getString(R.string.accuracy_toast))
            }
        }
        binding.draftButton.setOnClickListener {
            // The view's drawable is compared with the placeholder's constant state; while they
            // match, no photo has been loaded and only a warning is shown.
            if (binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if (binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {

                    // For example, 20.3 and 85.8 pass the inclusive 17–23 and 80–88 ranges below,
                    // while 16.9 is rejected.
                    val latitudeValue: Double = binding.latitudeText.text.toString().toDouble()
                    val longitudeValue: Double = binding.longitudeText.text.toString().toDouble()
                    imageBase64 = utility.getImageAsString(imageUri)

                    // Coordinates must fall within Odisha
                    if (latitudeValue in 17.0..23.0 && longitudeValue in 80.0..88.0) saveAsDraft()
                    else errorToast("GPS coordinates show location outside of Odisha!")
                } else showGPSSettings()
            } else warningToast("Please Capture an Image!")
        }

        //-----------------------------Upload Click Action-------------------------------//

        binding.submitButton.setOnClickListener {
            // Same image, coordinate and range checks as the draft button, plus a fresh
            // connectivity check before anything is encoded.
            if (binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if (utility.isConnectingToInternet()) {
                    if (binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                        val latitudeValue: Double = binding.latitudeText.text.toString().toDouble()
                        val longitudeValue: Double = binding.longitudeText.text.toString().toDouble()

                        imageBase64 = utility.getImageAsString(imageUri)

                        if (latitudeValue in 17.0..23.0 && longitudeValue in 80.0..88.0) {
                            // The upload starts only from the sheet's positive button; Cancel just
                            // closes it.
                            val mBottomSheetDialog = BottomSheetMaterialDialog.Builder(this)
                                .setTitle("Are you sure you want to upload this image?")
                                .setPositiveButton("Upload") { dialogInterface, _ ->
                                    uploadCompletedPhoto()
                                    dialogInterface.dismiss()
                                }.setNegativeButton("Cancel") { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }.build()
                            mBottomSheetDialog.show()
                        } else Toasty.error(this, "GPS coordinates show location outside of Odisha!", Toasty.LENGTH_SHORT).show()
                    } else showGPSSettings()
                } else Toasty.warning(this, "Internet connectivity not available!", Toasty.LENGTH_LONG).show()
            } else warningToast("Please capture an image!")
        }


    }

    override fun onResume() {
        super.onResume()
        // After returning from the camera with coordinates shown, updates stay stopped so the
        // saved position matches the photo; in every other case they restart, including the first
        // resume after onCreate.
        if (imageCaptured) {
            if (binding.latitudeText.text.toString().isNotEmpty()) stopLocationUpdate()
            else startLocationUpdate()
        } else startLocationUpdate()
    }

    private fun startLocationUpdate() {
        // A new progress dialog is shown on each call and closed on each emission, including a
        // null one.
        val pd = ProgressDialog.show(this, "", "Fetching current location...", true)
        // The observer is tied to this activity's lifecycle; each emission overwrites the three
        // fields, which are the only source of coordinates for draft and upload.
        locationViewModel.startLocationData().observe(this) { locationResponse ->
            locationResponse?.apply {
                binding.latitudeText.setText(locationResponse.latitudeString)
                binding.longitudeText.setText(locationResponse.longitudeString)
                binding.accuracyText.setText(locationResponse.accuracyString)
            }
            pd.dismiss()
        }
    }

    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * Inserts a new MediaStore image row with a display name and MIME type, then returns its
     * content URI for the camera to write into; Android Q and later name the primary external
     * volume explicitly.
     */
    private fun getImageURI(): Uri {
        val collection =
            if (Utils.currentApiVersion >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imageName: String = "RECAPTURE_HOUSE_" + timeStamp + ".jpg"
        val newImage = ContentValues()
        newImage.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
        newImage.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
        val uri = contentResolver.insert(collection, newImage)
        // When the insert returns null, imageUri keeps its previous value.
        if (uri != null) {
            imageUri = uri
        }
        return imageUri
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 51 is the request code passed to startResolutionForResult in showGPSSettings, so this
        // runs when the user accepts the location-settings dialog.
        if (requestCode == 51 && resultCode == RESULT_OK) startLocationUpdate()
    }

    private fun showGPSSettings() {
        // Asks the settings client whether the current device settings can satisfy a high-accuracy
        // location request.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        // Settings are already adequate, so updates start directly.
        task.addOnSuccessListener(this) { locationSettingsResponse ->
            startLocationUpdate()
        }
        // A resolvable failure opens the system dialog and its result comes back to
        // onActivityResult; any other failure shows nothing.
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, 51)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun saveAsDraft() {
        // Built from the current text fields and beneficiary data; slNo takes compId and
        // captureDate takes the fixed currentDate.
        recaptureDraftResponse = RecaptureDraftResponse(
            lat = binding.latitudeText.text.toString(),
            lng = binding.longitudeText.text.toString(),
            benName = beneficiaryDetails.benName,
            regdNo = beneficiaryDetails.regdNo,
            districtName = beneficiaryDetails.districtName,
            blockName = beneficiaryDetails.blockName,
            image = imageBase64,
            slNo = beneficiaryDetails.compId,
            captureDate = currentDate
        )
        recaptureViewModel.insertDraft(recaptureDraftResponse).observe(this){
            // A value above zero counts as saved, so 1 shows success and returns home, while 0
            // leaves the user on this screen to try again.
            if (it > 0) {
                successToast("Data saved successfully!")
                startActivity(Intent(this, RecaptureHomeActivity::class.java))
                finish()
            } else errorToast("Couldn't save draft. Try again!")
        }
    }




    private fun uploadCompletedPhoto() {
        // Not cancellable, so the user cannot dismiss it while the request is running.
        val progressDia = ProgressDialog(this).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try {
            // Each value is encrypted separately with ConvertUtils.encrypt; a missing preference
            // key is sent as the encrypted default "0".
            val bodyMap: HashMap<String, String> = hashMapOf(
                "latitude" to ConvertUtils.encrypt(binding.latitudeText.text.toString().trim()),
                "longitude" to ConvertUtils.encrypt(binding.longitudeText.text.toString().trim()),
                "comp_id" to ConvertUtils.encrypt(beneficiaryDetails.compId),
                "regd_no" to ConvertUtils.encrypt(beneficiaryDetails.regdNo),
                "house_image" to ConvertUtils.encrypt(imageBase64),
                "district" to ConvertUtils.encrypt(beneficiaryDetails.districtName),
                "block" to ConvertUtils.encrypt(beneficiaryDetails.blockName),
                "capture_type" to ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0")),
                "capture_by" to ConvertUtils.encrypt(
                    sharedPreferences.getString(
                        "reg_idt",
                        "0"
                    )
                ),
            )



            // Every call registers a new observer on the returned data. The progress dialog is
            // dismissed on every outcome.
            recaptureViewModel.postRecaptureData(bodyMap).observe(this) { response ->
                when (response) {
                    is Resource.Success -> {
                        // Only status "1" counts as success; any other status shows the server's
                        // errorMsg and keeps the user on this screen.
                        response.responseBody?.let { jsonResponse ->
                            if (jsonResponse.status == "1") {
                                progressDia.dismiss()
                                successToast("Successfully Submitted!")
                                startActivity(Intent(this, RecaptureHomeActivity::class.java))
                                finish()
                            } else {
                                progressDia.dismiss()
                                errorToast(jsonResponse.errorMsg)
                            }
                        }
                    }
                    is Resource.Error -> {
                        progressDia.dismiss()
                        // A toast is shown only when the error carries a message.
                        response.message?.let { errorMessage ->
                            errorToast("Upload error: $errorMessage")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures while building the encrypted body or registering the observer, not
            // errors that arrive later through the observer.
            progressDia.dismiss()
            errorToast(e.message.toString())
        }
    }




}
