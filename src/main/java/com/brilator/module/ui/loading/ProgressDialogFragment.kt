/*
 * A dialog that cannot be cancelled by the user and shows either a spinning progress box or a
 * finished/error tip box, with an optional text label. newInstance keeps a weak reference to a
 * FragmentManager and the first tip text. showPending later shows the dialog through that manager,
 * and show first removes any fragment already under the same tag. onCreateView builds the view and
 * applies the first tips. updateState switches boxes on the live view. onDestroyView drops both
 * the manager and the view, so later showPending or updateState calls do nothing.
 */
package com.brilator.module.ui.loading

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brilator.views.sanhu.R
import java.lang.ref.WeakReference

class ProgressDialogFragment : DialogFragment() {

    /**
     * Weak so the dialog does not keep the manager alive; it is null when newInstance got no
     * manager, and is cleared in onDestroyView.
     */
    private var managerRef: WeakReference<FragmentManager>? = null
    /**
     * Read only by onCreateView; text given later goes straight to the label through updateState.
     */
    private var tips: String? = null
    /**
     * Every view access uses safe calls on this field, so updates before onCreateView or after
     * onDestroyView silently do nothing.
     */
    private var rootView: View? = null

    // type 1: finished, type 2: error, any other type: still in progress
    @SuppressLint("CutPasteId")
    fun updateState(type: Int, tips: String?) {
        try {
            // Null or empty tips leave the label as it was, including hidden if onCreateView hid
            // it.
            if (tips != null && tips.isNotEmpty()) {
                rootView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = View.VISIBLE
                rootView?.findViewById<TextView>(R.id.itemTVTips)?.text = tips
            }
            when (type) {
                1 -> {
                    rootView?.findViewById<View>(R.id.boxProgress)?.visibility = View.GONE
                    rootView?.findViewById<View>(R.id.boxTip)?.visibility = View.VISIBLE
                    rootView?.findViewById<View>(R.id.boxTip)?.setBackgroundResource(R.mipmap.img_finish)
                }
                2 -> {
                    rootView?.findViewById<View>(R.id.boxProgress)?.visibility = View.GONE
                    rootView?.findViewById<View>(R.id.boxTip)?.visibility = View.VISIBLE
                    rootView?.findViewById<View>(R.id.boxTip)?.setBackgroundResource(R.mipmap.img_error)
                }
                else -> {
                    rootView?.findViewById<View>(R.id.boxProgress)?.visibility = View.VISIBLE
                    rootView?.findViewById<View>(R.id.boxTip)?.visibility = View.GONE
                }
            }
            // Each call adds one more global layout listener, and it runs on every later layout
            // pass to resize the spacer to the content box.
            val viewDis = rootView?.findViewById<RelativeLayout>(R.id.itemRootView)
            if (viewDis != null) {
                val vto = viewDis.viewTreeObserver
                vto?.addOnGlobalLayoutListener { syncSpaceSize(this) }
            }
        } catch (e: Exception) {
            // Failures are only printed, so the view may be left part way between states.
            e.printStackTrace()
        }
    }

    fun showPending() {
        // The fixed tag means a second showPending replaces an instance already shown under that
        // tag instead of stacking.
        val manageref = this.managerRef?.get()
        if (manageref != null) {
            this.show(manageref, "ProgressDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomProgressDialog)
        // Back presses and outside taps do not close the dialog, so the caller must dismiss it.
        isCancelable = false
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ColorDrawable(0) is fully transparent, so only the layout's own backgrounds show.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        rootView = inflater.inflate(R.layout.anim_progressdialog, container, false)

        if (tips == null || tips?.isEmpty() == true) {
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = View.GONE
        } else {
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.text = tips
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        managerRef?.clear()
        managerRef = null
        rootView = null
    }

    // Drops any dialog already shown under the same tag before adding this one
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (tag != null && tag.isNotEmpty()) {
                // A null or empty tag skips the removal step and only adds.
                val lss = manager.findFragmentByTag(tag)
                if (lss != null) {
                    // commitNow removes the old fragment synchronously, so it is gone before this
                    // one is added.
                    manager.beginTransaction().remove(lss).commitNowAllowingStateLoss()
                }
            }
            // Allowing state loss lets this commit even after the host saved its state; the add
            // itself runs asynchronously.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(manager: FragmentManager?, tempTips: String?): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                this.managerRef = if (manager != null) WeakReference(manager) else null
                this.tips = tempTips
            }
        }

        // Makes the spacer view match the size of the content view
        private fun syncSpaceSize(dialog: ProgressDialogFragment) {
            val target = dialog.rootView?.findViewById<RelativeLayout>(R.id.itemRootView) ?: return
            val space = dialog.rootView?.findViewById<RelativeLayout>(R.id.spaceRootView)
            // Sizes come from the last layout pass; before the first layout width and height are
            // 0.
            space?.layoutParams = RelativeLayout.LayoutParams(target.width, target.height)
        }
    }
}
