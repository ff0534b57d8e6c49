/*
 * Shows a landing screen whose tiles pulse with a repeating animation and whose switch changes the
 * app locale between "or" and "en"; every tile tap arrives at the single onClick handler. The
 * logout icon asks for confirmation, then wipes stored preferences and restarts at LoginActivity.
 * The incomplete-house tile stores "TYPE" as "BEN_IN_COMPLETE" in AmaGharaPreference before
 * opening GeotagActivity, which reads that value to decide what to fetch and where to go next.
 */
package fenrodor.bharatnet.view.appCommon.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityBenLandingBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import unnamed.LocaleManager
import java.util.Locale

/**
 * The activity registers itself as the click listener for its tiles, so taps are told apart by
 * view id in onClick.
 */
class BenLandingActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityBenLandingBinding
    private lateinit var amaGharaPref: AmaGharaPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ben_landing)
        amaGharaPref = AmaGharaPreference(this)
        binding.apply {
            logoutIv.setOnClickListener(this@BenLandingActivity)
            ivIncompleteHouse.setOnClickListener(this@BenLandingActivity)
            ivInstallment.setOnClickListener(this@BenLandingActivity)
            llWorkorder.setOnClickListener(this@BenLandingActivity)
            ivprofile.setOnClickListener(this@BenLandingActivity)
        }
        animate()

        // The switch state is set before its listener is attached, so this initial check does not
        // call setNewLocale. It is on only when the default locale's string is exactly "or", so a
        // value such as "or_IN" leaves it off.
        binding.langSwitch.isChecked = Locale.getDefault().toString() == "or"
        CommonUtils().resetTitles(this)
        binding.langSwitch.setOnCheckedChangeListener { _, b ->
            if (b) {
                CommonUtils().setNewLocale(this, "or")
            } else
            {
                CommonUtils().setNewLocale(this, "en")
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is passed through LocaleManager.setLocale before the activity uses it;
        // a null newBase would throw at the !!.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * Each animated view gets its own Animation instance, all loaded from the same breath_infinite
     * resource.
     */
    private fun animate(){
        val addAnimation = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        val image1 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        val image2 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        binding.ivIncompleteHouse.startAnimation(image2)
        val image3 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        binding.ivInstallment.startAnimation(image3)
        val image4 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        binding.llWorkorder.startAnimation(image4)
        val image5 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        val image6 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)
        binding.ivprofile.startAnimation(image6)
        val image7 = AnimationUtils.loadAnimation(this, R.anim.breath_infinite)

    }
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.logoutIv.id -> {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.logout_conformation_msg))
                    .setPositiveButton(R.string.yes,
                        DialogInterface.OnClickListener { dialog, id ->
                            amaGharaPref.clearPreference()
                            // Preferences are already cleared at this point; finishAffinity closes
                            // this activity and those below it in the task, so Back cannot return
                            // to a screen of the logged-out session once login starts.
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        })
                    .setNegativeButton(R.string.no,
                        DialogInterface.OnClickListener { dialog,
                                                          id ->  })
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
            binding.ivIncompleteHouse.id -> {
                // GeotagActivity uses this "TYPE" value both as the house-level type it requests
                // and to choose the capture screen it opens.
                amaGharaPref.setPreferenceData("TYPE","BEN_IN_COMPLETE")
                startActivity(Intent(this, GeotagActivity::class.java))
            }
        }
    }
}
