/*
 * Always builds a CiviavationViewModel over the given CiviaviationRepo; Class.cast throws
 * ClassCastException if the requested class cannot hold it.
 */
package com.brilator.viewmodel.airport.civiaviation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CiviavationViewModelFactory(
    private val repos: CiviaviationRepo
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return modelClass.cast(CiviavationViewModel(repos)) as T
    }
}
