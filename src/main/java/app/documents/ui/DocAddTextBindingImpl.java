/*
 * Binds the text-entry layout's views and has nothing to update afterwards. The id table maps five
 * view ids to slots 1 to 5 of the array from mapBindings, and slot 0 holds the root LinearLayout.
 * The constructor casts the slots into the parent's fields. With no variables or observable
 * fields, the dirty flags only record whether a pass is pending, and executeBindings just clears
 * them.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.R;

public class DocAddTextBindingImpl extends DocAddTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView, 1);
    sViewsWithIds.put(R.id.img_btn_back_add_text, 2);
    sViewsWithIds.put(R.id.tv_name_add_text, 3);
    sViewsWithIds.put(R.id.img_save_add_text, 4);
    sViewsWithIds.put(R.id.edit_add_text, 5);
  }

  public DocAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at slot 0 and the five table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DocAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (com.example.documentmanagerlib.commen.utils.StatusBarView) bindings[1], (android.widget.TextView) bindings[3]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because the pass has no views to update one by one.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object variable,
      int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are accepted, so every id returns false.
    return false;
  }
}
