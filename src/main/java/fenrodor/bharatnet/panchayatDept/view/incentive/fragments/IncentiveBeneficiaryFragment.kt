/*
 * Displays one panchayat's incentive beneficiary records, loading them either from the network or
 * from local storage as the navigation argument datasource chooses. Both load paths fill the
 * shared incentiveBeneficiary list and build the adapter. The search box filters through that
 * adapter, and the save button sends the same list to the view model. A save counts as successful
 * only when the number of returned ids matches the list size, and then the screen navigates to the
 * incentive home screen. The view binding is valid only between onViewCreated and onDestroyView.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.IncompleteRecyclerviewFragmentBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.view.incentive.adapters.IncentiveBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

class IncentiveBeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {
    private var _binding:IncompleteRecyclerviewFragmentBinding ?= null
    /**
     * The !! throws NullPointerException if binding is read before onViewCreated sets _binding or
     * after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val args : IncentiveBeneficiaryFragmentArgs by navArgs()
    private val incentiveViewModel : IncentiveViewModel by viewModels()
    /**
     * Only the exact string "online" selects the network path; any other value, including a
     * different case, loads local data by location names.
     */
    private lateinit var dataSource:String
    /**
     * Assigned by whichever load path returns data; saveBeneficiaryData receives this same list,
     * so the saved records are the ones shown.
     */
    private lateinit var incentiveBeneficiary : List<IncentiveBeneficiaryResponse.DataTable>
    private lateinit var incentiveBeneficiaryAdapter: IncentiveBeneficiaryAdapter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This runs only because setHasOptionsMenu(true) is requested in onViewCreated.
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens on every text change instead.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering goes through the adapter's Filter, so the list must already be loaded.
                // A query typed before the adapter is assigned is ignored.
                if (this@IncentiveBeneficiaryFragment::incentiveBeneficiaryAdapter.isInitialized) {
                    incentiveBeneficiaryAdapter.filter.filter(newText)
                }
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding= IncompleteRecyclerviewFragmentBinding.bind(view)

        dataSource = args.datasource
        binding.cardCountText.visibility= View.VISIBLE
        // The network path needs only the panchayat code, while the local query is keyed by all
        // four location names.
        if (dataSource == "online"){
            setRecyclerViewOnline(args.panchayatCode)
        }else{
            setRecyclerViewOffline(args.districtName, args.blockName, args.panchayatName, args.villageName)
        }

        // The lambda reads incentiveBeneficiary at tap time, not at registration, so it sends the
        // list from the latest successful load.
        binding.saveButton.setOnClickListener {
            saveBeneficiaryData(incentiveBeneficiary)
        }

        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Clearing the binding drops the reference to the destroyed view hierarchy, which the
        // fragment instance outlives.
        _binding=null
        super.onDestroyView()
    }

    private fun setRecyclerViewOnline(panchayatCode: String){
        // This is an indeterminate dialog; each observer branch that handles a reply dismisses it.
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        incentiveViewModel.getIncentiveBeneficiary(panchayatCode).observe(viewLifecycleOwner){response->
            when(response){
                is Resource.Success->{
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let {
                        // Only status "1" counts as success; any other status shows the server's
                        // errorMsg and leaves the list unassigned.
                        if (it.status == "1"){
                            incentiveBeneficiary = it.dataTable
                            incentiveBeneficiaryAdapter = IncentiveBeneficiaryAdapter(incentiveBeneficiary,requireActivity())
                            binding.recyclerViewList.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                adapter = incentiveBeneficiaryAdapter
                            }
                            // For example, 12 records fill the beneficiary_record_count string
                            // with "12".
                            binding.cardCountText.text= requireActivity().getString(R.string.beneficiary_record_count, incentiveBeneficiary.size.toString())
                            // This path runs only when dataSource is "online", so the save button
                            // always becomes visible here.
                            binding.saveButton.visibility = if (dataSource == "online") View.VISIBLE else View.GONE
                            progressDialog.dismiss()
                        }else{
                            progressDialog.dismiss()
                            Toasty.error(requireActivity(),it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error->{
                    progressDialog.dismiss()
                    response.message?.let {
                        Toasty.error(requireActivity(), "Error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun setRecyclerViewOffline(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String
    ){
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        // An empty local result is treated as no match: the dialog closes, an error toast appears,
        // and no adapter is set.
        incentiveViewModel.getLocalBeneficiary(districtName, blockName, panchayatName, villageName).observe(viewLifecycleOwner){
            if (it.isNotEmpty()){
                incentiveBeneficiary = it
                incentiveBeneficiaryAdapter = IncentiveBeneficiaryAdapter(incentiveBeneficiary,requireActivity())
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = incentiveBeneficiaryAdapter
                }
                binding.cardCountText.text= requireActivity().getString(R.string.beneficiary_record_count, incentiveBeneficiary.size.toString())
                progressDialog.dismiss()
            }else{
                progressDialog.dismiss()
                Toasty.error(requireActivity(),"Could not find anything!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    private fun saveBeneficiaryData(incentiveBeneficiary : List<IncentiveBeneficiaryResponse.DataTable>){
        // The button is disabled to block duplicate submissions; only a partial save or an error
        // re-enables it, since full success navigates away.
        binding.saveButton.isEnabled = false
        incentiveViewModel.saveBeneficiaryIncentive(incentiveBeneficiary).observe(viewLifecycleOwner){res->
            when(res){
                is Resource.Success->{
                    // responseBody holds one row id per record that was stored
                    res.responseBody?.let {
                        // For example, sending 10 records and getting 10 ids back navigates home,
                        // while 8 ids show "8 records saved out of 10 records".
                        if (it.size == incentiveBeneficiary.size){
                            Toasty.success(requireActivity(),"Data saved successfully!", Toasty.LENGTH_LONG).show()
                            findNavController().navigate(IncentiveBeneficiaryFragmentDirections.actionIncentiveBeneficiaryFragmentToIncentiveHomeFragment())
                        }else{
                            binding.saveButton.isEnabled = true
                            Toasty.error(requireActivity(),"${it.size} records saved out of ${incentiveBeneficiary.size} records", Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error->{
                    binding.saveButton.isEnabled = true
                    // A null message still re-enables the button but shows no toast.
                    res.message?.let {
                        Toasty.error(requireActivity(), "Data saving error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
