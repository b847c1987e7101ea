package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.meltano.FlightItemViewModel;

public abstract class FlightItemBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView textName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  /**
   * Nothing in this class assigns the two bindable variables, so they stay null until a subclass
   * sets them.
   */
  @Bindable
  protected MapItem mapItem;

  @Bindable
  protected FlightItemViewModel viewModel;

  protected FlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CheckBox checkBox, ImageView imageIcon,
      FrameLayout layoutContainer, TextView textName, RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.imageIcon = imageIcon;
    this.layoutContainer = layoutContainer;
    this.textName = textName;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

}
