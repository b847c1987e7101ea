/*
 * Abstract binding for a plotting-task detail screen. It exposes 35 views as public final fields:
 * linear and relative layouts, two RecyclerViews, images, a divider and many text views. Instances
 * come from four inflate overloads. Two of them fill in the default component, and the two
 * deprecated ones call inflateInternal with or without a parent. No bindable variables are
 * declared, so callers work with the views directly. The ordinal words in the field names do not
 * follow declaration order by type, so find a field by its name rather than its position.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class PlotingTaskDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutOne;
    /**
     * The first of the two lists; listTwo is the other.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView taskList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final RelativeLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final LinearLayout layoutFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final RelativeLayout layoutSix;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final LinearLayout layoutSeven;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final RelativeLayout layoutEight;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final TextView textThirteen;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final RelativeLayout layoutNine;
    @NonNull
    public final TextView textFourteen;
    @NonNull
    public final TextView textFifteen;
    @NonNull
    public final TextView textSixteen;
    @NonNull
    public final TextView textSeventeen;
    @NonNull
    public final TextView textEighteen;
    @NonNull
    public final TextView textNineteen;

    /**
     * The subclass passes views by position in the declared field order. Many neighbouring
     * parameters share a type, so swapping two of them compiles but binds the wrong views.
     */
    protected PlotingTaskDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout layoutOne,
        androidx.recyclerview.widget.RecyclerView taskList, TextView titleText, ImageView image,
        LinearLayout layoutTwo, TextView textTwo, RelativeLayout layoutThree,
        LinearLayout layoutFour, TextView textThree, LinearLayout layoutFive, TextView textFour,
        ImageView imageTwo, RelativeLayout layoutSix, TextView textFive, TextView textSix,
        TextView textSeven, LinearLayout layoutSeven,
        androidx.recyclerview.widget.RecyclerView listTwo, TextView textEight, ImageView imageThree,
        RelativeLayout layoutEight, TextView textNine, TextView textTen, TextView textEleven,
        TextView textTwelve, TextView textThirteen, View divider, ImageView imageFour,
        RelativeLayout layoutNine, TextView textFourteen, TextView textFifteen, TextView textSixteen,
        TextView textSeventeen, TextView textEighteen, TextView textNineteen) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.taskList = taskList;
        this.titleText = titleText;
        this.image = image;
        this.layoutTwo = layoutTwo;
        this.textTwo = textTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textThree = textThree;
        this.layoutFive = layoutFive;
        this.textFour = textFour;
        this.imageTwo = imageTwo;
        this.layoutSix = layoutSix;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.layoutSeven = layoutSeven;
        this.listTwo = listTwo;
        this.textEight = textEight;
        this.imageThree = imageThree;
        this.layoutEight = layoutEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.divider = divider;
        this.imageFour = imageFour;
        this.layoutNine = layoutNine;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
    }

    @NonNull
    public static PlotingTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlotingTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and supplies only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlotingTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a parent and attachToRoot false, the root gets its layout params from that parent
        // without being added to it. With true, it is also attached.
        return (PlotingTaskDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ploting_task_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlotingTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not applied, and the caller
        // must add the view itself.
        return (PlotingTaskDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ploting_task_detail, null, false, component);
    }
}
