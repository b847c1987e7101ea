/*
 * Holds typed references to the views of fragment_airport_regulations: two nested scroll
 * containers, a list, a progress bar, a PDF view and a title. The protected constructor passes the
 * root and the observable-field count to ViewDataBinding and stores the located views. Both
 * inflate overloads end in inflateInternal, using the parent and attach flag the caller supplies.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.common.CustomPDFView;
import com.brilator.views.sanhu.R;

public abstract class FragmentAirportRegulationsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView footerScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomPDFView pdfView;

  @NonNull
  public final TextView titleView;

  protected FragmentAirportRegulationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView footerScroll, ProgressBar progressBar, CustomPDFView pdfView,
      RecyclerView recyclerView, NestedScrollView scrollContainer, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerScroll = footerScroll;
    this.progressBar = progressBar;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentAirportRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirportRegulationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the LayoutParams for the inflated view, and attachToRoot true also
    // adds the view to that root. A fragment's container must not receive it this way, since the
    // fragment manager adds the returned view itself.
    return (FragmentAirportRegulationsBinding) inflateInternal(inflater, R.layout.fragment_airport_regulations, root, attachToRoot, component);
  }
}
