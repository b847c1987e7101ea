/*
 * Binds one flight point group row to a MapItem and a FlightItemViewModel. The setters record the
 * new value, set a dirty bit (0x1 for the item, 0x2 for the view model), notify observers and
 * request a rebind. invalidateAll sets bit 0x4. executeBindings reads the item's expanded flag,
 * json type and group name, and uses them to drive the arrow icon and the visibility of the
 * header, checkbox, point list and divider. A click on the header goes through onItemClick, which
 * reads the current view model and item at click time and asks the view model to expand the group.
 */
package app.databinding2;

import android.text.TextUtils;
import com.brilator.views.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.VisibilityBindingAdapter;
import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.views.sanhu.R;

public class FlightItemBinding2 extends FlightPointGroupBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three unbound views are listed here; slots 1 to 6 are views the layout binds
        // through expressions, and slot 0 is the root. Every slot must stay below 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkBoxRootView, 7);
        sViewsWithIds.put(R.id.itemExpandRootView, 8);
        sViewsWithIds.put(R.id.itemTVLoadAll, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final android.widget.ImageView expandIcon;
    /**
     * Created once in the constructor and attached to detailLayout only when the 0x4 bit is set,
     * so it is installed on the first rebind and is not replaced when the item changes.
     */
    @NonNull
    private final android.view.View.OnClickListener expandClickListener;

    public FlightItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }
    private FlightItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order; the expand icon in slot 4 is kept privately here
        // instead of being passed up.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the expression-bound views once mapBindings has located them.
        this.detailLayout.setTag(null);
        this.selectBox.setTag(null);
        this.groupName.setTag(null);
        this.pointList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expandIcon = (android.widget.ImageView) bindings[4];
        this.expandIcon.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.expandClickListener = new IndexedClickListener(this, 1);
        // The listener must exist before this call because the requested rebind attaches it to
        // detailLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the listener step and, through the 0x5 mask, a full recompute of the
                // item-derived values.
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
    public void setMapItem(@Nullable MapItem mapItem) {
        // The item is stored before the dirty bit is set, so the rebind reads the new value.
        this.mMapItem = mapItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FlightItemViewModel viewModel) {
        // Bit 0x2 is outside every mask checked in executeBindings, so changing the view model
        // refreshes no views; onItemClick reads mViewModel when the click happens.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // position and v are ignored; with a null view model the click does nothing, and a null
        // item is passed on as it is.
        MapItem mapItem = this.mMapItem;
        FlightItemViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onItemClickExpand(mapItem);
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so any change made during this pass sets
        // fresh bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brilator.module.di.persistence.mapping.MapItem mapItem = this.mMapItem;
        java.lang.String mapItemStringMGroupName = null;
        boolean mapItemGroupExpanded = false;
        java.lang.String mapItemJsonType = null;
        int groupExpandedImageViewAndroidStringArrowUpGreyImageViewAndroidStringArrowDownGrey = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyGroupName = false;
        boolean jsonTypeEquals1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupNameEmptyViewGONEViewVISIBLE = false;
        boolean pointListVisibleAndGroupExpandedViewGONEViewVISIBLE = false;
        // Runs when the item changed (0x1) or everything was invalidated (0x4). A null item leaves
        // the defaults: not expanded, no type and a null name.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mapItem != null) {
                mapItemGroupExpanded = mapItem.getGroupExpanded();
                mapItemJsonType = mapItem.getJsonType();
                mapItemStringMGroupName = mapItem.getGroupName();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if(mapItemGroupExpanded) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // Expanded shows the up arrow, collapsed shows the down arrow.
            if(mapItemGroupExpanded) {
                    groupExpandedImageViewAndroidStringArrowUpGreyImageViewAndroidStringArrowDownGrey = R.drawable.arrow_up_grey;
            }
            else {
                    groupExpandedImageViewAndroidStringArrowUpGreyImageViewAndroidStringArrowDownGrey = R.drawable.arrow_down_grey;
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a null item or an unnamed
            // group counts as having no name.
            androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyGroupName = TextUtils.isEmpty(mapItemStringMGroupName);
            // selectBox is shown only for the exact string "1"; a null type or any other value
            // hides it.
            if (mapItemJsonType!=null) {
                jsonTypeEquals1 = mapItemJsonType.equals("1");
            }
            // The header row is shown only when the group has a name.
            androidxDatabindingViewDataBindingSafeUnboxGroupNameEmptyViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyGroupName) ? false : true;
        }
        // For example, name "A" and collapsed hides the list, name "A" and expanded shows it, and
        // an empty name shows it whether expanded or not.
        if ((dirtyFlags & 0x5L) != 0) {
            // the point list shows when the group is expanded or has no name
            pointListVisibleAndGroupExpandedViewGONEViewVISIBLE = mapItemGroupExpanded ? true : androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyGroupName;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailLayout.setOnClickListener(expandClickListener);
        }
        // Example: name "A" and expanded gives a visible header, a visible list, the up arrow and
        // a visible divider; name "" and collapsed gives a hidden header, a visible list, the down
        // arrow and a hidden divider.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindingAdapter.setVisible(this.detailLayout, androidxDatabindingViewDataBindingSafeUnboxGroupNameEmptyViewGONEViewVISIBLE);
            VisibilityBindingAdapter.setVisible(this.selectBox, jsonTypeEquals1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, mapItemStringMGroupName);
            VisibilityBindingAdapter.setVisible(this.pointList, pointListVisibleAndGroupExpandedViewGONEViewVISIBLE);
            this.expandIcon.setImageResource(groupExpandedImageViewAndroidStringArrowUpGreyImageViewAndroidStringArrowDownGrey);
            VisibilityBindingAdapter.setVisible(this.divider, mapItemGroupExpanded);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; ids other than item and viewModel
        // return false and change nothing.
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
