/*
 * Shows the locally saved recapture drafts in a list and lets the user view, delete or upload each
 * one. The LiveData from the view model's getDrafts feeds the adapter, and the adapter calls back
 * into the three listener methods of this fragment. An upload encrypts the draft's fields together
 * with the user's type and id from shared preferences, then posts them through the view model.
 * When the server answers with status "1", the draft is removed through the same deleteDraft path
 * as a manual delete. The binding exists only between onViewCreated and onDestroyView, and
 * sharedPreferences must be set in onViewCreated before any upload runs.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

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
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.master_model.MasterPostResponse
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.recapture_house.adapters.RecaptureDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.RecaptureViewModel

/**
 * Fragment for RECAPTURE INBOX
 * This fragment displays a list of captured house photo for reCapture from recycler view.
 * @see RecaptureDraftAdapter
 * @see RecaptureDraftResponse
 * @see RecaptureViewModel
 */
class RecaptureDraftsFragment: Fragment(R.layout.common_recyclerview_new), RecaptureDraftAdapter.RecaptureDraftListener{
    private var _binding: CommonRecyclerviewNewBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so every use must fall inside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Created once with the fragment, with this fragment as its listener, so the same adapter and
     * its list are attached again each time the view is recreated.
     */
    private val recaptureDraftAdapter = RecaptureDraftAdapter(this)
    private val recaptureViewModel: RecaptureViewModel by viewModels()
    private lateinit var sharedPreferences: SharedPreferences

    override fun onDestroyView() {
            // Dropping the binding before super lets the old view hierarchy be freed while the
            // fragment instance lives on.
            _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonRecyclerviewNewBinding.bind(view)
        // Stays visible until the drafts LiveData first emits.
        binding.progressBar.visibility =View.VISIBLE
        // The upload reads the "user_type" and "reg_idt" keys from this preferences file.
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        binding.recyclerViewList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recaptureDraftAdapter
            setHasFixedSize(true)
        }
        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not stack up duplicate observers. Every emission replaces the whole list and
        // hides the progress bar, even when the list is empty.
        recaptureViewModel.getDrafts().observe(viewLifecycleOwner) { result ->
                    recaptureDraftAdapter.submitList(result)
                    binding.progressBar.visibility = View.GONE

        }
    }

    override fun onImageViewClick(recaptureDraft: RecaptureDraftResponse) {
        // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, bmp is null and the
        // dialog shows an empty image view.
        val u: ByteArray = Base64.decode(recaptureDraft.image, 0)
        val bmp = BitmapFactory.decodeByteArray(u, 0, u.size)
        val imageView = LayoutInflater.from(requireActivity()).inflate(R.layout.common_imageview_new, null)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(imageView)
        var img: ImageView = imageView.findViewById(R.id.img)
        // FIT_XY stretches the photo to fill the view and ignores its aspect ratio.
        img.scaleType=ImageView.ScaleType.FIT_XY
        img.setImageBitmap(bmp)
        builder.setCancelable(true).setPositiveButton(
            ""
        ) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    override fun onDeleteClick(recaptureDraft: RecaptureDraftResponse) {
        // Not cancelable, so the user must pick Delete or Cancel to close it.
        val deleteDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton("Delete") { dialogInterface: DialogInterface, _: Int ->
                deleteRecord(recaptureDraft)
                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .build()
        deleteDialog.show()
    }

    override fun onUploadClick(recaptureDraft: RecaptureDraftResponse) {
        val uploadDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton("UPLOAD") { dialogInterface: DialogInterface, _: Int ->
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    uploadRecapturedPhoto(recaptureDraft)
                } else Toasty.warning(
                    requireActivity(),
                    "Internet Connectivity Not Available! ",
                    Toast.LENGTH_SHORT
                ).show()


                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .build()
        uploadDialog.show()
    }

    private fun deleteRecord( recaptureDraft: RecaptureDraftResponse) {
        recaptureViewModel.deleteDraft(recaptureDraft)
    }


    /**
     * The non-cancelable progress dialog is dismissed on a status reply, on an error result, or
     * when building the request throws.
     */
    private fun uploadRecapturedPhoto(recaptureDraft: RecaptureDraftResponse) {
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("Uploading record...")
        progressDialog.setCancelable(false)
        progressDialog.show()

        try {
            // Encrypt the draft fields and user details for upload
            val eLat = ConvertUtils.encrypt(recaptureDraft.lat)
            val eLng = ConvertUtils.encrypt(recaptureDraft.lng)
            val eCompid = ConvertUtils.encrypt(recaptureDraft.slNo)
            val eRegdno = ConvertUtils.encrypt(recaptureDraft.regdNo)
            val eCImage = ConvertUtils.encrypt(recaptureDraft.image)
            val eDist = ConvertUtils.encrypt(recaptureDraft.districtName)
            val eBlock = ConvertUtils.encrypt(recaptureDraft.blockName)
            // Both preference values fall back to "0" when the key is absent, and the fallback is
            // encrypted like any other value.
            val eUserType = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0"))
            val eUserId = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))

            // The draft's slNo goes out as comp_id, and the user type goes out as capture_type.
            val data: HashMap<String, String> =
                hashMapOf(
                    "latitude" to eLat,
                    "longitude" to eLng,
                    "comp_id" to eCompid,
                    "regd_no" to eRegdno,
                    "house_image" to eCImage,
                    "district" to eDist,
                    "block" to eBlock,
                    "capture_type" to eUserType,
                    "capture_by" to eUserId
                )

            // Each upload registers a fresh observer tied to the view's lifecycle.
            recaptureViewModel.postRecaptureData(data).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Success -> {
                        val body: MasterPostResponse? = result.responseBody
                        // A reply without a body arrives as Resource.Error from the view model.
                        if (body != null) {
                            // Only status "1" counts as success. The draft is deleted only then,
                            // so a rejected upload leaves it in the list for another try.
                            if (body.status == "1") {
                                deleteRecord(recaptureDraft)
                                progressDialog.dismiss()
                                Toasty.success(requireActivity(), "Successfully Submitted!", Toast.LENGTH_LONG).show()

                            } else {
                                progressDialog.dismiss()
                                Toasty.error(requireActivity(), body.errorMsg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    is Resource.Error -> {
                        progressDialog.dismiss()
                        val error = result.message
                        // With a null message the progress dialog is still dismissed, but no toast
                        // appears.
                        if (error != null) {
                            Toasty.error(requireActivity(), "Upload error: $error", Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while the request is being built here, such as from
            // encrypt. Failures delivered later through the LiveData arrive as Resource.Error
            // instead.
            progressDialog.dismiss()
            Toasty.error(requireActivity(), "Encryption Error: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
}
