/*
 * Abstract binding for the routeplanresult_frag layout, holding its input, list, checkbox, bottom
 * section and card views plus one bindable popup view model. setViewModel is abstract, so a
 * concrete subclass decides how the popup reaches the views. The static methods attach the layout
 * binding to an already inflated view.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.routeplan.popup.RoutePlanResultPopup;
import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * <b>描述：</b> <br/>
 * - MVVM View (DataBinding) <br/>
 * - 航路规划结果弹窗 <br/>
 *
 */
public abstract class RoutePlanResultFragBinding extends ViewDataBinding {
  /**
   * routeInput and routeInputLayout are separate references: the AutoCompleteTextView and its
   * TextInputLayout wrapper.
   */
  @NonNull
  public final AutoCompleteTextView routeInput;

  @NonNull
  public final TextInputLayout routeInputLayout;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final EditText routeEdit;

  @NonNull
  public final RecyclerView routeList;

  @NonNull
  public final LinearLayout routeListLayout;

  @NonNull
  public final CheckBox routeCheckBox;

  @NonNull
  public final LinearLayout routeBottomLayout;

  @NonNull
  public final MaterialCardView routeCard;

  /**
   * Written by the subclass setViewModel and read when bindings execute.
   */
  @Bindable
  protected RoutePlanResultPopup popupViewModel;

  /**
   * Arguments map one to one onto the fields in declaration order.
   */
  protected RoutePlanResultFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView routeInput, TextInputLayout routeInputLayout, TextView routeTitle,
      EditText routeEdit, RecyclerView routeList, LinearLayout routeListLayout,
      CheckBox routeCheckBox, LinearLayout routeBottomLayout, MaterialCardView routeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeInput = routeInput;
    this.routeInputLayout = routeInputLayout;
    this.routeTitle = routeTitle;
    this.routeEdit = routeEdit;
    this.routeList = routeList;
    this.routeListLayout = routeListLayout;
    this.routeCheckBox = routeCheckBox;
    this.routeBottomLayout = routeBottomLayout;
    this.routeCard = routeCard;
  }

  /**
   * The parameter is named popupViewModel, while the variable name is viewModel.
   */
  public abstract void setViewModel(@Nullable RoutePlanResultPopup popupViewModel);

  @NonNull
  public static RoutePlanResultFragBinding inflate(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoutePlanResultFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for routeplanresult_frag is a
    // RoutePlanResultFragBinding.
    return (RoutePlanResultFragBinding)bind(component, view, R.layout.routeplanresult_frag);
  }
}
