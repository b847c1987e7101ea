/*
 * Hosts the landing-report pages of one flight plan in a child container: a list page, an add page
 * and a report detail page, switched with a shared-axis slide. showLayout is the single switch: it
 * records the page, report and execution status, then sets the title text, the action icon and its
 * click action, and replaces the child fragment. Back presses and the title's start button return
 * to the list, or finish the activity from the list. The page state survives recreation, and the
 * plan stays current through a view-model subscription on its id.
 */
package com.brilator.module.ui.flightplan.landingreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.brilator.app.BaseApplication
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.BrateRixReport
import com.brilator.module.di.util.autoClearedValue
import com.brilator.module.ui.flightplan.BrateRixApi
import app.databinding2.LandingReportContainerBinding
import com.brilator.views.sanhu.R
import com.google.android.material.transition.MaterialSharedAxis
import app.storage.ViewModelFactory

class LandingReportContainerFragment : BaseFragment() {

    private var binding: LandingReportContainerBinding by autoClearedValue(this)


    /**
     * Built on first use in onCreateView, when the fragment is attached and has a context.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    /**
     * The page on screen, compared with the list layout to decide whether back exits or returns.
     */
    private var currentLayout: Int = R.layout.landingreport_list
    private var currentReport: BrateRixReport? = null
    /**
     * Status chosen on the list page and carried to the add page; only 2 is titled [未执行].
     */
    private var currentStatus: Int? = null

    private var flightPlan: FlightPlan by autoClearedValue(this)

    val currentPlan: FlightPlan get() = flightPlan

    /**
     * Enabled from the start and never disabled, so while registered it takes every back press
     * from this activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (currentLayout == R.layout.landingreport_list) {
                activity?.finish()
            } else {
                showLayout(R.layout.landingreport_list)
            }
        }
    }

    /**
     * Wires the dao, the general api and a BrateRixApi service into the repository. The
     * ViewModelProvider scopes the view model to this fragment, so it survives rotation.
     */
    private fun createViewModel(): LandingReportViewModel {
        val context = BaseApplication.getAppContext()
        val dao = AppDatabase.getInstance(context).flightPlanDao()
        val api = RetrofitClient.getApi()
        val service = RetrofitClient.createService(BrateRixApi::class.java)
        val repos = LandingReportRepos(dao, api, service)
        val factory = ViewModelFactory.createLandingReportViewModel(repos, this)
        return ViewModelProvider(this, factory).get(LandingReportViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments give the starting page and the plan, and a missing plan_item throws here.
        arguments?.let { bundle ->
            currentLayout = bundle.getInt("layout")
            flightPlan = bundle.getParcelable("plan_item")!!
        }
        // A recreated container (a rotation) shows again the page that was open, not the
        // arguments' one.
        savedInstanceState?.let { state ->
            currentLayout = state.getInt("layout")
            currentReport = BundleCompat.getParcelable(state, "report_item", BrateRixReport::class.java)
            // A missing key means no status was chosen, which is kept apart from any stored int.
            currentStatus = if (state.containsKey("execution_type")) state.getInt("execution_type") else null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layout", currentLayout)
        outState.putParcelable("report_item", currentReport)
        // Written only when set, to match the containsKey check in onCreate.
        currentStatus?.let { outState.putInt("execution_type", it) }
    }

    private fun createTransition(entering: Boolean): MaterialSharedAxis {
        // Axis 0 is the X axis, so pages away from the list slide forward (entering=true) and the
        // list slides back.
        val transitionSet = MaterialSharedAxis(0, entering)
        with(transitionSet) {
            // Only views with these ids inside a page are animated.
            addTarget(R.id.start_root)
            addTarget(R.id.end_root)
        }
        return transitionSet
    }

    private fun initListeners() {
        binding.titleBar.startContainer.setOnClickListener {
            if (currentLayout == R.layout.landingreport_list) {
                activity?.finish()
            } else {
                showLayout(R.layout.landingreport_list)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * Keyed by layout id; only the list layout is ever stored, as the branch below shows.
     */
    private val fragmentCache = HashMap<Int, LandingReportFragment>()

    fun showLayout(
        layoutResId: Int,
        brateRixReport: BrateRixReport? = null,
        executionStatus: Int? = null
    ) {
        currentLayout = layoutResId
        currentReport = brateRixReport
        currentStatus = executionStatus
        // Any page other than the list counts as moving forward.
        val entering = layoutResId != R.layout.landingreport_list
        val fragment: LandingReportFragment =
            LandingReportFragment.newInstance(layoutResId, brateRixReport, executionStatus)
        fragment.enterTransition = createTransition(entering)
        // Without a status the title reads [执行]; only status 2 gives [未执行].
        var statusTag = "[执行]"
        if (executionStatus != null) {
            statusTag = if (executionStatus == 2) "[未执行]" else "[执行]"
        }
        // A detail page shows the report's formatted creation time, or empty text when there is no
        // report.
        binding.titleBar.startText.text = when (layoutResId) {
            R.layout.landingreport_add -> "填写动态数据 $statusTag"
            R.layout.landingreport_list -> "起飞落地报"
            else -> brateRixReport?.getCreateTimeFormat() ?: ""
        }
        binding.titleBar.endIcon.setImageDrawable(
            when (layoutResId) {
                R.layout.landingreport_add -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.landingreport_ic_save)
                }
                R.layout.landingreport_list -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.landingreport_ic_add)
                }
                else -> {
                    ContextCompat.getDrawable(requireContext(), R.drawable.landingreport_ic_delete)
                }
            }
        )
        // The action button's work depends on the page shown when it is clicked
        binding.titleBar.endContainer.setOnClickListener {
            // currentLayout is read at click time, while fragment and brateRixReport are the ones
            // captured by the latest call, because each call sets a new listener.
            when (currentLayout) {
                R.layout.landingreport_add -> {
                    fragment.submitReport {
                        showLayout(R.layout.landingreport_list)
                    }
                }
                R.layout.landingreport_list -> {
                    fragment.chooseExecutionStatus {
                        // The chosen status reaches both the add page's title and its fragment.
                        showLayout(R.layout.landingreport_add, executionStatus = it)
                    }
                }
                else -> {
                    // Without a report the click does nothing.
                    if (brateRixReport != null) {
                        fragment.confirmDelete(brateRixReport) {
                            showLayout(R.layout.landingreport_list)
                        }
                    }
                }
            }
        }

        // Every current child is removed first, so one page at most stays attached.
        // commitAllowingStateLoss keeps a switch after state saving from throwing, but the switch
        // may be lost.
        childFragmentManager.beginTransaction().let { transaction ->
            childFragmentManager.fragments.forEach { childFragment ->
                transaction.remove(childFragment)
            }
            // For a cached layout id, an attached fragment is shown, and otherwise it is added.
            if (fragmentCache.containsKey(layoutResId)) {
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.add(R.id.fragment_container, fragment)
                }
            } else {
                // only the list page is cached
                if (!entering) fragmentCache[layoutResId] = fragment
                transaction.add(R.id.fragment_container, fragment)
            }
            transaction
        }.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment system attaches the returned view.
        binding = LandingReportContainerBinding.inflate(inflater, container, false)

        val view = binding.root
        initListeners()
        // Opens the page recorded in onCreate, from the arguments or restored state, each time a
        // view is created.
        showLayout(currentLayout, currentReport, currentStatus)

        // Throws IllegalStateException with this message when the plan has no id.
        val id = checkNotNull(flightPlan.id) { "id cannot be null" }
        // Tied to the view lifecycle, so null emissions are skipped and the others replace the
        // plan that currentPlan exposes to pages.
        viewModel.subscribeBrateRix(id)
            .observe(viewLifecycleOwner) {
                it?.let { refreshPlan ->
                    flightPlan = refreshPlan
                }
            }



        return view
    }

    companion object {

        /**
         * These keys must match the ones onCreate reads.
         */
        fun newInstance(layoutResId: Int, flightPlan: FlightPlan): LandingReportContainerFragment {
            return LandingReportContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt("layout", layoutResId)
                    putParcelable("plan_item", flightPlan)
                }
            }
        }
    }
}
