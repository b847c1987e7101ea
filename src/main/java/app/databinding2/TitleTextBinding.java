/*
 * Concrete binding that shows two string variables, firstValue and secondValue, in the firstLabel
 * and secondLabel text views of ItemTextBinding. Each setter stores its value in the parent's
 * field, sets its own dirty bit under the lock and requests a rebind. executeBindings() takes and
 * clears the flags, then writes only the labels whose bits are set. viewsWithIds is null, so
 * mapBindings finds all three slots through their layout tags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class TitleTextBinding extends ItemTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view here is found by its binding tag rather than by id.
     */
    private static final SparseIntArray viewsWithIds = null;


    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes firstLabel and slot 2 secondLabel. Slot 0, the root ConstraintLayout, is
        // kept below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both the 0x6 and 0x5 masks in executeBindings(), so a full rebind refreshes both
            // labels.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstValue(String firstValue) {

        this.mFirstValue = firstValue;
        synchronized (this) {
            // 0x2 falls only inside the 0x6 mask, so changing firstValue rewrites firstLabel
            // alone.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(34);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read after the lock is released. A setter running now marks the word
        // again, so the next pass picks up its value.
        java.lang.String secondValue = this.mSecondValue;
        java.lang.String firstValue = this.mFirstValue;

        // Example: after setSecondValue() alone the word is 0x1. That passes 0x5 but not 0x6, so
        // only secondLabel is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondValue);
        }
    }

    @Override
    public void setSecondValue(String secondValue) {

        // The value is stored before the dirty bit is set, so the bind that the bit triggers reads
        // the new string. Because 0x1 lies only in the 0x5 mask, firstLabel is left as it was.
        this.mSecondValue = secondValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value for either id throws ClassCastException. Any other id returns false
        // and changes nothing.
        if (BR.firstValue == variableId) {
            setFirstValue((String) variable);
        } else if (BR.secondValue == variableId) {
            setSecondValue((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
