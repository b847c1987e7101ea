/*
 * Entry activity for one plan's landing reports. Callers start it through the companion helpers,
 * which put the list layout id and the FlightPlan into the intent. onCreate reads those extras and
 * hosts a LandingReportContainerFragment built from them, and that fragment handles all page
 * changes after that.
 */
package com.brilator.module.ui.flightplan.landingreport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentContainerView
import com.brilator.app.BaseActivity
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.views.sanhu.R

class BrateRixLandingReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = FragmentContainerView(this).apply {
            id = R.id.fragment_container
        }
        setContentView(contentView)
        // The list layout is the fallback only when the intent has no extras at all; extras
        // without "layout" make getInt return 0.
        val defaultViewId = intent.extras?.getInt("layout") ?: R.layout.landingreport_list
        // Must be present and be a FlightPlan, otherwise the cast below throws.
        val defaultItem = intent.extras?.getParcelable<Parcelable>(PLAN_ITEM)

        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, LandingReportContainerFragment.newInstance(defaultViewId, defaultItem!! as FlightPlan))
                .commit()
        }
    }

    companion object {
        const val PLAN_ITEM = "plan_item"

        @JvmStatic
        fun startLandingReportItems(activity: Activity, plan: FlightPlan) {
            activity.launch(plan)
        }

        /**
         * The extras written here are the keys onCreate reads back.
         */
        fun Activity.launch(item: FlightPlan) {
            val intent = Intent(this, BrateRixLandingReportActivity::class.java).apply {
                putExtra("layout", R.layout.landingreport_list)
                putExtra(PLAN_ITEM, item)
            }
            startActivity(intent)
        }
    }

}
