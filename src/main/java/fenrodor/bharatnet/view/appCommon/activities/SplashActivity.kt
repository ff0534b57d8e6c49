/*
 * Splash screen that gates entry to the app on permissions, network and app version, then routes
 * the user onward. Each onResume asks PermissionUtil for the required permissions; when it returns
 * true and the network is up, getAppVersion sends the installed version code to AuthViewModel and
 * observes the reply. A newer version shows a forced or recommended update dialog; every other
 * outcome goes through redirectToDashLogin, which picks the next screen from the stored login flag
 * and user type. Denied permissions come back through onRequestPermissionsResult, which either
 * asks again or shows the mandatory-permission dialog.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONObject

import fenrodor.bharatnet.model.appCommon.AppVersionDTO
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.AppUpdateDialogBinding
import fenrodor.bharatnet.panchayatDept.databinding.PermissionReqMandatoryDialogueBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.viewModel.appCommon.AuthViewModel

import unnamed.LocaleManager

class
SplashActivity : AppCompatActivity() {

    var isInitialRequest = false
    private lateinit var authVM: AuthViewModel
    // Parsed version details from the last reply with outcome true; stays null until such a reply
    // arrives.
    var appVersionInfo:AppVersionDTO? = null
    private lateinit var amaGharaPref:AmaGharaPreference
    // Stops the mandatory-permission dialog from stacking; set when it is shown and cleared only
    // by its Go to settings button.
    var isDialogShown = false
    private lateinit var mCommonUtil: CommonUtils

    // All lateinit fields are set here, and onResume relies on them being ready.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.fab_yellow)
        amaGharaPref = AmaGharaPreference(this)
        authVM = ViewModelProvider(this)[AuthViewModel::class.java]
        mCommonUtil = CommonUtils()
        isInitialRequest = true
        // Locks the whole app to the light theme, whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mCommonUtil.resetTitles(this@SplashActivity)
    }

    // The base context is swapped for the one LocaleManager returns, so resources load in that
    // locale; a null newBase throws here.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    // Runs on every return to this screen, including from Settings or the store, so the permission
    // and version checks repeat each time. When the permission call returns false nothing more
    // happens here, and progress waits on the permission result callback.
    override fun onResume() {
        super.onResume()
        if (PermissionUtil.requestAllRequiredPermission(this@SplashActivity)) {
            if (mCommonUtil.isNetworkConnected(this@SplashActivity)) {
                getAppVersion()
            } else {
                // Without a network the version check is skipped and the user still moves on.
                redirectToDashLogin()
                Toast.makeText(
                    this@SplashActivity,
                    getString(R.string.no_network_access),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun getAppVersion() {
        val versionCode = mCommonUtil.getInstalledVersion(this)
        val pDialog = ProgressDialog.show(
            this,
            "",
            resources.getString(R.string.authenticating_api_call_msg),
        )
        // The observer is bound to this activity's lifecycle and dismisses the progress dialog on
        // its first delivery.
        authVM.getAppVersionDetail(versionCode, ConfigConstants.OS_TYPE)?.observe(this) { responseModel ->
            if (pDialog.isShowing) {
                pDialog.dismiss()
            }
            try {
                // A null reply only shows a toast and leaves the user on the splash screen. A
                // non-200 code moves on as if no update were needed.
                if (responseModel != null) {
                    val rCode = responseModel?.respCode
                    if (rCode == 200) {
                        if (responseModel != null && responseModel.data != null) {
                            // Malformed JSON throws here and is handled by the catch, which moves
                            // on.
                            val decryptedResponse =
                                JSONObject(responseModel.data)
                            // Only a response with outcome set to true is read for an update; a
                            // false outcome goes on to login or the dashboard, as a failed check does.
                            if (decryptedResponse.optBoolean("outcome")) {
                                val appVersionType: Type = (object :
                                    TypeToken<AppVersionDTO>() {}).type
                                // If "data" is missing, the !! throws and the catch redirects.
                                appVersionInfo = Gson().fromJson(
                                    decryptedResponse.optJSONObject("data")!!.toString(),
                                    appVersionType
                                )
                                if (appVersionInfo != null) {
                                    // Both codes are compared as doubles, so a server value of
                                    // "12" beats an installed 11. A value that cannot be parsed
                                    // throws here and lands in the catch below, which continues
                                    // to login or the dashboard.
                                    if (appVersionInfo!!.latestVersionCode.toDouble() > versionCode.toDouble()) {
                                        // A forced update wins when both flags are set. A newer
                                        // version with neither flag set goes straight on.
                                        if (appVersionInfo!!.isForceUpdate) {
                                            showUpdateDialog("Force");
                                        } else if (appVersionInfo!!.isRecUpdate) {
                                            showUpdateDialog("Recommended");
                                        } else {
                                            redirectToDashLogin()
                                        }
                                    } else {
                                        redirectToDashLogin()
                                    }
                                } else {
                                    // This branch only shows a toast and does not redirect.
                                    Toast.makeText(
                                        this@SplashActivity,
                                        "No App version information found.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                redirectToDashLogin()
                            }
                        }
                    } else {
                        redirectToDashLogin()
                    }
                } else {
                    Toast.makeText(
                        this@SplashActivity,
                        "Network error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // Any failure while parsing or comparing is logged, and the user goes on so a bad
                // reply never blocks entry.
                Log.v("", e.printStackTrace().toString())
                redirectToDashLogin()
            }
        }
    }

    // The match on "Force" ignores case; any other value gets the recommended layout with a Skip
    // button. The dialog cannot be cancelled, so the user must press a button, and a forced update
    // leaves only Update.
    private fun showUpdateDialog(upgradeType: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding: AppUpdateDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.app_update_dialog, null, false
        )
        dialog.setContentView(binding.root)

        if(upgradeType.equals("Force", ignoreCase = true)) {
            binding.skipBtnTv.visibility = View.GONE
            binding.updateBtnTv.visibility = View.VISIBLE
            binding.titleTv.text =
                resources.getString(R.string.force_update_txt)
        } else {
            binding.skipBtnTv.visibility = View.VISIBLE
            binding.updateBtnTv.visibility = View.VISIBLE
            binding.titleTv.text =
                resources.getString(R.string.recomm_update_txt)
        }
        binding.skipBtnTv.setOnClickListener {
            dialog.dismiss()
            redirectToDashLogin()
        }
        // The splash is not finished here, so coming back from the store runs onResume again,
        // which repeats the check and shows a forced update again.
        binding.updateBtnTv.setOnClickListener {
            dialog.dismiss()
            val appPackageName = packageName // package name of the app
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
        dialog.show()
    }

    // The login flag must be exactly the string "true". TAG and OFF users both open
    // LandingActivity and BEN users open BenLandingActivity. A logged-in user of any other type
    // starts no screen, but the splash still finishes.
    private fun redirectToDashLogin() {
        if ("true".equals(amaGharaPref.getPreferenceData(ConfigConstants.IS_LOGIN))) {
            if("TAG".equals(amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE))) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        LandingActivity::class.java
                    )
                )
            } else if("BEN".equals(amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE))) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        BenLandingActivity::class.java
                    )
                )
            } else if("OFF".equals(amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE))) {
                startActivity(
                    Intent(
                        this@SplashActivity,
                        LandingActivity::class.java
                    )
                )
            }
        } else {
            startActivity(
                Intent(
                    this@SplashActivity,
                    LoginActivity::class.java
                )
            )
        }
        // Finishing takes the splash off the back stack, so Back does not return here.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each denied permission is sorted by whether the system still allows showing a rationale
        // for it. For example, with two denials, one that allows a rationale and one that does
        // not, isAsked is 1, so the request is repeated and the dialog is not shown. If both deny
        // a rationale, isBlocked is 2 and the dialog appears. Below API M no denial is counted, so
        // nothing follows.
        if (requestCode == 100) {
            var isAsked = 0;
            var isBlocked = 0;
            for (i in grantResults.indices) {
                val permission = grantResults[i]
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Check if permission was denied permanently
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(permissions[i])) {
                            // User has not denied permission permanently
                            isAsked++;
                        } else {
                            // User has denied permission permanently
                            isBlocked++;
                        }
                    }
                }
            }
            // Asking again takes priority; the dialog appears only when every denial is permanent.
            if (isAsked > 0) {
                PermissionUtil.requestAllRequiredPermission(this)
            } else {
                if (isBlocked > 0 && !isDialogShown) {
                    showPermissionMandatoryDialogue()
                }
            }
        }
    }

    // The Go to settings button opens this app's system details page, and the later onResume
    // checks permissions again. Cancel finishes the activity and leaves isDialogShown set.
    private fun showPermissionMandatoryDialogue() {
        isDialogShown = true
        val builder = AlertDialog.Builder(this)
        val binding: PermissionReqMandatoryDialogueBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.permission_req_mandatory_dialogue, null, false
        )
        builder.setView(binding.root)
        builder.setCancelable(false)
            .setPositiveButton(R.string.go_to_settings) { dialog, id ->
                isDialogShown = false
                dialog.dismiss()
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                    // A new-task flag is set on the Settings intent before it is started.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            .setNegativeButton(R.string.cancel) { dialog, id ->
                finish()
            }
        val dialog = builder.create()
        dialog.show()
    }

}
