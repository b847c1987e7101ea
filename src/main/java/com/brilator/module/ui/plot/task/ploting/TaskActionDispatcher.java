/*
 * Routes a click on a task to an action chosen by TaskClickType. It can select the task on the
 * PlotingFragment and pop the back stack, open the execution bottom sheet for password or apply,
 * start the chat or chat-history activity with the task attached, or open the details bottom
 * sheet. A type with no case here does nothing. Only the execution sheet uses the listener, and
 * only the two activity cases use the context.
 */
package com.brilator.module.ui.plot.task.ploting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brilator.module.ui.plot.chat.HistoryTaskChatActivity;
import com.brilator.module.ui.plot.chat.TaskChatActivity;
import com.brilator.module.ui.plot.fragment.bean.TaskClickType;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.module.ui.plot.fragment.ploting.PlotingFragment;

public class TaskActionDispatcher {

    /**
     * 根据不同类型分发任务处理
     *
     * @param type        任务类型
     * @param taskItem    当前任务
     * @param context     上下文（用于跳转 Activity）
     * @param fragmentManager 用于查找 Fragment 和显示弹窗
     * @param listener    状态回调
     */
    public static void dispatch(
            TaskClickType type,
            TaskItem taskItem,
            Context context,
            FragmentManager fragmentManager,
            TaskExecutionDialog.TaskActionListener listener
    ) {
        switch (type) {
            case SELECT_TYPE:
                // Found by the tag "PlotingFragment". If it is absent, selection is skipped, but
                // the task list is still closed.
                PlotingFragment plotingFragment = (PlotingFragment) fragmentManager.findFragmentByTag("PlotingFragment");
                if (plotingFragment != null) {
                    plotingFragment.selectTask(taskItem);
                }
                fragmentManager.popBackStack();
                break;

            case PASSWORD_TYPE:
            case APPLY_TYPE:
                // Both types share one sheet. The type passed to setClickType decides which input
                // it shows and which request its confirm view sends, and the listener is called
                // back with that type.
                TaskExecutionDialog.getInstance()
                        .setClickType(type)
                        .setTaskItem(taskItem)
                        .setListener(listener)
                        .show(fragmentManager);
                break;

            case JOIN_TYPE:
                // The task goes in as a Parcelable under the key "TaskItem"; the history screen
                // below uses the same key.
                Intent joinIntent = new Intent(context, TaskChatActivity.class);
                Bundle joinBundle = new Bundle();
                joinBundle.putParcelable("TaskItem", taskItem);
                joinIntent.putExtras(joinBundle);
                context.startActivity(joinIntent);
                break;

            case RECORD_TYPE:
                Intent historyIntent = new Intent(context, HistoryTaskChatActivity.class);
                Bundle historyBundle = new Bundle();
                historyBundle.putParcelable("TaskItem", taskItem);
                historyIntent.putExtras(historyBundle);
                context.startActivity(historyIntent);
                break;

            case CHECK_TYPE:
                // No listener is set here; the details sheet only displays data.
                TaskDetailsDialog.getInstance()
                        .setTaskItem(taskItem)
                        .show(fragmentManager);
                break;
        }
    }
}
