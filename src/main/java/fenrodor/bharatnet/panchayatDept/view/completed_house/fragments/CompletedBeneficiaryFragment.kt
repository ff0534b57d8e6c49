/*
 * Lists completed beneficiaries, loaded from the server through CompletedViewModel when the
 * datasource argument is "online", or otherwise from local storage filtered by district, block,
 * panchayat and village. Both paths store the list in completedBeneficiary, build a fresh adapter
 * around it and show the record count. The save button sends that same list to
 * saveBeneficiaryCompleted and navigates home only if the reply holds as many entries as were
 * sent. The search box filters through the adapter once one exists.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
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
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.view.completed_house.adapters.CompletedBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel

class CompletedBeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {

    /**
     * Assigned only when a load succeeds, and both the save button and the adapter depend on it
     * being set.
     */
    private lateinit var completedBeneficiary: List<CompletedBeneficiaryResponse.DataTable>
    private lateinit var completedBeneficiaryAdapter: CompletedBeneficiaryAdapter
    private lateinit var dataSource: String
    private var _binding: IncompleteRecyclerviewFragmentBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and it throws NullPointerException
     * outside that window because _binding is null.
     */
    private val binding get() = _binding!!
    private val args: CompletedBeneficiaryFragmentArgs by navArgs()
    private val completedViewModel: CompletedViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout id given to the Fragment constructor.
        _binding = IncompleteRecyclerviewFragmentBinding.bind(view)

        dataSource = args.datasource
        binding.cardCountText.visibility = View.VISIBLE

        // Any value other than exactly "online" takes the local path.
        if (dataSource == "online")
            setRecyclerViewOnline(args.panchayatCode)
        else
            setRecyclerViewOffline(
                args.districtName,
                args.blockName,
                args.panchayatName,
                args.villageName
            )

        // The lambda reads completedBeneficiary when the button is tapped, not now, so it sees the
        // list the observers assign later.
        binding.saveButton.setOnClickListener { saveBeneficiaryData(completedBeneficiary) }
        // Without this call onCreateOptionsMenu is never invoked and no search box appears.
        setHasOptionsMenu(true)

    }

    override fun onDestroyView() {
        // Drops the view references so the fragment does not keep them alive after the view is
        // gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        val search = menu.findItem(R.id.action_search)
        // The menu item must declare the androidx SearchView as its action view, or this cast
        // throws.
        val searchView = search.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling, while filtering
                // runs on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is lateinit and is only assigned once the data arrives, so typing in
                // search before that is ignored.
                if (::completedBeneficiaryAdapter.isInitialized)
                    completedBeneficiaryAdapter.filter.filter(newText)
                return false
            }

        })
    }

    private fun setRecyclerViewOnline(panchayatCode: String) {
        // The four-argument show makes an indeterminate dialog that the user cannot cancel, so
        // every branch of the observer must dismiss it.
        val progressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        var data = completedViewModel.getCompletedBeneficiary(panchayatCode)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and each
        // emission rebuilds the adapter and layout manager.
        data.observe(viewLifecycleOwner) { response ->
            when (response) {

                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    response.responseBody?.let { results ->
                        if (results.status == "1") {
                            completedBeneficiary = results.dataTable
                            completedBeneficiaryAdapter =
                                CompletedBeneficiaryAdapter(
                                    completedBeneficiary,
                                    requireActivity()
                                )
                            binding.recyclerViewList.apply {
                                layoutManager = LinearLayoutManager(requireActivity())
                                adapter = completedBeneficiaryAdapter
                            }
                            // The count is passed as a string, for example "12" for twelve rows,
                            // into the beneficiary_record_count format.
                            binding.cardCountText.text =
                                getString(
                                    R.string.beneficiary_record_count,
                                    completedBeneficiary.size.toString()
                                )
                            // The save button is revealed only after a successful load, so there
                            // is a list for the click handler to use.
                            binding.saveButton.visibility =
                                if (dataSource == "online")
                                    View.VISIBLE
                                else View.GONE
                            progressDialog.dismiss()
                        } else {
                            // A status other than "1" means the server refused, and its errorMsg
                            // is shown instead of a list.
                            progressDialog.dismiss()
                            Toasty.error(
                                requireActivity(),
                                results.errorMsg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                is Resource.Error -> {
                    // The dialog is dismissed even when message is null, in which case no toast is
                    // shown.
                    progressDialog.dismiss()
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Error: $it",
                            Toast.LENGTH_LONG
                        ).show()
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
    ) {
        val progressDialog =
            ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)

        var data =
            completedViewModel.getLocalBeneficiary(
                districtName,
                blockName,
                panchayatName,
                villageName
            )

        // Local results carry no status, so an empty list is the only "not found" signal.
        data.observe(viewLifecycleOwner) { results ->
            if (results.isNotEmpty()) {
                completedBeneficiary = results
                completedBeneficiaryAdapter = CompletedBeneficiaryAdapter(
                    completedBeneficiary,
                    requireActivity()
                )
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = completedBeneficiaryAdapter
                }
                binding.cardCountText.text =
                    getString(
                        R.string.beneficiary_record_count,
                        completedBeneficiary.size.toString()
                    )
                progressDialog.dismiss()
            } else {
                // The earlier list and adapter, if any, stay on screen.
                progressDialog.dismiss()
                Toasty.error(
                    requireActivity(),
                    "Could not find anything!",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, and the click handler passes that field.
     */
    private fun saveBeneficiaryData(completedBeneficiary: List<CompletedBeneficiaryResponse.DataTable>) {

        // Each tap creates a new LiveData and registers another observer on it.
        val insertResult = completedViewModel.saveBeneficiaryCompleted(completedBeneficiary)

        insertResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    response.responseBody?.let {
                        // Success is judged by count. With 10 records sent, a reply of 10
                        // navigates home, while a reply of 8 shows "8 records saved out of 10
                        // records" and stays on this screen.
                        if (it.size == completedBeneficiary.size) {
                            Toasty.success(
                                requireActivity(),
                                "Data saved successfully!",
                                Toast.LENGTH_LONG
                            ).show()

                            val action =
                                CompletedBeneficiaryFragmentDirections.actionCompletedBeneficiaryFragmentToCompletedHomeFragment()

                            // Leaves this screen only when every record is accounted for.
                            findNavController().navigate(action)
                        } else {
                            Toasty.error(
                                requireActivity(),
                                "${it.size} records saved out of ${completedBeneficiary.size} records",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                is Resource.Error -> {
                    // A null message shows nothing, so the user gets no feedback in that case.
                    response.message?.let {
                        Toasty.error(
                            requireActivity(),
                            "Data saving error: $it",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

}
