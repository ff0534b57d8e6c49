/*
 * Lets an official pick a district, block and panchayat for the online economic survey, then opens
 * the beneficiary screen for the chosen panchayat. Location values saved in the "MyPrefs"
 * preferences decide how much of that choice is already fixed. Stored levels appear as one-item
 * spinners, and only the levels below them are fetched. Each fetch goes through
 * EconomicSurveyViewModel, fills parallel name and code lists that start with a "Select"
 * placeholder, and puts the names into a spinner. Spinner listeners chain the loads downward: a
 * district pick loads blocks, a block pick loads panchayats, and a panchayat pick enables submit.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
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
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.application_module.OfficialLoginActivity
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.activities.IncompleteHomeActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.EconomicSurveyViewModel

class EconomicOnlineFragment : Fragment(R.layout.common_spinner_selection) {
    private val viewModel: EconomicSurveyViewModel by viewModels()
    private var _binding: CommonSpinnerSelectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window hits the
     * !! on a null _binding and throws.
     */
    private val binding get() = _binding!!
    /**
     * Each name list pairs with the code list below it by index, and index 0 of both holds a
     * placeholder, so a spinner position can index the code list directly.
     */
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()
    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()
    private val arrPanchayatName = ArrayList<String>()
    private val arrPanchayatCode = ArrayList<String>()
    /**
     * These are assigned only on some paths; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedDistrictCode:String
    private lateinit var selectedBlockCode:String
    private lateinit var selectedPanchayatCode:String
    private lateinit var  sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonSpinnerSelectionBinding.bind(view)

        // Submit stays off until the panchayat listener sees a real, non-placeholder panchayat.
        binding.submitButton.isEnabled = false
        // The layout also has village and scheme pickers, which this screen hides.
        binding.villageText.visibility = View.GONE
        binding.villageSpinner.visibility = View.GONE
        binding.schemeText.visibility = View.GONE
        binding.schemeSpinner.visibility = View.GONE

        sharedPreferences =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)


        // With no "district" key the official is treated as not logged in; any stored value, "0"
        // included, counts as present.
        if (sharedPreferences.contains("district")) {
            // "0" means the level is not fixed. For example, district set with block and gp at "0"
            // fixes only the district and fetches its blocks.
            if(sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") == "0" && sharedPreferences.getString("gp", "0") == "0" ) {
                binding.districtSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("district", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                // The "0" default keeps the !! from failing when the key is absent, though "0"
                // would then be sent as the code.
                selectedDistrictCode = sharedPreferences.getString("district_code", "0")!!
                // The district listener ignores this one-item spinner because the stored district
                // is not "0", so blocks load only from here.
                getEconomicSurveyBlock(selectedDistrictCode)


            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") == "0" ){
                // District and block are both stored, so panchayats load straight from block_code.
                // selectedDistrictCode is never assigned on this path.
                binding.districtSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("district", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                binding.blockSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("block", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }

                selectedBlockCode = sharedPreferences.getString("block_code", "0")!!
                getEconomicSurveyPanchayat(selectedBlockCode)



            } else if (sharedPreferences.getString("district", "0") != "0" && sharedPreferences.getString("block", "0") != "0" && sharedPreferences.getString("gp", "0") != "0" ){
                // All three levels are stored, so nothing is fetched. The panchayat listener still
                // fires for position 0 and enables submit, because the stored name does not start
                // with "Select".
                binding.districtSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("district", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                binding.blockSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("block", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                binding.panchayatSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrayOf(sharedPreferences.getString("gp", "0"))).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                selectedPanchayatCode = sharedPreferences.getString("gp_code", "0")!!

            } else {
                // Only this branch checks connectivity; the branches above call the view model
                // without checking.
                val isInternetConnected = Utils.isConnectingToInternet(requireActivity().application)
                if (isInternetConnected)
                {
                    getEconomicSurveyDistrict()  // to get the district list on 1st dropdown
                }
                else
                {
                    Toasty.warning(requireActivity(),"Internet Connectivity Not Available!", Toasty.LENGTH_LONG).show()
                }
            }
        } else {
            // The casts assume the host is IncompleteHomeActivity; any other host throws
            // ClassCastException here.
            Toasty.warning(requireActivity(),"Something's not right. Login again!", Toasty.LENGTH_LONG).show()
            (activity as IncompleteHomeActivity).startActivity(
                Intent(
                    activity,
                    OfficialLoginActivity::class.java
                )
            )
            (activity as IncompleteHomeActivity).finish()
        }



        // Setting an adapter makes the spinner report its first item, which is the "Select"
        // placeholder, so that first report is skipped rather than loading anything.
        binding.districtSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The null default means a missing key never equals "0", so this listener loads
                // blocks only when the district level was stored as unfixed.
                if(sharedPreferences.getString("district", null) == "0"){
                    if(!binding.districtSpinner.selectedItem.toString().startsWith("Select")){
                        // Position 2, for example, maps to arrDistCode[2], the code of the second
                        // real district, because both lists share the placeholder at index 0.
                        selectedDistrictCode = arrDistCode[position]
                        getEconomicSurveyBlock(selectedDistrictCode)
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        binding.blockSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Same guard as the district listener: blocks are chosen by hand only when the
                // stored block is "0".
                if(sharedPreferences.getString("block", null) == "0"){
                    if(!binding.blockSpinner.selectedItem.toString().startsWith("Select"))
                    {
                        selectedBlockCode=arrBlockCode[position]
                        getEconomicSurveyPanchayat(selectedBlockCode)
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        binding.panchayatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // This listener has no preference guard, so it also runs for a stored one-item
                // panchayat spinner.
                if(!binding.panchayatSpinner.selectedItem.toString().startsWith("Select"))
                {
                    // A stored panchayat is shown without a loaded code list; its code is already set
                    if (position < arrPanchayatCode.size) {
                        selectedPanchayatCode=arrPanchayatCode[position]
                    }
                    binding.submitButton.isEnabled = true

                }
                else
                {
                    // Going back to the placeholder turns submit off again, so the click handler
                    // below rarely sees an unchosen panchayat.
                    binding.submitButton.isEnabled = false
                }


            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }


        // The checks go top down and stop at the first spinner still on a "Select" item, so only
        // one warning shows per click.
        binding.submitButton.setOnClickListener{
            if(binding.districtSpinner.selectedItem.toString().startsWith("Select"))
            {
                Toasty.warning(requireActivity(),"Please select the District", Toasty.LENGTH_SHORT).show()
            }
            else if(binding.blockSpinner.selectedItem.toString().startsWith("Select"))
            {
                Toasty.warning(requireActivity(),"Please select the Block", Toasty.LENGTH_SHORT).show()
            }
            else if(binding.panchayatSpinner.selectedItem.toString().startsWith("Select"))
            {
                Toasty.warning(requireActivity(),"Please select the Panchayat", Toasty.LENGTH_SHORT).show()
            }
            else
            {
                // Only the panchayat code changes here; every other argument is the literal
                // "online".
                findNavController().navigate(
                    EconomicOnlineFragmentDirections.actionEconomicOnlineFragmentToEconomicBeneficiaryFragment(
                        "online",
                        "online",
                        "online",
                        "online",
                        selectedPanchayatCode,
                        "online"
                    )
                )

            }

        }


    }

    /**
     * Loads all districts. The dialog is dismissed on success, a non-"1" status, or an error.
     */
    private  fun getEconomicSurveyDistrict(){
        // The dialog is indeterminate and is dismissed only in the observer branches below.
        val pd = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop after
        // onDestroyView. Each call observes whatever LiveData the view model returns.
        viewModel.getEconomicSurveyDistrict().observe(viewLifecycleOwner){ response->
            when(response){
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Success ->{
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let { districtResponse->
                        if(districtResponse.status=="1"){
                            // Clearing first makes a reload replace the earlier entries instead of
                            // appending to them.
                            arrDistName.clear()
                            arrDistCode.clear()
                            // The placeholders keep both lists the same length with matching
                            // indexes, and their "Select" prefix is what the listeners and submit
                            // check.
                            arrDistName.add("Select District Name")
                            arrDistCode.add("Select District Code")
                            // Parallel indices: dataTable[i] lands at position i + 1 in both
                            // lists, after the placeholder.
                            for (i in districtResponse.dataTable.indices)
                            {
                                arrDistName.add(districtResponse.dataTable[i].districtName)
                                arrDistCode.add(districtResponse.dataTable[i].districtCode)
                            }
                            val dataAdapter =
                                ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrDistName)
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Installing the adapter resets the spinner to the placeholder, so no
                            // block load starts until the user picks a district.
                            binding.districtSpinner.adapter = dataAdapter
                            pd.dismiss()
                        }
                        else{
                            pd.dismiss()
                            // Any status other than "1" is shown using the server's errorMsg, and
                            // the lists and spinner keep their previous contents.
                            Toasty.error(requireActivity(),districtResponse.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Error ->{
                    pd.dismiss()
                    // A null message dismisses the dialog without any toast.
                    response.message?.let { message->
                        Toasty.error(requireActivity(),"District list error: $message", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
    /**
     * Works like the district loader, keyed by districtCode. Picking another district calls it
     * again, which replaces the block list.
     */
    private  fun getEconomicSurveyBlock(districtCode: String){
        val pd = ProgressDialog.show(requireActivity(), "", "Please Wait...", true)
        viewModel.getEconomicSurveyBlock(districtCode).observe(viewLifecycleOwner){response->
            when(response){
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Success ->{
                    // As with districts, a reply without a body is expected to arrive as
                    // Resource.Error, so this let guards the only way out of the dialog on
                    // success.
                    response.responseBody?.let { blockResponse->
                        if(blockResponse.status=="1"){
                            arrBlockName.clear()
                            arrBlockCode.clear()
                            // The "Select" prefix stops the block listener from fetching
                            // panchayats when this list is first shown.
                            arrBlockName.add("Select Block Name")
                            arrBlockCode.add("Select Block Code")

                            for (i in blockResponse.dataTable.indices)
                            {
                                arrBlockName.add(blockResponse.dataTable[i].blockName)
                                arrBlockCode.add(blockResponse.dataTable[i].blockCode)
                            }
                            val dataAdapter =
                                ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrBlockName)
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Only the block spinner is replaced; the panchayat spinner keeps
                            // whatever it last showed until a block is picked.
                            binding.blockSpinner.adapter = dataAdapter
                            pd.dismiss()
                        }
                        else{
                            pd.dismiss()
                            Toasty.error(requireActivity(),blockResponse.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Error ->{
                    pd.dismiss()
                    response.message?.let { message->
                        Toasty.error(requireActivity(),"Block list error: $message", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Last step of the chain: it fills the list that the panchayat listener reads to set
     * selectedPanchayatCode and enable submit.
     */
    private  fun getEconomicSurveyPanchayat(blockCode: String) {
        val pd = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        viewModel.getEconomicSurveyPanchayat(blockCode).observe(viewLifecycleOwner){response->
            when(response){
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Success ->{
                    response.responseBody?.let { panchayatResponse->
                        if(panchayatResponse.status=="1"){
                            arrPanchayatName.clear()
                            arrPanchayatCode.clear()
                            // The placeholder keeps submit disabled until a real panchayat is
                            // chosen.
                            arrPanchayatName.add("Select Panchayat Name")
                            arrPanchayatCode.add("Select Panchayat Code")

                            for (i in panchayatResponse.dataTable.indices)
                            {
                                arrPanchayatName.add(panchayatResponse.dataTable[i].panchayatName)
                                arrPanchayatCode.add(panchayatResponse.dataTable[i].panchayatCode)
                            }
                            val dataAdapter =
                                ArrayAdapter(requireActivity(), R.layout.custom_textview_to_spinner, arrPanchayatName)
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            // Replacing the adapter resets the selection to the placeholder, and
                            // the panchayat listener then turns submit off again.
                            binding.panchayatSpinner.adapter = dataAdapter
                            pd.dismiss()
                        }
                        else{
                            pd.dismiss()
                            // The previous panchayat list stays, so an earlier selection may still
                            // be current after this error.
                            Toasty.error(requireActivity(),panchayatResponse.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is fenrodor.bharatnet.panchayatDept.model.resource_model.Resource.Error ->{
                    pd.dismiss()
                    response.message?.let { message->
                        Toasty.error(requireActivity(),"Panchayat list error: $message", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Nulled before super so no code reaches the destroyed view through binding; the
        // viewLifecycleOwner observers stop along with the view.
        _binding = null
        super.onDestroyView()
    }
}
