/*
 * Lets an official pick a district, block and panchayat through three chained spinners, fetch the
 * old house beneficiaries of that panchayat, and pass the list to OldHouseViewBeneficiary.
 * onCreate reads the saved district, block and gp entries in SharedPreferences. Levels already
 * saved appear as fixed single-entry spinners, and the first unsaved level is fetched from the
 * server. Each loader fills a pair of index-aligned name and code lists headed by a "Select"
 * placeholder. The spinner listeners map the chosen position back to a code and call the next
 * loader, so data moves from district to block to panchayat to beneficiaries. The submit button
 * turns on only after a beneficiary fetch succeeds, and that fetch is the only place that sets the
 * list submit sends.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonSpinnerSelectionBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.application_module.OfficialLoginActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel
import fenrodor.bharatnet.panchayatDept.viewmodel.OldHouseViewModel

class OldHouseOnlineCapture : AppCompatActivity() {

    /**
     * Used only in onCreate, to check connectivity before the district list is fetched.
     */
    private val utility = Utility(this)

    // Districts
    private val arrDistName = ArrayList<String>()
    /**
     * Index-aligned with arrDistName. Spinner position i maps to arrDistCode[i], and index 0 holds
     * the placeholder pair. Filled only by getMasterDistrict, so it stays empty when the district
     * comes preset from preferences.
     */
    private val arrDistCode = ArrayList<String>()

    // Blocks
    private val arrBlockName = ArrayList<String>()
    /**
     * Index-aligned with arrBlockName in the same way. It is filled only by getMasterBlock and is
     * therefore empty when the block is preset.
     */
    private val arrBlockCode = ArrayList<String>()

    // Panchayats
    private val arrPanchayatName = ArrayList<String>()
    /**
     * Index-aligned with arrPanchayatName, and read by the panchayat listener by spinner position.
     * In the all-preset branch it holds just the saved gp code, with no placeholder in front.
     */
    private val arrPanchayatCode = ArrayList<String>()

    /**
     * These codes are set either from preferences in onCreate or from a spinner selection, and
     * each is passed straight to the next loader.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String
    private lateinit var selectedPanchayatCode: String

    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var masterViewModel: MasterViewModel
    private lateinit var oldHouseViewModel: OldHouseViewModel

    private lateinit var binding: CommonSpinnerSelectionBinding

    /**
     * Assigned only when a beneficiary fetch succeeds. Submit reads it only after that success has
     * enabled the button, so the lateinit is set before any read.
     */
    private lateinit var oldHouseBeneficiaryList: List<OldHouseBeneficiaryResponse.DataTable>

    /**
     * Back always returns to OldHouseHomePage and closes this screen, instead of popping whatever
     * lies beneath it on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@OldHouseOnlineCapture, OldHouseHomePage::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonSpinnerSelectionBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Stays off until getOldHouseBeneficiary succeeds, so submit cannot run before
        // oldHouseBeneficiaryList has been assigned.
        binding.submitButton.isEnabled = false // disabling submit button
        // The layout is shared, and its village row is hidden because selection on this screen
        // ends at panchayat level.
        binding.villageText.visibility = View.GONE // Initially gone
        binding.villageSpinner.visibility = View.GONE // Initially gone

        sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        masterViewModel = ViewModelProvider(this).get(MasterViewModel::class.java)
        oldHouseViewModel = ViewModelProvider(this).get(OldHouseViewModel::class.java)

        // A missing "district" key is taken to mean no valid login data, and the else branch at
        // the bottom sends the user back to login.
        if (sharedPreferences.contains("district")) {

            // "0" in a saved level means that level is not fixed for this user. Here nothing is
            // fixed, so the full district list is loaded, but only when the device is online.
            if (sharedPreferences.getString("district", "0") == "0") {

                if (utility.isConnectingToInternet()) {
                    getMasterDistrict() // getting master district list
                } else {
                    Toasty.warning(
                        this,
                        "Internet Connectivity Not Available!",
                        Toasty.LENGTH_LONG
                    ).show()
                }
            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") == "0" && sharedPreferences.getString(
                    "gp",
                    "0"
                ) == "0"
            ) {// District found populate
                                                                                // block
                val arrDistDropDownBlock =
                    arrayOf<String?>(sharedPreferences.getString("district", "0"))
                // A preset district is shown as a one-entry spinner with no placeholder. Its code
                // comes from "district_code" instead of arrDistCode, which stays empty.
                val districtDropDownAdapterBlock = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrDistDropDownBlock
                )

                districtDropDownAdapterBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtDropDownAdapterBlock

                // The "0" default only applies when "district_code" is absent. The resulting code
                // is used directly to load that district's blocks.
                selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!

                // The block spinner is then filled from the server. Because the saved block is
                // "0", the block listener will turn a block choice into a panchayat fetch.
                getMasterBlock(selectedDistrictCode)
            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString(
                    "gp",
                    "0"
                ) == "0"
            ) {
                // District and block are both preset here, so both spinners get a single fixed
                // entry and only panchayats are fetched.
                val arrDistDropDownPanchayat =
                    arrayOf<String?>(sharedPreferences.getString("district", "0"))
                val districtDropDownAdapterPanchayat = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrDistDropDownPanchayat
                )
                districtDropDownAdapterPanchayat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtDropDownAdapterPanchayat

                val arrBlockDropDown = arrayOf<String?>(sharedPreferences.getString("block", "0"))

                val blockDropDownAdapter = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrBlockDropDown
                )

                blockDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = blockDropDownAdapter

                // selectedDistrictCode is not assigned on this path. Only the block code is
                // needed, since blocks are not reloaded.
                selectedBlockCode = sharedPreferences.getString("block_code", "0")!!

                getMasterPanchayat(selectedBlockCode)
            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString(
                    "block",
                    "0"
                ) != "0" && sharedPreferences.getString("gp", "0") != "0"
            ) {
                // All three levels are preset, so no master list is fetched. The beneficiary fetch
                // is triggered by the panchayat listener once the spinner reports its initial
                // selection of position 0.
                val arrDistDropDown = arrayOf<String?>(sharedPreferences.getString("district", "0"))
                val districtDropDownAdapter = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrDistDropDown
                )
                districtDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtDropDownAdapter

                val arrBlockDropDown = arrayOf<String?>(sharedPreferences.getString("block", "0"))
                val blockDropDownAdapter = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrBlockDropDown
                )
                blockDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = blockDropDownAdapter

                val arrPanchayatDropDown = arrayOf<String?>(sharedPreferences.getString("gp", "0"))
                val panchayatDropDownAdapter = ArrayAdapter(
                    this,
                    R.layout.custom_textview_to_spinner,
                    arrPanchayatDropDown
                )
                panchayatDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchayatSpinner.adapter = panchayatDropDownAdapter

                selectedPanchayatCode = sharedPreferences.getString("gp_code", "0")!!
                // No placeholder is added, so position 0 of the single-entry panchayat spinner
                // maps to this code.
                arrPanchayatCode.add(selectedPanchayatCode)
            } else {
                // Reached when a district is saved and the block is "0" but a gp is saved. The
                // full district list is fetched, and the district listener accepts picks because
                // arrDistCode is then non-empty.
                getMasterDistrict()
            }
        } else {
            Toasty.warning(this, "Somethings's not right. Login again!", Toasty.LENGTH_LONG).show()
            startActivity(Intent(this, OfficialLoginActivity::class.java))
            finish()
        }

        // on selecting value on spinner
        binding.districtSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?, position: Int,
                id: Long
            ) {
                // A selection here loads blocks only when the district list was fetched. With a
                // preset district the spinner holds a single fixed entry, and arrDistCode is never
                // filled, so indexing it would throw.
                if (sharedPreferences.getString("district", null) == "0" || arrDistCode.isNotEmpty()) {
                    // when it is not preselected
                    if (!binding.districtSpinner.selectedItem.toString().startsWith("Select")) { // on selecting a
                        // different district
                        selectedDistrictCode = arrDistCode[position]

                        getMasterBlock(selectedDistrictCode) // getting master block list
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // Block picks are acted on only when no block is saved. With a preset block the
                // spinner has one fixed entry and arrBlockCode is empty, so indexing it is never
                // attempted.
                if (sharedPreferences.getString("block", null) == "0") { // when it
                    // is not preselected

                    if (!binding.blockSpinner.selectedItem.toString().startsWith("Select")) { // on selecting a
                        // different block
                        selectedBlockCode = arrBlockCode[position]
                        // Reloading panchayats replaces both panchayat lists and the spinner
                        // adapter. The beneficiary list fetched earlier is only replaced once a
                        // new panchayat is picked.
                        getMasterPanchayat(selectedBlockCode)
                    }

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        binding.panchayatSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // In the all-preset branch the only entry is the saved gp name, whose code that
                // branch puts in arrPanchayatCode.
                if (!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) { // on
                    // selecting a
                    // different
                    // panchayat

                    selectedPanchayatCode = arrPanchayatCode[position]

                    getOldHouseBeneficiary(selectedPanchayatCode)

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // nothing
            }

        }


        // The checks run from district to panchayat, so only the first missing level is reported.
        // A spinner with no adapter would return a null selectedItem, which turns into the string
        // "null" here and passes the check.
        binding.submitButton.setOnClickListener {

            // checking spinners are selected before getting beneficiary list
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the District").show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the Block").show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(applicationContext, "Please select the Panchayat").show()
            } else {
                // putParcelableArrayListExtra requires an ArrayList of Parcelable items, so the
                // list is cast. "data_source" tells the next screen the records came from the
                // server.
                val intent = Intent(this, OldHouseViewBeneficiary::class.java).apply {
                    putParcelableArrayListExtra(
                        "beneficiary_list",
                        oldHouseBeneficiaryList as ArrayList<OldHouseBeneficiaryResponse.DataTable>
                    )
                    putExtra("data_source", "online")
                }
                startActivity(intent)
                // This screen is closed, so going back from the beneficiary list does not return
                // to this selection.
                finish()
            }

        }
    }

    // making call to get master district list
    private fun getMasterDistrict() {

        // The indeterminate dialog is dismissed in both the Success and the Error branch, once the
        // observed result arrives.
        val progressDialog = ProgressDialog.show(this, "", "Please Wait...", true)
        masterViewModel.getMasterDistrict().observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // clearing ArrayList
                    arrDistName.clear()
                    arrDistCode.clear()

                    // adding default item into ArrayList
                    arrDistName.add("Select District Name")
                    arrDistCode.add("Select District Code")

                    // A reply without a body arrives as Resource.Error from the view model.
                    resource.responseBody?.let { response ->
                        for (i in response.indices) {
                            arrDistName.add(response[i].districtName)
                            arrDistCode.add(response[i].districtCode)
                        }
                    }

                    val districtDropDownAdapter = ArrayAdapter(
                        this,
                        R.layout.custom_textview_to_spinner,
                        arrDistName
                    )

                    districtDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // A new adapter replaces the old one, and the spinner then reports a
                    // selection. Position 0 is the placeholder, which the listener ignores.
                    binding.districtSpinner.adapter = districtDropDownAdapter
                    progressDialog.dismiss()
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    // The message shown comes from the view model. Nothing is shown when the error
                    // carries no message.
                    resource.message?.let { msg -> errorToast("District list error: $msg") }
                }
            }
        }
    }

    // making call to get master block list
    private fun getMasterBlock(districtCode: String) {

        val progressDialog = ProgressDialog.show(this, "", "Please Wait...", true)
        masterViewModel.getMasterBlock(districtCode).observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    resource.responseBody?.let { response ->
                        if (response.status == "1") { // success response
                            // Clearing here happens only on success, so a failed reload leaves the
                            // earlier block choices usable.
                            arrBlockName.clear()
                            arrBlockCode.clear()

                            // adding default item into ArrayList
                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            val blockList = response.dataTable

                            for (i in blockList.indices) {
                                arrBlockName.add(blockList[i].blockName)
                                arrBlockCode.add(blockList[i].blockCode)
                            }

                            val blockDropDownAdapter = ArrayAdapter(
                                this,
                                R.layout.custom_textview_to_spinner,
                                arrBlockName
                            )

                            blockDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Setting the adapter makes the block spinner report position 0, the
                            // placeholder, so no panchayat fetch starts until a real block is
                            // picked.
                            binding.blockSpinner.adapter = blockDropDownAdapter
                            progressDialog.dismiss()

                        } else { // error response
                            progressDialog.dismiss()
                            Toasty.error(applicationContext, response.errorMsg, Toasty.LENGTH_LONG)
                                .show()
                        }
                    }

                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    resource.message?.let { msg -> Toasty.error(
                        applicationContext,
                        "Block list error: $msg",
                        Toasty.LENGTH_LONG
                    ).show() }
                }
            }
        }
    }

    // making call to get master panchayat list
    private fun getMasterPanchayat(blockCode: String) {
        val progressDialog = ProgressDialog.show(this, "", "Please Wait ...", true)
        // Panchayats come from the old house view model rather than the master one, and the reply
        // follows the same status and dataTable pattern as the block reply.
        oldHouseViewModel.getOldHousePanchayat(blockCode).observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    resource.responseBody?.let { response ->
                        if (response.status == "1") { // success response
                            arrPanchayatName.clear() // clearing ArrayList
                            arrPanchayatCode.clear()

                            // adding default item into ArrayList
                            arrPanchayatName.add("Select Panchayat Name")
                            // The placeholder code keeps position 0 reserved, so real panchayats
                            // start at index 1 in both lists.
                            arrPanchayatCode.add("Select Panchayat Code")

                            val panchayatList = response.dataTable

                            for (i in panchayatList.indices) {
                                arrPanchayatName.add(panchayatList[i].panchayatName)
                                arrPanchayatCode.add(panchayatList[i].panchayatCode)
                            }
                            val panchayatDropDownAdapter = ArrayAdapter(
                                this,
                                R.layout.custom_textview_to_spinner,
                                arrPanchayatName
                            )

                            panchayatDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The new adapter selects the placeholder, which the panchayat
                            // listener skips, so no beneficiary fetch starts until a panchayat is
                            // picked.
                            binding.panchayatSpinner.adapter = panchayatDropDownAdapter

                            progressDialog.dismiss()
                        } else { // error response
                            progressDialog.dismiss()
                            Toasty.error(applicationContext, response.errorMsg, Toasty.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                is Resource.Error -> {
                    progressDialog.dismiss()
                    resource.message?.let { msg -> Toasty.error(
                        applicationContext,
                        "Panchayat list error: $msg",
                        Toasty.LENGTH_LONG
                    ).show() }
                }
            }
        }
    }

    // making call to get old house beneficiary list
    private fun getOldHouseBeneficiary(panchayatCode: String) {

        val progressDialog = ProgressDialog.show(this, "", "Please Wait ...", true)
        // The call is triggered each time a real panchayat is selected. The latest successful
        // reply decides what submit sends.
        oldHouseViewModel.getOldHouseBeneficiary(panchayatCode).observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.responseBody?.let { response ->
                        if (response.status == "1") { // success response
                            // An empty dataTable with status "1" still counts as success. The
                            // button is enabled and the toast reports "0 records found!".
                            oldHouseBeneficiaryList = response.dataTable

                            binding.submitButton.isEnabled = true
                            Toasty.success(
                                applicationContext,
                                "${oldHouseBeneficiaryList.size} records found!",
                                Toasty.LENGTH_LONG
                            ).show()
                            progressDialog.dismiss()
                        } else { // error response
                            // Turning the button off on failure stops submit from sending the list
                            // of a previously chosen panchayat after a later fetch for another
                            // panchayat has failed.
                            binding.submitButton.isEnabled = false
                            progressDialog.dismiss()
                            Toasty.error(applicationContext, response.errorMsg, Toasty.LENGTH_LONG)
                                .show()
                        }
                    }

                }

                is Resource.Error -> {
                    // This turns submit off just as a status failure does, so a failed request for
                    // a new panchayat cannot submit old data.
                    binding.submitButton.isEnabled = false
                    progressDialog.dismiss()
                    resource.message?.let { msg ->
                        Toasty.error(
                            applicationContext,
                            "Error: $msg",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
