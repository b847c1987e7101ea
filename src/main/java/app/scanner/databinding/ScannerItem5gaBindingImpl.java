/*
 * Fills the scanner_item_5ga row from a Source5GA and forwards row clicks to a handler function.
 * Setters record what changed as bits in mDirtyFlags: 0x1 for the item, 0x2 for the handler and
 * 0x4 for a full invalidate. They then request a rebind. executeBindings takes and clears those
 * bits under the lock and rewrites the four text views when the item bit or the invalidate bit is
 * set. It attaches the card's click listener only on a full invalidate. The click path reads the
 * current item and handler at click time, so a handler change needs no view update.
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
import com.vellerio.remotescanner.vo.Source5GA;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.vellerio.remotescanner.BR;
import app.listener.IndexedClickListener;

/**
 * Receives clicks from the IndexedClickListener built in the constructor, through onItemClick.
 */
public class ScannerItem5gaBindingImpl extends ScannerItem5gaBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 are found by id. The constructor reads slots 0 to 4 from the same
        // array.
        sViewsWithIds.put(R.id.itemSecondIntro, 5);
        sViewsWithIds.put(R.id.itemIconRootView, 6);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private final OnClickListener mCallback1;

    public ScannerItem5gaBindingImpl(@NonNull DataBindingComponent transform, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(transform, root, ViewDataBinding.mapBindings(transform, root, 7, sIncludes, sViewsWithIds));
    }
    private ScannerItem5gaBindingImpl(DataBindingComponent transform, View root, Object[] bindings) {
        // No observable fields are reserved, which is why onFieldChange always returns false.
        super(transform, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.heightSpeedText.setTag(null);
        this.locationText.setTag(null);
        // The card in slot 0 and the text view in slot 4 have no public field, so they are kept
        // privately for executeBindings.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Only one listener is created here, so onItemClick can ignore sourceId.
        mCallback1 = new IndexedClickListener(this, 1);
        // Replaces the field initializer's all-ones value with 0x4, so the first executeBindings
        // fills the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setSource5GA(@Nullable Source5GA Source5GA) {
        this.source5GA = Source5GA;
        synchronized(this) {
            // Bit 0x1 marks a new item. It is set under the lock so it is not lost against the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that the item changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.source5GA);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2, so this bit only makes
            // hasPendingBindings true. The new handler takes effect because onItemClick reads the
            // field on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int globalFieldId, @Nullable Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs after this point
            // leaves its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // source5GA
        Source5GA source5GA = this.source5GA;
        String heightSpeedGet = null;
        String locationGet = null;
        String typeGet = null;
        String objectIdGet = null;
        // 0x5 is the item bit 0x1 plus the invalidate bit 0x4. After setSource5GA on a fresh row
        // the flags are 0x5 and this block runs. After only setClickHandler they are 0x2, 0x2 &
        // 0x5 is 0, and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item all four strings stay null, so the text views below are given
                // null text and the previous values are cleared.
                if (source5GA != null) {
                    // read source5GA.formatListHeightSpeed()
                    heightSpeedGet = source5GA.formatListHeightSpeed();
                    // read source5GA.formatListLocationDetails()
                    locationGet = source5GA.formatListLocationDetails();
                    // read source5GA.formatListObjectType()
                    typeGet = source5GA.formatListObjectType();
                    // read source5GA.formatListObjectId()
                    objectIdGet = source5GA.formatListObjectId();
                }
        }
        // Uses the same test as the read block, so texts are written exactly when they were read.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.heightSpeedText, heightSpeedGet);
            TextViewBindingAdapter.setText(this.locationText, locationGet);
            TextViewBindingAdapter.setText(this.mboundView4, objectIdGet);
            TextViewBindingAdapter.setText(this.typeText, typeGet);
        }
        // Runs only on a full invalidate. mCallback1 never changes, so it need not be attached
        // again when the item changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // source5GA
        Source5GA source5GA = this.source5GA;
        // clickHandler
        Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click do nothing.
        if (clickHandlerJavaLangObjectNull) {


            // Passes the item as it is at click time. That item is null if setSource5GA was never
            // called or was given null.
            clickHandler.invoke(ScannerClickEvent.TYPE_LIST, source5GA);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the handler-only bit 0x2, is waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them. Pending 0x1 and 0x2 bits are
            // dropped, but the 0x4 pass still rewrites texts because 0x4 is inside the 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the BR ids of the two variables. An unknown id returns false and changes
        // nothing, and each cast throws if the object has the wrong raw type.
        if (BR.source5GA == variableId) {
            setSource5GA((Source5GA) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((Function2<ScannerClickEvent, BaseScannerData, Unit>) variable);
        } else {
            return false;
        }
        return true;
    }
}
