/*
 * Hosts the completed-house screens in a navigation host fragment and connects both the action
 * bar's up button and the system back key to its NavController. onCreate must run first, because
 * both back handlers read the lateinit host and controller that it sets.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.CompletedHomeActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class CompletedHomeActivity : AppCompatActivity() {

    private lateinit var binding : CompletedHomeActivityBinding

    private lateinit var navController: NavController

    private lateinit var completedHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CompletedHomeActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        completedHostFragment = supportFragmentManager.findFragmentById(R.id.completed_host_fragment) as NavHostFragment

        navController = completedHostFragment.findNavController()

        setupActionBarWithNavController(navController)

    }

    /**
     * Up first pops the navigation graph, and the default activity handling runs only when there
     * is nothing left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
    override fun onBackPressed() {

        // An empty child back stack means the start destination is showing, so back opens
        // HomePageActivity and finishes this activity instead of just leaving it.
        if (completedHostFragment.childFragmentManager.backStackEntryCount == 0) {
            startActivity(Intent(this, HomePageActivity::class.java))
            finish()
        } else {
            navController.navigateUp()
        }

    }

}
