/*
 * Hosts a two-page task list whose filters, paging and tab choice live in one Params object held
 * by the ViewModel's params LiveData. Picker, search, refresh, load-more and dialog actions mostly
 * mutate the current Params and then assign a copy back. Each assignment re-fires the params
 * observer, which shows a progress dialog. Results arrive through getItems() into
 * onTaskDataChanged. That method closes the dialog, caches or appends the items in taskTabs, and
 * tells the pager adapter to rebind the matching page.
 */
package com.brilator.module.ui.plot.task.ploting

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bean.TaskTabItem as TaskTab
import app.databinding2.TaskFragmentBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import app.upload.KeyboardUtils2
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.plot.fragment.bean.Params
import com.brilator.module.ui.plot.fragment.bean.TaskClickType
import com.brilator.module.ui.plot.fragment.bean.TaskData
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaskFragment : BaseFragment() {
    /**
     * Index 0 is the system tab and index 1 is the user's own tab; each entry's tabItems doubles
     * as the cache of loaded items that the pager adapter is given.
     */
    private val taskTabs = arrayOf(
        TaskTab("\u7cfb\u7edf\u4efb\u52a1"),
        TaskTab("\u6211\u7684\u4efb\u52a1")
    )
    /**
     * Order matters: the picker returns an index into this list, and statusToCode maps the label
     * at that index; the first label falls to the else branch and yields an empty code.
     */
    private val statusOptions = listOf(
        "\u5168\u90e8\u72b6\u6001", "\u672a\u5f00\u59cb", "\u8fdb\u884c\u4e2d",
        "\u5df2\u5b8c\u6210", "\u624b\u52a8\u7ec8\u6b62"
    )
    /**
     * The label chosen here is passed as-is to DateRangeHelper.getDateRange and also shown in
     * subtitleText.
     */
    private val timeOptions = listOf(
        "\u5168\u90e8\u4efb\u52a1", "\u8fd1\u4e00\u4e2a\u6708", "\u8fd1\u4e09\u4e2a\u6708",
        "\u8fd1\u534a\u5e74", "\u8fd1\u4e00\u5e74"
    )
    private var binding: TaskFragmentBinding? = null
    /**
     * Built on first access, which is the ViewModel factory call in onCreateView.
     */
    private val repository by lazy { createRepository() }
    private var viewModel: TaskViewModel? = null

    private fun createRepository(): TaskRepository {
        return TaskRepository()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0; turning off its
        // overscroll removes the edge glow.
        binding?.pager?.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        binding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tabItems = taskTabs[position].tabItems
                val params = viewModel?.params?.value ?: return
                // A tab with no cached items resets to page 1 and posts a copy so observers fire
                // again; a tab with cached items only flips systemTaskPos on the live object
                // without posting, so nothing is reloaded.
                if (tabItems.isNullOrEmpty()) {
                    params.pageNumber = 1
                    params.systemTaskPos = position == 0
                    viewModel?.params?.value = params.copy()
                } else {
                    params.systemTaskPos = position == 0
                }
                // The empty-state bar shows only while the selected tab has no items.
                binding?.includedBar?.layout?.visibility =
                    if (taskTabs[position].tabItems.isNullOrEmpty()) View.VISIBLE else View.GONE
                // On the system tab the filter bars and list container are hidden and
                // pull-to-refresh and load-more are turned off; the own tab shows and enables
                // them.
                binding?.divider?.visibility =
                    if (params.systemTaskPos) View.GONE else View.VISIBLE
                binding?.listContainer?.visibility =
                    if (params.systemTaskPos) View.GONE else View.VISIBLE
                binding?.contentLayout?.visibility =
                    if (params.systemTaskPos) View.GONE else View.VISIBLE
                binding?.refreshLayout?.setEnableRefresh(!params.systemTaskPos)
                binding?.refreshLayout?.setEnableLoadMore(!params.systemTaskPos)

            }
        })
        // Any touch on the pager hides the soft keyboard; returning true reports the touch as
        // handled by this listener.
        binding?.pager?.setOnTouchListener { _, _ ->
            activity?.let { KeyboardUtils2.hideKeyboardIn(it) }
            true
        }
        binding?.pager?.adapter = TabAdapter(taskTabs) { clickType, taskItem ->
            showTaskDialog(clickType, taskItem)
        }
        // The mediator labels each tab from taskTabs[position].tableTitle, so tab order follows
        // the array.
        binding?.tabLayout?.let { tabLayout ->
            binding?.pager?.let { pager ->
                TabLayoutMediator(tabLayout, pager) { tab, position ->
                    tab.text = taskTabs[position].tableTitle
                }.attach()
            }
        }
    }

    private fun showTaskDialog(clickType: TaskClickType, taskItem: TaskItem) {
        TaskActionDispatcher.dispatch(
            clickType,
            taskItem,
            context,
            parentFragmentManager,
            object : TaskExecutionDialog.TaskActionListener {
                // For apply and password actions the unchanged Params is reposted as a fresh copy;
                // LiveData notifies observers on every assignment, even of equal data, so the
                // current query runs again.
                override fun onTaskAction(clickType: TaskClickType) {
                    when (clickType) {
                        TaskClickType.APPLY_TYPE -> {
                            val params = viewModel?.params?.value ?: return
                            viewModel?.params?.value = params.copy()
                        }

                        TaskClickType.PASSWORD_TYPE -> {
                            val params = viewModel?.params?.value ?: return
                            viewModel?.params?.value = params.copy()
                        }

                        else -> Unit
                    }
                }
            }
        )
    }

    // Maps a status label to the status code sent with the request
    private fun statusToCode(status: String): String {
        // For example, the label at statusOptions[2] maps to "2", while any label not matched
        // here, such as statusOptions[0], maps to "".
        return when (status) {
            "\u672a\u5f00\u59cb" -> "1"
            "\u8fdb\u884c\u4e2d" -> "2"
            "\u5df2\u5b8c\u6210" -> "3"
            "\u624b\u52a8\u7ec8\u6b62" -> "4"
            else -> ""
        }
    }

    /**
     * The params argument is not read; the progress dialog opened here is closed at the start of
     * onTaskDataChanged.
     */
    private fun showLoading2(params: Params) {
        ProgressHelper.instance.showProgress(childFragmentManager, "\u6570\u636e\u52a0\u8f7d\u4e2d...")
    }

    private fun showTimePicker(v: View) {
        val getDayOptions = resources.getColor(R.color.text_color, context?.theme)
        // options1 is the selected row; with a single column only options1 carries a value.
        val pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val params = viewModel?.params?.value ?: return@OptionsPickerBuilder
            val dateRange = DateRangeHelper.getDateRange(timeOptions[options1])
            params.startTime = dateRange.first
            params.endTime = dateRange.second
            // A new time range restarts paging at page 1 so the next result replaces the list
            // rather than appending.
            params.pageNumber = 1
            binding?.subtitleText?.text = timeOptions[options1]
            viewModel?.params?.value = params.copy()
        }
            .setCancelText("\u53d6\u6d88")
            .setCancelColor(resources.getColor(R.color.text_color, context?.theme))
            .setSubmitText("\u786e\u8ba4")
            .setSubmitColor(resources.getColor(R.color.text_color, context?.theme))
            .setTitleSize(15)
            .setTitleText("\u9009\u62e9\u65f6\u95f4")
            .setTitleColor(resources.getColor(R.color.text_color, context?.theme))
            .setSubmitTextSize(18)
            .setCancelTextSize(18)
            .setBgColor(resources.getColor(R.color.text_color, context?.theme))
            .setDialog(true).setLineSpacingMultiplier(1.6f).setTextColorCenter(getDayOptions)
            .setTextXOffset(0)
            .build<Any>()
        // Passing one list gives a single-column picker.
        pvOptions.setPicker(timeOptions)
        pvOptions.show()
    }

    private fun showStatusPicker(v: View) {
        val getDayOptions = resources.getColor(R.color.text_color, context?.theme)
        val pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val params = viewModel?.params?.value ?: return@OptionsPickerBuilder
            // Choosing row 3 sets status to "3" and row 0 sets it to "".
            val newStatus = statusToCode(statusOptions[options1])
            params.status = newStatus
            params.pageNumber = 1
            viewModel?.params?.value = params.copy()
            binding?.countText?.text = statusOptions[options1]

        }
            .setCancelText("\u53d6\u6d88")
            .setCancelColor(resources.getColor(R.color.text_color, context?.theme))
            .setSubmitText("\u786e\u8ba4")
            .setSubmitColor(resources.getColor(R.color.text_color, context?.theme))
            .setTitleSize(15)
            .setTitleText("\u9009\u62e9\u72b6\u6001")
            .setTitleColor(resources.getColor(R.color.text_color, context?.theme))
            .setSubmitTextSize(18)
            .setCancelTextSize(18)
            .setBgColor(resources.getColor(R.color.text_color, context?.theme))
            .setDialog(true).setLineSpacingMultiplier(1.6f).setTextColorCenter(getDayOptions)
            .setTextXOffset(0)
            .build<Any>()
        pvOptions.setPicker(statusOptions)
        pvOptions.show()
    }

    private fun onTaskDataChanged(taskData: TaskData?) {
        ProgressHelper.instance.dismissProgress()
        val items = taskData?.list
        // Without Params the tab and paging state are unknown, so the update stops here and the
        // progress dialog stays dismissed.
        val params = viewModel?.params?.value ?: return
        // The system tab is page 0, the user's own tab is page 1
        val pos = if (params.systemTaskPos) 0 else 1
        binding?.run {
            divider.visibility = if (params.systemTaskPos) View.GONE else View.VISIBLE
            listContainer.visibility = if (params.systemTaskPos) View.GONE else View.VISIBLE
            contentLayout.visibility = if (params.systemTaskPos) View.GONE else View.VISIBLE
            refreshLayout.setEnableRefresh(!params.systemTaskPos)
            refreshLayout.setEnableLoadMore(!params.systemTaskPos)

            if (params.systemTaskPos) {
                // The system tab has no paging: every result replaces the cache, and no-more-data
                // is cleared.
                taskTabs[pos].tabItems = items
                refreshLayout.setNoMoreData(false)
            } else {
                taskData?.let {
                    // The load-more footer follows isHasNextPage; a null taskData leaves the
                    // footer as it was.
                    refreshLayout.setNoMoreData(!it.isHasNextPage)
                }
                // Page 1 replaces the cache; later pages append, for example 20 cached items plus
                // 10 new ones on page 2 give 30.
                if (params.pageNumber == 1) {
                    taskTabs[pos].tabItems = items
                } else {
                    val itemList = mutableListOf<TaskItem>()
                    if (taskTabs[pos].tabItems.isNullOrEmpty().not()) {
                        taskTabs[pos].tabItems?.let {
                            itemList.addAll(it)
                        }
                    }
                    if (items.isNullOrEmpty().not()) {
                        items?.let {
                            itemList.addAll(it)
                        }
                    }
                    taskTabs[pos].tabItems = itemList
                }
            }

            // Only the page matching the current tab is rebound.
            pager.adapter?.notifyItemChanged(pos)
            includedBar.layout.visibility =
                if (taskTabs[pos].tabItems.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Both indicators are finished because either a refresh or a load-more may have
            // started this request.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    private fun onBackClicked(it: View) {
        // Removes the top entry from the fragment manager's back stack.
        fragmentManager?.popBackStack()
    }

    /**
     * The system tab reposts the same Params; the own tab also restarts at page 1 so the result
     * replaces its list.
     */
    private fun onRefresh(it: RefreshLayout) {
        val params = viewModel?.params?.value ?: return
        if (params.systemTaskPos) {
            viewModel?.params?.value = params.copy()
        } else {
            params.pageNumber = 1
            viewModel?.params?.value = params.copy()
        }
    }

    /**
     * Advances one page, for example from 2 to 3; onTaskDataChanged then appends that page.
     * Load-more is switched off on the system tab.
     */
    private fun onLoadMore(it: RefreshLayout) {
        val params = viewModel?.params?.value ?: return
        params.pageNumber += 1
        viewModel?.params?.value = params.copy()
    }

    private fun onSearchClicked(it: View) {
        // The search text becomes the title filter and paging restarts at page 1.
        val keyword = binding?.editText?.text.toString()
        val params = viewModel?.params?.value ?: return
        params.taskTitle = keyword
        params.pageNumber = 1
        viewModel?.params?.value = params.copy()
    }

    override fun onBackPressed(): Boolean {
        fragmentManager?.popBackStack()
        // Returning true marks the back press as handled here.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TaskFragmentBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment and built through the factory with the lazy
        // repository.
        viewModel = ViewModelProvider(
            this,
            TaskViewModelFactory(repository)
        ).get(TaskViewModel::class.java)
        // Events are bound before the root view is returned, so observers and listeners exist
        // before the view is shown.
        bindEvents()
        CommonUiHelper.instance.setFragmentStatusBarStyle(this,
            false
        )
        // The binding was assigned a few lines above, so it is non-null here.
        return binding!!.root
    }

    fun bindEvents() {
        binding?.lifecycleOwner = this
        binding?.executePendingBindings()
        // Each Params emission shows the loading dialog; the matching dismiss happens when
        // getItems() emits.
        viewModel?.params?.observe(viewLifecycleOwner) { params ->
            showLoading2(params)
        }
        viewModel?.getItems()?.observe(viewLifecycleOwner) { taskData ->
            onTaskDataChanged(taskData)
        }
        // The pager is set up after both observers are registered.
        setupViewPager()
        binding?.addRootView?.setOnClickListener {
            onBackClicked(it)
        }
        binding?.refreshLayout?.setOnRefreshListener {
            onRefresh(it)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // emptyText runs the search, footerLayout opens the time picker and headerLayout opens the
        // status picker, each through the throttled click listener.
        binding?.emptyText?.setThrottleClickListener {
            onSearchClicked(it)
        }
        binding?.footerLayout?.setThrottleClickListener {
            showTimePicker(it)
        }
        binding?.headerLayout?.setThrottleClickListener {
            showStatusPicker(it)
        }
    }
}
