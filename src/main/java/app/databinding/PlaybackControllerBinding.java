/*
 * Declares the playback controller screen's view references as final fields, plus the
 * PlaybackParams model that a subclass reads when binding. The constructor stores each view the
 * subclass has already located, after passing the binding component, root view and observed-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.PlaybackParams;

public abstract class PlaybackControllerBinding extends ViewDataBinding {
  @NonNull
  public final CardView leftSpeedCard;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final LinearLayout speedRow;

  @NonNull
  public final LinearLayout hexRow;

  @NonNull
  public final ImageView leftSpeedImage;

  @NonNull
  public final ImageView playPauseImage;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final ImageView rightSpeedImage;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView hexDataText;

  @NonNull
  public final TextView parseDataText;

  @NonNull
  public final TextView titleText;

  /**
   * The model read on each bind pass. While it is null, the subclass's pass falls back to zero and
   * null values instead of model values.
   */
  protected PlaybackParams mPlaybackParams;

  /**
   * The argument order must match the casts in the subclass call. Two ImageViews or two TextViews
   * swapped there would still compile but would bind the wrong widgets.
   */
  protected PlaybackControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView leftSpeedCard, ImageView settingsImage, LinearLayout speedRow, LinearLayout hexRow,
      ImageView leftSpeedImage, ImageView playPauseImage, ImageView resetImage,
      ImageView rightSpeedImage, CardView contentCard, SeekBar progressSeekBar,
      TextView hexDataText, TextView parseDataText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSpeedCard = leftSpeedCard;
    this.settingsImage = settingsImage;
    this.speedRow = speedRow;
    this.hexRow = hexRow;
    this.leftSpeedImage = leftSpeedImage;
    this.playPauseImage = playPauseImage;
    this.resetImage = resetImage;
    this.rightSpeedImage = rightSpeedImage;
    this.contentCard = contentCard;
    this.progressSeekBar = progressSeekBar;
    this.hexDataText = hexDataText;
    this.parseDataText = parseDataText;
    this.titleText = titleText;
  }
}
