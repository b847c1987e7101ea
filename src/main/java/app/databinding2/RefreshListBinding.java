/*
 * Declares the views of a refreshable list screen: an included title binding, a container, a
 * RecyclerView and a SmartRefreshLayout. It also keeps a presenter object set from outside through
 * setPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBinding titleBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass the views in this order: title, container, list, then refresh layout.
     */
    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBinding titleBar, LinearLayout container, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


  /** The screen that handles this layout's clicks (ScreenWeatherActivity); no expression of the layout reads it. */
  protected Object mPresenter;

  /**
   * Stores the reference as given, without notifying observers or requesting a rebind, so no view
   * is refreshed by this call.
   */
  public void setPresenter(Object presenter) {
    mPresenter = presenter;
  }
}
