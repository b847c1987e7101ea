/*
 * Abstract binding that exposes, as final typed fields, the views of a logbook editing layout.
 * Most fields are AppCompatButtons, alongside two CardViews, one plain Button, a title and a
 * subtitle TextView, and an included CommonTitleBarBinding. The class has no variables and no
 * binding logic of its own. A generated subclass finds the views and passes them to the
 * constructor in the order its parameters list.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FlyLogbookEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton flyTimeView;

  @NonNull
  public final AppCompatButton spaceTimeView;

  @NonNull
  public final AppCompatButton downTimeView;

  @NonNull
  public final AppCompatButton startTimeView;

  @NonNull
  public final AppCompatButton endTimeView;

  @NonNull
  public final AppCompatButton offTimeView;

  @NonNull
  public final AppCompatButton afterOilView;

  @NonNull
  public final AppCompatButton beforeOilView;

  @NonNull
  public final AppCompatButton flyTimeDisplayView;

  @NonNull
  public final AppCompatButton leftSeatUserView;

  @NonNull
  public final AppCompatButton offLeftNumView;

  /**
   * Only the card container is exposed, so any views inside it are not fields of this class.
   */
  @NonNull
  public final CardView offRightNumCard;

  @NonNull
  public final Button rightSeatUserView;

  @NonNull
  public final CardView spaceTimeCard;

  @NonNull
  public final AppCompatButton takeDownView;

  @NonNull
  public final AppCompatButton takeOffView;

  /**
   * The binding of an included layout; its views are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final CommonTitleBarBinding infoOverlay;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Each argument is copied into the field of the same name, so the argument order must match. Two
   * arguments of the same type that are swapped still compile, but bind the wrong view to each
   * field.
   */
  protected FlyLogbookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton flyTimeView, AppCompatButton spaceTimeView, AppCompatButton downTimeView,
      AppCompatButton startTimeView, AppCompatButton endTimeView, AppCompatButton offTimeView,
      AppCompatButton afterOilView, AppCompatButton beforeOilView,
      AppCompatButton flyTimeDisplayView, AppCompatButton leftSeatUserView,
      AppCompatButton offLeftNumView, CardView offRightNumCard, Button rightSeatUserView,
      CardView spaceTimeCard, AppCompatButton takeDownView, AppCompatButton takeOffView,
      CommonTitleBarBinding infoOverlay, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyTimeView = flyTimeView;
    this.spaceTimeView = spaceTimeView;
    this.downTimeView = downTimeView;
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
    this.offTimeView = offTimeView;
    this.afterOilView = afterOilView;
    this.beforeOilView = beforeOilView;
    this.flyTimeDisplayView = flyTimeDisplayView;
    this.leftSeatUserView = leftSeatUserView;
    this.offLeftNumView = offLeftNumView;
    this.offRightNumCard = offRightNumCard;
    this.rightSeatUserView = rightSeatUserView;
    this.spaceTimeCard = spaceTimeCard;
    this.takeDownView = takeDownView;
    this.takeOffView = takeOffView;
    this.infoOverlay = infoOverlay;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
