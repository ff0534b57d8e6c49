/*
 * Drives a four-level cascade of spinners (district, block, panchayat, village) filled from
 * locally stored survey data, then opens the beneficiary screen with the chosen names. Each
 * spinner's selection listener stores the chosen name and asks the view model for the next level's
 * list. An observer loads that list into the next spinner with a prompt entry at the top. The
 * selected-name fields are shared state that listeners write and later listeners and the submit
 * handler read, so each level can only be queried after the levels above it are chosen.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.EconomicSurveyViewModel

class EconomicOfflineFragment : Fragment(R.layout.common_spinner_selection) {
    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val economicSurveyViewModel by viewModels<EconomicSurveyViewModel>()
    /**
     * These lateinit fields are set only when a non-prompt item is picked, and reading one before
     * then throws. The block spinner gets items only after a district is chosen, so the district
     * name is set before the block listener reads it; the same holds for each lower level.
     */
    private lateinit var selectedDistrictName: String
    private lateinit var selectedBlockName: String
    private lateinit var selectedPanchayatName: String
    private lateinit var selectedVillageName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Stays disabled until the village listener sees a real village.
        binding.submitButton.isEnabled = false
        getLocalDistrict()

        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Setting an adapter makes the spinner report its first item, the prompt, and this
                // check ignores it; this comparison ignores case, while the later three are exact.
                if (!binding.districtSpinner.selectedItem.toString().equals("Select District", true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    // Only the block list is reloaded here; the panchayat and village spinners
                    // keep their current adapters until a new block or panchayat is chosen.
                    getLocalBlock(selectedDistrictName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName = binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.villageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    binding.submitButton.isEnabled = true
                } else {
                    // Turns submit back off when the prompt is reselected, for example after a
                    // fresh village list replaces the old one.
                    binding.submitButton.isEnabled = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Checks levels top-down and warns only for the first spinner whose text starts with
        // "Select", which matches every prompt row.
        binding.submitButton.setOnClickListener {
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a District", Toast.LENGTH_LONG).show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Block", Toast.LENGTH_LONG).show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Panchayat", Toast.LENGTH_LONG).show()
            } else if (binding.villageSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Village", Toast.LENGTH_LONG).show()
            } else {
                // Arguments are positional: "offline" fills both the datasource slot and the
                // panchayat_code slot, with the four selected names in between and at the end.
                val action = EconomicOfflineFragmentDirections.actionEconomicOfflineFragmentToEconomicBeneficiaryFragment("offline", selectedDistrictName, selectedBlockName, selectedPanchayatName, "offline", selectedVillageName)
                findNavController().navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view be collected; the observers are tied to
        // viewLifecycleOwner, so they stop with the view as well.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Observes the district list and, on each emission, copies it and inserts the prompt at index
     * 0, so position 0 is never a real district. For example, ["A","B"] becomes ["Select
     * District","A","B"]. An empty list shows an info toast and leaves the spinner as it was.
     */
    private fun getLocalDistrict() {
        economicSurveyViewModel.getLocalDistrict().observe(viewLifecycleOwner) {
            // Copying into a new ArrayList keeps the prompt insert out of the list the view model
            // emitted.
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                list.add(0, "Select District")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, list)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern for blocks; every district choice adds another observer to the LiveData
     * returned for that district.
     */
    private fun getLocalBlock(districtName: String) {
        economicSurveyViewModel.getLocalBlock(districtName).observe(viewLifecycleOwner) {
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                list.add(0, "Select Block")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, list)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No blocks found!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern for panchayats, keyed by both district and block names.
     */
    private fun getLocalPanchayat(districtName: String, blockName: String) {
        economicSurveyViewModel.getLocalPanchayat(districtName, blockName).observe(viewLifecycleOwner) {
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                list.add(0, "Select Panchayat")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, list)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchayatSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No panchayats found!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern for villages, keyed by district, block and panchayat names; loading a new list
     * resets the village spinner to its prompt.
     */
    private fun getLocalVillage(districtName: String, blockName: String, panchayatName: String) {
        economicSurveyViewModel.getLocalVillage(districtName, blockName, panchayatName).observe(viewLifecycleOwner) {
            val list = ArrayList(it)
            if (list.isNotEmpty()) {
                list.add(0, "Select Village")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, list)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.villageSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No villages found!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
