/*
 * Callback that tells a listener whether the soft keyboard is now open.
 */
package app.keyboard

interface KeyboardStateListener {
    fun onKeyboardStateChanged(isOpen: Boolean)
}
