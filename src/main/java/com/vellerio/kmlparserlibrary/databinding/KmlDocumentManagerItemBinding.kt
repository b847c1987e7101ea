package com.vellerio.kmlparserlibrary.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.vellerio.kmlparserlibrary.R
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.vellerio.kmlparserlibrary.ui.KmlDocumentManagerViewModel

/**
 * Binding of kmldocumentmanager_item, one imported file: its name, and actions that go to the
 * view model as events (show/hide 100000, edit 100001, sync 100003).
 */
class KmlDocumentManagerItemBinding private constructor(root: View) : ViewDataBinding(null as Any?, root, 0) {
    val checkBox: CheckBox = root.findViewById(R.id.checkBox)
    val itemName: TextView = root.findViewById(R.id.itemName)
    val itemVisible: TextView = root.findViewById(R.id.itemVisible)
    val itemEdit: TextView = root.findViewById(R.id.itemEdit)
    val itemSync: TextView = root.findViewById(R.id.itemSync)

    var item: CustomDocumentItem? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    var viewModel: KmlDocumentManagerViewModel? = null
        set(value) {
            field = value
            dirty = true
            requestRebind()
        }

    private var dirty = true

    init {
        itemVisible.setOnClickListener { item?.let { viewModel?.handleEvent(100000, it) } }
        itemEdit.setOnClickListener { item?.let { viewModel?.handleEvent(100001, it) } }
        itemSync.setOnClickListener { item?.let { viewModel?.handleEvent(100003, it) } }
    }

    override fun executeBindings() {
        if (!dirty) return
        dirty = false
        val current = item
        itemName.text = current?.getItemName() ?: ""
        itemVisible.text = if (current?.visible == true) "隐藏" else "显示"
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    companion object {
        @JvmStatic
        fun bind(view: View): KmlDocumentManagerItemBinding = KmlDocumentManagerItemBinding(view)
    }
}
