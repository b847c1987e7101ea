package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 单项选择器：builder() prepares it, setData gives the options, and the picked option's index
 * goes to the listener when the dialog closes on a tap.
 */
class OptionsPicker(private val context: Context) {

    interface OptionsSelectListener {
        fun onSelected(v: Int)
    }

    private var data: List<String> = emptyList()

    private var listener: OptionsSelectListener? = null

    fun builder(): OptionsPicker = this

    fun setData(data: List<String>): OptionsPicker {
        this.data = data
        return this
    }

    fun setOnSelectListener(listener: OptionsSelectListener): OptionsPicker {
        this.listener = listener
        return this
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(data.toTypedArray()) { dialog, which ->
                listener?.onSelected(which)
                dialog.dismiss()
            }
            .show()
    }
}
