/*
 * Creates BiasViewModel instances for a saved-state owner, giving each one the same
 * BiasLineManager.
 */
package com.brilator.module.ui.meltano.line.bias

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brilator.module.di.repository.BiasLineManager

class BiasViewModelFactory(
    private val repository: BiasLineManager,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key, `modelClass` and handle are ignored, so every request yields a BiasViewModel, and
     * the cast only holds when `modelClass` is BiasViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = BiasViewModel(repository) as T
}
