/*
 * Lists fault records for the aircraft saved in settings, with pull-to-refresh and a tap-through
 * to a detail screen. onCreateView builds the view model from a FaultRecordRepo through
 * FaultRecordModelFactory. It then runs initView, setListeners and loadRecords in that order. Each
 * load serialises requestParams into a JSON body, asks the view model for LiveData, and hands each
 * emitted list to onRecordsLoaded. onRecordsLoaded stops the refresh spinner and replaces the
 * adapter's rows.
 */
package com.brilator.module.ui.faultrecord

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FaultRecordFragmentBinding
import app.paging.EmptyViewFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.module.common.BaseFragment
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FaultRecordFragment : BaseFragment() {

    private lateinit var bingding: FaultRecordFragmentBinding
    /**
     * lazy delays creating the repo until the factory first needs it in onCreateView.
     */
    private val repo by lazy { createRepo() }
    private var viewModel: FaultRecordViewModel? = null
    private lateinit var faultRecordAdapter: FaultRecordAdapter

    /**
     * This map is kept across loads and overwritten key by key, so every request sends the same
     * three keys with current values. Insertion order puts them in the JSON as aircraft, num, then
     * sourceType.
     */
    private val requestParams: MutableMap<String, Any> = LinkedHashMap()

    private fun createRepo(): FaultRecordRepo {
        return FaultRecordRepo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bingding = FaultRecordFragmentBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, FaultRecordModelFactory(repo))
            .get(FaultRecordViewModel::class.java)
        // initView must run before setListeners, because setListeners registers on
        // faultRecordAdapter, a lateinit that initView assigns.
        initView()
        setListeners()
        loadRecords()
        return bingding.root
    }

    private fun loadRecords() {
        // Without a saved model no request is sent, but the spinner is still stopped so a
        // pull-to-refresh ends instead of spinning on.
        if (PreferenceUtils.getSavedUserModel() == null) {
            ToastUtil.getDefault().showToast("请在更多->设置中填选机型机号！")
            bingding.refreshLayout.finishRefresh()
            return
        }
        // Records are requested for the aircraft model and number saved in the settings
        requestParams["aircraft"] = PreferenceUtils.getSavedUserModel().aircraft
        requestParams["num"] = PreferenceUtils.getSavedUserModel().num
        requestParams["sourceType"] = 2

        val gson = Gson()
        val json = gson.toJson(requestParams)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        // Each load registers an observer on the LiveData this call returns. Using
        // viewLifecycleOwner removes the observer when the fragment's view is destroyed.
        viewModel?.loadRecords(requestBody)?.observe(viewLifecycleOwner) { records ->
            onRecordsLoaded(records)
        }
    }

    private fun onRecordsLoaded(list: MutableList<FaultRecordBean>) {
        bingding.refreshLayout.finishRefresh()
        // setNewInstance makes this list the adapter's data. An empty list, which is what the repo
        // emits after a failed call, brings up the empty view set in initView.
        faultRecordAdapter.setNewInstance(list)
    }

    private fun setListeners() {
        bingding.toolbar.backView.setOnClickListener { onBackClick(it) }
        faultRecordAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        bingding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
    }

    private fun onBackClick(view: View?) {
        fragmentManager?.popBackStack()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only FaultRecordBean rows. The bean travels as an
        // extra under the key "faultRecordBean", which the detail activity reads back with
        // getSerializableExtra.
        val item = adapter.getItem(position) as FaultRecordBean
        val intent = Intent(requireContext(), FaultRecordDetailActivity::class.java)
        intent.putExtra("faultRecordBean", item)
        startActivity(intent)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords()
    }

    private fun initView() {
        bingding.toolbar.titleText.text = getString(R.string.fault_record)
        faultRecordAdapter = FaultRecordAdapter()
        // The empty view is parented to the refresh layout so it fills the list area whenever the
        // adapter has no rows.
        faultRecordAdapter.setEmptyView(EmptyViewFactory.createEmptyView(layoutInflater, bingding.refreshLayout))

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line_high)!!
        dividerItemDecoration.setDrawable(drawable)
        bingding.list.addItemDecoration(dividerItemDecoration)

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        bingding.list.layoutManager = layoutManager
        bingding.list.adapter = faultRecordAdapter
    }
}
