/*
 * Lists the obstacles of an airport passed in as a parcelable argument, and opens a detail bottom
 * sheet when one is tapped. newInstance stores the airport under the key "thAirport", and onCreate
 * reads it back from that key. onCreateView inflates the binding and then calls initView,
 * bindListener and initData in that order. initView creates the adapter and switches between the
 * list and an empty-state view. bindListener then registers this fragment as the adapter's click
 * listener, so it has to run after initView has created the adapter.
 */
package com.brilator.views.fragment.airport.navigable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import airportlist.ObstacleAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AirportObstacleFragmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.beans.airport.ThAirport
import com.brilator.beans.airport.ThBarriersBean
import com.brilator.module.common.BaseFragment
import com.brilator.views.sanhu.R

class NavigableAirportObstaclesFragment : BaseFragment() ,ObstacleAdapter.OnItemClickListener2 {
    private var binding: AirportObstacleFragmentBinding? = null
    private var airport: ThAirport? = null
    private var obstacleAdapter: ObstacleAdapter? = null
    private var nullView: View? = null

    private fun initData() {

    }

    private fun bindListener() {

        obstacleAdapter?.setmOnItemlickListener(this)
    }

    private fun initView() {
        binding?.rvObstacle?.let {
            it.layoutManager = LinearLayoutManager(requireActivity())
        }
        val itemDecoration =
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        val dividerDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.divier_grey)
        // The non-null assertion throws if the divider drawable resource cannot be resolved.
        itemDecoration.setDrawable(dividerDrawable!!)
        binding?.rvObstacle?.addItemDecoration(itemDecoration)
        obstacleAdapter = ObstacleAdapter(
            requireActivity(),
            R.layout.recycle_item_navigable_airport_obstacles,
            airport?.thBarriers
        )

        // The list is shown only when thBarriers is non-null and has at least one entry. For a
        // null or empty list the run branch shows nsvRoot and hides the RecyclerView instead.
        airport?.thBarriers?.takeIf { it.isNotEmpty() }?.let {
            obstacleAdapter!!.setList(it)
            binding?.nsvRoot?.visibility = View.GONE
            binding?.rvObstacle?.visibility = View.VISIBLE
        } ?: run {
            binding?.nsvRoot?.visibility = View.VISIBLE
            binding?.rvObstacle?.visibility = View.GONE
        }
        nullView = LayoutInflater
            .from(requireActivity())
            .inflate(R.layout.layout_null, null)
        obstacleAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding?.rvObstacle?.adapter = obstacleAdapter
    }
    /**
     * Each tap builds a new sheet for the tapped bean. It is shown through childFragmentManager,
     * so it is attached to this fragment rather than to the activity.
     */
    override fun onItemClick(thBarriersBean: ThBarriersBean, position: Int) {

        val navigableObstaclesPop = NavigableObstaclesPop(thBarriersBean)
        navigableObstaclesPop.showSheet(childFragmentManager)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance, or airport stays null and the
            // empty-state view is shown.
            airport = requireArguments().getParcelable("thAirport")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AirportObstacleFragmentBinding.inflate(inflater, container, false)

        initView()

        bindListener()

        initData()
        // binding was assigned a few lines above, so the assertion holds on this path.
        return binding!!.root
    }
    companion object {

        fun newInstance(thAirport: ThAirport): NavigableAirportObstaclesFragment {
            val fragment = NavigableAirportObstaclesFragment()
            val args = Bundle()
            args.putParcelable("thAirport", thAirport)
            fragment.arguments = args
            return fragment
        }
    }
}
