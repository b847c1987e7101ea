/*
 * Binds one row of a map message list to a ListMapMessageOrderByUserData item: its name goes to
 * the title text, its select flag to the check box and its expanded flag to the visibility of the
 * nested RecyclerView. setItem and setVariable store the item and set dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings reads the item once and writes all three views when
 * either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ListMapMessageBinding extends MapMessageOrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are not listed here, yet the constructor casts them to the check box, title
        // and list, so mapBindings must find those views by their tags.
        sViewsWithIds.put(R.id.first_list, 4);
        sViewsWithIds.put(R.id.select_layout, 5);
        sViewsWithIds.put(R.id.close, 6);
    }

    private final RelativeLayout rootLayout;
    // Nonzero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public ListMapMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListMapMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Clearing the tags on the bound views and on the root after mapping removes the markers
        // that mapBindings used to locate them.
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemIsSelect = false;
        boolean itemExpaded = false;
        ListMapMessageOrderByUserData item = this.item;

        // Mask 0x3 covers both the item bit and the invalidate bit. With a null item all three
        // reads are skipped, so the title is set to null, the box is unchecked and false is passed
        // to setVisibleIf.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.isSelect
                itemIsSelect = item.isSelect();
                // read item.expanded
                itemExpaded = item.getExpanded();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemName);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelect);
            ViewExtensionsKt.setVisibleIf(this.recyclerView, itemExpaded);
        }
    }

    @Override
    public void setItem(ListMapMessageOrderByUserData Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; passing a value of another type for it throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((ListMapMessageOrderByUserData) variable);
        } else {
            return false;
        }
        return true;
    }
}
