/*
 * Holds typed references to the views of the anim_loading layout and inflates that layout into a
 * binding object. Both static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.anim_loading. The subclass ProgressTipBinding supplies the six views through the
 * protected constructor, and each view field is final and assigned once there.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.loading.ProgressView;

public abstract class AnimLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout boxProgress;

  @NonNull
  public final RelativeLayout boxTip;

  @NonNull
  public final RelativeLayout itemRootView;

  @NonNull
  public final TextView itemTvTips;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RelativeLayout spaceRootView;

  /**
   * Argument order must match the call in ProgressTipBinding, which passes bindings slots 3, 5, 1,
   * 6, 4 and 2 in that order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AnimLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout boxProgress, RelativeLayout boxTip, RelativeLayout itemRootView,
      TextView itemTvTips, ProgressView progress, RelativeLayout spaceRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxProgress = boxProgress;
    this.boxTip = boxTip;
    this.itemRootView = itemRootView;
    this.itemTvTips = itemTvTips;
    this.progress = progress;
    this.spaceRootView = spaceRootView;
  }

  @NonNull
  public static AnimLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnimLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast needs the inflated layout to resolve to an AnimLoadingBinding subclass, and
    // component may be null.
    return (AnimLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.anim_loading, root, attachToRoot, component);
  }

}
