/*
 * Shows lineup aircraft as RecyclerView rows, one row per LineupAircraft. ListAdapter compares
 * each submitted list with ItemDiffCallback: rows are matched by id and rebound when data-class
 * equality fails. Each bind turns the aircraft's fields into text. It colors the row whose id
 * equals selfId yellow and gives the row matching selectedId the selected background. selectItem
 * moves that highlight by rebinding only the old and new rows, and clicks go straight to
 * onItemClick.
 */
package com.brilator.module.ui.flight.lineupboard

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilator.views.sanhu.R

class LineupBoardAdapter(
    private val context: Context,
    private val companyName: String,
    private val selfId: String?,
    private val onItemClick: (LineupAircraft) -> Unit,
) : ListAdapter<LineupAircraft, LineupBoardAdapter.LineupItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback()
    }

    /**
     * Id of the highlighted row, or null for none; it only changes the background of rows that are
     * not the self row.
     */
    private var selectedId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineupItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lineup_board_item, parent, false)
        return LineupItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: LineupItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * selectedId is stored before the early return, so repeating the same id does nothing. Only
     * rows whose id matches the old or new value are rebound. An id that is not in currentList
     * just clears the old highlight, and null clears it too.
     */
    fun selectItem(id: String?) {
        val previous = selectedId
        selectedId = id
        if (previous == id) return
        currentList.forEachIndexed { index, aircraft ->
            if (aircraft.id == previous || aircraft.id == id) {
                notifyItemChanged(index)
            }
        }
    }

    inner class LineupItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_lineup_name)
        private val modelView: TextView = itemView.findViewById(R.id.tv_lineup_model)
        private val distanceView: TextView = itemView.findViewById(R.id.tv_lineup_distance)
        private val altDiffView: TextView = itemView.findViewById(R.id.tv_lineup_alt_diff)
        private val altitudeView: TextView = itemView.findViewById(R.id.tv_lineup_altitude)
        private val speedView: TextView = itemView.findViewById(R.id.tv_lineup_speed)
        private val courseView: TextView = itemView.findViewById(R.id.tv_lineup_course)

        fun bind(item: LineupAircraft) {
            // A null selfId never matches, so with no user id every row uses the default styling.
            val isSelf = selfId != null && item.id == selfId
            nameView.text = formatTitle(item)
            modelView.text = item.model?.takeIf { it.isNotBlank() } ?: "-"
            val distanceText = if (isSelf) "--" else item.distanceText ?: "-"
            distanceView.text = distanceText
            val altitudeDiffText = if (isSelf) {
                "--"
            } else {
                // toInt truncates toward zero: 12.7 gives "+12m", -3.4 gives "-3m", 0.0 gives
                // "+0m", and -0.5 gives "0m" because the prefix is chosen before truncation.
                item.altitudeDiff?.let {
                    val prefix = if (it >= 0) "+" else ""
                    "${prefix}${it.toInt()}m"
                } ?: "-"
            }
            altDiffView.text = altitudeDiffText
            altitudeView.text = item.altitude?.toInt()?.let { "${it}m" } ?: "-"
            // Both a null and a 0.0 speed show "--", while the other missing fields show "-".
            speedView.text = item.speed?.takeIf { it != 0.0 }?.toInt()?.toString() ?: "--"
            courseView.text = item.heading?.let { "${it.toFloat().toInt()}°" } ?: "-"
            // Both branches set every color because row views are recycled; a view last bound as
            // the self row must be reset when it is reused for another aircraft.
            if (isSelf) {
                val selfTextColor = Color.parseColor("#fff100")
                nameView.setTextColor(selfTextColor)
                modelView.setTextColor(selfTextColor)
                distanceView.setTextColor(selfTextColor)
                altDiffView.setTextColor(selfTextColor)
                altitudeView.setTextColor(selfTextColor)
                speedView.setTextColor(selfTextColor)
                courseView.setTextColor(selfTextColor)
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.lineup_item_default_bg))
            } else {
                val defaultTextColor = Color.parseColor("#CCFFFFFF")
                nameView.setTextColor(Color.WHITE)
                modelView.setTextColor(defaultTextColor)
                distanceView.setTextColor(defaultTextColor)
                altDiffView.setTextColor(defaultTextColor)
                altitudeView.setTextColor(defaultTextColor)
                speedView.setTextColor(defaultTextColor)
                courseView.setTextColor(defaultTextColor)
                val backgroundColor = if (item.id == selectedId) {
                    ContextCompat.getColor(context, R.color.lineup_item_selected_bg)
                } else {
                    ContextCompat.getColor(context, R.color.lineup_item_default_bg)
                }
                itemView.setBackgroundColor(backgroundColor)
            }
            // The listener is replaced on every bind so a recycled view reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener { dispatchClick(item, it) }
        }

        private fun dispatchClick(item: LineupAircraft, view: View) {
            onItemClick(item)
        }

        /**
         * Picks a non-blank callsign, then the registration, then the id. With companyName "ABC",
         * "ABC-123" becomes "123". Otherwise the text after the first hyphen is used, so "XY-42"
         * becomes "42". A name ending in a hyphen, such as "XY-", is kept whole.
         */
        private fun formatTitle(item: LineupAircraft): String {
            val rawName = item.callsign?.takeIf { it.isNotBlank() } ?: item.registration ?: item.id
            if (companyName.isNotBlank() && rawName.startsWith(companyName)) {
                return rawName.removePrefix(companyName).trimStart('-', ' ')
            }
            val index = rawName.indexOf('-')
            return if (index >= 0 && index < rawName.length - 1) {
                rawName.substring(index + 1).trim()
            } else {
                rawName
            }
        }
    }

    /**
     * Matching by id lets DiffUtil animate a moved or changed aircraft as the same row instead of
     * a remove and an insert.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<LineupAircraft>() {
        override fun areItemsTheSame(oldItem: LineupAircraft, newItem: LineupAircraft): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LineupAircraft, newItem: LineupAircraft): Boolean {
            return oldItem == newItem
        }
    }
}
