/*
 * Keeps a value as a fragment's delegated property and drops it each time the fragment's view
 * lifecycle is destroyed. When the fragment is created, it watches the view-lifecycle LiveData,
 * and every non-null view lifecycle gets an observer that nulls the value on destroy. So a value
 * must be set after each view is created and read only while that view lives.
 */
package com.brilator.module.di.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a value for a [Fragment] and clears it when the fragment's view is destroyed.
 * */
class AutoClearedValue<T>(val fragment: Fragment): ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    // every new view lifecycle clears the value when that view is destroyed
                    ObserverWrapper(::bindOwnerLifecycle)
                )
            }
        })
    }

    /**
     * A null owner means no view exists right now, so nothing is registered.
     */
    private fun bindOwnerLifecycle(owner: LifecycleOwner?){
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cachedValue = null
            }
        })
    }

    /**
     * Throws rather than returning null, so a read before the first set, or after the view is
     * destroyed, fails loudly.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val value = cachedValue
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
