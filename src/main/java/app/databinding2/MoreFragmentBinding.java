/*
 * Gives typed access to the single FrameLayout of the fragment_more layout and inflates that
 * layout through the data binding library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class MoreFragmentBinding extends ViewDataBinding {
  public final FrameLayout moreLayout;

  protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout moreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLayout = moreLayout;
  }

  public static MoreFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding's root is the inflated view, or, when attachToRoot is set, a view
    // already added to root.
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }
}
