/*
 * Gives implementers resource and system-service lookups built on the one getContext method they
 * must supply.
 */
package ui.base

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

interface ContextProvider {

    fun getContext(): Context

    /**
     * 通过当前 Context 获取 Resources
     */
    fun getResourcesOf(): Resources {
        return getContext().resources
    }

    /**
     * 获取系统服务（类型安全）
     */
    fun <S> getSystemServiceOf(serviceClass: Class<S>): S {
        // The !! throws NullPointerException when ContextCompat finds no service for the given
        // class.
        return (getContext().let {
            ContextCompat.getSystemService(it,
                serviceClass
            )
        })!!
    }
}
