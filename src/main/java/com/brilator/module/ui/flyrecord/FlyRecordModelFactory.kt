/*
 * Creates FlyRecordViewModel over the given repository; modelClass.cast throws ClassCastException
 * when the requested class cannot hold a FlyRecordViewModel.
 */
package com.brilator.module.ui.flyrecord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FlyRecordModelFactory(private val repository: FlyRecordRepo  ) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(
            FlyRecordViewModel(repository)
        )

    }
}
