/*
 * Concrete binding for the book item layout that pushes the inherited entity, edit-mode and
 * checked values onto the views. Changes are tracked as bits in a private dirty-flag long.
 * invalidateAll marks the whole layout dirty and requests a rebind. Later, executeBindings takes
 * and clears those bits under the instance lock and updates only the views whose mask matches.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.example.commonmodul.bean.EventBusEntity;
import com.example.commonmodul.utile.ViewExtensionsKt;
import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentThumbnailKt;

public class BookItemBindingImpl extends BookItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that need fields but carry no binding expressions are mapped by resource id to slots
    // in the array filled by mapBindings: slot 4 becomes rlImage and slot 5 becomes bookName.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_image_databank_fol, 4);
    sViewsWithIds.put(R.id.tv_databank_fol_book_name, 5);
  }

  private final LinearLayout rootView;

  /**
   * Starts with every bit set, so the binding counts as pending before its first pass.
   */
  private long dirtyFlags = -1;

  public BookItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BookItemBindingImpl(DataBindingComponent dataBindingComponent, View root,
      Object[] object) {
    // Slot 0 is the root, and slots 1 to 3 are the tagged check icon, check box and cover; a view
    // of the wrong type in any slot fails here with ClassCastException.
    super(dataBindingComponent, root, 0, (CheckBox) object[2], (ImageView) object[3],
        (ImageView) object[1], (RelativeLayout) object[4], (TextView) object[5]);
    this.checkBox.setTag(null);
    this.cover.setTag(null);
    this.checkIcon.setTag(null);
    this.rootView = (LinearLayout) object[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      // Bit 32 is part of all three masks used in executeBindings (48, 36 and 34), so a full
      // invalidation refreshes every bound view.
      this.dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a change that arrives while views are
    // being updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EventBusEntity entity = this.mEntity;
    boolean isChecked = this.mIsChecked;
    boolean isEditMode = this.mIsEditMode;
    boolean notEditMode = false;

    if ((dirtyFlags & 48) != 0) {
      notEditMode = !isEditMode;
    }
    if ((dirtyFlags & 36) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
    }
    // The check box gets isEditMode and the check icon gets its negation, so the two always
    // receive opposite visibility values; for example, edit mode true passes true for the check
    // box and false for the icon.
    if ((dirtyFlags & 48) != 0) {
      ViewExtensionsKt.setVisible(this.checkBox, isEditMode);
      ViewExtensionsKt.setVisible(this.checkIcon, notEditMode);
    }
    if ((dirtyFlags & 34) != 0) {
      DocumentThumbnailKt.loadThumbnail(this.cover, entity);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
