/*
 * Shows task details in a bottom sheet dialog that is styled in onCreate and sized in onStart.
 * onCreateDialog puts one inflated layout into the dialog. onCreateView inflates the binding and
 * runs the setup steps before returning its root. When the sheet starts, it becomes full height
 * and opens collapsed at 40% of the screen height.
 */
package com.brilator.module.ui.plot.fragment.ploting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding2.PlotingTaskDetailBinding

/**
 * <pre>
 *     @ desc   : 任务详情对话框
 * </pre>
 */
class PlotingTaskDetailFragment : BottomSheetDialogFragment() {
    private lateinit var bingding: PlotingTaskDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, because the dialog is built with the
        // style set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_ploting_task_detail, null)
        dialog.setContentView(view)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bingding = PlotingTaskDetailBinding.inflate(inflater, container, false)
        initView()
        initLisenter()
        getDatas()
        return bingding.root
    }

    private fun initView() {

    }

    private fun initLisenter() {

    }

    private fun getDatas() {

    }

    override fun onStart() {
        super.onStart()

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
        // onCreateDialog.
        val dialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container of the sheet, and the !! below throws if
        // it is not found.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // Collapsed, the sheet shows peekHeight pixels: on a 2000 px display that is 800 px.
        bottomSheetBehavior.peekHeight = peekHeight
        // Full height lets the sheet be dragged open over the whole screen instead of wrapping its
        // content.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The value is recomputed on each read from the current metrics, so 2340 px gives (2340 *
     * 0.4).toInt() = 936.
     */
    protected val peekHeight: Int
        get() = (resources.displayMetrics.heightPixels * 0.4).toInt()
}
