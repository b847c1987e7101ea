/*
 * Holds typed references to a fragment container and an included title bar binding for the landing
 * report container layout. It inflates that layout through the data binding library, using the
 * default component unless one is passed. The caller chooses the parent view and whether the
 * inflated root is attached to it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brilator.views.sanhu.R;

public abstract class LandingReportContainerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TitleBarBinding titleBar;

  protected LandingReportContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LandingReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters. The
    // returned binding still wraps the inflated layout's own root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.landingreport_container, root, attachToRoot, component);
  }
}
