/*
 * Holds typed references to the toolbar include, the list and the pull-to-refresh layout of the
 * boarding check list layout, and inflates that layout through the data binding library. A
 * concrete subclass supplies the views to the protected constructor. Callers get an instance from
 * inflate, which uses the default binding component unless one is passed.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BoardingCheckListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected BoardingCheckListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding toolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BoardingCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BoardingCheckListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_boarding_check_list, null, false, component);
  }
}
