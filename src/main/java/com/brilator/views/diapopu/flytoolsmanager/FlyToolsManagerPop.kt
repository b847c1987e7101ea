/*
 * A bottom sheet that lists the tool items from FlightMapLeftMenu.items in a FlyToolsAdapter. The
 * user can reorder and toggle them there. The sheet is neither draggable nor hideable, and the
 * close image dismisses it. withCellCallback hands the callback straight to the adapter, which
 * exists as soon as the fragment is constructed, so it can be called before the sheet is shown.
 */
package com.brilator.views.diapopu.flytoolsmanager

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.fragment.flightmap.FlightMapLeftItem
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu
import com.brilator.views.sanhu.R
import app.databinding2.FlyToolsManagerPopBinding
import java.util.function.BiConsumer as BiCallback

class FlyToolsManagerPop : BaseBottomSheetFrag() {

    private lateinit var binding: FlyToolsManagerPopBinding
    /**
     * Created with the fragment, so withCellCallback works before initView runs.
     */
    private val toolsAdapter: FlyToolsAdapter = FlyToolsAdapter()

    override fun getLayoutRes(): Int {
        return R.layout.layout_flytoolsmanager_pop
    }

    override fun initView() {
        val rootView = getContentView()!!
        binding = FlyToolsManagerPopBinding.bind(rootView)
        setThrottleClickListener(binding.closeImage) { onCloseClick(it) }
        // The adapter must be set before setNewInstance, which attaches the drag helper to the
        // adapter's RecyclerView.
        binding.toolsList.adapter = toolsAdapter
        toolsAdapter.setNewInstance(FlightMapLeftMenu.items)
    }

    // Two thirds of the screen height
    override fun getPeekHeight(): Int {
        // Example: a 2400 px screen gives 1600. Integer division drops the remainder, so 1000
        // gives 666.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isHideable(): Boolean {
        return false
    }

    fun withCellCallback(iCell : BiCallback<List<FlightMapLeftItem>, FlightMapLeftItem>) : FlyToolsManagerPop{
        toolsAdapter.setCallback(iCell)
        return this
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

}
