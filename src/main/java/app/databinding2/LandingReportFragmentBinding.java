/*
 * Binds a landing-report form to an observable report bean and routes its clicks to a fragment.
 * setReports registers the observable as local field 0, so a whole-value change arriving through
 * onFieldChange sets bit 0x1, and invalidateAll sets 0x4. executeBindings redraws texts and
 * visibilities when 0x1 or 0x4 is set, and attaches listeners only on 0x4. Clicks pass through
 * IndexedClickListener into onItemClick, which reads the fragment and the report at click time.
 * The two remark EditTexts write typed text back into the current report.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.IndexedClickListener;

import com.brilator.module.di.persistence.flight.Attachment;
import com.brilator.module.di.persistence.flight.ReportAdded;
import com.brilator.module.ui.flightplan.landingreport.LandingReportFragment;
import com.brilator.views.sanhu.R;

import java.util.List;
import com.brilator.views.BR;
import bindingadapter.VisibilityBindingAdapter;

public class LandingReportFragmentBinding extends LandingReportBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 25 to 28 are the views located by id; slots 0 to 24 come from binding tags. Together
     * they fill the 29-slot array passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemTVFileTitle, 25);
        sViewsWithIds.put(R.id.itemFileOneIV, 26);
        sViewsWithIds.put(R.id.itemFileTwoIV, 27);
        sViewsWithIds.put(R.id.itemFileThreeIV, 28);
    }

    // views
    private final LinearLayout remarkLayout;
    private final EditText remarkEdit;
    private final TextView annexTypeText;
    private final TextView annexNameText;
    private final TextView annexExtensionText;
    private final TextView annexNameTwoText;
    private final TextView annexExtensionTwoText;
    private final TextView annexNameThreeText;
    private final TextView aircraftText;

    private final LinearLayout annexOneLayout;
    private final LinearLayout annexTwoLayout;
    private final EditText remarkEditTwo;

    private final ImageView attachmentIcon;

    // click listeners
    private final View.OnClickListener clickPlaceholderFive;
    /**
     * Like clickPlaceholderFive above, each listener forwards to onItemClick with the index its
     * name spells, so clickPlaceholderSix ends in case 6.
     */
    private final View.OnClickListener clickPlaceholderFour;
    private final View.OnClickListener clickPlaceholderEight;
    private final View.OnClickListener clickPlaceholderSix;
    private final View.OnClickListener clickPlaceholderOne;
    private final View.OnClickListener clickPlaceholderNine;
    private final View.OnClickListener clickPlaceholderSeven;
    private final View.OnClickListener clickPlaceholderTwo;
    private final View.OnClickListener clickPlaceholderThree;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Two-way path for the first remark field: on each text change the current text is stored into
     * the report held by mReports. If there is no observable or no report yet, the edit is
     * dropped.
     */
    private InverseBindingListener remarkWatcherOne = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkStr = TextViewBindingAdapter.getTextString(remarkEdit);
            ObservableField reports = LandingReportFragmentBinding.this.mReports;
            if (reports != null) {
                ReportAdded bean = (ReportAdded) reports.get();
                if (bean != null) {
                    bean.setRemark(remarkStr);
                }
            }
        }
    };

    /**
     * The same write-back for the second remark field. Both fields feed one remark property, so
     * the field edited most recently sets it.
     */
    private InverseBindingListener remarkWatcherTwo = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkStr = TextViewBindingAdapter.getTextString(remarkEditTwo);
            ObservableField reports = LandingReportFragmentBinding.this.mReports;
            if (reports != null) {
                ReportAdded bean = (ReportAdded) reports.get();
                if (bean != null) {
                    bean.setRemark(remarkStr);
                }
            }
        }
    };

    public LandingReportFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    private LandingReportFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 1 matches the single observable registered in setReports. The
        // slots follow the superclass constructor's parameter order, not their numbers.
        super(bindingComponent, view, 1, (NestedScrollView) bindings[0], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[14], (ImageView) bindings[26], (ConstraintLayout) bindings[20], (ImageView) bindings[28],
                (ConstraintLayout) bindings[17], (ImageView) bindings[27], (TextView) bindings[25], (TextView) bindings[13], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[11]);
        this.scrollContainer.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.topCard.setTag(null);
        this.middleCard.setTag(null);
        this.bottomCard.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.footerText.setTag(null);
        this.extraPanelLeft.setTag(null);

        this.remarkEdit = (EditText) bindings[10];
        this.remarkEdit.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[12];
        this.remarkLayout.setTag(null);
        this.annexTypeText = (TextView) bindings[15];
        this.annexTypeText.setTag(null);
        this.annexNameText = (TextView) bindings[16];
        this.annexNameText.setTag(null);
        this.annexExtensionText = (TextView) bindings[18];
        this.annexExtensionText.setTag(null);
        this.annexNameTwoText = (TextView) bindings[19];
        this.annexNameTwoText.setTag(null);
        this.annexExtensionTwoText = (TextView) bindings[21];
        this.annexExtensionTwoText.setTag(null);
        this.annexNameThreeText = (TextView) bindings[22];
        this.annexNameThreeText.setTag(null);
        this.attachmentIcon = (ImageView) bindings[23];
        this.attachmentIcon.setTag(null);
        this.remarkEditTwo = (EditText) bindings[24];
        this.remarkEditTwo.setTag(null);
        this.aircraftText = (TextView) bindings[3];
        this.aircraftText.setTag(null);

        this.annexOneLayout = (LinearLayout) bindings[6];
        this.annexOneLayout.setTag(null);
        this.annexTwoLayout = (LinearLayout) bindings[8];
        this.annexTwoLayout.setTag(null);
        this.extraPanelRight.setTag(null);
        setRootTag(view);

        // listeners
        clickPlaceholderFive = new IndexedClickListener(this, 5);
        clickPlaceholderFour = new IndexedClickListener(this, 4);
        clickPlaceholderEight = new IndexedClickListener(this, 8);
        clickPlaceholderSix = new IndexedClickListener(this, 6);
        clickPlaceholderOne = new IndexedClickListener(this, 1);
        clickPlaceholderNine = new IndexedClickListener(this, 9);
        clickPlaceholderSeven = new IndexedClickListener(this, 7);
        clickPlaceholderTwo = new IndexedClickListener(this, 2);
        clickPlaceholderThree = new IndexedClickListener(this, 3);
        // invalidateAll runs after the listeners exist, because the first executeBindings,
        // triggered by the 0x4 it sets, attaches them to the views.
        invalidateAll();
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
            // 0x4 is the full-rebind bit. executeBindings redraws the data for it just as for 0x1,
            // and in addition attaches the listeners and text watchers.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the report observable registered in setReports; no other local
                // field exists, so every other id falls through to false.
                return onChangeReport((ObservableParcelable<ReportAdded>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeReport(ObservableParcelable<ReportAdded> report, int fieldId) {
        // Only field id 0, a change of the whole held value, marks the report dirty. Any other
        // field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int item, View view) {
        // this.mFragment is read when the click happens. Clicks before setFragment, or after it is
        // set to null, do nothing.
        switch (item) {
            case 1:
                LandingReportFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.loadAircraftItems();
                }
                break;
            case 2:
                LandingReportFragment fragmentTwo = this.mFragment;
                if (fragmentTwo != null) {
                    fragmentTwo.pickFlightType(this.footerText);
                }
                break;
            case 3:
                LandingReportFragment fragmentThree = this.mFragment;
                if (fragmentThree != null) {
                    fragmentThree.pickDate(this.valueText);
                }
                break;
            case 4:
                LandingReportFragment fragmentFour = this.mFragment;
                if (fragmentFour != null) {
                    fragmentFour.pickDate(this.unitText);
                }
                break;
            case 5:
                LandingReportFragment fragmentFive = this.mFragment;
                if (fragmentFive != null) {
                    fragmentFive.pickReason(this.subtitleText);
                }
                break;
            case 6:
                // Cases 6 to 8 pass the report's attachment list with index 0, 1 or 2 so the
                // fragment opens the matching attachment. The click does nothing if the fragment,
                // the observable or the report is null.
                LandingReportFragment fragmentSix = this.mFragment;
                ObservableField reports = this.mReports;
                if (fragmentSix != null) {
                    if (reports != null) {
                        ReportAdded report = (ReportAdded) reports.get();
                        if (report != null) {
                            fragmentSix.openAttachment(report.getBrateRixAnnex(), 0);
                        }
                    }
                }
                break;
            case 7:
                LandingReportFragment fragmentSeven = this.mFragment;
                ObservableField reportss = this.mReports;
                if (fragmentSeven != null) {
                    if (reportss != null) {
                        ReportAdded report = (ReportAdded) reportss.get();
                        if (report != null) {
                            fragmentSeven.openAttachment(report.getBrateRixAnnex(), 1);
                        }
                    }
                }
                break;
            case 8:
                LandingReportFragment fragmentEight = this.mFragment;
                ObservableField reportsEight = this.mReports;
                if (fragmentEight != null) {
                    if (reportsEight != null) {
                        ReportAdded report = (ReportAdded) reportsEight.get();
                        if (report != null) {
                            fragmentEight.openAttachment(report.getBrateRixAnnex(), 2);
                        }
                    }
                }
                break;
            case 9:
                LandingReportFragment fragmentNine = this.mFragment;
                if (fragmentNine != null) {
                    fragmentNine.showUploadSourceMenu();
                }
                break;

        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps changes that arrive during the pass as
            // fresh bits for the next pass.
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one observable.
        ObservableField reports = this.mReports;

        String remark = null, time = null,
                switchTime = null, annexNameThree = null, annexNameTwo = null,
                annexName = null, annexExtensionThree = null,
                annexExtensionTwo = null,
                annexExtension = null, inExecutionTypeName = null, typeName = null,
                aircraft = null;

        ReportAdded report = null;

        List<Attachment> brateRixAnnex = null;
        boolean scrambleVisible = false;
        boolean switchVisible = false;
        Integer status = null;

        // annexEmptyTag: the attachment list exists; annexIsEmpty: it is null
        int annexEmptyTag = 0,
                annexIsEmpty = 0,
                returnInt = 0;

        // 0x5 means a report change (0x1) or a full rebind (0x4). With neither bit set, only the
        // listener block further down can run.
        if ((dirtyFlags & 0x5L) != 0) {
            if (reports != null) {
                report = (ReportAdded) reports.get();
            }

            if (report != null) {
                switchTime = report.getSwitchTime();
                annexExtension = report.getAnnexExtensionName(1);
                annexName = report.getAnnexName(0);
                annexExtensionTwo = report.getAnnexExtensionName(0);
                brateRixAnnex = report.getBrateRixAnnex();
                inExecutionTypeName = report.getInExecutionTypeName();
                time = report.getTime();
                status = report.getExecutionStatus();
                aircraft = report.getAircraft();
                remark = report.getRemark();
                annexNameThree = report.getAnnexName(2);
                annexExtensionThree = report.getAnnexExtensionName(2);
                annexNameTwo = report.getAnnexName(1);

                typeName = report.getTypeName();
            }

            // Exactly one of the two tags ends up 1, since both test the same list, one for
            // non-null and one for null.
            if (brateRixAnnex != null) {
                annexEmptyTag = 0x1;
            }

            if (brateRixAnnex == null) {
                annexIsEmpty = 0x1;
            }

            // 执行状态位
            returnInt = safeUnbox(status);


            // A present list adds bits 0x100, 0x40 and 0x10, which the size checks below require.
            // A null list adds 0xa8 instead, which contains none of them, so those checks fail.
            if ((dirtyFlags & 0x5L) != 0) {
                if (annexEmptyTag != 0) {// 非空
                    dirtyFlags |= 0x150;
                } else {
                    dirtyFlags |= 0xa8;
                }
            }

            // A non-null list adds 0x200, which enables the size check for the add-attachment
            // icon.
            if ((dirtyFlags & 0x5L) != 0) {
                if (annexIsEmpty != 0) {// 空，添加附件
                    dirtyFlags |= 0x400; // 1024
                } else {
                    dirtyFlags |= 0x200; // 512
                }
            }

            // safeUnbox turns a null status into 0. So with no report or no status the right extra
            // panel shows and the left panel hides; a status of 1 swaps them, and exactly one of
            // the two is visible.
            scrambleVisible = returnInt != 1;
            switchVisible = returnInt == 1;

        }

        int size = 0;
        boolean firstVisible = false, secondVisible = false, thirdVisible = false, attachVisible = false;

        // 0x350 is the union of the four bits the size checks read, so this block runs only in a
        // pass where one of them was added above.
        if ((dirtyFlags & 0x350L) != 0) {
            if (brateRixAnnex != null) {
                size = brateRixAnnex.size();// 计算集合数量
            }
            // Example with two attachments: the first card shows (2 > 0), the middle card hides (2
            // is not 3), the bottom card shows (2 > 1) and the add icon shows (2 < 3). With three
            // attachments all cards show and the icon hides.
            firstVisible = (dirtyFlags & 0x100L) != 0 && size > 0;
            secondVisible = (dirtyFlags & 0x40L) != 0 && size == 3;
            thirdVisible = (dirtyFlags & 0x10L) != 0 && size > 1;
            attachVisible = (dirtyFlags & 0x200L) != 0 && size < 3;

        }

        // With a null list the size checks did not run, so the cards are forced hidden and the add
        // icon forced visible, which leaves the add-attachment click reachable.
        if ((dirtyFlags & 0x5L) != 0) {
            if (annexEmptyTag == 0x0) {
                firstVisible = false;
            }
            if (annexEmptyTag == 0x0) {
                secondVisible = false;
            }
            if (annexEmptyTag == 0x0) {
                thirdVisible = false;
            }
            if (annexIsEmpty != 0x0) {
                attachVisible = true;
            }

        }

        // All data-driven views are rewritten together when 0x1 or 0x4 is set. A null report
        // leaves every text null and shows only the add icon and the right extra panel.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindingAdapter.setVisible(this.leftPanel, switchVisible);
            VisibilityBindingAdapter.setVisible(this.topCard, firstVisible);
            VisibilityBindingAdapter.setVisible(this.middleCard, secondVisible);
            VisibilityBindingAdapter.setVisible(this.bottomCard, thirdVisible);
            TextViewBindingAdapter.setText(this.subtitleText, inExecutionTypeName);
            TextViewBindingAdapter.setText(this.valueText, switchTime);
            TextViewBindingAdapter.setText(this.unitText, time);
            TextViewBindingAdapter.setText(this.footerText, typeName);
            TextViewBindingAdapter.setText(this.remarkEdit, remark);
            TextViewBindingAdapter.setText(this.annexTypeText, annexExtensionTwo);
            TextViewBindingAdapter.setText(this.annexNameText, annexName);
            TextViewBindingAdapter.setText(this.annexExtensionText, annexExtension);

            TextViewBindingAdapter.setText(this.annexNameTwoText, annexNameTwo);
            TextViewBindingAdapter.setText(this.annexExtensionTwoText, annexExtensionThree);

            TextViewBindingAdapter.setText(this.annexNameThreeText, annexNameThree);

            VisibilityBindingAdapter.setVisible(this.attachmentIcon, attachVisible);
            // The second remark field shows the same remark value as the first one.
            TextViewBindingAdapter.setText(this.remarkEditTwo, remark);
            TextViewBindingAdapter.setText(this.aircraftText, aircraft);
            VisibilityBindingAdapter.setVisible(this.extraPanelRight, scrambleVisible);
        }
        // Listeners and text watchers are attached only on the full rebind, not on every report
        // change, so each view gets them once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rightPanel.setOnClickListener(clickPlaceholderOne);


            // Each card opens the attachment it represents: the first card uses index 0, the
            // bottom card (shown from two attachments) uses index 1, and the middle card (shown
            // only at three) uses index 2.
            this.topCard.setOnClickListener(clickPlaceholderSix);
            this.middleCard.setOnClickListener(clickPlaceholderEight);
            this.bottomCard.setOnClickListener(clickPlaceholderSeven);


            this.extraPanelLeft.setOnClickListener(clickPlaceholderTwo);


            // Only the change listener is supplied, so remarkWatcherOne runs on each text change
            // of the first remark field.
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkWatcherOne);
            this.remarkLayout.setOnClickListener(clickPlaceholderFive);

            this.attachmentIcon.setOnClickListener(clickPlaceholderNine);

            TextViewBindingAdapter.setTextWatcher(this.remarkEditTwo, null, null, null, remarkWatcherTwo);
            this.annexOneLayout.setOnClickListener(clickPlaceholderThree);
            this.annexTwoLayout.setOnClickListener(clickPlaceholderFour);
        }
    }

    @Override
    public void setFragment(@Nullable LandingReportFragment fragment) {
        // The fragment is only stored. onItemClick reads it when a click happens, so it can be set
        // before or after setReports.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }

    @Override
    public void setReports(@Nullable ObservableParcelable<ReportAdded> reports) {
        // updateRegistration moves the field-0 listener from the previous observable to this one,
        // so changes in a replaced observable no longer mark this binding dirty.
        updateRegistration(0, reports);
        this.mReports = reports;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the fragment and reports ids. Values of the wrong type fail the
        // casts with a ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((LandingReportFragment) variable);
        } else if (BR.reports == variableId) {
            setReports((ObservableParcelable<ReportAdded>) variable);
        } else {
            return false;
        }
        return true;
    }
}
