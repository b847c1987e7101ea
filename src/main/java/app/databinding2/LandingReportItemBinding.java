/*
 * Abstract binding for a landing-report list item laid out in a SwipeRevealLayout. It exposes a
 * card, title, date and status texts, a content frame and an action row as public final fields.
 * Its one variable, brateRixReport, is set through the abstract setter a subclass provides. Unlike
 * the parentless dialog factories in this package, inflate takes a parent and an attach flag, so
 * the item's layout params are resolved against that parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flight.BrateRixReport;
import com.brilator.module.ui.flightplan.landingreport.SwipeRevealLayout;
import com.brilator.views.sanhu.R;

public abstract class LandingReportItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    protected LandingReportItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView titleText, FrameLayout contentFrame,
        ConstraintLayout itemLayout, LinearLayout actionLayout, TextView dateText,
        TextView statusText, CardView cardView, SwipeRevealLayout swipeLayout) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.itemLayout = itemLayout;
        this.actionLayout = actionLayout;
        this.dateText = dateText;
        this.statusText = statusText;
        this.cardView = cardView;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Holds the report last given to setBrateRixReport, and stays null until then.
     */
    @Nullable
    protected BrateRixReport brateRixReport;

    /**
     * Accepts null. The abstract method leaves storage and refresh to the implementing class.
     */
    public abstract void setBrateRixReport(
            @Nullable BrateRixReport brateRixReport);

    @NonNull
    public static LandingReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LandingReportItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a parent and attachToRoot false, the inflater applies the root's layout params from
        // that parent but does not add the view. With true, the view is added to the parent at
        // once.
        return (LandingReportItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.landingreport_item, root, attachToRoot, component);
    }
}
