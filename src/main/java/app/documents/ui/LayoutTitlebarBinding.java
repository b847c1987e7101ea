/*
 * Binds the title bar's ten views and takes three integer values, each of which becomes the
 * picture of one title-bar image. The setters store a value, set its own dirty bit and request a
 * rebind; setVariable sends BR ids to those setters. executeBindings then passes each non-null
 * value to setImageResource: titleColor to ivRight, backgroundColor to ivLeft and iconColor to
 * ivMore. The public constructor gathers the views with mapBindings into an 11-slot array, and
 * invalidateAll schedules the first rebind.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.documentmanagerlib.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.commen.utils.StatusBarView;

/**
 * Binding for layout_titlebar: the root and each view of TitleBarBinding, found by id. The three
 * values its caller sets are drawable ids (DocumentLocalListActivity passes the cloud, add-file and
 * search icons), so each, where set, is the picture of its button: cloud, add, search.
 */
public class LayoutTitlebarBinding extends TitleBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 1 to 10, keeping slot 0 for the root, hence the size 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivRight, 2);
    sViewsWithIds.put(R.id.ivLeft, 3);
    sViewsWithIds.put(R.id.ivMore, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.frameContent, 6);
    sViewsWithIds.put(R.id.llLeft, 7);
    sViewsWithIds.put(R.id.llRight, 8);
    sViewsWithIds.put(R.id.statusBar, 9);
    sViewsWithIds.put(R.id.tvTitle, 10);
  }

  /**
   * Bits 0x1, 0x2 and 0x4 belong to titleColor, backgroundColor and iconColor, and 0x8 is set by
   * invalidateAll. The starting value -1 sets them all, so a new binding is pending.
   */
  private long mDirtyFlags = -1;

  public LayoutTitlebarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutTitlebarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first four slots are all ImageViews (back, right, left, more). Their order must match
    // the id table, because a swap would still cast without error and would send a picture to the
    // wrong button.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ConstraintLayout) bindings[5],
        (FrameLayout) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (StatusBarView) bindings[9],
        (TextView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the 0x8 bit, which no setter uses, and replaces any bits already set. This
      // changes nothing, because executeBindings checks only whether a value is null, not which
      // bits are set.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Unlike some bindings, this setter sends no property-change notice; it only records the value
   * and asks for a rebind.
   */
  @Override
  public void setTitleColor(@Nullable Integer titleColor) {
    this.mTitleColor = titleColor;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBackgroundColor(@Nullable Integer backgroundColor) {
    this.mBackgroundColor = backgroundColor;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setIconColor(@Nullable Integer iconColor) {
    this.mIconColor = iconColor;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown id returns false, and a value that is not an Integer fails on the cast.
    if (BR.titleColor == variableId) {
      setTitleColor((Integer) variable);
    } else if (BR.backgroundColor == variableId) {
      setBackgroundColor((Integer) variable);
    } else if (BR.iconColor == variableId) {
      setIconColor((Integer) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Every rebind redraws all three images from the stored values, whichever bits were dirty.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // A null value leaves the image as it was, so setting null does not clear a picture set
    // earlier.
    if (mTitleColor != null) {
      // The value passed as titleColor is used as a drawable resource id for ivRight, so it must
      // be a valid drawable id, or setImageResource cannot load it.
      this.ivRight.setImageResource(mTitleColor);
    }
    if (mBackgroundColor != null) {
      this.ivLeft.setImageResource(mBackgroundColor);
    }
    if (mIconColor != null) {
      this.ivMore.setImageResource(mIconColor);
    }
  }
}
