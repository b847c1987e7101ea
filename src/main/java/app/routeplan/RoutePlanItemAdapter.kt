package app.routeplan

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RoutePlanEditBinding2
import app.itemtouch.ItemTouchListener
import com.brilator.entities.LinePoint
import com.brilator.module.ui.routeplan.RoutePlanFragment
import com.brilator.module.ui.routeplan.popup.RoutePlanButtonPopup
import com.brilator.views.sanhu.R

/**
 * The start, via and end rows of a route plan. It shows the fragment's own points list (setItems
 * replaces its content), so the fragment and the adapter always see one list. Typing in a row, or
 * focusing it, asks for a search with the row's text; the row menu edits or deletes the point;
 * dragging a row moves the point through the fragment.
 */
class RoutePlanItemAdapter(
    private val points: MutableList<LinePoint>,
    private val fragment: RoutePlanFragment,
    private val onSearch: (String, LinePoint, Int, Boolean?) -> Unit
) : RecyclerView.Adapter<RoutePlanItemAdapter.ItemViewHolder>(), ItemTouchListener {

    private var actionListener: RoutePlanButtonPopup.OnPointActionListener? = null

    fun setActionListener(listener: RoutePlanButtonPopup.OnPointActionListener) {
        actionListener = listener
    }

    fun setItems(items: List<LinePoint>) {
        if (items !== points) {
            val copy = ArrayList(items)
            points.clear()
            points.addAll(copy)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = points.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(RoutePlanEditBinding2.bind(LayoutInflater.from(parent.context).inflate(R.layout.routeplan_item_edit, parent, false)))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(points[position])
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition < 0) return
        fragment.movePoint(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) = Unit

    inner class ItemViewHolder(private val itemBinding: RoutePlanEditBinding2) : RecyclerView.ViewHolder(itemBinding.root) {
        private val search = itemBinding.editText
        private val more = itemBinding.bottomIcon
        private var binding = false

        init {
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Text set by bind is not a user search.
                    if (binding) return
                    requestSearch(search.hasFocus())
                }
            })
            search.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) requestSearch(true) }
            more.setOnClickListener { v -> showMenu(v) }
        }

        private fun requestSearch(hasFocus: Boolean) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onSearch(search.text.toString(), points[position], position, hasFocus)
        }

        private fun showMenu(anchor: View) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val point = points[position]
            val menu = PopupMenu(anchor.context, anchor)
            menu.menu.add(0, 1, 0, "编辑")
            menu.menu.add(0, 2, 1, "删除")
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> actionListener?.onEdit(point, position)
                    2 -> actionListener?.onDelete(point, position)
                }
                true
            }
            menu.show()
        }

        fun bind(point: LinePoint) {
            // The binding writes the point's name into the search field; that is not a search.
            binding = true
            itemBinding.setLinePoint(point)
            itemBinding.executePendingBindings()
            binding = false
        }
    }
}
