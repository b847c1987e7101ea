/*
 * Abstract binding for the airport base-info layout. It holds fourteen TextView references, which
 * a concrete subclass's constructor passes in, and a ThAirport model that subclasses store through
 * setAirport. The static inflate methods inflate R.layout.fragment_airport_base_info through
 * ViewDataBinding.inflateInternal and cast the result to this type. The three-argument form
 * supplies the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.beans.airport.ThAirport;
import com.brilator.views.sanhu.R;

public abstract class AirportBaseInfoBinding extends ViewDataBinding  {

    public final TextView cityText;
    public final TextView codeText;
    public final TextView countryText;
    public final TextView elevationText;
    public final TextView frequencyText;
    public final TextView infoText;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView nameText;
    public final TextView remarkText;
    public final TextView runwayText;
    public final TextView statusText;
    public final TextView timeZoneText;
    public final TextView typeText;
    /**
     * Bound airport model. It is protected so that a subclass's setAirport can store it and that
     * subclass's binding code can read it.
     */
    protected ThAirport airport;

    protected AirportBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cityText
        , TextView codeText
        , TextView countryText
        , TextView elevationText
        , TextView frequencyText
        , TextView infoText
        , TextView latitudeText
        , TextView longitudeText
        , TextView nameText
        , TextView remarkText
        , TextView runwayText
        , TextView statusText
        , TextView timeZoneText
        , TextView typeText
        ) {
        // The base class receives the root view and the count of observable fields this binding
        // tracks, passed through unchanged from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityText = cityText;
        this.codeText = codeText;
        this.countryText = countryText;
        this.elevationText = elevationText;
        this.frequencyText = frequencyText;
        this.infoText = infoText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.runwayText = runwayText;
        this.statusText = statusText;
        this.timeZoneText = timeZoneText;
        this.typeText = typeText;
    }
    public abstract void setAirport(ThAirport airport);

    public static AirportBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever component DataBindingUtil currently
        // holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AirportBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a plain ViewDataBinding. The cast succeeds only when the binding
        // created for this layout id is a subclass of this type; otherwise it throws
        // ClassCastException.
        return (AirportBaseInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airport_base_info, root, attachToRoot, component);
    }
}
