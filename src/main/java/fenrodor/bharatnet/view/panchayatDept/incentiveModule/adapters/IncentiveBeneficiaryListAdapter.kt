/*
 * Shows beneficiary records as cards in a RecyclerView, with a search filter and paging driven by
 * scrolling. The constructor stores the same list twice: bnfList is what gets displayed, and
 * originalBnfList is what the filter searches, so narrowing the view never drops records.
 * onBindViewHolder fills each card and uses the "TYPE" preference to choose field visibility and
 * card colour. It forwards edit-mobile and camera taps to MyClickListener with an action string.
 * On the first bind, loadMore attaches one scroll listener to the host activity's list, and that
 * listener records scroll direction for the card animation and, when encodedData is non-empty,
 * requests the next page through the activity.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

import fenrodor.bharatnet.model.panchayatDept.BeneficiaryDetailsModel
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.IncentiveBeneficiaryListBinding
import fenrodor.bharatnet.utils.AmaGharaPreference
import fenrodor.bharatnet.utils.CommonUtils
import fenrodor.bharatnet.utils.PermissionUtil
import fenrodor.bharatnet.view.panchayatDept.IncentiveBeneficiaryListActivity
import fenrodor.bharatnet.view.panchayatDept.OfflineIncentiveBeneficiaryListActivity

class IncentiveBeneficiaryListAdapter : RecyclerView.Adapter<IncentiveBeneficiaryListAdapter.MyViewHolder>, Filterable {
    /**
     * The list currently shown. publishResults replaces it with the filter output, and positions
     * in onBindViewHolder and the click handlers index into it.
     */
    private lateinit var bnfList: List<BeneficiaryDetailsModel>
    /**
     * Full list searched by the filter. It is the same list object passed to the constructor, not
     * a copy.
     */
    private lateinit var originalBnfList: List<BeneficiaryDetailsModel>
    private lateinit var context: Context
    private lateinit var mCommonUtils: CommonUtils
    /**
     * Set to 1 when dy > 0, -1 when dy < 0 and 0 otherwise by the scroll listener, then read
     * during binding to pick the entry animation.
     */
    private var scrollDirection = 0
    /**
     * Makes loadMore attach its listener only once per adapter instance, although it is called on
     * every bind.
     */
    private var scrollListenerAdded = false
    /**
     * When non-empty, it is the base request that gets rewritten with a page number, and the
     * context is cast to IncentiveBeneficiaryListActivity. When empty, the offline activity is
     * assumed.
     */
    private lateinit var encodedData: String
    private lateinit var myClickListener: MyClickListener

    /**
     * Leaves every lateinit field unset, so getItemCount or binding on such an instance throws
     * UninitializedPropertyAccessException.
     */
    constructor() {}
    /**
     * ctx must be an IncentiveBeneficiaryListActivity when encoded_data is non-empty, otherwise an
     * OfflineIncentiveBeneficiaryListActivity, because loadMore casts it to one of these.
     */
    constructor(
        ctx: Context,
        list: MutableList<BeneficiaryDetailsModel>,
        encoded_data: String,
        mClickListener: MyClickListener
    ) {
        bnfList = list
        originalBnfList = bnfList
        context = ctx
        mCommonUtils = CommonUtils()
        encodedData = encoded_data
        myClickListener = mClickListener
    }

    class MyViewHolder(binding: IncentiveBeneficiaryListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in init from the constructor argument, so the !! uses in onBindViewHolder
         * always find it set.
         */
        var itemBinding: IncentiveBeneficiaryListBinding? = null

        init {
            itemBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemLayoutListBinding: IncentiveBeneficiaryListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.incentive_beneficiary_list, parent, false
        )
        return MyViewHolder(itemLayoutListBinding)
    }

    override fun getItemCount(): Int {
        return bnfList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: BeneficiaryDetailsModel = bnfList[position]
        val itemBinding: IncentiveBeneficiaryListBinding? = holder.itemBinding
        if (itemBinding != null) {
            itemBinding.tvName.setText(model.bnfName)
            itemBinding.tvFatherOrHusbandName.setText(model.fatherHusbandName)
            itemBinding.tvRegdNo.setText(model.regdNo)
            itemBinding.tvScheme.setText(model.scheme)
            itemBinding.tvFinYr.setText(model.fyName)
            itemBinding.tvMobileNo.setText(model.mobileNo)
            val houseStatus = model.houseStatus
            // Null or empty house status is shown as "N/A".
            if (houseStatus != null && houseStatus.length > 0) itemBinding.tvHouseStatus.setText(
                houseStatus
            ) else itemBinding.tvHouseStatus.setText("N/A")
            val lastCapturedDateLongValue = model.lastCapturedDate

            // Specify the desired date pattern
            val dateFormatPattern = "dd-MM-yyyy"

            // Create a DateTimeFormatter with the desired pattern
            val formatter = DateTimeFormatter.ofPattern(dateFormatPattern, Locale.getDefault())

            // Convert long to Instant and then format it using the defined formatter
            val formattedDate =
                Instant.ofEpochMilli(lastCapturedDateLongValue).atZone(ZoneId.systemDefault()).format(formatter)

            if (model.lastCapturedDate != 0L) itemBinding.tvCapturedate.setText(formattedDate) else itemBinding.tvCapturedate.setText(
                "N/A"
            )

            // In IN_COMPLETE mode the card stays white only while now falls inside the 10-day
            // window after the captured day. A zero date formats to the epoch day, so it gets
            // mycolor.
            if (AmaGharaPreference(context).getPreferenceData("TYPE") == "IN_COMPLETE") {
                if (isCurrentDateBetween(formattedDate)) {
                    itemBinding.listCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    itemBinding.listCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.mycolor))
                }
            }
        }

        // The house-status and capture-date rows appear only in IN_COMPLETE mode. Both branches
        // set every row, so a recycled view never keeps visibility from an earlier bind.
        if (AmaGharaPreference(context).getPreferenceData("TYPE") == "IN_COMPLETE") {
            holder.itemBinding!!.rlMobileNo.visibility = View.VISIBLE
            holder.itemBinding!!.rlScheme.visibility = View.VISIBLE
            holder.itemBinding!!.rlFinYr.visibility = View.VISIBLE
            holder.itemBinding!!.rlHouseStatus.visibility = View.VISIBLE
            holder.itemBinding!!.rlCapturedate.visibility = View.VISIBLE
        } else {
            holder.itemBinding!!.rlMobileNo.visibility = View.VISIBLE
            holder.itemBinding!!.rlScheme.visibility = View.VISIBLE
            holder.itemBinding!!.rlFinYr.visibility = View.VISIBLE
            holder.itemBinding!!.rlHouseStatus.visibility = View.GONE
            holder.itemBinding!!.rlCapturedate.visibility = View.GONE
        }

        // The tag is reset on each bind, so a tap reads the position of the item currently bound
        // to this recycled view and looks it up in bnfList.
        holder.itemBinding!!.ivEditMob.tag = position
        holder.itemBinding!!.ivEditMob
            .setOnClickListener { view: View? ->
                val index = holder.itemBinding!!.ivEditMob.tag.toString().toInt()
                myClickListener.mClickListener(bnfList[index], "MOB")
            }

        holder.itemBinding!!.ivCamera.tag = position
        holder.itemBinding!!.ivCamera
            .setOnClickListener { view: View? ->
                val index = holder.itemBinding!!.ivCamera.tag.toString().toInt()
                myClickListener.mClickListener(bnfList[index], "CAMERA")
            }
        // Runs on every bind, but the scroll listener is added to the RecyclerView only once.
        // That listener triggers the paging check.
        loadMore()

        // Scrolling up (-1) slides cards top-to-down. Scrolling down (1) and no movement (0) both
        // use down_to_top, delayed by 40 ms.
        val animation: Animation
        when (scrollDirection) {
            -1 -> animation = AnimationUtils.loadAnimation(context, R.anim.top_to_down)
            1 -> animation = AnimationUtils.loadAnimation(context, R.anim.down_to_top)
            else -> animation = AnimationUtils.loadAnimation(
                context, R.anim.down_to_top
            )
        }
        animation.startOffset = 40
        holder.itemView.startAnimation(animation)
    }

    /**
     * Parses the dd-MM-yyyy string to midnight in the default zone and adds 10 days. Both bounds
     * are strict: for capture day D, noon on day D+9 returns true, while any time on D+10 returns
     * false.
     */
    fun isCurrentDateBetween(inputDate: String): Boolean {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Malformed text makes SimpleDateFormat.parse throw ParseException itself. A null result
        // is turned into IllegalArgumentException.
        val startDate: Date = dateFormat.parse(inputDate) ?: throw IllegalArgumentException("Invalid date format")
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.DAY_OF_MONTH, 10)
        val endDate: Date = calendar.time
        val currentDate = Date()

        println(startDate)
        println(endDate)
        println(currentDate)

        return currentDate.after(startDate) && currentDate.before(endDate)
    }

    /**
     * Trims the query. An empty query restores the full list. Otherwise records are kept when
     * bnfName or regdNo starts with the query, ignoring case, so "ra" matches the name "Ravi" and
     * the number "RA12".
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            protected override fun performFiltering(constraint: CharSequence?): FilterResults {
                val searchString =
                    if (constraint == null)
                        ""
                    else
                        constraint.toString().trim()
                var filteredList: List<BeneficiaryDetailsModel>
                if (searchString.length == 0) filteredList = originalBnfList
                else filteredList = originalBnfList.filter { model ->
                    model.bnfName.startsWith(searchString, true)
                            || model.regdNo.startsWith(searchString, true)
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            protected override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Swaps in the filtered list and redraws every row, since no item-level diff is
                // computed.
                bnfList = results?.values as List<BeneficiaryDetailsModel>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * action is "MOB" for the edit-mobile icon and "CAMERA" for the camera icon.
     */
    interface MyClickListener {
        fun mClickListener(sBnfItem: BeneficiaryDetailsModel, action: String)
    }

    private fun loadMore() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true
        if (encodedData.length > 0) {
            val activity = context as IncentiveBeneficiaryListActivity
            // Listens on the activity's rvCommonList and reads positions from activity.mManager,
            // so both must be ready before the first bind.
            activity.binding.rvCommonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollDirection =
                        if (dy > 0) 1 else if (dy < 0) -1 else 0
                    val visibleItemCount: Int = activity.mManager.childCount
                    val totalItemCount: Int = activity.mManager.itemCount
                    val pastVisibleItems: Int =
                        activity.mManager.findFirstVisibleItemPosition()
                    val lastCompletelyVisibleItemPosition: Int =
                        activity.mManager.findLastCompletelyVisibleItemPosition()
                    // Checks for the end of the list, for example 8 children + first visible 42 >=
                    // 50 items. The next check then also requires the last item (position 49) to
                    // be completely visible.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (lastCompletelyVisibleItemPosition == totalItemCount - 1) {
                            // data_available acts as a one-shot gate. It is cleared right after
                            // the request is sent, so duplicate listeners and
                            // repeated scroll events cannot each request the next page.
                            if (activity.data_available) {
                                // The gate is left set when offline, so the next scroll at the
                                // bottom tries again after showing the toast.
                                if (PermissionUtil.isInternetConnected(activity)) {
                                    // The page counter is increased before the request, and
                                    // modifyEncodedDataWithPagNo builds that page's request from
                                    // the unchanged base encodedData.
                                    activity.pageCount += 1
                                    val codedData: String = mCommonUtils.modifyEncodedDataWithPagNo(
                                        encodedData, activity.pageCount
                                    )
                                    activity.getBeneficiaries(codedData, "LOAD_MORE")
                                    activity.data_available = false
                                } else Toast.makeText(
                                    context, "Please check your Internet connection.", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            })
        } else {
            // The offline list does no paging, and its listener only tracks scroll direction for
            // the animation.
            val activity = context as OfflineIncentiveBeneficiaryListActivity
            activity.binding.rvCommonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollDirection =
                        if (dy > 0) 1 else if (dy < 0) -1 else 0
                }
            })
        }
    }
}
