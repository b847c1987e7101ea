/*
 * Abstract binding that holds a title-bar binding, a footer LinearLayout, a SwipeRecyclerView and
 * a SmartRefreshLayout, all supplied once through the protected constructor and exposed as final
 * fields; it declares no variables or setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class SwipeListBinding extends ViewDataBinding {
  public final CommonTitleBinding titleBar;

  public final LinearLayout footerLayout;

  public final SwipeRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses must pass views already resolved from the inflated tree, because none are looked up
   * here.
   */
  protected SwipeListBinding(Object bindingComponent, View root, int localFieldCount,
      CommonTitleBinding titleBar, LinearLayout footerLayout, SwipeRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
