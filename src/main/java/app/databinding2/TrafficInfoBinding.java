/*
 * Shows one traffic target from a TrafficItem in a dialog. setTrafficInfo stores the item and
 * marks bit 0x1, and invalidateAll marks 0x2. executeBindings then turns the item's position,
 * altitude, track, velocities, category, emergency code, call sign and last-update time into
 * display strings. The item is not observed, so changes made inside the same object appear only
 * after setTrafficInfo or invalidateAll is called again. Each string is written through
 * ViewExtensionsKt.setTextSafe, and the status text is coloured by whether an emergency code is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.utils.ViewExtensionsKt;
import com.brilator.viewmodel.TimeAgoFormatter;
import com.brilator.views.sanhu.R;
import com.elvodor.simple.gdl90_wifi.DescriptionTables;
import com.elvodor.simple.gdl90_wifi.TrafficItem;
import com.brilator.views.BR;

public class TrafficInfoBinding extends TrafficInfoDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without expressions take slots 11 to 18, after the root and the ten tagged views, so
     * mapBindings needs 19 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.img_close, 11);
        viewIdMap.put(R.id.recy_traffic_info_list, 12);
        viewIdMap.put(R.id.tv_ads_name, 13);
        viewIdMap.put(R.id.tv_jwd_name, 14);
        viewIdMap.put(R.id.recy_traffic_info_list2, 15);
        viewIdMap.put(R.id.tv_title2, 16);
        viewIdMap.put(R.id.tv_info_unit1, 17);
        viewIdMap.put(R.id.tv_info_unit2, 18);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.TextView tvAltitudeFt;
    @NonNull
    private final android.widget.TextView tvCoordinates;
    @NonNull
    private final android.widget.TextView tvHeading;
    @NonNull
    private final android.widget.TextView tvFlightStatus;

    public TrafficInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    private TrafficInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // These five views from slots 10, 4, 7, 8 and 9 are held here because the superclass
        // constructor does not receive them. executeBindings writes into them, in that order, the
        // emergency text, altitude, last-update time, track and category.
        this.tvStatus = (android.widget.TextView) bindings[10];
        this.tvStatus.setTag(null);
        this.tvAltitudeFt = (android.widget.TextView) bindings[4];
        this.tvAltitudeFt.setTag(null);
        this.tvCoordinates = (android.widget.TextView) bindings[7];
        this.tvCoordinates.setTag(null);
        this.tvHeading = (android.widget.TextView) bindings[8];
        this.tvHeading.setTag(null);
        this.tvFlightStatus = (android.widget.TextView) bindings[9];
        this.tvFlightStatus.setTag(null);
        this.speedText.setTag(null);
        this.distanceText.setTag(null);
        this.headingText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass computes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it forms the 0x3 mask that
                // every computation in executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTrafficInfo(@Nullable com.elvodor.simple.gdl90_wifi.TrafficItem TrafficInfo) {
        // There is no updateRegistration here, so the item's own field changes go unnoticed.
        this.mTrafficInfo = TrafficInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setTrafficInfo during the pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficItem trafficInfo = this.mTrafficInfo;
        long trafficInfoDirty = dirtyFlags & 0x3L;
        String callSign;
        boolean callSignMissing;
        String categoryText;
        String speedString;
        String lastUpdateString;
        int statusColor;
        String altitudeString;
        String verticalSpeedString;
        String positionString;
        String emergencyText;
        String trackString;
        if (trafficInfoDirty != 0) {
            double longitude;
            long lastUpdateMs;
            double latitude;
            int altitudeFt;
            int altitudeMeters;
            int trueTrack;
            int category;
            int emergencyCode;
            int horizontalVel;
            int verticalVel;
            // A null item yields zeros and a null call sign. Traced through, that shows
            // "0.0°N\n0.0°E", "0m (0ft)", "0°", zero velocities, emergency code 0 in blue, and the
            // name "0" from the address fallback.
            if (trafficInfo != null) {
                longitude = trafficInfo.getLongitude();
                lastUpdateMs = trafficInfo.getLastUpdate();
                latitude = trafficInfo.getLatitude();
                altitudeFt = trafficInfo.getAltitude();
                altitudeMeters = trafficInfo.getAltitudeMeters();
                trueTrack = trafficInfo.getTrackHeading();
                category = trafficInfo.getEmitterCategory();
                emergencyCode = trafficInfo.getEmergencyCode();
                callSign = trafficInfo.getCallSign();
                horizontalVel = trafficInfo.getHorizontalVelocity();
                verticalVel = trafficInfo.getVerticalVelocity();
            } else {
                lastUpdateMs = 0L;
                latitude = 0.0;
                longitude = 0.0;
                altitudeMeters = 0;
                trueTrack = 0;
                horizontalVel = 0;
                verticalVel = 0;
                altitudeFt = 0;
                category = 0;
                emergencyCode = 0;
                callSign = null;
            }
            // Zero counts as east and north, so the equator and the prime meridian print N and E.
            boolean east = longitude >= 0.0;
            // lastUpdateMs is passed raw to TimeAgoFormatter, and its result is later concatenated
            // onto "" to form the string shown in tvCoordinates.
            String lastUpdateText = TimeAgoFormatter.formatTimeAgo(lastUpdateMs);
            boolean north = latitude >= 0.0;
            trackString = trueTrack + "°";
            categoryText = DescriptionTables.INSTANCE.describeCategory(category);
            boolean noEmergency = emergencyCode == 0;
            emergencyText = DescriptionTables.INSTANCE.describeEmergency(emergencyCode);
            callSignMissing = callSign == null;
            // Horizontal velocity gets this unit suffix and ends up in headingText; vertical
            // velocity with FPM goes to distanceText. For example, 120 and -500 give "120节" and
            // "-500FPM".
            speedString = horizontalVel + "节";
            verticalSpeedString = verticalVel + "FPM";
            // record which branch each conditional expression took
            if (trafficInfoDirty != 0) {
                dirtyFlags |= east ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= north ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= noEmergency ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= callSignMissing ? 0x8L : 0x4L;
            }
            lastUpdateString = "" + lastUpdateText;
            // Metres come first with feet in brackets: 300 and 984 give "300m (984ft)". Both
            // values are read from the item, not converted one from the other.
            altitudeString = altitudeMeters + "m (" + altitudeFt + "ft)";
            // Emergency code 0 selects blue_text and any other code selects red_text; the colour
            // is resolved against tvStatus, the view it is applied to.
            statusColor = getColorFromResource(tvStatus, noEmergency ? R.color.blue_text : R.color.red_text);
            // The number drops its sign: latitude -12.5 and longitude 100.25 give
            // "12.5°S\n100.25°E".
            positionString = Math.abs(latitude) + "°" + (north ? "N" : "S") + "\n" + Math.abs(longitude) + "°" + (east ? "E" : "W");
        } else {
            // Nothing is dirty, so every value stays null or zero, and the final write block is
            // skipped under the same condition.
            positionString = null;
            altitudeString = null;
            speedString = null;
            trackString = null;
            verticalSpeedString = null;
            lastUpdateString = null;
            emergencyText = null;
            categoryText = null;
            statusColor = 0;
            callSign = null;
            callSignMissing = false;
        }
        // without a call sign the address is shown instead
        String displayName;
        // Bit 0x8 is set above only for a null call sign. The address is concatenated onto "" to
        // become text, and a null item gives "0".
        if ((dirtyFlags & 0x8L) != 0) {
            displayName = "" + (trafficInfo != null ? trafficInfo.getAddress() : 0);
        } else {
            displayName = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            // A present call sign overrides the fallback. When the mask is clean the name is
            // cleared, though no view is written then.
            if (!callSignMissing) {
                displayName = callSign;
            }
        } else {
            displayName = null;
        }
        if (bindDirty != 0) {
            ViewExtensionsKt.setTextSafe(this.tvStatus, emergencyText);
            this.tvStatus.setTextColor(statusColor);
            ViewExtensionsKt.setTextSafe(this.tvAltitudeFt, altitudeString);
            ViewExtensionsKt.setTextSafe(this.tvCoordinates, lastUpdateString);
            ViewExtensionsKt.setTextSafe(this.tvHeading, trackString);
            ViewExtensionsKt.setTextSafe(this.tvFlightStatus, categoryText);
            // The same display name goes to both speedText and titleText, so either shows the call
            // sign or the address.
            ViewExtensionsKt.setTextSafe(this.speedText, displayName);
            ViewExtensionsKt.setTextSafe(this.distanceText, verticalSpeedString);
            ViewExtensionsKt.setTextSafe(this.headingText, speedString);
            ViewExtensionsKt.setTextSafe(this.statusText, positionString);
            ViewExtensionsKt.setTextSafe(this.titleText, displayName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the trafficInfo id is accepted; anything else returns false, and a value that is
        // not a TrafficItem fails the cast.
        if (BR.trafficInfo == variableId) {
            setTrafficInfo((com.elvodor.simple.gdl90_wifi.TrafficItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
