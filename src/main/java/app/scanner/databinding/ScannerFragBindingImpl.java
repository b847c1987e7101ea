/*
 * Builds the scanner_frag binding from an inflated view tree. The id table feeds mapBindings, the
 * resulting 18-slot array is cast into the parent's view fields, and the detail ViewStub is
 * wrapped in a ViewStubProxy linked to this binding. Rebinding is tracked with a dirty-flag long
 * guarded by synchronized(this). invalidateAll sets bit 0x2, a whole-object change on observed
 * field 0 sets bit 0x1, and executeBindings clears every bit and then rebinds any layout inflated
 * from the detail stub. setTabIndex and setVariable only store the tab index.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.CustomMaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.vellerio.remotescanner.BR;

/**
 * Only the tab index is a bindable variable here, and it is routed through setVariable or
 * setTabIndex.
 */
public class ScannerFragBindingImpl extends ScannerFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. No id maps to index 0,
        // which the constructor casts to the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemDragTopView, 1);
        sViewsWithIds.put(R.id.scannerListView, 2);
        sViewsWithIds.put(R.id.scannerListViewTop, 3);
        sViewsWithIds.put(R.id.toggleGroup, 4);
        sViewsWithIds.put(R.id.itemIVClose, 5);
        sViewsWithIds.put(R.id.itemTVCountTips, 6);
        sViewsWithIds.put(R.id.itemTVOrderName, 7);
        sViewsWithIds.put(R.id.itemTVOrderDate, 8);
        sViewsWithIds.put(R.id.itemTVOrderDistance, 9);
        sViewsWithIds.put(R.id.itemEDSearch, 10);
        sViewsWithIds.put(R.id.scannerListContainer, 11);
        sViewsWithIds.put(R.id.itemRV, 12);
        sViewsWithIds.put(R.id.itemTipsRootView, 13);
        sViewsWithIds.put(R.id.itemIVTips, 14);
        sViewsWithIds.put(R.id.itemTVTips, 15);
        sViewsWithIds.put(R.id.scannerDetailsRootView, 16);
        sViewsWithIds.put(R.id.stubDetail, 17);
    }

    public ScannerFragBindingImpl(@NonNull DataBindingComponent transform, @NonNull View root) {
        // 18 is the size of the bindings array, indexes 0 to 17, matching the highest slot in
        // sViewsWithIds. A slot whose view is absent stays null, and the later cast keeps that
        // null.
        this(transform, root, ViewDataBinding.mapBindings(transform, root, 18, sIncludes, sViewsWithIds));
    }

    private ScannerFragBindingImpl(@NonNull DataBindingComponent transform, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one observable-field slot, id 0, which onFieldChange handles. Slot 17 is
        // wrapped in a ViewStubProxy rather than cast, so its layout can be inflated later.
        super(transform, root, 1
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (EditText) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (MaterialCardView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[17])
            , (CustomMaterialButtonToggleGroup) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Links the proxy back to this binding so that a layout inflated from the stub becomes
        // reachable through detailStub.getBinding() in executeBindings.
        this.detailStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The mDirtyFlags initializer has already run after the super call. invalidateAll's value
        // of 0x2 therefore replaces the all-ones start value instead of being overwritten by it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int globalFieldId, @Nullable Object obj, int fieldId) {
        // Id 0 is the single observable slot reserved in the constructor. Any other id returns
        // false and schedules nothing.
        switch (globalFieldId) {
        case  0 :
            return onFieldChanged((ObservableField<Integer>) obj, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(ObservableField<Integer> object, int fieldId) {
        // Only a whole-object change (BR._all) marks dirty. Other field ids return
        // false and schedule no rebind.
        if (fieldId == BR._all) {
            // Uses the same lock as every other read and write of mDirtyFlags, so this OR cannot
            // be lost against the reset in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTabIndex(@Nullable ObservableField<Integer> TabIndex) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.tabIndex = TabIndex;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit. The rest of the body reads no flags, so every pass does the
            // same work whatever bits were set.
            mDirtyFlags = 0;
        }
        // getBinding() is null until the detail stub has been inflated. Once it has, the nested
        // binding is rebound in the same pass as this one.
        if (this.detailStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.detailStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. For example, 0x2 stays set after
            // invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches only BR.tabIndex, and other ids return false so the caller learns the variable
        // is not part of this layout. The unchecked cast throws only if variable is not an
        // ObservableField.
        if (BR.tabIndex == variableId) {
            setTabIndex((ObservableField<Integer>) variable);
        } else {
            return false;
        }
        return true;
    }
}
