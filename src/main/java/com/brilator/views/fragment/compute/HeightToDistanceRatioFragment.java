package com.brilator.views.fragment.compute;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.utils.AppUtils;
import com.brilator.views.sanhu.R;

/**
 * Height-to-distance ratio (高距比). Upper block: glide gradient (%) and ground speed give the rate
 * of descent and the descent angle. Lower block: ground speed and rate of descent give the
 * gradient and the angle. Speeds are typed in kt or km/h, rates in ft/min or m/s; the twin field
 * follows. Only the field that has focus starts a calculation.
 */
public class HeightToDistanceRatioFragment extends Fragment {
    /** Feet per minute for one knot (6076.12 ft / 60 min). */
    private static final double FT_MIN_PER_KT = 101.27;
    private static final double KMH_PER_KT = 1.852;

    EditText et_glide_gradient;
    EditText et_ground_speed;
    EditText et_ground_speed_km;
    EditText et_rate_of_decline;
    EditText et_rate_of_decline_km;
    EditText et_ground_speeds;
    EditText et_ground_speed_kms;
    EditText et_rate_of_declines;
    EditText et_rate_of_declines_km;
    EditText et_glide_gradients;
    EditText et_downward_angle;
    EditText et_downward_angles;
    RelativeLayout high;
    Unbinder unbinder;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_height_distance_ratio, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        for (EditText input : new EditText[]{et_glide_gradient, et_ground_speed, et_ground_speed_km,
                et_ground_speeds, et_ground_speed_kms, et_rate_of_declines, et_rate_of_declines_km}) {
            input.addTextChangedListener(new RatioWatcher(input));
        }
        return rootView;
    }

    /** Upper block: from the gradient and the ground speed in kt. */
    private void calculateDescent() {
        double gradient = value(et_glide_gradient);
        double speedKt = value(et_ground_speed);
        et_rate_of_decline.setText(AppUtils.roundToOneDecimal(speedKt * FT_MIN_PER_KT * gradient / 100) + "");
        et_rate_of_decline_km.setText(AppUtils.roundToOneDecimal(speedKt * KMH_PER_KT / 3.6 * gradient / 100) + "");
        et_downward_angle.setText(AppUtils.roundToOneDecimal(Math.toDegrees(Math.atan(gradient / 100))) + "");
    }

    /** Lower block: from the ground speed in kt and the rate of descent in ft/min. */
    private void calculateGradient() {
        double speedKt = value(et_ground_speeds);
        double rateFtMin = value(et_rate_of_declines);
        if (speedKt <= 0) {
            return;
        }
        double gradient = rateFtMin / (speedKt * FT_MIN_PER_KT) * 100;
        et_glide_gradients.setText(AppUtils.roundToOneDecimal(gradient) + "");
        et_downward_angles.setText(AppUtils.roundToOneDecimal(Math.toDegrees(Math.atan(gradient / 100))) + "");
    }

    private static double value(EditText editText) {
        String text = editText.getText().toString().trim();
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class RatioWatcher implements TextWatcher {
        private final EditText input;

        RatioWatcher(EditText input) {
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fields written by a calculation do not have focus, so they start nothing.
            if (!input.hasFocus() || s.toString().trim().startsWith(".")) {
                return;
            }
            double typed = value(input);
            if (input == et_ground_speed) {
                et_ground_speed_km.setText(AppUtils.roundToOneDecimal(typed * KMH_PER_KT) + "");
            } else if (input == et_ground_speed_km) {
                et_ground_speed.setText(AppUtils.roundToOneDecimal(typed / KMH_PER_KT) + "");
            } else if (input == et_ground_speeds) {
                et_ground_speed_kms.setText(AppUtils.roundToOneDecimal(typed * KMH_PER_KT) + "");
            } else if (input == et_ground_speed_kms) {
                et_ground_speeds.setText(AppUtils.roundToOneDecimal(typed / KMH_PER_KT) + "");
            } else if (input == et_rate_of_declines) {
                et_rate_of_declines_km.setText(AppUtils.roundToOneDecimal(typed * 0.3048 / 60) + "");
            } else if (input == et_rate_of_declines_km) {
                et_rate_of_declines.setText(AppUtils.roundToOneDecimal(typed * 60 / 0.3048) + "");
            }
            if (input == et_glide_gradient || input == et_ground_speed || input == et_ground_speed_km) {
                calculateDescent();
            } else {
                calculateGradient();
            }
        }
    }
}
