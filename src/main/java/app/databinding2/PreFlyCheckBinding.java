/*
 * Two-way binding for the pre-flight check part of a flight record. It shows the bean's error
 * info, inspection time and worker signature image, writes edited error info and time back into
 * the bean, and routes three clicks to the fragment. setFlyRecord and setFragment set dirty bits
 * and request a rebind, and executeBindings then reads the bean once and pushes its values into
 * the views. The observable holding the bean is registered as local field 0, so replacing its
 * content also raises the bean bit. Click listeners and text watchers are attached only on a full
 * rebind, while text and image updates follow the bean bit.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.views.BR;
import bindingadapter.ImageBindingAdapter;

public class PreFlyCheckBinding extends FlyRecordPreBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 are views found by id only. Slots 0 to 7 are views carrying binding tags from
     * the layout, which is why several of them have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rg_pre_fly_check, 8);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_pre_fly_check_error, 9);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rb_pre_fly_check_normal, 10);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.iv_pre_time_arrow, 11);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.iv_pre_arrow, 12);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.ll_pre_fight_error, 13);
        sViewsWithIds.put(com.brilator.views.sanhu.R.id.rl_submit, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout8;
    /**
     * Filled from slot 4, and receives the signature hint computed in executeBindings.
     */
    @NonNull
    private final android.widget.TextView signHintView;
    @NonNull
    private final android.view.View.OnClickListener timeClickListener;
    @NonNull
    private final android.view.View.OnClickListener signatureClickListener;
    @NonNull
    private final android.view.View.OnClickListener uploadListener;
    // inverse binding
    private androidx.databinding.InverseBindingListener errorInfoCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the watched text changes and copies it into the bean's error info. If the
            // observable or its bean is null, the edit is dropped and nothing is stored.
            final ObservableField<AddFlyRecordBean> beanInput = flyRecord;
            AddFlyRecordBean beanParam0BeanVar2 = null;
            java.lang.String errorInfoValue = TextViewBindingAdapter.getTextString(inputText);
            if ( beanInput !=null)
                {beanParam0BeanVar2 =  beanInput.get();}
                if ( beanParam0BeanVar2 !=null)
                    {beanParam0BeanVar2.setBeforeFlyInspectErrorInfo(errorInfoValue);}
        }
    };
    /**
     * Works like errorInfoCallback but copies the time field's text into the bean's inspection
     * time; a null observable or bean likewise drops the edit.
     */
    private androidx.databinding.InverseBindingListener timeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final ObservableField<AddFlyRecordBean> beanInput = flyRecord;
            AddFlyRecordBean beanParam0BeanVar2 = null;
            java.lang.String timeValue = TextViewBindingAdapter.getTextString(titleText);
            if ( beanInput !=null)
                {beanParam0BeanVar2 =  beanInput.get();}
                if ( beanParam0BeanVar2 !=null)
                    {beanParam0BeanVar2.setBeforeFlyInspectTime(timeValue);}
        }
    };
    /**
     * Bits: 0x1 for the bean observable, 0x2 for the fragment and 0x4 for a full rebind, while 0x8
     * and 0x10 are set only on the local copy inside executeBindings. It starts with every bit set
     * until invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;;

    public PreFlyCheckBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: tagged views 0 to 7 plus id-only views 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PreFlyCheckBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 1 is the local field count and reserves observer slot 0 for the bean holder
        // registered in setFlyRecord. Arguments follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root0,1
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
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        this.iconLeft.setTag(null);
        this.layoutBottom.setTag(null);
        this.rootLayout8 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.signHintView = (android.widget.TextView) bindings[4];
        this.signHintView.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root0);
        // listeners
        this.uploadListener = new IndexedClickListener(this, 3);
        // The ids 1, 2 and 3 given to these listeners are the sourceId values that onItemClick
        // switches on: 1 calls selectCheckTime, 2 signatureFly and 3 uploadFlyRecordPre.
        this.timeClickListener = new IndexedClickListener(this, 1);
        this.signatureClickListener = new IndexedClickListener(this, 2);
        // The first pass attaches these listeners to the views, so they are created before that
        // pass is requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the bean block's mask 0x5 includes it, so a full rebind
                // also refreshes the bean values.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the bean holder from setFlyRecord, is the only observed field; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFlyLogbookInfo((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeFlyLogbookInfo(androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> FlyLogbookInfo, int fieldId) {
        // fieldId 0 is the all-properties id, raised for example when a new bean is set on the
        // holder. Only then is the bean bit set, and returning true triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFlyRecord(@Nullable androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> FlyRecord) {
        // Moves the observer from any previous holder to the new one, so later changes to it reach
        // onFieldChange with slot 0; passing null only unregisters.
        updateRegistration(0 , FlyRecord);
        this.flyRecord = FlyRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment Fragment) {
        // This sets 0x2, which no mask in executeBindings reads. onItemClick reads the field at
        // click time, so a new fragment takes effect without any view update.
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while the views are
        // being updated set fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> flyRecord = this.flyRecord;
        java.lang.String errorInfoGetText = null;
        java.lang.String beanWorkerUrl = null;
        java.lang.String signHintViewAndroidStringRequestSignatureSignHintViewSignHintStringUploadTextView = null;
        java.lang.String timeGetText = null;
        com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean beanParam0BeanVar1 = null;
        java.lang.Boolean beanWorkerUrlIsEmptyStringBoolean = null;

        // Runs on a bean change (0x1) or a full rebind (0x4). With no holder or no bean, every
        // value stays null and the views are given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (flyRecord != null) {
                    beanParam0BeanVar1 = flyRecord.get();
                }


                if (beanParam0BeanVar1 != null) {
                    errorInfoGetText = beanParam0BeanVar1.getBeforeFlyInspectErrorInfo();
                    beanWorkerUrl = beanParam0BeanVar1.getBeforeFlyInspectWorkerUrl();
                    timeGetText = beanParam0BeanVar1.getBeforeFlyInspectTime();
                }


                    // TextUtils.isEmpty treats null as empty, so a missing bean also counts as
                    // unsigned. For a null or "" worker URL the hint string is chosen; for any
                    // other URL the hint is "".
                    beanWorkerUrlIsEmptyStringBoolean = android.text.TextUtils.isEmpty(beanWorkerUrl);
                if((dirtyFlags & 0x5L) != 0) {
                    if(beanWorkerUrlIsEmptyStringBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // hint shown while no signature has been made yet
                    signHintViewAndroidStringRequestSignatureSignHintViewSignHintStringUploadTextView = beanWorkerUrlIsEmptyStringBoolean ? "\u8bf7\u7b7e\u540d" : "";
        }
        // Runs only on a full rebind, attaching click listeners and text watchers once. They are
        // attached before the text is set below, so the setText calls in that same pass already
        // fire the inverse listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(signatureClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, errorInfoCallback);

            this.layoutBottom.setOnClickListener(timeClickListener);
            this.submitButton.setOnClickListener(uploadListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, timeCallback);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeating a
        // pass does not rewrite identical text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, errorInfoGetText);
            // The image and the hint both derive from the same worker URL, so they always update
            // together.
            ImageBindingAdapter.loadImage(this.iconLeft, beanWorkerUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signHintView, signHintViewAndroidStringRequestSignatureSignHintViewSignHintStringUploadTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timeGetText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click, and a null fragment makes the click do nothing.
        com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment fragment = this.fragment;





        // Example: a tap on the submit view arrives as sourceId 3 and calls uploadFlyRecordPre(1),
        // while the other two cases pass 0 to their methods.
        switch(sourceId) {
            case 3: {
                if (fragment != null) {
                    fragment.uploadFlyRecordPre(1);
                }
                break;
            }
            case 1: {
                if (fragment != null) {
                    fragment.selectCheckTime(0);
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.signatureFly(0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than flyRecord and fragment are reported back with false, and a value of the
        // wrong type for a known id fails at the cast.
        if (BR.flyRecord == variableId) {
            setFlyRecord((androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean>) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
