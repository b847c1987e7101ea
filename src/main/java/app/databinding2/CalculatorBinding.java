/*
 * Holds the views of a keypad screen with twenty slots. The screen has a title include, two text
 * views, ten digit keys, plus and minus, clear, delete, equal and history controls. The public
 * constructor maps the inflated tree into an array, and the private one hands each slot to the
 * superclass in that class's parameter order. No variables or observable fields are tracked, so a
 * rebind only clears the dirty flag. hasPendingBindings stays true until the first executeBindings
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class CalculatorBinding extends FlyLogbookEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    /**
     * All bits start set, so a pending pass is reported from construction onward.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public CalculatorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 covers slots 0 through 19; it must grow if a higher slot is added to
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock first, so the queued pass finds pending work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view value is computed here.
            mDirtyFlags = 0;
        }
    }

    private CalculatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 18 are cast to CardView and slot 17 to Button. The layout elements with
        // those ids must be of those types, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[19]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[15]
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[12]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[4]
            , (CardView) bindings[5]
            , (Button) bindings[17]
            , (CardView) bindings[18]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[13]
            , (bindings[1] != null) ? CommonTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view after the root's tag is cleared.
        setRootTag(root);
        // Queues the first pass after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call returns false.
        return false;
    }
}
