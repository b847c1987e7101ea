package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.views.sanhu.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class LoginBinding extends TabbedPagerBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.img_text, 2);
    sViewsWithIds.put(R.id.tv_2, 3);
    sViewsWithIds.put(R.id.ll_login_body, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.ll_bottom, 7);
    sViewsWithIds.put(R.id.tv_forget_password, 8);
    sViewsWithIds.put(R.id.tv_register_acount, 9);
  }
  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  public LoginBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: slots 1 to 9 come from the id map, and slot 0 is the ConstraintLayout root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument after the field count is null, so the parent's reference in that position stays
    // null for this layout. The rest follow the parent's parameter order, so slots go in as 2, 7,
    // 4, 0, 5, 3, 8, 9, 1, 6.
    super(bindingComponent, root, 0, null
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[5]
        , (QMUIFontFitTextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[1]
        , (ViewPager2) bindings[6]
    );
    this.rootContainer.setTag(null);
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
      // Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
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
