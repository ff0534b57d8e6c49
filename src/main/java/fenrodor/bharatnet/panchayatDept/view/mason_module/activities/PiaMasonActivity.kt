/*
 * Lets the user pick a training date, fetches the masons for the intent's batch on that date, lets
 * them toggle masons in a list, and uploads one encrypted record per selected mason. Data enters
 * through intent extras in onCreate, goes from the date picker to getMasonList, which fills
 * masonList and the adapter, and comes back through onItemClick into selectedList, which
 * submitMasonList turns into paramsList for the view model. The submit button stays disabled until
 * a fetch returns status "1", so selection and upload run only after masonList and selectedDate
 * are set. A matching upload count opens PiaSuccessActivity, and back opens PiaProgressActivity.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.activities

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaMasonResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.ConvertUtils
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.mason_module.adapters.PiaMasonAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.MasonViewModel

class PiaMasonActivity : AppCompatActivity(), PiaMasonAdapter.OnItemClickListener {
    private lateinit var masonViewModel: MasonViewModel
    /**
     * Assigned only when a fetch returns status "1"; onItemClick indexes into it by adapter
     * position.
     */
    private lateinit var masonList: List<PiaMasonResponse.DataTable>
    private lateinit var piaAdapter: PiaMasonAdapter
    private lateinit var batchId: String
    private lateinit var houseId: String
    private lateinit var constructionLevel: String
    private lateinit var regdNumber: String
    private lateinit var benName: String
    private lateinit var selectedDate: String
    /**
     * The underscore fields hold encrypted copies for the record being built and are overwritten
     * on each pass of the submit loop.
     */
    private lateinit var _batchId: String
    private lateinit var _masonId: String
    private lateinit var _houseId: String
    private lateinit var _houseNo: String
    private lateinit var _constructionLevel: String
    private lateinit var _trainingDate: String
    private val utility = Utility(this)
    private lateinit var sharedPreferences: SharedPreferences
    private val currentDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    /**
     * Masons currently toggled on; cleared whenever a new list is loaded.
     */
    private val selectedList = ArrayList<PiaMasonResponse.DataTable>()
    /**
     * Reused across submits and cleared at the start of each one; its size is the count the upload
     * result must match.
     */
    private val paramsList = ArrayList<HashMap<String, String>>()
    /**
     * Back always opens PiaProgressActivity and finishes this screen rather than returning to
     * whatever screen started it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, PiaProgressActivity::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mason_list_activity)
        masonViewModel = ViewModelProvider(this)[MasonViewModel::class.java]
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // All five extras must be present, because !! throws on a missing one and onCreate fails
        // before any view is set up.
        batchId = intent.getStringExtra("batch_id")!!
        houseId = intent.getStringExtra("house_id")!!
        constructionLevel = intent.getStringExtra("construction_level")!!
        regdNumber = intent.getStringExtra("regd_number")!!
        benName = intent.getStringExtra("ben_name")!!
        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.benNameRegText).text = getString(R.string.ben_name_reg,benName,regdNumber)
        findViewById<MaterialTextView>(fenrodor.bharatnet.bn2o.R.id.constructionLevelText).text = getString(R.string.construction_level_string,constructionLevel)
        // Stays disabled until a fetch returns status "1", so submit cannot run before masonList
        // and selectedDate exist.
        findViewById<MaterialButton>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).isEnabled = false
        findViewById<TextInputEditText>(fenrodor.bharatnet.bn2o.R.id.dateTextValue).setOnClickListener {
            // The picker opens on today's date.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                this,
                { _: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                    selectedDate = "$selectedYear-${selectedMonth+1}-$selectedDay"
                    // The picker's month is zero-based, hence the +1, and the parts are not
                    // zero-padded, so month index 2 and day 5 give year-3-5. This same string is
                    // shown, used for the fetch, and later encrypted as trainingDate.
                    findViewById<TextInputEditText>(fenrodor.bharatnet.bn2o.R.id.dateTextValue).setText(selectedDate)
                    // When offline, no fetch runs and the spinner stays hidden, so any earlier
                    // list stays on screen.
                    if (utility.isConnectingToInternet()) {
                        getMasonList(batchId,selectedDate)
                        findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.VISIBLE
                    } else {
                        Toasty.info(applicationContext,"Internet not available!",Toasty.LENGTH_LONG,true).show()
                    }
                }, year, month, day
            ).show()
        }
        findViewById<MaterialButton>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).setOnClickListener {
            // Checks run in order: a selection exists, then the date field is not empty, then
            // there is a connection; only the first failing check shows a toast.
            if(selectedList.isEmpty()) {
                Toasty.warning(applicationContext,"No Masons have been selected!",Toasty.LENGTH_LONG).show()
            } else if (findViewById<TextInputLayout>(fenrodor.bharatnet.bn2o.R.id.datePickerText).editText!!.text.isNullOrEmpty()) {
                Toasty.warning(applicationContext,"Select a date!",Toasty.LENGTH_LONG).show()
            } else {
                if (utility.isConnectingToInternet()) {
                    submitMasonList(selectedList)
                } else {
                    Toasty.warning(applicationContext,"Internet not available!",Toasty.LENGTH_LONG,true).show()
                }
            }
        }

    }

    override fun onItemClick(position: Int) {
        val item = masonList[position]
        // Clicking toggles membership, which is decided by the item's equals, so a second click on
        // the same row removes it.
        if (selectedList.contains(item)) {
            selectedList.remove(item)
        } else {
            selectedList.add(item)
        }

    }
    private fun submitMasonList(selectedList: ArrayList<PiaMasonResponse.DataTable>) {
        // A non-cancelable dialog blocks input until the upload result arrives or encryption
        // fails.
        val dialog = ProgressDialog(this)
        dialog.setMessage("Uploading ${selectedList.size} records...")
        dialog.setCancelable(false)
        dialog.show()
        // Without this clear, a retry after a failed upload would resend the earlier records and
        // the count check would no longer match.
        paramsList.clear()
        for(item in selectedList) {
            // Every field is sent encrypted
            try {

                // If encryption throws partway, the catch dismisses the dialog and ends the submit
                // without sending any records.
                _batchId = ConvertUtils.encrypt(batchId)
                // Only masonId differs between records; the batch, house, registration number,
                // level and date are the same on every pass and are encrypted again each time.
                _masonId = ConvertUtils.encrypt(item.masonId)
                _houseId = ConvertUtils.encrypt(houseId)
                _houseNo = ConvertUtils.encrypt(regdNumber)
                _constructionLevel = ConvertUtils.encrypt(constructionLevel)
                _trainingDate = ConvertUtils.encrypt(selectedDate)
            } catch (e:Exception) {
                dialog.dismiss()
                Toasty.error(this,"Encryption exception ${e.message}",Toasty.LENGTH_LONG).show()
                return
            }
            // Each selected mason gets its own map, so paramsList has exactly selectedList.size
            // entries when the loop finishes.
            val params = HashMap<String,String>()
            params["batchId"] = _batchId
            params["masonId"] = _masonId
            params["houseId"] = _houseId
            params["houseNo"] = _houseNo
            params["houseStage"] = _constructionLevel
            params["trainingDate"] = _trainingDate
            paramsList.add(params)

        }
        // The result is treated as the number of records accepted. With 3 selected, only the
        // string "3" counts as success; any other value is shown as an upload error and the user
        // stays here to retry.
        masonViewModel.postMasonList(paramsList).observe(this) {
            if(it == paramsList.size.toString()) {
                dialog.dismiss()
                val successIntent = Intent(this,PiaSuccessActivity::class.java)
                // The record count is passed on as that same string, along with the beneficiary
                // name and registration number.
                successIntent.putExtra("record_count", it)
                successIntent.putExtra("ben_name",benName)
                successIntent.putExtra("ben_reg",regdNumber)
                startActivity(successIntent)
                finish()
            } else {
                dialog.dismiss()
                Toasty.error(applicationContext,"Upload error: $it",Toasty.LENGTH_LONG,true).show()
            }
        }
    }

    private fun getMasonList(batchId: String, trainingDate: String) {
        // Each date pick registers a new observer; a fetch with a different date replaces the list
        // and adapter, and clears selectedList of items from the previous list.
        masonViewModel.getPiaMason(batchId, trainingDate).observe(this) {
            when (it) {
                is Resource.Success -> {
                    // A reply without a body arrives as Resource.Error from the view model.
                    val body = it.responseBody
                    if(body!=null) {
                        val status = body.status
                        // Status "1" means a list is available: the selection is reset, a new
                        // adapter is bound, and submit is enabled.
                        if (status == "1") {
                            selectedList.clear()
                            masonList = body.dataTable
                            piaAdapter = PiaMasonAdapter(masonList, this, this)
                            findViewById<RecyclerView>(fenrodor.bharatnet.bn2o.R.id.masonRecyclerView).apply {
                                layoutManager = LinearLayoutManager(this@PiaMasonActivity)
                                adapter = piaAdapter
                            }
                            findViewById<MaterialButton>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).isEnabled = true
                            findViewById<RecyclerView>(fenrodor.bharatnet.bn2o.R.id.masonRecyclerView).visibility = View.VISIBLE
                            findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                        } else if (status == "2") {
                            findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                            findViewById<RecyclerView>(fenrodor.bharatnet.bn2o.R.id.masonRecyclerView).visibility = View.INVISIBLE
                            findViewById<MaterialButton>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).isEnabled = false
                            Toasty.warning(
                                applicationContext,
                                body.errorMsg,
                                Toasty.LENGTH_LONG
                            ).show()
                        } else {
                            findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                            findViewById<RecyclerView>(fenrodor.bharatnet.bn2o.R.id.masonRecyclerView).visibility = View.INVISIBLE
                            findViewById<MaterialButton>(fenrodor.bharatnet.bn2o.R.id.masonSubmitButton).isEnabled = false
                            Toasty.error(
                                applicationContext,
                                body.errorMsg,
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                is Resource.Error -> {
                    // On error only the spinner is hidden; the list and the submit button keep
                    // their state, and a toast appears only when a message is present.
                    findViewById<ProgressBar>(fenrodor.bharatnet.bn2o.R.id.progressBar).visibility = View.GONE
                    val message  = it.message
                    if (message != null) {
                        Toasty.error(applicationContext,"Batch list error: $message",Toasty.LENGTH_LONG).show()
                    }
                }
            }

        }
    }
}
