/*
 * Entry screen where the user chooses beneficiary or official login and sees the app version. Each
 * choice opens its login screen and finishes this one, and back asks for confirmation before
 * exiting.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import fenrodor.bharatnet.bn2o.databinding.CommonLoginSelectionActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.BeneficiaryLoginActivity

class LoginSelectionActivity: AppCompatActivity() {

    private lateinit var binding: CommonLoginSelectionActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonLoginSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Formats the application_version_new string resource with the fixed version "9.6".
        binding.appVersionText.text = getString(R.string.application_version_new,"9.6")
        binding.beneficiaryLogin.setOnClickListener {
            startActivity(Intent(this@LoginSelectionActivity, BeneficiaryLoginActivity::class.java))
            // Finishing removes this screen from the back stack, so back from a login screen does
            // not return here.
            finish()
        }
        binding.officialLogin.setOnClickListener {
            startActivity(Intent(this@LoginSelectionActivity, OfficialLoginActivity::class.java))
            finish()
        }

    }

    /**
     * Overrides back without calling super, so only the dialog's Exit button closes the screen.
     */
    override fun onBackPressed() {
        val mDialog = MaterialDialog.Builder(this)
            .setTitle("Are you sure?")
            .setCancelable(false)
            .setPositiveButton("Exit") { dialogInterface, _ ->
                finish()
                dialogInterface.dismiss()

            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
        mDialog.show()
    }
}
