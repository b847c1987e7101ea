/*
 * Declares the abstract binding for the fragment_ploting layout: a large set of layout, button and
 * text view references, a ViewStubProxy for content that is inflated later, and a PlotingFragment
 * variable. The class holds no binding logic of its own. A subclass maps the views, passes them to
 * the constructor and implements setFragment. Callers obtain an instance through inflate, which
 * resolves to the binding built for the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.brilator.module.ui.plot.fragment.ploting.PlotingFragment;
import com.brilator.views.customview.StatusBarView;
import com.brilator.views.sanhu.R;

public abstract class PlotingFragmentBinding extends ViewDataBinding {
    /**
     * StatusBarView is a custom view from the customview package, exposed like the standard
     * widgets.
     */
    public final StatusBarView statusBar;

    public final TextView altitudeText;

    public final LinearLayout bottomLayout;

    public final ImageView closeButton;

    public final TextView dateText;

    public final RelativeLayout dialogLayout;

    public final TextView distanceText;

    public final LinearLayout footerLayout;

    public final TextView headingText;

    public final RelativeLayout headerLayout;

    public final ImageView backButton;

    public final TextView timeText;

    public final RelativeLayout panelLayout;

    public final FrameLayout mapFrame;

    public final LinearLayout topLayout;

    public final TextView valueText;

    public final ImageView locateButton;

    public final TextView latitudeText;

    public final LinearLayout middleLayout;

    public final LinearLayout infoLayout;

    public final TextView longitudeText;

    public final ImageView zoomOutButton;

    public final TextView speedText;

    public final ImageView shareButton;

    public final TextView unitText;

    public final RelativeLayout statusLayout;

    public final TextView subtitleText;

    public final LinearLayout toolbarLayout;

    public final TextView titleText;

    public final ImageView zoomInButton;

    /**
     * A ViewStubProxy wraps a ViewStub, so the view behind it exists only after the stub is
     * inflated. Read it through the proxy rather than keeping an early reference.
     */
    public final ViewStubProxy includedContent;

    /**
     * Held for the subclass that implements setFragment; the base class never reads it.
     */
    protected PlotingFragment fragment;

    /**
     * Parameters are grouped by view type rather than in field declaration order, and many share a
     * type. Swapping two LinearLayout or TextView arguments therefore compiles but wires the wrong
     * view. Each parameter is assigned straight to the field of the same name.
     */
    protected PlotingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout topLayout, LinearLayout bottomLayout,
                                     LinearLayout middleLayout, FrameLayout mapFrame,
                                     ImageView zoomInButton, ImageView zoomOutButton,
                                     ImageView locateButton, ImageView backButton,
                                     ImageView shareButton, LinearLayout toolbarLayout,
                                     LinearLayout footerLayout, ImageView closeButton,
                                     LinearLayout infoLayout, RelativeLayout headerLayout,
                                     RelativeLayout statusLayout, RelativeLayout panelLayout,
                                     RelativeLayout dialogLayout, StatusBarView statusBar,
                                     TextView titleText, TextView subtitleText, TextView valueText,
                                     TextView unitText, TextView timeText, TextView dateText,
                                     TextView altitudeText, TextView speedText,
                                     TextView headingText, TextView distanceText,
                                     TextView latitudeText, TextView longitudeText,
                                     ViewStubProxy includedContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.mapFrame = mapFrame;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.toolbarLayout = toolbarLayout;
        this.footerLayout = footerLayout;
        this.closeButton = closeButton;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.statusLayout = statusLayout;
        this.panelLayout = panelLayout;
        this.dialogLayout = dialogLayout;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.altitudeText = altitudeText;
        this.speedText = speedText;
        this.headingText = headingText;
        this.distanceText = distanceText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.includedContent = includedContent;
    }

    /**
     * Implemented by the subclass; the base only declares the protected fragment field that it may
     * fill.
     */
    public abstract void setFragment(PlotingFragment fragment);

    public static PlotingFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static PlotingFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // Inflates R.layout.fragment_ploting into root, attaching it only if attachToRoot is true,
        // and casts the binding that inflateInternal returns.
        return ((PlotingFragmentBinding) inflateInternal(inflater, R.layout.fragment_ploting, root, attachToRoot, component));
    }
}
