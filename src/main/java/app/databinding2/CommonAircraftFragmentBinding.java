/*
 * Abstract binding for the common_aircraft_fragment layout that hands callers its views as final
 * public fields. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the
 * concrete subclass for this layout and passes the located views to the protected constructor, the
 * only place the fields are set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class CommonAircraftFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Each view reference is fixed here once; this class keeps no other state beyond what
   * ViewDataBinding holds.
   */
  protected CommonAircraftFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, AppCompatButton button, EditText editText,
      ImageView imageView, RecyclerView recyclerView, TextView emptyText,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static CommonAircraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonAircraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component passed here is used in place of the default one for this inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_aircraft_fragment, root, attachToRoot, component);
  }
}
