/*
 * Two-way binds one flight log entry to a form. Sixteen text views show fields of entry 0 in the
 * FlyLogbookInfos list of the bean held by an ObservableField, and each of those views has an
 * InverseBindingListener that copies its edited text back into that same entry. setFlyRecord,
 * reached through setVariable, registers the field, sets dirty bit 0x1 and asks for a rebind, and
 * a new value set on the ObservableField sets that same bit through onFieldChange. executeBindings
 * takes and clears the flags, writes the texts when bit 0x1 or 0x4 is set, and attaches the
 * watchers only for bit 0x4, which invalidateAll sets. Two view pairs share one field each:
 * fifthInput and firstLabel carry flyTime, and eighthInput and secondLabel carry spaceTime.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.brilator.views.sanhu.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlyRecordDetailsBinding2 extends FlyRecordDetailsBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four ImageViews are found by id, in slots 17 to 20, and none of them takes
        // bound data. Slots 0 to 16 come from the binding tags on the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_startTime, 17);
        sViewsWithIds.put(R.id.iv_offTime, 18);
        sViewsWithIds.put(R.id.iv_downTime, 19);
        sViewsWithIds.put(R.id.iv_endTime, 20);
    }

    /**
     * The root LinearLayout from slot 0. It is kept only so its binding tag can be cleared.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    // 0x1: flyRecord changed; 0x4: full rebind, which also attaches the text watchers
    private long mDirtyFlags = -1L;

    /**
     * Writes the value TextViewBindingAdapter.getTextString gives for firstInput into afterOil of entry 0. It does nothing if the
     * field, the bean, the list or entry 0 is null.
     */
    private InverseBindingListener afterOilCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String afterOil = TextViewBindingAdapter.getTextString(firstInput);

            // Reads mFlyRecord once into a local, so the null check and the get() use the same
            // reference even if setFlyRecord swaps the field in between.
            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        // get(0) has no size check before it, so the list must hold at least one
                        // entry when this callback fires.
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            // Nothing in this class sets a dirty bit after this write, so other
                            // views only show the new value after a later rebind.
                            bean.setAfterOil(afterOil);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies secondInput's text into beforeOil of entry 0, with the same null guards and the same
     * need for a non-empty list as afterOilCallback.
     */
    private InverseBindingListener beforeOilCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String beforeOil = TextViewBindingAdapter.getTextString(secondInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setBeforeOil(beforeOil);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies thirdInput's text into leftSeatUser of entry 0, and does nothing when the record,
     * bean, list or entry is null.
     */
    private InverseBindingListener leftSeatUserCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String leftSeatUser = TextViewBindingAdapter.getTextString(thirdInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setLeftSeatUser(leftSeatUser);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies fourthInput's text into rightSeatUser of entry 0, with the same null guards as the
     * callbacks above.
     */
    private InverseBindingListener rightSeatUserCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rightSeatUser = TextViewBindingAdapter.getTextString(fourthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setRightSeatUser(rightSeatUser);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies fifthInput's text into flyTime of entry 0. flyTimeFieldCallback writes the same field
     * from firstLabel, so whichever view changed last wins. The other view keeps its old text
     * until a rebind rereads the entry.
     */
    private InverseBindingListener flyTimeCallback =
            new InverseBindingListener() {
        @Override
        public void onChange() {
            String flyTime = TextViewBindingAdapter.getTextString(fifthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setFlyTime(flyTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies sixthInput's text into offLeftNum of entry 0, with the usual null guards.
     */
    private InverseBindingListener offLeftNumCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String offLeftNum = TextViewBindingAdapter.getTextString(sixthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setOffLeftNum(offLeftNum);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies seventhInput's text into offRightNum of entry 0, with the usual null guards.
     */
    private InverseBindingListener offRightNumCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String offRightNum = TextViewBindingAdapter.getTextString(seventhInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setOffRightNum(offRightNum);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies eighthInput's text into spaceTime of entry 0. spaceTimeFieldCallback writes the same
     * field from secondLabel, so the last edit of either view wins.
     */
    private InverseBindingListener spaceTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String spaceTime = TextViewBindingAdapter.getTextString(eighthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setSpaceTime(spaceTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies ninthInput's text into takeDown of entry 0, with the usual null guards.
     */
    private InverseBindingListener takeDownCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String takeDown = TextViewBindingAdapter.getTextString(ninthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setTakeDown(takeDown);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies tenthInput's text into takeOff of entry 0, with the usual null guards.
     */
    private InverseBindingListener takeOffCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String takeOff = TextViewBindingAdapter.getTextString(tenthInput);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setTakeOff(takeOff);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies firstLabel's text into flyTime of entry 0, through the same setter flyTimeCallback
     * uses for fifthInput.
     */
    private InverseBindingListener flyTimeFieldCallback =
            new InverseBindingListener() {
        @Override
        public void onChange() {
            String flyTime = TextViewBindingAdapter.getTextString(firstLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setFlyTime(flyTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies secondLabel's text into spaceTime of entry 0, through the same setter
     * spaceTimeCallback uses for eighthInput.
     */
    private InverseBindingListener spaceTimeFieldCallback =
            new InverseBindingListener() {
        @Override
        public void onChange() {
            String spaceTime = TextViewBindingAdapter.getTextString(secondLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setSpaceTime(spaceTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies thirdLabel's text into downTime of entry 0. downTime, startTime, endTime and offTime
     * are each bound to a label only, with no input view.
     */
    private InverseBindingListener downTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String downTime = TextViewBindingAdapter.getTextString(thirdLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setDownTime(downTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies fourthLabel's text into startTime of entry 0, with the usual null guards.
     */
    private InverseBindingListener startTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String startTime = TextViewBindingAdapter.getTextString(fourthLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setStartTime(startTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies fifthLabel's text into endTime of entry 0, with the usual null guards.
     */
    private InverseBindingListener endTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String endTime = TextViewBindingAdapter.getTextString(fifthLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setEndTime(endTime);
                        }
                    }
                }
            }
        }
    };

    /**
     * Copies sixthLabel's text into offTime of entry 0, with the usual null guards.
     */
    private InverseBindingListener offTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String offTime = TextViewBindingAdapter.getTextString(sixthLabel);

            ObservableField<AddFlyRecordBean> flyRecordObservableField = mFlyRecord;
            if (flyRecordObservableField != null) {
                AddFlyRecordBean addFlyRecordBean = flyRecordObservableField.get();
                if (addFlyRecordBean != null) {
                    List<AddFlyRecordBean.FlyLogbookInfosBean> flyLogbookInfosBeans =
                            addFlyRecordBean.getFlyLogbookInfos();
                    if (flyLogbookInfosBeans != null) {
                        AddFlyRecordBean.FlyLogbookInfosBean bean = flyLogbookInfosBeans.get(0);
                        if (bean != null) {
                            bean.setOffTime(offTime);
                        }
                    }
                }
            }
        }
    };

    public FlyRecordDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root in the array and fills 21 slots, indices 0 to 20, from tags
        // and from sViewsWithIds.
        this(bindingComponent, roots,
                mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }

    private FlyRecordDetailsBinding2(DataBindingComponent bindingComponent, View[] root
            , Object[] bindings) {
        // The superclass gets the first root. The 1 is the count of observable local fields: the
        // ObservableField that setFlyRecord registers at id 0. The casts are positional and must
        // follow the superclass parameter order.
        super(bindingComponent, root[0], 1,
                (android.widget.EditText) bindings[6],
                (android.widget.EditText) bindings[5],
                (android.widget.EditText) bindings[1],
                (android.widget.EditText) bindings[2],
                (android.widget.EditText) bindings[12],
                (android.widget.EditText) bindings[15],
                (android.widget.EditText) bindings[16],
                (android.widget.EditText) bindings[14],
                (android.widget.EditText) bindings[4],
                (android.widget.EditText) bindings[3],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[17],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8]);
        // Clears the binding tag that mapBindings read from each tagged view, so those tags no
        // longer hold binding markers. The four ImageViews found by id are not touched.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.seventhInput.setTag(null);
        this.eighthInput.setTag(null);
        this.ninthInput.setTag(null);
        this.tenthInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        // Associates this binding with each view in the roots array.
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first executeBindings both writes the texts and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll or setFlyRecord until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough for a full pass, because both masks in executeBindings
            // include it. For example, 0x4 & 0x5 is 0x4, which is non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setFlyRecord(@Nullable ObservableField<AddFlyRecordBean> flyRecord) {
        // Moves the change listener for local id 0 from any earlier ObservableField to this one. A
        // null argument just unregisters the old one.
        updateRegistration(0, flyRecord);
        this.mFlyRecord = flyRecord;
        synchronized (this) {
            // The OR keeps a pending 0x4. For example, just after construction the flags are 0x4,
            // and setFlyRecord makes them 0x5, so one pass both fills the texts and attaches the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules executeBindings for later rather than running it here.
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable FlyRecordDetailsFragment fragment) {
        // Only stores the fragment: it sets no dirty bit, asks for no rebind, and executeBindings
        // never reads mFragment.
        this.mFragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, made by setFlyRecord, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because id 0 is only ever registered with the
                // ObservableField passed to setFlyRecord.
                return onChangeBean((ObservableField<AddFlyRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ObservableField<AddFlyRecordBean> Bean, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to request a rebind, which reads the new bean.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under one lock, so a bit set while the rest of this
        // method runs is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so when the chain breaks at the record, bean, list or entry,
        // all sixteen views get null text.
        java.lang.String beanItemFlyLogbookInfosGetOffTimeJavaLangStringGetOffTime = null;
        java.lang.String beanItemFlyLogbookInfosGetTakeDownJavaLangStringGetTakeDown = null;
        java.lang.String beanItemFlyLogbookInfosGetDownTimeJavaLangStringGetDownTime = null;
        java.util.List<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean> beanItemFlyLogbookInfos = null;
        java.lang.String beanItemFlyLogbookInfosGetSpaceTimeJavaLangStringGetSpaceTime = null;
        java.lang.String beanItemFlyLogbookInfosGetBeforeOilJavaLangStringGetBeforeOil = null;
        java.lang.String beanItemFlyLogbookInfosGetStartTimeJavaLangStringGetStartTime = null;
        java.lang.String beanItemFlyLogbookInfosGetTakeOffJavaLangStringGetTakeOff = null;
        java.lang.String beanItemFlyLogbookInfosGetOffRightNumJavaLangStringGetOffRightNum = null;
        com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean bean = null;
        java.lang.String beanItemFlyLogbookInfosGetRightSeatUserJavaLangStringGetRightSeatUser = null;
        java.lang.String beanItemFlyLogbookInfosGetOffLeftNumJavaLangStringGetOffLeftNum = null;
        com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean.FlyLogbookInfosBean beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem = null;
        java.lang.String beanItemFlyLogbookInfosGetFlyTimeJavaLangStringGetFlyTime = null;
        java.lang.String beanItemFlyLogbookInfosGetAfterOilJavaLangStringGetAfterOil = null;
        java.lang.String beanItemFlyLogbookInfosGetEndTimeJavaLangStringGetEndTime = null;
        java.lang.String beanItemFlyLogbookInfosGetLeftSeatUserJavaLangStringGetLeftSeatUser = null;
        androidx.databinding.ObservableField<com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean> flyRecord = mFlyRecord;

        // The 0x5 mask matches a changed record (0x1) or a full rebind (0x4), which are the only
        // two cases where the entry is reread.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each step is guarded separately, so the first null leaves every later value
                // null.
                if (flyRecord != null) {
                    // read flyRecord.get()
                    bean = flyRecord.get();
                }


                if (bean != null) {
                    // read Bean.FlyLogbookInfos
                    beanItemFlyLogbookInfos = bean.getFlyLogbookInfos();
                }


                // get(0) is called without a size check, so a non-null list must hold at least one
                // entry.
                if (beanItemFlyLogbookInfos != null) {
                    // read Bean.FlyLogbookInfos.get(0)
                    beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem = beanItemFlyLogbookInfos.get(0);
                }


                // Each getter is read once. flyTime and spaceTime each feed two views, the input
                // and its matching label.
                if (beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem != null) {
                    // read Bean.FlyLogbookInfos.get(0).OffTime
                    beanItemFlyLogbookInfosGetOffTimeJavaLangStringGetOffTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getOffTime();
                    // read Bean.FlyLogbookInfos.get(0).TakeDown
                    beanItemFlyLogbookInfosGetTakeDownJavaLangStringGetTakeDown = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getTakeDown();
                    // read Bean.FlyLogbookInfos.get(0).DownTime
                    beanItemFlyLogbookInfosGetDownTimeJavaLangStringGetDownTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getDownTime();
                    // read Bean.FlyLogbookInfos.get(0).SpaceTime
                    beanItemFlyLogbookInfosGetSpaceTimeJavaLangStringGetSpaceTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getSpaceTime();
                    // read Bean.FlyLogbookInfos.get(0).BeforeOil
                    beanItemFlyLogbookInfosGetBeforeOilJavaLangStringGetBeforeOil = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getBeforeOil();
                    // read Bean.FlyLogbookInfos.get(0).StartTime
                    beanItemFlyLogbookInfosGetStartTimeJavaLangStringGetStartTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getStartTime();
                    // read Bean.FlyLogbookInfos.get(0).TakeOff
                    beanItemFlyLogbookInfosGetTakeOffJavaLangStringGetTakeOff = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getTakeOff();
                    // read Bean.FlyLogbookInfos.get(0).OffRightNum
                    beanItemFlyLogbookInfosGetOffRightNumJavaLangStringGetOffRightNum = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getOffRightNum();
                    // read Bean.FlyLogbookInfos.get(0).RightSeatUser
                    beanItemFlyLogbookInfosGetRightSeatUserJavaLangStringGetRightSeatUser = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getRightSeatUser();
                    // read Bean.FlyLogbookInfos.get(0).OffLeftNum
                    beanItemFlyLogbookInfosGetOffLeftNumJavaLangStringGetOffLeftNum = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getOffLeftNum();
                    // read Bean.FlyLogbookInfos.get(0).FlyTime
                    beanItemFlyLogbookInfosGetFlyTimeJavaLangStringGetFlyTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getFlyTime();
                    // read Bean.FlyLogbookInfos.get(0).AfterOil
                    beanItemFlyLogbookInfosGetAfterOilJavaLangStringGetAfterOil = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getAfterOil();
                    // read Bean.FlyLogbookInfos.get(0).EndTime
                    beanItemFlyLogbookInfosGetEndTimeJavaLangStringGetEndTime = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getEndTime();
                    // read Bean.FlyLogbookInfos.get(0).LeftSeatUser
                    beanItemFlyLogbookInfosGetLeftSeatUserJavaLangStringGetLeftSeatUser = beanItemFlyLogbookInfosGet0FlyLogbookInfosBeanItem.getLeftSeatUser();
                }
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches. For
        // example, if a user types 12 and the watcher stores 12 in the entry, a later pass writes
        // 12 back without changing the view or firing its watcher again.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, beanItemFlyLogbookInfosGetAfterOilJavaLangStringGetAfterOil);
            TextViewBindingAdapter.setText(this.secondInput, beanItemFlyLogbookInfosGetBeforeOilJavaLangStringGetBeforeOil);
            TextViewBindingAdapter.setText(this.thirdInput, beanItemFlyLogbookInfosGetLeftSeatUserJavaLangStringGetLeftSeatUser);
            TextViewBindingAdapter.setText(this.fourthInput, beanItemFlyLogbookInfosGetRightSeatUserJavaLangStringGetRightSeatUser);
            TextViewBindingAdapter.setText(this.fifthInput, beanItemFlyLogbookInfosGetFlyTimeJavaLangStringGetFlyTime);
            TextViewBindingAdapter.setText(this.sixthInput, beanItemFlyLogbookInfosGetOffLeftNumJavaLangStringGetOffLeftNum);
            TextViewBindingAdapter.setText(this.seventhInput, beanItemFlyLogbookInfosGetOffRightNumJavaLangStringGetOffRightNum);
            TextViewBindingAdapter.setText(this.eighthInput, beanItemFlyLogbookInfosGetSpaceTimeJavaLangStringGetSpaceTime);
            TextViewBindingAdapter.setText(this.ninthInput, beanItemFlyLogbookInfosGetTakeDownJavaLangStringGetTakeDown);
            TextViewBindingAdapter.setText(this.tenthInput, beanItemFlyLogbookInfosGetTakeOffJavaLangStringGetTakeOff);
            TextViewBindingAdapter.setText(this.firstLabel, beanItemFlyLogbookInfosGetFlyTimeJavaLangStringGetFlyTime);
            TextViewBindingAdapter.setText(this.secondLabel, beanItemFlyLogbookInfosGetSpaceTimeJavaLangStringGetSpaceTime);
            TextViewBindingAdapter.setText(this.thirdLabel, beanItemFlyLogbookInfosGetDownTimeJavaLangStringGetDownTime);
            TextViewBindingAdapter.setText(this.fourthLabel, beanItemFlyLogbookInfosGetStartTimeJavaLangStringGetStartTime);
            TextViewBindingAdapter.setText(this.fifthLabel, beanItemFlyLogbookInfosGetEndTimeJavaLangStringGetEndTime);
            TextViewBindingAdapter.setText(this.sixthLabel, beanItemFlyLogbookInfosGetOffTimeJavaLangStringGetOffTime);
        }
        // Watchers are attached only on a full rebind. A later setFlyRecord sets only 0x1 and
        // keeps the existing watchers, which read mFlyRecord when the text changes and so follow
        // the new record.
        if ((dirtyFlags & 0x4L) != 0) {

            // The InverseBindingListener is the only handler given to each view. setTextWatcher
            // replaces any watcher it attached to that same view before.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, afterOilCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, beforeOilCallback);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, leftSeatUserCallback);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, rightSeatUserCallback);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, flyTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, offLeftNumCallback);
            TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, null, null, offRightNumCallback);
            TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, spaceTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.ninthInput, null, null, null, takeDownCallback);
            TextViewBindingAdapter.setTextWatcher(this.tenthInput, null, null, null, takeOffCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstLabel, null, null, null, flyTimeFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondLabel, null, null, null, spaceTimeFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.thirdLabel, null, null, null, downTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.fourthLabel, null, null, null, startTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.fifthLabel, null, null, null, endTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.sixthLabel, null, null, null, offTimeCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item goes through setFlyRecord with an unchecked cast, so a value that is not an
        // ObservableField fails with ClassCastException. BR.fragment goes to setFragment, and any
        // other id returns false to show the value was not taken.
        if (BR.item == variableId) {
            setFlyRecord((ObservableField<AddFlyRecordBean>) variable);
        } else if (BR.fragment == variableId) {
            setFragment((FlyRecordDetailsFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
