/*
 * Groups resId, drawRes, a Fragment subclass and a tag as one value.
 */
package app.ui.config

import androidx.fragment.app.Fragment

data class HomeTabConfig(
        val resId: Int,
        val drawRes: Int,
        val fragmentClass: Class<out Fragment>,
        val tag: String
)
