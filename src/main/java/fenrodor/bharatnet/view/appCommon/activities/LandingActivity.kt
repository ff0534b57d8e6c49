/*
 * Landing screen that turns each tile tap into a stored geotag type and then opens the next
 * screen. Each tile click writes a string under the "TYPE" key of AmaGharaPreference and starts
 * OnlineOfflineGeotagActivity, or AgjSubModuleActivity for the AGJ tile. The Intent carries no
 * extras, so the choice reaches the next screen only through that stored value. A switch changes
 * the app locale between "or" and "en". Logout clears the preferences and goes back to
 * LoginActivity.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import java.util.Locale
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityLandingBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.AgjSubModuleActivity
import unnamed.LocaleManager

class LandingActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding : ActivityLandingBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press always falls
     * outside the two-second window and shows the toast.
     */
    private var pressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)

        amaGharaPref=AmaGharaPreference(this@LandingActivity)
        binding.logoutIv.setOnClickListener(this)
        binding.llIncentive.setOnClickListener(this)
        binding.ivIncompleteHouse.setOnClickListener(this)
        binding.ivCompletedHouse.setOnClickListener(this)
        binding.ivOldHouse.setOnClickListener(this)
        binding.llRecapture.setOnClickListener(this)
        binding.llInspectionVetting.setOnClickListener(this)
        binding.ivAGJ.setOnClickListener(this)
        animate()

        // Locale.toString() equals "or" only for a language-only locale; a locale with a country
        // part such as "or_IN" leaves the switch off.
        if(Locale.getDefault().toString().equals("or")){
            binding.langSwitch.isChecked = true
        }else{
            binding.langSwitch.isChecked = false
        }

        CommonUtils().resetTitles(this@LandingActivity)
        binding.ivCompletedHouse.setImageResource(R.drawable.ic_completed_house_lg)
        binding.flAGJ.visibility=View.GONE
        // The listener is attached after isChecked is set above, so setting the initial state does
        // not itself call setNewLocale.
        binding.langSwitch.setOnCheckedChangeListener { compoundButton, checked ->

            if(checked){
                CommonUtils().setNewLocale(this@LandingActivity, "or")
            } else {
                CommonUtils().setNewLocale(this@LandingActivity, "en")
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by the one LocaleManager.setLocale returns before any
        // resources are read, so the layout inflated in onCreate uses that context. A null newBase
        // throws here.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * A new Animation is loaded for each view, so every tile runs its own instance of the
     * breathing animation instead of sharing one.
     */
    private fun animate() {
        var alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.llIncentive.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.ivIncompleteHouse.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.ivCompletedHouse.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.ivOldHouse.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.llRecapture.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.llInspectionVetting.startAnimation(alertAnim)
        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
        binding.ivAGJ.startAnimation(alertAnim)

        alertAnim = AnimationUtils.loadAnimation(
            this@LandingActivity,
            R.anim.breath_infinite
        )
    }

    override fun onClick(view: View?) {

        // A null view throws. A clicked id with no matching branch does nothing.
        when (view!!.id) {
            binding.langSwitch.id -> {

            }

            binding.logoutIv.id -> {
                val builder = AlertDialog.Builder(this@LandingActivity)

                builder.setTitle(resources.getString(R.string.logout_conformation_msg))
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        amaGharaPref.clearPreference()
                        // Preferences are cleared first. Then finishAffinity closes this activity
                        // and those below it in the task, so pressing back from the login screen
                        // cannot return to the landing screen.
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                    .setNegativeButton(R.string.no) { dialog, which ->

                    }
                val alertDialog = builder.create()
                alertDialog.show()
            }

            binding.llIncentive.id -> {
                // The type is written before startActivity because the target activity gets no
                // extras and must find the choice in preferences.
                amaGharaPref.setPreferenceData("TYPE", "INCENTIVE")
                startActivity(Intent(this,OnlineOfflineGeotagActivity::class.java))
            }
            binding.ivIncompleteHouse.id -> {
                amaGharaPref.setPreferenceData("TYPE", "IN_COMPLETE")
                startActivity(Intent(this,OnlineOfflineGeotagActivity::class.java))
            }
            binding.ivCompletedHouse.id -> {
                amaGharaPref.setPreferenceData("TYPE", "COMPLETED")
                startActivity(Intent(this,OnlineOfflineGeotagActivity::class.java))
            }
            binding.ivOldHouse.id -> {
                amaGharaPref.setPreferenceData("TYPE", "OLD_HOUSE")
                startActivity(Intent(this,OnlineOfflineGeotagActivity::class.java))
            }
            binding.llRecapture.id -> {
                amaGharaPref.setPreferenceData("TYPE", "RE_CAPTURE")
                startActivity(Intent(this,OnlineOfflineGeotagActivity::class.java))
            }
            binding.ivAGJ.id -> {
                amaGharaPref.setPreferenceData("TYPE", "AGJ")
                startActivity(Intent(this, AgjSubModuleActivity::class.java))
            }
        }
    }

    // A second back press within two seconds exits
    override fun onBackPressed() {
        // For example, a press at 10000 ms sets pressedTime to 10000. A second press at 11500
        // passes the check, since 12000 > 11500, and the activity exits. A second press at 12500
        // fails the check, so the toast shows again.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Toast.makeText(baseContext, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
        // This is updated on every press, so each press that only shows the toast starts a new
        // two-second window.
        pressedTime = System.currentTimeMillis()
    }
}
