/*
 * Declares the abstract binding for the landingreport_details layout, exposing its scroll view,
 * content and footer containers, three icons and a status text as final fields. A subclass
 * supplies the views through the constructor and implements the two setters that take a
 * BrateRixReport and the LandingReportFragment. The static inflate methods build the concrete
 * binding for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.flight.BrateRixReport;
import com.brilator.module.ui.flightplan.landingreport.LandingReportFragment;
import com.brilator.views.sanhu.R;

public abstract class LandingReportDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView endIcon;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;
    public final ImageView shareIcon;
    public final ImageView startIcon;
    public final TextView statusText;
    protected BrateRixReport brateRixReport;
    protected LandingReportFragment reportFragment;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views in the
     * order listed here, not in the order the fields are declared. Swapping the two
     * ConstraintLayouts or any two ImageViews still compiles but wires the wrong view.
     */
    protected LandingReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView scrollView, ConstraintLayout contentLayout, ImageView startIcon
            , ImageView endIcon, ConstraintLayout footerLayout, ImageView shareIcon
            , TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.footerLayout = footerLayout;
        this.shareIcon = shareIcon;
        this.statusText = statusText;
    }

    public abstract void setBrateRixReport(BrateRixReport brateRixReport);

    public abstract void setReportFragment(LandingReportFragment reportFragment);

    public static LandingReportDetailsBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static LandingReportDetailsBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        // inflateInternal inflates R.layout.landingreport_details into root, attaching it only
        // when attachToRoot is true, and the result is cast to this type.
        return ((LandingReportDetailsBinding) inflateInternal(inflater, R.layout.landingreport_details, root, attachToRoot, component));
    }
}
