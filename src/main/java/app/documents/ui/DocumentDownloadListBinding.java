/*
 * Declares the views and two bindable flags of the fragment_document_download_list layout. The
 * title bar is held as a nested TitleBarBinding instead of a plain view, so the subclass can drive
 * it as a child binding. Callers wrap an inflated view through bind. loading and empty change
 * through the abstract setters, and loading can be read back with getLoading.
 */
package app.documents.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.documentmanagerlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DocumentDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding layoutTitlebar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDatabankFol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ToggleButton toggleSelectAll;

  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean empty;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1 for the included
   * title bar.
   */
  protected DocumentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TitleBarBinding layoutTitlebar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDatabankFol, @NonNull TextView tvTitle,
      @NonNull ToggleButton toggleSelectAll, @NonNull CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitlebar = layoutTitlebar;
    this.llContent = llContent;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rvDatabankFol = rvDatabankFol;
    this.tvTitle = tvTitle;
    this.toggleSelectAll = toggleSelectAll;
    this.checkBox = checkBox;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns the stored field, which the setter updates before it schedules a rebind, so the value
   * is current even before the views update.
   */
  public boolean getLoading() {
    return loading;
  }

  public abstract void setEmpty(boolean empty);

  @NonNull
  public static DocumentDownloadListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentDownloadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a subclass of this type for
    // fragment_document_download_list.
    return (DocumentDownloadListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_document_download_list);
  }
}
