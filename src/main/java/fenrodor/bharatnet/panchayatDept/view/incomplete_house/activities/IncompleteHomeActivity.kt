/*
 * Hosts the incomplete-house screens in a NavHostFragment and ties the action bar's Up button to
 * that host's NavController. onCreate has to run first because it inflates the layout, finds the
 * host fragment and fills the lateinit fields that both handlers read. Back presses move up within
 * the navigation stack. When the host's child back stack is empty, the activity opens the home
 * page and finishes itself instead of simply closing.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.IncompleteHomeActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class IncompleteHomeActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: IncompleteHomeActivityBinding
    private lateinit var incompleteHostFragment:NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IncompleteHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.incomplete_host_fragment) as NavHostFragment
        incompleteHostFragment = navHostFragment
        navController = incompleteHostFragment.findNavController()
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the nav graph first, and the default Up behaviour runs only when
        // navigateUp has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // With nothing left on the nav back stack, return to the home page
        when (incompleteHostFragment.childFragmentManager.backStackEntryCount) {
            0 -> {
                startActivity(
                    Intent(this, HomePageActivity::class.java))
                // Finishing keeps this activity from staying underneath the newly started home
                // page.
                finish()
            }

            else -> navController.navigateUp()
        }
    }
}
