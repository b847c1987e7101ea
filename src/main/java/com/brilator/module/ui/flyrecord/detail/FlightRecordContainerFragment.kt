/*
 * Hosts the flight record detail screens in a child container and swaps among a start layout and
 * the pre-flight check, record content and post-flight report layouts. The record comes from the
 * fragment arguments in onCreate. onCreateView builds the binding and the view model, then shows
 * the start layout. replaceFragment is the one switch for all of this: it stores the current
 * layout, puts in a new FlyRecordDetailsFragment with a shared-axis transition, sets the title,
 * and turns on back-key interception for every layout except start. From a non-start layout, the
 * toolbar back view and the back key both return to start.
 */
package com.brilator.module.ui.flyrecord.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.databinding2.FlyRecordDetailsBinding4
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.flyrecord.FlyRecordModelFactory
import com.brilator.module.ui.flyrecord.FlyRecordRepo
import com.brilator.module.ui.flyrecord.FlyRecordViewModel
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity.Companion.KEY_DETAILS_ITEM
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity.Companion.LAYOUT_ResId_CONTENT
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity.Companion.LAYOUT_ResId_POST
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity.Companion.LAYOUT_ResId_PRE
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailNewActivity.Companion.LAYOUT_ResId_START
import com.brilator.views.sanhu.R
import com.google.android.material.transition.MaterialSharedAxis

/*
* 记录飞行记录详情的容器控件，外部需要传人BundleItemValue
* */
class FlightRecordContainerFragment : BaseFragment() {
    /**
     * Created lazily, so the repository is first built when onCreateView hands it to the view
     * model factory.
     */
    private val repos: FlyRecordRepo by lazy { FlyRecordRepo() }
    private var flyRecordViewModel: FlyRecordViewModel? = null
    /**
     * Returns null until onCreateView has created the view model.
     */
    val viewModel get() = flyRecordViewModel


    /**
     * 上一个界面传递过来的，默认条目的值。
     * */
    private var detailsItem: FlyRecordBean? = null
    /**
     * Remembers which layout is showing, so the back view can choose between leaving the activity
     * and returning to start.
     */
    private var layoutResId: Int = LAYOUT_ResId_START

    /**
     * The axis is 0 (X in MaterialSharedAxis); enter true plays the forward direction for moving
     * into a sub-layout, false plays the backward direction for returning to start.
     */
    private fun createTransition(enter: Boolean) = MaterialSharedAxis(0, enter).apply {
        addTarget(R.id.start_root)
        addTarget(R.id.start_root)
    }

    /**
     * 后退键回调
     * */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        // Runs only while enabled, which replaceFragment allows only for layouts other than start;
        // at start the back key falls through to the default handling.
        override fun handleOnBackPressed() {
            replaceFragment(LAYOUT_ResId_START, detailsItem)
        }
    }

    private var _binding: FlyRecordDetailsBinding4? = null
    /**
     * Throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private fun initView() {
        binding.recordsFragment.titleText.text = detailsItem?.logbookNo
        binding.recordsFragment.backView.setOnClickListener {
            // On start the toolbar closes the host activity; on any sub-layout it goes back to
            // start with the same record.
            if (layoutResId == LAYOUT_ResId_START) {
                activity?.finish()
            } else {
                replaceFragment(LAYOUT_ResId_START, detailsItem)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view is built, so initView and the first replaceFragment already
        // have the record.
        detailsItem = arguments?.getParcelable(KEY_DETAILS_ITEM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FlyRecordDetailsBinding4.inflate(inflater)
        flyRecordViewModel =
            ViewModelProvider(this, FlyRecordModelFactory(repos)).get(FlyRecordViewModel::class.java)
        initView()
        // Runs on every view creation, so the child container always opens on the start layout.
        replaceFragment(LAYOUT_ResId_START, detailsItem)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed; the
        // enabled flag was already set by the replaceFragment call in onCreateView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            onBackPressedCallback)
    }

    fun refreshDetailFragment() {
        detailsItem?.id?.let {
            // Needs a created view because of viewLifecycleOwner; each emitted record replaces
            // detailsItem and shows the start layout again.
            flyRecordViewModel?.refreshDetails(it)?.observe(viewLifecycleOwner, {
               this.detailsItem = it
                replaceFragment(LAYOUT_ResId_START, detailsItem)
            })
        }
    }

    fun refreshItem(item: FlyRecordBean) {
        detailsItem = item
        binding.executePendingBindings()
    }

    /**
     * For example, a PRE layout gives enter = true, a forward transition, interception on and the
     * title "飞行前检查"; a START layout gives enter = false, a backward transition, interception off
     * and the record's logbookNo as title.
     */
    fun replaceFragment(layoutResId: Int, item: FlyRecordBean?) {
        this.layoutResId = layoutResId
        val enter = this.layoutResId != LAYOUT_ResId_START
        val fragment = FlyRecordDetailsFragment.newInstance(layoutResId, item)
        fragment.enterTransition = createTransition(enter)
        // No back stack entry is added, so going back between layouts relies only on
        // onBackPressedCallback.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment).commit()
        onBackPressedCallback.isEnabled = enter/*开启拦截后退事件*/
        binding.recordsFragment.titleText.text = when (layoutResId) {
            LAYOUT_ResId_START -> item?.logbookNo
            LAYOUT_ResId_PRE -> "飞行前检查"
            LAYOUT_ResId_CONTENT -> "飞行记录"
            LAYOUT_ResId_POST -> "飞行后报告"
            else -> item?.logbookNo
        }
    }
}
