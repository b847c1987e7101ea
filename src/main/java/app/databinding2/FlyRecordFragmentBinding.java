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

public abstract class FlyRecordFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBinding includedTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected FlyRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includedTitle, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitle = includedTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FlyRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself, and no parent layout params apply at inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fly_record, null, false, component);
  }
}
