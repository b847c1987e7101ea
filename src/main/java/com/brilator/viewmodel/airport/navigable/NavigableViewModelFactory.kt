/*
 * Lets a ViewModelProvider build NavigableViewModel instances around the repository it is given.
 */
package com.brilator.viewmodel.airport.navigable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NavigableViewModelFactory(private val repo: NavigabelRepo): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(NavigableViewModel(repo)) as T
    }
}
