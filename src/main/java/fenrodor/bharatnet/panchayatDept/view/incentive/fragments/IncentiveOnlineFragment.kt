/*
 * Lets an official narrow a choice down to one panchayat through three linked spinners (district,
 * block, panchayat), then opens the incentive beneficiary screen with that panchayat's code. The
 * login scope saved in the "MyPrefs" shared preferences decides how many levels are pre-filled
 * with one fixed item. The other levels are loaded from MasterViewModel, and picking an item at
 * one level fetches the list for the next. Each level keeps a name list and a code list side by
 * side, both with a "Select" placeholder at index 0, so a spinner position indexes the code list
 * directly. The submit button stays disabled until a real panchayat is chosen.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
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
 * Reuses the shared spinner layout; its village and scheme rows are hidden in onViewCreated, so
 * only three levels remain.
 */
class IncentiveOnlineFragment : Fragment(R.layout.common_spinner_selection) {

    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Valid only between the bind in onViewCreated and onDestroyView; reading it outside that
     * window makes the !! throw a NullPointerException.
     */
    private val binding get() = _binding!!
    private val masterViewModel : MasterViewModel by viewModels()

    /**
     * Each name list and its code list grow in step, so index i in one always belongs to index i
     * in the other, placeholder included.
     */
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()
    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()
    private val arrPanchayatName = ArrayList<String>()
    private val arrPanchayatCode = ArrayList<String>()
    /**
     * Set either from the stored login codes or from a spinner selection; selectedPanchayatCode is
     * read only by the submit handler, after all three "Select" checks pass.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String
    private lateinit var selectedPanchayatCode: String
    private lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Only the panchayat listener turns this back on, once a non-placeholder item is selected.
        binding.submitButton.isEnabled = false

        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE

        binding.schemeText.visibility = View.GONE
        binding.schemeSpinner.visibility = View.GONE

        // The code reads the names under "district", "block" and "gp" and the codes under
        // "district_code", "block_code" and "gp_code"; a name of "0" marks a level the login is
        // not bound to.
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // A missing "district" key is treated as having no usable session, and the else branch
        // below sends the user back to login.
        if(sharedPreferences.contains("district") ){
            // A logged-in official restricted to a district or block gets those spinners pre-filled
            if (sharedPreferences.getString(
                    "district",
                    "0"
                ) != "0" && sharedPreferences.getString("block", "0") == "0" && sharedPreferences.getString("gp", "0") == "0"
            ) {
                // A one-item spinner shows the stored name; because it does not start with
                // "Select", the submit check for the district passes, and the district listener
                // ignores it since the stored district is not "0".
                val districts = arrayOf(sharedPreferences.getString("district", "0"))
                val adapterDistrict =
                    ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, districts)
                adapterDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = adapterDistrict
                selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!
                // Blocks are fetched here because the district listener will not fetch them for a
                // fixed district.
                getmasterBlock(selectedDistrictCode)
            } else if (sharedPreferences.getString(
                    "district",
                    "0"
                ) != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") == "0"
            ) {
                val districts = arrayOf(sharedPreferences.getString("district", "0"))
                val adapterDistrict =
                    ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, districts)
                adapterDistrict.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = adapterDistrict

                val blocks = arrayOf(sharedPreferences.getString("block", "0"))
                val adapterBlock = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,
                    blocks
                )
                adapterBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = adapterBlock

                // Only the block code is needed; the district is shown for display and never
                // turned into a code on this path.
                selectedBlockCode = sharedPreferences.getString("block_code", "0")!!
                getMasterPanchayat(selectedBlockCode)
            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") != "0") {
                // A panchayat-level login fixes all three levels, as the other modules' pickers do; the
                // panchayat listener reads the stored code from arrPanchayatCode.
                for ((spinner, key) in listOf(binding.districtSpinner to "district", binding.blockSpinner to "block", binding.panchayatSpinner to "gp")) {
                    val adapterFixed = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString(key, "0")))
                    adapterFixed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = adapterFixed
                }
                // The single code sits at index 0, matching the single spinner item, so when the
                // panchayat listener fires for position 0 it takes this gp_code and enables
                // submit.
                arrPanchayatCode.add(sharedPreferences.getString("gp_code", "0")!!)
            } else {
                // This branch covers a stored district of "0": the full district list, which is
                // fetched only when a connection is available.
                if (Utils.isConnectingToInternet(requireActivity().application))
                    getMasterDistrict()
                else
                    Toasty.warning(
                        requireActivity(),
                        "Internet Connectivity Not Available!",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }else{
            // Runs when there is no stored "district" key; the host activity is cast to
            // IncompleteHomeActivity to start the login screen and close itself.
            Toasty.warning(requireActivity(), "Something's not right. Login again!", Toast.LENGTH_LONG).show()
            val intent = Intent(requireActivity(), OfficialLoginActivity::class.java)
            (activity as IncompleteHomeActivity).startActivity(intent)
            (activity as IncompleteHomeActivity).finish()
        }

        binding.districtSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The spinner reports position 0 as soon as an adapter is set; the placeholder
                // starts with "Select", so no blocks are fetched until the user makes a real pick.
                if(sharedPreferences.getString("district", null) == "0") {
                    if (!binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                        // Example: with districts A and B loaded, arrDistCode is [placeholder, A's
                        // code, B's code], so choosing B at position 2 reads index 2.
                        selectedDistrictCode = arrDistCode[position]
                        getmasterBlock(selectedDistrictCode)
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }

        binding.blockSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // This listener fetches panchayats only when the stored block is "0"; a fixed
                // block was already loaded in the pre-fill branch.
                if(sharedPreferences.getString("block", null) == "0") {
                    if (!binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                        selectedBlockCode = arrBlockCode[position]
                        getMasterPanchayat(selectedBlockCode)
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }

        binding.panchayatSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Runs on every selection, so a fresh panchayat list, which starts at the
                // placeholder, disables submit again until a new pick is made.
                if(!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedPanchayatCode = arrPanchayatCode[position]
                    binding.submitButton.isEnabled = true
                } else {
                    binding.submitButton.isEnabled = false
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) { }
        }

        binding.submitButton.setOnClickListener {

            // Checks from top to bottom and reports only the first level still on its placeholder;
            // fixed one-item spinners always pass.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the District",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the Block",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(
                    requireActivity(),
                    "Please select the Panchayat",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Only panchayatCode carries a selected value. Every other argument is the fixed
                // string "online".
                val action = IncentiveOnlineFragmentDirections.actionIncentiveOnlineFragmentToIncentiveBeneficiaryFragment(
                        datasource = "online", districtName = "online", blockName = "online",
                        panchayatName = "online", panchayatCode = selectedPanchayatCode, villageName = "online"
                )
                // The action comes from the Navigation safe-args directions class generated for
                // this fragment.
                findNavController().navigate(action)
            }
        }

    }

    override fun onDestroyView() {
        // Dropping the binding reference lets the destroyed view be collected; observers tied to
        // viewLifecycleOwner stop at the same point, so they never reach the nulled binding.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Example: a reply listing two districts leaves both lists with three entries, the placeholder
     * first.
     */
    private fun getMasterDistrict() {
        val progressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        masterViewModel.getMasterDistrict().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // Clearing first means a repeated fetch replaces the list instead of appending
                    // to it.
                    arrDistName.clear()
                    arrDistCode.clear()
                    arrDistName.add("Select District Name")
                    arrDistCode.add("Select District Code")
                    // A reply without a body arrives as Resource.Error from the view model.
                    it.responseBody?.let { data ->
                        for (i in data.indices) {
                            arrDistName.add(data[i].districtName)
                            arrDistCode.add(data[i].districtCode)
                        }
                    }

                    val adapterDistName =
                        ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner, arrDistName)
                    adapterDistName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item
                    )
                    binding.districtSpinner.adapter = adapterDistName

                    // The dialog is dismissed on each outcome handled here so it does not stay
                    // modal over the screen.
                    progressDialog.dismiss()
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    // A toast appears only when the error carries a message; the dialog is closed
                    // either way.
                    it.message?.let { message -> errorToast("District list error: $message") }
                }
            }
        }
    }

    private fun getmasterBlock(dist_code: String) {
        val progressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        masterViewModel.getMasterBlock(dist_code).observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    // A reply can succeed at the transport level yet report failure: status "1"
                    // fills the list, and any other status shows the server's errorMsg.
                    it.responseBody?.let { data ->
                        if (data.status == "1") {
                            // Rebuilding the lists and setting a new adapter puts the block
                            // spinner back on its placeholder, so a fresh block pick is needed
                            // before panchayats load.
                            arrBlockName.clear()
                            arrBlockCode.clear()
                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            for (i in data.dataTable.indices) {
                                arrBlockName.add(data.dataTable[i].blockName)
                                arrBlockCode.add(data.dataTable[i].blockCode)
                            }

                            val adapterBlockName = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,
                                arrBlockName
                            )
                            adapterBlockName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.blockSpinner.adapter = adapterBlockName

                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            // The dialog is dismissed before the server's message is shown, the
                            // same order as the success path.
                            Toasty.error(requireActivity(), data.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    it.message?.let { message -> Toasty.error(requireActivity(), "Block list error: $message", Toast.LENGTH_LONG).show() }
                }
            }
        }
    }

    private fun getMasterPanchayat(blockCode: String) {
        val progressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        // The block code comes either from the stored "block_code" or from the block listener's
        // pick.
        masterViewModel.getMasterPanchayat(blockCode)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        it.responseBody?.let { data ->
                            if (data.status == "1") {
                                arrPanchayatName.clear()
                                arrPanchayatCode.clear()
                                arrPanchayatName.add("Select Panchayat Name")
                                arrPanchayatCode.add("Select Panchayat Code")

                                for (i in data.dataTable.indices) {
                                    arrPanchayatName.add(data.dataTable[i].panchayatName)
                                    arrPanchayatCode.add(data.dataTable[i].panchayatCode)
                                }

                                val adapterPanchayatName = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,
                                    arrPanchayatName
                                )
                                adapterPanchayatName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                // The new adapter starts on the placeholder, so the panchayat
                                // listener keeps submit disabled until a panchayat is chosen from
                                // this list.
                                binding.panchayatSpinner.adapter = adapterPanchayatName
                                progressDialog.dismiss()
                            } else {
                                progressDialog.dismiss()
                                Toasty.error(requireActivity(), data.errorMsg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    is Resource.Error -> {
                        progressDialog.dismiss()
                        // On a failed lookup, the spinner and both panchayat lists are handed to
                        // resetPanchayatSpinner before the error message is shown.
                        resetPanchayatSpinner(binding.panchayatSpinner, arrPanchayatName, arrPanchayatCode)
                        it.message?.let { message -> Toasty.error(requireActivity(), "Panchayat list error: $message", Toast.LENGTH_LONG).show() }
                    }
                }
            }
        }

}
