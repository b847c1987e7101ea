/*
 * Binds the detail page of a flight record. An included title bar receives the FlyRecordBean, and
 * three images open the pre, content and post sub-pages through a FlightRecordContainerFragment.
 * The setters store a value, set a dirty bit and request a rebind. executeBindings hands the bean
 * to the title bar when the bean changed or after full invalidation, attaches the click listeners
 * only after full invalidation, then runs the title bar's own bindings. onItemClick reads the
 * fragment and bean when tapped, and the contained title bar's pending state and invalidation are
 * folded into this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlightRecordContainerFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FlyRecordDetailBinding2 extends FlyrecordDetailsStartBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts     INCLUDES;
    @Nullable
    private static final SparseIntArray             VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, the inner LinearLayout, and its binding lands in slot 5,
        // which the constructor passes to the superclass as the title bar.
        INCLUDES.setIncludes(1, new String[]{"logbook_typeregtime_layout"}, new int[]{5}, new int[] {R.layout.logbook_typeregtime_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 6 holds the scroll view and slot 0 the root refresh layout, giving seven slots in
        // all.
        VIEWS_WITH_IDS.put(R.id.start_root, 6);
    }

    /**
     * Bits: 0x1 is the observed record field, 0x2 the title bar binding, 0x4 the fragment, 0x8 the
     * bean and 0x10 full invalidation.
     */
    private long                    dirtyFlags;
    @NonNull
    private final LinearLayout      rootLayout;
    @NonNull
    private final ShapeableImageView firstImage;
    @NonNull
    private final ShapeableImageView secondImage;
    @NonNull
    private final ShapeableImageView thirdImage;
    /**
     * Named apart from their ids: view carries id 3, listener id 1 and pair id 2; executeBindings
     * decides which image each one is attached to.
     */
    @Nullable
    private final View.OnClickListener view;
    @Nullable
    private final View.OnClickListener   listener;
    @Nullable
    private final View.OnClickListener            pair;

    public FlyRecordDetailBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, FlyRecordDetailBinding2.INCLUDES, FlyRecordDetailBinding2.VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is an observable record field and 1 is the included title bar, matching
        // the 2 passed to the superclass constructor. Returning true tells the framework a rebind
        // is needed.
        switch( localFieldId ) {
            case 0:
                return this.onChangeFlyRecord((ObservableField<FlyRecordBean>) object, fieldId);
            case 1:
                return this.onChangeIncludedBinding((FlyRecordBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlyRecord(ObservableField<FlyRecordBean> object,
            int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(FlyRecordBinding3 object,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        // The title bar is checked after this binding's own flags, so pending work inside the
        // include also keeps this binding pending.
        if( this.titleBar.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any per-field bits, because 0x10 alone already
            // makes executeBindings redo everything.
            this.dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its next pass rewrites its own views.
        this.titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n = 0;
        synchronized(this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        FlyRecordBean flyRecordBean = this.flyRecordBean;
        // 0x18 covers the bean (0x8) and full invalidation (0x10). For example, after only
        // setFlyRecordBean, n is 0x8: the title bar gets the bean and the listeners are left as
        // they are. The fragment bit 0x4 triggers nothing here because onItemClick reads that
        // field at tap time.
        if( (n & 0x18L) != 0x0L ) {
            this.titleBar.setFlyRecord(flyRecordBean);
        }
        if( (n & 0x10L) != 0x0L ) {
            this.firstImage.setOnClickListener(this.listener);
            this.secondImage.setOnClickListener(this.pair);
            this.thirdImage.setOnClickListener(this.view);
        }
        // Runs the title bar's pending bindings in the same pass, after it has received the bean
        // above.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setFlightRecordFragment(@Nullable final FlightRecordContainerFragment flightRecordFragment) {
        this.flightRecordFragment = flightRecordFragment;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setFlyRecordBean(@Nullable final FlyRecordBean flyRecordBean) {
        this.flyRecordBean = flyRecordBean;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * n is the id given to each IndexedClickListener in the constructor: 1 for the first image, 2
     * the second, 3 the third. With no fragment set, a tap does nothing; a null bean is still
     * passed on.
     */
    @Override
    public final void onItemClick(final int n, final View view) {
        switch( n ) {
            case 1:
                FlightRecordContainerFragment recordContainerFragment = this.flightRecordFragment;
                FlyRecordBean flyRecordBean = this.flyRecordBean;
                if (recordContainerFragment != null) {
                    // Each case opens a different layout resource: flyrecord_pre for 1,
                    // flyrecord_content for 2 and flyrecord_post for 3. Any other n drops out of
                    // the switch and does nothing.
                    recordContainerFragment.replaceFragment(R.layout.flyrecord_pre, flyRecordBean);
                    break;
                }
                return;
            case 2:
                FlightRecordContainerFragment recordContainerFragment2 = this.flightRecordFragment;
                FlyRecordBean flyRecordBean2 = this.flyRecordBean;
                if (recordContainerFragment2 != null) {
                    recordContainerFragment2.replaceFragment(R.layout.flyrecord_content, flyRecordBean2);
                    break;
                }
                return;
            case 3:
                FlightRecordContainerFragment recordContainerFragment3 = this.flightRecordFragment;
                FlyRecordBean flyRecordBean3 = this.flyRecordBean;
                if (recordContainerFragment3 != null) {
                    recordContainerFragment3.replaceFragment(R.layout.flyrecord_post, flyRecordBean3);
                    break;
                }
                return;
        }
    }

    private FlyRecordDetailBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        super(bindingComponent, root, 2, (FlyRecordBinding3)array[5], (SmartRefreshLayout)array[0], (NestedScrollView)array[6]);
        this.dirtyFlags = -1;
        // Must follow super, which assigns titleBar from slot 5.
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout)array[1];
        this.rootLayout.setTag(null);
        this.firstImage = (ShapeableImageView)array[2];
        this.firstImage.setTag(null);
        this.secondImage = (ShapeableImageView)array[3];
        this.secondImage.setTag(null);
        this.thirdImage = (ShapeableImageView)array[4];
        this.thirdImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        // The listeners are created before invalidateAll, so they exist when the bind pass it
        // requests attaches them on the 0x10 bit.
        this.view = new IndexedClickListener(this, 3);
        this.listener = new IndexedClickListener(this, 1);
        this.pair = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.host carries the fragment and BR.item the bean; any other id returns false.
        if (BR.host == variableId) {
            setFlightRecordFragment((FlightRecordContainerFragment) variable);
        } else if (BR.item == variableId) {
            setFlyRecordBean((FlyRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
