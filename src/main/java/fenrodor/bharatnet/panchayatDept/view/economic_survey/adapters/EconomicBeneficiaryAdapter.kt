/*
 * Lists beneficiary rows, lets the user search them, and opens the image-upload screen for a
 * chosen row. beneficiaryList is never changed. Filtering builds a new subset, and publishResults
 * swaps filteredBeneficiaryList, which both binding and item count read. A search keeps a row if
 * the trimmed query, ignoring case, appears in its name, registration number or father's name.
 * Tapping a row's capture card starts the upload screen with that row as a Parcelable extra and
 * finishes the hosting activity.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.economic_survey_model.EconomicSurveyBeneficiary.DataTable
import fenrodor.bharatnet.panchayatDept.view.economic_survey.activities.EconomicImageUpload
import java.util.Locale

class EconomicBeneficiaryAdapter(val beneficiaryList: List<DataTable>, val context: Context) : RecyclerView.Adapter<EconomicBeneficiaryAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as a copy, so a later filter result can replace it without touching the source list.
     */
    var filteredBeneficiaryList: ArrayList<DataTable> = ArrayList(beneficiaryList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.economic_survey_beneficiary_adapter, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Positions index the filtered list, so after a search position 0 is the first match, not
        // the first beneficiary.
        val beneficiary = filteredBeneficiaryList[position]
        holder.benName.text = beneficiary.benName
        holder.benRegd.text = beneficiary.regdNo
        holder.fatherName.text = beneficiary.fatherName

        holder.takePicture.setOnClickListener {
            val intent = Intent(it.context, EconomicImageUpload::class.java)
            // This cast throws at runtime unless the DataTable instance is Parcelable.
            intent.putExtra("beneficiary_details", beneficiary as Parcelable)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            it.context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun getItemCount(): Int {
        return filteredBeneficiaryList.size
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            @SuppressLint("DefaultLocale")
            override fun performFiltering(charString: CharSequence?): FilterResults {

                val searchedValue = charString.toString()
                val newList: ArrayList<DataTable>
                // An empty query yields a fresh copy of the whole list.
                if (charString!!.isEmpty()) {
                    newList = ArrayList(beneficiaryList)
                } else {
                    val filteredList = ArrayList<DataTable>()

                    beneficiaryList.forEach {

                        // The else-if chain adds each row at most once, even if several fields
                        // match. For example, the query " Ram " becomes "ram" and matches a name
                        // of "Sita Ramesh".
                        if (it.benName.lowercase().contains(searchedValue.lowercase().trim())) {
                            filteredList.add(it)
                        } else if (it.regdNo.lowercase(Locale.ROOT).contains(searchedValue.lowercase().trim())) {
                            filteredList.add(it)
                        } else if (it.fatherName.lowercase(Locale.ROOT).contains(searchedValue.lowercase().trim())) {
                            filteredList.add(it)
                        }
                    }
                    // The list is swapped only in publishResults, on the main thread, just
                    // before notifyDataSetChanged runs.
                    newList = filteredList
                }
                val results = FilterResults()
                results.values = newList
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charString: CharSequence?, results: FilterResults?) {
                // Runs on the main thread after performFiltering. It replaces the list reference
                // and then redraws every row.
                filteredBeneficiaryList = results?.values as ArrayList<DataTable>
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Looks up the row's views once per holder. The ids come from the bn2o resource class, not
     * this module's R.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.ben_name)
        val benRegd: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regd_no)
        val fatherName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.father_husband_name)
        val takePicture: CardView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.capture_image)
    }
}
