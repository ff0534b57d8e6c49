/*
 * Shows a searchable list of old-house beneficiaries. Each row displays the beneficiary's name,
 * father's name, registration id, scheme and financial year, plus a card that opens the image
 * upload screen for that row. The list passed in is never changed. filteredBeneficiaryList is what
 * the RecyclerView actually displays: it starts as a copy of every row and is replaced whenever
 * the filter publishes results. Search text goes to the Filter from getFilter. performFiltering
 * builds a new list from the full rows, then publishResults swaps it in and redraws.
 */
package fenrodor.bharatnet.panchayatDept.view.old_house.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.oldhouse_model.OldHouseBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.old_house.activities.OldHouseImageUpload

class OldHouseBeneficiaryAdapter(
    private val beneficiaryList: List<OldHouseBeneficiaryResponse.DataTable>, val context: Context) : RecyclerView.Adapter<OldHouseBeneficiaryAdapter.ViewHolder>() , Filterable{

    /**
     * This is a separate copy, so replacing or reordering the displayed rows never touches
     * beneficiaryList, which every search starts from.
     */
    var filteredBeneficiaryList: ArrayList<OldHouseBeneficiaryResponse.DataTable> = ArrayList(beneficiaryList)
    /**
     * Looks up each row's views once when the holder is created, so binding only has to set text
     * and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Initialize views within each item
        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.ben_name)
        val fatherName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.father_name)
        val benRegd: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regd_number)
        val schemeName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.scheme_name)
        val financialYear: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.financial_year)
        val takePicture: CardView = itemView.findViewById<MaterialCardView>(fenrodor.bharatnet.bn2o.R.id.take_picture)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.oldhouse_beneficiary_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions index the filtered, displayed list, not beneficiaryList, so they change
        // whenever a search is applied.
        val beneficiary = filteredBeneficiaryList[position]
        // Bind data to views within each item
        holder.benName.text = beneficiary.benName
        holder.fatherName.text = beneficiary.fatherName
        holder.benRegd.text = beneficiary.regId
        holder.schemeName.text = beneficiary.schemeName
        holder.financialYear.text = beneficiary.financialYear

        // Tapping the card sends this row's data under the key "beneficiary_details" to
        // OldHouseImageUpload and then finishes the host screen. The cast means the context given
        // to the adapter must be an Activity.
        holder.takePicture.setOnClickListener {
            val intent = Intent(it.context, OldHouseImageUpload::class.java)
            intent.putExtra("beneficiary_details", beneficiary)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun getItemCount(): Int {
        return filteredBeneficiaryList.size
    }

    /**
     * Each call builds a new Filter. It always searches beneficiaryList rather than the rows
     * currently shown, so narrowing a query never depends on the previous result.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charString: CharSequence?): FilterResults {
                val query = charString.toString()
                // An empty query restores a fresh copy of every row.
                val filtered = if (charString!!.isEmpty()) {
                    ArrayList(beneficiaryList)
                } else {
                    val filteredList = ArrayList<OldHouseBeneficiaryResponse.DataTable>()
                    // The query is lowercased with Locale.ROOT and trimmed, then matched as a
                    // substring of the lowercased name, registration id, scheme or financial year;
                    // father's name is not searched. For example, " 2023 " becomes "2023" and
                    // keeps a row whose financialYear is "2023-24".
                    val textToSearch = query.lowercase(Locale.ROOT).trim()
                    // The else-if chain adds a row at most once even when several fields match,
                    // and rows keep their original order.
                    for (row in beneficiaryList) {
                        if (row.benName.lowercase(Locale.ROOT).contains(textToSearch)) {
                            filteredList.add(row)
                        } else if (row.regId.lowercase(Locale.ROOT).contains(textToSearch)) {
                            filteredList.add(row)
                        } else if (row.schemeName.lowercase(Locale.ROOT).contains(textToSearch)) {
                            filteredList.add(row)
                        } else if (row.financialYear.lowercase(Locale.ROOT).contains(textToSearch)) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val results = FilterResults()
                // The filtered list is built during filtering and handed back here for
                // publishResults to apply.
                results.values = filtered
                return results
            }

            override fun publishResults(charString: CharSequence?, results: FilterResults?) {
                // The whole list is redrawn because the set of visible rows may change completely.
                filteredBeneficiaryList = results?.values as ArrayList<OldHouseBeneficiaryResponse.DataTable>
                notifyDataSetChanged()
            }

        }
    }
}
