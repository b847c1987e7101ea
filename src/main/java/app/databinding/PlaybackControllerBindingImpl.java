/*
 * Binds a PlaybackParams model onto the playback controller layout. The constructor maps 24 view
 * slots, passes the named views to the base class, keeps eleven unnamed ones locally, then
 * invalidates to schedule a first pass. executeBindings snapshots and clears the dirty flags under
 * the lock, calls each model getter once, and adds fixed label prefixes to most values. It then
 * pushes the results to the play/pause image, the seek bar and the text views. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags, and every access to it synchronizes on
 * this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.dj.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.StrokedTextView;
import bindingadapter.ImageBindingAdapter;

public class PlaybackControllerBindingImpl extends PlaybackControllerBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 14 to 23 of the bindings array. Slots 0 to 13 are filled from the
     * views' binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemQuitRootView, 14);
        sViewsWithIds.put(R.id.itemBottomController, 15);
        sViewsWithIds.put(R.id.itemIVReset, 16);
        sViewsWithIds.put(R.id.itemIVLeftSpeed, 17);
        sViewsWithIds.put(R.id.itemIVRightSpeed, 18);
        sViewsWithIds.put(R.id.itemContentRootView, 19);
        sViewsWithIds.put(R.id.itemContentController, 20);
        sViewsWithIds.put(R.id.itemHexDataRootView, 21);
        sViewsWithIds.put(R.id.itemTVHexData, 22);
        sViewsWithIds.put(R.id.itemTVParseData, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Shows the labelled distance text; mboundView11, 12 and 13 show the temperature, speed and
     * secondary speed texts in that order.
     */
    @NonNull
    private final StrokedTextView mboundView10;

    @NonNull
    private final StrokedTextView mboundView11;

    @NonNull
    private final StrokedTextView mboundView12;

    @NonNull
    private final StrokedTextView mboundView13;

    /**
     * mboundView4 gets the speed value without a label and mboundView5 the progress percentage.
     * Views 6 to 9 show the duration, item label, point count and coordinates, each with a label
     * prefix.
     */
    @NonNull
    private final StrokedTextView mboundView4;

    @NonNull
    private final StrokedTextView mboundView5;

    @NonNull
    private final StrokedTextView mboundView6;

    @NonNull
    private final StrokedTextView mboundView7;

    @NonNull
    private final StrokedTextView mboundView8;

    @NonNull
    private final StrokedTextView mboundView9;

    /**
     * Creates the binding for an already inflated root. mapBindings walks that root and fills a
     * 24-slot array, placing each view by its binding tag or by its entry in sViewsWithIds.
     */
    public PlaybackControllerBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PlaybackControllerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 means no observed fields are registered. Each cast index must match the slot
        // assigned to that view: for example, slot 15 (itemBottomController) becomes leftSpeedCard
        // and slot 20 (itemContentController) becomes settingsImage.
        super(bindingComponent, root, 0
                ,(CardView) bindings[15]
                ,(ImageView) bindings[20]
                ,(LinearLayout) bindings[19]
                ,(LinearLayout) bindings[21]
                ,(ImageView) bindings[17]
                ,(ImageView) bindings[1]
                ,(ImageView) bindings[16]
                ,(ImageView) bindings[18]
                ,(CardView) bindings[14]
                ,(SeekBar) bindings[2]
                ,(TextView) bindings[22]
                ,(TextView) bindings[23]
                ,(TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views, so they do not stay
        // on the live views.
        this.playPauseImage.setTag(null);
        this.progressSeekBar.setTag(null);
        this.titleText.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (StrokedTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (StrokedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (StrokedTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (StrokedTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (StrokedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (StrokedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (StrokedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (StrokedTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (StrokedTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (StrokedTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass writes the model's
        // current values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still owed, including the all-ones value the field
        // starts with.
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
                // Sets only bit 0x2. Because executeBindings tests the mask 0x3, this bit alone
                // makes the next pass rewrite every view even when the model has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0 in the constructor), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits and leads to another pass, instead of being wiped out when the flags are
        // cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Default values for a null model: progress stays 0 and the play state stays 0, which
        // selects the pause drawable.
        int playbackParamsPlayPauseImgId = 0;
        java.lang.String playbackParamsCoordinateText = null;
        java.lang.String playbackParamsSpeedText = null;
        java.lang.String playbackParamsCurrentItemLabel = null;
        java.lang.String playbackParamsCurrentPointCount = null;
        int playbackParamsPlayBackProgress = 0;
        // Reads the field once into a local, so the whole pass works from a single model
        // reference.
        com.dj.remotescanner.PlaybackParams playbackParams = mPlaybackParams;
        java.lang.String playbackParamsPlayBackProgressText = null;
        java.lang.String playbackParamsPlayBackSpeedValue = null;
        java.lang.String playbackParamsSecondarySpeedText = null;
        boolean playbackParamsNullPlayState0 = false;
        java.lang.String playbackParamsPlayBackTitle = null;
        java.lang.String playbackParamsDistanceText = null;
        java.lang.String playbackParamsTemperatureText = null;
        java.lang.String playbackParamsFormatDuration = null;
        int playbackParamsPlayState = 0;

        // The mask 0x3 covers both the model bit (0x1) and the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null. String.format then renders each one
                // as the word null after its label prefix.
                if (playbackParams != null) {
                    // read playbackParams.coordinateText
                    playbackParamsCoordinateText = playbackParams.getCoordinateText();
                    // read playbackParams.speedText
                    playbackParamsSpeedText = playbackParams.getSpeedText();
                    // read playbackParams.currentItemLabel
                    playbackParamsCurrentItemLabel = playbackParams.getCurrentItemLabel();
                    // read playbackParams.currentPointCount
                    playbackParamsCurrentPointCount = playbackParams.getCurrentPointCount();
                    // read playbackParams.playBackProgress
                    playbackParamsPlayBackProgress = playbackParams.getPlayBackProgress();
                    // read playbackParams.playBackTitle
                    playbackParamsPlayBackTitle = playbackParams.getPlayBackTitle();
                    // read playbackParams.secondarySpeedText
                    playbackParamsSecondarySpeedText = playbackParams.getSecondarySpeedText();
                    // read playbackParams.playBackSpeedValue
                    playbackParamsPlayBackSpeedValue = playbackParams.getPlayBackSpeedValue();
                    // read playbackParams.distanceText
                    playbackParamsDistanceText = playbackParams.getDistanceText();
                    // read playbackParams.temperatureText
                    playbackParamsTemperatureText = playbackParams.getTemperatureText();
                    // read playbackParams.formatDuration()
                    playbackParamsFormatDuration = playbackParams.formatDuration();
                    // read playbackParams.playState
                    playbackParamsPlayState = playbackParams.getPlayState();
                }


                // read ("经纬度：%s", playbackParamsCoordinateText)
                playbackParamsCoordinateText = String.format("经纬度：%s", playbackParamsCoordinateText);
                // read ("水平速度：%s", playbackParamsSpeedText)
                playbackParamsSpeedText = String.format("水平速度：%s", playbackParamsSpeedText);
                // read ("扫描日期：%s", playbackParamsCurrentItemLabel)
                playbackParamsCurrentItemLabel = String.format("扫描日期：%s", playbackParamsCurrentItemLabel);
                // read ("轨迹点数：%s", playbackParamsCurrentPointCount)
                playbackParamsCurrentPointCount = String.format("轨迹点数：%s", playbackParamsCurrentPointCount);
                // read (playbackParamsPlayBackProgress) + ("%")
                playbackParamsPlayBackProgressText = (playbackParamsPlayBackProgress) + ("%");
                // read ("垂直速度：%s", playbackParamsSecondarySpeedText)
                playbackParamsSecondarySpeedText = String.format("垂直速度：%s", playbackParamsSecondarySpeedText);
                // read ("高度：%s", playbackParamsDistanceText)
                playbackParamsDistanceText = String.format("高度：%s", playbackParamsDistanceText);
                // read ("航向：%s", playbackParamsTemperatureText)
                playbackParamsTemperatureText = String.format("航向：%s", playbackParamsTemperatureText);
                // read ("回放日期：%s", playbackParamsFormatDuration)
                playbackParamsFormatDuration = String.format("回放日期：%s", playbackParamsFormatDuration);
                // read playbackParams.playState == 0
                playbackParamsNullPlayState0 = (playbackParamsPlayState) == (0);
            // Records which branch of the play-state choice was taken: 0x8 for state 0, 0x4 for
            // any other state. Only the local copy of the flags changes, so mDirtyFlags is not
            // affected.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: playState 0 selects the pause drawable, while any other value, such as
                // 1, selects the play drawable.
                if(playbackParamsNullPlayState0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read playbackParams.playState == 0 ? @drawable/playback_controller_pause : @drawable/playback_controller_play
                playbackParamsPlayPauseImgId = playbackParamsNullPlayState0 ? R.drawable.playback_controller_pause : R.drawable.playback_controller_play;
        }
        // Views are written only after every value has been computed. The progress text is the
        // integer followed by a percent sign, so a progress of 42 is shown as 42%.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the chosen drawable resource id to ImageBindingAdapter.setImageResource.
            ImageBindingAdapter.setImageResource(this.playPauseImage, playbackParamsPlayPauseImgId);
            // SeekBarBindingAdapter.setProgress calls setProgress on the SeekBar only when the
            // value differs from its current progress.
            SeekBarBindingAdapter.setProgress(this.progressSeekBar, playbackParamsPlayBackProgress);
            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
            // current text, so repeated passes with the same values do not reset the text.
            TextViewBindingAdapter.setText(this.titleText, playbackParamsPlayBackTitle);
            TextViewBindingAdapter.setText(this.mboundView10, playbackParamsDistanceText);
            TextViewBindingAdapter.setText(this.mboundView11, playbackParamsTemperatureText);
            TextViewBindingAdapter.setText(this.mboundView12, playbackParamsSpeedText);
            TextViewBindingAdapter.setText(this.mboundView13, playbackParamsSecondarySpeedText);
            TextViewBindingAdapter.setText(this.mboundView4, playbackParamsPlayBackSpeedValue);
            TextViewBindingAdapter.setText(this.mboundView5, playbackParamsPlayBackProgressText);
            TextViewBindingAdapter.setText(this.mboundView6, playbackParamsFormatDuration);
            TextViewBindingAdapter.setText(this.mboundView7, playbackParamsCurrentItemLabel);
            TextViewBindingAdapter.setText(this.mboundView8, playbackParamsCurrentPointCount);
            TextViewBindingAdapter.setText(this.mboundView9, playbackParamsCoordinateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackParams
        flag 1 (0x2L): null
        flag 2 (0x4L): playbackParams.playState == 0 ? @drawable/playback_controller_pause : @drawable/playback_controller_play == false
        flag 3 (0x8L): playbackParams.playState == 0 ? @drawable/playback_controller_pause : @drawable/playback_controller_play == true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be assigned through this generic
        // method.
        return false;
    }
}
