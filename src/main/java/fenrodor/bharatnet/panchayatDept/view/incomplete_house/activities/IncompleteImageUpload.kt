/*
 * Lets a user photograph a house for one beneficiary passed in the launching intent, choose a
 * construction level and record GPS coordinates, then save it as a local draft or upload it.
 * onCreate reads the beneficiary, fills the labels, starts location updates (or asks for GPS
 * settings) and builds the level spinner. The capture handlers only open the camera once reported
 * accuracy is good enough, and they stop location updates so the shown coordinates stay frozen.
 * The camera writes into the MediaStore entry held in mImageUri, and onActivityResult shows it.
 * The draft and submit handlers check the image, level and coordinate bounds, build imageString,
 * and then call saveAsDraft or uploadIncompletePhoto, which both read the same text views and
 * fields.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities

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
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import coil.load
import coil.transition.Transition
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CommonImageuploadActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.LocationViewModel

/**
 * The latitude, longitude and accuracy text views are the only place coordinates are kept, so
 * every check and payload reads them back as text.
 */
class IncompleteImageUpload : AppCompatActivity() {

    private val CAMERA_REQUEST_CODE = 1000
    /**
     * PICTURE_TAKEN_CODE tags the camera request and GPS_TURNED_ON_CODE tags the location-settings
     * dialog, so onActivityResult can tell the two results apart.
     */
    private val PICTURE_TAKEN_CODE = 1
    private val GPS_TURNED_ON_CODE = 1001
    private val utility = Utility(this)
    /**
     * The camera opens only when the shown accuracy is strictly below this value: 24.9 passes,
     * while 25.0 or more shows the accuracy warning.
     */
    private val accuracyValue: Double = 25.0
    private lateinit var binding: CommonImageuploadActivityBinding
    private lateinit var incompleteViewModel: IncompleteViewModel
    private lateinit var locationViewModel: LocationViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var beneficiaryDetails: IncompleteBeneficiaryResponse.DataTable
    /**
     * Assigned from mImageUri by the draft and submit handlers just before they call saveAsDraft
     * or uploadIncompletePhoto, both of which read it.
     */
    private lateinit var imageString: String
    private lateinit var constructionLevelName: ArrayList<String>
    private lateinit var constructionLevelList: MutableList<String>
    /**
     * Points to a fresh MediaStore entry made for each capture; the camera writes the full-size
     * photo there and the image view loads it from here.
     */
    private lateinit var mImageUri: Uri
    /**
     * Holds the entry of the last capture, so a cancelled retake can go back to the earlier photo.
     */
    private var previousImageUri: Uri? = null
    private lateinit var incompleteDraftResponse: IncompleteDraftResponse
    /**
     * Read by onResume to decide whether location updates should stay stopped after a photo.
     */
    private var imageCaptured = false
    /**
     * Fixed once when the activity is built, in yyyy-MM-dd form; it is used as the draft date, the
     * upload's first_date and the base for dateDifferential.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Starts at 11 and holds the last result of dateDifferential, which returns it again when date
     * parsing fails.
     */
    private var resultDate: Long = 11
    /**
     * These fields hold the ConvertUtils.encrypt results that getParameters fills in and then puts
     * in the upload map.
     */
    private lateinit var _registrationNo: String
    private lateinit var _serialNo: String
    private lateinit var _districtName: String
    private lateinit var _blockName: String
    private lateinit var _constructionLevel: String
    private lateinit var _latitude: String
    private lateinit var _longitude: String
    private lateinit var _userType: String
    private lateinit var _userRegd: String
    private lateinit var _image: String
    private lateinit var _isTagged: String
    private lateinit var _ihhl: String
    private lateinit var _currentDate: String

    /**
     * Back always opens IncompleteHomeActivity and finishes this screen, rather than just popping
     * it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@IncompleteImageUpload, IncompleteHomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonImageuploadActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        incompleteViewModel =
            ViewModelProvider(this@IncompleteImageUpload).get(IncompleteViewModel::class.java)
        locationViewModel =
            ViewModelProvider(this@IncompleteImageUpload).get(LocationViewModel::class.java)
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // The !! makes the activity throw at start if it is launched without a
        // "beneficiary_details" parcelable.
        beneficiaryDetails = intent.getParcelableExtra("beneficiary_details")!!
        binding.apply {
            beneficiaryNameText.text =
                getString(
                    R.string.incomplete_beneficiary_name,
                    beneficiaryDetails.benName,
                    beneficiaryDetails.regId
                )
            constructionLevelText.text = getString(
                R.string.incomplete_previous_level,
                beneficiaryDetails.constructionLevel
            )
        }

        // Without a connection when the screen opens, only the submit button is hidden; the draft
        // path still works offline.
        if (!utility.isConnectingToInternet())
            binding.submitButton.visibility = View.GONE

        // If location is reported on, updates start now; otherwise the settings check starts them
        // once the user enables GPS.
        if (utility.checkLocationStatus()) {
            startLocationUpdate()
        } else {
            showGPSSettings()
        }

        // creating StringList for Construction Level Spinner
        constructionLevelName = when(beneficiaryDetails.schemeName) {
            "BPGY-Titli", "BPGY-TITLI" -> arrayListOf(
                "Proposed Site", "Below Plinth", "Plinth", "Lintel",
                "Roof Level", "Roof Casted", "Completed"
            )
            else -> arrayListOf(
                "Not Started", "Proposed Site", "Existing House",
                "Foundation Laying", "Plinth", "Lintel", "Roof Level", "Roof Cast", "Completed"
            )
        }

        // When firstInstallDate is "0", the last entry ("Completed" in both lists) is left out.
        // For example, the 7-entry Titli list becomes subList(0, 6), ending at "Roof Casted".
        // Otherwise the whole list is used.
        constructionLevelList = if (beneficiaryDetails.firstInstallDate == "0") {
            constructionLevelName.subList(0, constructionLevelName.size-1)
        } else {
            constructionLevelName.subList(0, constructionLevelName.size)
        }
        // subList returns a view, so this insert also goes into the backing constructionLevelName.
        // Both buttons reject any selection starting with "Select", so this placeholder can't be
        // saved.
        constructionLevelList.add(0, "Select Construction Level")
        val constructionAdapter =
            ArrayAdapter(this@IncompleteImageUpload, R.layout.custom_textview_to_spinner, constructionLevelList)
        constructionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applying spinner adapter
        binding.constructionSpinner.adapter = constructionAdapter

        // Empty accuracy text means no fix has arrived yet, so the GPS settings check runs
        // instead. Once accuracy is good, updates are stopped before the camera opens so the
        // coordinates stay those of the shot.
        binding.captureImageButton.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(
                        applicationContext,
                        R.string.accuracy_toast,
                        Toasty.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Tapping the image retakes the photo under the same accuracy gate as the capture button.
        binding.imageView.setOnClickListener {
            if (binding.accuracyText.text.toString().isEmpty()) {
                showGPSSettings()
            } else {
                if (binding.accuracyText.text.toString().toDouble() < accuracyValue) {
                    stopLocationUpdate()
                    dispatchTakePictureIntent()
                } else {
                    Toasty.warning(
                        applicationContext,
                        R.string.accuracy_toast,
                        Toasty.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Draft checks run in order: an image other than the cameratake placeholder (compared by
        // drawable constantState), a real level, then non-empty coordinates. There is no
        // connectivity check here.
        binding.draftButton.setOnClickListener {
            if(binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if(!binding.constructionSpinner.selectedItem.toString().startsWith("Select")) {
                    if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {

                        val lat = binding.latitudeText.text.toString().toDouble()
                        val lon = binding.longitudeText.text.toString().toDouble()

                        // Must come before saveAsDraft, which copies imageString into the draft.
                        imageString = utility.getImageAsString(mImageUri)

                        // Both ranges include their ends. Latitude 20.3 with longitude 85.8 is
                        // saved, while longitude 79.9 is rejected with the error toast.
                        if(lat in 17.00..23.00 && lon in 80.00..88.00) {
                            saveAsDraft()
                        } else {
                            Toasty.error(
                                this@IncompleteImageUpload,
                                "GPS coordinates show location outside of Odisha!",
                                Toasty.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        showGPSSettings()
                    }
                } else {
                    Toasty.warning(
                        this@IncompleteImageUpload,
                        "Please select the Construction Level!",
                        Toasty.LENGTH_LONG
                    ).show()
                }
            } else {
                Toasty.warning(this@IncompleteImageUpload, "Please Capture an Image!", Toasty.LENGTH_SHORT)
                    .show()
            }
        }

        // Runs the same checks as the draft handler, adds a connectivity check at tap time, and
        // uploads only after the user confirms in the bottom sheet.
        binding.submitButton.setOnClickListener {
            if (binding.imageView.drawable.constantState != ContextCompat.getDrawable(this, R.drawable.cameratake)?.constantState) {
                if (utility.isConnectingToInternet()) {
                    if (!binding.constructionSpinner.selectedItem.toString().startsWith("Select")) {
                        if(binding.latitudeText.text.isNotEmpty() && binding.longitudeText.text.isNotEmpty()) {

                            val lat = binding.latitudeText.text.toString().toDouble()
                            val lon = binding.longitudeText.text.toString().toDouble()

                            imageString = utility.getImageAsString(mImageUri)

                            if(lat in 17.00..23.00 && lon in 80.00..88.00) {
                                BottomSheetMaterialDialog.Builder(this)
                                    .setTitle("Are you sure you want to upload this image?")
                                    .setPositiveButton(
                                        "Upload"
                                    ) { dialogInterface, _ ->
                                        run {
                                            // The upload is only started here; its result arrives
                                            // later through the LiveData observed in
                                            // uploadIncompletePhoto.
                                            uploadIncompletePhoto()
                                            dialogInterface.dismiss()
                                        }
                                    }
                                    .setNegativeButton(
                                        "Cancel"
                                    ) { dialogInterface, _ -> dialogInterface.dismiss() }
                                    .build()
                                    .show()
                            } else {
                                Toasty.error(
                                    this@IncompleteImageUpload,
                                    "GPS coordinates show location outside of Odisha!",
                                    Toasty.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            showGPSSettings()
                        }
                    } else {
                        Toasty.warning(
                            this@IncompleteImageUpload,
                            "Please select the Construction Level!",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toasty.warning(
                        this@IncompleteImageUpload,
                        "Internet connectivity not available!",
                        Toasty.LENGTH_LONG
                    ).show()
                }
            } else {
                Toasty.warning(this, "Please capture an image!", Toasty.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Observes the LiveData from startLocationData, tied to this activity's lifecycle. Each
     * non-null update overwrites all three text views, which feed the accuracy gate and the saved
     * coordinates.
     */
    private fun startLocationUpdate() {
        locationViewModel.startLocationData().observe(this@IncompleteImageUpload) {response ->
            response?.let {
                binding.latitudeText.text = response.latitudeString
                binding.longitudeText.text = response.longitudeString
                binding.accuracyText.text = response.accuracyString
            }
        }
    }

    /**
     * After this the text views keep their last values, which become the coordinates saved with
     * the photo.
     */
    private fun stopLocationUpdate() {
        locationViewModel.stopLocationData()
    }

    /**
     * Once a photo is taken and coordinates exist, updates stay stopped so returning from the
     * camera doesn't change the location tied to the photo. In every other case updates resume.
     */
    override fun onResume() {
        super.onResume()
        if(imageCaptured) {
            if(binding.latitudeText.text.toString().isNotEmpty()) {
                stopLocationUpdate()
            } else {
                startLocationUpdate()
            }
        } else {
            startLocationUpdate()
        }
    }

    /**
     * Keeps the camera's target entry if the activity is recreated while the camera app is open,
     * so the result can still be loaded.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // No image URI exists until a picture has been requested
        if (::mImageUri.isInitialized) {
            outState.putParcelable("image_uri", mImageUri)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores mImageUri only when a value was saved, leaving it uninitialized otherwise.
        savedInstanceState.getParcelable<Uri>("image_uri")?.let { mImageUri = it }
    }

    /**
     * Records the current entry as previousImageUri before inserting a new MediaStore row, then
     * passes the new row as EXTRA_OUTPUT so the camera writes there. The !! throws if the insert
     * returns null.
     */
    private fun dispatchTakePictureIntent() {
        val value = ContentValues()
        value.put(MediaStore.Images.Media.TITLE, "New Picture")
        value.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

        previousImageUri = if (::mImageUri.isInitialized) mImageUri else null
        mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)!!
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        startActivityForResult(takePictureIntent, PICTURE_TAKEN_CODE)
    }

    /**
     * Routes both the camera result and the location-settings dialog result by request code; other
     * codes and result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICTURE_TAKEN_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // This makes onResume keep location updates stopped.
                    imageCaptured = true

                    // Image received from camera, Setting it with binding
                    binding.imageView.load(mImageUri) {
                        // The image is decoded at 720 by 1280 and shown at once, with no crossfade
                        // or transition.
                        size(720, 1280)
                        crossfade(false)
                        transition(Transition.NONE)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // On a cancelled capture, the earlier photo's entry comes back and location
                    // tracking restarts, because the capture handler stopped it.
                    previousImageUri?.let { mImageUri = it }
                    imageCaptured = false
                    startLocationUpdate()
                }
            }
        } else if (requestCode == GPS_TURNED_ON_CODE) {
            when (resultCode) {
                // The user accepted the settings dialog, so tracking can begin.
                Activity.RESULT_OK -> startLocationUpdate()
                Activity.RESULT_CANCELED -> {
                    // If the user declines GPS, a dialog that can't be dismissed is shown, and its
                    // OK button closes the activity.
                    val alertDialog =
                        MaterialAlertDialogBuilder(this).apply {
                            setTitle("Uh-oh, GPS is turned off!")
                            setMessage("This application cannot work without GPS Location Service. Please Turn on GPS and start the app again.")
                            setCancelable(false)
                            setPositiveButton("OK") { _, _ ->
                                this@IncompleteImageUpload.finish()
                            }
                        }
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Returns whole days from beneficiaryDetails.lastCaptureDate to currentDate, both parsed as
     * yyyy-MM-dd. On any parse failure it returns the previous result, which is 11 at first.
     */
    private fun dateDifferential(): Long {
        var result: Long
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val presentDate = dateFormat.parse(currentDate)!!
            val pastDate = dateFormat.parse(beneficiaryDetails.lastCaptureDate)!!

            val differential: Long = presentDate.time - pastDate.time
            // The divisor is 86,400,000 ms per day. Long division truncates toward zero, so dates
            // 36 hours apart count as 1 day, and a later past date gives a negative count.
            result = differential / (1000 * 60 * 60 * 24)

        } catch (error: Exception) {
            result = resultDate
        }
        resultDate = result
        return result
    }

    /**
     * Asks the settings client whether high-accuracy location is available. On success, updates
     * start. A resolvable failure opens the system dialog, whose answer comes back in
     * onActivityResult under GPS_TURNED_ON_CODE. Other failures get no response.
     */
    private fun showGPSSettings() {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(this)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener(
            this,
            OnSuccessListener<LocationSettingsResponse> { locationSettingsResponse: LocationSettingsResponse? ->
                // All location settings are satisfied. The client can initialize location
                // requests here.
                startLocationUpdate()
            }
        )

        task.addOnFailureListener(
            this
        ) { e ->
            if (e is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    e.startResolutionForResult(
                        this,
                        GPS_TURNED_ON_CODE
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    Toasty.error(applicationContext, "Exception: $e", Toasty.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Builds a draft from the beneficiary fields, the chosen level, the coordinate text,
     * imageString and currentDate, and stores it through insertDraft. Arguments are passed by
     * position, so their order must match the IncompleteDraftResponse constructor.
     */
    private fun saveAsDraft() {
        val presentName = beneficiaryDetails.benName
        val fatherName = beneficiaryDetails.fatherName
        val serialNo = beneficiaryDetails.serialNo
        val registrationNo = beneficiaryDetails.regId
        val districtName = beneficiaryDetails.districtName
        val blockName = beneficiaryDetails.blockName
        val constructionLevel = binding.constructionSpinner.selectedItem.toString()
        val currentLatitude = binding.latitudeText.text.toString()
        val currentLongitude = binding.longitudeText.text.toString()
        // If no user id is stored, the draft gets "0".
        val userRegId = sharedPreferences.getString("reg_idt", "0")!!
        val schemeName = beneficiaryDetails.schemeName
        val firstInstallDate = beneficiaryDetails.firstInstallDate
        val isTagged = beneficiaryDetails.isTagged

        incompleteDraftResponse = IncompleteDraftResponse(
            presentName,
            fatherName,
            serialNo,
            registrationNo,
            districtName,
            blockName,
            constructionLevel,
            currentLatitude,
            currentLongitude,
            imageString,
            userRegId,
            currentDate,
            schemeName,
            firstInstallDate,
            isTagged
        )

        // A row id above 0 means the insert worked, so the user goes home. Zero or a negative id
        // keeps the screen open so the user can try again.
        incompleteViewModel.insertDraft(incompleteDraftResponse)
            .observe(this@IncompleteImageUpload) { rowId ->
                if(rowId > 0) {
                    Toasty.success(
                        this@IncompleteImageUpload,
                        "Data saved successfully!",
                        Toasty.LENGTH_SHORT
                    ).show()
                    startActivity(Intent(this@IncompleteImageUpload, IncompleteHomeActivity::class.java))
                    finish()
                } else {
                    Toasty.error(
                        this@IncompleteImageUpload,
                        "Couldn't save draft. Try again!",
                        Toasty.LENGTH_SHORT
                    ).show()
                }

            }
    }

    /**
     * Builds the upload map with each value passed through ConvertUtils.encrypt; the map keys are
     * the field names sent to the server. If encryption throws, the message is shown in a toast
     * before the map is built.
     */
    private fun getParameters(): HashMap<String, String> {

        val latitude = binding.latitudeText.text.toString().trim()
        val longitude = binding.longitudeText.text.toString().trim()
        // The coordinates and level are trimmed here, while the draft path stores them untrimmed.
        val constructionLevel = binding.constructionSpinner.selectedItem.toString().trim()

        try {
            _registrationNo = ConvertUtils.encrypt(beneficiaryDetails.regId)
            _serialNo = ConvertUtils.encrypt(beneficiaryDetails.serialNo)
            _districtName = ConvertUtils.encrypt(beneficiaryDetails.districtName)
            _blockName = ConvertUtils.encrypt(beneficiaryDetails.blockName)
            _constructionLevel = ConvertUtils.encrypt(constructionLevel)
            _latitude = ConvertUtils.encrypt(latitude)
            _longitude = ConvertUtils.encrypt(longitude)
            _userType = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0")!!)
            _userRegd = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0")!!)
            _image = ConvertUtils.encrypt(imageString)
            // The first_date entry carries the encrypted currentDate.
            _currentDate = ConvertUtils.encrypt(currentDate)
            _ihhl = ConvertUtils.encrypt("Not Available")
            _isTagged = ConvertUtils.encrypt(beneficiaryDetails.isTagged)
        } catch (e: Exception) {
            Toasty.error(this@IncompleteImageUpload, "Encryption Error: ${e.message}", Toasty.LENGTH_LONG).show()
        }

        return hashMapOf(
            "reg_id" to _registrationNo,
            "sl_no" to _serialNo,
            "district" to _districtName,
            "block" to _blockName,
            "work_level" to _constructionLevel,
            "lat" to _latitude,
            "lng" to _longitude,
            "tuser" to _userType,
            "tusreg" to _userRegd,
            "image" to _image,
            "first_date" to _currentDate
        ).apply {
            // Only these two exact spellings count as the Titli scheme; for them ihhlImg is the
            // encrypted "Not Available", and for all others it is the encrypted isTagged value.
            if(beneficiaryDetails.schemeName == "BPGY-TITLI" || beneficiaryDetails.schemeName == "BPGY-Titli") {
                put("ihhlImg", _ihhl)
            } else {
                put("ihhlImg", _isTagged)
            }
        }
    }

    /**
     * Chooses the endpoint by scheme, builds the parameters once, and observes the Resource
     * result. A Success with status "1" returns to home. A Success with any other status shows the
     * server's errorMsg and keeps the screen open. Any Resource state other than Success or Error
     * leaves the dialog showing.
     */
    private fun uploadIncompletePhoto() {

        // The progress dialog cannot be cancelled, and it is dismissed on every Success or Error
        // branch.
        val pd = ProgressDialog(this@IncompleteImageUpload)
        pd.setMessage("Uploading record...")
        pd.setCancelable(false)
        pd.show()

        // These are the same two spellings the spinner and getParameters check, so the endpoint
        // matches the level list the user picked from.
        if(beneficiaryDetails.schemeName == "BPGY-TITLI" || beneficiaryDetails.schemeName == "BPGY-Titli") {
            incompleteViewModel.postTitliData(getParameters())
                .observe(this@IncompleteImageUpload) { response ->
                    when (response) {
                        is Resource.Success -> {
                            response.responseBody?.let { masterPostResponse ->
                                if (masterPostResponse.status == "1") {
                                    pd.dismiss()
                                    Toasty.success(
                                        this@IncompleteImageUpload,
                                        "Successfully Submitted!",
                                        Toasty.LENGTH_LONG
                                    ).show()
                                    startActivity(
                                        Intent(
                                            this@IncompleteImageUpload,
                                            IncompleteHomeActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    pd.dismiss()
                                    Toasty.error(
                                        this@IncompleteImageUpload,
                                        masterPostResponse.errorMsg,
                                        Toasty.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        is Resource.Error -> {
                            pd.dismiss()
                            // The dialog is dismissed even when the error has no message; in that
                            // case no toast appears.
                            response.message?.let { message ->
                                Toasty.error(
                                    this@IncompleteImageUpload,
                                    "Upload error: $message",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                        else -> Unit
                    }
                }
        } else {
            // All other schemes post to the incomplete-data endpoint, and the result is handled
            // the same way as in the Titli branch.
            incompleteViewModel.postIncompleteData(getParameters())
                .observe(this@IncompleteImageUpload) { response ->
                    when (response) {
                        is Resource.Success -> {
                            response.responseBody?.let { masterPostResponse ->
                                if (masterPostResponse.status == "1") {
                                    pd.dismiss()
                                    Toasty.success(
                                        this@IncompleteImageUpload,
                                        "Successfully Submitted!",
                                        Toasty.LENGTH_LONG
                                    ).show()
                                    startActivity(
                                        Intent(
                                            this@IncompleteImageUpload,
                                            IncompleteHomeActivity::class.java
                                        )
                                    )
                                    finish()
                                } else {
                                    pd.dismiss()
                                    Toasty.error(
                                        this@IncompleteImageUpload,
                                        masterPostResponse.errorMsg,
                                        Toasty.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                        is Resource.Error -> {
                            pd.dismiss()
                            response.message?.let { message ->
                                Toasty.error(
                                    this@IncompleteImageUpload,
                                    "Upload error: $message",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }
}
