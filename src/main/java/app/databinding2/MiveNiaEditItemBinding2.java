/*
 * Binds one CardEditItem row: its itemValue goes to a TextView and its itemType picks which of two
 * mipmap images the ImageView shows. A click on the root ConstraintLayout goes through an
 * IndexedClickListener back to onItemClick, which asks the view model to toggle the item's type.
 * Bit 0x1 marks a new item and 0x4 the first pass. Bit 0x2 from setViewModel schedules a pass but
 * changes no view, because the view model is read only when a click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.mivenia.CardEditItem;
import com.brilator.module.ui.mivenia.edit.MiveNiaEditVM;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

/**
 * Implements the click callback itself, so this same instance receives the row's clicks.
 */
public class MiveNiaEditItemBinding2 extends MiveNiaEditItemBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MiveNiaEditItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MiveNiaEditItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // mCallback1 is built before invalidateAll, so the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 value mask and the 0x4 listener mask.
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
        return false;
    }

    @Override
    public void setItem(CardEditItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MiveNiaEditVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises a bit that no mask in executeBindings tests; the stored view model is picked
            // up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemValue = null;
        CardEditItem item = mItem;
        java.lang.String itemItemType = null;
        boolean stringItemItemTypeEqualsStringValueOf0 = false;

        // With a null item, itemType stays null and the equality test stays false, so the row gets
        // null text and the second image.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.itemValue
                    itemItemValue = item.getItemValue();
                    // read item.itemType
                    itemItemType = item.getItemType();
                }


                // String.valueOf(0) is "0", so only an itemType of exactly "0" selects
                // pilotage_shanchu; "1", "00" or null select pilotage_tianjia.
                if (itemItemType != null) {
                    // read item.itemType.equals(String.valueOf(0))
                    stringItemItemTypeEqualsStringValueOf0 = itemItemType.equals(String.valueOf(0));
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(stringItemItemTypeEqualsStringValueOf0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        int mboundView2androidNodeValue = 0;
        if (((dirtyFlags & 0x5L) != 0)) {
            if(stringItemItemTypeEqualsStringValueOf0) {
                    // read @mipmap/pilotage_shanchu
                    mboundView2androidNodeValue = R.mipmap.pilotage_shanchu;
            }
            else {
                    // read @mipmap/pilotage_tianjia
                    mboundView2androidNodeValue = R.mipmap.pilotage_tianjia;
            }
        }
        // The click listener is attached only on a pass that carries 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemItemValue);
            // The resource id was chosen earlier in the same 0x5 pass, so text and image come from
            // the same item.
            this.mboundView2.setImageResource(mboundView2androidNodeValue);
        }
    }

    @Override
    public final void onItemClick(int index, View viewComponent){
        CardEditItem item = mItem;
        MiveNiaEditVM viewModel = mViewModel;
        // is viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleItemType(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.itemType.equals(String.valueOf(0)) ? @mipmap/pilotage_shanchu : @mipmap/pilotage_tianjia
        flag 4 (0x10L): item.itemType.equals(String.valueOf(0)) ? @mipmap/pilotage_shanchu : @mipmap/pilotage_tianjia
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item and BR.viewModel are routed to their setters; any other id returns false.
        if (BR.item == variableId) {
            setItem((CardEditItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MiveNiaEditVM) variable);
        } else {
            return false;
        }
        return true;
    }
}
