/*
 * Shows a paged, pull-to-refresh list of boarding check records for one day, queried for the user
 * id kept in preferences. onCreateView builds the view model around the repository, registers the
 * launcher for the add screen, sets up the list and its listeners, then loads page 1. Each load
 * goes through loadData, whose observed result reaches handleData. A refresh replaces dateList and
 * a load-more appends to it. Choosing a date, pulling down, or returning from a finished add all
 * restart at page 1, and load-more stops once currentPage passes the page count from the last
 * response.
 */
package com.brilator.module.ui.boardingchecklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding2.BoardingCheckListFragmentBinding
import app.paging.DateHelper
import app.paging.EmptyViewFactory
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.module.common.BaseFragment
import com.brilator.utils.PreferenceUtils
import com.brilator.views.sanhu.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.text.SimpleDateFormat
import java.util.Date

class BoardingCheckListFragment : BaseFragment() {
    /**
     * The repository is built only on first access of repo, which happens when the view model
     * factory is created in onCreateView.
     */
    private val repoLazy = lazy { createRepo() }
    private fun createRepo() = BoardingCheckListRepo()
    private val repo get() = repoLazy.value

    private lateinit var binding: BoardingCheckListFragmentBinding
    private var viewModel: BoardingCheckListViewModel? = null
    private lateinit var boardingCheckListAdapter: BoardingCheckListAdapter
    private var timePicker: TimePickerView? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var currentDate: String = ""
    private var currentPage = 1
    /**
     * Total page count from the most recent response; it stays 0 until the first response arrives,
     * so a load-more before then ends at once with no more data.
     */
    private var pages = 0
    private lateinit var dateList: MutableList<BoardingCheckListItemBean>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BoardingCheckListFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this,
            BoardingCheckListModelFactory(repo)
        ).get(BoardingCheckListViewModel::class.java)
        // The launcher is registered during onCreateView, before the fragment is started, which
        // registerForActivityResult requires.
        launcher =
            registerForActivityResult(StartActivityForResult()) { result -> onPickResult(result) }
        // initView must run first: it creates the adapter, which initLisenter uses, and dateList,
        // which handleData fills. It also sets currentDate to today, so the first load is filtered
        // to today rather than unfiltered.
        initView()
        initLisenter()

        currentPage = 1
        loadData(currentPage, currentDate, true)
        return binding.root
    }

    private fun loadData(page: Int, date: String, isRefresh: Boolean) {
        // A selected day is queried as its full time range; no date means no time filter
        val startTime: String
        var endTime: String
        // For a chosen day D the range is "D 00:00:00" to "D 23:59:59".
        if (date.isNotEmpty() && !date.isBlank()) {
            startTime = "$date 00:00:00"
            endTime = "$date 23:59:59"
        } else {
            startTime = ""
            endTime = ""
        }
        val startDate = String(startTime.toByteArray(), Charsets.UTF_8)
        val endDate = String(endTime.toByteArray(), Charsets.UTF_8)
        // The observer is bound to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered to handleData.
        viewModel?.loadBoardingCheckList(
            page,
            startDate,
            endDate,
            PreferenceUtils.getPreferences("userId", "") as String,
            ""
        )?.observe(viewLifecycleOwner) {
            handleData(isRefresh, it)
        }
    }

    private fun handleData(isRefresh: Boolean, boardingCheckList: BoardingCheckListBean) {
        pages = boardingCheckList.pages
        // Clearing only on refresh makes page 1 replace the old rows, while load-more appends. For
        // example, page 2 with 10 rows after page 1 with 10 rows leaves 20 rows.
        if (isRefresh) {
            dateList.clear()
        }
        if (!boardingCheckList.list.isNullOrEmpty()) {
            boardingCheckList.list?.forEach {
                dateList.add(it)
            }
        }
        // Only the indicator that matches the request type is finished, so the other gesture's
        // state is left as it was.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // The whole accumulated list is handed to the adapter each time, not just the new page.
        boardingCheckListAdapter.setList(dateList)
    }

    private fun initLisenter() {
        binding.toolbar.backView.setOnClickListener {
            onBackClicked(it)
        }
        binding.toolbar.selectDateEndIcon.setOnClickListener {
            onTimeClicked(it)
        }
        binding.toolbar.addIcon.setOnClickListener {
            onAddClicked(it)
        }
        boardingCheckListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    private fun initView() {
        binding.toolbar.titleText.text = getString(R.string.check_list_title)
        binding.toolbar.selectDateEndIcon.visibility = View.VISIBLE
        binding.toolbar.addIcon.visibility = View.VISIBLE
        dateList = mutableListOf()
        // The date uses the default locale, and the pattern matches the day part that loadData
        // expands into a time range.
        currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        boardingCheckListAdapter = BoardingCheckListAdapter()
        boardingCheckListAdapter.setEmptyView(
            EmptyViewFactory.createEmptyView(
                layoutInflater,
                binding.refreshLayout
            )
        )
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_line_high)
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // This throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(itemDecoration)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = boardingCheckListAdapter
    }

    private fun onBackClicked(view: View) {
        // Nothing happens when the fragment has no manager, because of the safe call.
        fragmentManager?.popBackStack()
    }

    private fun onTimeClicked(view: View) {
        showTimePacker()
    }

    private fun onAddClicked(view: View) {
        val addIntent = Intent(requireContext(), BoardingCheckListAddActivity::class.java)
        launcher.launch(addIntent)
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as BoardingCheckListItemBean
        val detailIntent = Intent(requireContext(), BoardingCheckListDetailActivity::class.java)
        // The whole bean travels in the intent, and isStudent false tells the detail screen which
        // role is viewing it.
        detailIntent.putExtra("boardingCheckListBean", bean)
        detailIntent.putExtra("isStudent", false)
        startActivity(detailIntent)
    }

    private fun onRefresh(it: RefreshLayout) {
        currentPage = 1
        loadData(currentPage, currentDate, true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The counter advances even when no request follows. With pages = 3 and currentPage = 3,
        // it becomes 4, which is greater than 3, so loading stops. A later refresh resets it to 1.
        currentPage++
        // Stop loading once the last page reported by the server has been reached
        if (currentPage <= pages) {
            loadData(currentPage, currentDate, false)
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun onPickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // The list reloads only when the add screen returns RESULT_OK with the "result"
                // extra set to "addFinish". Cancelling or any other value keeps the current rows.
                if ("addFinish" == it.getStringExtra("result")) {
                    currentPage = 1
                    loadData(currentPage, currentDate, true)
                }
            }
        }
    }

    private fun onDateSelected(date: Date) {
        val dateTime = DateHelper.formatDate(date)
        // The chosen date then also applies to every later refresh and load-more.
        currentDate = dateTime
        currentPage = 1
        loadData(currentPage, currentDate, true)
    }

    private fun showTimePacker() {
        // Any picker that is already open is dismissed before a new one is created, so only one is
        // shown at a time.
        timePicker?.dismiss()
        timePicker = DateHelper.createDatePicker(requireContext()) { date ->
            onDateSelected(date)
        }
        timePicker?.show()
    }
}
