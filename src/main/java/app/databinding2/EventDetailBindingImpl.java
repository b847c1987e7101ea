/*
 * Wires a fixed layout's views to typed fields and has no data variables. A static table maps each
 * view resource id to a slot number, and the public constructor has mapBindings walk the inflated
 * tree to fill a 36-slot array. The private constructor casts each slot to its widget type and
 * hands the views to the parent binding. The only mutable state is the dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.BR;
import com.brilator.views.sanhu.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the plotting task detail page (fragment_ploting_task_detail) by view id; no variables.
 */
public class EventDetailBindingImpl extends PlotingTaskDetailBinding {

    /**
     * No included layouts are declared, so mapBindings gets null and treats every slot as a plain
     * view found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table read by mapBindings: the key is a view resource id and the value is the index in
     * the bindings array, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. Indices 1 to 35 must match the cast order in the
        // private constructor, so adding a view needs a new id here, a new argument there and a
        // larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutOne, 1);
        sViewsWithIds.put(R.id.taskList, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.layoutTwo, 5);
        sViewsWithIds.put(R.id.textTwo, 6);
        sViewsWithIds.put(R.id.layoutThree, 7);
        sViewsWithIds.put(R.id.layoutFour, 8);
        sViewsWithIds.put(R.id.textThree, 9);
        sViewsWithIds.put(R.id.layoutFive, 10);
        sViewsWithIds.put(R.id.textFour, 11);
        sViewsWithIds.put(R.id.imageTwo, 12);
        sViewsWithIds.put(R.id.layoutSix, 13);
        sViewsWithIds.put(R.id.textFive, 14);
        sViewsWithIds.put(R.id.textSix, 15);
        sViewsWithIds.put(R.id.textSeven, 16);
        sViewsWithIds.put(R.id.layoutSeven, 17);
        sViewsWithIds.put(R.id.listTwo, 18);
        sViewsWithIds.put(R.id.textEight, 19);
        sViewsWithIds.put(R.id.imageThree, 20);
        sViewsWithIds.put(R.id.layoutEight, 21);
        sViewsWithIds.put(R.id.textNine, 22);
        sViewsWithIds.put(R.id.textTen, 23);
        sViewsWithIds.put(R.id.textEleven, 24);
        sViewsWithIds.put(R.id.textTwelve, 25);
        sViewsWithIds.put(R.id.textThirteen, 26);
        // The divider at slot 27 is passed on as a plain View, not as a TextView or a layout.
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.imageFour, 28);
        sViewsWithIds.put(R.id.layoutNine, 29);
        sViewsWithIds.put(R.id.textFourteen, 30);
        sViewsWithIds.put(R.id.textFifteen, 31);
        sViewsWithIds.put(R.id.textSixteen, 32);
        sViewsWithIds.put(R.id.textSeventeen, 33);
        sViewsWithIds.put(R.id.textEighteen, 34);
        sViewsWithIds.put(R.id.textNineteen, 35);
    }

    /**
     * Starts at -1 so a pending rebind is reported even before the constructor's invalidateAll
     * runs; any non-zero value means dirty.
     */
    private long mDirtyFlags = -1;

    public EventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: 35 mapped ids in slots 1 to 35 plus the root in slot 0. An id
        // missing from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private EventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange rejects every call. The casts follow the slot order of sViewsWithIds, and
        // a view of another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (TextView) bindings[19]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (View) bindings[27]
            , (ImageView) bindings[28]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]);
        ((View) bindings[0]).setTag(null);
        // Clears the layout tag on the root first, then setRootTag attaches this binding to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is rejected and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as invalidateAll and executeBindings, so the long flag is read
        // whole.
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
            // 1 is the only dirty bit, because there are no variables or fields to track
            // separately.
            mDirtyFlags = 1L;
        }
        // Called outside the lock; the scheduled pass runs executeBindings, which resets the flag
        // to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so a pass only marks the binding clean, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
