/*
 * Fills the scanner_item_adsb row from a SourceADSB and forwards clicks on the card to a handler
 * function. Setters mark bits in mDirtyFlags and request a rebind: 0x1 for the item, 0x2 for the
 * handler and 0x4 for a full invalidate. executeBindings takes and clears the bits under the lock.
 * When the item or invalidate bit is set, it reads six formatted strings and writes them to six
 * text views. It attaches the card listener only on a full invalidate. Clicks read the current
 * item and handler, so replacing the handler needs no rebind of views.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.SourceADSB;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.vellerio.remotescanner.BR;
import app.listener.IndexedClickListener;

/**
 * Receives clicks from the IndexedClickListener built in the constructor, through onItemClick.
 */
public class ScannerItemAdsbBindingImpl extends ScannerItemAdsbBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7, 8 and 9 are found by id. Slots 0 to 6 come from the same bindings array without
        // this table.
        sViewsWithIds.put(R.id.itemSecondIntro, 7);
        sViewsWithIds.put(R.id.itemThirdIntro, 8);
        sViewsWithIds.put(R.id.itemIconRootView, 9);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final TextView mboundView6;
    // listeners
    private final OnClickListener mCallback1;

    public ScannerItemAdsbBindingImpl(@NonNull DataBindingComponent transform, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(transform, root, ViewDataBinding.mapBindings(transform, root, 10, sIncludes, sViewsWithIds));
    }
    private ScannerItemAdsbBindingImpl(DataBindingComponent transform, View root, Object[] bindings) {
        // Passes 0 observable fields, so nothing reaches onFieldChange.
        super(transform, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            );
        this.frequencyText.setTag(null);
        this.callSignText.setTag(null);
        this.fourthLineText.setTag(null);
        this.heightSpeedText.setTag(null);
        // The card in slot 0 and the text view in slot 6 have no public field and are kept
        // privately for executeBindings.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.terminalCodeText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The only listener here, so onItemClick does not branch on sourceId.
        mCallback1 = new IndexedClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x4 so the first pass writes texts and the listener.
        invalidateAll();
    }

    @Override
    public void setSourceADSB(@Nullable SourceADSB ADSB) {
        this.adsb = ADSB;
        synchronized(this) {
            // Bit 0x1 marks a new item. The lock keeps this OR from racing the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.sourceADSB);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is tested by no branch of executeBindings. It only keeps hasPendingBindings
            // true until the next pass, because onItemClick reads the handler field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int globalFieldId, @Nullable Object obj, int fieldId) {
        // Always false, since no observable field was reserved in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a bit set by a later setter survives
            // to the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adsb
        SourceADSB adsb = this.adsb;
        String fourthLineGet = null;
        String heightSpeedGet = null;
        String terminalCodeGet = null;
        String callSignGet = null;
        String manufacturerGet = null;
        String frequencyGet = null;
        // 0x5 combines the item bit and the invalidate bit. For example, flags of 0x3 after both
        // setters give 0x3 & 0x5 = 0x1, so the item is read, while 0x2 alone gives 0 and nothing
        // is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves all six strings null, which clears the six text views below.
                if (adsb != null) {
                    // read adsb.formatListFourthLine()
                    fourthLineGet = adsb.formatListFourthLine();
                    // read adsb.formatListTerminalCode()
                    heightSpeedGet = adsb.formatListTerminalCode();
                    // read adsb.formatListCallSign()
                    terminalCodeGet = adsb.formatListCallSign();
                    // read adsb.formatListICAO()
                    callSignGet = adsb.formatListICAO();
                    // read adsb.formatListHeightSpeed()
                    manufacturerGet = adsb.formatListHeightSpeed();
                    // read adsb.formatListSquawk()
                    frequencyGet = adsb.formatListSquawk();
                }
        }
        // Same mask as the read block, so the views are written only when the strings were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.frequencyText, fourthLineGet);
            TextViewBindingAdapter.setText(this.callSignText, callSignGet);
            TextViewBindingAdapter.setText(this.fourthLineText, frequencyGet);
            TextViewBindingAdapter.setText(this.heightSpeedText, terminalCodeGet);
            TextViewBindingAdapter.setText(this.mboundView6, heightSpeedGet);
            TextViewBindingAdapter.setText(this.terminalCodeText, manufacturerGet);
        }
        // Only a full invalidate attaches the listener, because mCallback1 is fixed for the life
        // of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // adsb
        SourceADSB adsb = this.adsb;
        // clickHandler
        Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click a no-op.
        if (clickHandlerJavaLangObjectNull) {


            // The item is read at click time, so it is the latest one set and may be null.
            clickHandler.invoke(ScannerClickEvent.TYPE_LIST, adsb);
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
            // Overwrites all bits with 0x4. A pending 0x1 is still covered because 0x4 lies inside
            // the 0x5 mask.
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
        if (BR.sourceADSB == variableId) {
            setSourceADSB((SourceADSB) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((Function2<ScannerClickEvent, BaseScannerData, Unit>) variable);
        } else {
            return false;
        }
        return true;
    }
}
