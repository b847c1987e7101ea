/*
 * Keeps two variables from the superclass, brateRixReport and reportFragment, and a lock-guarded
 * mDirtyFlags word. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings takes and clears the flags, reads every report field once, derives placeholder
 * texts, visibilities and a colour, and records branch bits along the way. Then it writes the
 * views in one block. Clicks on the three attachment previews go through IndexedClickListener into
 * onItemClick, which reads both variables at click time and calls the fragment's openAttachment
 * with a position.
 */
package app.databinding2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flight.Attachment;
import com.brilator.module.di.persistence.flight.BrateRixReport;
import com.brilator.module.ui.flightplan.landingreport.LandingReportFragment;
import com.brilator.views.sanhu.R;
import app.listener.IndexedClickListener;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

/**
 * Binds a BrateRixReport into the landing report view. It fills text fields with "--" placeholders,
 * shows up to three attachment previews, switches sections by report type and colours the type
 * name.
 */
public class LandingReportBinding2 extends LandingReportDetailsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views are found by id and fill slots 22 to 25 of the 26-slot array. They go
        // straight to the superclass without a tag reset.
        sViewsWithIds.put(R.id.itemTVFileTitle, 22);
        sViewsWithIds.put(R.id.itemFileOneIV, 23);
        sViewsWithIds.put(R.id.itemFileTwoIV, 24);
        sViewsWithIds.put(R.id.itemFileThreeIV, 25);
    }

    /**
     * Bits: 0x1 brateRixReport changed, 0x2 reportFragment changed, 0x4 full invalidation. Higher
     * bits are set during a pass to record which branch each condition took.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView numView;
    /**
     * Also serves as the third attachment preview: it gets listener index 3, and its visibility
     * needs a list of at least three.
     */
    @NonNull
    private final ConstraintLayout remarkLayout;
    // listeners
    private final View.OnClickListener clickListener2;
    /**
     * Its visibility follows noAttachmentsVisible, so it shows when the attachment list is null or
     * empty and hides once any attachment exists.
     */
    @NonNull
    private final TextView typeView;
    @NonNull
    private final TextView typeNameView;
    private final View.OnClickListener clickListener1;
    @NonNull
    private final TextView thirdNameView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView extensionNameView;
    @NonNull
    private final TextView executionTypeView;
    @NonNull
    private final TextView secondExtensionView;
    private final View.OnClickListener clickListener3;
    @NonNull
    private final TextView endDateView;
    @NonNull
    private final TextView secondNameView;
    @NonNull
    private final TextView extensionView;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout attachmentLayout;
    @NonNull
    private final LinearLayout dateLayout;
    @NonNull
    private final TextView startDateView;
    @NonNull
    private final TextView createUserNameView;
    /**
     * Receives the remark text, or "--" when the remark is null.
     */
    @NonNull
    private final EditText remarkEdit;

    public LandingReportBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, indices 0 to 25, which the private constructor
        // casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LandingReportBinding2(@NonNull DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[0]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[23]
                , (ImageView) bindings[25]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[24]
                , (TextView) bindings[22]
        );
        // Tags are cleared on each view the binding writes to after lookup. The id-found views in
        // slots 22 to 25 are left alone.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.createUserNameView = (TextView) bindings[1];
        this.createUserNameView.setTag(null);
        this.cardView = (CardView) bindings[10];
        this.cardView.setTag(null);
        this.typeView = (TextView) bindings[11];
        this.typeView.setTag(null);
        this.extensionView = (TextView) bindings[13];
        this.extensionView.setTag(null);
        this.nameView = (TextView) bindings[14];
        this.nameView.setTag(null);
        this.extensionNameView = (TextView) bindings[16];
        this.extensionNameView.setTag(null);
        this.secondNameView = (TextView) bindings[17];
        this.secondNameView.setTag(null);
        this.remarkLayout = (ConstraintLayout) bindings[18];
        this.remarkLayout.setTag(null);
        this.secondExtensionView = (TextView) bindings[19];
        this.secondExtensionView.setTag(null);
        this.numView = (TextView) bindings[2];
        this.numView.setTag(null);
        this.thirdNameView = (TextView) bindings[20];
        this.thirdNameView.setTag(null);
        this.remarkEdit = (EditText) bindings[21];
        this.remarkEdit.setTag(null);
        this.typeNameView = (TextView) bindings[3];
        this.typeNameView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.attachmentLayout = (LinearLayout) bindings[5];
        this.attachmentLayout.setTag(null);
        this.executionTypeView = (TextView) bindings[6];
        this.executionTypeView.setTag(null);
        this.dateLayout = (LinearLayout) bindings[7];
        this.dateLayout.setTag(null);
        this.startDateView = (TextView) bindings[8];
        this.startDateView.setTag(null);
        this.endDateView = (TextView) bindings[9];
        this.endDateView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new IndexedClickListener(this, 1);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener3 = new IndexedClickListener(this, 3);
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
            // Bit 0x4 is inside the 0x5 mask that gates every text and visibility write, and it is
            // the only bit tested before attaching listeners. Only this path does both.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so mutating a BrateRixReport already set does not
        // refresh the views. Call setBrateRixReport again or invalidateAll for that.
        return false;
    }

    @Override
    public final void onItemClick(int i, View v) {
        // A click does nothing unless both reportFragment and brateRixReport are set. The
        // attachment list is passed on as is, even when null.
        switch (i) {
            case 1: {
                // reportFragment, brateRixReport
                LandingReportFragment reportFragment = this.reportFragment;
                BrateRixReport brateRixReport = this.brateRixReport;
                if (reportFragment != null && brateRixReport != null) {
                    // reportFragment.openAttachment(brateRixReport.getAttachments(), 0)
                    reportFragment.openAttachment(brateRixReport.getAttachments(), 0);
                }
                break;
            }
            case 2: {
                // reportFragment, brateRixReport
                LandingReportFragment reportFragment1 = this.reportFragment;
                BrateRixReport brateRixReport1 = this.brateRixReport;
                if (reportFragment1 != null && brateRixReport1 != null) {
                    // reportFragment.openAttachment(brateRixReport.getAttachments(), 1)
                    reportFragment1.openAttachment(brateRixReport1.getAttachments(), 1);
                }
                break;
            }
            case 3: {
                // reportFragment, brateRixReport
                LandingReportFragment reportFragment2 = this.reportFragment;
                BrateRixReport brateRixReport2 = this.brateRixReport;
                if (reportFragment2 != null && brateRixReport2 != null) {
                    // reportFragment.openAttachment(brateRixReport.getAttachments(), 2)
                    reportFragment2.openAttachment(brateRixReport2.getAttachments(), 2);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under one lock, so a setter called during the pass
            // sets a new bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        BrateRixReport brateRixReport = this.brateRixReport;
        // Non-zero when the report changed (0x1) or on full invalidation (0x4). A
        // reportFragment-only change (0x2) skips every view update, because the fragment is read
        // only at click time.
        long reportDirtyFlags = dirtyFlags & 0x5L;
        boolean noAttachmentsVisible = true;
        String typeColorHex = null;
        String brateRixReportAnnexExtensionName1;
        String brateRixReportCreateUserName;
        String brateRixReportNum;
        List<Attachment> brateRixReportAttachments;
        String brateRixReportRemark;
        String brateRixReportTypeName;
        boolean createUserNameEmpty;
        boolean numEmpty;
        boolean attachmentsNull;
        boolean attachmentsNotNull;
        boolean remarkNull;
        int type;
        boolean typeOne;
        String brateRixReportAnnexName0;
        String brateRixReportStartDateTimeFormat;
        String brateRixReportAnnexExtensionName0;
        String brateRixReportInExecutionTypeName;
        String brateRixReportEndDateTimeFormat;
        String brateRixReportAnnexName2;
        String brateRixReportAnnexExtensionName2;
        boolean typeNotThree;
        String brateRixReportAnnexName1;
        boolean typeThree;
        if (reportDirtyFlags != 0) {
            Integer brateRixReportType;
            if (brateRixReport != null) {
                brateRixReportAnnexExtensionName1 = brateRixReport.getAnnexExtensionName(1);
                brateRixReportAnnexName0 = brateRixReport.getAnnexName(0);
                brateRixReportStartDateTimeFormat = brateRixReport.getStartDateTimeFormat();
                brateRixReportCreateUserName = brateRixReport.getCreateUserName();
                brateRixReportAnnexExtensionName0 = brateRixReport.getAnnexExtensionName(0);
                brateRixReportInExecutionTypeName = brateRixReport.getInExecutionTypeName();
                brateRixReportNum = brateRixReport.getNum();
                brateRixReportEndDateTimeFormat = brateRixReport.getEndDateTimeFormat();
                brateRixReportAttachments = brateRixReport.getAttachments();
                brateRixReportRemark = brateRixReport.getRemark();
                brateRixReportAnnexName2 = brateRixReport.getAnnexName(2);
                brateRixReportAnnexExtensionName2 = brateRixReport.getAnnexExtensionName(2);
                brateRixReportType = brateRixReport.getType();
                brateRixReportAnnexName1 = brateRixReport.getAnnexName(1);
                brateRixReportTypeName = brateRixReport.getTypeName();
            } else {
                brateRixReportTypeName = null;
                brateRixReportAnnexExtensionName1 = null;
                brateRixReportAnnexName0 = null;
                brateRixReportStartDateTimeFormat = null;
                brateRixReportCreateUserName = null;
                brateRixReportAnnexExtensionName0 = null;
                brateRixReportInExecutionTypeName = null;
                brateRixReportNum = null;
                brateRixReportEndDateTimeFormat = null;
                brateRixReportAttachments = null;
                brateRixReportRemark = null;
                brateRixReportAnnexName2 = null;
                brateRixReportAnnexExtensionName2 = null;
                brateRixReportType = null;
                brateRixReportAnnexName1 = null;
            }
            createUserNameEmpty = TextUtils.isEmpty(brateRixReportCreateUserName);
            numEmpty = TextUtils.isEmpty(brateRixReportNum);
            attachmentsNull = brateRixReportAttachments == null;
            attachmentsNotNull = brateRixReportAttachments != null;
            remarkNull = brateRixReportRemark == null;
            // safeUnbox turns a null type into 0. A report without a type is then handled like any
            // type other than 1, 2 or 3: the date section shows and the name is coloured
            // "#E03232".
            type = ViewDataBinding.safeUnbox(brateRixReportType);
            if (reportDirtyFlags != 0) {
                // Branch bits record which way each test went, e.g. an empty creator name sets
                // 0x10 and a non-empty one sets 0x8. They are ORed into the local copy only, never
                // into mDirtyFlags.
                dirtyFlags |= createUserNameEmpty ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= numEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (attachmentsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x11040 is 0x10000 | 0x1000 | 0x40, the bits that later allow the third, second
                // and first preview. A null list sets 0x8820 instead, so none of those can turn
                // on.
                dirtyFlags |= attachmentsNotNull ? 0x11040L : 0x8820L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= remarkNull ? 0x100L : 0x80L;
            }
            typeOne = type == 1;
            typeNotThree = type != 3;
            typeThree = type == 3;
            // 0x80000 marks "type is not 1" and makes the colour step below choose between type 2
            // and everything else.
            if ((dirtyFlags & 0x5L) != 0) {
                if (typeOne) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            brateRixReportTypeName = null;
            brateRixReportAnnexExtensionName1 = null;
            brateRixReportCreateUserName = null;
            brateRixReportNum = null;
            brateRixReportAttachments = null;
            brateRixReportRemark = null;
            brateRixReportAnnexName0 = null;
            brateRixReportStartDateTimeFormat = null;
            brateRixReportAnnexExtensionName0 = null;
            brateRixReportInExecutionTypeName = null;
            brateRixReportEndDateTimeFormat = null;
            brateRixReportAnnexName2 = null;
            brateRixReportAnnexExtensionName2 = null;
            brateRixReportAnnexName1 = null;
            typeOne = false;
            type = 0;
            createUserNameEmpty = false;
            numEmpty = false;
            attachmentsNull = false;
            attachmentsNotNull = false;
            remarkNull = false;
            typeNotThree = false;
            typeThree = false;
        }
        String createUserNameText;
        String numText;
        String remarkText;
        if ((dirtyFlags & 0x5L) != 0) {
            // The creator name and number go through TextUtils.isEmpty, so both null and "" become
            // "--". The remark is only checked for null, so an empty remark stays blank.
            createUserNameText = createUserNameEmpty ? "--" : brateRixReportCreateUserName;
            numText = numEmpty ? "--" : brateRixReportNum;
            remarkText = remarkNull ? "--" : brateRixReportRemark;
        } else {
            createUserNameText = null;
            numText = null;
            remarkText = null;
        }
        // typeColorHex is computed only when the type is not 1. Example: type 2 gives "#50D1A0",
        // and type 0 or 3 gives "#E03232". For type 1 it stays null, and the colour line below
        // uses "#388BFF" instead.
        long typeNotOneFlags = dirtyFlags & 0x80000L;
        if (typeNotOneFlags != 0) {
            boolean typeTwo = type == 2;
            if (typeNotOneFlags != 0) {
                dirtyFlags |= typeTwo ? 0x400L : 0x200L;
            }
            typeColorHex = typeTwo ? "#50D1A0" : "#E03232";
        }
        boolean secondAttachmentVisible;
        boolean thirdAttachmentVisible;
        boolean noAttachmentsBySize;
        boolean firstAttachmentVisible;
        // 0x31040 includes 0x20000 and 0x11040, which are set only for a non-null list. A null
        // list skips the size read, and all four results stay false.
        if ((dirtyFlags & 0x31040L) != 0) {
            int size;
            if (brateRixReportAttachments != null) {
                size = brateRixReportAttachments.size();
            } else {
                size = 0;
            }
            // Example: size 2 shows the first and second previews. Size 3 or more shows all
            // three.
            secondAttachmentVisible = (dirtyFlags & 0x1000L) != 0 && size > 1;
            thirdAttachmentVisible = (dirtyFlags & 0x10000L) != 0 && size > 2;
            firstAttachmentVisible = (dirtyFlags & 0x40L) != 0 && size > 0;
            noAttachmentsBySize = (dirtyFlags & 0x20000L) != 0 && size == 0;
        } else {
            noAttachmentsBySize = false;
            thirdAttachmentVisible = false;
            secondAttachmentVisible = false;
            firstAttachmentVisible = false;
        }
        long bindFlags = dirtyFlags & 0x5L;
        int typeNameColor;
        boolean remarkLayoutVisible;
        if (bindFlags != 0) {
            if (!attachmentsNotNull) {
                firstAttachmentVisible = false;
            }
            if (!attachmentsNotNull) {
                secondAttachmentVisible = false;
            }
            // remarkLayout holds the third preview (click index 3 → position 2). It is shown only
            // for a non-null list of at least three.
            remarkLayoutVisible = attachmentsNotNull ? thirdAttachmentVisible : false;
            // noAttachmentsVisible starts true and stays true for a null list. For a non-null list
            // it becomes size == 0.
            if (!attachmentsNull) {
                noAttachmentsVisible = noAttachmentsBySize;
            }
            // Color.parseColor always gets a non-null hex here, because typeOne picks the fixed
            // "#388BFF" and every other type has filled typeColorHex above.
            typeNameColor = Color.parseColor(typeOne ? "#388BFF" : typeColorHex);
        } else {
            // Without bit 0x1 or 0x4 these defaults are never applied, because the write block
            // below is guarded by the same bindFlags.
            remarkLayoutVisible = false;
            typeNameColor = 0;
            firstAttachmentVisible = false;
            secondAttachmentVisible = false;
            noAttachmentsVisible = false;
        }
        // Listeners are attached only on full invalidation. They read reportFragment and
        // brateRixReport at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentLayout.setOnClickListener(this.clickListener1);
            this.footerLayout.setOnClickListener(this.clickListener2);
            this.remarkLayout.setOnClickListener(this.clickListener3);
        }
        if (bindFlags != 0) {
            // Example: a type 3 report with two attachments shows cardView, divider,
            // attachmentLayout and the first two previews. It hides remarkLayout, typeView and
            // dateLayout.
            ViewBindingAdapter.setVisible(this.contentLayout, firstAttachmentVisible);
            ViewBindingAdapter.setVisible(this.footerLayout, secondAttachmentVisible);
            TextViewBindingAdapter.setText(this.createUserNameView, createUserNameText);
            // Type 3 shows cardView, divider and attachmentLayout and hides dateLayout. Every
            // other type, including a missing report (type 0), does the reverse.
            ViewBindingAdapter.setVisible(this.cardView, typeThree);
            ViewBindingAdapter.setVisible(this.typeView, noAttachmentsVisible);
            TextViewBindingAdapter.setText(this.extensionView, brateRixReportAnnexExtensionName0);
            TextViewBindingAdapter.setText(this.nameView, brateRixReportAnnexName0);
            TextViewBindingAdapter.setText(this.extensionNameView, brateRixReportAnnexExtensionName1);
            TextViewBindingAdapter.setText(this.secondNameView, brateRixReportAnnexName1);
            ViewBindingAdapter.setVisible(this.remarkLayout, remarkLayoutVisible);
            TextViewBindingAdapter.setText(this.secondExtensionView, brateRixReportAnnexExtensionName2);
            TextViewBindingAdapter.setText(this.numView, numText);
            TextViewBindingAdapter.setText(this.thirdNameView, brateRixReportAnnexName2);
            TextViewBindingAdapter.setText(this.remarkEdit, remarkText);
            TextViewBindingAdapter.setText(this.typeNameView, brateRixReportTypeName);
            this.typeNameView.setTextColor(typeNameColor);
            ViewBindingAdapter.setVisible(this.divider, typeThree);
            ViewBindingAdapter.setVisible(this.attachmentLayout, typeThree);
            TextViewBindingAdapter.setText(this.executionTypeView, brateRixReportInExecutionTypeName);
            ViewBindingAdapter.setVisible(this.dateLayout, typeNotThree);
            TextViewBindingAdapter.setText(this.startDateView, brateRixReportStartDateTimeFormat);
            TextViewBindingAdapter.setText(this.endDateView, brateRixReportEndDateTimeFormat);
        }
    }

    @Override
    public void setReportFragment(@Nullable LandingReportFragment reportFragment) {
        // The field is written before the flag, so the pass that requestRebind schedules, or a
        // later click, sees the new fragment. Bit 0x2 alone changes no view.
        this.reportFragment = reportFragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setBrateRixReport(@Nullable BrateRixReport brateRixReport) {
        // Bit 0x1 lies inside the 0x5 mask, so the next pass re-reads every report field and
        // rewrites all texts and visibilities.
        this.brateRixReport = brateRixReport;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is matched against BR ids, and true is returned only when one setter
        // handled it. An object of the wrong type fails at the cast with ClassCastException.
        if (BR.reportFragment == variableId) {
            setReportFragment((LandingReportFragment) variable);
        } else if (BR.brateRixReport == variableId) {
            setBrateRixReport((BrateRixReport) variable);
        } else {
            return false;
        }
        return true;
    }
}
