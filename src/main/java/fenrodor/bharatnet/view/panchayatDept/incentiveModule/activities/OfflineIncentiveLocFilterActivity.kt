/*
 * An Android screen that builds a location and scheme filter from locally stored offline data and
 * passes it to the offline beneficiary list screen. Six spinners form two cascades, district to
 * block to GP to village, and financial year to scheme. Each backing list starts with a
 * placeholder entry whose id is 0, and picking a real entry reloads the next list from the offline
 * DAO, filtered by the "TYPE" preference. onItemSelected keeps the chosen ids in fields. Submit
 * checks that all six ids are nonzero, packs them into a JSON string under the "filter" extra and
 * starts the next activity.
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

import java.util.ArrayList

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncentiveLocFilterBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.OfflineIncentiveBeneficiaryListActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel

import unnamed.LocaleManager

/**
 * Acts as the click listener for the header icons and the submit row, and as the one selection
 * listener for all six spinners, telling them apart by view id.
 */
class OfflineIncentiveLocFilterActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityOfflineIncentiveLocFilterBinding
    private lateinit var masterVM: MasterDataViewModel
    private lateinit var incentiveVM: IncentiveViewModel
    private lateinit var amaGharaPref: AmaGharaPreference
    /**
     * Each list backs exactly one spinner, with the placeholder at index 0, and onItemSelected
     * indexes into it by position. Every reload therefore replaces both the list and the spinner's
     * adapter together, so the position the callback gets always matches the list it reads.
     */
    private lateinit var districtList: ArrayList<MasterDataModel>
    private lateinit var blockList: ArrayList<MasterDataModel>
    private lateinit var gpList: ArrayList<MasterDataModel>
    private lateinit var schemeList: ArrayList<MasterDataModel>
    private lateinit var villageList: ArrayList<MasterDataModel>
    private lateinit var finYearList: ArrayList<MasterDataModel>
    /**
     * Selected ids for each spinner, where 0 means the placeholder or nothing is chosen yet.
     * isFieldsValidated rejects 0, and onClick copies these values into the filter JSON.
     */
    private var selectedDistrictId: Long = 0
    private var selectedBlockId: Long = 0
    private var selectedGPId: Long = 0
    private var selectedVillageId: Long = 0
    private var selectedSchemeId: Long = 0
    private var selectedFinYrId: Long = 0

    /**
     * Reassigned every time any spinner gets a new adapter, so it only points at the most recently
     * built one. Each spinner keeps its own adapter reference.
     */
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>
    private var beneficiaryList: ArrayList<BeneficiaryDetailsModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_incentive_loc_filter)

        amaGharaPref = AmaGharaPreference(this)
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        incentiveVM = ViewModelProvider(this).get(IncentiveViewModel::class.java)

        // Placeholder lists for block, GP, scheme and village are set up first. District and
        // financial year are then filled from the database, because those two lists need no parent
        // choice.
        initSpinnerInfo()
        getDistrictList()
        getFinancialYearList()

        binding.ivBackToLanding.setOnClickListener(this)
        binding.logoutIv.setOnClickListener(this)
        binding.rlSubmitForOffline.setOnClickListener(this)

        // Listeners are registered after every spinner has an adapter, so each list field the
        // callback indexes has already been assigned.
        binding.spnDistrictList.onItemSelectedListener = this
        binding.spnBlockList.onItemSelectedListener = this
        binding.spnFinYearOffline.onItemSelectedListener = this
        binding.spnGPList.onItemSelectedListener = this
        binding.spnScheme.onItemSelectedListener = this
        binding.spnVillage.onItemSelectedListener = this

        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the locale chosen by LocaleManager before the activity
        // inflates anything. newBase!! throws if the system passes null.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    /**
     * Replaces the block, GP, scheme and village lists with placeholder-only lists, and points
     * each spinner at its new adapter at position 0. Runs from onCreate and again when the
     * district placeholder is picked. In that case the scheme list is emptied as well, even though
     * it depends on the financial year.
     */
    private fun initSpinnerInfo() {
        blockList = ArrayList()
        blockList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_block_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            blockList
        )
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)

        gpList = ArrayList()
        gpList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_gp_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            gpList
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)

        schemeList = ArrayList()
        schemeList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_scheme_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            schemeList
        )
        binding.spnScheme.adapter = masterDataModelArrAdapter
        binding.spnScheme.setSelection(0)

        villageList = ArrayList()
        villageList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_village_hint)
        })
        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            villageList
        )
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)
    }

    override fun onClick(v: View?) {
        // Header icons and the submit row all route here. v!! assumes Android never passes a null
        // view.
        when (v!!.id) {
            binding.ivBackToLanding.id -> finish()
            binding.logoutIv.id -> {
                // finishAffinity closes this activity and the ones below it in the task before
                // LandingActivity starts, so back navigation cannot return into this flow.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.rlSubmitForOffline.id -> {
                // Validation stops here and shows a toast for the first missing choice, so an
                // incomplete filter is never sent.
                if (isFieldsValidated()) {
                    val intent = Intent(this, OfflineIncentiveBeneficiaryListActivity::class.java)
                    // Produces a string such as
                    // {"selectedDistrictId":7,"selectedBlockId":3,...,"selectedFinYrId":2}. The
                    // receiving activity reads it from the "filter" extra using these exact keys.
                    val filterData = JSONObject()
                    filterData.put("selectedDistrictId", selectedDistrictId)
                    filterData.put("selectedBlockId", selectedBlockId)
                    filterData.put("selectedGPId", selectedGPId)
                    filterData.put("selectedVillageId", selectedVillageId)
                    filterData.put("selectedSchemeId", selectedSchemeId)
                    filterData.put("selectedFinYrId", selectedFinYrId)
                    intent.putExtra("filter", filterData.toString())
                    startActivity(intent)
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position is the index in the list backing the spinner that fired. For example, if the
        // district list is [placeholder 0, district 7], choosing position 1 sets
        // selectedDistrictId to 7 and loads that district's blocks.
        when (parent!!.id) {
            binding.spnDistrictList.id -> {
                selectedDistrictId = districtList[position].id!!
                // Id 0 is the placeholder. A real district reloads the blocks, while the
                // placeholder resets every dependent spinner through initSpinnerInfo.
                if (selectedDistrictId != 0L) {
                    getBlockListByDistrictId(selectedDistrictId)
                } else {
                    initSpinnerInfo()
                }
            }

            binding.spnBlockList.id -> {
                selectedBlockId = blockList[position].id!!
                if (selectedBlockId != 0L) {
                    getGPListByBlockId(selectedBlockId)
                } else {
                    // Going back to the block placeholder empties only the GP spinner here. The
                    // village spinner is left as it was.
                    gpList = ArrayList()
                    gpList.add(MasterDataModel().apply {
                        this.id = 0
                        name = resources.getString(R.string.select_gp_hint)
                    })
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        gpList
                    )
                    binding.spnGPList.adapter = masterDataModelArrAdapter
                    binding.spnGPList.setSelection(0)
                }
            }

            binding.spnGPList.id -> {
                // A real GP loads its villages. The GP placeholder swaps in a village list that
                // holds only the placeholder.
                selectedGPId = gpList[position].id!!
                if (selectedGPId != 0L) {
                    getVillageListByGpId(selectedGPId)
                } else {
                    villageList = ArrayList()
                    villageList.add(MasterDataModel().apply {
                        this.id = 0
                        name = resources.getString(R.string.select_village_hint)
                    })
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        villageList
                    )
                    binding.spnVillage.adapter = masterDataModelArrAdapter
                    binding.spnVillage.setSelection(0)
                }
            }

            binding.spnVillage.id -> {
                // Village is a leaf, so selecting one only records its id.
                selectedVillageId = villageList[position].id!!
            }

            binding.spnFinYearOffline.id -> {
                // The financial year drives the scheme list the same way the district drives
                // blocks. The placeholder resets the scheme spinner to its hint entry.
                selectedFinYrId = finYearList[position].id!!
                if (selectedFinYrId != 0L) {
                    getSchemeListByFinYearId(selectedFinYrId)
                } else {
                    schemeList = ArrayList()
                    schemeList.add(MasterDataModel().apply {
                        this.id = 0
                        name = resources.getString(R.string.select_scheme_hint)
                    })
                    masterDataModelArrAdapter = ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item,
                        schemeList
                    )
                    binding.spnScheme.adapter = masterDataModelArrAdapter
                    binding.spnScheme.setSelection(0)
                }
            }

            binding.spnScheme.id -> {
                // Scheme is a leaf, so selecting one only records its id.
                selectedSchemeId = schemeList[position].id!!
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Required by the listener interface. It keeps the previous selected ids and only logs
        // with an empty tag and message.
        Log.v("", "")
    }

    /**
     * Builds the district list from every unique district in the offline table for the current
     * TYPE. The placeholder comes first, so the row at index n in the DAO result ends up at
     * spinner position n + 1.
     */
    private fun getDistrictList() {
        districtList = ArrayList()
        districtList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_district_hint)
        })

        // Both the database instance and the "TYPE" preference are force-unwrapped. The screen
        // throws if either is missing when the list loads.
        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        offlineDataDao.getAllUniqueDistricts(type).forEach {
            districtList.add(MasterDataModel().apply {
                id = it.district_id
                name = it.district_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            districtList
        )
        binding.spnDistrictList.adapter = masterDataModelArrAdapter
        binding.spnDistrictList.setSelection(0)
    }

    /**
     * Fills the financial-year spinner the same way as the districts, using the fy_year_id and
     * fy_year_name of each unique row stored offline for this TYPE.
     */
    private fun getFinancialYearList() {
        finYearList = ArrayList()
        finYearList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_fy_hint)
        })

        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        offlineDataDao.getAllUniqueFinYear(type).forEach {
            finYearList.add(MasterDataModel().apply {
                id = it.fy_year_id
                name = it.fy_year_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            finYearList
        )
        binding.spnFinYearOffline.adapter = masterDataModelArrAdapter
        binding.spnFinYearOffline.setSelection(0)
    }

    /**
     * Rebuilds the block spinner for the chosen district. A district with no stored blocks leaves
     * only the placeholder, so validation cannot pass until a different district is picked.
     */
    private fun getBlockListByDistrictId(districtId: Long) {
        blockList = ArrayList()
        blockList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_block_hint)
        })

        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        // The query reads the selectedDistrictId field, not the districtId parameter. The only
        // caller passes that same field, so both hold the same value.
        offlineDataDao.getAllUniqueBlocksByDistrictId(selectedDistrictId, type).forEach {
            blockList.add(MasterDataModel().apply {
                id = it.block_id
                name = it.block_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            blockList
        )
        binding.spnBlockList.adapter = masterDataModelArrAdapter
        binding.spnBlockList.setSelection(0)
    }

    /**
     * Rebuilds the GP spinner from the unique GPs stored for blockId and the current TYPE, then
     * shows the placeholder.
     */
    private fun getGPListByBlockId(blockId: Long) {
        gpList = ArrayList()
        gpList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_gp_hint)
        })

        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        offlineDataDao.getAllUniqueGPsByBlockId(blockId, type).forEach {
            gpList.add(MasterDataModel().apply {
                id = it.gp_id
                name = it.gp_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            gpList
        )
        binding.spnGPList.adapter = masterDataModelArrAdapter
        binding.spnGPList.setSelection(0)
    }

    /**
     * Rebuilds the village spinner from the unique villages stored for gpId and the current TYPE,
     * then shows the placeholder.
     */
    private fun getVillageListByGpId(gpId: Long) {
        villageList = ArrayList()
        villageList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_village_hint)
        })

        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        offlineDataDao.getAllUniqueVillagesByGpId(gpId, type).forEach {
            villageList.add(MasterDataModel().apply {
                id = it.village_id
                name = it.village_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            villageList
        )
        binding.spnVillage.adapter = masterDataModelArrAdapter
        binding.spnVillage.setSelection(0)
    }

    /**
     * Rebuilds the scheme spinner from the unique schemes stored for the financial year fyId and
     * the current TYPE, then shows the placeholder.
     */
    private fun getSchemeListByFinYearId(fyId: Long) {
        schemeList = ArrayList()
        schemeList.add(MasterDataModel().apply {
            id = 0
            name = resources.getString(R.string.select_scheme_hint)
        })

        val db = AppAamagharaAplication.database!!
        val offlineDataDao = db.OfflineDataDao()
        val type = amaGharaPref.getPreferenceData("TYPE")!!
        offlineDataDao.getAllUniqueSchemesByFyId(fyId, type).forEach {
            schemeList.add(MasterDataModel().apply {
                id = it.scheme_id
                name = it.scheme_name
            })
        }

        masterDataModelArrAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            schemeList
        )
        binding.spnScheme.adapter = masterDataModelArrAdapter
        binding.spnScheme.setSelection(0)
    }

    /**
     * Checks the ids in a fixed order and reports only the first one that is missing. For example,
     * with district 7 and block 3 chosen but GP still 0, it shows "Please select GP" and returns
     * false without looking at village, year or scheme.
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
            Toast.makeText(this, "Please select Village", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedFinYrId == 0L) {
            Toast.makeText(this, "Please select financial year", Toast.LENGTH_SHORT).show()
            return false
        }
        if (selectedSchemeId == 0L) {
            Toast.makeText(this, "Please select scheme", Toast.LENGTH_SHORT).show()
            return false
        }
        // Reached only when all six ids are nonzero, which means every spinner is on a real entry
        // and not its placeholder.
        return true
    }
}
