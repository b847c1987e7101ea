package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.loading.ProgressView;

/**
 * Abstract data binding for the loading layout. It holds final references to its RelativeLayout
 * boxes, the tips TextView and the ProgressView. Its static inflate methods create it from
 * R.layout.dj_anim_loading through ViewDataBinding.inflateInternal.
 */
public abstract class AnimLoadingBinding extends ViewDataBinding {
  public final RelativeLayout boxProgress;

  public final RelativeLayout boxTip;

  public final RelativeLayout itemRootView;

  public final TextView itemTVTips;

  public final ProgressView progress;

  public final RelativeLayout spaceRootView;

  protected AnimLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout boxProgress, RelativeLayout boxTip, RelativeLayout itemRootView,
      TextView itemTVTips, ProgressView progress, RelativeLayout spaceRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxProgress = boxProgress;
    this.boxTip = boxTip;
    this.itemRootView = itemRootView;
    this.itemTVTips = itemTVTips;
    this.progress = progress;
    this.spaceRootView = spaceRootView;
  }

  /**
   * Inflates with the default component from DataBindingUtil, so callers do not need to supply
   * one.
   */
  public static AnimLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component and the loading layout id to inflateInternal; the attachToRoot flag
   * decides whether the inflated view is added to root.
   */
  @Deprecated
  public static AnimLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dj_anim_loading, root, attachToRoot, component);
  }
}
