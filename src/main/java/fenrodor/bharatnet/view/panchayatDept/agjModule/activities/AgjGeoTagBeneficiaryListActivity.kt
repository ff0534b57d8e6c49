/*
 * Lists beneficiaries waiting for geo-tagging. They are fetched through AgjViewModel with an
 * encoded filter string that the launching screen passes as the "filterData" extra. onResume loads
 * the first page when the device reports a connection, and the search box folds the typed text
 * into that filter and reloads after a one-second pause in typing. Each load observes the returned
 * LiveData: a 403 logs the user out, and a 200 whose JSON "outcome" is true parses the "data"
 * array into beneficiaryList, which renderBeneficiariesData shows through a newly built adapter.
 * Tapping a row opens AgjGeoTagCaptureImageActivity with the chosen beneficiary and the current
 * filter.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.ActivityAgjGeoTagBeneficiaryListBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.ConfigConstants
import fenrodor.bharatnet.utils.CustomLoader
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.appCommon.activities.LandingActivity
import fenrodor.bharatnet.view.appCommon.activities.LoginActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.adapters.AgjGeotagBeneficiaryListAdapter
import fenrodor.bharatnet.viewModel.panchayatDept.AgjViewModel
import fenrodor.bharatnet.viewModel.panchayatDept.BenificiaryViewModel
import unnamed.LocaleManager

class AgjGeoTagBeneficiaryListActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityAgjGeoTagBeneficiaryListBinding
    private lateinit var loader: CustomLoader
    private lateinit var amaGharaPref: AmaGharaPreference
    private lateinit var agjVM: AgjViewModel
    private lateinit var benificiaryVM: BenificiaryViewModel
    lateinit var mManager: LinearLayoutManager
    private lateinit var listAdapter: AgjGeotagBeneficiaryListAdapter
    /**
     * Backs the adapter. A fresh load replaces it with a new list before rendering, while
     * LOAD_MORE appends to the list last rendered.
     */
    private var beneficiaryList = ArrayList<BeneficiaryDetailsModel>()
    private var currentBenefData: BeneficiaryDetailsModel? = null
    /**
     * Mirrors the "outcome" flag of the last response and is set on both fresh and LOAD_MORE
     * loads.
     */
    var data_available = false
    private var searchValue = ""
    private lateinit var mCommonUtil: CommonUtils
    /**
     * Holds the current filter. The search runnable overwrites it, so later onResume reloads and
     * the extras sent on a row tap carry the latest search text.
     */
    private lateinit var encodedFilterData: String
    /**
     * Reset to 1 by any load whose type is not LOAD_MORE.
     */
    var pageCount = 1;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agj_geo_tag_beneficiary_list)
        amaGharaPref = AmaGharaPreference(this)
        agjVM = ViewModelProvider(this).get(AgjViewModel::class.java)
        mCommonUtil = CommonUtils()
        loader = CustomLoader(this)
        // The !! makes a missing "filterData" extra throw here, so every launcher must supply it.
        encodedFilterData = intent.getStringExtra("filterData")!!


        binding.ivBack.setOnClickListener(this)
        binding.ivLanding.setOnClickListener(this)

        binding.searchName.setOnClickListener(this)

        binding.searchName.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }


            // Kept on the listener object, so a pending search survives between keystrokes and the
            // next keystroke can cancel it.
            private var searchRunnable: Runnable? = null
            private val searchHandler: Handler = Handler(Looper.getMainLooper())
            override fun onQueryTextChange(newText: String?): Boolean {
                searchValue = newText ?: ""
                // Debounce: typing "a" and then "b" 300 ms apart cancels the first runnable, so
                // one fetch runs about 1 s after "b". The runnable reads searchValue when it runs,
                // not when it is posted, so it searches for "ab".
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                searchRunnable = Runnable {
                    // The load type passed is "", so a search always restarts from page one and
                    // replaces the list.
                    encodedFilterData = mCommonUtil.modifyEncodedDataWithSearchValue(encodedFilterData, searchValue)
                    getBeneficiaries(encodedFilterData, "")
                }
                // Delay the search operation by 1 second using the searchHandler
                searchHandler.postDelayed(searchRunnable!!, 1000)
                return false
            }

        })


    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume covers the first display after onCreate and refreshes the list
        // when the user comes back from the capture screen.
        if (PermissionUtil.isInternetConnected(this)) {
            getBeneficiaries(encodedFilterData, "")
        } else {
            Toast.makeText(this, getString(R.string.no_network_access), Toast.LENGTH_SHORT)
                .show()
        }

    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is passed through LocaleManager.setLocale before the activity attaches
        // it; the !! assumes the framework passes a non-null context.
        super.attachBaseContext(LocaleManager.setLocale(newBase!!))
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.ivBack.id -> {
                finish()
            }

            binding.ivLanding.id -> {
                // finishAffinity clears this task's activities first, so the landing screen starts
                // without this list behind it.
                finishAffinity()
                startActivity(Intent(this, LandingActivity::class.java))
            }

        }
    }


    /**
     * Any loadType other than "LOAD_MORE" is a fresh load: the page is reset, the list is replaced
     * and the adapter is rebuilt. "LOAD_MORE" appends and only notifies the existing adapter, so
     * renderBeneficiariesData must have run before, because listAdapter is lateinit. Each call
     * subscribes a new observer to the LiveData the view model returns.
     */
    fun getBeneficiaries(encodedFilterData: String, loadType: String) {
        // The loader is hidden only when a non-null response arrives or when the call throws
        // synchronously.
        loader.show()
        if ("LOAD_MORE" != loadType) pageCount = 1
        try {
            // A missing token or a null LiveData fails the !! and lands in the catch below, which
            // hides the loader and shows the generic error toast.
            val token = amaGharaPref.getPreferenceData(ConfigConstants.APP_TOKEN)!!
            val responseData = agjVM.getAgjBeneficiariesForGeoTag(token, encodedFilterData)!!
            responseData.observe(this) { response ->
                if (response != null) {
                    loader.hide()
                    // For a 403 the preferences are cleared and the whole task is replaced by the
                    // login screen.
                    if (response.respCode != null && response.respCode == 403) {

                        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                        amaGharaPref.clearPreference()
                        finishAffinity()
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else if (response.respCode != null && response.respCode == 200 && response.data != null) {

                        // response.data is turned into a string and parsed again, so it must
                        // render as a JSON object with "outcome" and, when that is true, a "data"
                        // array.
                        val jsonObject =
                            JSONObject(response.data.toString())
                        data_available = jsonObject.optBoolean("outcome")
                        if (jsonObject.optBoolean("outcome")) {
                            var gson = Gson()
                            // The anonymous TypeToken subclass keeps the
                            // ArrayList<BeneficiaryDetailsModel> type argument, so Gson builds
                            // model objects and not maps.
                            val commonDataType = object :
                                TypeToken<ArrayList<BeneficiaryDetailsModel>>() {}.type
                            if ("LOAD_MORE" == loadType) {
                                beneficiaryList.addAll(
                                    gson.fromJson(
                                        jsonObject.optJSONArray("data")!!.toString(),
                                        commonDataType
                                    )
                                )
                                listAdapter.notifyDataSetChanged()
                            } else {
                                // A new list instance is created and handed to a new adapter, so a
                                // later LOAD_MORE appends to the list this adapter was built with.
                                beneficiaryList = ArrayList()
                                beneficiaryList.addAll(
                                    gson.fromJson(
                                        jsonObject.optJSONArray("data")!!.toString(),
                                        commonDataType
                                    )
                                )
                                renderBeneficiariesData(beneficiaryList)
                                listAdapter.notifyDataSetChanged()
                            }


                        } else {
                            // An unsuccessful fresh load shows an empty list, while an
                            // unsuccessful LOAD_MORE keeps the rows already shown.
                            if ("LOAD_MORE" != loadType) {
                                renderBeneficiariesData(ArrayList())
                                listAdapter.notifyDataSetChanged()
                            }
                        }

                    }
                }
                // Logs every emission, including null ones.
                Log.i(TAG, response.toString())
            }
        } catch (ex: Exception) {
            loader.hide()
            ex.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()

        }


    }

    /**
     * Builds a new layout manager and adapter on each call instead of updating the old ones. The
     * adapter gets the encodedFilterData field, not the argument of getBeneficiaries.
     */
    private fun renderBeneficiariesData(beneficiaryList: ArrayList<BeneficiaryDetailsModel>) {
        try {
            mManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvCommonList.layoutManager = mManager
            listAdapter = AgjGeotagBeneficiaryListAdapter(this,
                beneficiaryList,
                encodedFilterData,
                object : AgjGeotagBeneficiaryListAdapter.MyClickListener {
                    override fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action: String) {
                        // Rows reporting the action "MOB" are ignored here, and any other action
                        // opens the capture screen.
                        if ("MOB" != action) {
                            val newIntent =
                                Intent(
                                    this@AgjGeoTagBeneficiaryListActivity,
                                    AgjGeoTagCaptureImageActivity::class.java
                                )
                            newIntent.putExtra("bnfId", sBnfItem.bnfId)
                            // The beneficiary is sent both as an id and as the whole model. The
                            // cast requires BeneficiaryDetailsModel to implement Serializable.
                            newIntent.putExtra("currentBenefData", sBnfItem as Serializable)
                            // Forwards the current filter, including any search text the search
                            // runnable folded into it.
                            newIntent.putExtra("filterData", encodedFilterData)
                            startActivity(newIntent)
                        }
                    }
                })
            binding.rvCommonList.adapter = listAdapter

        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(this, resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        }

    }


}
