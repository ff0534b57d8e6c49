/*
 * Runs the change-password screen. The screen shows a captcha and checks the form fields one after
 * another in the click handler. Only when every check passes and a connection is available does it
 * call changePassword. That method encrypts the old password, the new password and the stored
 * registration value, then sends them through TaggedViewModel and reacts to the Resource it gets
 * back. On success it clears the MyPrefs preferences and opens OfficialLoginActivity. The binding
 * and the preferences are set up in onCreate, and getCaptcha and changePassword both use them, so
 * neither may run before onCreate.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.ApplicationChangepasswordActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.TaggedViewModel

class ChangePasswordActivity : AppCompatActivity() {
    private lateinit var binding: ApplicationChangepasswordActivityBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var taggedViewModel: TaggedViewModel
    /**
     * Built when the activity is constructed, before onCreate runs. It supplies the captcha text
     * and the connectivity check used later.
     */
    private val utility = Utility(this)
    /**
     * These three fields are assigned in the try block of changePassword and are read right after
     * it to fill the request map.
     */
    private lateinit var oldPassword : String
    private lateinit var newPassword : String
    private lateinit var registrationId : String

    @Deprecated("This method has been deprecated in favor of using the Activity Result API\n      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n      contracts for common intents available in\n      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n      testing, and allow receiving results in separate, testable classes independent from your\n      activity. Use\n      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)} passing\n      in a {@link androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult}\n      object for the {@link androidx.activity.result.contract.ActivityResultContract} and\n      handling the result in the {@link ActivityResultCallback#onActivityResult(Object) callback}.")
    override fun onBackPressed() {
        startActivity(Intent(this, HomePageActivity::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicationChangepasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize View Model
        taggedViewModel = ViewModelProvider(this)[TaggedViewModel::class.java]

        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        binding.appVersionText.text = getString(R.string.application_version_new, "9.6")

        // Put a captcha on screen before the first submit, because the click handler compares the
        // displayed text with what the user typed.
        getCaptcha()

        binding.updatePasswordButton.setOnClickListener {
            val oldPasswordString = binding.oldPasswordText.editText!!.text.toString().trim()
            val newPasswordString = binding.newPasswordText.editText!!.text.toString().trim()
            val confirmPasswordString = binding.confirmPasswordText.editText!!.text.toString().trim()
            val captchaText = binding.captchaTextView.text.toString().trim()
            val captchaInput = binding.captchaEditText.text.toString().trim()
            // The first failing check wins. For example, an empty old password together with
            // mismatched new passwords shows only "Enter your old password!". Only the mismatch
            // case and the captcha case show a new captcha. The captcha check is an exact,
            // case-sensitive string comparison after trimming.
            when {
                oldPasswordString.isEmpty() -> Toasty.error(applicationContext, "Enter your old password!", Toast.LENGTH_LONG, true).show()
                newPasswordString.isEmpty() -> Toasty.error(applicationContext, "Enter your new password!", Toast.LENGTH_LONG, true).show()
                confirmPasswordString.isEmpty() -> Toasty.error(applicationContext, "Retype your new password!", Toast.LENGTH_LONG, true).show()
                newPasswordString!= confirmPasswordString -> {
                    getCaptcha()
                    Toasty.error(applicationContext, "Passwords don't match! Try again.", Toast.LENGTH_LONG, true).show()
                }
                captchaText != captchaInput -> {
                    getCaptcha()
                    Toasty.error(applicationContext, "Incorrect Captcha! Try again.", Toast.LENGTH_LONG, true).show()
                }
                else -> {
                    // The network call is reached only after every field check has passed.
                    if (utility.isConnectingToInternet()) {
                        changePassword()
                    } else {
                        Toasty.warning(applicationContext, "Internet connectivity not available!", Toast.LENGTH_LONG, true).show()
                    }
                }
            }
        }
    }

    private fun getCaptcha() {
        binding.captchaTextView.text = utility.captchaString
    }

    /**
     * Shows a blocking progress dialog and sends the encrypted change-password request. Each
     * observed Success or Error result that it handles dismisses the dialog.
     */
    private fun changePassword() {
        val dialog = ProgressDialog(this)
        dialog.setMessage("Logging you in...")
        dialog.setCancelable(false)
        dialog.show()
        // Re-reads the fields with the same trimming as the click handler rather than taking the
        // values as arguments.
        val oldPasswordString = binding.oldPasswordText.editText!!.text.toString().trim()
        val newPasswordString = binding.newPasswordText.editText!!.text.toString().trim()
        // Falls back to "0" when the "reg_idt" key is absent.
        val savedRegistrationId = sharedPreferences.getString("reg_idt", "0")
        try {
            // Encrypting the passwords and registration id
            newPassword = ConvertUtils.encrypt(newPasswordString)
            oldPassword = ConvertUtils.encrypt(oldPasswordString)
            registrationId = ConvertUtils.encrypt(savedRegistrationId)
        } catch (e: Exception) {
            dialog.dismiss()
            Toasty.error(applicationContext, "Encryption Exception: $e", Toast.LENGTH_LONG, true)
                .show()
        }
        // These keys name the request fields passed to taggedChangePassword.
        val map = HashMap<String, String>()
        map["oldPassword"] = oldPassword
        map["newPassword"] = newPassword
        map["toRegId"] = registrationId
        // Observing with the activity as lifecycle owner ties result delivery to this screen's
        // lifecycle.
        taggedViewModel.taggedChangePassword(map).observe(this) {
            when (it) {
                is Resource.Success -> {
                    val masterPostResponse = it.responseBody
                    if (masterPostResponse != null) {
                        // Status "1" is treated as success. Clearing every MyPrefs entry removes
                        // the stored registration value as well, which forces a fresh login.
                        if (masterPostResponse.status == "1") {
                            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear()
                                .apply()
                            dialog.dismiss()
                            Toasty.success(applicationContext, "Successfully Updated! Please Login again.", Toast.LENGTH_LONG).show()
                            val intent = Intent(this, OfficialLoginActivity::class.java)
                            // FLAG_ACTIVITY_CLEAR_TOP makes an existing OfficialLoginActivity in
                            // the task come forward with the activities above it cleared.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                            finish()
                        } else {
                            dialog.dismiss()
                            Toasty.error(applicationContext, masterPostResponse.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    dialog.dismiss()
                    // An error with a null message dismisses the dialog without showing any toast.
                    if (it.message != null)
                        Toasty.error(applicationContext, "Change password error: ${it.message}", Toast.LENGTH_LONG)
                            .show()
                }
            }
        }
    }
}
