/*
 * Collects and submits one beneficiary record for the AGJ module, either as a new record or, when
 * a serialized beneficiary arrives in the intent, as an edit of that record. On create it fetches
 * eight master lists through AgjViewModel, puts a select entry with id 0 at row 0 of each, binds
 * them to spinners and then copies the edited record's values into the form. Every spinner
 * selection is mirrored into a selected...Id field. Choosing a panchayat or a beneficiary type
 * starts a further fetch that rebuilds the village or type-category spinner. Submit validates
 * those ids, builds a JSON object, Base64-encodes it and posts it. A 403 from any of the four
 * requests clears stored preferences and opens login.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Base64
import java.util.Objects

import kotlin.text.Charsets.UTF_8

import org.json.JSONObject

import fenrodor.bharatnet.model.panchayatDept.AgjBeneficiaryDetailsModel
import fenrodor.bharatnet.model.panchayatDept.MasterDataModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAddAgjBeneficiaryBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.viewModel.appCommon.MasterDataViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel

import unnamed.LocaleManager

/**
 * The activity is its own click listener and spinner listener, so onClick and onItemSelected
 * switch on the view id to tell which widget fired.
 */
class AddAgjBeneficiaryActivity : AppCompatActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityAddAgjBeneficiaryBinding
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var loader: CustomLoader
    private lateinit var agjVM: AgjViewModel
    private lateinit var masterVM: MasterDataViewModel
    /**
     * A single field reused for every spinner: each bind step overwrites it with a new adapter, so
     * it only refers to whichever adapter was set last.
     */
    private lateinit var masterDataModelArrAdapter: ArrayAdapter<MasterDataModel>
    lateinit var mCommonUtil: CommonUtils
     /**
      * Each list holds spinner rows in display order, with the select entry (id 0) at index 0, so
      * the position passed to onItemSelected indexes straight into the matching list.
      */
     var panchayatList=ArrayList<MasterDataModel>()
     var finYearList=ArrayList<MasterDataModel>()
     var schemeList=ArrayList<MasterDataModel>()
     var categoryList=ArrayList<MasterDataModel>()
     var genderList=ArrayList<MasterDataModel>()
     var benTypeList=ArrayList<MasterDataModel>()
     /**
      * Rebuilt for each beneficiary type, either from the server by getBenTypeCategoryByBenTypeId
      * or as the select entry alone.
      */
     var benTypeCategoryList=ArrayList<MasterDataModel>()
     var natureOfDamageList=ArrayList<MasterDataModel>()
     var occYearList=ArrayList<MasterDataModel>()
     /**
      * Replaced by a new list whenever a panchayat is chosen, either fetched for a nonzero
      * panchayat or holding only the select entry.
      */
     var villageList=ArrayList<MasterDataModel>()
    /**
     * Zero means nothing chosen. isAllFieldsValidated treats 0 as a missing field, which works
     * because every list's select entry has id 0.
     */
    private var selectedSchemeId:Long=0
    private var selectedGPId:Long=0
    private var selectedVillageId:Long=0
    private var selectedFinYearId:Long=0
    private var selectedCategoryId:Long=0
    private var selectedGenderId:Long=0
    private var selectedBenTypeId:Long=0
    private var selectedBenTypeCategoryId:Long=0
    private var selectedNatureOfDamageId:Long=0
    private var selectedYearOfOccId:Long=0
    /**
     * Code of the chosen beneficiary type. The codes DISPLACEFAMILY, ILL and CALAMITIES decide
     * which extra fields are shown, required and fetched.
     */
    private var selectedBenTypeCode:String=""
    /**
     * An empty model for a new record. In edit mode onCreate replaces it with the intent's record,
     * and its ids then drive preselection when the asynchronous loaders return.
     */
    private var beneficiary:AgjBeneficiaryDetailsModel= AgjBeneficiaryDetailsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAgjBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        amaGharaPref = AmaGharaPreference(this)
        loader = CustomLoader(this)
        // Both view models are scoped to this activity through ViewModelProvider.
        agjVM = ViewModelProvider(this).get(AgjViewModel::class.java)
        masterVM = ViewModelProvider(this).get(MasterDataViewModel::class.java)
        mCommonUtil = CommonUtils()
        // A non-null beneficiary extra marks edit mode. saveBeneficiaryData repeats the same check
        // to decide whether to send bnfId.
        if(Objects.nonNull(intent.getSerializableExtra("beneficiary")))
            beneficiary=intent.getSerializableExtra("beneficiary") as AgjBeneficiaryDetailsModel
        binding.logoutIv.setOnClickListener(this)
        binding.ivBackToLanding.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        // Listeners are attached before any adapter exists, so selection callbacks only begin once
        // renderAllSpinner sets the adapters.
        binding.spnPanchayat.setOnItemSelectedListener(this)
        binding.spnBenType.setOnItemSelectedListener(this)
        binding.spnScheme.setOnItemSelectedListener(this)
        binding.spnVillage.setOnItemSelectedListener(this)
        binding.spnFinYear.setOnItemSelectedListener(this)
        binding.spnCategory.setOnItemSelectedListener(this)
        binding.spnGender.setOnItemSelectedListener(this)
        binding.spnBenTypeCategory.setOnItemSelectedListener(this)
        binding.spnNatureOfDamage.setOnItemSelectedListener(this)
        binding.spnYearOfOcc.setOnItemSelectedListener(this)
        // Starts the master-data fetch. The spinners have no rows until its result arrives.
        getSpinnerData()
        // AllCaps uppercases letters typed into the two name fields. setFilters replaces any
        // filters the layout gave these fields.
        binding.etBenName.setFilters(arrayOf(InputFilter.AllCaps()))
        binding.etFatherOrHusbandName.setFilters(arrayOf(InputFilter.AllCaps()))
    }

    /**
     * Copies an existing record into the form by finding, in each master list, the entry that
     * matches the record and selecting its position. The match key differs by list: id for
     * panchayat, gender and beneficiary type, name for financial year and category, and code for
     * scheme. If several entries match, the last one selected wins. With no match, the spinner
     * keeps position 0 from renderAllSpinner. Village, type category, damage type and occurrence
     * year are not set here; the loaders that the panchayat and type selections trigger preselect
     * them.
     */
    private fun setFieldValues(beneficiary: AgjBeneficiaryDetailsModel) {
        for (item in panchayatList) {
            if (item.id == beneficiary.gpId) {
                // Selecting the panchayat leads onItemSelected to fetch that panchayat's villages,
                // and that response preselects the record's villageId.
                binding.spnPanchayat.setSelection(panchayatList.indexOf(item))
            }
        }
        for (item in finYearList) {
            if (item.name == beneficiary.fyName) {
                binding.spnFinYear.setSelection(finYearList.indexOf(item))
            }
        }
        for (item in schemeList) {
            if (item.code == beneficiary.scheme) {
                binding.spnScheme.setSelection(schemeList.indexOf(item))
            }
        }

        binding.etBenName.setText(beneficiary.bnfName)
        binding.etFatherOrHusbandName.setText(beneficiary.fatherHusbandName)

        for (item in categoryList) {
            if (item.name == beneficiary.category) {
                binding.spnCategory.setSelection(categoryList.indexOf(item))
            }
        }
        for (item in genderList) {
            if (item.id == beneficiary.genderId) {
                binding.spnGender.setSelection(genderList.indexOf(item))
            }
        }
        // Selecting the type leads onItemSelected to reset the dependent spinners. For the three
        // listed codes it then fetches categories, and that response restores the record's
        // category, damage type and occurrence year.
        for (item in benTypeList) {
            if (item.id == beneficiary.benTypeId) {
                binding.spnBenType.setSelection(benTypeList.indexOf(item))
            }
        }
    }

    /**
     * Wraps the base context with the locale from LocaleManager so that resources load in that
     * language. newBase is asserted non-null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    private fun getSpinnerData(){
        if(PermissionUtil.isInternetConnected(this))
            // Without connectivity only a toast is shown, and all spinners stay without data.
            getAddBenAllSpinnerData()
        else
            Toast.makeText(this,getString(R.string.no_network_access),Toast.LENGTH_SHORT).show()
    }
    /* Get master data for the add beneficiary spinners */
    private fun getAddBenAllSpinnerData(){
        // The loader is hidden when a non-null response arrives or when starting the request
        // throws.
        loader.show()
        try {
            // A missing token throws a NullPointerException here, and the catch below turns it
            // into the generic error toast.
            val appToken=amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.getAddBenAllSpinnerData(appToken)!!.observe(this, Observer {
                if (it != null) {
                    loader.hide()
                    // A 403 means the token was rejected. Stored preferences are cleared, every
                    // activity in the task is finished, and login is opened.
                    if (it.respCode != null && it.respCode == 403) {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else if (it.respCode != null && it.respCode == 200 && it.data != null) {
                        // The payload text is parsed as JSON carrying an outcome flag, a message
                        // and a data object holding one array per master list.
                        val res = JSONObject(it?.data.toString())
                        if (res.optBoolean("outcome")) {
                            // Each of the eight arrays below is read with a not-null assertion, so
                            // all eight keys are expected under data.
                            val resArr = res.optJSONObject("data")!!
                            // The TypeToken keeps the generic element type, so Gson builds
                            // MasterDataModel items rather than maps.
                            val type: Type =
                                object : TypeToken<ArrayList<MasterDataModel?>?>() {}.getType()
                            val gson = Gson()

                            // One select entry with id 0 is shared as row 0 of all eight lists.
                            // Validation depends on its id being 0.
                            val defaultSelect=MasterDataModel()
                            defaultSelect.id=0
                            defaultSelect.name=resources.getString(R.string.select)

                            // The select entry comes first, so server item i lands at position i +
                            // 1. For example, the second panchayat in the response sits at
                            // position 2.
                            panchayatList.add(defaultSelect)
                            panchayatList.addAll(gson.fromJson(resArr.optJSONArray("panchayatList")!!.toString(), type))

                            finYearList.add(defaultSelect)
                            finYearList.addAll(gson.fromJson(resArr.optJSONArray("finYearList")!!.toString(), type))

                            schemeList.add(defaultSelect)
                            schemeList.addAll(gson.fromJson(resArr.optJSONArray("schemeList")!!.toString(), type))

                            categoryList.add(defaultSelect)
                            categoryList.addAll(gson.fromJson(resArr.optJSONArray("categoryList")!!.toString(), type))

                            genderList.add(defaultSelect)
                            genderList.addAll(gson.fromJson(resArr.optJSONArray("genderList")!!.toString(), type))

                            benTypeList.add(defaultSelect)
                            benTypeList.addAll(gson.fromJson(resArr.optJSONArray("benTypeList")!!.toString(), type))

                            natureOfDamageList.add(defaultSelect)
                            natureOfDamageList.addAll(gson.fromJson(resArr.optJSONArray("natureOfDamageList")!!.toString(), type))

                            occYearList.add(defaultSelect)
                            occYearList.addAll(gson.fromJson(resArr.optJSONArray("occYearList")!!.toString(), type))

                            // The spinners are bound only after all eight lists are filled.
                            // renderAllSpinner ends by applying the edited record.
                            renderAllSpinner()
                        } else {
                            // When outcome is false, the server message is shown and the spinners
                            // stay unbound.
                            Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            })
        }catch (ex: Exception){
            // Handles failures raised while starting the request, such as a missing token. Code
            // inside the observer runs later, outside this try block.
            loader.hide()
            ex.printStackTrace()
            Toast.makeText(this,resources.getString(R.string.error_msg),Toast.LENGTH_SHORT).show()
        }
    }

    /* Set all the spinners with data and reset their positions */
    private fun renderAllSpinner(){
        // Each list gets its own ArrayAdapter, whose rows show MasterDataModel.toString(). The
        // village and type-category spinners are not bound here; onItemSelected fills them once a
        // panchayat or type is chosen.
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, panchayatList)
        binding.spnPanchayat.setAdapter(masterDataModelArrAdapter)
        // Position 0 is the select entry, so each spinner starts with nothing chosen.
        binding.spnPanchayat.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, finYearList)
        binding.spnFinYear.setAdapter(masterDataModelArrAdapter)
        binding.spnFinYear.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, schemeList)
        binding.spnScheme.setAdapter(masterDataModelArrAdapter)
        binding.spnScheme.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, categoryList)
        binding.spnCategory.setAdapter(masterDataModelArrAdapter)
        binding.spnCategory.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, genderList)
        binding.spnGender.setAdapter(masterDataModelArrAdapter)
        binding.spnGender.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, benTypeList)
        binding.spnBenType.setAdapter(masterDataModelArrAdapter)
        binding.spnBenType.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, natureOfDamageList)
        binding.spnNatureOfDamage.setAdapter(masterDataModelArrAdapter)
        binding.spnNatureOfDamage.setSelection(0)
        masterDataModelArrAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, occYearList)
        binding.spnYearOfOcc.setAdapter(masterDataModelArrAdapter)
        binding.spnYearOfOcc.setSelection(0)
       // Has to run after the adapters are set, because its setSelection positions refer to these
       // lists.
       setFieldValues(beneficiary)

    }

    /* Controlling the on click events */
    override fun onClick(view: View?) {
        // The view is asserted non-null, and only the three registered views are handled.
        when(view!!.id){
            binding.ivBackToLanding.id->{
                finish()
            }
            // The logout icon finishes every activity in the task and opens LandingActivity.
            // Unlike the 403 path, it leaves stored preferences in place.
            binding.logoutIv.id -> {
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }
            binding.tvSubmit.id-> {
                // Submits only when validation passes. Each failed check has already shown its own
                // toast.
                if(isAllFieldsValidated())
                   saveBeneficiaryData()
            }
        }
    }

    /* Validating all the UI fields before submitting */
    private fun isAllFieldsValidated(): Boolean {
        // Checks run in form order and stop at the first failure, so one tap shows at most one
        // toast. An id of 0 comes from a select entry and means nothing was chosen.
        if(selectedGPId==0L) {
            Toast.makeText(this, "Please select Panchayat.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedVillageId==0L){
            Toast.makeText(this, "Please select Village.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedFinYearId==0L){
            Toast.makeText(this, "Please select Financial Year.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedSchemeId==0L){
            Toast.makeText(this, "Please select Scheme.", Toast.LENGTH_SHORT).show()
            return false
        }else if(binding.etBenName.text.trim().isEmpty()){
            Toast.makeText(this, "Please enter Beneficiary Name.", Toast.LENGTH_SHORT).show()
            return false
        }else if(binding.etFatherOrHusbandName.text.trim().isEmpty()){
            Toast.makeText(this, "Please enter Father/Husband Name.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedCategoryId==0L){
            Toast.makeText(this, "Please select Category.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedGenderId==0L){
            Toast.makeText(this, "Please select Gender.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedBenTypeId==0L){
            Toast.makeText(this, "Please select Beneficiary Type.", Toast.LENGTH_SHORT).show()
            return false
        }else if((listOf("DISPLACEFAMILY", "ILL","CALAMITIES")).contains(selectedBenTypeCode) && (selectedBenTypeCategoryId==0L)){
            Toast.makeText(this, "Please select Beneficiary Type Category.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedBenTypeCode.equals("CALAMITIES") && (selectedNatureOfDamageId==0L)){
            Toast.makeText(this, "Please select Nature of Damage.", Toast.LENGTH_SHORT).show()
            return false
        }else if(selectedBenTypeCode.equals("CALAMITIES") && (selectedYearOfOccId==0L)){
            Toast.makeText(this, "Please select Year of Occurrence.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /* Store beneficiary data */
    private fun saveBeneficiaryData(){
        // Builds the request as JSON from the form and the selected ids, Base64-encodes it, and
        // posts it with the stored token.
        try {
            val jObj = JSONObject()
            // bnfId is sent only when a beneficiary came in the intent. A new record is sent
            // without it.
            if(Objects.nonNull(intent.getSerializableExtra("beneficiary")))
                jObj.put("bnfId",beneficiary.bnfId)
            jObj.put("bnfName",binding.etBenName.text.toString().trim())
            jObj.put("fatherHusbandName",binding.etFatherOrHusbandName.text.toString().trim())
            // Every id is sent as currently held, including zeros for fields hidden for the chosen
            // type, since onItemSelected resets those to 0.
            jObj.put("schemeId",selectedSchemeId)
            jObj.put("gpId",selectedGPId)
            jObj.put("villageId",selectedVillageId)
            jObj.put("fyId",selectedFinYearId)
            jObj.put("categoryId",selectedCategoryId)
            jObj.put("genderId",selectedGenderId)
            jObj.put("benTypeId",selectedBenTypeId)
            jObj.put("benTypeCategoryId",selectedBenTypeCategoryId)
            jObj.put("damageTypeId",selectedNatureOfDamageId)
            jObj.put("occYearId",selectedYearOfOccId)
            // java.util.Base64 exists from API 26, so older devices use android.util.Base64. With
            // the DEFAULT flag the Android encoder inserts line breaks into its output, which the
            // java.util encoder does not.
            val encodedString: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getEncoder().encodeToString(jObj.toString().toByteArray(UTF_8))
                } else {
                    android.util.Base64.encodeToString(jObj.toString().toByteArray(UTF_8), android.util.Base64.DEFAULT);
                }

            val appToken=amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            // Posts the encoded record. The observer reacts only to a non-null response.
            agjVM.saveBeneficiaryData(appToken,encodedString)!!.observe(this, Observer {
                if (it != null) {
                    loader.hide()
                    if (it.respCode != null && it.respCode == 403) {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else if (it.respCode != null && it.respCode == 200 && it.data != null) {
                        val res = JSONObject(it?.data.toString())
                        // On success the server message is shown and AgjSubModuleActivity is
                        // started. This activity is not finished, so it stays on the back stack.
                        if (res.optBoolean("outcome")) {
                            Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                            startActivity(Intent(this, AgjSubModuleActivity::class.java))
                        } else {
                            Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Log.i(ContentValues.TAG, it.toString())
            })
        }catch (ex: Exception){
            // Covers failures while building the JSON, encoding it or starting the request, such
            // as a missing token.
            ex.printStackTrace()
            Toast.makeText(this,resources.getString(R.string.error_msg),Toast.LENGTH_SHORT).show()
        }
    }

    /* Spinners item select events */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Dispatches on the parent spinner's id. position indexes the list bound to that spinner,
        // and position 0 is the select entry with id 0.
        when(parent!!.getId()){
            // Changing the type shows only the sections its code needs. It also resets the
            // dependent spinners and their ids to 0 before any new category data arrives.
            binding.spnBenType.getId()->{
                // CALAMITIES shows the category row plus the damage and occurrence-year row. ILL
                // and DISPLACEFAMILY show only the category row. Any other code, including the
                // select entry's, hides both.
                if("CALAMITIES".equals(benTypeList[position].code)){
                    binding.vAboveBenTypeCategory.visibility = View.VISIBLE
                    binding.llBenTypeCategory.visibility = View.VISIBLE
                    binding.vBelowBenTypeCategory.visibility = View.VISIBLE
                    binding.llNatureOfDamageNYearOfOcc.visibility = View.VISIBLE
                    // The id fields are zeroed directly alongside setSelection(0), so validation
                    // sees the cleared value at once rather than waiting for the spinner callback.
                    binding.spnBenTypeCategory.setSelection(0)
                    selectedBenTypeCategoryId=0
                    binding.spnNatureOfDamage.setSelection(0)
                    selectedNatureOfDamageId=0
                    binding.spnYearOfOcc.setSelection(0)
                    selectedYearOfOccId=0
                }
                else if("ILL".equals(benTypeList[position].code)){
                    binding.vAboveBenTypeCategory.visibility = View.VISIBLE
                    binding.llBenTypeCategory.visibility = View.VISIBLE
                    binding.vBelowBenTypeCategory.visibility = View.GONE
                    binding.llNatureOfDamageNYearOfOcc.visibility = View.GONE
                    binding.spnBenTypeCategory.setSelection(0)
                    selectedBenTypeCategoryId=0
                    binding.spnNatureOfDamage.setSelection(0)
                    selectedNatureOfDamageId=0
                    binding.spnYearOfOcc.setSelection(0)
                    selectedYearOfOccId=0
                }
               else if("DISPLACEFAMILY".equals(benTypeList[position].code)){
                    binding.vAboveBenTypeCategory.visibility = View.VISIBLE
                    binding.llBenTypeCategory.visibility = View.VISIBLE
                    binding.vBelowBenTypeCategory.visibility = View.GONE
                    binding.llNatureOfDamageNYearOfOcc.visibility = View.GONE
                    binding.spnBenTypeCategory.setSelection(0)
                    selectedBenTypeCategoryId=0
                    binding.spnNatureOfDamage.setSelection(0)
                    selectedNatureOfDamageId=0
                    binding.spnYearOfOcc.setSelection(0)
                    selectedYearOfOccId=0
                }
                else{
                    binding.vAboveBenTypeCategory.visibility = View.GONE
                    binding.llBenTypeCategory.visibility = View.GONE
                    binding.vBelowBenTypeCategory.visibility = View.GONE
                    binding.llNatureOfDamageNYearOfOcc.visibility = View.GONE
                    binding.spnBenTypeCategory.setSelection(0)
                    selectedBenTypeCategoryId=0
                    binding.spnNatureOfDamage.setSelection(0)
                    selectedNatureOfDamageId=0
                    binding.spnYearOfOcc.setSelection(0)
                    selectedYearOfOccId=0
                }
                // Id and code are stored after the visibility branch. The fetch below uses the id,
                // and getBenTypeCategoryByBenTypeId reads selectedBenTypeCode when its response
                // arrives.
                selectedBenTypeId=benTypeList[position].id
                selectedBenTypeCode=benTypeList[position].code
                // Categories are fetched only for a real type whose code is one of the three.
                // Otherwise the category spinner is rebuilt with the select entry alone, so no
                // earlier type's categories stay selectable.
                if(selectedBenTypeId!=0L && (listOf("DISPLACEFAMILY", "ILL","CALAMITIES")).contains(selectedBenTypeCode))
                    getBenTypeCategoryByBenTypeId(selectedBenTypeId)
                else {
                    benTypeCategoryList = ArrayList()
                    val defaultSelect=MasterDataModel()
                    defaultSelect.id=0
                    defaultSelect.name=resources.getString(R.string.select)
                    benTypeCategoryList.add(defaultSelect)
                    masterDataModelArrAdapter =ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,benTypeCategoryList)
                    binding.spnBenTypeCategory.setAdapter(masterDataModelArrAdapter)
                    binding.spnBenTypeCategory.setSelection(0)
                }
            }
            // A nonzero panchayat fetches its villages. Picking the select entry rebuilds the
            // village spinner with only the select entry.
            binding.spnPanchayat.getId()->{
                selectedGPId=panchayatList[position].id
                if(selectedGPId!=0L)
                    getVillageListByGPId(selectedGPId)
                else {
                    villageList = ArrayList()
                    val defaultSelect=MasterDataModel()
                    defaultSelect.id=0
                    defaultSelect.name=resources.getString(R.string.select)
                    villageList.add(defaultSelect)
                    masterDataModelArrAdapter =ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,villageList)
                    binding.spnVillage.setAdapter(masterDataModelArrAdapter)
                    binding.spnVillage.setSelection(0)
                }
            }
            binding.spnVillage.getId()->{
                // villageList is replaced on each fetch, so position refers to the list the
                // village adapter was last built from.
                selectedVillageId=villageList[position].id
            }
            binding.spnFinYear.getId()->{
                selectedFinYearId=finYearList[position].id
            }
            binding.spnFinYear.getId()->{
                selectedFinYearId=finYearList[position].id
            }
            binding.spnScheme.getId()->{
                selectedSchemeId=schemeList[position].id
            }
            binding.spnCategory.getId()->{
                selectedCategoryId=categoryList[position].id
            }
            binding.spnGender.getId()->{
                selectedGenderId=genderList[position].id
            }
            binding.spnBenTypeCategory.getId()->{
                selectedBenTypeCategoryId=benTypeCategoryList[position].id
            }
            // natureOfDamageList and occYearList come only from the initial load and are not
            // refetched per type.
            binding.spnNatureOfDamage.getId()->{
                selectedNatureOfDamageId=natureOfDamageList[position].id
            }
            binding.spnYearOfOcc.getId()->{
                selectedYearOfOccId=occYearList[position].id
            }

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /* Fetch village list based on GP ID */
    private fun getVillageListByGPId(gpId: Long) {
        // Requests the villages of one panchayat and rebuilds the village spinner as the select
        // entry plus the returned items.
        try {
            loader.show()
            val appToken=amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
                masterVM.getVillageListByGPId(appToken,gpId)!!.observe(this, Observer {
                    // Here the loader is hidden before the null check, so it closes on any emitted
                    // value.
                    loader.hide()
                    if (it != null) {
                        if (it.respCode != null && it.respCode == 403) {
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                            amaGharaPref.clearPreference()
                            finishAffinity()
                            startActivity(Intent(this, LoginActivity::class.java))
                        } else if (it.respCode != null && it.respCode == 200 && it.data != null) {
                            val res = JSONObject(it?.data.toString())
                            if (res.optBoolean("outcome")) {
                                val type: Type =
                                    object : TypeToken<ArrayList<MasterDataModel?>?>() {}.getType()
                                val gson = Gson()
                                // A fresh list replaces the old one, so villages of a previously
                                // chosen panchayat are dropped.
                                villageList = ArrayList()
                                val defaultSelect=MasterDataModel()
                                defaultSelect.id=0
                                defaultSelect.name=resources.getString(R.string.select)
                                villageList.add(defaultSelect)
                                villageList.addAll(
                                    gson.fromJson(
                                        res.optJSONArray("data")!!.toString(),
                                        type
                                    )
                                )
                                masterDataModelArrAdapter =
                                    ArrayAdapter(
                                        this,
                                        android.R.layout.simple_spinner_dropdown_item,
                                        villageList
                                    )
                                binding.spnVillage.setAdapter(masterDataModelArrAdapter)
                                // When the record has a nonzero villageId, it is preselected if
                                // present in the new list. For example, villageId 57 at list
                                // position 3 selects row 3. Otherwise, or with no match, row 0
                                // applies.
                                if (Objects.nonNull(beneficiary.villageId) && beneficiary.villageId != 0L) {
                                    for (item in villageList) {
                                        if (item.id == beneficiary.villageId) {
                                            binding.spnVillage.setSelection(villageList.indexOf(item))
                                        }
                                    }
                                } else {
                                    binding.spnVillage.setSelection(0)
                                }
                            }else {
                                Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    Log.i(ContentValues.TAG, it.toString())
                })

        }catch (ex: Exception){
            ex.printStackTrace()
            Toast.makeText(this,resources.getString(R.string.error_msg),Toast.LENGTH_SHORT).show()
        }
    }


    /* Fetch beneficiary type category based on beneficiary type */
    private fun getBenTypeCategoryByBenTypeId(benTypeId: Long) {
        // Requests categories for one beneficiary type, rebuilds the category spinner as the
        // select entry plus the returned items, and then restores the record's saved choices.
        try {
            loader.show()
            val appToken=amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            agjVM.getBenTypeCategoryByBenTypeId(appToken,benTypeId)!!.observe(this, Observer {
                loader.hide()
                if (it != null) {
                    if (it.respCode != null && it.respCode == 403) {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else if (it.respCode != null && it.respCode == 200 && it.data != null) {
                        val res = JSONObject(it?.data.toString())
                        if (res.optBoolean("outcome")) {
                            val type: Type =
                                object : TypeToken<ArrayList<MasterDataModel?>?>() {}.getType()
                            val gson = Gson()
                            // A fresh list replaces any categories from an earlier type.
                            benTypeCategoryList = ArrayList()
                            val defaultSelect=MasterDataModel()
                            defaultSelect.id=0
                            defaultSelect.name=resources.getString(R.string.select)
                            benTypeCategoryList.add(defaultSelect)
                            benTypeCategoryList.addAll(
                                gson.fromJson(
                                    res.optJSONArray("data")!!.toString(),
                                    type
                                )
                            )
                            masterDataModelArrAdapter =
                                ArrayAdapter(
                                    this,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    benTypeCategoryList
                                )
                            binding.spnBenTypeCategory.setAdapter(masterDataModelArrAdapter)
                            // The record's category is preselected when it is nonzero and present
                            // in the new list. Otherwise the select entry is shown.
                            if (Objects.nonNull(beneficiary.benTypeCategoryId) && beneficiary.benTypeCategoryId != 0L) {
                                for (item in benTypeCategoryList) {
                                    if (item.id == beneficiary.benTypeCategoryId){
                                        binding.spnBenTypeCategory.setSelection(benTypeCategoryList.indexOf(item))
                                    }
                                }
                            } else {
                                binding.spnBenTypeCategory.setSelection(0)
                            }

                            // Damage type and occurrence year are restored here because
                            // onItemSelected zeroes them when the type changes, and this response
                            // arrives after that reset. They are restored only while the current
                            // code is CALAMITIES.
                            if ("CALAMITIES".equals(selectedBenTypeCode) && Objects.nonNull(beneficiary.damageTypeId) && beneficiary.damageTypeId != 0L) {
                                for (item in natureOfDamageList) {
                                    if (item.id == beneficiary.damageTypeId){
                                        binding.spnNatureOfDamage.setSelection(natureOfDamageList.indexOf(item))
                                    }
                                }
                            } else {
                                binding.spnNatureOfDamage.setSelection(0)
                            }

                            // Same rule for the occurrence year: a nonzero saved id found in
                            // occYearList is selected, and anything else falls back to row 0.
                            if ("CALAMITIES".equals(selectedBenTypeCode) && Objects.nonNull(beneficiary.occYearId) && beneficiary.occYearId != 0L) {
                                for (item in occYearList) {
                                    if (item.id == beneficiary.occYearId){
                                        binding.spnYearOfOcc.setSelection(occYearList.indexOf(item))
                                    }
                                }
                            } else {
                                binding.spnYearOfOcc.setSelection(0)
                            }
                        }else {
                            Toast.makeText(this, res.optString("message"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Logs every emitted value, including a null one.
                Log.i(ContentValues.TAG, it.toString())
            })
        }catch (ex: Exception){
            ex.printStackTrace()
            Toast.makeText(this,resources.getString(R.string.error_msg),Toast.LENGTH_SHORT).show()
        }
    }

}
