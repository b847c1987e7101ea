/*
 * Binds one opendroneid drone row. The constructor maps ten view slots, three of them by id,
 * creates one click listener and marks everything dirty. executeBindings takes and clears the
 * dirty bits under the lock. When mask 0x5 matches, it reads six strings from the held DroneItem
 * into text views. When bit 0x4 matches, it attaches the listener to the root layout.
 * invalidateAll sets exactly 0x4, so one full pass does both. A click reaches onPositionClick,
 * which hands the current item to itemClickListener if one is set.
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
import com.dj.remotescanner.di.opendroneid.data.DroneItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DroneItemBinding extends AbstractDroneItemBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7, 8 and 9 are found by id and become ivIcon, tvUasId and ivLine. Slots 0 to 6
        // come from binding tags.
        sViewsWithIds.put(R.id.itemIVIcon, 7);
        sViewsWithIds.put(R.id.itemTVUasId, 8);
        sViewsWithIds.put(R.id.itemIVLine, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView tvHeight;
    private final android.widget.TextView tvLastSeen;
    private final android.widget.TextView tvSpeed;
    private final android.widget.TextView tvDistance;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public DroneItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 sizes the bindings array to slots 0 through 9. The private constructor casts each
        // slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DroneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7], (View) bindings[9], (TextView) bindings[8]
                , (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the lookup tag on each tag-mapped view. The three id-mapped views keep theirs.
        this.tvTips.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeight = (TextView) bindings[3];
        this.tvHeight.setTag(null);
        this.tvLastSeen = (TextView) bindings[5];
        this.tvLastSeen.setTag(null);
        this.tvSpeed = (TextView) bindings[4];
        this.tvSpeed.setTag(null);
        this.tvDistance = (TextView) bindings[6];
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.click.PositionClickListener(this, 1);
        // Comes after all final fields are set, so the scheduled pass can use every view and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is bit 0x4 alone. It falls inside mask 0x5 as well as 0x4, so text
            // and listener are both rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the all-ones starting value held before
            // invalidateAll runs in the constructor.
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
        // No field slots were reserved, since the local field count is 0, so every change report
        // is declined.
        return false;
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // itemClickListener
        kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener = this.itemClickListener;
        // item
        DroneItem item = this.item;

        // The listener and item are taken as locals once, so the null check and the call see the
        // same listener. The position and view arguments are unused, and a null item is passed as
        // null.
        if (itemClickListener != null) {
            itemClickListener.invoke(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while this pass runs trigger a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        DroneItem item = this.item;
        // item.getLastSeenFormat()
        java.lang.String itemLastSeenFormat = null;
        java.lang.String itemFormatSpeed = null;
        java.lang.String itemDeviceMakeAndModel = null;
        java.lang.String itemFormatHeight = null;
        java.lang.String itemFormatDistance = null;
        java.lang.String itemOperatorInfoTips = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the item is
        // read. A null item leaves all six strings null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.getLastSeenFormat()
                    itemLastSeenFormat = item.getLastSeenFormat();
                    // read item.getOperatorInfoTips()
                    itemOperatorInfoTips = item.getOperatorInfoTips();
                    // read item.getFormatSpeed()
                    itemFormatSpeed = item.getFormatSpeed();
                    // read item.getFormatHeight()
                    itemFormatHeight = item.getFormatHeight();
                    // read item.getFormatDistance()
                    itemFormatDistance = item.getFormatDistance();
                    // read item.getDeviceMakeAndModel()
                    itemDeviceMakeAndModel = item.getDeviceMakeAndModel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvTips gets the operator info tips, tvHeight the height, tvSpeed the speed,
            // tvLastSeen the last-seen text, tvDistance the distance and tvTime the device make
            // and model. tvUasId is not set here.
            TextViewBindingAdapter.setText(this.tvTips, itemOperatorInfoTips);
            TextViewBindingAdapter.setText(this.tvHeight, itemFormatHeight);
            TextViewBindingAdapter.setText(this.tvSpeed, itemFormatSpeed);
            TextViewBindingAdapter.setText(this.tvLastSeen, itemLastSeenFormat);
            TextViewBindingAdapter.setText(this.tvDistance, itemFormatDistance);
            TextViewBindingAdapter.setText(this.tvTime, itemDeviceMakeAndModel);
        }
        // Bit 0x4 comes from invalidateAll, so the root listener is attached on full refreshes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
