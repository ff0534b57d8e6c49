/*
 * Drives a four-level location picker of district, block, GP and village spinners, then hands the
 * chosen names and codes to ImageUploadActivityReport. The "MyPrefs" preferences steer it: a
 * "district", "block" or "gp" value of "0" leaves that level open to choose, and any other value
 * is shown as a single fixed entry. The same store holds the codes picked so far and JSON caches
 * of earlier web replies for offline use. onCreate picks the starting state from those values, and
 * each selection listener saves its name and code before calling the next loader, so picks flow
 * district to block to GP to village. The loaders either call the web service through
 * VolleyWebService or rebuild lists from the "gp_village_array" and "villages" caches, and they
 * all write into the shared parallel name and code lists.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;
import fenrodor.bharatnet.panchayatDept.view.application_module.OfficialLoginActivity;

/**
 * The activity needs a "district" preference to be present when it starts; without it onCreate
 * shows a warning, opens OfficialLoginActivity and finishes.
 */
public class RecordDataActivityReport extends AppCompatActivity {

    /**
     * Filled in order district, block, GP, village: each selection listener below loads the next
     * spinner's list, so a spinner only gets a choosable list once the level above it has a saved
     * code or a fixed value from preferences.
     */
    public Spinner district = null, block = null, gp = null, vill = null;
    public TextView disttxt, blocktxt, gptxt;
    public EditText benename, benefname;
    Button submit, clear_spinner;
    Activity activity = null;
    Utility utils;
    JSONArray jarrayNew = null;
    JSONObject jobjNew = null;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Paired lists per level: index 0 holds the placeholder pair, such as "Select District Name"
     * and "Select District Code", and every later name is added together with its code, so a
     * spinner position is also the index of that pick's code. The code lists stay empty until a
     * loader fills them, and the listeners use that to tell a real list from a single fixed entry
     * shown from preferences.
     */
    ArrayList<String> arrDistName = new ArrayList<String>();
    ArrayList<String> arrDistCode = new ArrayList<String>();
    ArrayList<String> arrBlockName = new ArrayList<String>();
    ArrayList<String> arrBlockCode = new ArrayList<String>();
    ArrayList<String> arrGPName = new ArrayList<String>();
    ArrayList<String> arrGPCode = new ArrayList<String>();
    ArrayList<String> arrVillName = new ArrayList<String>();
    ArrayList<String> arrVillCode = new ArrayList<String>();


    @Override
    public void onBackPressed() {
        // Back opens HomeActivityReport as a new screen and finishes this one, so the activity
        // that started this one is not returned to.
        Intent intent = new Intent(RecordDataActivityReport.this, HomeActivityReport.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_recorddata_activity);
        activity = this;
        // Every key this class reads or writes lives in this one file: the fixed names "district",
        // "block" and "gp", the names and codes the listeners save, and the "gp_village_array" and
        // "villages" JSON caches.
        sharedpreferences = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        utils = new Utility(this);
        submit = (Button) findViewById(R.id.activity_submit);
        // Stays disabled until the village listener sees a real village; nothing in this class
        // turns it off again afterwards.
        submit.setEnabled(false);
        clear_spinner = findViewById(R.id.clear_spinner);
        jarrayNew = new JSONArray();
        jobjNew = new JSONObject();
        district = (Spinner) findViewById(R.id.district);
        block = (Spinner) findViewById(R.id.block);
        gp = (Spinner) findViewById(R.id.gp);
        vill = (Spinner) findViewById(R.id.village);
        disttxt = findViewById(R.id.districttxt);
        blocktxt = findViewById(R.id.blocktxt);
        gptxt = findViewById(R.id.gptxt);
        // Only prompts for location settings; the rest of onCreate runs whether or not location is
        // on.
        if (!utils.checkLocationStatus()) {
            utils.showGPSSettings();
        }

        // Reset needs a connection and only warns when offline. It finds the first open level from
        // the "0" markers and reloads from there down. When "district" is "0" but "block" is not,
        // none of the four branches matches and the click changes nothing.
        clear_spinner.setOnClickListener(view -> {
            if (utils.isConnectingToInternet()) {
                // Each array holds one empty string, so the spinners they back show a single blank
                // entry in place of any earlier list below the level being reloaded.
                String[] prefs_blockName = {""};
                String[] prefs_gpName = {""};
                String[] prefs_vilName = {""};

                // District and block both open: the three lower spinners are blanked and the
                // district list is fetched again; the district listener then drives the levels
                // below once a district is picked.
                if (Objects.equals(sharedpreferences.getString("district", null), "0") &&
                        Objects.equals(sharedpreferences.getString("block", null), "0")) {
                    ArrayAdapter aaBlock = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_blockName);
                    aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    block.setAdapter(aaBlock);

                    ArrayAdapter aaGp = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_gpName);
                    aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    gp.setAdapter(aaGp);

                    ArrayAdapter aaVil = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, prefs_vilName);
                    aaVil.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vill.setAdapter(aaVil);

                    callFunctionGetDist();
                } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                        Objects.equals(sharedpreferences.getString("block", null), "0")) {

                    // District fixed, block open: the stored district name is shown, GP and
                    // village are blanked, and blocks are reloaded for the saved code.
                    String[] prefs_distName = {sharedpreferences.getString("district", null)};
                    ArrayAdapter aaDist = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_distName);
                    aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    district.setAdapter(aaDist);

                    ArrayAdapter aaGp = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_gpName);
                    aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    gp.setAdapter(aaGp);

                    ArrayAdapter aaVil = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_vilName);
                    aaVil.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vill.setAdapter(aaVil);

                    // Requires a "district_code" entry; Objects.requireNonNull throws
                    // NullPointerException when it was never saved.
                    String districtCode = Objects.requireNonNull(sharedpreferences.getString("district_code", null));
                    callFunctionBlock(districtCode);
                } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                        !Objects.equals(sharedpreferences.getString("block", null), "0") &&
                        Objects.equals(sharedpreferences.getString("gp", null), "0")) {

                    // District and block fixed, GP open. For these same preference values
                    // callFunctionGp takes its cached branch, so this reset rebuilds the GP list
                    // from "gp_village_array" without any request, and blockCode is not used
                    // there.
                    String[] prefs_distName = {sharedpreferences.getString("district", null)};
                    ArrayAdapter aaDist = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_distName);
                    aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    district.setAdapter(aaDist);

                    String[] prefs_blckName = {sharedpreferences.getString("block", null)};
                    ArrayAdapter aaBlock = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_blckName);
                    aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    block.setAdapter(aaBlock);

                    ArrayAdapter aaVil = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_vilName);
                    aaVil.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vill.setAdapter(aaVil);

                    String blockCode = Objects.requireNonNull(sharedpreferences.getString("block_code", null));
                    callFunctionGp(blockCode);
                } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                        !Objects.equals(sharedpreferences.getString("block", null), "0") &&
                        !Objects.equals(sharedpreferences.getString("gp", null), "0")) {

                    // All three fixed: the GP name is shown as a single entry and only villages
                    // are reloaded, for the saved "gp_code", which must be present or
                    // requireNonNull throws.
                    String[] prefs_distName = {sharedpreferences.getString("district", null)};
                    String[] prefs_blckName = {sharedpreferences.getString("block", null)};
                    prefs_gpName = new String[]{sharedpreferences.getString("gp", null)};

                    ArrayAdapter aaDist = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_distName);
                    aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    district.setAdapter(aaDist);

                    ArrayAdapter aaBlock = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_blckName);
                    aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    block.setAdapter(aaBlock);

                    ArrayAdapter aaGp = new ArrayAdapter(getApplicationContext(), R.layout.custom_textview_to_spinner, prefs_gpName);
                    aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    gp.setAdapter(aaGp);

                    String gpCode = Objects.requireNonNull(sharedpreferences.getString("gp_code", null));
                    // callFunctionVill filters the "gp_village_array" cache when it exists, so a
                    // reset here makes a request only when that cache is missing.
                    callFunctionVill(gpCode);
                }
            } else {
                Toasty.warning(getApplicationContext(), "Internet Connectivity unavailable! Can't reset offline data!", Toasty.LENGTH_LONG).show();
            }
        });

        // A missing "district" key sends the user back to login in the final else. Otherwise four
        // cases follow, from all levels open to GP fixed, and each has an offline path and an
        // online path.
        if (sharedpreferences.contains("district")) {
            //If District is empty
            if (Objects.equals(sharedpreferences.getString("district", null), "0") &&
                    Objects.equals(sharedpreferences.getString("block", null), "0") &&
                    Objects.equals(sharedpreferences.getString("gp", null), "0")) {
                // All three levels open. "dist_name" and "block_name" are written by the district
                // and block listeners, so their presence means an earlier pick. Offline and online
                // alike they are then shown as fixed entries and the GP list comes from the cache,
                // which skips the district and block choice on a later launch.
                if (!utils.isConnectingToInternet()) {
                    if (sharedpreferences.contains("dist_name") && sharedpreferences.contains("block_name")) {
                        String[] prefs_distName = {sharedpreferences.getString("dist_name", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block_name", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);

                        // If the cache key is absent or not valid JSON, the JSONArray constructor
                        // throws before the lists are cleared, so the adapter below is built from
                        // whatever arrGPName already held, which is empty on a fresh start.
                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                // Rows of the cached array can repeat a GP, so a code already in
                                // arrGPCode is skipped, which keeps one entry per GP and the two
                                // lists aligned. Example: rows (A, 11), (A, 11), (B, 12) give
                                // names [Select GP Name, A, B] and codes [Select GP Code, 11, 12],
                                // and picking position 2 saves code 12.
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            // An exception without a message is shown by its description.
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        // Set after the catch, so the GP spinner gets an adapter even when parsing
                        // failed.
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        Toasty.warning(this, "Check your internet connection", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    // Online, a saved pick is still preferred over a new request; the district
                    // list is fetched only when no district and block names are saved.
                    if (sharedpreferences.contains("dist_name") && sharedpreferences.contains("block_name")) {
                        String[] prefs_distName = {sharedpreferences.getString("dist_name", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block_name", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);
                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        callFunctionGetDist();
                    }
                }
            } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                    Objects.equals(sharedpreferences.getString("block", null), "0") &&
                    Objects.equals(sharedpreferences.getString("gp", null), "0")) {
                // District fixed, block and GP open. The district shown here is the fixed
                // "district" value, not "dist_name". A saved "block_name" means a block was picked
                // before, so it is shown with the GP list from the cache. The "district" test in
                // this condition always holds, because the outer check already required that key.
                if (!utils.isConnectingToInternet()) {
                    if (sharedpreferences.contains("district") && sharedpreferences.contains("block_name")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block_name", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);

                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        Toasty.warning(this, "Check your internet connection", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    // Online without a saved block name, the fixed district is shown and blocks
                    // are fetched for "district_code", which requireNonNull requires to be
                    // present.
                    if (sharedpreferences.contains("district") && sharedpreferences.contains("block_name")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block_name", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);
                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);
                        String districtCode = Objects.requireNonNull(sharedpreferences.getString("district_code", null));
                        callFunctionBlock(districtCode);
                    }
                }
            } else if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                    !Objects.equals(sharedpreferences.getString("block", null), "0") &&
                    Objects.equals(sharedpreferences.getString("gp", null), "0")) {
                // District and block fixed, GP open. Every path in this case builds GP from
                // "gp_village_array", the last one included, because callFunctionGp reads that
                // cache whenever district and block are not "0" and GP is "0". "block" may even be
                // absent from preferences here, since getString then returns null, which is not
                // "0".
                if (!utils.isConnectingToInternet()) {
                    if (sharedpreferences.contains("district") && sharedpreferences.contains("block")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);

                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        // Offline without both names only the GP list is rebuilt; the district and
                        // block spinners get no adapter on this path.
                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    }
                } else {
                    if (sharedpreferences.contains("district") && sharedpreferences.contains("block")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);
                        try {
                            String gp_village = sharedpreferences.getString("gp_village_array", null);
                            JSONArray jArray = new JSONArray(gp_village);
                            arrGPName.clear();
                            arrGPCode.clear();
                            arrGPName.add("Select GP Name");
                            arrGPCode.add("Select GP Code");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String panchayatName = jsOBJElement.getString("panchayatName");
                                String panchayatCode = jsOBJElement.getString("panchayatCode");
                                if (!arrGPCode.contains(panchayatCode)) {
                                    arrGPName.add(panchayatName);
                                    arrGPCode.add(panchayatCode);
                                }
                            }
                        } catch (Exception ex) {
                            Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }
                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                    } else {
                        // If "block" is absent, getString returns null and the block spinner shows
                        // a single null entry.
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block", null)};
                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);
                        // Requires a saved "block_code"; callFunctionGp then ignores it because of
                        // the preference values that led here and reads the cache instead.
                        String blockCode = Objects.requireNonNull(sharedpreferences.getString("block_code", null));
                        callFunctionGp(blockCode);
                    }
                }

            } else {
                // Remaining cases: GP fixed, GP absent, or district open while block is not.
                // Offline, all three values must be something other than "0", and the village list
                // then comes from the "villages" cache written by the request path of
                // callFunctionVill.
                if (!utils.isConnectingToInternet()) {
                    if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                            !Objects.equals(sharedpreferences.getString("block", null), "0") &&
                            !Objects.equals(sharedpreferences.getString("gp", null), "0")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block", null)};
                        String[] prefs_gpName = {sharedpreferences.getString("gp", null)};

                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);

                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_gpName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                        // getString returns null when the key was never written; the else below
                        // treats that as a first run that still needs a connection.
                        String pref_villages = sharedpreferences.getString("villages", null);
                        if (pref_villages != null) {
                            try {
                                JSONArray jArray = new JSONArray(pref_villages);
                                arrVillCode.clear();
                                arrVillName.clear();
                                arrVillName.add("Select Village Name");
                                arrVillCode.add("Select Village Code");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jsOBJ = jArray.getJSONObject(i);
                                    // Each entry wraps its fields in a JSON string, so it is
                                    // parsed a second time. The keys read here are "villageName"
                                    // and "villageCode", as callFunctionVill writes them.
                                    String jsonString = jsOBJ.getString("post");
                                    JSONObject jsOBJElement = new JSONObject(jsonString);
                                    String villageName = jsOBJElement.getString("villageName");
                                    String villageCode = jsOBJElement.getString("villageCode");
                                    arrVillName.add(villageName);
                                    arrVillCode.add(villageCode);
                                }
                                // Built inside the try, so a parse failure leaves the village
                                // spinner without a new adapter.
                                ArrayAdapter aaVillage = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrVillName);
                                aaVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vill.setAdapter(aaVillage);
                            } catch (Exception ex) {
                                Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                            }
                        }else{
                            Toasty.warning(this, "Internet Needed for First Time Data Generation!", Toasty.LENGTH_LONG).show();
                        }
                    } else {
                        Toasty.warning(this, "Check your internet connection", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    // Online, this branch only reads the "villages" cache and makes no request.
                    // With no cache the village spinner gets no adapter, and the reset button is
                    // the path that calls callFunctionVill. When "gp" is absent nothing is filled
                    // at all.
                    if (sharedpreferences.contains("gp")) {
                        String[] prefs_distName = {sharedpreferences.getString("district", null)};
                        String[] prefs_blockName = {sharedpreferences.getString("block", null)};
                        String[] prefs_gpName = {sharedpreferences.getString("gp", null)};

                        ArrayAdapter aaDist = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_distName);
                        aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        district.setAdapter(aaDist);

                        ArrayAdapter aaBlock = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_blockName);
                        aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        block.setAdapter(aaBlock);

                        ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, prefs_gpName);
                        aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        gp.setAdapter(aaGp);
                        String pref_villages = sharedpreferences.getString("villages", null);
                        if (pref_villages != null) {
                            try {
                                JSONArray jArray = new JSONArray(pref_villages);
                                arrVillCode.clear();
                                arrVillName.clear();
                                arrVillName.add("Select Village Name");
                                arrVillCode.add("Select Village Code");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jsOBJ = jArray.getJSONObject(i);
                                    String jsonString = jsOBJ.getString("post");
                                    JSONObject jsOBJElement = new JSONObject(jsonString);
                                    String villageName = jsOBJElement.getString("villageName");
                                    String villageCode = jsOBJElement.getString("villageCode");
                                    arrVillName.add(villageName);
                                    arrVillCode.add(villageCode);
                                }
                                ArrayAdapter aaVillage = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrVillName);
                                aaVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vill.setAdapter(aaVillage);
                            } catch (Exception ex) {
                                Toasty.error(this, String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when "district" is missing from preferences. finish() does not return early,
            // so the listener setup below still runs on the finishing activity.
            Toasty.warning(this, "Somethings's not right. Login again!", Toasty.LENGTH_LONG).show();
            Intent in = new Intent(RecordDataActivityReport.this, OfficialLoginActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(in);
            finish();
        }
        // A spinner reports its first item as selected after an adapter is set, so this also runs
        // for position 0. The placeholder check skips that call. The arrDistCode check skips the
        // single fixed entry shown from preferences, because in this class only
        // callFunctionGetDist fills arrDistCode.
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!district.getSelectedItem().equals("Select District Name") && !arrDistCode.isEmpty()) {
                    // Name and code are saved before the block request starts; submit and the
                    // reset button read codes from preferences, not from these lists.
                    editor = sharedpreferences.edit();
                    editor.putString("dist_name", "" + district.getSelectedItem().toString());
                    editor.putString("district_code", "" + arrDistCode.get(position));
                    editor.apply();
                    callFunctionBlock(arrDistCode.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Same guards as the district listener. In this class arrBlockCode is filled only by
        // callFunctionBlock, so a block shown from preferences never starts a GP load here.
        block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!block.getSelectedItem().toString().equals("Select Block Name") && !arrBlockCode.isEmpty()) {
                    editor = sharedpreferences.edit();
                    editor.putString("block_name", "" + block.getSelectedItem().toString());
                    editor.putString("block_code", "" + arrBlockCode.get(position));
                    editor.apply();
                    callFunctionGp(arrBlockCode.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // arrGPCode is filled both by callFunctionGp and by the cached rebuilds in onCreate, so a
        // GP list built from the cache also triggers the village load for the picked GP.
        gp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (!gp.getSelectedItem().toString().equals("Select GP Name") && !arrGPCode.isEmpty()) {
                    editor = sharedpreferences.edit();
                    editor.putString("gp_name", "" + gp.getSelectedItem().toString());
                    // position indexes arrGPCode directly, because both lists start with their
                    // placeholder at index 0 and gain entries in pairs.
                    editor.putString("gp_code", "" + arrGPCode.get(position));
                    editor.apply();
                    callFunctionVill(arrGPCode.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        vill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Submit is enabled for any non-placeholder village, but the code is saved only
                // when arrVillCode has entries; submit later sends "vill_code" from preferences.
                if (!vill.getSelectedItem().toString().equals("Select Village Name")) {
                    submit.setEnabled(true);
                    if (!arrVillCode.isEmpty()) {
                        editor = sharedpreferences.edit();
                        editor.putString("vill_name", "" + vill.getSelectedItem().toString());
                        editor.putString("vill_code", "" + arrVillCode.get(position));
                        editor.apply();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // The placeholder checks run from district down to village and stop at the first level
        // still on its placeholder, with a warning for that level.
        submit.setOnClickListener(view -> {

            if (district.getSelectedItem().toString().startsWith("Select District Name")) {
                Toasty.warning(getApplicationContext(), "Please select the District", Toasty.LENGTH_LONG).show();
            } else if (block.getSelectedItem().toString().startsWith("Select Block Name")) {
                Toasty.warning(getApplicationContext(), "Please select the Block", Toasty.LENGTH_LONG).show();
            } else if (gp.getSelectedItem().toString().startsWith("Select GP Name")) {
                Toasty.warning(getApplicationContext(), "Please select the GP", Toasty.LENGTH_LONG).show();
            } else if (vill.getSelectedItem().toString().startsWith("Select Village Name")) {
                Toasty.warning(getApplicationContext(), "Please select the Village", Toasty.LENGTH_LONG).show();
            } else {
                try {
                    jobjNew.put("Status:Success,Details", jarrayNew);
                } catch (JSONException ex) {
                    Toasty.error(getApplicationContext(), "Exception" + ex, Toasty.LENGTH_LONG).show();
                }
                Intent in = new Intent(RecordDataActivityReport.this, ImageUploadActivityReport.class);
                // Names go out as the trimmed spinner text, and codes as the preference values the
                // listeners saved. A level shown as a fixed entry therefore sends whatever code
                // preferences already hold for it, or null when there is none.
                in.putExtra("District", district.getSelectedItem().toString().trim());
                in.putExtra("dCode", sharedpreferences.getString("district_code", null));
                in.putExtra("Block", block.getSelectedItem().toString().trim());
                in.putExtra("bCode", sharedpreferences.getString("block_code", null));
                in.putExtra("Panchayat", gp.getSelectedItem().toString().trim());
                in.putExtra("gCode", sharedpreferences.getString("gp_code", null));
                in.putExtra("Village", vill.getSelectedItem().toString().trim());
                in.putExtra("vCode", sharedpreferences.getString("vill_code", null));

                // finish() removes this screen, so back from the upload screen does not return
                // here.
                startActivity(in);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result that comes back as RESULT_CANCELED shows this
        // dialog. It is not cancelable, and its only button finishes the activity.
        if (resultCode == Activity.RESULT_CANCELED) {
            new AlertDialog.Builder(RecordDataActivityReport.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Uh-oh, GPS is turned off!")
                    .setMessage("This application cannot work without GPS Location Service. Please Turn on GPS and start the app again.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Fetches every district and replaces the district list. Each outcome (success, error status,
     * parse failure, reply without "status", network error) dismisses the progress dialog opened
     * here. The new adapter puts the spinner on the placeholder, so the block level waits for a
     * fresh pick.
     */
    private void callFunctionGetDist() {

        ProgressDialog pDialog_get_dist = ProgressDialog.show(RecordDataActivityReport.this, "", "Please Wait...", true);
        VolleyWebService wsDist = new VolleyWebService();
        String usernameUrl = "https://rhodisha.gov.in/webservice/api/district/all";
        wsDist.getResponse(usernameUrl, this, new VolleyWebService.VolleyResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                // contains("status") searches the whole reply text, so any key or value holding
                // that word passes. The getString calls below then require both "status" and
                // "errorMsg", and a missing key throws JSONException into the catch. Any status
                // other than "1" shows the server's errorMsg.
                if (response.toString().contains("status")) {
                    try {
                        String status = response.getString("status");
                        String errorMsg = response.getString("errorMsg");
                        if (status.equals("1")) {
                            arrDistName.clear();
                            arrDistCode.clear();
                            arrDistName.add("Select District Name");
                            arrDistCode.add("Select District Code");
                            // Rows need "districtName" and "districtCode"; a row missing either
                            // throws and the catch shows the error, leaving the lists half rebuilt
                            // and the old adapter in place.
                            JSONArray jArray = response.getJSONArray("DataTable");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String districtName = jsOBJElement.getString("districtName");
                                String districtCode = jsOBJElement.getString("districtCode");
                                arrDistName.add(districtName);
                                arrDistCode.add(districtCode);
                            }
                            ArrayAdapter aaDist = new ArrayAdapter(RecordDataActivityReport.this, R.layout.custom_textview_to_spinner, arrDistName);
                            aaDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            district.setAdapter(aaDist);
                            pDialog_get_dist.dismiss();
                        } else {
                            pDialog_get_dist.dismiss();
                            Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        pDialog_get_dist.dismiss();
                        Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                    }

                } else {
                    pDialog_get_dist.dismiss();
                    Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                pDialog_get_dist.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same reply handling as callFunctionGetDist, for the blocks of one district; the code is
     * appended to the URL path as given, and a null code makes concat throw NullPointerException.
     */
    private void callFunctionBlock(String DistrictCode) {

        ProgressDialog pDialog_get_block = ProgressDialog.show(RecordDataActivityReport.this, "", "Please Wait ...", true);
        VolleyWebService wsDist = new VolleyWebService();
        String usernameUrl = "https://rhodisha.gov.in/webservice/api/block/getdetails/".concat(DistrictCode);
        wsDist.getResponse(usernameUrl, this, new VolleyWebService.VolleyResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response.toString().contains("status")) {
                    try {
                        String status = response.getString("status");
                        String errorMsg = response.getString("errorMsg");
                        if (status.equals("1")) {
                            arrBlockName.clear();
                            arrBlockCode.clear();
                            arrBlockName.add("Select Block Name");
                            arrBlockCode.add("Select Block Code");
                            JSONArray jArray = response.getJSONArray("DataTable");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsOBJElement = jArray.getJSONObject(i);
                                String blockName = jsOBJElement.getString("blockName");
                                String blockCode = jsOBJElement.getString("blockCode");
                                arrBlockName.add(blockName);
                                arrBlockCode.add(blockCode);
                            }
                            ArrayAdapter aaBlock = new ArrayAdapter(RecordDataActivityReport.this, R.layout.custom_textview_to_spinner, arrBlockName);
                            aaBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            block.setAdapter(aaBlock);
                            pDialog_get_block.dismiss();
                        } else {
                            pDialog_get_block.dismiss();
                            Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        pDialog_get_block.dismiss();
                        Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                    }

                } else {
                    pDialog_get_block.dismiss();
                    Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String message) {
                pDialog_get_block.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Two sources for the GP list. When preferences hold district and block values other than "0"
     * and a GP of "0", the list is rebuilt from the "gp_village_array" cache and BlockCode is not
     * used. Otherwise the by-block endpoint is called and its reply becomes the new cache. Both
     * paths drop repeated panchayat codes as onCreate does.
     */
    private void callFunctionGp(String BlockCode) {
        if (!Objects.equals(sharedpreferences.getString("district", null), "0") &&
                !Objects.equals(sharedpreferences.getString("block", null), "0") &&
                Objects.equals(sharedpreferences.getString("gp", null), "0")) {
            try {
                String gp_village = sharedpreferences.getString("gp_village_array", null);
                JSONArray jArray = new JSONArray(gp_village);
                arrGPName.clear();
                arrGPCode.clear();
                arrGPName.add("Select GP Name");
                arrGPCode.add("Select GP Code");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsOBJElement = jArray.getJSONObject(i);
                    String panchayatName = jsOBJElement.getString("panchayatName");
                    String panchayatCode = jsOBJElement.getString("panchayatCode");
                    if (!arrGPCode.contains(panchayatCode)) {
                        arrGPName.add(panchayatName);
                        arrGPCode.add(panchayatCode);
                    }
                }
                // Inside the try, so a missing or broken cache leaves the GP spinner with its
                // previous adapter.
                ArrayAdapter aaGp = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrGPName);
                aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gp.setAdapter(aaGp);
            } catch (Exception ex) {
                Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
            }
        } else {
            ProgressDialog pDialog_get_gp = ProgressDialog.show(RecordDataActivityReport.this, "", "Please Wait ...", true);
            VolleyWebService wsDist = new VolleyWebService();
            // The reply is one list for the whole block in which rows carry a panchayat name and
            // code, so the GP list is derived by dropping repeated codes. The same rows are later
            // read by callFunctionVill for "villageName" and "villageCode".
            String usernameUrl = "https://rhodisha.gov.in/webservice/api/village/byblock/".concat(BlockCode);
            wsDist.getResponse(usernameUrl, this, new VolleyWebService.VolleyResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (response.toString().contains("status")) {
                        try {
                            String status = response.getString("status");
                            String errorMsg = response.getString("errorMsg");
                            if (status.equals("1")) {
                                arrGPName.clear();
                                arrGPCode.clear();
                                arrGPName.add("Select GP Name");
                                arrGPCode.add("Select GP Code");
                                JSONArray jArray = response.getJSONArray("DataTable");
                                // Cache the GP/village list for offline use
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // The raw array is stored before the loop, so it is cached even
                                // when a later row lacks a key and the loop throws. "" + jArray
                                // calls JSONArray.toString(), compact JSON that new
                                // JSONArray(String) reads back.
                                editor.putString("gp_village_array", "" + jArray);
                                editor.apply();
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jsOBJElement = jArray.getJSONObject(i);
                                    String panchayatName = jsOBJElement.getString("panchayatName");
                                    String panchayatCode = jsOBJElement.getString("panchayatCode");
                                    if (!arrGPCode.contains(panchayatCode)) {
                                        arrGPName.add(panchayatName);
                                        arrGPCode.add(panchayatCode);
                                    }
                                }
                                ArrayAdapter aaGp = new ArrayAdapter(RecordDataActivityReport.this, R.layout.custom_textview_to_spinner, arrGPName);
                                aaGp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                gp.setAdapter(aaGp);
                                pDialog_get_gp.dismiss();
                            } else {
                                pDialog_get_gp.dismiss();
                                Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            pDialog_get_gp.dismiss();
                            Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }

                    } else {
                        pDialog_get_gp.dismiss();
                        Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(String message) {
                    pDialog_get_gp.dismiss();
                    Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Once "gp_village_array" exists, villages come from it and no request is made: only rows
     * whose panchayatCode equals PanchayatCode are kept. Example: rows (11, V1), (12, V2), (12,
     * V3) and a call with "12" give names [Select Village Name, V2, V3]. Without that cache the
     * village endpoint is called and its reply is stored under "villages".
     */
    private void callFunctionVill(String PanchayatCode) {
        if (sharedpreferences.contains("gp_village_array")) {
            try {
                String gp_village = sharedpreferences.getString("gp_village_array", null);
                JSONArray jArray = new JSONArray(gp_village);
                arrVillName.clear();
                arrVillCode.clear();
                arrVillName.add("Select Village Name");
                arrVillCode.add("Select Village Code");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsOBJElement = jArray.getJSONObject(i);
                    String panchayatCodeData = jsOBJElement.getString("panchayatCode");
                    // String equality on the code text, so "012" and "12" do not match.
                    if (panchayatCodeData.equals(PanchayatCode)) {
                        String villageName = jsOBJElement.getString("villageName");
                        String villageCode = jsOBJElement.getString("villageCode");
                        arrVillName.add(villageName);
                        arrVillCode.add(villageCode);
                    }
                }
            } catch (Exception ex) {
                Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
            }
            // Outside the try, so the spinner gets a new adapter even after a parse failure,
            // holding whatever the lists contain at that point.
            ArrayAdapter aaVillage = new ArrayAdapter(this, R.layout.custom_textview_to_spinner, arrVillName);
            aaVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            vill.setAdapter(aaVillage);
        } else {
            ProgressDialog pDialog_get_vill = ProgressDialog.show(RecordDataActivityReport.this, "", "Please Wait ...", true);
            VolleyWebService wsDist = new VolleyWebService();
            // This path is reached only when "gp_village_array" was never saved, which in this
            // class happens only before any by-block reply has been received.
            String usernameUrl = "https://rhodisha.gov.in/webservice/api/village/getdetails/".concat(PanchayatCode);
            wsDist.getResponse(usernameUrl, this, new VolleyWebService.VolleyResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (response.toString().contains("status")) {
                        try {
                            String status = response.getString("status");
                            String errorMsg = response.getString("errorMsg");
                            if (status.equals("1")) {
                                arrVillName.clear();
                                arrVillCode.clear();
                                arrVillName.add("Select Village Name");
                                arrVillCode.add("Select Village Code");
                                JSONArray jArray = response.getJSONArray("DataTable");

                                // Saved before the rows are parsed, so it is kept even when a row
                                // fails; the fixed-GP case of onCreate reads it back.
                                editor = sharedpreferences.edit();
                                editor.putString("villages", "" + jArray);
                                editor.apply();
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jsOBJ = jArray.getJSONObject(i);
                                    // Each row's fields arrive as a JSON string under "post", so
                                    // every row is parsed a second time, and a row without "post"
                                    // throws into the catch.
                                    String jsonString = jsOBJ.getString("post");
                                    JSONObject jsOBJElement = new JSONObject(jsonString);
                                    // Inside "post" this reply uses "villageName" and
                                    // "villageCode", the keys the onCreate reader of the same
                                    // cache looks up.
                                    String villageName = jsOBJElement.getString("villageName");
                                    String villageCode = jsOBJElement.getString("villageCode");
                                    arrVillName.add(villageName);
                                    arrVillCode.add(villageCode);
                                }
                                ArrayAdapter aaVillage = new ArrayAdapter(RecordDataActivityReport.this, R.layout.custom_textview_to_spinner, arrVillName);
                                aaVillage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vill.setAdapter(aaVillage);
                                pDialog_get_vill.dismiss();
                            } else {
                                pDialog_get_vill.dismiss();
                                Toasty.error(getApplicationContext(), errorMsg, Toasty.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            pDialog_get_vill.dismiss();
                            Toasty.error(getApplicationContext(), String.valueOf(ex.getMessage() != null ? ex.getMessage() : ex), Toasty.LENGTH_LONG).show();
                        }

                    } else {
                        pDialog_get_vill.dismiss();
                        Toasty.warning(getApplicationContext(), "Uh-oh! Server is not responding.", Toasty.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(String message) {
                    pDialog_get_vill.dismiss();
                    Toasty.error(getApplicationContext(), "Server Response: " + message, Toasty.LENGTH_LONG).show();
                }
            });
        }
    }
}
