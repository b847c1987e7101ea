/*
 * Exposes the repository's password and reason lookups as LiveData by converting each returned
 * flow with asLiveData. Each call creates a new LiveData, so a caller should observe one instance
 * rather than call again per update.
 */
package com.brilator.module.ui.plot.task.ploting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.bean.PasswordData
import app.bean.ReasonData
import com.brilator.module.ui.plot.fragment.ploting.TaskExecutionDialogRepo

class TaskExecutionDialogViewModel(private val taskExecutionDialogRepo: TaskExecutionDialogRepo) : ViewModel() {
    
    fun getPasswordLiveData(passwordData: PasswordData): LiveData<String?> {
        return taskExecutionDialogRepo.getPassword(passwordData).asLiveData()
    }
    fun getReasonLiveData(reasonData: ReasonData): LiveData<String> {
        return taskExecutionDialogRepo.getReason(reasonData).asLiveData()
    }
}
