/*
 * Lets ViewModelProvider build ModelSetViewModel with a repository argument. Class.cast throws
 * ClassCastException if a different ViewModel class is requested.
 */
package com.brilator.viewmodel.airport.modelNum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ModelSetViewModelFactory(private val repos: ModelSetRepo) :
        ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(ModelSetViewModel(repos))
    }
}
