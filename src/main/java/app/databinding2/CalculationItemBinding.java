package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.brilator.views.sanhu.R;

public class CalculationItemBinding extends TimeCalcHistoryItemBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to slots in the array built by mapBindings, so slots 1 to 5 are filled by id
   * lookup while slot 0 holds the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The id for time comes through the com.cl.log R class. The other ids come through
    // com.brilator.views.sanhu.R.
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(com.brilator.views.sanhu.R.id.calculationContent, 2);
    sViewsWithIds.put(com.brilator.views.sanhu.R.id.compileImage, 3);
    sViewsWithIds.put(com.brilator.views.sanhu.R.id.deleteImage, 4);
    sViewsWithIds.put(com.brilator.views.sanhu.R.id.remark, 5);
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mboundView0;

  public CalculationItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for six slots, 0 for the root plus 1 to 5 from the id map, and its
    // array feeds the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CalculationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so slots go in as
    // 2, 3, 4, 5 and then 1 last.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings clears the flag.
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
