/*
 * Backs a RecyclerView of beneficiary rows. It narrows the rows by a prefix of name or
 * registration number and passes camera taps to a MyClickListener. On the first bind it adds a
 * scroll listener to the host activity's list. That listener records the scroll direction, which
 * picks each row's entry animation. When encodedData is non-empty it also asks the host activity
 * for the next page. The context must be an AgjGeoTagBeneficiaryListActivity when encodedData is
 * non-empty, or an OfflineAgjBeneficiaryListActivity when it is empty, because loadMore casts it
 * to that type.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.AgjGeoTagBeneficiaryListBinding
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.AgjGeoTagBeneficiaryListActivity
import fenrodor.bharatnet.view.panchayatDept.agjModule.activities.OfflineAgjBeneficiaryListActivity

class AgjGeotagBeneficiaryListAdapter() : RecyclerView.Adapter<AgjGeotagBeneficiaryListAdapter.MyViewHolder>(), Filterable {
    /**
     * Rows currently shown. The filter replaces it, and getItemCount, onBindViewHolder and the
     * camera click all read it.
     */
    private lateinit var bnfList: List<BeneficiaryDetailsModel>
    /**
     * Every filter pass starts from this list, so clearing or shortening the query brings back
     * rows that an earlier query hid.
     */
    private lateinit var originalBnfList: List<BeneficiaryDetailsModel> // Keep the original list
    private lateinit var context: Context
    /**
     * The scroll listener sets this to 1 (down), -1 (up) or 0, and the next bind reads it to
     * choose the animation.
     */
    private var scrollDirection: Int = 0
    private lateinit var mCommonUtils: CommonUtils
    /**
     * A non-empty value selects the online paging path in loadMore and is the base for each page
     * request.
     */
    private lateinit var encodedData: String
    private lateinit var myClickListener: MyClickListener
    /**
     * Ensures only one scroll listener is attached for the life of this adapter.
     */
    private var scrollListenerAdded = false

    /**
     * Both list fields start as the same list; filtering builds new lists and never changes this
     * one.
     */
    constructor(ctx: Context, list: List<BeneficiaryDetailsModel>, encoded_data: String, mClickListener: MyClickListener) : this() {
        bnfList = list
        originalBnfList = list // Initialize original list with the data set
        context = ctx
        mCommonUtils = CommonUtils()
        encodedData = encoded_data
        myClickListener = mClickListener
    }

    class MyViewHolder(binding: AgjGeoTagBeneficiaryListBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding: AgjGeoTagBeneficiaryListBinding? = null

        init {
            this.itemBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            R.layout.agj_geo_tag_beneficiary_list, parent, false)
        // The cast depends on the layout's data binding producing AgjGeoTagBeneficiaryListBinding.
        return MyViewHolder(binding as AgjGeoTagBeneficiaryListBinding)
    }

    override fun getItemCount(): Int = bnfList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = bnfList[position]
        holder.itemBinding?.tvName?.text = model.bnfName
        holder.itemBinding?.tvFatherOrHusbandName?.text = model.fatherHusbandName
        holder.itemBinding?.tvRegdNo?.text = model.regdNo

        // This rewrites the scheme on the model object itself. Both lists hold the same objects,
        // so the change persists and the camera listener sees "AGJ".
        if (model.scheme == "BPGY")
            model.scheme = "AGJ"

        holder.itemBinding?.tvScheme?.text = model.scheme
        holder.itemBinding?.tvFinYr?.text = model.fyName

        // The bound position is stored as the view's tag, and the click handler reads it back to
        // index the current bnfList. notifyDataSetChanged after filtering rebinds the rows, which
        // refreshes the tags.
        holder.itemBinding!!.ivCamera.tag = position
        holder.itemBinding!!.ivCamera.setOnClickListener {
            var pos = holder.itemBinding!!.ivCamera.tag.toString().toInt()

            myClickListener.mClickListener(bnfList[pos], "CAMERA")
        }
        // Registers the scroll listener on the list once, on the first bind.
        if (!scrollListenerAdded) {
            loadMore()
            scrollListenerAdded = true
        }

        // Adjusting animation based on scroll direction
        val animation = when (scrollDirection) {
            -1 -> AnimationUtils.loadAnimation(context, R.anim.top_to_down)
            1 -> AnimationUtils.loadAnimation(context, R.anim.down_to_top)
            else -> AnimationUtils.loadAnimation(context, R.anim.down_to_top)
        }
        // Delays each row's animation by 40 ms.
        animation.startOffset = 40
        holder.itemView.startAnimation(animation)
    }

    @Throws(ParseException::class)
    fun isCurrentDateBetween(inputDate: String): Boolean {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val startDate = dateFormat.parse(inputDate) ?: throw IllegalArgumentException("Invalid date format")
        val calendar = Calendar.getInstance().apply {
            time = startDate
            add(Calendar.DATE, 10)
        }
        val endDate = calendar.time
        val currentDate = Date()

        // These print to standard output only; the result does not depend on them.
        println(startDate)
        println(endDate)
        println(currentDate)

        // Validation logic for current date
        return currentDate.after(startDate) && currentDate.before(endDate)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank query becomes empty and returns the full original list.
                val query = constraint?.toString()?.trim() ?: ""
                val filteredList = if (query.isEmpty()) {
                    originalBnfList
                } else {
                    // The match is a case-insensitive prefix: query "ab" matches regdNo "AB12" but
                    // not "XAB1".
                    originalBnfList.filter { model ->
                        model.bnfName.startsWith(query, ignoreCase = true) || // Check if name starts with the query
                                model.regdNo.startsWith(query, ignoreCase = true)     // Check if registration number starts with the query
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast holds because performFiltering always stores a List here.
                bnfList = results?.values as List<BeneficiaryDetailsModel>
                notifyDataSetChanged()
            }
        }
    }

    // Function to handle load more data on scroll
    private fun loadMore() {
        // Non-empty encoded data means the host is the online activity; otherwise the offline
        // branch below is used.
        if(encodedData.length>0)
        {
            val activity = context as AgjGeoTagBeneficiaryListActivity
            activity.binding.rvCommonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    scrollDirection = when {
                        dy > 0 -> 1 // Scrolling down
                        dy < 0 -> -1 // Scrolling up
                        else -> 0
                    }

                    // Pagination logic
                    val visibleItemCount: Int = activity.mManager.childCount
                    val totalItemCount: Int = activity.mManager.itemCount
                    val pastVisibleItems: Int = activity.mManager.findFirstVisibleItemPosition()
                    val pastCompletelyVisibleItems = activity.mManager.findLastCompletelyVisibleItemPosition()

                    // Check if the last item is fully visible and trigger data load
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount &&
                        pastCompletelyVisibleItems == totalItemCount - 1 &&
                        activity.data_available) {

                        // The page number is incremented before the request, so a failed
                        // attempt still moves on to the next page number.
                        val finalData = mCommonUtils.modifyEncodedDataWithPagNo(encodedData, activity.pageCount + 1)

                        // When there is no connection, pageCount and data_available stay as they
                        // are, so the next scroll at the bottom tries the same page again.
                        if (PermissionUtil.isInternetConnected(activity)) {
                            activity.pageCount++
                            activity.getBeneficiaries(finalData, "LOAD_MORE")
                            // Cleared once a request is made, so paging stays stopped until the
                            // activity sets the flag again.
                            activity.data_available = false
                        } else {
                            Toast.makeText(context, "Please check your Internet connection.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }else{
        // The offline list has no paging; its listener only tracks direction for the row
        // animations.
        val activity = context as OfflineAgjBeneficiaryListActivity
        activity.binding.rvCommonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        scrollDirection = when {
        dy > 0 -> 1 // Scrolling down
        dy < 0 -> -1 // Scrolling up
        else -> 0
        }}})}
    }

    /**
     * Callback for row actions. The adapter passes the row's model and an action string, and
     * "CAMERA" is the only action it sends.
     */
    interface MyClickListener{
        fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action: String)

    }
}
