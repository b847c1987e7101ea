/*
 * Binds the post-flight inspection form to an observable fly record and to a details fragment that
 * handles its clicks. A new record, or a change signalled through the ObservableField, marks bit
 * 0x1 and requests a rebind. executeBindings then copies the record's inspection remark, worker
 * signature URL and inspection time into the views, and a text watcher writes remark edits back
 * into the same record. Three IndexedClickListener instances route clicks through onItemClick to
 * fragment methods, reading the fragment only when a click happens.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.brilator.views.sanhu.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class PostFlyCheckBinding extends FlyRecordPostBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * IDs mapped here are views with no binding expression. Slot 0 is the root, slots 1 to 7 are
     * found by binding tags, and these take slots 8 to 13, which gives the array size 14.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.rg_post_fly_check, 8);
        viewIdMap.put(R.id.rb_post_fly_check_error, 9);
        viewIdMap.put(R.id.rb_post_fly_check_normal, 10);
        viewIdMap.put(R.id.iv_post_time_arrow, 11);
        viewIdMap.put(R.id.iv_post_arrow, 12);
        viewIdMap.put(R.id.ll_post_fight_error, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Slot 4 view that shows the not-signed label; it is kept here because it is not among the
     * superclass constructor arguments.
     */
    @NonNull
    private final android.widget.TextView signatureStatusText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener signatureClickListener;
    @Nullable
    private final android.view.View.OnClickListener uploadClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectTimeClickListener;
    // writes the edited error info back into the record
        private androidx.databinding.InverseBindingListener errorInfoWatcher = new androidx.databinding.InverseBindingListener() {
            // Runs on each text change once the watcher is installed. The null checks drop edits
            // while no record, or an empty ObservableField, is bound.
            @Override
            public void onChange() {
                    java.lang.String errorInfo = TextViewBindingAdapter.getTextString(remarkEdit);
                    ObservableField<AddFlyRecordBean> flyRecord2 = mFlyRecord;
                    if (flyRecord2 != null) {
                        AddFlyRecordBean flyRecord3 = flyRecord2.get();
                        if (flyRecord3 != null) {
                            flyRecord3.setAfterFlyInspectErrorInfo(errorInfo);
                        }
                    }
            }
        };


    public PostFlyCheckBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }
    private PostFlyCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observation slot 0 for the fly record registered in
        // setFlyRecord.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // These setTag(null) calls clear the binding marker tags after mapBindings has used them
        // to locate views.
        this.rootLayout.setTag(null);
        this.remarkEdit.setTag(null);
        this.photoView1.setTag(null);
        this.layoutB.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.signatureStatusText = (android.widget.TextView) bindings[4];
        this.signatureStatusText.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.signatureClickListener = new IndexedClickListener(this, 2);
        // Ids 2, 3 and 1 are the keys onItemClick switches on; all three listeners call back into
        // this binding.
        this.uploadClickListener = new IndexedClickListener(this, 3);
        this.selectTimeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. executeBindings tests it alone for attaching
                // listeners and inside mask 0x5 for the record values, so one pass sets up
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setFragment(@Nullable com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment Fragment) {
        // Bit 0x2 is never tested in executeBindings, because the fragment is read only when a
        // click arrives; setting it changes no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setFlyRecord(@Nullable androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> FlyRecord) {
        // Moves observation slot 0 to this field, so later set calls on the ObservableField reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, FlyRecord);
        this.mFlyRecord = FlyRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onFlyRecordChanged((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onFlyRecordChanged(androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> FlyRecord, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableField sends on set. Replacing
        // the record inside the field therefore marks 0x1 just as a new field would; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<AddFlyRecordBean> flyRecord = this.mFlyRecord;
        // 0x5 means either the record changed or everything was invalidated; both cases need the
        // record's values recomputed.
        long flyRecordDirty = dirtyFlags & 0x5L;
        java.lang.String workerUrl;
        java.lang.String inspectTime;
        java.lang.String errorInfo;
        java.lang.String s;
        if (flyRecordDirty != 0) {
            AddFlyRecordBean flyRecord1;
            // A null field and an empty field both give null strings, which blank the bound texts
            // below.
            if (flyRecord != null) {
                flyRecord1 = flyRecord.get();
            } else {
                flyRecord1 = null;
            }
            if (flyRecord1 != null) {
                workerUrl = flyRecord1.getAfterFlyInspectWorkerUrl();
                inspectTime = flyRecord1.getAfterFlyInspectTime();
                errorInfo = flyRecord1.getAfterFlyInspectErrorInfo();
            } else {
                errorInfo = null;
                workerUrl = null;
                inspectTime = null;
            }
            // TextUtils.isEmpty treats null and "" alike. A record without a signature URL, or no
            // record at all, shows the not-signed label; a non-empty URL gives empty status text.
            boolean unsigned = TextUtils.isEmpty(workerUrl);
            if (flyRecordDirty != 0) {
                if (unsigned) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            s = ((unsigned) ? ("未签名") : (""));
        } else {
            errorInfo = null;
            s = null;
            workerUrl = null;
            inspectTime = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners and the remark text watcher are attached only under 0x4, which means in
            // the pass after invalidateAll, not on every record change.
            this.rootLayout.setOnClickListener(this.signatureClickListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, errorInfoWatcher);
            this.layoutB.setOnClickListener(this.selectTimeClickListener);
            this.saveButton.setOnClickListener(this.uploadClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when its contents already equal
            // errorInfo, so a value just written back by errorInfoWatcher does not reset the
            // cursor or loop.
            TextViewBindingAdapter.setText(this.remarkEdit, errorInfo);
            // The signature image and the status label both come from workerUrl, so they change
            // together; titleText shows the inspection time.
            ViewBindingAdapter.loadImage(this.photoView1, workerUrl, 0);
            TextViewBindingAdapter.setText(this.signatureStatusText, s);
            TextViewBindingAdapter.setText(this.titleText, inspectTime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // A null fragment makes any click a no-op. For example, a tap on saveButton arrives with
        // id 3 and calls uploadFlyRecordPre(3).
        switch(callbackArg_0) {
            case 1: {
                com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment fragment1 = mFragment;
                if (fragment1 != null) {
                    fragment1.selectCheckTime(1);
                }
                break;
            }
            case 2: {
                com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment fragment3 = mFragment;
                if (fragment3 != null) {
                    fragment3.signatureFly(1);
                }
                break;
            }
            case 3: {
                com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment fragment2 = mFragment;
                if (fragment2 != null) {
                    fragment2.uploadFlyRecordPre(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment) variable);
        } else if (BR.flyRecord == variableId) {
            setFlyRecord((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
