/*
 * Shows one day's fly records for the saved aircraft and reloads them on pull-to-refresh, on a
 * date pick and on resume. onCreateView creates the ViewModel from a factory over a lazily built
 * repository. It then runs initView, which creates the adapter and sets today's date, before
 * initLisenter and the first load, because both of those read the adapter and the date. getData
 * builds a JSON body from the saved user model and the chosen date, asks the ViewModel for records
 * and observes the result, either filling the adapter or showing an empty view. Tapping a row
 * opens the detail screen for that record, and onDestroyView clears the listeners, the adapter and
 * the binding.
 */
package com.brilator.module.ui.flyrecord

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlyRecordFragmentBinding
import app.paging.DateHelper
import app.paging.EmptyViewFactory
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date


class FlyRecordFragment() : BaseFragment(), View.OnClickListener {
    /**
     * 需要在 Fragment 的 onDestroyView 中置空
     */
    private var _binding: FlyRecordFragmentBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * 选择日期
     */
    private var dateDialog: TimePickerView? = null

    @SuppressLint("StaticFieldLeak")
    private lateinit var flyRecordAdapter: FlyRecordAdapter

    private var flyRecordViewModel: FlyRecordViewModel? = null

    /**
     * A single map shared by every getData call; each call overwrites all six keys before
     * serialising it.
     */
    private val map: MutableMap<String, Any> = mutableMapOf()

    /**
     * 懒加载仓库
     */
    private val flyRecordRepo by lazy { FlyRecordRepo() }

    /**
     * Empty until initView sets today's date, then replaced by each picked date; every load sends
     * it as the "date" field.
     */
    private var selectedDayTime = ""

    /**
     * The safe cast ignores the tap when the row's item is not a FlyRecordBean.
     */
    private val itemClickListener = OnItemClickListener { adapter, view, position ->

        (adapter.getItem(position) as? FlyRecordBean)?.let { bean ->
            startDetailActivity(bean)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FlyRecordFragmentBinding.inflate(layoutInflater)
        flyRecordViewModel = ViewModelProvider(
            this,
            FlyRecordModelFactory(flyRecordRepo)
        )[FlyRecordViewModel::class.java]

        // initView must run first, because it creates flyRecordAdapter, which initLisenter and
        // getData both use, and it sets selectedDayTime.
        initView()
        initLisenter()

        getData(selectedDayTime)
        return binding.root
    }

    private fun getData(date: String) {
        val userBean = PreferenceUtils.getSavedUserModel()
        // Without a saved user there is nothing to query, and no result will arrive, so the
        // refresh spinner is stopped here.
        if (userBean == null) {
            ToastUtil.getDefault().showToast("请在更多->设置中填选机型机号！")
            binding.refreshLayout.finishRefresh()
            return
        }
        // The number is sent with a B prefix: "1234" becomes "B1234", while a value that contains
        // B anywhere is sent unchanged.
        if (userBean.num.contains("B")) {
            map["num"] = userBean.num
        } else {
            map["num"] = "B" + userBean.num

        }
        map["aircraft"] = userBean.aircraft
        map["date"] = date
        map["pageNumber"] = 0
        map["pageSize"] = 0
        map["sourceType"] = 2 //数据来源
        // The map is serialised with Gson and sent as a UTF-8 JSON request body.
        val requestBody: RequestBody = Gson()
            .toJson(map)
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull());
        // Only exceptions thrown while requesting and subscribing reach the catch; the observer
        // body runs later, outside this block.
        try {
            flyRecordViewModel?.getFlyRecordData(requestBody)
                ?.observe(viewLifecycleOwner) { it ->

                    binding.refreshLayout.finishRefresh()
                    // A null result is passed on as null, and both null and empty results get a
                    // fresh empty view below.
                    flyRecordAdapter.setNewInstance(it?.toMutableList())
                    if (it == null || it.isEmpty()) {
                        flyRecordAdapter.setEmptyView(
                            EmptyViewFactory.createEmptyView(
                                layoutInflater,
                                binding.refreshLayout
                            )
                        )
                    }

                }
        } catch (e: Exception) {
            flyRecordAdapter.setEmptyView(EmptyViewFactory.createEmptyView(layoutInflater, binding.refreshLayout))
            ToastUtil.getDefault().showToast(e.message);
        }


    }

    private fun initLisenter() {
        binding.includedTitle.selectDateEndIcon.setOnClickListener(this@FlyRecordFragment)
        binding.includedTitle.backView.setOnClickListener(this@FlyRecordFragment)


        flyRecordAdapter.setOnItemClickListener(itemClickListener)

        binding.refreshLayout.setOnRefreshListener {
            getData(selectedDayTime)
        }

    }


    @SuppressLint("SimpleDateFormat")
    private fun initView() {

        binding.includedTitle.titleText.text = getString(R.string.fly_record)
        binding.includedTitle.selectDateEndIcon.visibility = View.VISIBLE

        // Formatted as yyyy-MM-dd, the same shape the date the picker returns is stored in.
        selectedDayTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val context = requireContext()
        flyRecordAdapter = FlyRecordAdapter(context);

        flyRecordAdapter.setEmptyView(
            EmptyViewFactory.createEmptyView(
                layoutInflater,
                binding.refreshLayout
            )
        )
        // Rows are separated by the divider_line drawable; the !! throws if that drawable cannot
        // be loaded.
        var decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        decoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        binding.recyclerView.adapter = flyRecordAdapter

    }

    override fun onClick(view: View?) {

        // The back id pops the top back-stack entry, the date icon id opens the picker, and any
        // other view does nothing.
        when (view?.id) {
            //退出按钮
            R.id.commonTitleBackView -> {
                /**
                 * 弹出最上层Fragment
                 */
                this@FlyRecordFragment.fragmentManager?.popBackStack()

            }
            //日期选择
            R.id.img_btn_select_date_end -> {
                showTimePacker()
            }

        }

    }

    private fun showTimePacker() {

        // Any open picker is dismissed first so that only one dialog exists; the callback formats
        // the picked date, stores it and reloads that day.
        dateDialog?.dismiss()
        dateDialog = DateHelper.createDatePicker(requireContext()) {
            selectedDayTime = DateHelper.formatDate(it!!)
            getData(selectedDayTime)
        }
        dateDialog?.show()

    }

    private fun subscribeDate() {
        // Renders flyRecordList the same way as getData's observer: stop refreshing, replace the
        // items, and show the empty view on a null or empty list.
        flyRecordViewModel?.flyRecordList?.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            flyRecordAdapter.setNewInstance(it?.toMutableList())
            if (it == null || it.isEmpty()) {
                flyRecordAdapter.setEmptyView(
                    EmptyViewFactory.createEmptyView(
                        layoutInflater,
                        binding.refreshLayout
                    )
                )
            }

        }
    }

    /**
     * Opens the add screen with the record under the same "item" extra that FlyRecordAdapter uses
     * for editing.
     */
    fun startAddActivity(flyRecordBean: FlyRecordBean) {
        startActivity(Intent(requireContext(), AddFlyRecordActivity::class.java).putExtra("item", flyRecordBean))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //解除监听器触发点
        flyRecordAdapter.setOnItemClickListener(null)
        // This cleanup must come before _binding is cleared, because binding throws once _binding
        // is null.
        binding.recyclerView.adapter = null
        binding.refreshLayout.setOnRefreshListener(null)
        //释放 binding
        _binding = null
        //destory time picker
        dateDialog?.dismiss()
        // Dropping the reference lets a later showTimePacker start from no dialog.
        dateDialog = null
    }

    private fun startDetailActivity(flyRecord: FlyRecordBean) {
        // The record is passed under KEY_DETAILS_ITEM for the detail screen.
        var intent = Intent(requireContext(), FlyRecordDetailNewActivity::class.java).apply {
            putExtra("KEY_DETAILS_ITEM", flyRecord)
        }
        startActivity(intent)
    }

    override fun onResume() {
        // On the first display this reloads the same date that onCreateView has just started
        // loading.
        super.onResume()
        //Fragment 已添加且可见时刷新
        if (isAdded && isVisible) {
            getData(selectedDayTime)
        }

    }

}
