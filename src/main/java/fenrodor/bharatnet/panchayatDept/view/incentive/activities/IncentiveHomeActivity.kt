/*
 * Hosts the incentive screens in a NavHostFragment and ties the action bar to its NavController.
 * onCreate must run first, because it sets the lateinit binding, host fragment and controller that
 * the up and back handlers read. Back presses either pop within the graph or, once the host has no
 * back stack entries, open the home page activity and close this one.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.IncentiveHomeActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class IncentiveHomeActivity : AppCompatActivity() {
    private lateinit var binding: IncentiveHomeActivityBinding
    private lateinit var incentiveHostFragment: NavHostFragment
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncentiveHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the layout's fragment is missing or is not a NavHostFragment.
        incentiveHostFragment =
            supportFragmentManager.findFragmentById(R.id.incentive_host_fragment) as NavHostFragment
        navController = incentiveHostFragment.findNavController()
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handler when the graph has nothing to pop, as at its start
        // destination.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Check if the back stack is empty
        if (incentiveHostFragment.childFragmentManager.backStackEntryCount == 0) {
            startActivity(Intent(this, HomePageActivity::class.java))
            finish() // Close the current activity
        } else {
            // Navigate up in the NavController
            navController.navigateUp()
        }
    }
}
