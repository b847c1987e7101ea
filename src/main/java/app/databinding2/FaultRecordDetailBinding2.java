/*
 * Concrete binding for a fault record detail layout that only locates views and binds no
 * variables. The constructor maps twelve slots, with slot 0 the root LinearLayout and slots 1 to
 * 11 the ids in sViewsWithIds, and hands them to FaultRecordDetailBinding. Because nothing is
 * bound, executeBindings just clears the dirty flags and setVariable rejects every variable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class FaultRecordDetailBinding2 extends FaultRecordDetailBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the bindings array; each slot number must match the cast
   * applied to it in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.commonTitle, 1);
    sViewsWithIds.put(R.id.tv_date_fault_record_detail, 2);
    sViewsWithIds.put(R.id.tv_aircraft_fault_record_detail, 3);
    sViewsWithIds.put(R.id.tv_plane_no_fault_record_detail, 4);
    sViewsWithIds.put(R.id.tv_location_fault_record_detail, 5);
    sViewsWithIds.put(R.id.tv_type_fault_record_detail, 6);
    sViewsWithIds.put(R.id.tv_describe_fault_record_detail, 7);
    sViewsWithIds.put(R.id.tv_discoverer_fault_record_detail, 8);
    sViewsWithIds.put(R.id.tv_enter_fault_record_detail, 9);
    sViewsWithIds.put(R.id.ll_annexes_fault_record_detail, 10);
    sViewsWithIds.put(R.id.gv_fault_record_detail, 11);
  }

  private long mDirtyFlags = -1;

  private final LinearLayout rootView;

  public FaultRecordDetailBinding2(DataBindingComponent bindingComponent, View view) {
    // An array size of 12 covers slot 0 plus the eleven mapped slots.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includes, sViewsWithIds));
  }

  private FaultRecordDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the grid in slot 11 comes
    // before the layout in slot 10. Slot 1 is wrapped with CommonTitleBarBinding.bind, or passed
    // as null when that view is absent.
    super(bindingComponent, view, 0
        , bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null
        , (com.brilator.module.ui.widget.GridViewForScroll) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]);

    rootView = (LinearLayout) bindings[0];
    rootView.setTag(null);

    setRootTag(view);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags to
      // 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the local field count is 0, so nothing observable is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
