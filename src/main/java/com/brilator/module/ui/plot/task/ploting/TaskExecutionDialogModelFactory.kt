/*
 * Returns a TaskExecutionDialogViewModel built on the given repository for any requested class;
 * Class.cast throws ClassCastException if that class cannot hold it.
 */
package com.brilator.module.ui.plot.task.ploting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brilator.module.ui.plot.fragment.ploting.TaskExecutionDialogRepo

class TaskExecutionDialogModelFactory(private val repository: TaskExecutionDialogRepo) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.cast(TaskExecutionDialogViewModel(repository)) as T
    }
}
