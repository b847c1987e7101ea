/*
 * Builds CivilAviationAirportDetailViewModel instances that share this factory's
 * AirportRepository, for use with ViewModelProvider.
 */
package com.brilator.viewmodel.airport.civiaviation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AirportDetailViewModelFactory(
    private val repository: AirportRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CivilAviationAirportDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CivilAviationAirportDetailViewModel(repository) as T
        }
        // Every other requested class ends here, so the factory serves only that one type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
