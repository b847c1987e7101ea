/*
 * Displays one DynamicList entry. Six text views show its time, creator, source, phone, content
 * and a combined location line, and a list view is handed to the base class. setDynamicList or
 * setVariable store the entry, mark it dirty and request a rebind; executeBindings later reads the
 * entry once and writes every text. Two dirty bits are used, one for the entry and one for a full
 * invalidation.
 */
package myevent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myeventlibrary.BR;

import com.example.myeventlibrary.R;
import com.example.myeventlibrary.myevent.beans.DynamicList;

public class DynamicListBindingImpl extends DynamicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list view is found by id, in slot 7; slots 1 to 6 are the tagged text views and
        // slot 0 is the root, which gives an array of 8.
        sViewsWithIds.put(R.id.recy_medio, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView createTimeView;
    @NonNull
    private final TextView createNameView;
    @NonNull
    private final TextView sourceView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView locationView;
    /**
     * Bit 1 marks the entry as changed and bit 2 marks a full invalidation; starting at all ones
     * makes the first executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public DynamicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DynamicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RecyclerView) objects[7]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.createTimeView = (TextView) objects[1];
        this.createTimeView.setTag(null);
        this.createNameView = (TextView) objects[2];
        this.createNameView.setTag(null);
        this.sourceView = (TextView) objects[3];
        this.sourceView.setTag(null);
        this.phoneView = (TextView) objects[4];
        this.phoneView.setTag(null);
        this.contentView = (TextView) objects[5];
        this.contentView.setTag(null);
        this.locationView = (TextView) objects[6];
        this.locationView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2, distinct from the entry's bit 1, so an invalidation alone still passes
            // the mask of 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDynamicList(@Nullable DynamicList dynamicList) {
        // Stores the entry before marking bit 1; executeBindings reads this field after taking the
        // flags.
        this.dynamicList = dynamicList;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of the dynamicList property before scheduling the rebind that updates
        // the views.
        this.notifyPropertyChanged(BR.dynamicList);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs is
            // handled in a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String phone = null;
        String createName = null;
        String longitude = null;
        String latitude = null;
        String locationLntLat = null;
        String content = null;
        String createTime = null;
        String address = null;
        String source = null;
        DynamicList dynamicListx = this.dynamicList;
        // Example: after setDynamicList on an already bound view the flags are 1, and 1 & 3 is 1,
        // so every text is rewritten; flags of 0 skip all work.
        long dirtyFlagsL = dirtyFlags & 3L;
        if (dirtyFlagsL != 0L) {
            // With a null entry every string stays null, so each text view is given null text.
            if (dynamicListx != null) {
                phone = dynamicListx.getPhone();
                createName = dynamicListx.getCreateName();
                longitude = dynamicListx.getLongitude();
                latitude = dynamicListx.getLatitude();
                content = dynamicListx.getContent();
                createTime = dynamicListx.getCreateTime();
                address = dynamicListx.getAddress();
                source = dynamicListx.getSource();
            }
            StringBuilder locationLntLatBuilder = new StringBuilder();
            // Appending a null String adds the word null, so a null entry yields null(null/null).
            // With address A, latitude 30.1 and longitude 120.2, the line reads A(30.1/120.2).
            locationLntLatBuilder.append(address).append("(").append(latitude).append("/")
                    .append(longitude).append(")");
            locationLntLat = locationLntLatBuilder.toString();
        }
        // Uses the same mask as above, so the values computed in the first block are always
        // written in this one.
        if (dirtyFlagsL != 0L) {
            TextViewBindingAdapter.setText(this.createTimeView, createTime);
            TextViewBindingAdapter.setText(this.createNameView, createName);
            TextViewBindingAdapter.setText(this.sourceView, source);
            TextViewBindingAdapter.setText(this.phoneView, phone);
            TextViewBindingAdapter.setText(this.contentView, content);
            TextViewBindingAdapter.setText(this.locationView, locationLntLat);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the dynamicList id; the cast throws ClassCastException for a value
        // of another type.
        if (BR.dynamicList == variableId) {
            setDynamicList((DynamicList) variable);
        } else {
            return false;
        }
        return true;
    }
}
