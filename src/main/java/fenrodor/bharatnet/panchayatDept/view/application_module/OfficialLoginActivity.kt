/*
 * Runs the official login screen. It checks the mobile number, password and captcha, encrypts the
 * credentials with a per-attempt token and sends them through a view model. On a reply whose token
 * matches, it decrypts the user record into the "MyPrefs" preferences and opens a home screen.
 * taggedLogin and piaLogin both set cToken before getParameters reads it, and both observe their
 * result with this activity as the lifecycle owner. getPanchayatVillage and getMasterVillage
 * follow the same observe pattern to cache village lists as JSON in the same preferences.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonLoginActivityBinding
import fenrodor.bharatnet.bn2o.BuildConfig
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils.decrypt
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaHomePageActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.MasonViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.TaggedViewModel
import android.content.SharedPreferences

/**
 * Every network result is handled on the main thread inside observers, so all views and preference
 * writes happen in those callbacks.
 */
class OfficialLoginActivity : AppCompatActivity() {
    private lateinit var binding: CommonLoginActivityBinding
    /**
     * Used only by piaLogin.
     */
    private lateinit var masonViewModel: MasonViewModel
    /**
     * Used only by the two village-list fetches, which store their results in sharedPreferences.
     */
    private lateinit var masterViewModel: MasterViewModel
    /**
     * Used by taggedLogin, which is the path the login button triggers.
     */
    private lateinit var taggedViewModel: TaggedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * These six fields hold the encrypted request values. getParameters fills them and then copies
     * them into the map it returns.
     */
    private lateinit var _userMobile: String
    private lateinit var _userPassword: String
    private lateinit var _encryptedToken: String
    private lateinit var _appVersion: String
    private lateinit var _androidVersion: String
    private lateinit var _phoneModel: String
    /**
     * Built during construction with this activity as its argument. It supplies the captcha text,
     * the salt token and the connectivity check.
     */
    private val utility = Utility(this)
    /**
     * Holds the plain salt for one login attempt. It must be assigned before getParameters runs,
     * because a lateinit read before assignment throws UninitializedPropertyAccessException. It is
     * later compared with the token the server echoes back.
     */
    private lateinit var cToken: String

    /**
     * Back always returns to LoginSelectionActivity. finish() removes this screen so Back from the
     * selection screen does not come back here.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@OfficialLoginActivity, LoginSelectionActivity::class.java))
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider(this) scopes each view model to this activity, so the instances
        // survive configuration changes such as rotation.
        masonViewModel = ViewModelProvider(this)[MasonViewModel::class.java]
        masterViewModel = ViewModelProvider(this)[MasterViewModel::class.java]
        taggedViewModel = ViewModelProvider(this)[TaggedViewModel::class.java]
        sharedPreferences =
            this@OfficialLoginActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Shows the build's VERSION_NAME through a formatted string resource.
        binding.appVersionText.text = getString(R.string.application_version_new, BuildConfig.VERSION_NAME)
        // The captcha is filled before any tap, so the first comparison has text to match against.
        getCaptcha()
        binding.loginButton.setOnClickListener {
            val mobile = binding.mobileEditText.editText!!.text.toString().trim()
            val password = binding.passwordEditText.editText!!.text.toString().trim()
            val captcha = binding.captchaTextView.text.toString().trim()
            val inputCaptcha = binding.captchaEditText.text.toString().trim()
            // The number is only checked for length of at least 10 after trimming. "12345" is
            // rejected, while "1234567890" and any longer string pass, because no upper bound or
            // digit check is applied.
            if (mobile.isNotEmpty() && mobile.length >= 10) {
                if (password.isEmpty()) {
                    // Each rejected attempt reloads the captcha text from utility before showing
                    // its toast.
                    getCaptcha()
                    Toasty.error(applicationContext, "Enter your password!", Toasty.LENGTH_LONG, true).show()
                } else {
                    // The order of checks is mobile, then password, then connectivity, then
                    // captcha, so only the first failing check produces a message.
                    if (utility.isConnectingToInternet()) {
                        // The comparison is exact and case-sensitive after trimming both sides.
                        // "Ab12" typed as "ab12" fails.
                        if (captcha == inputCaptcha) {
                            taggedLogin()
                        } else {
                            getCaptcha()
                            Toasty.error(this@OfficialLoginActivity, "Captcha incorrect!", Toasty.LENGTH_LONG, true).show()
                        }
                    } else {
                        getCaptcha()
                        Toasty.info(this@OfficialLoginActivity, "Internet not available!", Toasty.LENGTH_LONG, true).show()
                    }
                }
            } else {
                getCaptcha()
                Toasty.error(applicationContext, "Enter a valid mobile number!", Toasty.LENGTH_LONG, true).show()
            }
        }
    }



    /**
     * Copies utility.captchaString into the captcha view. That view is the value the login button
     * compares the user's input against.
     */
    private fun getCaptcha() {
        binding.captchaTextView.text = utility.captchaString
    }

    /**
     * Builds the six-field request body. Every value passes through ConvertUtils: the password is
     * encrypted with cToken as its key, and the token itself is sent only in encrypted form.
     */
    private fun getParameters(): HashMap<String, String> {
        val mUserId = binding.mobileEditText.editText!!.text.toString().trim()
        val mPassword = binding.passwordEditText.editText!!.text.toString().trim()
        try {
            _userMobile = ConvertUtils.encrypt(mUserId)
            _userPassword = ConvertUtils.encryptPassword(mPassword, cToken)
            _encryptedToken = ConvertUtils.encrypt(cToken)
            _appVersion = ConvertUtils.encrypt(BuildConfig.VERSION_NAME)
            _androidVersion = ConvertUtils.encrypt(Build.VERSION.RELEASE)
            // The model is sent as manufacturer and model joined by an underscore, then encrypted.
            _phoneModel = ConvertUtils.encrypt("${Build.MANUFACTURER}_${Build.MODEL}")
        } catch (e: Exception) {
            Toasty.error(
                this@OfficialLoginActivity,
                "Encryption exception ${e.message}",
                Toasty.LENGTH_LONG
            ).show()
        }
        val map = HashMap<String, String>()
        map["phoneNumber"] = _userMobile
        map["password"] = _userPassword
        map["token"] = _encryptedToken
        map["appVersion"] = _appVersion
        map["androidVersion"] = _androidVersion
        map["phoneModel"] = _phoneModel
        return map
    }

    /**
     * Shows a non-cancelable progress dialog, creates a new salt and posts the encrypted
     * parameters. The reply is handled in the observer: status "1" plus a matching token leads to
     * HomePageActivity, and any other Success reply or an Error dismisses the dialog and shows a
     * message.
     */
    private fun taggedLogin() {

        val progressBar = ProgressDialog(this)
        progressBar.setMessage("Logging you in...")
        progressBar.setCancelable(false)
        progressBar.show()
        // cToken must be set here, before getParameters() in the next statement encrypts the
        // password with it.
        cToken = utility.saltString
        taggedViewModel.taggedLogin(getParameters()).observe(this@OfficialLoginActivity) { resources ->
            when (resources) {
                is Resource.Success -> {
                    val response = resources.responseBody
                    if (response != null) {
                        // Any status other than "1" shows the server's errorMsg.
                        if (response.status == "1") { // account exists
                            // The reply's token is compared in plain form with the salt sent in
                            // this attempt. A reply carrying any other token is treated as a
                            // failure and shows errorMsg.
                            if (cToken == response.token) { // decrypt and store data and move to portal home page
                                try {
                                    // Only the first row of dataTable is read. All twelve values
                                    // are decrypted before the editor is opened, so a decryption
                                    // failure leaves preferences untouched by this attempt.
                                    val slNo = decrypt(response.dataTable[0].userSerial)
                                    val phone = decrypt(response.dataTable[0].userPhone)
                                    val idt = decrypt(response.dataTable[0].userRegistration)
                                    val userName = decrypt(response.dataTable[0].userName)
                                    val userDesignation =
                                        decrypt(response.dataTable[0].userDesignation)
                                    val userType = decrypt(response.dataTable[0].userType)
                                    val district = decrypt(response.dataTable[0].districtName)
                                    val districtCode = decrypt(response.dataTable[0].districtCode)
                                    val blockName = decrypt(response.dataTable[0].blockName)
                                    val blockCode = decrypt(response.dataTable[0].blockCode)
                                    val gpName = decrypt(response.dataTable[0].panchayatName)
                                    val gpCode = decrypt(response.dataTable[0].panchayatCode)
                                    // These preference keys are what other screens read to get the
                                    // logged-in user's profile and area codes.
                                    val editor = sharedPreferences.edit()
                                    editor.putString("sl_no", slNo)
                                    editor.putString("user_type", userType)
                                    editor.putString("name", userName)
                                    editor.putString("reg_idt", idt)
                                    editor.putString("designation", userDesignation)
                                    editor.putString("phone_no", phone)
                                    editor.putString("district", district)
                                    editor.putString("district_code", districtCode)
                                    editor.putString("block", blockName)
                                    editor.putString("block_code", blockCode)
                                    editor.putString("gp", gpName)
                                    editor.putString("gp_code", gpCode)
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk in the background. The next activity can therefore
                                    // read the values right away.
                                    editor.apply()
                                    val intent =
                                            Intent(this@OfficialLoginActivity, HomePageActivity::class.java)
                                        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
                                        // existing HomePageActivity instance in the task, and
                                        // finish() removes the login screen itself.
                                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        startActivity(intent)
                                        finish()
                                } catch (e: Exception) {
                                    progressBar.dismiss()
                                    Toasty.error(
                                        applicationContext, "Decryption exception: ${e.message}", Toasty.LENGTH_LONG, true
                                    ).show()
                                }
                            } else {
                                progressBar.dismiss()
                                Toasty.error(applicationContext, response.errorMsg, Toasty.LENGTH_LONG, true).show()
                            }
                        } else {
                            progressBar.dismiss()
                            Toasty.error(applicationContext, response.errorMsg, Toasty.LENGTH_LONG, true).show()
                        }
                    }
                }

                is Resource.Error -> {

                    // The dialog is dismissed on every Error, but a toast appears only when
                    // message is non-null.
                    progressBar.dismiss()
                    resources.message?.let {
                        Toasty.error(applicationContext, "Tagged login error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Fetches the village list for a block code. On status "1" it serializes the whole dataTable
     * with Gson and saves the resulting JSON string under "gp_village_array". Other statuses and
     * errors only show toasts and leave stored data unchanged.
     */
    private fun getPanchayatVillage(blockCode: String) {
        masterViewModel.getPanchayatVillage(blockCode).observe(this@OfficialLoginActivity) { resources ->
                when (resources) {
                    is Resource.Success -> {
                        val response = resources.responseBody
                        if (response != null) {
                            if (response.status == "1") {

                                val gson = Gson()
                                // Gson turns the list into a JSON array string, so a later reader
                                // can rebuild it with Gson and a matching type.
                                val villageArray = gson.toJson(response.dataTable)
                                val editor = sharedPreferences.edit()
                                editor.putString("gp_village_array", villageArray)
                                editor.apply()
                            } else {

                                Toasty.error(
                                    applicationContext,
                                    "MasterVillage list error: ${response.errorMsg}",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    is Resource.Error -> {

                        resources.message?.let {
                            Toasty.error(
                                applicationContext,
                                "PanchayatVillage list error: $it",
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            }

    }

    /**
     * Same flow as getPanchayatVillage, but keyed by panchayat code and stored under "villages". A
     * later call overwrites the previous list.
     */
    private fun getMasterVillage(gpCode: String) {
        masterViewModel.getMasterVillage(gpCode).observe(this@OfficialLoginActivity) { resources ->
                when (resources) {
                    is Resource.Success -> {
                        val response = resources.responseBody
                        if (response != null) {
                            if (response.status == "1") {

                                val gson = Gson()
                                val villageArray = gson.toJson(response.dataTable)
                                val editor = sharedPreferences.edit()
                                editor.putString("villages", villageArray)
                                editor.apply()
                            } else {

                                Toasty.error(
                                    applicationContext,
                                    "MasterVillage list error: ${response.errorMsg}",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    is Resource.Error -> {

                        resources.message?.let {
                            Toasty.error(
                                applicationContext,
                                "MasterVillage list error: $it",
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            }

    }

    /**
     * Mirrors taggedLogin but posts through masonViewModel and stores PIA fields. On success it
     * opens PiaHomePageActivity instead.
     */
    private fun piaLogin() {
        val progressBar = ProgressDialog(this)
        progressBar.setMessage("Logging you in...")
        progressBar.setCancelable(false)
        progressBar.show()
        // As in taggedLogin, a new salt is set before getParameters, and the reply's token must
        // equal it.
        cToken = utility.saltString
        masonViewModel.piaLogin(getParameters()).observe(this@OfficialLoginActivity) { resources ->
            when (resources) {
                is Resource.Success -> {
                    val response = resources.responseBody
                    if (response != null) {
                        if (response.status == "1") {
                            if (cToken == response.token) {
                                try {
                                    // Only the first dataTable row is used. All six fields are
                                    // decrypted before any preference is written.
                                    val piaId = decrypt(response.dataTable[0].piaId)
                                    val piaName = decrypt(response.dataTable[0].piaName)
                                    val piaType = decrypt(response.dataTable[0].piaType)
                                    val contactPerson =
                                        decrypt(response.dataTable[0].contactPerson)
                                    val phoneNumber = decrypt(response.dataTable[0].piaPhone)
                                    val emailId = decrypt(response.dataTable[0].piaEmail)
                                    val editor = sharedPreferences.edit()
                                    editor.putString("piaId", piaId)
                                    editor.putString("piaName", piaName)
                                    editor.putString("piaType", piaType)
                                    editor.putString("contactPerson", contactPerson)
                                    editor.putString("phoneNumber", phoneNumber)
                                    editor.putString("emailId", emailId)
                                    editor.apply()

                                    // The dialog is dismissed before leaving, so it is not
                                    // attached to a finishing activity.
                                    progressBar.dismiss()
                                    val intent =
                                        Intent(
                                            this@OfficialLoginActivity,
                                            PiaHomePageActivity::class.java
                                        )
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)
                                    finish()
                                    // The welcome toast uses applicationContext, so it still shows
                                    // after finish() has closed this activity.
                                    Toasty.success(applicationContext, "Welcome", Toasty.LENGTH_LONG, true)
                                        .show()
                                } catch (e: Exception) {
                                    progressBar.dismiss()
                                    Toasty.error(
                                        applicationContext, "Decryption exception: ${e.message}", Toasty.LENGTH_LONG, true
                                    ).show()
                                }
                            } else {
                                progressBar.dismiss()
                                Toasty.error(
                                    applicationContext,
                                    response.errorMsg,
                                    Toasty.LENGTH_LONG,
                                    true
                                ).show()
                            }
                        } else {
                            progressBar.dismiss()
                            Toasty.error(
                                applicationContext,
                                response.errorMsg,
                                Toasty.LENGTH_LONG,
                                true
                            ).show()
                        }
                    }
                }

                is Resource.Error -> {
                    // Transport or server errors dismiss the dialog. The message toast appears
                    // only when message is non-null.
                    progressBar.dismiss()
                    resources.message?.let {
                        Toasty.error(applicationContext, "Tagged login error: $it", Toasty.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }

}
