/*
 * Acts as the landing screen after login. It shows the app version, requests location, storage and
 * camera permissions, and opens GPS settings when location is off. Each dashboard tile opens its
 * own screen and finishes this one. On every resume with a connection it runs a Play Store update
 * check. Logout goes through TaggedViewModel, and its LiveData result decides whether the stored
 * preferences are cleared and the login screen opened.
 */
package fenrodor.bharatnet.panchayatDept.view.application_module

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.github.javiersantos.appupdater.AppUpdater
import com.github.javiersantos.appupdater.enums.Display
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.ApplicationHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.completed_house.activities.CompletedHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incentive.activities.IncentiveHomeActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseHomePage
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureHomeActivity
import fenrodor.bharatnet.panchayatDept.view.vetting_beneficiary.VettingViewBeneficiary
import fenrodor.bharatnet.panchayatDept.viewmodel.TaggedViewModel

class HomePageActivity : AppCompatActivity() {
    private lateinit var taggedViewModel: TaggedViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Utility gets the activity as its context while the field initialises, before onCreate. Its
     * methods are called only from onCreate onward.
     */
    private val utility = Utility(this)
    /**
     * onRequestPermissionsResult compares against this value. checkAndRequestPermissions passes
     * the literal 1, which equals it.
     */
    private val permissionRequest = 1

    /**
     * Replaces the default back behaviour with a confirmation that cannot be cancelled. Only Exit
     * finishes the activity; Cancel just closes the dialog.
     */
    override fun onBackPressed() {
        MaterialDialog.Builder(this).setTitle("Are you sure?")
            .setCancelable(false)
            .setPositiveButton("Exit") { dialogInterface, which ->
                dialogInterface.dismiss()
                finish()
            }.setNegativeButton("Cancel") { dialogInterface, which ->
                dialogInterface.dismiss()
            }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ApplicationHomepageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is the same "MyPrefs" file that taggedLogOut clears after a successful logout, so
        // it must be set here before the logout menu item can be used.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // The provider is scoped to this activity, so the same TaggedViewModel instance survives
        // configuration changes.
        taggedViewModel = ViewModelProvider(this).get(TaggedViewModel::class.java)
        // The version shown is the literal "9.6" formatted into the application_version_new string
        // resource. It is not read from the package info.
        binding.appVersionText.setText(
            getString(
                R.string.application_version_new, "9.6"
            )
        )
        // The permission request is asynchronous, so the GPS check below runs without waiting for
        // the user's answer.
        checkAndRequestPermissions()
        if (!utility.checkLocationStatus()) {
            utility.showGPSSettings()
        }

        // Each tile starts its target with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
        // Pressing back on the target therefore does not land here.
        binding.statusComplete.setOnClickListener {
            val intent = Intent(this, CompletedHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        binding.statusIncomplete.setOnClickListener {
            val intent = Intent(this, IncompleteHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        // Only the vetting tile checks connectivity first. Without a connection it stays on this
        // screen and shows a warning toast.
        binding.benVetting.setOnClickListener {
            if (utility.isConnectingToInternet()) {
                val intent = Intent(this, VettingViewBeneficiary::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else {
                Toasty.warning(
                    applicationContext,
                    "Internet Connectivity needed for inspection!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.statusOldHouse.setOnClickListener {
            val intent = Intent(this, OldHouseHomePage::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        binding.recaptureHouses.setOnClickListener {
            val intent = Intent(this, RecaptureHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        binding.incentive.setOnClickListener {
            val intent = Intent(this, IncentiveHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * This runs on every resume, so the update check repeats each time the user comes back to this
     * screen while online. Offline resumes skip it.
     */
    override fun onResume() {
        super.onResume()
        if (utility.isConnectingToInternet()) {
            checkUpdate()
        }
    }

    /**
     * The inflated logout menu supplies the logout, my_profile and change_password ids handled
     * below.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.logout, menu)
        return true
    }

    /**
     * Returns true for every item, including ids not matched here, so no selection reaches the
     * superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                // Logout needs the server, so an offline attempt stops here with an error toast
                // and leaves the stored preferences untouched.
                if (utility.isConnectingToInternet()) {
                    taggedLogOut()
                } else {
                    errorToast("Connect to Internet to logout.")
                }
            }

            R.id.my_profile -> {
                val intent = Intent(this, MyProfileActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

            R.id.change_password -> {
                val intent = Intent(this, ChangePasswordActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
        return true
    }

    /**
     * Any cancelled result, whatever its requestCode, shows a dialog that cannot be dismissed. Its
     * only button finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_CANCELED) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle("Uh-oh, GPS is turned off!")
            builder.setMessage("This application cannot work without GPS Location Service. Please Turn on GPS and start the app again.")
            builder.setCancelable(false)
            builder.setPositiveButton("OK") { dialog, which -> finish() }.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used in checkAndRequestPermissions is handled. Any other code is
        // ignored after the super call.
        if (requestCode != permissionRequest) return
        // Only the first result decides the outcome. An empty array, which the platform delivers
        // when the request is interrupted, or a denied first permission shows the exit dialog.
        // Later entries are not examined.
        if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit").setCancelable(false)
                .setMessage("Re-start and please allow all the permissions")
                .setPositiveButton(
                    "OK"
                ) { dialog, which -> finish() }.show()
        }
    }

    /**
     * Checks four permissions and requests only those not yet granted, all in one batch. If every
     * permission is already granted, no system dialog appears and onRequestPermissionsResult is
     * not called.
     */
    private fun checkAndRequestPermissions() {
        val context: Context = this@HomePageActivity
        val loc = ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        val read = ContextCompat.checkSelfPermission(
            context,
            "android.permission.READ_EXTERNAL_STORAGE"
        )
        val write = ContextCompat.checkSelfPermission(
            context,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        val camera = ContextCompat.checkSelfPermission(
            context,
            "android.permission.CAMERA"
        )
        // The order is read storage, location, write storage, then camera. For example, if only
        // camera is granted, the array is read, location, write, and grantResults[0] is the read
        // storage answer.
        val listPermissionsNeeded = ArrayList<String>()
        if (read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE")
        }
        if (loc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION")
        }
        if (write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA")
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this@HomePageActivity,
                listPermissionsNeeded.toTypedArray(),
                1
            )
        }
    }

    /**
     * Builds a new AppUpdater on each call. It checks the Google Play listing and shows its result
     * as a dialog titled UPDATE. setCancelable(false) keeps that dialog from closing on an outside
     * tap.
     */
    private fun checkUpdate() {

        val appUpdater = AppUpdater(this)
        appUpdater.setDisplay(Display.DIALOG)
        appUpdater.setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
        appUpdater.setTitleOnUpdateAvailable("UPDATE")
        appUpdater.setButtonDismiss("")
        appUpdater.setButtonDoNotShowAgain("")
        appUpdater.setCancelable(false)
        appUpdater.start()

    }

    /**
     * Shows a progress dialog that cannot be cancelled, sends the encrypted stored value to the
     * view model, and reacts to each Resource the returned LiveData emits while this activity is
     * active.
     */
    private fun taggedLogOut() {
        val pd = ProgressDialog(this)
        pd.setMessage("Logging out...")
        pd.setCancelable(false)
        pd.show()
        try {
            // Reads "reg_idt" with "0" as the default when it is absent, encrypts it with
            // ConvertUtils, and sends it under the key toRegId.
            val body = hashMapOf(
                "toRegId" to ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))
            )
            // The progress dialog is not cancellable, so every branch that ends the request must
            // dismiss it.
            taggedViewModel.taggedLogOut(body).observe(this, {
                // Any state other than Success or Error falls into the empty else branch, so the
                // progress dialog stays up until one of those two arrives.
                when (it) {
                    is Resource.Success -> {
                        it.responseBody?.let { responseBody: MasterPostResponse ->
                            if (responseBody.status == "1") {
                                // Clears the whole MyPrefs file, not just the login keys, so every
                                // saved value is gone before the login screen opens.
                                getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                                    .clear()
                                    .apply()
                                pd.dismiss()
                                successToast("You have been logged out.")
                                // The login screen starts with FLAG_ACTIVITY_CLEAR_TOP and this
                                // activity finishes, so back from login does not return here.
                                val intent = Intent(this, OfficialLoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                                finish()
                            } else {
                                pd.dismiss()
                                errorToast(responseBody.errorMsg)
                            }
                        }
                    }

                    is Resource.Error -> {
                        pd.dismiss()
                        // A null message still dismisses the dialog, but no toast is shown.
                        it.message?.let { message: String ->
                            errorToast("Logout error: $message")
                        }
                    }

                    else -> {
                    }
                }
            })
        } catch (ex: Exception) {
            // Catches exceptions thrown while the request body is built or the observer is
            // registered, such as from encrypt. The dialog is dismissed here too, because it
            // cannot be cancelled by the user.
            pd.dismiss()
            errorToast("Exception: ${ex.message}")
        }
    }

}
