/*
 * Lists the saved old-house drafts from OldHouseViewModel and handles the row actions that arrive
 * through DraftListener: view image, delete and upload. Drafts flow from the getDrafts LiveData
 * into draftList and a new OldHouseDraftAdapter. Each callback then looks up its draft in
 * draftList by adapter position. An upload passes the draft's fields through ConvertUtils.encrypt,
 * posts them through the view model and, on status "1", deletes the draft. draftList and
 * draftAdapter are set only once a non-empty drafts list has been observed, so the row callbacks
 * depend on that having happened first.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseDraftResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.DraftListener
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.old_house.adapters.OldHouseDraftAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.OldHouseViewModel

class OldHouseViewDraft : AppCompatActivity(),
    DraftListener {
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var draftAdapter: OldHouseDraftAdapter
    /**
     * Every row callback indexes this list by position, and deleteRecord removes items from it in
     * place so its positions stay in step with the adapter's rows.
     */
    private lateinit var draftList: List<OldHouseDraftResponse>
    /**
     * Built with this activity when the instance is created, and used only for the connectivity
     * check before an upload.
     */
    private val utility = Utility(this)

    /**
     * Read at upload time for the "reg_idt" value that fills the capture_by field.
     */
    private lateinit var sharedPreferences : SharedPreferences

    private lateinit var binding: CommonRecyclerviewNewBinding


    /**
     * Starts OldHouseHomePage explicitly and finishes, so this draft screen does not stay on the
     * back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, OldHouseHomePage::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRecyclerviewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays visible until the first drafts emission hides it, whether or not that list is
        // empty.
        binding.progressBar.visibility = View.VISIBLE

        // Initialize ViewModel
        oldHouseViewModel = ViewModelProvider(this).get(OldHouseViewModel::class.java)

        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The observer is tied to this activity's lifecycle, and each non-empty emission builds a
        // fresh adapter over that list, so three drafts give three rows. An empty emission only
        // hides the progress bar and shows a toast, leaving any earlier list and adapter as they
        // were.
        oldHouseViewModel.getDrafts().observe(this) { drafts ->
            if (drafts.isNotEmpty()) {
                draftList = drafts
                draftAdapter = OldHouseDraftAdapter(draftList, this)
                binding.recyclerViewList.apply {
                    layoutManager = LinearLayoutManager(this@OldHouseViewDraft)
                    adapter = draftAdapter
                }
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                Toasty.info(this@OldHouseViewDraft, "No drafts saved!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onImageViewClick(position: Int) {
        // The draft's image field holds Base64 text, which is decoded to bytes and then to a
        // Bitmap. BitmapFactory returns null if the bytes are not a supported image format.
        val decodedString: ByteArray = Base64.decode(draftList[position].image, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inSampleSize = 4
        }

        val inflater = LayoutInflater.from(this)
        // Inflated with no parent because the view becomes the content of an AlertDialog.
        val view = inflater.inflate(R.layout.common_imageview_new, null)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(view)
        val galleryImg = view.findViewById<ImageView>(R.id.img)
        // FIT_XY stretches the bitmap to fill the ImageView without keeping its aspect ratio.
        galleryImg.scaleType = ImageView.ScaleType.FIT_XY
        galleryImg.setImageBitmap(decodedByte)

        dialogBuilder.setCancelable(true).setPositiveButton("") { dialog, _ ->
            dialog.cancel()
        }
        val alert = dialogBuilder.create()
        alert.show()

    }

    /**
     * The dialog is not cancelable, so the user must pick Delete or Cancel. The recId is read from
     * draftList when Delete is pressed.
     */
    override fun onDeleteClick(position: Int) {
        val materialDialog = MaterialDialog.Builder(this)
            .setTitle("Delete")
            .setMessage("Are you sure you want to delete this record?")
            .setCancelable(false)
            .setPositiveButton(
                "Delete"
            ) { dialogInterface, _ ->
                val recordId = draftList[position].recId
                // Removes both the stored draft and its row in the list.
                deleteRecord(recordId, position)
                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.build()

        materialDialog.show()
    }

    override fun onUploadClick(position: Int) {
        val materialDialog = MaterialDialog.Builder(this)
            .setTitle("Upload")
            .setMessage("Are you sure you want to upload this record?")
            .setCancelable(false)
            .setPositiveButton(
                "UPLOAD"
            ) { dialogInterface, _ ->
                if (utility.isConnectingToInternet()) {
                   uploadOldHousePhoto(position)
                } else {
                        Toasty.warning(applicationContext, "Internet Connectivity Not Available! ", Toast.LENGTH_SHORT)
                            .show()
                    }
                // Runs in both branches, and the upload shows its own progress dialog.
                dialogInterface.dismiss()
            }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.build()

        materialDialog.show()
    }

    private fun deleteRecord(recordId: Int, position: Int) {
        // The draft is deleted through the view model first, then removed from the list, then the
        // adapter is told about that same position. For example, removing position 1 of 3 moves
        // the old position 2 up to 1. The cast needs the list from getDrafts to be an ArrayList at
        // runtime.
        oldHouseViewModel.deleteDraft(recordId)
        (draftList as ArrayList).removeAt(position)
        draftAdapter.notifyItemRemoved(position)
    }

    private fun uploadOldHousePhoto(position: Int) {
        // The draft is taken before the asynchronous post, so the callback later uses this
        // object's recId.
        val draftResponse = draftList[position]
        // Not cancelable, and it stays up until a result or exception branch dismisses it.
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Uploading record...")
            setCancelable(false)
            show()
        }

        try {
            // Any exception thrown while encrypting lands in the catch block, which dismisses the
            // progress dialog and shows the message, so nothing is posted.
            val slNo = ConvertUtils.encrypt(draftResponse.serialNo)
            val distName = ConvertUtils.encrypt(draftResponse.districtName)
            val blkName = ConvertUtils.encrypt(draftResponse.blockName)
            val regId = ConvertUtils.encrypt(draftResponse.registrationNo)
            val longi = ConvertUtils.encrypt(draftResponse.longitude)
            val latti = ConvertUtils.encrypt(draftResponse.latitude)
            val img = ConvertUtils.encrypt(draftResponse.image)
            // capture_by comes from the stored "reg_idt" value, not from the draft, and is "0"
            // when that key is absent.
            val regIdt = ConvertUtils.encrypt(sharedPreferences.getString("reg_idt", "0"))
            val captureDate = ConvertUtils.encrypt(draftResponse.capturedDate)

            val params = hashMapOf(
                "sl_no" to slNo,
                "district" to distName,
                "block" to blkName,
                "reg_id" to regId,
                "lat" to latti,
                "lng" to longi,
                "image" to img,
                "capture_by" to regIdt,
                "capture_date" to captureDate
            )

            // The result is observed on this activity's lifecycle. A Success with status "1"
            // deletes the draft at the position captured when the upload started, and any other
            // status shows the server's errorMsg.
            oldHouseViewModel.postOldHouseData(params).observe(this) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.responseBody?.let { masterPostResponse ->
                            if (masterPostResponse.status == "1") {
                                deleteRecord(draftResponse.recId, position)
                                progressDialog.dismiss()
                                Toasty.success(applicationContext, "Successfully Submitted!", Toast.LENGTH_LONG).show()
                            } else {
                                progressDialog.dismiss()
                                val errorMsg = masterPostResponse.errorMsg
                                Toasty.error(
                                    applicationContext,
                                    errorMsg,
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    }

                    is Resource.Error -> {
                        progressDialog.dismiss()
                        // An Error with a null message dismisses the progress dialog but shows no
                        // toast.
                        resource.message?.let {
                            Toasty.error(applicationContext, "Upload error: $it", Toast.LENGTH_LONG)
                                .show()
                        }
                    }

                }
            }
        }catch (e : Exception) {
            progressDialog.dismiss()
            Toasty.error(this, "Encryption Error: ${e.message}", Toast.LENGTH_LONG).show()
        }

    }

}
