/*
 * Base binding with no view references, only a bindable issue-user value that a subclass stores
 * and uses through setIssueUser.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.DirectiveInfoApi;

/**
 * 指令下发人员的 Binding。
 */
public abstract class IssueUserBinding extends ViewDataBinding {


  @Bindable
  protected DirectiveInfoApi.IssueUser issueUser;

  protected IssueUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIssueUser(@Nullable DirectiveInfoApi.IssueUser issueUser);
}
