/*
 * Declares an activity that adds no behavior of its own beyond BaseActivity.
 */
package com.brilator.module.ui.plot.directive.mapreadonly

import com.brilator.app.BaseActivity

class MapReadOnlyActivity : BaseActivity()
