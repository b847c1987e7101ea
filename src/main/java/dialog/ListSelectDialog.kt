package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 列表选择弹窗：builder() prepares it, setItems gives the rows, and a tap reports the row's
 * position to the listener and closes the dialog.
 */
class ListSelectDialog(private val context: Context) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var items: List<String> = emptyList()

    private var listener: OnItemClickListener? = null

    fun builder(): ListSelectDialog = this

    fun setItems(items: List<String>): ListSelectDialog {
        this.items = items
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): ListSelectDialog {
        this.listener = listener
        return this
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { dialog, which ->
                listener?.onItemClick(which)
                dialog.dismiss()
            }
            .show()
    }
}
