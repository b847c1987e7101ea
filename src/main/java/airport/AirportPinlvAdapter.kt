/*
 * Shows a list of NaipAirportPinLv records in a RecyclerView as a mix of title rows and detail
 * rows. getItemViewType picks the row kind from isHeader, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder passes the item to that holder's bind.
 * AirportDiffCallback lets ListAdapter compare each newly submitted list with the old one,
 * matching rows by id when both have one and by header flag, name and frequency otherwise.
 */
package airport

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.NaipAirportPinLv
import com.brilator.views.sanhu.R

class AirportPinlvAdapter : ListAdapter<NaipAirportPinLv, RecyclerView.ViewHolder>(
    AirportDiffCallback()
) {
    private companion object {
        // 定义视图类型
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // isHeader is compared with true, so a null isHeader is treated as a detail row.
        return if(getItem(position).isHeader == true) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    // 获取指定位置的数据项
    fun getItemAt(position: Int): NaipAirportPinLv {
        // Exposes ListAdapter's protected getItem to callers; positions outside the current list
        // throw.
        return getItem(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Holders only come from onCreateViewHolder, so these two branches cover every holder this
        // adapter binds.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(item)
            }
            is ItemViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder.create(parent)
            // getItemViewType only returns 0 or 1, so the else branch is reached only if a caller
            // asks for another view type.
            VIEW_TYPE_ITEM -> ItemViewHolder.create(parent)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // 标题ViewHolder
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.itemTVTitle)

        fun bind(item: NaipAirportPinLv) {
            // A null name is shown as an empty string, so a recycled header never keeps the
            // previous row's title.
            title.text = item.fwmc ?: ""
        }

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.airportdetail_pinlv_header, parent, false)
                return HeaderViewHolder(view)
            }
        }
    }

    // 内容项ViewHolder
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val taiView: TextView = itemView.findViewById(R.id.itemTaTai)
        private val pinlvView: TextView = itemView.findViewById(R.id.itemPinlv)
        private val timeView: TextView = itemView.findViewById(R.id.itemTime)
        private val remarkView: TextView = itemView.findViewById(R.id.itemRemark)

        /**
         * Every field falls back to "" when null, clearing text left in a recycled row. For hh,
         * only the text before the first newline is kept: "ABC\nXYZ" shows "ABC", and a value
         * without a newline is shown whole.
         */
        fun bind(item: NaipAirportPinLv) {
            // 台标处理：只显示第一个换行符之前的内容
            taiView.text = item.hh?.substringBefore('\n') ?: ""

            // 频率、工作时间和备注
            pinlvView.text = item.pl ?: ""
            timeView.text = item.gzsl ?: ""
            remarkView.text = item.bz ?: ""
        }

        companion object {
            fun create(parent: ViewGroup): ItemViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.airport_item_pinlv, parent, false)
                return ItemViewHolder(view)
            }
        }
    }

    // DiffUtil判断数据项是否变化
    class AirportDiffCallback : DiffUtil.ItemCallback<NaipAirportPinLv>() {
        override fun areItemsTheSame(oldItem: NaipAirportPinLv, newItem: NaipAirportPinLv): Boolean {
            // When both rows have an id, only the id decides identity. When either id is null,
            // rows match only if the header flag, fwmc and pl all match. For example, two title
            // rows with null ids and the same fwmc and pl count as the same row.
            return if (oldItem.id != null && newItem.id != null) {
                oldItem.id == newItem.id
            } else {
                // 标题项比较
                oldItem.isHeader == newItem.isHeader &&
                        oldItem.fwmc == newItem.fwmc &&
                        oldItem.pl == newItem.pl
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: NaipAirportPinLv, newItem: NaipAirportPinLv): Boolean {
            // Whether content changed depends entirely on NaipAirportPinLv's equals, which decides
            // when a row is rebound.
            return oldItem == newItem
        }
    }
}
