/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout, a peek height and view setup.
 * onCreateDialog inflates the layout, calls initView and then onPostInflate before attaching it,
 * then sets up the behavior. It also sets the sheet's height and measures the peek height after
 * layout. Last, it starts polling that stretches the sheet to screen width. onStart expands the
 * sheet each time, the state callback dismisses it when hidden and undoes drags when dragging is
 * off, and onDestroy cancels the polling and drops view references.
 */
package com.brilator.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFrag : BottomSheetDialogFragment() {

    /**
     * Kept from onAttach because onCreateDialog inflates the layout with it.
     */
    private var hostContext: Context? = null
    private var contentView: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var retryCount = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks can cancel any pending width check.
     */
    private val adjustWidthTask = Runnable { adjustDialogWidth() }

    open fun showSheet(manager: FragmentManager) = super.show(manager,"")
    fun getBottomSheetBehavior() = bottomSheetBehavior
    fun getContentView() = contentView

    abstract fun initView()
    abstract fun getLayoutRes(): Int
    abstract fun getPeekHeight(): Int
    open fun onPostInflate() {}
    open fun isHideable() = true
    open fun isDraggable() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog = dialog as BottomSheetDialog

        // 设置 Dialog 内容与样式
        contentView = View.inflate(hostContext, getLayoutRes(), null)
        // Subclasses run before setContentView, so contentView has no parent yet; they should
        // reach views through getContentView().
        initView()
        onPostInflate()
        bottomSheetDialog?.setContentView(contentView!!)

        // Behavior 初始化
        bottomSheetBehavior = BottomSheetBehavior.from(contentView?.parent as View)
        bottomSheetBehavior?.apply {
            // With collapsing skipped, a hide gesture goes straight from expanded to hidden.
            skipCollapsed = true
            isFitToContents = true
            isHideable = this@BaseBottomSheetFrag.isHideable()
            addBottomSheetCallback(bottomSheetCallback)
        }

        // ✅ 强制设置 peekHeight（即使使用常量高度）
        bottomSheetDialog?.apply {
            // The material library's R supplies the sheet container id; its height is set directly
            // to getPeekHeight.
            val sheet = findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                it.layoutParams?.height = getPeekHeight()
            }
            // Posted so it runs after layout, when contentView has a measured height; 100 is used
            // only if contentView is gone.
            contentView?.post {
                bottomSheetBehavior?.peekHeight = contentView?.height ?: 100
                sheet?.setBackgroundColor(0)
            }
            startWidthAdjustment()
        }

        return bottomSheetDialog!!
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun startWidthAdjustment() {
        retryCount = 0
        handler.removeCallbacks(adjustWidthTask)
        handler.postDelayed(adjustWidthTask, 30)
    }

    // 宽度未铺满屏幕时重试，最多 20 次
    private fun adjustDialogWidth() {
        if (contentView == null || !isAdded) return
        bottomSheetDialog?.takeIf { it.isShowing } ?: return

        retryCount++

        val actualWidth = contentView?.width ?: 0
        val container = contentView?.parent as? FrameLayout
        val expectedWidth = ScreenUtils.getScreenWidth()

        // Each check widens the container when the content is narrower than the screen;
        // reassigning layoutParams makes the container lay out again. Checks repeat every 30 ms
        // while retryCount is below 20, so there are at most 20, the last about 600 ms after the
        // first. They stop early once the width reaches the screen width or the dialog is no
        // longer showing.
        if (actualWidth < expectedWidth && container != null) {
            container.layoutParams.width = expectedWidth
            container.layoutParams = container.layoutParams
            if (retryCount < 20) handler.postDelayed(adjustWidthTask, 30)
        } else if (actualWidth < expectedWidth && retryCount < 20) {
            handler.postDelayed(adjustWidthTask, 30)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
            // When dragging is disabled, any drag is undone by snapping back to expanded.
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !isDraggable()) {
                getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroy() {
        // 确保在销毁视图时取消所有任务
        super.onDestroy()
        try {
            // Cancels pending width checks so none run after destruction; adjustDialogWidth also
            // returns early once the fragment is no longer added.
            handler.removeCallbacks(adjustWidthTask)
            bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
            (contentView?.parent as? ViewGroup)?.removeView(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 释放引用
        contentView = null
        bottomSheetBehavior = null
    }
}
