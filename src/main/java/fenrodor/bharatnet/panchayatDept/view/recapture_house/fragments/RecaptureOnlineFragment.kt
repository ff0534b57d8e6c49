/*
 * Lets an official pick a district, block and panchayat from three linked spinners, then navigates
 * to the recapture beneficiary screen with the chosen panchayat code. On view creation it reads
 * the official's stored area from the "MyPrefs" preferences. Levels already stored appear as
 * single-item spinners, and only the levels below them are fetched through MasterViewModel. Each
 * fetch fills a pair of name and code lists with a "Select" entry at index 0, so a spinner
 * position indexes straight into the code list. Choosing a district loads its blocks, choosing a
 * block loads its panchayats, and choosing a real panchayat enables submit.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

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
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.resetPanchayatSpinner
import fenrodor.bharatnet.panchayatDept.utilities.warningToast
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.application_module.OfficialLoginActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.MasterViewModel

class RecaptureOnlineFragment : Fragment(R.layout.common_spinner_selection) {
    private val masterViewModel: MasterViewModel by viewModels()
    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Non-null access to _binding, valid only between onViewCreated and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    //district
    private val arrDistName = ArrayList<String>()
    /**
     * Kept in step with arrDistName: entry i is the code of the district named at entry i,
     * placeholder included, so spinner position i maps to its code.
     */
    private val arrDistCode = ArrayList<String>()
    /**
     * Set either from the stored district_code or from a district selection; reading it before
     * either happens throws, as with the other lateinit codes.
     */
    private lateinit var selectedDistrictCode: String

    //block
    private val arrBlockName = ArrayList<String>()
    /**
     * Kept in step with arrBlockName in the same way as the district pair.
     */
    private val arrBlockCode = ArrayList<String>()
    private lateinit var selectedBlockCode: String

    //panchayat
    private val arrPanchayatName = ArrayList<String>()
    /**
     * In the fully fixed case this holds only the stored gp_code at index 0, matching the single
     * entry of the panchayat spinner.
     */
    private val arrPanchayatCode = ArrayList<String>()
    /**
     * Assigned only by the panchayat listener, in the same step that enables submit.
     */
    private lateinit var selectedPanchayatCode: String

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Steps run in order: hide unused controls, fill spinners from preferences or start a fetch,
     * then attach listeners. A spinner reports a selection of position 0 once it has items, so
     * every listener must ignore the placeholder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Stays disabled until the panchayat listener sees a selection that is not the
        // placeholder.
        binding.submitButton.isEnabled = false

        // village not required
        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE
        // scheme not required
        binding.schemeText.visibility = View.GONE
        binding.schemeSpinner.visibility = View.GONE

        // fetching official details from sharedPreferences
        sharedPreferences =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // A missing district key sends the user back to login; otherwise the three stored names
        // decide how many levels are fixed.
        when {
            sharedPreferences.contains("district") -> {
                when {
                    // Only the district is fixed: it is shown as the sole spinner entry, and
                    // blocks are fetched for the stored district_code.
                    sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString(
                        "block",
                        "0"
                    ) == "0" && sharedPreferences.getString("gp", "0") == "0" -> {
                        val dist = arrayOf(sharedPreferences.getString("district", "0"))
                        val adapterDist = ArrayAdapter(
                            requireActivity(),
                            R.layout.custom_textview_to_spinner,
                            dist
                        )
                        adapterDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.districtSpinner.adapter = adapterDist

                        // calling the block of selected district
                        selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!
                        getmasterBlock(selectedDistrictCode)
                    }
                    // District and block are fixed: both are shown as single entries, and
                    // panchayats are fetched for the stored block_code. Their listeners then do
                    // nothing, because the stored names are not "0".
                    sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString(
                        "block",
                        "0"
                    ) != "0" && sharedPreferences.getString("gp", "0") == "0" -> {
                        val dist = arrayOf(sharedPreferences.getString("district", "0"))
                        val block = arrayOf(sharedPreferences.getString("block", "0"))

                        val adapterDist = ArrayAdapter(
                            requireActivity(),
                            R.layout.custom_textview_to_spinner,
                            dist
                        )
                        adapterDist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.districtSpinner.adapter = adapterDist

                        val adapterBlock = ArrayAdapter(
                            requireActivity(),
                            R.layout.custom_textview_to_spinner,
                            block
                        )
                        adapterBlock.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.blockSpinner.adapter = adapterBlock

                        // calling the panchayat of selected block
                        selectedBlockCode = sharedPreferences.getString("block_code", "0")!!
                        getMasterPanchayat(selectedBlockCode)
                    }
                    // District, block and panchayat are all fixed; the panchayat listener reads
                    // the stored code from arrPanchayatCode.
                    sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString(
                        "block",
                        "0"
                    ) != "0" && sharedPreferences.getString("gp", "0") != "0" -> {
                        for ((spinner, key) in listOf(binding.districtSpinner to "district", binding.blockSpinner to "block", binding.panchayatSpinner to "gp")) {
                            val adapterFixed = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrayOf(sharedPreferences.getString(key, "0"))
                            )
                            adapterFixed.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            spinner.adapter = adapterFixed
                        }
                        // Index 0 must hold the stored gp_code because the spinner's only item
                        // sits at position 0. When that item is reported, the listener reads
                        // arrPanchayatCode[0] and enables submit with no network call.
                        arrPanchayatCode.add(sharedPreferences.getString("gp_code", "0")!!)
                    }

                    else -> {
                        // Reached when the stored district is "0", or when the stored names fit
                        // none of the cases above (for example district set, block "0", gp set).
                        // The full district list is then fetched, but only when online.
                        if (Utils.isConnectingToInternet(requireActivity().application)) {
                            getMasterDistrict()
                        } else {
                            warningToast("Internet Connectivity Not Available!")
                        }
                    }
                }
            }
            else -> {
                // Casts the host to IncompleteHomeActivity to start the login screen and finish
                // the host, so this branch expects that activity as the host.
                warningToast("Something's not right. Login again!")
                (activity as IncompleteHomeActivity).apply {
                    startActivity(Intent(this, OfficialLoginActivity::class.java))
                    finish()
                }
            }
        }

        // district spinner
        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Acts only when no district was stored ("0"); a missing key yields null,
                    // which never matches. The placeholder check skips the initial position-0
                    // report.
                    val districtName = sharedPreferences.getString("district", null)

                    if (districtName == "0" && !binding.districtSpinner.selectedItem.toString()
                            .startsWith("Select")
                    ) {
                        // Example: a reply with two districts makes arrDistCode [placeholder,
                        // code1, code2], so choosing position 2 picks code2.
                        selectedDistrictCode = arrDistCode[position]
                        getmasterBlock(selectedDistrictCode)
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?){}
            }


        // block spinner
        binding.blockSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same rule as the district listener: a block is chosen only from a fetched
                    // list, never when the block name came from preferences.
                    val blockName = sharedPreferences.getString("block", null)
                    if (blockName == "0" && !binding.blockSpinner.selectedItem.toString()
                            .startsWith("Select")
                    ) {
                        selectedBlockCode = arrBlockCode[position]
                        getMasterPanchayat(selectedBlockCode)
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {

                }
            }

        // panchayat spinner
        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // There is no stored-value check here, so this also runs for the fixed single-item
                // spinner, where position 0 maps to the stored gp_code.
                if (!binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {

                    selectedPanchayatCode = arrPanchayatCode[position]

                    // enabling the submitButton button
                    binding.submitButton.isEnabled = true
                } else {
                    // disabling the submitButton button
                    binding.submitButton.isEnabled = false
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.submitButton.setOnClickListener {
            // The checks compare the shown text with the "Select" prefix. Fixed spinners showing
            // stored names pass, and the first level still unchosen is the one reported.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(),"Please select the District",Toast.LENGTH_SHORT).show()
            }
            else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(),"Please select the Block",Toast.LENGTH_SHORT).show()
            }
            else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(),"Please select the Panchayat",Toast.LENGTH_SHORT).show()
            }
            else {
                // Only the panchayat code varies; the other five arguments are always the literal
                // "online".
                val action =
                    RecaptureOnlineFragmentDirections.actionRecaptureOnlineFragmentToRecaptureBeneficiaryFragment(
                        "online",
                        "online",
                        "online",
                        "online",
                        selectedPanchayatCode,
                        "online"
                    )
                findNavController().navigate(action)

            }

        }
    }

    //district
    private fun getMasterDistrict() {
        // Shown before the request and dismissed in both the Success and Error branches.
        val progressDialog: ProgressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait...", true)

        // Observed with viewLifecycleOwner, so callbacks stop once the view is destroyed and the
        // binding is cleared. Each call observes the LiveData returned for that request.
        masterViewModel.getMasterDistrict().observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // Clearing first keeps a repeated fetch from appending duplicates. Then the
                    // placeholders go to index 0 of both lists to keep names and codes aligned
                    // with spinner positions.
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

                    // The adapter wraps arrDistName itself, so the spinner shows the list exactly
                    // as built above.
                    val adapter = ArrayAdapter(
                        requireActivity(),
                        R.layout.custom_textview_to_spinner,
                        arrDistName
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.districtSpinner.adapter = adapter

                    progressDialog.dismiss()
                }

                is Resource.Error -> {
                    progressDialog.dismiss()
                    // An error with a null message only dismisses the dialog, without a toast.
                    response.message?.let {
                        errorToast("District list error: $it")
                    }
                }
            }
        }


    }

    //block
    private fun getmasterBlock(districtCode: String) {
        val progressDialog: ProgressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait...", true)

        // Triggered either by the stored district_code or by a district selection; each call shows
        // its own progress dialog.
        masterViewModel.getMasterBlock(districtCode).observe(viewLifecycleOwner) { response ->

            when (response) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let {
                        // Status "1" marks a usable reply. Any other value dismisses the dialog,
                        // shows the reply's errorMsg and leaves the previous block list and
                        // spinner unchanged.
                        if ((it.status == "1")) {
                            arrBlockName.clear()
                            arrBlockCode.clear()

                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            val dataTable = it.dataTable

                            // Names and codes are appended in one pass, so index i in both lists
                            // describes the same block.
                            for (i in dataTable.indices) {
                                arrBlockName.add(dataTable[i].blockName)
                                arrBlockCode.add(dataTable[i].blockCode)
                            }

                            val adapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrBlockName
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.blockSpinner.adapter = adapter

                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                it.errorMsg,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }

                is Resource.Error -> {
                    progressDialog.dismiss()
                    // As with districts, a null message dismisses the dialog with no toast.
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Block list error: $it",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
    }

    //panchayat
    private fun getMasterPanchayat(blockCode: String) {
        val progressDialog: ProgressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        // Triggered either by the stored block_code or by a block selection.
        masterViewModel.getMasterPanchayat(blockCode).observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let {
                        // Same status rule as the block fetch: only "1" replaces the lists;
                        // anything else shows errorMsg.
                        if ((it.status == "1")) {
                            arrPanchayatName.clear()
                            // Clearing also drops a stored gp_code, but this fetch never runs in
                            // the fully fixed case.
                            arrPanchayatCode.clear()

                            arrPanchayatName.add("Select Panchayat Name")
                            arrPanchayatCode.add("Select Panchayat Code")

                            val dataTable = it.dataTable

                            for (i in dataTable.indices) {
                                arrPanchayatName.add(dataTable[i].panchayatName)
                                arrPanchayatCode.add(dataTable[i].panchayatCode)
                            }

                            val adapter = ArrayAdapter(
                                requireActivity(),
                                R.layout.custom_textview_to_spinner,
                                arrPanchayatName
                            )
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // The new adapter starts at the placeholder, so the submit button is
                            // disabled again until a panchayat is chosen.
                            binding.panchayatSpinner.adapter = adapter

                            progressDialog.dismiss()
                        } else {
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                it.errorMsg,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    // On failure the spinner and both panchayat lists go to resetPanchayatSpinner
                    // before the message is shown; the block fetch has no such step.
                    resetPanchayatSpinner(binding.panchayatSpinner, arrPanchayatName, arrPanchayatCode)
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Panchayat list error: $it",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment, which can outlive its view, holds
        // no references to the destroyed views; binding must not be read after this.
        _binding = null
        super.onDestroyView()
    }
}
