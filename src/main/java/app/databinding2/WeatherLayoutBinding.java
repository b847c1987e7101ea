/*
 * Exposes the views of new_fragment_weather_layout as typed fields: seven card views, eight text
 * views, five relative layouts, four image views and two linear layouts. It declares no bindable
 * variables, so callers read the fields and set view content themselves. inflate creates the
 * layout through the data binding library, optionally attaching it to a given parent, and casts
 * the resulting binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class WeatherLayoutBinding extends ViewDataBinding {


  public final CardView cardView1;

  public final CardView cardView2;

  public final CardView cardView3;

  public final TextView textView1;

  public final TextView textView2;

  public final RelativeLayout relativeLayout1;

  public final ImageView imageView1;

  public final CardView cardView4;

  public final TextView textView3;

  public final TextView textView4;

  public final RelativeLayout relativeLayout2;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final ImageView imageView3;

  public final CardView cardView5;

  public final TextView textView5;

  public final TextView textView6;

  public final RelativeLayout relativeLayout3;

  public final ImageView imageView4;

  public final CardView cardView6;

  public final TextView textView7;

  public final TextView textView8;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  public final CardView cardView7;

  /**
   * The 26 view parameters follow the field declaration order. A view added to the layout must be
   * inserted at the matching position in both the fields and the parameters, and in any
   * constructor call.
   */
  protected WeatherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,CardView cardView1,CardView cardView2,CardView cardView3,TextView textView1,TextView textView2,RelativeLayout relativeLayout1,ImageView imageView1,CardView cardView4,TextView textView3,TextView textView4,RelativeLayout relativeLayout2,ImageView imageView2,LinearLayout linearLayout1,LinearLayout linearLayout2,ImageView imageView3,CardView cardView5,TextView textView5,TextView textView6,RelativeLayout relativeLayout3,ImageView imageView4,CardView cardView6,TextView textView7,TextView textView8,RelativeLayout relativeLayout4,RelativeLayout relativeLayout5,CardView cardView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.cardView4 = cardView4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.relativeLayout2 = relativeLayout2;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView3 = imageView3;
    this.cardView5 = cardView5;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.relativeLayout3 = relativeLayout3;
    this.imageView4 = imageView4;
    this.cardView6 = cardView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.cardView7 = cardView7;
  }

  /**
   * With a null root, attachToRoot has no effect and the new root's layout attributes are not
   * resolved against a parent.
   */
  public static WeatherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the views.
   * @param root The parent for the new views.
   * @param attachToRoot Whether the new views should be attached to the parent or not.
   * @param altBindingComponent The binding component to use instead of the one in DataBindingUtil.
   */
  @Deprecated
  public static WeatherLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object altBindingComponent) {
    // With attachToRoot true the inflated views are added to root, yet the binding still wraps the
    // inflated layout's own root view rather than root.
    return (WeatherLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_fragment_weather_layout, root, attachToRoot, altBindingComponent);
  }
}
