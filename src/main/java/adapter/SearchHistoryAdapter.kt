/*
 * Turns a list of strings into rounded chip views for a FlowLayout. setData replaces the list and
 * calls notifyChanged so the layout rebuilds its chips. Each chip's click goes to whatever
 * listener is set at the moment of the tap.
 */
package adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.example.documentmanagerlib.dialog.search.FlowAdapter
import com.example.documentmanagerlib.dialog.search.FlowLayout

/**
 * The search history as chips in a FlowLayout; a tapped chip hands its text to the listener.
 */
class SearchHistoryAdapter : FlowAdapter() {
    private val items = mutableListOf<String>()
    /**
     * Null until setOnItemClick runs, and taps before that do nothing.
     */
    private var onItemClick: ((String) -> Unit)? = null

    fun setData(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyChanged()
    }

    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = listener
    }

    override fun getCount(): Int = items.size

    override fun getView(context: Context, parent: FlowLayout, position: Int): View {
        val density = context.resources.displayMetrics.density
        val text = items[position]
        return TextView(context).apply {
            this.text = text
            setTextColor(0xFF222222.toInt())
            // Pads 12dp at the sides and 6dp at top and bottom, in pixels. For example, density
            // 3.0 gives 36 px and 18 px.
            setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
            background = GradientDrawable().apply {
                // A translucent black fill with corners of 14dp, which is 42 px at density 3.0.
                setColor(0x1F000000)
                cornerRadius = 14 * density
            }
            // The listener field is read when the chip is tapped, so a listener set after the chip
            // was built still receives the tap.
            setOnClickListener { onItemClick?.invoke(text) }
        }
    }
}
