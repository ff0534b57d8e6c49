/*
 * Shows beneficiary rows in a RecyclerView, lets the user narrow them by a name or
 * registration-number prefix, and asks the hosting activity for more pages when the list is
 * scrolled to its end. Each bind decodes encodedData from Base64 JSON and reads benListType to
 * decide which action buttons stay visible. Button taps go back to the caller through
 * MyClickListener with an action string. Paging state (page count, data_available flag, layout
 * manager) lives on AgjIdentificationActivity, and the adapter reads and updates it from its one
 * scroll listener.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.Base64
import org.json.JSONObject
import fenrodor.bharatnet.model.panchayatDept.AgjBeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.AgjIdentificationBeneficiaryListBinding
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.AgjIdentificationActivity

/**
 * The empty primary constructor sets none of the lateinit fields, so the four-argument constructor
 * below must be used or the first bind throws.
 */
class AgjBeneficiaryListAdapter() : RecyclerView.Adapter<AgjBeneficiaryListAdapter.MyViewHolder>(), Filterable {

    private lateinit var context: Context
    /**
     * Rows currently shown; filtering replaces this list, while originalBnfList keeps the full
     * list every filter starts from.
     */
    private lateinit var bnfList: List<AgjBeneficiaryDetailsModel>
    private lateinit var originalBnfList: List<AgjBeneficiaryDetailsModel>
    private lateinit var myClickListener: MyClickListener
    private lateinit var mCommonUtils: CommonUtils
    /**
     * Base64 text of a JSON object; it is decoded on each bind and also passed to CommonUtils to
     * build later page requests.
     */
    private lateinit var encodedData: String
    /**
     * Set by the scroll listener to 1 (down), -1 (up) or 0, and read on bind to pick the row
     * animation.
     */
    private var scrollDirection = 0
    /**
     * Keeps loadMore from adding a second listener to the same RecyclerView on later binds.
     */
    private var scrollListenerAdded = false

    constructor(
        ctx: Context,
        list: List<AgjBeneficiaryDetailsModel>,
        encoded_data : String,
        mClickListener: MyClickListener
    ) : this() {
         bnfList = list
        originalBnfList = list;
         context = ctx
         mCommonUtils  = CommonUtils ();
         encodedData = encoded_data
         myClickListener = mClickListener
    }

    class MyViewHolder(binding: AgjIdentificationBeneficiaryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemBinding: AgjIdentificationBeneficiaryListBinding? = null

        init {
            itemBinding = binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.agj_identification_beneficiary_list,
            parent,
            false
        )
        return MyViewHolder(binding as AgjIdentificationBeneficiaryListBinding)
    }

    override fun getItemCount(): Int {
        return bnfList.size
    }

    /**
     * Action strings sent are "ELIGIBLE", "INELIGIBLE", "EDIT" and "DELETE", one per row button.
     */
    interface MyClickListener {
        fun mClickListener(sBnfItem: AgjBeneficiaryDetailsModel, action: String)

    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val benificiaryDetails = bnfList[position]
        holder.itemBinding?.apply {
            tvName.text = benificiaryDetails.bnfName
            tvFatherOrHusbandName.text = benificiaryDetails.fatherHusbandName
            tvFinYr.text = benificiaryDetails.fyName
            tvRegdNo.text = benificiaryDetails.regdNo
            tvPanchayat.text = benificiaryDetails.gpName
            tvVillage.text = benificiaryDetails.villageName
            tvCategory.text = benificiaryDetails.category
            tvCalamityType.text = benificiaryDetails.typeOfCalamity

        }
        // java.util.Base64 exists only from API 26 (O), so older devices use android.util.Base64.
        // Both branches yield the same UTF-8 JSON text.
        var clickedValue = encodedData
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decodedString: String = String(Base64.getDecoder().decode(clickedValue), Charsets.UTF_8)
            clickedValue = decodedString
        } else {
            val decodedBytes = android.util.Base64.decode(clickedValue.toByteArray(charset("UTF-8")), android.util.Base64.DEFAULT);
            val decodedString = String(decodedBytes, charset("UTF-8"))
            clickedValue = decodedString
        }
        val convertedObject = JSONObject(clickedValue)
        // optString returns an empty string when the key is absent, so neither branch runs and all
        // four buttons keep their layout visibility.
        val listType =  convertedObject.optString("benListType")
        // For example, benListType "ELIGIBLE_BEN" leaves only the Not Eligible button, and
        // "NON_ELIGIBLE_BEN" leaves only Eligible.
        if ("ELIGIBLE_BEN" ==  listType){
            holder.itemBinding!!.tvEligible.visibility = View.GONE
            holder.itemBinding!!.tvEdit.visibility = View.GONE
            holder.itemBinding!!.tvDelete.visibility = View.GONE
        }else if("NON_ELIGIBLE_BEN" ==  listType){
            holder.itemBinding!!.tvNotEligible.visibility = View.GONE
            holder.itemBinding!!.tvEdit.visibility = View.GONE
            holder.itemBinding!!.tvDelete.visibility = View.GONE
        }

        // The click handlers read the position back from the tag and index bnfList when tapped, so
        // they use whatever list is shown at that moment.
        holder.itemBinding!!.tvEligible.tag = position
        holder.itemBinding!!.tvEligible.setOnClickListener {
            val clickedValue = holder.itemBinding!!.tvEligible.tag.toString().toInt()
            myClickListener.mClickListener(bnfList[clickedValue],"ELIGIBLE" )
        }
        holder.itemBinding!!.tvNotEligible.tag = position
        holder.itemBinding!!.tvNotEligible.setOnClickListener {
            val clickedValue = holder.itemBinding!!.tvNotEligible.tag.toString().toInt()
            myClickListener.mClickListener(bnfList[clickedValue],"INELIGIBLE" )
        }

        holder.itemBinding!!.tvEdit.tag = position
        holder.itemBinding!!.tvEdit.setOnClickListener {
            val clickedValue = holder.itemBinding!!.tvEdit.tag.toString().toInt()
            myClickListener.mClickListener(bnfList[clickedValue],"EDIT" )
        }

        holder.itemBinding!!.tvDelete.tag = position
        holder.itemBinding!!.tvDelete.setOnClickListener {
            val clickedValue = holder.itemBinding!!.tvDelete.tag.toString().toInt()
            myClickListener.mClickListener(bnfList[clickedValue],"DELETE" )
        }
        // Called on every bind, but only the first call adds the scroll listener to rvBenList.
        // When encodedData is empty, no listener is added and paging never starts.
        loadMore()
        var anim: Animation? = null
        if (scrollDirection == -1){
            anim =  AnimationUtils.loadAnimation(context, R.anim.top_to_down);
        }
        else if (scrollDirection == 1){
            anim =  AnimationUtils.loadAnimation(context, R.anim.down_to_top);
        }
        else {
            anim =  AnimationUtils.loadAnimation(context, R.anim.down_to_top);
        }

        // A 40 ms start delay is applied whichever animation was picked.
        anim!!.setStartOffset((40).toLong())
        holder.itemView.startAnimation(anim)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread and publishResults on the UI thread. A blank or
             * whitespace-only query gives back the full original list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim() ?: ""
                val filtered = if (query.isEmpty()) {
                    originalBnfList
                } else {
                    originalBnfList.filter {
                        // Case-insensitive prefix match on either field. For example, a query of "
                        // ra " trims to "ra" and keeps a row named "Ramesh" or one with regdNo
                        // "RA-101".
                        it.bnfName.startsWith(query, ignoreCase = true)||
                                it.regdNo.startsWith(query, ignoreCase = true)
                    }
                }
                return FilterResults().apply { values = filtered }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Swapping the list and calling notifyDataSetChanged rebinds every visible row
                // against the filtered data.
                bnfList = results?.values as List<AgjBeneficiaryDetailsModel>
                notifyDataSetChanged()
            }
        }
    }

    private fun loadMore() {
        if (encodedData.isNotEmpty() && !scrollListenerAdded) {
            scrollListenerAdded = true
            // This cast requires that the adapter was built with an AgjIdentificationActivity
            // context. The page counter, data_available flag and layout manager all come from that
            // activity.
            val activity = context as AgjIdentificationActivity
            activity.binding.rvBenList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    scrollDirection = when {
                        dy > 0 -> 1   // scrolling down
                        dy < 0 -> -1  // scrolling up
                        else -> 0     // idle
                    }

                    // These values come from the activity's mManager, not from the recyclerView
                    // argument, so that manager must be the one attached to rvBenList.
                    val visibleItemCount = activity.mManager.childCount
                    val totalItemCount = activity.mManager.itemCount
                    val firstVisibleItem = activity.mManager.findFirstVisibleItemPosition()
                    val lastCompletelyVisibleItem = activity.mManager.findLastCompletelyVisibleItemPosition()

                    // Worked case: 5 children, first visible 15 and 20 items give 5 + 15 >= 20,
                    // and the last fully visible item 19 equals 20 - 1, so the end has been
                    // reached.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount &&
                        lastCompletelyVisibleItem == totalItemCount - 1) {

                        if (activity.data_available) {
                            // The page number is raised only when a request is sent, so a page
                            // skipped for lack of connection is asked for again on the next scroll.
                            if (PermissionUtil.isInternetConnected(activity)) {
                                activity.pageCount += 1
                                val modifiedData =
                                    mCommonUtils.modifyEncodedDataWithPagNo(encodedData, activity.pageCount)
                                activity.getAgjBeneficiaries(modifiedData, "LOAD_MORE")
                                // The flag is cleared right after a request is issued, so repeated
                                // onScrolled calls at the bottom send one page request until the
                                // activity sets data_available again.
                                activity.data_available = false
                            } else {
                                // Shown on each scroll event at the bottom while offline, since
                                // data_available stays true and no request is made.
                                Toast.makeText(context, "Please check your Internet connection.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            })
        }
    }




}
