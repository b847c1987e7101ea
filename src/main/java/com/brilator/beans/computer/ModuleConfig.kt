/*
 * Describes one module: its display title, drawable icon resource, and optional Fragment class to
 * open.
 */
package com.brilator.beans.computer

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

data class ModuleConfig(
    val title: String,
    @DrawableRes val icon: Int,
    val clazz: Class<out Fragment>? = null,
)
