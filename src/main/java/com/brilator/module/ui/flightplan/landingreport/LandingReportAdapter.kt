/*
 * Shows landing reports in a RecyclerView through a ListAdapter, which diffs each submitted list
 * using the item callback below. onCreateViewHolder builds each holder from an inflated item
 * binding and hands it the adapter's listener. onBindViewHolder passes the item at a position to
 * bind, which fills the binding, tints the card by the report's type and wires two click targets.
 * The listener gets the clicked report plus a label string, 删除 (delete) or 查看详情 (view details), so
 * one callback serves both actions.
 */
package com.brilator.module.ui.flightplan.landingreport

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LandingReportItemBinding
import com.brilator.module.di.persistence.flight.BrateRixReport

class LandingReportAdapter(
    private val listener: (BrateRixReport, String) -> Unit
) :
    ListAdapter<BrateRixReport, LandingReportAdapter.LandingReportViewHolder>(
        /**
         * 差异计算
         */
        object : DiffUtil.ItemCallback<BrateRixReport>() {
            /**
             * Rows count as the same report when their ids match, so a changed report keeps its
             * row and is only rebound.
             */
            override fun areItemsTheSame(
                oldItem: BrateRixReport,
                newItem: BrateRixReport
            ): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: BrateRixReport,
                newItem: BrateRixReport
            ): Boolean {
                // Contents compare with equals and also with type, so a report whose type alone
                // changes is still rebound and gets its new tint.
                return oldItem == newItem && oldItem.type == newItem.type
            }
        }
    ) {

    /**
     * ViewHolder
     */
    class LandingReportViewHolder(
        private val vb: LandingReportItemBinding,
        private val listener: (BrateRixReport, String) -> Unit
    ) :
        RecyclerView.ViewHolder(vb.root) {
        fun bind(item: BrateRixReport) {
            vb.setBrateRixReport(item)
            // Binds now rather than on the next frame, so a recycled row never briefly shows the
            // previous report while scrolling.
            vb.executePendingBindings()
            // Type 1 and type 2 get their own colors, and every other value falls to the third
            // branch. Each card color is its text color with a 1a alpha prefix, which gives a
            // faint tint of the same hue.
            if (item.type == 1) {
                vb.cardView.setCardBackgroundColor(Color.parseColor("#1a388BFF"))
                vb.statusText.setTextColor(Color.parseColor("#388BFF"))
            } else if (item.type == 2){
                vb.cardView.setCardBackgroundColor(Color.parseColor("#1a50D1A0"))
                vb.statusText.setTextColor(Color.parseColor("#50D1A0"))
            }else{
                vb.cardView.setCardBackgroundColor(Color.parseColor("#1aE03232"))
                vb.statusText.setTextColor(Color.parseColor("#E03232"))
            }

            // Listeners are set again on every bind so they capture this item, not the one the
            // recycled view held before.
            vb.contentFrame.setOnClickListener {
                listener(item, "删除")
            }
            vb.itemLayout.setOnClickListener {
                listener(item, "查看详情")
            }

        }

        companion object {
            fun create(
                parent: ViewGroup,
                listener: (BrateRixReport, String) -> Unit
            ): LandingReportViewHolder {
                return LandingReportViewHolder(
                    LandingReportItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), listener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: LandingReportViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item!!)
    }

    /**
     * 创建VH
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingReportViewHolder {
        return LandingReportViewHolder.create(parent, listener)
    }

    companion object


}
