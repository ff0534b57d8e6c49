/*
 * Loads economic-survey beneficiary records, shows them in a searchable RecyclerView with a record
 * count, and lets the user store the list through the view model. The navigation argument
 * datasource picks the source: "online" queries by panchayat code, and any other value reads local
 * records by district, block, panchayat and village names. Whichever load path receives data fills
 * the shared list field, builds a new adapter and sets the count. The search box and the save
 * button then work on that list and adapter. After a save in which every record is reported
 * stored, the fragment navigates to the economic home screen.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.IncompleteRecyclerviewFragmentBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary.DataTable
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.view.economic_survey.adapters.EconomicBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.EconomicSurveyViewModel

class EconomicBeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {
    private var _binding: IncompleteRecyclerviewFragmentBinding? = null
    /**
     * The !! makes any read before onViewCreated or after onDestroyView throw, since _binding is
     * non-null only between those two calls.
     */
    private val binding get() = _binding!!
    private val economicSurveyViewModel: EconomicSurveyViewModel by viewModels()
    private lateinit var economicBeneficiaryAdapter: EconomicBeneficiaryAdapter
    /**
     * Only the online and offline load observers assign this field. The save click reads it when
     * the button is pressed, so it sends whatever the latest load stored here.
     */
    private lateinit var economicSurveyBeneficiary: List<DataTable>
    private val args: EconomicBeneficiaryFragmentArgs by navArgs()
    private lateinit var dataSource: String
    /**
     * Runs because onViewCreated calls setHasOptionsMenu(true). It inflates the search menu and
     * sends each change of the query text to the adapter's filter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to the SearchView's default handling.
                // Filtering already happens on every text change in onQueryTextChange.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The adapter is lateinit and assigned only after data arrives, so a query typed
                // before the first successful load is ignored.
                if (::economicBeneficiaryAdapter.isInitialized) {
                    economicBeneficiaryAdapter.filter.filter(newText)
                }
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = IncompleteRecyclerviewFragmentBinding.bind(view)
        dataSource = args.datasource
        binding.cardCountText.visibility = View.VISIBLE
        // Only the exact string "online" selects the network path. Any other value, including a
        // different letter case, takes the local path.
        if (dataSource == "online") {
            setRecyclerViewOnline(args.panchayatCode)
        } else {
            setRecyclerViewOffline(
                args.districtName,
                args.blockName,
                args.panchayatName,
                args.villageName
            )
        }

        binding.saveButton.setOnClickListener {
            // The lambda reads the list field at click time, not when the listener is set, so a
            // later load changes what is saved.
            saveBeneficiaryData(economicSurveyBeneficiary)
        }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setRecyclerViewOnline(panchayatCode:String) {
        // The indeterminate dialog is dismissed by the observer in the status "1" branch, the
        // other-status branch and the error branch.
        val dialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        economicSurveyViewModel.getEconomicSurveyBeneficiary(panchayatCode)
            .observe(viewLifecycleOwner) { response ->
                when (response) {
                    is Resource.Success -> {
                        // A reply without a body arrives as Resource.Error from the view model.
                        val responseBody = response.responseBody
                        if (responseBody != null) {
                            // Status "1" marks a good reply. Any other status shows the reply's
                            // errorMsg and leaves the list, adapter and count as they were.
                            if (responseBody.status == "1") {
                                economicSurveyBeneficiary = responseBody.dataTable
                                economicBeneficiaryAdapter = EconomicBeneficiaryAdapter(economicSurveyBeneficiary,
                                    requireActivity()
                                )
                                binding.recyclerViewList.layoutManager =
                                    LinearLayoutManager(requireActivity())
                                binding.recyclerViewList.adapter = economicBeneficiaryAdapter
                                // The size is passed as a string into beneficiary_record_count, so
                                // 25 records fill the placeholder with "25".
                                binding.cardCountText.text = requireActivity().getString(
                                    R.string.beneficiary_record_count,
                                    economicSurveyBeneficiary.size.toString()
                                )
                                // This branch runs only when dataSource is "online", so the button
                                // is always shown here. The offline path leaves its visibility to
                                // the layout.
                                binding.saveButton.visibility =
                                    if (dataSource == "online") View.VISIBLE else View.GONE
                                dialog.dismiss()
                            } else {
                                dialog.dismiss()
                                Toasty.error(
                                    requireActivity(),responseBody.errorMsg, Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                    is Resource.Error -> {
                        dialog.dismiss()
                        // An error with a null message still dismisses the dialog but shows no
                        // toast.
                        response.message?.let { message ->
                            Toasty.error(
                                requireActivity(),
                                "Error: $message", Toast.LENGTH_LONG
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
        val dialog = ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
        // The observer is tied to the view's lifecycle and runs on each emission of the local
        // query. Every non-empty emission replaces the list and builds a fresh adapter.
        economicSurveyViewModel.getLocalBeneficiary(
            districtName,
            blockName,
            panchayatName,
            villageName
        ).observe(viewLifecycleOwner) { economicSurveyBeneficiary ->
            if (economicSurveyBeneficiary.isNotEmpty()) {
                // The lambda parameter shadows the field, so this. is needed to store the result
                // where search and save read it.
                this.economicSurveyBeneficiary = economicSurveyBeneficiary
                economicBeneficiaryAdapter = EconomicBeneficiaryAdapter(
                    this.economicSurveyBeneficiary,
                    requireActivity()
                )
                binding.recyclerViewList.layoutManager =
                    LinearLayoutManager(requireActivity())
                binding.recyclerViewList.adapter = economicBeneficiaryAdapter
                binding.cardCountText.text = requireActivity().getString(
                    R.string.beneficiary_record_count,
                    this.economicSurveyBeneficiary.size.toString()
                )
                dialog.dismiss()
            } else {
                // An empty result leaves the list field, adapter and count unchanged, so the
                // RecyclerView keeps whatever it showed before.
                dialog.dismiss()
                Toasty.error(
                    requireActivity(),
                    "Could not find anything!",
                    Toast
                        .LENGTH_LONG
                ).show()
            }
        }
    }

    private fun saveBeneficiaryData(economicSurveyBeneficiary: List<DataTable>) {
        // The button stays disabled while a save runs and is enabled again only when the save
        // falls short.
        binding.saveButton.isEnabled = false
        // The returned LiveData carries the stored records. Success is judged only by comparing
        // their number with the size of the list sent.
        economicSurveyViewModel.saveBeneficiaryOldHouse(economicSurveyBeneficiary)
            .observe(viewLifecycleOwner, Observer {
                // With 10 records sent and 10 returned, the fragment shows a success toast and
                // navigates home. With 8 returned, it shows "8 records saved out of 10 records"
                // and re-enables the button so the save can be tried again.
                if (it.size == economicSurveyBeneficiary.size) {
                    Toasty.success(requireActivity(),"Data saved successfully!",Toast.LENGTH_LONG).show()
                    val action = EconomicBeneficiaryFragmentDirections
                        .actionEconomicBeneficiaryFragmentToEconomicHomeFragment()
                    findNavController().navigate(action)
                } else {
                    binding.saveButton.isEnabled = true
                    Toasty.error(requireActivity(),"${it.size} records saved out of ${economicSurveyBeneficiary.size} records",Toast.LENGTH_LONG).show()
                }
            })
    }
}
