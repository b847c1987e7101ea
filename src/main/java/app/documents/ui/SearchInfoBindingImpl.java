/*
 * Concrete binding for the search info row layout. It has no variables, no observed fields and no
 * binding expressions, so a rebind pass just resets the dirty flags and setVariable returns false
 * for any id.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.R;

public class SearchInfoBindingImpl extends SearchInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Resource ids of the name text, info text and separator, mapped to array slots 1 to 3;
    // mapBindings fills slot 0 with the root.
    sViewsWithIds.put(R.id.tv_item_searchinfo_name, 1);
    sViewsWithIds.put(R.id.tv_item_searchinfo_3, 2);
    sViewsWithIds.put(R.id.inc_searchinfo_view_line, 3);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Begins with all bits set, so a fresh binding reports pending work until its first pass.
   */
  private long dirtyFlags = -1;

  public SearchInfoBindingImpl(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchInfoBindingImpl(DataBindingComponent dataBindingComponent, View root,
      Object[] object) {
    super(dataBindingComponent, root, 0, (View) object[3], (TextView) object[2], (TextView) object[1]);
    this.rootLayout = (ConstraintLayout) object[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    synchronized (this) {
      // Nothing is read or applied; clearing the flags under the lock is the entire pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
