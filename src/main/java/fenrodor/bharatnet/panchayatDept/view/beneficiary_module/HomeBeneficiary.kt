package fenrodor.bharatnet.panchayatDept.view.beneficiary_module

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import fenrodor.bharatnet.bn2o.databinding.BeneficiaryHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.CaseRecordPDFActivity
import fenrodor.bharatnet.panchayatDept.view.application_module.LoginSelectionActivity
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities.PaymentDetailsActivity
import fenrodor.bharatnet.panchayatDept.view.beneficiary_module.activities.WorkOrderActivity

/**
 * The beneficiary's home: the details saved in "MyPrefs" at login, and the cards to the house
 * photo, its drafts, the work order, the payment details and the case record.
 */
class HomeBeneficiary : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BeneficiaryHomepageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Each missing key shows as blank text rather than null.
        binding.benename.text = sharedPreferences.getString("beneficiary_name", "")
        binding.benefathersname.text = sharedPreferences.getString("beneficiary_fathers_name", "")
        binding.beneregdno.text = sharedPreferences.getString("beneficiary_regdno", "")
        binding.benefy.text = sharedPreferences.getString("beneficiary_financial_year", "")
        binding.benescheme.text = sharedPreferences.getString("beneficiary_scheme", "")
        binding.beneworklevel.text = sharedPreferences.getString("beneficiary_worklevel", "")
        // Only the general login gives the tagged officer's phone; the Titli login leaves it unset.
        val taggedPhone = sharedPreferences.getString("tagged_phone", null)
        // The button is hidden when the phone is null or empty.
        binding.callNumber.visibility = if (taggedPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.callNumber.setOnClickListener {
            // This uses the number read at creation. ACTION_DIAL only fills the dialer, so no call
            // permission is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$taggedPhone")))
        }
        // These screens return here by starting this screen again, so it finishes when opening them.
        binding.captureImage.setOnClickListener { open(ImageUploadBeneficiary::class.java) }
        binding.viewDrafts.setOnClickListener { open(ViewDraftBeneficiary::class.java) }
        binding.viewWorkOrder.setOnClickListener { open(WorkOrderActivity::class.java) }
        binding.upload.setOnClickListener { open(PaymentDetailsActivity::class.java) }
        // The case record screen reads the serial number from the last segment of its data URI
        // and goes back to this screen with a plain back.
        binding.viewCaseRecord.setOnClickListener {
            startActivity(Intent(this, CaseRecordPDFActivity::class.java).setData(Uri.parse(
                "https://rhodisha.gov.in/webservice/api/caserecord/wo/" + sharedPreferences.getString("beneficiary_slno", ""))))
        }
        // The photo screen needs the camera and the location.
        val needed = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        // Only permissions not yet granted are asked for; when all are held, no dialog appears.
        if (needed.isNotEmpty()) ActivityCompat.requestPermissions(this, needed.toTypedArray(), 1)
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // This screen leaves the back stack, so a back press there cannot land on a stale copy of
        // it.
        finish()
    }

    override fun onBackPressed() {
        MaterialDialog.Builder(this)
            .setTitle("Are you sure?")
            .setCancelable(false)
            .setPositiveButton("Exit") { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Exit only closes this screen; the saved login in "MyPrefs" stays.
                finish()
            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.build().show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        // A beneficiary has no officer profile or password.
        menu?.removeItem(R.id.my_profile)
        menu?.removeItem(R.id.change_password)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.logout) {
            // This clears every key in "MyPrefs", including the tagged phone and the serial
            // number.
            sharedPreferences.edit().clear().apply()
            // If the login screen is still in the task, the screens above it are closed.
            startActivity(Intent(this, LoginSelectionActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        // Every item counts as handled, not just logout.
        return true
    }
}
