/*
 * Collects a location and programme filter through six cascading spinners, then either passes the
 * filter to a beneficiary list screen or downloads the matching beneficiaries into the local
 * database for offline geotagging. When the device is online at start, it fetches the logged-in
 * user's profile and then the district list, preselected from that profile, and it also fetches
 * the financial year and scheme lists. A single onItemSelected handler serves all spinners: a real
 * district, block or GP requests the next level's list, and the placeholder row resets the levels
 * below. Every list keeps a placeholder with id 0 at index 0, so an id of 0 means nothing is
 * chosen and validation rejects it. Each server call shows the loader and observes LiveData. It
 * signs out to the login screen on code 403 and parses the JSON body only on code 200 with outcome
 * true.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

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

import java.util.ArrayList
import java.util.Base64

import kotlin.text.Charsets

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineAgjLocFilterBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.AgjOnlineOfflineGeotagActivity
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.CompletedViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncompleteHouseViewModel

import unnamed.LocaleManager

class OnlineAgjLocFilterActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Display name of the chosen financial year, sent as finName. It is only overwritten when a
     * real year is picked.
     */
    private var selectedFinYrName = ""
    private var selectedSchemeName = ""
    private var selectedVillageName = ""
    /**
     * Profile of the logged-in user parsed in getLoginUserDetails. Its district and block ids
     * decide which rows are preselected and whether the block spinner is locked. It stays null
     * until that call succeeds.
     */
    private var currentBenefData: BeneficiaryDetailsModel? = null
    private lateinit var binding: ActivityOnlineAgjLocFilterBinding
    /**
     * Each location list holds a placeholder with id 0 at index 0 followed by the server rows. A
     * spinner position therefore maps directly to a list index in onItemSelected. Each list is
     * replaced, not mutated, whenever its level is reloaded or reset.
     */
    private var districtList: ArrayList<MasterDataModel>? = null
    private var blockList: ArrayList<MasterDataModel>? = null
    private var gpList: ArrayList<MasterDataModel>? = null
    private var villageList: ArrayList<MasterDataModel>? = null
    /**
     * Scratch adapter that is reassigned every time any spinner is rebuilt. Only the latest
     * assignment is kept, so it is not a reliable handle to a particular spinner's data.
     */
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var agjVM: AgjViewModel
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var loader: CustomLoader
    /**
     * Selected ids, where 0 means nothing is chosen, matching the placeholder rows.
     * isFieldsValidated checks each one against 0, and getFilterData sends them as they are.
     */
    private var selectedDistrictId: Long = 0
    private var selectedBlockId: Long = 0
    private var selectedGPId: Long = 0
    private var selectedVillageId: Long = 0
    private var selectedFinYrId: Long = 0
    private var selectedSchemeId: Long = 0
    /**
     * Code of the chosen scheme, sent in the filter next to its id.
     */
    private var selectedSchemeCode: String = ""
    /**
     * Unlike the location lists, these are non-null from construction, so onItemSelected indexes
     * them without !!. getFinancialYearAndSchemeList appends to them and does not replace them.
     */
    private var finYearList = ArrayList<MasterDataModel>()
    private var schemeList = ArrayList<MasterDataModel>()
    /**
     * Assigned in getBeneficiaries just before saveDataForOfflineProcessing reads it. Reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var beneficiaryList: ArrayList<BeneficiaryDetailsModel>

    private lateinit var incompleteHouseViewModel: IncompleteHouseViewModel
    private lateinit var completedViewModel: CompletedViewModel

    override fun attachBaseContext(newBase: Context) {
        // LocaleManager wraps the base context before any resource is loaded, so the hint strings
        // and toasts below resolve through the context it returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_agj_loc_filter)
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        agjVM = ViewModelProvider(this).get(AgjViewModel::class.java)
        benificiaryVM = ViewModelProvider(this).get(BenificiaryViewModel::class.java)
        incompleteHouseViewModel = ViewModelProvider(this).get(IncompleteHouseViewModel::class.java)
        completedViewModel = ViewModelProvider(this).get(CompletedViewModel::class.java)
        loader = CustomLoader(this)
        // The block, GP and village spinners get their placeholder rows before any network call.
        // This keeps them from showing empty and gives onItemSelected a list to index.
        initSpinnerInfo()
        // Without a connection, neither the profile nor the year and scheme lists are requested.
        // The district, year and scheme spinners are then left without adapters for the life of
        // this screen.
        if (PermissionUtil.isInternetConnected(this@OnlineAgjLocFilterActivity)) {
            getLoginUserDetails()
            getFinancialYearAndSchemeList()
        } else {
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                getString(R.string.no_network_access),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvSubmitForOffline.setOnClickListener(this)

        // All six spinners share this activity's onItemSelected, which tells them apart by the
        // parent view's id.
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener = this
        binding.spnFinYearOnline.onItemSelectedListener = this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnVillageList.onItemSelectedListener = this
        binding.spnScheme.onItemSelectedListener = this
    }

    /**
     * Puts the block, GP and village spinners back to a single placeholder row each (id 0 with a
     * hint text) and selects it. onCreate calls it, and so does the district placeholder, so lower
     * levels never keep rows loaded for an earlier district. It does not itself reset the selected
     * ids.
     */
    private fun initSpinnerInfo() {
        blockList = ArrayList()
        blockList!!.add(MasterDataModel().apply {
            this.id = 0L
            this.name = resources.getString(R.string.select_block_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            blockList!!
        )
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)
        gpList = ArrayList()
        gpList!!.add(MasterDataModel().apply {
            this.id = 0L
            this.name = resources.getString(R.string.select_gp_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            gpList!!
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)
        villageList = ArrayList()
        villageList!!.add(MasterDataModel().apply {
            this.id = 0L
            this.name = resources.getString(R.string.select_village_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            villageList!!
        )
        binding.spnVillageList.adapter = masterDataModelArrAdapter
        binding.spnVillageList.setSelection(0)
    }

    /**
     * Dispatches clicks by view id. Back only finishes this screen. The two submit buttons share
     * validation and filter building and differ only in where the filter goes.
     */
    override fun onClick(v: View) {
        val id = v.id
        when {
            id == binding.ivBackToLanding.id -> {
                finish()

            }

            id == binding.logoutIv.id -> {
                // finishAffinity closes every activity in this task before LandingActivity starts,
                // so Back cannot return here. Saved preferences are left untouched.
                finishAffinity()
                val intentFinish =
                    Intent(
                        this@OnlineAgjLocFilterActivity,
                        LandingActivity::class.java
                    )
                startActivity(intentFinish)

            }

            id == binding.tvSubmit.id -> {
                // Online path: the Base64 filter travels as the filterData extra, and the next
                // screen fetches its own data with it.
                if (isFieldsValidated()) {
                    val filterData = getFilterData()
                    // getFilterData encodes a JSON object that always has ten keys, so the string
                    // is never empty and this check passes whenever validation did.
                    if (filterData.isNotEmpty()) {
                        val intent =
                            Intent(
                                this@OnlineAgjLocFilterActivity,
                                AgjGeoTagBeneficiaryListActivity::class.java
                            )
                        intent.putExtra("filterData", filterData)
                        startActivity(intent)
                    }
                }
            }

            id == binding.tvSubmitForOffline.id -> {
                // Offline path: the same filter is posted here, and the matching beneficiaries are
                // stored locally before the geotag screen opens.
                if (isFieldsValidated()) {
                    val filterData = getFilterData()

                    if (filterData.isNotEmpty()) {
                        getBeneficiaries(filterData)

                    }
                }
            }
        }
    }

    /**
     * The position indexes the backing list of the spinner that fired, which works because each
     * adapter is built over exactly that list. Example: choosing the row with id 12 at position 3
     * of blockList sets selectedBlockId to 12 and calls getGPListByBlockId(12). Choosing the block
     * placeholder instead rebuilds only the GP spinner with its hint row. selectedGPId and
     * selectedVillageId change only when their own spinners report a selection.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent!!.id) {
            binding.spnDistrictList.id -> {
                selectedDistrictId = districtList!![position].id
                if (selectedDistrictId != 0L) {
                    getBlockListByDistrictId(selectedDistrictId)
                } else {
                    // District placeholder chosen: the block, GP and village spinners all return
                    // to their single hint row.
                    initSpinnerInfo()
                }
            }

            binding.spnBlockList.id -> {
                selectedBlockId = blockList!![position].id
                if (selectedBlockId != 0L) {
                    getGPListByBlockId(selectedBlockId)
                } else {
                    gpList = ArrayList()
                    gpList!!.add(MasterDataModel().apply {
                        this.id = 0L
                        this.name = resources.getString(R.string.select_gp_hint)
                    })
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        gpList!!
                    )
                    binding.spnGPList.adapter = masterDataModelArrAdapter
                    binding.spnGPList.setSelection(0)
                }
            }

            binding.spnGPList.id -> {
                selectedGPId = gpList!![position].id
                if (selectedGPId != 0L) {
                    getVillageListByGPId(selectedGPId)
                } else {
                    villageList = ArrayList()
                    villageList!!.add(
                        MasterDataModel().apply {
                            this.id = 0L
                            this.name = resources.getString(R.string.select_village_hint)
                        }
                    )
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        villageList!!
                    )
                    binding.spnVillageList.adapter = masterDataModelArrAdapter
                    binding.spnVillageList.setSelection(0)
                }
            }

            binding.spnVillageList.id -> {
                // The village is the last location level, so only its id is recorded and nothing
                // further is loaded.
                selectedVillageId = villageList!![position].id
            }

            binding.spnFinYearOnline.id -> {
                // The id is always taken, but the name only for a real year. Returning to the
                // placeholder sets the id to 0, which validation rejects, while the old name stays
                // in place.
                this.selectedFinYrId = finYearList[position].id
                if (this.selectedFinYrId != 0L) {
                    selectedFinYrName = finYearList[position].name!!
                }
            }

            binding.spnScheme.id -> {
                // Name and code are read from every row, including the placeholder, and the code
                // is the value later sent as schemeCode.
                this.selectedSchemeId = schemeList[position].id
                this.selectedSchemeName = schemeList[position].name!!
                this.selectedSchemeCode = schemeList[position].code!!
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Losing a selection changes nothing, and every id keeps its last value.
        Log.v("", "")
    }

    /**
     * Fetches the logged-in user's profile with the stored token. Only after it parses does it
     * request the district list, so getDistrictList can preselect the user's district. Failures
     * before observing, such as a missing token, end in the generic error toast.
     */
    private fun getLoginUserDetails() {
        try {
            loader.show()
            // The !! throws when no token is stored. The catch below turns that into the error
            // toast, but the loader shown above stays visible.
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val postLoginDetails = benificiaryVM.userDetails(token)!!
            postLoginDetails.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                // A 403 ends the session here: preferences are cleared, every activity in the task
                // is closed and the login screen opens.
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity =
                        Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200
                    && response.data != null
                ) {
                    // Any other code, a null response or a null data field skips parsing and is
                    // only logged below.
                    val res = JSONObject(response.data.toString())
                    // optBoolean yields false when outcome is missing, so a body without it takes
                    // the message toast path.
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<BeneficiaryDetailsModel>() {}.type
                        val data = res.optJSONObject("data")
                        currentBenefData = gson.fromJson(data.toString(), commonDataType)
                        if (PermissionUtil.isInternetConnected(this@OnlineAgjLocFilterActivity)) {
                            // The connection is checked again before the second request, because
                            // the first reply may arrive after the network has dropped.
                            getDistrictList()
                        } else {
                            Toast.makeText(
                                this@OnlineAgjLocFilterActivity,
                                getString(R.string.no_network_access),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                // Every emission is logged, including null and non-200 responses.
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds districtList as a placeholder plus the server rows and preselects the row whose id
     * equals the user's assigned district, also storing that id. Example: if the user's district
     * is 7 and it is the third server row, position 3 is selected and selectedDistrictId becomes
     * 7. If no row matches, position 0 stays selected and selectedDistrictId keeps its earlier
     * value.
     */
    private fun getDistrictList() {
        try {
            loader.show()
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            // This local name shadows the field, so the field is always written as
            // this.districtList inside the observer.
            val districtList = masterVM.getAllDistrictList(token)!!

            districtList.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity =
                        Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200
                    && response.data != null
                ) {
                    val res = JSONObject(response.data.toString())
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type

                        this.districtList = ArrayList()
                        this.districtList!!.add(
                            MasterDataModel().apply {
                                this.id = 0L
                                this.name = resources.getString(R.string.select_district_hint)
                            }
                        )

                        this.districtList!!.addAll(
                            gson.fromJson(
                                res.optJSONArray("data").toString(),
                                commonDataType
                            )
                        )

                        var selectedDistrictPos = 0

                        // With no profile loaded, nothing is preselected.
                        if (currentBenefData != null) {
                            for (district in this.districtList!!) {
                                if (district.id == currentBenefData!!.district) {
                                    selectedDistrictPos = this.districtList!!.indexOf(district)
                                    selectedDistrictId =
                                        currentBenefData!!.district

                                }
                            }
                        }

                        this.masterDataModelArrAdapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_dropdown_item,
                            this.districtList!!
                        )
                        binding.spnDistrictList.adapter = this.masterDataModelArrAdapter
                        // Once the spinner reports this selection, onItemSelected fetches that
                        // district's blocks. That is how the assigned district cascades into the
                        // block list without user input.
                        binding.spnDistrictList.setSelection(selectedDistrictPos)
                        // Only offline users may pick a district, and only when none is assigned
                        binding.spnDistrictList.isEnabled =
                            "OFF" == this.amaGharaPref.getPreferenceData(
                                ConfigConstants.LOGIN_USER_TYPE
                            ) && selectedDistrictId == 0L

                    } else {
                        Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the financial years and schemes from one response whose data object holds the
     * finYearList and schemeList arrays. Both spinners are filled with the same placeholder first
     * and start on it, so the user must always choose both.
     */
    private fun getFinancialYearAndSchemeList() {
        // The loader is shown outside the try, unlike the other fetches, which is why the catch
        // below hides it.
        loader.show()
        try {
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val financialYearAndScheme = agjVM.getAddBenAllSpinnerData(token)!!

            financialYearAndScheme.observe(this@OnlineAgjLocFilterActivity) { response ->
                if (response != null) {
                    loader.hide()
                    if (response != null && response.respCode == 403) {
                        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        val loginActivity =
                            Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                        startActivity(loginActivity)
                    } else if (response != null && response.respCode == 200
                        && response.data != null
                    ) {
                        val res = JSONObject(response.data.toString())
                        if (res.optBoolean("outcome")) {
                            val data = res.optJSONObject("data")

                            val gson = Gson()
                            val type = object : TypeToken<ArrayList<MasterDataModel>>() {}.type

                            // The same placeholder object sits at index 0 of both lists. Its id is
                            // 0, so leaving either spinner on it fails validation.
                            val selectItem = MasterDataModel().apply {
                                this.id = 0L
                                this.name = resources.getString(R.string.select)
                            }

                            // Add financial year list
                            finYearList.add(selectItem)
                            // Rows are appended after anything already in the list, and the
                            // adapter is then rebuilt over the whole list.
                            finYearList.addAll(
                                gson.fromJson(
                                    data.optJSONArray("finYearList").toString(),
                                    type
                                )
                            )

                            masterDataModelArrAdapter = ArrayAdapter(
                                this,
                                android.R.layout.simple_spinner_dropdown_item,
                                finYearList
                            )
                            binding.spnFinYearOnline.adapter = masterDataModelArrAdapter
                            binding.spnFinYearOnline.setSelection(0)

                            // Add scheme list
                            schemeList.add(selectItem)

                            schemeList.addAll(
                                gson.fromJson(
                                    data.optJSONArray("schemeList").toString(),
                                    type
                                )
                            )

                            masterDataModelArrAdapter = ArrayAdapter(
                                this,
                                android.R.layout.simple_spinner_dropdown_item,
                                schemeList
                            )
                            binding.spnScheme.adapter = masterDataModelArrAdapter
                            binding.spnScheme.setSelection(0)
                        } else {
                            Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            // Hides the loader that was shown before the try, for failures raised while the
            // request is being set up.
            loader.hide()
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Rebuilds blockList for the given district. The user's assigned block decides both the
     * starting row and whether the block spinner can be changed.
     */
    private fun getBlockListByDistrictId(districtId: Long) {
        try {
            loader.show()
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val blockList = masterVM.getBlockListByDistrictId(token, districtId)!!

            blockList.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity =
                        Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200
                    && response.data != null
                ) {
                    val res = JSONObject(response.data.toString())
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                        this.blockList = ArrayList()
                        this.blockList!!.add(
                            MasterDataModel().apply {
                                this.id = 0L
                                this.name = resources.getString(R.string.select_block_hint)
                            }
                        )

                        this.blockList!!.addAll(
                            gson.fromJson(
                                res.optJSONArray("data").toString(),
                                commonDataType
                            )
                        )

                        var defaultSelectedBlockPos = 0

                        // An assigned block of 0 means the user may choose freely: the spinner is
                        // enabled, its dropdown symbol is shown and the id is cleared. Otherwise
                        // the row matching the assigned block is preselected and the spinner is
                        // locked. Example: assigned block 15 as the second server row gives
                        // position 2 and selectedBlockId 15.
                        if (currentBenefData != null && currentBenefData!!.block == 0L) {
                            binding.spnBlockList.isEnabled = true
                            binding.blocklistDropdownSymbol.visibility = View.VISIBLE
                            selectedBlockId = 0
                        } else {

                            // The else branch dereferences currentBenefData with !!, so it relies
                            // on the profile having loaded before the district was chosen.
                            for (blocks in this.blockList!!) {
                                if (blocks.id == currentBenefData!!.block) {
                                    defaultSelectedBlockPos = this.blockList!!.indexOf(blocks)
                                    selectedBlockId = currentBenefData!!.block
                                }
                            }
                            binding.spnBlockList.isEnabled = false
                        }

                        this.masterDataModelArrAdapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_dropdown_item,
                            this.blockList!!
                        )
                        binding.spnBlockList.adapter = this.masterDataModelArrAdapter
                        // A non-zero preselected block leads onItemSelected to fetch its GP list,
                        // continuing the cascade from the assigned district.
                        binding.spnBlockList.setSelection(defaultSelectedBlockPos)
                    } else {
                        Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds gpList for the given block with the placeholder first. The selection always resets
     * to the placeholder, so the user must pick a GP after every block change, and no GP is
     * preselected from the profile.
     */
    private fun getGPListByBlockId(blockId: Long) {
        try {
            loader.show()
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val gpList = masterVM.getGPListByBlockId(token, blockId)!!

            gpList.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity =
                        Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200
                    && response.data != null
                ) {
                    val res = JSONObject(response.data.toString())
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                        this.gpList = ArrayList()
                        this.gpList!!.add(
                            MasterDataModel().apply {
                                this.id = 0L
                                this.name = resources.getString(R.string.select_gp_hint)
                            }
                        )
                        this.gpList!!.addAll(
                            gson.fromJson(
                                res.optJSONArray("data").toString(),
                                commonDataType
                            )
                        )
                        this.masterDataModelArrAdapter = ArrayAdapter(
                            this, android.R.layout.simple_spinner_dropdown_item, this.gpList!!
                        )
                        binding.spnGPList.adapter = this.masterDataModelArrAdapter
                        // Selecting the placeholder lets onItemSelected clear the village spinner
                        // once it reports position 0.
                        binding.spnGPList.setSelection(0)

                    } else {
                        Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds villageList for the given GP with the placeholder first and resets the selection to
     * it. Picking a village is then the only way selectedVillageId becomes non-zero.
     */
    private fun getVillageListByGPId(gpId: Long) {
        try {
            loader.show()
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val villageList = masterVM.getVillageListByGPId(token, gpId)!!

            villageList.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity =
                        Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200
                    && response.data != null
                ) {
                    val res = JSONObject(response.data.toString())
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                        this.villageList = ArrayList()
                        this.villageList!!.add(
                            MasterDataModel().apply {
                                this.id = 0L
                                this.name = resources.getString(R.string.select_village_hint)
                            }
                        )

                        this.villageList!!.addAll(
                            gson.fromJson(
                                res.optJSONArray("data").toString(),
                                commonDataType
                            )
                        )

                        this.masterDataModelArrAdapter = ArrayAdapter(
                            this, android.R.layout.simple_spinner_dropdown_item, this.villageList!!
                        )
                        binding.spnVillageList.adapter = this.masterDataModelArrAdapter
                        binding.spnVillageList.setSelection(0)

                    } else {
                        Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Checks the six selected ids in cascade order and stops at the first one still at 0, with one
     * toast for that field. Example: with district, block and GP chosen but the village on its
     * placeholder, only the village message appears and the result is false.
     */
    private fun isFieldsValidated(): Boolean {

        if (selectedDistrictId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select district", Toast.LENGTH_SHORT).show()
            return false
        }

        if (selectedBlockId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select block", Toast.LENGTH_SHORT).show()
            return false
        }

        if (selectedGPId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select GP", Toast.LENGTH_SHORT).show()
            return false
        }

        if (selectedVillageId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select village", Toast.LENGTH_SHORT).show()
            return false
        }

        if (selectedFinYrId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select financial year", Toast.LENGTH_SHORT).show()
            return false
        }

        if (selectedSchemeId == 0L) {
            Toast.makeText(this@OnlineAgjLocFilterActivity, "Please select scheme", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }


    /**
     * Builds the filter as a JSON object and returns its UTF-8 bytes Base64-encoded. Both the list
     * screen extra and the offline beneficiary request take the filter in this form. The page is
     * fixed at 1 and searchValue is blank.
     */
    private fun getFilterData(): String {
        val obj = JSONObject()
        obj.put("districtId", selectedDistrictId)
        obj.put("blockId", selectedBlockId)
        obj.put("gpId", selectedGPId)
        obj.put("villageId", selectedVillageId)
        obj.put("finName", selectedFinYrName)
        obj.put("fyId", selectedFinYrId)
        obj.put("schemeId", selectedSchemeId)
        obj.put("schemeCode", selectedSchemeCode)
        obj.put("searchValue", "")
        obj.put("page", 1)

        // java.util.Base64 exists only from API 26, so older devices use android.util.Base64. Its
        // DEFAULT flag inserts line breaks in long output, so the two branches can produce
        // different text for the same filter.
        val encodedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(obj.toString().toByteArray(Charsets.UTF_8))
        } else {
            android.util.Base64.encodeToString(
                obj.toString().toByteArray(Charsets.UTF_8),
                android.util.Base64.DEFAULT
            )
        }

        return encodedData
    }


    /**
     * Posts the encoded filter. On success it replaces beneficiaryList with the parsed rows and
     * hands off to saveDataForOfflineProcessing, which writes them locally and opens the geotag
     * screen. A false outcome shows the server message and saves nothing.
     */
    private fun getBeneficiaries(encodedData: String) {
        loader.show()
        try {
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val beneficiariesList = agjVM.getAgjBeneficiariesForGeoTag(token, encodedData)!!

            beneficiariesList.observe(this@OnlineAgjLocFilterActivity) { response ->
                loader.hide()
                // A 403 signs the user out exactly as the other fetches do.
                if (response != null && response.respCode == 403) {
                    Toast.makeText(this@OnlineAgjLocFilterActivity, response.message, Toast.LENGTH_SHORT)
                        .show()
                    amaGharaPref.clearPreference()
                    finishAffinity()
                    val loginActivity = Intent(this@OnlineAgjLocFilterActivity, LoginActivity::class.java)
                    startActivity(loginActivity)
                } else if (response != null && response.respCode == 200 && response.data != null) {
                    val res = JSONObject(response.data.toString())
                    if (res.optBoolean("outcome")) {
                        val gson = Gson()
                        val commonDataType = object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type

                        // A fresh list on each success, so rows from an earlier download are never
                        // saved a second time.
                        this.beneficiaryList = ArrayList()


                        this.beneficiaryList.addAll(
                            gson.fromJson(
                                res.optJSONArray("data").toString(),
                                commonDataType
                            )
                        )

                        saveDataForOfflineProcessing()

                    } else {
                        Toast.makeText(
                            this@OnlineAgjLocFilterActivity,
                            res.optString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Log.i(ContentValues.TAG, "$response")
            }
            loader.hide()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Upserts one OfflineData row per beneficiary, keyed by bnfId. An existing row is updated in
     * place and a new one is built otherwise. All rows are written in one insertAll call, then the
     * geotag screen opens even when the list is empty. A null name field is stored as "".
     */
    private fun saveDataForOfflineProcessing() {
        val offlineDataList = ArrayList<OfflineData>()
        for (benef in this.beneficiaryList) {
            // The scheme value BPGY is rewritten to AGJ on the model itself, before it is stored
            // as schemeName.
            if (benef.scheme == "BPGY") {
                benef.scheme = "AGJ"
            }
            // Looks up any stored row for this bnfId so that the existing object, with whatever
            // else it holds, is reused and its listed fields are overwritten.
            var objOffline = AppAamagharaAplication.database!!.OfflineDataDao()
                .getBenefOfflineDataByBenefId(benef.bnfId)
            if (objOffline != null) {
                objOffline.districtId = benef.districtId
                objOffline.districtName = benef.districtName ?: ""
                objOffline.blockId = benef.blockId
                objOffline.blockName = benef.blockName ?: ""
                objOffline.gpId = benef.gpId
                objOffline.gpName = benef.gpName ?: ""
                objOffline.villageId = benef.villageId
                objOffline.villageName = benef.villageName ?: ""
                objOffline.fyYearId = benef.fyId
                objOffline.fyYearName = benef.fyName ?: ""
                objOffline.schemeId = benef.schemeId
                objOffline.schemeName = benef.scheme ?: ""
                objOffline.benfId = benef.bnfId
                objOffline.benfName = benef.bnfName ?: ""
                objOffline.fatherHusbandName = benef.fatherHusbandName ?: ""
                objOffline.benfRegdNo = benef.regdNo ?: ""
                objOffline.benfMobiledNo = benef.mobileNo
                // TYPE is read from preferences for every row, and the !! throws if it was never
                // stored.
                objOffline.offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
            } else {

                objOffline = OfflineData(
                    districtId = benef.districtId,
                    districtName = benef.districtName ?: "",
                    blockId = benef.blockId,
                    blockName = benef.blockName ?: "",
                    gpId = benef.gpId,
                    gpName = benef.gpName ?: "",
                    villageId = benef.villageId,
                    villageName = benef.villageName ?: "",
                    fyYearId = benef.fyId,
                    fyYearName = benef.fyName ?: "",
                    schemeId = benef.schemeId,
                    schemeName = benef.scheme ?: "",
                    benfId = benef.bnfId,
                    benfName = benef.bnfName ?: "",
                    fatherHusbandName = benef.fatherHusbandName ?: "",
                    benfRegdNo = benef.regdNo ?: "",
                    benfMobiledNo = benef.mobileNo,
                    offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
                )
            }
            offlineDataList.add(objOffline)
        }
        // Updated and new rows go to the DAO together in a single insertAll call after the loop.
        AppAamagharaAplication.database!!.OfflineDataDao().insertAll(offlineDataList)
        if (offlineDataList.isNotEmpty()) {
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.data_saved_successfully),
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            Toast.makeText(
                this@OnlineAgjLocFilterActivity,
                resources.getString(R.string.no_records_found),
                Toast.LENGTH_SHORT
            ).show()
        }
        val intent =
            Intent(this, AgjOnlineOfflineGeotagActivity::class.java)
        startActivity(intent)
    }

}
