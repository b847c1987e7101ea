/*
 * Creates an AutoClearedValue tied to the given fragment, which defaults to the receiver.
 */
package com.brilator.module.di.util

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.autoClearedValue(fragment: Fragment = this) = AutoClearedValue<T>(fragment)
