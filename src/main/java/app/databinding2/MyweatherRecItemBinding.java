/*
 * Abstract binding base for the myweather_rec_item layout that keeps its title container and two
 * text views. The three-argument inflate supplies the default binding component. The deprecated
 * four-argument form does the inflation and returns the concrete binding.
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

public abstract class MyweatherRecItemBinding extends ViewDataBinding {
  public final RelativeLayout navigableTitleLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected MyweatherRecItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout navigableTitleLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigableTitleLayout = navigableTitleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static MyweatherRecItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, for callers that never set their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyweatherRecItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding returned is whatever concrete subclass the data binding mapper registers for
    // this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.myweather_rec_item, root, attachToRoot, component);
  }
}
