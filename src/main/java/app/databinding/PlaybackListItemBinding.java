/*
 * Holds the five text views of one playback list row, together with the row's PlaybackList model
 * and a click callback that takes that model. The constructor stores the views passed in by the
 * subclass, which reads the model and the listener when it binds and when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.vo.PlaybackList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class PlaybackListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstScanText;

  @NonNull
  public final TextView lastScanText;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final TextView scanCountText;

  @NonNull
  public final TextView uasIdText;

  /**
   * Receives the row's PlaybackList when the scan button is clicked. While this is null, clicks do
   * nothing.
   */
  protected Function1<PlaybackList, Unit> mClickListener;

  protected PlaybackList mPlaybackList;

  protected PlaybackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstScanText, TextView lastScanText, TextView scanButton, TextView scanCountText,
      TextView uasIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstScanText = firstScanText;
    this.lastScanText = lastScanText;
    this.scanButton = scanButton;
    this.scanCountText = scanCountText;
    this.uasIdText = uasIdText;
  }
}
