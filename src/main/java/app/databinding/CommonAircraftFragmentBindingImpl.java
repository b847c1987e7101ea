package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.remotescanner.R;

/**
 * Generated binding for the aircraft fragment that holds view references only. The static id table
 * gives each view id a slot in the bindings array, the constructor casts the slots into the
 * superclass fields, and executeBindings only clears the dirty flags because no expressions are
 * bound.
 */
public class CommonAircraftFragmentBindingImpl extends CommonAircraftFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns the eight view ids to slots 1 through 8. Slot 0 is the root view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemTVTitle, 1);
    sViewsWithIds.put(R.id.itemIVClose, 2);
    sViewsWithIds.put(R.id.searchRootView, 3);
    sViewsWithIds.put(R.id.itemEDSearch, 4);
    sViewsWithIds.put(R.id.itemButtonSearch, 5);
    sViewsWithIds.put(R.id.itemRV, 6);
    sViewsWithIds.put(R.id.itemLine, 7);
    sViewsWithIds.put(R.id.itemButtonSure, 8);
  }

  /**
   * Starts with every bit set, so bindings count as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CommonAircraftFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 9 slots: the root plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CommonAircraftFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unlike the other bindings here, the root LinearLayout from slot 0 is handed to the
    // superclass as rootLayout, so this class keeps no private root field.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[8]
        , (EditText) bindings[4]
        , (ImageView) bindings[2]
        , (View) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    // Clears the root's layout tag after mapping; setRootTag then links the root view to this
    // binding.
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
    // With nothing bound, a pass only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
