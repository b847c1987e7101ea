/*
 * Shows a full-screen search dialog that filters a given list of file paths by file name and keeps
 * a search history for each type. Typing runs a filter through the text watcher. The search
 * button, the keyboard search action and a result tap go through performSearch, which also records
 * the query via SearchHistory and reloads the history panel. onCreate must inflate the binding
 * before initWindow and bindListeners, since both read it, and initWindow creates the history
 * adapter that refreshHistory and performSearch later use. Picking a result hands its path to
 * itemCallback, and dismissing restores the activity's status bar font.
 */
package com.example.documentmanagerlib.dialog.search

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import app.search.SearchHistory
import app.documents.ui.ActivityMaterialSearchBinding
import app.documents.ui.EmptyStateBinding
import document.config.DirectoryType
import adapter.SearchHistoryAdapter
import java.io.File

/**
 * parentList holds the paths to filter. fileType chooses both the history bucket in SearchHistory
 * and the panel title. itemCallback receives the path of the tapped result.
 */
class SearchFileDialog(
    private val activity: FragmentActivity,
    val fileType: Int,
    val parentList: List<String>, private val itemCallback: Callback2<String>
) : AlertDialog(activity, com.qmuiteam.qmui.R.style.QMUI_BottomSheet) {

    private lateinit var binding: ActivityMaterialSearchBinding
    private lateinit var searchHistoryFlowAdapter: SearchHistoryAdapter



    private inner class SearchResultAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_searchs_info,
        null
    ) {
        /**
         * Highlights the query currently in the search box inside the file name and shows the file
         * size. Any exception is printed and swallowed, so that row is left partly bound rather
         * than failing the list.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            try {
                var string = binding.etSearch.text.toString()
                val name = File(item).name
                val spannableString = SearchHistory.highlightSearchText(string, name, Color.GREEN)
                // 设置文本内容
                holder.setText(R.id.tv_item_searchinfo_name, spannableString)
                holder.setText(R.id.tv_item_searchinfo_3, FileUtils.getSize(item))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Keeps the cursor after the last character, including when a history tap puts text in
        // with setText. A blank query empties the results and stops here.
        override fun afterTextChanged(s: Editable) {
            binding.etSearch.setSelection(s.length)
            if (s.isBlank()) {
                resultAdapter.setNewInstance(mutableListOf())
                return
            }


            // Blank input has already returned, so this always passes false: only the panel
            // visibility is refreshed, not its items.
            refreshHistory(s.isBlank())

            // Matching is case-insensitive and looks only at the file name, with the query
            // untrimmed. Typing "rep" keeps "/docs/Report.pdf" because "REPORT.PDF" contains
            // "REP", but " rep" with a leading space does not, and "docs" matches nothing here
            // because the directory part is ignored.
            val search = mutableListOf<String>()
            parentList.forEach {
                val orEmpty = File(it).name .uppercase()
                val uppercase = s.toString().uppercase()
                if (orEmpty.contains(uppercase))
                    search.add(it)
            }
            resultAdapter.setNewInstance(search)
        }
    }

    private val resultAdapter = SearchResultAdapter()

    private fun onSearchClick(it: View) {
        performSearch()
    }

    /**
     * Returns true for every action, so any editor action is reported as handled, not only the
     * search action.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
        }
        return true
    }

    private fun onBackClick(it: View) {
        this.dismiss()
    }

    /**
     * Nothing changes unless the user confirms. On confirm, checkHistory is called for this
     * fileType and the panel is hidden and emptied locally.
     */
    private fun onDeleteClick(it: View) {
        MessageDialog.Builder(activity)
            .setMessage("清除搜索记录?")
            .setTitle("提示")
            .setClickListener(object : DialogClickListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    SearchHistory.checkHistory(fileType)
                    binding.llHistory.visibility = View.GONE
                    searchHistoryFlowAdapter.setData(ArrayList())
                    Toaster.show("删除成功")
                }


            })
            .show()

    }

    private fun onResultClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SearchHistory.addHistory(binding.etSearch.text.toString(), fileType)

        // The clicked item is taken before the list is rebuilt by the search
        val item = resultAdapter.data[position]
        performSearch()
        itemCallback.accept(item)

    }

    /**
     * Makes the dialog fill the screen and draw its own status bar colour. Clearing
     * FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the search field inside this dialog.
     */
    private fun initWindow() {

        window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            CommonUtils.applyStatusBarStyle(this)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) //表示该Window需要绘制状态栏背景
            setStatusBarColor(activity.resources.getColor(R.color.bg))
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
        binding.tvSearchTitle.text = if (fileType == DirectoryType.companyType()) {
            "公司资料搜索历史"
        } else {
            "公共资料搜索历史"
        }
        binding.etSearch.setTextColor(activity.resources.getColor(R.color.comment_text))
        allFiles.addAll(SearchHistory.getHistoryByType(fileType))
        searchHistoryFlowAdapter = SearchHistoryAdapter()

        binding.flowSearch.adapter = searchHistoryFlowAdapter

        searchHistoryFlowAdapter.setOnItemClick {
            onHistoryClick(it)
        }

        binding.recSearchList.adapter = resultAdapter

        val inflate = EmptyStateBinding.inflate(layoutInflater)
        resultAdapter.setEmptyView(inflate.root)
        // Passing true loads the stored history items into the panel, not just its visibility.
        refreshHistory(true)
    }

    /**
     * setText fires searchTextWatcher, so a history tap filters results at once without recording
     * a new history entry.
     */
    private fun onHistoryClick(it: String) {
        binding.etSearch.setText(it)
    }

    private val allFiles = mutableListOf<String>()


    private fun refreshHistory(isShow: Boolean) {
        val searchHistoryList = SearchHistory.getHistoryByType(fileType)
        // 更新搜索历史列表
        if (isShow) {
            searchHistoryFlowAdapter.setData(searchHistoryList)
        }
        binding.llHistory.visibility =
            if (searchHistoryList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The query is added to history untrimmed, while matching uses the trimmed text. An empty or
     * all-space query matches every path, since every name contains the empty string, unlike
     * typing where blank input clears the list.
     */
    private fun performSearch() {
        SearchHistory.addHistory(binding.etSearch.text.toString(), fileType)

        val search = mutableListOf<String>()
        parentList.forEach {
            val orEmpty = File(it).name .uppercase()
            val uppercase = binding.etSearch.text.trim().toString().uppercase()
            if (orEmpty.contains(uppercase))
                search.add(it)
        }
        resultAdapter.setNewInstance(search)

        // 更新搜索历史列表
        val searchHistoryList = SearchHistory.getHistoryByType(fileType) as ArrayList<String>
        binding.llHistory.visibility = if (searchHistoryList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        searchHistoryFlowAdapter.setData(searchHistoryList)
    }

    /**
     * Runs after super.dismiss so the activity's bar is restyled once the dialog is gone: the
     * status bar font is dark unless the stored nightMode flag is true.
     */
    override fun dismiss() {
        super.dismiss()
        val nightMode = StringUtils.getBoolean("nightMode")
        ImmersionBar.with(activity).statusBarDarkFont(!nightMode, 0.2f).init();

    }

    private fun bindListeners() {
        binding.imgSearch setDebouncedClickListener { onSearchClick(it) }
        binding.etSearch.addTextChangedListener(searchTextWatcher)
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.imgSearchBack setDebouncedClickListener { onBackClick(it) }
        binding.imgSearchDelete setDebouncedClickListener { onDeleteClick(it) }
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            onResultClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow()
        bindListeners()
    }

}
