/*
 * Binds the splash screen. It maps a ConstraintLayout root, an icon and two text views into the
 * parent binding and keeps one dirty bit. No data is bound, so executeBindings only clears that
 * bit, and setVariable and onFieldChange accept nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brilator.views.sanhu.R;

public class WelcomeBinding extends SplashActivityBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 are filled by id lookup, and slot 0 is the ConstraintLayout root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_icon_welcom, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_1, 3);
  }
  private long mDirtyFlags = -1L;

  public WelcomeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, so slots go in as 0, 1, 3, 2, with the view at tv_1
    // before the one at tv_name.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    this.clRoot.setTag(null);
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
      // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to 0.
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
