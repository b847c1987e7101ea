/*
 * Renders one directive row from a DirectiveList, turning its integer flags hasIssue, hasSuccess
 * and hasAffirm into a status label, status colors and the visibility of three buttons. Setting
 * the list or calling invalidateAll marks dirty bits; executeBindings then takes the bits under
 * the lock, reads the getters once and writes every view in a single block. Only the value 1
 * counts for hasIssue and hasSuccess, while hasAffirm distinguishes 0, 1 and any other value.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.DirectiveList;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class DirectiveListBinding2 extends DirectiveListBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, every view this binding uses is located through its binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView taskNameView;

  @NonNull
  private final TextView statusView;

  @NonNull
  private final TextView realnameView;

  @NonNull
  private final TextView issueDateView;

  @NonNull
  private final MaterialButton affirmButton;

  /**
   * All bits set at first keeps the binding pending until invalidateAll replaces the value.
   */
  private long mDirtyFlags = -1;

  public DirectiveListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight tagged slots: 0 is the root layout, 1 to 4 the text views, 5 to 7 the buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DirectiveListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 5 and 7 are the two buttons owned by the superclass; slot 6 stays here as
    // affirmButton.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[7]
        );
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.taskNameView = (TextView) bindings[1];
    this.taskNameView.setTag(null);
    this.statusView = (TextView) bindings[2];
    this.statusView.setTag(null);
    this.realnameView = (TextView) bindings[3];
    this.realnameView.setTag(null);
    this.issueDateView = (TextView) bindings[4];
    this.issueDateView.setTag(null);
    this.affirmButton = (MaterialButton) bindings[6];
    this.affirmButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind; it falls inside the 0x3 mask that gates every view update.
        mDirtyFlags = 0x2L;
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
  public void setDirectiveList(@Nullable DirectiveList DirectiveList) {
    this.directiveList = DirectiveList;
    synchronized(this) {
        // 0x1 records that the list itself changed; the whole row is redrawn either way.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed together so a setter that runs during this pass schedules its
    // own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DirectiveList directiveList = this.directiveList;
    boolean grayBackground = true;
    java.lang.String issueDate;
    java.lang.String taskName;
    java.lang.String realname;
    boolean directiveListHasSuccessEqualsOne;
    boolean directiveListHasIssueNotEqualsOne;
    int statusTextColor;
    boolean directiveListHasAffirmNotEqualsZero;
    boolean showCancel;
    boolean showConfirm;
    boolean directiveListHasAffirmEqualsOne;

    if ((dirtyFlags & 0x3L) != 0) {
            int hasSuccess;
            int hasIssue;
            int hasAffirm;
            if (directiveList != null) {
                // read directiveList.issueDate
                issueDate = directiveList.getIssueDate();
                // read directiveList.taskName
                taskName = directiveList.getTaskName();
                // read directiveList.hasSuccess
                hasSuccess = directiveList.getHasSuccess();
                // read directiveList.hasIssue
                hasIssue = directiveList.getHasIssue();
                // read directiveList.hasAffirm
                hasAffirm = directiveList.getHasAffirm();
                // read directiveList.realname
                realname = directiveList.getRealname();
            } else {
                // A null list behaves like all flags 0: affirm button visible, confirm and cancel
                // hidden, red status with the label for hasAffirm other than 1, and empty texts.
                realname = null;
                hasAffirm = 0;
                hasSuccess = 0;
                hasIssue = 0;
                issueDate = null;
                taskName = null;
            }

            directiveListHasSuccessEqualsOne = hasSuccess == 1;
            boolean directiveListHasSuccessNotEqualsOne = hasSuccess != 1;
            directiveListHasIssueNotEqualsOne = hasIssue != 1;
            boolean directiveListHasIssueEqualsOne = hasIssue == 1;
            directiveListHasAffirmNotEqualsZero = hasAffirm != 0;
            directiveListHasAffirmEqualsOne = hasAffirm == 1;
            boolean directiveListHasAffirmEqualsZero = hasAffirm == 0;

        // Bits 0x4 to 0x800 note in the local copy which branch each flag took; the view writes
        // below test 0x3, except affirmText, which tests 0x100.
        if ((dirtyFlags & 0x3L) != 0) {
            if(directiveListHasSuccessEqualsOne) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(directiveListHasAffirmNotEqualsZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if(directiveListHasAffirmEqualsOne) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(directiveListHasAffirmEqualsZero) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

            // Example: hasIssue 1, hasSuccess 0, hasAffirm 1 shows both confirm and cancel and
            // hides the affirm button; changing hasSuccess to 1 hides cancel.
            showCancel = (directiveListHasSuccessNotEqualsOne) & (directiveListHasIssueEqualsOne);
            showConfirm = (directiveListHasIssueEqualsOne) & (directiveListHasAffirmEqualsOne);
            // red text while not yet affirmed, gray otherwise
            statusTextColor = getColorFromResource(statusView, directiveListHasAffirmEqualsZero ? R.color.red : R.color.gray_text);
    } else {
        // These defaults are never shown, because the write block below runs under the same 0x3
        // condition as the branch that computes real values.
        realname = null;
        showConfirm = false;
        directiveListHasSuccessEqualsOne = false;
        showCancel = false;
        statusTextColor = 0;
        directiveListHasAffirmEqualsOne = false;
        issueDate = null;
        taskName = null;
        directiveListHasAffirmNotEqualsZero = false;
        directiveListHasIssueNotEqualsOne = false;
    }

    // 0x100 is only set when hasSuccess != 1
    java.lang.String affirmText = ((dirtyFlags & 0x100L) != 0)
        ? (directiveListHasAffirmEqualsOne ? "\u5df2\u786e\u8ba4" : "\u672a\u786e\u8ba4") : null;

    Drawable statusBackground;
    // Example: hasAffirm 2 with hasSuccess 0 keeps grayBackground true, giving the gray drawable
    // and gray text; hasAffirm 0 with hasSuccess 0 gives the red drawable and red text.
    if ((dirtyFlags & 0x3L) != 0) {
        // gray background once affirmed, otherwise only when finished
        if (!directiveListHasAffirmNotEqualsZero) {
            grayBackground = directiveListHasSuccessEqualsOne;
        }
        if(grayBackground) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
        // The drawable is looked up from the status view's own context, so that view's theme
        // applies.
        statusBackground = ContextCompat.getDrawable(statusView.getContext(),
            grayBackground ? R.drawable.bg_button_click_gray_10 : R.drawable.bg_button_click_red_10);
    } else {
        statusBackground = null;
    }

    // For hasSuccess other than 1 the label comes from affirmText: one fixed string when hasAffirm
    // is 1 and another for 0 or any other value, such as 2.
    java.lang.String statusText = ((dirtyFlags & 0x3L) != 0)
        ? (directiveListHasSuccessEqualsOne ? "\u5df2\u5b8c\u6210" : affirmText) : null;

    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtensionsKt.setVisibleIf(this.confirmButton, showConfirm);
        ViewExtensionsKt.setVisibleIf(this.cancelButton, showCancel);
        TextViewBindingAdapter.setText(this.taskNameView, taskName);
        ViewBindingAdapter.setBackground(this.statusView, statusBackground);
        TextViewBindingAdapter.setText(this.statusView, statusText);
        this.statusView.setTextColor(statusTextColor);
        TextViewBindingAdapter.setText(this.realnameView, realname);
        TextViewBindingAdapter.setText(this.issueDateView, issueDate);
        // The affirm button appears whenever hasIssue is not exactly 1, including for a null list.
        ViewExtensionsKt.setVisibleIf(this.affirmButton, directiveListHasIssueNotEqualsOne);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.directiveList == variableId) {
      setDirectiveList((DirectiveList) variable);
    } else {
      // Any other id is rejected so a caller can tell the variable is not part of this layout.
      return false;
    }
    return true;
  }
}
