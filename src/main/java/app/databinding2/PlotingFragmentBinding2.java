/*
 * Routes the ten clickable views of the plotting screen to methods of a PlotingFragment.
 * Construction maps 32 slots and wraps the ViewStub in slot 13 in a ViewStubProxy. It then builds
 * ten IndexedClickListeners and calls invalidateAll, and the pass that follows (bit 0x2) attaches
 * them. A click enters onItemClick with its index and reads the fragment field at that moment, so
 * setFragment takes effect without re-attaching anything. Each executeBindings pass also runs the
 * pending bindings of the stub's inflated layout, once it exists.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brilator.module.ui.plot.fragment.ploting.PlotingFragment;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;
import app.listener.IndexedClickListener;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class PlotingFragmentBinding2 extends PlotingFragmentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 11 to 31 are located by these ids. Slots 0 to 10 are the root and the ten
        // clickable views.
        sViewsWithIds.put(R.id.fragment_container_feifei, 11);
        sViewsWithIds.put(R.id.rl_flight_map, 12);
        sViewsWithIds.put(R.id.vs_flight_map, 13);
        sViewsWithIds.put(R.id.statusBarView, 14);
        sViewsWithIds.put(R.id.rl_flight_line_center, 15);
        sViewsWithIds.put(R.id.tv_flight_line_vertical, 16);
        sViewsWithIds.put(R.id.tv_flight_line_location, 17);
        sViewsWithIds.put(R.id.tv_flight_line_horizontal, 18);
        sViewsWithIds.put(R.id.im_flight_line_center, 19);
        sViewsWithIds.put(R.id.tv_flight_line_center, 20);
        sViewsWithIds.put(R.id.rl_flight_center, 21);
        sViewsWithIds.put(R.id.im_flight_center, 22);
        sViewsWithIds.put(R.id.tv_flight_center, 23);
        sViewsWithIds.put(R.id.plotTaskBG, 24);
        sViewsWithIds.put(R.id.rl_ploting_titile, 25);
        sViewsWithIds.put(R.id.tv_ploting_titile, 26);
        sViewsWithIds.put(R.id.tv_ploting_status, 27);
        sViewsWithIds.put(R.id.iv_ploting_task, 28);
        sViewsWithIds.put(R.id.ll_ploting_bottom, 29);
        sViewsWithIds.put(R.id.ll_map_control_right, 30);
        sViewsWithIds.put(R.id.bt_flight_message, 31);
    }

    /**
     * Starts with every bit set. setFragment ORs in 0x1, and invalidateAll replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // listeners
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener6;

    public PlotingFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, indices 0 to 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private PlotingFragmentBinding2(@NonNull DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[22]
                , (ImageView) bindings[19]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[29]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[25]
                , (StatusBarView) bindings[14]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[27]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[26]
                , new ViewStubProxy((ViewStub) bindings[13])
        );
        // Tags are cleared on the root and the ten views that receive listeners, which are the
        // views in slots 0 to 10.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.locateButton.setTag(null);
        this.backButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.altitudeText.setTag(null);
        this.speedText.setTag(null);
        this.headingText.setTag(null);
        this.distanceText.setTag(null);
        this.latitudeText.setTag(null);
        // Registers this binding with the stub proxy, so a binding created when the stub inflates
        // is linked to this one and can be driven from executeBindings.
        includedContent.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener9 = new IndexedClickListener(this, 9);
        this.clickListener7 = new IndexedClickListener(this, 7);
        this.clickListener5 = new IndexedClickListener(this, 5);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener1 = new IndexedClickListener(this, 1);
        this.clickListener10 = new IndexedClickListener(this, 10);
        this.clickListener8 = new IndexedClickListener(this, 8);
        this.clickListener6 = new IndexedClickListener(this, 6);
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
            // 0x2 is the only bit executeBindings tests for its own views, so listeners are
            // attached only after invalidateAll. A pass caused by setFragment's 0x1 only forwards
            // to the stub's binding.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind here.
        return false;
    }

    @Override
    public final void onItemClick(int i, View v) {
        // Each case copies the fragment to a local and null-checks it, so clicks before
        // setFragment do nothing. An index outside 1 to 10 matches no case and is ignored.
        switch (i) {
            case 1: {
                // fragment != null
                PlotingFragment fragment = this.fragment;
                if (fragment != null) {
                    // fragment.closeToMap()
                    fragment.closeToMap();
                }
                break;
            }
            // Fired by backButton.
            case 2: {
                // fragment != null
                PlotingFragment fragment1 = this.fragment;
                if (fragment1 != null) {
                    // fragment.showTaskFragment()
                    fragment1.showTaskFragment();
                }
                break;
            }
            // Fired by headingText.
            case 3: {
                // fragment != null
                PlotingFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    // fragment.showTaskDetails()
                    fragment2.showTaskDetails();
                }
                break;
            }
            // Fired by distanceText.
            case 4: {
                // fragment != null
                PlotingFragment fragment3 = this.fragment;
                if (fragment3 != null) {
                    // fragment.requestPermissionsThenChat()
                    fragment3.requestPermissionsThenChat();
                }
                break;
            }
            // Fired by altitudeText.
            case 5: {
                // fragment != null
                PlotingFragment fragment4 = this.fragment;
                if (fragment4 != null) {
                    // fragment.showBiddingDialog()
                    fragment4.showBiddingDialog();
                }
                break;
            }
            // Fired by latitudeText.
            case 6: {
                // fragment != null
                PlotingFragment fragment5 = this.fragment;
                if (fragment5 != null) {
                    // fragment.onReservedHook()
                    fragment5.onReservedHook();
                }
                break;
            }
            // Fired by speedText.
            case 7: {
                // fragment != null
                PlotingFragment fragment6 = this.fragment;
                if (fragment6 != null) {
                    // fragment.showDirectiveFragment()
                    fragment6.showDirectiveFragment();
                }
                break;
            }
            // Fired by infoLayout.
            case 8: {
                // fragment != null
                PlotingFragment fragment7 = this.fragment;
                if (fragment7 != null) {
                    // fragment.onSearchHidden()
                    fragment7.onSearchHidden();
                }
                break;
            }
            // Fired by middleLayout.
            case 9: {
                // fragment != null
                PlotingFragment fragment8 = this.fragment;
                if (fragment8 != null) {
                    // fragment.showMapSearch()
                    fragment8.showMapSearch();
                }
                break;
            }
            // Fired by topLayout.
            case 10: {
                // fragment != null
                PlotingFragment fragment9 = this.fragment;
                if (fragment9 != null) {
                    // fragment.showLayerSwitcher()
                    fragment9.showLayerSwitcher();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setFragment call during this
            // pass schedules another one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view is passed its listener here. Because the listeners read the fragment only
            // when clicked, the views need no rewiring when the fragment changes.
            ViewBindingAdapter.setOnClick(this.topLayout, this.clickListener10);
            ViewBindingAdapter.setOnClick(this.middleLayout, this.clickListener9);
            ViewBindingAdapter.setOnClick(this.locateButton, this.clickListener1);
            ViewBindingAdapter.setOnClick(this.backButton, this.clickListener2);
            ViewBindingAdapter.setOnClick(this.infoLayout, this.clickListener8);
            ViewBindingAdapter.setOnClick(this.altitudeText, this.clickListener5);
            ViewBindingAdapter.setOnClick(this.speedText, this.clickListener7);
            ViewBindingAdapter.setOnClick(this.headingText, this.clickListener3);
            ViewBindingAdapter.setOnClick(this.distanceText, this.clickListener4);
            ViewBindingAdapter.setOnClick(this.latitudeText, this.clickListener6);
        }
        // getBinding stays null until the stub is inflated. After that, its pending bindings run
        // in the same pass as this binding's.
        if (includedContent.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(includedContent.getBinding());
        }
    }

    @Override
    public void setFragment(@Nullable PlotingFragment fragment) {
        // The field is stored before the flag is set, so clicks handled after this call reach the
        // new fragment.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.fragment is handled. Any other id returns false, and an object that is not a
        // PlotingFragment fails at the cast.
        if (BR.fragment == variableId) {
            setFragment((PlotingFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
