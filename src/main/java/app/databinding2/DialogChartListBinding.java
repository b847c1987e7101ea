/*
 * Declares the views of dialog_chart_list as public fields of an abstract data binding. The
 * concrete subclass is produced by DataBindingUtil, which inflate calls. The constructor only
 * stores the views it receives, after the base class has been set up.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of the chart list sheet (dialog_chart_list): the card, its close icon, the chart list,
 * the tips row and the title.
 */
public abstract class DialogChartListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView chartCard;

  @NonNull
  public final ImageView chartIcon;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final RecyclerView chartList;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView subtitleText;

  protected DialogChartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView chartCard, ImageView chartIcon, ImageView tipsIcon, RecyclerView chartList,
      TextView tipsText, LinearLayout chartLayout, TextView subtitleText) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. The
    // binding component and the root go straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartCard = chartCard;
    this.chartIcon = chartIcon;
    this.tipsIcon = tipsIcon;
    this.chartList = chartList;
    this.tipsText = tipsText;
    this.chartLayout = chartLayout;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static DialogChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil selects the concrete binding class for this layout through the registered
    // mappers and returns it as this type. Unlike the hand-written inflate methods of the other
    // bindings in this package, attachToRoot is passed straight through.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_chart_list, root, attachToRoot);
  }
}
