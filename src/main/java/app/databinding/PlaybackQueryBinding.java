/*
 * Declares the views of the playback query screen, together with two observable inputs. The views
 * include four radio buttons in a type group, a search field with a reset view, a filter row, a
 * count hint, a tips area and a list. The constructor stores each view passed in by the subclass,
 * after forwarding the binding component, root and observed-field count to ViewDataBinding. The
 * subclass maps observed field 0 to mPlaybackQuery and field 1 to mPageCount.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.remotescanner.PlaybackQuery;

public abstract class PlaybackQueryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout typeRootLayout;

  @NonNull
  public final LinearLayout filterRootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout filterGroup;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView searchResetImage;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final RadioButton adsbRadio;

  @NonNull
  public final RadioButton droneRadio;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioButton wifiRadio;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countTipsText;

  @NonNull
  public final TextView firstQueryText;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final TextView secondQueryText;

  @NonNull
  public final LinearLayout tipsRootView;

  @NonNull
  public final LinearLayout searchResetView;

  /**
   * Observable page count. When it holds 0, or null (which is unboxed to 0), the subclass checks
   * otherRadio.
   */
  protected ObservableField<Integer> mPageCount;

  /**
   * Observable wrapper around the query. Its formatted filter date and its id-or-default text feed
   * the two query labels.
   */
  protected ObservableParcelable<PlaybackQuery> mPlaybackQuery;

  /**
   * The argument order must match the casts in the subclass call. The compiler cannot tell apart
   * views of the same type, so a swap would bind the wrong widget without any error.
   */
  protected PlaybackQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout typeRootLayout, LinearLayout filterRootView, EditText searchEdit,
      LinearLayout filterGroup, ImageView closeImage, ImageView searchResetImage,
      ImageView tipsImage, RadioButton adsbRadio, RadioButton droneRadio, RadioButton otherRadio,
      RadioButton wifiRadio, RadioGroup typeGroup, RecyclerView recyclerView,
      TextView countTipsText, TextView firstQueryText, TextView tipsLabel,
      TextView secondQueryText, LinearLayout tipsRootView, LinearLayout searchResetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeRootLayout = typeRootLayout;
    this.filterRootView = filterRootView;
    this.searchEdit = searchEdit;
    this.filterGroup = filterGroup;
    this.closeImage = closeImage;
    this.searchResetImage = searchResetImage;
    this.tipsImage = tipsImage;
    this.adsbRadio = adsbRadio;
    this.droneRadio = droneRadio;
    this.otherRadio = otherRadio;
    this.wifiRadio = wifiRadio;
    this.typeGroup = typeGroup;
    this.recyclerView = recyclerView;
    this.countTipsText = countTipsText;
    this.firstQueryText = firstQueryText;
    this.tipsLabel = tipsLabel;
    this.secondQueryText = secondQueryText;
    this.tipsRootView = tipsRootView;
    this.searchResetView = searchResetView;
  }
}
