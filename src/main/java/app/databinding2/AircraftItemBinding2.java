/*
 * Shows an aircraft item's number as the text of a single CheckBox under a LinearLayout root,
 * using "--" when the item or its number is null. executeBindings reads mItem, which the
 * superclass holds, on every pass with a pending dirty bit. setVariable accepts no variable and
 * onFieldChange observes nothing, so the text follows mItem as it stands at each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.ui.common.dialog.AircraftItem;

public class AircraftItemBinding2 extends AircraftItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AircraftItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AircraftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered; the CheckBox at index 1 is
        // handed to the superclass as checkBox.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass sets the text.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String flNum = null;
        AircraftItem item = mItem;
        boolean itemNumJavaLangObjectNull = false;
        java.lang.String itemNum = null;

        // 0x3 covers bit 0x1 for the item and bit 0x2 for the initial pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.num
                    itemNum = item.getNum();
                }

                flNum = itemNum;

                // read item.num == null
                itemNumJavaLangObjectNull = (itemNum) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNumJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String itemNumJavaLangObjectNullJavaLangStringItemNum = null;

        // Example: a num of "A12" is shown as is, while a null item or a null num shows "--".
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.num == null ? "--" : item.num
                itemNumJavaLangObjectNullJavaLangStringItemNum = itemNumJavaLangObjectNull ? "--" : flNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, itemNumJavaLangObjectNullJavaLangStringItemNum);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.num == null ? "--" : item.num
        flag 3 (0x8L): item.num == null ? "--" : item.num
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and nothing is stored.
        return false;
    }
}
