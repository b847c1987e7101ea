/*
 * Abstract data-binding class for a route-information activity layout, holding an included common
 * title binding and a RecyclerView. Both inflate forms inflate the activity layout with no parent
 * and without attaching. The one-argument form supplies DataBindingUtil's default component, and
 * the result of inflateInternal is cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class RouteInfomationBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected RouteInfomationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding commonTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  public static RouteInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RouteInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no parent-derived layout parameters.
    return (RouteInfomationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_infomation, null, false, component);
  }
}
