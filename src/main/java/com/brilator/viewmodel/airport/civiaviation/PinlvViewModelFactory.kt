/*
 * Builds PinlvViewModel instances sharing the given PinlvRepository; any class PinlvViewModel
 * cannot be assigned to gets IllegalArgumentException.
 */
package com.brilator.viewmodel.airport.civiaviation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PinlvViewModelFactory(
    private val repository: PinlvRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(PinlvViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PinlvViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
