/*
 * Shows two airport lists as tabbed pages: page 0 is CivilAviationAirportFragment and page 1 is
 * NavigableAirportFragment. The icon is shown only when page 1 is selected, and it opens
 * FiltrateAirportDialog preloaded with four stored filter codes. The dialog's result arrives
 * either through the lambda passed in showFilterDialog or through onConfirm. Both routes end in
 * applyFilterResult, which rebuilds the codes, converts them to Int and pushes them to the page-1
 * fragment, found by its pager tag.
 */
package com.brilator.views.fragment.airport

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brilator.module.common.BaseFragment
import com.brilator.utils.AppUtils
import com.brilator.views.fragment.airport.civilAviation.CivilAviationAirportFragment
import com.brilator.views.fragment.airport.navigable.NavigableAirportFragment
import com.brilator.views.sanhu.R
import com.brilator.views.weather.FiltrateAirportDialog
import com.brilator.views.weather.WeatherGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AirprotFragment : BaseFragment(), FiltrateAirportDialog.OnConfirmListener {

    /**
     * Filled by bindViews in onViewCreated and used only through safe calls or null checks, so a
     * missing id disables that feature instead of crashing.
     */
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var navIcon: ImageView? = null

    /**
     * Stored as strings, with "0" meaning unset, and handed back to the dialog on each opening.
     * They reach filterAirports through toInt, so each must stay a numeric string.
     */
    private var filterCode1 = "0"
    private var filterCode2 = "0"
    private var filterCode3 = "0"
    private var filterCode4 = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return inflater.inflate(R.layout.fragment_airport, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must run after bindViews, since it reads navIcon.
        expandNavIconTouchArea()
        setupTabs()
    }

    private fun bindViews(view: View) {
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)
        navIcon = view.findViewById(R.id.tabIcon)
    }

    // Enlarges the nav icon's touch area by 20dp on every side via its parent.
    private fun expandNavIconTouchArea() {
        // Posting defers the work until after layout, so getHitRect reads the icon's laid-out
        // bounds in parent coordinates.
        navIcon?.post {
            val delegateArea = Rect()
            navIcon?.getHitRect(delegateArea)
            // At density 3.0 this is 60px, so a 48×48px icon becomes a 168×168px hit area.
            val extraSpace = (20 * resources.displayMetrics.density).toInt()
            delegateArea.apply {
                top -= extraSpace
                bottom += extraSpace
                left -= extraSpace
                right += extraSpace
            }
            (navIcon?.parent as? View)?.touchDelegate = TouchDelegate(delegateArea, navIcon)
        }
    }

    private fun setupTabs() {
        val tabTitles = listOf("民航机场", "通航机场")

        // Pages are owned by childFragmentManager and tied to the view lifecycle. The item count
        // is tabTitles.size (2), so the titles list order must match createFragment's position
        // mapping.
        viewPager?.adapter = TabPagerAdapter(
            tabTitles,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )

        if (viewPager != null && tabLayout != null) {
            // attach calls configureTab once per page to give each tab its title by position.
            TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                configureTab(tabTitles, tab, position)
            }.attach()
        }

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Hides the keyboard on every tab switch.
                AppUtils.hideSoftInputActivity(requireActivity())
                // The filter icon is only shown on the second tab.
                navIcon?.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })

        navIcon?.setOnClickListener { showFilterDialog() }
    }

    private fun configureTab(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    private fun showFilterDialog() {
        // Shown on childFragmentManager, so the dialog is a child of this fragment. Confirming it
        // runs applyFilterResult.
        FiltrateAirportDialog.getInstance()
            .setFilters(filterCode1, filterCode2, filterCode3, filterCode4)
            .setCallback { options -> applyFilterResult(options) }
            .showDialog(childFragmentManager)
    }

    /** A filter sheet recreated with this fragment finds its callback here. */
    override fun onConfirm(types: List<WeatherGroup.WeatherOption>?) {
        // Takes the same path as the dialog lambda, so both routes leave identical state.
        applyFilterResult(types)
    }

    private fun applyFilterResult(options: List<WeatherGroup.WeatherOption>?) {
        // Resetting first makes any filter group missing from the result fall back to "0". For
        // example, if the codes were 0,3,0,0 and the result holds only note "1" with value "2",
        // they become 2,0,0,0.
        resetFilterCodes()
        // Notes other than "1" to "4" are ignored. If a note repeats, the last option wins.
        options!!.forEach { option ->
            when (option.note) {
                "1" -> filterCode1 = option.value
                "2" -> filterCode2 = option.value
                "3" -> filterCode3 = option.value
                "4" -> filterCode4 = option.value
            }
        }
        // ViewPager2 tags the fragment of its second page "f1".
        val navigableFragment = childFragmentManager.findFragmentByTag("f1") as? NavigableAirportFragment
        // If page 1 has not been created yet, the lookup yields null and nothing is filtered. The
        // codes stay stored for the next dialog.
        navigableFragment?.filterAirports(
            filterCode1.toInt(),
            filterCode2.toInt(),
            filterCode3.toInt(),
            filterCode4.toInt()
        )
    }

    private fun resetFilterCodes() {
        filterCode1 = "0"
        filterCode2 = "0"
        filterCode3 = "0"
        filterCode4 = "0"
    }

    /**
     * Declared nested rather than inner, so it holds no reference to the fragment.
     */
    class TabPagerAdapter(
        private val titles: List<String>,
        manager: FragmentManager,
        lifecycle: androidx.lifecycle.Lifecycle
    ) : FragmentStateAdapter(manager, lifecycle) {

        override fun createFragment(position: Int): Fragment =
            if (position == 0) CivilAviationAirportFragment() else NavigableAirportFragment()

        override fun getItemCount(): Int = titles.size
    }
}
