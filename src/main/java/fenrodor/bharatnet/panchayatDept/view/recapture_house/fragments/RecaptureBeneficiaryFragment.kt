/*
 * Shows beneficiary records for re-capture and lets the user save them, open one for image upload,
 * or change its mobile number. The "datasource" navigation argument picks the load path: a remote
 * call keyed by panchayat code, or a local query by district, block, panchayat and village names.
 * Each load path, on success, sets the shared record list and the adapter, fills the count text
 * and dismisses a blocking progress dialog. Save sends that same list through the view model and
 * returns home only when the response has as many entries as were sent. Adapter callbacks either
 * start the image upload activity or open a dialog that submits an encrypted new mobile number.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.textfield.TextInputLayout

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.IncompleteRecyclerviewFragmentBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.AdapterListener
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureHomeActivity
import fenrodor.bharatnet.panchayatDept.view.recapture_house.activities.RecaptureImageUpload
import fenrodor.bharatnet.panchayatDept.view.recapture_house.adapters.RecaptureBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.RecaptureViewModel

class RecaptureBeneficiaryFragment : Fragment(R.layout.incomplete_recyclerview_fragment), AdapterListener {

	/**
	 * Set in onViewCreated and cleared in onDestroyView, so the binding getter throws if read
	 * outside that span.
	 */
	private var _binding: IncompleteRecyclerviewFragmentBinding? = null
	private val binding get() = _binding!!
	/**
	 * viewModels() scopes the view model to this fragment, so it survives configuration changes
	 * but not the fragment.
	 */
	private val recaptureViewModel: RecaptureViewModel by viewModels()

	/**
	 * Assigned only after a load succeeds, whether online or offline. Save reads it, so it
	 * depends on that load having finished first.
	 */
	private lateinit var recaptureBeneficiary: List<DataTable>
	/**
	 * Built by whichever load succeeds; the search listener checks isInitialized, so typing before
	 * a load finishes filters nothing.
	 */
	private lateinit var recaptureBeneficiaryAdapter: RecaptureBeneficiaryAdapter
	/**
	 * Only the exact string "online" picks the remote path; any other value, including another
	 * letter case, loads local data.
	 */
	private lateinit var dataSource: String

	private val args: RecaptureBeneficiaryFragmentArgs by navArgs()

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.search_menu, menu)

		// The search menu item must use a SearchView action view, or this cast throws.
		val search = menu.findItem(R.id.action_search).actionView as SearchView
		search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				return false
			}

			override fun onQueryTextChange(newText: String?): Boolean {
				// Returning false leaves the SearchView's default handling in place after
				// filtering.
				if (::recaptureBeneficiaryAdapter.isInitialized) recaptureBeneficiaryAdapter.filter.filter(newText)
				return false
			}
		})
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		_binding = IncompleteRecyclerviewFragmentBinding.bind(view)

		dataSource = args.datasource
		// The count card is shown before any data arrives and keeps its layout text until a load
		// succeeds.
		binding.cardCountText.visibility = View.VISIBLE

		if (dataSource == "online") {
			setRecyclerViewOnline(args.panchayatCode)
		} else {
			setRecyclerViewOffline(args.districtName, args.blockName, args.panchayatName, args.villageName)
		}

		binding.saveButton.setOnClickListener {
			saveBeneficiaryData(recaptureBeneficiary)
		}

		// Menu creation is requested after the load has started, so onCreateOptionsMenu, and with
		// it the search view, may run before the adapter exists.
		setHasOptionsMenu(true)
	}

	override fun onDestroyView() {
		_binding = null
		super.onDestroyView()
	}

	private fun setRecyclerViewOnline(panchayatCode: String) {
		val progressDialog =
			ProgressDialog.show(requireActivity(), "", "Please Wait ...", true)
		// Observed with viewLifecycleOwner so updates stop when the view is destroyed; every
		// emission rebuilds the adapter and layout manager.
		recaptureViewModel.getRecaptureBeneficiary(panchayatCode)
			.observe(viewLifecycleOwner) { result ->
				when (result) {
					is Resource.Success -> {
						val response = result.responseBody
						response?.let { recaptureBeneficiaryResponse ->
							if (recaptureBeneficiaryResponse.status == "1") {
								recaptureBeneficiary = recaptureBeneficiaryResponse.dataTable
								recaptureBeneficiaryAdapter =
									RecaptureBeneficiaryAdapter(recaptureBeneficiary, this)
								binding.recyclerViewList.apply {
									layoutManager = LinearLayoutManager(requireActivity())
									adapter = recaptureBeneficiaryAdapter
								}

								binding.cardCountText.text =
									requireActivity().getString(
										R.string.beneficiary_record_count,
										recaptureBeneficiary.size.toString()
									)
								// This path runs only when dataSource is "online", so the save
								// button becomes visible here; the offline path never changes its
								// visibility.
								binding.saveButton.isVisible = dataSource == "online"
								progressDialog.dismiss()
							} else {
								progressDialog.dismiss()
								Toasty.error(
									requireActivity(),
									recaptureBeneficiaryResponse.errorMsg,
									Toast.LENGTH_LONG
								).show()
							}
						}
					}
					is Resource.Error -> {
						progressDialog.dismiss()
						// A null message dismisses the dialog without showing any toast.
						result.message?.let { message ->
							Toasty.error(requireActivity(), "Error: $message", Toast.LENGTH_LONG).show()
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
		recaptureViewModel.getLocalBeneficiary(districtName, blockName, panchayatName, villageName)
			.observe(viewLifecycleOwner) { beneficiaryList ->
				if (beneficiaryList.isNotEmpty()) {
					recaptureBeneficiary = beneficiaryList
					recaptureBeneficiaryAdapter =
						RecaptureBeneficiaryAdapter(recaptureBeneficiary, this)
					binding.recyclerViewList.apply {
						layoutManager = LinearLayoutManager(requireActivity())
						adapter = recaptureBeneficiaryAdapter
					}

					binding.cardCountText.text =
						requireActivity().getString(R.string.beneficiary_record_count, recaptureBeneficiary.size.toString())
					progressDialog.dismiss()
				} else {
					progressDialog.dismiss()
					Toasty.error(requireActivity(), "Could not find anything!", Toast.LENGTH_LONG).show()
				}
			}
	}

	private fun saveBeneficiaryData(recaptureBeneficiary: List<DataTable>) {
		// Each click starts a new observation of a freshly returned LiveData.
		recaptureViewModel.saveBeneficiaryCompleted(recaptureBeneficiary)
			.observe(viewLifecycleOwner) { result ->
				when (result) {
					is Resource.Success -> {
						val postResponse = result.responseBody
						postResponse?.let {
							// Success needs one response entry per record sent; for example, 10
							// sent and 10 returned navigates home, while 7 returned shows "7
							// records saved out of 10 records" and stays here.
							if (postResponse.size == recaptureBeneficiary.size) {
								Toasty.success(requireActivity(), "Data saved successfully!", Toast.LENGTH_LONG).show()
								val action =
									RecaptureBeneficiaryFragmentDirections.actionRecaptureBeneficiaryFragmentToRecaptureHomeFragment()
								findNavController().navigate(action)
							} else {
								Toasty.error(
									requireActivity(),
									"${postResponse.size} records saved out of ${recaptureBeneficiary.size} records",
									Toast.LENGTH_LONG
								).show()
							}
						}
					}
					is Resource.Error -> {
						result.message?.let { message ->
							Toasty.error(requireActivity(), "Data saving error: $message", Toast.LENGTH_LONG).show()
						}
					}
				}
			}
	}

	override fun onAdapterClick(currentItem: Any) {
		// The host must be RecaptureHomeActivity, otherwise this cast throws a ClassCastException.
		val activity = activity as RecaptureHomeActivity
		val beneficiaryDetails = currentItem as DataTable
		val intent = Intent(activity, RecaptureImageUpload::class.java).apply {
			// The whole record travels as an intent extra, so DataTable has to be a type that
			// putExtra accepts.
			putExtra("beneficiary_details", beneficiaryDetails)
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		activity.startActivity(intent)
		// Finishing the host after starting the upload activity removes this list from the back
		// stack.
		activity.finish()
	}

	override fun onEditClick(currentItem: Any) {
		val utility = Utility(requireActivity())
		val beneficiaryDetails = currentItem as DataTable

		// Inflated with a null parent, since the AlertDialog supplies the container for the view.
		val dialogLayout = LayoutInflater.from(context).inflate(R.layout.common_mobile_update_dialog, null)
		val builder = AlertDialog.Builder(context).apply {
			setView(dialogLayout)
		}

		val textInputLayout =
			dialogLayout.findViewById<TextInputLayout>(R.id.enter_mobile_number)
		val beneficiaryName = dialogLayout.findViewById<TextView>(R.id.ben_name)
		val regdNumber = dialogLayout.findViewById<TextView>(R.id.ben_regd)
		val mobilenumber = dialogLayout.findViewById<TextView>(R.id.ben_mobile)

		beneficiaryName.text =
			requireContext().getString(R.string.beneficiary_name_dialog, beneficiaryDetails.benName)
		regdNumber.text =
			requireContext().getString(R.string.beneficiary_regd_dialog, beneficiaryDetails.regdNo)
		mobilenumber.text =
			requireContext().getString(
				R.string.beneficiary_mobile_dialog,
				beneficiaryDetails.mobileNumber
			)

		// With cancel disabled, only CANCEL or SUBMIT closes the dialog, and SUBMIT closes it even
		// when the number is rejected.
		builder.setTitle("Beneficiary Details: ").setCancelable(false)
			.setNegativeButton("CANCEL") { dialogInterface, _ ->
				dialogInterface.dismiss()
			}
			.setPositiveButton("SUBMIT") { _, _ ->

				val mobileNumber = textInputLayout.editText!!.text.toString()

				// The number is validated first, then connectivity is checked, and only then is
				// the request sent.
				if (!utility.isNumberValid(mobileNumber)) {
					errorToast("Enter a valid mobile number")
				} else {
					if (utility.isConnectingToInternet()) {
						updateMobileNumber(
							mobileNumber,
							beneficiaryDetails.regdNo
						)
					} else {
						errorToast("Internet Connectivity Not Available!")
					}
				}
			}
			.create().show()
	}

	private fun updateMobileNumber(mobileNumberString: String, regdNumber: String) {
		// Shown before encryption starts, so the catch block below can dismiss it if encryption or
		// the cast to LifecycleOwner throws.
		val progressDialog = ProgressDialog(context)
		progressDialog.apply {
			setMessage("Uploading record...")
			setCancelable(false)
			show()
		}

		try {
			// Both values are sent encrypted
			val encryptedMobileNumber = ConvertUtils.encrypt(mobileNumberString)
			val encryptedRegdNumber = ConvertUtils.encrypt(regdNumber)
			// Keys regd_no and mobile_no name the request fields, each holding its encrypted
			// value.
			val mobileNumberMap = HashMap<String, String>().apply {
				put("regd_no", encryptedRegdNumber)
				put("mobile_no", encryptedMobileNumber)
			}

			// The observer is tied to the host activity's lifecycle, not the view's, so results
			// can arrive after this fragment's view is gone.
			recaptureViewModel.updateBeneficiaryNumber(mobileNumberMap)
				.observe(context as LifecycleOwner) { result ->
					when (result) {
						is Resource.Success -> {
							val response = result.responseBody
							response?.let {
								if (response.status == "1") {
									progressDialog.dismiss()
									successToast("Mobile Number Successfully Updated!")
								} else {
									progressDialog.dismiss()
									errorToast(response.errorMsg)
								}
							}
						}
						is Resource.Error -> {
							progressDialog.dismiss()
							result.message?.let { message ->
								errorToast("Upload error: $message")
							}
						}
					}
				}
		} catch (exception: Exception) {
			// Any exception thrown while encrypting or subscribing ends up here, and its message
			// is shown in an error toast.
			progressDialog.dismiss()
			errorToast("Error updating mobile number: ${exception.message}")
		}
	}
}
