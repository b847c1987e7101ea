/*
 * Two-way binds the left and right seat user names of the first logbook info entry in an
 * observable AddFlyRecordBean to two EditTexts. Setting the bean registers it as local field 0, so
 * a new bean or a change in it sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x4. executeBindings copies both names into the inputs when bit 0x1 or 0x4 is set, and
 * attaches the text watchers only on 0x4. As the user types, those watchers call the inverse
 * listeners, which write the text back into the same entry.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;

import java.util.List;

public class AddFlyRecordSeatBinding extends AddFlyRecordBinding3 {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Runs on each text change in leftSeatInput once executeBindings has attached the watcher. It
   * walks the bean field, the bean, the list and entry 0, and stops silently at the first null. A
   * non-null but empty list makes get(0) throw IndexOutOfBoundsException.
   */
  private InverseBindingListener leftSeatInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(leftSeatInput);

      ObservableField<AddFlyRecordBean> field = AddFlyRecordSeatBinding.this.mBean;
      if (field != null) {
        AddFlyRecordBean bean = field.get();
        if (bean != null) {
          List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordOtherInfos = bean.getFlyLogbookInfos();
          if (flyRecordOtherInfos != null) {
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordOtherInfo = flyRecordOtherInfos.get(0);
            if (flyRecordOtherInfo != null) {
              flyRecordOtherInfo.setLeftSeatUser(value);
            }
          }
        }
      }
    }
  };
  /**
   * Same walk as the left listener, but for rightSeatInput, writing setRightSeatUser on the same
   * first entry.
   */
  private InverseBindingListener rightSeatInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(rightSeatInput);

      ObservableField<AddFlyRecordBean> field = AddFlyRecordSeatBinding.this.mBean;
      if (field != null) {
        AddFlyRecordBean bean = field.get();
        if (bean != null) {
          List<AddFlyRecordBean.FlyLogbookInfosBean> flyRecordOtherInfos = bean.getFlyLogbookInfos();
          if (flyRecordOtherInfos != null) {
            AddFlyRecordBean.FlyLogbookInfosBean flyRecordOtherInfo = flyRecordOtherInfos.get(0);
            if (flyRecordOtherInfo != null) {
              flyRecordOtherInfo.setRightSeatUser(value);
            }
          }
        }
      }
    }
  };
  // views
  private final LinearLayout leftSeatLayout;
  private final LinearLayout rightSeatLayout;
  private final EditText leftSeatInput;
  private final EditText rightSeatInput;

  /**
   * Bit set of pending work: 0x1 means the bean changed and 0x4 means a full rebind. It starts at
   * -1, with all bits set, so hasPendingBindings reports true before the first bind.
   */
  private long mDirtyFlags = -1;

  public AddFlyRecordSeatBinding(DataBindingComponent bindingComponent, View[] views) {
    // Four slots: 0 and 1 are the seat layouts and 2 and 3 are the inputs, matching the casts in
    // the private constructor.
    this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4
        , includes, sViewsWithIds));
  }

  private AddFlyRecordSeatBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observable bean registered in setBean.
    super(bindingComponent, views[0], 1
    );

    leftSeatLayout = (LinearLayout) bindings[0];
    leftSeatLayout.setTag(null);
    rightSeatLayout = (LinearLayout) bindings[1];
    rightSeatLayout.setTag(null);
    leftSeatInput = (EditText) bindings[2];
    leftSeatInput.setTag(null);
    rightSeatInput = (EditText) bindings[3];
    rightSeatInput.setTag(null);

    setRootTag(views);
    // Replaces the flags with 0x4, so the first executeBindings both fills the texts and attaches
    // the watchers.
    invalidateAll();
  }

  private boolean onChangeField(ObservableField<AddFlyRecordBean> object, int fieldId) {
    // Only fieldId 0 marks the bean dirty; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0:
      return onChangeField((ObservableField<AddFlyRecordBean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setActivity(AddFlyRecordActivity activity) {
    this.mActivity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<AddFlyRecordBean> bean = this.mBean;
    java.lang.String stringValue = null;
    java.lang.String stringValue1 = null;
    AddFlyRecordBean beanGet = null;
    List<AddFlyRecordBean.FlyLogbookInfosBean> logbookInfos = null;
    AddFlyRecordBean.FlyLogbookInfosBean recordInfosBeanGet = null;

    // Mask 0x5 matches a bean change (0x1) or a full rebind (0x4). After setBean alone the flags
    // are 0x1: 0x1 & 0x5 is nonzero, so the texts refresh, but 0x1 & 0x4 is zero, so the watchers
    // are not attached again.
    if ((dirtyFlags & 0x5L) != 0) {

      if (bean != null) {
        // read bean.get()
        beanGet = bean.get();
      }

      if (beanGet != null)

      {
        // read bean.get().getFlyLogbookInfos()
        logbookInfos = beanGet.getFlyLogbookInfos();
      }
      if (logbookInfos != null)

      {
        // read bean.get().getFlyLogbookInfos().get(0)
        recordInfosBeanGet = logbookInfos.get(0);
      }

      if (recordInfosBeanGet != null)

      {
        // read bean.get().getFlyLogbookInfos().get(0).getLeftSeatUser()
        stringValue = recordInfosBeanGet.getLeftSeatUser();
        // read bean.get().getFlyLogbookInfos().get(0).getRightSeatUser()
        stringValue1 = recordInfosBeanGet.getRightSeatUser();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // If the chain hit a null, both values stay null and are passed as the new text.
      TextViewBindingAdapter.setText(this.leftSeatInput, stringValue);
      TextViewBindingAdapter.setText(this.rightSeatInput, stringValue1);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The three nulls leave the before, on and after text hooks unset; only the inverse listener
      // receives changes.
      TextViewBindingAdapter.setTextWatcher(this.leftSeatInput, null, null, null, leftSeatInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.rightSeatInput, null, null, null, rightSeatInputandroidTextAttrChanged);
    }
  }

  @Override
  public void setBean(ObservableField<AddFlyRecordBean> bean) {
    // Moves the local field 0 registration to the new observable, so its later changes reach
    // onFieldChange case 0.
    updateRegistration(0, bean);
    this.mBean = bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item is routed to setBean; any id other than activity or item returns false.
        if (BR.activity == variableId) {
            setActivity((AddFlyRecordActivity) variable);
        } else if (BR.item == variableId) {
            setBean((ObservableField<AddFlyRecordBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
