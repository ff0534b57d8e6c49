/*
 * Signs a beneficiary in. The login button first checks that a registration number was typed, that
 * the device is online and that the typed captcha matches the one shown, and it draws a new
 * captcha after every rejection. Numbers beginning with "ORT" go to LoginTitli and all others go
 * to loginOther. Both methods encrypt their request fields with ConvertUtils and post them through
 * VolleyWebService. If the reply has status "1" and echoes the client token, they decrypt the
 * returned record into the "MyPrefs" preferences and open HomeBeneficiary. The click handler, the
 * two login methods and their asynchronous callbacks share the fields cToken, captchaStr, pDialog
 * and sharedpreferences.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import fenrodor.bharatnet.panchayatDept.R;
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils;
import fenrodor.bharatnet.panchayatDept.utilities.Utility;
import fenrodor.bharatnet.panchayatDept.utilities.VolleyWebService;
import fenrodor.bharatnet.panchayatDept.view.application_module.LoginSelectionActivity;

public class BeneficiaryLoginActivity extends AppCompatActivity {

    /**
     * Progress dialog that each login call creates again and shows as non-cancelable. Every branch
     * of the callbacks and the local catch blocks dismisses it, so the screen does not stay
     * blocked.
     */
    ProgressDialog pDialog;
    /**
     * The login methods fill the encrypted request values. cToken keeps the plain random token
     * that the response callback compares with the server's echoed token, and captchaStr is the
     * plain captcha text currently on screen.
     */
    String regdnumber = null, androidVersion = null, phoneModel = null, appVersion = null, ipString = null,
            encryptedToken = null, cToken = null, captchaStr = null;
    Utility utility;
    private SharedPreferences sharedpreferences;
    /**
     * Starts as an empty object in onCreate and is then replaced by each DataTable row while a
     * response is parsed.
     */
    JSONObject jobj;
    private TextInputLayout regdno;
    TextView captcha, versionName;
    private EditText captchaAnswer;

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. It opens LoginSelectionActivity explicitly and
        // finishes this screen so it is not left in the back stack.
        startActivity(new Intent(this, LoginSelectionActivity.class));
        finish();
    }

    /**
     * called first time when activity is created
     *
     * @param savedInstanceState data bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobj = new JSONObject();
        utility = new Utility(this);
        setContentView(R.layout.beneficiary_login_activity);

        regdno = (TextInputLayout) findViewById(R.id.regdno);
        captcha = findViewById(R.id.captcha);
        captchaAnswer = findViewById(R.id.captchaanswer);
        Button loginBtn = findViewById(R.id.loginbtn);
        versionName = findViewById(R.id.versiontv);
        // loginOther encrypts this same literal as the appVersion field, so the two must change
        // together.
        versionName.setText("9.6");

        // A captcha is drawn before the button can be pressed, so captchaStr is already set when
        // the first click compares against it.
        getCaptcha();

        loginBtn.setOnClickListener(v -> {

            // requireNonNull throws if the layout has no EditText child. The empty test runs on
            // untrimmed text, so input made only of spaces passes here and is later sent trimmed,
            // as an empty number.
            if (Objects.requireNonNull(regdno.getEditText()).getText().toString().isEmpty()) {
                getCaptcha();
                Toasty.warning(getApplicationContext(), "You did not enter a Registration Number", Toasty.LENGTH_LONG).show();

            } else {
                if (utility.isConnectingToInternet()) {
                    // An exact, case-sensitive match on untrimmed input. For example, shown "aB3k"
                    // and typed "ab3k" is rejected, and so is "aB3k " with a trailing space.
                    if (captchaAnswer.getText().toString().equals(captchaStr)) {

                        // The prefix test runs on trimmed text. " ORT123" becomes "ORT123" and
                        // goes to LoginTitli, while "ort123" does not match and goes to
                        // loginOther.
                        if (regdno.getEditText().getText().toString().trim().startsWith("ORT")) {
                            //titli beneficiary
                            LoginTitli();
                        } else {
                            loginOther();
                        }

                    } else {
                        // Each failure path draws a fresh captcha, so an answer to the old one
                        // cannot be reused on the next attempt.
                        getCaptcha();
                        Toasty.warning(BeneficiaryLoginActivity.this, "Incorrect Captcha", Toasty.LENGTH_LONG).show();
                    }
                } else {
                    getCaptcha();
                    Toasty.warning(BeneficiaryLoginActivity.this, "Please check your internet connection!", Toasty.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * fetches captcha and sets its value
     */
    private void getCaptcha() {
        // The same string is stored and displayed, so the click check compares against exactly
        // what the user sees.
        captchaStr = utility.getCaptchaString();
        captcha.setText(captchaStr);
    }

    /*Beneficiary Login Section*/

    /**
     * this function logs in the other beneficiaries i.e. not under BPGY/Titli Scheme
     * send registration number for login authentication
     */
    private void loginOther() {

        // The dialog is shown before the request and cannot be cancelled, so a second login cannot
        // start until a callback dismisses it.
        pDialog = new ProgressDialog(BeneficiaryLoginActivity.this);
        pDialog.setMessage("Logging you in..");
        pDialog.setCancelable(false);
        pDialog.show();

        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // A new random token is made for each attempt. It is sent encrypted but kept plain here,
        // because the success check compares the server's token field directly with this plain
        // value.
        cToken = utility.getSaltString();

        try {

            // The number is trimmed before encryption, matching the trimmed text used for the
            // "ORT" routing test.
            regdnumber = ConvertUtils.encrypt(Objects.requireNonNull(regdno.getEditText()).getText().toString().trim());
            appVersion = ConvertUtils.encrypt("9.6");
            androidVersion = ConvertUtils.encrypt(Build.VERSION.RELEASE);
            // The manufacturer and model are joined by an underscore before encryption.
            phoneModel = ConvertUtils.encrypt(Build.MANUFACTURER + "_" + Build.MODEL);
            encryptedToken = ConvertUtils.encrypt(cToken);


        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(BeneficiaryLoginActivity.this, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
        }

        // The keys are the form field names this endpoint receives, and every value is
        // ConvertUtils output.
        HashMap<String, String> data = new HashMap<>();

        data.put("regdNo", regdnumber);
        data.put("token", encryptedToken);
        data.put("appVersion", appVersion);
        data.put("androidVersion", androidVersion);
        data.put("phoneModel", phoneModel);

        VolleyWebService volleyWebService = new VolleyWebService();

        // Posts with this activity as context. The listener gets either the response body in
        // onSuccess or an error description in onError.
        volleyWebService.postResponse("https://housing.example/webservice/api/ben/logins", data, BeneficiaryLoginActivity.this,
                new VolleyWebService.VolleyStringResponseListener() {
                    @Override
                    public void onSuccess(String result) {

                        // A body without the substring "status" counts as no response. A body that
                        // passes this check can still fail to parse and land in the catch below.
                        if (result.contains("status")) {
                            try {

                                JSONObject jsonObject = new JSONObject(result);

                                String status = jsonObject.getString("status");
                                // getString throws JSONException when "errorMsg" or "token" is
                                // absent, even on a status "1" reply, and that sends control to
                                // the catch below.
                                String errorMsg = jsonObject.getString("errorMsg");
                                String serverToken = jsonObject.getString("token");

                                // Both tests must pass. A reply with status "1" but a different
                                // token is handled like a failure and shows the server's errorMsg.
                                if (status.equals("1") && serverToken.equals(cToken)) {
                                    // optJSONArray gives null when "DataTable" is missing or is
                                    // not an array. The fields then stay null, and
                                    // SharedPreferences.Editor.putString with a null value removes
                                    // that key.
                                    JSONArray jsonArray = jsonObject.optJSONArray("DataTable");

                                    String regdNo = null, beneficiary_name = null, beneficiary_fathers_name = null,
                                            beneficiary_slno = null, work_financial_year = null, work_scheme = null,
                                            work_construction_level = null, beneficiary_district = null, beneficiary_block = null;
                                    String tagged_latitude = null, tagged_longitude = null, tagged_phone = null;

                                    if (jsonArray != null) {
                                        // Each row overwrites the same locals, so with several
                                        // rows only the last row is saved, and with none every
                                        // field stays null.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            jobj = jsonArray.getJSONObject(i);

                                            // A missing key throws before the editor is created
                                            // below. A malformed row therefore writes nothing to
                                            // MyPrefs rather than writing part of a record.
                                            regdNo = ConvertUtils.decrypt(jobj.getString("regdNo"));
                                            beneficiary_name = ConvertUtils.decrypt(jobj.getString("benName"));
                                            beneficiary_fathers_name = ConvertUtils.decrypt(jobj.getString("fatherHusbandName"));
                                            beneficiary_slno = ConvertUtils.decrypt(jobj.getString("incompId"));
                                            work_financial_year = ConvertUtils.decrypt(jobj.getString("financialYear"));
                                            work_scheme = ConvertUtils.decrypt(jobj.getString("scheme"));
                                            work_construction_level = ConvertUtils.decrypt(jobj.getString("constructionLevel"));
                                            beneficiary_district = ConvertUtils.decrypt(jobj.getString("district"));
                                            beneficiary_block = ConvertUtils.decrypt(jobj.getString("block"));

                                            tagged_latitude = ConvertUtils.decrypt(jobj.getString("latitude"));
                                            tagged_longitude = ConvertUtils.decrypt(jobj.getString("longitude"));
                                            tagged_phone = ConvertUtils.decrypt(jobj.getString("taggedOfficerPhone"));
                                        }
                                    }

                                    // saving user data
                                    SharedPreferences.Editor editor = sharedpreferences.edit();

                                    // Anything that reads MyPrefs must use these key strings
                                    // exactly as written, including "tagged_lattitude".
                                    editor.putString("beneficiary_regdno", regdNo);
                                    editor.putString("beneficiary_name", beneficiary_name);
                                    editor.putString("beneficiary_fathers_name", beneficiary_fathers_name);
                                    editor.putString("beneficiary_slno", beneficiary_slno);
                                    editor.putString("beneficiary_financial_year", work_financial_year);
                                    editor.putString("beneficiary_scheme", work_scheme);
                                    editor.putString("beneficiary_worklevel", work_construction_level);
                                    editor.putString("beneficiary_district", beneficiary_district);
                                    editor.putString("beneficiary_block", beneficiary_block);
                                    editor.putString("tagged_lattitude", tagged_latitude);
                                    editor.putString("tagged_longitude", tagged_longitude);
                                    editor.putString("tagged_phone", tagged_phone);

                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so the activity started next
                                    // already sees these values.
                                    editor.apply();

                                    // The dialog is dismissed before navigation so it is not left
                                    // attached to a finishing activity.
                                    pDialog.dismiss();

                                    //move to beneficiary home screen
                                    Intent intent = new Intent(getApplicationContext(), HomeBeneficiary.class);
                                    startActivity(intent);

                                    Toasty.success(getApplicationContext(), "Welcome " + beneficiary_name, Toast.LENGTH_LONG, true).show();
                                    // Finishing the login screen means that back from the home
                                    // screen does not return here.
                                    finish();
                                } else {
                                    pDialog.dismiss();
                                    // Covers both a status other than "1" and a token mismatch,
                                    // showing whatever errorMsg the server sent.
                                    Toasty.error(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                pDialog.dismiss();
                                // An exception without a message is shown by its description.
                                Toasty.error(getApplicationContext(), String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            pDialog.dismiss();
                            Toasty.warning(getApplicationContext(), "No Response from Server!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        pDialog.dismiss();
                        // Transport or HTTP failures show the listener's error text behind a fixed
                        // prefix.
                        Toasty.error(getApplicationContext(), "Server Response: " + result, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /*Beneficiary Login Section*/

    /**
     * Login for Titli Beneficiaries
     * send registration number for login authentication
     */
    private void LoginTitli() {

        // Same dialog handling as loginOther: shown non-cancelable and dismissed on every callback
        // path.
        pDialog = new ProgressDialog(BeneficiaryLoginActivity.this);
        pDialog.setMessage("Logging you in..");
        pDialog.setCancelable(false);
        pDialog.show();

        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // A new plain token for this attempt, which must come back unchanged in the response's
        // token field.
        cToken = utility.getSaltString();

        try {
            regdnumber = ConvertUtils.encrypt(Objects.requireNonNull(regdno.getEditText()).getText().toString().trim());
            encryptedToken = ConvertUtils.encrypt(cToken);
            // The literal text "ip" is encrypted; no device address is read.
            ipString = ConvertUtils.encrypt("ip");

        } catch (Exception e) {
            pDialog.dismiss();
            Toasty.error(BeneficiaryLoginActivity.this, String.valueOf(e.getMessage() != null ? e.getMessage() : e), Toasty.LENGTH_LONG).show();
        }

        HashMap<String, String> data = new HashMap<>();
        // This endpoint uses its own field names (user_reg, ip, token) and receives no app,
        // Android or device details.
        data.put("user_reg", regdnumber);
        data.put("ip", ipString);
        data.put("token", encryptedToken);

        VolleyWebService volleyWebService = new VolleyWebService();

        volleyWebService.postResponse("https://housing.example/bpgytitli/api/rh/ben/login", data, BeneficiaryLoginActivity.this,
                new VolleyWebService.VolleyStringResponseListener() {
                    @Override
                    public void onSuccess(String result) {

                        if (result.contains("status")) {
                            try {

                                JSONObject jsonObject = new JSONObject(result);

                                String status = jsonObject.getString("status");
                                String errorMsg = jsonObject.getString("errorMsg");
                                String serverToken = jsonObject.getString("token");

                                // The same acceptance rule as loginOther: status "1" and an echoed
                                // token equal to cToken.
                                if (status.equals("1") && serverToken.equals(cToken)) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("DataTable");

                                    String regdNo = null, beneficiary_name = null, beneficiary_fathers_name = null,
                                            beneficiary_slno = null, work_financial_year = null, work_scheme = null,
                                            work_construction_level = null, beneficiary_district = null, beneficiary_block = null, tagged_latitude = null, tagged_longitude = null;

                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            jobj = jsonArray.getJSONObject(i);

                                            // The response keys differ from loginOther's (reg_id,
                                            // name, SL_No, tagged_lat and so on), but the values
                                            // are stored under the same preference keys, so both
                                            // logins leave MyPrefs in one layout.
                                            regdNo = ConvertUtils.decrypt(jobj.getString("reg_id"));
                                            beneficiary_name = ConvertUtils.decrypt(jobj.getString("name"));
                                            beneficiary_fathers_name = ConvertUtils.decrypt(jobj.getString("fathers_Name"));
                                            beneficiary_slno = ConvertUtils.decrypt(jobj.getString("SL_No"));
                                            work_financial_year = ConvertUtils.decrypt(jobj.getString("financial_year"));
                                            work_scheme = ConvertUtils.decrypt(jobj.getString("scheme"));
                                            work_construction_level = ConvertUtils.decrypt(jobj.getString("level_of_construction"));
                                            beneficiary_district = ConvertUtils.decrypt(jobj.getString("district"));
                                            beneficiary_block = ConvertUtils.decrypt(jobj.getString("block"));

                                            tagged_latitude = ConvertUtils.decrypt(jobj.getString("tagged_lat"));
                                            tagged_longitude = ConvertUtils.decrypt(jobj.getString("tagged_lng"));
                                        }
                                    }

                                    // saving user data
                                    SharedPreferences.Editor editor = sharedpreferences.edit();

                                    // No "tagged_phone" is written here, so a value saved earlier
                                    // by loginOther stays in MyPrefs, because apply only changes
                                    // the keys that were put.
                                    editor.putString("beneficiary_regdno", regdNo);
                                    editor.putString("beneficiary_name", beneficiary_name);
                                    editor.putString("beneficiary_fathers_name", beneficiary_fathers_name);
                                    editor.putString("beneficiary_slno", beneficiary_slno);
                                    editor.putString("beneficiary_financial_year", work_financial_year);
                                    editor.putString("beneficiary_scheme", work_scheme);
                                    editor.putString("beneficiary_worklevel", work_construction_level);
                                    editor.putString("beneficiary_district", beneficiary_district);
                                    editor.putString("beneficiary_block", beneficiary_block);
                                    editor.putString("tagged_lattitude", tagged_latitude);
                                    editor.putString("tagged_longitude", tagged_longitude);

                                    editor.apply();

                                    pDialog.dismiss();

                                    //move to beneficiary home screen
                                    Intent intent = new Intent(getApplicationContext(), HomeBeneficiary.class);
                                    startActivity(intent);

                                    Toasty.success(getApplicationContext(), "Welcome " + beneficiary_name, Toast.LENGTH_LONG, true).show();
                                    finish();
                                } else {
                                    pDialog.dismiss();
                                    Toasty.error(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                pDialog.dismiss();
                                // Unlike loginOther, this path shows a fixed message instead of
                                // the exception text.
                                Toasty.error(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            pDialog.dismiss();
                            Toasty.warning(getApplicationContext(), "No Response from Server!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        pDialog.dismiss();
                        Toasty.error(getApplicationContext(), "Server Response: " + result, Toast.LENGTH_LONG).show();
                    }
                });

    }
}
