/*
 * Shows a paged, pull-to-refresh list of dynamic entries for one event id taken from the intent.
 * loadData asks the view model for the next page and merges the reply into the adapter.
 * currentPage is shared by refresh, load-more and the reply callback. It goes up before each
 * request and back down on failure, so a failed page is asked for again next time.
 */
package com.example.myeventlibrary.myevent.dynamiceventlist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import myevent.binding.ActivityMyDynamicEventListBinding
import com.blankj.utilcode.util.LogUtils
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.example.comm.commonmodul.base.BaseActivity
import com.example.myeventlibrary.myevent.beans.DynamicList
import app.ui.util.createEmptyView
import app.ui.util.setThrottledClickListener
import app.ui.util.updateRefreshStateBySize

class MyDynamicEventListActivity : BaseActivity() {
    private lateinit var binding: ActivityMyDynamicEventListBinding
    private val viewModel: MyDynamicEventViewModel by viewModels()

    private var eventId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        // Defaults to "0", so eventId is never null after this line. It is read before
        // super.onCreate, so it is already set if the base class calls initData from there.
        eventId =  intent.getStringExtra("eventId") ?:"0"
        LogUtils.d("eventid:$eventId")

        super.onCreate(savedInstanceState)
    }
    override fun getLayoutView(): ViewBinding {
        binding = ActivityMyDynamicEventListBinding.inflate(layoutInflater)
        return binding
    }

    private fun onBackClick(v: View){
        finish()
    }
    private val adapter = DynamicListAdapter(this)
    /**
     * This is the last page requested; because loadData pre-increments it, the first request is
     * page 1.
     */
    private var currentPage = 0

    override fun initData() {
        binding.commonTitleIVBack.setThrottledClickListener(::onBackClick)
        adapter.setEmptyView(createEmptyView(layoutInflater,binding.refreshLayout))
        binding.recyclerView.adapter = adapter
        loadData()
    }



    override fun initListener() {

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the data and resetting the page before loading makes the reply start
                // again from page 1.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                currentPage = 0
                loadData()
            }
        })

    }


    private fun loadData() {

        eventId?.let {
            viewModel.loadDynamicList(this@MyDynamicEventListActivity,it,++currentPage){ isSuccess, bean ->
                if (bean==null){
                    currentPage--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }else{
                    val listData = bean.list.toMutableList()
                    // The helper gets the server total and the item count this page would reach,
                    // for example 20 + 20 = 40 of 45. Its callback's isRefresh then decides
                    // between replacing the list and appending.
                    updateRefreshStateBySize(
                        bean.total,adapter.data.size+listData.size,binding.refreshLayout
                    ){
                            isRefresh ->
                        fun applyListData(isSuccess: Boolean, listData: MutableList<DynamicList>, isRefresh: Boolean) {
                            if (isSuccess) {
                                if (isRefresh) {
                                    adapter.setNewInstance(listData)
                                } else {
                                    adapter.addData(listData)
                                }
                            } else {
                                // The page is undone here as well, so a failed result leaves
                                // currentPage where it was before the request.
                                currentPage--
                            }
                        }
                        applyListData(isSuccess,listData,isRefresh)
                    }
                }
            }
        }
    }

}
