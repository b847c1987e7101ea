/*
 * A dialog set up through a fluent Builder. The setters store a content view, theme, window
 * animation and gravity. build makes the dialog from them once and keeps it, and applyLayoutParams
 * shows the kept dialog, building it first if there is none. A setting changed after build does
 * not reach the dialog already made; only a new build picks it up.
 */
package com.example.comm.commonmodul.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog

/**
 * The dialog that the builders below make. All set-up goes through [Builder].
 */
open class BaseDialog(context: Context, @StyleRes themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    /**
     * B is the concrete builder, so each setter returns the caller's own type.
     */
    open class Builder<B : Builder<B>>(val context: Context) : View.OnClickListener {
        private var dialog: BaseDialog? = null
        private var contentView: View? = null
        /**
         * 0 means the builder picked no theme and leaves the choice to the dialog.
         */
        private var themeId = 0
        /**
         * 0 skips setWindowAnimations, so the window keeps the theme's animation.
         */
        private var animStyle = 0
        private var gravity = Gravity.NO_GRAVITY

        fun setContentView(@LayoutRes id: Int): B {
            // The view is inflated against a throwaway FrameLayout without being attached, so the
            // layout root's params are resolved; before this call, findViewById returns null.
            contentView = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            return this as B
        }

        fun setStyle(@StyleRes id: Int): B {
            themeId = id
            return this as B
        }

        fun setAnimStyle(@StyleRes id: Int): B {
            animStyle = id
            return this as B
        }

        fun setGravity(gravity: Int): B {
            this.gravity = gravity
            return this as B
        }

        fun <V : View> findViewById(@IdRes id: Int): V? = contentView?.findViewById(id)

        /** Each view's click goes to [onClick]. */
        fun setOnClickListener(vararg views: View?): B {
            views.forEach { it?.setOnClickListener(this) }
            return this as B
        }

        fun getDialog(): BaseDialog? = dialog

        open fun build(): BaseDialog {
            val created = BaseDialog(context, themeId)
            contentView?.let { created.setContentView(it) }
            created.window?.let { window ->
                if (animStyle != 0) window.setWindowAnimations(animStyle)
                window.setGravity(gravity)
                // Wrap-content on both axes sizes the window to the content view rather than to
                // the theme's default width.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Kept so that getDialog, applyLayoutParams and dismiss act on this dialog; each
            // further build replaces it with a new one.
            dialog = created
            return created
        }

        open fun applyLayoutParams() {
            (dialog ?: build()).show()
        }

        fun dismiss() {
            // Does nothing before the first build.
            dialog?.dismiss()
        }

        /**
         * Empty here; a subclass can override it to handle the views passed to setOnClickListener.
         */
        override fun onClick(view: View) {
        }
    }
}
