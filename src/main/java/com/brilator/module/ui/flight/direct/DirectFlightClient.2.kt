package com.brilator.module.ui.flight.direct

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Uses WindowInsetsCompat to tell whether the soft keyboard (IME) is visible
public val View.isKeyboardShown: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

public fun View.hideSoftKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Pre-draw fires on every frame, so only changes in keyboard visibility are passed on; the first
 * value is the current state.
 */
public fun View.keyboardVisibilityChanges(): Flow<Boolean> =
    onPreDrawFlow().map { isKeyboardShown == true }.distinctUntilChanged()

/**
 * Emits once per pre-draw pass while collected; the listener is removed when the collector is
 * cancelled.
 */
public fun View.onPreDrawFlow(): Flow<Unit> = channelFlow {
    val listener = ViewTreeObserver.OnPreDrawListener {
        trySendBlocking(Unit)
        // Returning true lets the pending draw go ahead.
        true
    }
    viewTreeObserver.addOnPreDrawListener(listener)

    awaitClose {
        // Must run on close, or the observer keeps a reference to the listener and its channel.
        viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
