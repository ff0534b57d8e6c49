/*
 * Lets the user narrow beneficiaries down to one district, block, GP and village, then either
 * opens the online list for that filter or downloads the matching beneficiaries into the local
 * OfflineData table. onCreate sets up the view models and placeholder spinners, then fetches the
 * logged-in user's profile. A successful profile reply loads the districts, and each spinner
 * selection then loads the level below it, from district to block to GP to village. The four
 * selected ids are shared state: isFieldsValidated checks them and getFilterData packs them into
 * Base64-encoded JSON. The offline button picks a view model by the "TYPE" preference, fetches the
 * beneficiaries, merges them with stored rows and opens OnlineOfflineGeotagActivity. Every network
 * reply is handled the same way: a 403 clears preferences and returns to login, and a 200 with
 * outcome true has its data field parsed.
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

import java.util.ArrayList
import java.util.Base64

import kotlin.text.Charsets

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOnlineOldRecapLocFilterBinding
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
import fenrodor.bharatnet.viewModel.panchayatDept.OldHouseViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.ReCaptureViewModel

import unnamed.LocaleManager

/**
 * Serves as the click listener for the back, logout and two submit views, and as the selection
 * listener for all four spinners; both callbacks dispatch on the view id.
 */
class OnlineOldRecapLocFilterActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityOnlineOldRecapLocFilterBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var incentiveVM: IncentiveViewModel
    private lateinit var reCaptureViewModel: ReCaptureViewModel
    private lateinit var benificiaryVM: BenificiaryViewModel
    private lateinit var incompleteHouseViewModel: IncompleteHouseViewModel
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var completedViewModel: CompletedViewModel
    private lateinit var loader: CustomLoader
    /**
     * Each location list, once built, starts with a placeholder entry of id 0 that carries a hint
     * string, so a spinner position is also the list index and id 0 means nothing is chosen.
     */
    private var districtList: ArrayList<MasterDataModel>? = null
    private var blockList: ArrayList<MasterDataModel>? = null
    private var gpList: ArrayList<MasterDataModel>? = null
    private var villageList: ArrayList<MasterDataModel>? = null
    /**
     * Overwritten by every spinner setup, so it holds only the latest adapter; each spinner keeps
     * its own adapter reference.
     */
    private var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>? = null
    /**
     * Zero means no selection at that level; isFieldsValidated rejects any zero, and getFilterData
     * sends the values unchanged.
     */
    private var selectedDistrictId = 0L
    private var selectedBlockId = 0L
    private var selectedGPId = 0L
    private var selectedVillageId = 0L
    /**
     * Logged-in user's profile from getLoginUserDetails; its district and block ids are used to
     * preselect, and possibly lock, the district and block spinners.
     */
    private var currentBenefData: BeneficiaryDetailsModel? = null
    /**
     * Assigned afresh by each beneficiary reply in getBeneficiaries, just before
     * saveDataForOfflineProcessing reads it.
     */
    private lateinit var beneficiaryList: ArrayList<BeneficiaryDetailsModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_online_old_recap_loc_filter)

        // ViewModelProvider scopes each view model to this activity, so the same instances come
        // back after a configuration change.
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        incentiveVM = ViewModelProvider(this).get(IncentiveViewModel::class.java)
        benificiaryVM = ViewModelProvider(this).get(BenificiaryViewModel::class.java)
        incompleteHouseViewModel = ViewModelProvider(this).get(IncompleteHouseViewModel::class.java)
        completedViewModel = ViewModelProvider(this).get(CompletedViewModel::class.java)
        oldHouseViewModel = ViewModelProvider(this).get(OldHouseViewModel::class.java)
        reCaptureViewModel = ViewModelProvider(this).get(ReCaptureViewModel::class.java)
        loader = CustomLoader(this)

        // Gives the block and GP spinners a single hint entry so they show a prompt before any
        // district has loaded; the village spinner gets its entries only later.
        initSpinnerInfo()

        // The whole location chain starts from this one call, so without a connection no district
        // list is ever loaded, and nothing in this screen retries it later.
        if (PermissionUtil.isInternetConnected(this))
            getLoginUserDetails()
        else
            Toast.makeText(
                this,
                getString(R.string.no_network_access),
                Toast.LENGTH_SHORT
            ).show()

        // All four clickable views go through onClick, and all four spinners go through
        // onItemSelected.
        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.tvSubmitForOffline.setOnClickListener(this)
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener = this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnVillageList.onItemSelectedListener = this

        CommonUtils().resetTitles(this)
    }

    /**
     * Passes the base context through LocaleManager.setLocale before the activity uses it; a null
     * newBase throws on the !! here.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun initSpinnerInfo() {
        // Each placeholder has id 0, which onItemSelected and isFieldsValidated read as "nothing
        // chosen".
        blockList = ArrayList()
        val model = MasterDataModel()
        model.id = 0
        model.name = resources.getString(R.string.select_block_hint)
        blockList!!.add(model)
        masterDataModelArrAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, blockList!!)
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)

        gpList = ArrayList()
        val model1 = MasterDataModel()
        model1.id = 0
        model1.name = resources.getString(R.string.select_gp_hint)
        gpList!!.add(model1)
        masterDataModelArrAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gpList!!)
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)
    }

    /**
     * Back finishes only this screen; logout clears the whole task and opens LandingActivity
     * without clearing preferences, which the 403 path does.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> {
                finish()
            }

            binding.logoutIv.id -> {
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }

            // Online path: only the encoded filter string is passed on, under the extra key
            // "filterData".
            binding.tvSubmit.id -> {
                if (isFieldsValidated()) {
                    val filterData = getFilterData()
                    // getFilterData returns a Base64 string of a non-empty JSON object, so this
                    // check passes whenever encoding succeeds.
                    if (filterData.isNotEmpty()) {
                        val listIntent =
                            Intent(this, IncentiveBeneficiaryListActivity::class.java)
                        listIntent.putExtra("filterData", filterData)
                        startActivity(listIntent)
                    }
                }
            }

            // Offline path: the same filter is used to download beneficiaries and store them
            // locally instead of opening the list screen.
            binding.tvSubmitForOffline.id -> {
                if (isFieldsValidated()) {
                    val filterData = getFilterData()
                    if (filterData.isNotEmpty())
                        getBeneficiaries(filterData)
                }
            }
        }
    }

    /**
     * Drives the cascade. Picking a real entry loads the next level, and picking the block or GP
     * placeholder resets the level below to its hint. For example, choosing district id 12 calls
     * getBlockListByDistrictId(12). Its reply replaces blockList and sets a selection on the block
     * spinner, which comes back through this method under the block case.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        when (parent.id) {
            binding.spnDistrictList.id -> {
                // The position indexes straight into districtList because the adapter was built
                // from that same list.
                selectedDistrictId = districtList!![position].id
                // A zero district starts no fetch; the block spinner keeps whatever it was
                // showing.
                if (selectedDistrictId != 0L)
                    getBlockListByDistrictId(selectedDistrictId)
            }

            binding.spnBlockList.id -> {
                selectedBlockId = blockList!![position].id
                if (selectedBlockId != 0L) {
                    getGPListByBlockId(selectedBlockId)
                } else {
                    // Placeholder block: the GP spinner goes back to just its hint. selectedGPId
                    // changes only when the GP spinner reports its own selection.
                    gpList = ArrayList()
                    val model = MasterDataModel()
                    model.id = 0
                    model.name = resources.getString(R.string.select_gp_hint)
                    gpList!!.add(model)
                    masterDataModelArrAdapter =
                        ArrayAdapter(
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
                    // Placeholder GP: the village spinner is rebuilt with only its hint, so
                    // villages from the previous GP are no longer offered.
                    villageList = ArrayList()
                    val model = MasterDataModel()
                    model.id = 0
                    model.name = resources.getString(R.string.select_village_hint)
                    villageList!!.add(model)
                    masterDataModelArrAdapter =
                        ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_dropdown_item,
                            villageList!!
                        )
                    binding.spnVillageList.adapter = masterDataModelArrAdapter
                    binding.spnVillageList.setSelection(0)
                }
            }

            binding.spnVillageList.id -> {
                // The last level only records its id; no further request follows.
                selectedVillageId = villageList!![position].id
            }
        }

    }

    /**
     * No state changes when a spinner reports nothing selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        Log.v("", "")
    }

    /**
     * First step of the chain: fetches the profile with the stored token, keeps it in
     * currentBenefData, and then calls getDistrictList.
     */
    private fun getLoginUserDetails() {
        try {

            loader.show()

            // A missing token or a null LiveData throws here, and the catch below shows only the
            // generic error toast.
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val allUserDetail = benificiaryVM.userDetails(token)!!
            // The observer is bound to this activity's lifecycle and runs once for each value the
            // LiveData emits, so the loader is hidden on every reply.
            allUserDetail.observe(this) {

                loader.hide()

                // Null replies are ignored. A 403 ends the session: preferences are cleared, the
                // task is finished and login opens. Any other status code gets only the log line
                // below.
                when {
                    it == null -> Unit
                    it.respCode == 403 -> {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }

                    it.respCode == 200 -> {
                        if (it.data != null) {
                            // The reply data is turned into a string and parsed again, so its
                            // toString must give JSON with the fields outcome, data and message.
                            val jsonObject = JSONObject(it.data.toString())
                            if (jsonObject.optBoolean("outcome")) {
                                val gson = Gson()
                                val type = object : TypeToken<BeneficiaryDetailsModel>() {}.type
                                val dataObject = jsonObject.optJSONObject("data")
                                // This runs after the surrounding try has already returned, so an
                                // exception thrown here, for example on a null data object, is not
                                // handled by that catch.
                                currentBenefData = gson.fromJson(dataObject!!.toString(), type)

                                // Connectivity is checked again before the next request in the
                                // chain.
                                if (PermissionUtil.isInternetConnected(this))
                                    getDistrictList()
                                else
                                    Toast.makeText(
                                        this,
                                        getString(R.string.no_network_access),
                                        Toast.LENGTH_SHORT
                                    ).show()
                            } else {
                                Toast.makeText(this, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the districts, puts the id 0 hint first and preselects the user's district when it
     * appears in the list.
     */
    private fun getDistrictList() {
        try {

            loader.show()

            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val allDistrictList = masterVM.getAllDistrictList(token)!!
            allDistrictList.observe(this) {

                loader.hide()

                when {
                    it == null -> Unit
                    it.respCode == 403 -> {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }

                    it.respCode == 200 -> {
                        if (it.data != null) {
                            val data = it.data.toString()
                            val jsonObject = JSONObject(data)
                            if (jsonObject.optBoolean("outcome")) {
                                val gson = Gson()
                                val type = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                // A new list is built on each reply, so repeated emissions replace
                                // the entries rather than add to them.
                                districtList = ArrayList()
                                val model = MasterDataModel()
                                model.id = 0
                                model.name = resources.getString(R.string.select_district_hint)
                                districtList!!.add(model)
                                val dataObject = jsonObject.optJSONArray("data")
                                val list = gson.fromJson<ArrayList<MasterDataModel>>(
                                    dataObject!!.toString(),
                                    type
                                )
                                districtList!!.addAll(list)

                                // Position stays 0, the hint, unless an entry matches the user's
                                // district. For example, user district 7 found at index 3 gives
                                // position 3 and selectedDistrictId 7. A profile district of 0
                                // matches the hint itself, so position and selectedDistrictId stay
                                // 0.
                                var position = 0
                                if (currentBenefData != null) {
                                    for (masterData in districtList!!) {
                                        if (masterData.id == currentBenefData!!.district) {
                                            position = districtList!!.indexOf(masterData)
                                            selectedDistrictId = currentBenefData!!.district
                                        }
                                    }
                                }

                                masterDataModelArrAdapter =
                                    ArrayAdapter(
                                        this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        districtList!!
                                    )
                                binding.spnDistrictList.adapter = masterDataModelArrAdapter
                                // With the new adapter this selection reaches onItemSelected,
                                // which loads the blocks when the chosen id is not zero.
                                binding.spnDistrictList.setSelection(position)
                                // Only "OFF" users without a preset district may change it
                                binding.spnDistrictList.isEnabled =
                                    amaGharaPref.getPreferenceData(ConfigConstants.LOGIN_USER_TYPE) == "OFF"
                                            && selectedDistrictId == 0L
                            } else {
                                Toast.makeText(this, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the blocks for one district with the same reply handling as the district fetch;
     * whether the block spinner is editable depends on the profile's block.
     */
    private fun getBlockListByDistrictId(districtId: Long) {
        try {

            loader.show()

            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val blockListByDistrictId = masterVM.getBlockListByDistrictId(token, districtId)!!
            blockListByDistrictId.observe(this) {

                loader.hide()

                when {
                    it == null -> Unit
                    it.respCode == 403 -> {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }

                    it.respCode == 200 -> {
                        if (it.data != null) {
                            val data = it.data.toString()
                            val jsonObject = JSONObject(data)
                            if (jsonObject.optBoolean("outcome")) {
                                val gson = Gson()
                                val type = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                // The block list is rebuilt with its hint on every reply, so the
                                // blocks of a previously chosen district are dropped.
                                blockList = ArrayList()
                                val model = MasterDataModel()
                                model.id = 0
                                model.name = resources.getString(R.string.select_block_hint)
                                blockList!!.add(model)
                                val dataObject = jsonObject.optJSONArray("data")
                                val list = gson.fromJson<ArrayList<MasterDataModel>>(
                                    dataObject!!.toString(),
                                    type
                                )
                                blockList!!.addAll(list)

                                var position = 0
                                // A profile block of 0 unlocks the block spinner and shows its
                                // dropdown icon so any block can be picked. Otherwise the loop
                                // below looks for the user's block, and the spinner is disabled
                                // either way.
                                if (currentBenefData != null && currentBenefData!!.block==0L){
                                    binding.spnBlockList.isEnabled = true
                                    binding.blocklistDropdownSymbol.visibility = View.VISIBLE
                                    selectedBlockId = 0L
                                } else {
                                    // If the user's block is not in the loaded list, position
                                    // stays 0 and the hint is shown.
                                    for (masterData in blockList!!) {
                                        if (masterData.id == currentBenefData!!.block) {
                                            position = blockList!!.indexOf(masterData)
                                            selectedBlockId = currentBenefData!!.block
                                        }
                                    }
                                    binding.spnBlockList.isEnabled = false
                                }

                                masterDataModelArrAdapter =
                                    ArrayAdapter(
                                        this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        blockList!!
                                    )
                                binding.spnBlockList.adapter = masterDataModelArrAdapter
                                // As with districts, this selection is delivered to
                                // onItemSelected, which then loads the GPs when the block id is
                                // not zero.
                                binding.spnBlockList.setSelection(position)
                            }
                            else {
                                Toast.makeText(this, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the GPs for a block. There is no preselection from the profile at this level, so the
     * hint is always selected first and the user picks the GP.
     */
    private fun getGPListByBlockId(blockId: Long) {
        try {

            loader.show()

            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val gpListByBlockId = masterVM.getGPListByBlockId(token, blockId)!!
            gpListByBlockId.observe(this) {

                loader.hide()

                when {
                    it == null -> Unit
                    it.respCode == 403 -> {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }

                    it.respCode == 200 -> {
                        if (it.data != null) {
                            val data = it.data.toString()
                            val jsonObject = JSONObject(data)
                            if (jsonObject.optBoolean("outcome")) {
                                val gson = Gson()
                                val type = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                // A fresh list with its hint replaces any earlier GP entries.
                                gpList = ArrayList()
                                val model = MasterDataModel()
                                model.id = 0
                                model.name = resources.getString(R.string.select_gp_hint)
                                gpList!!.add(model)
                                val dataObject = jsonObject.optJSONArray("data")
                                val list = gson.fromJson<ArrayList<MasterDataModel>>(
                                    dataObject!!.toString(),
                                    type
                                )
                                gpList!!.addAll(list)

                                masterDataModelArrAdapter =
                                    ArrayAdapter(
                                        this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        gpList!!
                                    )
                                binding.spnGPList.adapter = masterDataModelArrAdapter
                                // Selecting the hint leads onItemSelected to reset the village
                                // spinner to its hint until a real GP is chosen.
                                binding.spnGPList.setSelection(0)
                            }
                            else {
                                Toast.makeText(this, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Loads the villages for a GP, the last level of the chain; the hint is selected and the user
     * picks the village.
     */
    private fun getVillageListByGPId(gpId: Long) {
        try {

            loader.show()

            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val villageListByGPId = masterVM.getVillageListByGPId(token, gpId)!!
            villageListByGPId.observe(this) {

                loader.hide()

                when {
                    it == null -> Unit
                    it.respCode == 403 -> {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    }

                    it.respCode == 200 -> {
                        if (it.data != null) {
                            val data = it.data.toString()
                            val jsonObject = JSONObject(data)
                            if (jsonObject.optBoolean("outcome")) {
                                val gson = Gson()
                                val type = object : TypeToken<ArrayList<MasterDataModel>>() {}.type
                                // Rebuilt on each reply, so villages from an earlier GP are
                                // dropped.
                                villageList = ArrayList()
                                val model = MasterDataModel()
                                model.id = 0
                                model.name = resources.getString(R.string.select_village_hint)
                                villageList!!.add(model)
                                val dataObject = jsonObject.optJSONArray("data")
                                val list = gson.fromJson<ArrayList<MasterDataModel>>(
                                    dataObject!!.toString(),
                                    type
                                )
                                villageList!!.addAll(list)
                                masterDataModelArrAdapter =
                                    ArrayAdapter(
                                        this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        villageList!!
                                    )
                                binding.spnVillageList.adapter = masterDataModelArrAdapter
                                binding.spnVillageList.setSelection(0)
                            } else {
                                Toast.makeText(this, jsonObject.optString("message"),
                                    Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Checks the levels from top to bottom and stops at the first zero id, so only one toast
     * appears. For example, district 5 and block 0 gives "Please select block", even when the GP
     * and village ids are also 0.
     */
    private fun isFieldsValidated(): Boolean {
        if (selectedDistrictId == 0L) {
            Toast.makeText(this, "Please select district", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedBlockId == 0L) {
            Toast.makeText(this, "Please select block", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedGPId == 0L) {
            Toast.makeText(this, "Please select GP", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedVillageId == 0L) {
            Toast.makeText(this, "Please select village", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    // Builds the selected location filter as Base64-encoded JSON
    private fun getFilterData(): String {
        // Example: ids 5, 12, 40 and 301 give a JSON object holding those four ids plus page 1,
        // and the Base64 text of its UTF-8 bytes is returned.
        val dataJsonObj = JSONObject()
        dataJsonObj.put("districtId", selectedDistrictId)
        dataJsonObj.put("blockId", selectedBlockId)
        dataJsonObj.put("gpId", selectedGPId)
        dataJsonObj.put("villageId", selectedVillageId)
        // The page number is fixed at 1 for both the online and the offline submit.
        dataJsonObj.put("page", 1)

        // java.util.Base64 needs API 26 (O). Older devices use android.util.Base64 with DEFAULT,
        // which inserts line breaks into long output, so the encoded text can differ in wrapping
        // between the two paths.
        val encodedData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Base64.getEncoder().encodeToString(dataJsonObj.toString().toByteArray(Charsets.UTF_8))
        else
            android.util.Base64.encodeToString(
                dataJsonObj.toString().toByteArray(Charsets.UTF_8),
                android.util.Base64.DEFAULT
            )
        return encodedData
    }

    /**
     * Chooses the view model by the "TYPE" preference, fetches beneficiaries for the encoded
     * filter and hands each successful list to saveDataForOfflineProcessing. A null TYPE, or a
     * value that matches no branch, sends no request.
     */
    private fun getBeneficiaries(encodedFilterData: String) {
        loader.show()
        try {
            // The same "TYPE" value is read again during saving and stored with each row.
            val listType = amaGharaPref.getPreferenceData("TYPE")
            if (listType != null) {
                when (listType) {

                    "IN_COMPLETE" -> {
                        // Each branch follows one pattern: read the token, call that view model's
                        // getBeneficiaries and observe the reply. Only the view model differs.
                        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                        val viewModel =
                            incompleteHouseViewModel.getBeneficiaries(token, encodedFilterData)!!
                        viewModel.observe(this) {

                            loader.hide()

                            when {
                                it == null -> Unit
                                it.respCode == 403 -> {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    amaGharaPref.clearPreference()
                                    finishAffinity()
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }

                                // Unlike the location fetches, an outcome of false shows no
                                // message here, and nothing is saved.
                                it.respCode == 200 -> {
                                    if (it.data != null) {
                                        val jsonObject = JSONObject(it.data.toString())
                                        if (jsonObject.optBoolean("outcome")) {
                                            val gson = Gson()
                                            val type = object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                                            // A new list for each reply means only this response's
                                            // beneficiaries are saved.
                                            beneficiaryList = ArrayList()
                                            val dataArray = jsonObject.optJSONArray("data")
                                            val list = gson.fromJson<ArrayList<BeneficiaryDetailsModel>>(
                                                dataArray!!.toString(),
                                                type
                                            )
                                            beneficiaryList.addAll(list)
                                            // Saving runs inside the observer, so every emission
                                            // of this LiveData stores its rows again and opens the
                                            // geotag screen again.
                                            saveDataForOfflineProcessing()
                                        }
                                    }
                                }
                            }

                            Log.i(ContentValues.TAG, it.toString())
                        }
                    }

                    "RE_CAPTURE" -> {
                        // "RE_CAPTURE" uses reCaptureViewModel; the reply is handled the same way
                        // as in the other branches.
                        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                        val viewModel = reCaptureViewModel.getBeneficiaries(token, encodedFilterData)!!
                        viewModel.observe(this) {

                            loader.hide()

                            when {
                                it == null -> Unit
                                it.respCode == 403 -> {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    amaGharaPref.clearPreference()
                                    finishAffinity()
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }

                                it.respCode == 200 -> {
                                    if (it.data != null) {
                                        val jsonObject = JSONObject(it.data.toString())
                                        if (jsonObject.optBoolean("outcome")) {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                                            beneficiaryList = ArrayList()
                                            val dataArray = jsonObject.optJSONArray("data")
                                            val list = gson.fromJson<ArrayList<BeneficiaryDetailsModel>>(
                                                dataArray!!.toString(),
                                                type
                                            )
                                            beneficiaryList.addAll(list)
                                            saveDataForOfflineProcessing()
                                        }
                                    }
                                }
                            }
                            Log.i(ContentValues.TAG, it.toString())
                        }
                    }

                    "INCENTIVE" -> {
                        // "INCENTIVE" uses incentiveVM; the handling is the same, ending in
                        // saveDataForOfflineProcessing.
                        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                        val viewModel = incentiveVM.getBeneficiaries(token, encodedFilterData)!!
                        viewModel.observe(this) {

                            loader.hide()

                            when {
                                it == null -> Unit
                                it.respCode == 403 -> {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    amaGharaPref.clearPreference()
                                    finishAffinity()
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }

                                it.respCode == 200 -> {
                                    if (it.data != null) {
                                        val jsonObject = JSONObject(it.data.toString())
                                        if (jsonObject.optBoolean("outcome")) {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                                            beneficiaryList = ArrayList()
                                            val dataArray = jsonObject.optJSONArray("data")
                                            val list = gson.fromJson<ArrayList<BeneficiaryDetailsModel>>(
                                                dataArray!!.toString(),
                                                type
                                            )
                                            beneficiaryList.addAll(list)
                                            saveDataForOfflineProcessing()
                                        }
                                    }
                                }
                            }
                            Log.i(ContentValues.TAG, it.toString())
                        }
                    }

                    "OLD_HOUSE" -> {
                        // "OLD_HOUSE" uses oldHouseViewModel; the parsing and saving are the same
                        // as in the branches above.
                        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                        val viewModel = oldHouseViewModel.getBeneficiaries(token, encodedFilterData)!!
                        viewModel.observe(this) {

                            loader.hide()

                            when {
                                it == null -> Unit
                                it.respCode == 403 -> {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    amaGharaPref.clearPreference()
                                    finishAffinity()
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }

                                it.respCode == 200 -> {
                                    if (it.data != null) {
                                        val jsonObject = JSONObject(it.data.toString())
                                        if (jsonObject.optBoolean("outcome")) {
                                            val gson = Gson()
                                            val type =
                                                object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                                            beneficiaryList = ArrayList()
                                            val dataArray = jsonObject.optJSONArray("data")
                                            val list = gson.fromJson<ArrayList<BeneficiaryDetailsModel>>(
                                                dataArray!!.toString(),
                                                type
                                            )
                                            beneficiaryList.addAll(list)
                                            saveDataForOfflineProcessing()
                                        }
                                    }
                                }
                            }
                            Log.i(ContentValues.TAG, it.toString())
                        }
                    }

                    "COMPLETED" -> {
                        // "COMPLETED" uses completedViewModel; the handling is the same as in the
                        // other four branches.
                        val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                        val viewModel = completedViewModel.getBeneficiaries(token, encodedFilterData)!!
                        viewModel.observe(this) {

                            loader.hide()

                            when {
                                it == null -> Unit
                                it.respCode == 403 -> {
                                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                                    amaGharaPref.clearPreference()
                                    finishAffinity()
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }

                                it.respCode == 200 -> {
                                    if (it.data != null) {
                                        val jsonObject = JSONObject(it.data.toString())
                                        if (jsonObject.optBoolean("outcome")) {
                                            val gson = Gson()
                                            val type = object : TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                                            beneficiaryList = ArrayList()
                                            val dataArray = jsonObject.optJSONArray("data")
                                            val list = gson.fromJson<ArrayList<BeneficiaryDetailsModel>>(
                                                dataArray!!.toString(),
                                                type
                                            )
                                            beneficiaryList.addAll(list)
                                            saveDataForOfflineProcessing()
                                        }
                                    }
                                }
                            }
                            Log.i(ContentValues.TAG, it.toString())
                        }
                    }
                }
            }
            // Runs as soon as the observers are registered, before any reply arrives. It also
            // covers the case where TYPE is null or unknown and no observer exists to hide the
            // loader.
            loader.hide()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                resources.getString(R.string.error_msg),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Updates stored offline rows or creates new ones, then saves them all
    private fun saveDataForOfflineProcessing() {
        // Collects updated and new rows so that one insertAll call stores them all.
        val offlineDataList : ArrayList<OfflineData> = ArrayList()
        for (model in beneficiaryList) {
            // Looks up the stored row by beneficiary id once per beneficiary. The lookup runs
            // inside a LiveData observer, which means on the main thread.
            val currentModel =  AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(model.bnfId)
            if (currentModel != null) {
                // The stored row object is updated in place, so any of its fields not assigned
                // here keep their stored values.
                currentModel.apply {
                    districtId = model.districtId
                    districtName = model.districtName
                    blockId = model.blockId
                    blockName = model.blockName
                    gpId = model.gpId
                    gpName = model.gpName
                    villageId = model.villageId
                    villageName = model.villageName
                    fyYearId = model.fyId
                    fyYearName = model.fyName
                    schemeId = model.schemeId
                    schemeName = model.scheme
                    benfId = model.bnfId
                    benfName = model.bnfName
                    fatherHusbandName = model.fatherHusbandName
                    benfRegdNo = model.regdNo
                    benfMobiledNo = model.mobileNo
                    // Tags the row with the list type it came from; the "TYPE" preference must
                    // still be set, or the !! throws.
                    offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!
                    houseStatus = model.houseStatus
                    id = model.id
                    status = model.status
                }
                offlineDataList.add(currentModel)
            } else {
                // New rows pass 0 as the first constructor argument, and the remaining positional
                // arguments must keep the entity constructor's order; named arguments begin at
                // offlineDatatype.
                val obj = OfflineData(
                    0,
                    model.districtId,
                    model.districtName,
                    model.blockId,
                    model.blockName,
                    model.gpId,
                    model.gpName,
                    model.villageId,
                    model.villageName,
                    model.fyId,
                    model.fyName,
                    model.schemeId,
                    model.scheme,
                    model.bnfId,
                    model.bnfName,
                    model.fatherHusbandName,
                    model.regdNo,
                    model.mobileNo,
                    offlineDatatype = amaGharaPref.getPreferenceData("TYPE")!!,
                    houseStatus = model.houseStatus,
                    id = model.id,
                    status = model.status
                )
                offlineDataList.add(obj)
            }
        }
        // Both updated and new rows go in together, and how a row whose key already exists is
        // stored depends on the DAO's insertAll.
        AppAamagharaAplication.database!!.OfflineDataDao().insertAll(offlineDataList)
        // The count is every row passed to insertAll; for example, 3 beneficiaries gives "3 Data
        // Saved!", and an empty reply gives "0 Data Saved!".
        Toast.makeText(this, "${offlineDataList.size} Data Saved!", Toast.LENGTH_SHORT).show()
        // The geotag screen opens after saving, and this activity stays on the back stack beneath
        // it.
        startActivity(Intent(this, OnlineOfflineGeotagActivity::class.java))
    }
}
