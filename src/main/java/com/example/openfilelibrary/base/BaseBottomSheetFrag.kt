/*
 * Base class for bottom sheet dialog fragments whose layout is built by subclasses from layoutId
 * and peekHeight. onCreateDialog inflates the layout, runs initView and onContentInflated, puts
 * the view in the dialog, and configures the BottomSheetBehavior found on its parent. It also
 * stretches the sheet to screen width and starts a main-thread poll that widens it again after
 * layout. The behavior callback dismisses a hidden sheet and, if auto-expand is off, forces it
 * open while it is dragged. onDestroy cancels the poll, unregisters the callback and drops the
 * view references.
 */
package com.example.openfilelibrary.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.example.openfilelibrary.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFrag : BottomSheetDialogFragment() {

    /** 底部弹窗的内容View*/
    protected var contentView: View? = null
        private set

    /** 底部弹窗*/
    protected var bottomSheetDialog: BottomSheetDialog? = null
        private set

    /** 底部弹窗的牵制器*/
    protected var bottomSheetBehavior: BottomSheetBehavior<*>? = null
        private set

    /** 底部弹窗可显示的高度*/
    abstract val peekHeight: Int

    /** 底部弹窗资源ID*/
    abstract val layoutId: Int

    /** 为 false 时拖动中保持展开状态，默认 true*/
    open val isAutoExpandEnabled: Boolean
        get() = true

    /** 依附的Context*/
    protected var attachedContext: Context? = null
        private set

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Number of adjustSheetWidth runs since the last scheduleWidthAdjust, which resets it to zero.
     */
    private var retryCount = 0

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance, so removeCallbacks can cancel whatever run is still pending.
     */
    private val widthAdjuster = Runnable { runWidthAdjust(this@BaseBottomSheetFrag) }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback(){
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // This calls the overridden dismiss, so it uses dismissAllowingStateLoss.
                dismiss()
            }
            // 拖动中重新设为展开状态
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !isAutoExpandEnabled) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Cancels any pending run before posting a new one, so only one poll chain is active at a
     * time.
     */
    private fun scheduleWidthAdjust() {
        retryCount = 0
        handler.removeCallbacks(widthAdjuster)
        handler.postDelayed(widthAdjuster, 30)
    }

    private fun adjustSheetWidth() {
        // These early returns also end the poll, because nothing is posted again after them.
        if (contentView == null || !isAdded) return
        val dialog = bottomSheetDialog
        if (dialog == null || !dialog.isShowing) return
        retryCount++
        val width = contentView?.width ?: 0
        val parent = contentView?.parent as? FrameLayout
        // Widens the parent to the screen width once the content is narrower than that. Otherwise it polls
        // again every 30 ms, for at most 20 runs (about 600 ms).
        if (width < ScreenUtils.getScreenWidth() && parent != null) {
            parent.layoutParams.width = ScreenUtils.getScreenWidth()
            // Reassigning the same params object makes the new width take effect.
            parent.layoutParams = parent.layoutParams
        } else {
            if (retryCount < 20) {
                handler.postDelayed(widthAdjuster, 30)
            }
        }
    }

    private fun runWidthAdjust(sheet: BaseBottomSheetFrag) {
        sheet.adjustSheetWidth()
    }

    /**
     * Read once in onCreateDialog and applied after setHideable(true), so a subclass returning
     * false stops the sheet from being dragged closed.
     */
    open fun isHideable(): Boolean = true

    override fun dismiss() {
        try {
            // Dismissal does not fail after state is saved; any other exception is printed and
            // swallowed.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns this so the call can be chained; the listener runs from onDismiss.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener?): BaseBottomSheetFrag {
        this.dismissListener = listener
        return this
    }

    open fun showSheet(manager: FragmentManager) {
        super.show(manager, "")
    }

    /** 初始化View*/
    abstract fun initView()

    /** 底部弹窗内容View创建之后执行的扩展函数*/
    open fun onContentInflated() {}


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog?.window?.setWindowAnimations(0)  // 关闭弹出底部弹窗的系统动画
        // attachedContext was set in onAttach, which runs before onCreateDialog.
        contentView = View.inflate(attachedContext, layoutId, null)
        initView()
        onContentInflated()
        bottomSheetDialog?.setContentView(contentView!!)
        // setContentView places the view inside the sheet container, and BottomSheetBehavior.from
        // needs that parent.
        val parent = (contentView?.parent
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.View")) as View
        //获取Behavior
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // This value is replaced two lines below by isHideable().
        bottomSheetBehavior?.setHideable(true)
        bottomSheetBehavior?.setDraggable(true)
        //设置是否可拖动隐藏
        bottomSheetBehavior?.setHideable(isHideable())
        //BottomSheet状态改变监听
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        //开始根据dialog.ui布局中定义的高度为peekheight做默认高度显示
        bottomSheetDialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet?.layoutParams
            // The sheet container's height and the collapsed visible height both take peekHeight,
            // in pixels.
            layoutParams?.height = peekHeight
            //这里设置底部sheet从底部弹出的可见高度
            bottomSheetBehavior?.setPeekHeight(peekHeight)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            val contentParent = contentView?.parent as? FrameLayout
            // The width is set here before layout; the scheduled check runs 30 ms later and widens
            // the parent again if the content is narrower than the screen.
            contentParent?.layoutParams?.width = ScreenUtils.getScreenWidth()
            scheduleWidthAdjust()
        }

        return bottomSheetDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops a pending width check from running after the fragment is destroyed.
            handler.removeCallbacks(widthAdjuster)
            bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        contentView = null
        bottomSheetBehavior = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The optional listener runs after the base class has handled the dismissal.
        this.dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // On every start the sheet is opened fully rather than left at peekHeight.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
