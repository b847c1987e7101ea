/*
 * Connects the views of a HeightToDistanceRatioFragment layout to that fragment's fields. The
 * constructor looks up each view by resource ID in the source view and assigns it, cast to its
 * type, into the target's matching field. unbind nulls the same fields and drops the target
 * reference, so a binding can be released only once. The constructor therefore has to run after
 * the layout containing all these IDs exists.
 */
package com.brilator.views.fragment.compute;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilator.views.sanhu.R;

public class HeightToDistanceRatioFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private HeightToDistanceRatioFragment target;

    public HeightToDistanceRatioFragment_ViewBinding(HeightToDistanceRatioFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception whenever the ID is absent or the view has
        // another type. The quoted field name is used in that error message.
        target.et_glide_gradient = Utils.findRequiredViewAsType(source, R.id.et_glide_gradient, "field 'et_glide_gradient'", EditText.class);
        target.et_ground_speed = Utils.findRequiredViewAsType(source, R.id.et_ground_speed, "field 'et_ground_speed'", EditText.class);
        target.et_ground_speed_km = Utils.findRequiredViewAsType(source, R.id.et_ground_speed_km, "field 'et_ground_speed_km'", EditText.class);
        target.et_rate_of_decline = Utils.findRequiredViewAsType(source, R.id.et_rate_of_decline, "field 'et_rate_of_decline'", EditText.class);
        target.et_rate_of_decline_km = Utils.findRequiredViewAsType(source, R.id.et_rate_of_decline_km, "field 'et_rate_of_decline_km'", EditText.class);
        target.et_ground_speeds = Utils.findRequiredViewAsType(source, R.id.et_ground_speeds, "field 'et_ground_speeds'", EditText.class);
        target.et_ground_speed_kms = Utils.findRequiredViewAsType(source, R.id.et_ground_speed_kms, "field 'et_ground_speed_kms'", EditText.class);
        target.et_rate_of_declines = Utils.findRequiredViewAsType(source, R.id.et_rate_of_declines, "field 'et_rate_of_declines'", EditText.class);
        target.et_rate_of_declines_km = Utils.findRequiredViewAsType(source, R.id.et_rate_of_declines_km, "field 'et_rate_of_declines_km'", EditText.class);
        target.et_glide_gradients = Utils.findRequiredViewAsType(source, R.id.et_glide_gradients, "field 'et_glide_gradients'", EditText.class);
        target.et_downward_angle = Utils.findRequiredViewAsType(source, R.id.et_downward_angle, "field 'et_downward_angle'", EditText.class);
        target.et_downward_angles = Utils.findRequiredViewAsType(source, R.id.et_downward_angles, "field 'et_downward_angles'", EditText.class);
        // Unlike the other lookups this one expects a RelativeLayout, so a layout that uses
        // another container type for this ID fails here.
        target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HeightToDistanceRatioFragment target = this.target;
        // A second unbind call throws, because the target reference was already set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, and the local copy keeps it reachable for the
        // assignments below.
        this.target = null;

        // Nulling every field stops the fragment from keeping views after unbind.
        target.et_glide_gradient = null;
        target.et_ground_speed = null;
        target.et_ground_speed_km = null;
        target.et_rate_of_decline = null;
        target.et_rate_of_decline_km = null;
        target.et_ground_speeds = null;
        target.et_ground_speed_kms = null;
        target.et_rate_of_declines = null;
        target.et_rate_of_declines_km = null;
        target.et_glide_gradients = null;
        target.et_downward_angle = null;
        target.et_downward_angles = null;
        target.high = null;
    }
}
