/*
 * Shows a grid of compute tools built from the host HomeActivity's permission list. Depending on
 * the item's name, a tool either opens as a child fragment in R.id.framelayout or starts a
 * separate activity. loadComputers maps each permission alias through ModuleRegistry, keeps the
 * entries whose showType is 0 or 1, and opens the first one. selectedPosition holds the tool
 * currently shown inside the fragment. The adapter highlight is reset to it after activity
 * launches and in onResume, so a highlight set for a launch does not persist. initView must run
 * before loadComputers because it creates the adapter and childManager.
 */
package com.brilator.views.fragment.compute

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ComputeFragmentBinding
import calculator.CalculatorLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.beans.ComputerBean
import com.brilator.beans.computer.ModuleRegistry
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.views.activity.compute.TimeCalculationActivity
import com.brilator.views.activity.compute.WindMeterActivity
import com.brilator.views.activity.home.HomeActivity
import com.brilator.views.sanhu.R
import computelist.ComputeAdapter

class ComputeFragment : BaseFragment() {

    private var _binding: ComputeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws.
     */
    private val binding: ComputeFragmentBinding get() = _binding!!
    private var adapter: ComputeAdapter? = null
    /**
     * The same list instance is passed to the adapter's constructor, so clearing and refilling it
     * changes what the adapter holds.
     */
    private val computers = mutableListOf<ComputerBean>()

    /**
     * Index into computers of the tool last opened as a child fragment, not of the last item
     * tapped.
     */
    private var selectedPosition = 0
    private var childManager: FragmentManager? = null


    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    private fun loadComputers() {
        // If the host is not a HomeActivity, the method returns without touching the list.
        val activity = requireActivity() as? HomeActivity ?: return
        computers.clear()
        activity.computePermissions.forEach { perm ->
            val cfg = ModuleRegistry.getConfig(perm.alias)
            // A permission whose alias is not found in the registry (null config) or whose
            // showType is anything other than 0 or 1 is skipped. For example, showType 2 leaves
            // that tool out of the grid.
            if (cfg != null && (perm.showType == 0 || perm.showType == 1)) {
                computers.add(ComputerBean(cfg.title, cfg.icon, cfg.clazz))
            }
        }
        if (computers.isNotEmpty()) {
            adapter?.setList(computers)
            selectedPosition = 0
            adapter?.setSelectedIndex(selectedPosition)
            // Opens the first tool, so a non-empty grid always starts with item 0 shown.
            if (computers.isNotEmpty()) openFragment(computers[selectedPosition])
            adapter?.setList(computers)
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun openFragment(computerBean: ComputerBean?) {
        // The tag is the class's simple name, so this path keeps at most one instance per fragment
        // class in the child manager.
        computerBean?.fragmentClass?.let { clazz ->
            val tag = clazz.simpleName
            childManager?.let { fm ->
                fm.beginTransaction()?.let { ft ->  // 使用 ft 作为变量名
                    if (fm.findFragmentByTag(tag)?.isVisible == true) return@let

                    ft.setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out
                    )

                    // Hides every child first and then shows or adds the target, so only the
                    // target remains visible.
                    fm.fragments.forEach { ft.hide(it) }

                    fm.findFragmentByTag(tag)?.let {
                        ft.show(it)
                    } ?: run {

                        // Class.newInstance needs an accessible no-argument constructor and throws
                        // otherwise.
                        val fragment = clazz.newInstance() as Fragment
                        ft.add(R.id.framelayout, fragment, tag)
                    }

                    ft.commit()
                }
            }
        }
    }



    private fun selectItem(bean: ComputerBean?, position: Int) {
        selectedPosition = position
        adapter?.setSelectedIndex(position)
        openFragment(bean)
    }

    private fun scheduleRefresh() {
       // Restores the highlight 500 ms after a launch. For example, with tool 0 shown, tapping the
       // calculator at index 2 highlights 2, and half a second later the highlight returns to 0.
       binding.recyclerView.postDelayed({ adapter?.setSelectedIndex(selectedPosition) }, 500)
    }

    private fun initView() {
        adapter = ComputeAdapter(R.layout.recycle_item_compute_top, computers)
        adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean =
                adapter.getItem(position) as? ComputerBean
            AppUtils.hideSoftInputActivity(requireActivity())
            onComputeItemSelected(bean, position)
        }
        // Uses four columns on large screens and three otherwise.
        val spanCount = if (AppUtils.isLargeScreen(requireContext())) 4 else 3
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpacing())
        // openFragment does nothing until this is assigned.
        childManager = childFragmentManager
    }

    fun onComputeItemSelected(bean: ComputerBean?, position: Int) {
        AppUtils.hideSoftInputActivity(requireActivity())
        // A null bean or null name returns here after hiding the keyboard.
        val name = bean?.name ?: return
        when (name) {
            "计算器" -> {
                adapter?.setSelectedIndex(position)
                CalculatorLauncher.openCalculator(requireContext());
                scheduleRefresh()
            }

            "计风仪" -> {
                adapter?.setSelectedIndex(position)
                val windMeterType = WindMeterActivity.WindMeterType.windMeter;
                val intent = Intent(requireContext(), WindMeterActivity::class.java)
                intent.putExtra("WindMeterType", windMeterType)
                startActivity(intent)
                scheduleRefresh()
            }

            "领航尺" -> {
                adapter?.setSelectedIndex(position)
                val windMeterType = WindMeterActivity.WindMeterType.slideRule;
                val intent = Intent(requireContext(), WindMeterActivity::class.java)
                intent.putExtra("WindMeterType", windMeterType)
                startActivity(intent)
                scheduleRefresh()
            }

            "日出日落" -> {
                // If every location permission is granted, this tool becomes the selected child
                // fragment. Otherwise the highlight returns to the previous selection.
                PermissionXUtils.requestLocationPermissions(
                    fragment = this,
                    explainReason = "定位权限使用说明：用于计算当前位置的日出日落时间",
                    requestCallback = object : com.brilator.module.di.permission.PermissionCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: List<String>?,
                            deniedList: List<String>?
                        ) {
                            if (allGranted) {
                                selectItem(bean, position)
                            }else{
                                adapter?.setSelectedIndex(selectedPosition)
                            }
                        }
                    }
                )

            }

            "时间计算" -> {
                adapter?.setSelectedIndex(position)
                // The highlight moves at once. The activity starts only when every storage
                // permission is granted, and the highlight is restored whatever the result.
                PermissionXUtils.requestStoragePermissions(
                    fragment = this,
                    explainReason = "存储权限使用说明：用于存储时间计算记录等场景",
                    requestCallback = object : com.brilator.module.di.permission.PermissionCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: List<String>?,
                            deniedList: List<String>?
                        ) {
                            if (allGranted){
                                val intent = Intent(requireContext(), TimeCalculationActivity::class.java)
                                startActivity(intent)
                            }

                            scheduleRefresh()
                        }
                    }
                )


            }

            else -> {
                // Any other name opens as a child fragment and becomes the selected position.
                selectItem(bean, position)
            }
        }
    }

    class ItemSpacing : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Applies 10 px on every side, so adjacent items end up 20 px apart.
            outRect.set(10, 10, 10, 10)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pans the window instead of resizing it when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        _binding = ComputeFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        binding.titleView.text = "计算";
        initView()

        // An exception from loadComputers is logged, and the view is still returned.
        try {
            loadComputers()
        } catch (e: Exception) {
            AppLog.error(e.message)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; any binding access after this point throws until the view is
        // recreated.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the selection highlight on return, for example from an activity this fragment
        // started.
        adapter?.setSelectedIndex(selectedPosition)
    }
}
