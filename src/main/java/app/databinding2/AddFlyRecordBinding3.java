/*
 * Abstract binding that declares two bindable slots, an ObservableField holding an
 * AddFlyRecordBean and the hosting AddFlyRecordActivity, and leaves storing them and scheduling
 * rebinds to a subclass through the two setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

// 新增飞行记录页面
public abstract class AddFlyRecordBinding3 extends ViewDataBinding {
  /**
   * Holding the bean inside an ObservableField lets the layout follow a bean swapped in with set()
   * on the same holder.
   */
  @Bindable
  protected ObservableField<AddFlyRecordBean> mBean;

  @Bindable
  protected AddFlyRecordActivity mActivity;

  protected AddFlyRecordBinding3(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ObservableField<AddFlyRecordBean> Bean);

  public abstract void setActivity(@Nullable AddFlyRecordActivity activity);
}
