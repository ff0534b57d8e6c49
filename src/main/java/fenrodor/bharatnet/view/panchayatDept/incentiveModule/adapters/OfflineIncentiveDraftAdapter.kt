/*
 * Shows saved offline records in a RecyclerView, one row per OfflineData item, with its name,
 * registration number and stored image decoded to a bitmap. The caller passes in the list and a
 * MyClickListener through the secondary constructor. The adapter only reports taps, sending the
 * row position and an action string ("DELETE", "UPLOAD" or "VIEW"). Deleting, uploading, viewing
 * and refreshing the list are left to the listener. Each row stores its position in the tag of the
 * tapped view and reads it back on click.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.PhotoDraftsListBinding
import fenrodor.bharatnet.roomDatabase.entity.OfflineData
import fenrodor.bharatnet.utils.CommonUtils

class OfflineIncentiveDraftAdapter() : RecyclerView.Adapter<OfflineIncentiveDraftAdapter.MyViewHolder>() {
    private lateinit var bnfList: List<OfflineData>
    private lateinit var context: Context
    private lateinit var myClickListener: MyClickListener

    /**
     * The lateinit fields are set only here, so the adapter must be built with this constructor.
     * With the no-argument one, the first read, such as in getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        ctx: Context,
        list: List<OfflineData>,
        mClickListener: MyClickListener
    ) : this() {
        bnfList = list
        context = ctx
        myClickListener = mClickListener
    }

    class MyViewHolder(binding: PhotoDraftsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once in init; the bind code reads it with !!.
         */
        var itemBinding: PhotoDraftsListBinding?
        init {
            itemBinding = binding
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.photo_drafts_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return bnfList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemBinding!!.tvName.text=bnfList[position].benfName
        holder.itemBinding!!.tvRegdNo.text=bnfList[position].benfRegdNo
        // The image string is decoded again on every bind, including when a row is recycled.
        holder.itemBinding!!.ivCapturedImg.setImageBitmap(CommonUtils().stringToBitmap(bnfList[position].imageData))
        // The tag holds the position at bind time. A row bound at 3 sends mClickListener(3,
        // "DELETE") when tapped. A later rebind replaces both the tag and the listener.
        holder.itemBinding!!.tvDelete.tag =position
        holder.itemBinding!!.tvDelete.setOnClickListener {
            var position =holder.itemBinding!!.tvDelete.tag.toString().toInt()
            myClickListener.mClickListener(position,"DELETE")
        }

        holder.itemBinding!!.tvUpload.tag =position
        holder.itemBinding!!.tvUpload.setOnClickListener {
            var position =holder.itemBinding!!.tvUpload.tag.toString().toInt()
            myClickListener.mClickListener(position,"UPLOAD")
        }

        holder.itemBinding!!.ivCapturedImg.tag =position
        holder.itemBinding!!.ivCapturedImg.setOnClickListener {
            var position =holder.itemBinding!!.ivCapturedImg.tag.toString().toInt()
            myClickListener.mClickListener(position,"VIEW")
        }

    }
    interface MyClickListener {
        fun mClickListener(position: Int,action:String)
    }
}
