/*
 * Abstract binding for the activity_fault_record_detail layout that exposes an included title bar
 * binding, a grid of records and a column of text views as final public fields. Inflation always
 * goes through inflateInternal with no parent and attachToRoot false, so the caller attaches
 * getRoot() itself, for example with setContentView.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.widget.GridViewForScroll;
import com.brilator.views.sanhu.R;

public abstract class FaultRecordDetailBinding extends ViewDataBinding {
  /**
   * An included layout is exposed as its own binding, so the title bar's views are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final CommonTitleBarBinding commonTitle;

  @NonNull
  public final GridViewForScroll recordList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView footerView;

  /**
   * Views arrive already found and cast by the concrete subclass; this constructor only stores
   * them.
   */
  protected FaultRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBarBinding commonTitle, GridViewForScroll recordList,
      LinearLayout contentLayout, TextView labelView, TextView valueView, TextView dateView,
      TextView typeView, TextView contentView, TextView remarkView, TextView statusView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.recordList = recordList;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.dateView = dateView;
    this.typeView = typeView;
    this.contentView = contentView;
    this.remarkView = remarkView;
    this.statusView = statusView;
    this.footerView = footerView;
  }

  @NonNull
  public static FaultRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FaultRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent leaves the layout parameters of the layout's root element unapplied
    // until the view is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_fault_record_detail, null, false, component);
  }
}
