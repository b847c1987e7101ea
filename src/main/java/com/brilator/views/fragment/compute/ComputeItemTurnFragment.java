/*
 * Turns three typed inputs into two computed outputs while the user edits. A value from
 * etTurnUnitsV (divided by 3.6, the km/h to m/s step), an angle in degrees from etTurnUnitsRr and
 * a share of 360 from etTurnUnitsZw produce a radius and a time, which are written to etTurnUnitsR
 * and etTurnUnitsT. Focus decides which field drives the math: TurnFocusListener attaches the one
 * shared TurnTextWatcher only to the field that gains focus and removes it on blur.
 * afterTextChanged then reads the other two fields, puts 0 in place of any empty one, and calls
 * calculateTurn, which clamps the inputs before computing.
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

public class ComputeItemTurnFragment extends Fragment {
    @BindView(R.id.et_turn_units_v)
    EditText etTurnUnitsV;
    @BindView(R.id.et_turn_units_rr)
    EditText etTurnUnitsRr;
    @BindView(R.id.et_turn_units_zw)
    EditText etTurnUnitsZw;
    @BindView(R.id.et_turn_units_r)
    EditText etTurnUnitsR;
    @BindView(R.id.et_turn_units_t)
    EditText etTurnUnitsT;
    Unbinder unbinder;
    /**
     * 9.81 matches g in m/s², so with the 3.6 conversion the radius comes out in metres and the
     * time in seconds.
     */
    private double gravity = 9.81;
    /**
     * Despite the name this holds 360, the divisor that makes units_zw a fraction of a full circle
     * in the time formula; the 2π factor there comes from Math.PI.
     */
    private double PI = 360;
    /**
     * A single instance is needed so that removeTextChangedListener on blur finds the same object
     * that addTextChangedListener attached on focus.
     */
    private TurnTextWatcher turnWatcher = new TurnTextWatcher();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compute_turn1, container, false);
        // Binding must happen before initView, because initView uses the bound EditText fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    // 计算转向数据结果
    private void calculateTurn(double units_v, double units_rr, double units_zw) {
        // Calling setText on the focused field re-enters afterTextChanged through the watcher,
        // which recomputes with the clamped 500. That pass stops because 500 is no longer above
        // the limit; unfocused fields carry no watcher, so writing to them triggers nothing.
        if (units_v > 500) {
            units_v = 500;
            etTurnUnitsV.setText("500");
        }

        // tan(90°) is effectively infinite and tan(0°) is 0, which would send both results to 0 or
        // to a division by zero. Exactly 90 or more becomes 89 and exactly 0 becomes 1; other
        // values below 1 pass through unchanged.
        if (units_rr >= 90) {
            units_rr = 89;
            etTurnUnitsRr.setText("89");
        }

        if (units_rr == 0) {
            units_rr = 1;
            etTurnUnitsRr.setText("1");
        }

        // The caller passes 0 for an empty field, so writing "0" makes the displayed input match
        // the value actually used.
        if ((units_v == 0) && (!StringUtils.isNotEmpty(etTurnUnitsV.getText().toString().trim()))) {
            etTurnUnitsV.setText("0");
        }

        if ((units_zw == 0) && (!StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString().trim()))) {
            etTurnUnitsZw.setText("0");
        }

        // Values above a full circle are capped at 360, so the time never exceeds one whole turn.
        if (units_zw > 360) {
            units_zw = 360;
            etTurnUnitsZw.setText("360");
        }

        double result_r;
        double result_t;

        // Example: units_v 36 gives units_v2 10; with units_rr 45 (tan ≈ 1), result_r = 100 / 9.81
        // ≈ 10.19 before rounding.
        double units_v2 = units_v / 3.6;
        result_r = (units_v2 * units_v2) / gravity / Math.tan(Math.toRadians(units_rr));
        etTurnUnitsR.setText(AppUtils.roundToOneDecimal(result_r) + "");
        // Algebraically this is (units_zw / 360) · 2π · result_r / units_v2, the time to cover
        // that share of the circle at speed units_v2. Continuing the example with units_zw 360: 2π
        // · 10 / 9.81 ≈ 6.40.
        result_t = (2 * Math.PI * units_v2 * units_zw) / PI / gravity / Math.tan(Math.toRadians(units_rr));
        etTurnUnitsT.setText(AppUtils.roundToOneDecimal(result_t) + "");
    }

    /**
     * Only the three input fields get a focus listener. The output fields R and T never carry the
     * watcher, so writing results into them never feeds back into a calculation.
     */
    public void initView() {
        etTurnUnitsV.setOnFocusChangeListener(new TurnFocusListener());
        etTurnUnitsRr.setOnFocusChangeListener(new TurnFocusListener());
        etTurnUnitsZw.setOnFocusChangeListener(new TurnFocusListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class TurnFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because initView attaches this listener only to EditTexts.
            EditText edittext = (EditText) v;
            if (hasFocus) {
                // The "0" is cleared before the watcher is attached, so clearing it does not start
                // a calculation and the user can type over the placeholder.
                if (edittext.getText().toString().equals("0")) {
                    edittext.setText("");
                }
                // Adding on focus gain and removing on loss keeps at most one watcher on a field,
                // so they do not stack across repeated focus changes.
                edittext.addTextChangedListener(turnWatcher);
                edittext.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                edittext.removeTextChangedListener(turnWatcher);
                edittext.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    /**
     * Only afterTextChanged holds logic; the other two callbacks are left empty.
     */
    public class TurnTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text returns and leaves the outputs unchanged. Ten or more characters only
            // raises a warning toast, and the calculation still runs.
            if (s.length() < 1) {
                return;
            } else if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }

            // One watcher serves all three fields, so the focused view tells which input was
            // edited. If the focused view is not an EditText, the ClassCastException is caught
            // below.
            EditText editText = (EditText) rootView.findFocus();

            try {
                // Each of the three branches works the same way: the focused field's text is
                // parsed directly, and each of the other two is parsed or replaced by 0 when
                // empty. A leading "." in either of the other two falls to the final toast.
                // Example: V focused with "60", Rr "30", Zw empty gives calculateTurn(60, 30, 0).
                if (etTurnUnitsV.getId() == editText.getId()) {
                    if ((StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                0, Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                0);
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                0, 0);
                    else
                        ToastUtil.getDefault().showToast(getString(R.string.turn_units_msg) + "");
                } else if (etTurnUnitsRr.getId() == editText.getId()) {
                    // The same pattern with Rr as the edited field and V and Zw as the others.
                    if ((StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(0,
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                0);
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsZw.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsZw.getText().toString().trim().startsWith(".")))
                        calculateTurn(0,
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                0);
                    else
                        ToastUtil.getDefault().showToast(getString(R.string.turn_units_msg) + "");
                } else if (etTurnUnitsZw.getId() == editText.getId()) {
                    // The same pattern with Zw as the edited field and V and Rr as the others.
                    if ((StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                Double.parseDouble(etTurnUnitsRr.getText().toString()),
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith(".")))
                        calculateTurn(0
                                , Double.parseDouble(etTurnUnitsRr.getText().toString())
                                , Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith(".")))
                        calculateTurn(Double.parseDouble(etTurnUnitsV.getText().toString()),
                                0,
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else if ((!StringUtils.isNotEmpty(etTurnUnitsV.getText().toString()))
                            && (!StringUtils.isNotEmpty(etTurnUnitsRr.getText().toString()))
                            && (!etTurnUnitsV.getText().toString().trim().startsWith("."))
                            && (!etTurnUnitsRr.getText().toString().trim().startsWith(".")))
                        calculateTurn(0,
                                0,
                                Double.parseDouble(etTurnUnitsZw.getText().toString()));
                    else
                        ToastUtil.getDefault().showToast(getString(R.string.turn_units_msg) + "");
                }
            } catch (NumberFormatException e) {
                // This happens for text such as "-" that Double.parseDouble rejects. Resetting the
                // focused field to "0" runs the watcher again with a value that parses.
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                editText.setText("0");
            } catch (ClassCastException e) {
                // A focused view that is not an EditText is ignored, and the outputs keep their
                // previous values.
                e.printStackTrace();
            }
        }
    }
}
