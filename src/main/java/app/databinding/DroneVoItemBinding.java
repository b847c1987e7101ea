/*
 * Binds one drone row for the vo DroneItem. The constructor maps eight view slots, creates one
 * click listener and marks everything dirty. executeBindings snapshots and clears the dirty bits
 * under the lock. When mask 0x5 matches, it copies six formatted strings from the item into text
 * views. When bit 0x4 matches, it attaches the listener to the root layout. invalidateAll sets
 * only 0x4, which satisfies both tests. A row click reaches onPositionClick, which passes the
 * current item to itemClickListener if one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;

import com.dj.remotescanner.R;
import com.dj.remotescanner.vo.DroneItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DroneVoItemBinding extends AbstractDroneVoItemBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.itemIVLocation is found by id into slot 7, later ivIcon. Slots 0 to 6 come from
        // binding tags.
        sViewsWithIds.put(R.id.itemIVLocation, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView tvAltitude;
    private final android.widget.TextView tvLastSeen;
    private final android.widget.TextView tvSpeed;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public DroneVoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 sizes the bindings array to slots 0 through 7. Each slot is then cast to the view
        // type the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DroneVoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[6]
                , (TextView) bindings[1]);
        // Clears the lookup tag of each tag-mapped view. ivIcon, mapped by id, keeps its tag.
        this.tvDetail.setTag(null);
        this.tvTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAltitude = (TextView) bindings[3];
        this.tvAltitude.setTag(null);
        this.tvLastSeen = (TextView) bindings[5];
        this.tvLastSeen.setTag(null);
        this.tvSpeed = (TextView) bindings[4];
        this.tvSpeed.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.click.PositionClickListener(this, 1);
        // Placed after every final field is assigned, so the scheduled pass finds all views and
        // the listener ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is bit 0x4 alone. It matches mask 0x5 for the text and mask 0x4 for
            // the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there are no observable fields to react to.
        return false;
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // itemClickListener
        kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener = this.itemClickListener;
        // item
        DroneItem item = this.item;

        // The listener and item are read once into locals, so the null check and the call use the
        // same listener. Position and view are unused, and a null item is forwarded as null.
        if (itemClickListener != null) {
            itemClickListener.invoke(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps an invalidation that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        DroneItem item = this.item;
        // item.getLastSeenFormat()
        java.lang.String itemLastSeenFormat = null;
        java.lang.String itemFormatAlt = null;
        java.lang.String itemFormatName = null;
        java.lang.String itemFormatSpeed = null;
        java.lang.String itemFormatLatLng = null;
        java.lang.String itemDeviceDistanceFromDroneFormat = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the getters run.
        // A null item leaves all six strings null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.getLastSeenFormat()
                itemLastSeenFormat = item.getLastSeenFormat();
                // read item.getFormatAlt()
                itemFormatAlt = item.getFormatAlt();
                // read item.getFormatName()
                itemFormatName = item.getFormatName();
                // read item.getFormatSpeed()
                itemFormatSpeed = item.getFormatSpeed();
                // read item.getFormatLatLng()
                itemFormatLatLng = item.getFormatLatLng();
                // read item.getDeviceDistanceFromDroneFormat()
                itemDeviceDistanceFromDroneFormat = item.getDeviceDistanceFromDroneFormat();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvTitle gets the lat/lng text, tvDetail the last-seen text, tvTime the name,
            // tvAltitude the distance from the drone, tvSpeed the altitude and tvLastSeen the
            // speed.
            TextViewBindingAdapter.setText(this.tvTitle, itemFormatLatLng);
            TextViewBindingAdapter.setText(this.tvDetail, itemLastSeenFormat);
            TextViewBindingAdapter.setText(this.tvTime, itemFormatName);
            TextViewBindingAdapter.setText(this.tvAltitude, itemDeviceDistanceFromDroneFormat);
            TextViewBindingAdapter.setText(this.tvSpeed, itemFormatAlt);
            TextViewBindingAdapter.setText(this.tvLastSeen, itemFormatSpeed);
        }
        // Bit 0x4 comes from invalidateAll, so the listener is attached on full refreshes only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
