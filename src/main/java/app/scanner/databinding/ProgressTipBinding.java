/*
 * Binds the loading layout by mapping its six view ids to slots 1 to 6, with the FrameLayout root
 * at slot 0, and passing the cast views to AnimLoadingBinding. Like DroneInfoBinding it has no
 * variables, so the rebind cycle only sets the 0x1 flag in invalidateAll and clears it in
 * executeBindings.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.loading.ProgressView;

public class ProgressTipBinding extends AnimLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1;

  public ProgressTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProgressTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order 3, 5, 1, 6, 4, 2 follows the alphabetical parameter order of
    // AnimLoadingBinding, not the id order of the static block.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[6], (ProgressView) bindings[4], (RelativeLayout) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemRootView, 1);
    sViewsWithIds.put(R.id.spaceRootView, 2);
    sViewsWithIds.put(R.id.boxProgress, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.boxTip, 5);
    // The id is spelled itemTVTips and the field is itemTvTips; only slot 6 links them.
    sViewsWithIds.put(R.id.itemTVTips, 6);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
