package app.ui.util

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * 设置带节流控制的点击事件
 * @param view View
 * @param listener View.OnClickListener
 */
fun View.setThrottledClickListener(listener:android.view.View.OnClickListener){
    // Every caller shares this fixed 500L interval; it cannot be set per view.
    ClickUtils.applySingleDebouncing(this, 500L, listener)
}
