package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.ui.widget.singlechoice.AircraftItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Generated binding that shows an AircraftItem's number as the CheckBox text. A dirty-flag word
 * records pending work, invalidateAll marks it and requests a rebind, and executeBindings clears
 * the flags under the lock before it reads mItem and sets the text. A missing item or a null
 * number is shown as "--".
 */
public class AircraftItemBindingImpl extends AircraftItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  /**
   * Starts as -1, with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public AircraftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A slot count of 2 covers the root LinearLayout at index 0 and the CheckBox at index 1, as
    // the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AircraftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        );
    this.checkBox.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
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
      // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so invalidating always
      // causes the text to be set again.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * No observed fields are registered, since 0 local fields go to the superclass, so there is
   * never a field change to report.
   */
  @Override
  protected boolean onFieldChange(int Index, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Flags are read and reset in one locked step, so an invalidation that arrives during the rest
    // of this method stays pending for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AircraftItem item = mItem;
    java.lang.String itemNum = null;
    boolean itemNumNull = false;
    java.lang.String itemNumNullStringDoubleHyphensValueItemNum = null;
    long dirtyFlagsMapped = (dirtyFlags & 0x3L);
    if (dirtyFlagsMapped != 0L) {
      // A null mItem leaves itemNum null, which leads to the "--" text below.
      if (item != null) {
        // read item.num
        itemNum = item.getNum();
      }
      itemNumNull = (itemNum) == (null);
      if ((dirtyFlagsMapped) != 0) {
        if (itemNumNull) { dirtyFlags |= 0x8L; }
        else { dirtyFlags |= 0x4L; }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, a num of "12" gives the CheckBox the text "12", and a null num gives "--".
      itemNumNullStringDoubleHyphensValueItemNum = itemNumNull ?
      "--"
      :
      itemNum;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, itemNumNullStringDoubleHyphensValueItemNum);
    }
  }

  /**
   * This binding accepts no variable by id, so every call reports it as not handled.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
