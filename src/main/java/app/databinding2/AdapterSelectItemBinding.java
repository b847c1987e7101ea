/*
 * Gives the select-item layout a binding that holds its text view and its root relative layout.
 * Callers inflate it through the static methods. The three-argument form supplies the default
 * binding component, and the deprecated four-argument form passes the layout resource to
 * inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class AdapterSelectItemBinding extends ViewDataBinding {
  public final TextView selectText;

  public final RelativeLayout selectRoot;

  protected AdapterSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectText, RelativeLayout selectRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectText = selectText;
    this.selectRoot = selectRoot;
  }

  public static AdapterSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who never registered one need not pass
    // anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; either way the binding
    // returned is the one the data binding mapper registers for adapter_select_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_select_item, root, attachToRoot, component);
  }
}
