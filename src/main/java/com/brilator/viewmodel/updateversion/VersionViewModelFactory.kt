/*
 * Builds VersionViewModel with a given repository, because its constructor takes an argument the
 * default factory cannot supply.
 */
package com.brilator.viewmodel.updateversion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VersionViewModelFactory(
    private val repository: VersionRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true for ViewModel or any supertype; any other class throws.
        if (modelClass.isAssignableFrom(VersionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VersionViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
