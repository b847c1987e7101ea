/*
 * Shows the user's events as a paged list inside a pull-to-refresh layout, loading pages through
 * MyEventViewModel and feeding them to MyEventAdapter. initData sets up the adapter and starts the
 * first load. initListener sends row taps to the details screen and taps on an item's inner view
 * to the dynamic-event list, passing the item id as the "eventId" string extra. Refresh and
 * load-more gestures both call requestEventList and share the currentPage counter: refresh resets
 * it first, while load-more only advances it.
 */
package com.example.myeventlibrary.myevent.list

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.comm.commonmodul.base.BaseActivity
import com.example.myeventlibrary.myevent.beans.MyEventDataItem
import com.example.myeventlibrary.myevent.details.MyEventDetailsActivity
import com.example.myeventlibrary.myevent.dynamiceventlist.MyDynamicEventListActivity
import myevent.binding.FragmentMyEventBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.util.createEmptyView
import app.ui.util.updateRefreshState

class MyEventActivity : BaseActivity() {
    private lateinit var binding: FragmentMyEventBinding

    @get:JvmName("viewModelValue")
    private val viewModel: MyEventViewModel by viewModels()
    private val adapter = MyEventAdapter()
    override fun getLayoutView(): ViewBinding {
        binding = FragmentMyEventBinding.inflate(layoutInflater)
        return binding
    }


    override fun initData() {
        binding.commonTitles.titleText.text = "我的事件"
        binding.commonTitles.titleBackView.setOnClickListener { closeOnClick(it) }

        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(createEmptyView(layoutInflater,binding.smartRefresh))
        // Starting with an empty list makes the empty view show until the first page arrives.
        adapter.setNewInstance(mutableListOf<MyEventDataItem>())
        requestEventList()

    }

    override fun initListener() {
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(
                quickAdapter,
                view,
                position
            )
        }
        adapter.setClickCell { integer, item -> openDynamicList(integer, item) }
        binding.smartRefresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Set to 0 rather than 1 because requestEventList increments before sending. For
                // example, after pages 1 to 3 are loaded the counter is 3; refresh sets it to 0,
                // and the request asks for page 1.
                currentPage = 0
                requestEventList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestEventList()
            }

        })
    }

    /**
     * Only the item's id is forwarded to the dynamic-event list.
     */
    private fun openDynamicList(integer: Int?, item: MyEventDataItem) {
        startActivity(Intent(this,MyDynamicEventListActivity::class.java).putExtra("eventId",item.id.toString()))
    }

    /**
     * Pages are numbered from 1. This counter holds the page last loaded; it is rolled back when a
     * request returns null.
     */
    private var currentPage = 0
    private fun requestEventList() {
        // The counter is advanced before the call so the request asks for the next page; the null
        // branch below undoes this.
        currentPage++
        getViewModel().requestEventList(this, currentPage) {
            if (it != null) {
                // The callback's flag chooses between replacing and appending. Replacing on the
                // first page discards rows loaded before a refresh.
                updateRefreshState(currentPage, it.pages, binding.smartRefresh) { isFirst ->
                    if (isFirst) {
                        adapter.setNewInstance(it.list.toMutableList())
                    } else {
                        adapter.addData(it.list)
                    }
                }
            } else {
                // A null result means the request failed or the server returned a non-200 code.
                // The list is left as it is, the page counter is rolled back and the refresh layout
                // is updated so the page can be requested again.
                currentPage--
                binding.smartRefresh.finishRefresh()
                // false reports the load-more as unsuccessful to the refresh layout.
                binding.smartRefresh.finishLoadMore(false)
            }
        }
    }

    private fun getViewModel() = viewModel

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast matches the adapter's item type, MyEventDataItem.
        val item = adapter.getItem(position) as MyEventDataItem
        startActivity(Intent(this, MyEventDetailsActivity::class.java).putExtra("eventId",item.id.toString()))
    }

}
