/*
 * Abstract binding for the activity_register_company layout that exposes an included title bar,
 * three included items of the same FlyRecordEditBinding type, a list and a submit label as final
 * public fields. It is always inflated detached, with no parent and attachToRoot false, leaving
 * the caller to attach getRoot().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class RegisterCompanyBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding toolbar;

  /**
   * Each include of the same layout gets its own binding instance, so the three items are set up
   * independently.
   */
  @NonNull
  public final FlyRecordEditBinding firstItemBinding;

  @NonNull
  public final FlyRecordEditBinding secondItemBinding;

  @NonNull
  public final FlyRecordEditBinding thirdItemBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitText;

  /**
   * Only this constructor writes the fields, each from a view the concrete subclass located.
   */
  protected RegisterCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding toolbar, FlyRecordEditBinding firstItemBinding,
      FlyRecordEditBinding secondItemBinding, FlyRecordEditBinding thirdItemBinding,
      RecyclerView recyclerView, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstItemBinding = firstItemBinding;
    this.secondItemBinding = secondItemBinding;
    this.thirdItemBinding = thirdItemBinding;
    this.recyclerView = recyclerView;
    this.submitText = submitText;
  }

  @NonNull
  public static RegisterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_company, null, false, component);
  }
}
