/*
 * Abstract binding that exposes an item layout's icon, title, content and divider views and
 * declares a setter for a DirectiveRecodeListApi.Data value.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DirectiveRecordItemBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;
  public final TextView title;
  public final TextView content;
  public final View divider;
  protected com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi.Data data;

  protected DirectiveRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView content, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.content = content;
    this.divider = divider;
  }

  /**
   * Abstract: this class stores no value itself and never reads the protected data field.
   */
  public abstract void setData(
      com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi.Data data);
}
