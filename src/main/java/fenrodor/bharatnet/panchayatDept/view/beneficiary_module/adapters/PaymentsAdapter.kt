/*
 * Binds one RecyclerView row for each PaymentDetailResponse.DataTable entry. onBindViewHolder maps
 * installment numbers "1" to "4" to localized labels and shows the amount exactly as sent. It
 * shows or hides the status and credit-date rows based on the paymentStatus and creditDate
 * strings. Each ViewHolder looks up its views once when its row is inflated, so a rebind only
 * updates text, font and visibility.
 */
package fenrodor.bharatnet.panchayatDept.view.beneficiary_module.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.beneficiary_model.PaymentDetailResponse

/**
 * The context provides the string resources and the font used on every bound row.
 */
class PaymentsAdapter(
    private val paymentsList: List<PaymentDetailResponse.DataTable>,
    val context: Context
) : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.beneficiary_payments_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = paymentsList[position]
        // The font is loaded again for every bound row rather than once for the whole adapter.
        val typeFace = ResourcesCompat.getFont(context,R.font.baloo_bhaina_bold)
        with(holder) {
            with(data) {
                holder.installmentAmount.text = data.installmentAmount
                // There is no else branch, so for any other value the label keeps whatever text
                // and font this holder showed last.
                when (installmentNo) {
                    "1" -> {
                        installmentNumber.text = context.resources.getString(R.string.beneficiary_first_installment)
                        installmentNumber.typeface = typeFace
                    }
                    "2" -> {
                        installmentNumber.text = context.resources.getString(R.string.beneficiary_second_installment)
                        installmentNumber.typeface = typeFace
                    }
                    "3" -> {
                        installmentNumber.text = context.resources.getString(R.string.beneficiary_third_installment)
                        installmentNumber.typeface = typeFace
                    }
                    "4" -> {
                        installmentNumber.text = context.resources.getString(R.string.beneficiary_fourth_installment)
                        installmentNumber.typeface = typeFace
                    }
                }
                // Only "In Process" makes the status row visible; any other status hides it.
                if (data.paymentStatus == "In Process") {
                    // The displayed status is always the localized in-process string, not the
                    // server's text.
                    paymentLayout.visibility = View.VISIBLE
                    holder.paymentStatus.text = context.resources.getString(R.string.beneficiary_in_process)
                    holder.paymentStatus.typeface = typeFace
                } else {
                    paymentLayout.visibility = View.GONE
                }
                // "In Process" in creditDate means no date yet, so the date row is hidden.
                // Otherwise the date row is shown with the date.
                if (data.creditDate == "In Process") {
                    creditDateLayout.visibility = View.GONE
                } else {
                    creditDateLayout.visibility = View.VISIBLE
                    // The date appears exactly as the server sent it, with no parsing or
                    // formatting.
                    holder.creditDate.text = data.creditDate
                    holder.creditDate.typeface = typeFace
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return paymentsList.size
    }

    /**
     * The IDs come from the bn2o R class; the first two lookups use !!, so a missing view fails as
     * soon as the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val installmentNumber: TextView = itemView.findViewById<TextView?>(fenrodor.bharatnet.bn2o.R.id.installmentNumber)!!
        val installmentAmount: TextView = itemView.findViewById<TextView?>(fenrodor.bharatnet.bn2o.R.id.amountValue)!!
        val creditDateLayout: LinearLayout = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.dateLayout)
        val creditDate: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.dateValue)
        val paymentLayout: LinearLayout = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.statusLayout)
        val paymentStatus: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.statusValue)
    }
}
