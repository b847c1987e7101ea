/*
 * Blinks one target view, held weakly so it is not kept alive, by fading alpha from 0.1 to 1 each
 * second until cancelled. setBlinkingView picks and hides the target, and startBlinking then shows
 * and animates it.
 */
package app.jalrenor

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.brilator.utils.PreferenceUtils
import java.lang.ref.WeakReference

class ItemBlinker {
    private var targetView: WeakReference<View>? = null
    // 闪烁动画
    private var blinkAnimation: AlphaAnimation? = null
    fun stopBlinking() {
        // Null keeps the current target, so this call cancels its animation and hides it.
        setBlinkingView(null)
    }

    // 设置闪烁目标
    fun setBlinkingView(itemBlinkingView: View?) {
        // 终止之前的闪烁动画
        blinkAnimation?.cancel()
        // 更新目标为当前项
        if (itemBlinkingView != null) {
            // A previous target is not hidden; only the new one is.
            targetView = WeakReference(itemBlinkingView)
        }
        // 隐藏当前目标
        targetView?.get()?.visibility = View.GONE
    }

    fun startBlinking() {
        blinkAnimation?.cancel()
        val view = targetView?.get()
        //判断偏好设置中的闪烁状态
        val shouldStartBlinking = PreferenceUtils.getPref("blinking", true) as Boolean
        // When the "blinking" preference is false or the view has been collected, nothing is shown
        // and the view stays as it was.
        if(view!=null&&shouldStartBlinking) {
            view.visibility = View.VISIBLE
            blinkAnimation = AlphaAnimation(0.1f, 1f).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
            view.animation = blinkAnimation
            blinkAnimation?.start()
        }
    }

    companion object {
        private val lazyInstance: kotlin.Lazy<ItemBlinker> =
            kotlin.lazy { ItemBlinker() }

        fun getInstance() = lazyInstance.value
    }
}
