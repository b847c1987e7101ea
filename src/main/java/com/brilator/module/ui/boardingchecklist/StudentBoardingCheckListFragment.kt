/*
 * Shows the current user's boarding check records for one day as a paged list with pull-to-refresh
 * and load-more. onCreateView builds the binding, view model and result launcher, then sets up
 * views and listeners and loads page 1 for today. Every load goes through loadPage, which observes
 * the view model's LiveData and either replaces or extends the shared dateList before handing it
 * to the adapter. The date picker, the add screen's result and pull-to-refresh each reset page to
 * 1 and reload as a refresh, while load-more advances page until it passes the reported page
 * count.
 */
package com.brilator.module.ui.boardingchecklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilator.module.common.BaseFragment
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import app.databinding2.StudentBoardingCheckListBinding
import com.bigkoo.pickerview.view.TimePickerView
import app.paging.DateHelper
import app.paging.EmptyViewFactory
import java.text.SimpleDateFormat
import java.util.Date

class StudentBoardingCheckListFragment : BaseFragment() {

    private lateinit var binding: StudentBoardingCheckListBinding

    /**
     * Created on first access, which is when onCreateView builds the view model factory.
     */
    private val repo: BoardingCheckListRepo by lazy {
        createRepo()
    }

    private lateinit var viewModel: BoardingCheckListViewModel

    private var datePicker: TimePickerView? = null //日期选择控件

    private lateinit var adapter: BoardingCheckListAdapter //列表适配器

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Filled from each response and compared with page on load-more; it stays 0 until the first
     * response arrives.
     */
    private var pages: Int = 0 //总页数
    private lateinit var dateList: MutableList<BoardingCheckListItemBean> //列表数据
    private var date = "" //日期
    /**
     * Kept so its observers can be removed before a new load is observed; otherwise an earlier
     * source could keep changing the list.
     */
    private var pageData: LiveData<*>? = null //当前观察的分页数据
    private var page = 1 //页码

    private fun createRepo(): BoardingCheckListRepo {
        return BoardingCheckListRepo()
    }

    private fun initView() {
        binding.commonTitle.titleText.text = getString(R.string.check_list_title)
        binding.commonTitle.selectDateEndIcon.visibility = View.VISIBLE
        binding.commonTitle.addIcon.visibility = View.VISIBLE
        // Must exist before loadPage runs, because the observer clears and appends to it.
        dateList = mutableListOf()

        val currentDate = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // The first load therefore covers only today's records.
        date = sdf.format(currentDate)

        adapter = BoardingCheckListAdapter()
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(layoutInflater, binding.refreshLayout))

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line_high)
        // Throws if the divider drawable cannot be loaded.
        decoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(decoration)

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    //初始化监听
    private fun initLisenter() {
        //返回按钮
        binding.commonTitle.backView.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        //日期按钮
        binding.commonTitle.selectDateEndIcon.setOnClickListener {
            showTimePacker()
        }

        //新增按钮
        binding.commonTitle.addIcon.setOnClickListener {
            val intent = Intent(requireContext(), StudentBoardingCheckListAddActivity::class.java)
            launcher.launch(intent)
        }

        //列表点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val intent = Intent(requireContext(), BoardingCheckListDetailActivity::class.java)
            intent.putExtra("boardingCheckListBean", item as BoardingCheckListItemBean)
            intent.putExtra("isStudent", true)
            startActivity(intent)
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage(page, date, true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The pre-increment moves page even when nothing loads: with pages = 3 and page = 3,
            // page becomes 4 and the no-more-data footer shows, and page stays 4 until a refresh
            // resets it.
            if (++page <= pages) {
                loadPage(page, date, false)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    //加载分页数据
    private fun loadPage(page: Int, date: String, isRefresh: Boolean) {
        var fromTime = ""
        var toTime = ""
        // A blank date leaves both bounds as empty strings; otherwise they span the whole day,
        // from 00:00:00 to 23:59:59.
        if (date.isNotEmpty() && !date.isBlank()) {
            fromTime = "$date 00:00:00"
            toTime = "$date 23:59:59"
        }
        fromTime = String(fromTime.toByteArray(Charsets.UTF_8), Charsets.UTF_8);
        toTime = String(toTime.toByteArray(Charsets.UTF_8), Charsets.UTF_8);
        val data = viewModel.loadBoardingCheckList(
            page,
            fromTime,
            toTime,
            "",
            UserPrefs.getPreferences("userId", "") as String
        )
        // Detaches the previous load's observers so that only the newest result updates the list.
        pageData?.removeObservers(viewLifecycleOwner)
        pageData = data
        // Bound to the view's lifecycle, so updates stop once the view is destroyed.
        data?.observe(viewLifecycleOwner) {
            //成功获取到数据
            pages = it.pages
            // A refresh replaces the list, while a load-more appends to it.
            if (isRefresh) {
                dateList.clear()
            }
            val list = it.list
            if (list != null && list.isNotEmpty()) {
                for (item in list) {
                    dateList.add(item)
                }
            }
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // The adapter is always given the full accumulated list, not just the new page.
            adapter.setList(dateList)
        }
    }

    //显示时间选择器
    private fun showTimePacker() {
        // Dismisses any picker still showing before a new one is built.
        if (datePicker != null) {
            datePicker?.dismiss()
        }
        datePicker = DateHelper.createDatePicker(requireContext()) { date ->
            this.date = DateHelper.formatDate(date!!)
            page = 1
            loadPage(page, this.date, true)
        }
        datePicker?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = StudentBoardingCheckListBinding.inflate(layoutInflater)
        val factory = BoardingCheckListModelFactory(repo)
        viewModel = ViewModelProvider(this, factory)
            .get(BoardingCheckListViewModel::class.java)

        launcher = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val result = data?.getStringExtra("result")
                // Reloads only when the add screen returns RESULT_OK with the "addStudentFinish"
                // result extra.
                if ("addStudentFinish" == result) {
                    page = 1
                    loadPage(page, date, true)
                }
            }
        }

        // The order matters: initView creates the adapter and dateList, which initLisenter and
        // loadPage use, so reversing it would throw on uninitialized lateinit properties.
        initView()
        initLisenter()
        page = 1
        loadPage(page =  page, date =  this.date, isRefresh =  true)
        return binding.getRoot()

    }

}
