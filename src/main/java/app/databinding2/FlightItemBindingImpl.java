/*
 * Binds a MapItem and a FlightItemViewModel to a list row. setMapItem and setViewModel store a
 * variable, set a dirty bit and schedule a rebind; executeBindings then copies the item's name and
 * its shared, visible and type state into the views. Three click listeners share onItemClick
 * through IndexedClickListener, and the index each was built with picks the view model method run
 * on the current mapItem. Bit 0x4 marks the first pass, which attaches the listeners; the view
 * model is read only when a click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ImageBindingAdapter;
import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.views.sanhu.R;

public class FlightItemBindingImpl extends FlightItemPointBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these four views have ids; slots 1 to 4 have no entry here and mapBindings fills
        // them from the views' binding tags, with slot 0 for the root.
        sViewsWithIds.put(R.id.itemCheckBox, 5);
        sViewsWithIds.put(R.id.itemIVType, 6);
        sViewsWithIds.put(R.id.itemButtonRootView, 7);
        sViewsWithIds.put(R.id.itemSharedTV, 8);
    }
    // views
    private final RelativeLayout buttonRootView;
    /**
     * Slot 3; it shows the visible or invisible drawable and carries the listener built with index
     * 2.
     */
    private final ImageView typeIcon;
    /**
     * Slot 4; its selected state follows whether the item's JSON type equals "1", and its clicks
     * use index 3, which removes the item.
     */
    private final ImageView visibilityIcon;
    // listeners
    private final android.view.View.OnClickListener onVisibilityClick;
    /**
     * Built with index 1, so clicks on iconTwo reach case 1 of onItemClick, which calls
     * updateItemShareStatus.
     */
    private final android.view.View.OnClickListener onItemClick;
    /**
     * Built with index 2, which routes clicks to updateItemVisibility.
     */
    private final android.view.View.OnClickListener onShareClick;

    public FlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, four tagged views and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The superclass has stored its views by this point, so their tags can be cleared here.
        this.iconTwo.setTag(null);
        this.buttonRootView = (android.widget.RelativeLayout) bindings[0];
        this.buttonRootView.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.visibilityIcon = (android.widget.ImageView) bindings[4];
        this.visibilityIcon.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        onVisibilityClick = new IndexedClickListener(this, 3);
        // Each index must match a case in onItemClick; all three listeners exist before
        // invalidateAll, so the first pass never attaches a null listener.
        onItemClick = new IndexedClickListener(this, 1);
        onShareClick = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With mapItem still null, the first pass binds the unshared and invisible drawables,
            // a null name and an unselected icon, and attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside MapItem is observed, so a change to an item's fields shows only after
        // setMapItem is called again.
        return false;
    }

    @Override
    public void setMapItem(MapItem mapItem) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // item.
        this.mapItem = mapItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FlightItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone, so after a view model change the pass
            // binds nothing; the listeners pick up the new view model on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // sourceId is the index the listener was created with
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mapItem and viewModel into locals first. A click with no view model
        // does nothing, while a null mapItem is still passed on.
        switch (sourceId) {
            case 1: {
                MapItem mapItem = this.mapItem;
                FlightItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateItemShareStatus(mapItem);
                }
                break;
            }
            case 2: {
                MapItem mapItem = this.mapItem;
                FlightItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateItemVisibility(mapItem);
                }
                break;
            }
            case 3: {
                MapItem mapItem = this.mapItem;
                FlightItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeItem(mapItem);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapItem mapItem = this.mapItem;
        String mapItemName = null;
        int sharedDrawable = 0;
        int visibleDrawable;
        boolean typeEqualsOne;

        // Mask 0x5 is the item bit or the first-pass bit; either one recomputes every value below
        // from the current mapItem.
        if ((dirtyFlags & 0x5L) != 0) {
            String mapItemType = null;
            boolean mapItemIsShared = false;
            boolean mapItemGetVisible = false;

            // With a null item the defaults stand: no name, not shared, not visible and a null
            // type.
            if (mapItem != null) {
                mapItemType = mapItem.getJsonType();
                mapItemIsShared = mapItem.isShared();
                mapItemGetVisible = mapItem.getVisible();
                mapItemName = mapItem.getName();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mapItemIsShared) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mapItemGetVisible) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: type "1", shared and not visible give typeEqualsOne true,
            // plotting_line_shared and plotting_line_invisible.
            typeEqualsOne = mapItemType != null && mapItemType.equals("1");
            visibleDrawable = mapItemGetVisible ? R.mipmap.plotting_line_visible : R.mipmap.plotting_line_invisible;
            sharedDrawable = mapItemIsShared ? R.mipmap.plotting_line_shared : R.mipmap.plotting_line_unshared;
        } else {
            // These values are never written to a view, since the writes below sit under the same
            // mask; they only satisfy definite assignment.
            visibleDrawable = 0;
            typeEqualsOne = false;
        }
        // Listeners are set only on the first pass and stay on the views afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconTwo.setOnClickListener(onItemClick);
            this.typeIcon.setOnClickListener(onShareClick);
            this.visibilityIcon.setOnClickListener(onVisibilityClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // iconTwo takes the shared drawable, typeIcon the visible drawable and visibilityIcon
            // the type test.
            ImageBindingAdapter.setImageResource(this.iconTwo, sharedDrawable);
            ImageBindingAdapter.setImageResource(this.typeIcon, visibleDrawable);
            ImageBindingAdapter.setSelected(this.visibilityIcon, typeEqualsOne);
            TextViewBindingAdapter.setText(this.detailText, mapItemName);
        }
    }
    // dirty flags: 0x1 mapItem, 0x2 viewModel, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes BR.item and BR.viewModel to their setters and returns true; any other id returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setMapItem((MapItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FlightItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
