/*
 * Runs a three-level district, block and panchayat picker, then opens the completed-beneficiary
 * screen with the chosen panchayat code. The login scope stored in the "MyPrefs" preferences
 * decides how deep the picker starts. Each level is filled by an asynchronous MasterViewModel
 * request. Its LiveData result rebuilds a parallel pair of name and code lists and puts a new
 * adapter on the spinner. A choice on one spinner starts the request for the next level, so data
 * flows from the district list to the block list to the panchayat list. Levels fixed by the stored
 * scope show one stored name and make no request.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonSpinnerSelectionBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.resetPanchayatSpinner
import fenrodor.bharatnet.panchayatDept.view.application_module.OfficialLoginActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel

/**
 * The Fragment constructor inflates common_spinner_selection, and onViewCreated binds to that
 * inflated view instead of inflating it a second time.
 */
class CompletedOnlineFragment : Fragment(R.layout.common_spinner_selection) {

    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Created through viewModels(), so this fragment owns it and it is not shared with the host
     * activity.
     */
    private val masterViewModel: MasterViewModel by viewModels()
    private lateinit var sharedPreferences: SharedPreferences


    /**
     * Names and codes are kept in parallel pairs: index i of a name list is spinner position i,
     * and the same index in the code list holds its code. Index 0 holds the "Select ..."
     * placeholder, so a spinner position can index the code list directly.
     */
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()
    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()
    private val arrPanchayatName = ArrayList<String>()
    private val arrPanchayatCode = ArrayList<String>()

    /**
     * selectedPanchayatCode is written only in the panchayat listener, and submit is enabled only
     * on that same path, so the navigation step never reads it while unset.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String
    private lateinit var selectedPanchayatCode: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)
        // Initially disable the submit button until each dropdown list has a selected value
        binding.submitButton.isEnabled = false
        // The shared layout also has village and scheme pickers; this screen stops at the
        // panchayat level, so they are hidden.
        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE
        binding.schemeText.visibility = View.GONE
        binding.schemeSpinner.visibility = View.GONE

        // If the "district" key is missing, the code below treats the session as broken and sends
        // the user back to the login screen.
        sharedPreferences =
            requireContext().getSharedPreferences(
                "MyPrefs",
                Context.MODE_PRIVATE
            )


        if (sharedPreferences.contains("district")) {
            // Stored scope picks the start point: district set and block "0" means the district is
            // fixed and blocks are fetched for it; district and block set with gp "0" means
            // panchayats are fetched for the block; all three set fixes the panchayat too;
            // otherwise the full district list is loaded.
            if (sharedPreferences.getString(
                    "district",
                    "0"
                ) != "0"
                &&
                sharedPreferences.getString(
                    "block",
                    "0"
                ) == "0"
                &&
                sharedPreferences.getString(
                    "gp",
                    "0"
                ) == "0"
            ) {
                // The district spinner gets a single row holding the stored district name. The
                // district listener's check for a stored "0" fails, so selecting this row starts
                // no request.
                val districtSpinnerAdapter = ArrayAdapter(
                    requireActivity(), R.layout.custom_textview_to_spinner,
                    arrayOf(
                        sharedPreferences.getString(
                            "district",
                            "0"
                        )
                    )
                )
                districtSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtSpinnerAdapter
                // The code is read from "district_code" because the one-row spinner has no
                // arrDistCode entry to index.
                selectedDistrictCode = sharedPreferences.getString(
                    "district_code",
                    "0"
                )!!
                // Example: a stored district with block and gp both "0" shows the district as
                // fixed, and the block spinner then lists "Select Block Name" followed by the
                // returned blocks.
                getmasterBlock(selectedDistrictCode)
            } else if (sharedPreferences.getString(
                    "district",
                    "0"
                ) != "0"
                &&
                sharedPreferences.getString(
                    "block",
                    "0"
                ) != "0"
                &&
                sharedPreferences.getString(
                    "gp",
                    "0"
                ) == "0"
            ) {
                val districtSpinnerAdapter = ArrayAdapter(
                    requireActivity(), R.layout.custom_textview_to_spinner,
                    arrayOf(
                        sharedPreferences.getString(
                            "district",
                            "0"
                        )
                    )
                )
                districtSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtSpinnerAdapter

                val blockSpinnerAdapter = ArrayAdapter(
                    requireActivity(), R.layout.custom_textview_to_spinner,
                    arrayOf(
                        sharedPreferences.getString(
                            "block",
                            "0"
                        )
                    )
                )
                blockSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = blockSpinnerAdapter

                // selectedDistrictCode is never set on this path; panchayats are fetched by block,
                // so only the block code is needed.
                selectedBlockCode = sharedPreferences.getString(
                    "block_code",
                    "0"
                )!!
                getMasterPanchayat(selectedBlockCode)
            } else if (sharedPreferences.getString("district", "0") != "0"
                && sharedPreferences.getString("block", "0") != "0"
                && sharedPreferences.getString("gp", "0") != "0"
            ) {
                // District, block and panchayat are all fixed; the panchayat listener reads the
                // stored code from arrPanchayatCode.
                for ((spinner, key) in listOf(binding.districtSpinner to "district", binding.blockSpinner to "block", binding.panchayatSpinner to "gp")) {
                    val fixedSpinnerAdapter = ArrayAdapter(
                        requireActivity(), R.layout.custom_textview_to_spinner,
                        arrayOf(sharedPreferences.getString(key, "0"))
                    )
                    fixedSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = fixedSpinnerAdapter
                }
                // This gives arrPanchayatCode one entry at index 0, matching the single panchayat
                // row. When the panchayat listener is called for position 0, it copies the stored
                // gp_code into selectedPanchayatCode and enables submit.
                arrPanchayatCode.add(sharedPreferences.getString("gp_code", "0")!!)
            } else {
                // Only this branch checks connectivity before fetching; the fixed-scope branches
                // fetch straight away or need no fetch.
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    getMasterDistrict()
                } else {
                    Toasty.warning(
                        requireActivity(),
                        "Internet Connectivity Not Available!", Toasty.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            Toasty.warning(
                requireActivity(),
                "Something's not right. Login again!", Toasty.LENGTH_LONG
            ).show()
            // The host must be IncompleteHomeActivity, or this cast throws. Finishing the host
            // removes it, so going back does not return to this screen.
            val homeActivity = activity as IncompleteHomeActivity
            val i = Intent(homeActivity, OfficialLoginActivity::class.java)
            homeActivity.startActivity(i)
            homeActivity.finish()
        }

        // The district and block listeners act only when their stored scope is "0", so fixed
        // levels never start a request. They also ignore the placeholder row.
        binding.districtSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {

                    // getString defaults to null here, so a missing key never equals "0" and the
                    // listener does nothing.
                    if (sharedPreferences.getString(
                            "district",
                            null
                        ) == "0"
                        &&
                        !binding.districtSpinner.selectedItem.toString().startsWith("Select")
                    ) {
                        // The position maps straight to arrDistCode. For example, with two
                        // districts returned the list holds three rows, and picking position 2
                        // sends the second district's code.
                        selectedDistrictCode = arrDistCode[position]
                        getmasterBlock(selectedDistrictCode)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.blockSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    if (sharedPreferences.getString(
                            "block",
                            null
                        ) == "0"
                        &&
                        !binding.blockSpinner.selectedItem.toString().startsWith("Select")
                    ) {
                        // Each pick starts a new request with its own observer and progress
                        // dialog; the panchayat lists are rebuilt only when that request returns.
                        selectedBlockCode = arrBlockCode[position]
                        getMasterPanchayat(selectedBlockCode)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.panchayatSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 of a fetched list is the placeholder, which disables submit; any
                    // other row stores the code at the same index and enables submit.
                    if (!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                        selectedPanchayatCode = arrPanchayatCode[position]
                        binding.submitButton.isEnabled = true
                    } else {
                        binding.submitButton.isEnabled = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.submitButton.setOnClickListener {
            // The checks run from district downward, so the toast names the highest level that
            // still shows its "Select" placeholder.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the District",
                    Toasty.LENGTH_SHORT
                ).show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the Block",
                    Toasty.LENGTH_SHORT
                ).show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the Panchayat",
                    Toasty.LENGTH_SHORT
                ).show()
            } else {
                // The literal "online" fills every name, village and scheme argument; only
                // selectedPanchayatCode carries a chosen value to CompletedBeneficiaryFragment.
                val action =
                    CompletedOnlineFragmentDirections.actionCompletedOnlineFragmentToCompletedBeneficiaryFragment(
                        "online",//district_name
                        "online",//block_name
                        "online",//gp_name
                        "online",//village_name
                        selectedPanchayatCode,//gp_code
                        "online",//beneficiary_scheme_code
                    )
                this.findNavController().navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding before super drops the view references. The fetch observers are
        // tied to viewLifecycleOwner, so they stop being called once the view is destroyed and
        // never reach the null binding.
        _binding = null
        super.onDestroyView()
    }

    /*-----------------Master District Dropdown Request-------------------*/
    private fun getMasterDistrict() {
        // Both the Success branch and the Error branch below dismiss this dialog.
        val pd =
            ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        masterViewModel.getMasterDistrict().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Clearing first makes a repeat fetch replace the list instead of appending to
                    // it. The placeholder goes back at index 0, so positions still line up with
                    // codes.
                    arrDistName.clear()
                    arrDistCode.clear()
                    arrDistName.add("Select District Name")
                    arrDistCode.add("Select District Code")
                    // A reply without a body arrives as Resource.Error from the view model.
                    it.responseBody?.let { value ->
                        for (i in value.indices) {
                            arrDistName.add(value[i].districtName)
                            arrDistCode.add(value[i].districtCode)
                        }
                    }
                    // Setting a new adapter puts the spinner back on position 0, the placeholder,
                    // which the district listener ignores.
                    val districtSpinnerAdapter: ArrayAdapter<*> = ArrayAdapter(
                        requireActivity(), R.layout.custom_textview_to_spinner,
                        arrDistName
                    )
                    districtSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.adapter = districtSpinnerAdapter
                    pd.dismiss()
                }
                is Resource.Error -> {
                    // On error the district lists and spinner keep what they held, and the toast
                    // appears only when the error carries a message.
                    pd.dismiss()
                    it.message?.let { message ->
                        errorToast("District list error: $message")
                    }
                }
            }
        }
    }

    /*-----------------Master Block Dropdown Request-------------------*/
    private fun getmasterBlock(dist_code: String) {
        val pd = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        masterViewModel.getMasterBlock(dist_code).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    it.responseBody?.let { value ->
                        if (value.status == "1") {
                            arrBlockName.clear()
                            arrBlockCode.clear()
                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")
                            // Example: three blocks give four rows, with the placeholder at 0 and
                            // the blocks at 1 to 3, so block position 3 reads arrBlockCode[3], the
                            // third block.
                            for (i in value.dataTable.indices) {
                                arrBlockName.add(value.dataTable[i].blockName)
                                arrBlockCode.add(value.dataTable[i].blockCode)
                            }
                            val blockSpinnerAdapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrBlockName
                            )
                            blockSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Replacing the block adapter returns the block spinner to its
                            // placeholder, so a new panchayat request waits for a fresh block
                            // choice.
                            binding.blockSpinner.adapter = blockSpinnerAdapter

                            pd.dismiss()
                        } else {
                            // Any status other than "1" leaves the previous block lists and
                            // spinner as they were and shows the reply's errorMsg.
                            pd.dismiss()
                            Toasty.error(
                                requireActivity(),
                                value.errorMsg,
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                is Resource.Error -> {
                    // As with districts, an error leaves the block lists and spinner unchanged.
                    pd.dismiss()
                    it.message?.let { message ->
                        Toasty.error(
                            requireActivity(),
                            "Block list error: $message",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /*-----------------Master Panchayat Dropdown Request-------------------*/
    private fun getMasterPanchayat(block_code: String) {
        val pd = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        masterViewModel.getMasterPanchayat(block_code).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    it.responseBody?.let { value ->
                        if (value.status == "1") {
                            // This is the same rebuild as for blocks. In the all-fixed scope this
                            // fetch never runs, so the single gp_code entry added in onViewCreated
                            // is not cleared.
                            arrPanchayatName.clear()
                            arrPanchayatCode.clear()
                            arrPanchayatName.add("Select Panchayat Name")
                            arrPanchayatCode.add("Select Panchayat Code")
                            for (i in value.dataTable.indices) {
                                arrPanchayatName.add(value.dataTable[i].panchayatName)
                                arrPanchayatCode.add(value.dataTable[i].panchayatCode)
                            }
                            val panchayatSpinnerAdapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrPanchayatName
                            )
                            panchayatSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.panchayatSpinner.adapter = panchayatSpinnerAdapter

                            pd.dismiss()
                        } else {
                            // A status other than "1" keeps the earlier panchayat rows and shows
                            // the reply's errorMsg.
                            pd.dismiss()
                            Toasty.error(
                                requireActivity(),
                                value.errorMsg,
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                is Resource.Error -> {
                    pd.dismiss()
                    // Unlike the district and block error paths, this one hands the panchayat
                    // spinner and both panchayat lists to resetPanchayatSpinner before showing the
                    // message.
                    resetPanchayatSpinner(binding.panchayatSpinner, arrPanchayatName, arrPanchayatCode)
                    it.message?.let { message ->
                        Toasty.error(
                            requireActivity(),
                            "Panchayat list error: $message",
                            Toasty.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

}
