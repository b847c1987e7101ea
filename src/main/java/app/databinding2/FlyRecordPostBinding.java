/*
 * Binds the flyrecord_post layout: a remark field, three photo slots, a yes/no radio choice inside
 * a RadioGroup, two LinearLayouts, a save button and a title. Two variables, a
 * FlyRecordDetailsFragment and an observable AddFlyRecordBean, are supplied through setFragment
 * and setFlyRecord, which subclasses implement. The bean wrapper type matches the one
 * AddFlyRecordBinding4 uses, so the same ObservableField instance can be handed to both bindings.
 * Instances come from inflate, and every view reference is final once the constructor has run.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

public abstract class FlyRecordPostBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final EditText remarkEdit;
    public final ImageView photoView1;
    public final ImageView photoView2;
    public final ImageView photoView3;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final MaterialButton saveButton;
    public final RadioButton yesButton;
    public final RadioButton noButton;
    public final RadioGroup radioGroup;
    public final TextView titleText;
    /**
     * Null until a subclass's setFragment stores a fragment; until then anything reading it gets
     * null.
     */
    protected FlyRecordDetailsFragment mFragment;
    /**
     * Same ObservableField wrapper as in AddFlyRecordBinding4; replacing its content notifies
     * callbacks registered on it without a new setFlyRecord call.
     */
    protected ObservableField<AddFlyRecordBean> mFlyRecord;


    protected FlyRecordPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EditText remarkEdit
        , ImageView photoView1
        , ImageView photoView2
        , ImageView photoView3
        , LinearLayout layoutA
        , LinearLayout layoutB
        , MaterialButton saveButton
        , RadioButton yesButton
        , RadioButton noButton
        , RadioGroup radioGroup
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.remarkEdit = remarkEdit;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.saveButton = saveButton;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }
    /**
     * Both setters are abstract; the concrete binding decides how the value is stored and when the
     * views refresh.
     */
    public abstract void setFragment(FlyRecordDetailsFragment Fragment);
    public abstract void setFlyRecord(ObservableField<AddFlyRecordBean> FlyRecord);


    public static FlyRecordPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlyRecordPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only because flyrecord_post maps to this binding type; with
        // attachToRoot true the view is added to root immediately.
        return (FlyRecordPostBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.flyrecord_post, root, attachToRoot, bindingComponent);
    }
}
