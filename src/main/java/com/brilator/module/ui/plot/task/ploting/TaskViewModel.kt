/*
 * Turns params into task-list LiveData: each new Params value starts a repository fetch, and
 * flatMapLatest cancels a fetch still running when params changes. The initial Params has
 * systemTaskPos set, so system tasks load first.
 */
package com.brilator.module.ui.plot.task.ploting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.brilator.module.ui.plot.fragment.bean.Params
import com.brilator.module.ui.plot.fragment.bean.TaskData
import kotlinx.coroutines.flow.flatMapLatest

class TaskViewModel(private val repos: TaskRepository) : ViewModel() {

    /**
     * 任务查询参数
     */
    val params = MutableLiveData(Params().apply { systemTaskPos = true })


    /**
     * 任务列表
     */
    fun getItems(): LiveData<TaskData> = params.asFlow().flatMapLatest(repos::getTaskItems).asLiveData()
}
