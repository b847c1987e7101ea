/*
 * Fills the scanner_item_beacon row from a SourceWifiBeacon and routes two click sources to a
 * handler function. A click on the card sends TYPE_LIST, and a click on the ImageView sends
 * TYPE_LIST_SHARE. Setters mark bits in mDirtyFlags and request a rebind: 0x1 for the item, 0x2
 * for the handler and 0x4 for a full invalidate. executeBindings takes and clears the bits under
 * the lock and rewrites six text views when the item or invalidate bit is set. It attaches both
 * listeners only on a full invalidate. Each click reads the current item and handler, so a handler
 * change needs no view update.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.SourceWifiBeacon;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.vellerio.remotescanner.BR;
import app.listener.IndexedClickListener;

/**
 * Receives clicks from both IndexedClickListener instances built in the constructor, and tells
 * them apart by sourceId.
 */
public class ScannerItemBeaconBindingImpl extends ScannerItemBeaconBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is used here. All eight slots of the bindings array come from mapBindings
        // without id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ImageView mboundView7;
    // listeners
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;

    public ScannerItemBeaconBindingImpl(@NonNull DataBindingComponent transform, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(transform, root, ViewDataBinding.mapBindings(transform, root, 8, sIncludes, sViewsWithIds));
    }
    private ScannerItemBeaconBindingImpl(DataBindingComponent transform, View root, Object[] bindings) {
        // Passes 0 observable fields, so onFieldChange is never given work.
        super(transform, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.droneDistanceText.setTag(null);
        this.operatorDistanceText.setTag(null);
        this.operatorLocationText.setTag(null);
        this.rssiText.setTag(null);
        // The card in slot 0 and the ImageView in slot 6 have no public field and are kept
        // privately so executeBindings can attach their listeners.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ImageView) bindings[6];
        this.mboundView7.setTag(null);
        this.uavNumText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        mCallback1 = new IndexedClickListener(this, 1);
        // The ids 1 and 2 given here match the two cases of the switch in onItemClick.
        mCallback2 = new IndexedClickListener(this, 2);
        // Replaces the field initializer's all-ones value with 0x4, so the first pass writes all
        // texts and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setSourceWifiBeacon(@Nullable SourceWifiBeacon SourceWifiBeacon) {
        this.beacon = SourceWifiBeacon;
        synchronized(this) {
            // Bit 0x1 marks a new beacon. The lock keeps this OR from racing the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.sourceWifiBeacon);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. Both click paths read clickHandler at click
            // time, so the new handler applies immediately.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int globalFieldId, @Nullable Object obj, int fieldId) {
        // Always false, since the constructor reserved no observable field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then clearing under one lock keeps any bit set by a later setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // beacon
        SourceWifiBeacon beacon = this.beacon;
        String rssiGet = null;
        String uavNumGet = null;
        String operatorDistanceGet = null;
        String droneDistanceGet = null;
        String operatorLocationGet = null;
        String nameGet = null;
        // 0x5 is the item bit 0x1 plus the invalidate bit 0x4. Flags of 0x6 after invalidateAll
        // and setClickHandler give 0x6 & 0x5 = 0x4, so this block runs, while 0x2 alone gives 0
        // and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null beacon leaves all six strings null, which clears the six text views
                // below.
                if (beacon != null) {
                    // read beacon.formatListHeightSpeed()
                    rssiGet = beacon.formatListHeightSpeed();
                    // read beacon.formatListUavNum()
                    uavNumGet = beacon.formatListUavNum();
                    // read beacon.formatOperatorDistance()
                    operatorDistanceGet = beacon.formatOperatorDistance();
                    // read beacon.formatDroneDistance()
                    droneDistanceGet = beacon.formatDroneDistance();
                    // read beacon.formatOperatorLocation()
                    operatorLocationGet = beacon.formatOperatorLocation();
                    // read beacon.formatListManufacturerModel()
                    nameGet = beacon.formatListManufacturerModel();
                }
        }
        // Same mask as the read block, so texts are written exactly when the strings were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, droneDistanceGet);
            TextViewBindingAdapter.setText(this.droneDistanceText, nameGet);
            TextViewBindingAdapter.setText(this.operatorDistanceText, operatorDistanceGet);
            TextViewBindingAdapter.setText(this.operatorLocationText, operatorLocationGet);
            TextViewBindingAdapter.setText(this.rssiText, rssiGet);
            TextViewBindingAdapter.setText(this.uavNumText, uavNumGet);
        }
        // Only a full invalidate attaches the listeners, because mCallback1 and mCallback2 never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each IndexedClickListener was created with. Any id other than 1
        // or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // beacon
                 SourceWifiBeacon beacon = this.beacon;
                // clickHandler
                 Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler = this.clickHandler;


                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // A null handler turns the card click into a no-op.
                if (clickHandlerJavaLangObjectNull) {



                    // Card click: the beacon is read at click time, so it is the latest one set
                    // and may be null.
                    clickHandler.invoke(ScannerClickEvent.TYPE_LIST, beacon);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // beacon
                 SourceWifiBeacon beacon = this.beacon;
                // clickHandler
                 Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler = this.clickHandler;


                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // As with the card click, a null handler makes the ImageView click do nothing.
                if (clickHandlerJavaLangObjectNull) {



                    // ImageView click: the same beacon is sent, but with the share event type so
                    // the handler can tell the two sources apart.
                    clickHandler.invoke(ScannerClickEvent.TYPE_LIST_SHARE, beacon);
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the handler-only bit 0x2, awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x4. A pending item bit needs no keeping, because 0x4
            // alone passes the 0x5 mask and rewrites every text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two BR ids to their setters. Other ids return false and change nothing, and a
        // wrong object type makes the cast throw.
        if (BR.sourceWifiBeacon == variableId) {
            setSourceWifiBeacon((SourceWifiBeacon) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((Function2<ScannerClickEvent, BaseScannerData, Unit>) variable);
        } else {
            return false;
        }
        return true;
    }
}
