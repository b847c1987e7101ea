/*
 * Builds a FaultRecordViewModel on the given repository; cast throws if the asked class cannot
 * hold it.
 */
package com.brilator.module.ui.faultrecord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FaultRecordModelFactory(private val repository: FaultRecordRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(FaultRecordViewModel(repository))
    }
}
