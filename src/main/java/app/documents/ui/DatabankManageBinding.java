/*
 * Binding for the document management screen. It shows or hides the path card, toolbar and empty
 * view based on four boolean states: show-empty, select mode, loading and edit mode. It also
 * drives an included title bar binding. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind; executeBindings then reads the bits once and applies
 * only the visibility rules whose masks match. The title bar is observed as field 0, so its
 * changes, pending state and invalidation all pass through this binding.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.documentmanagerlib.BR;

import com.example.commonmodul.utile.ViewExtensionsKt;
import com.example.documentmanagerlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DatabankManageBinding extends DocumentListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The title bar layout is included inside slot 1, the toolbar container, and lands in slot 5
    // of the 14-slot array filled by mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[] {"layout_titlebar"}, new int[] {5},
        new int[] {R.layout.layout_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smart_refresh, 6);
    sViewsWithIds.put(R.id.rv_databank_fol, 7);
    sViewsWithIds.put(R.id.con_b, 8);
    sViewsWithIds.put(R.id.tv_mg_checkall, 9);
    sViewsWithIds.put(R.id.tv_mg_delete, 10);
    sViewsWithIds.put(R.id.tv_manage_move_start, 11);
    sViewsWithIds.put(R.id.tv_mg_cancle, 12);
    sViewsWithIds.put(R.id.tv_manage, 13);
  }

  private final LinearLayout toolbarContainer;

  private long dirtyFlags = -1;

  public DatabankManageBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DatabankManageBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] object) {
    super(dataBindingComponent, root, 1, (ConstraintLayout) object[8],
        (TitleBarBinding) object[5], (CardView) object[4], (LinearLayout) object[2],
        (LinearLayout) object[3], (ConstraintLayout) object[0], (RecyclerView) object[7],
        (SmartRefreshLayout) object[6], (TextView) object[13], (TextView) object[11],
        (TextView) object[12], (CheckBox) object[9], (TextView) object[10]);
    // Links the included title bar to this binding so that its rebind requests are routed through
    // this one.
    setContainedBinding(this.layoutTitlebar);
    this.cardPath.setTag(null);
    this.llToolbar.setTag(null);
    this.llEmptyView.setTag(null);
    this.toolbarContainer = (LinearLayout) object[1];
    this.toolbarContainer.setTag(null);
    this.clContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onTitleBarChanged(TitleBarBinding titleBarBinding, int fieldId) {
    // Only a whole-object change of the title bar (BR.all) marks bit 1 and is reported as handled;
    // any other field id returns false. Bit 1 is in none of the masks in executeBindings, so it
    // leads only to the nested title bar pass at the end.
    if (fieldId == BR.all) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar also counts, even when this binding has no dirty bits
    // of its own.
    if (this.layoutTitlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 32;
    }
    // Invalidation cascades to the title bar, so a full rebind redraws both.
    this.layoutTitlebar.invalidateAll();
    requestRebind();
  }

  @Override protected boolean onFieldChange(int index, Object object, int fieldId) {
    switch (index) {
      case 0:
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
    }
    return false;
  }

  @Override protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean editMode = this.editMode;
    boolean selectMode = this.selectMode;
    boolean showEmpty = this.showEmpty;
    boolean loading = this.loading;
    boolean notShowEmpty = false;
    boolean notLoading = false;
    boolean editShowEmpty = false;
    boolean showEmptyView = false;
    // Bit values are 2 edit mode, 4 select mode, 8 show-empty, 16 loading and 32 full
    // invalidation. Mask 46 covers every state that feeds the path card rule except loading.
    if ((dirtyFlags & 46) != 0) {
      if ((dirtyFlags & 46) != 0) {
        if (showEmpty) {
          dirtyFlags |= 512;
        } else {
          dirtyFlags |= 256;
        }
      }
      if ((dirtyFlags & 40) != 0) {
        notShowEmpty = !showEmpty;
      }
    }
    if ((dirtyFlags & 48) != 0) {
      notLoading = !loading;
    }
    if ((dirtyFlags & 46) != 0) {
      if (showEmpty) {
        editShowEmpty = true;
      } else {
        editShowEmpty = editMode;
      }
      if ((dirtyFlags & 46) != 0) {
        if (editShowEmpty) {
          dirtyFlags |= 128;
        } else {
          dirtyFlags |= 64;
        }
      }
    }
    // showEmptyView is true when any of showEmpty, editMode or selectMode is true. For example,
    // showEmpty false, editMode false and selectMode true gives editShowEmpty false and then
    // showEmptyView true.
    if ((dirtyFlags & 46) != 0) {
      if (editShowEmpty) {
        showEmptyView = true;
      } else {
        showEmptyView = selectMode;
      }
    }
    if ((dirtyFlags & 46) != 0) {
      ViewExtensionsKt.setInvisible(this.cardPath, showEmptyView);
    }
    // When loading changes together with another card state, this loading-based call runs after
    // the setInvisible call above and acts on the same card view.
    if ((dirtyFlags & 48) != 0) {
      ViewExtensionsKt.setVisible(this.cardPath, notLoading);
    }
    if ((dirtyFlags & 40) != 0) {
      ViewExtensionsKt.setInvisible(this.llToolbar, notShowEmpty);
    }
    if ((dirtyFlags & 34) != 0) {
      ViewExtensionsKt.setVisible(this.llEmptyView, editMode);
    }
    // Runs on every pass, regardless of which bits were set, handing control to the title bar's
    // own binding step.
    ViewDataBinding.executeBindingsOn(this.layoutTitlebar);
  }

  @Override public void setShowEmpty(boolean showEmpty) {
    this.showEmpty = showEmpty;
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    // Observers are notified before the rebind is requested; the views themselves change only
    // later, in executeBindings.
    notifyPropertyChanged(BR.showEmpty);
    super.requestRebind();
  }

  @Override public void setSelectMode(boolean selectMode) {
    this.selectMode = selectMode;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.selectMode);
    super.requestRebind();
  }

  @Override public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized (this) {
      this.dirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.editMode);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.showEmpty == variableId) {
      // The Boolean cast unboxes, so a null value for any of these four ids throws
      // NullPointerException and a non-Boolean value throws ClassCastException. Unknown ids return
      // false and change nothing.
      setShowEmpty((Boolean) variable);
    } else if (BR.selectMode == variableId) {
      setSelectMode((Boolean) variable);
    } else if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    } else if (BR.editMode == variableId) {
      setEditMode((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
