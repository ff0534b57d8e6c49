/*
 * Runs a screen that takes a geotagged photo of a field activity and then either uploads it with
 * its place details or saves it as a local draft. onCreate reads the district, block, panchayat
 * and village names and codes from the launching intent, builds the two activity spinners and
 * starts FusedLocation, which writes latitude, longitude and accuracy into three TextViews. Those
 * TextViews are the state that every later step reads: the camera opens only when accuracy is good
 * enough, and both submit paths parse the TextViews again before sending. The camera writes into a
 * MediaStore URI created beforehand, and onActivityResult shows the photo and sets the static flag
 * that stops onResume from refreshing the coordinates. Upload encrypts each field and posts it
 * with Volley, while draft inserts an ActivityReportDraft row through Room on an IO thread.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.FusedLocation;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;

public class ImageUploadActivityReport extends AppCompatActivity {
    /**
     * Request code of the camera intent; onActivityResult tells it apart from request code 51,
     * which showGPSSettings uses for the location-settings dialog.
     */
    private static final int PICTURE_RESULT = 1;

    @Override
    public void onBackPressed() {
        // Back always opens RecordDataActivityReport and finishes this screen, so the selections
        // and photo on this screen are discarded rather than kept in the back stack.
        Intent intent = new Intent(ImageUploadActivityReport.this, RecordDataActivityReport.class);
        startActivity(intent);
        finish();
    }

    Activity activity = null;
    String image = null;
    public static String imageurl;
    /**
     * Content URI that the camera writes into. dispatchTakePictureIntent creates it before the
     * camera starts, onSaveInstanceState keeps it across recreation, and both submit paths read
     * the image from it.
     */
    public Uri mImageUri;
    TextView lat;
    TextView lan;
    TextView accuracytxt;
    Spinner activityType;
    Spinner activityTypeListSpinner;
    /**
     * Place names and codes taken from the launching intent; a missing extra leaves its field
     * null, and it is sent or stored that way.
     */
    String District, dCode, Block, bCode, GP, gCode, Village, vCode;
    Utility utils;
    public CardView cardView;
    /**
     * Static, so its value is shared by every instance of this screen; onCreate clears it and
     * onActivityResult changes it.
     */
    private static boolean CAPTURING_IMAGE;
    public SharedPreferences sharedpreferences;
    private ImageView imageView;
    /**
     * Limit for the value FusedLocation writes into accuracytxt. The camera opens only when the
     * reading is strictly below 25, while submission is refused only above 25, so a reading of
     * exactly 25 passes submission but not the camera button.
     */
    double accuracyValue = 25;
    private FusedLocation fusedLocation;
    /**
     * Picture type sent as activity_sub_remark or stored in the draft. It is set from the second
     * spinner's selection, or to "Not Available" for the third activity type, and it keeps its
     * last value when the activity spinner returns to its prompt.
     */
    private String spn2Value;
    /**
     * Item lists for the second spinner; each begins with a prompt at index 0, which the submit
     * checks reject by its text.
     */
    ArrayList<String> optIEC, optMason, optGruhaPrabesh, optSensitization;
    /**
     * Holds the Room insert subscription so onDestroy can clear it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_imageupload_activity);
        // Both fields are static and outlive the instance, so they are reset for each new screen.
        imageurl = null;
        CAPTURING_IMAGE = false;
        activity = this;
        utils = new Utility(this);

        // Preferences file that UploadActivityData later reads for user_type and reg_idt.
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Button choose = findViewById(R.id.buttonChoose);
        Button upload = findViewById(R.id.submit);
        Button draft = findViewById(R.id.draft);
        activityType = findViewById(R.id.activity_type);
        activityTypeListSpinner = findViewById(R.id.activity_type_list);
        imageView = findViewById(R.id.imageView);
        lat = findViewById(R.id.latti);
        lan = findViewById(R.id.longi);
        accuracytxt = findViewById(R.id.accuracy);
        cardView = findViewById(R.id.activity_type_list_card);

        Intent intent = getIntent();
        District = intent.getStringExtra("District");
        dCode = intent.getStringExtra("dCode");
        Block = intent.getStringExtra("Block");
        bCode = intent.getStringExtra("bCode");
        GP = intent.getStringExtra("Panchayat");
        gCode = intent.getStringExtra("gCode");
        Village = intent.getStringExtra("Village");
        vCode = intent.getStringExtra("vCode");
        // Without a connection only the draft button is shown; connectivity is checked again when
        // Upload is confirmed, since it can change after this point.
        if (utils.isConnectingToInternet()) {
            draft.setVisibility(View.VISIBLE);
            upload.setVisibility(View.VISIBLE);
        } else {
            upload.setVisibility(View.GONE);
            draft.setVisibility(View.VISIBLE);
        }
        // When location services are off, fusedLocation stays null here and the settings check
        // runs instead; onResume, which follows onCreate, then creates FusedLocation.
        if (utils.checkLocationStatus()) {
            fusedLocation = new FusedLocation(getApplicationContext(), ImageUploadActivityReport.this, lat, lan, accuracytxt);
            fusedLocation.startLocationUpdates();
        } else {
            showGPSSettings();
        }
        // The order of this list matters, because the selection listener below switches on
        // positions 0 to 3.
        ArrayList<String> optActivity = new ArrayList<>();
        optActivity.add("Select Activity Type");
        optActivity.add("IEC");
        optActivity.add("Mason Training");
        optActivity.add("Gruha Prabesh");

        optIEC = new ArrayList<>();
        optIEC.add("Select Picture Type");
        optIEC.add("Banner");
        optIEC.add("Poster");
        optIEC.add("Hoarding");
        optIEC.add("Other");

        optMason = new ArrayList<>();
        optMason.add("Select Picture Type");
        optMason.add("Theory Classes");
        optMason.add("Practical Classes");

        optGruhaPrabesh = new ArrayList<>();
        optGruhaPrabesh.add("Not Available");

        ArrayAdapter<String> dataAdapters = new ArrayAdapter<>(ImageUploadActivityReport.this, R.layout.custom_textview_to_spinner, optActivity);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityType.setAdapter(dataAdapters);

        activityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow optActivity: 1 is IEC, 2 is Mason Training and 3 is Gruha
                // Prabesh. Choosing 1 or 2 puts a new adapter on the second spinner, which resets
                // it to its prompt; choosing 3 hides it and fixes the picture type.
                if (position == 1) {
                    cardView.setVisibility(View.VISIBLE);
                    activityTypeListSpinner.setVisibility(View.VISIBLE);
                    bindIECSpinner();
                } else if (position == 2) {
                    cardView.setVisibility(View.VISIBLE);
                    activityTypeListSpinner.setVisibility(View.VISIBLE);
                    bindMasonSpinner();
                } else if (position == 3) {
                    cardView.setVisibility(View.GONE);
                    activityTypeListSpinner.setVisibility(View.GONE);
                    spn2Value = "Not Available";
                } else {
                    cardView.setVisibility(View.GONE);
                    activityTypeListSpinner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        activityTypeListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This also runs after bindIECSpinner or bindMasonSpinner resets the spinner,
                // which sets spn2Value back to the prompt text that the submit checks reject.
                spn2Value = activityTypeListSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Opens the camera only for a reading under accuracyValue: "12.4" starts the camera, "30"
        // shows a warning, and an empty reading runs the GPS settings check. Updates are stopped
        // first, so the coordinates on screen stay those of the moment the photo was taken.
        choose.setOnClickListener((View v) -> {
            if (accuracytxt.getText().toString().equals("")) {
                showGPSSettings();
            } else if (Double.parseDouble(accuracytxt.getText().toString()) < accuracyValue) {
                if (fusedLocation != null) {
                    fusedLocation.stopLocationUpdates();
                }
                dispatchTakePictureIntent();
            } else {
                Toasty.warning(getApplicationContext(), "Please wait for better accuracy! At least 15 meters.", Toasty.LENGTH_LONG).show();
            }
        });

        // If image is clicked again
        imageView.setOnClickListener((View v) -> {
            // Same accuracy gate as the choose button, so tapping the preview takes a new photo in
            // its place.
            if (accuracytxt.getText().toString().equals("")) {
                showGPSSettings();
            } else if (Double.parseDouble(accuracytxt.getText().toString()) < accuracyValue) {
                if (fusedLocation != null) {
                    fusedLocation.stopLocationUpdates();
                }
                dispatchTakePictureIntent();
            } else {
                Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
            }

        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: an activity type is chosen, then a picture type is
                // chosen unless the activity is Gruha Prabesh, then a photo is present. The photo
                // check compares the ImageView's drawable state with the camera placeholder, which
                // differs once onActivityResult has set a bitmap.
                if (activityType.getSelectedItem().toString().startsWith("Select Activity Type")) {
                    Toasty.warning(getApplicationContext(), "Please select Activity Type!", Toasty.LENGTH_LONG).show();
                } else if (!activityType.getSelectedItem().equals("Gruha Prabesh")
                        && activityTypeListSpinner.getSelectedItem().toString().startsWith("Select Picture Type")) {
                    Toasty.warning(getApplicationContext(), "Please select Activity Picture Type!", Toasty.LENGTH_LONG).show();
                } else if (Objects.equals(imageView.getDrawable().getConstantState(), getResources().getDrawable(R.drawable.cameratake).getConstantState())) {
                    Toasty.warning(getApplicationContext(), "Please Select/Capture an image.", Toasty.LENGTH_SHORT).show();

                } else {
                    new BottomSheetMaterialDialog.Builder(ImageUploadActivityReport.this)
                            .setTitle("Upload?")
                            .setMessage("Are you sure want to upload this image?")
                            .setCancelable(false)
                            .setPositiveButton("Upload", (dialogInterface, i) -> {

                                try {
                                    if (utils.isConnectingToInternet()) {
                                        // Converts the photo at mImageUri to a string in the image
                                        // field, which UploadActivityData reads later.
                                        image = utils.getImageAsString(mImageUri);
                                        if (lat.getText().length() > 0 && lan.getText().length() > 0) {
                                            double latti = Double.parseDouble(lat.getText().toString());
                                            double longi = Double.parseDouble(lan.getText().toString());
                                            // Coordinates must lie within latitude 17 to 23 and
                                            // longitude 80 to 88, bounds included; for example
                                            // 20.3, 85.8 passes, while 12.9, 77.6 is refused with
                                            // a warning.
                                            if (latti >= 17.00 && latti <= 23.00 && longi >= 80.00 && longi <= 88.00) {
                                                // A reading above accuracyValue is refused; a
                                                // reading equal to it goes ahead to the upload.
                                                if (Double.parseDouble(accuracytxt.getText().toString()) > accuracyValue) {
                                                    Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
                                                } else {
                                                    UploadActivityData();
                                                }
                                            } else {
                                                Toasty.warning(getApplicationContext(), "GPS coordinates show location outside of Odisha. Please refresh Co-ordinates. ", Toasty.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            showGPSSettings();
                                        }
                                    } else {
                                        Toasty.warning(getApplicationContext(), "Internet Connectivity Not Available! ", Toasty.LENGTH_LONG).show();
                                    }

                                } catch (Exception exc) {
                                    // Catches parse errors from the location TextViews and errors
                                    // from the image conversion, and shows them as a toast.
                                    Toasty.error(getApplicationContext(), "Exception" + exc, Toasty.LENGTH_LONG).show();
                                }

                                // Runs after every outcome above, including an exception, so the
                                // sheet always closes.
                                dialogInterface.dismiss();
                            })
                            .setNegativeButton("Cancel", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            }).build().show();
                }
            }
        });


        draft.setOnClickListener((View v) -> {
            // Uses the same checks as upload, but needs no connection and shows no confirmation
            // sheet. It also requires accuracytxt to be non-empty before parsing it.
            if (activityType.getSelectedItem().toString().startsWith("Select Activity Type")) {
                Toasty.warning(getApplicationContext(), "Please select Activity Type!", Toasty.LENGTH_LONG).show();
            } else if (!activityType.getSelectedItem().equals("Gruha Prabesh")
                    && activityTypeListSpinner.getSelectedItem().toString().startsWith("Select Picture Type")) {
                Toasty.warning(getApplicationContext(), "Please select Activity Picture Type!", Toasty.LENGTH_LONG).show();
            } else if (Objects.equals(imageView.getDrawable().getConstantState(), getResources().getDrawable(R.drawable.cameratake).getConstantState())) {
                Toasty.warning(getApplicationContext(), "Please Select/Capture an image.", Toasty.LENGTH_SHORT).show();

            } else {
                // The photo is converted here too, because SaveAsDraft stores the same image
                // string that an upload would send.
                image = utils.getImageAsString(mImageUri);
                if (lat.getText().length() > 0 && lan.getText().length() > 0 && accuracytxt.getText().length() > 0) {
                    double latti = Double.parseDouble(lat.getText().toString());
                    double longi = Double.parseDouble(lan.getText().toString());
                    if (latti >= 17.00 && latti <= 23.00 && longi >= 80.00 && longi <= 88.00) {
                        if (Double.parseDouble(accuracytxt.getText().toString()) > accuracyValue) {
                            Toasty.warning(getApplicationContext(), R.string.accuracy_toast, Toasty.LENGTH_LONG).show();
                        } else {
                            SaveAsDraft();
                        }
                    } else {
                        Toasty.warning(getApplicationContext(), "GPS coordinates show location outside of Odisha. Please refresh Co-ordinates. ", Toasty.LENGTH_LONG).show();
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
        if (fusedLocation != null) {
            // below line is use to stop location
            // updates when user is not in app.
            fusedLocation.stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads preferences on every return to the screen.
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // CAPTURING_IMAGE stays true once a photo has been shown, so updates are not restarted on
        // return from the camera and the coordinates on screen stay those taken with the photo.
        // Being static, the flag is cleared in onCreate so it does not carry over to a new instance.
        if (fusedLocation != null && !CAPTURING_IMAGE) {
            fusedLocation.startLocationUpdates();
        } else {
            // Covers the case where onCreate skipped creating FusedLocation because location
            // services were off.
            if (fusedLocation == null) {
                fusedLocation = new FusedLocation(getApplicationContext(), ImageUploadActivityReport.this, lat, lan, accuracytxt);
                fusedLocation.startLocationUpdates();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending draft insert, so its success callback cannot start a new
        // screen after this one is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output URI if the activity is recreated while the camera app is in
        // front, so onActivityResult can still load the photo.
        outState.putParcelable("image_uri", mImageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImageUri = savedInstanceState.getParcelable("image_uri");
    }

    private void SaveAsDraft() {
        // The draft copies the current TextView coordinates, the converted image and the intent's
        // place fields, in the same form the upload sends, but unencrypted.
        AmaGharaDatabase amaGharaDatabase = AmaGharaDatabase.getInstance(activity);
        ActivityReportDraft draftData = new ActivityReportDraft();
        draftData.setLattitude(lat.getText().toString());
        draftData.setLongitude(lan.getText().toString());
        draftData.setImage(image);
        draftData.setDistrictName(District);
        draftData.setDistrictCode(dCode);
        draftData.setBlockName(Block);
        draftData.setBlockCode(bCode);
        draftData.setPanchayatName(GP);
        draftData.setPanchayatCode(gCode);
        draftData.setVillageName(Village);
        draftData.setVillageCode(vCode);
        draftData.setActType(activityType.getSelectedItem().toString());
        // For Gruha Prabesh this is "Not Available", set by the activity spinner listener.
        draftData.setActPictureType(spn2Value);

        // do in background
        amaGharaDatabase.amaGharaDao().insertActivityDraft(draftData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel the insert.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // The insert returns the new row id; only a positive id counts as saved
                        // and moves on to HomeActivityReport, and any other id leaves the screen
                        // as it is with no message.
                        if (aLong > 0) {
                            Toasty.success(getApplicationContext(), "Data saved successfully!", Toasty.LENGTH_SHORT).show();
                            Intent intent = new Intent(ImageUploadActivityReport.this, HomeActivityReport.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An insert failure is shown as a toast, and the screen stays so the user
                        // can try again.
                        Toasty.error(getApplicationContext(), "RxJava Error: " + e, Toasty.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request. If they do,
     * updates start at once. If not and the failure is resolvable, the system dialog opens with
     * request code 51, and onActivityResult restarts updates when it returns RESULT_OK; other
     * failures show no message.
     */
    public void showGPSSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, (LocationSettingsResponse response) -> {
            fusedLocation.startLocationUpdates();
        });
        task.addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                try {
                    resolvable.startResolutionForResult(this, 51);
                } catch (IntentSender.SendIntentException sendEx) {
                    Toasty.error(getApplicationContext(), "Exception" + e, Toasty.LENGTH_LONG).show();
                }
            }
        });
    }

    public void dispatchTakePictureIntent() {
        // A MediaStore row is inserted first so the camera app has a content URI to write the
        // full-size image into; the photo is then read from mImageUri, not from the result intent.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(takePictureIntent, PICTURE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICTURE_RESULT) {
            // On success the flag is set before the bitmap loads. onResume runs after this
            // callback, and the flag stops it from restarting updates, so the coordinates stay
            // those of the photo.
            if ((resultCode == RESULT_OK) && (mImageUri != null)) {
                try {
                    CAPTURING_IMAGE = true;
                    imageView.setImageBitmap(utils.getImageViewBitmap(mImageUri));
                } catch (Exception e) {
                    Toasty.error(getApplicationContext(), "Exception" + e, Toasty.LENGTH_LONG).show();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Updates were stopped when the camera opened, so a cancelled capture restarts
                // them and the next photo gets a fresh reading.
                CAPTURING_IMAGE = false;
                fusedLocation.startLocationUpdates();
            } else {
                CAPTURING_IMAGE = false;
                fusedLocation.startLocationUpdates();
                Toasty.warning(getApplicationContext(), "Please capture picture again!", Toasty.LENGTH_LONG).show();
            }
        } else if ((requestCode == 51) && (resultCode == RESULT_OK)) {
            fusedLocation.startLocationUpdates();
        }
    }

    /**
     * Returns the latitude text at index 0 and the longitude text at index 1, in the order
     * UploadActivityData reads them.
     */
    public List<String> getTextViewValues() {
        List<String> strings = new ArrayList<>();
        strings.add(lat.getText().toString());
        strings.add(lan.getText().toString());
        return strings;
    }

    private void bindIECSpinner() {
        // Setting a new adapter resets the selection to the prompt at index 0 and fires the second
        // spinner's listener.
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<>(ImageUploadActivityReport.this, R.layout.custom_textview_to_spinner, optIEC);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityTypeListSpinner.setAdapter(dataAdapters);
    }

    private void bindMasonSpinner() {
        // Same as bindIECSpinner, using the Mason Training picture types.
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<>(ImageUploadActivityReport.this, R.layout.custom_textview_to_spinner, optMason);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityTypeListSpinner.setAdapter(dataAdapters);
    }

    private void bindSensitisationSpinner() {
        // Same pattern, using optSensitization as the list.
        ArrayAdapter<String> dataAdapters = new ArrayAdapter<>(ImageUploadActivityReport.this, R.layout.custom_textview_to_spinner, optSensitization);
        dataAdapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityTypeListSpinner.setAdapter(dataAdapters);
    }

    /**
     * Encrypted request values; UploadActivityData fills them before it builds the request map.
     */
    String _lat = null, _lng = null, _image = null, _actType = null, _actSubType = null;
    String _district = null, _dCode = null, _block = null, _bCode = null;
    String _panchayat = null, _pCode = null, _village = null, _vCode = null;
    String _tusertype = null, _tuserreg = null;

    private void UploadActivityData() {
        // The progress dialog cannot be cancelled; every exit path below dismisses it, whether
        // encryption fails, the server answers or the request fails.
        final ProgressDialog pDialog = new ProgressDialog(ImageUploadActivityReport.this);
        pDialog.setMessage("Synchronizing..");
        pDialog.setCancelable(false);
        pDialog.show();
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        try {
            // Every field is encrypted separately before it is sent. If any step throws, the
            // request is not sent.
            _lat = ConvertUtils.encrypt(getTextViewValues().get(0));
            _lng = ConvertUtils.encrypt(getTextViewValues().get(1));
            _image = ConvertUtils.encrypt(image);
            _dCode = ConvertUtils.encrypt(dCode);
            _district = ConvertUtils.encrypt(District);
            _bCode = ConvertUtils.encrypt(bCode);
            _block = ConvertUtils.encrypt(Block);
            _pCode = ConvertUtils.encrypt(gCode);
            _panchayat = ConvertUtils.encrypt(GP);
            _vCode = ConvertUtils.encrypt(vCode);
            _village = ConvertUtils.encrypt(Village);
            _actType = ConvertUtils.encrypt(activityType.getSelectedItem().toString());
            _actSubType = ConvertUtils.encrypt(spn2Value);
            // requireNonNull makes a missing user_type or reg_idt throw, so the catch shows an
            // error and no request is sent.
            _tusertype = ConvertUtils.encrypt(Objects.requireNonNull(sharedpreferences.getString("user_type", null)));
            _tuserreg = ConvertUtils.encrypt(Objects.requireNonNull(sharedpreferences.getString("reg_idt", null)));
        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(ImageUploadActivityReport.this, "Exception" + e, Toasty.LENGTH_LONG).show();
            return;
        }

        // The keys are the server's field names; each value is one of the encrypted strings above.
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", _lat);
        params.put("longitude", _lng);
        params.put("activity_photo", _image);
        params.put("district_code", _dCode);
        params.put("district", _district);
        params.put("block_code", _bCode);
        params.put("block", _block);
        params.put("panchayat_code", _pCode);
        params.put("panchayat", _panchayat);
        params.put("village_code", _vCode);
        params.put("village", _village);
        params.put("activity_type", _actType);
        params.put("activity_sub_remark", _actSubType);
        params.put("capture_by",_tuserreg);
        params.put("capture_type",_tusertype);

        VolleyWebService volleyWebService = new VolleyWebService();
        // Posts the form to the activity image upload endpoint; the listener runs when a reply or
        // error comes back.
        volleyWebService.postResponse("https://housing.example/webservice/api/activity/image/upload", params, ImageUploadActivityReport.this, new VolleyWebService.VolleyStringResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply must be JSON with both status and errorMsg, and getString throws
                    // into the catch if either is missing. Status "1" moves on to
                    // HomeActivityReport, "0" shows errorMsg, and any other value shows the raw
                    // reply.
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String errormsg = jObj.getString("errorMsg");
                    if (status.equals("1")) {
                        pDialog.dismiss();
                        Toasty.success(getApplicationContext(), "Successfully Submitted!", Toasty.LENGTH_LONG).show();
                        Intent intent = new Intent(ImageUploadActivityReport.this, HomeActivityReport.class);
                        startActivity(intent);
                        finish();
                    } else if (status.equals("0")) {
                        pDialog.dismiss();
                        Toasty.error(getApplicationContext(), errormsg, Toasty.LENGTH_LONG).show();
                    } else {
                        pDialog.dismiss();
                        Toasty.error(getApplicationContext(), response, Toasty.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    Toasty.error(getApplicationContext(), String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                // On a network or server error the screen stays, so the user can retry or save a
                // draft.
                pDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
            }
        });
    }
}
