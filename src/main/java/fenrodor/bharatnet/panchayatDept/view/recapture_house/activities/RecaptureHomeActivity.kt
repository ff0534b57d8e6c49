/*
 * Hosts the recapture screens inside a navigation host and ties the action bar's up button to that
 * host's NavController. When back is pressed and the host has nothing left to pop, it sends the
 * user to the home page instead.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.RecaptureHomeActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class RecaptureHomeActivity : AppCompatActivity() {

    private lateinit var binding: RecaptureHomeActivityBinding
    private lateinit var navController: NavController
    private lateinit var recaptureHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecaptureHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast assumes the container with this id holds a NavHostFragment; navController must
        // be set here before onSupportNavigateUp or onBackPressed use it.
        recaptureHostFragment =
            supportFragmentManager.findFragmentById(R.id.recapture_host_fragment) as NavHostFragment
        navController = recaptureHostFragment.findNavController()

        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The default up handling runs only when the controller has no destination above the
        // current one.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Leave to the home page once the nav host has nothing left to pop
        if (recaptureHostFragment.childFragmentManager.backStackEntryCount == 0) {
            // The home page is started and this activity is finished, so this activity does not
            // stay on the back stack.
            startActivity(Intent(this, HomePageActivity::class.java))
            finish()
        } else {
            navController.navigateUp()
        }
    }
}
