/*
 * Shows the Pinlv records for the code passed in the fragment arguments. onCreateView inflates the
 * binding, sets up the RecyclerView with its adapter and header decoration, starts observing the
 * view model's state, and then asks it to load by codeId. Each emitted Resource sets the
 * placeholder text and replaces the adapter's list. The view model is built on first access by a
 * factory that wraps the DAO from the shared DB session in a repository. initView must run before
 * observeViewModel, because handleUiState uses the lateinit pinlvAdapter.
 */
package com.brilator.views.fragment.airport.civilAviation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import airport.AirportPinlvAdapter
import app.databinding2.AirportDetailPinlvBinding
import com.brilator.entities.NaipAirportPinLv
import com.brilator.entities.dao.NaipAirportPinLvDao
import com.brilator.entities.daoutil.DBController
import com.brilator.module.common.BaseFragment
import com.brilator.viewmodel.airport.civiaviation.PinlvRepository
import com.brilator.viewmodel.airport.civiaviation.PinlvViewModel
import com.brilator.viewmodel.airport.civiaviation.PinlvViewModelFactory
import com.brilator.viewmodel.airport.civiaviation.Resource
import com.brilator.views.sanhu.R
import decoration.HeaderItemDecoration

class AirportDetailPinlvFragment : BaseFragment() {
  private val TAG = "AirportDetailPinlvFragment"
  //region 成员变量
  private var binding: AirportDetailPinlvBinding? = null
  private val pinlvItems = ArrayList<NaipAirportPinLv>()
  private lateinit var pinlvAdapter: AirportPinlvAdapter

  /**
   * The viewModels delegate is lazy, so createViewModelFactory runs only on first access, which is
   * the observe call in onCreateView; the instance is scoped to this fragment.
   */
  private val viewModel: PinlvViewModel by viewModels { createViewModelFactory() }

  // 从父页面传递进来的数据
  private val codeId: String?
    get() = arguments?.getString("codeId")
  //endregion

  private val headerView: View
    get() = LayoutInflater.from(requireContext()).inflate(R.layout.airportdetail_pinlv_header, null)

  @SuppressLint("SetTextI18n")
  private fun observeViewModel() {
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so the
    // binding!! reads in handleUiState only run while the view exists.
    viewModel.state.observe(viewLifecycleOwner) { handleUiState(it) }
  }

  private fun handleUiState(state: Resource<List<NaipAirportPinLv>>) {
    when (state) {
      Resource.Loading -> {
        // 加载状态：显示等待提示
        binding!!.noDataText.visibility = View.VISIBLE
        binding!!.noDataText.text = "数据加载中..."
      }

      is Resource.Success -> {
        // A Success holding an empty list ends in the same screen as Empty: placeholder shown and
        // the list cleared.
        val list = state.data
        // 成功状态：处理数据为空的情况
        if (list.isNotEmpty()) {
          binding!!.noDataText.visibility = View.GONE
          pinlvAdapter.submitList(list)
          // 数据更新后滚动到顶部
          scrollListToTop()
        } else {
          binding!!.noDataText.visibility = View.VISIBLE
          binding!!.noDataText.text = "暂无数据"
          pinlvAdapter.submitList(emptyList())
        }
      }

      Resource.Empty -> {
        // 显式处理空数据
        binding!!.noDataText.visibility = View.VISIBLE
        binding!!.noDataText.text = "暂无数据"
        pinlvAdapter.submitList(emptyList()) // 确保清空列表
      }

      is Resource.Error -> {
        // 错误状态：友好提示用户
        binding!!.noDataText.visibility = View.VISIBLE
        // Errors show the message from the Resource after the failure prefix, and any earlier rows
        // are cleared.
        binding!!.noDataText.text = "加载失败: ${state.message}"
        pinlvAdapter.submitList(emptyList()) // 确保清空列表
      }
    }
  }

  // 列表滚动到顶部
  private fun scrollListToTop() {
    // Posting delays the scroll until queued layout work has run, so position 0 refers to the
    // newly submitted rows.
    binding!!.recyclerView.post {
      // 确保在数据更新后执行滚动
      scrollToTopIfBound()
    }
  }

  private fun scrollToTopIfBound() {
    // The null check lets the posted scroll do nothing if the binding is unset when the runnable
    // runs.
    binding?.let {
      it.recyclerView.scrollToPosition(0)
    }
  }

  private fun initView() {
    binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    // 初始化适配器
    pinlvAdapter = AirportPinlvAdapter()
    binding!!.recyclerView.adapter = pinlvAdapter
    // 添加悬浮头
    val headerView = headerView
    // The headerView getter inflates a new view on every read, so it is read once here and that
    // single view goes to the decoration.
    binding!!.recyclerView.addItemDecoration(HeaderItemDecoration(pinlvAdapter, headerView))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = AirportDetailPinlvBinding.inflate(inflater, container, false)

    // 初始化视图
    initView()
    // 观察ViewModel数据变化
    observeViewModel()
    // 加载数据
    codeId?.let { viewModel.loadPinlv(it) }

    return binding!!.root
  }

  //region 工厂方法
  private fun createViewModelFactory(): ViewModelProvider.Factory {
    // 1. 获取 DaoSession
    val daoSession = DBController.getDaoSession()

    // 2. 从 DaoSession 获取 DAO
    val dao: NaipAirportPinLvDao = daoSession.naipAirportPinLvDao

    // 3. 创建 Repository 实例
    val repository = PinlvRepository(dao)

    // 4. 创建 ViewModelFactory 实例
    return PinlvViewModelFactory(repository)
  }

  companion object {
    fun newInstance(codeId: String): AirportDetailPinlvFragment {
      val fragment = AirportDetailPinlvFragment()
      val args = Bundle()
      // This key must match the one the codeId getter reads.
      args.putString("codeId", codeId)
      fragment.arguments = args
      return fragment
    }
  }
//endregion
}
