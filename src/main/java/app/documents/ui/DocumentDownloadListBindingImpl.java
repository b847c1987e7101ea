/*
 * Drives the download list's views from the loading and empty flags and keeps its included title
 * bar binding in step. Setters record a dirty bit and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, updates the views whose masks match and then always runs the
 * title bar's pending bindings. The included layout is tracked as observed field 0, so a change
 * there ORs bit 0x1. invalidateAll and hasPendingBindings also forward to the title bar.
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

public class DocumentDownloadListBindingImpl extends DocumentDownloadListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots. The view in slot 0 contains the include, and the include's binding is placed in
    // slot 5 using R.layout.layout_titlebar.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"layout_titlebar"},
          new int[]{5},
          new int[]{R.layout.layout_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.rv_databank_fol, 7);
  }

  public DocumentDownloadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DocumentDownloadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves field id 0 for the title bar, which matches the case handled
    // in onFieldChange.
    super(bindingComponent, root, 1
        , (TitleBarBinding) bindings[5], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[0], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.ToggleButton) bindings[4], (android.widget.CheckBox) bindings[2]);
    // Links the title bar binding to this one as its container.
    this.setContainedBinding(this.layoutTitlebar);
    this.llContent.setTag(null);
    this.llBack.setTag(null);
    this.tvTitle.setTag(null);
    this.toggleSelectAll.setTag(null);
    this.checkBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    // The child is invalidated as well, so a full refresh also rebinds the title bar.
    layoutTitlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pass is pending if either this binding or the title bar has dirty bits.
    if (layoutTitlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutTitlebar((TitleBarBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTitlebar(TitleBarBinding LayoutTitlebar, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false. No mask
    // in executeBindings tests 0x1, so the bit's effect is to make hasPendingBindings true and
    // schedule a pass that reaches executeBindingsOn.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    boolean empty = this.empty;
    boolean loadingNot = false;
    boolean emptyNot = false;

    // 0xa is loading (0x2) plus invalidate-all (0x8), and 0xc is empty (0x4) plus 0x8. Example:
    // setEmpty(true) leaves 0x4, so emptyNot becomes false and llContent gets setVisible(false),
    // while the loading views keep their state.
    if ((dirtyFlags & 0xaL) != 0) {
      // read !loading
      loadingNot = !loading;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read !empty
      emptyNot = !empty;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewExtensionsKt.setVisible(this.llContent, emptyNot);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ViewExtensionsKt.setInvisible(this.tvTitle, loadingNot);
      CompoundButtonBindingAdapter.setChecked(this.toggleSelectAll, loading);
      ViewExtensionsKt.setInvisible(this.checkBox, loadingNot);
    }
    // Runs on every pass regardless of the flags, so the title bar's own dirty bits are always
    // flushed along with the parent's.
    executeBindingsOn(layoutTitlebar);
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public void setEmpty(boolean empty) {
    this.empty = empty;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.empty);
    super.requestRebind();
  }

  // dirty bits: 0x1 layoutTitlebar, 0x2 loading, 0x4 empty, 0x8 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.loading == variableId) {
      // A null value for either flag throws NullPointerException when unboxed, and unknown ids
      // return false.
      setLoading((Boolean) variable);
    } else if (BR.empty == variableId) {
      setEmpty((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
