/*
 * Hands the views of an edit layout to SearchInputBinding: an EditText, the itemTips TextView and
 * a LinearLayout root. It has no variables or expressions of its own. Construction maps three
 * slots and marks the binding dirty, and executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class NoteEditBinding extends SearchInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.edt_beizhu, 1);
    sViewsWithIds.put(R.id.itemTips, 2);
  }

  /**
   * Starts at -1 so that hasPendingBindings reports true before the first pass. invalidateAll
   * replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  public NoteEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NoteEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (EditText) bindings[1],
        (LinearLayout) bindings[0],
        (TextView) bindings[2]
        );
    this.listLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
        
      } else {
        return false;
        
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags =  1L;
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
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
