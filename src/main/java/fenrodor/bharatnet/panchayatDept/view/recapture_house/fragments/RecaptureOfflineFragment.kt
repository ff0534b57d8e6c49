/*
 * Lets the user pick a district, block, panchayat and village from locally saved data through four
 * cascading spinners, then opens the beneficiary screen for that village in offline mode. When a
 * real item is picked, its name is stored and RecaptureViewModel is asked for the next level's
 * list. That list is observed and loaded into the next spinner with a placeholder at position 0.
 * The submit button stays disabled until a village is picked, and the four names are then passed
 * on as navigation arguments.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.RecaptureViewModel

class RecaptureOfflineFragment: Fragment(R.layout.common_spinner_selection) {

    /**
     * Scoped to this fragment, so the same view model instance is reused across configuration
     * changes.
     */
    private val recaptureViewModel by viewModels<RecaptureViewModel>()
    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Non-null access to the binding, valid only between onViewCreated and onDestroyView; reading
     * it outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Each name is set only when the user picks a non-placeholder item at that level, and reading
     * it earlier throws. The cascade depends on getLocalBlock, getLocalPanchayat and
     * getLocalVillage being called only from the listener one level up, after that level's name is
     * stored.
     */
    private lateinit var selectedDistrictName: String
    private lateinit var selectedBlockName: String
    private lateinit var selectedPanchayatName: String
    private lateinit var selectedVillageName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Starts disabled; only the village listener turns it on, and the click handler still
        // re-checks every spinner.
        binding.submitButton.isEnabled = false

        // Only the district list is loaded up front; each lower list is fetched after the level
        // above it is chosen.
        getLocalDistrict()

        binding.districtSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // Setting a new adapter makes the spinner report position 0, the placeholder, so
                // this guard stops that automatic callback from fetching blocks. The district
                // check ignores case, while the other three levels compare exactly.
                if (!binding.districtSpinner.selectedItem.toString().equals("Select District", ignoreCase = true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    getLocalBlock(selectedDistrictName)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }


        binding.blockSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    // Both stored names are passed, so the panchayat lookup is keyed by the
                    // district and block pair rather than the block alone.
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        binding.panchayatSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName = binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }


        binding.villageSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // For example, picking "Select Village" again after a real village turns submit
                // back off, so the button follows the village spinner's current item.
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    binding.submitButton.isEnabled = true
                } else {
                    binding.submitButton.isEnabled = false
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        binding.submitButton.setOnClickListener {
            // Checks run from district down to village, and only the first level still on its
            // placeholder is reported. Any item whose text begins with "Select" counts as
            // unselected here.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a District", Toasty.LENGTH_LONG).show()
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Block", Toasty.LENGTH_LONG).show()
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Panchayat", Toasty.LENGTH_LONG).show()
            } else if (binding.villageSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select a Village", Toasty.LENGTH_LONG).show()
            } else {
                // In offline mode "offline" is passed as the panchayat code as well
                val action = RecaptureOfflineFragmentDirections.actionRecaptureOfflineFragmentToRecaptureBeneficiaryFragment(
                    "offline",
                    selectedDistrictName,
                    selectedBlockName,
                    selectedPanchayatName,
                    "offline",
                    selectedVillageName
                )
                // The datasource argument is also "offline"; with the four names, these six
                // strings become the beneficiary screen's navigation arguments.
                findNavController().navigate(action)
            }
        }

    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here. Observers are tied to
        // viewLifecycleOwner, so they stop receiving updates once the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    /**
     * For a saved list ["A", "B"], the spinner shows ["Select District", "A", "B"] with the
     * placeholder selected. An empty list leaves the spinner's current adapter in place and shows
     * a notice instead.
     */
    private fun getLocalDistrict() {
        recaptureViewModel.getLocalDistrict().observe(viewLifecycleOwner) {
            // Copied into a new ArrayList, so the placeholder can be inserted without changing the
            // list that was emitted.
            val districtList = ArrayList<String>(it)
            if (districtList.isNotEmpty()) {
                districtList.add(0, "Select District")
                val districName = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, districtList)
                districName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districName
            } else {
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern as getLocalDistrict one level down; only the block spinner's adapter is
     * replaced, and the panchayat and village spinners keep their current items.
     */
    private fun getLocalBlock(districtName: String) {
        recaptureViewModel.getLocalBlock(districtName).observe(viewLifecycleOwner) {
            val blockList = ArrayList<String>(it)
            if (blockList.isNotEmpty()) {
                blockList.add(0, "Select Block")
                val blockAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, blockList)
                blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = blockAdapter
            } else {
                Toasty.info(requireActivity(), "No blocks found!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Called only after a block is chosen, with the district and block names stored by the
     * listeners.
     */
    private fun getLocalPanchayat(districtName: String, blockName: String) {
        recaptureViewModel.getLocalPanchayat(districtName, blockName).observe(viewLifecycleOwner) {
            val panchayatList = ArrayList<String>(it)
            if (panchayatList.isNotEmpty()) {
                panchayatList.add(0, "Select Panchayat")
                val panchayatAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, panchayatList)
                panchayatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchayatSpinner.adapter = panchayatAdapter
            } else {
                Toasty.info(requireActivity(), "No panchayats found!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Once a non-empty list is set, picking a real village enables submit through the village
     * listener.
     */
    private fun getLocalVillage(districtName: String, blockName: String, panchayatName: String) {
        recaptureViewModel.getLocalVillage(districtName, blockName, panchayatName).observe(viewLifecycleOwner) {
            val villageList = ArrayList<String>(it)
            if (villageList.isNotEmpty()) {
                villageList.add(0, "Select Village")
                val villageAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, villageList)
                villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.villageSpinner.adapter = villageAdapter
            } else {
                Toasty.info(requireActivity(), "No villages found!", Toasty.LENGTH_LONG).show()
            }
        }
    }
}
