/*
 * Provides the views of a landing report layout: a scroll container, three cards with icons,
 * several texts and left and right panels. It also declares two variables, a LandingReportFragment
 * and an ObservableParcelable of ReportAdded, whose setters a subclass implements. The static
 * inflate methods create the landingreport_add layout and return its binding typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flight.ReportAdded;
import com.brilator.module.ui.flightplan.landingreport.LandingReportFragment;
import com.brilator.views.sanhu.R;

public abstract class LandingReportBinding extends ViewDataBinding {
  protected LandingReportFragment mFragment;

  public final NestedScrollView scrollContainer;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final ConstraintLayout topCard;

  public final ImageView topIcon;

  public final ConstraintLayout middleCard;

  public final ImageView middleIcon;

  public final ConstraintLayout bottomCard;

  public final ImageView bottomIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView footerText;

  public final LinearLayout extraPanelLeft;

  public final LinearLayout extraPanelRight;

  /**
   * The ReportAdded sits inside an ObservableParcelable, so its value can change without
   * setReports being called again.
   */
  protected ObservableParcelable<ReportAdded> mReports;

  /**
   * Sixteen views arrive in field order. The three card and icon pairs, and the two extra panels,
   * share types with their neighbours, so an ordering mistake compiles silently.
   */
  protected LandingReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView scrollContainer, LinearLayout leftPanel,
      LinearLayout rightPanel, ConstraintLayout topCard, ImageView topIcon,
      ConstraintLayout middleCard, ImageView middleIcon, ConstraintLayout bottomCard,
      ImageView bottomIcon, TextView titleText, TextView subtitleText, TextView valueText,
      TextView unitText, TextView footerText, LinearLayout extraPanelLeft,
      LinearLayout extraPanelRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.topCard = topCard;
    this.topIcon = topIcon;
    this.middleCard = middleCard;
    this.middleIcon = middleIcon;
    this.bottomCard = bottomCard;
    this.bottomIcon = bottomIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
    this.extraPanelLeft = extraPanelLeft;
    this.extraPanelRight = extraPanelRight;
  }

  public abstract void setFragment(LandingReportFragment fragment);

  public abstract void setReports(ObservableParcelable<ReportAdded> reports);

  /**
   * Convenience form that supplies DataBindingUtil's default component. attachToRoot keeps its
   * usual LayoutInflater meaning: with true, the inflated view is added to root.
   */
  public static LandingReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the binding created for landingreport_add to be a LandingReportBinding.
    // Any other type fails here with a ClassCastException.
    return (LandingReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.landingreport_add, root, attachToRoot, component);
  }
}
