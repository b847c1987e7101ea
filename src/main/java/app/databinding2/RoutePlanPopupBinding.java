/*
 * Binds a route plan result popup to a RoutePlanResultPopup view model, on top of
 * RoutePlanResultFragBinding. Construction maps ten slots, passes nine views to the superclass and
 * keeps the confirm MaterialButton. The button's click listener is attached in the
 * full-invalidation pass. A click reaches onItemClick, which asks the current view model to
 * confirmSave; the view model is never used to update a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.IndexedClickListener;
import com.brilator.module.ui.routeplan.popup.RoutePlanResultPopup;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.brilator.views.BR;

public class RoutePlanPopupBinding extends RoutePlanResultFragBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids fill slots 2 to 9. Slot 0 is the root and slot 1 is the confirm button, which has no id
    // entry.
    sViewsWithIds.put(R.id.spaceTopCard, 2);
    sViewsWithIds.put(R.id.inputLayout, 3);
    sViewsWithIds.put(R.id.autoCompleteTextView, 4);
    sViewsWithIds.put(R.id.itemName, 5);
    sViewsWithIds.put(R.id.itemSharedRootView, 6);
    sViewsWithIds.put(R.id.itemSharedCB, 7);
    sViewsWithIds.put(R.id.itemDistance, 8);
    sViewsWithIds.put(R.id.itemRV, 9);
  }

  private final MaterialButton confirmButton;

  private final View.OnClickListener clickListener;

  /**
   * Bit 0 marks a new view model and bit 1 a full invalidation. The starting value -1 keeps
   * hasPendingBindings true until invalidateAll sets the flags to 2.
   */
  private long mDirtyFlags = -1L;

  public RoutePlanPopupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RoutePlanPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own parameter order, so the slots are passed out of
    // sequence: 4, 3, 8, 5, 9, 0, 7, 6, 2.
    super(bindingComponent, root, 0, 
        (AutoCompleteTextView) bindings[4],
        (TextInputLayout) bindings[3],
        (TextView) bindings[8],
        (EditText) bindings[5],
        (RecyclerView) bindings[9],
        (LinearLayout) bindings[0],
        (CheckBox) bindings[7],
        (LinearLayout) bindings[6],
        (MaterialCardView) bindings[2]
        );
    this.routeListLayout.setTag(null);
    this.confirmButton = (MaterialButton) bindings[1];
    this.confirmButton.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so it already exists when the bit-1 pass attaches it.
    this.clickListener = new IndexedClickListener(this, 1);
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
      mDirtyFlags =  1L << 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int position, View view) {
    // popupViewModel is read at click time. If none has been set, the click does nothing.
    RoutePlanResultPopup popupViewModel = this.popupViewModel;

    if (popupViewModel != null) {
      popupViewModel.confirmSave();
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x2 is the invalidateAll bit only. setViewModel's bit 0 starts a pass that changes no view.
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(this.clickListener);
    }
  }
  @Override
  public void setViewModel(RoutePlanResultPopup viewModel) {
    this.popupViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // A value of another type under the viewModel id throws ClassCastException. Unknown ids return
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((RoutePlanResultPopup) variable);
    } else {
      return false;
    }
    return true;
  }
}
