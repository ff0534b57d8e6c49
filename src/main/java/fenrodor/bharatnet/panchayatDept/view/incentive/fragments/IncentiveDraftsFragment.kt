/*
 * Shows the locally saved incentive drafts in a list and acts on the adapter's image, delete and
 * upload callbacks. onViewCreated binds the view, loads the "MyPrefs" preferences and then
 * observes the drafts from the view model; a non-empty emission stores the list and builds a new
 * adapter. Every callback reads draftList at the adapter position, so the list and the adapter
 * must shrink together, which deleteRecord does. Upload asks for confirmation and checks
 * connectivity, then encrypts each field and posts them. It removes the draft only when the server
 * returns status "1".
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.incentive.adapters.IncentiveDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

class IncentiveDraftsFragment : Fragment(R.layout.common_recyclerview_new), DraftListener {

    /**
     * Backing field for the view binding; it is non-null only between onViewCreated and
     * onDestroyView, and reading binding outside that window throws from the !! below.
     */
    private var _binding: CommonRecyclerviewNewBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so drafts and the delete and post calls share one view model
     * instance.
     */
    private val incentiveViewModel by viewModels<IncentiveViewModel>()
    /**
     * Assigned in onViewCreated and read during upload for the "user_type" and "reg_idt" values.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Assigned only when the observed list is non-empty, which is also the only case where an
     * adapter exists to raise callbacks that index into it.
     */
    private lateinit var draftList: List<IncentiveDraftResponse>
    private lateinit var draftAdapter: IncentiveDraftAdapter

    override fun onDestroyView() {
        // Drops the binding before the view is destroyed so the fragment holds no stale view
        // references.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonRecyclerviewNewBinding.bind(view)

        // The spinner stays visible until the first drafts emission, and both branches of the
        // observer hide it.
        binding.progressBar.visibility = View.VISIBLE
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The observer is tied to the view lifecycle, and each emission replaces the list and
        // adapter with fresh ones.
        incentiveViewModel.getDrafts().observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                draftList = list
                draftAdapter = IncentiveDraftAdapter(draftList, this)
                binding.recyclerViewList.layoutManager = LinearLayoutManager(requireActivity())
                binding.recyclerViewList.adapter = draftAdapter
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                Toasty.info(requireActivity(), "No drafts saved!").show()
            }
        }
    }

    override fun onImageViewClick(position: Int) {
        // The draft keeps its photo as a Base64 string, which is turned back into raw bytes and
        // then into a Bitmap for display.
        val decodedString: ByteArray = Base64.decode(draftList[position].image, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        // The layout is inflated without a parent because the dialog takes ownership of the view.
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.common_imageview_new, null)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)

        val img = view.findViewById<ImageView>(R.id.img)
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        img.scaleType = ImageView.ScaleType.FIT_XY
        img.setImageBitmap(decodedBitmap)

        builder.setCancelable(true)
            .setPositiveButton("") { dialog, _ ->
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    override fun onDeleteClick(position: Int) {
        // Captures the record and position at click time, and the confirm lambda uses them later.
        val currentItem = draftList[position]
        val materialDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton(
                "Delete"
            ) { dialogInterface, _ ->
                deleteRecord(currentItem.recId, position)

                dialogInterface.dismiss()
            }.setNegativeButton(
                "Cancel"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
        materialDialog.show()
    }

    override fun onUploadClick(position: Int) {
        val currentItem = draftList[position]
        val alertDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton(
                "UPLOAD"
            ) { dialogInterface, _ ->
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    uploadIncentivePhoto(currentItem, position)
                } else {
                    Toasty.warning(requireActivity(), "Internet Connectivity Not Available! ").show()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
        alertDialog.show()
    }

    private fun deleteRecord(recordId: Int, position: Int) {
        // Removes the record from storage by its recId, then removes it from the in-memory list
        // and the adapter at the same index. For example, deleting position 2 of 5 moves the old
        // item 3 to position 2.
        incentiveViewModel.deleteDraft(recordId)
        (draftList as ArrayList).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }

    private fun uploadIncentivePhoto(currentItem: IncentiveDraftResponse, position: Int) {
        // This modal dialog is dismissed on a status reply, on Error, or when encryption throws.
        // Any other Resource state leaves it showing.
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("Uploading record...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        // Only the synchronous setup is guarded here; code inside the observer runs later, outside
        // this try.
        try {
            val latitude = ConvertUtils.encrypt(currentItem.lat)
            val longitude = ConvertUtils.encrypt(currentItem.lng)
            val compId = ConvertUtils.encrypt(currentItem.slNo)
            val regdNo = ConvertUtils.encrypt(currentItem.regdNo)
            val houseImage = ConvertUtils.encrypt(currentItem.image)
            val districtName = ConvertUtils.encrypt(currentItem.districtName)
            val blockName = ConvertUtils.encrypt(currentItem.blockName)
            // Missing preference keys fall back to "0", which is encrypted like any other value.
            val userType = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0"))
            val regIDT = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))

            // The keys are the request field names: comp_id carries slNo, capture_type carries
            // user_type and capture_by carries reg_idt.
            val hashMap = hashMapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "comp_id" to compId,
                "regd_no" to regdNo,
                "house_image" to houseImage,
                "district" to districtName,
                "block" to blockName,
                "capture_type" to userType,
                "capture_by" to regIDT
            )

            // Each upload creates and observes a new LiveData under the view lifecycle.
            incentiveViewModel.postIncentiveData(hashMap)
                .observe(viewLifecycleOwner) { it ->
                    when (it) {
                        is Resource.Success -> {
                            val responseBody = it.responseBody
                            // A reply without a body arrives as Resource.Error from the view model.
                            responseBody?.let { masterPostResponse ->
                                if (masterPostResponse.status == "1") {
                                    deleteRecord(currentItem.recId, position)
                                    progressDialog.dismiss()
                                    Toasty.success(requireActivity(), "Successfully Submitted!", Toast.LENGTH_LONG)
                                        .show()
                                } else {
                                    progressDialog.dismiss()
                                    Toasty.error(requireActivity(), masterPostResponse.errorMsg, Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }

                        is Resource.Error -> {
                            progressDialog.dismiss()
                            // An Error with a null message closes the progress dialog without a
                            // toast.
                            it.message?.let {
                                Toasty.error(requireActivity(), "Upload error: $it", Toast.LENGTH_LONG)
                                    .show()
                            }
                        }

                        else -> {}
                    }
                }
        } catch (e: Exception) {
            // Reached when ConvertUtils.encrypt or the request setup throws; the progress dialog
            // is closed and the exception message is shown.
            progressDialog.dismiss()
            Toasty.error(requireActivity(), "Encryption Error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
