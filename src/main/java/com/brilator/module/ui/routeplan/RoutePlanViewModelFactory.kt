/*
 * Builds RoutePlanViewModel with the given repository and ignores the key, the SavedStateHandle
 * and the requested class. The unchecked cast matches only when the requested class is
 * RoutePlanViewModel.
 */
package com.brilator.module.ui.routeplan

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

@Suppress("UNCHECKED_CAST")
class RoutePlanViewModelFactory(private val repository: RoutePlanRepository, owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return (RoutePlanViewModel(repository) as T)
    }
}
