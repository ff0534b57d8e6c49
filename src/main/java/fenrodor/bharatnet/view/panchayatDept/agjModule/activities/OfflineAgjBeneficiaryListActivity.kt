/*
 * Shows beneficiaries saved in the local Room database for a location selection passed in as a
 * JSON string in the "filter" extra. onCreate reads that extra and loads rows through
 * getDataFromLocalDB, whose query shape depends on the stored "TYPE" preference. convertBenfData
 * maps the rows to BeneficiaryDetailsModel and renderBeneficiariesData binds them to a new
 * adapter. Search text is forwarded to the adapter's Filter. Tapping a row opens
 * OfflineAgjCaptureImageActivity with the row's bnfId and the same filter string.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineAgjBeneficiaryListBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.adapters.AgjGeotagBeneficiaryListAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel
import unnamed.LocaleManager

class OfflineAgjBeneficiaryListActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityOfflineAgjBeneficiaryListBinding
    private lateinit var incentiveVM: IncentiveViewModel
    private lateinit var amaGharaPref :AmaGharaPreference
    private lateinit var loader : CustomLoader
    private lateinit var listAdapter: AgjGeotagBeneficiaryListAdapter
    /**
     * Raw JSON text from the intent, kept so that reloads and the capture screen reuse the same
     * selection.
     */
    private lateinit var filter:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_agj_beneficiary_list)
        amaGharaPref= AmaGharaPreference(this)
        incentiveVM = ViewModelProvider(this).get(IncentiveViewModel::class.java)
        loader = CustomLoader(this)

        // The extra is required, since !! throws when it is absent. The list is loaded
        // synchronously here, before the search listener is attached, so listAdapter is already
        // initialised when onQueryTextChange first runs.
        filter = intent.getStringExtra("filter")!!
        convertBenfData(getDataFromLocalDB(filter))

        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)
        binding.searchName.setOnClickListener(this)
        // The anonymous listener implements both the framework and the AppCompat
        // OnQueryTextListener interfaces. Only text changes are acted on, and submit does nothing
        // extra.
        binding.searchName.setOnQueryTextListener(object :android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                listAdapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with LocaleManager so resources resolve in the locale it selects.
        // The !! assumes the system passes a non-null context.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            binding.ivBack.id -> {
                finish()
            }
            binding.ivLanding.id -> {
                // finishAffinity closes this task's activities before LandingActivity starts, so
                // back from the landing screen does not return here.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
        }
    }

    /**
     * A new list is built on every call. schemeName and fyYearName are unwrapped with !!, so any
     * row with either value null throws while mapping.
     */
    private fun convertBenfData(benfData: List<OfflineData>){
        val beneficiaryList = arrayListOf<BeneficiaryDetailsModel>()
        for(data in benfData){
            val sBeneficiaryDetailsModel = BeneficiaryDetailsModel()
            sBeneficiaryDetailsModel.bnfId = data.benfId
            sBeneficiaryDetailsModel.bnfName = data.benfName
            sBeneficiaryDetailsModel.fatherHusbandName = data.fatherHusbandName
            sBeneficiaryDetailsModel.regdNo = data.benfRegdNo
            sBeneficiaryDetailsModel.scheme = data.schemeName!!
            sBeneficiaryDetailsModel.fyName = data.fyYearName!!
            sBeneficiaryDetailsModel.mobileNo = data.benfMobiledNo
            sBeneficiaryDetailsModel.houseStatus = data.houseStatus
            beneficiaryList.add(sBeneficiaryDetailsModel)
        }
        // Each call creates a new adapter, so after a reload any filtering done by the previous
        // adapter is not carried over.
        renderBeneficiariesData(beneficiaryList)
    }

    private fun renderBeneficiariesData(beneficiaryList: ArrayList<BeneficiaryDetailsModel>) {
        val linearLayoutManager :LinearLayoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCommonList.layoutManager = linearLayoutManager
        listAdapter = AgjGeotagBeneficiaryListAdapter(this, beneficiaryList, "", object :
            AgjGeotagBeneficiaryListAdapter.MyClickListener{
            override fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action :String) {
                // Clicks reported with action "MOB" are ignored here. Every other action opens the
                // capture screen.
                if (action != "MOB") {
                    val intent = Intent(this@OfflineAgjBeneficiaryListActivity, OfflineAgjCaptureImageActivity::class.java)
                    intent.putExtra("bnfId", sBnfItem.bnfId)
                    intent.putExtra("filter", filter)
                    startActivity(intent)
                }
            }
        })
        binding.rvCommonList.adapter = listAdapter
    }

    /**
     * Reads the stored row by id (it must exist because of !!), replaces only the mobile number,
     * writes the row back, then rebuilds the whole list from the database before showing the
     * confirmation toast.
     */
    private fun updateMobileNumber(bnfId: Long, newMobNo: String){
        val offlineBenLocal = AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(bnfId)!!
        offlineBenLocal.benfMobiledNo = newMobNo
        AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(offlineBenLocal)
        convertBenfData(getDataFromLocalDB(filter))
        Toast.makeText(this, resources.getString(R.string.mobile_no_changed_msg), Toast.LENGTH_SHORT).show()
    }

    private fun getDataFromLocalDB(filter:String): List<OfflineData>{
        val json = JSONObject(filter)
        // The "OLD_HOUSE" and "RE_CAPTURE" types query by district, block, GP and village only.
        // Any other type also passes the scheme and financial-year ids to the longer DAO overload.
        // optLong turns a missing key into 0L, so a filter such as {"selectedDistrictId":5} sends
        // 5 followed by zeros.
        return if("OLD_HOUSE" == amaGharaPref.getPreferenceData("TYPE")
            || "RE_CAPTURE" == amaGharaPref.getPreferenceData("TYPE")){
            AppAamagharaAplication.database!!.OfflineDataDao().getAllBeneficiariesFromLocalDB(
                json.optLong("selectedDistrictId"),
                json.optLong("selectedBlockId"),
                json.optLong("selectedGPId"),
                json.optLong("selectedVillageId"),
                amaGharaPref.getPreferenceData("TYPE")!!
            )
        }else{
            AppAamagharaAplication.database!!.OfflineDataDao().getAllBeneficiariesFromLocalDB(
                json.optLong("selectedDistrictId"),
                json.optLong("selectedBlockId"),
                json.optLong("selectedGPId"),
                json.optLong("selectedVillageId"),
                json.optLong("selectedSchemeId"),
                json.optLong("selectedFinYrId"),
                amaGharaPref.getPreferenceData("TYPE")!!
            )
        }
    }
}
