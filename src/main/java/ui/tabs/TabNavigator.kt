package ui.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.config.HomeTabConfig

/**
 * Shows the fragment of the checked bottom tab in one container. Each tab's fragment is created
 * once, on first selection, and then only hidden and shown, so it keeps its state.
 */
class TabNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val tabs: List<HomeTabConfig>
) {
    var currentFragment: Fragment? = null
        private set

    fun selectTab(resId: Int) {
        val config = tabs.firstOrNull { it.resId == resId } ?: return
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        var fragment = fragmentManager.findFragmentByTag(config.tag)
        if (fragment == null) {
            fragment = config.fragmentClass.getDeclaredConstructor().newInstance()
            transaction.add(containerId, fragment, config.tag)
        } else {
            transaction.show(fragment)
        }
        // run after the caller returns: a tab hidden by it may check another tab (the check sheets
        // go back to the map), whose selection then follows this one
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
    }
}
