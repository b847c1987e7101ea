/*
 * Stores a SavedStateOwner in the view's tag under the androidx saved-state owner id; passing null
 * clears it.
 */
package savedstate

import android.view.View
import androidx.savedstate.R

fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
