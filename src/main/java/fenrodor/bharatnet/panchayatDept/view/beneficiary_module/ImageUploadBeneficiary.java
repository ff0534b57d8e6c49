/*
 * Lets a field user photograph a beneficiary's house with a GPS fix and save both as a local
 * draft. Beneficiary details and earlier tagged coordinates are read from the "MyPrefs" shared
 * preferences. FusedLocation keeps the latitude, longitude and accuracy text views updated, and
 * those views are the only place the fix is read from. A photo can be taken only with an accuracy
 * reading below 25; taking one stops location updates and passes a MediaStore Uri to the camera,
 * and onActivityResult shows the result. Saving checks the level, the photo, the accuracy and a
 * coordinate box, then inserts a BeneficiaryDraft through Room on an RxJava io thread and returns
 * to HomeBeneficiary.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import es.dmoral.toasty.Toasty;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.BeneficiaryDraft;
import fenrodor.bharatnet.panchayatDept.utilities.FusedLocation;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;

public class ImageUploadBeneficiary extends AppCompatActivity {
    public SharedPreferences sharedpreferences;
    private ImageView imageView;
    String beneName, beneRegdNo, beneFinancialYear, beneSlNo, beneSchemeName, beneConstructionLevel, beneDistrictName, beneBlockName;
    String previousLatitude, previousLongitude, imageString;
    private FusedLocation fusedLocation;
    TextView latitudeText;
    TextView longitudeText;
    TextView accuracyText;
    /**
     * Formatted once, when the activity is created, and later stored as the draft's capture date.
     */
    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    Spinner constructionLevelSpinner = null;
    public Uri mImageUri;
    Utility utility;
    /**
     * Threshold compared with the number in accuracyText. Capture needs a value strictly below it,
     * but saving is refused only above it, so a reading of exactly 25 can be saved but not
     * captured.
     */
    double accuracyValue = 25;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    TextView beneficiaryNameText;
    /**
     * Static, so every instance shares it. It is true once a photo is displayed, which stops
     * onResume from restarting updates and replacing the fix the photo was taken with. onCreate
     * resets it to false.
     */
    private static boolean CAPTURING_IMAGE = false;
    private static final int PICTURE_RESULT = 1;


    @Override
    public void onBackPressed() {
        // Back always opens HomeBeneficiary and finishes this screen, whatever activity lies
        // beneath it.
        Intent intent = new Intent(ImageUploadBeneficiary.this, HomeBeneficiary.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beneficiary_imageupload_activity);
        ResourcesCompat.getFont(this, R.font.baloo_bhaina);
        utility = new Utility(this);
        CAPTURING_IMAGE = false;

        Button btnDraft = findViewById(R.id.draft);
        Button btnPickImage = findViewById(R.id.buttonChoose);
        constructionLevelSpinner = findViewById(R.id.worklevel);
        beneficiaryNameText = findViewById(R.id.benename);
        imageView = findViewById(R.id.imageView);
        latitudeText = findViewById(R.id.latti);
        longitudeText = findViewById(R.id.longi);
        accuracyText = findViewById(R.id.accuracy);

        // When location is off, no FusedLocation is built here and only the settings prompt is
        // shown; onResume builds the instance later because the field is still null.
        if (utility.checkLocationStatus()) {
            fusedLocation = new FusedLocation(getApplicationContext(), this, latitudeText, longitudeText, accuracyText);
            fusedLocation.startLocationUpdates();
        } else {
            showGPSSettings();
        }

        // Keys written by other screens; any missing key yields null.
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        beneRegdNo = sharedpreferences.getString("beneficiary_regdno", null);
        beneName = sharedpreferences.getString("beneficiary_name", null);
        beneSlNo = sharedpreferences.getString("beneficiary_slno", null);
        beneFinancialYear = sharedpreferences.getString("beneficiary_financial_year", null);
        beneSchemeName = sharedpreferences.getString("beneficiary_scheme", null);
        beneConstructionLevel = sharedpreferences.getString("beneficiary_worklevel", null);
        beneDistrictName = sharedpreferences.getString("beneficiary_district", null);
        beneBlockName = sharedpreferences.getString("beneficiary_block", null);
        previousLatitude = sharedpreferences.getString("tagged_lattitude", null);
        previousLongitude = sharedpreferences.getString("tagged_longitude", null);
        // The parsed results are not kept. These calls only throw if either stored coordinate is
        // absent or not numeric.
        Double.parseDouble(previousLatitude);
        Double.parseDouble(previousLongitude);

        beneficiaryNameText.setText(beneName + " (" + beneRegdNo + ")");

        //Spinner Start
        //arraylist and its size
        ArrayList<String> constuction_level_spinnerList = new ArrayList<>();
        // Cases fall through on purpose, so the list holds the current level's later stages.
        // "Plinth" gives Plinth, Roof Level and Completed; "Lintel" gives Roof Level and
        // Completed; "Roof Cast" or "Roof Level" gives only Completed; any other value gives all
        // three. A null level would throw here.
        switch (beneConstructionLevel){
            case "Plinth":
                constuction_level_spinnerList.add("Plinth");
            case "Lintel":
                constuction_level_spinnerList.add("Roof Level");
            case "Roof Cast":
            case "Roof Level":
                constuction_level_spinnerList.add("Completed");
                break;
            default:
                constuction_level_spinnerList.add("Plinth");
                constuction_level_spinnerList.add("Roof Level");
                constuction_level_spinnerList.add("Completed");
        }
        // The sublist spans the whole list, so inserting the prompt at index 0 goes into the
        // backing list too, and the prompt becomes the spinner's first, default entry.
        List<String> size=constuction_level_spinnerList.subList(0,constuction_level_spinnerList.size());
        size.add(0,"Select Construction Level");
        //create arrayadapter to bind array to spinner
        ArrayAdapter<String> levelListAdapter=new ArrayAdapter<>(this,R.layout.custom_textview_to_spinner ,size);
        levelListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        constructionLevelSpinner.setAdapter(levelListAdapter);
        //Spinner End

        btnPickImage.setOnClickListener(view -> {
            // An empty accuracy view means no fix has arrived yet, so the user is sent to location
            // settings. Updates are stopped before the camera opens so the shown fix stays the one
            // the photo belongs to.
            if (accuracyText.getText().toString().equals("")) {
                showGPSSettings();
            } else if (Double.parseDouble(accuracyText.getText().toString()) < accuracyValue) {
                if (fusedLocation != null) {
                    fusedLocation.stopLocationUpdates();
                }
                dispatchTakePictureIntent();
            } else {
                Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
            }
        });

        // Tapping the image preview behaves exactly like the choose button.
        imageView.setOnClickListener(view -> {
            if (accuracyText.getText().toString().equals("")) {
                showGPSSettings();
            } else if (Double.parseDouble(accuracyText.getText().toString()) < accuracyValue) {
                if (fusedLocation != null) {
                    fusedLocation.stopLocationUpdates();
                }
                dispatchTakePictureIntent();
            } else {
                Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
            }
        });

        btnDraft.setOnClickListener(view -> {
            // The prompt entry starts with "Select", so this catches an untouched spinner.
            if (constructionLevelSpinner.getSelectedItem().toString().startsWith("Select")) {
                Toasty.warning(getApplicationContext(), "Please select the Construction Level!", Toasty.LENGTH_LONG).show();
            } else if (Objects.equals(imageView.getDrawable().getConstantState(), getResources().getDrawable(R.drawable.cameratake).getConstantState())) {
                Toasty.warning(getApplicationContext(), "Please capture an image!", Toasty.LENGTH_SHORT).show();
            } else {
                // Encodes the photo at mImageUri through Utility before the location checks, so a
                // rejected save has already done the encoding.
                imageString = utility.getImageAsString(mImageUri);
                if (latitudeText.getText().length() > 0 && longitudeText.getText().length() > 0 && accuracyText.getText().length() > 0) {
                    double latVal = Double.parseDouble(latitudeText.getText().toString());
                    double lngVal = Double.parseDouble(longitudeText.getText().toString());
                    // A box of latitude 17 to 23 and longitude 80 to 88, inclusive. For example,
                    // 20.30, 85.82 passes, while 28.61, 77.20 fails on both axes and shows the
                    // refresh warning.
                    if (latVal >= 17.0000 && latVal <= 23.0000 && lngVal >= 80.0000 && lngVal <= 88.0000) {
                        if (Double.parseDouble(accuracyText.getText().toString()) > accuracyValue) {
                            Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
                        } else {
                            SaveAsDraft();
                        }
                    } else {
                        Toasty.warning(getApplicationContext(), "GPS coordinates show location outside of Odisha. Please refresh Co-ordinates.", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    showGPSSettings();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops GPS use while the screen is hidden; onResume decides whether to restart it.
        if (fusedLocation != null) {
            fusedLocation.stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Updates restart unless a captured photo is on show. If onCreate skipped creation because
        // location was off, the FusedLocation is created here.
        if (fusedLocation != null && !CAPTURING_IMAGE) {
            fusedLocation.startLocationUpdates();
        } else if (fusedLocation == null) {
            fusedLocation = new FusedLocation(getApplicationContext(), this, latitudeText, longitudeText, accuracyText);
            fusedLocation.startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending database subscriptions so their callbacks cannot touch this
        // finished activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }


    // recreating activity. store and Restore the members (mImageUri)
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be recreated, and onActivityResult needs this
        // Uri to load the photo afterward.
        outState.putParcelable("image_uri", mImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageUri = savedInstanceState.getParcelable("image_uri");
    }

    // asks the user to turn on location settings if they are off.
    public void showGPSSettings() {
        LocationRequest gpsRequest = LocationRequest.create();
        gpsRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(gpsRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequestBuilder.build());
        // If the settings already allow high-accuracy location, updates start at once; this
        // assumes fusedLocation has been built.
        task.addOnSuccessListener(this, locationSettingsResponse ->
                fusedLocation.startLocationUpdates());
        task.addOnFailureListener(this, e -> {
            // This request code is matched by the literal 51 in onActivityResult, so both must
            // change together.
            final int REQUEST_CHECK_SETTINGS = 51;
            if (e instanceof ResolvableApiException) {
                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                try {
                    // Shows the system dialog for turning location on; the user's choice comes
                    // back to onActivityResult.
                    resolvableApiException.startResolutionForResult(ImageUploadBeneficiary.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    Toasty.error(getApplicationContext(), "Exception" + e, Toasty.LENGTH_LONG).show();
                }
            }
        });
    }

    public void dispatchTakePictureIntent() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        // Inserts an empty MediaStore image row first, so the camera writes the full-size picture
        // to this Uri instead of returning a thumbnail.
        mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(cameraIntent, PICTURE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICTURE_RESULT) {
            // The image comes from mImageUri, not from data, because EXTRA_OUTPUT was set. Setting
            // the flag keeps location frozen at the fix used for this photo.
            if (resultCode == RESULT_OK && mImageUri != null) {
                try {
                    CAPTURING_IMAGE = true;
                    imageView.setImageBitmap(utility.getImageViewBitmap(mImageUri));
                } catch (Exception e) {
                    Toasty.error(getApplicationContext(), "Exception" + e, Toasty.LENGTH_LONG).show();
                }
            } else if ((resultCode == RESULT_CANCELED)) {
                // Canceled or failed captures clear the flag and resume updates, so the next try
                // uses a fresh fix.
                CAPTURING_IMAGE = false;
                fusedLocation.startLocationUpdates();
            } else {
                CAPTURING_IMAGE = false;
                fusedLocation.startLocationUpdates();
                Toasty.warning(getApplicationContext(), "Please capture picture again!", Toasty.LENGTH_LONG).show();
            }
        } else if (requestCode == 51) {
            // The user accepted the location-settings dialog, so updates can begin; a cancel only
            // shows a reminder.
            if (resultCode == RESULT_OK) {
                fusedLocation.startLocationUpdates();
            } else if (resultCode == RESULT_CANCELED) {
                Toasty.success(getApplicationContext(), "Please switch on location", Toasty.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a draft from the on-screen coordinates, the encoded image, the preference values and
     * the chosen level. It inserts the draft off the main thread and handles the result on the
     * main thread.
     */
    private void SaveAsDraft() {
        AmaGharaDatabase database = AmaGharaDatabase.getInstance(this);
        BeneficiaryDraft beneficiaryDraft = new BeneficiaryDraft();

        beneficiaryDraft.setLat(latitudeText.getText().toString());
        beneficiaryDraft.setLng(longitudeText.getText().toString());
        beneficiaryDraft.setImage(imageString);
        beneficiaryDraft.setBenName(beneName);
        beneficiaryDraft.setRegdNo(beneRegdNo);
        beneficiaryDraft.setSlNo(beneSlNo);
        beneficiaryDraft.setConstructionLevel(constructionLevelSpinner.getSelectedItem().toString());
        beneficiaryDraft.setDistrictName(beneDistrictName);
        beneficiaryDraft.setBlockName(beneBlockName);
        beneficiaryDraft.setCaptureDate(currentDate);
        //insert beneficiary draft
        database.amaGharaDao().insertBeneficiaryDraft(beneficiaryDraft).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose the insert if the screen closes first.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long rowId) {
                        // rowId is the id Room returns for the new row. The screen moves on only
                        // for a positive id; otherwise it stays open with no message.
                        if (rowId > 0) {
                            Toasty.success(getApplicationContext(), "Data saved successfully!", Toasty.LENGTH_SHORT).show();
                            Intent intent = new Intent(ImageUploadBeneficiary.this, HomeBeneficiary.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(getApplicationContext(), "RxJava Error: " + e, Toasty.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Returns true when two points are under 12 metres apart. It also returns true for identical
     * points and when either second coordinate is exactly 0, which is treated as having no earlier
     * point.
     */
    private boolean calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        boolean safeDistance = true;  // false only when the points are 12 metres or more apart

        if (lat2 == lat1 && lng2 == lng1) {
            safeDistance = true;  // only when both latitude and longitude is same
        } else if (lat2 == 0 || lng2 == 0) {
            safeDistance = true;  // only 1st point (if one of them is zero)
        } else {
            // Spherical law of cosines. The arc in degrees times 60 gives nautical miles, times
            // 1.1515 gives statute miles, times 1.609344 gives km, and times 1000 gives metres.
            // For example, a latitude gap of 0.0001° gives 0.006 × 1.1515 × 1.609344 ≈ 0.0111 km,
            // or about 11.1 m, which returns true; 0.0002° gives about 22.2 m and returns false.
            double theta = lng1 - lng2;
            double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
            dist = Math.acos(dist);
            dist = Math.toDegrees(dist);
            dist = dist * 60 * 1.1515;
            dist = dist * 1.609344;
            dist = dist * 1000;
            // Written as a negated comparison, so a NaN from acos, which rounding can cause when
            // the cosine slightly exceeds 1, also gives false.
            if (!(dist < 12)) {
                safeDistance = false;
            }
        }
        return safeDistance;
    }
}
