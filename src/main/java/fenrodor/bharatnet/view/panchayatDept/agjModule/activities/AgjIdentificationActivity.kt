/*
 * Shows a server-filtered, searchable list of AGJ beneficiaries and lets the user mark each one
 * eligible or ineligible, delete it after a confirmation, or open it for editing. A spinner
 * choice, the first resume and a debounced search each build a Base64-encoded JSON request and
 * pass it to getAgjBeneficiaries, which observes the view model's LiveData, parses the "outcome"
 * and "data" fields with Gson and hands the rows to renderBeneficiariesData. The last list request
 * is kept in encodedData, so a successful mark or delete reloads the same filter and search. Every
 * response handler treats code 403 the same way: it clears stored preferences and restarts at
 * LoginActivity.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import fenrodor.bharatnet.model.appCommon.ResponseModel
import fenrodor.bharatnet.model.panchayatDept.AgjBeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjIdentificationBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.adapters.AgjBeneficiaryListAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel

import unnamed.LocaleManager

class AgjIdentificationActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    lateinit var binding: ActivityAgjIdentificationBinding
    private lateinit var listAdapter: AgjBeneficiaryListAdapter
    lateinit var mManager: LinearLayoutManager
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var loader: CustomLoader
    private lateinit var agjVM: AgjViewModel
    /**
     * Filled once by initSpinner with three entries whose order matches the spinner positions;
     * index 0 (ALL_BEN) is the filter used on first load.
     */
    private var benTypeList = ArrayList<MasterDataModel>()
    private var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>? = null
    /**
     * Replaced by a new list on every full reload and appended to on LOAD_MORE; the adapter is
     * built around whichever instance renderBeneficiariesData was given.
     */
    private var beneficiaryList = ArrayList<AgjBeneficiaryDetailsModel>()
    /**
     * Mirrors the "outcome" flag of the most recent list, mark or delete response.
     */
    var data_available = false
    lateinit var mCommonUtil: CommonUtils
    /**
     * Last request payload for the list; set by encodeFilters and by the search runnable, and
     * reused when the list is reloaded after a change.
     */
    lateinit var encodedData: String
    /**
     * Reset to 1 on every load that is not LOAD_MORE.
     */
    var pageCount = 1
    private var searchValue: String = ""
    /**
     * Holds the beneficiary most recently fetched for editing before it is passed to
     * AddAgjBeneficiaryActivity.
     */
    private var beneficiary = AgjBeneficiaryDetailsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityAgjIdentificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        amaGharaPref = AmaGharaPreference(this)
        loader = CustomLoader(this)
        agjVM = ViewModelProvider(this)[AgjViewModel::class.java]
        mCommonUtil = CommonUtils()

        binding.logoutIv.setOnClickListener(this)
        binding.ivBackToLanding.setOnClickListener(this)
        binding.spnBenListType.onItemSelectedListener = this
        // The spinner entries must exist before onResume, because onResume reads benTypeList[0].
        initSpinner()

        // Searching is debounced: each keystroke cancels the pending request and schedules a new
        // one 1000 ms later. Typing "abc" quickly therefore sends one request, about a second
        // after "c".
        binding.searchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            private var searchRunnable: Runnable? = null
            private var searchHandler = Handler(Looper.getMainLooper())

            // Submitting adds no behaviour of its own; only text changes start a search.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Kept in a field so the runnable reads the latest text when it runs, not the text
                // at the time it was posted.
                searchValue = newText ?: ""

                // Cancel any previously scheduled search runnable
                searchRunnable?.let { searchHandler.removeCallbacks(it) }

                // Define a new search runnable
                searchRunnable = Runnable {
                    // Perform search logic when user input is stable

                    val reqData = mCommonUtil.modifyEncodedDataWithSearchValue(
                        encodedData, searchValue
                    )
                    // The search-modified payload replaces encodedData, so later reloads after
                    // mark or delete keep the same search.
                    encodedData = reqData

                    // An empty loadType makes this a full reload, which resets pageCount and
                    // rebuilds the adapter.
                    getAgjBeneficiaries(encodedData, "")

                }.also { searchHandler.postDelayed(it, 1000) } // Set delay
                return false
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the locale chosen by LocaleManager so that resources resolve
        // in that language; a null context throws here.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onResume() {
        super.onResume()
        // The list loads only while empty. Returning from the edit screen with rows already loaded
        // does not refresh them, and the first load always uses ALL_BEN whatever the spinner
        // shows.
        if (beneficiaryList.size == 0) {
            if (PermissionUtil.isInternetConnected(this)) {
                getAgjBeneficiaries(encodeFilters(benTypeList[0].code), "")
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_network_access), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Builds the three list-type filters; each code is the value sent as benListType in
     * encodeFilters.
     */
    private fun initSpinner() {

        benTypeList.add(MasterDataModel().apply {
            id = 1
            name = resources.getString(R.string.beneficiary_list)
            code = "ALL_BEN"
        })
        benTypeList.add(MasterDataModel().apply {
            id = 2
            name = resources.getString(R.string.eligible_beneficiaries)
            code = "ELIGIBLE_BEN"
        })
        benTypeList.add(MasterDataModel().apply {
            id = 3
            name = resources.getString(R.string.not_eligible_beneficiaries)
            code = "NON_ELIGIBLE_BEN"
        })

        masterDataModelArrAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, benTypeList)
        binding.spnBenListType.adapter = masterDataModelArrAdapter
        // Position 0 selects the unfiltered list to match the first load in onResume.
        binding.spnBenListType.setSelection(0)


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.logoutIv.id -> {
                // Clears every activity in this task before opening LandingActivity, so Back
                // cannot return to this screen.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }

            binding.ivBackToLanding.id -> {
                finish()
            }

        }

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent!!.id) {
            binding.spnBenListType.id -> {
                // position indexes benTypeList directly; for example, position 1 sends
                // ELIGIBLE_BEN.
                getAgjBeneficiaries(encodeFilters(benTypeList[position].code), "")
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Builds {"benListType": <code>, "page": 1} and Base64-encodes its bytes. Besides returning
     * the result, it stores it in encodedData. On API 26+ java.util.Base64 emits no line breaks,
     * while android.util.Base64.DEFAULT wraps long output and ends it with a newline.
     */
    private fun encodeFilters(benListType: String): String {
        val obj = JSONObject()
        obj.put("benListType", benListType)
        obj.put("page", 1)

        encodedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.util.Base64.getEncoder().encodeToString(obj.toString().toByteArray())
        } else {
            Base64.encodeToString(obj.toString().toByteArray(), Base64.DEFAULT)
        }
        return encodedData
    }

    /**
     * Requests one page of beneficiaries for the given payload. A loadType of "LOAD_MORE" appends
     * rows to the current adapter; any other value replaces the list and builds a new adapter. The
     * parameter shadows the encodedData field.
     */
    fun getAgjBeneficiaries(encodedData: String, loadType: String) {
        loader.show()
        if ("LOAD_MORE" != loadType) pageCount = 1
        try {
            // A missing token throws at the `!!` here. The catch block then hides the loader and
            // shows the generic error toast.
            val apiToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.getAgjBeneficiaries(apiToken, encodedData)!!
                .observe(this) { responseModel: ResponseModel<String>? ->
                    if (responseModel != null) {
                        loader.hide()
                        // A 403 ends the session: preferences are cleared, the task is finished
                        // and the login screen starts.
                        if (responseModel.respCode != null && responseModel.respCode == 403) {
                            Toast.makeText(
                                this,
                                responseModel.message, Toast.LENGTH_SHORT
                            )
                                .show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        } else if (responseModel.respCode != null
                            && responseModel.respCode == 200 && responseModel.data != null
                        ) {
                            // The data payload is itself JSON text with an "outcome" flag and a
                            // "data" array of beneficiaries.
                            val dataObject = JSONObject(responseModel.data.toString())
                            data_available =
                                dataObject.optBoolean("outcome")
                            if (dataObject.optBoolean("outcome")) {

                                val gson = Gson()
                                val benType = object :
                                    TypeToken<ArrayList<AgjBeneficiaryDetailsModel?>?>() {}.type

                                // Appending calls notifyDataSetChanged on the existing
                                // listAdapter, so a full load must have run
                                // renderBeneficiariesData before any LOAD_MORE.
                                if ("LOAD_MORE" == loadType) {
                                    val beneficiaryArray =
                                        dataObject.optJSONArray("data")!!
                                    beneficiaryList.addAll(
                                        gson.fromJson(
                                            beneficiaryArray.toString(),
                                            benType
                                        )
                                    )
                                    listAdapter.notifyDataSetChanged()
                                } else {
                                    // A fresh list is created instead of clearing the old one, so
                                    // the previous adapter keeps its own list and a new adapter is
                                    // built below.
                                    beneficiaryList = arrayListOf()
                                    val beneficiaryArray =
                                        dataObject.optJSONArray("data")!!
                                    beneficiaryList.addAll(
                                        gson.fromJson(
                                            beneficiaryArray.toString(),
                                            benType
                                        )
                                    )
                                    renderBeneficiariesData(beneficiaryList)
                                    listAdapter.notifyDataSetChanged()
                                }
                            } else {
                                // A false outcome on a full load shows an empty list. On LOAD_MORE
                                // the rows already shown stay unchanged.
                                if ("LOAD_MORE" != loadType) {
                                    renderBeneficiariesData(arrayListOf())
                                    listAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Logs every emission, including a null one.
                    Log.i(ContentValues.TAG, responseModel.toString())
                }
        } catch (e: Exception) {
            loader.hide()
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a new vertical layout manager and a new adapter on each full load. The adapter
     * receives the current encodedData and a callback that routes row actions to the request
     * methods below.
     */
    private fun renderBeneficiariesData(beneficiaryList: ArrayList<AgjBeneficiaryDetailsModel>) {
        try {

            mManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvBenList.layoutManager = mManager

            listAdapter = AgjBeneficiaryListAdapter(
                this, beneficiaryList,
                encodedData, object : AgjBeneficiaryListAdapter.MyClickListener {
                    override fun mClickListener(
                        sBnfItem:
                        AgjBeneficiaryDetailsModel, action: String
                    ) {
                        // Actions other than ELIGIBLE, INELIGIBLE, DELETE and EDIT are ignored.
                        if (action in listOf<String>("ELIGIBLE", "INELIGIBLE")) {
                            markEligibleOrNonEligible(sBnfItem.bnfId, action)

                        } else if (action == "DELETE") {
                            // Deletion goes through a yes/no dialog; only "yes" sends the request,
                            // and "no" only closes it.
                            val builder = AlertDialog.Builder(this@AgjIdentificationActivity)
                            builder.setTitle(
                                resources.getString(R.string.delete_conformation_msg)
                            )
                                .setPositiveButton(R.string.yes) { dialog, which ->
                                    deleteBeneficiary(sBnfItem.bnfId)
                                }.setNegativeButton(R.string.no) { dialog, which ->

                                }
                            // Create the AlertDialog object and show it.
                            builder.create().show()
                        } else if (action == "EDIT") {
                            // Editing first fetches the full record by id, because the screen that
                            // edits it receives it as an extra.
                            getBeneficiaryDetailsByBenId(sBnfItem.bnfId)

                        }
                    }
                })
            binding.rvBenList.adapter = listAdapter
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sends {"benId": <id>, "action": "ELIGIBLE" or "INELIGIBLE"}, Base64-encoded in the same way
     * as encodeFilters. The payload is kept local, so encodedData still holds the list request.
     */
    private fun markEligibleOrNonEligible(benId: Long, actionType: String) {
        loader.show()
        val obj = JSONObject()
        obj.put("benId", benId)
        obj.put("action", actionType)

        val encData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.util.Base64.getEncoder().encodeToString(obj.toString().toByteArray())
        } else {
            Base64.encodeToString(obj.toString().toByteArray(), Base64.DEFAULT)
        }

        try {
            val apiToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.markEligibleOrNonEligible(apiToken, encData)!!
                .observe(this) { responseModel: ResponseModel<String>? ->
                    if (responseModel != null) {
                        loader.hide()
                        if (responseModel.respCode != null && responseModel.respCode == 403) {
                            Toast.makeText(
                                this,
                                responseModel.message, Toast.LENGTH_SHORT
                            )
                                .show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        } else if (responseModel.respCode != null
                            && responseModel.respCode == 200 && responseModel.data != null
                        ) {
                            val dataObject = JSONObject(responseModel.data.toString())
                            data_available =
                                dataObject.optBoolean("outcome")
                            if (dataObject.optBoolean("outcome")) {

                                // The server's message is shown whether the outcome is true or
                                // false.
                                Toast.makeText(
                                    this,
                                    dataObject.optString("message"), Toast.LENGTH_SHORT
                                ).show()

                                // Reloads with the stored list payload, so the current filter and
                                // search stay in place and the list returns to the first page.
                                getAgjBeneficiaries(encodedData, "")

                            } else {
                                Toast.makeText(
                                    this,
                                    dataObject.optString("message"), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    Log.i(ContentValues.TAG, responseModel.toString())
                }
        } catch (e: Exception) {
            loader.hide()
            e.printStackTrace()
            Toast.makeText(
                this, resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Deletes by id through the view model and, on a true outcome, reloads the list exactly as
     * after an eligibility change.
     */
    private fun deleteBeneficiary(benId: Long) {
        loader.show()
        try {
            val apiToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.deleteBeneficiary(apiToken, benId)!!
                .observe(this) { responseModel: ResponseModel<String>? ->
                    if (responseModel != null) {
                        loader.hide()
                        if (responseModel.respCode != null && responseModel.respCode == 403) {
                            Toast.makeText(
                                this,
                                responseModel.message, Toast.LENGTH_SHORT
                            )
                                .show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        } else if (responseModel.respCode != null
                            && responseModel.respCode == 200 && responseModel.data != null
                        ) {
                            val dataObject = JSONObject(responseModel.data.toString())
                            data_available =
                                dataObject.optBoolean("outcome")
                            if (dataObject.optBoolean("outcome")) {

                                Toast.makeText(
                                    this,
                                    dataObject.optString("message"), Toast.LENGTH_SHORT
                                ).show()
                                // A fresh full load replaces the rows, so the deleted entry drops
                                // out if the server no longer returns it.
                                getAgjBeneficiaries(encodedData, "")

                            } else {
                                Toast.makeText(
                                    this,
                                    dataObject.optString("message"), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    Log.i(ContentValues.TAG, responseModel.toString())
                }
        } catch (e: Exception) {
            loader.hide()
            e.printStackTrace()
            Toast.makeText(
                this, resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Fetches one beneficiary's details and, on a true outcome, opens AddAgjBeneficiaryActivity
     * with them. A false outcome only shows the server's message.
     */
    private fun getBeneficiaryDetailsByBenId(benId: Long) {
        loader.show()
        try {
            val apiToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.getBeneficiaryDetailsByBenId(apiToken, benId)!!
                .observe(this) { responseModel: ResponseModel<String>? ->
                    if (responseModel != null) {
                        loader.hide()
                        if (responseModel.respCode != null && responseModel.respCode == 403) {
                            Toast.makeText(
                                this,
                                responseModel.message, Toast.LENGTH_SHORT
                            )
                                .show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        } else if (responseModel.respCode != null
                            && responseModel.respCode == 200 && responseModel.data != null
                        ) {
                            val dataObject = JSONObject(responseModel.data.toString())
                            if (dataObject.optBoolean("outcome")) {

                                val gson = Gson()
                                val beneficiaryType = object :
                                    TypeToken<AgjBeneficiaryDetailsModel>() {}.type
                                // A true outcome without a "data" object throws at the `!!` inside
                                // the observer callback.
                                val beneficiaryObject =
                                    dataObject.optJSONObject("data")!!

                                beneficiary = gson.fromJson(
                                    beneficiaryObject.toString(),
                                    beneficiaryType
                                )
                                val intent =
                                    Intent(this, AddAgjBeneficiaryActivity::class.java)
                                // Passing the model as an extra requires
                                // AgjBeneficiaryDetailsModel to be Serializable or Parcelable for
                                // this putExtra overload to compile.
                                intent.putExtra("beneficiary", beneficiary)
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    this,
                                    dataObject.optString("message"), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // Logs every emission, including a null one.
                    Log.i(ContentValues.TAG, responseModel.toString())
                }
        } catch (e: Exception) {
            loader.hide()
            e.printStackTrace()
            Toast.makeText(
                this, resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
