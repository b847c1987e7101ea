package decoration

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import airport.AirportPinlvAdapter
import com.brilator.views.sanhu.R

/**
 * Keeps the title of the section that the first visible row belongs to pinned at the top of the
 * list (a sticky header); the next section's header pushes it up as it arrives.
 */
class HeaderItemDecoration(
    private val adapter: AirportPinlvAdapter,
    private val headerView: View
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION || adapter.itemCount == 0) return

        val headerPosition = headerPositionFor(topPosition)
        if (headerPosition == RecyclerView.NO_POSITION) return
        headerView.findViewById<TextView>(R.id.itemTVTitle)?.text = adapter.getItemAt(headerPosition).fwmc ?: ""
        measureHeader(parent)

        // The next header below the pinned one pushes it up once they touch.
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.getItemAt(position).isHeader == true) {
                if (child.top < headerView.height) offset = child.top - headerView.height
                break
            }
        }
        c.save()
        c.translate(0f, offset.toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun headerPositionFor(position: Int): Int {
        var p = position
        while (p >= 0) {
            if (adapter.getItemAt(p).isHeader == true) return p
            p--
        }
        return RecyclerView.NO_POSITION
    }

    private fun measureHeader(parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        headerView.measure(widthSpec, heightSpec)
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }
}
