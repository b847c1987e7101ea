/*
 * Lists the pre-flight checks for one day, filtered by the aircraft type and number saved in user
 * prefs, with a toolbar date picker, pull-to-refresh and tap-through to a detail screen.
 * onCreateView inflates the binding, builds the view model over a lazily created repo, sets the
 * date to today, creates the adapter and listeners, and then loads. Every load goes through
 * getData, which stops early when no user model is saved; otherwise it fills the shared params map
 * and posts it as JSON. The observed result then replaces the adapter list. A picked date is kept
 * in selectedDate, so later pulls reload that same day.
 */
package com.brilator.module.ui.preflightcheck

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.module.common.BaseFragment
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import app.databinding2.PrefightCheckBinding
import app.paging.DateHelper
import app.paging.EmptyViewFactory
import com.bigkoo.pickerview.view.TimePickerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date

class PreFlightCheckFragment : BaseFragment() {

    private lateinit var bingding: PrefightCheckBinding
    private lateinit var preFlightCheckAdapter: PreFlightCheckAdapter

    private var viewModel: PreFlightCheckViewModel? = null
    private var timePicker: TimePickerView? = null




    /**
     * Shared by every request; getData rewrites each of its four keys before posting.
     */
    private val params = mutableMapOf<String, Any>()
    /**
     * Empty until initView sets today as yyyy-MM-dd; it then holds whatever DateHelper.formatDate
     * returns for the last picked date.
     */
    private var selectedDate = ""

    private fun getData(date: String) {
        // No request is made in this case, so the refresh spinner has to be stopped here or it
        // would keep spinning.
        if (UserPrefs.getSavedUserModel() == null) {
            ToastUtil.getDefault().showToast("请在更多->设置中填选机型机号！")
            bingding.refreshLayout.finishRefresh()
            return
        }
        params["date"] = date
        // type is always the number 2, while date, aircraft and num follow the user's choices.
        params["type"] = 2
        params["aircraft"] = UserPrefs.getSavedUserModel().aircraft
        params["num"] = UserPrefs.getSavedUserModel().num
        viewModel?.loadPreFlightChecks(
            Gson().toJson(params)
                .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        )?.observe(viewLifecycleOwner) {
            updateList(it?.toMutableList())
        }
    }

    private fun initLisenter() {
        bingding.toolbar.backView.setOnClickListener(this::onBackClick)
        bingding.toolbar.selectDateEndIcon.setOnClickListener(this::onDateClick)
        // Each row is a PreFlightCheckBean; onItemClick casts it and passes it whole to the detail
        // activity as an extra.
        preFlightCheckAdapter.setOnItemClickListener(this::onItemClick)
        bingding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        bingding.toolbar.titleText.text = getString(R.string.preflight_check)
        bingding.toolbar.selectDateEndIcon.visibility = View.VISIBLE


        // Today's date, formatted with the device's default locale.
        selectedDate = (SimpleDateFormat("yyyy-MM-dd")).format(Date())
        //时间默认当前

        preFlightCheckAdapter = PreFlightCheckAdapter()

        preFlightCheckAdapter.setEmptyView(EmptyViewFactory.createEmptyView(layoutInflater,bingding.refreshLayout))

        val decor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_line_high
                )!!
            )
        }

        bingding.recyclerView.addItemDecoration(decor)

        bingding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }

        bingding.recyclerView.adapter = preFlightCheckAdapter
    }

    /**
     * The first call, from onCreateView, triggers creation of the lazy repo.
     */
    private fun getRepo(): PreFlightCheckRepo {
        return repo
    }

    private fun createRepo() = PreFlightCheckRepo()


    private fun onDateClick(view: View) {
        showTimePacker()
    }

    /**
     * A picked date reloads at once and becomes the day used by later pull-to-refresh loads.
     */
    private fun onDateSelected(date: Date) {
        selectedDate = DateHelper.formatDate(date)
        getData(selectedDate)
    }

    private fun onBackClick(view: View) {
        // This pops the top back-stack entry of the manager holding this fragment; when the
        // fragment is detached, the null manager makes it a no-op.
        fragmentManager?.popBackStack()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val preFlightCheckBean = adapter.getItem(i) as PreFlightCheckBean
        startActivity(
            Intent(
                requireContext(),
                PreFlightCheckDetailActivity::class.java
            ).apply {
                putExtra("preFlightCheckBean", preFlightCheckBean)
            })
    }

    private fun onRefresh(it: RefreshLayout) {
        getData(selectedDate)
    }

    /**
     * Any open picker is dismissed before a new one is built, so at most one is shown; a null from
     * createDatePicker leaves timePicker null.
     */
    private fun showTimePacker() {
        timePicker?.dismiss()
        timePicker = DateHelper.createDatePicker(requireContext(), this::onDateSelected)
            ?.apply { show() }
    }


    /**
     * finishRefresh runs for every result, including null, before setNewInstance replaces the
     * whole list.
     */
    private fun updateList(it: MutableList<PreFlightCheckBean>?) {
        bingding.refreshLayout.finishRefresh()
        preFlightCheckAdapter.setNewInstance(it)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bingding = PrefightCheckBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this, PreFlightCheckModelFactory(getRepo()))
            .get(PreFlightCheckViewModel::class.java)
        initView()
        initLisenter()
        getData(selectedDate)
        return bingding.root
    }

    /**
     * The picker is dismissed and dropped together with the view, so a recreated view builds a
     * fresh one on the next date tap.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timePicker?.dismiss()
        timePicker = null
    }

    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit getRepo()
     * function above.
     */
    @get:JvmName("repoValue")
    private val repo: PreFlightCheckRepo by lazy { createRepo() }
}
