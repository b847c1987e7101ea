/*
 * Binding for an edit screen whose only dynamic behavior is a click handler on rootLayout. The
 * constructor maps fifteen slots: 0 is the root LinearLayout, 1 is rootLayout, 2 is an included
 * title, and 3 to 14 are the ids in sViewsWithIds. It also creates an IndexedClickListener with id
 * 1 that calls back into onItemClick. invalidateAll sets bit 0x2, and executeBindings then
 * attaches the listener. setFragment sets bit 0x1, which executeBindings does not act on, because
 * the fragment is read at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;

import com.brilator.module.ui.mivenia.edit.MiveNiaEditFragment;
import com.brilator.views.sanhu.R;
import com.brilator.views.BR;

public class MiveNiaEditBinding2 extends MiveNiaEditBinding implements IndexedClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.commonTitle, 2);
    sViewsWithIds.put(R.id.itemCurrentRV, 3);
    sViewsWithIds.put(R.id.itemElseRV, 4);
    sViewsWithIds.put(R.id.hint, 5);
    sViewsWithIds.put(R.id.itemColorAlpha, 6);
    sViewsWithIds.put(R.id.indicator_seek_bar, 7);
    sViewsWithIds.put(R.id.radioGroup, 8);
    sViewsWithIds.put(R.id.itemRBSmallSize, 9);
    sViewsWithIds.put(R.id.itemRBNormalSize, 10);
    sViewsWithIds.put(R.id.itemRBBigSize, 11);
    sViewsWithIds.put(R.id.calculationRadioGroup, 12);
    sViewsWithIds.put(R.id.itemRBKeepLocation, 13);
    sViewsWithIds.put(R.id.itemRBSkipLocation, 14);
  }

  private final View.OnClickListener clickCallback;

  private long mDirtyFlags = -1;

  private final LinearLayout rootView;

  public MiveNiaEditBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, sViewsWithIds));
  }

  private MiveNiaEditBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Superclass parameter order differs from slot order: the RadioGroup in slot 8 comes first and
    // the RelativeLayout in slot 1 comes last. Slot 2 goes through CommonTitleBinding.bind, or is
    // passed as null when absent.
    super(bindingComponent, view, 0
        , (android.widget.RadioGroup) bindings[8]
        , bindings[2] != null ? CommonTitleBinding.bind((View) bindings[2]) : null
        , (android.widget.TextView) bindings[5]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.brilator.module.ui.mivenia.edit.StableHeightRecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]);

    rootView = (LinearLayout) bindings[0];
    rootView.setTag(null);

    // rootLayout is the superclass field filled from slot 1.
    rootLayout.setTag(null);

    setRootTag(view);
    // Created before invalidateAll, so the final listener exists when executeBindings attaches it.
    clickCallback = new IndexedClickListener(this, 1);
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
  public final void onItemClick(int index, View view) {

    // Reads the fragment when the click happens, so a fragment set after binding still handles it;
    // with no fragment set, the click does nothing.
    MiveNiaEditFragment fragment = this.mFragment;
    if (fragment != null) {
      fragment.openPermissionSettings();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind (0x2) attaches the listener; a setFragment change alone (0x1) leaves it
    // as it is.
    if ((dirtyFlags & 0x2L) != 0) {

      this.rootLayout.setOnClickListener(clickCallback);
    }
  }

  @Override
  public void setFragment(MiveNiaEditFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than BR.fragment returns false.
    if (BR.fragment == variableId) {
      setFragment((MiveNiaEditFragment) variable);
    } else {
      return false;
    }
    return true;
  }
}
