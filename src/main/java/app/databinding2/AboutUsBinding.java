/*
 * Holds the views of a screen with nineteen slots, numbered 0 to 18. The public constructor has
 * mapBindings fill an array from the inflated tree. The private constructor passes each slot to
 * the superclass, keeps the root and queues a first pass. No variables or observable fields are
 * tracked, so a rebind only clears the dirty flag and never writes to a view. hasPendingBindings
 * stays true from construction until executeBindings first runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class AboutUsBinding extends AboutSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.commonTitle, 1);
        sViewsWithIds.put(R.id.tv_soft_version, 2);
        sViewsWithIds.put(R.id.tv_soft_version_show, 3);
        sViewsWithIds.put(R.id.tv_generation_data_soft, 4);
        sViewsWithIds.put(R.id.tv_generation_data_soft_show, 5);
        sViewsWithIds.put(R.id.rl_info_name, 6);
        sViewsWithIds.put(R.id.tv_info_text, 7);
        sViewsWithIds.put(R.id.tv_info_text_show, 8);
        sViewsWithIds.put(R.id.tv_contact_phone, 9);
        sViewsWithIds.put(R.id.img_phone_call, 10);
        sViewsWithIds.put(R.id.tv_vx, 11);
        sViewsWithIds.put(R.id.img_copys, 12);
        sViewsWithIds.put(R.id.rl_privacy_policy, 13);
        sViewsWithIds.put(R.id.rl_service_agreement, 14);
        sViewsWithIds.put(R.id.ll_qr, 15);
        sViewsWithIds.put(R.id.iv_url, 16);
        sViewsWithIds.put(R.id.ll_share, 17);
        sViewsWithIds.put(R.id.bt_share, 18);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public AboutUsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must be one more than the highest slot in sViewsWithIds. Otherwise slot 18
        // would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is requested, so the queued pass sees
        // pending work.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no expression reads a variable or a view value.
            mDirtyFlags = 0;
        }
    }

    private AboutUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order, so each index
        // must match the cast type beside it.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (bindings[1] != null) ? CommonTitleBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then links this binding
        // to the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the queued pass never meets a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }
}
