/*
 * Declares the views and bindable values of the dirdialog_list layout so that a data-binding
 * subclass can fill them in. The protected constructor receives every view already looked up and
 * stores each one in a public final field. The five @Bindable fields hold the values the subclass
 * pushes into those views. Callers get an instance through inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal, and then change values through the abstract setters.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.documentmanagerlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DirDialogListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final ImageView imgSecondary;

  @NonNull
  public final ImageView imgTertiary;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTitlebarRightImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDatabankFol;

  @NonNull
  public final ConstraintLayout titleInclude;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ToggleButton toggleSelectAll;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView tvTitleBarName;

  @NonNull
  public final View statusBar;

  /**
   * The Integer fields are boxed, so null is a legal value, and the binding pass tests for it.
   */
  @Bindable
  protected Integer pageIndex;

  @Bindable
  protected Integer pageCount;

  @Bindable
  protected Integer title;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean empty;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and the
   * subclass passes 0. The parameter order is not the field declaration order, so a caller must
   * follow this signature and not the field list.
   */
  protected DirDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imgBack, @NonNull ImageView imgPrimary, @NonNull ImageView imgSecondary,
      @NonNull ImageView imgTertiary, @NonNull ConstraintLayout titleInclude,
      @NonNull FrameLayout llBack, @NonNull LinearLayout llContent, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTitlebarRightImg, @NonNull LinearLayout llOther,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDatabankFol,
      @NonNull TextView tvAction, @NonNull ToggleButton toggleSelectAll, @NonNull CheckBox checkAll,
      @NonNull TextView tvTitleBarName, @NonNull View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgPrimary = imgPrimary;
    this.imgSecondary = imgSecondary;
    this.imgTertiary = imgTertiary;
    this.titleInclude = titleInclude;
    this.llBack = llBack;
    this.llContent = llContent;
    this.llParent = llParent;
    this.llTitlebarRightImg = llTitlebarRightImg;
    this.llOther = llOther;
    this.refreshLayout = refreshLayout;
    this.rvDatabankFol = rvDatabankFol;
    this.tvAction = tvAction;
    this.toggleSelectAll = toggleSelectAll;
    this.checkAll = checkAll;
    this.tvTitleBarName = tvTitleBarName;
    this.statusBar = statusBar;
  }

  public abstract void setPageCount(@Nullable Integer pageCount);

  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  /**
   * Uses DataBindingUtil's default component, so any application-wide binding component applies
   * here as well.
   */
  @NonNull
  public static DirDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DirDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dirdialog_list, null, false, component);
  }
}
