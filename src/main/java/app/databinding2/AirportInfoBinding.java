/*
 * Binds a ThAirport object to seven text views of an airport detail layout. Five of those texts
 * show "--" when the field is empty or null. The constructor maps the layout into fifteen view
 * slots, hands them to the base binding class, clears their binding tags and calls invalidateAll
 * so the first frame is bound. setAirport, or setVariable with BR.item, stores the object, sets a
 * dirty bit and requests a rebind; executeBindings later reads those bits, pulls every field from
 * the airport and writes the texts. The dirtyFlags field is the state shared between the setters
 * and executeBindings, and every read or write of it is done under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AirportInfoBinding extends AirportBaseInfoBinding  {

    /**
     * No included layouts, so mapBindings only walks the views of this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the seven title views slots 8 to 14 by id. Slot 0 is the root, and slots 1 to 7 are
     * the views whose text is bound.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.tv_variation_title, 8);
viewsWithIds.put(R.id.time_title, 9);
viewsWithIds.put(R.id.max_type_title, 10);
viewsWithIds.put(R.id.on_site_enterprise_num_title, 11);
viewsWithIds.put(R.id.on_site_enterprise_name_title, 12);
viewsWithIds.put(R.id.resident_plane_num_title, 13);
viewsWithIds.put(R.id.tv_contactway_title, 14);
    }
    /**
     * Root view taken from slot 0; in this class it is only used to clear its tag.
     */
    private final NestedScrollView rootScroll;

    public AirportInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots in total: 0 for the root, 1 to 7 for the bound text views and 8 to 14 for
        // the id-mapped titles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private AirportInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base class constructor's parameter order. Each cast
        // expects a TextView in that slot and throws ClassCastException otherwise.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding markers from the bound views once they have been collected into the
        // slots.
        this.nameText.setTag(null);
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.latitudeText.setTag(null);
        this.elevationText.setTag(null);
        this.frequencyText.setTag(null);
        this.countryText.setTag(null);
        this.timeZoneText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass even before any airport is set. With a null airport the five
        // optional fields show "--", and nameText and statusText get null text.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means the views are stale, including the -1 start value. Only
        // executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings treats
                // either bit of 0x3 as a reason to recompute every text.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so no observed field can ever trigger a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String airportRuleName = null;
        java.lang.String airportContactWay = null;
        boolean textUtilsIsEmpty = false;
        java.lang.String airportAirportElevation = null;
        boolean textUtilsIsEmpty2 = false;
        java.lang.String stringIntegerValueOfAirportVariation = null;
        java.lang.String airportRunTime = null;
        boolean textUtilsIsEmpty5 = false;
        int airportClassify = 0;
        boolean textUtilsIsEmpty6 = false;
        java.lang.String airportClassifyClassify = null;
        int airportRule = 0;
        java.lang.String airportFiducialTemperature = null;
        boolean textUtilsIsEmpty1 = false;
        // Read once into a local so the whole pass works on the same object even if setAirport is
        // called meanwhile.
        com.brilator.beans.airport.ThAirport airport = this.airport;

        // Bit 0x1 (from setAirport) or bit 0x2 (from invalidateAll) causes a full re-read of all
        // seven values.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an airport every string stays null and both ints stay 0; the emptiness
                // checks below then turn the five strings into placeholders.
                if (airport != null) {
                    // read airport.rule
                    airportRule = airport.getRule();
                    // read airport.airportElevation
                    airportAirportElevation = airport.getAirportElevation();
                    // read airport.contactWay
                    airportContactWay = airport.getContactWay();
                    // read airport.runTime
                    airportRunTime = airport.getRunTime();
                    // read airport.fiducialTemperature
                    airportFiducialTemperature = airport.getFiducialTemperature();
                    // read airport.classify
                    airportClassify = airport.getClassify();
                    // read airport.variation
                    stringIntegerValueOfAirportVariation = airport.getVariation();
                }


                // read TextUtils.isEmpty(airport.airportElevation)
                textUtilsIsEmpty = android.text.TextUtils.isEmpty(airportAirportElevation);
                // read TextUtils.isEmpty(airport.contactWay)
                textUtilsIsEmpty2 = android.text.TextUtils.isEmpty(airportContactWay);
                // read TextUtils.isEmpty(airport.runTime)
                textUtilsIsEmpty5 = android.text.TextUtils.isEmpty(airportRunTime);
                // read TextUtils.isEmpty(airport.fiducialTemperature)
                textUtilsIsEmpty6 = android.text.TextUtils.isEmpty(airportFiducialTemperature);
                // read TextUtils.isEmpty(airport.variation)
                textUtilsIsEmpty1 = android.text.TextUtils.isEmpty(stringIntegerValueOfAirportVariation);
                // getRuleName and getClassify turn the int codes read above into display text.
                // When there is no airport, both texts stay null and their views are cleared
                // rather than set to "--".
                if(airport != null) {
                    // read airport.getRuleName(airport.rule)
                    airportRuleName = airport.getRuleName(airportRule);
                    // read airport.getClassify(airport.classify)
                    airportClassifyClassify = airport.getClassify(airportClassify);
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmpty2) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmpty5) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmpty6) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(textUtilsIsEmpty1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        }
            // empty values are shown as "--"
            if (textUtilsIsEmpty) {
                    // Example: an elevation of "" or null becomes "--", while "120" is kept. When
                    // no 0x3 bit was set, the booleans stay false and nothing here changes.
                    airportAirportElevation = "--";
            }

            if (textUtilsIsEmpty2) {
                    airportContactWay = "--";
            }

            if (textUtilsIsEmpty5) {
                    airportRunTime = "--";
            }

            if (textUtilsIsEmpty6) {
                    airportFiducialTemperature = "--";
            }

            if (textUtilsIsEmpty1) {
                    stringIntegerValueOfAirportVariation = "--";
            }

        // Same 0x3 test as above: texts are written only in a pass that recomputed them.
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, airportRuleName);
            TextViewBindingAdapter.setText(this.latitudeText, airportFiducialTemperature);
            TextViewBindingAdapter.setText(this.elevationText, airportAirportElevation);
            TextViewBindingAdapter.setText(this.frequencyText, stringIntegerValueOfAirportVariation);
            TextViewBindingAdapter.setText(this.countryText, airportRunTime);
            TextViewBindingAdapter.setText(this.timeZoneText, airportContactWay);
            TextViewBindingAdapter.setText(this.statusText, airportClassifyClassify);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public void setAirport(com.brilator.beans.airport.ThAirport airport) {
        this.airport = airport;
        synchronized(this) {
            // Bit 0x1 marks the airport as changed; OR keeps any bits already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame are handled in one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Other ids return false, telling the caller this layout has no
        // such variable. A non-ThAirport value throws ClassCastException.
        if (BR.item == variableId) {
            setAirport((com.brilator.beans.airport.ThAirport) variable);
        } else {
            return false;
        }
        return true;
    }
}
