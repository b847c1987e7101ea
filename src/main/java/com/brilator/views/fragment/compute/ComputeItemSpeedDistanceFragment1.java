/*
 * Three separate calculators share one screen: travel time from distance and speed, distance from
 * time and speed, and speed from distance and time, each on its own row of edit fields. Focus
 * drives the flow. FocusChangeHandler attaches the single shared TextInputWatcher to a field when
 * it gains focus and removes it when focus is lost. The watcher finds the focused field by id,
 * parses that field and its partner, then calls computeTime, computeDistance or computeSpeed. Each
 * of those clamps its inputs, writes the result field and puts the worked formula in showContent.
 */
package com.brilator.views.fragment.compute;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

public class ComputeItemSpeedDistanceFragment1 extends Fragment {

    @BindView(R.id.et_kmk1)
    EditText etKmk1;
    @BindView(R.id.et_time1)
    EditText etTime1;
    @BindView(R.id.et_distance1)
    EditText etDistance1;
    @BindView(R.id.et_time3)
    EditText etTime3;
    @BindView(R.id.et_distance3)
    EditText etDistance3;
    @BindView(R.id.ll_s)
    LinearLayout llS;
    @BindView(R.id.et_kmk2)
    EditText etKmk2;
    @BindView(R.id.et_time2)
    EditText etTime2;
    @BindView(R.id.et_distance2)
    EditText etDistance2;
    @BindView(R.id.et_kmk3)
    EditText etKmk3;
    @BindView(R.id.showContent)
    TextView showContent;
    /**
     * One watcher instance serves all six input fields; the result fields never carry it, so
     * writing results does not start another calculation.
     */
    private TextInputWatcher watcher = new TextInputWatcher();

    Unbinder unbinder;
    /**
     * Kept so the watcher can call findFocus to learn which field was edited; it is set in
     * onCreateView and cleared in onDestroyView.
     */
    private View rootView;

    /**
     * 获得焦点时挂上输入监听，失去焦点时移除
     */
    private class FocusChangeHandler implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast relies on this handler being registered only on EditText fields, as
            // initView does.
            EditText editText = (EditText) v;
            if (hasFocus) {
                // A lone "0" is the placeholder the error path and the compute methods write back,
                // so it is cleared to let the user type a fresh value.
                if (editText.getText().toString().equals("0")) {
                    editText.setText("");
                }
                // Attaching on focus and removing on blur means only the field being edited
                // triggers calculations.
                editText.addTextChangedListener(watcher);
                editText.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                editText.removeTextChangedListener(watcher);
                editText.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    public class TextInputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, for example right after the "0" is cleared on focus, leaves the results
            // at their last values.
            if (s.length() < 1) {
                return;
            }
            // This is only a warning: the text is not shortened and the calculation still runs.
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            // If the focused view is not an EditText, the cast fails and the ClassCastException
            // handler below swallows it.
            EditText focusEditText = (EditText) rootView.findFocus();
            try {
                // In each branch the edited field is parsed directly, but its partner is parsed
                // only when StringUtils.isNumeric accepts it; otherwise 0 is passed and the
                // compute method then substitutes or writes a default.
                if (etKmk1.getId() == focusEditText.getId()) {
                    if (StringUtils.isNumeric(etDistance1.getText().toString())) {
                        computeTime(Double.parseDouble(etDistance1.getText().toString()),
                                Double.parseDouble(etKmk1.getText().toString()));
                    } else {
                        computeTime(0, Double.parseDouble(etKmk1.getText().toString()));
                    }
                } else if (etDistance1.getId() == focusEditText.getId()) {
                    // A zero speed also takes the else branch, so computeTime receives 0 and
                    // resets the speed field to 1.
                    if (StringUtils.isNumeric(etKmk1.getText().toString()) && (Double.parseDouble(etKmk1.getText().toString()) != 0)) {
                        computeTime(Double.parseDouble(etDistance1.getText().toString()),
                                Double.parseDouble(etKmk1.getText().toString()));
                    } else {
                        computeTime(Double.parseDouble(etDistance1.getText().toString()), 0);
                    }
                } else if (etKmk2.getId() == focusEditText.getId()) {
                    if (StringUtils.isNumeric(etTime2.getText().toString())) {
                        computeDistance(Double.parseDouble(etTime2.getText().toString()),
                                Double.parseDouble(etKmk2.getText().toString()));
                    } else {
                        computeDistance(0, Double.parseDouble(etKmk2.getText().toString()));
                    }
                } else if (etTime2.getId() == focusEditText.getId()) {
                    if (StringUtils.isNumeric(etKmk2.getText().toString())) {
                        computeDistance(Double.parseDouble(etTime2.getText().toString()),
                                Double.parseDouble(etKmk2.getText().toString()));
                    } else {
                        computeDistance(Double.parseDouble(etTime2.getText().toString()), 0);
                    }
                } else if (etTime3.getId() == focusEditText.getId()) {
                    if (StringUtils.isNumeric(etDistance3.getText().toString())) {
                        computeSpeed(Double.parseDouble(etDistance3.getText().toString()),
                                Double.parseDouble(etTime3.getText().toString()));
                    } else {
                        computeSpeed(0, Double.parseDouble(etTime3.getText().toString()));
                    }
                } else if (etDistance3.getId() == focusEditText.getId()) {
                    if (StringUtils.isNumeric(etTime3.getText().toString())) {
                        computeSpeed(Double.parseDouble(etDistance3.getText().toString()),
                                Double.parseDouble(etTime3.getText().toString()));
                    } else {
                        computeSpeed(Double.parseDouble(etDistance3.getText().toString()), 0);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                focusEditText.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Only the six input fields get a focus handler; etTime1, etDistance2 and etKmk3 only display
     * results.
     */
    public void initView() {
        etKmk1.setOnFocusChangeListener(new FocusChangeHandler());
        etDistance1.setOnFocusChangeListener(new FocusChangeHandler());
        etKmk2.setOnFocusChangeListener(new FocusChangeHandler());
        etTime2.setOnFocusChangeListener(new FocusChangeHandler());
        etDistance3.setOnFocusChangeListener(new FocusChangeHandler());
        etTime3.setOnFocusChangeListener(new FocusChangeHandler());

    }

    /**
     * 计算时间
     *
     * @param distance 距离
     * @param kmk      速度
     */
    private void computeTime(double distance, double kmk) {
        // Distances above 10000 (10000 itself passes) are replaced by 9999 both in the field and
        // in the calculation, for example 12000 becomes 9999.
        if (distance > 10000) {
            etDistance1.setText("9999");
            distance = 9999;
        }

        // A zero speed would divide by zero, so it becomes 1 and is written back. Distance 30 with
        // speed 0 therefore gives 1800 minutes.
        if (kmk == 0) {
            etKmk1.setText("1");
            kmk = 1;
        }

        // A zero distance here may come from a non-numeric partner field, which is then
        // overwritten with "0".
        if (distance == 0) {
            if (!StringUtils.isNumeric(etDistance1.getText().toString().trim())) {
                etDistance1.setText("0");
            }
        }
        if (kmk > 1000) {
            etKmk1.setText("999");
            kmk = 999;
        }
        // The result is in minutes: distance / speed * 60. For example, 30 km at 60 km/h gives
        // 30.00.
        etTime1.setText("" + String.format("%1$.2f", (distance / kmk * 60)));
        // The raw doubles appear unformatted in the formula, e.g. "时间=30.0/60.0
        // *60=30.00分钟(0.50h)".
        showContent.setText("时间=" + distance + "/" + kmk + " *60=" + String.format("%1$.2f", (distance / kmk * 60)) + "分钟" + "(" + String.format("%1$.2f", (distance / kmk)) + "h)");
    }


    /**
     * 计算速度
     *
     * @param distance 距离
     * @param time     时间
     */
    private void computeSpeed(double distance, double time) {
        if (distance > 10000) {
            etDistance3.setText("9999");
            distance = 9999;
        }
        // Time is in minutes and is a divisor, so zero becomes 1 and is written back.
        if (time == 0) {
            etTime3.setText("1");
            time = 1;
        }

        if (distance == 0) {
            if (!StringUtils.isNumeric(etDistance3.getText().toString().trim())) {
                etDistance3.setText("0");
            }
        }

        if (time > 10000) {
            etTime3.setText("9999");
            time = 9999;
        }
        // Minutes are converted to hours before dividing. For example, 30 km in 45 min gives 30 /
        // 0.75 = 40.00 km/h.
        etKmk3.setText(String.format("%1$.2f", (distance / (time / 60))));
        showContent.setText("速度=" + distance + "/(" + time + "/" + 60 + ")=" + String.format("%1$.2f", (distance / (time / 60))) + "km/h");
    }

    /**
     * 计算距离
     *
     * @param time  时间
     * @param kmk   速度
     */

    private void computeDistance(double time, double kmk) {
        if (time > 10000) {
            etTime2.setText("9999");
            time = 9999;
        }
        // Unlike the other two methods, a zero speed is kept here because nothing divides by it.
        if (kmk > 1000) {
            etKmk2.setText("999");
            kmk = 999;
        }
        if (time == 0) {
            if (!StringUtils.isNumeric(etTime2.getText().toString().trim())) {
                etTime2.setText("0");
            }
        }
        if (kmk == 0) {
            if (!StringUtils.isNumeric(etKmk2.getText().toString().trim())) {
                etKmk2.setText("0");
            }
        }
        // Minutes are converted to hours and multiplied by the speed. For example, 90 min at 80
        // km/h gives 1.5 * 80 = 120.00 km.
        etDistance2.setText(String.format("%1$.2f", (time / 60 * kmk)));
        showContent.setText("距离=" + time + "/" + 60 + "*" + kmk + "=" + String.format("%1$.2f", (time / 60 * kmk)) + "km");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compute_speed_distance2, container, false);
        // Binding has to happen before initView, which registers listeners on the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null prevents a second unbind call, which would throw
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

}
