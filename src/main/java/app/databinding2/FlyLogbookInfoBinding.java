/*
 * Holds eight TextViews for one logbook info entry, plus a protected FlyLogbookInfosBean slot that
 * a subclass fills through setLogbookInfo. The constructor forwards the component, root and field
 * count to ViewDataBinding, then stores the views in argument order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flyrecord.AddFlyRecordBean;

public abstract class FlyLogbookInfoBinding extends ViewDataBinding {

    protected AddFlyRecordBean.FlyLogbookInfosBean logbookInfo;

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;

    protected FlyLogbookInfoBinding(Object obj, View view, int i, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight) {
        super(obj, view, i);

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    /**
     * This is the only variable setter. What it shows, including for a null bean, is defined by
     * the implementing subclass.
     */
    public abstract void setLogbookInfo(AddFlyRecordBean.FlyLogbookInfosBean logbookInfo);
}
