/*
 * Creates a ViewModel by running the registered initializer whose class equals the requested one,
 * passing it the creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(private vararg val initializers: Initializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return initializers
            .fold<Initializer<*>, ViewModel?>(null) { viewModel, init ->
                if (init.modelClass == modelClass) {
                    init.initializer(extras) as? ViewModel
                } else {
                    viewModel
                }
            }
            ?.let {
                it as T
            } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
