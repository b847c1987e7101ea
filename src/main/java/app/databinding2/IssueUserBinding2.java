/*
 * Binds a DirectiveInfoApi.IssueUser to two TextViews under a LinearLayout root, showing the
 * user's real name and phone number. setIssueUser stores the user and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the instance lock;
 * for either bit it reads both getters and writes the results through
 * TextViewBindingAdapter.setText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class IssueUserBinding2 extends IssueUserBinding {
  /**
   * Both tables are null, so mapBindings locates all three views in slots 0 to 2 by their binding
   * tags alone.
   */
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private final LinearLayout rootLayout;

  private final TextView nameText;

  private final TextView phoneText;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 2 before any binding pass runs.
   */
  private long dirtyFlags = -1L;

  public IssueUserBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
  }

  private IssueUserBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag was only needed for mapping, so it is cleared after the view is stored.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.phoneText = (TextView) bindings[2];
    this.phoneText.setTag(null);
    setRootTag(view);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // 2 is the full-refresh bit; it also passes the 0x3 test, so the texts are written even
        // before any user is set.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setIssueUser(DirectiveInfoApi.IssueUser IssueUser) {
    this.issueUser = IssueUser;
    synchronized(this) {
      // ORed, so a pending full refresh is kept.
      dirtyFlags |= 1;
    }
    // data binding property id of the bound user
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copied and cleared under the lock, so a set made during the pass schedules a new pass rather
    // than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String issueUserRealName = null;
    DirectiveInfoApi.IssueUser issueUser = this.issueUser;
    java.lang.String issueUserPhoneNum = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null user both strings stay null, so both TextViews are cleared.
        if (issueUser != null) {
          // read IssueUser.phoneNum
          issueUserPhoneNum = issueUser.getPhoneNum();
          // read IssueUser.realName
          issueUserRealName = issueUser.getRealName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, issueUserRealName);
      TextViewBindingAdapter.setText(this.phoneText, issueUserPhoneNum);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; a value of the wrong type fails the cast with
    // ClassCastException.
    if (BR.issueUser == variableId) {
      setIssueUser((DirectiveInfoApi.IssueUser) variable);
    } else {
      return false;
    }
    return true;
  }
}
