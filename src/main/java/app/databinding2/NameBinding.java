/*
 * Binding for a layout with a LinearLayout root and one TextView, both handed to the superclass.
 * It has no variables, so executeBindings only clears the dirty flag and setVariable rejects every
 * id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class NameBinding extends TextItemBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The R.id.tv_name view goes to slot 1; slot 0 is the root, found by its tag.
    viewsWithIds.put(R.id.tv_name, 1);
  }

  private long dirtyFlags = -1L;

  public NameBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
  }

  private NameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // layoutRoot is the superclass field that holds slot 0; its mapping tag is cleared here.
    this.layoutRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one bit is needed, since there is no variable to track.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
