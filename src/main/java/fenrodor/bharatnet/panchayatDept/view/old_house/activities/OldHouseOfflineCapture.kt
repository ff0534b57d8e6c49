/*
 * Lets the user narrow stored records by district, block, panchayat and village through four
 * chained spinners, then hands the matching beneficiaries to OldHouseViewBeneficiary. Each level's
 * selection listener asks OldHouseViewModel for the next level's names and fills the next spinner,
 * so the selected-name fields are set top-down before a lower level reads them. Every list gets a
 * "Select ..." placeholder at index 0 that the listeners skip. A non-empty beneficiary result for
 * the chosen village enables the submit button, which rechecks all four spinners before launching
 * the next screen.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonSpinnerSelectionBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.viewmodel.OldHouseViewModel

class OldHouseOfflineCapture : AppCompatActivity() {

    private lateinit var oldHouseViewModel: OldHouseViewModel

    private lateinit var binding: CommonSpinnerSelectionBinding
    /**
     * These are assigned only when a real item is chosen and are read by the lower-level
     * listeners; being lateinit, reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedDistrictName: String
    private lateinit var selectedBlockName: String
    private lateinit var selectedPanchayatName: String
    private lateinit var selectedVillageName: String

    /**
     * Holds the last non-empty beneficiary result and is read only by the submit handler.
     */
    private lateinit var oldHouseBeneficiaryList: List<OldHouseBeneficiaryResponse.DataTable?>

    /**
     * Returns to OldHouseHomePage and closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, OldHouseHomePage::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonSpinnerSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays disabled until getBeneficiaries receives a non-empty list for the chosen village.
        binding.submitButton.isEnabled = false

        oldHouseViewModel = ViewModelProvider(this)[OldHouseViewModel::class.java]

        // Only the district spinner is filled here; each lower spinner gets its adapter once the
        // level above is chosen.
        getLocalDistrict()

        /* SPINNER ITEMS CLICKING BEHAVIOUR */
        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // When position 0, the placeholder, is selected, as can happen after a new adapter is
            // set, nothing loads; only a real district triggers the block lookup.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {
                // Unlike the other three levels, this placeholder comparison ignores case.
                if (!binding.districtSpinner.selectedItem.toString()
                        .equals("Select District", ignoreCase = true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    getLocalBlock(selectedDistrictName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    // Uses the district stored earlier, so the block list always matches the last
                    // real district chosen.
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName = binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.villageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    // All four names come from fields that the listeners above fill in top-down
                    // order.
                    getBeneficiaries(
                        selectedDistrictName, selectedBlockName,
                        selectedPanchayatName, selectedVillageName
                    )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.submitButton.setOnClickListener {
            // Every placeholder begins with "Select", so this test detects an unchosen level; the
            // checks run top-down and only the first missing level is reported.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the District",
                    Toasty.LENGTH_LONG).show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the Block",
                    Toasty.LENGTH_LONG).show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the Panchayat",
                    Toasty.LENGTH_LONG).show()
            } else if (binding.villageSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the Village",
                    Toasty.LENGTH_LONG).show()
            } else {
                // Passes the loaded beneficiaries under "beneficiary_list", cast to ArrayList for
                // putParcelableArrayListExtra, and tags the data source as "offline".
                startActivity(Intent(this, OldHouseViewBeneficiary::class.java).apply {
                    putParcelableArrayListExtra("beneficiary_list",
                        oldHouseBeneficiaryList as ArrayList<OldHouseBeneficiaryResponse.DataTable>)
                    putExtra("data_source","offline")
                })
                finish()
            }
        }
    }

    /**
     * Example: data ["A", "B"] becomes ["Select District", "A", "B"], so real names start at
     * position 1. The ArrayList copy lets the placeholder be inserted without changing the list
     * the view model supplied.
     */
    private fun getLocalDistrict(){
        oldHouseViewModel.getLocalDistrict().observe(this, Observer { data ->
            val distArrList = ArrayList(data)
            if (distArrList.isNotEmpty()) {
                distArrList.add(0, "Select District")
                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.custom_textview_to_spinner, distArrList
                    )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                binding.districtSpinner.adapter = adapter
            } else {
                // On empty data the spinner keeps whatever adapter it had and only this toast
                // appears.
                Toasty.info(applicationContext, "No data has been saved!", Toasty.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Same pattern as getLocalDistrict, for the blocks of one district; each call attaches a new
     * observer to the LiveData returned for that district.
     */
    private fun getLocalBlock(districtName: String){
        oldHouseViewModel.getLocalBlock(districtName).observe(this, Observer { data ->
            val blockArrList = ArrayList(data)
            if (blockArrList.isNotEmpty()) {
                blockArrList.add(0, "Select Block")
                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.custom_textview_to_spinner, blockArrList
                    )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                binding.blockSpinner.adapter = adapter
            } else {
                Toasty.info(applicationContext, "No blocks found!", Toasty.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Same pattern for panchayats, keyed by both district and block names.
     */
    private fun getLocalPanchayat(districtName: String, blockName: String){
        oldHouseViewModel.getLocalPanchayat(districtName, blockName)
            .observe(this, Observer { data ->
            val panchayatArrList = ArrayList(data)
            if (panchayatArrList.isNotEmpty()) {
                panchayatArrList.add(0, "Select Panchayat")
                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.custom_textview_to_spinner, panchayatArrList
                    )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                binding.panchayatSpinner.adapter = adapter
            } else {
                Toasty.info(applicationContext, "No panchayats found!", Toasty.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Same pattern for villages, keyed by district, block and panchayat names.
     */
    private fun getLocalVillage(districtName: String, blockName: String,
                                panchayatName: String){
        oldHouseViewModel.getLocalVillage(districtName, blockName, panchayatName)
            .observe(this, Observer { data ->
            val villageArrList = ArrayList(data)

            if (villageArrList.isNotEmpty()) {
                villageArrList.add(0, "Select Village")
                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.custom_textview_to_spinner, villageArrList
                    )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                binding.villageSpinner.adapter = adapter
            } else {
                Toasty.info(applicationContext, "No villages found!", Toasty.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Looks up stored beneficiaries for the full four-level location chosen in the spinners.
     */
    private fun getBeneficiaries(districtName: String, blockName: String,
                                 panchayatName: String, villageName: String){
        oldHouseViewModel.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
            .observe(this,
            Observer { list ->
                binding.submitButton.isEnabled = false
                // The button is disabled first, so an empty result for a newly chosen village
                // blocks submitting the previous village's list that oldHouseBeneficiaryList still
                // holds.
                if(list.isNotEmpty()) {
                    oldHouseBeneficiaryList = list
                    binding.submitButton.isEnabled = true
                } else
                    Toasty.error(applicationContext, "Could not find anything!", Toasty.LENGTH_SHORT)
                        .show()
            })
    }
}
