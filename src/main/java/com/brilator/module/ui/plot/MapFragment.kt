/*
 * Hosts one of two child fragments in a full-screen white FrameLayout built in code rather than
 * inflated from XML. onCreateView returns that container, and onViewCreated then puts the flight
 * view in it, so the container exists before any replace call. showFragment swaps the child: index
 * 0 shows the flight view, and any other index shows the plotting view and sets the status bar
 * style. Each swap puts a new instance in place of the current child, and getCurrentFragment
 * reports whichever child the container holds.
 */
package com.brilator.module.ui.plot

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.plot.fragment.ploting.PlotingFragment
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R

class MapFragment : BaseFragment() {
    private val tag = "MapFragment"

    private fun createContainerView(): FrameLayout {
        // 创建动态视图
        return FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Every replace and findFragmentById call below looks the container up by this id.
            id = R.id.fragment_container
            setBackgroundColor(Color.WHITE)
        }
    }

    private fun showInitialFragment() {
        showFlightFragment()
    }

    private fun showFlightFragment() {
        val fragment = FlightFragment()
        // commit schedules the transaction rather than running it at once, so getCurrentFragment
        // called right after may still return the previous child.
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragment, "FlightFragment")
        }
    }

    fun getCurrentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragment_container)
    }

    private fun showPlotingFragment() {
        val fragment = PlotingFragment()
        childFragmentManager.commit {
            replace(R.id.fragment_container, fragment, "PlotingFragment")
        }
    }

    fun showFragment(toIndex: Int) {
        // Any value other than 0, negatives included, selects the plotting view.
        if (toIndex == 0) {
            showFlightFragment()
        } else {
            showPlotingFragment()
            CommonUiHelper.setFragmentStatusBarStyle(this, false)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContainerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so after a configuration change a new FlightFragment
        // replaces whatever child was restored.
        showInitialFragment()
    }
}
