/*
 * Shows a list of old-house beneficiaries handed in through the launching Intent. A search box
 * filters the adapter, and for online data a menu action saves the list through the view model.
 * onCreate reads the "beneficiary_list" and "data_source" extras, then setRecyclerView builds the
 * adapter, shows the record count and hides the progress bar. onCreateOptionsMenu relies on that
 * adapter already existing, because its search listener calls the adapter's filter.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.activities

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import es.dmoral.toasty.Toasty
import fenrodor.bharatnet.bn2o.databinding.CommonRecyclerviewNewBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse.DataTable
import fenrodor.bharatnet.panchayatDept.view.old_house.adapters.OldHouseBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.OldHouseViewModel

class OldHouseViewBeneficiary : AppCompatActivity(R.layout.common_recyclerview_new) {

    private lateinit var binding: CommonRecyclerviewNewBinding
    private lateinit var oldHouseViewModel: OldHouseViewModel
    private lateinit var oldHouseBeneficiaryList: List<DataTable>
    private lateinit var oldHouseBeneficiaryAdapter: OldHouseBeneficiaryAdapter
    private lateinit var dataSource: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonRecyclerviewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // Both extras are required: if either is absent, the !! throws a NullPointerException and
        // the screen fails to open.
        oldHouseBeneficiaryList =
            intent.getParcelableArrayListExtra<DataTable>("beneficiary_list")!!.toList()
        dataSource = intent.getStringExtra("data_source")!!

        binding.cardCountText.visibility = View.VISIBLE
        // The progress bar is shown here only briefly, since setRecyclerView hides it again as
        // soon as the count is set.
        binding.progressBar.visibility = View.VISIBLE

        oldHouseViewModel = ViewModelProvider(this).get(OldHouseViewModel::class.java)
        // recyclerview and adapter
        setRecyclerView(oldHouseBeneficiaryList)
    }

    private fun setRecyclerView(oldHouseBeneficiaryList: List<DataTable>) {
        oldHouseBeneficiaryAdapter = OldHouseBeneficiaryAdapter(oldHouseBeneficiaryList, this)
        binding.recyclerViewList.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewList.adapter = oldHouseBeneficiaryAdapter

        // The count is set once from the full list passed in; for example, 12 records fill the
        // placeholder with "12", and later filtering does not change it.
        binding.cardCountText.text = getString(R.string.beneficiary_record_count, oldHouseBeneficiaryList.size.toString())

        binding.progressBar.visibility = View.GONE
    }



    /**
     * Back always starts a fresh OldHouseHomePage and finishes this screen, rather than returning
     * to whatever screen opened it.
     */
    override fun onBackPressed() {
        val intent = Intent(this, OldHouseHomePage::class.java)
        startActivity(intent)
        finish()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.actionbar_menu, menu)
        val menuItem: MenuItem = menu!!.findItem(R.id.action_save_offline)
        // Save-offline is visible only when data_source is exactly "online"; any other value hides
        // it.
        menuItem.isVisible = dataSource == "online"

        // top search menu
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search_button)
        val searchView = searchItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each text change re-filters the adapter, and returning false leaves the SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                oldHouseBeneficiaryAdapter.getFilter().filter(newText)
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_save_offline) {
            saveBeneficiaryData(oldHouseBeneficiaryList)
        }
        // Every item returns true, so any item other than save-offline is consumed without doing
        // anything.
        return true
    }

    private fun saveBeneficiaryData(oldHouseBeneficiaryList: List<DataTable>) {
        oldHouseViewModel.saveBeneficiaryOldHouse(oldHouseBeneficiaryList)
            .observe(this) { ls ->
                if (ls.size != oldHouseBeneficiaryList.size) Toasty.error(applicationContext, "Error in saving: ${ls.size} records saved!", Toasty.LENGTH_LONG).show()
                else {
                    Toasty.success(applicationContext, "Data saved successfully!", Toasty.LENGTH_LONG).show()
                    val intent = Intent(this, OldHouseHomePage::class.java)
                    startActivity(intent)
                    finish()
                }
            }
    }

}
