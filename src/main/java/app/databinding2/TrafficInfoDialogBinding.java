/*
 * Binds the dialog_traffic_info layout, exposing its root, an icon, header and detail containers
 * and ten TextViews for altitude, speed, distance, heading, callsign, vertical speed, type,
 * status, id and title. One variable, a TrafficItem from the gdl90_wifi package, is supplied
 * through the abstract setTrafficInfo. Instances attach to an already inflated view with bind
 * rather than inflating, so the dialog's view must come from dialog_traffic_info. The view
 * references are final and fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import com.elvodor.simple.gdl90_wifi.TrafficItem;

public abstract class TrafficInfoDialogBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final LinearLayout headerLayout;
    public final LinearLayout detailLayout;
    public final TextView altitudeText;
    public final TextView speedText;
    public final TextView distanceText;
    public final TextView headingText;
    public final TextView callsignText;
    public final TextView verticalSpeedText;
    public final TextView typeText;
    public final TextView statusText;
    public final TextView idText;
    public final TextView titleText;
    /**
     * Null until setTrafficInfo runs on a concrete subclass; each text field shows whatever the
     * caller or subclass writes to it.
     */
    protected TrafficItem mTrafficInfo;


    protected TrafficInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView icon
        , LinearLayout headerLayout
        , LinearLayout detailLayout
        , TextView altitudeText
        , TextView speedText
        , TextView distanceText
        , TextView headingText
        , TextView callsignText
        , TextView verticalSpeedText
        , TextView typeText
        , TextView statusText
        , TextView idText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.headerLayout = headerLayout;
        this.detailLayout = detailLayout;
        this.altitudeText = altitudeText;
        this.speedText = speedText;
        this.distanceText = distanceText;
        this.headingText = headingText;
        this.callsignText = callsignText;
        this.verticalSpeedText = verticalSpeedText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.idText = idText;
        this.titleText = titleText;
    }
    public abstract void setTrafficInfo(TrafficItem TrafficInfo);


    public static TrafficInfoDialogBinding bind(View view) {
        // Uses the shared default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrafficInfoDialogBinding bind(View view, Object bindingComponent) {
        // If view was not inflated from dialog_traffic_info the binding created does not match
        // this type and the cast fails.
        return (TrafficInfoDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_traffic_info);
    }
}
