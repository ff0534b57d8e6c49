/*
 * Lets the user narrow a location down to district, block and panchayat on a three-spinner screen,
 * then opens the beneficiary screen for the chosen panchayat. Levels stored in the "MyPrefs"
 * preferences at login decide which spinners are fixed to one stored value and which are filled
 * from MasterViewModel. Each fetch fills a pair of name and code lists, with a placeholder at
 * index 0, and sets a new adapter. The selection listeners then read the code at the chosen
 * position, and the district and block listeners start the next level's fetch. Submit is enabled
 * only while a real panchayat is selected, and its handler checks all three spinners again before
 * navigating.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import android.app.ProgressDialog
import android.content.Context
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
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterBlockResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterDistrictResponse
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPanchayatResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.resetPanchayatSpinner
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel

class IecOnlineFragment : Fragment(R.layout.common_spinner_selection) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; the binding getter
     * throws a NullPointerException if it is read outside that window.
     */
    private var _binding: CommonSpinnerSelectionBinding ?= null
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: SharedPreferences

    private val masterViewModel: MasterViewModel by viewModels()

    /**
     * Each name list is shown by its spinner, and each code list is read at the same position, so
     * every pair must be cleared and filled together to keep their indexes matched.
     */
    private var arrDistName = ArrayList<String>()
    private var arrDistCode = ArrayList<String>()
    private var arrBlockName = ArrayList<String>()
    private var arrBlockCode = ArrayList<String>()
    private var arrPanchayatName = ArrayList<String>()
    private var arrPanchayatCode = ArrayList<String>()

    /**
     * Set from a listener or from stored preferences before use; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String
    private lateinit var selectedPanchayatCode: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Submit stays off until the panchayat listener sees a real selection; the village and
        // scheme rows of the shared layout are not used on this screen.
        binding.submitButton.isEnabled = false
        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE
        binding.schemeText.visibility = View.GONE
        binding.schemeSpinner.visibility = View.GONE

        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // A stored "0", or a missing key through the "0" default, means the login left that level
        // open. District set with block and gp "0" fixes only the district. Block also set fixes
        // district and block. All three set fetches nothing. Any other mix, such as district "0",
        // loads the full district list.
        when {
            sharedPreferences.contains("district") -> {
                if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") == "0" && sharedPreferences.getString("gp", "0") == "0") {
                    // A one-item adapter shows the stored district name; because the stored value
                    // is not "0", the district listener never fetches, so the block list is
                    // requested here directly.
                    val arrayAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("district", "0")))
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.adapter = arrayAdapter
                    // The stored code, not the displayed name, is what the block fetch is given.
                    selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!
                    getmasterBlock(selectedDistrictCode)
                }else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") == "0") {
                    val arrayDist = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("district", "0")))
                    arrayDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.adapter = arrayDist
                    val arrayBlock = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("block", "0")))
                    arrayBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.blockSpinner.adapter = arrayBlock
                    // The stored block code goes straight to the panchayat fetch;
                    // selectedDistrictCode is not assigned in this branch.
                    selectedBlockCode = sharedPreferences.getString("block_code", "0")!!
                    getMasterPanchayat(selectedBlockCode)
                } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") != "0") {
                    // A panchayat-level login fixes all three levels, as the other modules' pickers do; the
                    // panchayat listener reads the stored code from arrPanchayatCode.
                    for ((spinner, key) in listOf(binding.districtSpinner to "district", binding.blockSpinner to "block", binding.panchayatSpinner to "gp")) {
                        // Each spinner is paired with its preference key, so all three get a
                        // one-item adapter holding the stored name.
                        val adapterFixed = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString(key, "0")))
                        adapterFixed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner.adapter = adapterFixed
                    }
                    arrPanchayatCode.add(sharedPreferences.getString("gp_code", "0")!!)
                }
                else {
                    // Only the unrestricted case needs the network at this point, to download the
                    // full district list.
                    if(Utils.isConnectingToInternet(requireActivity().application)) {
                        getMasterDistrict()
                    } else {
                        Toasty.warning(requireActivity(), "Internet Connectivity Not Available!", Toasty.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                // Without a stored district the spinners get no adapters and nothing is fetched.
                Toasty.warning(requireActivity(), "Somethings's not right. Login again!", Toasty.LENGTH_LONG).show()
            }
        }

        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Acts only when the login left the district open (stored "0") and skips the
                // placeholder row. For example, choosing position 2 reads arrDistCode[2], the code
                // of the second downloaded district, because index 0 holds the placeholder.
                if (sharedPreferences.getString("district", null) == "0" && !binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedDistrictCode = arrDistCode[position]
                    getmasterBlock(selectedDistrictCode)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Same rule one level down: panchayats are fetched only when the stored block is
                // "0", which covers both the unrestricted login and a district-only login.
                if (sharedPreferences.getString("block", null) == "0" && !binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedBlockCode = arrBlockCode[position]
                    getMasterPanchayat(selectedBlockCode)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }
        }

        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Works for fetched lists and for the fixed panchayat alike, because in both cases
                // the code list matches the spinner's positions; choosing the placeholder again
                // turns submit back off.
                if(!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedPanchayatCode = arrPanchayatCode[position]
                    binding.submitButton.isEnabled = true
                } else {
                    binding.submitButton.isEnabled = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }

        }

        // Each spinner is still checked in the order district, block, panchayat, and a warning
        // names the first one left on its placeholder.
        binding.submitButton.setOnClickListener {
            when {
                binding.districtSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the District", Toasty.LENGTH_SHORT).show()
                }
                binding.blockSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the Block", Toasty.LENGTH_SHORT).show()
                }
                binding.panchayatSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the Panchayat", Toasty.LENGTH_SHORT).show()
                }
                else -> {
                    // Only the fifth argument carries a selection, the panchayat code; the other
                    // five are the fixed string "online".
                    val action = IecOnlineFragmentDirections
                        .actionIecOnlineFragmentToIecBeneficiaryFragment(
                            "online",
                            "online",
                            "online",
                            "online",
                            selectedPanchayatCode,
                            "online",
                        )
                    findNavController().navigate(action)
                }
            }
        }


    }

    private fun getMasterDistrict() {
        // The blocking dialog is dismissed only in the Success and Error branches; any other
        // result falls through the empty else branch and leaves it showing.
        val progress = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        // The LiveData is observed with viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        masterViewModel.getMasterDistrict().observe(viewLifecycleOwner) { response ->
            when(response) {
                is Resource.Success -> {
                    // Both lists are cleared and re-seeded together so the names and codes stay
                    // index-aligned, with the placeholder at 0.
                    arrDistName.clear()
                    arrDistCode.clear()
                    // With the placeholder at 0, downloaded district i (counting from 0) lands at
                    // index i + 1 in both lists.
                    arrDistName.add("Select District Name")
                    arrDistCode.add("Select District Code")
                    
                    // A null body leaves only the placeholder row, which the district listener
                    // ignores.
                    response.responseBody?.let {
                        for (i in it.indices) {
                            arrDistName.add(it[i].districtName)
                            arrDistCode.add(it[i].districtCode)
                        }
                    }

                    val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrDistName)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // Setting a new adapter makes the spinner report position 0, the placeholder,
                    // so no block fetch starts until the user picks a real district.
                    binding.districtSpinner.adapter = adapter

                    progress.dismiss()
                }
                is Resource.Error -> {
                    progress.dismiss()
                    response.message?.let {
                        errorToast("District list error: $it")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Receives either the stored district code or the code picked in the district spinner.
     */
    private fun getmasterBlock(districtID: String) {
        val progress = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        masterViewModel.getMasterBlock(districtID).observe(viewLifecycleOwner) { response ->
            when(response) {
                is Resource.Success -> {
                    response.responseBody?.let {
                        // Status "1" marks a usable reply, and only then are the block lists
                        // rebuilt; any other status keeps the previous block lists and spinner.
                        if (it.status == "1") {// status ok
                            arrBlockName.clear()
                            arrBlockCode.clear()
                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            val dataTable: List<MasterBlockResponse.DataTable> = it.dataTable
                            for (i in dataTable.indices) {
                                arrBlockName.add(dataTable[i].blockName)
                                arrBlockCode.add(dataTable[i].blockCode)
                            }

                            val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrBlockName)
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.blockSpinner.adapter = adapter

                            progress.dismiss()

                        } else { // status not ok
                            progress.dismiss()
                            // The server's own errorMsg is shown unchanged.
                            Toasty.error(requireActivity(), it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    // On an error, the block lists and spinner keep their previous contents.
                    progress.dismiss()
                    response.message?.let {
                        Toasty.error(requireActivity(), "Block list error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * This mirrors getmasterBlock. A reply without a body arrives as Resource.Error.
     */
    private fun getMasterPanchayat(blockID: String) {
        val progress = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        masterViewModel.getMasterPanchayat(blockID).observe(viewLifecycleOwner) { response ->
            when(response) {
                is Resource.Success -> {
                    response.responseBody?.let {
                        if (it.status == "1") {// status ok

                            // The placeholder again sits at index 0, so panchayat code positions
                            // match the spinner and the panchayat listener's placeholder check.
                            arrPanchayatName.clear()
                            arrPanchayatCode.clear()
                            arrPanchayatName.add("Select Panchayat Name")
                            arrPanchayatCode.add("Select Panchayat Code")

                            val dataTable: List<MasterPanchayatResponse.DataTable> = it.dataTable
                            for (i in dataTable.indices) {
                                arrPanchayatName.add(dataTable[i].panchayatName)
                                arrPanchayatCode.add(dataTable[i].panchayatCode)
                            }

                            val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrPanchayatName)
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.panchayatSpinner.adapter = adapter

                            progress.dismiss()

                        } else { // status not ok
                            progress.dismiss()
                            Toasty.error(requireActivity(), it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    progress.dismiss()
                    // An error also passes the spinner and both panchayat lists to
                    // resetPanchayatSpinner; the block fetch's error branch has no such step.
                    resetPanchayatSpinner(binding.panchayatSpinner, arrPanchayatName, arrPanchayatCode)
                    response.message?.let {
                        Toasty.error(requireActivity(), "Panchayat list error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
                else -> {}
            }
        }
    }



    override fun onDestroyView() {
        // The binding is cleared before super so nothing keeps the destroyed view; observers tied
        // to viewLifecycleOwner stop delivering after this point, so none read the cleared
        // binding.
        _binding = null
        super.onDestroyView()
    }
}
