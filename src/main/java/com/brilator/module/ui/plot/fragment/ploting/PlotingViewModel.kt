package com.brilator.module.ui.plot.fragment.ploting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.fragment.bean.CommandData
import com.brilator.module.ui.plot.fragment.bean.GroupData
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData

/**
 * The repository is passed in through PlotingModelFactory, because the default factory cannot
 * supply constructor arguments.
 */
class PlotingViewModel(mPlotingRepo : PlotingRepo) : ViewModel() {

    private val repo = mPlotingRepo

    private val records = MutableLiveData<List<FlyRecordBean>>()

    /**
     * Each call returns a new LiveData over one request, made while it has an active observer.
     * revoke gives the server's answer to withdrawing a message ("200" when it was withdrawn).
     */
    fun revoke(msgId: Long): LiveData<String> = repo.getRevocationMessage(msgId).asLiveData()

    fun historyMessages(taskId: String): LiveData<List<HistoryMessageEntity>?> =
        repo.getHistoryMessage(taskId).asLiveData()

    fun getGroupList(taskId: String): LiveData<List<GroupData>?> = repo.getGroup(taskId).asLiveData()

    fun getCommandList(type: Int, taskId: String): LiveData<List<CommandData>?> =
        repo.getCommand(type, taskId).asLiveData()

    fun loadMessageList(taskId: String): LiveData<List<ListMapMessageOrderByUserData>?> =
        repo.getListMapMessageOrderByUser(taskId).asLiveData()
}
