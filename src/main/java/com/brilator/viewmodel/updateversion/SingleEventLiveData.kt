/*
 * Wraps each observer so that a value set here is handed on once: setValue raises a shared flag,
 * and the first wrapped observer that runs clears it.
 */
package com.brilator.viewmodel.updateversion

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each set value at most once to an observer
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { data ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(data)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
