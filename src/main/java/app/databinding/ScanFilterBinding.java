/*
 * Recolours three text views of a filter panel from an observed Integer count, and hands its 22
 * mapped views to the ChoiceFragmentBinding superclass. Two dirty bits feed one pass.
 * invalidateAll sets 0x2 for a full refresh, and onChangeField sets 0x1 when the observed field in
 * local slot 0 reports the fieldId MapDefaults.zeroValue. executeBindings takes and clears both
 * bits under the lock and reads mSelectedCount. When mask 0x3 matches, it colours tipText dark
 * only for a count of 1, countText only for 2 and statusText only for 0, and leaves the rest grey.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.constants2.MapDefaults;

import com.dj.remotescanner.R;

public class ScanFilterBinding extends ChoiceFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These 18 ids are looked up by id into slots 4 to 21. Slots 0 to 3 come from binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemDragTopView, 4);
        sViewsWithIds.put(R.id.itemRGType, 5);
        sViewsWithIds.put(R.id.itemRBPORT, 6);
        sViewsWithIds.put(R.id.itemRBDRONE, 7);
        sViewsWithIds.put(R.id.itemRBADSB, 8);
        sViewsWithIds.put(R.id.itemRBWIFI, 9);
        sViewsWithIds.put(R.id.itemIVClose, 10);
        sViewsWithIds.put(R.id.itemEDSearch, 11);
        sViewsWithIds.put(R.id.itemIVSearchReset, 12);
        sViewsWithIds.put(R.id.itemRGDistance, 13);
        sViewsWithIds.put(R.id.itemRB3, 14);
        sViewsWithIds.put(R.id.itemRB5, 15);
        sViewsWithIds.put(R.id.itemRB10, 16);
        sViewsWithIds.put(R.id.itemTVCountTips, 17);
        sViewsWithIds.put(R.id.itemRV, 18);
        sViewsWithIds.put(R.id.itemTipsRootView, 19);
        sViewsWithIds.put(R.id.itemIVTips, 20);
        sViewsWithIds.put(R.id.itemTVTips, 21);
    }

    public ScanFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots, indexes 0 to 21. The private constructor casts each slot to the type the
        // superclass constructor expects, in that constructor's argument order rather than slot
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ScanFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot: the slot 0 that onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0], (ImageView) bindings[4], (EditText) bindings[11]
                , (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[20]
                , (RadioButton) bindings[16], (RadioButton) bindings[14], (RadioButton) bindings[15]
                , (RadioButton) bindings[8], (RadioButton) bindings[7], (RadioButton) bindings[6]
                , (RadioButton) bindings[9], (RadioGroup) bindings[13], (RadioGroup) bindings[5]
                , (RecyclerView) bindings[18], (TextView) bindings[17], (TextView) bindings[2]
                , (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[21]
                , (LinearLayout) bindings[19]);
        // The root and the three recoloured text views have their lookup tags cleared. The
        // id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.tipText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Runs after the tags are cleared and the root tag is set, so the scheduled pass sees a
        // finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is bit 0x2 alone. It lies inside mask 0x3, so all three colours are
            // recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the all-ones starting value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only field slot. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            // MapDefaults.zeroValue can serve as a case label only because it is a compile-time
            // int constant. Any other fieldId returns false and leaves the flags alone.
            case MapDefaults.zeroValue :
                synchronized(this) {
                    // ORed in so that a pending full refresh, bit 0x2, is kept. Returning true
                    // tells the superclass a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mSelectedCount belongs to the superclass. It is read once, so the whole pass uses one
        // reference.
        ObservableField<Integer> selectedCount = this.mSelectedCount;
        int tipTextColor = 0;
        int countTextColor = 0;
        int statusTextColor = 0;

        // Mask 0x3 catches either a field change (0x1) or a full refresh (0x2). safeUnbox turns a
        // null field or null value into 0, which darkens statusText. Example: a value of 2 makes
        // selectedIsTwo true, so countText is dark and tipText and statusText are grey.
        if ((dirtyFlags & 0x3L) != 0) {
            // read selectedCount.get()
            int selected = ViewDataBinding.safeUnbox(selectedCount != null ? selectedCount.get() : null);
            // read selectedCount.get() == 1
            boolean selectedIsOne = selected == 1;
            // read selectedCount.get() == 2
            boolean selectedIsTwo = selected == 2;
            // read selectedCount.get() == 0
            boolean selectedIsZero = selected == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedIsTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the selected entry is drawn dark, the others grey
            tipTextColor = Color.parseColor(selectedIsOne ? "#333333" : "#B3B3B3");
            countTextColor = Color.parseColor(selectedIsTwo ? "#333333" : "#B3B3B3");
            // A count of 3, or a negative count, matches none of 1, 2 and 0, so all three stay
            // grey.
            statusTextColor = Color.parseColor(selectedIsZero ? "#333333" : "#B3B3B3");
        }
        // Colours are applied under the same mask they were computed under, so the zero defaults
        // above are never written to a view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tipText.setTextColor(tipTextColor);
            this.countText.setTextColor(countTextColor);
            this.statusText.setTextColor(statusTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
