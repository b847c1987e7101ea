/*
 * Exposes the views of the activity_pre_flight_check_detail layout: an included title bar binding,
 * a container, a list and twelve text views. inflate creates the layout without a parent and casts
 * the binding the data binding library builds for it. The class declares no bindable variables, so
 * callers only read the stored view fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class PreFlightCheckDetailBinding extends ViewDataBinding {


  public final RelativeLayout container;

  /**
   * The only scrolling list in this layout.
   */
  public final RecyclerView recyclerView;

  public final TextView textView1;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final CommonTitleBarBinding titleBar;

  /**
   * The fields are declared with textView10 to textView12 right after textView1. The parameters,
   * however, run in numeric order from textView1 to textView12, after titleBar, container and
   * recyclerView. Keep this parameter order when constructing.
   */
  protected PreFlightCheckDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,CommonTitleBarBinding titleBar,RelativeLayout container,RecyclerView recyclerView,TextView textView1,TextView textView2,TextView textView3,TextView textView4,TextView textView5,TextView textView6,TextView textView7,TextView textView8,TextView textView9,TextView textView10,TextView textView11,TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * Delegates with the default binding component from DataBindingUtil.
   */
  public static PreFlightCheckDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the views.
   * @param altBindingComponent The binding component to use instead of the one in DataBindingUtil.
   */
  @Deprecated
  public static PreFlightCheckDetailBinding inflate(LayoutInflater inflater,
      Object altBindingComponent) {
    // Inflating with a null parent and attachToRoot false gives a detached root view that the
    // caller must attach itself.
    return (PreFlightCheckDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pre_flight_check_detail, null,false, altBindingComponent);
  }
}
