/*
 * Abstract binding for a task item that holds one button and three variables: the task, a selected
 * flag and a click callback that receives a TaskClickType and the task. The setters are left to
 * the concrete subclass. inflate builds an instance from the task_item layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.TaskClickType;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class TaskItemBinding extends ViewDataBinding {

    public final MaterialButton button;

    protected Boolean selected;

    protected TaskItem task;

    protected kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit> clickListener;


    protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
    public abstract void setTask(TaskItem task);
    public abstract void setClickListener(kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit> clickListener);
    public abstract void setSelected(Boolean selected);

    public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is passed through to the library's inflation, and the result is cast to
        // this type.
        return (TaskItemBinding)inflateInternal(inflater, R.layout.task_item, root, attachToRoot, component);
    }
}
