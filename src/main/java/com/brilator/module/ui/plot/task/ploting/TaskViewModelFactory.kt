/*
 * Returns a TaskViewModel built on the given repository whatever class is asked for; cast throws
 * ClassCastException on a mismatch.
 */
package com.brilator.module.ui.plot.task.ploting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TaskViewModelFactory(
    private val repository: TaskRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(TaskViewModel(repository)) as T
    }
}
