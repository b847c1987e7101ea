/*
 * Declares the add and remove pair for listeners that want to be told when a Context becomes
 * available.
 */
package context

import androidx.activity.contextaware.OnContextAvailableListener

interface ContextAvailabilityRegistry {
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)
}
