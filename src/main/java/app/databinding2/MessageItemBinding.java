package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class MessageItemBinding extends GuideViewTextBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 7 are filled by id lookup, and slot 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_msg, 1);
    sViewsWithIds.put(R.id.tv_msg, 2);
    sViewsWithIds.put(R.id.img_s, 3);
    sViewsWithIds.put(R.id.tv_next, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.img_right_line, 6);
    sViewsWithIds.put(R.id.img_left_line, 7);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public MessageItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, 0 for the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slots go in reversed in part: 7, 6, 3, 1,
    // 2, 4, 5.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (View) bindings[5]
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
      // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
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
