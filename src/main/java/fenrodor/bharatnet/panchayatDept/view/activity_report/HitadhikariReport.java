/*
 * Builds a location-stamped photo report for one district and block. It fills the district and
 * block spinners from the server or from values saved in the "MyPrefs" preferences, and it tracks
 * GPS accuracy through FusedLocation. It then takes a camera photo into the media store. On submit
 * it either posts the encrypted fields to an upload endpoint or stores them as a Room draft. The
 * spinner listeners keep selecteDistrictCode and selecteBlockCode aligned with the parallel name
 * and code lists, and both submit paths stop while either code is null. Location updates are
 * stopped before the camera opens and resumed according to a static capture flag.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.room_database.AmaGharaDatabase;
import fenrodor.bharatnet.panchayatDept.room_database.entities.ActivityReportDraft;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.FusedLocation;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;

public class HitadhikariReport extends AppCompatActivity {

    /**
     * Read again in onResume and UploadHitadhikariReport. Keys used here include district, block,
     * gp, their _code forms, the cached block JSON, the selected block, user_type and reg_idt.
     */
    public SharedPreferences sharedpreferences;
    public Spinner district = null;
    public Spinner block = null;
    public EditText remark;
    /**
     * URI of the media store row created by dispatchTakePictureIntent. It stays null until the
     * first capture, and each new capture replaces it with a new row.
     */
    public Uri mImageUri;
    public TextView disttxt;
    public TextView blocktxt;
    Utility utils;
    Activity activity = null;
    /**
     * String form of the captured photo. The submit and draft click handlers fill it just before
     * UploadHitadhikariReport or SaveAsDraft read it.
     */
    String image = null;
    SharedPreferences.Editor editor;
    /**
     * Accuracy limit in the units of the accuracy text. Capture needs a value strictly below it,
     * while submit rejects only values strictly above it. For example, 25.0 blocks the camera (25
     * < 25 is false) but passes submit (25 > 25 is false).
     */
    double accuracyValue = 25;
    /**
     * Holds the Room insert subscriptions from SaveAsDraft so onDestroy can clear them.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The district lists and the block lists are parallel pairs. Index 0 holds a placeholder, so a
     * spinner position indexes the name and the code of the same entry.
     */
    ArrayList<String> arrDistName = new ArrayList<>();
    ArrayList<String> arrDistCode = new ArrayList<>();
    ArrayList<String> arrBlockName = new ArrayList<>();
    ArrayList<String> arrBlockCode = new ArrayList<>();
    /**
     * Encrypted request values. UploadHitadhikariReport fills them before building the POST map.
     */
    String _lat = null, _lng = null, _image = null, _actType = null, _actSubType = null, _district = null, _dCode = null,
            _block = null, _bCode = null, _panchayat = null, _pCode = null, _village = null, _vCode = null,_tusertype = null,_tuserreg = null;
    TextView lat, lan, accuracytxt;
    private ImageView imageView;
    private FusedLocation fusedLocation;
    /**
     * A null value means no district or block is chosen. Both submit paths check this before
     * sending or saving.
     */
    private String selecteDistrictCode, selecteBlockCode;

    /**
     * Static, so its value outlives the activity; onCreate resets it to null on every creation.
     */
    public static String imageurl;
    /**
     * Request code for the camera. The location settings dialog uses 51 instead, so
     * onActivityResult can tell the two apart.
     */
    private static final int PICTURE_RESULT = 1;
    /**
     * Static and shared across instances. It becomes true once a photo comes back, so onResume
     * then leaves location updates stopped and the shown coordinates stay the ones taken with the
     * photo.
     */
    private static boolean CAPTURING_IMAGE;

    /**
     * Opens HomeActivityReport explicitly and finishes this screen, instead of returning to
     * whatever screen was below it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(HitadhikariReport.this, HomeActivityReport.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hitadhikari_imageupload_activity);

        imageurl = null;
        // Reset here because the static flag would otherwise carry a previous instance's capture
        // state into this one.
        CAPTURING_IMAGE = false;
        activity = HitadhikariReport.this;
        utils = new Utility(HitadhikariReport.this);
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        //for upload images
        Button uploadImageFromCamera = findViewById(R.id.buttonChoose);
        Button upload_photos = findViewById(R.id.submit);
        Button draft = findViewById(R.id.draft);
        disttxt = findViewById(R.id.districttxt);
        blocktxt = findViewById(R.id.blocktxt);
        remark = findViewById(R.id.remark);
        district = findViewById(R.id.district);
        block =  findViewById(R.id.block);
        imageView = findViewById(R.id.imageView);
        lat = findViewById(R.id.latti);
        lan = findViewById(R.id.longi);
        accuracytxt = findViewById(R.id.accuracy);

        // Three setups depend on the stored values. If district, block and gp are all "0", the
        // full district list is fetched. If only block is "0", the district is fixed and blocks
        // are loaded from the server or the cache. If both are set, both spinners are fixed.
        // Without a "district" key, or with district "0" and block not "0", no branch runs and the
        // spinners stay empty.
        if (sharedpreferences.contains("district")) {

            if (Objects.equals(sharedpreferences.getString("district", null), "0") &&
                    Objects.equals(sharedpreferences.getString("block", null), "0") &&
                    Objects.equals(sharedpreferences.getString("gp", null), "0")) {

                callFunctionGetDist(); //for District Names
            } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") && Objects.equals(sharedpreferences.getString("block", null), "0")) {


                // When offline, the block list comes from the JSON that callFunctionBlock cached
                // during an earlier online visit.
                if (!utils.isConnectingToInternet()) {
                    if (sharedpreferences.contains("district") && sharedpreferences.contains("block_array_hitadhikari")) {
                        // A single-item adapter shows only the stored district name. Because
                        // arrDistCode stays empty, the district listener ignores this spinner.
                        String[] blankstatnames1 = {
                                sharedpreferences.getString("district", null)
                        };
                        //First string will appear at top in spinner
                        ArrayAdapter<String> blank_adapter1 = new ArrayAdapter<>(HitadhikariReport.this, R.layout.custom_textview_to_spinner, blankstatnames1);
                        blank_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(blank_adapter1);
                        try {
                            String block_array = sharedpreferences.getString("block_array_hitadhikari", null);
                            JSONArray jsonArray = new JSONArray(block_array);
                            arrBlockName.clear();
                            arrBlockCode.clear();
                            // The placeholders sit at index 0 of both lists so that block spinner
                            // positions map straight onto arrBlockCode.
                            arrBlockName.add("Select Block Name");
                            arrBlockCode.add("Select Block Code");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String blockName = jsonObject1.getString("blockName");
                                String blockCode = jsonObject1.getString("blockCode");
                                // Entries repeating a code already added are skipped, and name and
                                // code are added together so the two lists keep equal length. For
                                // example, cached entries (A,"01") and (B,"01") yield only A.
                                if (!arrBlockCode.contains(blockCode)) {
                                    arrBlockName.add(blockName);
                                    arrBlockCode.add(blockCode);
                                }
                            }
                        } catch (Exception e) {
                            // When parsing fails, the lists keep the placeholder and any entries
                            // read before the failing one.
                            Toasty.error(HitadhikariReport.this, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toast.LENGTH_LONG).show();
                        }

                        ArrayAdapter<String> ArrBlockAdapter = new ArrayAdapter<>(
                                HitadhikariReport.this, R.layout.custom_textview_to_spinner, arrBlockName);
                        ArrBlockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(ArrBlockAdapter);

                        // The district code comes from preferences, while selecteBlockCode stays
                        // null until the user picks a block in the listener below.
                        selecteDistrictCode = sharedpreferences.getString("district_code", null);


                    } else {
                        Toasty.warning(HitadhikariReport.this, "Please connect to internet!", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    String[] blankstatnames1 = {
                            sharedpreferences.getString("district", null)
                    };
                    //First string will appear at top in spinner
                    ArrayAdapter<String> blank_adapter1 = new ArrayAdapter<>(HitadhikariReport.this, R.layout.custom_textview_to_spinner, blankstatnames1);
                    blank_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    district.setAdapter(blank_adapter1);

                    selecteDistrictCode = sharedpreferences.getString("district_code", null);
                    // If no district_code is stored, requireNonNull throws here. Otherwise the
                    // block list is fetched, which also refreshes the offline cache.
                    callFunctionBlock(Objects.requireNonNull(sharedpreferences.getString("district_code", null))); //for Block Names
                }
            } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") && !Objects.equals(sharedpreferences.getString("block", null), "0")) {

                // Both district and block are fixed from preferences, and both codes are read from
                // preferences. The user therefore has nothing to pick before submitting.
                String[] blankstatnames1 = {
                        sharedpreferences.getString("district", null)
                }; String[] blankstatnames2 = {
                        sharedpreferences.getString("block", null)
                };

                //First string will appear at top in spinner
                ArrayAdapter<String> blank_adapter1 = new ArrayAdapter<String>(HitadhikariReport.this, R.layout.custom_textview_to_spinner, blankstatnames1);
                blank_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                district.setAdapter(blank_adapter1);

                ArrayAdapter<String> blank_adapter2 = new ArrayAdapter<String>(HitadhikariReport.this, R.layout.custom_textview_to_spinner, blankstatnames2);
                blank_adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                block.setAdapter(blank_adapter2);

                selecteDistrictCode = sharedpreferences.getString("district_code", null);
                selecteBlockCode = sharedpreferences.getString("block_code", null);

            }
        }


        // Acts only when arrDistCode was filled by callFunctionGetDist. In the fixed-district
        // setups the list is empty and selections change nothing.
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a real district clears the block code before fetching that district's
                // blocks, so a block from the previous district cannot be submitted. Choosing the
                // placeholder clears both codes.
                if (!district.getSelectedItem().equals("Select District Name") && !arrDistCode.isEmpty()) {
                    selecteDistrictCode = arrDistCode.get(position);
                    selecteBlockCode = null;
                    callFunctionBlock((arrDistCode.get(position))); //for Block Names
                } else if (!arrDistCode.isEmpty()) {
                    selecteDistrictCode = null;
                    selecteBlockCode = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Uses the spinner position as an index into arrBlockCode. This lines up only while the
        // adapter was built from arrBlockName. When the spinner shows a single stored block,
        // arrBlockCode is empty and nothing changes.
        block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (!block.getSelectedItem().toString().equals("Select Block Name")) {
                    if (!arrBlockCode.isEmpty()) {
                        //remember the selected block name and its code from arrBlockCode
                        editor = sharedpreferences.edit();
                        // The chosen block name and code are also saved under the hitadhikari
                        // keys, next to the cached block list.
                        editor.putString("block_name_hitadhikari", block.getSelectedItem().toString() + "");
                        editor.putString("block_code_hitadhikari", arrBlockCode.get(position) + "");
                        editor.apply();
                        selecteBlockCode = arrBlockCode.get(position);
                    }
                } else if (!arrBlockCode.isEmpty()) {
                    selecteBlockCode = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // If location is off, the settings check may show the system dialog. Its result returns
        // through onActivityResult with code 51.
        if (utils.checkLocationStatus()) {
            fusedLocation = new FusedLocation(getApplicationContext(), HitadhikariReport.this, lat, lan, accuracytxt);
            fusedLocation.startLocationUpdates();
        } else {
            showGPSSettings();
        }

        uploadImageFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty accuracy text means no fix has arrived yet, so the location settings are
                // checked again instead of opening the camera.
                if (accuracytxt.getText().toString().equals("")) {
                    showGPSSettings();
                } else {
                    if ((Double.parseDouble(accuracytxt.getText().toString())) < accuracyValue) {
                        // Updates stop before the camera opens, which keeps the latitude and
                        // longitude text at the fix that was current when the photo was taken.
                        if (fusedLocation != null) fusedLocation.stopLocationUpdates();
                        dispatchTakePictureIntent();
                    } else {
                        Toasty.warning(getApplicationContext(), "Please wait for better accuracy! At least 15 meters.", Toasty.LENGTH_LONG).show();
                    }
                }
            }
        });
        //tapping the image also opens the camera
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the capture button: a fix must exist and its accuracy must be below
                // accuracyValue.
                if (accuracytxt.getText().toString().equals("")) {
                    showGPSSettings();
                } else {
                    if ((Double.parseDouble(accuracytxt.getText().toString())) < accuracyValue) {
                        if (fusedLocation != null) fusedLocation.stopLocationUpdates();
                        dispatchTakePictureIntent();
                    } else {
                        Toasty.warning(getApplicationContext(), "Please wait for better accuracy! At least 15 meters. ", Toasty.LENGTH_LONG).show();
                    }
                }

            }
        });

        upload_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A photo counts as present only when the view's drawable no longer shares the
                // placeholder resource's constant state. Setting a captured bitmap replaces that
                // drawable.
                Drawable confirmedPic = imageView.getDrawable();
                Drawable defaultPic = getResources().getDrawable(R.drawable.cameratake);
                if (Objects.equals(confirmedPic.getConstantState(), defaultPic.getConstantState())) {
                    Toasty.warning(getApplicationContext(), "Please Select/Capture an image.", Toasty.LENGTH_SHORT).show();
                } else {

                    // The remark is required, and it is sent as the activity sub-remark.
                    if (remark.getText().toString().equals("")) {
                        Toasty.warning(getApplicationContext(), "Remark field is Empty!", Toasty.LENGTH_SHORT).show();
                    } else {

                        //To show confirm message
                        BottomSheetMaterialDialog mBottomSheetDialog = new BottomSheetMaterialDialog.Builder(HitadhikariReport.this)
                                .setTitle("Upload?")
                                .setMessage("Are you sure want to upload this image?")
                                .setCancelable(false)
                                .setPositiveButton("Upload", (dialogInterface, which) -> {
                                    try {
                                        // Inside the confirm dialog the checks run in order:
                                        // internet, then a location fix, then the coordinate box,
                                        // then accuracy. The first failure shows a toast and
                                        // nothing is sent.
                                        if (utils.isConnectingToInternet()) {
                                            //conversion of image to string
                                            image = utils.getImageAsString(mImageUri);

                                            //for lat lan
                                            if (lat.getText().length() > 0 && lan.getText().length() > 0) {
                                                double latti = Double.parseDouble(lat.getText().toString());
                                                double longi = Double.parseDouble(lan.getText().toString());
                                                // Coordinates must fall inside the box of latitude
                                                // 17 to 23 and longitude 80 to 88. For example,
                                                // 20.30, 85.82 passes, while 16.90, 85.82 fails on
                                                // latitude.
                                                if (latti >= 17.0000 && latti <= 23.0000 && longi >= 80.0000 && longi <= 88.0000) {
                                                    if ((Double.parseDouble(accuracytxt.getText().toString())) > accuracyValue) {
                                                        Toasty.warning(getApplicationContext(), "Please wait for better accuracy! At least 15 meters. ", Toasty.LENGTH_LONG).show();
                                                    } else {
                                                        // The district and block code check happens inside
                                                        // UploadHitadhikariReport, after every location
                                                        // check has passed.
                                                        UploadHitadhikariReport();
                                                    }
                                                } else
                                                    Toasty.warning(getApplicationContext(), "GPS coordinates show location outside of Odisha. Please refresh Co-ordinates. ", Toast.LENGTH_SHORT).show();
                                            } else {
                                                showGPSSettings();
                                            }
                                        } else {
                                            Toasty.warning(getApplicationContext(), "Internet Connectivity Not Available! ", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        // Any exception here, such as a failed parse or
                                        // conversion, becomes a toast. The dialog is still
                                        // dismissed below.
                                        Toasty.error(getApplicationContext(), "Exception" + e, Toast.LENGTH_LONG).show();
                                    }
                                    dialogInterface.dismiss();
                                })
                                .setNegativeButton("Cancel", (dialogInterface, which) -> dialogInterface.dismiss())
                                .build();
                        // Show Dialog
                        mBottomSheetDialog.show();
                    }
                }
            }


        });

        // Runs the same photo, remark and location checks as upload but without the internet
        // check, because the report is stored locally.
        draft.setOnClickListener(view -> {

            //Retrieving default image from Drawable
            Drawable confirmedPic = imageView.getDrawable();
            Drawable defaultPic = getResources().getDrawable(R.drawable.cameratake);

            //checking if image taken or not (default image or captured image)
            if (Objects.equals(confirmedPic.getConstantState(), defaultPic.getConstantState())) {
                Toasty.warning(getApplicationContext(), "Please Select/Capture an image.", Toasty.LENGTH_SHORT).show();
            } else {
                if (remark.getText().toString().equals("")) {
                    Toasty.warning(getApplicationContext(), "Remark field is Empty!", Toasty.LENGTH_SHORT).show();
                } else {
                    //Conversion of Image to String
                    image = utils.getImageAsString(mImageUri);

                    // All three texts must be non-empty before parsing. A missing fix or accuracy
                    // reading sends the user to the location settings check.
                    if (lat.getText().length() > 0 && lan.getText().length() > 0 && accuracytxt.getText().length() > 0) {

                        double latti = Double.parseDouble(lat.getText().toString());
                        double longi = Double.parseDouble(lan.getText().toString());
                        // Same coordinate box as the upload path: latitude 17 to 23 and longitude
                        // 80 to 88.
                        if (latti >= 17.0000 && latti <= 23.0000 && longi >= 80.0000 && longi <= 88.0000) {
                            if ((Double.parseDouble(accuracytxt.getText().toString())) > accuracyValue) {
                                Toasty.warning(getApplicationContext(), "Please wait for better accuracy! At least 15 meters. ", Toasty.LENGTH_LONG).show();
                            } else {

                                //Saving data of user to database in offline
                                SaveAsDraft();


                            }
                        } else {
                            Toasty.warning(getApplicationContext(), "GPS coordinates show location outside of Odisha. Please refresh Co-ordinates. ", Toasty.LENGTH_LONG).show();
                        }
                    } else {
                        showGPSSettings();
                    }
                }
            }

        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping updates while in the background means onResume is responsible for restarting
        // them.
        if (fusedLocation != null) fusedLocation.stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // After a successful capture the flag keeps updates off, so the coordinates stay matched
        // to the photo. If onCreate never created FusedLocation, because location was off, it is
        // created and started here.
        if (fusedLocation != null && !CAPTURING_IMAGE) {
            fusedLocation.startLocationUpdates();
        } else if (fusedLocation == null) {
            fusedLocation = new FusedLocation(getApplicationContext(), HitadhikariReport.this, lat, lan, accuracytxt);
            fusedLocation.startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // clear() stops a pending draft insert so its callbacks do not start HomeActivityReport
        // after this screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }



    /**
     * Saves the report as an ActivityReportDraft row with the same fields the upload sends, but
     * unencrypted. It returns early without saving if either code is unset.
     */
    private void SaveAsDraft() {
        if (selecteDistrictCode == null || selecteBlockCode == null) {
            Toasty.warning(getApplicationContext(), "Please select District and Block.", Toasty.LENGTH_SHORT).show();
            return;
        }

        //RxJava
        AmaGharaDatabase database = AmaGharaDatabase.getInstance(activity);   //creating database instance
        ActivityReportDraft actReportDraft = new ActivityReportDraft();

        //Setting values of user to under entity class
        actReportDraft.setLattitude(lat.getText().toString());
        actReportDraft.setLongitude(lan.getText().toString());
        actReportDraft.setImage(image);
        actReportDraft.setDistrictName(district.getSelectedItem().toString().trim());
        actReportDraft.setDistrictCode(selecteDistrictCode);
        actReportDraft.setBlockName(block.getSelectedItem().toString().trim());
        actReportDraft.setBlockCode(selecteBlockCode);
        // This report has no panchayat or village, so fixed text fills those columns. The upload
        // sends the same text.
        actReportDraft.setPanchayatName("Not Available");
        actReportDraft.setPanchayatCode("Not Available");
        actReportDraft.setVillageName("Not Available");
        actReportDraft.setVillageCode("Not Available");
        actReportDraft.setActType("Hitadhikari Sammilani");
        // The remark goes into the picture-type column, which matches activity_sub_remark in the
        // upload map.
        actReportDraft.setActPictureType(remark.getText().toString());

        database.amaGharaDao().insertActivityDraft(actReportDraft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Adding the subscription lets onDestroy stop it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NotNull Long aLong) {
                        // The insert emits the new row id. Only an id above zero shows success and
                        // returns home; any other value leaves the screen as it is without a
                        // message.
                        if (aLong > 0) {
                            Toasty.success(getApplicationContext(), "Data saved successfully!", Toasty.LENGTH_SHORT).show();
                            Intent myIntent = new Intent(HitadhikariReport.this, HomeActivityReport.class);
                            startActivity(myIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed insert keeps the user on this screen with the form unchanged,
                        // so saving can be tried again.
                        Toasty.error(getApplicationContext(), "RxJava Error: " + e, Toasty.LENGTH_LONG).show();
                    }
                });
    }


    //hitadhikari - functions
    public void showGPSSettings() {

        // Checks a high-accuracy request against the device's location settings. Success starts
        // updates. A resolvable failure opens the system dialog under code 51, and
        // onActivityResult restarts updates when the user accepts.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(HitadhikariReport.this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(HitadhikariReport.this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                fusedLocation.startLocationUpdates();
            }
        });
        task.addOnFailureListener(HitadhikariReport.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failures that cannot be resolved by a dialog produce no message.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(HitadhikariReport.this, 51);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        Toasty.error(getApplicationContext(), "Exception" + e, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Inserts an empty media store image row to obtain a URI that the camera app writes the
     * full-size photo into. The result arrives in onActivityResult under PICTURE_RESULT.
     */
    public void dispatchTakePictureIntent() {

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.TITLE, "New Picture");
        cv.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(cameraIntent, PICTURE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Two requests arrive here: the camera under PICTURE_RESULT and the location settings
        // dialog under 51.
        if (requestCode == PICTURE_RESULT) {
            if (resultCode == RESULT_OK) {
                try {
                    // The flag is set before decoding, so even when decoding fails, onResume
                    // leaves location updates stopped.
                    CAPTURING_IMAGE = true;

                    // The preview is decoded from the URI the camera wrote to, because the camera
                    // intent was given an output location.
                    Bitmap bitmap = utils.getImageViewBitmap(mImageUri);
                    imageView.setImageBitmap(bitmap);

                } catch (Exception e) {
                    Toasty.error(getApplicationContext(), "Exception" + e, Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel, updates restart so a fresh fix can be taken before trying again.
                CAPTURING_IMAGE = false;
                fusedLocation.startLocationUpdates();
            }

        } else if (requestCode == 51) {
            // Only an accepted settings dialog restarts updates. A refusal leaves the accuracy
            // text unchanged.
            if (resultCode == Activity.RESULT_OK) {
                fusedLocation.startLocationUpdates();
            }
        }

    }


    /**
     * Returns the current latitude text at index 0 and longitude text at index 1, read again on
     * each call.
     */
    public List getTextViewValues() {

        List textViews = new ArrayList();
        textViews.add(lat.getText().toString());
        textViews.add(lan.getText().toString());
        return textViews;
    }

    /**
     * Loads all districts into the district spinner. The blocking progress dialog is dismissed on
     * every success, error and exception path.
     */
    private void callFunctionGetDist() {
        ProgressDialog progressDialog = ProgressDialog.show(HitadhikariReport.this, "", "Please Wait...", true);

        String baseurl = "https://ruralhousing.example/webservice/";
        String getUrl = baseurl + "api/district/all";
        VolleyWebService mVolleyservice = new VolleyWebService();
        mVolleyservice.getResponse(getUrl, HitadhikariReport.this, new VolleyWebService.VolleyResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                // The serialized JSON is searched for "status" before its fields are read. A reply
                // without it is treated as the server not responding.
                if (response.toString().contains("status")) {
                    try {
                        String status = response.getString("status");
                        // errorMsg is read before status is compared, so a reply missing errorMsg
                        // goes to the catch block even when status is "1".
                        String errorMsg = response.getString("errorMsg");
                        if (status.equals("1")) {
                            arrDistName.clear();
                            arrDistCode.clear();
                            // The placeholders keep index 0 free, so the district listener can use
                            // spinner positions directly on arrDistCode.
                            arrDistName.add("Select District Name");
                            arrDistCode.add("Select District Code");

                            JSONArray jsonArray = response.getJSONArray("DataTable");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String districtName = jsonObject1.getString("districtName");
                                String districtCode = jsonObject1.getString("districtCode");
                                arrDistName.add(districtName);
                                arrDistCode.add(districtCode);
                            }

                            ArrayAdapter<String> ArrDistrictAdapter = new ArrayAdapter<>(
                                    HitadhikariReport.this, R.layout.custom_textview_to_spinner, arrDistName);
                            ArrDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter selects position 0, the placeholder, which makes
                            // the district listener clear both selected codes.
                            district.setAdapter(ArrDistrictAdapter);
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toasty.error(getApplicationContext(), String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();
                    Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Fetches the blocks of one district, with the district code appended to the path. It refills
     * the block lists and spinner and caches the raw array for offline use.
     */
    private void callFunctionBlock(String DistCode) {

        //block name..
        ProgressDialog progressDialog = ProgressDialog.show(HitadhikariReport.this, "", "Please Wait ...", true);
        String baseurl = "https://ruralhousing.example/webservice/";
        String getUrl = baseurl + "api/block/getdetails/";

        VolleyWebService mVolleyservice = new VolleyWebService();
        mVolleyservice.getResponse(getUrl.concat(DistCode), HitadhikariReport.this, new VolleyWebService.VolleyResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                // Same reply check as callFunctionGetDist: no "status" text means no usable reply.
                if (response.toString().contains("status")) {
                    try {
                        String status = response.getString("status");
                        String errorMsg = response.getString("errorMsg");
                        if (status.equals("1")) {
                            // The old blocks are cleared first, so switching districts never mixes
                            // block lists.
                            arrBlockName.clear();
                            arrBlockCode.clear();
                            arrBlockName.add("Select Block Name");
                            arrBlockCode.add("Select Block Code");
                            JSONArray jsonArray = response.getJSONArray("DataTable");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String blockName = jsonObject1.getString("blockName");
                                String blockCode = jsonObject1.getString("blockCode");
                                arrBlockName.add(blockName);
                                arrBlockCode.add(blockCode);
                            }
                            //cache the block list for offline use
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // The raw DataTable array is stored, and each fetch overwrites it. The
                            // offline branch of onCreate reads it back and drops repeated codes
                            // there.
                            editor.putString("block_array_hitadhikari", jsonArray + "");
                            editor.apply();

                            ArrayAdapter<String> ArrBlockAdapter = new ArrayAdapter<>(
                                    HitadhikariReport.this, R.layout.custom_textview_to_spinner, arrBlockName);
                            ArrBlockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the new adapter resets the block spinner to its placeholder,
                            // so the block listener clears selecteBlockCode.
                            block.setAdapter(ArrBlockAdapter);
                            progressDialog.dismiss();

                        } else {
                            progressDialog.dismiss();
                            Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toasty.error(getApplicationContext(), String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
                    }

                } else {
                    progressDialog.dismiss();
                    Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                progressDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Encrypts each field separately, posts them as a form map, and returns home when the server
     * reports status "1". It returns before any request if either code is unset.
     */
    private void UploadHitadhikariReport() {
        if (selecteDistrictCode == null || selecteBlockCode == null) {
            Toasty.warning(getApplicationContext(), "Please select District and Block.", Toasty.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog pDialog = new ProgressDialog(HitadhikariReport.this);
        pDialog.setMessage("Synchronizing..");
        pDialog.setCancelable(false);
        pDialog.show();


        // Preferences are read again here for the user type and registration id sent with the
        // report.
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Any exception in this block dismisses the progress dialog and returns, so no partly
        // built request is sent.
        try {
            //Encryption
            _lat = ConvertUtils.encrypt((String) getTextViewValues().get(0));
            _lng = ConvertUtils.encrypt((String) getTextViewValues().get(1));
            _image = ConvertUtils.encrypt(image);

            _dCode = ConvertUtils.encrypt(selecteDistrictCode);
            _district = ConvertUtils.encrypt(district.getSelectedItem().toString().trim());
            _bCode = ConvertUtils.encrypt(selecteBlockCode);
            _block = ConvertUtils.encrypt(block.getSelectedItem().toString().trim());
            _pCode = ConvertUtils.encrypt("Not Available");
            _panchayat = ConvertUtils.encrypt("Not Available");
            _vCode = ConvertUtils.encrypt("Not Available");
            _village = ConvertUtils.encrypt("Not Available");
            _actType = ConvertUtils.encrypt("Hitadhikari Sammilani");
            _actSubType = ConvertUtils.encrypt(remark.getText().toString());

            // Missing user_type or reg_idt makes requireNonNull throw. The catch then shows the
            // message, and the report is not sent.
            _tusertype = ConvertUtils.encrypt(Objects.requireNonNull(sharedpreferences.getString("user_type", null)));
            _tuserreg = ConvertUtils.encrypt(Objects.requireNonNull(sharedpreferences.getString("reg_idt", null)));


        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(HitadhikariReport.this, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
            return;
        }

        // capture_by carries the registration id and capture_type carries the user type, both
        // encrypted like the other values.
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", _lat);
        map.put("longitude", _lng);
        map.put("activity_photo", _image);
        map.put("district_code", _dCode);
        map.put("district", _district);
        map.put("block_code", _bCode);
        map.put("block", _block);
        map.put("panchayat_code", _pCode);
        map.put("panchayat", _panchayat);
        map.put("village_code", _vCode);
        map.put("village", _village);
        map.put("activity_type", _actType);
        map.put("activity_sub_remark", _actSubType);
        map.put("capture_by", _tuserreg);
        map.put("capture_type", _tusertype);

        String _URL = "https://ruralhousing.example/webservice/api/activity/image/upload";
        //Upload image to server
        VolleyWebService vws = new VolleyWebService();
        // The reply comes back as a raw string and is parsed as JSON below.
        vws.postResponse(_URL, map, HitadhikariReport.this, new VolleyWebService.VolleyStringResponseListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    // A reply that is not JSON or lacks status or errorMsg goes to the catch block
                    // and is shown as its message.
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status");
                    String errorMsg = jsonObject.getString("errorMsg");

                    // Status "1" means success and leads to HomeActivityReport, "0" shows the
                    // server's errorMsg, and any other value shows the whole reply. Each path
                    // dismisses the dialog.
                    if (status.equals("1")) {
                        pDialog.dismiss();
                        Toasty.success(getApplicationContext(), "Successfully Submitted!", Toasty.LENGTH_LONG).show();
                        Intent intent = new Intent(HitadhikariReport.this, HomeActivityReport.class);
                        startActivity(intent);
                        finish();

                    } else if (status.equals("0")) {
                        pDialog.dismiss();
                        Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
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
                // Transport errors keep the user on this screen with the form intact, so the
                // upload can be tried again.
                pDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();

            }
        });
    }

}
