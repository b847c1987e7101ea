/*
 * Shows a paged list of directives with pull-to-refresh, load-more and an optional date filter.
 * loadData increments the page counter, asks DirectiveViewModel for that page with the current
 * date, then either fills the adapter through updatePageState or winds the counter back when
 * nothing came. reload resets the counter so the next request is page 1. It runs on every resume,
 * after a date is picked, on pull-to-refresh and when the adapter reports a finished item. Tapping
 * a row opens DirectiveInfoActivity with that row.
 */
package com.brilator.module.ui.plot.directive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.plot.directive.directiveinfo.DirectiveInfoActivity
import com.brilator.module.ui.plot.directive.directiveinfo.DirectiveInfoViewModel
import com.brilator.module.ui.plot.fragment.bean.DirectiveList
import com.brilator.utils.LoadingDialogHelper
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.setVisibleIf
import app.databinding2.DirectiveBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.paging.EmptyViewFactory
import app.paging.updatePageState
import java.util.Date

class DirectiveFragment : BaseFragment() {

    private lateinit var viewBinding: DirectiveBinding

    private val directiveViewModel by viewModels<DirectiveViewModel>()

    private val adapter = DirectiveListAdapter()
    private val directiveInfoViewModel by viewModels<DirectiveInfoViewModel>()

    /**
     * Date filter in yyyy-MM-dd form, or empty for no filter; pull-to-refresh clears it.
     */
    private var date = ""

    /**
     * Last page requested. loadData increments it before each request, so pages start at 1 and 0
     * means nothing is loaded yet.
     */
    private var page = 0

    private fun reload() {
        // Zero here makes loadData's pre-increment ask for page 1, which the callback treats as a
        // fresh first page.
        page = 0
        loadData()
    }

    private fun showDatePicker(view: View?) {
        CommonUiHelper.pickDate(requireContext()) { date, d -> onDatePicked(date, d) }
    }

    private fun onDatePicked(date: Date?, d: View?) {
        // Stores the picked day as year-month-day digits, then restarts from page 1 so the list
        // holds only that day's rows.
        this.date = CommonUiHelper.formatDateWithPattern(date!!, "yyyy-MM-dd")
        reload()
    }

    /**
     * 处理Item的点击事件
     */
    private fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows are read back from the adapter's data by position and cast to DirectiveList, the
        // type the list is filled with.
        val item = baseQuickAdapter.data[position] as DirectiveList

        val intent = Intent(context, DirectiveInfoActivity::class.java)
        intent.putExtra(
            "Data",
            item
        )
        startActivity(intent)
    }

    private fun initTitle() {
        val title = viewBinding.commonTitle
        title.titleText.text = "指令"

        title.selectDateEndIcon.setVisibleIf(true)
        title.backIcon.setVisibleIf(true)

        title.backView.setThrottleClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        fragmentManager?.popBackStack()
    }


    private fun loadData() {
        // A new dialog is shown for each request and is closed in the callback only if it is still
        // showing.
        val loadingDialog = LoadingDialogHelper.createLoadingDialog(requireContext(), "加载中...")
        loadingDialog.show()
        // Incremented before the call, so after page 2 has loaded, a load-more asks for page 3.
        page++
        directiveViewModel.loadDirectiveList(
            requireContext(),
            page,
            date,
            "",
            iCell = { result ->
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }

                if (result != null && result.list.isNotEmpty()) {
                    val list = result.list.toMutableList()
                    val total = result.total
                    // Counts this page's rows, plus rows already in the adapter when loading past
                    // page 1, to compare against total.
                    val count = if (page == 1) list.size else adapter.data.size + list.size

                    // Passes total and the accumulated count to updatePageState. Its callback
                    // decides whether this page replaces the adapter rows or is appended to them.
                    updatePageState(
                        dataSize = total,
                        listSize = count,
                        smartRefreshLayout = viewBinding.refreshLayout,
                    ) { isRefresh ->
                        if (isRefresh)
                            adapter.setNewInstance(list)
                        else
                            adapter.addData(list)
                    }
                } else {
                    // page < 2 means the empty or null result was for page 1.
                    if (page < 2) {
                        // 首页加载即为空时，清空列表
                        adapter.setNewInstance(mutableListOf())
                    }
                    // In both cases the layout stops offering load-more.
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // Undoes the increment so the counter stays on the last page that returned
                    // rows. After an empty page 3, the next load-more asks for page 3 again.
                    page--
                }
            }
        )
    }

    override fun getDatas() {
        initTitle()
        viewBinding.recyclerView.adapter = adapter

        /** 设置空数据视图 */
        val emptyView = EmptyViewFactory.createEmptyView(layoutInflater, viewBinding.refreshLayout)
        adapter.setEmptyView(emptyView)
        // Starts with an empty list, so the adapter shows the empty view until the first load
        // fills it.
        adapter.setNewInstance(mutableListOf())

        // The adapter gets the info view model and a callback that reloads from page 1 when an
        // item action completes.
        adapter.setDependencies(
            baseActivity = this,
            infoViewModel = directiveInfoViewModel,
            accomplishListener = { reload() })

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                date = ""
                reload()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })


        initEvents()
    }


    fun initEvents() {
        val title = viewBinding.commonTitle
        title.selectDateEndIcon
            .setThrottleClickListener { showDatePicker(it) }

        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(
                baseQuickAdapter,
                view,
                position
            )
        }
    }


    override fun onBackPressed(): Boolean {
        // 按下时调用返回
        fragmentManager?.popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewBinding is lateinit, so every method that touches it must run after this assignment.
        viewBinding = DirectiveBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after returning from
        // DirectiveInfoActivity as well as on first show.
        reload()
    }
}
