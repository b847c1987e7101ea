/*
 * Concrete ActivityHomeBinding for the home screen: a fragment FrameLayout, a RadioGroup of nine
 * navigation RadioButtons, a flight panel, a lock image, a blinking view and an update text. Its
 * only binding variable, editable, arrives through setVariable or setEditable, which set a dirty
 * bit and schedule a rebind. executeBindings then passes that value to
 * ViewExtensionsKt.setVisibleIf for titleText. invalidateAll sets a second bit so that the first
 * pass also applies it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brilator.utils.ViewExtensionsKt;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.brilator.views.BR;

public class HomeBinding extends ActivityHomeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 16 of the 17-slot array from mapBindings; slots 0 and 1 are
        // absent, so those views are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.fl_fragment, 2);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rg_home, 3);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_map, 4);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_AirportInfo, 5);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_weather, 6);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_check_sheet, 7);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_emergencu_manual, 8);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_databank, 9);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_special, 10);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_compute, 11);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_setting, 12);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.update_show, 13);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_home_flight, 14);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.im_dialog_lock, 15);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.itemBlinkingView, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));

    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor, not by index, so reordering
        // the casts would wire views to the wrong fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[15]
            , (View) bindings[16]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (QMUIAlphaTextView) bindings[1]
            , (TextView) bindings[13]
        );
        this.rightPanel.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);invalidateAll();
    }



    @Override
    public void setEditable(boolean editable) {
        // The field is written outside the lock; only the dirty flags are synchronized.
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 22 to this binding's observers, then asks for a rebind that runs
        // executeBindings later.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editableCanShow = this.editable;
        // Mask 0x3 covers the setEditable bit 0x1 and the invalidateAll bit 0x2. For example,
        // after only setEditable the flags are 0x1, and 0x1 & 0x3 is non-zero, so the call is made
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewExtensionsKt.setVisibleIf(this.titleText, editableCanShow);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.editable is accepted; any other id returns false, telling the caller that this
        // binding has no such variable.
        if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
