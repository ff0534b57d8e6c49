/*
 * Runs a login screen where a spinner, filled from the bundled data.json asset, picks a login type
 * code. That code reshapes the username and password fields and decides which checks run when the
 * login card is tapped. A tap that passes the checks builds a JSON of username, password and type,
 * Base64-encodes it and hands it to AuthViewModel.loginNow, whose LiveData result is observed
 * here. On a positive outcome the returned token is stored, its JWT body is decoded into user
 * preferences, and the landing screen for the type is opened. The loginType field is the state
 * shared by all these steps.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Base64
import java.util.Locale

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.LoginTypeModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityLoginBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.JWTUtils
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.viewModel.appCommon.AuthViewModel

import render.animations.Attention
import render.animations.Bounce
import render.animations.Render

import unnamed.LocaleManager

class LoginActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var context: Context
    private lateinit var authVM: AuthViewModel
    private lateinit var amaGharaPref: AmaGharaPreference
    /**
     * Holds the last encoded login payload; it is written and read only inside loginNow.
     */
    private var encodedFilterData: String? = null
    private lateinit var loader: CustomLoader
    /**
     * Stays empty until the spinner reports a selection. While empty, onClick runs none of the
     * per-type field checks and sends an empty loginType.
     */
    private var loginType:String=""
    private lateinit var mCommonUtil: CommonUtils
    private lateinit var loginTypeArrAdapter: ArrayAdapter<LoginTypeModel>
    /**
     * Backs the spinner adapter, so a position passed to onItemSelected indexes straight into this
     * list.
     */
    private var loginTypeList: ArrayList<LoginTypeModel> = ArrayList()
    var defaultLang="en"

    /**
     * The spinner listener is attached before loginType() fills the adapter, so the selection of
     * the first item reaches onItemSelected and sets loginType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLoginBinding>(
            this@LoginActivity, R.layout.activity_login
        )
        context = this@LoginActivity
        window.statusBarColor = (ContextCompat.getColor(context, R.color.app_bar_color))
        window.navigationBarColor = (ContextCompat.getColor(context, R.color.fab_yellow))
        loader = CustomLoader(context)
        mCommonUtil = CommonUtils()
        authVM = ViewModelProvider(this@LoginActivity)[AuthViewModel::class.java]
        amaGharaPref= AmaGharaPreference(this)
        binding.cvLogin.setOnClickListener(this)
        binding.loginTypeSpinner.onItemSelectedListener = this

        animate("LOGIN")
        // Checked only when the default locale string is exactly "or"; a locale carrying a region,
        // such as "or_IN", leaves it unchecked. Setting it before the listener below is attached
        // keeps this initial state from calling setNewLocale.
        binding.langSwitch.isChecked=Locale.getDefault().toString()=="or"
        mCommonUtil.resetTitles(this)
        loginType()
        // Checked switches the app to "or" and unchecked switches it to "en".
        binding.langSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mCommonUtil.setNewLocale(this, "or")
            } else {
                mCommonUtil.setNewLocale(this, "en")
            }
        }
    }
    /**
     * Every base context attached to this activity first passes through LocaleManager.setLocale,
     * so resources resolve in the stored language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    /**
     * "LOGIN" bounces the login card in, and "PASS" and "MOB" shake the password or username card.
     * Any other key does nothing.
     */
    private fun animate(viewName : String){
        when(viewName){
            "LOGIN" -> {
                Render(this@LoginActivity).also {
                    it.setAnimation(Bounce().In(binding.cvLogin))
                    it.start()
                }
            }

            "PASS" -> {
                Render(this@LoginActivity).also {
                    it.setAnimation(Attention().Bounce(binding.cardPassword))
                    it.start()
                }
            }

            "MOB" -> {
                Render(this@LoginActivity).also {
                    it.setAnimation(Attention().Bounce(binding.cardMob))
                    it.start()
                }
            }
        }
    }


    /**
     * Checks run in a fixed order: permissions, then the username rules for the current type, then
     * the password, then connectivity. The first failure shows a toast and stops the tap.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.cvLogin.id -> {
                // When this returns false the tap ends with no message, so the user has to tap
                // again.
                if (PermissionUtil.requestAllRequiredPermission(context)) {
                    if(loginType=="TAG") {
                        // TAG needs exactly 10 characters after trimming. For example, 9 digits
                        // fail the second test with the same message as an empty field. The field
                        // itself is capped at 10 digits by onItemSelected.
                        if (binding.etUsername.text
                                .toString()
                                .trim().length == 0
                        ) {
                            Toast.makeText(context, "Please Enter a Valid Mobile No!", Toast.LENGTH_SHORT).show()
                            animate("MOB")
                            return
                        } else if (binding.etUsername.text
                                .toString()
                                .trim().length != 10
                        ) {
                            Toast.makeText(context, "Please Enter a Valid Mobile No!", Toast.LENGTH_SHORT).show()
                            animate("MOB")
                            return
                        }
                    }
                    // BEN and OFF only require a non-empty username; their length limits come from
                    // the input filters.
                    if(loginType=="BEN"){
                        if (binding.etUsername.text
                                .toString()
                                .trim().length == 0
                        ) {
                            Toast.makeText(context, "Please Enter a Valid Registration No!", Toast.LENGTH_SHORT).show()
                            // The username card is shaken for every type, even when it holds a
                            // registration number.
                            animate("MOB")
                            return
                        }
                    }

                    if(loginType=="OFF"){
                        if (binding.etUsername.text
                                .toString()
                                .trim().length == 0
                        ) {
                            Toast.makeText(context, "Please Enter a Valid User Id!", Toast.LENGTH_SHORT).show()
                            animate("MOB")
                            return
                        }
                    }

                    // A password is required only for TAG. OFF shows the password card but lets it
                    // stay empty.
                    if (binding.etPassword.text
                            .toString()
                            .trim().length == 0 && loginType=="TAG"
                    ) {
                        Toast.makeText(context, "Please Enter Password!", Toast.LENGTH_SHORT).show()
                        animate("PASS")
                        return
                    }
                    if (PermissionUtil.isInternetConnected(context)) {
                        // Both values are trimmed before sending, so leading and trailing spaces
                        // never reach the payload.
                        val username = binding.etUsername.text
                            .toString()
                            .trim()
                        val password = binding.etPassword.text
                            .toString()
                            .trim()
                        loginNow(username, password)
                    } else {
                        Toast.makeText(
                            context,
                            R.string.no_network_access,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Only this method sends a login request, and it is called only from onClick once the checks
     * pass.
     */
    private fun loginNow(user: String, passs: String) {
        try {
            val `object` = JSONObject()
            `object`.put("userName", user)
            `object`.put("password", passs)
            `object`.put("loginType", loginType)
            // The credentials are sent as a Base64-encoded JSON payload
            encodedFilterData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder()
                    .encodeToString(`object`.toString().toByteArray())
            } else {
                android.util.Base64.encodeToString(
                    `object`.toString().toByteArray(), android.util.Base64.DEFAULT
                )
            }
            loader.show()
            // Each tap adds a new observer on the returned LiveData, tied to this activity's
            // lifecycle. The loader is hidden before the result is examined, whatever it holds.
            authVM.loginNow(encodedFilterData!!).observe(this) {
                loader.hide()
                if (it != null) {
                    // A 408 shows the server message. A null response or any code other than 408
                    // and 200 reaches only the log below.
                    if (it.respCode == 408) {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    } else {
                        if (it.respCode == 200) {
                            if (it.data != null) {
                                // The data is turned into a string and parsed again. A missing
                                // "outcome" reads as false through optBoolean, which shows the
                                // "message" value instead.
                                val jsonObject = JSONObject(it.data.toString())
                                if (jsonObject.optBoolean(
                                        "outcome"
                                    )
                                ) {
                                    Toast.makeText(
                                        context,
                                        resources.getString(R.string.auth_success_msg),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // The token is stored with a prefix, so a "data" value of
                                    // abc.def.ghi is saved as "Bearer abc.def.ghi", while the raw
                                    // token goes to the decoder. Both preferences are written
                                    // before decoding, so they remain set even if decoding finds
                                    // nothing.
                                    amaGharaPref.setPreferenceData(ConfigConstants.APP_TOKEN, "Bearer " + jsonObject.optString("data"))
                                    amaGharaPref.setPreferenceData(ConfigConstants.IS_LOGIN,"true")
                                    decodeTokenUsingJwt(jsonObject.optString("data"))
                                } else {
                                    Toast.makeText(
                                        context,
                                        jsonObject.optString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
                // Runs for every emission, including a null one.
                Log.i(ContentValues.TAG, it.toString())
            }
        } catch (e: Exception) {
            // Only failures while building and encoding the request land here. The observer lambda
            // runs later, outside this try block.
            e.printStackTrace()
            Toast.makeText(this@LoginActivity, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When JWTUtils.decoded returns an empty body, nothing is stored and no screen is opened, so
     * the user stays on the login screen.
     */
    private fun decodeTokenUsingJwt(tokenString: String){
        val jwtBody = JWTUtils.decoded(tokenString)
        if (!TextUtils.isEmpty(jwtBody)) {
            try {
                val jsonObject=JSONObject(jwtBody)
                Log.i(ContentValues.TAG, "onResponse: " + jsonObject.optJSONArray("authorities"))
                // A missing "toId" is stored as "0" because optLong defaults to 0. "sub" is saved
                // as the username.
                amaGharaPref.setPreferenceData(ConfigConstants.USER_ID, jsonObject.optLong("toId").toString())
                amaGharaPref.setPreferenceData(ConfigConstants.LOGIN_USER_TYPE, jsonObject.optString("loginType").toString())
                amaGharaPref.setPreferenceData(ConfigConstants.USERNAME, jsonObject.optString("sub").toString())
                var intent: Intent? = null
                // The landing screen is chosen from the spinner's loginType, not from the
                // loginType claim saved from the token above.
                if(loginType=="TAG"||loginType=="OFF"){
                    intent = Intent(this@LoginActivity, LandingActivity::class.java)
                } else if(loginType=="BEN"){
                    intent = Intent(this@LoginActivity, BenLandingActivity::class.java)
                }
                startActivity(intent)
                // Finishing removes the login screen from the back stack once a landing screen
                // starts.
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the "loginType" array from data.json and maps it through Gson into LoginTypeModel
     * items. A missing asset or array throws at the non-null assertions, which shows the error
     * toast and leaves the spinner empty.
     */
    private fun loginType() {
        try {
            val jsonObj = JSONObject(mCommonUtil.loadJSONFromAsset(this, "data.json")!!)
            val gson = Gson()
            val type = object : TypeToken<ArrayList<LoginTypeModel>?>() {}.type
            loginTypeList.addAll(
                gson.fromJson<ArrayList<LoginTypeModel>>(
                    jsonObj.optJSONArray("loginType")!!.toString(),
                    type
                )
            )
            // The spinner shows each item through its toString.
            loginTypeArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, loginTypeList)
            binding.loginTypeSpinner.adapter = loginTypeArrAdapter
            binding.loginTypeSpinner.setSelection(0)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * A null code on the selected item throws here. Each known code clears the username and then
     * sets its input type and length cap: TAG allows 10 digits, BEN 40 upper-case characters and
     * OFF 20 characters. Any other code only updates loginType.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
       loginType=loginTypeList.get(position).code!!
        if (loginType == "TAG") {
            binding.cardPassword.visibility = View.VISIBLE
            binding.etUsername.setHint(resources.getString(R.string.enter_mobile_no_hint))
            binding.etUsername.text.clear()
            binding.etPassword.text.clear()
            binding.etUsername.inputType = InputType.TYPE_CLASS_NUMBER
            // Assigning a new array replaces any earlier filters, so switching types never stacks
            // length limits.
            binding.etUsername.filters = arrayOf(InputFilter.LengthFilter(10))
        } else if (loginType == "BEN") {
            // Hiding the password card matches the onClick rule that skips the password check for
            // BEN.
            binding.cardPassword.visibility = View.GONE
            binding.etUsername.setHint(resources.getString(R.string.registration_no_hint))
            binding.etUsername.text.clear()
            // Unlike the other branches the password field is not cleared, since it is hidden
            // and not checked for this type.
            binding.etUsername.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            binding.etUsername.filters = arrayOf(InputFilter.LengthFilter(40))
            loginType = "BEN"

        } else if (loginType == "OFF") {
            binding.cardPassword.visibility = View.VISIBLE
            binding.etUsername.setHint(resources.getString(R.string.enter_user_id_hint))
            binding.etUsername.text.clear()
            binding.etPassword.text.clear()
            // The visible-password variation keeps the user id shown as plain text while still
            // accepting any characters.
            binding.etUsername.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.etUsername.filters = arrayOf(InputFilter.LengthFilter(20))
            loginType = "OFF"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
