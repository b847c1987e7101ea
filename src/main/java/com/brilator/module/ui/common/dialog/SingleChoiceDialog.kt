/*
 * Shows a searchable bottom sheet, reports the single item picked, then closes. Callers use the
 * companion's show, which rejects empty input, stores the listener and sheet offset in companion
 * fields, and passes title and items as arguments. onCreate copies the arguments into items, and
 * onCreateView binds the views and fills displayItems, the filtered list the adapter draws from.
 * Typing, the search key or the button re-filter by name; a tap moves the checked flag in both
 * lists, calls the shared listener and dismisses. Companion state outlives each instance, so
 * onDestroy clears the listener only when it is still this dialog's own.
 */
package com.brilator.module.ui.common.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import app.choice.SingleChoiceListAdapter
import bindingadapter.ViewBindingAdapter
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.util.autoClearedValue
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import app.databinding2.CommonAircraftFragmentBinding
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleChoiceDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before setupViews runs, and every binding read in setupViews and
     * submitItems depends on that order.
     */
    private var binding: CommonAircraftFragmentBinding by autoClearedValue()

    private var title: String = ""

    /**
     * Full list from arguments; filtering never removes from it, and a pick only rewrites checked
     * flags.
     */
    private var items: ArrayList<SingleChoice> = arrayListOf()

    /**
     * Handed to the adapter by reference, so it is changed in place and never reassigned.
     */
    private val displayItems = mutableListOf<SingleChoice>()

    /**
     * Captures the companion listener at construction; show registers the listener before
     * constructing, so each shown dialog records the one it was given.
     */
    private val ownListener = itemClickListener

    private val adapter: SingleChoiceListAdapter by lazy {

        SingleChoiceListAdapter(displayItems) { isChecked, position ->
            // 取消之前选中的项目
            val previouslyCheckedPosition = displayItems.indexOfFirst { it.checked ==true}
            // When the tapped row is already the checked one, for example previous 2 and position
            // 2, the clear is skipped and row 2 is handled below.
            if (previouslyCheckedPosition != -1 && previouslyCheckedPosition != position) {
                displayItems[previouslyCheckedPosition].checked = false
                adapter.notifyItemChanged(previouslyCheckedPosition)
            }

            // 更新新选中的项目
            displayItems[position].checked = isChecked
            adapter.notifyItemChanged(position)
            val selectedChoice = displayItems[position]
            // 找到原始列表中相同的项目（基于name、itemId和itemName）并更新，其余项目取消选中
            items.forEach { item ->
                if (item.name == selectedChoice.name &&
                    item.itemId == selectedChoice.itemId && item.itemName == selectedChoice.itemName) {
                    // Matching is by these three values, not identity, so duplicates in items all
                    // receive the flag.
                    item.checked = isChecked
                } else {
                    item.checked = false
                }
            }

            // Reads the companion field at tap time, so the most recently registered listener
            // receives the pick.
            itemClickListener?.invoke(selectedChoice, position)
            dismissAllowingStateLoss()
        }
    }


    companion object {

        /**
         * Shared by all instances and kept across recreation, which lets a recreated dialog still
         * report picks.
         */
        private var itemClickListener: ((item: SingleChoice, position: Int) -> Unit)? = null

        /**
         * Pixels subtracted from screen height; zero selects the 100dp default, which
         * onCreateDialog then writes back here.
         */
        private var tabHeight: Int = 0

        fun setItemClickListener(listener: (item: SingleChoice, position: Int) -> Unit) {
            this.itemClickListener = listener
        }

        fun setTabHeight(height: Int) {
            this.tabHeight = height
        }

        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: ArrayList<SingleChoice>?,
            tabHeight: Int,
            listener: ((item: SingleChoice, position: Int) -> Unit)
        ) {
            // A null or empty list toasts and returns before any companion field changes, so the
            // previously registered listener stays.
            if (items.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("\u6682\u672a\u83b7\u53d6\u5230\u53ef\u7528\u6570\u636e")
                return
            }
            setTabHeight(tabHeight)
            setItemClickListener(listener)
            SingleChoiceDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putParcelableArrayList("items", items)
                }
            }.show(fragmentManager, null)
        }
    }

    /**
     * Case-insensitive substring match on name, so a query of "ab" keeps "Cab"; rows with a null
     * name are dropped, and an empty query restores the full list.
     */
    private fun filter(text: String) {
        if (text.isEmpty()) {
            submitItems(items)
            return
        }

        submitItems(items.filter { it.name?.contains(text, ignoreCase = true) == true }.toList())
    }

    /**
     * Replaces every row: with 5 old rows and 2 matches it reports remove(0, 5), then insert(0,
     * 2).
     */
    private fun submitItems(listItems: List<SingleChoice>) {
        displayItems.apply {
            val oldCount = size
            clear()
            adapter.notifyItemRangeRemoved(0, oldCount)

            addAll(listItems)
            adapter.notifyItemRangeInserted(0, size)
        }

        // The scroll is posted to run after the adapter has processed the notifications above.
        // It scrolls the list it was posted on: binding is cleared once a pick closes the sheet.
        val recyclerView = binding.recyclerView
        binding.recyclerView.postDelayed({
            //延迟50毫秒后滚动置顶
            recyclerView.scrollToPosition(0)
        }, 50)
    }

    private fun setupViews() {
        binding.apply {
            emptyText.text = title
            recyclerView.apply {
                adapter = this@SingleChoiceDialog.adapter
                // With no animator, the full remove and insert cycle redraws at once.
                itemAnimator = null
            }

            submitItems(items)

            editText.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) filter(view.text.toString())
                // Returning false leaves the action unconsumed for the editor's default handling.
                false
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filters on every keystroke, so the search key and button repeat a filter
                    // that has already been applied.
                    filter(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            ViewBindingAdapter.setClickListener(button) {
                filter(editText.text.toString())
            }
            ViewBindingAdapter.setClickListener(imageView) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so items and title are ready for setupViews; a missing or
        // empty list leaves items unchanged.
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<SingleChoice>("items")?.takeIf {
                it.isNotEmpty()
            }?.let {
                items.clear()
                items.addAll(it)
            }

            title = bundle.getString("title", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sizes the sheet when it shows: height and peek equal screen height minus tabHeight, so a
        // 2000px screen with a 300px offset gives 1700px.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    val layoutParams = it.layoutParams
                    val tabHeightDp = 100
                    val tabHeightPx = CommonUiHelper.instance.dpToPx(tabHeightDp)
                    LogUtil2.errorTagged(TAG, "tabHeight:" + tabHeight)
                    // The 100dp default is written back to the companion field, so later dialogs
                    // reuse that pixel value.
                    if (tabHeight == 0) {
                        tabHeight = tabHeightPx
                    }
                    // The height comes from system display metrics, not this dialog's own
                    // resources.
                    layoutParams.height = Resources.getSystem().displayMetrics.heightPixels - tabHeight
                    it.layoutParams = layoutParams
                    behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels - tabHeight)
                    it.setBackgroundResource(R.drawable.shape_common_white_top_10dp)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommonAircraftFragmentBinding.inflate(inflater, container, false)
        return binding.root.apply { setupViews() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a real destroy, clears the shared listener only when it is still this dialog's own,
        // so a newer dialog's listener survives; during a configuration change it is kept for the
        // recreated instance.
        if (activity?.isChangingConfigurations != true && itemClickListener === ownListener) {
            itemClickListener = null
        }
    }

    /**
     * Tag for the sheet-height log line in onCreateDialog.
     */
    private val TAG = SingleChoiceDialog::class.java.simpleName
}
