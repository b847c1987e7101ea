/*
 * Abstract data-binding base holding final references to a title bar binding, a submit button,
 * four linear layouts and two included bindings, all fixed once by the constructor. The activity,
 * the observable bean holder and the record bean are protected fields that this class never
 * assigns, so a subclass must set them before any binding code reads them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean;
import com.brilator.module.ui.flyrecord.edit.AddFlyRecordActivity;
import com.google.android.material.button.MaterialButton;

public abstract class AddFlyRecordBaseBinding extends ViewDataBinding {
    public final CommonTitleBarBinding includedTitle;

    public final MaterialButton submitButton;
    protected AddFlyRecordActivity activity;
    public final FlyRecordBinding3 includedItem;

    public final SimpleBindingBase includedItemTwo;

    protected ObservableField<AddFlyRecordBean> addFlyRecord;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;

    protected FlyRecordBean flyRecord;

    /**
     * The parameter order differs from the field declaration order: after the title bar and button
     * come the four layouts, one to four, and only then the two included bindings, so a subclass
     * must pass them in this sequence.
     */
    protected AddFlyRecordBaseBinding(Object obj, View view, int i,
                                      CommonTitleBarBinding commonTitleBarBinding,
                                      MaterialButton materialButton,
                                      LinearLayout linearLayout,
                                      LinearLayout linearLayout2,
                                      LinearLayout linearLayout3,
                                      LinearLayout linearLayout4,
                                      FlyRecordBinding3 flyRecordBinding3,
                                      SimpleBindingBase includedItemTwo
    ) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before the view references are stored.
        super(obj, view, i);
        this.includedTitle = commonTitleBarBinding;
        this.submitButton = materialButton;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.layoutThree = linearLayout3;
        this.layoutFour = linearLayout4;
        this.includedItem = flyRecordBinding3;
        this.includedItemTwo = includedItemTwo;
    }
}
