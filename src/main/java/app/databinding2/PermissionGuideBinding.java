/*
 * Supplies the views of a permission guide layout to PopupDialogBinding. These are a common title
 * bar, a title text, and four rows, each a RelativeLayout with a name text, a description text and
 * a Button. The constructor fetches 19 slots, turns the title bar slot into its own binding and
 * hands everything else to the superclass. With no variables, executeBindings only clears the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class PermissionGuideBinding extends PopupDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.commonTitle, 1);

    sViewsWithIds.put(R.id.tv_title_show, 2);

    sViewsWithIds.put(R.id.rl_suspendwindow_permiss, 3);
    sViewsWithIds.put(R.id.tv_suspendwindow_permiss, 4);
    sViewsWithIds.put(R.id.tv_suspendwindow_permiss_des, 5);
    sViewsWithIds.put(R.id.bt_suspendwindow_permiss, 6);

    sViewsWithIds.put(R.id.rl_ignoreBatteryOptimization, 7);
    sViewsWithIds.put(R.id.tv_ignoreBatteryOptimization, 8);
    sViewsWithIds.put(R.id.tv_ignoreBatteryOptimization_des, 9);
    sViewsWithIds.put(R.id.bt_ignoreBatteryOptimization, 10);

    sViewsWithIds.put(R.id.rl_power_saver, 11);
    sViewsWithIds.put(R.id.tv_power_saver, 12);
    sViewsWithIds.put(R.id.tv_power_saver_des, 13);
    sViewsWithIds.put(R.id.bt_power_saver, 14);

    sViewsWithIds.put(R.id.rl_background_operation, 15);
    sViewsWithIds.put(R.id.tv_background_operation, 16);
    sViewsWithIds.put(R.id.tv_background_operation_des, 17);
    sViewsWithIds.put(R.id.bt_background_operation, 18);

  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PermissionGuideBinding(DataBindingComponent bindingComponent, View root) {
    // 19 is the highest slot, 18, plus one. An id mapped beyond slot 18 would need this count
    // raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private PermissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's grouping by type, not slot order. First come the buttons
    // (18, 10, 14, 6), then the title bar, the rows (15, 7, 11, 3), the text pairs (16/17, 8/9,
    // 12/13, 4/5) and the title text in slot 2. When slot 1 is empty, null is passed instead of
    // calling bind on null. Each cast throws ClassCastException if the layout holds a different
    // view type at that slot.
    super(bindingComponent, root, 0, 
        (Button) bindings[18],
        (Button) bindings[10],
        (Button) bindings[14],
        (Button) bindings[6],

      bindings[1] != null ? CommonTitleBarBinding.bind((View) bindings[1]) : null,
        (RelativeLayout) bindings[15],

        (RelativeLayout) bindings[7],

        (RelativeLayout) bindings[11],

        (RelativeLayout) bindings[3],

        (TextView) bindings[16],
        (TextView) bindings[17],

        (TextView) bindings[8],
        (TextView) bindings[9],

        (TextView) bindings[12],
        (TextView) bindings[13],

        (TextView) bindings[4],
        (TextView) bindings[5],

        (TextView) bindings[2]
        );
    // Only the root is kept here; every other slot was handed to the superclass.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
