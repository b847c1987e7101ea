/*
 * Binds a keypad layout that has no data variables. The constructor finds the title-bar include,
 * two TextViews, a set of buttons and two CardViews, and hands them to the superclass in its
 * parameter order. hasPendingBindings, invalidateAll and executeBindings share one dirty-flag
 * word: invalidateAll sets it and asks for a rebind, and executeBindings only clears it because
 * nothing is bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class CalculatorKeypadBinding extends FlyLogbookEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and each slot must match an index
        // cast in the private constructor. For example, R.id.btn_0 goes to slot 19, and that slot
        // is the first view passed to super. Slot 0 is absent here because mapBindings finds the
        // root LinearLayout by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.tv_time_calculate, 2);
        sViewsWithIds.put(R.id.tv_time_result, 3);
        sViewsWithIds.put(R.id.btn_clear, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
        sViewsWithIds.put(R.id.btn_7, 6);
        sViewsWithIds.put(R.id.btn_8, 7);
        sViewsWithIds.put(R.id.btn_9, 8);
        sViewsWithIds.put(R.id.btn_minus, 9);
        sViewsWithIds.put(R.id.btn_4, 10);
        sViewsWithIds.put(R.id.btn_5, 11);
        sViewsWithIds.put(R.id.btn_6, 12);
        sViewsWithIds.put(R.id.btn_plus, 13);
        sViewsWithIds.put(R.id.btn_1, 14);
        sViewsWithIds.put(R.id.btn_2, 15);
        sViewsWithIds.put(R.id.btn_3, 16);
        sViewsWithIds.put(R.id.btn_equal, 17);
        sViewsWithIds.put(R.id.btn_history, 18);
        sViewsWithIds.put(R.id.btn_0, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so a binding counts as pending from creation. The constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CalculatorKeypadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 20 slots, one for each
        // index from 0 to 19 used by the private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CalculatorKeypadBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 0 means no observable local fields are registered. The arguments are positional.
        // Slot 1 holds the included title bar's root, wrapped through CommonTitleBarBinding.bind,
        // or null when that view was not found.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[19],
                (androidx.appcompat.widget.AppCompatButton) bindings[14],
                (androidx.appcompat.widget.AppCompatButton) bindings[15],
                (androidx.appcompat.widget.AppCompatButton) bindings[16],
                (androidx.appcompat.widget.AppCompatButton) bindings[10],
                (androidx.appcompat.widget.AppCompatButton) bindings[11],
                (androidx.appcompat.widget.AppCompatButton) bindings[12],
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.AppCompatButton) bindings[7],
                (androidx.appcompat.widget.AppCompatButton) bindings[8],
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (androidx.cardview.widget.CardView) bindings[5],
                (android.widget.Button) bindings[17],
                (androidx.cardview.widget.CardView) bindings[18],
                (androidx.appcompat.widget.AppCompatButton) bindings[9],
                (androidx.appcompat.widget.AppCompatButton) bindings[13],
                (bindings[1]!=null) ? CommonTitleBarBinding.bind((android.view.View) bindings[1]) : null,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings read from the root LinearLayout; setRootTag then
        // associates this binding with root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so that the requested rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to react to; returning false never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the same lock that invalidateAll uses is the whole job,
            // since no view takes bound data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false, telling the caller
        // the value was not taken.
        return false;
    }
}
