/*
 * Abstract binding for a layout with two TextViews and a FlyRecordBean variable; subclasses
 * receive the views through the constructor and implement setFlyRecord to push a record into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;

public abstract class FlyRecordBinding3 extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected FlyRecordBean flyRecord;

  protected FlyRecordBinding3(Object bindingComponent, View root, int localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(bindingComponent, root, localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setFlyRecord(FlyRecordBean flyRecord);
}
