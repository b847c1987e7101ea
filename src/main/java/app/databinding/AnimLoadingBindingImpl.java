package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.loading.ProgressView;

/**
 * Generated binding for the loading layout that holds view references only. The static id table
 * assigns each view id a slot in the array filled by mapBindings, and the constructor casts those
 * slots into the superclass fields. executeBindings only clears the dirty flags, because no
 * expressions are bound.
 */
public class AnimLoadingBindingImpl extends AnimLoadingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemRootView, 1);
    sViewsWithIds.put(R.id.spaceRootView, 2);
    sViewsWithIds.put(R.id.boxProgress, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.boxTip, 5);
    sViewsWithIds.put(R.id.itemTVTips, 6);
  }

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AnimLoadingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 7 is the root slot plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AnimLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot numbers; for example
    // boxProgress comes from slot 3 and itemRootView from slot 1. Changing the id table means
    // changing these casts too.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[6]
        , (ProgressView) bindings[4]
        , (RelativeLayout) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int Index, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only resets the flags and hasPendingBindings then returns false.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
