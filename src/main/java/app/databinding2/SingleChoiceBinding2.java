/*
 * Puts the name of a SingleChoice into the title TextView, under a FrameLayout root. setChoice
 * stores the choice, raises bit 0x1 and schedules executeBindings, which sets the title from
 * getName. The choice is not observed, so later changes to it appear only after another setChoice
 * or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.brilator.module.ui.common.dialog.SingleChoice;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class SingleChoiceBinding2 extends SingleChoiceHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SingleChoiceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleChoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; the TextView at index 1 becomes the superclass's title field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.title.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the title is set on the first pass even before any
                // choice is given, and is then set to null.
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
    public void setChoice(SingleChoice Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String choiceName = null;
        SingleChoice choice = mChoice;

        // Example: a choice named "Option A" sets that text, while a null choice leaves choiceName
        // null and the title is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (choice != null) {
                    // read choice.name
                    choiceName = choice.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, choiceName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): choice
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.choice is accepted; the cast fails on a value that is not a SingleChoice.
        if (BR.choice == variableId) {
            setChoice((SingleChoice) variable);
        } else {
            return false;
        }
        return true;
    }
}
