/*
 * Shows one card per batch record with its nodal officer, phone, start and end dates, status and
 * Skill India id. A batch whose status is "Completed" gets a light green card, and tapping it only
 * shows a success toast. Tapping a batch with any other status opens PiaBeneficiaryActivity with
 * that batch's fields as extras, then finishes the hosting screen. The context given to the
 * constructor is used for colours, strings, the toast and the finish call, so it has to be an
 * Activity.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import es.dmoral.toasty.Toasty

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBatchesResponse
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaBeneficiaryActivity

class PiaBatchAdapter(
    private val piaBatchList: List<PiaBatchesResponse.DataTable>,
    val context: Context
) : RecyclerView.Adapter<PiaBatchAdapter.ViewHolder>() {
    /**
     * Inflates the row with attachToRoot false, because the RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PiaBatchAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mason_batches_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PiaBatchAdapter.ViewHolder, position: Int) {
        val model = piaBatchList[position]
        holder.nodalOfficer.text = model.nodalOfficerName
        holder.contactNumber.text = model.nodalOfficerPhone
        holder.batchStartDate.text = model.batchStartDate
        holder.batchEndDate.text = model.batchEndDate
        holder.batchStatus.text = model.batchStatus

        // The status must equal the exact, case-sensitive string "Completed", so a value such as
        // "completed" gets a white card. Both branches set a colour because holders are recycled.
        // Without the else branch, a reused green card would stay green for a batch that is not
        // completed.
        if (model.batchStatus == "Completed") {
            holder.batchDetails.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_green
                )
            )
        } else {
            holder.batchDetails.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }

        // Only a truly empty id falls back to the not_available string. A whitespace-only id is
        // not empty, so it is shown as it is.
        if (model.skillIndiaId.isEmpty()) {
            holder.skillIndiaId.text = context.getString(R.string.not_available)
        } else {
            holder.skillIndiaId.text = model.skillIndiaId
        }

        // The listener captures this bind's model. Rebinding the holder to another position
        // replaces the listener, so a tap always acts on the batch currently shown.
        holder.batchDetails.setOnClickListener {
            if (model.batchStatus == "Completed") {
                Toasty.success(context, "This batch has been completed!", Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(it.context, PiaBeneficiaryActivity::class.java)
                // These extra keys are the contract with PiaBeneficiaryActivity and must match the
                // keys it reads.
                intent.putExtra("batch_id", model.batchId)
                intent.putExtra("batch_number", model.batchNo)
                intent.putExtra("batch_status", model.batchStatus)
                intent.putExtra("skill_india_id", model.skillIndiaId)
                intent.putExtra("batch_type", model.batchType)
                intent.putExtra("batch_start_date", model.batchStartDate)
                intent.putExtra("batch_end_date", model.batchEndDate)
                intent.putExtra("nodal_officer_name", model.nodalOfficerName)
                intent.putExtra("nodal_officer_phone", model.nodalOfficerPhone)
                intent.putExtra("nodal_officer_designation", model.nodalOfficerDesignation)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // After the new screen starts, the hosting context is cast to Activity and
                // finished, so passing a non-Activity context would throw a ClassCastException
                // here.
                it.context.startActivity(intent)
                (context as Activity).finish()
            }
        }
    }

    override fun getItemCount(): Int {
        return piaBatchList.size
    }

    /**
     * Looks up every view once when the row is inflated, so binding only sets values and does not
     * repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val skillIndiaId: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.skillIndiaText)
        val nodalOfficer: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.nodalOfficerText)
        val contactNumber: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.contactNumberText)
        val batchStartDate: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.startDateText)
        val batchEndDate: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.endDateText)
        val batchStatus: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.batchStatusText)
        val batchDetails: MaterialCardView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.batchAdapter)
    }
}
