package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;

public class FlyRecordItemBinding2 extends SimpleBindingBase  {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public FlyRecordItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot only: sViewsWithIds is null, so mapBindings fills just slot 0 with the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FlyRecordItemBinding2(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // The 1 reserves one observed field in the base class, matching local id 0 in onFieldChange.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0 :
      // Unchecked cast: whatever is registered at local id 0 has to be an ObservableField of
      // AddFlyRecordBean.
      return onChangeFlyRecord((ObservableField<AddFlyRecordBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFlyRecord(ObservableField<AddFlyRecordBean> flyRecord, int fieldId) {
    // fieldId 0 means the whole observable changed. Returning true lets the framework schedule a
    // rebind, and other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
