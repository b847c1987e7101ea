/*
 * Abstract ViewDataBinding for the flyrecord_pre layout, exposing its input field, three icons,
 * two linear sections, a submit MaterialButton, a RadioGroup with two exposed RadioButtons, a
 * header and a title. Like AddFlyRecordBinding6, it carries an observable AddFlyRecordBean holder
 * as a binding variable, here paired with a FlyRecordDetailsFragment instead of an activity.
 * Subclasses store both through the abstract setters, and instances come from the static inflate
 * methods.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.google.android.material.button.MaterialButton;

public abstract class FlyRecordPreBinding extends ViewDataBinding {

    /**
     * Binding variable filled by setFragment; it may be null, since the setter accepts null.
     */
    protected FlyRecordDetailsFragment fragment;

    /**
     * Because the bean sits inside an ObservableField, setFlyRecord can replace the holder, or the
     * bean can be changed by calling set on the field itself.
     */
    protected ObservableField<AddFlyRecordBean> flyRecord;

    public final ConstraintLayout rootLayout;

    public final EditText inputText;

    public final ImageView iconLeft, iconCenter, iconRight;

    public final LinearLayout layoutTop, layoutBottom;

    public final MaterialButton submitButton;

    public final RadioButton radioFirst, radioSecond;
    public final RadioGroup radioGroup;
    public final RelativeLayout headerLayout;
    public final TextView titleText;

    protected FlyRecordPreBinding(Object component, View root, int buttonRightToLeft, ConstraintLayout rootLayout,
                                  EditText inputText, ImageView iconLeft, ImageView iconCenter, ImageView iconRight,
                                  LinearLayout layoutTop, LinearLayout layoutBottom, MaterialButton submitButton,
                                  RadioButton radioFirst, RadioButton radioSecond,
                                  RadioGroup radioGroup, RelativeLayout headerLayout, TextView titleText) {
        // The third argument goes to ViewDataBinding as its local field count.
        super(component, root, buttonRightToLeft);
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.submitButton = submitButton;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
    }

    public abstract void setFragment(@Nullable FlyRecordDetailsFragment fragment);

    public abstract void setFlyRecord(@Nullable ObservableField<AddFlyRecordBean> flyRecord);

   @NonNull
   public static FlyRecordPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
         // Delegates with DataBindingUtil's default component; this is the entry point callers
         // normally use.
         return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
   }
 
  /**
    * Inflates the view hierarchy from the flyrecord_pre layout.
    */
   @Deprecated
   @NonNull
   public static FlyRecordPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, 
       
      @Nullable Object bindingComponent) {
           // inflateInternal inflates flyrecord_pre under root and returns the binding registered
           // for that layout; the cast assumes that binding extends this class.
           return (FlyRecordPreBinding)inflateInternal(
               inflater, com.brilator.views.sanhu.R.layout.flyrecord_pre, root, attachToParent, bindingComponent
           );
   }
}
