package com.vellerio.remotescanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a [ViewModelProvider.Factory] that builds the view model with [creator].
 */
fun <VM : ViewModel> createFactory(creator: () -> VM): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // The factory ignores modelClass, so asking it for another class fails with
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            return creator() as T
        }
    }
}
