package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public class ObstacleListBinding extends AirportObstacleFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is the obstacle list and slot 2 the empty-data view, and slot 0 is the root.
    sViewsWithIds.put(R.id.ry_obstacles, 1);
    sViewsWithIds.put(R.id.ll_imgnull_data, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout mboundView0;

  public ObstacleListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ObstacleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the empty-data view first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (NestedScrollView) bindings[2]
        , (RecyclerView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
