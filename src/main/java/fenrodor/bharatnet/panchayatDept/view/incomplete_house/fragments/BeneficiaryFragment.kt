/*
 * Shows the list of incomplete-house beneficiaries for one scheme and panchayat, loaded either
 * from the server or from local storage depending on the navigation arguments, and lets the user
 * send an online list back through the view model. onViewCreated picks one of three loaders by
 * data source and scheme. Each loader observes a LiveData from IncompleteViewModel and, on
 * success, stores the rows, builds the adapter and shows the count. The search menu filters
 * through that adapter, and the save button submits the stored rows.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.IncompleteRecyclerviewFragmentBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.adapters.IncompleteBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel

/**
 * The layout is inflated by the Fragment constructor, so onViewCreated only binds to the existing
 * view rather than inflating one.
 */
class BeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {
    /**
     * Holds the navigation argument value: "online" selects a server load, and any other value
     * selects the local load.
     */
    private lateinit var dataSource: String
    private val incompleteViewModel: IncompleteViewModel by viewModels()
    /**
     * Supplies the data source, panchayat code, scheme name and the district, block, panchayat and
     * village names used to choose and run a loader.
     */
    private val args: BeneficiaryFragmentArgs by navArgs()
    private var _binding: IncompleteRecyclerviewFragmentBinding? = null
    /**
     * Non-null access to the binding, valid only between onViewCreated and onDestroyView, while
     * _binding is set.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only when a load returns rows; each later successful delivery replaces it with a
     * new adapter.
     */
    private lateinit var incompleteBeneficiaryAdapter: IncompleteBeneficiaryAdapter
    /**
     * Also assigned only by a successful load, and read by the save button, so a save relies on a
     * load having completed first.
     */
    private lateinit var incompleteBeneficiaryList: List<DataTable>

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // INFLATE YOUR MENU
        inflater.inflate(R.menu.search_menu, menu)

        // GET THE SEARCH VIEW OF THE RESERVED ITEM
        val searchItem = menu.findItem(R.id.action_search)
        // The search item's action view is cast to the AppCompat SearchView, so the menu resource
        // must declare that class for this item.
        val searchManager = searchItem.actionView as SearchView

        // ADD QUERY TEXT LISTENER TO FILTER YOUR DATA
        searchManager.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView, because filtering already
            // happens as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is lateinit and assigned only after data arrives, so filtering is
                // skipped until a load has succeeded.
                if (::incompleteBeneficiaryAdapter.isInitialized) {
                    incompleteBeneficiaryAdapter.filter.filter(newText)
                }
                // Returning false here leaves the change to the SearchView's default handling
                // after the adapter's filter has run.
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the Fragment constructor already inflated.
        _binding = IncompleteRecyclerviewFragmentBinding.bind(view)
        dataSource = args.dataSource
        // Shown before any data arrives; the loaders fill in its text once rows are available.
        binding.cardCountText.visibility = VISIBLE
        if(dataSource == "online") {
            // Two spellings of the Titli scheme name are accepted, and both go to the separate
            // Titli request.
            if(args.schemeName == "BPGY-Titli" || args.schemeName == "BPGY-TITLI") {
                setRecyclerViewOnlineTitli(args.panchayatCode, args.schemeName)
            }
            else {
                setRecyclerViewOnline(args.panchayatCode, args.schemeName)
            }
        }
        else {
            setRecyclerViewOffline(
                args.districtName,
                args.blockName,
                args.panchayatName,
                args.villageName,
                args.schemeName,
            )
        }

        // Passes whatever list the most recent successful load stored.
        binding.saveButton.setOnClickListener {
            saveBeneficiaryData(incompleteBeneficiaryList)
        }

        // Enabling the options menu here makes the fragment's onCreateOptionsMenu add the search
        // item.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding on to the destroyed view; any later
        // use of binding fails the non-null check.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Loads the general incomplete list from the server. The rows are shown only when the response
     * status is "1"; any other status shows the server's errorMsg instead.
     */
    private fun setRecyclerViewOnline(panchayatCode: String, schemeName: String) {
        // Indeterminate and non-cancelable dialog; each handled branch below dismisses it.
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        // Observing with viewLifecycleOwner ties the callback to the view's lifecycle, so updates
        // stop once the view is destroyed.
        incompleteViewModel.getIncompleteBeneficiary(panchayatCode, schemeName)
            .observe(viewLifecycleOwner) { response ->
                if (response is Resource.Success) {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let { data ->
                        if (data.status == "1") {
                            incompleteBeneficiaryList = data.dataTable
                            incompleteBeneficiaryAdapter =
                                IncompleteBeneficiaryAdapter(
                                    incompleteBeneficiaryList,
                                    requireActivity()
                                )
                            binding.recyclerViewList.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                adapter = incompleteBeneficiaryAdapter
                            }
                            // The record count is formatted into a string resource. For example,
                            // 12 rows pass "12" as its argument.
                            binding.cardCountText.text =
                                requireActivity().getString(
                                    R.string.beneficiary_record_count,
                                    incompleteBeneficiaryList.size.toString()
                                )
                            // This loader runs only when dataSource is "online", so this check
                            // makes the save button visible.
                            binding.saveButton.visibility =
                                if (dataSource == "online") VISIBLE else GONE
                            progressDialog.dismiss()
                        }
                        else {
                            progressDialog.dismiss()
                            Toasty.error(requireActivity(), data.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else if (response is Resource.Error) {
                    // The dialog is dismissed even when the error carries no message, in which
                    // case no toast is shown.
                    progressDialog.dismiss()
                    response.message?.let { msg ->
                        Toasty.error(
                            requireActivity(),
                            "Error: $msg",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
    }

    /**
     * Same flow as setRecyclerViewOnline, but it requests the Titli list from the view model
     * instead.
     */
    private fun setRecyclerViewOnlineTitli(panchayatCode: String, schemeName: String) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        incompleteViewModel.getTitliBeneficiary(panchayatCode, schemeName)
            .observe(viewLifecycleOwner) { response ->
                if (response is Resource.Success) {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let { data ->
                        if (data.status == "1") {
                            incompleteBeneficiaryList = data.dataTable
                            incompleteBeneficiaryAdapter =
                                IncompleteBeneficiaryAdapter(
                                    incompleteBeneficiaryList,
                                    requireActivity()
                                )
                            binding.recyclerViewList.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                adapter = incompleteBeneficiaryAdapter
                            }
                            binding.cardCountText.text =
                                requireActivity().getString(
                                    R.string.beneficiary_record_count,
                                    incompleteBeneficiaryList.size.toString()
                                )
                            binding.saveButton.visibility =
                                if (dataSource == "online") VISIBLE else GONE
                            progressDialog.dismiss()
                        }
                        else {
                            progressDialog.dismiss()
                            Toasty.error(requireActivity(), data.errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                else if (response is Resource.Error) {
                    progressDialog.dismiss()
                    response.message?.let { msg ->
                        Toasty.error(
                            requireActivity(),
                            "Error: $msg",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
    }

    /**
     * Reads beneficiaries saved locally for the given district, block, panchayat, village and
     * scheme. There is no status field here, so any non-empty list counts as success. This path
     * leaves the save button's visibility as the layout defines it.
     */
    private fun setRecyclerViewOffline(
        districtName: String,
        blockName: String,
        panchayatName: String,
        villageName: String,
        schemeName: String,
    ) {
        val progressDialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        incompleteViewModel.getLocalBeneficiary(
            districtName,
            blockName,
            panchayatName,
            villageName,
            schemeName
        ).observe(viewLifecycleOwner) { dataList ->
            if (dataList.isNotEmpty()) {
                // Each non-empty delivery from the observed LiveData rebuilds the adapter and
                // layout manager with the new rows.
                incompleteBeneficiaryList = dataList
                incompleteBeneficiaryAdapter =
                    IncompleteBeneficiaryAdapter(incompleteBeneficiaryList, requireActivity())
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = incompleteBeneficiaryAdapter
                }
                binding.cardCountText.text =
                    requireActivity().getString(
                        R.string.beneficiary_record_count,
                        incompleteBeneficiaryList.size.toString()
                    )
                progressDialog.dismiss()
            }
            else {
                // On an empty result the stored list and adapter are not assigned, so a list from
                // an earlier load stays in place.
                progressDialog.dismiss()
                Toasty.error(requireActivity(), "Could not find anything!", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Sends the rows to the server and counts a save as complete only when the reply holds as many
     * entries as were sent.
     */
    private fun saveBeneficiaryData(incompleteBeneficiaryList: List<DataTable>) {
        // Disabling the button until a reply arrives keeps repeated taps from starting more save
        // requests and observers.
        binding.saveButton.isEnabled = false
        incompleteViewModel.saveBeneficiaryIncomplete(incompleteBeneficiaryList)
            .observe(viewLifecycleOwner) { response ->
                if (response is Resource.Success) {
                    // For example, if 10 rows are sent and 7 come back, the message reads "7
                    // records saved out of 10 records" and the button is enabled again.
                    response.responseBody?.let { data ->
                        if (data.size == incompleteBeneficiaryList.size) {

                            Toasty.success(
                                requireActivity(),
                                "Data saved successfully!",
                                Toast.LENGTH_LONG
                            ).show()

                            // Leaves the screen for the home fragment only after a full save.
                            findNavController().navigate(
                                BeneficiaryFragmentDirections.actionBeneficiaryFragmentToHomeFragment()
                            )
                        }
                        else {
                            binding.saveButton.isEnabled = true
                            Toasty.error(
                                requireActivity(),
                                "${data.size} records saved out of ${incompleteBeneficiaryList.size} records",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                else if (response is Resource.Error) {
                    // Re-enabling the button lets the user retry the whole list after a failed
                    // request.
                    binding.saveButton.isEnabled = true
                    response.message?.let { msg ->
                        Toasty.error(
                            requireActivity(),
                            "Data saving error: $msg",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            }
    }
}
