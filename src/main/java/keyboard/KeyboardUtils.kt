/*
 * Shared entry point: observeKeyboard starts a KeyboardWatcher on the activity's decor view and
 * returns it, so the caller can later stop it.
 */
package keyboard

import android.app.Activity
import app.keyboard.KeyboardStateListener

/**
 * 软键盘弹出/收起的监听入口
 */
class KeyboardUtils private constructor() {

    fun observeKeyboard(activity: Activity, listener: KeyboardStateListener): KeyboardWatcher =
        KeyboardWatcher(activity.window.decorView, listener).start()

    companion object {
        val instance: KeyboardUtils by lazy { KeyboardUtils() }
    }
}
