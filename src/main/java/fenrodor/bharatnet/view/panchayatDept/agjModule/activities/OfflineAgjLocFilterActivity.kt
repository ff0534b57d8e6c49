/*
 * Builds a cascading filter over the offline Room tables and passes the chosen ids to
 * OfflineAgjBeneficiaryListActivity as one JSON string extra. Every spinner list starts with a
 * placeholder row with id 0 and a "select" hint, followed by rows from OfflineDataDao queries that
 * are filtered by the "TYPE" preference. There are two independent chains. District, block, GP and
 * village form one, and financial year and scheme form the other. Picking a real row reloads the
 * next spinner from the database, and picking a placeholder resets it to the hint alone. The
 * selection callbacks store each chosen id in a field, and validation and submit read those
 * fields.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjLocFilterBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel

import unnamed.LocaleManager

class OfflineAgjLocFilterActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityOfflineAgjLocFilterBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var incentiveVM: IncentiveViewModel
    /**
     * Each list backs one spinner row for row, so a spinner position is used directly as an index
     * into its list. Index 0 is always the placeholder.
     */
    private var districtList: ArrayList<MasterDataModel>? = null
    private var blockList: ArrayList<MasterDataModel>? = null
    private var gpList: ArrayList<MasterDataModel>? = null
    private var villageList: ArrayList<MasterDataModel>? = null
    private var finYearList: ArrayList<MasterDataModel>? = null
    private var schemeList: ArrayList<MasterDataModel>? = null
    private var beneficiaryList : ArrayList<BeneficiaryDetailsModel>? = null
    /**
     * This field is reassigned every time a spinner gets a new adapter, so it only holds the most
     * recently built one. Each spinner keeps its own adapter reference.
     */
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>

    /**
     * A value of 0 means nothing has been chosen yet. This matches the placeholder id, and
     * isFieldsValidated relies on that.
     */
    private var selectedDistrictId:Long=0L
    private var selectedBlockId:Long=0L
    private var selectedGPId:Long=0L
    private var selectedVillageId:Long=0L
    private var selectedSchemeId:Long=0L
    private var selectedFinYrId:Long=0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_offline_agj_loc_filter)
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this)[MasterDataViewModel::class.java]
        incentiveVM = ViewModelProvider(this)[IncentiveViewModel::class.java]

        // The dependent spinners get placeholder lists before the listeners are attached. All six
        // lists are therefore non-null before any onItemSelected call indexes into them.
        initSpinnerInfo()
        getDistrictList()
        getFinancialYearList()

        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.rlSubmitForOffline.setOnClickListener(this)

        // The listeners are attached only after every adapter is set, because one callback handles
        // all six spinners and dispatches on the spinner's view id.
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener =this
        binding.spnFinYearOffline.onItemSelectedListener =this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnScheme.onItemSelectedListener = this
        binding.spnVillage.onItemSelectedListener =this
    }

    override fun attachBaseContext(newBase: Context?) {
        // The incoming context is passed through LocaleManager.setLocale before the activity uses
        // it. The `!!` throws if the framework passes null.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun initSpinnerInfo() {

        //Block Spinner
        blockList = ArrayList()
        val blockModel = MasterDataModel()
        blockModel.id = 0L
        blockModel.name = resources.getString(R.string.select_block_hint)
        blockList!!.add(blockModel)
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            blockList!!
        )
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)

        //GP List
        gpList = ArrayList()
        val gpModel = MasterDataModel()
        gpModel.id = 0L
        gpModel.name = resources.getString(R.string.select_gp_hint)
        gpList!!.add(gpModel)
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            gpList!!
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)

        //Scheme List
        schemeList = ArrayList()
        val schemeModel = MasterDataModel()
        schemeModel.id = 0L
        schemeModel.name = resources.getString(R.string.select_scheme_hint)
        schemeList!!.add(schemeModel)
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            schemeList!!
        )
        binding.spnScheme.adapter = masterDataModelArrAdapter
        binding.spnScheme.setSelection(0)

        //Village List
        villageList = ArrayList()
        val villageModel = MasterDataModel()
        villageModel.id = 0L
        villageModel.name = resources.getString(R.string.select_village_hint)
        villageList!!.add(villageModel)
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            villageList!!
        )
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBackToLanding.id -> {
                finish()
            }
            binding.logoutIv.id -> {
                // finishAffinity closes this activity and the ones below it in the same task that
                // share its affinity, and then the landing screen is started fresh.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.rlSubmitForOffline.id -> {
                if (isFieldsValidated())
                {
                    // The receiving screen must read the "filter" extra and parse these six key
                    // names. Each value is the id of the row chosen in that spinner.
                    var intent = Intent(this,OfflineAgjBeneficiaryListActivity::class.java)
                    val mainObj = JSONObject()
                    mainObj.put("selectedDistrictId",selectedDistrictId)
                    mainObj.put("selectedBlockId",selectedBlockId)
                    mainObj.put("selectedGPId",selectedGPId)
                    mainObj.put("selectedVillageId",selectedVillageId)
                    mainObj.put("selectedSchemeId",selectedSchemeId)
                    mainObj.put("selectedFinYrId",selectedFinYrId)
                    intent.putExtra("filter",mainObj.toString())
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The position is resolved against the list currently behind that spinner. Each list must be
     * replaced at the same time as its adapter, or the index would point at the wrong row. The
     * `!!` on id throws if a row carries a null id.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent!!.id) {
            binding.spnDistrictList.id -> {
                // For example, with rows [hint, district 12, district 15], position 2 gives
                // selectedDistrictId = 15, and the blocks are then reloaded for district 15.
                selectedDistrictId = districtList!![position].id!!
                if (selectedDistrictId != 0L) {
                    getBlockListByDistrictId(selectedDistrictId)
                }else{
                    // The district placeholder resets the block, GP, scheme and village spinners
                    // to their hints. This includes scheme, even though scheme otherwise follows
                    // the financial-year spinner.
                    initSpinnerInfo()
                }
            }
            binding.spnBlockList.id -> {
                selectedBlockId = blockList!![position].id!!
                if (selectedBlockId != 0L) {
                    getGPListByBlockId(selectedBlockId)
                }else{
                    // Only the GP spinner is rebuilt here. The stored GP and village ids are not
                    // cleared directly; they change only when those spinners report their own
                    // selection.
                    gpList = ArrayList()
                    val gpModel = MasterDataModel()
                    gpModel.id = 0L
                    gpModel.name = resources.getString(R.string.select_gp_hint)
                    gpList!!.add(gpModel)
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
                selectedGPId = gpList!![position].id!!
                if (selectedGPId != 0L) {
                    getVillageListByGpId(selectedGPId)
                }else{
                    // The village spinner is reset to its single hint row. A village can then only
                    // be chosen again after a real GP is selected.
                    villageList = ArrayList()
                    val villageModel = MasterDataModel()
                    villageModel.id = 0L
                    villageModel.name = resources.getString(R.string.select_village_hint)
                    villageList!!.add(villageModel)
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        villageList!!
                    )
                    binding.spnVillage.adapter = masterDataModelArrAdapter
                    binding.spnVillage.setSelection(0)
                }
            }

            binding.spnVillage.id->{
                // Village is a leaf of the location chain, so choosing it loads nothing else.
                selectedVillageId = villageList!![position].id!!
            }

            binding.spnFinYearOffline.id->{
                selectedFinYrId = finYearList!![position].id!!
                if (selectedFinYrId != 0L) {
                    getSchemeListByFinYearId(selectedFinYrId)
                }else{
                    // The scheme list depends only on the financial year, so the year placeholder
                    // leaves just the scheme hint.
                    schemeList = ArrayList()
                    val schemeModel = MasterDataModel()
                    schemeModel.id = 0L
                    schemeModel.name = resources.getString(R.string.select_scheme_hint)
                    schemeList!!.add(schemeModel)
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        schemeList!!
                    )
                    binding.spnScheme.adapter = masterDataModelArrAdapter
                    binding.spnScheme.setSelection(0)
                }
            }

            binding.spnScheme.id->{
                // Scheme is the leaf of the year chain, so only its id is recorded.
                selectedSchemeId = schemeList!![position].id!!
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing is reset when a spinner loses its selection, and the stored ids keep their last
        // values.
        Log.v("","")
    }

    /**
     * The DAO call returns its rows directly, so the query runs on the thread that calls this
     * method, here the UI thread during onCreate.
     */
    private fun getDistrictList() {
        districtList = ArrayList()
        val model = MasterDataModel()
        model.id = 0L
        model.name = resources.getString(R.string.select_district_hint)
        districtList!!.add(model)

        // The "TYPE" preference scopes every lookup in this screen. The `!!` throws if that
        // preference is absent.
        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueDistricts(amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.district_id
            model.name = it.district_name

            districtList!!.add(model)
        }
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            districtList!!
        )
        binding.spnDistrictList.adapter = masterDataModelArrAdapter
        // Selecting position 0 leaves the district at the placeholder. The first callback then
        // sees id 0, and the dependent spinners stay at their hints.
        binding.spnDistrictList.setSelection(0)
    }

    private fun getFinancialYearList() {
        finYearList = ArrayList()
        val model = MasterDataModel()
        model.id = 0L
        model.name = resources.getString(R.string.select_fy_hint)
        finYearList!!.add(model)

        // Only years present in the offline data for the current "TYPE" are offered, so an empty
        // table yields just the hint row.
        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueFinYear(amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.fy_year_id
            model.name = it.fy_year_name

            finYearList!!.add(model)
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            finYearList!!
        )
        binding.spnFinYearOffline.adapter = masterDataModelArrAdapter
        binding.spnFinYearOffline.setSelection(0)
    }

    /**
     * The list is rebuilt from scratch with the hint first, so any previous district's blocks are
     * discarded.
     */
    private fun getBlockListByDistrictId(districtId: Long) {
        blockList = ArrayList()
        val model = MasterDataModel()
        model.id = 0L
        model.name = resources.getString(R.string.select_block_hint)
        blockList!!.add(model)

        // The query uses the selectedDistrictId field rather than the districtId parameter. At the
        // only call site the two are equal, because the field is set just before the call.
        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueBlocksByDistrictId(selectedDistrictId,amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.block_id
            model.name = it.block_name

            blockList!!.add(model)
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            blockList!!
        )
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        // Resetting to position 0 means the user must pick a block again after every district
        // change.
        binding.spnBlockList.setSelection(0)
    }

    /**
     * The parameter shadows the field with the same name, so this body reads the value passed in.
     */
    private fun getGPListByBlockId(selectedBlockId: Long) {
        gpList = ArrayList()
        val model = MasterDataModel()
        model.id = 0L
        model.name = resources.getString(R.string.select_gp_hint)
        gpList!!.add(model)

        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueGPsByBlockId(selectedBlockId,amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.gp_id
            model.name = it.gp_name

            gpList!!.add(model)
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            gpList!!
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)
    }

    /**
     * Villages are looked up by GP id and "TYPE" and appended after the hint row, keeping position
     * 0 as the placeholder.
     */
    private fun getVillageListByGpId(selectedGPId: Long) {
        villageList = ArrayList()
        val villageModel = MasterDataModel()
        villageModel.id = 0L
        villageModel.name = resources.getString(R.string.select_village_hint)
        villageList!!.add(villageModel)

        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueVillagesByGpId(selectedGPId,amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.village_id
            model.name = it.village_name

            villageList!!.add(model)
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            villageList!!
        )
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)
    }

    /**
     * Schemes depend only on the financial-year id, not on any location, so this is the one reload
     * in the year chain.
     */
    private fun getSchemeListByFinYearId(selectedFinYrId: Long) {
        schemeList = ArrayList()
        val model = MasterDataModel()
        model.id = 0L
        model.name = resources.getString(R.string.select_scheme_hint)
        schemeList!!.add(model)

        AppAamagharaAplication.database!!.OfflineDataDao().getAllUniqueSchemesByFyId(selectedFinYrId,amaGharaPref.getPreferenceData("TYPE")!!).forEach {
            val model = MasterDataModel()
            model.id = it.scheme_id
            model.name = it.scheme_name

            schemeList!!.add(model)
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            schemeList!!
        )
        binding.spnScheme.adapter = masterDataModelArrAdapter
        binding.spnScheme.setSelection(0)
    }

    // Validation
    private fun isFieldsValidated():Boolean{
        // The checks run in a fixed order and stop at the first unset field, so only one message
        // is shown per tap. For example, if both district and year are 0, only the district
        // message appears.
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
            Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show()
            return false
        }
        // The year and scheme checks come after the four location checks, so all location choices
        // are reported as missing before the year and scheme are.
        if (selectedFinYrId == 0L) {
            Toast.makeText(this, "Please select financial year", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedSchemeId == 0L) {
            Toast.makeText(this, "Please select scheme", Toast.LENGTH_SHORT).show()
            return false
        }

        // Reaching this point means all six ids are non-zero, which is what the submit branch
        // needs before it builds the JSON extra.
        return true
    }

}
