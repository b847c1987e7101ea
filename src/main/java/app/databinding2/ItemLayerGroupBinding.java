/*
 * Binds a MapItem group header: it sets the group name and shows or hides the header, the nested
 * list and a divider from the item's groupExpanded and groupName. It also routes header clicks to
 * the view model. Clicks go through an IndexedClickListener, which calls back onItemClick; that
 * method reads the parent's current mapItem and viewModel fields at click time. executeBindings
 * decides what to refresh from dirty bits: 0x4 marks a full invalidation, and the mask 0x5 covers
 * it together with bit 0x1.
 */
package app.databinding2;

import android.view.View;

import app.listener.IndexedClickListener;

import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapter.ViewBindingAdapter;

public class ItemLayerGroupBinding extends FlightItemBinding implements IndexedClickListener.ClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.itemCheckBox, 5);
        viewsWithIds.put(R.id.itemExpandRootView, 6);
        viewsWithIds.put(R.id.itemExpandIV, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    public ItemLayerGroupBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: 0 is the root, 1 to 4 hold the tagged RelativeLayout, TextView, View and
        // RecyclerView, and 5 to 7 hold the check box, expand container and expand icon found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ItemLayerGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1], (android.widget.CheckBox) bindings[5], (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6], (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.view.View) bindings[3]);
        // super.rootLayout is the parent's RelativeLayout header from slot 1, while
        // this.rootLayout is the ConstraintLayout root from slot 0. The field here hides the
        // parent's one, so the super prefix decides which view a line touches.
        super.rootLayout.setTag(null);
        this.textName.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it is also the only pass on which
                // executeBindings attaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int position, View self) {
        // mapItem
        com.brilator.module.di.persistence.mapping.MapItem mapItem = this.mapItem;
        // viewModel
        com.brilator.module.ui.meltano.FlightItemViewModel viewModel = this.viewModel;

        // Without a viewModel the click is dropped; when a viewModel exists, a null mapItem is
        // still passed on.
        if (viewModel != null) {
            viewModel.onItemClickExpand(mapItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean itemGroupExpanded = false;
        boolean recyclerViewVisible = false;
        java.lang.String itemGroupName = null;
        // mapItem
        com.brilator.module.di.persistence.mapping.MapItem mapItem = this.mapItem;
        // android.text.TextUtils.isEmpty(mapItem.groupName)
        boolean androidTextTextUtilsIsEmptyMapItemGroupName = false;
        // !android.text.TextUtils.isEmpty(mapItem.groupName)
        boolean groupNotEmpty = false;

        // Fields are read only when bit 0x1 or 0x4 is set; a null mapItem leaves groupExpanded
        // false and the name null.
        if ((dirtyFlagsLocal & 0x5L) != 0) {

                if (mapItem != null) {
                    // read mapItem.groupExpanded
                    itemGroupExpanded = mapItem.getGroupExpanded();
                    // read mapItem.groupName
                    itemGroupName = mapItem.getGroupName();
                }
            // Bits 0x10 and 0x8 record, on the local copy only, which way groupExpanded went.
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(itemGroupExpanded) {
                        dirtyFlagsLocal |= 0x10L;
                }
                else {
                        dirtyFlagsLocal |= 0x8L;
                }
            }

                // read android.text.TextUtils.isEmpty(mapItem.groupName)
                androidTextTextUtilsIsEmptyMapItemGroupName = android.text.TextUtils.isEmpty(itemGroupName);

                // read !android.text.TextUtils.isEmpty(mapItem.groupName)
                groupNotEmpty = !androidTextTextUtilsIsEmptyMapItemGroupName;
        }

        // Worked case: with a null mapItem the name is null, TextUtils.isEmpty treats it as empty,
        // and so the header hides, the list shows and the divider hides. With groupExpanded true
        // and a non-empty name, all three show.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // the list shows while the group is expanded or has no name
            recyclerViewVisible = itemGroupExpanded ? true : androidTextTextUtilsIsEmptyMapItemGroupName;
        }
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            // Attached only on a full invalidation, not on every data change, because the listener
            // reads the current fields when a click happens.
            super.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            ViewBindingAdapter.setVisible(super.rootLayout, groupNotEmpty);
            TextViewBindingAdapter.setText(this.textName, itemGroupName);
            ViewBindingAdapter.setVisible(this.recyclerView, recyclerViewVisible);
            ViewBindingAdapter.setVisible(this.divider, itemGroupExpanded);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so mapItem and viewModel cannot be set through setVariable
        // on this class.
        return false;
    }
}
