/*
 * Drives a cascading District, Block, Panchayat, Village and Scheme selection over locally saved
 * data, then opens the beneficiary screen with the choices. Each spinner's listener stores the
 * chosen name in a lateinit field. It then asks IncompleteViewModel for the next level's list,
 * filtered by every name chosen above it. The LiveData observer for that list fills the next
 * spinner with a "Select ..." placeholder at index 0. The scheme choice toggles the submit button,
 * and the submit handler checks all five spinners again before navigating.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel

class OfflineFragment : Fragment(R.layout.common_spinner_selection) {

    /**
     * The binding is non-null only between onViewCreated and onDestroyView. The binding accessor
     * throws outside that window.
     */
    private var _binding : CommonSpinnerSelectionBinding?=null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * of this screen.
     */
    private val incompleteViewModel: IncompleteViewModel by viewModels()

    /**
     * These names are set only by the spinner listeners when a non-placeholder item is picked.
     * Each lower level reads the names above it, which are set first because a lower spinner only
     * gets items after its parent is chosen.
     */
    private lateinit var selectedDistrictName: String
    private lateinit var selectedBlockName: String
    private lateinit var selectedPanchayatName: String
    private lateinit var selectedVillageName: String
    private lateinit var  selectedSchemeName: String

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Submit stays disabled until a scheme list loads or a real scheme is picked.
        binding.submitButton.isEnabled = false
        // Forces the scheme label and spinner visible, because this screen needs the fifth level
        // of the cascade.
        binding.schemeText.visibility = View.VISIBLE
        binding.schemeSpinner.visibility = View.VISIBLE

        // Only the district list is loaded up front; every other level is loaded from a selection
        // listener.
        getLocalDistrict()


        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // The placeholder is skipped, so selecting "Select District" loads nothing. A
                // Spinner also reports item 0 when it gets a new adapter. This check ignores case,
                // while the lower levels compare exactly.
                if (!binding.districtSpinner.selectedItem.toString().equals("Select District", true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    // Example: picking district "A" loads only the blocks saved under "A" into the
                    // block spinner.
                    getLocalBlock(selectedDistrictName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    // The district is passed along with the block, so blocks are resolved within
                    // the chosen district.
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        binding.panchayatSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // "Select Panchayat" is skipped. A real panchayat loads villages filtered by
                // district, block and panchayat together.
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName  = binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(
                        selectedDistrictName,
                        selectedBlockName,
                        selectedPanchayatName
                    )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.villageSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // A real village loads the schemes saved for the full district, block, panchayat
                // and village path.
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName  = binding.villageSpinner.selectedItem.toString()
                    getLocalScheme(
                        selectedDistrictName,
                        selectedBlockName,
                        selectedPanchayatName,
                        selectedVillageName
                    )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.schemeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {

                // Submit is enabled only while a real scheme is selected. Returning to the
                // placeholder disables it again.
                if (binding.schemeSpinner.selectedItem.toString() != "Select Scheme") {
                    binding.submitButton.isEnabled = true
                    selectedSchemeName = binding.schemeSpinner.selectedItem.toString()

                } else {
                    binding.submitButton.isEnabled = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.submitButton.setOnClickListener {

            // Levels are checked top-down, so only the first unchosen level is warned about. Any
            // item starting with "Select" counts as unchosen. Example: with district chosen but
            // block still on "Select Block", only the Block warning shows and no navigation
            // happens.
            if (binding.districtSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select the District", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else if (binding.blockSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select the Block", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else if (binding.panchayatSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select the Panchayat", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else if (binding.villageSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select the Village", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else if (binding.schemeSpinner.selectedItem.toString().startsWith("Select")) {
                Toasty.warning(requireActivity(), "Please select the Scheme", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            } else {

                // The arguments are positional and must follow the generated action's parameter
                // order: "offline", district, block, panchayat, "offline", village, scheme.
                val action = OfflineFragmentDirections.actionOfflineFragmentToBeneficiaryFragment2(
                    "offline",
                    selectedDistrictName,
                    selectedBlockName,
                    selectedPanchayatName,
                    "offline",
                    selectedVillageName,
                    selectedSchemeName
                )
                findNavController().navigate(action)
            }
        }

    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops delivering when the view is
     * destroyed and never touches a cleared binding.
     */
    private fun getLocalDistrict() {
        incompleteViewModel.getLocalDistrict().observe(viewLifecycleOwner) { districtList ->

            val newList = ArrayList(districtList)

            // On an empty list no adapter is set and the user only sees a toast, so the cascade
            // cannot start.
            if (newList.isNotEmpty()) {

                //Adding default value in spinner
                newList.add(0, "Select District")
                // custom_textview_to_spinner draws the closed spinner, while the platform layout
                // set below draws the open drop-down rows.
                val adapter = ArrayAdapter(
                    requireActivity(), R.layout.custom_textview_to_spinner, newList
                )

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = adapter

            } else {
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun getLocalBlock(districtName: String) {
        // Each call observes the LiveData returned for this district. On a non-empty result the
        // block spinner's adapter is replaced, which resets it to the placeholder.
        incompleteViewModel.getLocalBlock(districtName).observe(viewLifecycleOwner) { blockList ->

            val newList = ArrayList(blockList)

            if (newList.isNotEmpty()) {

                //Adding default value in spinner
                newList.add(0, "Select Block")
                val adapter = ArrayAdapter(
                    requireActivity(), R.layout.custom_textview_to_spinner, newList
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = adapter
            } else {
                // No blocks means no new adapter, only an info toast.
                Toasty.info(requireActivity(), "No blocks found!", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun getLocalPanchayat(districtName: String, blockName: String) {
        // Works like getLocalBlock, keyed by both district and block.
        incompleteViewModel.getLocalPanchayat(districtName, blockName)
            .observe(viewLifecycleOwner) { panchayatList ->
                val newList = ArrayList(panchayatList)
                if (newList.isNotEmpty()) {
                    //Adding default value in spinner
                    newList.add(0, "Select Panchayat")
                    val adapter = ArrayAdapter(
                        requireActivity(), R.layout.custom_textview_to_spinner, newList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.panchayatSpinner.adapter = adapter
                } else {
                    Toasty.info(requireActivity(), "No panchayats found!", Toast.LENGTH_LONG)
                        .show()
                }
            }
    }

    private fun getLocalVillage(districtName: String, blockName: String, panchayatName: String) {
        // Works like the levels above, keyed by district, block and panchayat. A non-empty result
        // replaces the village spinner's items.
        incompleteViewModel.getLocalVillage(districtName, blockName, panchayatName)
            .observe(viewLifecycleOwner) { villageList ->
                val newList = ArrayList(villageList)
                if (newList.isNotEmpty()) {
                    //Adding default value in spinner
                    newList.add(0, "Select Village")
                    val adapter = ArrayAdapter(
                        requireActivity(), R.layout.custom_textview_to_spinner, newList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.villageSpinner.adapter = adapter
                } else {
                    Toasty.info(requireActivity(), "No villages found!", Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun getLocalScheme(districtName: String, blockName: String, panchayatName: String, villageName: String) {
        // The last level of the cascade, keyed by the full four-name path.
        incompleteViewModel.getLocalScheme(districtName, blockName, panchayatName, villageName)
            .observe(viewLifecycleOwner) { schemeList ->
                val newList = ArrayList(schemeList)
                if (newList.isNotEmpty()) {
                    //Adding default value in spinner
                    newList.add(0, "Select Scheme")
                    val adapter = ArrayAdapter(
                        requireActivity(), R.layout.custom_textview_to_spinner, newList
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.schemeSpinner.adapter = adapter
                    // Submit is enabled as soon as schemes arrive, even though the placeholder is
                    // selected. The scheme listener and the submit handler's "Select" check still
                    // stop navigation on the placeholder.
                    binding.submitButton.isEnabled = true
                } else {
                    // An empty scheme list shows a toast and leaves the submit button's state
                    // unchanged.
                    Toasty.info(requireActivity(), "No schemes found!", Toast.LENGTH_LONG).show()
                }
            }
    }

}
