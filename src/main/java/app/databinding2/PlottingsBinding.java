/*
 * Binds one plotting entry to a row with an icon image and a name label. setPlottings stores the
 * object, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings clears
 * the flags under the lock and, when either bit is set, reads the name and element type once and
 * pushes them to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.directive.directiveinfo.FileIconKt;
import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;
import com.brilator.views.sanhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;


public class PlottingsBinding extends DirectiveInfoBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // v_line has no binding tag, so it is located by id and lands in slot 3 after the three tagged
    // views.
    sViewsWithIds.put(R.id.v_line, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView nameView;

  /**
   * Starts fully set so the binding counts as pending until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public PlottingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PlottingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the image and slot 3 the id-mapped line view, both owned by the superclass; slots
    // 0 and 2 stay here.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setPlottings(@Nullable DirectiveInfoApi.Plottings Plottings) {
    this.plottings = Plottings;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property id 30 is notified for plottings; BrateRixReportBinding uses the same id for its own
    // property.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing in one locked step lets a setter called during the pass schedule a
      // fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String plottingsName = null;
    // A null plottings leaves the name null and the element type 0, and both still reach the
    // views, so the row is cleared rather than left stale.
    int plottingsElementType = 0;
    DirectiveInfoApi.Plottings plottings = this.plottings;

    if ((dirtyFlags & 0x3L) != 0) {
            if (plottings != null) {
                // read plottings.name
                plottingsName = plottings.getName();
                // read plottings.elementType
                plottingsElementType = plottings.getElementType();
            }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The element type selects the icon through setMapPointIcon; the image is refreshed
        // together with the name on every pass that passes the 0x3 test.
        FileIconKt.setMapPointIcon(this.imageView, plottingsElementType);
        TextViewBindingAdapter.setText(this.nameView, plottingsName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.plottings == variableId) {
      setPlottings((DirectiveInfoApi.Plottings) variable);
    } else {
      return false;
    }
    return true;
  }
}
