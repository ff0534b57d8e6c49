/*
 * Lists saved economic survey drafts from the view model and handles the row actions the adapter
 * reports back through DraftListener: viewing the house photo, deleting a draft, or uploading it.
 * The list from getDrafts is kept in draftList and also handed to the adapter, so the position
 * each callback receives indexes the same list. An upload encrypts every field with ConvertUtils
 * and posts them through the view model. A reply with status "1" then removes the draft the same
 * way a delete does. The callbacks need draftList and draftAdapter, which are only set once a
 * non-empty draft list has arrived.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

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

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyDraft
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.economic_survey.adapters.EconomicDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.EconomicSurveyViewModel

class EconomicDraftsFragment : Fragment(R.layout.common_recyclerview_new), DraftListener {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: CommonRecyclerviewNewBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment and not the
     * activity.
     */
    private val economicViewModel: EconomicSurveyViewModel by viewModels()
    /**
     * Both lateinit fields are assigned only in the non-empty branch of the drafts observer, and
     * the click callbacks read them.
     */
    private lateinit var draftAdapter: EconomicDraftAdapter
    private lateinit var draftList: List<EconomicSurveyDraft>
    private var sharedPreferences: SharedPreferences? = null

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment stops referencing the destroyed view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonRecyclerviewNewBinding.bind(view)

        // The bar stays visible until the first drafts emission, which hides it in both branches.
        binding.progressBar.visibility = View.VISIBLE
        sharedPreferences =
            requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The observer is tied to the view lifecycle, so it stops after onDestroyView. Each
        // emission builds a fresh adapter and layout manager.
        economicViewModel.getDrafts().observe(viewLifecycleOwner){
            // An empty list leaves draftList and draftAdapter untouched and only shows a toast.
            if (it.isNotEmpty()) {
                draftList = it
                // Passing this as the listener makes row taps call back into onImageViewClick,
                // onDeleteClick and onUploadClick with the row position.
                draftAdapter = EconomicDraftAdapter(draftList,this)
                val layoutManager = LinearLayoutManager(requireActivity())
                binding.recyclerViewList.apply {
                    this.layoutManager = layoutManager
                    adapter = draftAdapter
                }
                binding.progressBar.visibility = View.GONE
            }else{
                binding.progressBar.visibility = View.GONE
                Toasty.info(requireActivity(), "No drafts saved!", Toasty.LENGTH_SHORT).show()
            }
        }
    }

    override fun onImageViewClick(position: Int) {
        val houseImage = draftList[position].houseImage
        // houseImage holds Base64 text, which is decoded to bytes and then to a bitmap for the
        // preview.
        val decodedString: ByteArray = Base64.decode(houseImage, Base64.DEFAULT)
        val img =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val mView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.common_imageview_new, null)
        val mBuilder = AlertDialog.Builder(requireActivity())
        mBuilder.setView(mView)
        val image = mView.findViewById<ImageView>(R.id.img)
        // FIT_XY stretches the photo to fill the view and ignores its aspect ratio.
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageBitmap(img)
        mBuilder.setCancelable(true)
            .setPositiveButton("") { dialog, which -> dialog.cancel() }
        val mDialog = mBuilder.create()
        mDialog.show()
    }

    override fun onDeleteClick(position: Int) {
        // The draft is read before the dialog opens, so the confirm lambda uses this record even
        // though it runs later.
        val recList = draftList[position]
        val dialogBuilder = MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton(
                "Delete"
            ) { dialogInterface, _ ->
                deleteRecord(recList.recId, position)
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel",
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
        dialogBuilder.show()
    }

    override fun onUploadClick(position: Int) {
        val item = draftList[position]
        val dialogBuilder = MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton(
                "UPLOAD"
            ) { dialogInterface, _ ->
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    uploadIncompletePhoto(item, position)
                } else {
                    Toasty.warning(
                        requireActivity(),
                        "Internet Connectivity Not Available! ",
                        Toasty.LENGTH_SHORT
                    ).show()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel",
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
        dialogBuilder.show()
    }


    private fun deleteRecord(recordId: Int, position: Int) {
        // The draft is removed from storage through the view model, then from the in-memory list,
        // and the adapter is notified at the same index to keep rows aligned. For example,
        // removing position 2 of 5 leaves 4 items and animates row 2 away.
        economicViewModel.deleteDraft(recordId)
        (draftList as ArrayList).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }

    private fun uploadIncompletePhoto(currentItem: EconomicSurveyDraft, position: Int) {
        // The dialog cannot be cancelled, so the user waits until a reply, an error or an
        // exception dismisses it.
        val progressDialog = ProgressDialog(requireActivity()).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try {

            // Each value is encrypted on its own under the field name the server expects, and both
            // images are sent as their stored strings.
            val body = hashMapOf (
                "benId" to ConvertUtils.encrypt(currentItem.benId),
                "district_name" to ConvertUtils.encrypt(currentItem.districtName),
                "block_name" to ConvertUtils.encrypt(currentItem.blockName),
                "regd_no" to ConvertUtils.encrypt(currentItem.regdNo),
                "latitude" to ConvertUtils.encrypt(currentItem.latitude),
                "longitude" to ConvertUtils.encrypt(currentItem.longitude),
                "capture_date" to ConvertUtils.encrypt(currentItem.capturedDate),
                "captured_by" to ConvertUtils.encrypt(currentItem.capturedBy),
                "house_image" to ConvertUtils.encrypt(currentItem.houseImage),
                "toilet_image" to ConvertUtils.encrypt(currentItem.toiletImage)
                )

            // The observer is bound to the view lifecycle, so a reply arriving after the view is
            // destroyed is not delivered here.
            economicViewModel.postEconomicSurveyData(body).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A reply without a body arrives as Resource.Error from the view model.
                        resource.responseBody?.let {
                            // Only status "1" removes the draft locally, so a rejected upload
                            // keeps the draft for another attempt. The server's errorMsg is shown
                            // instead.
                            if (it.status == "1") {
                                // The position was captured when the upload was confirmed and is
                                // reused to remove the row.
                                deleteRecord(currentItem.recId, position)
                                progressDialog.dismiss()
                                Toasty.success(
                                    requireActivity(),
                                    "Successfully Submitted!",
                                    Toasty.LENGTH_LONG
                                ).show()
                            } else {
                                progressDialog.dismiss()
                                Toasty.error(
                                    requireActivity(),
                                    it.errorMsg,
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    is Resource.Error -> {
                        progressDialog.dismiss()
                        // An error with a null message dismisses the dialog without any toast.
                        resource.message?.let {
                            Toasty.error(
                                requireActivity(),
                                "Upload error: $it",
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // This catch handles exceptions thrown synchronously while building the body or
            // starting the observation. Failures reported later arrive as Resource.Error.
            progressDialog.dismiss()
            Toasty.error(requireActivity(), "Upload error: ${e.message}", Toasty.LENGTH_LONG).show()
        }
    }

}
