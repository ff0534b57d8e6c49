/*
 * Shows an offline filter screen where the user narrows a location from district to block to GP to
 * village, and then opens the offline beneficiary list with that choice. Each spinner is filled
 * from the local OfflineDataDao, filtered by the role stored under the "TYPE" preference, and
 * always starts with a hint entry whose id is 0. Choosing a real entry stores its id and reloads
 * the spinner below it. Choosing the hint clears the spinners below it. On submit, the stored ids
 * are checked for non-zero values and sent as a JSON string to
 * OfflineIncentiveBeneficiaryListActivity.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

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
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineOldRecapLocFilterBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.OfflineIncentiveBeneficiaryListActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import org.json.JSONObject
import unnamed.LocaleManager

/**
 * The activity is its own click and spinner-selection listener, so onClick and onItemSelected tell
 * the views apart by comparing view ids.
 */
class OfflineOldRecapLocFilterActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    private lateinit var amaGharaPref : AmaGharaPreference
    private lateinit var binding: ActivityOfflineOldRecapLocFilterBinding
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var incentiveVM : IncentiveViewModel

    /**
     * One adapter field is reused for every spinner, so after any reload it only refers to the
     * adapter set most recently; each spinner keeps its own adapter.
     */
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>
    private lateinit var schemeList: ArrayList<MasterDataModel>
    private lateinit var finYearList: ArrayList<MasterDataModel>
    /**
     * In each of these lists, position 0 is the hint entry with id 0. onItemSelected reads them by
     * position, so each field must be the same list that backs its spinner's current adapter.
     */
    private lateinit var districtList: ArrayList<MasterDataModel>
    private lateinit var blockList: ArrayList<MasterDataModel>
    private lateinit var gpList: ArrayList<MasterDataModel>
    private lateinit var villageList: ArrayList<MasterDataModel>

    /**
     * An id of 0 means nothing has been chosen, because the hint entries carry id 0.
     * isFieldsValidated depends on this.
     */
    private var selectedDistrictId: Long = 0
    private var selectedBlockId: Long = 0
    private var selectedGPId: Long = 0
    private var selectedVillageId: Long = 0
    private var selectedFinYrId: Long = 0
    private var selectedSchemeId: Long = 0

    private lateinit var beneficiaryList: ArrayList<BeneficiaryDetailsModel>



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_old_recap_loc_filter)
        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this)[MasterDataViewModel::class.java]
        incentiveVM = ViewModelProvider(this)[IncentiveViewModel::class.java]

        // The block, GP and village lists are lateinit and are read in onItemSelected. They must
        // be built before the district spinner gets an adapter and listeners, or reading them
        // would throw UninitializedPropertyAccessException.
        initSpinnerInfo()
        getDistrictList()

        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.rlSubmitForOffline.setOnClickListener(this)
        // Listeners are attached after the adapters are set, so each callback reads the list that
        // the spinner is currently showing.
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener = this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnVillage.onItemSelectedListener = this


        CommonUtils().resetTitles(this)
    }


    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so resources load in the locale chosen by LocaleManager; a null
        // newBase throws here.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }


    // Resets block, GP and village spinners to their hint entries
    private fun initSpinnerInfo(){
        // Each list field is replaced together with its spinner's adapter, which keeps positions
        // and ids in step. Afterwards each of the three spinners holds only its hint.
        blockList = ArrayList()
        var blockModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_block_hint)
        }
        blockList.add(blockModel)


        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, blockList)
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)




        gpList = ArrayList()
        var gpModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_gp_hint)
        }
        gpList.add(gpModel)


        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gpList)
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)


        villageList= ArrayList()
        var villageModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_village_hint)
        }
        villageList.add(villageModel)

        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, villageList)
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)

    }

    override fun onClick(v: View?) {
        // Branches on the clicked view's id; all three registered views are handled here.
        when(v!!.id){
            binding.ivBackToLanding.id ->{
                finish()
            }
            binding.logoutIv.id ->{
                // finishAffinity closes this activity and the ones below it in the task before
                // LandingActivity is started.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.rlSubmitForOffline.id ->{
                if (isFieldsValidated()){
                    val intent = Intent(this, OfflineIncentiveBeneficiaryListActivity::class.java)
                    // For example, district 12, block 34, GP 56 and village 78 produce
                    // {"selectedDistrictId":12,"selectedBlockId":34,...}, with the scheme and
                    // financial-year ids added under their own keys.
                    val jsonData = JSONObject().apply {
                        put("selectedDistrictId", selectedDistrictId)
                        put("selectedBlockId", selectedBlockId)
                        put("selectedGPId", selectedGPId)
                        put("selectedVillageId", selectedVillageId)
                        put("selectedSchemeId", selectedSchemeId)
                        put("selectedFinYrId", selectedFinYrId)
                    }
                    // The filter is passed as a JSON string, not as separate extras, under the key
                    // "filter".
                    intent.putExtra("filter", jsonData.toString())
                    startActivity(intent)
                }

            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent!!.id){
            binding.spnDistrictList.id ->{
                // The position indexes districtList directly, so a real district at spinner
                // position 3 is row 2 from the DAO, because the hint sits at position 0.
                selectedDistrictId = districtList[position].id
                if (selectedDistrictId != 0L){
                    getBlockListByDistrictId(selectedDistrictId)
                }else{
                    // Picking the district hint rebuilds the block, GP and village spinners with
                    // only their hints. selectedDistrictId stays 0, so validation stops at the
                    // district.
                    initSpinnerInfo()
                }

            }
            binding.spnBlockList.id ->{
                // A real block reloads the GP spinner from the DAO. The hint instead rebuilds the
                // GP spinner with its hint alone.
                selectedBlockId = blockList[position].id
                if (selectedBlockId != 0L){
                    getGPListByBlockId(selectedBlockId)
                }else{
                    // Only the GP spinner is rebuilt here; the village spinner keeps its current
                    // adapter and list.
                    gpList = ArrayList()
                    var gpModel = MasterDataModel().apply {
                        this.id = 0L
                        name = resources.getString(R.string.select_gp_hint)
                    }
                    gpList.add(gpModel)
                    masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gpList)
                    binding.spnGPList.adapter = masterDataModelArrAdapter
                    binding.spnGPList.setSelection(0)
                }

            }
            binding.spnGPList.id ->{
                selectedGPId = gpList[position].id
                // A GP id of 0 reloads nothing; only the stored id changes to 0.
                if(selectedGPId != 0L){
                    getVillageListByGpId(selectedGPId)
                }
            }
            binding.spnVillage.id ->{
                // The village has no dependent spinner, so only its id is stored.
                selectedVillageId = villageList[position].id
            }

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Nothing is selected only when the adapter becomes empty. Every list here keeps its hint,
        // so this callback has no work to do.
        Log.v("","")
    }

    private fun getDistrictList(){
        // Builds the district list: the hint first, then the distinct districts stored offline for
        // the current role.
        districtList = ArrayList()
        var districtModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_district_hint)
        }
        districtList.add(districtModel)

        val databaseInstance = AppAamagharaAplication.database!!
        val finYearDao = databaseInstance.OfflineDataDao()
        // The DAO lookup needs the "TYPE" preference to exist; if it is missing, role!! throws
        // before any query runs.
        val role = amaGharaPref.getPreferenceData("TYPE")
        val distList = finYearDao.getAllUniqueDistricts(role!!)



        // DAO rows are appended after the hint, so row i appears at spinner position i + 1. An
        // empty result leaves only the hint.
        for (i in distList.indices){
            var districtModel = MasterDataModel().apply {
                id = distList[i].district_id
                name = distList[i].district_name
            }
            districtList.add(districtModel)
        }

        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, districtList)
        binding.spnDistrictList.adapter = masterDataModelArrAdapter
        // Starting on the hint means the first reported selection has id 0, which sends
        // onItemSelected down its reset branch.
        binding.spnDistrictList.setSelection(0)
    }

    private fun getBlockListByDistrictId(districtId: Long){
        blockList = ArrayList()
        var blockModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_block_hint)
        }
        blockList.add(blockModel)

        val databaseInstance = AppAamagharaAplication.database!!
        val finYearDao = databaseInstance.OfflineDataDao()
        val role = amaGharaPref.getPreferenceData("TYPE")
        // Blocks are filtered by both the chosen district and the role, so two roles can see
        // different block lists for the same district.
        val blkList = finYearDao.getAllUniqueBlocksByDistrictId(districtId, role!!)



        for (i in blkList.indices){
            var blockModel = MasterDataModel().apply {
                id = blkList[i].block_id
                name = blkList[i].block_name
            }
            blockList.add(blockModel)
        }

        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, blockList)
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        // Resetting to the hint keeps selectedBlockId at 0 until the user picks a real block.
        binding.spnBlockList.setSelection(0)
    }

    private fun getGPListByBlockId(blockId: Long){
        gpList = ArrayList()
        var gpModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_gp_hint)
        }
        gpList.add(gpModel)
        val databaseInstance = AppAamagharaAplication.database!!
        val finYearDao = databaseInstance.OfflineDataDao()
        val role = amaGharaPref.getPreferenceData("TYPE")
        // GPs are looked up by the block id only, plus the role, and their names are mapped the
        // same way as districts and blocks.
        val gpListInfo = finYearDao.getAllUniqueGPsByBlockId(blockId, role!!)

        for (i in gpListInfo.indices){
            var gpModel = MasterDataModel().apply {
                id = gpListInfo[i].gp_id
                name = gpListInfo[i].gp_name
            }
            gpList.add(gpModel)
        }
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gpList)
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)
    }

    private fun getVillageListByGpId(gpId: Long){
        villageList= ArrayList()
        var villageModel = MasterDataModel().apply {
            id = 0L
            name = resources.getString(R.string.select_village_hint)
        }
        villageList.add(villageModel)

        val databaseInstance = AppAamagharaAplication.database!!
        val finYearDao = databaseInstance.OfflineDataDao()
        val role = amaGharaPref.getPreferenceData("TYPE")
        // Villages come from the GP id and role. The spinner is reset to its hint, so the user
        // must pick a village again after each GP change.
        val villageListInfo = finYearDao.getAllUniqueVillagesByGpId(gpId, role!!)


        for (i in villageListInfo.indices){
            var villageModel = MasterDataModel().apply {
                id = villageListInfo[i].village_id
                name = villageListInfo[i].village_name
            }
            villageList.add(villageModel)
        }

        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, villageList)
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)
    }




    private fun isFieldsValidated(): Boolean{

        // Checks run from district down to village and return at the first id still at 0, so only
        // one toast appears. For example, a district with a block left at its hint shows "Please
        // select block".
        if (selectedDistrictId == 0L){
            Toast.makeText(this, "Please select district", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedBlockId == 0L){
            Toast.makeText(this, "Please select block", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedGPId == 0L){
            Toast.makeText(this, "Please select GP", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedVillageId == 0L){
            Toast.makeText(this, "Please select village", Toast.LENGTH_SHORT).show()
            return false
        }

        // Reached only when all four location ids are non-zero; the scheme and financial-year ids
        // are not checked.
        return true
    }
}
