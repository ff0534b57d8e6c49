/*
 * Lists the incomplete-house drafts held by the view model and lets the user view a draft's photo,
 * delete it, or upload it. The draft list from getDrafts fills draftList and the adapter, and the
 * adapter calls back through DraftListener with row positions that index straight into draftList.
 * An upload runs in order: a confirm dialog, a connectivity check, then getParameters encrypts
 * every field into a form map, and one of two view model posts is chosen by scheme name. When the
 * server answers with status "1", the draft is deleted locally and its row is removed. The binding
 * is only valid between onViewCreated and onDestroyView.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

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

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dev.shreyaspatil.MaterialDialog.MaterialDialog

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.incomplete_model.IncompleteDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utils
import fenrodor.bharatnet.panchayatDept.view.incomplete_house.adapters.IncompleteDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.IncompleteViewModel

class DraftsFragment : Fragment(R.layout.common_recyclerview_new), DraftListener {

    private var _binding: CommonRecyclerviewNewBinding? = null
    /**
     * Throws if read while _binding is null, that is before onViewCreated or after onDestroyView,
     * so every use must stay inside the view lifecycle.
     */
    private val binding get() = _binding!!
    private lateinit var sharedPreferences: SharedPreferences
    private val incompleteViewModel: IncompleteViewModel by viewModels()
    /**
     * Assigned only when getDrafts emits a non-empty list, so the click callbacks and deleteRecord
     * depend on that having happened at least once.
     */
    private lateinit var draftList: List<IncompleteDraftResponse>
    private lateinit var draftAdapter: IncompleteDraftAdapter
    /**
     * These encrypted-value holders are written by getParameters on every upload and read right
     * away to build the request map; no other method reads them.
     */
    private lateinit var _userType: String
    private lateinit var _registrationNo: String
    private lateinit var _serialNo: String
    private lateinit var _districtName: String
    private lateinit var _blockName: String
    private lateinit var _constructionLevel: String
    private lateinit var _latitude: String
    private lateinit var _longitude: String
    private lateinit var _userRegd: String
    private lateinit var _image: String
    private lateinit var _currentDate: String
    private lateinit var _ihhl: String
    private lateinit var _isTagged: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonRecyclerviewNewBinding.bind(view)
        // The spinner stays visible until the first emission of getDrafts arrives, whatever its
        // size.
        binding.progressBar.visibility = View.VISIBLE
        // This preferences file supplies user_type and reg_idt at upload time, not when the list
        // loads.
        sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The observer runs on every emission and builds a new adapter each time, so a changed
        // draft set replaces the whole list rather than updating rows.
        incompleteViewModel.getDrafts().observe(viewLifecycleOwner) {
            // An empty result leaves draftList unassigned and the recycler without an adapter, so
            // no row callbacks can fire in that state.
            if (it.isNotEmpty()) {
                draftList = it
                draftAdapter = IncompleteDraftAdapter(draftList, this)
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = draftAdapter
                }
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                Toasty.info(requireActivity(), "No drafts saved!", Toasty.LENGTH_SHORT).show()
            }
        }
    }
    override fun onImageViewClick(position: Int) {
        val decodeImage = draftList[position].image
        // The stored image is expected to be Base64 text. If the bytes are not a decodable image,
        // BitmapFactory returns null and the dialog shows an empty ImageView.
        val decodedBytes = Base64.decode(decodeImage, Base64.DEFAULT)
        val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        val alertLayout: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.common_imageview_new, null)
        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setView(alertLayout)
        val img = alertLayout.findViewById<ImageView>(R.id.img)
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        img.scaleType = ImageView.ScaleType.FIT_XY
        img.setImageBitmap(decodedBitmap)
        alertBuilder
            .setCancelable(true)
            .setPositiveButton("") { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
        val ad = alertBuilder.create()
        ad.show()
    }
    override fun onDeleteClick(position: Int) {
        // The item is captured when the dialog opens, so the recId deleted is the one that was
        // clicked.
        val currentItem = draftList[position]
        // setCancelable(false) forces an explicit Delete or Cancel choice.
        val builder = MaterialDialog.Builder(requireActivity())
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton(
                "Delete"
            ) { dialogInterface: dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface, _: Int ->
                deleteRecord(currentItem.recId, position)
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface: dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface, _: Int -> dialogInterface.dismiss() }
        builder.build().show()
    }
    /**
     * Connectivity is checked when the user confirms, not when the dialog opens. With no
     * connection, only a warning is shown and the draft is kept.
     */
    override fun onUploadClick(position: Int) {
        val currentItem = draftList[position]
        val builder = MaterialDialog.Builder(requireActivity())
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton(
                "UPLOAD"
            ) { dialogInterface: dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface, _: Int ->
                if (Utils.isConnectingToInternet(requireActivity().application)) {
                    uploadIncompletePhoto(currentItem, position)
                }
                else {
                    Toasty.warning(requireActivity(), "Internet Connectivity Not Available! ", Toasty.LENGTH_SHORT).show()
                }
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface: dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface, _: Int -> dialogInterface.dismiss() }
        builder.build().show()
    }
    /**
     * The recId removes the stored draft, while position updates the in-memory list and adapter,
     * so both must refer to the same row. The list is cast and changed in place rather than
     * replaced.
     */
    private fun deleteRecord(recId: Int, position: Int) {
        incompleteViewModel.deleteDraft(recId)
        (draftList as ArrayList).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }
    /**
     * Returns an empty map as its failure signal. Any exception from ConvertUtils.encrypt stops
     * the build, shows a toast, and the caller then skips the upload.
     */
    private fun getParameters(currentItem: IncompleteDraftResponse): HashMap<String, String> {
        try {
            _registrationNo = ConvertUtils.encrypt(currentItem.registrationNo)
            _serialNo = ConvertUtils.encrypt(currentItem.serialNo)
            _districtName = ConvertUtils.encrypt(currentItem.districtName)
            _blockName = ConvertUtils.encrypt(currentItem.blockName)
            _constructionLevel = ConvertUtils.encrypt(currentItem.constructionLevel)
            _latitude = ConvertUtils.encrypt(currentItem.latitude)
            _longitude = ConvertUtils.encrypt(currentItem.longitude)
            // A missing user_type or reg_idt falls back to "0", which is then encrypted and sent
            // like a real value.
            _userType = ConvertUtils.encrypt(sharedPreferences.getString("user_type", "0")!!)
            _userRegd = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0")!!)
            _image = ConvertUtils.encrypt(currentItem.image)
            _currentDate = ConvertUtils.encrypt(currentItem.capturedDate)
            // The fixed text "Not Available" is encrypted on every call, even though only TITLI
            // records send it.
            _ihhl = ConvertUtils.encrypt("Not Available")
            _isTagged = ConvertUtils.encrypt(currentItem.isTagged)
        } catch (e: Exception) {
            Toasty.error(requireActivity(), "Encryption Error: ${e.message}", Toasty.LENGTH_LONG)
                .show()
            return hashMapOf()
        }
        // The map is built only after every field has been encrypted. ihhlImg is added last, so
        // that one key depends on the scheme.
        return hashMapOf(
            "reg_id" to _registrationNo,
            "sl_no" to _serialNo,
            "district" to _districtName,
            "block" to _blockName,
            "work_level" to _constructionLevel,
            "lat" to _latitude,
            "lng" to _longitude,
            "tuser" to _userType,
            "tusreg" to _userRegd,
            "image" to _image,
            "first_date" to _currentDate
        ).apply {
            // TITLI records send a fixed placeholder instead of the tag flag
            if (currentItem.schemeName == "BPGY-TITLI" || currentItem.schemeName == "BPGY-Titli") {
                put("ihhlImg" , _ihhl)
            } else{
                put("ihhlImg", _isTagged)
            }
        }
    }
    private fun uploadIncompletePhoto(currentItem: IncompleteDraftResponse, position: Int) {
        // Parameters are built before the progress dialog, so a failed encryption never shows a
        // spinner.
        val params = getParameters(currentItem)
        if (params.isEmpty()) return
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("Uploading record...")
        // A non-cancelable progress dialog blocks further taps until a Success or Error result
        // dismisses it. Other Resource states leave it showing.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // This uses the same scheme test as getParameters, so the endpoint and the ihhlImg value
        // always agree.
        if (currentItem.schemeName == "BPGY-TITLI" || currentItem.schemeName == "BPGY-Titli") {
            incompleteViewModel.postTitliData(params)
                .observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is Resource.Success -> {
                            response.responseBody?.let {
                                // Only status "1" counts as accepted. For example, a status of "0"
                                // shows the server's errorMsg and keeps the draft for another try.
                                when (it.status) {
                                    "1" -> {
                                        // The draft is removed before the dialog closes, using the
                                        // position captured at click time.
                                        deleteRecord(currentItem.recId, position)
                                        progressDialog.dismiss()
                                        Toasty.success(
                                            requireActivity(),
                                            "Successfully Submitted!",
                                            Toasty.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {
                                        progressDialog.dismiss()
                                        Toasty.error(
                                            requireActivity(),
                                            it.errorMsg,
                                            Toasty.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            // A transport or server failure closes the spinner first. A toast
                            // appears only when a message exists, so a null message fails
                            // silently.
                            progressDialog.dismiss()
                            response.message?.let { message ->
                                Toasty.error(
                                    requireActivity(),
                                    "Upload error: $message",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                        else -> {}
                    }
                }
        } else {
            // Non-TITLI records go to the incomplete endpoint. From here on the response handling
            // matches the TITLI branch line for line.
            incompleteViewModel.postIncompleteData(params)
                .observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is Resource.Success -> {
                            response.responseBody?.let {
                                when (it.status) {
                                    "1" -> {
                                        deleteRecord(currentItem.recId, position)
                                        progressDialog.dismiss()
                                        Toasty.success(
                                            requireActivity(),
                                            "Successfully Submitted!",
                                            Toasty.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {
                                        progressDialog.dismiss()
                                        Toasty.error(
                                            requireActivity(),
                                            it.errorMsg,
                                            Toasty.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            progressDialog.dismiss()
                            response.message?.let { message ->
                                Toasty.error(
                                    requireActivity(),
                                    "Upload error: $message",
                                    Toasty.LENGTH_LONG
                                ).show()
                            }
                        }
                        else -> {}
                    }
                }
        }
    }
    override fun onDestroyView() {
        // The binding is cleared before super so that the view tree it points to is not kept after
        // the view is destroyed.
        _binding = null
        super.onDestroyView()
    }
}
