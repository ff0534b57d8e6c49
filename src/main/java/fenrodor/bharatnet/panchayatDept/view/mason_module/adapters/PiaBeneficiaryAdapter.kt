/*
 * Lists beneficiaries with their name, father's name, registration number and house stage. Tapping
 * a row opens PiaMasonActivity carrying that row's batch id, house id, stage, registration number
 * and name, then finishes the hosting screen. The adapter keeps no per-row state, and each bind
 * overwrites all four text fields, so recycled rows never show stale text.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.mason_module.activities.PiaMasonActivity

class PiaBeneficiaryAdapter(
    private val piaBeneficiaryList: List<PiaBeneficiaryResponse.DataTable>,
    val context: Context
) : RecyclerView.Adapter<PiaBeneficiaryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PiaBeneficiaryAdapter.ViewHolder {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mason_beneficiary_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PiaBeneficiaryAdapter.ViewHolder, position: Int) {
        val model = piaBeneficiaryList[position]
        holder.benName.text = model.benName
        holder.fatherName.text = model.fatherName
        holder.regdNumber.text = model.regdNo
        holder.constructionLevel.text = model.houseStage

        // The click listener is reset on every bind and captures the current model, so a reused
        // card opens the beneficiary it is now showing.
        holder.beneficiaryAdapter.setOnClickListener {
            val intent = Intent(it.context, PiaMasonActivity::class.java)
            // These extra keys must match the keys PiaMasonActivity reads.
            intent.putExtra("batch_id", model.batchId)
            intent.putExtra("house_id", model.houseId)
            intent.putExtra("construction_level", model.houseStage)
            intent.putExtra("regd_number", model.regdNo)
            intent.putExtra("ben_name", model.benName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The adapter's context is cast to Activity and finished after the launch, so it must
            // be an Activity or this throws a ClassCastException.
            it.context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun getItemCount(): Int {
        return piaBeneficiaryList.size
    }

    /**
     * Caches the row's views at inflation time for reuse across binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val benName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.benNameText)
        val fatherName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.fatherNameText)
        val regdNumber: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.regdNoText)
        val constructionLevel: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.constructionLevelText)
        val beneficiaryAdapter: MaterialCardView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.beneficiaryAdapter)
    }
}
