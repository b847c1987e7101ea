/*
 * Pushes the dialog list's bindable values into its views during the data-binding rebind pass.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the object lock, notifies
 * observers and requests a rebind. executeBindings later takes a snapshot of the flags, clears
 * them and updates only the views whose bit, or the invalidate-all bit 0x20, is set. The static
 * table maps nine view ids to slots 8 to 16 of the array that mapBindings builds, and the
 * constructor casts every slot into the parent's fields.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.commonmodul.utile.ViewExtensionsKt;
import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class DirDialogListBindingImpl extends DirDialogListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings needs only the id table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_parent, 8);
    sViewsWithIds.put(R.id.v_stutabar, 9);
    sViewsWithIds.put(R.id.inc_activity_document_title, 10);
    sViewsWithIds.put(R.id.ll_back, 11);
    sViewsWithIds.put(R.id.img_back, 12);
    sViewsWithIds.put(R.id.tv_titlebar_name, 13);
    sViewsWithIds.put(R.id.ll_titlebar_right_img, 14);
    sViewsWithIds.put(R.id.refreshLayout, 15);
    sViewsWithIds.put(R.id.rv_databank_fol, 16);
  }

  public DirDialogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the total slot count: slots 0 to 7 are views not listed in the table, and the table
    // covers slots 8 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private DirDialogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.FrameLayout) bindings[11], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[0], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[16], (android.widget.TextView) bindings[6], (android.widget.ToggleButton) bindings[7], (android.widget.CheckBox) bindings[5], (android.widget.TextView) bindings[13], (android.view.View) bindings[9]);
    // Clears the tags on the mapped views once mapping is done. setRootTag then marks the root so
    // the binding can be found from it.
    this.imgPrimary.setTag(null);
    this.imgSecondary.setTag(null);
    this.imgTertiary.setTag(null);
    this.llContent.setTag(null);
    this.llOther.setTag(null);
    this.tvAction.setTag(null);
    this.toggleSelectAll.setTag(null);
    this.checkAll.setTag(null);
    setRootTag(root);
    // Makes the first binding pass update every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because 0x20 alone matches every mask in executeBindings and so
      // covers any single bits that are pending.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object variable,
      int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change notification
    // can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the reset happen together under the lock. A setter that runs during this
    // pass therefore sets a fresh bit and schedules another pass, so its change is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer pageIndex = this.pageIndex;
    java.lang.Integer pageCount = this.pageCount;
    java.lang.Integer title = this.title;
    boolean loading = this.loading;
    boolean empty = this.empty;
    boolean pageIndexNotNull = false;
    boolean titleNull = false;
    boolean loadingNot = false;
    boolean pageCountNull = false;
    boolean emptyNot = false;

    // Each mask pairs one value's bit with 0x20. Example: after only setPageCount, dirtyFlags is
    // 0x2. 0x2 & 0x22 is nonzero, so pageCountNull is computed and the tertiary image is updated.
    // 0x2 & 0x21 and the other masks give zero, so those views stay untouched.
    if ((dirtyFlags & 0x21L) != 0) {
      // read pageIndex != null
      pageIndexNotNull = (pageIndex) != (null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // read pageCount == null
      pageCountNull = (pageCount) == (null);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // read title == null
      titleNull = (title) == (null);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // read !loading
      loadingNot = !loading;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // read !empty
      emptyNot = !empty;
    }
    // imgPrimary and imgTertiary pass their null test to setInvisible, while imgSecondary passes
    // its not-null test to setVisible.
    if ((dirtyFlags & 0x24L) != 0) {
      ViewExtensionsKt.loadImage(this.imgPrimary, title);
      ViewExtensionsKt.setInvisible(this.imgPrimary, titleNull);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      ViewExtensionsKt.loadImage(this.imgSecondary, pageIndex);
      ViewExtensionsKt.setVisible(this.imgSecondary, pageIndexNotNull);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      ViewExtensionsKt.loadImage(this.imgTertiary, pageCount);
      ViewExtensionsKt.setInvisible(this.imgTertiary, pageCountNull);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      ViewExtensionsKt.setVisible(this.llContent, emptyNot);
    }
    // tvAction and checkAll get the negated flag, while toggleSelectAll is checked with loading unchanged.
    if ((dirtyFlags & 0x28L) != 0) {
      ViewExtensionsKt.setInvisible(this.tvAction, loadingNot);
      CompoundButtonBindingAdapter.setChecked(this.toggleSelectAll, loading);
      ViewExtensionsKt.setInvisible(this.checkAll, loadingNot);
    }
  }

  @Override
  public void setPageCount(@Nullable Integer pageCount) {
    // The value is stored before the bit is set, so a pass triggered by that bit always reads the
    // new value.
    this.pageCount = pageCount;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pageCount);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setEmpty(boolean empty) {
    this.empty = empty;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }

  // dirty bits: 0x1 pageIndex, 0x2 pageCount, 0x4 title, 0x8 loading, 0x10 empty, 0x20 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts only pageCount, loading and empty and returns false for any other id, including
    // pageIndex and title. A null value for loading or empty throws NullPointerException when
    // unboxed.
    if (BR.pageCount == variableId) {
      setPageCount((Integer) variable);
    } else if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    } else if (BR.empty == variableId) {
      setEmpty((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
