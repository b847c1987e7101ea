/*
 * Tracks pending work for a binding with nothing to bind. invalidateAll sets the single dirty bit
 * and requests a rebind, and executeBindings clears it, so hasPendingBindings is true only between
 * those two calls. The constructor maps the root and then calls invalidateAll. Variable and field
 * changes are refused with false.
 */
package filebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for openfilelibrary's txt_player layout: only its root, with no variables.
 */
public class TxtPlayerBinding extends ViewDataBinding {
  /**
   * Starts with all bits set; the constructor's invalidateAll then leaves just 0x1.
   */
  private long mDirtyFlags = -1;

  public TxtPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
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
