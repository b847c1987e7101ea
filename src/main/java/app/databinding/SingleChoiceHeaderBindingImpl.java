package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.BR;
import com.dj.remotescanner.ui.widget.singlechoice.SingleChoice;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Generated binding that shows a SingleChoice's name in the title TextView. setChoice or
 * setVariable stores the choice and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either
 * request a rebind. executeBindings clears the flags under the lock and copies the name into the
 * title whenever either bit is set.
 */
public class SingleChoiceHeaderBindingImpl extends SingleChoiceHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so the first pass binds the title even if setChoice was never
   * called.
   */
  private long mDirtyFlags = -1L;

  public SingleChoiceHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root FrameLayout at 0 and the title at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SingleChoiceHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.titleText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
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
      // Bit 0x2 lies within the 0x3 mask checked in executeBindings, so invalidating rebinds the
      // title.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int Index, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String choiceName = null;
    SingleChoice choice = mChoice;
    // The 0x3 mask covers both setChoice (0x1) and invalidateAll (0x2). A null choice leaves
    // choiceName null, and that null is passed to setText.
    long dirtyFlagsMapped = (dirtyFlags & 0x3L);
    if (dirtyFlagsMapped != 0L) {
      if (choice != null) {
        choiceName = choice.getName();
      }
    }
    if (dirtyFlagsMapped != 0L) {
      TextViewBindingAdapter.setText(this.titleText, choiceName);
    }
  }

  @Override
  public void setChoice(SingleChoice Choice) {
    this.mChoice = Choice;
    synchronized (this) {
      // Marks the choice as changed before the rebind request, so the pending pass sees the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.choice);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the choice variable is accepted. Another value passed with that id fails the cast with
    // a ClassCastException, and any other id returns false.
    if (BR.choice == variableId) {
      setChoice((SingleChoice) variable);
    } else {
      return false;
    }
    return true;
  }
}
