/*
 * Shows a bottom sheet that lists message groups in a RecyclerView and draws picked messages on
 * the map through a PlotElementRenderer. A caller first passes the map, task, groups, history and
 * renderer to setData, then calls showDialog. onCreateDialog sizes the sheet once it is shown, and
 * onCreateView either shows the passed groups or loads them by task id through PlotingViewModel.
 * Group and single-message selections reach the renderer's drawMessage, always together with
 * historyMessages. Companion helpers take the fragment as this_ and act on its private members.
 */
package com.brilator.module.ui.plot.task.ploting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.Message
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import com.brilator.module.ui.plot.fragment.ploting.PlotElementRenderer
import com.brilator.module.ui.plot.fragment.ploting.PlotingRepo
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garsarel.org.oscim.map.IDJMap

import app.databinding2.BiddingManagementDialogBinding

import com.brilator.module.ui.plot.fragment.ploting.PlotingViewModel
import com.brilator.module.ui.plot.fragment.ploting.PlotingModelFactory as PlotingViewModelFactory

class BiddingManagementDialog : BottomSheetDialogFragment() {
    private var binding: BiddingManagementDialogBinding? = null
    private var map: IDJMap? = null
    private var taskItem = TaskItem()
    private var dialog: Dialog? = null
    private val repo by lazy{
        PlotingRepo()
    }
    private var viewModel: PlotingViewModel? = null
    /**
     * setData replaces this with the caller's own list object, so clear and addAll in onDataLoaded
     * change that object.
     */
    private var listMapMessages = ArrayList<ListMapMessageOrderByUserData>()
    private var plotCommandManager: PlotElementRenderer? = null
    private var historyMessages: List<HistoryMessageEntity>? = ArrayList()

    companion object {
        private var instance: BiddingManagementDialog? = null

        // Runs from the show listener, when the design_bottom_sheet frame exists. Height and peek
        // height are both 5/6 of the screen, so the sheet opens at full size, and dragging is off
        // so it cannot be swiped down. For a 2400 px screen, 5 * 2400 / 6 = 2000 px; multiplying
        // first keeps the integer division from losing the fraction.
        private fun setupBottomSheet(
            dialog: BottomSheetDialog,
            this_:BiddingManagementDialog,
            it: DialogInterface
        ) {
            val designBottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(designBottomSheet)
            val screenHeight = this_.resources.displayMetrics.heightPixels
            val desiredHeight = 5 * screenHeight / 6
            val params = designBottomSheet.layoutParams as ViewGroup.MarginLayoutParams
            params.height = desiredHeight
            designBottomSheet.layoutParams = params
            behavior.setPeekHeight(desiredHeight)
            behavior.setDraggable(false)
            designBottomSheet.setBackgroundResource(R.drawable.shape_common_gray_top_10dp)
        }

        private fun dismissDialog(this_:BiddingManagementDialog,it: View) {
            this_.dismiss()
        }

        // Hides the progress shown before loading and keeps the old list when the result is null.
        // It then appends the list to the adapter and redraws from scratch. Example: two groups
        // with 3 and 2 messages give one clearAll and five drawMessage calls.
        private fun onDataLoaded(
            this_:BiddingManagementDialog,
            adapterBiddingManagement: MessageGroupAdapter,
            list: List<ListMapMessageOrderByUserData>?
        ) {
            ProgressHelper.dismissProgress()
            list?.let {
                this_.listMapMessages.clear()
                this_.listMapMessages.addAll(it)
            }
            adapterBiddingManagement.addData(this_.listMapMessages)
            this_.resetMessages(adapterBiddingManagement)
        }

        private fun forwardMessage(this_:BiddingManagementDialog,
                                   it: com.brilator.module.ui.plot.fragment.bean.Message
        ) {
            this_.addMessage(it)
        }

        // Always returns null; the Unit? type carries no result.
        private fun forwardSelectedMessages(
            this_:BiddingManagementDialog,
            it: MutableList<Message>?
        ):Unit? {
            this_.addMessages(it)
            return null
        }

    }

    /**
     * Must run before showDialog, because onCreateView reads listMapMessages and taskItem, and
     * without a renderer the safe calls skip every drawing call. Returns the same fragment so it
     * can be chained with showDialog.
     */
    fun setData(
        mIDJMap: IDJMap,
        mBiaoHuidatas: ArrayList<ListMapMessageOrderByUserData>,
        mTaskItem: TaskItem,
        historyMessageEntities: List<HistoryMessageEntity>?,
        plotCommandManager: PlotElementRenderer
    ): BiddingManagementDialog {
        this@BiddingManagementDialog.map = mIDJMap
        this@BiddingManagementDialog.taskItem = mTaskItem
        this@BiddingManagementDialog.listMapMessages = mBiaoHuidatas
        this@BiddingManagementDialog.historyMessages = historyMessageEntities
        this@BiddingManagementDialog.plotCommandManager = plotCommandManager
        return this@BiddingManagementDialog
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "BiddingManagementDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        // The sizing listener is only registered for a BottomSheetDialog.
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val this_ = this
            bottomSheetDialog.setOnShowListener() {
                setupBottomSheet(bottomSheetDialog, this_,it)
            }
        }
        return dialog!!
    }

    /**
     * Draws on top of what is already there; only resetMessages clears the renderer.
     */
    private fun addMessage(message: com.brilator.module.ui.plot.fragment.bean.Message) {
        plotCommandManager?.drawMessage(message, historyMessages)
    }

    private fun resetMessages(adapterBiddingManagement:MessageGroupAdapter) {
        plotCommandManager?.clearAll()
        adapterBiddingManagement.data.forEach { list ->
            list.message.forEach { message ->
                plotCommandManager?.drawMessage(message, historyMessages)
            }
        }
    }

    /**
     * A null list draws nothing.
     */
    private fun addMessages(firstitem: MutableList<Message>?) {
        firstitem?.forEach { message ->
            plotCommandManager?.drawMessage(message, historyMessages)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own layoutInflater and not attached to container; the root
        // is returned at the end.
        binding = BiddingManagementDialogBinding.inflate(layoutInflater)
        // The view model is scoped to this fragment and built with a new PlotingRepo, not the lazy
        // repo field.
        viewModel = ViewModelProvider(
            this,
            PlotingViewModelFactory(PlotingRepo())
        ).get(PlotingViewModel::class.java)
        binding?.setLifecycleOwner(this)
        val this_ = this
        binding?.image?.setOnClickListener {
             dismissDialog(this_,it)
        }
        binding?.biddingList?.layoutManager = LinearLayoutManager(context)
        binding?.biddingList?.itemAnimator = DefaultItemAnimator()
        val adapterBiddingManagement = MessageGroupAdapter()
        binding?.biddingList?.adapter = adapterBiddingManagement
        if (listMapMessages.isEmpty()) {
            // With an empty list and no task id, nothing loads, no progress is shown and the list
            // stays empty.
            taskItem.id?.let {
                ProgressHelper.showProgress(parentFragmentManager, "数据加载中...")
                // Observed with the fragment as lifecycle owner; each emitted list goes through
                // onDataLoaded.
                viewModel?.loadMessageList(it)
                    ?.observe(this) { list ->
                        onDataLoaded(this_,adapterBiddingManagement,list)
                    }
            }
        } else {
            // Passed groups are shown as they are. This branch calls no resetMessages, so nothing
            // is drawn until a selection is made.
            adapterBiddingManagement.setNewInstance(listMapMessages)
        }

        adapterBiddingManagement.setGroupSelectListener(object : OnGroupSelectListener {
            override fun onGroupSelected(
                firstList: ListMapMessageOrderByUserData,
                selectData: List<Message>
            ) {
                // All selected messages of the group are drawn, added to any drawings already
                // present.
                forwardSelectedMessages(this_,selectData.toMutableList())
            }

        })
        adapterBiddingManagement.setMessageSelectListener(object : OnMessageSelectListener {
            override fun onMessageSelected(selectData: com.brilator.module.ui.plot.fragment.bean.Message) {
                forwardMessage(this_,selectData!!)
            }
        })
        return binding?.root
    }

    override fun onDestroy() {
        super@BiddingManagementDialog.onDestroy()
        // Clears the companion's shared reference when the fragment is destroyed.
        instance = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super@BiddingManagementDialog.onDismiss(dialog)

    }

}
