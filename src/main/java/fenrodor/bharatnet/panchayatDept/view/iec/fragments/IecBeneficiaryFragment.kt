/*
 * Shows the IEC beneficiary list from one of two sources. The "datasource" navigation argument
 * decides whether the list is fetched from the server by panchayat code or read from local storage
 * by district, block, panchayat and village name. Both paths end in showList, which stores the
 * list, builds the adapter and sets the count text. The search box filters that adapter once it
 * exists. The save button sends the whole stored list to the view model, and the fragment
 * navigates to the IEC home only when every record comes back saved.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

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
import fenrodor.bharatnet.panchayatDept.view.incentive.adapters.IecBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IecViewModel

/**
 * The IEC graph's beneficiary step: lists the beneficiaries of the chosen panchayat (online) or the
 * locally saved ones of the chosen village (offline); online lists can be saved for offline work.
 */
class IecBeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {
    private var _binding: IncompleteRecyclerviewFragmentBinding? = null
    /**
     * Throws if used before onViewCreated binds the view or after onDestroyView clears it. Only
     * touch views between those two calls.
     */
    private val binding get() = _binding!!
    private val args: IecBeneficiaryFragmentArgs by navArgs()
    private val iecViewModel: IecViewModel by viewModels()
    private lateinit var dataSource: String
    /**
     * Assigned only in showList. The save click reads it, and the save button is made visible only
     * after an online list has been shown, so this is set before any save.
     */
    private lateinit var iecBeneficiary: List<IncentiveBeneficiaryResponse.DataTable>
    private lateinit var iecBeneficiaryAdapter: IecBeneficiaryAdapter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit action to the SearchView's default handling;
            // filtering happens as the user types instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // The menu can be created before any list has loaded, and the adapter only exists
                // after showList. Without this guard, typing early would throw on the
                // uninitialized property; with it, that text is ignored.
                if (this@IecBeneficiaryFragment::iecBeneficiaryAdapter.isInitialized) iecBeneficiaryAdapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = IncompleteRecyclerviewFragmentBinding.bind(view)
        dataSource = args.datasource
        binding.cardCountText.visibility = View.VISIBLE
        // Only the exact string "online" takes the server path. Any other value, including a
        // differently cased one, reads the local copy.
        if (dataSource == "online") {
            setRecyclerViewOnline(args.panchayatCode)
        } else {
            setRecyclerViewOffline(args.districtName, args.blockName, args.panchayatName, args.villageName)
        }
        binding.saveButton.setOnClickListener {
            saveBeneficiaryData(iecBeneficiary)
        }
        // Lets onCreateOptionsMenu run, which adds the search box.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the destroyed view. Observers are tied to
        // viewLifecycleOwner, so they also stop at this point.
        _binding = null
        super.onDestroyView()
    }

    private fun showList(list: List<IncentiveBeneficiaryResponse.DataTable>) {
        // Each emission replaces the stored list and builds a new adapter. Any filter typed so far
        // is therefore not applied to the new adapter.
        iecBeneficiary = list
        iecBeneficiaryAdapter = IecBeneficiaryAdapter(iecBeneficiary, requireActivity())
        binding.recyclerViewList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = iecBeneficiaryAdapter
        }
        // The count is the size of the full list, not of the filtered rows. For example, 25
        // records show 25 even while a search hides some of them.
        binding.cardCountText.text = requireActivity().getString(R.string.beneficiary_record_count, iecBeneficiary.size.toString())
    }

    private fun setRecyclerViewOnline(panchayatCode: String) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        // Observing through viewLifecycleOwner ties the callback to the view's lifetime, so the
        // progress dialog and binding are not touched after the view is gone.
        iecViewModel.getIncentiveBeneficiary(panchayatCode).observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.responseBody?.let {
                        progressDialog.dismiss()
                        // The server marks success with status "1". Any other status shows its
                        // errorMsg and leaves the list and the save button as they were.
                        if (it.status == "1") {
                            showList(it.dataTable)
                            // This is the only place the save button becomes visible, so lists
                            // read offline cannot be saved again from this screen.
                            binding.saveButton.visibility = View.VISIBLE
                        } else {
                            Toasty.error(requireActivity(), it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    progressDialog.dismiss()
                    // If the error has no message, the dialog still closes but no toast appears.
                    response.message?.let {
                        Toasty.error(requireActivity(), "Error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun setRecyclerViewOffline(districtName: String, blockName: String, panchayatName: String, villageName: String) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        iecViewModel.getLocalBeneficiary(districtName, blockName, panchayatName, villageName).observe(viewLifecycleOwner) {
            progressDialog.dismiss()
            // An empty local result shows a toast and never calls showList. The list, adapter and
            // count then stay unset.
            if (it.isNotEmpty()) {
                showList(it)
            } else {
                Toasty.error(requireActivity(), "Could not find anything!", Toasty.LENGTH_LONG).show()
            }
        }
    }

    private fun saveBeneficiaryData(iecBeneficiary: List<IncentiveBeneficiaryResponse.DataTable>) {
        // The button is disabled first so a second tap cannot start a parallel save. It is
        // re-enabled only on a partial save or an error; after a full save the screen navigates
        // away.
        binding.saveButton.isEnabled = false
        iecViewModel.saveBeneficiaryIncentive(iecBeneficiary).observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    res.responseBody?.let {
                        // A save counts as complete only when the returned record count equals the
                        // number sent. For example, sending 20 and getting back 18 shows "18
                        // records saved out of 20 records" and re-enables the button. Tapping it
                        // again resends all 20.
                        if (it.size == iecBeneficiary.size) {
                            Toasty.success(requireActivity(), "Data saved successfully!", Toasty.LENGTH_LONG).show()
                            findNavController().navigate(IecBeneficiaryFragmentDirections.actionIecBeneficiaryFragmentToIecHomeFragment())
                        } else {
                            binding.saveButton.isEnabled = true
                            Toasty.error(requireActivity(), "${it.size} records saved out of ${iecBeneficiary.size} records", Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    binding.saveButton.isEnabled = true
                    res.message?.let {
                        Toasty.error(requireActivity(), "Data saving error: $it", Toasty.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
