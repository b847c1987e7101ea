/*
 * A MediatorLiveData that starts at initialValue and passes values through unchanged.
 */
package app.livedata

class InitialValueLiveData<T>(private val initialValue: T) : MediatorLiveData<T, T>(initialValue, { it })
