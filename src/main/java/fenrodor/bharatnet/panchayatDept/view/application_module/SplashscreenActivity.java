/*
 * Shows a full-screen splash for three seconds, then routes the user by whichever saved login it
 * finds in the "MyPrefs" preferences, checked in a fixed order: phone number, then PIA id, then
 * beneficiary registration number, and otherwise the login selection screen. When a beneficiary is
 * saved and the device is online, it logs that beneficiary in again against one of two web
 * endpoints, chosen by the registration number, posting encrypted values through VolleyWebService.
 * A reply only counts as a success if it echoes the token that was sent; it then refreshes the
 * stored beneficiary details and opens the beneficiary home. Every failure path dismisses the
 * progress dialog and falls back to login selection, and pressing back during the wait cancels the
 * pending routing.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.HomeBeneficiary;
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaHomePageActivity;

public class SplashscreenActivity extends Activity {

    /**
     * Reassigned inside both login methods to the same "MyPrefs" file, so every read and write in
     * this class goes to one preference store.
     */
    public SharedPreferences sharedpreferences;

    /**
     * Delay in milliseconds before routing runs; 3000 gives a three-second splash.
     */
    private static final int TIME = 3000;
    /**
     * Holds the DataTable row currently being parsed and is overwritten on each loop pass, so
     * after parsing it refers to the last row.
     */
    JSONObject jobj;
    /**
     * A new dialog is created in each login method and is dismissed on every outcome before the
     * activity moves on.
     */
    ProgressDialog pDialog;
    /**
     * The request values below are encrypted in the login methods before the parameter map is
     * built, and they stay null if encryption throws.
     */
    String regdnumber = null;
    String encryptedToken = null;
    /**
     * The plain salt string is kept so the server's reply token can be compared against it.
     */
    String cToken = null;
    String ipString = null;
    String androidVersion = null, phoneModel = null, appVersion = null;
    Utility utils;
    /**
     * The same handler is cleared in onBackPressed, which is what makes the delayed routing
     * cancellable.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.application_splashscreen_activity);
        //Shared Preference
        sharedpreferences = getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        jobj = new JSONObject();
        // Provides the connectivity check and the salt string used by the login requests.
        utils = new Utility(this);
        // An intent with EXIT=true closes the splash without posting the delayed routing below.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("EXIT", false)) {
            super.onBackPressed();
            finish();
            return;
        }

        // The runnable runs on the main thread after TIME milliseconds, and each branch finishes
        // the splash so it is not left on the back stack.
        handler.postDelayed(() -> {

            /* go for Home PAGE if login details found */
            String loginPhoneno = sharedpreferences.getString("phone_no", "");
            assert loginPhoneno != null;
            // A saved phone number wins over any PIA or beneficiary login that may also be stored.
            if (loginPhoneno.length() > 0) {
                Intent mainIntent = new Intent(SplashscreenActivity.this, HomePageActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();
            }
            //PIA
            else {
                String loginPiaId = sharedpreferences.getString("piaId", "");
                assert loginPiaId != null;
                if (loginPiaId.length() > 0) {
                    Intent mainIntent = new Intent(SplashscreenActivity.this, PiaHomePageActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(mainIntent);
                    finish();
                }
                //Beneficiary
                else {
                    String loginBeneficiaryNo = sharedpreferences.getString("beneficiary_regdno", "");
                    assert loginBeneficiaryNo != null;
                    if (loginBeneficiaryNo.length() > 0) {
                        // An online beneficiary is re-authenticated so the stored details can be
                        // refreshed, while an offline one goes straight home using the cached
                        // values.
                        if (utils.isConnectingToInternet()) {
                            String benRegdNo = sharedpreferences.getString("beneficiary_regdno", "");
                            assert benRegdNo != null;
                            // A registration number containing "ORT" is sent to
                            // loginBeneficiaryTitli, and any other number goes to
                            // loginBeneficiary; each endpoint returns differently named fields.
                            if (benRegdNo.contains("ORT")) {
                                loginBeneficiaryTitli();
                            } else {
                                loginBeneficiary();
                            }
                        } else {
                            Toasty.warning(getApplicationContext(), "You weren't connected to the Internet. Details might have been updated.", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(getApplicationContext(), HomeBeneficiary.class));
                            // Uses the cached name, and string concatenation turns a missing name
                            // into the text "Welcome null".
                            Toasty.success(getApplicationContext(), "Welcome " + sharedpreferences.getString("beneficiary_name", null), Toast.LENGTH_LONG, true).show();
                            finish();
                        }
                    } else {
                        // With no saved login of any kind, the user has to choose how to log in.
                        Intent mainIntent = new Intent(SplashscreenActivity.this, LoginSelectionActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(mainIntent);
                        finish();
                    }
                }
            }
        }, TIME);
    }

    @Override
    public void onBackPressed() {
        // Passing null removes every pending post and message on this handler, so the delayed
        // routing cannot start an activity after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        finish();
    }

    /**
     * Logs in a beneficiary whose registration number contains "ORT", sending the encrypted
     * number, an encrypted fixed "ip" value and an encrypted salt token. It then overwrites the
     * cached beneficiary details from the reply.
     */
    private void loginBeneficiaryTitli() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Logging you in..");
        // The dialog cannot be cancelled by the user, so it stays up until one of the response
        // branches dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A fresh salt is made per request; the server must echo it back unencrypted for the reply
        // to be accepted.
        cToken = utils.getSaltString();
        try {
            regdnumber =  ConvertUtils.encrypt(sharedpreferences.getString("beneficiary_regdno",null));
            encryptedToken = ConvertUtils.encrypt(cToken);
            ipString = ConvertUtils.encrypt("ip");
        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(this, e.getMessage(), Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), LoginSelectionActivity.class));
            finish();
        }
        // The server reads the values by these exact keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_reg", regdnumber);
        params.put("ip", ipString);
        params.put("token", encryptedToken);
        VolleyWebService volleyWebService = new VolleyWebService();
        String strURL = "https://rhodisha.gov.in/bpgytitli/api/rh/ben/login";
        // The listener below is called once the request completes, with either onSuccess or
        // onError, and both lead to leaving the splash.
        volleyWebService.postResponse(strURL, params, this, new VolleyWebService.VolleyStringResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The raw text is checked for "status" before any JSON parsing, so an empty or
                // unrelated body goes to the "No Response" branch instead of the parser.
                if (response.contains("status")) {
                    try {
                        JSONObject loginJSONObject = new JSONObject(response);
                        String status = loginJSONObject.getString("status");
                        // getString throws if "errorMsg" or "token" is absent, even on success,
                        // and that exception lands in the catch block below.
                        String errorMSG = loginJSONObject.getString("errorMsg");
                        String encryptedToken = loginJSONObject.getString("token");
                        // Both conditions are required: status "1", and a returned token equal to
                        // the plain salt sent in encrypted form, for example sent encrypt("abc"),
                        // expected "abc" back.
                        if (status.equals("1") && encryptedToken.equals(cToken)) {
                            // optJSONArray returns null when DataTable is missing, and in that
                            // case every field below stays null.
                            JSONArray jsonArray = loginJSONObject.optJSONArray("DataTable");
                            String registrationNo = null, name = null, fathers_name = null, slno = null, finacialYr = null, scheme = null, worklevel = null, latitude = null, longitude = null, district = null, block = null;
                            if (jsonArray != null) {
                                // Each row overwrites the previous values, so with two rows only
                                // the second row's values are stored.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jobj = jsonArray.getJSONObject(i);;
                                    registrationNo = ConvertUtils.decrypt(jobj.getString("reg_id"));
                                    name = ConvertUtils.decrypt(jobj.getString("name"));
                                    fathers_name = ConvertUtils.decrypt(jobj.getString("fathers_Name"));
                                    slno = ConvertUtils.decrypt(jobj.getString("SL_No"));
                                    finacialYr = ConvertUtils.decrypt(jobj.getString("financial_year"));
                                    scheme = ConvertUtils.decrypt(jobj.getString("scheme"));
                                    worklevel = ConvertUtils.decrypt(jobj.getString("level_of_construction"));
                                    district = ConvertUtils.decrypt(jobj.getString("district"));
                                    block = ConvertUtils.decrypt(jobj.getString("block"));
                                    latitude = ConvertUtils.decrypt(jobj.getString("tagged_lat"));
                                    longitude = ConvertUtils.decrypt(jobj.getString("tagged_lng"));
                                }
                            }
                            //Update sharedpreferences
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("beneficiary_regdno", registrationNo);
                            editor.putString("beneficiary_name", name);
                            editor.putString("beneficiary_fathers_name", fathers_name);
                            editor.putString("beneficiary_slno", slno);
                            editor.putString("beneficiary_financial_year", finacialYr);
                            editor.putString("beneficiary_scheme", scheme);
                            editor.putString("beneficiary_worklevel", worklevel);
                            editor.putString("beneficiary_district", district);
                            editor.putString("beneficiary_block", block);
                            editor.putString("tagged_lattitude", latitude);
                            editor.putString("tagged_longitude", longitude);
                            // apply writes to disk asynchronously, and the in-memory values are
                            // visible at once to the next screen.
                            editor.apply();
                            pDialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), HomeBeneficiary.class);
                            startActivity(i);
                            Toasty.success(getApplicationContext(),"Welcome "+ name, Toast.LENGTH_LONG, true).show();
                            finish();
                        } else {
                            pDialog.dismiss();
                            // Shows the server's own errorMsg when the status or the token check
                            // fails.
                            Toasty.error(getApplicationContext(), errorMSG, Toast.LENGTH_LONG).show();
                            Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                            startActivity(i);
                            finish();
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        Toasty.error(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                        startActivity(i);
                        finish();
                    }
                } else {
                    // Reached when the body lacks "status", as described above.
                    pDialog.dismiss();
                    Toasty.warning(getApplicationContext(), "No Response from Server!", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onError(String result) {
                // Shows the error text passed by VolleyWebService, prefixed so the user can tell
                // it came from the server call.
                pDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + result, Toast.LENGTH_LONG).show();
                Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Logs in a beneficiary through the second endpoint, also sending the app version, Android
     * release and device model. It parses a reply with different field names that include
     * panchayat and village, and stores them under the same preference keys as
     * loginBeneficiaryTitli.
     */
    private void loginBeneficiary() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Logging you in..");
        pDialog.setCancelable(false);
        pDialog.show();
        sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        cToken = utils.getSaltString();
        try {
            regdnumber = ConvertUtils.encrypt(sharedpreferences.getString("beneficiary_regdno", null));
            // Sends a fixed version string rather than one read from the package.
            appVersion = ConvertUtils.encrypt("9.6");
            androidVersion = ConvertUtils.encrypt(android.os.Build.VERSION.RELEASE);
            // Manufacturer and model are joined with an underscore, so manufacturer "X" with model
            // "Y" is sent as "X_Y" before encryption.
            phoneModel = ConvertUtils.encrypt(Build.MANUFACTURER + "_" + Build.MODEL);
            encryptedToken = ConvertUtils.encrypt(cToken);
        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(this, e.getMessage(), Toast.LENGTH_LONG).show();
            startActivity(new Intent(getApplicationContext(), LoginSelectionActivity.class));
            finish();
        }

        // The parameter names differ from the other endpoint; this one uses "regdNo" where the
        // other uses "user_reg".
        HashMap<String, String> params = new HashMap<>();
        params.put("regdNo", regdnumber);
        params.put("token", encryptedToken);
        params.put("appVersion", appVersion);
        params.put("androidVersion", androidVersion);
        params.put("phoneModel", phoneModel);

        VolleyWebService volleyWebService = new VolleyWebService();
        String strURL = "https://rhodisha.gov.in/webservice/api/ben/logins";
        volleyWebService.postResponse(strURL, params, this, new VolleyWebService.VolleyStringResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (response.contains("status")) {
                    try {
                        JSONObject loginJSONObject = new JSONObject(response);
                        String status = loginJSONObject.getString("status");
                        String errorMSG = loginJSONObject.getString("errorMsg");
                        String encryptedToken = loginJSONObject.getString("token");
                        String latitude = null, longitude = null;
                        // Uses the same acceptance rule as the other login: status "1" and the
                        // echoed plain salt.
                        if (status.equals("1") && encryptedToken.equals(cToken)) {
                            JSONArray jsonArray = loginJSONObject.optJSONArray("DataTable");
                            String name = null, registrationNo = null, incompId = null, financialYr = null, scheme = null, worklevel = null;
                            String fathresName = null, district = null, block = null, panchayat = null, village = null;
                            if (jsonArray != null) {
                                // As before, the last row's values win, and without DataTable
                                // every stored value is null.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jobj = jsonArray.getJSONObject(i);
                                    registrationNo = ConvertUtils.decrypt(jobj.getString("regdNo"));
                                    name = ConvertUtils.decrypt(jobj.getString("benName"));

                                    fathresName = ConvertUtils.decrypt(jobj.getString("fatherHusbandName"));
                                    incompId = ConvertUtils.decrypt(jobj.getString("incompId"));

                                    financialYr = ConvertUtils.decrypt(jobj.getString("financialYear"));
                                    scheme = ConvertUtils.decrypt(jobj.getString("scheme"));
                                    worklevel = ConvertUtils.decrypt(jobj.getString("constructionLevel"));
                                    latitude = ConvertUtils.decrypt(jobj.getString("latitude"));
                                    longitude = ConvertUtils.decrypt(jobj.getString("longitude"));

                                    district = ConvertUtils.decrypt(jobj.getString("district"));
                                    block = ConvertUtils.decrypt(jobj.getString("block"));
                                    panchayat = ConvertUtils.decrypt(jobj.getString("panchayat"));
                                    village = ConvertUtils.decrypt(jobj.getString("village"));
                                }
                            }
                            //Update sharedpreferences
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("beneficiary_regdno", registrationNo);
                            editor.putString("beneficiary_name", name);
                            editor.putString("beneficiary_fathers_name", fathresName);
                            // incompId is stored under the "beneficiary_slno" key, so screens
                            // reading that key get the serial from either endpoint.
                            editor.putString("beneficiary_slno", incompId);
                            editor.putString("beneficiary_financial_year", financialYr);
                            editor.putString("beneficiary_scheme", scheme);
                            editor.putString("beneficiary_worklevel", worklevel);
                            editor.putString("beneficiary_district", district);
                            editor.putString("beneficiary_block", block);
                            // Panchayat and village are written only by this endpoint; after an
                            // "ORT" login these keys keep whatever value they held before.
                            editor.putString("beneficiary_panchayat", panchayat);
                            editor.putString("beneficiary_village", village);
                            editor.putString("tagged_lattitude", latitude);
                            editor.putString("tagged_longitude", longitude);

                            editor.apply();
                            pDialog.dismiss();
                            Intent i = new Intent(getApplicationContext(), HomeBeneficiary.class);
                            startActivity(i);
                            Toasty.success(getApplicationContext(), "Welcome " + name, Toast.LENGTH_LONG, true).show();
                            finish();
                        } else {
                            pDialog.dismiss();
                            Toasty.error(getApplicationContext(), errorMSG, Toast.LENGTH_LONG).show();
                            Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                            startActivity(i);
                            finish();
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        // Unlike the other login, this one shows the exception's own message to
                        // the user.
                        Toasty.error(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                        startActivity(i);
                        finish();
                    }
                } else {
                    pDialog.dismiss();
                    // A body without "status" sends the user back to login selection with a
                    // warning.
                    Toasty.warning(getApplicationContext(), "No Response from Server!", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onError(String result) {
                // Any transport or server error dismisses the dialog and returns to login
                // selection, just like the other endpoint.
                pDialog.dismiss();
                Toasty.error(getApplicationContext(), "Server Response: " + result, Toast.LENGTH_LONG).show();
                Intent i = new Intent(getApplicationContext(), LoginSelectionActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

}
