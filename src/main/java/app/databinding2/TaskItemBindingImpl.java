package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import com.brilator.views.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.module.ui.plot.fragment.bean.TaskClickType;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for task_item: the root and each view of TaskItemBinding, found by id. The layout binds no
 * expression but the task's title; a click hands the task to the click listener.
 */
public class TaskItemBindingImpl extends TaskItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
  }

  private long mDirtyFlags = -1;

  public TaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // A system task (selected) offers its password, any other task the request to execute it.
    this.button.setOnClickListener(v -> {
      if (clickListener != null && task != null) {
        clickListener.invoke(Boolean.TRUE.equals(selected) ? TaskClickType.PASSWORD_TYPE : TaskClickType.APPLY_TYPE, task);
      }
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setTask(@Nullable TaskItem task) {
    this.task = task;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(@Nullable kotlin.jvm.functions.Function2<TaskClickType, TaskItem, kotlin.Unit> clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.button, task != null ? task.getTaskTitle() : null);
    }
  }
}
