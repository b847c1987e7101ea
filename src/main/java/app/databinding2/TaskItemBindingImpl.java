/*
 * Binds a task row's views to a TaskItem and routes its four buttons to a click listener. The
 * task, the selected flag and the listener are stored by their setters, which set the dirty flag
 * and request a rebind. executeBindings then writes the title, status, time and place, and shows
 * or hides the join button according to joinType. Each tap reads task and clickListener at that
 * moment through onClick, so changing either needs no new listeners. joinType drives both the join
 * button's label and the kind of click it sends.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.BR;
import com.brilator.views.sanhu.R;

import com.brilator.module.ui.plot.fragment.bean.TaskClickType;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a task row (task_item): the task's title, its status (the system tab's wording when
 * selected, else the user's own tasks'), its time and place; the row's buttons hand the task to
 * the adapter's click listener as select, details, join (the task chat) and history.
 */
public class TaskItemBindingImpl extends TaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the main button (slot 5) is found by id. The other slots, 1 to 4 and 6 to 8, are filled
     * by mapBindings without this table, which is why the array size is 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 5);
    }

    /**
     * Views known only to this class: slots 1 to 4 hold the row's texts, and slot 7 holds the join
     * button.
     */
    private final TextView titleText;
    private final TextView statusText;
    private final TextView timeText;
    private final TextView placeText;
    private final TextView joinButton;

    /**
     * -1 marks the new binding as pending. Every setter ORs in the same bit 1, so any change
     * reruns all of executeBindings.
     */
    private long mDirtyFlags = -1;

    public TaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes only the button in slot 5; the views in the other slots are kept in
        // this class's own fields or used only for their listeners.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        statusText = (TextView) bindings[2];
        timeText = (TextView) bindings[3];
        placeText = (TextView) bindings[4];
        joinButton = (TextView) bindings[7];
        // Clears the tags of slots 1 to 8 except 5, the slot found by id. Slots 6 and 8 are not
        // stored in any field; they are used only to attach their listeners below.
        for (int i = 1; i <= 8; i++) if (i != 5) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // the listeners read the task and the click listener when tapped
        button.setOnClickListener(v -> onClick(TaskClickType.SELECT_TYPE));
        ((View) bindings[6]).setOnClickListener(v -> onClick(TaskClickType.CHECK_TYPE));
        // joinType runs at tap time on the current task, so the type sent always matches that
        // task's present state. When joinType gives null, onClick sends nothing.
        joinButton.setOnClickListener(v -> onClick(joinType(task)));
        ((View) bindings[8]).setOnClickListener(v -> onClick(TaskClickType.RECORD_TYPE));
        invalidateAll();
    }

    /** Join for a task the user may enter; else the password or the application; null: no way in. */
    private static TaskClickType joinType(TaskItem item) {
        // The checks run in order: access granted means join; otherwise a non-empty password means
        // the password prompt; otherwise allowIn equal to 1 means apply. With hasAuth null, pass
        // null and allowIn 1 the result is APPLY_TYPE; with allowIn 0 it is null and the button is
        // hidden. A null item gives JOIN_TYPE, but onClick drops such a tap because the item is
        // null.
        if (item == null || Boolean.TRUE.equals(item.getHasAuth())) return TaskClickType.JOIN_TYPE;
        if (item.getPass() != null && !item.getPass().isEmpty()) return TaskClickType.PASSWORD_TYPE;
        // The null check comes first because getAllowIn is compared as a number, and a null value
        // would fail on unboxing.
        return item.getAllowIn() != null && item.getAllowIn() == 1 ? TaskClickType.APPLY_TYPE : null;
    }

    private void onClick(TaskClickType type) {
        // Reads both fields once, so the null checks and the call use the same values even if a
        // setter runs in between.
        kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit> listener = clickListener;
        TaskItem item = task;
        // If the listener, the task or the type is null, the tap is dropped without notice.
        if (listener != null && item != null && type != null) listener.invoke(type, item);
    }

    @Override
    public void setTask(@Nullable TaskItem task) {
        this.task = task;
        synchronized (this) {
            // Sets the same single bit as the other setters; executeBindings does not tell which
            // value changed.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.task);
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit> clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selected);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. An unknown id returns false, and a value of the wrong type
        // fails with a ClassCastException on the cast.
        if (BR.task == variableId) {
            setTask((TaskItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit>) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Reads task once so that every line below works from the same item.
        TaskItem item = task;
        titleText.setText(item == null ? null : item.getTaskTitle());
        // A null task clears the text. selected equal to TRUE shows the system tab's status; false
        // or null shows the user's own status.
        statusText.setText(item == null ? null : Boolean.TRUE.equals(selected) ? item.getSystemTaskStatus() : item.getMyTaskStatus());
        timeText.setText(item == null ? null : item.getStartAndEndTime());
        placeText.setText(item == null ? null : item.getFormatLngLatitude());
        // For a null task joinType still returns JOIN_TYPE, so the button stays visible with the
        // join label while the texts are empty.
        TaskClickType join = joinType(item);
        joinButton.setVisibility(join == null ? View.GONE : View.VISIBLE);
        // When join is null the button is only hidden, and its old text is kept.
        if (join != null) joinButton.setText(join.getValue());
    }
}
