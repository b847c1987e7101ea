/*
 * Lets an implementing class act as its own click listener and attach itself to several views in
 * one bindAll call.
 */
package ui.base

import android.view.View

/**
 * 点击监听绑定，提供默认的 onClick 实现（可覆盖）
 */
interface ClickBinder : View.OnClickListener {

    /**
     * The default does nothing, so a class that calls bindAll must override onClick to react to
     * clicks.
     */
    override fun onClick(view: View) {
        // 如果你想统一处理点击，可以写这里
        // 否则默认 noop
    }

    /**
     * 安全绑定点击监听器
     */
    fun bindClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            // Null views are skipped; a null listener clears the existing listener on each view.
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 自动绑定到当前类（省略 listener 参数）
     */
    fun bindAll(vararg views: View?) {
        bindClickListener(this, *views)
    }
}
