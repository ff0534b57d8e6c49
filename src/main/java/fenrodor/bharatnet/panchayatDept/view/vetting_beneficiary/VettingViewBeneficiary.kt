/*
 * Shows a list of beneficiaries for vetting, loaded for the serial number kept in shared
 * preferences, and lets the user view each photo or accept or reject it. onCreate wires the
 * adapter and fills it from the view model's LiveData. The adapter calls back into the click
 * handlers, which either open an image dialog or post a decision through validatePhoto. Accept
 * sends confirmation value 1 and reject sends 2, each stamped with the date captured when the
 * activity was created. Pressing back starts the home page and finishes this screen.
 */
package fenrodor.bharatnet.panchayatDept.view.vetting_beneficiary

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
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.model.vetting_model.VettingBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.utilities.errorToast
import fenrodor.bharatnet.panchayatDept.utilities.infoToast
import fenrodor.bharatnet.panchayatDept.utilities.successToast
import fenrodor.bharatnet.panchayatDept.view.application_module.HomePageActivity
import fenrodor.bharatnet.panchayatDept.viewmodel.VettingViewModel

class VettingViewBeneficiary : AppCompatActivity(), VettingAdapter.VettingClickListener {
    private lateinit var binding: CommonRecyclerviewNewBinding

    private val vettingViewModel: VettingViewModel by viewModels()
    /**
     * Built when the activity is constructed, with this activity as its click listener, so row
     * taps arrive in the onImageViewClick, onAcceptClick and onRejectClick overrides below.
     */
    private val vettingAdapter = VettingAdapter(this)

    /**
     * Formatted once per activity instance as yyyy-MM-dd, so a screen left open past midnight
     * still sends the earlier day as approved_date.
     */
    private val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())


    override fun onBackPressed() {
        startActivity(Intent(this, HomePageActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRecyclerviewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.visibility = View.VISIBLE

        val sharedPreferences: SharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Falls back to "0" when no serial number was saved.
        val slNo = sharedPreferences.getString("sl_no", "0")

        binding.recyclerViewList.apply {
            layoutManager = LinearLayoutManager(this@VettingViewBeneficiary)
            adapter = vettingAdapter
        }

        // toString turns a null preference value into the text "null" rather than failing.
        vettingViewModel.getBeneficiaryList(slNo.toString()).observe(this) { resource ->
            when (resource) {
                is Resource.Success -> {
                    vettingAdapter.submitList(resource.responseBody)
                }

                is Resource.Error -> resource.message?.let { infoToast(it) }
                else -> {}
            }
            // Runs after every emission, Error and other states included, so the spinner shown at
            // the start is hidden by the first result of any kind.
            binding.progressBar.visibility = View.GONE
        }

    }

    override fun onImageViewClick(vettingBeneficiary: DataTable) {
        // Strip the data-URI prefix before decoding the Base64 image
        val imageBytes = Base64.decode(
            vettingBeneficiary.imageUrl.replace(
                "data:image/jpeg;charset=utf-8;base64,",
                ""
            ), 0
        )
        // decodeByteArray returns null when the bytes are not a decodable image, and
        // setImageBitmap then shows no picture.
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.common_imageview_new, null)
        val dialog = AlertDialog.Builder(this).apply {
            setView(dialogView)
        }
        dialogView.findViewById<ImageView>(R.id.img).apply {
            // FIT_XY stretches the photo to fill the view, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageBitmap(bitmap)
        }

        dialog.setCancelable(true).setPositiveButton("") { dialog, _ -> dialog.cancel() }

        val alert: AlertDialog = dialog.create()
        alert.show()
    }

    override fun onAcceptClick(vettingBeneficiary: DataTable, validationValue: Int) {
        // The adapter's validationValue is not used here; accept always sends 1.
        validatePhoto(vettingBeneficiary, 1)
    }

    override fun onRejectClick(vettingBeneficiary: DataTable, validationValue: Int) {
        // Reject always sends 2, whatever value the adapter passed.
        validatePhoto(vettingBeneficiary, 2)
    }

    private fun validatePhoto(vettingBeneficiary: DataTable, validationValue: Int) {

        // Not cancelable, so it stays up until the observer below dismisses it on Success or
        // Error.
        val progressDialog = ProgressDialog(this).apply {
            setMessage("Uploading record...")
            setCancelable(false)
        }
        progressDialog.show()

        val requestBody: HashMap<String, String> = hashMapOf(
            "reg_id" to vettingBeneficiary.regId,
            "approved_date" to currentDate,
            "confirmation_value" to validationValue.toString()
        )

        // Each call creates a new LiveData observed by this activity, so repeated taps post
        // separate requests.
        vettingViewModel.postVettingBeneficiary(requestBody)
            .observe(this@VettingViewBeneficiary) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val resBody = resource.responseBody
                        if (resBody != null) {
                            // The server's errorMsg text is shown as the success message; nothing
                            // is shown when the body is null.
                            successToast(resBody.errorMsg)
                        }
                        progressDialog.dismiss()
                    }

                    is Resource.Error -> {
                        resource.message?.let { errorToast(it) }
                        progressDialog.dismiss()
                    }

                    else -> {}
                }
            }

    }


}
