/*
 * Holds the views of a profile screen with thirty-four slots. The screen has a user info block, a
 * list, rows with icons for several sections, and an exit text view. The public constructor maps
 * the tree into an array, and the private one passes each slot to the superclass in that class's
 * parameter order. Because no variables or observed fields exist, the first queued pass only
 * clears the dirty flag. After that, hasPendingBindings is false until the next invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.customview.CircleImageView;
import com.brilator.views.sanhu.R;

public class MineFragmentBinding extends ShowMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.iv_info, 2);
        sViewsWithIds.put(R.id.tv_name_bg, 3);
        sViewsWithIds.put(R.id.rl_info, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_tel, 6);
        sViewsWithIds.put(R.id.tv_user_info, 7);
        sViewsWithIds.put(R.id.tv_vip, 8);
        sViewsWithIds.put(R.id.tv_vip_info, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.ry, 11);
        sViewsWithIds.put(R.id.rl_check, 12);
        sViewsWithIds.put(R.id.iv_check, 13);
        sViewsWithIds.put(R.id.rl_fly_log, 14);
        sViewsWithIds.put(R.id.iv_fly_log, 15);
        sViewsWithIds.put(R.id.rl_my_event, 16);
        sViewsWithIds.put(R.id.iv_my_event_icon, 17);
        sViewsWithIds.put(R.id.rl_data_sync, 18);
        sViewsWithIds.put(R.id.iv_data_sync, 19);
        sViewsWithIds.put(R.id.naip_show, 20);
        sViewsWithIds.put(R.id.rl_track, 21);
        sViewsWithIds.put(R.id.iv_track, 22);
        sViewsWithIds.put(R.id.rl_media, 23);
        sViewsWithIds.put(R.id.iv_media, 24);
        sViewsWithIds.put(R.id.rl_help, 25);
        sViewsWithIds.put(R.id.iv_help, 26);
        sViewsWithIds.put(R.id.rl_setting, 27);
        sViewsWithIds.put(R.id.iv_setting, 28);
        sViewsWithIds.put(R.id.rl_check_update, 29);
        sViewsWithIds.put(R.id.iv_check_update, 30);
        sViewsWithIds.put(R.id.rl_about, 31);
        sViewsWithIds.put(R.id.iv_about, 32);
        sViewsWithIds.put(R.id.tv_exit, 33);
    }

    /**
     * All bits start set, so work is pending from construction.
     */
    private long mDirtyFlags = -1;

    /**
     * The root is a RelativeLayout here, unlike the LinearLayout roots elsewhere; the cast below
     * depends on that.
     */
    private final RelativeLayout rootLayout;

    public MineFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 covers slots 0 through 33, one more than the highest entry, tv_exit at 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before queuing, so the pass sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no expression reads data into these views.
            mDirtyFlags = 0;
        }
    }

    private MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: icons come first, then the info block, naip_show, the
        // rows, the list and the text views. A new slot must be inserted at the matching parameter
        // position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[32]
            , (ImageView) bindings[13]
            , (ImageView) bindings[30]
            , (ImageView) bindings[19]
            , (ImageView) bindings[15]
            , (ImageView) bindings[26]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[24]
            , (ImageView) bindings[17]
            , (ImageView) bindings[28]
            , (ImageView) bindings[22]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (TextView) bindings[33]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the queued pass sees a complete object.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id exists, so every call returns false.
        return false;
    }
}
