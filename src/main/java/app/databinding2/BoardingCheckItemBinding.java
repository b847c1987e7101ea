/*
 * Binds a list-item layout of seven text views that has no data variables. The constructor
 * collects the views through the id table and hands them to the superclass, and a rebind only
 * clears the dirty flags. Because setVariable accepts nothing and executeBindings writes nothing,
 * this binding never sets the text these views show.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class BoardingCheckItemBinding extends SevenTextBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each item view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * so the eight slots requested from mapBindings are the root plus these seven views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number_item_boarding_check_list, 1);
        sViewsWithIds.put(R.id.tv_time_item_boarding_check_list, 2);
        sViewsWithIds.put(R.id.tv_model_item_boarding_check_list, 3);
        sViewsWithIds.put(R.id.tv_machine_item_boarding_check_list, 4);
        sViewsWithIds.put(R.id.tv_teacher_item_boarding_check_list, 5);
        sViewsWithIds.put(R.id.tv_student_item_boarding_check_list, 6);
        sViewsWithIds.put(R.id.tv_status_item_boarding_check_list, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;


    public BoardingCheckItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private BoardingCheckItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the order the superclass constructor takes its views, not in
        // slot order: slot 4 comes first and slot 2 comes last.
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // 0x1 is the only bit this binding uses; it marks that a rebind is owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags. That makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
