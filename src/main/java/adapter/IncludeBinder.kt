/*
 * Shows a list of strings as plain TextView rows, each row's text taken from the copy held here.
 * setItems swaps in a whole new list and redraws every row.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The points of a route report (RouteRecAdapter's right list), one text row each, in order.
 */
class IncludeBinder : RecyclerView.Adapter<IncludeBinder.Holder>() {
    private val items = mutableListOf<String>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Copies the caller's list, so later edits to that list show only after the next setItems
     * call.
     */
    fun setItems(list: MutableList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = parent.context.resources.displayMetrics.density
        return Holder(TextView(parent.context).apply {
            // Pads 4dp above and below, converted to pixels, with no side padding. For example,
            // density 2.0 gives 8 px.
            setPadding(0, (4 * density).toInt(), 0, (4 * density).toInt())
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
