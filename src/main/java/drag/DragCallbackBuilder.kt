package drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.itemtouch.ItemTouchListener

/**
 * Builds the ItemTouchHelper callback of a reorderable list: moves go to the listener, swipes are
 * off. Drag flags below zero mean up and down; long-press dragging can be turned off for lists
 * whose drag starts from a handle.
 */
class DragCallbackBuilder {
    private var longPressDragEnabled = true
    private var dragFlags = -1

    fun setLongPressDragEnabled(enabled: Boolean) = apply { longPressDragEnabled = enabled }

    fun setDragFlags(flags: Int) = apply { dragFlags = flags }

    fun build(listener: ItemTouchListener): ItemTouchHelper.Callback {
        val flags = if (dragFlags < 0) ItemTouchHelper.UP or ItemTouchHelper.DOWN else dragFlags
        val longPress = longPressDragEnabled
        return object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                makeMovementFlags(flags, 0)

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                listener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                listener.onItemDismiss(viewHolder.bindingAdapterPosition)
            }

            override fun isLongPressDragEnabled(): Boolean = longPress

            override fun isItemViewSwipeEnabled(): Boolean = false
        }
    }
}
