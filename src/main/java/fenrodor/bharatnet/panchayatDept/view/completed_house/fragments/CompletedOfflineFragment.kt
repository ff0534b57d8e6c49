/*
 * Lets the user pick a district, block, panchayat and village from locally stored records through
 * four chained spinners, then opens the completed beneficiary screen with those names. Each
 * spinner's listener stores its choice in a lateinit field and asks CompletedViewModel for the
 * next level's names, so the fields fill strictly in order: district, block, panchayat, village.
 * Each loader observes the matching ViewModel result under viewLifecycleOwner and rebuilds the
 * target spinner with a placeholder at position 0. The submit button stays disabled until a real
 * village is chosen, and its click re-checks all four spinners before navigating with datasource
 * and panchayatCode both set to "offline".
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel

/**
 * The layout is inflated through the Fragment constructor argument, so onViewCreated only binds
 * the existing view.
 */
class CompletedOfflineFragment : Fragment(R.layout.common_spinner_selection) {

    // Binding, ViewModel, and State Variables
    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Non-null access to _binding, valid only between onViewCreated and onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val binding: CommonSpinnerSelectionBinding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance survives configuration changes but is cleared
     * when the fragment is destroyed.
     */
    private val completedViewModel: CompletedViewModel by viewModels()

    /**
     * Assigned only by the spinner listeners after a non-placeholder pick and read by later
     * listeners and the submit handler, so reading one before its spinner has a real selection
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedDistrictName: String
    private lateinit var selectedBlockName: String
    private lateinit var selectedPanchayatName: String
    private lateinit var selectedVillageName: String

    override fun onDestroyView() {
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may stay alive on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Initially, the submit button should be disabled
        binding.submitButton.isEnabled = false

        // Only the district spinner is filled here; the other three get adapters only through the
        // cascade below.
        getLocalDistrict() // Load districts when the fragment is created

        // District spinner selection listener
        binding.districtSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // This is a case-insensitive match against the placeholder, so the initial
                // position-0 selection triggers no block query, while the other three spinners
                // compare case-sensitively.
                if (!binding.districtSpinner.selectedItem.toString()
                        .equals("Select District", true)
                ) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    // The new block list starts on its placeholder, so no panchayat query runs
                    // until a real block is picked.
                    getLocalBlock(selectedDistrictName) // Load blocks when a district is selected
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Block spinner selection listener
        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    // selectedDistrictName is already set here, because the block spinner only
                    // receives an adapter from getLocalBlock, which the district listener calls
                    // after assigning that field.
                    getLocalPanchayat(selectedDistrictName, selectedBlockName) // Load panchayats when a block is selected
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Panchayat spinner selection listener
        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName = binding.panchayatSpinner.selectedItem.toString()
                    // Both earlier fields are set by this point for the same reason: this spinner
                    // is filled only after a real block pick.
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName) // Load villages when a panchayat is selected
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Village spinner selection listener
        binding.villageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Toggling in both directions keeps the button in step with this spinner; moving
                // back to "Select Village" disables it again.
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    binding.submitButton.isEnabled = true // Enable submit button when a village is selected
                } else {
                    binding.submitButton.isEnabled = false // Disable submit button when "Select Village" is selected
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Submit button click listener
        binding.submitButton.setOnClickListener {
            // Validate every spinner, then navigate with the selections
            when {
                // when takes the first matching branch, so only the highest unset level is
                // reported. startsWith("Select") treats every placeholder as unset, and it also
                // treats any real name beginning with that word as unset.
                binding.districtSpinner.selectedItem.toString().startsWith("Select") ->
                    Toasty.warning(requireActivity(), "Please select a District", Toast.LENGTH_LONG).show()

                binding.blockSpinner.selectedItem.toString().startsWith("Select") ->
                    Toasty.warning(requireActivity(), "Please select a Block", Toast.LENGTH_LONG).show()

                binding.panchayatSpinner.selectedItem.toString().startsWith("Select") ->
                    Toasty.warning(requireActivity(), "Please select a Panchayat", Toast.LENGTH_LONG).show()

                binding.villageSpinner.selectedItem.toString().startsWith("Select") ->
                    Toasty.warning(requireActivity(), "Please select a Village", Toast.LENGTH_LONG).show()

                else -> {
                    // datasource and panchayatCode both carry the literal "offline", and the
                    // receiving screen reads all six values under the snake_case keys set in
                    // CompletedOfflineFragmentDirections.
                    val action = CompletedOfflineFragmentDirections
                        .actionCompletedOfflineFragmentToCompletedBeneficiaryFragment(
                            datasource = "offline",
                            districtName = selectedDistrictName,
                            blockName = selectedBlockName,
                            panchayatName = selectedPanchayatName,
                            panchayatCode = "offline",
                            villageName = selectedVillageName
                        )
                    findNavController().navigate(action)
                }
            }
        }
    }

    // Function to load districts from local database
    private fun getLocalDistrict() {
        // toMutableList copies the observed list before the placeholder is inserted. For example,
        // ["A", "B"] is shown as ["Select District", "A", "B"] and starts on the placeholder.
        completedViewModel.getLocalDistrict().observe(viewLifecycleOwner) { districts ->
            if (districts.isNotEmpty()) {
                val districtList = districts.toMutableList()
                districtList.add(0, "Select District")
                // The closed spinner uses the custom item layout, and the open dropdown rows use
                // the platform's standard layout.
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, districtList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = adapter
            } else {
                // An empty result leaves the district spinner without an adapter, so the rest of
                // the cascade never starts.
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Function to load blocks based on selected district
    private fun getLocalBlock(districtName: String) {
        // This follows the same pattern as getLocalDistrict, one level down; an empty result
        // leaves any previous block adapter in place.
        completedViewModel.getLocalBlock(districtName).observe(viewLifecycleOwner) { blocks ->
            if (blocks.isNotEmpty()) {
                val blockList = blocks.toMutableList()
                blockList.add(0, "Select Block")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, blockList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No blocks found!", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Function to load panchayats based on selected district and block
    private fun getLocalPanchayat(districtName: String, blockName: String) {
        // Both names are needed because the query is keyed on the district and block together.
        completedViewModel.getLocalPanchayat(districtName, blockName).observe(viewLifecycleOwner) { panchayats ->
            if (panchayats.isNotEmpty()) {
                val panchayatList = panchayats.toMutableList()
                panchayatList.add(0, "Select Panchayat")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, panchayatList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchayatSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No panchayats found!", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Function to load villages based on selected district, block, and panchayat
    private fun getLocalVillage(districtName: String, blockName: String, panchayatName: String) {
        // An empty village result leaves the submit button in whatever state the village spinner
        // last set.
        completedViewModel.getLocalVillage(districtName, blockName, panchayatName).observe(viewLifecycleOwner) { villages ->
            if (villages.isNotEmpty()) {
                val villageList = villages.toMutableList()
                villageList.add(0, "Select Village")
                val adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, villageList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.villageSpinner.adapter = adapter
            } else {
                Toasty.info(requireActivity(), "No villages found!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
