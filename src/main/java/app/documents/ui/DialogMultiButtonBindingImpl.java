/*
 * Concrete binding for the multi-button dialog layout, which has no variables or binding
 * expressions. Its static table assigns the seven child ids to slots 1 to 7 of the array that
 * mapBindings fills; slot 0 is the root LinearLayout. The constructor forwards those slots to the
 * base class and marks the binding dirty. executeBindings only resets the dirty flag, so
 * hasPendingBindings turns false after the first bind and all view state is left to the caller.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.R;

public class DialogMultiButtonBindingImpl extends DialogMultiButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewIdMap;

  static {
    sIncludes = null;
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.tv_ui_title, 1);
    sViewIdMap.put(R.id.itemMultipleButtons, 2);
    sViewIdMap.put(R.id.tv_ui_cancel, 3);
    sViewIdMap.put(R.id.tv_ui_confirm, 4);
    sViewIdMap.put(R.id.itemSingleButtonRootView, 5);
    sViewIdMap.put(R.id.itemSingleButton, 6);
    sViewIdMap.put(R.id.itemTVTips, 7);
  }

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll sets the flag to
   * 1.
   */
  private long dirtyFlags = -1L;

  public DialogMultiButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots: the root plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
  }

  private DialogMultiButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Here the root is the base-class field llRoot, taken from slot 0. Its tag is cleared before
    // setRootTag stores this binding on it.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * There are no observed fields, so no change ever requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
