/*
 * Captures a geotagged photo of a beneficiary's house, then either stores it locally as a draft or
 * uploads it with every field encrypted. In onCreate the activity reads the beneficiary passed in
 * the intent and starts location updates from LocationViewModel, which write latitude, longitude
 * and accuracy into on-screen text fields. Those text fields are the only place the position is
 * kept, and the draft, submit and capture handlers all read them back. A photo can be taken only
 * once accuracy is below the threshold, and the camera writes it to a MediaStore row held in
 * mImageUri. Draft and submit turn that image into imageString and check the coordinate range,
 * then call OldHouseViewModel.insertDraft or postOldHouseData.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CommonImageuploadActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.OldHouseViewModel

class OldHouseImageUpload : AppCompatActivity() {
    private lateinit var binding: CommonImageuploadActivityBinding
    private lateinit var beneficiaryDetails: OldHouseBeneficiaryResponse.DataTable
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var locationViewModel: LocationViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * MediaStore row the camera app writes the photo into; a new row replaces it on each capture,
     * and it is kept across activity recreation through the saved instance state.
     */
    private lateinit var mImageUri: Uri
    /**
     * The image row from before the latest capture, restored if the user cancels the camera, so an
     * earlier photo stays linked to the shown bitmap.
     */
    private var previousImageUri: Uri? = null
    /**
     * Filled from mImageUri just before a draft save or upload, so both paths send the current
     * photo.
     */
    private lateinit var imageString: String
    /**
     * Capture is allowed only when the accuracy text parses below this value, for example "12.5"
     * passes while "25" or "30" shows a warning.
     */
    private val accuracyValue: Double = 25.0
    /**
     * Set true by a successful capture and false by a cancelled one; onResume uses it to decide
     * whether the position should stay frozen.
     */
    private var imageCaptured = false
    /**
     * Request code that links dispatchTakePictureIntent to the RESULT_OK and RESULT_CANCELED
     * branches of onActivityResult.
     */
    private val pictureResult: Int = 1
    private val utility = Utility(this)
    /**
     * Formatted as yyyy-MM-dd once, when the activity object is created, and reused for both the
     * draft record and the upload.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    private var oldHouseDraftResponse: OldHouseDraftResponse? = null

    /**
     * Back always opens OldHouseHomePage and finishes this screen, rather than returning to
     * whatever screen launched it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, OldHouseHomePage::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        oldHouseViewModel = ViewModelProvider(this)[OldHouseViewModel::class.java]
        locationViewModel = ViewModelProvider(this)[LocationViewModel::class.java]

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // The !! throws if the launcher did not pass "beneficiary_details", so this screen cannot
        // open without a parcelled DataTable.
        beneficiaryDetails =
            intent.getParcelableExtra<OldHouseBeneficiaryResponse.DataTable>("beneficiary_details")!!
        binding.beneficiaryNameText.setText(
            getString(
                R.string.incomplete_beneficiary_name,
                beneficiaryDetails.benName,
                beneficiaryDetails.regId
            )
        )

        // The construction card and construction level text are hidden on this screen and never
        // shown again.
        binding.constructionCard.visibility = View.GONE
        binding.constructionLevelText.visibility = View.GONE

        // Without a connection only the draft path stays available, because the submit button is
        // hidden for the life of the activity.
        if (!utility.isConnectingToInternet()) {
            binding.submitButton.visibility = View.GONE
        }

        // If location is off, showGPSSettings asks the user to turn it on, and its success or
        // resolution path starts the updates later.
        if (utility.checkLocationStatus()) {
            startLocationUpdate()
        } else {
            showGPSSettings()
        }

        // An empty accuracy field means no fix has arrived yet, so GPS settings are prompted.
        // Otherwise the fix must beat the threshold. Stopping updates before the camera opens
        // freezes the latitude and longitude shown, and these are the values later saved with the
        // photo.
        binding.captureImageButton.setOnClickListener {
            if (binding.accuracyText.text.toString().isNotEmpty()) {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                }
            } else {
                showGPSSettings()
            }
        }

        // Tapping the image preview retakes the photo under the same accuracy gate as the capture
        // button.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isNotEmpty()) {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this, R.string.accuracy_toast, Toasty.LENGTH_LONG).show()
                }
            } else {
                showGPSSettings()
            }
        }

        binding.draftButton.setOnClickListener {
            // Comparing constantState with the cameratake placeholder detects that no photo has
            // been put into the preview yet.
            if (binding.imageView.drawable.constantState == ContextCompat.getDrawable(
                    this, R.drawable.cameratake
                )?.constantState
            ) {
                Toasty.warning(this, "Please Capture an Image!", Toasty.LENGTH_SHORT).show()
            } else if (binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                // Coordinates come back from the text fields, for example 20.3 and 85.8 fall
                // inside the accepted ranges, while a latitude of 25.0 is rejected with an error
                // toast.
                val latitude = binding.latitudeText.text.toString().toDouble()
                val longitude = binding.longitudeText.text.toString().toDouble()

                imageString = utility.getImageAsString(mImageUri)

                // Rough bounding box of Odisha
                if (latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                    saveAsDraft()
                } else {
                    Toasty.error(
                        this,
                        "GPS coordinates show location outside of Odisha!",
                        Toasty.LENGTH_SHORT
                    ).show()
                }
            } else {
                showGPSSettings()
            }
        }

        // Submit applies the same photo and coordinate checks as draft, and also requires a
        // connection at click time, because connectivity may have dropped after onCreate.
        binding.submitButton.setOnClickListener {
            if (binding.imageView.drawable.constantState == ContextCompat.getDrawable(
                    this, R.drawable.cameratake
                )?.constantState
            ) {
                Toasty.warning(this, "Please capture an image!", Toasty.LENGTH_SHORT).show()
            } else if (utility.isConnectingToInternet()) {
                if (binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                    val latitude = binding.latitudeText.text.toString().toDouble()
                    val longitude = binding.longitudeText.text.toString().toDouble()

                    imageString = utility.getImageAsString(mImageUri)

                    // Rough bounding box of Odisha
                    if (latitude in 17.0..23.0 && longitude in 80.0..88.0) {
                        // The upload starts only after the user confirms in the bottom sheet, and
                        // Cancel only closes it.
                        val dialog = BottomSheetMaterialDialog.Builder(this)
                            .setTitle("Are you sure you want to upload this image?")
                            .setPositiveButton("Upload") { dialogInterface, _ ->
                                uploadOldHousePhoto()
                                dialogInterface.dismiss()
                            }.setNegativeButton("Cancel") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }.build()
                        dialog.show()
                    } else {
                        Toasty.error(
                            this,
                            "GPS coordinates show location outside of Odisha!",
                            Toasty.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    showGPSSettings()
                }
            } else {
                Toasty.warning(this, "Internet connectivity not available!", Toasty.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Every emission overwrites the three text fields, so the shown position keeps changing until
     * stopLocationUpdate is called.
     */
    private fun startLocationUpdate() {
        locationViewModel.startLocationData().observe(this) { response ->
            response?.let { res ->
                binding.latitudeText.setText(res.latitudeString)
                binding.longitudeText.setText(res.longitudeString)
                binding.accuracyText.setText(res.accuracyString)
            }
        }
    }

    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * After a successful capture that already has a latitude, updates stay stopped so the
     * coordinates remain those of the photo. In every other case, including the first resume after
     * onCreate, updates are (re)started.
     */
    override fun onResume() {
        super.onResume()
        if (imageCaptured) {
            if (binding.latitudeText.text.toString().isNotEmpty()) {
                stopLocationUpdate()
            } else {
                startLocationUpdate()
            }
        } else {
            startLocationUpdate()
        }
    }

    /**
     * The isInitialized check avoids reading the lateinit URI before any capture. Saving it lets
     * onActivityResult find the photo if the activity is recreated while the camera app is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mImageUri.isInitialized) {
            outState.putParcelable("image_uri", mImageUri)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the URI only when one was saved, so mImageUri stays uninitialized if no capture
        // happened before recreation.
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { mImageUri = it }
    }

    /**
     * Inserts an empty MediaStore image row and hands its URI to the camera, which writes the
     * full-size photo there, so the result intent's data is not read.
     */
    private fun dispatchTakePictureIntent() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        // Remembered before mImageUri is replaced, so a cancelled capture can fall back to the
        // previous photo.
        previousImageUri = if (::mImageUri.isInitialized) mImageUri else null
        // The !! throws if the content resolver cannot create the row.
        mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        startActivityForResult(cameraIntent, pictureResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pictureResult) {
            when (resultCode) {
                RESULT_OK -> {
                    try {
                        imageCaptured = true
                        // The bitmap is decoded from the MediaStore row the camera wrote to, and
                        // any decoding failure is shown as a toast instead of crashing.
                        binding.imageView.setImageBitmap(utility.getImageViewBitmap(mImageUri))
                    } catch (e: Exception) {
                        Toasty.error(this, "Exception: $e", Toasty.LENGTH_LONG).show()
                    }
                }

                RESULT_CANCELED -> {
                    // Cancel restores the earlier URI and restarts location updates, which the
                    // capture handler had stopped.
                    previousImageUri?.let { mImageUri = it }
                    imageCaptured = false
                    startLocationUpdate()
                }
            }
        } else if (requestCode == 51 && resultCode == RESULT_OK) {
            // Request code 51 matches the startResolutionForResult call in showGPSSettings, so
            // location updates begin once the user accepts the system dialog.
            startLocationUpdate()
        }
    }

    /**
     * Checks whether the device settings can meet a high-accuracy location request. If they can,
     * updates start at once. If the failure is resolvable, the system dialog appears and its
     * result returns through onActivityResult. Other failures produce no message.
     */
    private fun showGPSSettings() {
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(this) {
            startLocationUpdate()
        }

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

    /**
     * Builds the draft from the beneficiary fields, the frozen coordinates, imageString, the
     * "reg_idt" preference (default "0") and currentDate, then inserts it through the view model.
     */
    private fun saveAsDraft() {
        oldHouseDraftResponse = OldHouseDraftResponse(
            beneficiaryDetails.benName,
            beneficiaryDetails.fatherName,
            beneficiaryDetails.serialNo,
            beneficiaryDetails.regId,
            beneficiaryDetails.districtName,
            beneficiaryDetails.blockName,
            beneficiaryDetails.constructionLevel,
            binding.latitudeText.text.toString(),
            binding.longitudeText.text.toString(),
            imageString,
            sharedPreferences.getString("reg_idt", "0")!!,
            currentDate,
            beneficiaryDetails.schemeName
        )
        oldHouseViewModel.insertDraft(oldHouseDraftResponse!!)
            .observe(this) { long ->
                if (long > 0) {
                    Toasty.success(
                        applicationContext,
                        "Data saved successfully!",
                        Toasty.LENGTH_SHORT
                    ).show()
                    val intent = Intent(this, OldHouseHomePage::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toasty.error(
                        applicationContext,
                        "Couldn't save draft. Try again!",
                        Toasty.LENGTH_SHORT
                    ).show()
                }
            }
    }
    /**
     * Shows a non-cancellable progress dialog, so the user cannot interact with the screen while
     * the request runs.
     */
    private fun uploadOldHousePhoto() {
        val dialog = ProgressDialog(this)
        dialog.setMessage("Uploading record...")
        dialog.setCancelable(false)
        dialog.show()
        try {
            // Each value is passed through ConvertUtils.encrypt before sending; an exception
            // thrown while building this map lands in the catch below as an encryption error.
            val map: HashMap<String, String> = hashMapOf(
                "sl_no" to ConvertUtils.encrypt(beneficiaryDetails.serialNo),
                "district" to ConvertUtils.encrypt(beneficiaryDetails.districtName),
                "block" to ConvertUtils.encrypt(beneficiaryDetails.blockName),
                "reg_id" to ConvertUtils.encrypt(beneficiaryDetails.regId),
                "lat" to ConvertUtils.encrypt(binding.latitudeText.text.toString().trim()),
                "lng" to ConvertUtils.encrypt(binding.longitudeText.text.toString().trim()),
                "image" to ConvertUtils.encrypt(imageString),
                "capture_by" to ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0")),
                "capture_date" to ConvertUtils.encrypt(currentDate)
            )
            oldHouseViewModel.postOldHouseData(map).observe(this) { result ->
                if (result is Resource.Success) {
                    val body = result.responseBody
                    if (body != null) {
                        // Only a status of "1" counts as success; any other status shows the
                        // server's errorMsg and leaves the user on this screen to retry.
                        if (body.status == "1") {
                            dialog.dismiss()
                            Toasty.success(
                                applicationContext,
                                "Successfully Submitted!",
                                Toasty.LENGTH_LONG
                            ).show()
                            val intent = Intent(this, OldHouseHomePage::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            dialog.dismiss()
                            Toasty.error(applicationContext, body.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                } else if (result is Resource.Error) {
                    dialog.dismiss()
                    // The error toast appears only when the Error carries a message, but the
                    // dialog is dismissed either way.
                    result.message?.let {
                        Toasty.error(
                            applicationContext,
                            "Upload error: $it",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            dialog.dismiss()
            Toasty.error(this, "Encryption Error: ${e.message}", Toasty.LENGTH_LONG).show()
        }
    }
}
