/*
 * Shows recapture beneficiaries in a list and narrows them by a search query. The list passed in
 * is never changed. On each query the Filter builds a matching copy, and publishResults swaps that
 * copy into filteredBeneficiaryList, which is what onBindViewHolder and getItemCount read. Taps on
 * a row's picture and edit buttons go to the AdapterListener along with that row's data.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import fenrodor.bharatnet.bn2o.databinding.CompletedBeneficiaryAdapterBinding
import fenrodor.bharatnet.panchayatDept.model.recapture_model.RecaptureBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.utilities.AdapterListener

class RecaptureBeneficiaryAdapter(val beneficiaryList: List<RecaptureBeneficiaryResponse.DataTable>,
                                  private val adapterListener: AdapterListener
) :
    RecyclerView.Adapter<RecaptureBeneficiaryAdapter.ViewHolder>(), Filterable {

    /**
     * This starts as a copy of every beneficiary, so all rows show until a filter result is first
     * published.
     */
    var filteredBeneficiaryList = ArrayList(beneficiaryList)

    inner class ViewHolder(val binding: CompletedBeneficiaryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(beneficiaryResponse: RecaptureBeneficiaryResponse.DataTable) {
            with(binding) {
                benName.setText(beneficiaryResponse.benName)
                fatherName.setText(beneficiaryResponse.fatherName)
                regdNumber.setText(beneficiaryResponse.regdNo)

                schemeName.setText(beneficiaryResponse.schemeName)
                financialYear.setText(beneficiaryResponse.sanctionYear)
                mobileNumber.setText(beneficiaryResponse.mobileNumber)

                // Each bind sets new listeners, so a recycled holder reports the row it now shows
                // rather than an earlier one.
                takePicture.setOnClickListener {
                    adapterListener.onAdapterClick(beneficiaryResponse)
                }

                editNumber.setOnClickListener {
                    adapterListener.onEditClick(beneficiaryResponse)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CompletedBeneficiaryAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filteredBeneficiaryList[position]
        holder.bind(item)
    }


    override fun getItemCount(): Int {
        return filteredBeneficiaryList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a background thread and only returns the filtered list in the results;
             * publishResults assigns filteredBeneficiaryList on the main thread.
             */
            override fun performFiltering(charString: CharSequence): FilterResults {
                val charSearch = charString.toString()
                val filtered: ArrayList<RecaptureBeneficiaryResponse.DataTable>
                // The check uses the untrimmed query. A query of two spaces is not empty, trims to
                // "", and every string contains "", so every row matches.
                if (charString.isEmpty()) {
                    filtered = ArrayList(beneficiaryList)
                } else {
                    val resultList = ArrayList<RecaptureBeneficiaryResponse.DataTable>()
                    // Match on name, registration number or father's name
                    for (row in beneficiaryList) {
                        // The when stops at its first matching branch, so a row whose name and
                        // father's name both match is added only once. Both sides are lowercased
                        // with Locale.ROOT, so the query "ram" matches the name "RAMESH".
                        when {
                            row.benName.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT).trim()) -> {
                                resultList.add(row)
                            }

                            row.regdNo.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT).trim()) -> {
                                resultList.add(row)
                            }

                            row.fatherName.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT).trim()) ->{
                                resultList.add(row)
                                    }

                            else ->{}
                        }
                    }
                    filtered = resultList
                }
                // The results hold a new list; the field is left for publishResults to set.
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(charString: CharSequence?, filterResults: FilterResults?) {
                // The list reference is replaced rather than edited in place, and every row is
                // redrawn because the exact changes are not worked out.
                filteredBeneficiaryList = filterResults?.values as ArrayList<RecaptureBeneficiaryResponse.DataTable>
                notifyDataSetChanged()
            }

        }
    }

}
