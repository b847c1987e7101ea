/*
 * Maps the views of a location-tips layout into a WatermarkBinding: twelve views are found by id,
 * and slot 1 is wrapped as an included title-bar binding. No variables exist, so setVariable
 * rejects every id, and a rebind only clears the single dirty bit. The constructor calls
 * invalidateAll last, so one pass is pending once construction ends.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

/**
 * The layout has no bound expressions, so every child is mapped by id and executeBindings has no
 * view work.
 */
public class LocationTipsBinding extends WatermarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Twelve ids fill slots 1–12; slot 0 is the root.
    sViewsWithIds.put(R.id.commonTitle, 1);
    sViewsWithIds.put(R.id.ll, 2);
    sViewsWithIds.put(R.id.tipsLatLng, 3);
    sViewsWithIds.put(R.id.tv_lat_lng, 4);
    sViewsWithIds.put(R.id.tipsTime, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.tipsAltitude, 7);
    sViewsWithIds.put(R.id.tv_altitude, 8);
    sViewsWithIds.put(R.id.tipsAccuracy, 9);
    sViewsWithIds.put(R.id.tv_accuracy, 10);
    sViewsWithIds.put(R.id.tipsBear, 11);
    sViewsWithIds.put(R.id.tv_bear, 12);
  }

  @NonNull
  private final ConstraintLayout rootLayout6;

  private long mDirtyFlags = -1;

  public LocationTipsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private LocationTipsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from slot order. For example, the five Switch arguments come from
    // slots 9, 7, 11, 3 and 5, so a changed id map must also update these indices.
    super(bindingComponent, root, 0
        , (bindings[1]!=null) ? CommonTitleBarBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.Switch) bindings[9]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[11]
        , (android.widget.Switch) bindings[3]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared here; the id-mapped children are left untouched.
    this.rootLayout6.setTag(null);
    super.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used; hasPendingBindings stays true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 observable fields, so no field change can ever trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // no bound expressions; only clears the pending flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is stored for any id, BR or otherwise, and false reports that the variable is
    // unknown.
    return false;
  }
}
