/*
 * Lets a signed-in user narrow beneficiary records by district, block, GP, village, financial year
 * and scheme. It then either opens an online result list or downloads the matching beneficiaries
 * into the local offline table. Six spinners form two cascades: district feeds block, block feeds
 * GP, GP feeds village, and financial year feeds scheme. Each pick fetches the next list through
 * MasterDataViewModel and swaps in a new adapter whose first entry is an id-0 placeholder. The
 * user-details reply is fetched first so the district and block can be preselected from it. Every
 * request handles its reply the same way: code 200 with an "outcome" flag, a toast for a false
 * outcome, and a forced return to login on 403.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Base64
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineIncentiveLocFilterBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.view.appCommon.activities.OnlineOfflineGeotagActivity
import fenrodor.bharatnet.view.panchayatDept.IncentiveBeneficiaryListActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.CompletedViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncompleteHouseViewModel
import unnamed.LocaleManager

/**
 * Acts as its own click listener for the four buttons and its own item-selected listener for all
 * six spinners, so both callbacks tell their sources apart by comparing view ids with those in the
 * binding.
 */
class OnlineIncentiveLocFilterActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityOnlineIncentiveLocFilterBinding
    /**
     * Supplies the APP_TOKEN sent with every request, the LOGIN_USER_TYPE checked for the district
     * spinner and the "TYPE" value that picks the beneficiary endpoint. Its contents are cleared
     * on any 403 reply.
     */
    private lateinit var amaGharaPref: AmaGharaPreference
    /**
     * Serves all six spinner lists: districts, years, and the block, GP, village and scheme lists
     * fetched by parent id.
     */
    private lateinit var masterVM: MasterDataViewModel
    /**
     * One of the three view models getBeneficiaries can call; the stored "TYPE" value decides
     * which of incentiveVM, incompleteHouseViewModel and completedViewModel is used.
     */
    private lateinit var incentiveVM: IncentiveViewModel
    /**
     * Used only for the user-details request, whose record seeds the district and block
     * preselection.
     */
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var incompleteHouseViewModel: IncompleteHouseViewModel
    private lateinit var completedViewModel: CompletedViewModel

    /**
     * Ids picked in the spinners. A value of 0 means the placeholder is selected, and
     * isFieldsValidated rejects any 0. The district and block values can also be written by the
     * preselection in getDistrictList and getBlockListByDistrictId, not only by onItemSelected.
     */
    private var selectedDistrictId: Long = 0
    private var selectedBlockId: Long = 0
    private var selectedGPId: Long = 0
    private var selectedVillageId: Long = 0
    private var selectedFinYrId: Long = 0
    private var selectedSchemeId: Long = 0
    /**
     * These display names travel in the filter JSON: the year name under finName and the scheme
     * name under schemeCode.
     */
    private var selectedFinYrName: String = ""
    private var selectedSchemeName: String = ""
    private var selectedVillageName: String = ""

    /**
     * User-details record parsed from the login-user reply. Its district and block fields decide
     * which entries are preselected and whether those spinners stay editable. It stays null until
     * that reply succeeds.
     */
    private var currentBenefData: BeneficiaryDetailsModel?= null
    /**
     * Shown before each request starts and hidden inside that request's observer.
     */
    private lateinit var loader: CustomLoader

    // Array adapter for spinners
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel?>

    // Lists for spinner
    private lateinit var districtList: ArrayList<MasterDataModel>
    /**
     * Each list backs its spinner's adapter, with index 0 holding an id-0 placeholder, so
     * onItemSelected can read list[position]. Each fetch replaces a list object and its adapter
     * together, which keeps that index mapping in step.
     */
    private lateinit var blockList: ArrayList<MasterDataModel>
    private lateinit var gpList: ArrayList<MasterDataModel>
    private lateinit var villageList: ArrayList<MasterDataModel>
    /**
     * Like districtList, this is first assigned inside a successful reply. Until then its spinner
     * has no adapter to report a selection from.
     */
    private lateinit var finYearList: ArrayList<MasterDataModel>
    private lateinit var schemeList: ArrayList<MasterDataModel>
    /**
     * Filled by getBeneficiaries from the server's data array and read by
     * saveDataForOfflineProcessing.
     */
    private lateinit var beneficiaryList: ArrayList<BeneficiaryDetailsModel>

    /**
     * Sets up the screen in a fixed order. It binds the layout, creates the view models and
     * loader, puts placeholder adapters into the block, GP, village and scheme spinners, and only
     * then starts the first two requests if online. Without a connection a toast is shown and the
     * district and year spinners get no adapters, so no submit can pass validation. Listeners are
     * attached last, after every spinner that will have an adapter at start already has one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_online_incentive_loc_filter
        )

        amaGharaPref = AmaGharaPreference(this@OnlineIncentiveLocFilterActivity)
        // ViewModelProvider scopes these view models to this activity, so they are kept across
        // configuration changes for as long as the activity lives.
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        incentiveVM = ViewModelProvider(this)[IncentiveViewModel::class.java]
        benificiaryVM = ViewModelProvider(this)[BenificiaryViewModel::class.java]
        incompleteHouseViewModel =
            ViewModelProvider(this)[IncompleteHouseViewModel::class.java]
        completedViewModel = ViewModelProvider(this)[CompletedViewModel::class.java]

        loader = CustomLoader(this@OnlineIncentiveLocFilterActivity)

        initSpinnerInfo()
        // User details and the year list are requested side by side. The year list does not wait
        // for anything, but the district list is only requested from inside the user-details
        // observer.
        if (PermissionUtil.isInternetConnected(this@OnlineIncentiveLocFilterActivity)) {
            getLoginUserDetails()
            getFinancialYearList()
        } else {
            // Offline start: nothing is fetched, so only the four placeholder spinners have
            // content.
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                getString(R.string.no_network_access),
                Toast.LENGTH_SHORT
            ).show()
        }


        // Back, logout and the two submit buttons all route to onClick below.
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvSubmitForOffline.setOnClickListener(this)

        // The placeholders set up earlier are still reported here. A Spinner delivers its initial
        // selection to the listener after layout, which runs onItemSelected with the id-0 entry.
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener = this
        binding.spnFinYearOnline.onItemSelectedListener = this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnVillageList.onItemSelectedListener = this
        binding.spnScheme.onItemSelectedListener = this


        CommonUtils().resetTitles(this)
    }

    /**
     * Passes the incoming context through LocaleManager.setLocale before the activity uses it, so
     * every getString call here, including the hint texts, resolves against the context it
     * returns.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * Puts a single-entry list holding only an id-0 hint into the block, GP, village and scheme
     * spinners and selects that hint. It is called from onCreate and again whenever the district
     * placeholder is picked. In that second case it also empties the scheme spinner, although
     * schemes depend only on the financial year.
     */
    private fun initSpinnerInfo() {
        blockList = ArrayList()
        val mandalDM = MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_block_hint)
        }
        blockList.add(mandalDM)

        // The shared adapter field is reassigned for each spinner here. Each spinner keeps its own
        // adapter, so the field ends up pointing at the scheme adapter.
        masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
            this@OnlineIncentiveLocFilterActivity,
            android.R.layout.simple_spinner_dropdown_item,
            blockList
        )
        // Selecting index 0 right after setting the adapter makes the hint the starting value, so
        // the matching selected id becomes 0 once it is reported.
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)

        //for GP list
        gpList = ArrayList()
        val gpDM = MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_gp_hint)
        }
        gpList.add(gpDM)

        masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
            this@OnlineIncentiveLocFilterActivity,
            android.R.layout.simple_spinner_dropdown_item,
            gpList
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)

        //for village list
        villageList = ArrayList()
        val villageDM = MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_village_hint)
        }
        villageList.add(villageDM)

        masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
            this@OnlineIncentiveLocFilterActivity,
            android.R.layout.simple_spinner_dropdown_item,
            villageList
        )
        binding.spnVillageList.adapter = masterDataModelArrAdapter
        binding.spnVillageList.setSelection(0)

        //for scheme list
        schemeList = ArrayList()
        val schemeDM = MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_scheme_hint)
        }
        schemeList.add(schemeDM)

        masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
            this@OnlineIncentiveLocFilterActivity,
            android.R.layout.simple_spinner_dropdown_item,
            schemeList
        )
        binding.spnScheme.adapter = masterDataModelArrAdapter
        binding.spnScheme.setSelection(0)
    }

    /**
     * Dispatches on the clicked view's id. Both submit buttons run the same validation and filter
     * encoding; they differ only in where the encoded filter goes.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> {
                finish()
            }

            // Finishes this activity and those below it with the same affinity, then opens
            // LandingActivity. Unlike the 403 path, this leaves the stored preferences in place.
            binding.logoutIv.id -> {
                finishAffinity()
                startActivity(Intent(this@OnlineIncentiveLocFilterActivity, LandingActivity::class.java))
            }

            // Online path: the Base64 filter is handed to IncentiveBeneficiaryListActivity as a
            // string extra under the key "filterData".
            binding.tvSubmit.id -> {
                if(isFieldsValidated()){
                    val filterData = getFilterData()
                    if (filterData.isNotEmpty()) {
                        val intent = Intent(this@OnlineIncentiveLocFilterActivity, IncentiveBeneficiaryListActivity::class.java).apply {
                            putExtra("filterData", filterData)
                        }
                        startActivity(intent)
                    }
                }
            }

            // Offline path: the same filter is sent to one of three view models now, and the
            // results are stored locally before the geotag screen opens.
            binding.tvSubmitForOffline.id -> {
                if(isFieldsValidated()){
                    val filterData = getFilterData()
                    if (filterData.isNotEmpty()) {
                        getBeneficiaries(filterData)
                    }
                }
            }
        }
    }

    /**
     * Reads the chosen entry from the list behind the reporting spinner and moves the cascade on.
     * A non-zero id fetches the dependent list; the id-0 placeholder instead resets the dependent
     * spinners to their hints. Example: picking block id 12 calls getGPListByBlockId(12). Its
     * reply installs a new GP adapter at index 0, and that selection is reported back here, which
     * resets the village spinner.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, itemId: Long) {
        when (parent!!.id) {
            binding.spnDistrictList.id -> {
                // position indexes the list that built the current adapter. That is why each list
                // and its adapter are replaced together.
                selectedDistrictId = districtList[position].id
                if (selectedDistrictId != 0L) {
                    getBlockListByDistrictId(selectedDistrictId)
                } else {
                    // The district placeholder resets block, GP, village and scheme in one call
                    // through initSpinnerInfo.
                    initSpinnerInfo()
                }
            }

            binding.spnBlockList.id -> {
                // The block id can also be written by getBlockListByDistrictId's preselection,
                // just before its selection is reported here.
                selectedBlockId = blockList[position].id
                if (selectedBlockId != 0L) {
                    getGPListByBlockId(selectedBlockId)
                } else {
                    //for GP list
                    gpList = ArrayList()
                    val gpDM = MasterDataModel().apply {
                        id = 0
                        name = resources.getString(R.string.select_gp_hint)
                    }
                    gpList.add(gpDM)

                    masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                        this@OnlineIncentiveLocFilterActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        gpList
                    )
                    // A fresh adapter is needed because gpList now refers to a new object; the old
                    // adapter would keep showing the previous list.
                    binding.spnGPList.adapter = masterDataModelArrAdapter
                    binding.spnGPList.setSelection(0)
                }
            }

            binding.spnGPList.id -> {
                selectedGPId = gpList[position].id
                if (selectedGPId != 0L) {
                    getVillageListByGPId(selectedGPId)
                } else {
                    //for village list
                    villageList = ArrayList()
                    val villageDM = MasterDataModel().apply {
                        id = 0
                        name = resources.getString(R.string.select_village_hint)
                    }
                    villageList.add(villageDM)

                    masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                        this@OnlineIncentiveLocFilterActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        villageList
                    )
                    binding.spnVillageList.adapter = masterDataModelArrAdapter
                    binding.spnVillageList.setSelection(0)
                }
            }

            binding.spnVillageList.id -> {
                // Village ends the location cascade, so only its id is kept and nothing further is
                // fetched.
                selectedVillageId = villageList[position].id
            }

            binding.spnFinYearOnline.id -> {
                // The year cascade is independent of the location cascade; the year only decides
                // which schemes are offered.
                selectedFinYrId = finYearList[position].id
                if (selectedFinYrId != 0L) {
                    // The name is taken only for a real year. Choosing the year placeholder
                    // therefore sets the id to 0, which validation rejects, while the last year
                    // name stays in the field.
                    selectedFinYrName = finYearList[position].name!!
                    getSchemeListByFinYearId(selectedFinYrId)
                } else {
                    //for scheme list
                    schemeList = ArrayList()
                    val schemeDM = MasterDataModel().apply {
                        id = 0
                        name = resources.getString(R.string.select_scheme_hint)
                    }
                    schemeList.add(schemeDM)

                    masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                        this@OnlineIncentiveLocFilterActivity,
                        android.R.layout.simple_spinner_dropdown_item,
                        schemeList
                    )
                    binding.spnScheme.adapter = masterDataModelArrAdapter
                    binding.spnScheme.setSelection(0)
                }
            }

            binding.spnScheme.id -> {
                // This is read for every position, including the placeholder, whose name is the
                // hint text. Validation still blocks submit in that case because the placeholder's
                // id is 0.
                selectedSchemeId = schemeList[position].id
                selectedSchemeName = schemeList[position].name!!
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.v("", "")
    }

    /**
     * Fetches the signed-in user's record with the stored app token. On code 200 with outcome
     * true, the "data" object becomes currentBenefData and, if still online, the district list is
     * requested, so the preselection there can see the record. A false outcome shows the server's
     * message. A 403 clears preferences, closes the task's activities and opens LoginActivity. Any
     * other code, or a null reply, is only logged.
     */
    private fun getLoginUserDetails() {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            benificiaryVM.userDetails(
                appToken
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                // The try covers only starting the request and registering the observer. This
                // block runs later, when the observed value arrives, outside that catch.
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        // data is turned into text and reparsed, so it must render as a JSON
                        // object holding the "outcome", "message" and "data" keys.
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            // A TypeToken carries the target type to Gson; the nested "data"
                            // object maps onto a single BeneficiaryDetailsModel.
                            val itemType: Type = object :
                                TypeToken<BeneficiaryDetailsModel>() {}.type
                            currentBenefData = gson.fromJson(
                                jsonObj.optJSONObject("data").toString(), itemType
                            )

                            // Connectivity is checked again at reply time, before the district
                            // request starts.
                            if (PermissionUtil.isInternetConnected(this@OnlineIncentiveLocFilterActivity)) {
                                getDistrictList()
                            } else {
                                Toast.makeText(
                                    this@OnlineIncentiveLocFilterActivity,
                                    getString(R.string.no_network_access),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        // Preferences are cleared and this task's activities with the same
                        // affinity are finished before LoginActivity opens, so back navigation
                        // does not return here.
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                // Runs for every reply, including null and codes other than 200 or 403, which have
                // no other handling.
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads all districts, puts an id-0 hint first, preselects the user's own district if it
     * appears, and decides whether the spinner stays editable. Example: with the hint at index 0
     * and districts 7 and 9 after it, and currentBenefData.district set to 9, the index becomes 2
     * and selectedDistrictId becomes 9. That selection is then reported to onItemSelected, which
     * fetches the blocks of district 9.
     */
    private fun getDistrictList() {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getAllDistrictList(
                appToken
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        // Only a true outcome rebuilds the list; otherwise the spinner keeps
                        // whatever adapter it had and the server's message is shown.
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type

                            //for district list
                            districtList = ArrayList()
                            val districtDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_district_hint)
                            }
                            districtList.add(districtDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            // The server entries follow the hint, so server item n sits at spinner
                            // position n + 1.
                            districtList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            // Stays 0 when currentBenefData is null or no district id matches,
                            // which leaves the hint selected.
                            var districtListIndx = 0
                            currentBenefData?.let { benData ->
                                districtList.forEach {
                                    // On a match, both the index and selectedDistrictId are taken
                                    // from the user's record.
                                    if (it.id == benData.district) {
                                        districtListIndx = districtList.indexOf(it)
                                        selectedDistrictId = benData.district
                                    }
                                }
                            }
                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                districtList
                            )
                            binding.spnDistrictList.adapter = masterDataModelArrAdapter
                            binding.spnDistrictList.setSelection(districtListIndx)
                            // The spinner is editable only when the stored LOGIN_USER_TYPE equals
                            // "OFF" and no district was preselected. A user whose district matched
                            // gets a fixed, disabled spinner.
                            binding.spnDistrictList.isEnabled =
                                "OFF" == amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE) && selectedDistrictId == 0L

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the year list with an id-0 hint first and selects the hint. Unlike the location lists
     * there is no preselection, so the user must pick a year before any schemes are fetched.
     */
    private fun getFinancialYearList() {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getFinancialYearList(
                appToken
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type


                            //for financial year list
                            finYearList = ArrayList()
                            val finYrDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_fy_hint)
                            }
                            finYearList.add(finYrDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            // The year entries' ids become selectedFinYrId and their names become
                            // the finName value in the filter.
                            finYearList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                finYearList
                            )
                            binding.spnFinYearOnline.adapter = masterDataModelArrAdapter
                            binding.spnFinYearOnline.setSelection(0)

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the blocks of one district, then either leaves the choice to the user or fixes it to
     * the user's own block. If currentBenefData.block is 0, the spinner is enabled, its dropdown
     * symbol is shown and selectedBlockId is reset. Otherwise the matching entry is selected and
     * the spinner is disabled. Example: blocks [hint, 12, 15] with block 15 stored give index 2
     * and selectedBlockId 15, which onItemSelected then turns into a GP request.
     */
    private fun getBlockListByDistrictId(districtId: Long) {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getBlockListByDistrictId(
                appToken, districtId
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type


                            //for block list
                            blockList = ArrayList()
                            val mandalDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_block_hint)
                            }
                            blockList.add(mandalDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            blockList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            var blockListIndx = 0
                            // The else branch dereferences currentBenefData with !!, so it relies
                            // on the user-details reply having set the record before any district
                            // is chosen.
                            if (currentBenefData != null && currentBenefData!!.block == 0L) {
                                binding.spnBlockList.isEnabled = true
                                binding.blocklistDropdownSymbol.visibility = View.VISIBLE
                                // Resetting here means a block left over from an earlier district
                                // cannot pass validation.
                                selectedBlockId = 0L
                            } else {
                                blockList.forEach {
                                    if (it.id == currentBenefData!!.block) {
                                        blockListIndx = blockList.indexOf(it)
                                        selectedBlockId = currentBenefData!!.block
                                    }
                                }
                                // A preselected block stays fixed; the user can still pick the GP
                                // and village below it.
                                binding.spnBlockList.isEnabled = false
                            }

                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                blockList
                            )
                            binding.spnBlockList.adapter = masterDataModelArrAdapter
                            // Setting the selection after installing the new adapter lets
                            // onItemSelected see the chosen block and continue with its GP list.
                            binding.spnBlockList.setSelection(blockListIndx)

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Replaces the GP list for one block with the hint followed by the server's entries, and
     * selects the hint. Unlike blocks, there is no preselection, so the GP is left to the user.
     */
    private fun getGPListByBlockId(blockId: Long) {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getGPListByBlockId(
                appToken, blockId
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type

                            //for GP list
                            gpList = ArrayList()
                            val gpDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_gp_hint)
                            }
                            gpList.add(gpDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            gpList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                gpList
                            )
                            binding.spnGPList.adapter = masterDataModelArrAdapter
                            // The hint selection is reported to onItemSelected, where its id of 0
                            // resets the village spinner to its hint.
                            binding.spnGPList.setSelection(0)

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Replaces the village list for one GP with the hint followed by the server's entries and
     * selects the hint. A village chosen under the previous GP then drops to 0 once the spinner
     * reports the hint.
     */
    private fun getVillageListByGPId(gpId: Long) {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getVillageListByGPId(
                appToken, gpId
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type


                            //for village list
                            villageList = ArrayList()
                            val villageDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_village_hint)
                            }
                            villageList.add(villageDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            villageList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                villageList
                            )
                            binding.spnVillageList.adapter = masterDataModelArrAdapter
                            // Reporting the hint sets selectedVillageId to 0 and triggers no
                            // further request.
                            binding.spnVillageList.setSelection(0)

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the schemes offered for one financial year, hint first, and selects the hint. The
     * entry the user then picks supplies both schemeId and the schemeCode text sent in the filter.
     */
    private fun getSchemeListByFinYearId(fyId: Long) {
        try {
            loader.show()
            val appToken =
                amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            masterVM.getSchemeListByFinYearId(
                appToken, fyId
            )!!.observe(
                this@OnlineIncentiveLocFilterActivity
            ) { responseModel ->
                loader.hide()
                if (responseModel != null) {
                    if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                        val jsonObj =
                            JSONObject(responseModel.data.toString())
                        if (jsonObj.optBoolean("outcome")) {
                            val gson = Gson()
                            val itemType: Type = object : TypeToken<List<MasterDataModel>>() {}.type


                            //for scheme list
                            schemeList = ArrayList()
                            val schemeDM = MasterDataModel().apply {
                                id = 0
                                name = resources.getString(R.string.select_scheme_hint)
                            }
                            schemeList.add(schemeDM)

                            val jsonArray = jsonObj.optJSONArray("data")
                            schemeList.addAll(gson.fromJson(jsonArray.toString(), itemType))

                            masterDataModelArrAdapter = ArrayAdapter<MasterDataModel?>(
                                this@OnlineIncentiveLocFilterActivity,
                                android.R.layout.simple_spinner_dropdown_item,
                                schemeList
                            )
                            binding.spnScheme.adapter = masterDataModelArrAdapter
                            // Resetting to the hint means a scheme from an earlier year cannot be
                            // carried into a new filter.
                            binding.spnScheme.setSelection(0)

                        } else {
                            Toast.makeText(
                                this@OnlineIncentiveLocFilterActivity,
                                jsonObj.optString("message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                        Toast.makeText(
                            this@OnlineIncentiveLocFilterActivity,
                            responseModel.message, Toast.LENGTH_SHORT
                        ).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(
                            Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                        )
                    }
                }
                Log.i(
                    ContentValues.TAG,
                    responseModel.toString()
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Checks the six ids in cascade order and stops at the first 0, showing one toast that names
     * that field. Example: district 5, block 12 and GP 0 show "Please select GP" and return false
     * without looking at village, year or scheme. Only ids are checked, not names.
     */
    private fun isFieldsValidated(): Boolean {
        if(selectedDistrictId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select district",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if(selectedBlockId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select block",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if(selectedGPId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select GP",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if(selectedVillageId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select village",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if(selectedFinYrId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select financial year",
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if(selectedSchemeId == 0L){
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                "Please select scheme",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Packs the current selection into JSON and Base64-encodes it so it can travel as one string
     * in an extra or a request. page is fixed at 1. Example: district 5, block 12, GP 40, village
     * 301, year id 3 and scheme id 8 become a JSON object with those ids plus finName, schemeCode
     * and page 1, and that text is then encoded.
     */
    private fun getFilterData(): String{
        val filterObj = JSONObject().apply {
            put("districtId", selectedDistrictId)
            put("blockId", selectedBlockId)
            put("gpId", selectedGPId)
            put("villageId", selectedVillageId)
            put("finName", selectedFinYrName)
            put("fyId", selectedFinYrId)
            put("schemeId", selectedSchemeId)
            put("schemeCode", selectedSchemeName)
            put("page", 1)
        }
        // java.util.Base64 exists only from API level 26, so older devices use android.util.Base64
        // instead. Both encode the UTF-8 bytes of the same JSON text.
        val base64Params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(filterObj.toString().toByteArray())
        } else {
            android.util.Base64.encodeToString(filterObj.toString().toByteArray(), android.util.Base64.DEFAULT)
        }
        return base64Params
    }

    //get beneficiaries list by filter data
    private fun getBeneficiaries(filterData: String) {
        // Picks the endpoint from the "TYPE" preference: "INCENTIVE", "IN_COMPLETE" and
        // "COMPLETED" each go to their own view model with the same token and filter, and all
        // three observers handle the reply the same way. Any other value, or no value, matches no
        // branch, so no request is made.
        loader.show()
        try {
            val tagType = amaGharaPref.getPreferenceData("TYPE")
            when(tagType){
                "INCENTIVE" -> {
                    val appToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                    // The token is read with !! inside the try, so a missing token ends in the
                    // generic error toast below.
                    incentiveVM.getBeneficiaries(appToken, filterData)!!.observe(this@OnlineIncentiveLocFilterActivity) { responseModel ->
                        loader.hide()
                        if (responseModel != null) {
                            if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                                val jsonObj = JSONObject(responseModel.data.toString())
                                if (jsonObj.optBoolean("outcome")) {
                                    val gson = Gson()
                                    val itemType: Type = object : TypeToken<List<BeneficiaryDetailsModel>>() {}.type
                                    // A fresh list is built for each reply, so beneficiaries from
                                    // an earlier download are not carried into the next save.
                                    beneficiaryList = ArrayList()
                                    beneficiaryList.addAll(
                                        gson.fromJson(jsonObj.optJSONArray("data").toString(), itemType)
                                    )
                                    // Saving happens only on code 200 with outcome true. Failures
                                    // show the server's message or, on 403, send the user back to
                                    // login.
                                    saveDataForOfflineProcessing()
                                } else {
                                    Toast.makeText(
                                        this@OnlineIncentiveLocFilterActivity,
                                        jsonObj.optString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                                Toast.makeText(
                                    this@OnlineIncentiveLocFilterActivity,
                                    responseModel.message, Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                startActivity(
                                    Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                                )
                            }
                        }
                        Log.i(ContentValues.TAG, responseModel.toString())
                    }
                }
                "IN_COMPLETE" -> {
                    val appToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!

                    // Same handling as the incentive branch, using IncompleteHouseViewModel.
                    incompleteHouseViewModel.getBeneficiaries(appToken, filterData)!!.observe(this@OnlineIncentiveLocFilterActivity) { responseModel ->
                        loader.hide()
                        if (responseModel != null) {
                            if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                                val jsonObj = JSONObject(responseModel.data.toString())
                                if (jsonObj.optBoolean("outcome")) {
                                    val gson = Gson()
                                    val itemType: Type = object : TypeToken<List<BeneficiaryDetailsModel>>() {}.type
                                    beneficiaryList = ArrayList()
                                    beneficiaryList.addAll(
                                        gson.fromJson(jsonObj.optJSONArray("data").toString(), itemType)
                                    )
                                    saveDataForOfflineProcessing()
                                } else {
                                    Toast.makeText(
                                        this@OnlineIncentiveLocFilterActivity,
                                        jsonObj.optString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                                Toast.makeText(
                                    this@OnlineIncentiveLocFilterActivity,
                                    responseModel.message, Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                startActivity(
                                    Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                                )
                            }
                        }
                        Log.i(ContentValues.TAG, responseModel.toString())
                    }
                }
                "COMPLETED" -> {
                    val appToken = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!

                    // Same handling again, using CompletedViewModel.
                    completedViewModel.getBeneficiaries(appToken, filterData)!!.observe(this@OnlineIncentiveLocFilterActivity) { responseModel ->
                        loader.hide()
                        if (responseModel != null) {
                            if (responseModel.respCode != null && responseModel.respCode!! == 200 && responseModel.data != null) {
                                val jsonObj = JSONObject(responseModel.data.toString())
                                if (jsonObj.optBoolean("outcome")) {
                                    val gson = Gson()
                                    val itemType: Type = object : TypeToken<List<BeneficiaryDetailsModel>>() {}.type
                                    beneficiaryList = ArrayList()
                                    beneficiaryList.addAll(
                                        gson.fromJson(jsonObj.optJSONArray("data").toString(), itemType)
                                    )
                                    saveDataForOfflineProcessing()
                                } else {
                                    Toast.makeText(
                                        this@OnlineIncentiveLocFilterActivity,
                                        jsonObj.optString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else if (responseModel.respCode != null && responseModel.respCode!! == 403) {
                                Toast.makeText(
                                    this@OnlineIncentiveLocFilterActivity,
                                    responseModel.message, Toast.LENGTH_SHORT
                                ).show()
                                amaGharaPref.clearPreference()
                                finishAffinity()
                                startActivity(
                                    Intent(this@OnlineIncentiveLocFilterActivity, LoginActivity::class.java)
                                )
                            }
                        }
                        Log.i(ContentValues.TAG, responseModel.toString())
                    }
                }
            }
            // Runs right after the request is started; each observer also hides the loader when
            // its reply arrives.
            loader.hide()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineIncentiveLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Turns each downloaded beneficiary into an OfflineData row. It reuses the stored row for the
     * same bnfId when one exists and overwrites its fields, and otherwise builds a new row. All
     * rows go to the DAO in one insertAll call. The row's type comes from the same "TYPE"
     * preference that chose the endpoint, so each row records which list it came from.
     */
    private fun saveDataForOfflineProcessing() {
        val offDataList: MutableList<OfflineData> = ArrayList()
        beneficiaryList.forEach { benefDetailsModel ->
            var offData = AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(benefDetailsModel.bnfId)
            // A beneficiary with a null district, block, GP, village, year, scheme, name,
            // father/husband name or registration number has that field stored as an empty string.
            if(offData != null){
                // Updating the found object in place keeps any of its fields that this block does
                // not assign.
                offData.apply {
                    districtId = benefDetailsModel.districtId
                    districtName = benefDetailsModel.districtName ?: ""
                    blockId = benefDetailsModel.blockId
                    blockName = benefDetailsModel.blockName ?: ""
                    gpId = benefDetailsModel.gpId
                    gpName = benefDetailsModel.gpName ?: ""
                    villageId = benefDetailsModel.villageId
                    villageName = benefDetailsModel.villageName ?: ""
                    fyYearId = benefDetailsModel.fyId
                    fyYearName = benefDetailsModel.fyName ?: ""
                    schemeId = benefDetailsModel.schemeId
                    schemeName = benefDetailsModel.scheme ?: ""
                    benfId = benefDetailsModel.bnfId
                    benfName = benefDetailsModel.bnfName ?: ""
                    fatherHusbandName = benefDetailsModel.fatherHusbandName ?: ""
                    benfRegdNo = benefDetailsModel.regdNo ?: ""
                    benfMobiledNo = benefDetailsModel.mobileNo
                    // The !! holds here because this method is reached only from a branch that
                    // matched a non-null "TYPE" value.
                    offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
                }
            } else {
                // A new row gets the same values as an updated one, so both paths store identical
                // content for the same beneficiary.
                offData = OfflineData(
                    districtId = benefDetailsModel.districtId,
                    districtName = benefDetailsModel.districtName ?: "",
                    blockId = benefDetailsModel.blockId,
                    blockName = benefDetailsModel.blockName ?: "",
                    gpId = benefDetailsModel.gpId,
                    gpName = benefDetailsModel.gpName ?: "",
                    villageId = benefDetailsModel.villageId,
                    villageName = benefDetailsModel.villageName ?: "",
                    fyYearId = benefDetailsModel.fyId,
                    fyYearName = benefDetailsModel.fyName ?: "",
                    schemeId = benefDetailsModel.schemeId,
                    schemeName = benefDetailsModel.scheme ?: "",
                    benfId = benefDetailsModel.bnfId,
                    benfName = benefDetailsModel.bnfName ?: "",
                    fatherHusbandName = benefDetailsModel.fatherHusbandName ?: "",
                    benfRegdNo = benefDetailsModel.regdNo ?: "",
                    benfMobiledNo = benefDetailsModel.mobileNo,
                    offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
                )
            }
            // One entry is added per beneficiary, so the list size equals beneficiaryList's size.
            offDataList.add(offData)
        }

        //INSERT INTO OFFLINE PROCESSING DATABASE
        AppAamagharaAplication.database!!.OfflineDataDao().insertAll(offDataList)
        // Show the save result and open the geotag screen
        if(offDataList.isNotEmpty()){
            // offDataList is empty only when the server's data array was empty; the geotag screen
            // opens in either case.
            Toast.makeText(this@OnlineIncentiveLocFilterActivity, resources.getString(R.string.data_saved_successfully), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@OnlineIncentiveLocFilterActivity, resources.getString(R.string.no_records_found), Toast.LENGTH_SHORT).show()
        }
        startActivity(Intent(this, OnlineOfflineGeotagActivity::class.java))
    }

}
