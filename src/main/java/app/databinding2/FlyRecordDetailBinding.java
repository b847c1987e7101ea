/*
 * Exposes the views of the activity_detail_flyrecord layout, three of them as nested bindings of
 * included layouts, plus the fly record variable that a concrete subclass binds. An instance is
 * created by inflate, which inflates the layout without a parent and casts the binding the library
 * returns.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.views.sanhu.R;

public abstract class FlyRecordDetailBinding extends ViewDataBinding {


  public final FlyRecordBinding3 detailBinding;

  public final AddFlyRecordBinding fragmentContainer;

  public final CommonTitleBarBinding toolbarBinding;

  public final RecyclerView recyclerView;

  /**
   * Nothing in this class assigns this field; it is null until a subclass stores a record.
   */
  protected FlyRecordBean mFlyRecord;

  /**
   * Arguments arrive in a different order from the field declarations, with the toolbar binding
   * first, so callers must follow this parameter order.
   */
  protected FlyRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,CommonTitleBarBinding toolbarBinding,FlyRecordBinding3 detailBinding,AddFlyRecordBinding fragmentContainer,RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.detailBinding = detailBinding;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setFlyRecord(FlyRecordBean flyRecord);

  public static FlyRecordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the views.
   * @param altBindingComponent The binding component to use instead of the one in DataBindingUtil.
   */
  @Deprecated
  public static FlyRecordDetailBinding inflate(LayoutInflater inflater,
      Object altBindingComponent) {
    // A null parent with attachToRoot false returns a detached view, so the layout attributes of
    // its root are not resolved against any container.
    return (FlyRecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_flyrecord, null,false, altBindingComponent);
  }
}
