/*
 * Concrete binding for the document download layout, which has no variables or expressions to
 * evaluate. Its static id table tells ViewDataBinding.mapBindings which array slot each child view
 * fills. The constructor passes those slots to the base class and then marks the binding dirty.
 * Because executeBindings only clears the dirty flag, a rebind changes no views; its only effect
 * is that hasPendingBindings reports false afterward.
 */
package app.documents.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.R;

public class ActivityDocumentDownloadBindingImpl extends ActivityDocumentDownloadBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 1 to 9 of the bindings array; slot 0 is reserved for the root view.
   */
  private static final SparseIntArray sViewIdMap;

  static {
    sIncludes = null;
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.statusBarView, 1);
    sViewIdMap.put(R.id.cl_activity_doc_down_parent, 2);
    sViewIdMap.put(R.id.ll_back, 3);
    sViewIdMap.put(R.id.img_back, 4);
    sViewIdMap.put(R.id.tv_titlebar_name, 5);
    sViewIdMap.put(R.id.tabLayout, 6);
    sViewIdMap.put(R.id.search, 7);
    sViewIdMap.put(R.id.refrash, 8);
    sViewIdMap.put(R.id.viewPager_activity_document_body, 9);
  }

  private final LinearLayout llRoot;

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll sets the flag to
   * 1.
   */
  private long dirtyFlags = -1L;

  public ActivityDocumentDownloadBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Ten slots: the root plus the nine ids listed in sViewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
  }

  private ActivityDocumentDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (com.example.documentmanagerlib.commen.utils.StatusBarView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
    // Clears the tag the root carried for binding lookup; setRootTag then stores this binding on
    // the root.
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    // Marks a bind as pending and schedules it through requestRebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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
   * The layout has no observable fields, so no field change ever requests a rebind.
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

  /**
   * The layout declares no variables, so every variable id is reported as not handled.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
