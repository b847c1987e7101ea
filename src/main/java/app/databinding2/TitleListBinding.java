/*
 * Supplies a RelativeLayout root, a title TextView and a RecyclerView to AdapterSelectBinding.
 * There are no variables, so a binding pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cl.log.R;

public class TitleListBinding extends AdapterSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    // The title id comes from com.cl.log.R and the list id from com.brilator.views.sanhu.R. Each must
    // resolve to the id used in the layout, or that slot is left null.
    sViewsWithIds.put(R.id.title, 1);

    sViewsWithIds.put(com.brilator.views.sanhu.R.id.rv, 2);

  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TitleListBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, the title at 1 and the list at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list first and the title second, the reverse of their slot numbers.
    super(bindingComponent, root, 0, 
        (RecyclerView) bindings[2],

        (TextView) bindings[1]

        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and requests a pass. Once executeBindings sets the flags to
    // 0, hasPendingBindings returns false.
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
