/*
 * Bottom sheet for picking one SingleChoice from a searchable list read from the "items" and
 * "title" arguments. allItems keeps the full list and displayedItems the filtered subset the
 * adapter shows; every text change, search action or button press refilters through submitItems. A
 * checkbox tap leaves only that item checked, reports it through the shared choiceListener and
 * dismisses the sheet. onCreate must fill allItems before onCreateView, because initViews submits
 * it at once.
 */
package com.dj.remotescanner.ui.widget.singlechoice

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.dj.remotescanner.R
import com.brilator.module.di.util.AutoClearedValue
import com.dj.remotescanner.utils.DoubleFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.CommonAircraftFragmentBinding

class SingleChoiceDialog : BottomSheetDialogFragment() {

    private val tag: String = SingleChoiceDialog::class.java.simpleName
    private var binding by AutoClearedValue<CommonAircraftFragmentBinding>(this)

    /**
     * Filtering copies references into displayedItems, so both lists point at the same objects and
     * share their checked flags.
     */
    private val allItems = ArrayList<SingleChoice>()
    private var title: String = ""
    private val displayedItems = mutableListOf<SingleChoice>()

    /**
     * Built on first use in initViews. It wraps displayedItems itself, so refilling that list in
     * place changes what it shows.
     */
    private val adapter: SingleChoiceAdapter by lazy {
        SingleChoiceAdapter(displayedItems) { isChecked, position ->

            val preIndex = displayedItems.indexOfFirst { it.checked == true }
            if (preIndex != -1 && preIndex != position) {
                displayedItems[preIndex].checked = false
                adapter.notifyItemChanged(preIndex)
            }
            displayedItems[position].checked = isChecked
            adapter.notifyItemChanged(position)

            // ⭐ 同步 allItems，保证搜索不丢选中状态
            val selected = displayedItems[position]
            // Every non-matching entry is set to false, so allItems also ends with at most one
            // checked item.
            allItems.forEach { item ->
                if (item.name == selected.name &&
                    item.itemId == selected.itemId &&
                    item.itemName == selected.itemName
                ) {
                    item.checked = isChecked
                } else {
                    item.checked = false
                }
            }

            // 回调
            choiceListener?.invoke(selected, position)

            dismissAllowingStateLoss()
        }
    }


    /**
     * Clears and refills displayedItems in place and reports a range removal then a range
     * insertion; with 10 rows shown and 3 matches, rows 0 to 9 are removed and rows 0 to 2
     * inserted. The scroll to the top is posted with a 50 ms delay rather than run at once.
     */
    private fun submitItems(listItems: List<SingleChoice>) {
        val oldSize = displayedItems.size
        displayedItems.clear()
        adapter.notifyItemRangeRemoved(0, oldSize)

        displayedItems.addAll(listItems)
        adapter.notifyItemRangeInserted(0, displayedItems.size)

        binding.recyclerView.postDelayed({
            scrollToTop()
        }, 50)
    }

    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Sets both the sheet height and the peek height to screen height minus tabHeight, so the
     * collapsed sheet already shows its full height. tabHeight lives in the companion; while it is
     * 0 it becomes 97 dp in pixels.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )

        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            val tabHeight102 = DoubleFormatter.dpToPx(97f).toInt()
            DoubleFormatter.logDebug(tag, "tabHeight:$tabHeight")
            if (tabHeight == 0) {
                tabHeight = tabHeight102
            }
            layoutParams.height =
                Resources.getSystem().displayMetrics.heightPixels - tabHeight
            bottomSheet.layoutParams = layoutParams
            sheetBehavior.setPeekHeight(
                Resources.getSystem().displayMetrics.heightPixels - tabHeight
            )
            bottomSheet.setBackgroundResource(R.drawable.shape_common_white_top_10dp)
        }
    }

    private fun initViews() {
        binding.lineView.visibility = View.GONE
        binding.buttonSure.visibility = View.GONE
        binding.titleText.text = title
        binding.recyclerView.adapter = adapter
        // No item animator, so the remove and insert pair from submitItems redraws the rows
        // without animation.
        binding.recyclerView.itemAnimator = null
        submitItems(allItems)

        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                applyFilter(v.text.toString())
            }
            // Returning false leaves the editor action to its default handling as well.
            false
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke, so the search action and button rerun the same
                // filter on the same text.
                applyFilter(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.buttonSearch.setOnClickListener {
            applyFilter(binding.editSearch.text.toString())
        }

        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.buttonSure.setOnClickListener { v ->
            val choice = displayedItems.firstOrNull { it.checked == true }
            val index = displayedItems.indexOfFirst { it.checked == true }
            choiceListener?.invoke(choice, index)
            dismissAllowingStateLoss()

        }

    }


    private fun applyFilter(keyword: String) {
        // An empty keyword brings back the full list.
        if (keyword.isEmpty()) {
            submitItems(allItems)
            return
        }

        // Case-insensitive match on name only; an item with a null name never matches.
        val filtered = allItems.filter {
            it.name?.contains(keyword, ignoreCase = true) == true
        }

        submitItems(filtered.toList())
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val receivedItems =
                args.getParcelableArrayList<SingleChoice>("items")
            title = args.getString("title", "")
            // A missing or empty list leaves allItems unchanged; title falls back to empty.
            if (!receivedItems.isNullOrEmpty()) {
                allItems.clear()
                allItems.addAll(receivedItems)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CommonAircraftFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        initViews()
        return view
    }

    companion object {
        /**
         * Kept in the companion, so every instance shares it. It receives the chosen item and its
         * displayed index, or null and -1 from buttonSure when nothing is checked.
         */
        var choiceListener: (
            (SingleChoice?, Int) -> Unit)? = null

        private var tabHeight = 0

    }


}
