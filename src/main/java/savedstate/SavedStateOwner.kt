/*
 * Declares a lifecycle owner that also exposes a SavedStateRegistry, the kind of owner Restarter
 * works with.
 */
package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface SavedStateOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
