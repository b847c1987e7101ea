package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;


import com.brilator.module.ui.routeplan.RoutePlanFragment;
import com.brilator.module.ui.routeplan.RoutePlanViewModel;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brilator.views.BR;
import app.listener.IndexedClickListener;

public class RoutePlanFragmentBinding extends FragmentRoutePlanBinding implements IndexedClickListener.ClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.statusBarView, 6);
    sViewsWithIds.put(R.id.spaceTopCard, 7);
    sViewsWithIds.put(R.id.itemViaRV, 8);
    sViewsWithIds.put(R.id.itemViaPoint, 9);
    sViewsWithIds.put(R.id.itemSearchCardView, 10);
    sViewsWithIds.put(R.id.itemSearchRV, 11);
    sViewsWithIds.put(R.id.itemBehavior, 12);
    sViewsWithIds.put(R.id.itemRoutePointEdit, 13);
    sViewsWithIds.put(R.id.routePlanResultBehavior, 14);
    sViewsWithIds.put(R.id.routePlanResultVS, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final MaterialButton buttonCancel;
  /**
   * Five click listeners, one per clickable view; the constructor shows which index each carries.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback5;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final MaterialButton buttonConfirm;
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public RoutePlanFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: slots 6 to 15 come from the id map, while slots 0 to 5 are not listed there
    // and include the two LinearLayouts and two MaterialButtons held in this class.
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private RoutePlanFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 13 and 15 are ViewStubs, wrapped in ViewStubProxy so the parent can hold them before
    // they inflate and reach their bindings afterwards.
    super(bindingComponent, root, 0, (FrameLayout) bindings[12],
      (ImageView) bindings[5], new ViewStubProxy((ViewStub) bindings[13]),
      (MaterialCardView) bindings[10], (RecyclerView) bindings[11],
      (TextView) bindings[9], (RecyclerView) bindings[8],
      (FrameLayout) bindings[14], new ViewStubProxy((ViewStub) bindings[15]),
      (FrameLayout) bindings[2], (MaterialCardView) bindings[7],
      (StatusBarView) bindings[6]
    );
    ivBack.setTag(null);
    // Registering this binding as the containing binding means inflating the stub later creates
    // its binding under this one.
    itemBehaviorStub.setContainingBinding(this);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.buttonCancel = (MaterialButton) bindings[3];
    this.buttonCancel.setTag(null);
    this.buttonConfirm = (MaterialButton) bindings[4];
    this.buttonConfirm.setTag(null);
    routePlanResultStub.setContainingBinding(this);
    routePlanPanel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexedClickListener(this, 2);
    mCallback2 = new IndexedClickListener(this, 3);
    mCallback3 = new IndexedClickListener(this, 1);
    mCallback4 = new IndexedClickListener(this, 5);
    mCallback5 = new IndexedClickListener(this, 4);
    // Schedules the first rebind, which attaches the listeners built just above.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen under the lock, so bits set during this pass survive for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only when bit 0x4 is set, and only invalidateAll sets it;
    // setFragment's bit 0x1 does not reattach them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.ivBack.setOnClickListener(mCallback4);
      this.mboundView1.setOnClickListener(mCallback3);
      this.buttonCancel.setOnClickListener(mCallback2);
      this.buttonConfirm.setOnClickListener(mCallback5);
      this.routePlanPanel.setOnClickListener(mCallback1);
    }
    // A stub's binding is null until the stub inflates, so nested bindings run only once their
    // layout exists.
    if (this.itemBehaviorStub.getBinding() != null) {
      executeBindingsOn(this.itemBehaviorStub.getBinding());
    }
    if (this.routePlanResultStub.getBinding() != null) {
      executeBindingsOn(this.routePlanResultStub.getBinding());
    }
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setFragment(@Nullable RoutePlanFragment fragment) {
    this.fragment = fragment;
    // Bit 0x1 is recorded but not tested in executeBindings, and the requested rebind still runs
    // the nested stub bindings.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RoutePlanViewModel viewModel) {
    // Stores the view model only: no dirty bit, property notice or rebind request follows.
    this.viewModel = viewModel;
  }

  @UiThread
  @Override
  public final void onItemClick(int flag, View view) {

    // Each case copies the field to a local and checks it for null, so clicks before setFragment,
    // or after it is set to null, do nothing.
    switch (flag) {
      case 1:
        RoutePlanFragment fragment1 = this.fragment;
        if (fragment1 != null) {
          fragment1.restoreFlightMapTop();
        }
        break;
      case 2:
        RoutePlanFragment fragment2 = this.fragment;
        if (fragment2 != null) {
          fragment2.resetEndpointTypes();
        }
        break;
      case 3:
        RoutePlanFragment fragment3 = this.fragment;
        if (fragment3 != null) {
          fragment3.addPoint();
        }
        break;
      case 4:
        RoutePlanFragment fragment4 = this.fragment;
        if (fragment4 != null) {
          fragment4.requestStoragePermission();
        }
        break;
      case 5:
        RoutePlanFragment fragment5 = this.fragment;
        if (fragment5 != null) {
          fragment5.showPlanPanel();
        }
        break;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for the fragment and view model ids, and the cast throws
    // ClassCastException if the value has another type.
    if (BR.fragment == variableId) {
      setFragment((RoutePlanFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((RoutePlanViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
