/*
 * Calculator screen that turns a typed temperature and flight height into a density height.
 * FocusHandler attaches the single InputWatcher only to the field that gains focus, so
 * afterTextChanged can use rootView.findFocus() to tell which field changed. The watcher parses
 * both fields, putting 0 in for a blank one, and calls computeDensityHeight. That method clamps
 * the inputs, writes the clamped text back, and puts the rounded result in etDensityHeight.
 */
package com.brilator.views.fragment.compute;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.utils.AppUtils;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

public class ComputeItemHeightFragment extends Fragment {

    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.et_fly_height)
    EditText etFlyHeight;
    @BindView(R.id.et_density_height)
    EditText etDensityHeight;
    @BindView(R.id.et_hpa)
    EditText etHpa;
    Unbinder unbinder;
    private View rootView;
    /**
     * One instance is shared by both fields; it is attached on focus gain and removed on focus
     * loss, so only the focused field drives recalculation.
     */
    private InputWatcher inputWatcher = new InputWatcher();

    /**
     * 根据温度和飞行高度计算密度高度
     */
    private void computeDensityHeight(double temperature, double flyHeight) {
        // Writing clamped text back to the focused field fires the watcher again, which recomputes
        // with the in-range value. The other field has no watcher attached, so writing to it
        // triggers nothing.
        if (temperature > 100) {
            etTemperature.setText("100");
            temperature = 100;
        }
        if (temperature < -100) {
            etTemperature.setText("-100");
            temperature = -100;
        }

        if (flyHeight > 9999) {
            etFlyHeight.setText("9999");
            flyHeight = 9999;
        }
        // A zero here may come from the caller standing in for a blank field; "0" is written only
        // when the field is actually blank, so a typed "0" is left as it is.
        if (flyHeight == 0) {
            if (!StringUtils.isNotEmpty(etFlyHeight.getText().toString().trim())) {
                etFlyHeight.setText("0");
            }
            flyHeight = 0;
        }
        if (temperature == 0) {
            if (!StringUtils.isNotEmpty(etTemperature.getText().toString().trim())) {
                etTemperature.setText("0");
            }
            temperature = 0;
        }

        // Example: temperature 15 and height 1000 give (15 + 273) / 288 = 1, times 1000 = 1000,
        // divided by (1 - 0.02257) = 0.97743, about 1023.09 before rounding.
        double density = (temperature + 273) / 288 * flyHeight
                / (1 - flyHeight * 0.00002257);
        etDensityHeight.setText("" + AppUtils.roundToOneDecimal(density));
    }

    public void initView() {
        // Only the two input fields get focus handling; the result field is never watched.
        etTemperature.setOnFocusChangeListener(new FocusHandler());

        etFlyHeight.setOnFocusChangeListener(new FocusHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compute_height1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field is skipped, so clearing a field leaves the last result in place.
            if (s.length() < 1)
                return;
            // Ten or more characters only raise a toast; the value is still parsed and computed.
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            // findFocus returns whichever view holds focus; if it is not an EditText, the cast
            // fails and the ClassCastException below catches it.
            EditText view = (EditText) rootView.findFocus();

            try {
                // A lone "-" is a sign still being typed and would not parse, so it is skipped. A
                // blank height is passed in as 0.
                if (etTemperature.getId() == view.getId()) {
                    if (StringUtils.isNotEmpty(etFlyHeight.getText()
                            .toString()) && !etTemperature.getText().toString().equals("-")) {
                        computeDensityHeight(Double.parseDouble(etTemperature.getText()
                                        .toString()),
                                Double.parseDouble(etFlyHeight.getText()
                                        .toString()));
                    } else if (!StringUtils.isNotEmpty(etFlyHeight
                            .getText().toString()) && !etTemperature.getText().toString().equals("-")) {
                        computeDensityHeight(Double.parseDouble(etTemperature
                                .getText().toString()), 0);
                    }

                } else if (etFlyHeight.getId() == view.getId()) {
                    // Same rule for the height field: neither field may be a lone "-", and a blank
                    // temperature is passed in as 0.
                    if (StringUtils.isNotEmpty(etTemperature.getText()
                            .toString()) && !etTemperature.getText().toString().equals("-")
                            && !etFlyHeight.getText().toString().equals("-")) {
                        computeDensityHeight(Double.parseDouble(etTemperature.getText()
                                        .toString()),
                                Double.parseDouble(etFlyHeight.getText()
                                        .toString()));
                    } else if (!StringUtils.isNotEmpty(etTemperature
                            .getText().toString()) && !etTemperature.getText().toString().equals("-")
                            && !etFlyHeight.getText().toString().equals("-")) {
                        computeDensityHeight(0, Double.parseDouble(etFlyHeight
                                .getText().toString()));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Input such as "1.2.3" does not parse; the focused field is reset to "0", which
                // runs the watcher again with a valid value.
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                view.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    private class FocusHandler implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The "0" placeholder is cleared before the watcher is attached, so clearing it does
            // not trigger a calculation.
            EditText editText = (EditText) v;
            if (hasFocus) {
                if (editText.getText().toString().equals("0")) {
                    editText.setText("");
                }
                editText.addTextChangedListener(inputWatcher);
                // 编辑的时候修改字体颜色
                editText.setTextColor(getResources().getColor(
                        R.color.colorGray3));
            } else {
                editText.removeTextChangedListener(inputWatcher);
                // 停止编辑将字体颜色恢复
                editText.setTextColor(getResources().getColor(
                        R.color.colorTextBgNoSelect));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let this run more than once without unbind throwing "Bindings
        // already cleared".
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
