/*
 * Shows the old-house module's home menu with a version label and three buttons that open online
 * capture, draft viewing and offline capture, each replacing this screen.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class OldHouseHomePage : AppCompatActivity() {

    /**
     * Back goes to HomePageActivity and finishes this activity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomePageActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommonHomepageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the application_version_new string resource with a fixed argument to build the
        // label.
        val versionTxt = getString(R.string.application_version_new, "9.6")
        binding.appVersionText.text = versionTxt

        // Each button calls finish() after launching, so this page is not left beneath the next
        // screen.
        binding.onlineImageCapture.setOnClickListener {
            startActivity(Intent(this, OldHouseOnlineCapture::class.java))
            finish()
        }

        binding.viewDrafts.setOnClickListener {
            startActivity(Intent(this, OldHouseViewDraft::class.java))
            finish()
        }

        binding.offlineImageCapture.setOnClickListener {
            startActivity(Intent(this, OldHouseOfflineCapture::class.java))
            finish()
        }
    }
}
