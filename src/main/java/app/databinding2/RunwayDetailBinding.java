/*
 * Abstract data-binding holder for the runway layout. It exposes the empty-state text and the
 * RecyclerView as public final fields, set through the protected constructor, and offers static
 * inflate methods that build a binding from that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class RunwayDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView runwayList;

  protected RunwayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView runwayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.runwayList = runwayList;
  }

  @NonNull
  public static RunwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the runway layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airportdetail_runway, root, attachToRoot, component);
  }
}
