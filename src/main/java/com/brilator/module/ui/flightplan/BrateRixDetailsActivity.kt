/*
 * Hosts one BrateRixDetailFragment in a container built in code. The fragment gets the FlightPlan
 * taken from the launching intent's "extraKey" extra.
 */
package com.brilator.module.ui.flightplan

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.brilator.app.BaseActivity
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.views.fragment.more.braterix.BrateRixDetailFragment
import com.brilator.views.sanhu.R

/**
 * 飞行计划详情页
 */
class BrateRixDetailsActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code, so this id must be the one used by the replace call below.
        val contentView = FragmentContainerView(this).apply {
            id = R.id.fragment_container
        }
        setContentView(contentView)
        // May be null when the intent lacks the extra; it is passed to the fragment as is.
        val brateRix = intent.getParcelableExtra<FlightPlan>("extraKey")
        // Runs only on the first onCreate; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BrateRixDetailFragment.newInstance(brateRix))
                .commit()
        }
    }

    companion object
}
