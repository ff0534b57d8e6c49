/*
 * Lists the saved drafts of completed-house records and lets the user view, delete or upload each
 * one. On view creation the fragment observes `completedViewModel.getDrafts()`, stores the result
 * in `draftList` and hands it, with itself as the `DraftListener`, to a `CompletedDraftAdapter`.
 * The three click callbacks take a row position that indexes `draftList`. Delete and upload each
 * ask for confirmation first. A confirmed upload encrypts the record's fields and posts them
 * through the view model, and the draft is deleted locally only when the server replies with
 * status "1". Both delete paths go through `deleteRecord`, which keeps `draftList` and the
 * adapter's rows aligned.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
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
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.completed_house.adapters.CompletedDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel

class CompletedDraftsFragment : Fragment(R.layout.common_recyclerview_new), DraftListener {
    private var _binding: CommonRecyclerviewNewBinding? = null
    /**
     * Non-null view of `_binding`. It throws if it is read before `onViewCreated` binds the view
     * or after `onDestroyView` clears it.
     */
    private val binding get() = _binding!!
    private val completedViewModel: CompletedViewModel by viewModels()
    /**
     * Assigned only when a non-empty draft list arrives, just before the adapter is built. Click
     * callbacks can only come from adapter rows, so they never see it uninitialised.
     */
    private lateinit var draftList: List<CompletedDraftResponse>
    private lateinit var draftAdapter: CompletedDraftAdapter
    /**
     * Supplies the `user_type` and `reg_idt` values that are sent with every upload.
     */
    private lateinit var sharedPreferences: SharedPreferences


    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to avoid holding on to
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonRecyclerviewNewBinding.bind(view)

        // Stays visible until the first draft emission, which hides it in both the empty and the
        // non-empty branch.
        binding.progressBar.visibility = View.VISIBLE

        sharedPreferences = this.requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        setRecyclerView()

    }

    private fun setRecyclerView() {

        // Observing with `viewLifecycleOwner` stops callbacks once the view is destroyed, so they
        // never read the cleared binding. Each emission with drafts replaces the list and builds a
        // fresh adapter.
        completedViewModel.getDrafts().observe(viewLifecycleOwner) { draftList ->

            if (draftList.isNotEmpty()) {
                // `this.` is needed because the lambda parameter shadows the field of the same
                // name.
                this.draftList = draftList

                draftAdapter = CompletedDraftAdapter(this.draftList, this)
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = draftAdapter
                }

                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                Toasty.info(requireActivity(), "No drafts saved!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onImageViewClick(position: Int) {

        val currentRecord = draftList[position]

        // The stored image is a Base64 string. If the decoded bytes are not a valid image,
        // `decodeByteArray` returns null and the dialog shows an empty `ImageView`.
        val decodedString = Base64.decode(currentRecord.image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        val dialogView: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.common_imageview_new, null)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(dialogView)
        val alertDialog: AlertDialog
        val imgView = dialogView.findViewById<View>(R.id.img) as ImageView
        // `FIT_XY` stretches the bitmap to fill the view in both directions without keeping its
        // aspect ratio.
        imgView.scaleType = ImageView.ScaleType.FIT_XY
        imgView.setImageBitmap(decodedByte)

        builder.setCancelable(true)
            .setPositiveButton("") { dialog: DialogInterface, _: Int -> dialog.cancel() }
        alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onDeleteClick(position: Int) {
        // The record and position are captured now and reused when the user confirms. The dialog
        // cannot be dismissed by tapping outside, so one of its two buttons must be chosen.
        val currentRecord = draftList[position]

        MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton(
                "Delete"
            ) { dialogInterface, _ ->
                deleteRecord(currentRecord.recId, position)
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
            .show()

    }

    override fun onUploadClick(position: Int) {
        // The connectivity check runs when UPLOAD is pressed, not when the dialog opens. Without a
        // connection only a warning appears and the draft stays.
        val currentRecord = draftList[position]
        MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton(
                "UPLOAD"
            ) { dialogInterface, _ ->
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    uploadCompletedPhoto(currentRecord, position)
                } else {
                    Toasty.warning(requireActivity(), "Internet Connectivity Not Available! ", Toast.LENGTH_SHORT).show()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Removes the draft from the view model's storage and from `draftList`, then tells the adapter
     * that only that one row went. Later rows shift down by one: deleting position 2 of 5 moves
     * the former position 3 to 2.
     */
    private fun deleteRecord(recordId: Int, position: Int) {
        completedViewModel.deleteDraft(recordId)
        (draftList as ArrayList<CompletedDraftResponse>).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }

    private fun uploadCompletedPhoto(currentItem: CompletedDraftResponse, position: Int) {

        // This dialog cannot be cancelled by the user. It is dismissed on a status-"1" reply, a
        // reply with any other status, a `Resource.Error`, or an exception in this method.
        val progressDialog = ProgressDialog(requireActivity()).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try {
            // Every field is sent encrypted
            val latitude: String = ConvertUtils.encrypt(currentItem.lat)
            val longitude: String = ConvertUtils.encrypt(currentItem.lng)
            val serial: String = ConvertUtils.encrypt(currentItem.slNo)
            val regId: String = ConvertUtils.encrypt(currentItem.regdNo)
            val base64: String = ConvertUtils.encrypt(currentItem.image)
            val district: String = ConvertUtils.encrypt(currentItem.districtName)
            val block: String = ConvertUtils.encrypt(currentItem.blockName)
            // If either preference is missing, "0" is encrypted and sent in its place.
            val userType: String = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0"))
            val registeredIdt: String = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))

            // Each form key is paired with its encrypted value, and the whole map is passed to
            // `postCompletedData`.
            val map = hashMapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "comp_id" to serial,
                "regd_no" to regId,
                "house_image" to base64,
                "district" to district,
                "block" to block,
                "capture_type" to userType,
                "capture_by" to registeredIdt
            )

            // Resource states other than `Success` and `Error` fall into the empty `else` branch,
            // leaving the progress dialog showing.
            completedViewModel.postCompletedData(map).observe(viewLifecycleOwner) { response ->
                when (response) {
                    is Resource.Success -> {
                        val body = response.responseBody

                        // A reply without a body arrives as Resource.Error from the view model.
                        if (body != null) {
                            // Only a status of "1" deletes the local draft. Any other status keeps
                            // it so the upload can be tried again.
                            if (body.status == "1") {
                                deleteRecord(currentItem.recId, position)
                                progressDialog?.dismiss()
                                Toasty.success(requireActivity(), "Successfully Submitted!", Toast.LENGTH_LONG).show()
                            } else {
                                progressDialog?.dismiss()
                                // Shows the server's own error text from the reply body.
                                Toasty.error(requireActivity(), body.errorMsg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    is Resource.Error -> {
                        progressDialog?.dismiss()
                        // When the error has no message, the dialog is still dismissed but no
                        // toast appears.
                        response.message?.let { message ->
                            Toasty.error(requireActivity(), "Upload error: $message", Toast.LENGTH_LONG).show()
                        }
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Catches only failures raised while encrypting and building the request. Failures
            // reported later arrive through the observer, not here.
            progressDialog.dismiss()
            Toasty.error(requireActivity(), "Encryption Error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
