/*
 * Fetches task data over the network and exposes it as a Flow. getTaskItems takes one Params and
 * chooses the system-task or personal-task fetch by its systemTaskPos flag. Both fetches run on
 * the IO dispatcher with the stored token and return an empty TaskData on failure instead of
 * throwing.
 */
package com.brilator.module.ui.plot.task.ploting

import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.ui.plot.fragment.bean.Params
import com.brilator.module.ui.plot.fragment.bean.TaskData
import com.brilator.utils.UserPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * 任务仓库类
 * 用于管理和提供任务数据
 */
class TaskRepository {

    /**
     * 获取我的任务数据
     * @param params 任务查询参数
     * @return TaskData 任务数据对象
     */
    private suspend fun getMyTask(params: Params): TaskData {
        // Any exception thrown inside this block yields an empty TaskData, so callers never see a
        // failure.
        return withContext(Dispatchers.IO) {
            try {
                val net = RetrofitClient.getApi()
                // The token defaults to an empty string when none is stored, and the cast expects
                // a String.
                val token = UserPrefs.getPreferences("token", "") as String
                // Null filters in Params are sent as empty strings.
                val taskData = net.getMyTask(
                    token,
                    params.pageNumber,
                    params.pageSize,
                    params.taskTitle.orEmpty(),
                    params.status.orEmpty(),
                    params.startTime.orEmpty(),
                    params.endTime.orEmpty(),
                    true
                )
                // A response with null data also becomes an empty TaskData.
                taskData.data ?: TaskData()
            } catch (e: Exception) {
                e.printStackTrace()
                TaskData()
            }
        }
    }

    /**
     * 获取系统任务数据
     * @return TaskData 任务数据对象
     */
    private suspend fun getSystemTask(): TaskData {
        // Exceptions are logged and fall through to an empty TaskData.
        try {
            // Only the response's data is kept and becomes the list of a new TaskData, so its
            // other fields keep their defaults.
            val taskItems = withContext(Dispatchers.IO) {
                val net = RetrofitClient.getApi()
                val token = UserPrefs.getPreferences("token", "") as String
                val taskData = net.getSystemTask(token)
                taskData.data
            }
            val taskData = TaskData()
            taskData.list = taskItems
            return taskData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return TaskData()
    }

    /**
     * 获取任务项数据
     * @param systemTaskItem 任务查询参数
     * @return Flow<TaskData> 任务数据流
     */
    fun getTaskItems(systemTaskItem: Params): Flow<TaskData> = flow {
        // A single Params is emitted, so transform runs once per collection.
        emit(systemTaskItem)
    }.transform {
        // The view model's initial Params has systemTaskPos set to true, so the first load calls
        // getSystemTask.
        val items = if (it.systemTaskPos) {
            getSystemTask()
        } else {
            getMyTask(systemTaskItem)
        }
        emit(items)
    }
}
