package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brilator.views.sanhu.R;

/**
 * Binding for time_calculation_history_dialog: the root and each view of TimeCalculationHistoryDialogBinding, found by id. The layout binds no
 * expression, so executeBindings has no view work.
 */
public class RecordSyncBinding extends TimeCalculationHistoryDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeImage, 1);
    sViewsWithIds.put(R.id.shareImage, 2);
    sViewsWithIds.put(R.id.deleteImage, 3);
    sViewsWithIds.put(R.id.exportImage, 4);
    sViewsWithIds.put(R.id.emptyContainer, 5);
    sViewsWithIds.put(R.id.frameContainer, 6);
    sViewsWithIds.put(R.id.historyList, 7);
    sViewsWithIds.put(R.id.titleView, 8);
  }

  private long mDirtyFlags = -1;

  public RecordSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RecordSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (LinearLayout) bindings[5],
        (FrameLayout) bindings[6],
        (RecyclerView) bindings[7],
        (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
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
  }
}
