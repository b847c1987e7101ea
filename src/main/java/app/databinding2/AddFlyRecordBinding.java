/*
 * Holds typed, final references to the labels, icons, time rows, radio buttons and radio groups of
 * a layout, plus one bindable AddFlyRecordBean. The class is abstract: a concrete subclass finds
 * the views and passes them to the constructor. No setter for the bean and no code that copies its
 * values into the views lives here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;

public abstract class AddFlyRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final LinearLayout offTimeLayout;

  @NonNull
  public final LinearLayout downTimeLayout;

  @NonNull
  public final RadioButton leftRadio;

  @NonNull
  public final RadioButton rightRadio;

  @NonNull
  public final RadioButton oneRadio;

  @NonNull
  public final RadioButton twoRadio;

  @NonNull
  public final RadioGroup seatGroup;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView offTimeText;

  @Bindable
  protected AddFlyRecordBean flyRecord;

  protected AddFlyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, TextView subtitleLabel, ImageView startIcon, ImageView endIcon,
      LinearLayout startTimeLayout, LinearLayout offTimeLayout, LinearLayout downTimeLayout,
      RadioButton leftRadio, RadioButton rightRadio, RadioButton oneRadio, RadioButton twoRadio,
      RadioGroup seatGroup, RadioGroup typeGroup, TextView startTimeText, TextView endTimeText,
      TextView offTimeText) {
    // The ViewDataBinding base must be initialised first; the assignments after it only store the
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.startTimeLayout = startTimeLayout;
    this.offTimeLayout = offTimeLayout;
    this.downTimeLayout = downTimeLayout;
    this.leftRadio = leftRadio;
    this.rightRadio = rightRadio;
    this.oneRadio = oneRadio;
    this.twoRadio = twoRadio;
    this.seatGroup = seatGroup;
    this.typeGroup = typeGroup;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.offTimeText = offTimeText;
  }
}
