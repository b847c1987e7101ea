/*
 * Binds the pre- and post-flight inspection part of a fly record: two error-info text views, two
 * worker signature images with their inspection times, and two status labels that show a marker
 * when a signature URL is empty. Nothing here is observable and setVariable accepts no id, so the
 * views refresh only when a rebind runs with the flyRecord field already set. executeBindings
 * reads every value from the AddFlyRecordBean in one pass. Edits to the two error-info views flow
 * back into the bean through inverse listeners installed on the first full bind.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.views.sanhu.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapter.ImageBindingAdapter;

/**
 * Fills the view fields declared by AddFlyRecordBinding and keeps three extra views of its own.
 */
public class FlyRecordInspectBinding extends AddFlyRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views placed after the expression-bound slots 0 to 8; mapBindings fills slots 9 to
     * 18 from this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_time, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.rg_pre_fly_check, 11);
        sViewsWithIds.put(R.id.rb_pre_fly_check_error, 12);
        sViewsWithIds.put(R.id.rb_pre_fly_check_normal, 13);
        sViewsWithIds.put(R.id.ll_pre_fight_error, 14);
        sViewsWithIds.put(R.id.rg_post_fly_check, 15);
        sViewsWithIds.put(R.id.rb_post_fly_check_error, 16);
        sViewsWithIds.put(R.id.rb_post_fly_check_normal, 17);
        sViewsWithIds.put(R.id.ll_post_fight_error, 18);
    }
    private final LinearLayout contentLayout;
    private final TextView beforeFlySignStatus;
    private final TextView afterFlySignStatus;

    /**
     * Inverse binding for titleLabel, which shows the after-flight error info. Its text is stored
     * back with setAfterFlyInspectErrorInfo and is dropped while flyRecord is null.
     */
    private InverseBindingListener afterFlyInspectErrorinfoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleLabel);

            AddFlyRecordBean flyRecord = FlyRecordInspectBinding.this.flyRecord;
            if (flyRecord != null) {
                flyRecord.setAfterFlyInspectErrorInfo(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for subtitleLabel and the before-flight error info.
     */
    private InverseBindingListener beforeFlyInspectErrorinfoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleLabel);

            AddFlyRecordBean flyRecord = FlyRecordInspectBinding.this.flyRecord;
            if (flyRecord != null) {
                flyRecord.setBeforeFlyInspectErrorInfo(callbackArg_0);
            }
        }
    };
    /**
     * 0x2 marks full invalidation, and the flyRecord reads run under mask 0x3; no method in this
     * class sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FlyRecordInspectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FlyRecordInspectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the local field count of 0. Slot 0 is the root
        // layout and slots 1 to 8 are the bound views.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[15]
            , (RadioGroup) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            );
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.beforeFlySignStatus = (TextView) bindings[2];
        this.beforeFlySignStatus.setTag(null);
        this.afterFlySignStatus = (TextView) bindings[6];
        this.afterFlySignStatus.setTag(null);
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which writes all values and installs both inverse listeners.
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
            // Replaces the pending bits with 0x2 alone; both masks in executeBindings include it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no registered observables there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a later invalidation queues a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String flyRecordAfterFlyInspectWorkerUrl = null;
        String flyRecordBeforeFlyInspectErrorInfo = null;
        String flyRecordBeforeFlyInspectWorkerUrl = null;
        String serverflyRecordBeforeFlyInspectTime = null;
        String flyRecordAfterFlyInspectErrorInfo = null;
        String serverflyRecordAfterFlyInspectTime = null;
        AddFlyRecordBean flyRecord = this.flyRecord;
        boolean flyRecordAfterFlyInspectWorkerUrlEmpty;
        boolean flyRecordBeforeFlyInspectWorkerUrlEmpty;
        String afterFlySignText = null;
        String beforeFlySignText = null;

        // Values are read only under mask 0x3. With a null flyRecord every string stays null and
        // the images get a null URL, and because TextUtils.isEmpty(null) is true, both status
        // labels take the empty-URL text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (flyRecord != null) {
                    // read flyRecord.afterFlyInspectWorkerUrl
                    flyRecordAfterFlyInspectWorkerUrl = flyRecord.getAfterFlyInspectWorkerUrl();
                    // read flyRecord.beforeFlyInspectWorkerUrl
                    flyRecordBeforeFlyInspectWorkerUrl = flyRecord.getBeforeFlyInspectWorkerUrl();
                    // read flyRecord.beforeFlyInspectTime
                    serverflyRecordBeforeFlyInspectTime = flyRecord.getBeforeFlyInspectTime();
                    // read flyRecord.afterFlyInspectTime
                    serverflyRecordAfterFlyInspectTime = flyRecord.getAfterFlyInspectTime();
                    // read flyRecord.beforeFlyInspectErrorInfo
                    flyRecordBeforeFlyInspectErrorInfo = flyRecord.getBeforeFlyInspectErrorInfo();
                    // read flyRecord.afterFlyInspectErrorInfo
                    flyRecordAfterFlyInspectErrorInfo = flyRecord.getAfterFlyInspectErrorInfo();
                }

                flyRecordAfterFlyInspectWorkerUrlEmpty = TextUtils.isEmpty(flyRecordAfterFlyInspectWorkerUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(flyRecordAfterFlyInspectWorkerUrlEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                flyRecordBeforeFlyInspectWorkerUrlEmpty = TextUtils.isEmpty(flyRecordBeforeFlyInspectWorkerUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(flyRecordBeforeFlyInspectWorkerUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // a missing signature image is shown as "unsigned"
                afterFlySignText = flyRecordAfterFlyInspectWorkerUrlEmpty ? "未签名" : "";
                beforeFlySignText = flyRecordBeforeFlyInspectWorkerUrlEmpty ? "未签名" : "";
        }
        // titleLabel, startIcon and startTimeText carry the after-flight values, and
        // subtitleLabel, endIcon and endTimeText carry the before-flight ones; keep these pairs
        // together when editing the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, flyRecordAfterFlyInspectErrorInfo);
            TextViewBindingAdapter.setText(this.subtitleLabel, flyRecordBeforeFlyInspectErrorInfo);
            ImageBindingAdapter.loadImage(this.startIcon, flyRecordAfterFlyInspectWorkerUrl, 0);
            ImageBindingAdapter.loadImage(this.endIcon, flyRecordBeforeFlyInspectWorkerUrl, 0);
            TextViewBindingAdapter.setText(this.beforeFlySignStatus, beforeFlySignText);
            TextViewBindingAdapter.setText(this.afterFlySignStatus, afterFlySignText);
            TextViewBindingAdapter.setText(this.startTimeText, serverflyRecordAfterFlyInspectTime);
            TextViewBindingAdapter.setText(this.endTimeText, serverflyRecordBeforeFlyInspectTime);
        }
        // Inverse listeners are installed only on full invalidation; the three null hooks leave
        // the before, on and after text callbacks unset.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleLabel, null
                , null
                , null
                , afterFlyInspectErrorinfoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleLabel, null
                , null
                , null
                , beforeFlyInspectErrorinfoandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown, so a generic setVariable call never changes
        // flyRecord through this binding.
        return false;
    }
}
