/*
 * Lets the user narrow down by district, then block, then list that block's batches. onCreate
 * reads piaId from the "MyPrefs" preferences and loads the district dropdown. Picking a district
 * loads the block dropdown, and picking a block fills the recycler view with batches. Each
 * dropdown keeps a name list and a code list in the same order, so the picked position finds the
 * code to send to the next request. Every load is skipped, with a warning toast, when there is no
 * connection.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.activities

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import es.dmoral.toasty.Toasty
import gov.syrizo.mgnrega.model.master_model.PiaBlockResponse
import gov.syrizo.mgnrega.model.master_model.PiaDistrictResponse
import fenrodor.bharatnet.bn2o.databinding.MasonProgressActivityBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBatchesResponse
import fenrodor.bharatnet.panchayatDept.model.resource_model.Resource
import fenrodor.bharatnet.panchayatDept.utilities.Utility
import fenrodor.bharatnet.panchayatDept.view.mason_module.adapters.PiaBatchAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.MasonViewModel

class PiaProgressActivity : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var masonViewModel: MasonViewModel
    private lateinit var binding: MasonProgressActivityBinding

    /**
     * Built when the activity object is constructed, so it holds the activity before onCreate has
     * run.
     */
    private val utility= Utility(this)

    /**
     * Parallel to arrDistCode, and both are filled in the same loop. For example, picking the
     * second entry (position 1) sends arrDistCode[1] to getPiaBlock.
     */
    private val arrDistName = ArrayList<String>()
    private val arrDistCode = ArrayList<String>()

    /**
     * Same pairing as the district lists, for the block dropdown and getPiaBatches.
     */
    private val arrBlockName = ArrayList<String>()
    private val arrBlockCode = ArrayList<String>()

    /**
     * Assigned only in the dropdown click listeners, so it must not be read before the user picks
     * an item.
     */
    private lateinit var selectedDistrictCode: String
    private lateinit var selectedBlockCode: String

    /**
     * Back opens PiaHomePageActivity and closes this screen instead of returning to whatever was
     * below it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this,PiaHomePageActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MasonProgressActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        masonViewModel = ViewModelProvider(this).get(MasonViewModel::class.java)

        sharedPreferences= getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // Falls back to "0" when no piaId is stored.
        val piaId= sharedPreferences.getString("piaId","0")!!

        if (utility.isConnectingToInternet())
            getPiaDistrict(piaId)
        else
            Toasty.warning(applicationContext,"Internet not available!",Toasty.LENGTH_LONG,true).show()

        // The position i indexes arrDistCode directly, which relies on the adapter having been
        // built from arrDistName in the same order.
        binding.districtDropDown.setOnItemClickListener { adapterView, _, i, _ ->
            selectedDistrictCode=arrDistCode[i]

            if (utility.isConnectingToInternet())
                getPiaBlock(selectedDistrictCode)
            else
                Toasty.warning(applicationContext,"Internet not available!",Toasty.LENGTH_LONG,true).show()
        }

        // Shows the inline progress bar here, because getPiaBatches uses no dialog. Each result
        // branch in getPiaBatches hides it again.
        binding.blockDropDown.setOnItemClickListener { adapterView, view, i, l ->
            selectedBlockCode=arrBlockCode[i]
            binding.progressBar.visibility=View.VISIBLE
            if (utility.isConnectingToInternet())
                getPiaBatches(selectedBlockCode)
            else
                Toasty.warning(applicationContext,"Internet not available!",Toasty.LENGTH_LONG,true).show()
        }
    }

    private fun getPiaDistrict(piaId: String) {

        // An indeterminate dialog that stays up until one of the result branches dismisses it.
        val loading = ProgressDialog.show(this, "", "Please Wait...", true)

        // A reply without a body arrives as Resource.Error from the view model.
        masonViewModel.getPiaDistrict(piaId).observe(this, { resource ->
            when(resource){
                is Resource.Success -> {
                    resource.responseBody?.let {
                        // A status of "1" means the server found districts. Any other status shows
                        // the server's errorMsg instead.
                        if (it.status.equals("1")) {
                            // The lists are cleared before refilling so that repeated loads don't
                            // append duplicates and shift positions away from their codes.
                            arrDistName.clear()
                            arrDistCode.clear()

                            // Both fields are cleared, since a new district list makes any earlier
                            // block choice stale.
                            binding.districtDropDown.text.clear()
                            binding.blockDropDown.text.clear()
                            for (i in it.dataTable.indices) {
                                arrDistName.add(it.dataTable[i].districtName)
                                arrDistCode.add(it.dataTable[i].districtCode)
                            }

                            // The adapter is built from arrDistName itself, so positions in the
                            // dropdown match arrDistName and arrDistCode.
                            val adapter = ArrayAdapter(
                                this,
                                android.R.layout.simple_dropdown_item_1line,
                                arrDistName
                            )
                            binding.districtDropDown.setAdapter(adapter)
                            loading.dismiss()
                        } else {
                            loading.dismiss()
                            Toasty.info(applicationContext, it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    // Dismissed on failure too, so the dialog can't stay stuck over the screen.
                    loading.dismiss()
                    resource.message?.let {
                        Toasty.error(applicationContext,"District list error: $it",Toasty.LENGTH_LONG).show()
                    }
                }
            }
        })

    }

    private fun getPiaBlock(districtCode:String) {

        val loading = ProgressDialog.show(this, "", "Please Wait...", true)
        masonViewModel.getPiaBlock(districtCode).observe(this, { resource ->
            when(resource){
                is Resource.Success -> {
                    resource.responseBody?.let {
                        // Same status convention as the district request, but a non-"1" status
                        // shows a fixed message rather than the server's text.
                        if (it.status.equals("1")) {
                            // Only the block lists and block text are reset here. The chosen
                            // district stays as it is.
                            arrBlockName.clear()
                            arrBlockCode.clear()

                            binding.blockDropDown.text.clear()
                            for (i in it.dataTable.indices) {
                                arrBlockName.add(it.dataTable[i].blockName)
                                arrBlockCode.add(it.dataTable[i].blockCode)
                            }

                            val adapter = ArrayAdapter(
                                this,
                                android.R.layout.simple_dropdown_item_1line,
                                arrBlockName
                            )
                            binding.blockDropDown.setAdapter(adapter)
                            loading.dismiss()
                        } else {
                            loading.dismiss()
                            Toasty.info(applicationContext, "No blocks available for this District.", Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    loading.dismiss()
                    resource.message?.let {
                        Toasty.error(applicationContext,"Block list error: $it",Toasty.LENGTH_LONG).show()
                    }
                }
            }
        })


    }

    private fun getPiaBatches(selectedBlockCode: String) {
        // The result replaces the batch list only, and the district and block choices stay
        // untouched.
        masonViewModel.getPiaBatches(selectedBlockCode).observe(this, { resource ->
            when(resource){
                is Resource.Success -> {
                    resource.responseBody?.let {
                        if (it.status.equals("1")) {
                            // A new layout manager and adapter are set on each successful load, so
                            // the list always shows only the latest block's batches.
                            binding.progressRecyclerView.layoutManager = LinearLayoutManager(this)
                            binding.progressRecyclerView.adapter=PiaBatchAdapter(it.dataTable,this)
                            // The batch list heading stays hidden until a batch load has succeeded
                            // once.
                            binding.batchListText.visibility=View.VISIBLE
                            binding.progressBar.visibility=View.GONE
                        } else {
                            // The progress bar is hidden in the failure branches as well, matching
                            // the show in the block click listener.
                            binding.progressBar.visibility=View.GONE
                            Toasty.error(applicationContext, it.errorMsg, Toasty.LENGTH_LONG).show()
                        }
                    }
                }
                is Resource.Error -> {
                    binding.progressBar.visibility=View.GONE
                    resource.message?.let {
                        Toasty.error(applicationContext,"Batch list error: $it",Toasty.LENGTH_LONG).show()
                    }
                }
            }
        })

    }

}
