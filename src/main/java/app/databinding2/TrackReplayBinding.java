/*
 * Holds the views of a track replay screen: an image, title binding, search field, refresh icon,
 * content and empty containers, a list and a SwipeRefreshLayout. The static inflate methods
 * inflate R.layout.fragment_track_replay through ViewDataBinding.inflateInternal, using the
 * caller's parent and attach flag. They return the concrete binding typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brilator.views.sanhu.R;

public abstract class TrackReplayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonTitleBinding includedTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected TrackReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CommonTitleBinding includedTitle, EditText editText,
      ImageView imageRefresh, LinearLayout layoutContent, LinearLayout layoutEmpty,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.includedTitle = includedTitle;
    this.editText = editText;
    this.imageRefresh = imageRefresh;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static TrackReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackReplayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and when false root only
    // supplies layout params for the new root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_track_replay, root, attachToRoot, component);
  }
}
