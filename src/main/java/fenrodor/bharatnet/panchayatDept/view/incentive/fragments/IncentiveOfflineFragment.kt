/*
 * Lets the user pick a district, block, panchayat and village from locally saved data through four
 * chained spinners, then opens the incentive beneficiary screen in offline mode. Each real
 * selection asks IncentiveViewModel for the next level's LiveData and fills the next spinner,
 * whose list always starts with a "Select …" placeholder. The chosen names are kept in lateinit
 * fields that later listeners and the submit handler read. The binding is only valid between
 * onViewCreated and onDestroyView.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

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
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

class IncentiveOfflineFragment : Fragment(R.layout.common_spinner_selection) {

    private var _binding : CommonSpinnerSelectionBinding? = null
    /**
     * Throws a NullPointerException if used after onDestroyView has cleared _binding, so it must
     * only be touched while the view exists.
     */
    private val binding get() = _binding!!
    private val completedViewModel : IncentiveViewModel by viewModels()

    /**
     * Set only when a real item is picked. Later spinners get adapters only after an earlier pick,
     * so this is assigned before any downstream listener reads it.
     */
    private lateinit var selectedDistrictName : String
    private lateinit var selectedBlockName : String
    private lateinit var selectedPanchayatName : String
    private lateinit var selectedVillageName : String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Stays disabled until the village listener sees a real village.
        binding.submitButton.isEnabled = false
        getLocalDistrict()

        binding.districtSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Setting an adapter makes the spinner report position 0, the placeholder, so this
                // check keeps the next level from loading on that automatic selection. Only this
                // comparison ignores case; the other spinners compare exactly.
                if (!binding.districtSpinner.selectedItem.toString().equals("Select District",ignoreCase = true)) {
                    selectedDistrictName = binding.districtSpinner.selectedItem.toString()
                    getLocalBlock(selectedDistrictName)
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                //using this because this is necessary to override
            }
        }


        binding.blockSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if (binding.blockSpinner.selectedItem.toString() != "Select Block"){
                    selectedBlockName = binding.blockSpinner.selectedItem.toString()
                    // Uses the district stored earlier; the block spinner has entries only after a
                    // district was picked.
                    getLocalPanchayat(selectedDistrictName, selectedBlockName)

                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                //using this because this is necessary to override
            }

        }

        binding.panchayatSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                if (binding.panchayatSpinner.selectedItem.toString() != "Select Panchayat"){
                    selectedPanchayatName =  binding.panchayatSpinner.selectedItem.toString()
                    getLocalVillage(selectedDistrictName, selectedBlockName, selectedPanchayatName)
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                //using this because this is necessary to override
            }

        }

        binding.villageSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // A new village adapter reselects the placeholder at position 0, which takes this
                // branch and turns submit off again.
                if (binding.villageSpinner.selectedItem.toString() != "Select Village"){
                    selectedVillageName = binding.villageSpinner.selectedItem.toString()
                    binding.submitButton.isEnabled = true
                }else{
                    binding.submitButton.isEnabled = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                //using this because this is necessary to override
            }

        }
        binding.submitButton.setOnClickListener {
            // Checks run from district to village and only the first placeholder found is
            // reported. A "Select" prefix marks a placeholder here, rather than the exact text.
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
                    // Arguments go in the order datasource, district, block, panchayat, panchayat
                    // code, village, so the literal "offline" fills both the datasource and
                    // panchayat code slots.
                    val action = IncentiveOfflineFragmentDirections.
                    actionIncentiveOfflineFragmentToIncentiveBeneficiaryFragment(
                        "offline", selectedDistrictName, selectedBlockName, selectedPanchayatName, "offline", selectedVillageName
                    )

                    findNavController().navigate(action)
                }

            }
        }

    }
    private fun getLocalDistrict(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after onDestroyView.
        completedViewModel.getLocalDistrict().observe(
            viewLifecycleOwner) {district ->
            val districts = ArrayList<String?>(district)
            // When the list is empty, no adapter is set and the spinner stays blank, so no later
            // level can be reached.
            if (districts.isNotEmpty()){
                // For example, ["A", "B"] becomes ["Select District", "A", "B"], so the first
                // automatic selection is the prompt.
                districts.add(0, "Select District")

                val adapter = ArrayAdapter(
                    requireActivity(),
                    R.layout.custom_textview_to_spinner,
                    districts
                )
                // The open dropdown uses the platform row layout, while the closed spinner uses
                // custom_textview_to_spinner.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.apply {
                    districtSpinner.adapter = adapter
                }
            }else{
                Toasty.info(requireActivity(), "Nothing saved as of yet!", Toasty.LENGTH_LONG).show()
            }

        }

    }

    /**
     * This follows the same pattern as districts. Replacing the adapter resets the selection to
     * the placeholder, so panchayats reload only after the user picks a block.
     */
    private fun getLocalBlock(district_name : String){
        completedViewModel.getLocalBlock(district_name).observe(
            viewLifecycleOwner){ block ->
            val blocks = ArrayList<String?>(block)
            if (blocks.isNotEmpty()){
                blocks.add(0,"Select Block")
                val adapter = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,blocks)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.apply {
                    blockSpinner.adapter = adapter
                }

            }else{
                Toasty.info(requireActivity(),"No blocks found!",Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Needs both the district and the block, since panchayats are looked up under that pair.
     */
    private fun getLocalPanchayat(district_name: String, block_name: String){
        completedViewModel.getLocalPanchayat(district_name,block_name).observe(viewLifecycleOwner){ panchayat ->
            val panchayats = ArrayList<String?>(panchayat)
            if (panchayats.isNotEmpty()){
                panchayats.add(0,"Select Panchayat")
                val adapter = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,panchayats)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.apply {
                    panchayatSpinner.adapter = adapter
                }

            }else{
                Toasty.info(requireActivity(),"No panchayats found!",Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * All three earlier names narrow the village lookup. A fresh list here leaves submit disabled
     * until a village is picked.
     */
    private fun getLocalVillage(district_name: String, block_name: String, panchayat_name: String){
        completedViewModel.getLocalVillage(district_name,block_name,panchayat_name).observe(viewLifecycleOwner){ village ->
            val villages = ArrayList<String?>(village)
            if (villages.isNotEmpty()){
                villages.add(0,"Select Village")
                val adapter = ArrayAdapter(requireActivity(),R.layout.custom_textview_to_spinner,villages)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.apply {
                    villageSpinner.adapter = adapter
                }

            }else{
                Toasty.info(requireActivity(),"No villages found!",Toasty.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The fragment can outlive its view, so the binding is cleared so that no views are held once
     * the view is gone.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
