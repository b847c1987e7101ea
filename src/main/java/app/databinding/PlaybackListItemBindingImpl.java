/*
 * Binds a PlaybackList row: executeBindings writes the id, the dates and a formatted scan count to
 * the text views. The scan button gets a PositionClickListener with id 1, created once in the
 * constructor, and on a click onPositionClick forwards the current model to mClickListener. The
 * bits in mDirtyFlags decide which views a pass rewrites: 0x4 covers the listener wiring and 0x5
 * the text. Every access to mDirtyFlags synchronizes on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dj.remotescanner.R;

public class PlaybackListItemBindingImpl extends PlaybackListItemBinding implements app.click.PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the first-scan view is found by id (slot 6). Slots 0 to 5 come from binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.itemTVFirstScan, 6);
    }

    // views
    @NonNull
    private final View.OnClickListener mCallback3;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView3;

    public PlaybackListItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills seven slots, numbered 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlaybackListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes 0 observed fields. Slot 6 becomes firstScanText, which executeBindings never
        // writes. Slot 3 is kept locally as mboundView3 and shows the creation date.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView)bindings[4]
                , (TextView)bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.lastScanText.setTag(null);
        this.scanButton.setTag(null);
        this.scanCountText.setTag(null);
        this.uasIdText.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so that the first pass (bit
        // 0x4) can attach it to the scan button.
        mCallback3 = new app.click.PositionClickListener(this, 1);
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
                // Sets only bit 0x4. Since the text block also tests the mask 0x5, this single bit
                // refreshes both the listener and all the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dj.remotescanner.vo.PlaybackList playbackList = mPlaybackList;
        java.lang.Integer playbackListItemCount = null;
        java.lang.String playbackListUasId = null;
        java.lang.String playbackListUpdateDate = null;
        java.lang.String playbackListCreateDate = null;
        java.lang.String playbackListScanCountText = null;
        java.lang.String playbackListLastScanText = null;

        // 0x5 is the model bit (0x1) plus the invalidate bit (0x4). The listener bit 0x2 alone
        // rewrites nothing, because onPositionClick reads mClickListener at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays null, and %d then prints null inside the
                // scan-count label. An itemCount of 3 prints 3 in the same label.
                if (playbackList != null) {
                    // read playbackList.uasId
                    playbackListUasId = playbackList.getUasId();
                    // read playbackList.itemCount
                    playbackListItemCount = playbackList.getItemCount();
                    // read playbackList.createDate
                    playbackListCreateDate = playbackList.getCreateDate();
                    // read playbackList.updateDate
                    playbackListUpdateDate = playbackList.getUpdateDate();
                }


                // read ("扫描次数: %d次", playbackList.itemCount)
                playbackListScanCountText = java.lang.String.format("扫描次数: %d次", playbackListItemCount);
                // read ("最后一次扫描：%s", playbackList.updateDate)
                playbackListLastScanText = java.lang.String.format("最后一次扫描：%s", playbackListUpdateDate);
        }
        // The listener is attached only on the first pass and after invalidateAll; a model change
        // alone does not rewire it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.scanButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.lastScanText, playbackListLastScanText);
            TextViewBindingAdapter.setText(this.scanCountText, playbackListScanCountText);
            TextViewBindingAdapter.setText(this.uasIdText, playbackListUasId);
            TextViewBindingAdapter.setText(this.mboundView3, playbackListCreateDate);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int id, android.view.View callbackArg_0) {
        // Reads both fields at click time, so the callback receives whichever model is bound when
        // the button is tapped, which may be null.
        com.dj.remotescanner.vo.PlaybackList playbackList = mPlaybackList;
        kotlin.jvm.functions.Function1<com.dj.remotescanner.vo.PlaybackList,kotlin.Unit> clickListener = mClickListener;


        // With no listener set, the click does nothing.
        if (clickListener != null) {
            // clickListener.invoke(playbackList)
            clickListener.invoke(playbackList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackList
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be assigned through this generic
        // method.
        return false;
    }
}
