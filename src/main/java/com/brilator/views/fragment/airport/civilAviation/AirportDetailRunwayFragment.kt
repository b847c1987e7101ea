/*
 * Lists runways for the naipId passed in the fragment arguments. onCreateView inflates the
 * binding, builds the view model through a factory around the lazily created repository, wires the
 * list in initView, and then subscribes in getDatas. The binding and view model are lateinit, so
 * they must be assigned before initView and getDatas run. Each list the view model emits replaces
 * the adapter's rows and toggles the empty text.
 */
package com.brilator.views.fragment.airport.civilAviation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import airport.RunwayAdapter
import app.databinding2.RunwayDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.entities.NaipRwy
import com.brilator.module.common.BaseFragment
import com.brilator.viewmodel.airport.civiaviation.CiviaviationRepo
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModelFactory
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModel
import com.brilator.views.sanhu.R

class AirportDetailRunwayFragment : BaseFragment() {
  //region 成员变量
  private var naipId: String? = null
  private lateinit var civiavationViewModel: CiviavationViewModel
  private lateinit var binding: RunwayDetailBinding
  private val runwayList = mutableListOf<NaipRwy>()

  private val repository by lazy { createRepository() }
  /**
   * The adapter is created on first use in initView and is backed by runwayList.
   */
  private val adapter by lazy { createAdapter() }
  //endregion

  //region 初始化阶段
  private fun createAdapter() = RunwayAdapter(R.layout.item_civilaviation_runway, runwayList)

  private fun createRepository() = CiviaviationRepo()

  private fun updateList(list: List<NaipRwy>?) {
    // A null or empty list shows the empty text, and non-empty lists hide it.
    if (!list.isNullOrEmpty()) binding.emptyText.visibility = View.GONE else binding.emptyText.visibility = View.VISIBLE
    adapter.setList(list)
  }
  //endregion

  //region 页面交互
  private fun initView() {
    arguments?.let {
      naipId = it.getString("naipId")
    }
    binding.runwayList.layoutManager = LinearLayoutManager(activity)
    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    binding.runwayList.adapter = adapter
    // Clearing the item animator turns off change animations, while the adapter's alpha-in item
    // animation still applies.
    binding.runwayList.itemAnimator = null
  }
  //endregion

  //region 数据变化
  @SuppressLint("NotifyDataSetChanged")
  override fun getDatas() {
    // With a null naipId no data is requested and the empty text keeps its layout default.
    naipId?.let {
      civiavationViewModel.getRunways(it).observe(viewLifecycleOwner, { list ->
        updateList(list)
      })
    }
  }
  //endregion

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = RunwayDetailBinding.inflate(inflater, container, false)
    civiavationViewModel = ViewModelProvider(
        this,
        CiviavationViewModelFactory(repository)
    ).get(CiviavationViewModel::class.java)
    initView()
    getDatas()
    return binding.root
  }

  companion object {
    /**
     * naipId may be null, and then getDatas subscribes to nothing.
     */
    fun newInstance(naipId: String?): AirportDetailRunwayFragment {
      val fragment = AirportDetailRunwayFragment()
      val bundle = Bundle()
      bundle.putString("naipId", naipId)
      fragment.arguments = bundle
      return fragment
    }
  }
}
