/*
 * Shows mason rows whose checkbox and card colour come from a selection map kept in the adapter
 * and keyed by position. A tap on a row first reports the position to the listener, then flips
 * that position's entry in the map. After that it redraws every row, so onBindViewHolder repaints
 * the colours and checkboxes from the map. Because selection is stored by position rather than by
 * item, it follows positions in the list that was passed in.
 */
package fenrodor.bharatnet.panchayatDept.view.mason_module.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox

import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.mason_model.PiaMasonResponse

class PiaMasonAdapter(
    private val piaMasonList: List<PiaMasonResponse.DataTable>,
    val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PiaMasonAdapter.ViewHolder>() {

    // Selection state per adapter position
    private val sparseBooleanArray = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PiaMasonAdapter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mason_list_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PiaMasonAdapter.ViewHolder, position: Int) {
        val model = piaMasonList[position]
        holder.masonNumber.text = model.masonNo
        holder.traineeName.text = model.traineeName
        holder.mobileNumber.text = model.mobileNo
        holder.gender.text = model.masonGender

        // Positions never stored return false, so rows start white and unchecked. Both branches
        // set the colour and the checkbox because holders are recycled.
        if (sparseBooleanArray.get(position)) {
            holder.masonCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_green))
            holder.masonCheckBox.isChecked = true
        } else {
            holder.masonCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.masonCheckBox.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return piaMasonList.size
    }

    /**
     * This is an inner class so that it can reach the adapter's listener, selection map and
     * notifyDataSetChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val masonNumber: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.masonNumberText)
        val traineeName: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.traineeNameText)
        val mobileNumber: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.mobileNumberText)
        val gender: TextView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.genderText)
        val masonCheckBox: MaterialCheckBox = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.masonCheckBox)
        val masonCard: MaterialCardView = itemView.findViewById(fenrodor.bharatnet.bn2o.R.id.masonAdapterCard)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // NO_POSITION means the holder is no longer tied to a row, for example during a
            // removal or relayout, and the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // The listener runs before the toggle, so during the callback the map still holds
                // the previous selection for this position.
                listener.onItemClick(adapterPosition)
                // Toggle the selection state of the clicked item
                if (!masonCheckBox.isChecked) {
                    // Flips the selection based on the checkbox's displayed state, which bind
                    // keeps in step with the map. For example, position 3 unchecked becomes put(3,
                    // true), and the rebind turns it green and checked; a second tap stores false
                    // and the row returns to white.
                    sparseBooleanArray.put(adapterPosition, true)
                } else {
                    sparseBooleanArray.put(adapterPosition, false)
                }
                // Rebinds every row so that each checkbox and colour is redrawn from the map.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; it receives the adapter position of each
     * tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
