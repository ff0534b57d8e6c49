/*
 * Lists the beneficiaries of one module for a location filter. Every resume calls
 * getBeneficiaries, which picks a view model by the "TYPE" preference and passes its LiveData to
 * observeAnswer. observeAnswer shows the loader and ends the session on 403. A first-page answer
 * builds a new adapter through renderBeneficiariesData, while a "LOAD_MORE" answer appends to
 * beneficiaryList. Typing in the search box is delayed by one second and then goes to
 * onlineSearchBar. A mobile-number change from the adapter's "MOB" action reloads the list from
 * page 1.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityIncentiveBeneficiaryListBinding
import fenrodor.bharatnet.panchayatDept.databinding.MobileNoChangeDialogueBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters.IncentiveBeneficiaryListAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.CompletedViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncompleteHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.OldHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.ReCaptureViewModel
import unnamed.LocaleManager

/**
 * The online beneficiary list of the module in the "TYPE" preference, for the location filter in
 * "filterData": paged by the adapter, searched on the server, with the mobile-number change and
 * the camera action that opens the capture screen.
 */
class IncentiveBeneficiaryListActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityIncentiveBeneficiaryListBinding
    private lateinit var loader: CustomLoader
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var incentiveVM: IncentiveViewModel
    private lateinit var incompleteHouseViewModel: IncompleteHouseViewModel
    private lateinit var completedViewModel: CompletedViewModel
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var reCaptureViewModel: ReCaptureViewModel
    lateinit var mManager: LinearLayoutManager
    private lateinit var listAdapter: IncentiveBeneficiaryListAdapter
    /**
     * Replaced whole by renderBeneficiariesData and grown in place by "LOAD_MORE" answers, which
     * then notify the adapter that was built with it.
     */
    private var beneficiaryList = ArrayList<BeneficiaryDetailsModel>()
    /**
     * Public; set from each answer's "outcome", and forced to false after a search.
     */
    var data_available = false
    /**
     * Public; this class only ever resets it to 1, on any load that is not "LOAD_MORE", and never
     * increases it.
     */
    var pageCount = 1
    private lateinit var mCommonUtil: CommonUtils
    private lateinit var encodedFilterData: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incentive_beneficiary_list)
        amaGharaPref = AmaGharaPreference(this)
        incentiveVM = ViewModelProvider(this)[IncentiveViewModel::class.java]
        incompleteHouseViewModel = ViewModelProvider(this)[IncompleteHouseViewModel::class.java]
        completedViewModel = ViewModelProvider(this)[CompletedViewModel::class.java]
        oldHouseViewModel = ViewModelProvider(this)[OldHouseViewModel::class.java]
        reCaptureViewModel = ViewModelProvider(this)[ReCaptureViewModel::class.java]
        mCommonUtil = CommonUtils()
        loader = CustomLoader(this)
        // The "filterData" extra is required, because the !! throws when it is missing. The same
        // encoded filter is reused for reloads, searches and the capture screen.
        encodedFilterData = intent.getStringExtra("filterData")!!
        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)
        changeTitle()
        binding.searchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; the search
                // itself runs from onQueryTextChange.
                return false
            }

            // Only the last text typed within one second is searched.
            private var searchRunnable: Runnable? = null
            // Runs on the main looper, so onlineSearchBar and the LiveData observe inside
            // observeAnswer are always called on the main thread, which observe requires.
            private val searchHandler = Handler(Looper.getMainLooper())
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke cancels the search still pending. For example, typing "ram"
                // quickly posts three runnables, but only the one for "ram" survives and runs 1000
                // ms after the last key.
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                searchRunnable = Runnable { onlineSearchBar(newText ?: "") }
                searchHandler.postDelayed(searchRunnable!!, 1000)
                return false
            }
        })
        CommonUtils().resetTitles(this)
    }

    /** Reloads on every resume, so a capture made meanwhile shows in the list. */
    override fun onResume() {
        super.onResume()
        // Without a network nothing is reloaded, and the list from before stays on screen.
        if (PermissionUtil.isInternetConnected(this)) {
            getBeneficiaries(encodedFilterData, "")
        } else {
            Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT).show()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by what LocaleManager.setLocale returns before the activity
        // uses it; a null newBase throws at the !!.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun changeTitle() {
        // An unknown or missing TYPE, such as "AGJ", leaves the title the layout sets.
        when (amaGharaPref.getPreferenceData("TYPE")) {
            "IN_COMPLETE" -> binding.tvTitle.text = getString(R.string.incomplete_beneficiary_list)
            "RE_CAPTURE" -> binding.tvTitle.text = getString(R.string.re_capture_beneficiary_list)
            "INCENTIVE" -> binding.tvTitle.text = getString(R.string.incentive_beneficiary_list)
            "OLD_HOUSE" -> binding.tvTitle.text = getString(R.string.old_house_beneficiary_list)
            "COMPLETED" -> binding.tvTitle.text = getString(R.string.completed_beneficiary_list)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBack.id -> finish()
            binding.ivLanding.id -> {
                // Clears every activity of this task first, so LandingActivity starts as the only
                // one.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
        }
    }

    /**
     * loadType "LOAD_MORE" (from the adapter's paging) appends the page; any other value loads the
     * list again from page 1.
     */
    fun getBeneficiaries(encodedData: String, loadType: String) {
        // A missing token throws here, before any request is made.
        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
        // Each call to a view model gives a new LiveData. Any TYPE not listed, or a missing one,
        // falls through to the incentive service.
        val responseData = when (amaGharaPref.getPreferenceData("TYPE")) {
            "IN_COMPLETE" -> incompleteHouseViewModel.getBeneficiaries(token, encodedData)
            "COMPLETED" -> completedViewModel.getBeneficiaries(token, encodedData)
            "OLD_HOUSE" -> oldHouseViewModel.getBeneficiaries(token, encodedData)
            "RE_CAPTURE" -> reCaptureViewModel.getBeneficiaries(token, encodedData)
            else -> incentiveVM.getBeneficiaries(token, encodedData)
        }
        // Reset as soon as the request is made, before its answer arrives.
        if ("LOAD_MORE" != loadType) pageCount = 1
        // Adds a new observer on each call; the lambda keeps the loadType of its own request.
        observeAnswer(loader, responseData) { jsonObject ->
            data_available = jsonObject.optBoolean("outcome")
            if (data_available) {
                // When "outcome" is true but "data" is absent, the !! below throws.
                val list = Gson().fromJson<ArrayList<BeneficiaryDetailsModel>>(
                    jsonObject.optJSONArray("data")!!.toString(),
                    IncentiveBeneficiaryListActivityGetBeneficiaries1Type().type
                )
                // Appending keeps the current adapter and scroll position, while a first page
                // replaces both.
                if ("LOAD_MORE" == loadType) {
                    beneficiaryList.addAll(list)
                    listAdapter.notifyDataSetChanged()
                } else {
                    renderBeneficiariesData(list)
                }
            } else if ("LOAD_MORE" != loadType) {
                // A first load with no data shows an empty list. A "LOAD_MORE" with no data leaves
                // the list as it was, and data_available goes false.
                renderBeneficiariesData(ArrayList())
            }
        }
    }

    /**
     * Searches the server for the query within the current filter. Re-capture has no search
     * service, so its list is filtered on the device; an empty query shows the whole list again.
     */
    private fun onlineSearchBar(query: String) {
        val type = amaGharaPref.getPreferenceData("TYPE")
        if (query.isEmpty() || "RE_CAPTURE" == type) {
            // For re-capture, the adapter's own filter narrows the list already loaded; if no list
            // has loaded yet, nothing happens. An empty query reloads page 1 for any type.
            if (query.isEmpty()) getBeneficiaries(encodedFilterData, "") else if (::listAdapter.isInitialized) listAdapter.filter.filter(query)
            return
        }
        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
        // The request body is built by CommonUtils from the current filter together with the
        // query.
        val reqData = mCommonUtil.modifyEncodedDataWithSearchValue(encodedFilterData, query)
        // "RE_CAPTURE" never reaches this point; any other unlisted TYPE uses the incentive
        // search.
        val responseData = when (type) {
            "IN_COMPLETE" -> incompleteHouseViewModel.incompleteBenSearch(token, reqData)
            "COMPLETED" -> completedViewModel.completedBenSearch(token, reqData)
            "OLD_HOUSE" -> oldHouseViewModel.oldHouseBenSearch(token, reqData)
            else -> incentiveVM.incentiveBenSearch(token, reqData)
        }
        observeAnswer(loader, responseData) { jsonObject ->
            // Search results come in one piece: no paging on them.
            data_available = false
            renderBeneficiariesData(
                if (jsonObject.optBoolean("outcome")) Gson().fromJson(
                    jsonObject.optJSONArray("data")!!.toString(),
                    IncentiveBeneficiaryListActivityOnlineSearchBar1Type().type
                ) else ArrayList()
            )
        }
    }

    private fun renderBeneficiariesData(list: ArrayList<BeneficiaryDetailsModel>) {
        beneficiaryList = list
        // Every render builds a new layout manager and adapter, so the list starts again at the
        // top.
        mManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCommonList.layoutManager = mManager
        listAdapter = IncentiveBeneficiaryListAdapter(this, beneficiaryList, encodedFilterData,
            object : IncentiveBeneficiaryListAdapter.MyClickListener {
                override fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action: String) {
                    // "MOB" opens the number dialog. Every other action opens the online capture
                    // screen with the bnfId, the whole record and the filter.
                    if ("MOB" == action) {
                        changeMobileNo(sBnfItem)
                    } else {
                        val newIntent = Intent(this@IncentiveBeneficiaryListActivity, IncompleteCaptureImageActivity::class.java)
                        newIntent.putExtra("bnfId", sBnfItem.bnfId)
                        // The cast throws at runtime if BeneficiaryDetailsModel does not implement
                        // Serializable.
                        newIntent.putExtra("currentBenefData", sBnfItem as Serializable)
                        newIntent.putExtra("filterData", encodedFilterData)
                        startActivity(newIntent)
                    }
                }
            })
        binding.rvCommonList.adapter = listAdapter
    }

    private fun changeMobileNo(sBnfItem: BeneficiaryDetailsModel) {
        val dialogBinding: MobileNoChangeDialogueBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.mobile_no_change_dialogue, null, false)
        dialogBinding.tvName.text = sBnfItem.bnfName
        dialogBinding.tvRegdNo.text = sBnfItem.regdNo
        dialogBinding.tvMobNo.text = sBnfItem.mobileNo
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .setTitle("Beneficiary Details:")
            .setPositiveButton(R.string.submit) { _: DialogInterface, _: Int ->
                val mobileNo = dialogBinding.etMobNo.text.toString().trim()
                // Only the length of the trimmed text is checked; for example, "98765 43210" keeps
                // its inner space, gives length 11 and is rejected. The AlertDialog closes after
                // either button, so a rejected entry needs the dialog opened again.
                if (mobileNo.length != 10) {
                    Toast.makeText(this, "Please Enter a Valid Mobile No!", Toast.LENGTH_SHORT).show()
                } else {
                    updateMobileNumber(sBnfItem.bnfId, mobileNo)
                }
            }
            .setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> }
            .create().show()
    }

    private fun updateMobileNumber(bnfId: Long, mobileNo: String) {
        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
        // Sends {"bnfId":…,"mobileNo":"…"} as UTF-8, Base64-encoded with NO_WRAP, so the text has
        // no line breaks.
        val data = JSONObject().put("bnfId", bnfId).put("mobileNo", mobileNo).toString()
        val encoded = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Unlike search, re-capture has its own number-change call here.
        val responseData = when (amaGharaPref.getPreferenceData("TYPE")) {
            "IN_COMPLETE" -> incompleteHouseViewModel.updateMobileNumber(token, encoded)
            "COMPLETED" -> completedViewModel.updateMobileNumber(token, encoded)
            "OLD_HOUSE" -> oldHouseViewModel.updateMobileNumber(token, encoded)
            "RE_CAPTURE" -> reCaptureViewModel.updateMobileNumber(token, encoded)
            else -> incentiveVM.updateMobileNumber(token, encoded)
        }
        observeAnswer(loader, responseData) { jsonObject ->
            if (jsonObject.optBoolean("outcome")) {
                Toast.makeText(this, getString(R.string.mobile_no_changed_msg), Toast.LENGTH_SHORT).show()
                // A success reloads from page 1, so the changed number shows and any appended
                // pages are dropped.
                getBeneficiaries(encodedFilterData, "")
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
