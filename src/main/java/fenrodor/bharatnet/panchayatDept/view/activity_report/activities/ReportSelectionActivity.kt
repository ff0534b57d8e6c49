/*
 * Shows the shared spinner-selection layout and, on creation, obtains a MasterViewModel and the
 * private "MyPrefs" preferences store. The fields keep name and code lists for districts, blocks,
 * panchayats and villages, plus the selected district, block, panchayat and scheme codes. onCreate
 * only sets the layout and fetches these two objects.
 */
package fenrodor.bharatnet.panchayatDept.view.activity_report.activities

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel

class ReportSelectionActivity : AppCompatActivity() {
    /**
     * Built when the activity is constructed, passing the activity itself as the Utility's
     * argument.
     */
    val utility = Utility(this@ReportSelectionActivity)
    private lateinit var masterViewModel: MasterViewModel
    private lateinit var sharedPreferences: SharedPreferences
    private var selectedDistrictCode: String? = null
    private var selectedBlockCode: String? = null
    private var selectedPanchayatCode: String? = null
    private var selectedSchemeCode: String? = null
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()
    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()
    private val arrPanchayatName = ArrayList<String>()
    private val arrPanchayatCode = ArrayList<String>()
    private val arrVillageName = ArrayList<String>()
    private val arrVillageCode = ArrayList<String>()
    /**
     * Back returns to the previous screen and finishes the current one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_spinner_selection)

        // ViewModelProvider scoped to this activity returns the same MasterViewModel across
        // configuration changes.
        masterViewModel = ViewModelProvider(this)[MasterViewModel::class.java]
        // Read through applicationContext, so the store is tied to the app rather than this
        // activity.
        sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    }

}
