/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function
 * instance. Two wrappers around the same function instance therefore compare equal and hash alike.
 */
package com.brilator.module.di.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] 包装，保证同一 lambda 表达式实例间的相等性，用于 [androidx.lifecycle.LiveData.observe]。
 * */
internal class ObserverWrapper<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter and delegates to an equal function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
