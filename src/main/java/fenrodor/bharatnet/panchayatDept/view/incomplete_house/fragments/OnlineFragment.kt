/*
 * Builds a cascading district, block, panchayat and scheme picker and passes the chosen panchayat
 * and scheme codes to the next screen. onViewCreated reads the login's stored district, block and
 * gp values from the "MyPrefs" preferences. It fixes the spinners already assigned and fetches the
 * first level still open. Each selection listener then calls the next getMaster method, whose
 * LiveData observer fills a name list and a matching code list and rebinds that level's spinner.
 * Submit is enabled only once a real scheme is selected.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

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
 * The layout id passed to Fragment makes the framework inflate the view, so onViewCreated only
 * binds it.
 */
class OnlineFragment : Fragment(R.layout.common_spinner_selection) {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment instance rather
     * than the host activity.
     */
    private val masterViewModel: MasterViewModel by viewModels()
    /**
     * Codes of the current selection at each level. Reading one before its branch or listener has
     * set it throws, because it is lateinit. selectedDistrictCode is set only from preferences or
     * the district listener, and selectedSchemeCode only from the scheme listener.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String
    private lateinit var selectedPanchayatCode: String
    private lateinit var selectedSchemeCode: String

    /**
     * Each name list is a spinner's adapter data, and its code list runs parallel to it. Both are
     * rebuilt together with a placeholder at index 0. Example: districts A (code 11) and B (code
     * 12) give names [Select District Name, A, B] and codes [Select District Code, 11, 12], so
     * picking position 2 yields code 12.
     */
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()

    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()

    private val arrPanchayatName = ArrayList<String>()
    private val arrPanchayatCode = ArrayList<String>()

    private val arrSchemeName = ArrayList<String>()
    private val arrSchemeCode = ArrayList<String>()

    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: SharedPreferences


    /**
     * The binding and preferences are set up first because the branches below fill spinners
     * through them and the listeners attached afterwards read both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Submit stays off until the scheme listener sees a real scheme. On this screen the shared
        // layout's village row is hidden and its scheme row is shown.
        binding.submitButton.isEnabled = false
        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE
        binding.schemeText.visibility = View.VISIBLE
        binding.schemeSpinner.visibility = View.VISIBLE

        // Read by the branches below and again by the district and block listeners.
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // A missing district key is treated as a broken login, and the user is sent back to the
        // login screen.
        when {
            sharedPreferences.contains("district") -> {

                // Stored district/block/gp ("0" = not assigned) decide which spinners are fixed for this login
                if(sharedPreferences.getString("district", "0")!="0" && sharedPreferences.getString("block","0")=="0" && sharedPreferences.getString("gp","0")=="0"){
                    // District fixed, block and gp open. The district spinner holds only the
                    // stored name, and blocks are fetched at once for the stored district_code,
                    // because the district listener will not act on a fixed district.
                    val spinnerArray1 = arrayOf(sharedPreferences.getString("district", "0"))
                    val spinnerAdapter1 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray1)
                    spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.setAdapter(spinnerAdapter1)

                    selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!
                    getMasterBlock(selectedDistrictCode)
                }
                else if(sharedPreferences.getString("district", "0")!="0" && sharedPreferences.getString("block","0")!="0" && sharedPreferences.getString("gp","0")=="0"){
                    val spinnerArray1 = arrayOf(sharedPreferences.getString("district", "0"))
                    val spinnerAdapter1 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray1)
                    spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.setAdapter(spinnerAdapter1)

                    val spinnerArray2 = arrayOf(sharedPreferences.getString("block", "0"))
                    val spinnerAdapter2 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray2)
                    spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.blockSpinner.setAdapter(spinnerAdapter2)

                    selectedBlockCode = sharedPreferences.getString("block_code", "0")!!
                    getMasterPanchayat(selectedBlockCode)
                }

                else if(sharedPreferences.getString("district", "0")!="0" && sharedPreferences.getString("block","0")!="0" && sharedPreferences.getString("gp","0")!="0"){
                    val spinnerArray1 = arrayOf(sharedPreferences.getString("district", "0"))
                    val spinnerAdapter1 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray1)
                    spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.setAdapter(spinnerAdapter1)

                    val spinnerArray2 = arrayOf(sharedPreferences.getString("block", "0"))
                    val spinnerAdapter2 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray2)
                    spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.blockSpinner.setAdapter(spinnerAdapter2)

                    val spinnerArray3 = arrayOf(sharedPreferences.getString("gp", "0"))
                    val spinnerAdapter3 = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, spinnerArray3)
                    spinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.panchayatSpinner.setAdapter(spinnerAdapter3)

                    selectedPanchayatCode = sharedPreferences.getString("gp_code", "0")!!
                    arrPanchayatCode.add(selectedPanchayatCode)

                }

                else if(Utils.isConnectingToInternet(requireActivity().application)){
                    getMasterDistrict()
                }
                else{
                    Toasty.warning(requireActivity(), "Internet Connectivity Not Available!", Toast.LENGTH_LONG).show()
                }

            }

            else -> {
                Toasty.warning(requireActivity(), "Somethings's not right. Login again!", Toast.LENGTH_LONG).show()

                // The cast throws unless the fragment is hosted by IncompleteHomeActivity. The
                // host is finished after the login screen starts.
                val activity = activity as IncompleteHomeActivity
                activity.startActivity(Intent(activity, OfficialLoginActivity::class.java))
                activity.finish()
            }
        }

        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {

                // Acts only when the login has no fixed district, since a fixed district's single
                // stored name has no matching entry in arrDistCode. The placeholder at position 0,
                // which a freshly bound spinner reports as selected, is skipped so no fetch runs
                // for it.
                if(sharedPreferences.getString("district", null)=="0" && !binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedDistrictCode = arrDistCode[i]
                    getMasterBlock(selectedDistrictCode)
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Same rule for blocks: a fixed block is ignored, and a real pick indexes
                // arrBlockCode with the spinner position.
                if(sharedPreferences.getString("block", null)=="0" && !binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedBlockCode = arrBlockCode[i]
                    getMasterPanchayat(selectedBlockCode)
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // No preference check here. Any non-placeholder panchayat, including the single
                // stored gp, is looked up in arrPanchayatCode and triggers the scheme fetch.
                if (!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedPanchayatCode = arrPanchayatCode[i]
                    getMasterScheme()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.schemeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Choosing the placeholder again turns submit off, so submit is on only while a
                // real scheme is selected.
                if (!binding.schemeSpinner.selectedItem.toString().startsWith("Select")) {
                    selectedSchemeCode = arrSchemeCode[i]

                    binding.submitButton.isEnabled = true
                } else {
                    binding.submitButton.isEnabled = false
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        binding.submitButton.setOnClickListener {
            // Checks run top to bottom and stop at the first spinner still on its placeholder, so
            // a tap shows at most one warning. Fixed spinners show stored names and pass these
            // checks.
            when {
                binding.districtSpinner.selectedItem.toString()
                    .startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the District", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.blockSpinner.selectedItem.toString()
                    .startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the Block", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.panchayatSpinner.selectedItem.toString()
                    .startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the Panchayat", Toast.LENGTH_SHORT)
                        .show()
                }
                binding.schemeSpinner.selectedItem.toString()
                    .startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select the Scheme", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    // Only the panchayat and scheme codes come from the selection; every other
                    // argument is the literal string "online".
                    val action =
                        OnlineFragmentDirections.actionOnlineFragmentToBeneficiaryFragment(
                            "online",
                            "online",
                            "online",
                            "online",
                            selectedPanchayatCode,
                            "online",
                            selectedSchemeCode
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so no view references outlive the view. The observers are bound to
        // viewLifecycleOwner, so LiveData removes them when the view is destroyed, and their
        // binding access stops with it.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Shows a blocking progress dialog and fills the district lists from the reply. Unlike the
     * other loaders, the body is the list itself and no status is checked, so any success replaces
     * the lists.
     */
    private fun getMasterDistrict() {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)

        masterViewModel.getMasterDistrict().observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // Cleared first so that a repeated load replaces the entries instead of
                    // appending. The placeholders then go in at index 0 of both lists to keep them
                    // aligned.
                    arrDistName.clear()
                    arrDistCode.clear()

                    arrDistName.add("Select District Name")
                    arrDistCode.add("Select District Code")

                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let {
                        for (i in it.indices) {
                            arrDistName.add(it[i].districtName)
                            arrDistCode.add(it[i].districtCode)
                        }
                    }

                    // The adapter wraps arrDistName itself, so the spinner shows exactly the names
                    // whose positions index arrDistCode.
                    val spinnerAdapter =
                        ArrayAdapter(
                            requireActivity(),
                            R.layout.custom_textview_to_spinner,
                            arrDistName
                        )
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.adapter = spinnerAdapter

                    progressDialog.dismiss()
                }
                is Resource.Error -> {
                    // An Error without a message only closes the dialog.
                    progressDialog.dismiss()
                    response.message?.let {
                        errorToast("District list error: $it")
                    }
                }
            }
        }
    }

    /**
     * Loads blocks for one district code. A body with status "1" replaces both block lists and
     * rebinds the spinner. Any other status shows the server's errorMsg and leaves the previous
     * block lists and adapter in place.
     */
    private fun getMasterBlock(districtCode: String) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)

        masterViewModel.getMasterBlock(districtCode).observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.responseBody?.let { responseBody ->
                        if (responseBody.status == "1") {
                            arrBlockName.clear()
                            arrBlockCode.clear()

                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            for (i in responseBody.dataTable.indices) {
                                arrBlockName.add(responseBody.dataTable[i].blockName)
                                arrBlockCode.add(responseBody.dataTable[i].blockCode)
                            }

                            val spinnerAdapter =
                                ArrayAdapter(
                                    requireActivity(),
                                    R.layout.custom_textview_to_spinner,
                                    arrBlockName
                                )
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Setting a new adapter puts the block spinner back at position 0, the
                            // placeholder, so the user must pick a block again.
                            binding.blockSpinner.adapter = spinnerAdapter
                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                responseBody.errorMsg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Block list error: $it",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Loads panchayats for one block code, with the same status "1" rule as the block loader.
     * Unlike the other loaders, a failed request also passes the panchayat spinner and both
     * panchayat lists to resetPanchayatSpinner before the error shows.
     */
    private fun getMasterPanchayat(blockCode: String) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        masterViewModel.getMasterPanchayat(blockCode).observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.responseBody?.let { responseBody ->
                        if (responseBody.status == "1") {
                            // Clearing here also drops the stored gp code that the all-fixed
                            // branch placed at index 0, keeping the code list aligned with the new
                            // names.
                            arrPanchayatName.clear()
                            arrPanchayatCode.clear()

                            arrPanchayatName.add("Select Panchayat Name")
                            arrPanchayatCode.add("Select Panchayat Code")

                            for (i in responseBody.dataTable.indices) {
                                arrPanchayatName.add(responseBody.dataTable[i].panchayatName)
                                arrPanchayatCode.add(responseBody.dataTable[i].panchayatCode)
                            }

                            val spinnerAdapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrPanchayatName
                            )
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.panchayatSpinner.adapter = spinnerAdapter
                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                responseBody.errorMsg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    resetPanchayatSpinner(binding.panchayatSpinner, arrPanchayatName, arrPanchayatCode)
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Panchayat list error: $it",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Loads the scheme list. The request is not given the panchayat code, and it runs again on
     * every panchayat selection, each time rebuilding both scheme lists from scratch.
     */
    private fun getMasterScheme() {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        masterViewModel.getMasterScheme().observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.responseBody?.let { responseBody ->
                        if (responseBody.status == "1") {
                            arrSchemeName.clear()
                            arrSchemeCode.clear()

                            arrSchemeName.add("Select Scheme Name")
                            arrSchemeCode.add("Select Scheme Code")

                            for (i in responseBody.dataTable.indices) {
                                arrSchemeName.add(responseBody.dataTable[i].schemeName)
                                arrSchemeCode.add(responseBody.dataTable[i].schemeCode)
                            }

                            val spinnerAdapter =
                                ArrayAdapter(
                                    requireActivity(),
                                    R.layout.custom_textview_to_spinner,
                                    arrSchemeName
                                )
                            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Rebinding puts the scheme spinner back on its placeholder, so a
                            // scheme must be picked again after each panchayat change.
                            binding.schemeSpinner.adapter = spinnerAdapter
                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                responseBody.errorMsg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                is Resource.Error -> {
                    // A failed request leaves any earlier scheme lists and spinner unchanged and
                    // only closes the dialog, plus a toast when a message is present.
                    progressDialog.dismiss()
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Scheme list error: $it",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
