/*
 * Captures a geotagged photo for the beneficiary passed in the intent, then either saves it as a
 * local draft or uploads it with every field encrypted. Location fixes are written into the
 * latitude, longitude and accuracy text fields, and those fields are the only record of position
 * that the buttons later read. A capture is allowed only once the accuracy is below the limit. The
 * camera writes into a new MediaStore row held in mImageUri. Draft and submit both require that a
 * photo has replaced the placeholder and that the coordinates fall inside a fixed latitude and
 * longitude box. Both then encode the image into imageString before using it.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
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
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel

/**
 * Expects a serializable "beneficiary_details" extra; the shared image-upload layout supplies the
 * fields below.
 */
class IncentiveImageUpload : AppCompatActivity() {
    private val incentiveViewModel by viewModels<IncentiveViewModel>()
    private val locationViewModel by viewModels<LocationViewModel>()
    private lateinit var binding: CommonImageuploadActivityBinding
    /**
     * A new MediaStore row is created on each camera launch; this stays uninitialised until the
     * first launch.
     */
    private lateinit var mImageUri: Uri
    /**
     * Restored when the camera is cancelled, so mImageUri keeps matching the bitmap still shown.
     */
    private var previousImageUri: Uri? = null
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * The comparison is strict: an accuracy of 12.5 allows capture, while 25.0 is rejected.
     */
    private val accuracyValue = 25.0
    private val pictureResult = 1
    private val utility = Utility(this)
    /**
     * Fixed when the activity is constructed, not when the draft is saved.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Set on a successful capture and cleared on cancel; onResume reads it to decide whether to
     * resume location updates.
     */
    private var imageCaptured = false
    private lateinit var beneficiaryDetails: IncentiveBeneficiaryResponse.DataTable
    private lateinit var imageString: String

    /**
     * Starts the home screen anew and closes this one instead of popping back.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, IncentiveHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // The non-null cast throws if the extra is absent or of another type.
        beneficiaryDetails = intent.getSerializableExtra("beneficiary_details") as IncentiveBeneficiaryResponse.DataTable
        binding.beneficiaryNameText.text = getString(R.string.incomplete_beneficiary_name, beneficiaryDetails.benName, beneficiaryDetails.regdNo)
        // Construction widgets in the shared layout are not used on this screen.
        binding.constructionCard.visibility = View.GONE
        binding.constructionLevelText.visibility = View.GONE

        // Only the connectivity at creation hides submit; draft stays available, and nothing here
        // shows submit again.
        if (!utility.isConnectingToInternet()) {
            binding.submitButton.visibility = View.GONE
        }

        // If location is off, showGPSSettings either starts updates on success or asks the user to
        // resolve it with request code 51.
        if (utility.checkLocationStatus()) {
            startLocationUpdate()
        } else {
            showGPSSettings()
        }

        binding.captureImageButton.setOnClickListener {
            // Empty accuracy means no fix has arrived yet, so the settings check runs again.
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                // Updates stop before the camera opens, so the fields keep the fix that passed the
                // accuracy check.
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this@IncentiveImageUpload, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                }
            }
        }

        // Tapping the image behaves exactly like the capture button, so a photo can be retaken.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this@IncentiveImageUpload, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                }
            }
        }

        binding.draftButton.setOnClickListener {
            val intentImg = binding.imageView.drawable
            // setImageBitmap installs a drawable whose constant state differs from the
            // placeholder's, so inequality means a photo is shown.
            if(intentImg.constantState != (ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState)) {
                if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                    val latitude = binding.latitudeText.text.toString().toDouble()
                    val longitude = binding.longitudeText.text.toString().toDouble()
                    // Stored in the field because saveAsDraft reads imageString rather than taking
                    // a parameter.
                    imageString = utility.getImageAsString(mImageUri)
                    // Both ranges are inclusive: (20.3, 85.8) passes, while (28.6, 77.2) fails on
                    // latitude and shows the error toast.
                    if(latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                        saveAsDraft()
                    } else {
                        Toasty.error(this, "GPS coordinates show location outside of Odisha!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showGPSSettings()
                }

            } else {
                Toasty.warning(this, "Please Capture an Image!", Toast.LENGTH_SHORT).show()
            }

        }

        // Unlike draft, submit rechecks connectivity at click time and asks for confirmation
        // before uploading.
        binding.submitButton.setOnClickListener {
            val intentImg = binding.imageView.drawable
            if(intentImg.constantState != (ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState)) {
                val isNetConnected = utility.isConnectingToInternet()
                if(isNetConnected) {
                    if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                        val latitude = binding.latitudeText.text.toString().toDouble()
                        val longitude = binding.longitudeText.text.toString().toDouble()
                        imageString = utility.getImageAsString(mImageUri)
                        if(latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                            BottomSheetMaterialDialog.Builder(this)
                                .setTitle("Are you sure you want to upload this image?")
                                .setPositiveButton(
                                    "Upload"
                                ) { dialogInterface, _ ->
                                    uploadIncentivePhoto()
                                    dialogInterface.dismiss()
                                }.setNegativeButton(
                                    "Cancel"
                                ) { dialogInterface, _ -> dialogInterface.dismiss() }
                                .build().show()
                        } else {
                            Toasty.error(
                                this,
                                "GPS coordinates show location outside of Odisha!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        showGPSSettings()
                    }
                } else {
                    Toasty.warning(this, "Internet connectivity not available!", Toasty.LENGTH_LONG).show()
                }
            } else {
                Toasty.warning(this, "Please capture an image!", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun startLocationUpdate() {
        // This overload is not cancelable, and the observer below dismisses it on the first
        // emission, even a null one.
        val pd = ProgressDialog.show(this, "", "Fetching current location...", true)
        locationViewModel.startLocationData().observe(this) {
            if(it != null) {
                binding.latitudeText.setText(it.latitudeString)
                binding.longitudeText.setText(it.longitudeString)
                // Accuracy is stored as text; the capture handlers parse it back to a double.
                binding.accuracyText.setText(it.accuracyString)
            }
            pd.dismiss()
        }
    }

    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * After a capture with coordinates present, updates stay stopped so the fields keep the
     * capture-time fix; in every other case they restart.
     */
    override fun onResume() {
        super.onResume()
        if(imageCaptured) {
            if(binding.latitudeText.text.toString().isNotEmpty()) {
                stopLocationUpdate()
            } else {
                startLocationUpdate()
            }
        }  else {
            startLocationUpdate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // no image uri exists until the camera has been opened once
        if (::mImageUri.isInitialized) {
            outState.putParcelable("image_uri", mImageUri)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { mImageUri = it }
    }
    
    private fun dispatchTakePictureIntent() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION,"From your Camera")
        // Captured before mImageUri is replaced, so a cancel can roll back to it.
        previousImageUri = if (::mImageUri.isInitialized) mImageUri else null
        // insert can return null, and the !! turns that into an exception.
        mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the full image to this row, so the result intent's
        // data is not read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        startActivityForResult(intent, pictureResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pictureResult) {
            when (resultCode) {
                RESULT_OK -> {
                    try {
                        imageCaptured = true
                        // The bitmap is decoded from the row the camera wrote; any decode failure
                        // is shown as a toast.
                        binding.imageView.setImageBitmap(utility.getImageViewBitmap(mImageUri))
                    } catch (e: Exception) {
                        Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                    }
                }

                RESULT_CANCELED -> {
                    // The newly inserted row is abandoned, and the earlier uri and image stay in
                    // use.
                    previousImageUri?.let { mImageUri = it }
                    imageCaptured = false
                    startLocationUpdate()
                }
            }
        } else if(requestCode == 51) {
            // Updates restart only if the user accepted the settings change.
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdate()
            }
        }
    }

    private fun showGPSSettings() {
        // The request is used only to ask whether settings allow high-accuracy location, not to
        // receive fixes.
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder =
            LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())
        // Success means the current settings already satisfy the request.
        task.addOnSuccessListener(this) {
            startLocationUpdate()
        }

        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, 51)
                } catch(sendEx: IntentSender.SendIntentException) {
                    Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun saveAsDraft() {
        // compId from the beneficiary is stored as slNo; the coordinates are copied as the
        // displayed text.
        var data = IncentiveDraftResponse()
        data.benName = beneficiaryDetails.benName
        data.districtName = beneficiaryDetails.districtName
        data.blockName = beneficiaryDetails.blockName
        data.image = imageString
        data.lat = binding.latitudeText.text.toString()
        data.lng = binding.longitudeText.text.toString()
        data.regdNo = beneficiaryDetails.regdNo
        data.slNo = beneficiaryDetails.compId
        data.captureDate = currentDate

        // store the record as a draft
        incentiveViewModel.insertDraft(data).observe(this) {
            if(it > 0) {
                successToast("Data saved successfully!")
                startActivity(Intent(this, IncentiveHomeActivity::class.java))
                finish()
            } else {
                errorToast("Couldn't save draft. Try again!")
            }
        }

    }

    private fun uploadIncentivePhoto() {
        // Not cancelable, so the user cannot act while the upload runs; each finishing branch
        // below dismisses it.
        val progressDialog = ProgressDialog(this);
        progressDialog.setMessage("Uploading record...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        try {
            // Every value is encrypted separately; user type and id come from preferences and
            // default to "0".
            val data = hashMapOf(
                "latitude" to ConvertUtils.encrypt(binding.latitudeText.text.toString().trim()),
                "longitude" to ConvertUtils.encrypt(binding.longitudeText.text.toString().trim()),
                "comp_id" to ConvertUtils.encrypt(beneficiaryDetails.compId),
                "regd_no" to ConvertUtils.encrypt(beneficiaryDetails.regdNo),
                "house_image" to ConvertUtils.encrypt(imageString),
                "district" to ConvertUtils.encrypt(beneficiaryDetails.districtName),
                "block" to ConvertUtils.encrypt(beneficiaryDetails.blockName),
                "capture_type" to ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0")),
                "capture_by" to ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0")),
            )

            // Any other resource state falls into the empty branch, leaving the dialog showing.
            incentiveViewModel.postIncentiveData(data).observe(this) { response ->
                when(response) {
                    is Resource.Success -> {
                        val responseData = response.responseBody
                        // A reply without a body arrives as Resource.Error from the view model.
                        responseData?.let {
                            // Only status "1" counts as success; any other status shows the
                            // server's errorMsg and leaves the user on this screen.
                            if(it.status == "1") {
                                progressDialog.dismiss()
                                successToast("Successfully Submitted!")
                                startActivity(Intent(this, IncentiveHomeActivity::class.java))
                                finish()
                            } else {
                                progressDialog.dismiss()
                                errorToast(it.errorMsg)
                            }
                        }
                    }

                    is Resource.Error -> {
                        progressDialog.dismiss()
                        response.message?.let { message ->
                            errorToast("Upload error: $message")
                        }
                    }

                    else -> { /* Do nothing */ }

                }
            }
        } catch (e: Exception) {
            // This catch covers only exceptions thrown while building the map, such as encryption
            // failures, and not those raised later inside the observer.
            progressDialog.dismiss()
            errorToast("Encryption Error: ${e.message}")
        }
    }

}
