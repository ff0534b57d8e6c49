/*
 * Lets a field user photograph a beneficiary's site with a live GPS fix and then either save the
 * record as a local draft or upload it to the server. The location view model fills the latitude,
 * longitude and accuracy text views, and those views are the only place later steps read
 * coordinates from. A photo can be taken only once accuracy is below the threshold. Taking it
 * stops location updates, and the camera writes into a MediaStore URI kept in mImageUri. Draft and
 * submit both encode that URI into imageString before saving or encrypting and posting.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CommonImageuploadActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.IecViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel

/**
 * Expects the launching intent to carry a serializable IncentiveBeneficiaryResponse.DataTable
 * under "beneficiary_details"; every saved or uploaded record takes its name, registration number,
 * ids and area from it.
 */
class IecImageUpload : AppCompatActivity() {
    private lateinit var binding: CommonImageuploadActivityBinding
    /**
     * Content URI the camera writes the current photo into; it is restored from saved state so a
     * process restart during capture keeps the target.
     */
    private lateinit var mImageUri: Uri
    /**
     * URI of the photo before the latest capture attempt, so a cancelled capture can fall back to
     * it.
     */
    private var previousImageUri: Uri? = null
    /**
     * Request code for the camera intent; the GPS settings dialog uses 51, so the two results are
     * told apart in onActivityResult.
     */
    private val pictureResult = 1
    private lateinit var imageString:String
    /**
     * Set only by a successful capture; onResume uses it to keep location updates stopped once a
     * photo and coordinates exist.
     */
    private var imageCaptured = false
    private lateinit var beneficiaryDetails: IncentiveBeneficiaryResponse.DataTable
    private lateinit var sharedPreferences:SharedPreferences
    private val iecViewModel: IecViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    /**
     * Upper bound, exclusive, for the displayed accuracy value before a photo may be taken, e.g.
     * "18.4" passes and "25" or "30" shows the accuracy warning.
     */
    private val accuracyValue = 25.0
    /**
     * Computed once when the activity object is created, so a draft carries that day's date even
     * if saved later.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    private val utility = Utility(this)

    /**
     * Back always reopens IecHomeActivity and finishes this screen instead of returning to
     * whatever was below it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, IecHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // "user_type" and "reg_idt" are read from this store at upload time.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        beneficiaryDetails = intent.getSerializableExtra("beneficiary_details") as IncentiveBeneficiaryResponse.DataTable
        binding.beneficiaryNameText.text = getString(R.string.incomplete_beneficiary_name, beneficiaryDetails.benName, beneficiaryDetails.regdNo)
        // The construction stage views of the shared layout are not used by this screen.
        binding.constructionCard.visibility = View.GONE
        binding.constructionLevelText.visibility = View.GONE
        // Connectivity is checked only here for hiding submit; the submit handler checks again at
        // click time.
        if (!utility.isConnectingToInternet()) binding.submitButton.visibility = View.GONE
        // With location on, updates start at once; otherwise the settings check either starts them
        // on success or asks the user to enable location.
        if (utility.checkLocationStatus()) {
            startLocationUpdate()
        } else {
            //Ask the user to turn on location
            showGPSSettings()
        }

        // An empty accuracy view means no fix has arrived yet, so the GPS settings check runs
        // again instead of opening the camera.
        binding.captureImageButton.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) showGPSSettings()
            else if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                stopLocationUpdate()
                dispatchTakePictureIntent()
            }
            else Toasty.warning(this, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
        }

        // Tapping the image view follows the same accuracy gate as the capture button, so a retake
        // needs an equally good fix.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) showGPSSettings()
            else if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                stopLocationUpdate()
                dispatchTakePictureIntent()
            }
            else Toasty.warning(this, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
        }

        binding.draftButton.setOnClickListener {
            // The image view still showing the camera placeholder drawable means no photo has been
            // loaded, judged by comparing their constant states.
            if (binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if (binding.latitudeText.text.isEmpty() || binding.longitudeText.text.isEmpty()) {
                    showGPSSettings()
                } else {
                    val latitude = binding.latitudeText.text.toString()
                        .toDouble()
                    val longitude = binding.longitudeText.text.toString()
                        .toDouble()
                    // Encoding happens before the range check, so imageString is set by the time
                    // saveAsDraft reads it.
                    imageString = utility.getImageAsString(mImageUri)
                    // Both coordinates must fall inside these closed ranges, e.g. 20.3, 85.8
                    // passes while 25.0, 85.8 shows the out-of-Odisha error and nothing is saved.
                    if (latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                        saveAsDraft()
                    } else Toasty.error(this, "GPS coordinates show location outside of Odisha!").show()
                }
            } else Toasty.warning(this, "Please Capture an Image!").show()
        }

        // Same image, coordinate and range checks as the draft button, plus a connectivity check
        // and a confirmation dialog before anything is sent.
        binding.submitButton.setOnClickListener {
            if (binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if (utility.isConnectingToInternet()) {
                    if (binding.latitudeText.text.isEmpty() || binding.longitudeText.text.isEmpty()) {
                        showGPSSettings()
                    } else {
                        val latitude = binding.latitudeText.text.toString()
                            .toDouble()
                        val longitude = binding.longitudeText.text.toString()
                            .toDouble()
                        imageString = utility.getImageAsString(mImageUri)
                        if (latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                            // The upload starts only from the dialog's positive button; cancel
                            // just closes the dialog and leaves the screen as it was.
                            val mDialog = BottomSheetMaterialDialog.Builder(this)
                                .setTitle("Are you sure you want to upload this image?")
                                .setPositiveButton(
                                    "Upload"
                                ) { dialogInterface: DialogInterface, _: Int ->
                                    uploadIncentivePhoto()
                                    dialogInterface.dismiss()
                                }
                                .setNegativeButton(
                                    "Cancel"
                                ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                                .build()
                            mDialog.show()
                        } else Toasty.error(this, "GPS coordinates show location outside of Odisha!").show()
                    }
                } else Toasty.warning(this, "Internet connectivity not available!", Toasty.LENGTH_LONG).show()
            } else Toasty.warning(this, "Please capture an image!").show()
        }
    }

    /**
     * Each call shows a blocking progress dialog that the first emission of the location LiveData
     * dismisses, whether or not that emission holds data.
     */
    private fun startLocationUpdate() {
        val pDialog = ProgressDialog.show(this, "", "Fetching current location...", true)
        // A null emission leaves the previously shown coordinates and accuracy unchanged.
        locationViewModel.startLocationData().observe(this) { locationData ->
            if (locationData != null) {
                binding.latitudeText.text = locationData.latitudeString
                binding.longitudeText.text = locationData.longitudeString
                binding.accuracyText.text = locationData.accuracyString
            }
            pDialog.dismiss()
        }
    }

    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * After a capture with coordinates present, resuming keeps updates stopped so the shown fix
     * stays the one the photo was taken with; in every other case updates restart.
     */
    override fun onResume() {
        super.onResume()
        if (imageCaptured && binding.latitudeText.text.toString().isNotEmpty()) {
            stopLocationUpdate()
        } else startLocationUpdate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mImageUri.isInitialized) outState.putParcelable("image_uri", mImageUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { mImageUri = it }
    }

    /**
     * Inserting an empty MediaStore row yields a content URI that the camera app writes the
     * full-size photo into through EXTRA_OUTPUT.
     */
    private fun dispatchTakePictureIntent() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        // Kept before mImageUri is replaced, so a cancelled capture can restore the last good
        // photo URI.
        previousImageUri = if (::mImageUri.isInitialized) mImageUri else null
        mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        startActivityForResult(cameraIntent, pictureResult)
    }

    /**
     * Handles both the camera result and the GPS settings resolution started with request code 51.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pictureResult) {
            when (resultCode) {
                RESULT_OK -> try {
                    imageCaptured = true
                    // A bitmap read from the URI replaces the placeholder drawable, which is what
                    // the draft and submit buttons check for.
                    binding.imageView.setImageBitmap(
                        utility.getImageViewBitmap(
                            mImageUri
                        )
                    )
                } catch (e: Exception) {
                    Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
                // Capture was cancelled: the old URI comes back, and updates restart because the
                // capture step stopped them.
                RESULT_CANCELED -> {
                    previousImageUri?.let { mImageUri = it }
                    imageCaptured = false
                    startLocationUpdate()
                }
            }
        } else if (requestCode == 51) {
            // this is for the re-check of GPS settings
            if (resultCode == RESULT_OK) startLocationUpdate()
        }
    }

    /**
     * Asks the location settings API whether high-accuracy location is available before relying on
     * GPS.
     */
    private fun showGPSSettings() {
        val mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)
        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(
            this
        ) { startLocationUpdate() }
        // Only resolvable failures get the system dialog; its answer comes back to
        // onActivityResult under request code 51, and other failures show nothing.
        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, 51)
                } catch (e1: IntentSender.SendIntentException) {
                    Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * The draft reuses IncentiveDraftResponse as its record, with coordinates copied as the
     * displayed strings and the image as the encoded string.
     */
    private fun saveAsDraft() {
        val incentiveDraftResponse = IncentiveDraftResponse().apply {
            benName = beneficiaryDetails.benName
            districtName = beneficiaryDetails.districtName
            blockName = beneficiaryDetails.blockName
            image = imageString
            lat = binding.latitudeText.text.toString()
            lng = binding.longitudeText.text.toString()
            regdNo = beneficiaryDetails.regdNo
            slNo = beneficiaryDetails.compId
            captureDate = currentDate
        }
        // The view model returns the new draft's id; any value above zero counts as saved and
        // returns to the home screen.
        iecViewModel.insertDraft(incentiveDraftResponse).observe(this) { draftId ->
            if (draftId > 0) {
                successToast("Data saved successfully!")
                startActivity(Intent(this, IecHomeActivity::class.java))
                finish()
            } else {
                errorToast("Couldn't save draft. Try again!")
            }
        }
    }


    /**
     * The non-cancelable progress dialog is dismissed on every reply that reaches the when
     * branches and on any exception thrown while building the request.
     */
    private fun uploadIncentivePhoto() {
        val uploadDialog = ProgressDialog(this)
        uploadDialog.setMessage("Uploading record...")
        uploadDialog.setCancelable(false)
        uploadDialog.show()

        // Encrypt data
        try {
            // Each value is encrypted separately before being placed into the form map.
            val latitude = ConvertUtils.encrypt(binding.latitudeText.text.toString().trim())
            val longitude = ConvertUtils.encrypt(binding.longitudeText.text.toString().trim())
            val slNo = ConvertUtils.encrypt(beneficiaryDetails.compId)
            val regdNo = ConvertUtils.encrypt(beneficiaryDetails.regdNo)
            val image = ConvertUtils.encrypt(imageString)
            val districtName = ConvertUtils.encrypt(beneficiaryDetails.districtName)
            val blockName = ConvertUtils.encrypt(beneficiaryDetails.blockName)
            // A missing preference falls back to "0" before encryption, so both fields are always
            // sent.
            val userType = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0"))
            val capturedBy = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))

            val params = hashMapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "comp_id" to slNo,
                "regd_no" to regdNo,
                "house_image" to image,
                "district" to districtName,
                "block" to blockName,
                "capture_type" to userType,
                "capture_by" to capturedBy
            )
            // A success reply counts as accepted only when its body status is "1"; any other
            // status shows the server's error message and keeps the user on this screen.
            iecViewModel.postIncentiveData(params).observe(this) { response ->
                when (response) {
                    is Resource.Success -> {
                        // A reply without a body arrives as Resource.Error from the view model.
                        response.responseBody?.let { body ->
                            if (body.status == "1") {
                                uploadDialog.dismiss()
                                successToast("Successfully Submitted!")
                                startActivity(Intent(this, IecHomeActivity::class.java))
                                finish()
                            } else {
                                uploadDialog.dismiss()
                                errorToast(body.errorMsg)
                            }
                        }
                    }

                    is Resource.Error -> {
                        uploadDialog.dismiss()
                        response.message?.let { errorToast("Upload error: $it") }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown during encryption or request setup ends here, reported as an
            // encryption error.
            uploadDialog.dismiss()
            errorToast("Encryption Error: ${e.message}")
        }

    }
}
