/*
 * Abstract data binding base for a search info row. It holds final references to a separator view
 * and two text views, info and name, and declares no bindable variables.
 */
package app.documents.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInfoAltBinding extends ViewDataBinding {
  public final View viewLine;

  public final TextView tvInfo;

  public final TextView tvName;

  protected SearchInfoAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewLine, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLine = viewLine;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }
}
