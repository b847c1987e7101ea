/*
 * Supplies PlotingViewModel instances, each built on the one repository passed to this factory.
 */
package com.brilator.module.ui.plot.fragment.ploting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlotingModelFactory(private val repository: PlotingRepo) :
    ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // cast throws ClassCastException whenever the requested class cannot hold a
        // PlotingViewModel.
        return modelClass.cast(PlotingViewModel(repository)) as T
    }
}
