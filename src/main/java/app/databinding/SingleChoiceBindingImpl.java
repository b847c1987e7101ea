/*
 * Binds a SingleChoice model's name to the check box text, showing -- when the name or the whole
 * model is null. setSingleChoice and setVariable store the model and set dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears mDirtyFlags under the lock,
 * then updates the check box if either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dj.remotescanner.BR;

public class SingleChoiceBindingImpl extends SingleChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; both slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SingleChoiceBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleChoiceBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                ,(android.widget.CheckBox) bindings[1]
        );
        this.checkBox.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSingleChoice(@Nullable com.dj.remotescanner.ui.widget.singlechoice.SingleChoice SingleChoice) {
        // Stores the model first and then marks it dirty under the lock, so the next pass reads
        // the new model. notifyPropertyChanged reports the singleChoice change to this binding's
        // observers, and requestRebind schedules the pass.
        this.mSingleChoice = SingleChoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.singleChoice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setSingleChoice call during this pass sets new
        // bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dj.remotescanner.ui.widget.singlechoice.SingleChoice singleChoice = mSingleChoice;
        java.lang.String singleChoiceName = null;
        java.lang.String singleChoiceNameJavaLangStrings = null;
        boolean singleChoiceNameNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, so it takes the same -- path as a null name.
                // For example, the name Option A is shown as Option A, and a null name is shown as
                // --.
                if (singleChoice != null) {
                    // read singleChoice.name
                    singleChoiceName = singleChoice.getName();
                }


                // read (singleChoice.name) == (null)
                singleChoiceNameNull = (singleChoiceName) == (null);
            // Records which branch of the null check was taken, 0x8 for a null name and 0x4
            // otherwise. Only the local copy of the flags changes.
            if((dirtyFlags & 0x3L) != 0) {
                if(singleChoiceNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (singleChoice.name) == (null) ? "--" : singleChoice.name
                singleChoiceNameJavaLangStrings = singleChoiceNameNull ? "--" : singleChoiceName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the check box alone when its text already
            // matches.
            TextViewBindingAdapter.setText(this.checkBox, singleChoiceNameJavaLangStrings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleChoice
        flag 1 (0x2L): null
        flag 2 (0x4L): singleChoice.name == null ? "--" : singleChoice.name == false
        flag 3 (0x8L): singleChoice.name == null ? "--" : singleChoice.name == true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.singleChoice. For any other id it returns false, telling the caller that
        // the variable does not belong to this layout.
        if (BR.singleChoice == variableId) {
            setSingleChoice((com.dj.remotescanner.ui.widget.singlechoice.SingleChoice) variable);
        } else {
            return false;
        }
        return true;
    }
}
