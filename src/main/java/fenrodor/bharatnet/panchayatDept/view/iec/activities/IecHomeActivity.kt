/*
 * Hosts the IEC screens in a navigation host and routes both the toolbar up arrow and the system
 * back button through its controller. onCreate must run first, because both handlers use the host
 * and controller it assigns. When the host's back stack is empty, back leaves for the home page
 * activity instead of popping a screen.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.IecHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class IecHomeActivity : AppCompatActivity() {

    private lateinit var binding: IecHomepageActivityBinding
    private lateinit var iecHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IecHomepageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        iecHostFragment = supportFragmentManager.findFragmentById(R.id.iec_host_fragment) as NavHostFragment
        navController = iecHostFragment.findNavController()
        // Ties the action bar title and up arrow to the controller's current destination; presses
        // on that arrow arrive in onSupportNavigateUp.
        setupActionBarWithNavController(navController = navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }


    override fun onBackPressed() {
        // Counts entries on the host's child fragment back stack; zero is taken to mean there is
        // nothing left to pop.
        val currentFragment = iecHostFragment.childFragmentManager.backStackEntryCount
        if (currentFragment == 0) {
            val intent = Intent(this, HomePageActivity::class.java);
            startActivity(intent)
            // Finishing removes this activity from the task, so going back from the home page does
            // not return here.
            finish()
        } else {
            navController.navigateUp()
        }
    }

}
