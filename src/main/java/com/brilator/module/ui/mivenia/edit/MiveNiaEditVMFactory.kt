package com.brilator.module.ui.mivenia.edit

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brilator.module.di.repository.MiveNiaEditRepository

class MiveNiaEditVMFactory(
    private val repository: MiveNiaEditRepository,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Ignores key, modelClass and handle and always builds MiveNiaEditVM. The cast is unchecked,
     * so asking for any other class fails only where the result is used.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return MiveNiaEditVM(repository) as T
    }
}
