/*
 * Builds a list-selection dialog around RadioStateAdapter: the setters record options, build
 * creates the dialog, sizes it and wires the clicks, and show displays it. setItems must come
 * before build, which hands the list to the adapter. build must also run before show,
 * setSelectedItem or any click, because those use the dialog or the adapter's loaded items. A row
 * click marks that row selected and forwards it to the caller's listener; in single-select mode it
 * also closes the dialog.
 */
package app.choice

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.databinding2.ListSelectDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R

class SelectDialogBuilder constructor(private val context: Context) {

    private val display: Display
    private var dialog: Dialog? = null
    private var binding: ListSelectDialogBinding
    private var confirmListener: View.OnClickListener? = null
    private var singleSelect = false
    private val adapter = RadioStateAdapter()
    private var itemClickListener: OnItemClickListener? = null
    private var selectedItem = ""
    private var items: MutableList<String> = mutableListOf()

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.setSelectedIndex(position)
        itemClickListener?.onItemClick(baseAdapter, view, position)
        if (singleSelect) dialog!!.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Without a confirm listener the button does nothing and the dialog stays open.
        confirmListener?.let {
            it.onClick(view)
            dialog!!.dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        dialog!!.dismiss()
    }

    private fun setupList() {
        binding.listView.adapter = adapter
        adapter.setNewInstance(items)
        binding.cancelText.setOnClickListener { onCancelClick(it) }
    }

    fun build(): SelectDialogBuilder {
        dialog = Dialog(context, R.style.CustomDialogStyle).apply {
            setContentView(binding.root)
        }
        setupList()
        // The content is half the display width (540 px on a 1080 px display), and its height
        // follows its content.
        binding.contentLayout.layoutParams = FrameLayout.LayoutParams(
            (display.width * 0.5).toInt(),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        adapter.setOnItemClickListener(::onItemClick)
        binding.confirmText.setThrottleClickListener(::onConfirmClick)
        return this
    }

    fun setOnConfirmListener(onClickListener: View.OnClickListener?): SelectDialogBuilder {
        confirmListener = onClickListener
        return this
    }

    fun setItems(data: MutableList<String>): SelectDialogBuilder {
        items = data
        return this
    }

    fun setSingleSelect(isSingle: Boolean): SelectDialogBuilder {
        singleSelect = isSingle
        // Confirm shows in both modes; only cancel is hidden for single select, where picking a
        // row already closes the dialog.
        binding.confirmText.visibility = View.VISIBLE
        binding.cancelText.visibility = if (isSingle) View.GONE else View.VISIBLE
        return this
    }

    fun setShowSubtext(isshow: Boolean): SelectDialogBuilder {
        adapter.setShowSubtext(isshow)
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener): SelectDialogBuilder {
        itemClickListener = listener
        return this
    }

    fun setSelectedItem(selectitem: String): SelectDialogBuilder {
        selectedItem = selectitem
        // Matches against the adapter's current data, which is empty until build loads the items.
        // It stops at the first equal string, so among duplicates the earliest is selected.
        for ((index, item) in adapter.data.withIndex()) {
            if (item == selectitem) {
                adapter.setSelectedIndex(index)
                break
            }
        }
        return this
    }

    fun show() {
        dialog!!.show()
    }

    init {
        // The binding is inflated here without a parent, so setters that touch views work even
        // before build.
        display = (context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
        binding = ListSelectDialogBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_list_select_layout, null)
        )
    }
}
