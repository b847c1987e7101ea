/*
 * Shows a full-screen search dialog over a FragmentActivity, with a history panel and a text
 * field, and hands the submitted text to an optional callback. onCreate inflates the layout and
 * colours the status bar from the stored nightMode flag. It then calls initWindow, which sizes the
 * window and loads SearchHistory.infoHistory into the history adapter, and initListeners, which
 * wires the buttons and the keyboard. Submitting from the search icon or the keyboard's search
 * action records the text through addInfoHistory, dismisses and calls back. Tapping a history
 * entry does the same through addHistory, and dismiss re-applies the activity's status bar font.
 */
package com.example.documentmanagerlib.dialog.search

import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.documents.ui.ActivityMaterialSearchBinding
import app.search.SearchHistory
import com.example.commonmodul.base.BaseDialog
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.CommonUtils
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.view.DialogClickListener
import com.example.commonmodul.view.MessageDialog
import com.example.documentmanagerlib.R
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.wx.android.common.util.StringUtils
import adapter.SearchHistoryAdapter

class SearchCellDialog(context: FragmentActivity, callback: Callback2<String>?) : AlertDialog(context, 0) {

    private lateinit var binding: ActivityMaterialSearchBinding
    private var textWatcher: TextWatcher? = null
    private var activity : FragmentActivity = context
    /**
     * May be null: submitting then still records history and dismisses, but passes the text to no
     * one.
     */
    private var callback: Callback2<String>? = callback
    private lateinit var historyAdapter: SearchHistoryAdapter

    /**
     * Returns true only for the search action, so any other keyboard action falls through to the
     * TextView's default handling.
     */
    private fun handleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch()
            return true
        }
        return false
    }

    private fun showClearHistoryDialog(view: View) {
        MessageDialog.Builder(activity).setMessage("清除搜索记录?").setTitle("提示")
            .setClickListener(object : DialogClickListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    // The stored info history is cleared and the adapter emptied by hand rather
                    // than reloaded from SearchHistory.
                    SearchHistory.checkHistory(-1)
                    historyAdapter.setData(mutableListOf())
                    Toaster.show("删除成功")
                }

            }).show()
    }
    /**
     * Restyles the activity's own status bar once the dialog is gone, with a dark font unless
     * nightMode is set.
     */
    override fun dismiss() {
        super.dismiss()
        //设置状态栏模式
        val nightMode = StringUtils.getBoolean("nightMode")
        ImmersionBar.with(activity) // 参数可以为Activity/Fragment
            .statusBarDarkFont(!nightMode, 0.2f) // 状态栏字体是深色，不写默认为亮色
            .init(); // 初始化方法
    }
    /**
     * Reads binding, so it must run only after onCreate has inflated it; called earlier, the
     * lateinit access throws.
     */
    fun initListeners()
    {
        binding.imgSearch.setDebouncedClickListener(this::onSearchClick)

        textWatcher?.let { binding.etSearch.addTextChangedListener(it) }

        binding.etSearch.setOnEditorActionListener(this::onEditorSubmit)
        binding.imgSearchBack.setDebouncedClickListener(this::onBackClick)

        // Replaces the listener set above, since a TextView keeps a single editor-action listener,
        // so handleEditorAction is the handler in effect.
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        }
        binding.imgSearchDelete.setDebouncedClickListener(this::showClearHistoryDialog)

    }

    /**
     * Reads the activity handed to the constructor for the status bar colour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialSearchBinding.inflate(layoutInflater)
        val nightMode = StringUtils.getBoolean("nightMode")
        val window = window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarColorResId = if (nightMode) R.color.white else R.color.bg
        window?.statusBarColor = activity.getResources().getColor(statusBarColorResId) // 设置自定义颜色值

        // Assigning replaces every other system UI flag on the decor view, leaving only the
        // light-status-bar request.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置状态栏深色文字（可选）

        setContentView(binding.root)

        // initWindow creates historyAdapter, which the clear-history confirm uses, so it runs
        // before the delete icon gets its listener.
        initWindow()
        initListeners()
    }


    private fun initWindow() {
        val window = checkNotNull(window)
        val lp = window.attributes
        //这里width和height得同时用MATCH_PARENT哟
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method attach to etSearch inside this
        // dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        CommonUtils.applyStatusBarStyle(window)
        binding.etSearch.setTextColor(activity.resources.getColor(R.color.text_color))
        historyAdapter = SearchHistoryAdapter()
        binding.flowSearch.adapter = historyAdapter
        historyAdapter.setOnItemClick {
            onHistoryItemClick(it)
        }
        updateHistory(true)
    }

    /**
     * History is written from the tapped entry, which is set into the field and passed on.
     */
    private fun onHistoryItemClick(it: String) {
        SearchHistory.addHistory(it,-1)
        dismiss()
        binding.etSearch.setText(it)
        callback?.accept(it)
    }

    /**
     * With true, the adapter is reloaded from infoHistory and the panel replaces recSearchList.
     * With false, only the visibility swaps and the adapter keeps its entries.
     */
    private fun updateHistory(show:Boolean) {
        binding.llHistory.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.recSearchList.setVisibility(if (show) View.GONE else View.VISIBLE)
        if (show) {
            historyAdapter?.setData(SearchHistory.infoHistory)
        }
    }

    private fun submitSearch() {
        // The text is taken untrimmed, so an empty or blank field is still recorded and passed to
        // the callback.
        val query : String = binding.etSearch.getText().toString()
        SearchHistory.addInfoHistory(query)
        dismiss()
        callback?.accept(query)
    }

    private fun onSearchClick(v: View) {
        submitSearch()
    }

    private fun onEditorSubmit(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch()
        }
        return true
    }

    private fun onBackClick(v: View) {
        dismiss()
    }
}
