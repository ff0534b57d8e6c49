/*
 * Shows beneficiaries stored in the local Room database, selected by the JSON string in the
 * "filter" intent extra and by the "TYPE" preference. onCreate queries the rows through
 * getDataFromLocalDB, maps them in convertBenfData and hands them to renderBeneficiariesData,
 * which installs the adapter that the search box filters. An item callback with action "MOB" opens
 * a dialog whose submit writes a new mobile number to the database and rebuilds the list from a
 * fresh query. Any other action opens the image capture screen with the beneficiary id and the
 * same filter. Every database call here runs on the main thread, from onCreate or a dialog button.
 */
package fenrodor.bharatnet.view.panchayatDept

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityOfflineIncentiveBeneficiaryListBinding
import fenrodor.bharatnet.panchayatDept.databinding.MobileNoChangeDialogueBinding
import fenrodor.bharatnet.roomDatabase.AppAamagharaAplication
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters.IncentiveBeneficiaryListAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.IncentiveViewModel

import unnamed.LocaleManager

class OfflineIncentiveBeneficiaryListActivity : AppCompatActivity(),
    View.OnClickListener{
    lateinit var binding:ActivityOfflineIncentiveBeneficiaryListBinding
    private lateinit var incentiveVM:IncentiveViewModel
    private lateinit var listAdapter : IncentiveBeneficiaryListAdapter
    private lateinit var loader:CustomLoader
    private lateinit var amaGharaPref:AmaGharaPreference
    /**
     * The raw JSON from the intent, kept so the list can be re-queried after a mobile number
     * change and passed on to the capture screen.
     */
    private lateinit var filter:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_incentive_beneficiary_list)
        amaGharaPref = AmaGharaPreference(this)
        incentiveVM = ViewModelProvider(this).get(IncentiveViewModel::class.java)
        loader = CustomLoader(this)
        // The "!!" throws if the extra is absent, and getDataFromLocalDB parses the value as JSON,
        // so a non-JSON string makes JSONObject throw.
        filter = intent.getStringExtra("filter")!!
        // This call assigns listAdapter, which happens before the query listener that dereferences
        // it is attached.
        convertBenfData(getDataFromLocalDB(filter))
        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)
        binding.searchName.setOnClickListener(this)
        changeTitle()
        // The object implements both the androidx and framework listener interfaces. Each text
        // change goes to the adapter's Filter, which filters off the main thread, and returning
        // false leaves default handling in place.
        binding.searchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                listAdapter.filter.filter(p0)
                return false
            }

        })
        CommonUtils().resetTitles(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale is applied to the base context before any resources load; the "!!" throws if
        // the context is null.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun changeTitle() {
        // A missing or unlisted "TYPE" value matches no branch and leaves the title from the
        // layout.
        when(amaGharaPref.getPreferenceData("TYPE")){
            "IN_COMPLETE" ->{
                binding.tvTitle.text = resources.getString(R.string.incomplete_beneficiary_list)
            }
            "RE_CAPTURE" ->{
                binding.tvTitle.text = resources.getString(R.string.re_capture_beneficiary_list)
            }
            "INCENTIVE" ->{
                binding.tvTitle.text = resources.getString(R.string.incentive_beneficiary_list)
            }
            "OLD_HOUSE" ->{
                binding.tvTitle.text = resources.getString(R.string.old_house_beneficiary_list)
            }
            "COMPLETED" ->{
                binding.tvTitle.text = resources.getString(R.string.completed_beneficiary_list)
            }
        }

    }

    override fun onClick(p0: View) {
        // searchName is also registered with this listener but matches neither branch, so its
        // clicks do nothing here.
        when(p0.id){
            binding.ivBack.id ->{
                finish()
            }
            binding.ivLanding.id ->{
                // Clears this activity and those below it in the task, so Back from the landing
                // screen does not come back here.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
        }
    }

    /**
     * Copies each database row into a list model. schemeName and fyYearName are asserted non-null,
     * so one row with either null throws and nothing renders.
     */
    private fun convertBenfData(benfData: MutableList<OfflineData>) {
        val benfList: ArrayList<BeneficiaryDetailsModel> = arrayListOf()
        for (benfInfo in benfData) {
           val benfListItem = BeneficiaryDetailsModel()
                benfListItem.bnfId = benfInfo.benfId
                benfListItem.bnfName = benfInfo.benfName
                benfListItem.fatherHusbandName = benfInfo.fatherHusbandName
                benfListItem.regdNo = benfInfo.benfRegdNo
                benfListItem.scheme = benfInfo.schemeName!!
                benfListItem.fyName = benfInfo.fyYearName!!
                benfListItem.mobileNo = benfInfo.benfMobiledNo
                benfListItem.houseStatus = benfInfo.houseStatus
            benfList.add(benfListItem)
        }
        renderBeneficiariesData(benfList)
    }

    /**
     * Runs on every reload, replacing the layout manager and adapter; listAdapter then points at
     * the new adapter, so later search text filters the fresh list.
     */
    private fun renderBeneficiariesData(beneficiaryList: ArrayList<BeneficiaryDetailsModel>) {
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvCommonList.layoutManager = layoutManager

        listAdapter = IncentiveBeneficiaryListAdapter(this, beneficiaryList,"",object : IncentiveBeneficiaryListAdapter.MyClickListener {
            override fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action: String) {
                // Only action "MOB" opens the edit dialog; any other action string is treated as
                // an image capture request.
                if ("MOB"==action){
                    //changeMobileNo
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@OfflineIncentiveBeneficiaryListActivity)
                    val mobileNoChangeDialogueBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.mobile_no_change_dialogue, null, false) as MobileNoChangeDialogueBinding
                    mobileNoChangeDialogueBinding.tvName.text = sBnfItem.bnfName
                    mobileNoChangeDialogueBinding.tvRegdNo.text = sBnfItem.regdNo
                    mobileNoChangeDialogueBinding.tvMobNo.text = sBnfItem.mobileNo
                    builder.setView(mobileNoChangeDialogueBinding.root)
                    builder.setCancelable(false)
                    builder.setTitle("Beneficiary Details:")
                        .setPositiveButton(R.string.submit){ dialog: DialogInterface, i: Int ->

                            if (mobileNoChangeDialogueBinding.etMobNo.text.toString().trim().isEmpty() || mobileNoChangeDialogueBinding.etMobNo.text.toString().trim().length != 10){
                                Toast.makeText(this@OfflineIncentiveBeneficiaryListActivity,"Please Enter a Valid Mobile No!",Toast.LENGTH_SHORT).show()
                            }else{
                                updateMobileNumber(sBnfItem.bnfId,mobileNoChangeDialogueBinding.etMobNo.text.toString().trim())
                            }
                        }.setNegativeButton(R.string.cancel){ dialog: DialogInterface, i: Int ->

                        }
                    val alertDialogue: AlertDialog = builder.create()
                    alertDialogue.show()

                }else{
                    //for Image capture
                    val captureImageIntent = Intent(this@OfflineIncentiveBeneficiaryListActivity,OfflineIncompleteCaptureImageActivity::class.java)
                    captureImageIntent.putExtra("bnfId",sBnfItem.bnfId)
                    captureImageIntent.putExtra("filter",filter)
                    startActivity(captureImageIntent)
                }
            }

        })
        binding.rvCommonList.adapter = listAdapter
    }

    /**
     * Loads the row by id (the "!!" throws if none exists), changes only the mobile number and
     * saves the whole row. It then re-queries with the saved filter, so the list shows the new
     * number.
     */
    private fun updateMobileNumber(bnfId: Long, trim: String) {
        val benfOfflineDataByBenefId = AppAamagharaAplication.database!!.OfflineDataDao().getBenefOfflineDataByBenefId(bnfId)!!
        benfOfflineDataByBenefId.benfMobiledNo = trim
        AppAamagharaAplication.database!!.OfflineDataDao().insertOrUpdateOfflineData(benfOfflineDataByBenefId)
        convertBenfData(getDataFromLocalDB(filter))
        Toast.makeText(this,resources.getString(R.string.mobile_no_changed_msg),Toast.LENGTH_SHORT).show()
    }

    private fun getDataFromLocalDB(filter: String): MutableList<OfflineData> {
        // optLong returns 0 for a missing key. For example, {"selectedDistrictId":5} queries
        // district 5 with block, GP and village ids of 0.
        val data = JSONObject(filter)
        // OLD_HOUSE and RE_CAPTURE use the five-argument query without scheme or financial year.
        // Every other type also passes selectedSchemeId and selectedFinYrId. An unset "TYPE"
        // throws at the "!!".
        return if ("OLD_HOUSE"==amaGharaPref.getPreferenceData("TYPE")||"RE_CAPTURE" == amaGharaPref.getPreferenceData("TYPE")){
            AppAamagharaAplication.database!!.OfflineDataDao().getAllBeneficiariesFromLocalDB(data.optLong("selectedDistrictId"),data.optLong("selectedBlockId"),data.optLong("selectedGPId"),data.optLong("selectedVillageId"),amaGharaPref.getPreferenceData("TYPE")!!)
        }else{
            AppAamagharaAplication.database!!.OfflineDataDao().getAllBeneficiariesFromLocalDB(data.optLong("selectedDistrictId"),data.optLong("selectedBlockId"),data.optLong("selectedGPId"),data.optLong("selectedVillageId"),data.optLong("selectedSchemeId"),data.optLong("selectedFinYrId"),amaGharaPref.getPreferenceData("TYPE")!!)
        }
    }
}
