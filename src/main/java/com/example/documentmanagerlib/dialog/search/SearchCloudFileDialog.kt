/*
 * Shows a bottom-sheet-styled dialog, stretched to full screen, that searches a fixed list of file
 * paths by file name and passes the chosen path to iCell. The result adapter and text watcher are
 * built in init, but they touch binding only when they run, which is after onCreate inflates it
 * and initWindow attaches the adapters. Each edit filters parentList live by a case-insensitive
 * substring of the name. Submitting from the icon or the keyboard filters with trimmed text and
 * also records the query in SearchHistory under fileType. Tapping a history entry refills the
 * field and so re-runs the filter; tapping a result records the query, dismisses and calls back.
 */
package com.example.documentmanagerlib.dialog.search

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.documents.ui.ActivityMaterialSearchBinding
import app.documents.ui.EmptyStateBinding
import app.search.SearchHistory
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonmodul.base.BaseDialog
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.CommonUtils
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setEndDrawable
import com.example.commonmodul.view.DialogClickListener
import com.example.commonmodul.view.MessageDialog
import com.example.documentmanagerlib.R
import com.hjq.toast.Toaster
import com.wx.android.common.util.StringUtils
import document.config.DirectoryType
import adapter.SearchHistoryAdapter
import java.io.File
import java.util.Locale

/**
 * fileType selects the SearchHistory bucket and the title. parentList holds the full paths that
 * are searched and that a result tap returns.
 */
class SearchCloudFileDialog(context: FragmentActivity, val fileType:Int, val  parentList: List<String>,
                            private val iCell: Callback2<String>
) :
    AlertDialog(context, com.qmuiteam.qmui.R.style.QMUI_BottomSheet) {

    private val activity: FragmentActivity = context
    private lateinit var binding: ActivityMaterialSearchBinding
    private val historyItems = mutableListOf<String>()
    private lateinit var historyAdapter: SearchHistoryAdapter
    private val resultAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private val textWatcher: TextWatcher
    /**
     * Records the field's text, not the chosen file's name, as history, and passes on the full
     * path at position in the adapter's current data.
     */
    private fun onResultItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SearchHistory.addHistory(binding.etSearch.getText().toString(),fileType)
        dismiss()
        iCell.accept(resultAdapter.data[position])

    }

    /**
     * binding is still uninitialised here; the lambdas below read it only when invoked, which
     * happens after onCreate.
     */
    init {
        resultAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_searchs_info_cloud
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: String
            ) {
                // A failure while binding one row, such as from the highlight or the size lookup,
                // is printed, and that row is left partly filled instead of breaking the list.
                try{
                    val query: String = binding.etSearch.getText().toString()
                    // The query is highlighted inside the bare file name, the same part that the
                    // filters compare.
                    val htmlString = SearchHistory.highlightSearchText(query,File(item).getName(),-0xff0100)
                    holder.setText(R.id.tv_item_searchinfo_name, htmlString)
                    // Existence is checked at bind time, so each rebind re-reads the file system
                    // for this path.
                    holder.getView<TextView>(R.id.tv_item_searchinfo_3).setEndDrawable(if(File(item).exists()) R.drawable.icon_cb_dui else R.drawable.zl_wvxz)
                    holder.setText(R.id.tv_item_searchinfo_3, FileUtils.getSize(item))
                }catch (e:Exception)
                {
                    e.printStackTrace();
                }

            }
        }
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Moves the cursor to the end after every change, including the setText done by
                // onHistoryItemClick.
                binding.etSearch.setSelection(s.length)
                // A blank field clears the results but leaves the history panel as it was.
                if (s.isBlank()) {
                    resultAdapter.setNewInstance(ArrayList())
                } else {
                    // s is never blank here, so this only refreshes the panel's visibility and
                    // does not reload its entries.
                    updateHistory(s.isBlank())
                    // Filter the files whose name contains the typed text, ignoring case
                    val matches = parentList.filterTo(ArrayList()) {
                        // Unlike submitSearch, the text is not trimmed. "rep" matches
                        // /docs/Report.pdf because REPORT.PDF contains REP, but " rep" with a
                        // leading space does not.
                        File(it).name.uppercase(Locale.ROOT).contains(s.toString().uppercase(Locale.ROOT))
                    }
                    resultAdapter.setNewInstance(matches)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
    fun initListeners()
    {
        binding.imgSearch.setDebouncedClickListener {
            onSearchClick(it)
        }

        // Because onHistoryItemClick sets the field's text, history taps also pass through this
        // watcher.
        binding.etSearch.addTextChangedListener(textWatcher)

        binding.etSearch.setOnEditorActionListener { view, i, keyEvent ->  onEditorSubmit(view,i,keyEvent)

        }
        binding.imgSearchBack.setDebouncedClickListener { onBackClick(it) }

        binding.imgSearchDelete.setDebouncedClickListener {
            showClearHistoryDialog(it)
        }
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            onResultItemClick(
                adapter,
                view,
                position
            )
        }
    }
    /**
     * Only fills the field; the watcher then filters, and nothing is recorded until a search is
     * submitted or a result is tapped.
     */
    private fun onHistoryItemClick(it: String) {

        binding.etSearch.setText(it)

    }

    /**
     * show decides only whether the adapter is refilled. The panel's visibility always follows
     * whether fileType has any stored history, so a call with false can still show it.
     */
    private fun updateHistory(show:Boolean) {
        val dataList = SearchHistory.getHistoryByType(fileType);
        if (show){
            historyAdapter.setData(dataList)

        }
        binding.llHistory.setVisibility(if (dataList.size > 0) View.VISIBLE else View.GONE)

    }

    private fun submitSearch() {
        // The query is recorded untrimmed while the filter below trims it. A blank field trims to
        // "", which every name contains, so submitting it lists all of parentList.
        SearchHistory.addHistory(binding.etSearch.getText().toString(), fileType)
        val mSearchResults = mutableListOf<String>()
        for (temp  in parentList)
        {
            if (File(temp).name.uppercase(Locale.ROOT).contains(binding.etSearch.getText().trim().toString().uppercase(
                Locale.ROOT)))
            {
                mSearchResults.add(temp)
            }
        }
        resultAdapter.setNewInstance(mSearchResults)
        // Re-read after addHistory, so the panel includes the query just recorded.
        val dataList = SearchHistory.getHistoryByType(fileType)
        binding.llHistory.setVisibility(if (dataList.size > 0) View.VISIBLE else View.GONE)
        historyAdapter.setData(dataList)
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

    private fun showClearHistoryDialog(view: View) {
        MessageDialog.Builder(activity).setMessage("清除搜索记录?").setTitle("提示")
            .setClickListener(object :DialogClickListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    // After checkHistory, the panel is hidden and the adapter emptied directly,
                    // without re-reading SearchHistory.
                    SearchHistory.checkHistory(fileType)
                    binding.llHistory.setVisibility(View.GONE)
                    historyAdapter.setData(ArrayList<String>())
                    Toaster.show("删除成功")

                }
            }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first, because initWindow, initListeners and the init-built watcher and adapter
        // all read binding.
        binding = ActivityMaterialSearchBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val nightMode = StringUtils.getBoolean("nightMode")
        val window = window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val statusBarColorResId = if (nightMode) R.color.white else R.color.bg
        window?.statusBarColor = activity.getResources().getColor(statusBarColorResId) // 设置自定义颜色值

        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置状态栏深色文字（可选）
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
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        CommonUtils.applyStatusBarStyle(window)
        // Only a fileType equal to DirectoryType.companyType() gets the first title; every other
        // type gets the second.
        binding.tvSearchTitle.setText(
            if (fileType ==DirectoryType.companyType()) "公司资料搜索历史" else "公共资料搜索历史"
        )
        binding.etSearch.setTextColor(activity.resources.getColor(R.color.text_color))
        historyItems.addAll(SearchHistory.getHistoryByType(fileType))
        historyAdapter = SearchHistoryAdapter()
        binding.flowSearch.adapter = historyAdapter
        historyAdapter.setOnItemClick { it ->
            onHistoryItemClick(it)
        }
        binding.recSearchList.adapter = resultAdapter
        // This local binding shadows the field for the rest of the method and holds the
        // empty-state layout, which resultAdapter shows whenever its data is empty.
        val binding = EmptyStateBinding.inflate(layoutInflater)
        val emptyview : View= binding.getRoot()

        resultAdapter.setEmptyView(emptyview)
        // Loads this type's history into the panel and shows the panel only if any entries exist.
        updateHistory(true)
    }



}
