/*
 * Base class for bottom-sheet dialog fragments. A subclass supplies a layout id, a sheet height
 * and initView. onCreateDialog inflates the layout with the context saved in onAttach, runs
 * initView and then afterInitView, and puts the view into the dialog. It then takes the sheet
 * behavior from the content's parent, forces the sheet container to sheetHeight, and sets the peek
 * height and a clear background after layout. One shared callback dismisses the fragment when the
 * sheet is hidden and can hold it expanded during drags. onStart expands the sheet, and onDestroy
 * unregisters the callback and detaches the content.
 */
package com.example.comm.commonmodul.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFrag : BottomSheetDialogFragment() {
    /**
     * Null until onAttach runs, and onCreateDialog inflates the layout with it.
     */
    private var hostContext: Context? = null
    var contentView // 内容
            : View? = null
        private set

    private var bottomSheetDialog // 底部弹框
            : BottomSheetDialog? = null
    /**
     * Assigned in onCreateDialog. onStart, onDestroy and the drag handling read it with !!, so
     * they rely on onCreateDialog having run first.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
         private set
    private var retryCount = 0
    /**
     * 带着完整高度弹出
     *
     * @return true ：直接就定义高度 ，false ：带着中间高度，可以拖动更改高度
     */
    open fun isFitToContents(): Boolean {
        return true
    }

    /**
     * 弹出的高度设置
     */
    abstract val sheetHeight: Int

    /**
     * View 的布局
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * 初始化View
     */
    abstract fun initView()
    /**
     * 设置了布局之后的操作，
     */
    open fun afterInitView() {}
    open fun showDialog(manager: FragmentManager) {
        super.show(manager, "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The view is inflated without a parent. initView and afterInitView run before
        // setContentView, so they can use contentView, but it is not yet attached to the dialog.
        contentView = View.inflate(hostContext, layoutId, null)
        initView()
        afterInitView()
        bottomSheetDialog?.setContentView(contentView!!)
        // After setContentView the content sits inside the sheet container, and the behavior is
        // taken from that container. The cast fails if the content has no parent.
        val parent = contentView?.parent as View
        sheetBehavior = BottomSheetBehavior.from(parent)
        sheetBehavior?.setHideable(true)
        sheetBehavior?.setDraggable(true)
        sheetBehavior?.setFitToContents(isFitToContents())
        sheetBehavior?.addBottomSheetCallback(sheetCallback)

        // 关键：设置实际高度，并调整 peekHeight
        bottomSheetDialog?.let { dlg ->
            val sheetView = dlg.findViewById<View>(R.id.design_bottom_sheet)
            sheetView?.layoutParams?.apply {
                height = sheetHeight // 强制使用 sheetHeight
            }
            // Posted so the content has been measured when this runs. The peek height becomes the
            // content's height, and 100 is used only when contentView is null. A measured height
            // of 0 still gives 0.
            contentView?.post {
                adjustPeekHeight(this, sheetView)
            }
            // 延迟修复宽度问题
            scheduleWidthFix()
        }

        return bottomSheetDialog!!
    }

    /**
     * Added in onCreateDialog and removed in onDestroy, and the same instance is needed for the
     * removal to match.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe that hides the sheet dismisses the whole fragment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
                // When a subclass returns false from shouldExpandOnDrag, the state is set back to
                // expanded at the start of every drag.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && !shouldExpandOnDrag()) {
                    sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }

    /**
     * 拖拽时是否允许拖动
     * @return 若为 false，则拖拽时强制保持展开状态
     */
    open fun shouldExpandOnDrag(): Boolean {
        return true // 默认的行为
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! relies on onCreateDialog having set sheetBehavior before the fragment is
        // destroyed.
        sheetBehavior!!.removeBottomSheetCallback(sheetCallback)
        // 清理资源
        (contentView?.parent as ViewGroup).removeView(contentView)
    }


    /**
     * If contentView is narrower than the screen width (0 before layout counts), its parent takes that
     * width and the checks stop. Otherwise it checks again every 30 ms. retryCount is never reset,
     * so there are at most 20 checks in the fragment's lifetime.
     */
    private fun scheduleWidthFix() {
        contentView?.postDelayed({
            fixContainerWidth(this@BaseBottomSheetFrag)
        }, 30)
    }

    // 确保内容区域宽度正确
    private fun fixContainerWidth(_ctx: BaseBottomSheetFrag) {
        _ctx.retryCount++
        if ((_ctx.contentView?.width ?: 0) < ScreenUtils.getScreenWidth()) {
            (_ctx.contentView?.parent as FrameLayout).layoutParams.apply {
                width = ScreenUtils.getScreenWidth()
                (_ctx.contentView?.parent as FrameLayout).layoutParams = this
            }
        } else if (_ctx.retryCount < 20) {
            _ctx.scheduleWidthFix()
        }
    }

    companion object {
        /**
         * Takes the fragment as an explicit argument and is called from the post in
         * onCreateDialog.
         */
        private fun adjustPeekHeight(_ctx: BaseBottomSheetFrag, _sheetView: View?) {
            _ctx.sheetBehavior?.setPeekHeight(_ctx.contentView?.height?: 100)
            _sheetView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each time the sheet becomes visible it opens fully rather than
        // at its peek height.
        sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
