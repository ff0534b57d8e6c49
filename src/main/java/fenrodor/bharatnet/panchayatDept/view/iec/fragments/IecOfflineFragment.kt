/*
 * Lets the user pick a district, block, panchayat and village from locally stored data through
 * four chained spinners, then opens the beneficiary screen with those choices. getLocalDistrict
 * fills the first spinner when the view is created. Each spinner's selection listener stores the
 * chosen name and loads the next level's list from IecViewModel, filtered by every name chosen
 * above it. The selected-name fields are shared between the listeners and the submit handler, so
 * levels are filled top down. The submit button stays disabled until a real village is chosen, and
 * the click handler rechecks every spinner before navigating.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.IecViewModel

class IecOfflineFragment : Fragment(R.layout.common_spinner_selection) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding : CommonSpinnerSelectionBinding ?= null
    private val binding get() = _binding!!
    private val iecViewModel : IecViewModel by viewModels()
    /**
     * Each is set by a listener when its level is chosen and read by deeper listeners and the
     * submit handler; lateinit throws if one is read before its listener has stored a value.
     */
    private lateinit var selectedDistrictName : String
    private lateinit var selectedBlockName : String
    private lateinit var selectedPanchayatName : String
    private lateinit var selectedVillageName : String

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)
        binding.apply {
            // Starts disabled because no village is chosen yet; only the village listener turns it
            // on.
            submitButton.isEnabled = false
        }

        getLocalDistrict()

        binding.districtSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // A spinner reports its first item once an adapter is set, so the placeholder at
                // index 0 is skipped here rather than loading blocks for it. This check ignores
                // case, unlike the exact comparisons in the other listeners.
                if (!binding.districtSpinner.selectedItem.toString().equals("Select District", true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    getLocalBlock(selectedDistrictName)
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }

        }
        binding.blockSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Skips the placeholder as for districts; a real block loads panchayats for the
                // stored district together with this block.
                if (binding.blockSpinner.selectedItem.toString() != "Select Block") {
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }

        }
        binding.panchayatSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat") {
                    selectedPanchayatName = binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName)
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }

        }
        binding.villageSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Only the village level decides the button's state: a real village enables it,
                // and returning to the placeholder disables it again.
                if (binding.villageSpinner.selectedItem.toString() != "Select Village") {
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    binding.submitButton.isEnabled = true
                } else {
                    binding.submitButton.isEnabled = false
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {

            }

        }

        // Checks run top down and stop at the first spinner still on a placeholder, so with a
        // district chosen but the block on "Select Block" only the block warning shows. Any item
        // whose text starts with "Select" counts as unchosen.
        binding.submitButton.setOnClickListener {
            when {
                binding.districtSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select a District", Toasty.LENGTH_LONG).show()
                }
                binding.blockSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select a Block", Toasty.LENGTH_LONG).show()
                }
                binding.panchayatSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select a Panchayat", Toasty.LENGTH_LONG).show()
                }
                binding.villageSpinner.selectedItem.toString().startsWith("Select") -> {
                    Toasty.warning(requireActivity(), "Please select a Village", Toasty.LENGTH_LONG).show()
                }
                else -> {
                    // The six arguments map in order to datasource, district, block, panchayat,
                    // panchayat code and village; "offline" fills both the first and the fifth.
                    val action = IecOfflineFragmentDirections.actionIecOfflineFragmentToIecBeneficiaryFragment(
                        "offline",
                        selectedDistrictName,
                        selectedBlockName,
                        selectedPanchayatName,
                        "offline",
                        selectedVillageName
                    )
                    findNavController().navigate(action)
                }

            }
        }


    }
    /**
     * Copies the observed list before inserting the placeholder, so ["A", "B"] becomes ["Select
     * District", "A", "B"] and real items sit at positions 1 onward. An empty list leaves the
     * spinner's adapter as it was and shows a toast instead. The observer is bound to
     * viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
     */
    private fun getLocalDistrict() {
        iecViewModel.getLocalDistrict().observe(viewLifecycleOwner) {
            val districtList = ArrayList<String>(it)
            if (districtList.isNotEmpty()) {
                districtList.add(0, "Select District")
                val districtListAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, districtList)
                districtListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.districtSpinner.adapter = districtListAdapter

            } else {
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern as getLocalDistrict for one district's blocks; on an empty result the block
     * spinner keeps whatever adapter it had before.
     */
    private fun getLocalBlock(districtName : String) {
        iecViewModel.getLocalBlock(districtName).observe(viewLifecycleOwner) {
            val blockList = ArrayList<String>(it)
            if (blockList.isNotEmpty()) {
                blockList.add(0, "Select Block")
                val blockListAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, blockList)
                blockListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.blockSpinner.adapter = blockListAdapter

            } else {
                Toasty.info(requireActivity(), "No blocks found!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern, looked up by both the district and block names; an empty result only shows a
     * toast.
     */
    private fun getLocalPanchayat(districtName: String,blockName: String) {
        iecViewModel.getLocalPanchayat(districtName,blockName).observe(viewLifecycleOwner) {
            val panchayatList = ArrayList<String>(it)
            if (panchayatList.isNotEmpty()) {
                panchayatList.add(0, "Select Panchayat")
                val panchayatListAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, panchayatList)
                panchayatListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.panchayatSpinner.adapter = panchayatListAdapter

            } else {
                Toasty.info(requireActivity(), "No panchayats found!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Same pattern, looked up by all three names. A new list replaces the village adapter, and its
     * placeholder selection reaches the village listener, which keeps submit disabled.
     */
    private fun getLocalVillage(districtName: String,blockName: String, panchayatName: String) {
        iecViewModel.getLocalVillage(districtName,blockName, panchayatName).observe(viewLifecycleOwner) {
            val villageList = ArrayList<String>(it)
            if (villageList.isNotEmpty()) {
                villageList.add(0, "Select Village")
                val villageListAdapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, villageList)
                villageListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.villageSpinner.adapter = villageListAdapter

            } else {
                Toasty.info(requireActivity(), "No villages found!", Toasty.LENGTH_LONG).show()
            }
        }
    }
}
