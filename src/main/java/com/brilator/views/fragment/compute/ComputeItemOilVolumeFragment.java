/*
 * Computes three separate fuel figures as the user types into three groups of inputs. The first is
 * remaining time from added oil, current oil and a flying time. The second is total oil from an
 * hourly burn, a flying time and a margin, and the third is leg oil from a per-minute burn, a
 * distance and a speed. Each group's focus listener attaches that group's one shared text watcher
 * only to the focused field, so programmatic setText on unfocused fields starts no recalculation.
 * A watcher finds the edited field through the focused view, clamps out-of-range input, and calls
 * its group's calc method once the other two fields are filled; the calc method clamps again and
 * writes the result field. A global layout listener shifts the content upward while the soft
 * keyboard is visible.
 */
package com.brilator.views.fragment.compute;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

public class ComputeItemOilVolumeFragment extends Fragment {
    @BindView(R.id.et_add_oil)
    EditText etAddOil;
    @BindView(R.id.et_current_oil)
    EditText etCurrentOil;
    @BindView(R.id.et_remaining_time)
    EditText etRemainingTime;
    @BindView(R.id.et_flying_time)
    EditText etFlyingTime;
    @BindView(R.id.et_fly_oil_hour_oil)
    EditText etFlyOilHourOil;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_total_flying_time)
    EditText etTotalFlyingTime;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_margin)
    EditText etMargin;
    @BindView(R.id.fly_oil_needed_all_oil)
    EditText flyOilNeededAllOil;
    @BindView(R.id.et_fly_oil_minute_oil)
    EditText etFlyOilMinuteOil;
    @BindView(R.id.et_fly_oil_distance)
    EditText etFlyOilDistance;
    @BindView(R.id.et_fly_oil_speed)
    EditText etFlyOilSpeed;
    @BindView(R.id.et_fly_oil_needed_oil)
    EditText etFlyOilNeededOil;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the bound
     * view fields must not be used after that.
     */
    Unbinder unbinder;

    /**
     * llContent is the layout that gets translated when the keyboard appears, and llTotalOil's
     * height is the offset used for the total-oil group.
     */
    private LinearLayout llTotalOil, llContent;
    /**
     * Kept so each watcher can ask which view inside this layout currently has focus.
     */
    private View rootView;
    /**
     * Stored so onDestroyView can remove the exact instance registered in setupViews.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * One watcher per group, shared by that group's three fields. The focus listeners add and
     * remove this same instance, which lets removeTextChangedListener find and detach it when
     * focus leaves.
     */
    private AddOilTextWatcher addOilWatcher = new AddOilTextWatcher();
    private FlyTimeTextWatcher flyTimeWatcher = new FlyTimeTextWatcher();
    private FlyOilTextWatcher flyOilWatcher = new FlyOilTextWatcher();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compute_oil_volume1, container, false);
        // Binding must happen before setupViews, which dereferences the bound EditTexts straight
        // away.
        unbinder = ButterKnife.bind(this, rootView);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener holds this fragment's views, so it is removed when the view goes away.
        // The view is already detached here, so the listener is removed from the window's
        // observer it was merged into. Removing it from an observer that is no longer alive throws
        // IllegalStateException, hence the check.
        if (llContent != null && layoutListener != null && getActivity() != null) {
            ViewTreeObserver observer = getActivity().getWindow().getDecorView().getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Requires the ButterKnife fields to be bound already. Only focus listeners are set here; text
     * watchers are added later by those listeners, so typing has no effect on calculations until a
     * field has gained focus.
     */
    public void setupViews(View view) {
        llContent = (LinearLayout) view.findViewById(R.id.ll);
        llTotalOil = (LinearLayout) view.findViewById(R.id.ll_total_oil);
        //先设置焦点listener
        etAddOil.setOnFocusChangeListener(new AddOilFocusListener());
        etCurrentOil.setOnFocusChangeListener(new AddOilFocusListener());
        etFlyingTime.setOnFocusChangeListener(new AddOilFocusListener());
        etFlyOilHourOil.setOnFocusChangeListener(new FlyTimeFocusListener());
        etTotalFlyingTime.setOnFocusChangeListener(new FlyTimeFocusListener());
        etMargin.setOnFocusChangeListener(new FlyTimeFocusListener());
        etFlyOilMinuteOil.setOnFocusChangeListener(new FlyOilFocusListener());
        etFlyOilDistance.setOnFocusChangeListener(new FlyOilFocusListener());
        etFlyOilSpeed.setOnFocusChangeListener(new FlyOilFocusListener());

        //当键盘弹出隐藏的时候会 调用此方法
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass of the window, not just on keyboard changes, so the
                // offset is recomputed from the current visible frame each time.
                final Rect r = new Rect();
                //获取当前界面可视部分
                llContent.getWindowVisibleDisplayFrame(r);
                //获取根布局的高度
                int screenHeight = llContent.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // A gap larger than 15% of the root height counts as the keyboard being shown. For
                // example, root 2000 px and visible bottom 1200 gives 800, above 300; a 100 px bar
                // stays below. Fields of the added-oil group are not shifted in either branch.
                if (heightDifference > screenHeight * 0.15) {
                    if (etFlyOilHourOil.hasFocus() || etTotalFlyingTime.hasFocus() || etMargin.hasFocus()) {
                        // The total-oil group moves up by exactly the height of llTotalOil, while
                        // the leg-oil group further down moves by the full keyboard height.
                        llContent.setTranslationY(-1 * llTotalOil.getHeight());//设置键盘弹出时布局的偏移量
                    } else if (etFlyOilMinuteOil.hasFocus() || etFlyOilDistance.hasFocus() || etFlyOilSpeed.hasFocus()) {
                        llContent.setTranslationY(-1 * heightDifference);//设置键盘弹出时布局的偏移量
                    }
                } else {
                    //监听到键盘隐藏  布局恢复原状
                    if (etFlyOilHourOil.hasFocus() || etTotalFlyingTime.hasFocus() || etMargin.hasFocus()) {
                        // The offset is reset only while a field of a shifted group still holds
                        // focus; with focus elsewhere the current translation is left as it is.
                        llContent.setTranslationY(0);
                    } else if (etFlyOilMinuteOil.hasFocus() || etFlyOilDistance.hasFocus() || etFlyOilSpeed.hasFocus()) {
                        llContent.setTranslationY(0);
                    }
                }
            }
        };
        // Registered once per created view.
        llContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * 剩余飞行时间的文本改变监听
     */
    public class AddOilTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Empty text returns at once, so clearing a field computes nothing. A length of ten or
         * more only shows a warning; the input is still processed below.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < 1) {
                return;
            }
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }

            // If the focused view is not an EditText the cast throws ClassCastException, which is
            // caught at the end.
            EditText inputEt = (EditText) rootView.findFocus();//当前获得焦点的输入框

            try {
                // The edited field is identified by comparing view ids with the focused view's id.
                if (etAddOil.getId() == inputEt.getId()) {
                    // Until both other fields hold text, only the 10000 cap is applied. Writing
                    // the focused field re-enters this watcher with "10000", which passes the cap,
                    // so the nesting stops after one level.
                    if (!StringUtils.isNotEmpty(etCurrentOil.getText().toString())
                            || !StringUtils.isNotEmpty(etFlyingTime.getText().toString())) {
                        if (Double.parseDouble(etAddOil.getText().toString()) > 10000) {
                            etAddOil.setText("10000");
                        }
                        return;
                    }
                    // While added oil is still being typed it may not yet exceed current oil, so
                    // nothing is computed and current oil is left as entered.
                    if (Double.parseDouble(etCurrentOil.getText().toString()) >=
                            Double.parseDouble(etAddOil.getText().toString())) {
                        return;
                    }
                    // Reached only with all three values present and added oil strictly above
                    // current oil.
                    calcRemainingTime(Double.parseDouble(etAddOil.getText().toString()),
                            Double.parseDouble(etCurrentOil.getText().toString()),
                            Double.parseDouble(etFlyingTime.getText().toString()));
                } else if (etCurrentOil.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etAddOil.getText().toString()) &&
                            StringUtils.isNotEmpty(etFlyingTime.getText().toString())) {
                        // With both other fields filled, clamping current oil below added oil is
                        // left to calcRemainingTime.
                        calcRemainingTime(Double.parseDouble(etAddOil.getText().toString()),
                                Double.parseDouble(etCurrentOil.getText().toString()),
                                Double.parseDouble(etFlyingTime.getText().toString()));
                    } else if (StringUtils.isNotEmpty(etAddOil.getText().toString())) {
                        //如果当前载油量大于预计载油量（输入错误情况）
                        if (Double.parseDouble(etCurrentOil.getText().toString()) >=
                                Double.parseDouble(etAddOil.getText().toString())) {
                            // Example: added 500 and current typed as 600 becomes "499.0"; the
                            // nested watcher call then sees 499.0 below 500 and leaves it alone.
                            etCurrentOil.setText((Double.parseDouble(etAddOil.getText().toString()) - 1) + "");
                        }
                    } else {
                        // With no added oil yet, values above 10000 are replaced by 9999, while
                        // exactly 10000 is kept.
                        if (Double.parseDouble(etCurrentOil.getText().toString()) > 10000) {
                            etCurrentOil.setText("9999");
                        }
                    }
                } else if (etFlyingTime.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etAddOil.getText().toString()) &&
                            StringUtils.isNotEmpty(etCurrentOil.getText().toString())
                            ) {
                        calcRemainingTime(Double.parseDouble(etAddOil.getText().toString()),
                                Double.parseDouble(etCurrentOil.getText().toString()),
                                Double.parseDouble(etFlyingTime.getText().toString()));
                    } else {
                        // Both corrections write the focused field and re-trigger this watcher
                        // once, with a value that passes both checks.
                        if (Double.parseDouble(etFlyingTime.getText().toString()) > 9999) {
                            etFlyingTime.setText("9999");
                        }
                        if (Double.parseDouble(etFlyingTime.getText().toString()) == 0) {
                            etFlyingTime.setText("1");
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Input that cannot be parsed, such as a lone "." or "-", ends up here. Setting
                // "0" re-runs the watcher, which then parses cleanly.
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                //当出现异常，重置编辑框值为0
                inputEt.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clamps the three inputs, writing each changed value back to its field. It then divides
     * current oil by the rate seen while addOil minus currentOil was burned over flyingTime.
     * Example: 500 added, 200 current, 60 flown gives a burn of 300, a rate of 5, and 200 / 5 =
     * 40.0. A write to the focused field re-enters the watcher before this call returns.
     */
    private void calcRemainingTime(double addOil, double currentOil, double flyingTime) {
        double resultTime;
        if (addOil > 10000) {
            etAddOil.setText("10000");
            addOil = 10000;
        }
        // Keeps the burn at 1 or more so the rate below is not zero; for example 500 and 500 turns
        // current oil into 499.0.
        if (currentOil >= addOil) {
            currentOil = addOil - 1;
            etCurrentOil.setText(currentOil + "");
        }
        if (flyingTime > 9999) {
            etFlyingTime.setText(9999.0 + "");
            flyingTime = 9999;
        }

        // A zero flying time would make the rate infinite and the result 0, so it is forced to 1
        // and shown as such.
        if (flyingTime == 0) {
            etFlyingTime.setText("1");
            flyingTime = 1;
        }

        double flyOil = addOil - currentOil;
        resultTime = currentOil / (flyOil / flyingTime);

        // Rounds half up to two decimals: 40.456 becomes 4045.6, rounds to 4046 and is shown as
        // 40.46.
        etRemainingTime.setText(Math.round(resultTime * 100) / 100.0 + "");
        // The value has already been written; the toast only warns, for instance when a negative
        // current oil yields a negative time.
        if ((Math.round(resultTime * 100) / 100.0) < 0 || flyOil == 0) {
            ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
        }
    }

    /**
     * 所需总油量的文本改变监听
     */
    public class FlyTimeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Same flow as the added-oil watcher. It skips empty text, warns on long input and finds
         * the focused field, then computes once the other two fields of the total-oil group are
         * non-empty; otherwise it only caps the edited field.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < 1) {
                return;
            }
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            EditText inputEt = (EditText) rootView.findFocus();//当前获得焦点的输入框

            try {
                // Hourly burn is capped at 10000; flying time and margin below are capped at 9999.
                if (etFlyOilHourOil.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etTotalFlyingTime.getText().toString()) &&
                            StringUtils.isNotEmpty(etMargin.getText().toString())) {
                        calcAllOilNeeded(Double.parseDouble(etFlyOilHourOil.getText().toString()),
                                Double.parseDouble(etTotalFlyingTime.getText().toString()),
                                Double.parseDouble(etMargin.getText().toString()));
                    } else {
                        if (Double.parseDouble(etFlyOilHourOil.getText().toString()) > 10000) {
                            etFlyOilHourOil.setText("10000");
                        }
                    }
                } else if (etTotalFlyingTime.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etFlyOilHourOil.getText().toString()) &&
                            StringUtils.isNotEmpty(etMargin.getText().toString())
                            ) {
                        calcAllOilNeeded(Double.parseDouble(etFlyOilHourOil.getText().toString()),
                                Double.parseDouble(etTotalFlyingTime.getText().toString()),
                                Double.parseDouble(etMargin.getText().toString()));
                    } else {
                        if (Double.parseDouble(etTotalFlyingTime.getText().toString()) > 9999) {
                            etTotalFlyingTime.setText("9999");
                        }
                    }
                } else if (etMargin.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etTotalFlyingTime.getText().toString()) &&
                            StringUtils.isNotEmpty(etFlyOilHourOil.getText().toString())
                            ) {
                        calcAllOilNeeded(Double.parseDouble(etFlyOilHourOil.getText().toString()),
                                Double.parseDouble(etTotalFlyingTime.getText().toString()),
                                Double.parseDouble(etMargin.getText().toString()));
                    } else {
                        if (Double.parseDouble(etMargin.getText().toString()) > 9999) {
                            etMargin.setText("9999");
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Same recovery as the added-oil watcher: the focused field is reset to "0", which
                // re-runs this watcher with a valid number.
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                inputEt.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clamps each input, writing clamped values back, then reads both times as minutes and
     * multiplies their sum in hours by the hourly burn. Example: 600 per hour with 90 and 30
     * minutes gives 600 × (1.5 + 0.5) = 1200, shown as "1200.00".
     */
    private void calcAllOilNeeded(double hourOil, double totalFlyingTime, double margin) {
        if (hourOil > 10000) {
            etFlyOilHourOil.setText("10000");
            hourOil = 10000;
        }
        if (totalFlyingTime > 9999) {
            etTotalFlyingTime.setText("9999");
            totalFlyingTime = 9999;
        }
        if (margin > 9999) {
            etMargin.setText("9999");
            margin = 9999;
        }

        // String.format uses the default locale here, so the decimal separator follows the device
        // setting.
        flyOilNeededAllOil.setText(String.format("%1$.2f", hourOil * ((totalFlyingTime / 60) + (margin / 60))));
    }


    /**
     * 航段所需油量的文本改变监听
     */
    public class FlyOilTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirrors the other two watchers for the leg-oil group; speed uses the lower cap of
            // 999.
            if (s.length() < 1) {
                return;
            }
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            EditText inputEt = (EditText) rootView.findFocus();//当前获得焦点的输入框

            try {
                if (etFlyOilMinuteOil.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etFlyOilDistance.getText().toString()) &&
                            StringUtils.isNotEmpty(etFlyOilSpeed.getText().toString())) {
                        // Computed only when distance and speed are also filled in.
                        calcFlyOilNeeded(Double.parseDouble(etFlyOilMinuteOil.getText().toString()),
                                Double.parseDouble(etFlyOilDistance.getText().toString()),
                                Double.parseDouble(etFlyOilSpeed.getText().toString()));
                    } else {
                        if (Double.parseDouble(etFlyOilMinuteOil.getText().toString()) > 10000) {
                            etFlyOilMinuteOil.setText("10000");
                        }
                    }
                } else if (etFlyOilDistance.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etFlyOilMinuteOil.getText().toString()) &&
                            StringUtils.isNotEmpty(etFlyOilSpeed.getText().toString())
                            ) {
                        calcFlyOilNeeded(Double.parseDouble(etFlyOilMinuteOil.getText().toString()),
                                Double.parseDouble(etFlyOilDistance.getText().toString()),
                                Double.parseDouble(etFlyOilSpeed.getText().toString()));
                    } else {
                        if (Double.parseDouble(etFlyOilDistance.getText().toString()) > 9999) {
                            etFlyOilDistance.setText("9999");
                        }
                    }
                } else if (etFlyOilSpeed.getId() == inputEt.getId()) {
                    if (StringUtils.isNotEmpty(etFlyOilMinuteOil.getText().toString()) &&
                            StringUtils.isNotEmpty(etFlyOilDistance.getText().toString())
                            ) {
                        calcFlyOilNeeded(Double.parseDouble(etFlyOilMinuteOil.getText().toString()),
                                Double.parseDouble(etFlyOilDistance.getText().toString()),
                                Double.parseDouble(etFlyOilSpeed.getText().toString()));
                    } else {
                        if (Double.parseDouble(etFlyOilSpeed.getText().toString()) > 999) {
                            etFlyOilSpeed.setText("999");
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // Same recovery as the other watchers: reset the focused field to "0".
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                inputEt.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flight time in minutes is distance over speed, and that time is multiplied by the per-minute
     * burn. Example: distance 300 at speed 150 gives 2, times 20 per minute gives 40.0. Inputs are
     * clamped and written back first.
     */
    private void calcFlyOilNeeded(double minuteOil, double distance, double speed) {
        if (minuteOil > 10000) {
            etFlyOilMinuteOil.setText("10000");
            minuteOil = 10000;
        }
        if (distance > 9999) {
            etFlyOilDistance.setText("9999");
            distance = 9999;
        }
        if (speed > 999) {
            etFlyOilSpeed.setText("999");
            speed = 999;
        }
        // A zero speed shows a toast and returns, leaving the previous result in place rather than
        // showing an infinite value.
        if (speed == 0) {
            ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
            return;
        }
        double result = (distance / speed) * minuteOil;
        etFlyOilNeededOil.setText(Math.round(result * 100) / 100.0 + "");
    }

    /**
     * Adds the added-oil watcher on focus and removes it on blur, so only the focused field of the
     * group is watched. A lone "0" is cleared before the watcher is attached, so the clearing
     * starts no calculation. On blur the text takes colorTextBgNoSelect.
     */
    private class AddOilFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast relies on this listener being set only on EditTexts, as setupViews does.
            EditText inputEt = (EditText) v;
            if (hasFocus) {
                //获得焦点时清除默认值0
                if (inputEt.getText().toString().equals("0")) {
                    inputEt.setText("");
                }
                inputEt.addTextChangedListener(addOilWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                inputEt.removeTextChangedListener(addOilWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    /**
     * Same pattern as AddOilFocusListener for the total-oil group, except blurred text takes
     * colorBlueSky.
     */
    private class FlyTimeFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText inputEt = (EditText) v;
            if (hasFocus) {
                //获得焦点时清除默认值0
                if (inputEt.getText().toString().equals("0")) {
                    inputEt.setText("");
                }
                inputEt.addTextChangedListener(flyTimeWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                inputEt.removeTextChangedListener(flyTimeWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorBlueSky));
            }
        }
    }

    /**
     * Same pattern for the leg-oil group, with colorBlueSky on blur.
     */
    private class FlyOilFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText inputEt = (EditText) v;
            if (hasFocus) {
                //获得焦点时清除默认值0
                if (inputEt.getText().toString().equals("0")) {
                    inputEt.setText("");
                }
                inputEt.addTextChangedListener(flyOilWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                inputEt.removeTextChangedListener(flyOilWatcher);
                inputEt.setTextColor(getResources().getColor(R.color.colorBlueSky));
            }
        }
    }
}
