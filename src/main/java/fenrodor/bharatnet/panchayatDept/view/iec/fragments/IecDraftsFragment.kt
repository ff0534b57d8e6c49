/*
 * Shows the saved drafts from IncentiveViewModel in a RecyclerView and lets the user view a
 * draft's image, delete a draft, or upload one. The adapter gets this fragment as its
 * DraftListener, so row clicks come back as positions into draftList, which is set only when a
 * non-empty drafts list is observed. Delete and upload each ask for confirmation in a
 * MaterialDialog first. Upload encrypts every field with ConvertUtils and posts it. When the
 * server returns status "1", the draft is removed through the same deleteRecord path that a manual
 * delete uses.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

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
import fenrodor.bharatnet.panchayatDept.model.incentive_model.IncentiveDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.incentive.adapters.IecDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IncentiveViewModel

class IecDraftsFragment : Fragment(R.layout.common_recyclerview_new), DraftListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: CommonRecyclerviewNewBinding? = null
    private val binding get() = _binding!!

    /**
     * The click callbacks index this list by adapter position, so it must be the same list the
     * adapter was built with.
     */
    private lateinit var draftList: List<IncentiveDraftResponse>
    private lateinit var draftAdapter: IecDraftAdapter
    private val incentiveViewModel by viewModels<IncentiveViewModel>()
    /**
     * Read at upload time to supply the user type and id that are sent with each record.
     */
    private lateinit var sharedPreferences: SharedPreferences

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout passed to the Fragment constructor.
        _binding = CommonRecyclerviewNewBinding.bind(view)

        // The spinner stays visible until the first drafts emission hides it, whether that list is
        // empty or not.
        binding.progressBar.visibility = View.VISIBLE

        // Opened here, before any row can be clicked, because uploadIncentivePhoto reads it.
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        setRecyclerView()
    }


    /**
     * The observer is tied to viewLifecycleOwner, and each non-empty emission builds a fresh
     * adapter. On an empty list only the spinner and a toast change; draftList and the adapter
     * keep whatever they held before.
     */
    private fun setRecyclerView() {
        incentiveViewModel.getDrafts().observe(viewLifecycleOwner) { draftList ->
            if (draftList.isNotEmpty()) {
                // Needs "this." because the lambda parameter shadows the field.
                this.draftList = draftList
                draftAdapter = IecDraftAdapter(draftList, this)
                setupRecyclerView()
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                Toasty.info(requireActivity(), "No drafts saved!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Decodes the draft's Base64 image string to bytes, then to a Bitmap, and shows it in an
     * AlertDialog built from common_imageview_new.
     */
    override fun onImageViewClick(position: Int) {
        val base64Image = draftList[position].image
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        // Inflated with a null parent; the view is handed to the dialog through setView.
        val builder = LayoutInflater.from(requireActivity())
            .inflate(R.layout.common_imageview_new, null)
        val dialog1 = AlertDialog.Builder(requireActivity())
        dialog1.setView(builder)
        val img: ImageView = builder.findViewById(R.id.img)
        // FIT_XY stretches the bitmap to fill the view whatever its aspect ratio.
        img.scaleType = ImageView.ScaleType.FIT_XY
        img.setImageBitmap(decodedImage)

        dialog1.setCancelable(true)
            .setPositiveButton("") { dialog, _ -> dialog.cancel() }.show()

    }

    override fun onDeleteClick(position: Int) {
        // Captured now, so the dialog deletes the record that was picked at click time.
        val selectedDetail = draftList[position]

        val materialDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton("Delete") { dialogInterface: DialogInterface, i: Int ->
                deleteRecord(selectedDetail.recId, position)
                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
            .build()
        materialDialog.show()
    }

    override fun onUploadClick(position: Int) {
        val currentItem = draftList[position]

        val materialDialog = MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton("UPLOAD") { dialogInterface: DialogInterface, _: Int ->
                if (Utils.isConnectingToInternet(requireActivity().application))
                    // Runs only when Utils reports a connection; otherwise a warning toast
                    // appears. The dialog is dismissed in both cases.
                    uploadIncentivePhoto(currentItem, position)
                else
                    Toasty.warning(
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
        materialDialog.show()
    }

    /**
     * Deletes by recId in the view model, then removes the same position locally. The adapter
     * holds the same list reference, so removeAt changes its data too, and notifyItemRemoved
     * animates the row out. The cast needs draftList to be an ArrayList at runtime.
     */
    private fun deleteRecord(recordId: Int, position: Int) {
        incentiveViewModel.deleteDraft(recordId)
        (draftList as ArrayList).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }

    private fun uploadIncentivePhoto(currentItem: IncentiveDraftResponse, position: Int) {
        // Non-cancelable, so the user can't leave it until a branch below dismisses it.
        val progressDialog = ProgressDialog(requireActivity()).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try {
            // If any ConvertUtils.encrypt call throws, control goes to the catch and nothing is
            // posted.
            val params: HashMap<String, String> = HashMap()

            params["latitude"] = ConvertUtils.encrypt(currentItem.lat)
            params["longitude"] = ConvertUtils.encrypt(currentItem.lng)

            params["comp_id"] = ConvertUtils.encrypt(currentItem.slNo)
            params["regd_no"] = ConvertUtils.encrypt(currentItem.regdNo)
            params["house_image"] = ConvertUtils.encrypt(currentItem.image)
            params["district"] = ConvertUtils.encrypt(currentItem.districtName)
            params["block"] = ConvertUtils.encrypt(currentItem.blockName)
            // Missing preference keys fall back to "0" before they are encrypted.
            params["capture_type"] = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0"))
            params["capture_by"] = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))

            // Bound to viewLifecycleOwner, so a result that arrives after the view is destroyed is
            // not delivered.
            incentiveViewModel.postIncentiveData(params).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        it.responseBody?.let { responseBody ->
                            if (responseBody.status == "1") {
                                deleteRecord(currentItem.recId, position)
                                progressDialog.dismiss()
                                Toasty.success(
                                    requireActivity(),
                                    "Successfully Submitted!",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                progressDialog.dismiss()
                                // Shows the server's errorMsg text as the failure reason.
                                Toasty.error(
                                    requireActivity(),
                                    responseBody.errorMsg,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    is Resource.Error -> {
                        progressDialog.dismiss()
                        // The toast appears only when the Error carries a message; the dialog is
                        // dismissed either way.
                        it.message?.let { msg ->
                            Toasty.error(
                                requireActivity(),
                                "Upload error: $msg",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            progressDialog.dismiss()
            Toasty.error(requireActivity(), "Encryption Error: ${e.message}", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Attaches a vertical LinearLayoutManager and the current adapter, and runs again on every
     * non-empty emission.
     */
    private fun setupRecyclerView() = binding.recyclerViewList.apply {
        layoutManager = LinearLayoutManager(requireActivity())
        adapter = draftAdapter
    }

}
