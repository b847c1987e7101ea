package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * modelClass must be the exact class requested from ViewModelFactory, not a related type.
 */
class Initializer<T : ViewModel>(
    val modelClass: Class<T>,
    val initializer: (extras: ViewModelExtras) -> T
)
