/*
 * Maps LiveData values through a function.
 */
package app.livedata

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

object Transformations {
    @JvmStatic
    fun <I, O> map(source: LiveData<I>, mapFunction: Function<I, O>): LiveData<O> {
        // The result starts from mapFunction applied to the source's current value, which may be
        // null.
        val result = MediatorLiveData(mapFunction.apply(source.value), mapFunction)
        result.addSource(source)
        return result
    }
}
