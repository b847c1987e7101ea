/*
 * Creates FlightItemViewModel with a fixed repository for a saved-state owner. The key and
 * SavedStateHandle are ignored, and the unchecked cast returns that view model whatever modelClass
 * is requested.
 */
package com.brilator.module.ui.meltano

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brilator.module.di.repository.FlightItemRepository

class FlightItemViewModelFactory(
    private val repository: FlightItemRepository,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
)
    : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return FlightItemViewModel(repository) as T
    }
}
