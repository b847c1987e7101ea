/*
 * Shows the name of a SingleChoice as the text of a CheckBox, falling back to "--" when there is
 * no name. setSingleChoice sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings acts on
 * either bit and recomputes the text from the current value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.brilator.module.ui.common.dialog.SingleChoice;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class SingleChoiceBinding extends SingleChoiceItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootView;
  /**
   * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public SingleChoiceBinding(DataBindingComponent bindingComponent, View view) {
    // Two slots: 0 is the root LinearLayout and 1 is the CheckBox.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, sViewsWithIds));
  }

  private SingleChoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.CheckBox) bindings[1]);

    // checkBox is the superclass field filled from slot 1.
    checkBox.setTag(null);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SingleChoice singleChoice = this.mSingleChoice;

    boolean bindingsSingleChoiceNameNull0 = false;
    java.lang.String singleChoiceName1 = null;
    java.lang.String singleChoice2Name = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null singleChoice leaves the name null, so it is handled exactly like a null name.
      if (singleChoice != null) {
        // read singleChoice.name
        singleChoice2Name = singleChoice.getName();
      }
      // read (singleChoice.name) == (null)
      bindingsSingleChoiceNameNull0 = (singleChoice2Name) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (bindingsSingleChoiceNameNull0) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // For example, a name of "A" yields "A", while a null name yields "--".
      if (bindingsSingleChoiceNameNull0) {
        // read "--"
        singleChoiceName1 = "--";
      } else {
        // read singleChoice.name
        singleChoiceName1 = singleChoice2Name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Works on the CheckBox because CheckBox is a TextView subclass.
      TextViewBindingAdapter.setText(this.checkBox, singleChoiceName1);
    }
  }

  @Override
  public void setSingleChoice(SingleChoice singleChoice) {
    // Stores the value and sets bit 0x1 before requesting a rebind, so the next executeBindings
    // redraws the text.
    this.mSingleChoice = singleChoice;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id other than BR.singleChoice.
    if (BR.singleChoice == variableId) {
      setSingleChoice((SingleChoice) variable);
    } else {
      return false;
    }
    return true;
  }
}
