package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Builders for the app's small pick lists and menus.
 */
class PopupMenuBuilder {

    /**
     * A titled pick list (createBottomList), or a list menu anchored at a view: atView, then asList
     * with the entries (and their icons), then show. The listener is told the chosen entry's
     * position and text.
     */
    class ListPopupHelper(private val context: Context) {
        private var anchor: View? = null
        private var items: Array<String> = emptyArray()
        private var icons: IntArray = IntArray(0)
        private var listener: ((Int, String) -> Unit)? = null
        private var gravity = 0

        /** A titled list of choices; a tap reports the chosen position and text, then closes the list. */
        fun createBottomList(
            title: String,
            items: Array<String>,
            onSelect: (position: Int, text: String) -> Unit
        ): AlertDialog {
            return AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items) { dialog, which ->
                    onSelect(which, items[which])
                    dialog.dismiss()
                }
                .create()
        }

        fun atView(view: View): ListPopupHelper {
            anchor = view
            return this
        }

        fun asList(items: Array<String>, icons: IntArray, listener: (Int, String) -> Unit): ListPopupHelper {
            this.items = items
            this.icons = icons
            this.listener = listener
            return this
        }

        /** The entries' text gravity (android.view.Gravity). */
        fun setGravity(gravity: Int): ListPopupHelper {
            this.gravity = gravity
            return this
        }

        fun show() {
            val view = anchor ?: return
            val popup = ListPopupWindow(context)
            popup.anchorView = view
            popup.isModal = true
            popup.setAdapter(object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val row = super.getView(position, convertView, parent) as TextView
                    if (gravity != 0) row.gravity = gravity
                    val icon = icons.getOrNull(position) ?: 0
                    row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                    row.compoundDrawablePadding = (8 * context.resources.displayMetrics.density).toInt()
                    return row
                }
            })
            popup.setOnItemClickListener { _, _, position, _ ->
                popup.dismiss()
                listener?.invoke(position, items[position])
            }
            popup.show()
        }
    }
}
