/*
 * Hosts the economic-survey screens in a NavHostFragment and links the action bar to that host's
 * NavController. onCreate sets both lateinit fields, so it must run before any up or back
 * navigation. The up arrow and the back key both go through the controller. When the host has
 * nothing left on its back stack, back opens HomePageActivity and finishes this activity instead.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import fenrodor.bharatnet.bn2o.databinding.EconomicHomeActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity

class EconomicHomeActivity : AppCompatActivity() {

    private lateinit var binding: EconomicHomeActivityBinding
    private lateinit var economicHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EconomicHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws ClassCastException if the fragment at this id in the layout is not a
        // NavHostFragment.
        economicHostFragment = supportFragmentManager.findFragmentById(R.id.economic_host_fragment) as NavHostFragment
        navController=economicHostFragment.findNavController()

        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // If the controller cannot move up, the default activity handling takes over.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onBackPressed() {

        // A count of zero means the host's child fragment manager has no transactions to pop, so
        // back leaves the survey flow entirely.
        if (economicHostFragment.childFragmentManager.backStackEntryCount == 0) {
            startActivity(Intent(this,HomePageActivity::class.java))
            finish()
        } else {
            navController.navigateUp()
        }
    }
}
