/*
 * Lets a field user photograph a completed house for one beneficiary, tag the photo with the
 * device's GPS fix, and then either save it as a local draft or upload it. Location readings from
 * LocationViewModel fill the latitude, longitude and accuracy fields. The capture controls open
 * the camera only when accuracy is below the threshold, and they stop the updates so the shown
 * coordinates stay tied to that photo. The camera writes into a MediaStore Uri held in mImageUri,
 * which the draft and submit handlers turn into a string through Utility. A draft goes to
 * CompletedViewModel.insertDraft and an upload goes to postCompletedData, and each success returns
 * to CompletedHomeActivity.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.activities

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel

class CompletedImageUpload : AppCompatActivity() {
    private lateinit var binding: CommonImageuploadActivityBinding
    /**
     * Holds the row passed in by the caller; its name, registration number, compId, district and
     * block feed the header, the draft and the upload.
     */
    private lateinit var beneficiaryDetails: CompletedBeneficiaryResponse.DataTable
    /**
     * Points at the MediaStore entry the camera writes into; it is assigned before the camera
     * starts and restored from previousImageUri if capture is cancelled.
     */
    private lateinit var mImageUri: Uri
    /**
     * Set from mImageUri just before a draft is saved or an upload is confirmed, so it always
     * matches the latest captured picture.
     */
    private lateinit var imageString: String
    private lateinit var sharedPreferences: android.content.SharedPreferences //Initialized in the immediate lines of code during on create


    private val completedViewModel: CompletedViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * True only after the camera returns RESULT_OK; onResume reads it to decide whether location
     * updates should run again.
     */
    private var imageCaptured = false
    /**
     * Lets a cancelled capture fall back to the last good picture instead of the empty MediaStore
     * row just inserted.
     */
    private var previousImageUri: Uri? = null
    /**
     * Capture is allowed only when the displayed accuracy is strictly less than this, so 12.5
     * passes and 25 or 30 shows the accuracy warning.
     */
    private val accuracyValue  =  25.0
    /**
     * Request code that onActivityResult matches to tell camera results apart from the
     * location-settings result.
     */
    private val pictureResult = 1

    private val utility = Utility(this)
    /**
     * Computed once when the activity object is created, in year-month-day form, and stored as the
     * draft's captureDate.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * Starts CompletedHomeActivity and finishes instead of returning to whatever screen is below
     * on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, CompletedHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // The launching intent must carry a CompletedBeneficiaryResponse.DataTable under
        // "beneficiary_details"; the cast assumes it is present.
        beneficiaryDetails = intent.getSerializableExtra("beneficiary_details") as CompletedBeneficiaryResponse.DataTable
        binding.beneficiaryNameText.text = getString(R.string.incomplete_beneficiary_name, beneficiaryDetails.benName,beneficiaryDetails.regdNo)

        binding.constructionCard.visibility = View.GONE
        binding.constructionLevelText.visibility = View.GONE

        // Only the submit button is hidden when offline at start, so saving a draft still works
        // without a network; the submit handler checks connectivity again on each tap.
        if(!utility.isConnectingToInternet()){
            binding.submitButton.visibility = View.GONE
        }

        // If location services already meet the check, updates start right away; otherwise the
        // settings request flow runs and starts updates when it succeeds.
        if (utility.checkLocationStatus()) {
            startLocationUpdate()
        } else {
            showGPSSettings()
        }

        binding.captureImageButton.setOnClickListener {
            // An empty accuracy field means no fix has arrived yet, so the user is sent to the
            // location settings check instead of the camera.
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    // Updates are stopped before the camera opens so the latitude and longitude on
                    // screen remain those of the moment of capture.
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this@CompletedImageUpload, R.string.accuracy_toast, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Tapping the image preview behaves exactly like the capture button.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(this@CompletedImageUpload, R.string.accuracy_toast, Toast.LENGTH_LONG).show()
                }
            }
        }

        binding.draftButton.setOnClickListener {
            // While the image view still shows the cameratake drawable (same constant state), no
            // photo has been taken yet.
            if (binding.imageView.drawable.constantState!=ContextCompat.getDrawable(this@CompletedImageUpload, R.drawable.cameratake)?.constantState) {
                if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()){
                    val latitudeValue = binding.latitudeText.text.toString().toDouble()
                    val longitudeValue = binding.longitudeText.text.toString().toDouble()

                    imageString = utility.getImageAsString(mImageUri)

                    //checking if captured image is within boundary
                    if (!(latitudeValue in 17.0..23.0 && longitudeValue in 80.0..88.0)) {
                        Toasty.error(this, "GPS coordinates show location outside of Odisha!", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    saveAsDraft()
                } else{
                    showGPSSettings()
                }
            } else{
                Toasty.warning(this, "Please Capture an Image!", Toast.LENGTH_SHORT).show()
            }
        }

        // Same image, coordinate and boundary checks as the draft button, plus a connectivity
        // check, followed by a confirmation sheet before uploadCompletedPhoto runs.
        binding.submitButton.setOnClickListener {
            if (binding.imageView.drawable.constantState!=ContextCompat.getDrawable(this@CompletedImageUpload, R.drawable.cameratake)?.constantState) {
                if(utility.isConnectingToInternet()){
                    if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {
                        val latitudeValue = binding.latitudeText.text.toString().toDouble()
                        val longitudeValue = binding.longitudeText.text.toString().toDouble()

                        imageString = utility.getImageAsString(mImageUri)

                        //checking if captured image is within boundary
                        if (!(latitudeValue in 17.0..23.0 && longitudeValue in 80.0..88.0)) {
                            Toasty.error(this, "GPS coordinates show location outside of Odisha!", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        BottomSheetMaterialDialog.Builder(this@CompletedImageUpload)
                            .setTitle("Are you sure you want to upload this image?")
                            .setPositiveButton("Upload") { dialogInterface, _ ->
                                uploadCompletedPhoto()
                                dialogInterface.dismiss()
                            }
                            .setNegativeButton("Cancel") { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            .build()
                            .show()
                    } else{
                        showGPSSettings()
                    }
                } else{
                    Toasty.warning(this, "Internet connectivity not available!", Toast.LENGTH_LONG).show()
                }
            } else{
                Toasty.warning(this, "Please capture an image!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startLocationUpdate() {
        // The dialog blocks the screen until LiveData first emits, and it is dismissed even when
        // that value is null.
        val progressDialog: ProgressDialog = ProgressDialog.show(this, "", "Fetching current location...", true)

        // Each emission overwrites all three fields, so the accuracy checked by the capture
        // handlers is always the latest reading.
        locationViewModel.startLocationData().observe(this) {
            if (it != null) {
                binding.latitudeText.setText(it.latitudeString)
                binding.longitudeText.setText(it.longitudeString)
                binding.accuracyText.setText(it.accuracyString)
            }
            progressDialog.dismiss()
        }
    }

    private fun stopLocationUpdate() {
       locationViewModel.stopLocationData()
    }

    override fun onResume() {
        super.onResume()
        // Updates restart unless a photo was captured and coordinates are present, which keeps the
        // captured coordinates from being replaced after returning from the camera.
        if (!imageCaptured || binding.latitudeText.text.toString().isEmpty()) {
            startLocationUpdate()
        } else {
            stopLocationUpdate()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Keep the captured image uri across recreation
        if (::mImageUri.isInitialized) {
            savedInstanceState.putParcelable("image_uri", mImageUri)
        }
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Brings back the Uri saved above so that a photo taken before recreation can still be
        // converted and sent.
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { mImageUri = it }
    }

    private fun dispatchTakePictureIntent() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        }
        // Remembers the current Uri, if there is one, before it is replaced with a new MediaStore
        // row.
        previousImageUri = if (::mImageUri.isInitialized) mImageUri else null
        // Inserts an empty image entry; with EXTRA_OUTPUT the camera stores the full-size picture
        // at this Uri rather than returning a thumbnail in the result intent.
        mImageUri = this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        }

        startActivityForResult(intent, pictureResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pictureResult) {
            when (resultCode) {
                // Marks the capture as done and shows a preview bitmap decoded from mImageUri; a
                // decoding failure is shown as a toast and the flag stays set.
                RESULT_OK -> try {
                    imageCaptured = true
                    binding.imageView.setImageBitmap(utility.getImageViewBitmap(mImageUri))
                } catch (e: Exception) {
                    Toasty.error(this, "Exception: $e", Toast.LENGTH_LONG).show()
                }
                RESULT_CANCELED -> {
                    // Reverts to the earlier photo's Uri, clears the flag and resumes location
                    // updates, since they were stopped when the camera opened.
                    previousImageUri?.let { mImageUri = it }
                    imageCaptured = false
                    startLocationUpdate()
                }
            }
        } else if (requestCode == 51) {
            // Returning from the location settings resolution
            if (resultCode == RESULT_OK) {
                startLocationUpdate()
            }
        }
    }

    private fun showGPSSettings() {
        // Asks whether the device settings satisfy a high-accuracy location request.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        // Settings already meet the request, so updates start directly.
        task.addOnSuccessListener(this) {
            startLocationUpdate()
        }

        task.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, 51)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toasty.error(this, "Exception: $e", Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    /**
     * Copies the beneficiary details, image string, on-screen coordinates and currentDate into a
     * draft; slNo is filled from compId.
     */
    private fun saveAsDraft(){
        val draftObject = CompletedDraftResponse().apply {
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

        completedViewModel.insertDraft(draftObject).observe(this){
            // A value greater than zero from insertDraft counts as saved and returns to the home
            // screen, while zero or less keeps the user here with an error.
            if(it>0){
                successToast("Data saved successfully!")
                startActivity(Intent(this, CompletedHomeActivity::class.java))
                finish()
            } else{
                errorToast("Couldn't save draft. Try again!")
            }
        }
    }

    //Function to Upload Photo
    private fun uploadCompletedPhoto() {
        // Made non-cancelable so the user cannot leave the dialog while the request is in
        // progress.
        val pgDialog = ProgressDialog(this).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try{
            // Every value is passed through ConvertUtils.encrypt before being sent; an exception
            // from any of these calls skips the request and reaches the catch block below.
            val latitude = ConvertUtils.encrypt(binding.latitudeText.text.toString().trim())
            val longitude = ConvertUtils.encrypt(binding.longitudeText.text.toString().trim())
            val compId = ConvertUtils.encrypt(beneficiaryDetails.compId)
            val regdNo = ConvertUtils.encrypt(beneficiaryDetails.regdNo)
            val imageString = ConvertUtils.encrypt(this.imageString)
            val districtCode = ConvertUtils.encrypt(beneficiaryDetails.districtName)
            val blockCode = ConvertUtils.encrypt(beneficiaryDetails.blockName)
            // The value stored under "user_type" is sent as capture_type and the one under
            // "reg_idt" as capture_by, each defaulting to "0" when missing.
            val timeStamp = ConvertUtils.encrypt(sharedPreferences.getString("user_type","0"))
            val devId = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt","0"))

            val fieldMap = hashMapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "comp_id" to compId,
                "regd_no" to regdNo,
                "house_image" to imageString,
                "district" to districtCode,
                "block" to blockCode,
                "capture_type" to timeStamp,
                "capture_by" to devId
            )

            completedViewModel.postCompletedData(fieldMap).observe(this){
                when (it) {
                    is Resource.Success -> {
                        val responseBody = it.responseBody
                        responseBody?.let {
                            // A status of "1" means accepted, which leads back to home; any other
                            // status shows the server's errorMsg and keeps the screen open so the
                            // user can retry.
                            if (responseBody.status == "1") {
                                pgDialog.dismiss()
                                successToast("Successfully Submitted!")
                                startActivity(Intent(this, CompletedHomeActivity::class.java))
                                finish()
                            } else {
                                pgDialog.dismiss()
                                errorToast(responseBody.errorMsg)
                            }
                        }
                    }
                    is Resource.Error -> {
                        // The dialog is dismissed on error, but a toast appears only when the
                        // error carries a message.
                        pgDialog.dismiss()
                        it.message?.let { message->
                            errorToast("Upload error: $message")
                        }
                    }
                }
            }
        }catch(e: Exception){
            pgDialog.dismiss()
            errorToast("Encryption Error: ${e.message}")
        }
    }

}
