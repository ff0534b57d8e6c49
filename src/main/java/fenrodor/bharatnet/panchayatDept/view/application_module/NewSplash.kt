/*
 * Picks the first screen at launch from the login details kept in the "MyPrefs" shared
 * preferences. A coroutine on the IO dispatcher checks "phone_no", then "piaId", then
 * "beneficiary_regdno", and the first non-empty value decides the route: the home page, the PIA
 * home page, or the beneficiary path. When none is set, the login selection screen opens. The
 * beneficiary path depends on connectivity: online it picks one of two login routines from the
 * stored number, and offline it warns and opens the beneficiary home. Each branch that starts an
 * activity also finishes the splash, so it is not left on the back stack.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrodor.bharatnet.bn2o.databinding.ApplicationSplashscreenActivityBinding
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.HomeBeneficiary
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaHomePageActivity

class NewSplash : AppCompatActivity() {
    private lateinit var binding: ApplicationSplashscreenActivityBinding
    private lateinit var sharedPreferences: SharedPreferences
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android accepts window features only before content is set, so this call has to come
        // before setContentView below.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ApplicationSplashscreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is the same preferences file that PaymentDetailsActivity reads "beneficiary_regdno"
        // from.
        sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Route to the home screen of whichever user type is stored as logged in
        lifecycleScope.launch(Dispatchers.IO) {
            val phone = sharedPreferences.getString("phone_no", "")
            // The order of checks sets the priority: if both "phone_no" and "piaId" are stored,
            // the phone user's home page wins.
            if (phone!!.isNotEmpty()) {
                val intent = Intent(this@NewSplash, HomePageActivity::class.java)
                // The no-animation flag makes the splash hand over to the next screen without a
                // transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
                finish()
            } else {
                val piaId = sharedPreferences.getString("piaId", "")
                if (piaId!!.isNotEmpty()) {
                    val intent = Intent(this@NewSplash, PiaHomePageActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                    finish()
                } else {
                    val regdno = sharedPreferences.getString("beneficiary_regdno", "")
                    // A missing or empty registration number at this point means no user of any
                    // kind is stored, so the user must choose how to log in.
                    if (regdno.isNullOrEmpty()) {
                        val intent = Intent(this@NewSplash, LoginSelectionActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        finish()
                    } else {
                        // The connectivity check applies only to beneficiaries, because the other
                        // user types are routed without any network step.
                        if (Utils.isConnectingToInternet(application)) {
                            val regdnoEncrypted = sharedPreferences.getString("beneficiary_regdno", "")
                            // The login routine is chosen by whether the stored number contains
                            // the marker text "ORT".
                            if (regdnoEncrypted!!.contains("ORT"))
                                loginBeneficiaryTitli()
                            else
                                loginBeneficiary()
                        } else {
                            // The coroutine runs on the IO dispatcher, and a toast must be shown
                            // from the main thread, so it is posted there.
                            runOnUiThread {
                                Toasty.warning(
                                    this@NewSplash,
                                    "You weren't connected to the Internet. Details might have been updated.",
                                    Toast.LENGTH_LONG,
                                ).show()
                            }

                            // Offline, the beneficiary home opens without either login call.
                            val intent = Intent(this@NewSplash, HomeBeneficiary::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun loginBeneficiary() {
        TODO("Not yet implemented")
    }

    private fun loginBeneficiaryTitli() {
        TODO("Not yet implemented")
    }
}
