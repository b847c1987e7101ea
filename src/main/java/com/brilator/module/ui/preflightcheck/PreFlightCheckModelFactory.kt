/*
 * Gives every requested ViewModel class a new PreFlightCheckViewModel built on the repository
 * passed in. Class.cast throws ClassCastException for any other class.
 */
package com.brilator.module.ui.preflightcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PreFlightCheckModelFactory(
    private val repository: PreFlightCheckRepo
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(PreFlightCheckViewModel(repository)) as T
    }
}
