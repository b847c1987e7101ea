/*
 * Binds one wireless drone row from an opendroneid DroneItem. The constructor maps 12 view slots,
 * creates one click listener and marks everything dirty with 0x4. Under mask 0x5, executeBindings
 * reads the item's strings, height, rssi, height type and transport type. It pushes them into text
 * views, two visibility toggles and a signal icon. Bits 0x10 and 0x8, set only on the pass's local
 * copy of the flags, choose the Bluetooth or Wi-Fi drawable. Under bit 0x4 the pass attaches the
 * root click listener, which leads to onPositionClick and hands the current item to
 * itemClickListener when one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;

import com.dj.remotescanner.R;
import com.dj.remotescanner.di.opendroneid.data.DroneItem;
import com.dj.remotescanner.di.opendroneid.data.LocationData;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapter.ViewBindingAdapter;

public class WifiItemBinding extends AbstractWifiItemBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only R.id.itemWiFiIntro is found by id, in slot 11, and it is handed up as layoutRoot.
        // Slots 0 to 10 come from binding tags.
        sViewsWithIds.put(R.id.itemWiFiIntro, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout layoutBottom;
    private final android.widget.LinearLayout layoutTop;
    private final android.widget.TextView tvHeight;
    private final android.widget.ImageView ivSignal;
    private final android.widget.TextView tvSpeed;
    private final android.widget.TextView tvRssi;
    private final android.widget.TextView tvOperator;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WifiItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 sizes the bindings array to slots 0 through 11. Each slot is cast to the view
        // type the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WifiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9]
                , (LinearLayout) bindings[11]);
        // Each tag-found view has its lookup tag cleared. layoutRoot, found by id, keeps its tag.
        this.tvDistance.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[2];
        this.layoutBottom.setTag(null);
        this.layoutTop = (LinearLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSignal = (ImageView) bindings[6];
        this.ivSignal.setTag(null);
        this.tvHeight = (TextView) bindings[10];
        this.tvHeight.setTag(null);
        this.tvLastSeen.setTag(null);
        this.tvOperator = (TextView) bindings[8];
        this.tvOperator.setTag(null);
        this.tvRssi = (TextView) bindings[7];
        this.tvRssi.setTag(null);
        this.tvSpeed = (TextView) bindings[3];
        this.tvSpeed.setTag(null);
        this.tvUasId.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.click.PositionClickListener(this, 1);
        // Called after every final view and the listener are assigned, so the first scheduled pass
        // can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is bit 0x4 alone. It lies inside mask 0x5, so the same pass rebinds
            // the item values and reattaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, including the all-ones starting value held before
            // the constructor's invalidateAll.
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
        // The local field count passed up is 0, so no observable-field change is taken.
        return false;
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // itemClickListener
        kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener = this.itemClickListener;
        // item
        DroneItem item = this.item;

        // The listener and item are read into locals once, so the check and call see the same
        // listener. Position and view are unused, and a null item is forwarded as null.
        if (itemClickListener != null) {
            itemClickListener.invoke(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass lead to a later pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        // item
        DroneItem item = this.item;
        // item.transportType
        java.lang.Integer itemTransportType = null;
        // These two start as null because the outer else branch below does not assign them, unlike
        // the locals declared next.
        java.lang.String itemOperatorInfoTips = null;
        // item.getLastSeenFormat()
        java.lang.String itemLastSeenFormat;
        // Declared without values because both branches of the 0x5 test assign each of them, which
        // Java's definite-assignment check requires before the setters read them.
        boolean itemHeightTypeIsGround;
        boolean itemHeightTypeIsTakeoff;
        // rssiDesc
        java.lang.String rssiDesc;
        boolean isBluetooth;
        java.lang.String heightDesc;
        java.lang.String itemFormatDistance;
        // item.uasId
        java.lang.String itemUasId;
        java.lang.String itemFormatSpeed;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the item is read
        // and the display values are derived.
        if ((dirtyFlags & 0x5L) != 0) {
            // height
            int itemHeight;
            // item.rssi
            java.lang.Integer itemRssi;
            // Kept inside this block because they feed only the derived values computed below it.
            java.lang.String itemHeightType;

            // Values are read through getters. The else branch supplies defaults, so the derived
            // values below can still be computed.
            if (item != null) {
                // read item.getLastSeenFormat()
                itemLastSeenFormat = item.getLastSeenFormat();
                // read item.getTransportType()
                itemTransportType = item.getTransportType();
                // read item.getHeightType()
                itemHeightType = item.getHeightType();
                // read item.getUasId()
                itemUasId = item.getUasId();
                // read item.getHeight()
                itemHeight = item.getHeight();
                // read item.getFormatSpeed()
                itemFormatSpeed = item.getFormatSpeed();
                // read item.getRssi()
                itemRssi = item.getRssi();
                // read item.getOperatorInfoTips()
                itemOperatorInfoTips = item.getOperatorInfoTips();
                // read item.getFormatDistance()
                itemFormatDistance = item.getFormatDistance();
            } else {
                // Null item: the height stays 0, so heightDesc becomes "空中 0m". A null rssi
                // formats as "nulldBm", and a null transport type unboxes to 0, which selects the
                // Bluetooth icon.
                itemHeightType = null;
                itemLastSeenFormat = null;
                itemFormatDistance = null;
                itemUasId = null;
                itemFormatSpeed = null;
                itemRssi = null;
                itemOperatorInfoTips = null;
                itemHeight = 0;
            }
            // transport type 0 shows the bluetooth icon, any other the wifi icon
            isBluetooth = (ViewDataBinding.safeUnbox(itemTransportType)) == (0);
            // read Objects.equals(item.heightType, LocationData.heightTypeEnum.Ground.name())
            itemHeightTypeIsGround = Objects.equals(itemHeightType, LocationData.heightTypeEnum.Ground.name());
            // read Objects.equals(item.heightType, LocationData.heightTypeEnum.Takeoff.name())
            itemHeightTypeIsTakeoff = Objects.equals(itemHeightType, LocationData.heightTypeEnum.Takeoff.name());
            // read String.format("空中 %dm", height)
            heightDesc = String.format("空中 %dm", Integer.valueOf(itemHeight));
            // read String.format("%ddBm", item.rssi)
            rssiDesc = String.format("%ddBm", itemRssi);
            // The local flags gain 0x10 for Bluetooth or 0x8 otherwise. These bits exist only in
            // this pass and select the drawable below. Example: transport type 1 makes isBluetooth
            // false and sets 0x8.
            if ((dirtyFlags & 0x5L) != 0) {
                if (isBluetooth) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            // With neither 0x1 nor 0x4 set nothing is read. These defaults only satisfy definite
            // assignment, since the setters below are skipped under the same mask.
            rssiDesc = null;
            itemFormatDistance = null;
            itemUasId = null;
            itemFormatSpeed = null;
            itemLastSeenFormat = null;
            heightDesc = null;
            itemHeightTypeIsTakeoff = false;
            isBluetooth = false;
            itemHeightTypeIsGround = false;
        }
        // Each drawable id is taken only when its bit was set above, otherwise 0. For transport
        // type 0, bit 0x10 is set, so bluetoothIcon holds R.drawable.item_icon_bluetooth and
        // wifiIcon is 0. The pick by isBluetooth then gets the non-zero one.
        int bluetoothIcon = (dirtyFlags & 0x10L) != 0 ? R.drawable.item_icon_bluetooth : 0;
        int wifiIcon = (dirtyFlags & 0x8L) != 0 ? R.drawable.item_icon_wifi : 0;
        // transportTypeIcon
        int transportTypeIcon = (dirtyFlags & 0x5L) != 0 ? (isBluetooth ? bluetoothIcon : wifiIcon) : 0;

        // Targets follow the code: tvDistance shows the operator info tips, tvHeight the formatted
        // distance, tvSpeed the height text and tvOperator the formatted speed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvUasId, itemUasId);
            TextViewBindingAdapter.setText(this.tvDistance, itemOperatorInfoTips);
            TextViewBindingAdapter.setText(this.tvLastSeen, itemLastSeenFormat);
            // layoutTop gets true only when the height type equals the Ground enum name, and
            // layoutBottom only for Takeoff. Any other or null height type passes false to both.
            ViewBindingAdapter.setVisible(this.layoutTop, itemHeightTypeIsGround);
            TextViewBindingAdapter.setText(this.tvHeight, itemFormatDistance);
            ViewBindingAdapter.setVisible(this.layoutBottom, itemHeightTypeIsTakeoff);
            // For a height of 120 this shows "空中 120m". With a null item it shows "空中 0m".
            TextViewBindingAdapter.setText(this.tvSpeed, heightDesc);
            // The icon is 0 only when mask 0x5 is clear, and then this call is skipped, so a bound
            // row always receives one of the two drawables.
            ViewBindingAdapter.setImageResource(this.ivSignal, transportTypeIcon);
            // An rssi of -70 is shown as "-70dBm".
            TextViewBindingAdapter.setText(this.tvRssi, rssiDesc);
            TextViewBindingAdapter.setText(this.tvOperator, itemFormatSpeed);
        }
        // Bit 0x4 comes from invalidateAll, so the listener is attached on full refreshes only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
