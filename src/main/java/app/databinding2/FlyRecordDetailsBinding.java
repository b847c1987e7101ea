/*
 * Declares the views of a record editing form: ten EditText inputs, four ImageView icons and six
 * TextView labels. It also declares two bindable variables, a fragment and a record held in an
 * ObservableField, whose setters concrete subclasses implement. The constructor stores each view
 * in a final field and adds no behaviour of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.ui.flyrecord.detail.FlyRecordDetailsFragment;

public abstract class FlyRecordDetailsBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final EditText seventhInput;
    @NonNull
    public final EditText eighthInput;
    @NonNull
    public final EditText ninthInput;
    @NonNull
    public final EditText tenthInput;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView sixthLabel;

    @Bindable
    protected FlyRecordDetailsFragment mFragment;

    @Bindable
    protected androidx.databinding.ObservableField<AddFlyRecordBean> mFlyRecord;

    /**
     * Many parameters share one type, so a subclass that passes two inputs or two labels in the
     * wrong order still compiles and binds the wrong views.
     */
    protected FlyRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput
        , EditText fifthInput, EditText sixthInput, EditText seventhInput, EditText eighthInput
        , EditText ninthInput, EditText tenthInput, ImageView firstIcon, ImageView secondIcon
        , ImageView thirdIcon, ImageView fourthIcon, TextView firstLabel, TextView secondLabel
        , TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel) {
        // The base constructor receives _localFieldCount, which sets how many observer slots the
        // base class reserves for a subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    /**
     * Subclasses store the fragment in mFragment; null is allowed.
     */
    public abstract void setFragment(
            @Nullable FlyRecordDetailsFragment fragment);

    /**
     * Subclasses store the wrapper in mFlyRecord; null is allowed.
     */
    public abstract void setFlyRecord(
            @Nullable androidx.databinding.ObservableField<AddFlyRecordBean> flyRecord);

}
