/*
 * Builds the menu screen for this module: onCreate inflates the view binding, registers the
 * activity as click listener for five icons and decides whether the identification and
 * verification icons are visible from two stored preferences. onClick then routes by view id.
 * Logout and back both just finish this screen, identification opens AddAgjBeneficiaryActivity,
 * verification opens AgjIdentificationActivity and geotag opens AgjOnlineOfflineGeotagActivity.
 * The geotag icon's visibility is never changed here.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjSubModuleBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.view.appCommon.activities.AgjOnlineOfflineGeotagActivity

class AgjSubModuleActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAgjSubModuleBinding
    private lateinit var amaGharaPref: AmaGharaPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgjSubModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        amaGharaPref = AmaGharaPreference(this)
        binding.logoutIv.setOnClickListener(this)
        binding.ivBackToLanding.setOnClickListener(this)
        binding.ivIdentification.setOnClickListener(this)
        binding.ivVerification.setOnClickListener(this)
        binding.ivGeoTag.setOnClickListener(this)

        // Identification and verification are shown only to offline users whose user name prefix has 7 characters
        val usr_name: String? = amaGharaPref.getPreferenceData(ConfigConstants.USERNAME)
        if ("OFF" == amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE)) {
            // The prefix is the text before the first underscore, and a name with no underscore is
            // measured whole. For example, "ABCDEFG_9" gives "ABCDEFG", length 7, so both icons
            // show, while "ABCDEF_9" hides them. The !! requires a stored user name whenever the
            // type is OFF.
            if(usr_name!!.split("_")[0].length == 7) {
                binding.ivIdentification.visibility = View.VISIBLE
                binding.ivVerification.visibility = View.VISIBLE
            }
            else {
                binding.ivIdentification.visibility = View.GONE
                binding.ivVerification.visibility = View.GONE
            }
        }
        else {
            // Any other user type, including a missing preference, hides both icons.
            binding.ivIdentification.visibility = View.GONE
            binding.ivVerification.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            // Logout only finishes this activity; no preference is cleared in this class.
            binding.logoutIv.id, binding.ivBackToLanding.id -> {
                finish()
                return
            }
            binding.ivIdentification.id -> {
                startActivity(Intent(this, AddAgjBeneficiaryActivity::class.java))
                return
            }
            binding.ivVerification.id -> {
                startActivity(Intent(this, AgjIdentificationActivity::class.java))
                return
            }
            binding.ivGeoTag.id -> {
                    startActivity(Intent(this, AgjOnlineOfflineGeotagActivity::class.java))
                return
            }
        }
    }
}
