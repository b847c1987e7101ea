/*
 * Abstract data binding base for a search info row, keeping final references to its separator view
 * and its info and name text views, with no bindable variables.
 */
package app.documents.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInfoBinding extends ViewDataBinding {
  public final View viewLine;

  public final TextView tvInfo;

  public final TextView tvName;

  protected SearchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewLine, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLine = viewLine;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }
}
