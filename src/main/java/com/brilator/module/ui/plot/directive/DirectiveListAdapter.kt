/*
 * Binds each directive row and wires its two buttons: confirm opens a bottom sheet of run records
 * for the row's issueId, and cancel asks the view model to reject that issue, then reports true to
 * the listener. The host must call setDependencies before rows are clicked. Until then, confirm
 * only logs a debug message and cancel does nothing. Exceptions thrown while binding are caught
 * and printed rather than propagated.
 */
package com.brilator.module.ui.plot.directive

import app.paging.Callback2
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.app.BaseActivity
import com.brilator.module.common.BaseFragment
import com.brilator.module.ui.plot.directive.directiveinfo.DirectiveInfoViewModel
import com.brilator.module.ui.plot.fragment.bean.DirectiveList
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.DirectiveListBinding

class DirectiveListAdapter : BindingQuickAdapter<DirectiveList, DirectiveListBinding>(R.layout.item_directive) {

    private var viewModel: DirectiveInfoViewModel? = null
    /**
     * Holds the host fragment: its activity is cast to BaseActivity for the sheet, and its
     * childFragmentManager shows it.
     */
    private var baseActivity: BaseFragment? = null
    private var accomplishListener: Callback2<Boolean>? = null

    override fun onBindingConvert(binding: DirectiveListBinding, item: DirectiveList, holder: BaseViewHolder) {
        try {
            binding.setDirectiveList(item)
            val confirmButton = binding.confirmButton
            confirmButton.setThrottleClickListener {
                baseActivity?.let {
                    // Each click builds a new sheet for this row's issueId, shown through the
                    // fragment's child fragment manager.
                    DirectiveRunRecodeDialog(
                        it.activity as BaseActivity,
                        item.issueId
                    ).showSheet(it.childFragmentManager)
                } ?: LogUtils.d("\u9700\u8981\u5148\u8c03\u7528:setViewModel")
            }
            val cancelButton = binding.cancelButton
            cancelButton.setThrottleClickListener {
                baseActivity?.let {
                    // Rejection needs both the fragment and the view model, and the click is
                    // ignored if either is unset. The listener runs only from the view model's
                    // completion callback.
                    viewModel?.rejectDirectiveFromFragment(it, item.issueId) {
                        accomplishListener?.accept(true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The click lambdas read these fields at click time, so rows bound before this call still see
     * the values once it runs.
     */
    fun setDependencies(
        baseActivity: BaseFragment,
        infoViewModel: DirectiveInfoViewModel,
        accomplishListener: Callback2<Boolean>
    ) {
        this.viewModel = infoViewModel
        this.baseActivity = baseActivity
        this.accomplishListener = accomplishListener
    }

}
