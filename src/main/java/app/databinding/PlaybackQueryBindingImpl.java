/*
 * Binds two observables onto the query screen. Field 0, an ObservableParcelable of PlaybackQuery,
 * supplies the two query label texts, and field 1, an ObservableField of Integer, decides whether
 * otherRadio is checked. onFieldChange turns a notification into dirty bit 0x1 or 0x2, and
 * executeBindings snapshots those bits under the lock and rewrites only the affected views. Two
 * PositionClickListener instances, with ids 1 and 2, are attached to the filter row and the search
 * reset view on the first pass and after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.remotescanner.BR;

import com.dj.remotescanner.R;

public class PlaybackQueryBindingImpl extends PlaybackQueryBinding implements app.click.PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 18 are found by id. Slots 0 to 5 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.itemRGType, 6);
        sViewsWithIds.put(R.id.itemRBDRONE, 7);
        sViewsWithIds.put(R.id.itemRBADSB, 8);
        sViewsWithIds.put(R.id.itemRBWIFI, 9);
        sViewsWithIds.put(R.id.itemIVClose, 10);
        sViewsWithIds.put(R.id.itemEDSearch, 11);
        sViewsWithIds.put(R.id.itemIVSearchReset, 12);
        sViewsWithIds.put(R.id.itemFilterViewGroup, 13);
        sViewsWithIds.put(R.id.itemTVCountTips, 14);
        sViewsWithIds.put(R.id.itemRV, 15);
        sViewsWithIds.put(R.id.itemTipsRootView, 16);
        sViewsWithIds.put(R.id.itemIVTips, 17);
        sViewsWithIds.put(R.id.itemTVTips, 18);
    }

    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    @NonNull
    private final View.OnClickListener mCallback2;

    public PlaybackQueryBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills 19 slots, numbered 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PlaybackQueryBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 is the number of observed fields, matching the two cases in onFieldChange. Slot 0,
        // the root LinearLayout, is passed as typeRootLayout, and slot 1 becomes otherRadio.
        super(bindingComponent, root, 2
                ,(LinearLayout) bindings[0]
                ,(LinearLayout) bindings[2]
                ,(EditText) bindings[11]
                ,(LinearLayout) bindings[13]
                ,(ImageView) bindings[10]
                ,(ImageView) bindings[12]
                ,(ImageView) bindings[17]
                ,(RadioButton) bindings[8]
                ,(RadioButton) bindings[7]
                ,(RadioButton) bindings[1]
                ,(RadioButton) bindings[9]
                ,(RadioGroup) bindings[6]
                ,(RecyclerView) bindings[15]
                ,(TextView) bindings[14]
                ,(TextView) bindings[3]
                ,(TextView) bindings[18]
                ,(TextView) bindings[5]
                ,(LinearLayout) bindings[16]
                ,(LinearLayout) bindings[4]
        );
        this.typeRootLayout.setTag(null);
        this.filterRootView.setTag(null);
        this.otherRadio.setTag(null);
        this.firstQueryText.setTag(null);
        this.secondQueryText.setTag(null);
        this.searchResetView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 identify the two click targets to onPositionClick. Both listeners are
        // created before invalidateAll, so the first pass can attach them.
        mCallback1 = new app.click.PositionClickListener(this, 1);

        mCallback2 = new app.click.PositionClickListener(this, 2);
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
                // Sets only bit 0x8. Every block in executeBindings tests a mask that contains 0x8
                // (0x9, 0xa and 0x8), so this bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the query and 1 is the page count; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackQuery((androidx.databinding.ObservableParcelable<com.dj.remotescanner.PlaybackQuery>) object, fieldId);
            case 1 :
                return onChangePageCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackQuery(androidx.databinding.ObservableParcelable<com.dj.remotescanner.PlaybackQuery> PlaybackQuery, int fieldId) {
        // Only a notification whose fieldId equals BR.zeroValue marks the query dirty. Any other
        // property id returns false and leaves the views unchanged.
        if (fieldId == BR.zeroValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageCount(androidx.databinding.ObservableField<java.lang.Integer> PageCount, int fieldId) {
        // Works like onChangePlaybackQuery, but sets bit 0x2, which drives only the otherRadio
        // block.
        if (fieldId == BR.zeroValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so notifications that arrive during this pass
        // schedule another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableParcelable<com.dj.remotescanner.PlaybackQuery> playbackQuery = mPlaybackQuery;
        androidx.databinding.ObservableField<java.lang.Integer> pageCount = mPageCount;
        java.lang.String playbackQueryFormattedFilterDate = null;
        java.lang.String playbackQueryFilterUasIdOrDefault = null;
        boolean pageCountInt0int0 = false;
        int pageCountInt0 = 0;
        com.dj.remotescanner.PlaybackQuery playbackQueryNull = null;
        java.lang.Integer pageCountInt = null;

        // Runs when the query changed (bit 0x1) or on invalidate-all (bit 0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // There are two null checks: one on the observable itself and one on the value it
                // holds. If either is null, both label strings stay null.
                if (playbackQuery != null) {
                    // read playbackQuery.get()
                    playbackQueryNull = playbackQuery.get();
                }


                if (playbackQueryNull != null) {
                    // read playbackQuery.get().getFormattedFilterDate()
                    playbackQueryFormattedFilterDate = playbackQueryNull.getFormattedFilterDate();
                    // read playbackQuery.get().getFilterUasIdOrDefault()
                    playbackQueryFilterUasIdOrDefault = playbackQueryNull.getFilterUasIdOrDefault();
                }
        }
        // Runs when the page count changed (bit 0x2) or on invalidate-all (bit 0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // pageCount.get() may return null, and safeUnbox turns null into 0. A missing
                // count therefore checks otherRadio just as a count of 0 does, while a count of 5
                // unchecks it.
                if (pageCount != null) {
                    // read pageCount.get()
                    pageCountInt = pageCount.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(pageCountInt)
                pageCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(pageCountInt);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(pageCountInt)) == (0)
                pageCountInt0int0 = (pageCountInt0) == (0);
        }
        // Listeners are attached only on a full pass; changes to the observables never rewire
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.filterRootView.setOnClickListener(mCallback1);
            this.searchResetView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs
            // from the button's current state.
            CompoundButtonBindingAdapter.setChecked(this.otherRadio, pageCountInt0int0);
        }
        // A page-count change alone leaves the query labels untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.firstQueryText, playbackQueryFormattedFilterDate);
            TextViewBindingAdapter.setText(this.secondQueryText, playbackQueryFilterUasIdOrDefault);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int id, android.view.View callbackArg_0) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackQuery
        flag 1 (0x2L): pageCount
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be assigned through this generic
        // method.
        return false;
    }
}
