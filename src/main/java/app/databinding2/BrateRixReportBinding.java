/*
 * Keeps one swipeable row's text in step with a BrateRixReport through a dirty-flag bitmask.
 * setBrateRixReport or invalidateAll mark bits and request a rebind, and executeBindings reads the
 * report's getters once and writes all four text views. Views are found once in the constructor
 * from layout tags plus the id table and are mostly handed to the superclass. The flag field is
 * read and written only inside synchronized blocks, so a set made while a pass runs is not lost.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flight.BrateRixReport;
import com.brilator.module.ui.flightplan.landingreport.SwipeRevealLayout;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;


/**
 * Binds a BrateRixReport to a swipeable row: formatted create time, type name as status, creator
 * name and number, with "--" for an empty creator or number.
 */
public class BrateRixReportBinding extends LandingReportItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that carry no binding tag to slots 5 to 9 of the array mapBindings returns,
   * after the tagged slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.itemDelete, 5);
    sViewsWithIds.put(R.id.itemDetails, 6);
    sViewsWithIds.put(R.id.itemPersonIntro, 7);
    sViewsWithIds.put(R.id.itemAircraftIntro, 8);
    sViewsWithIds.put(R.id.itemTypeBG, 9);
  }

  @NonNull
  private final TextView createUserNameView;

  @NonNull
  private final TextView numView;

  /**
   * Starts with every bit set so hasPendingBindings is true until the constructor's invalidateAll
   * narrows it to the full-rebind bit 0x4.
   */
  private long mDirtyFlags = -1;

  public BrateRixReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the total slot count: five tagged views plus five id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BrateRixReportBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (CardView) bindings[9]
        , (SwipeRevealLayout) bindings[0]
        );
    // Clearing the binding tags matched by mapBindings frees each view's tag for other use.
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    this.createUserNameView = (TextView) bindings[2];
    this.createUserNameView.setTag(null);
    this.numView = (TextView) bindings[3];
    this.numView.setTag(null);
    this.swipeLayout.setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Forces the first pass to write every text view even before a report is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because 0x4 alone already selects every update
        // in executeBindings.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step means a setter called mid-pass sets fresh
      // bits and schedules another pass.
      mDirtyFlags = 0;
    }
    BrateRixReport brateRixReport = this.brateRixReport;
    java.lang.String createUserNameText = null;
    java.lang.String brateRixReportCreateTimeFormat;
    java.lang.String brateRixReportNum;
    java.lang.String brateRixReportCreateUserName;
    java.lang.String brateRixReportTypeName;
    boolean brateRixReportNumIsEmpty;
    boolean brateRixReportCreateUserNameIsEmpty;

    // 0x5 is the variable bit 0x1 or the full-rebind bit 0x4; when neither is set nothing below
    // touches the views.
    if ((dirtyFlags & 0x5L) != 0) {
            if (brateRixReport != null) {
                // read brateRixReport.createTimeFormat
                brateRixReportCreateTimeFormat = brateRixReport.getCreateTimeFormat();
                // read brateRixReport.num
                brateRixReportNum = brateRixReport.getNum();
                // read brateRixReport.createUserName
                brateRixReportCreateUserName = brateRixReport.getCreateUserName();
                // read brateRixReport.typeName
                brateRixReportTypeName = brateRixReport.getTypeName();
            } else {
                brateRixReportTypeName = null;
                brateRixReportCreateTimeFormat = null;
                brateRixReportNum = null;
                brateRixReportCreateUserName = null;
            }

            // TextUtils.isEmpty treats null and an empty string alike, so a null report makes both
            // flags true and both fields show "--".
            brateRixReportNumIsEmpty = TextUtils.isEmpty(brateRixReportNum);
            brateRixReportCreateUserNameIsEmpty = TextUtils.isEmpty(brateRixReportCreateUserName);

        if ((dirtyFlags & 0x5L) != 0) {
            if(brateRixReportNumIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(brateRixReportCreateUserNameIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    } else {
        brateRixReportNumIsEmpty = false;
        brateRixReportTypeName = null;
        brateRixReportCreateTimeFormat = null;
        brateRixReportNum = null;
        brateRixReportCreateUserName = null;
        brateRixReportCreateUserNameIsEmpty = false;
    }

    java.lang.String numText;
    // Example: num "" and createUserName "abc" give numText "--" and createUserNameText "abc".
    if ((dirtyFlags & 0x5L) != 0) {
        // empty values are shown as "--"
        createUserNameText = brateRixReportCreateUserNameIsEmpty ? "--" : brateRixReportCreateUserName;
        numText = brateRixReportNumIsEmpty ? "--" : brateRixReportNum;
    } else {
        numText = null;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // A null date or type name from a null report is written as null, emptying the view rather
        // than keeping an earlier value.
        TextViewBindingAdapter.setText(this.dateText, brateRixReportCreateTimeFormat);
        TextViewBindingAdapter.setText(this.statusText, brateRixReportTypeName);
        TextViewBindingAdapter.setText(this.createUserNameView, createUserNameText);
        TextViewBindingAdapter.setText(this.numView, numText);
    }
  }

  @Override
  public void setBrateRixReport(@Nullable BrateRixReport brateRixReport) {
    // The field is written before the dirty bit, so the pass that bit triggers reads the new
    // report.
    this.brateRixReport = brateRixReport;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners on the bindable property hear of the change before the rebind is scheduled.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.brateRixReport == variableId) {
      setBrateRixReport((BrateRixReport) variable);
    } else {
      // False tells the caller this layout has no variable with that id, so nothing was set.
      return false;
    }
    return true;
  }
}
