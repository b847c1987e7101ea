/*
 * Lists the navaid items related to one airport, identified by a codeId passed through
 * newInstance's arguments. onCreateView inflates the binding, obtains CiviavationViewModel through
 * a factory built on a lazily created repository, and reads codeId. It then sets up the
 * RecyclerView and subscribes to the LiveData returned by getRelatedList. Each emission replaces
 * the adapter's list and toggles the empty-state title. The binding and ViewModel must exist
 * before initView and getDatas run.
 */
package com.brilator.views.fragment.airport.civilAviation

import airport.NavaidAdapter
import airport.NavaidAdapter.NavaidItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AirportNavigationConsoleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.module.common.BaseFragment
import com.brilator.viewmodel.airport.civiaviation.CiviaviationRepo
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModel
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModelFactory
import com.brilator.views.sanhu.R

class AirportDetailNavigationConsoleFragment : BaseFragment() {
    companion object {
        fun newInstance(codeId: String): AirportDetailNavigationConsoleFragment {
            return AirportDetailNavigationConsoleFragment().apply {
                arguments = Bundle().apply {
                    // The "codeId" key must match the one read back in onCreateView.
                    putString("codeId", codeId)
                }
            }
        }
    }

    private var codeId:String?=null

    /**
     * Handed to the adapter as its initial, empty data.
     */
    private var items = mutableListOf<NavaidItem>()
    /**
     * Both are lazy so they are built on first use. The repository is first needed by the
     * ViewModel factory in onCreateView.
     */
    private val adapterDelegate = lazy { createAdapter() }


    private val repositoryDelegate = lazy { createRepository() }
    private fun getAdapter() = adapterDelegate.value
    private fun getRepository() = repositoryDelegate.value

    private lateinit var binding: AirportNavigationConsoleBinding

    private lateinit var civiavationViewModel: CiviavationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AirportNavigationConsoleBinding.inflate(inflater, container ,false)
        // The provider is scoped to this fragment, so the factory only runs when no ViewModel
        // exists yet. A recreated view gets the existing instance back.
        civiavationViewModel = ViewModelProvider(this, CiviavationViewModelFactory(getRepository())).get(CiviavationViewModel::class.java)

        arguments?.let {
            codeId = it.getString("codeId")
        }
        initView()
        getDatas()
        return binding.root
    }

    private fun initView() {
        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = getAdapter()
    }
    override fun getDatas() {
        // Without a codeId nothing is loaded, and the title keeps its layout-defined visibility.
        codeId?.let {
            val dataList = civiavationViewModel.getRelatedList(it)
            // Observation ends with the view lifecycle, so a recreated view subscribes again
            // through onCreateView.
            dataList.observe(viewLifecycleOwner) {
                updateList(it)
            }
        }
    }
    // The title view is shown only when there is nothing to list.
    private fun updateList(list: List<NavaidItem>?) {
        // Null and empty both count as nothing to list. Null is still passed on to setList.
        if (!list.isNullOrEmpty()) {
            binding.textTitle.visibility = View.GONE
        }else{
            binding.textTitle.visibility = View.VISIBLE
        }
        getAdapter().setList(list)
    }
    private fun createRepository() = CiviaviationRepo()

    private fun createAdapter() = NavaidAdapter(R.layout.item_airportdetail_navigation_console,items).apply {
        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    }
}
