/*
 * Keeps eight linked numeric EditText fields in step, so that an edit in the focused field
 * recomputes every other field through UnitConverter. The fields form two groups of four. et_l,
 * et_t, et_lb and etKg are computed with factor 0.795, and et_ls, et_ts, et_lbs and etKgs with
 * factor 0.804. The groups are joined through et_l and et_ls by convertBackward and
 * convertForward. A focus listener attaches one shared TextWatcher to whichever field gains focus
 * and detaches it on blur, so only typing in the focused field drives the recalculation.
 * onCreateView must bind the views before the listeners are set.
 */
package com.brilator.views.fragment.compute;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilator.utils.UnitConverter;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

/**
 * Oil conversion
 *
 * @see androidx.fragment.app.Fragment
 */

public class OilConversionFragment extends Fragment {

    /**
     * Six inputs are filled by ButterKnife from the layout; etKg and etKgs below are looked up by
     * hand in initFocusListeners instead.
     */
    @BindView(R.id.et_l)
    EditText et_l;
    @BindView(R.id.et_t)
    EditText et_t;
    @BindView(R.id.et_lb)
    EditText et_lb;
    @BindView(R.id.et_ls)
    EditText et_ls;
    @BindView(R.id.et_ts)
    EditText et_ts;
    @BindView(R.id.et_lbs)
    EditText et_lbs;
    /**
     * The inflated layout, kept so the watcher can ask it which child holds focus; it is null
     * until onCreateView runs.
     */
    private View rootView;
    /**
     * One watcher instance is shared by all eight inputs, so its arguments cannot tell it which
     * field changed and it relies on the current focus instead.
     */
    private BoardingCheckListAdapter textWatcher = new BoardingCheckListAdapter();
    private EditText etKg;
    private EditText etKgs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_oil_conversion, container, false);
        // Binding must come before initFocusListeners, which dereferences the six bound fields and
        // would throw a NullPointerException if they were still null.
        ButterKnife.bind(this, rootView);
        initFocusListeners(rootView);
        return rootView;
    }

    /**
     * Looks up the kg inputs and sets a focus listener on every input
     *
     * @param rootView
     */
    private void initFocusListeners(View rootView) {
        // Each input gets its own listener instance; the listener has no fields, so sharing one
        // instance would behave the same.
        et_l.setOnFocusChangeListener(new FocusHighlightListener());
        et_t.setOnFocusChangeListener(new FocusHighlightListener());
        // The kg fields are assigned only here, so any code touching etKg or etKgs must run after
        // this method.
        etKg = (EditText) rootView.findViewById(R.id.et_kg);
        etKg.setOnFocusChangeListener(new FocusHighlightListener());
        et_lb.setOnFocusChangeListener(new FocusHighlightListener());
        et_ls.setOnFocusChangeListener(new FocusHighlightListener());
        et_ts.setOnFocusChangeListener(new FocusHighlightListener());
        etKgs = (EditText) rootView.findViewById(R.id.et_kgs);

        etKgs.setOnFocusChangeListener(new FocusHighlightListener());
        et_lbs.setOnFocusChangeListener(new FocusHighlightListener());

    }

    /**
     * Swaps the shared watcher and the text colour on focus changes; it casts the view to
     * EditText, so it may only be attached to EditText views.
     */
    private class FocusHighlightListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText et = (EditText) v;
            if (hasFocus) {
                //有焦点时，改变字体颜色
                et.addTextChangedListener(textWatcher);
                et.setTextColor(getResources().getColor(R.color.colorGray3));
                // Only an exact "0", such as the value written back after a parse error, is
                // cleared so typing starts on an empty field; "0.0" or "00" are left as they are.
                if (et.getText().toString().equals("0")) {
                    et.setText("");
                }
            } else {
                // Detaching on blur is what keeps the setText calls on the other fields from
                // re-entering the watcher; otherwise each programmatic update would set off
                // another round of recalculation.
                et.removeTextChangedListener(textWatcher);
                et.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    /**
     * Recomputes all other inputs from the focused one after each edit; the other two TextWatcher
     * callbacks do nothing.
     */
    public class BoardingCheckListAdapter implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String content;
            // Ten or more characters only shows a warning toast; the text is still parsed and
            // converted below.
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            //获得有焦点的控件
            EditText et = (EditText) rootView.findFocus();
            // Each branch compares view ids to find which input holds focus. It then fills the
            // other fields of that input's group, bridges to the other group through et_l or
            // et_ls, and fills that group from the bridged value.
            try {

                // Example: typing 100 into et_l writes et_t, et_lb and etKg from 100 with factor
                // 0.795. It writes et_ls as convertBackward(100), then parses that text back and
                // writes et_ts, et_lbs and etKgs from it with factor 0.804.
                if (et_l.getId() == et.getId()) {
                    content = et_l.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        String t = UnitConverter.multiplyToKilometers(Double.parseDouble(content), 0.795);
                        String lb = UnitConverter.multiplyToPounds(Double.parseDouble(content), 0.795);
                        String kg = UnitConverter.multiply(Double.parseDouble(content), 0.795);
                        String ls = UnitConverter.convertBackward(Double.parseDouble(content));
                        et_t.setText(t);
                        et_lb.setText(lb);
                        et_ls.setText(ls);
                        etKg.setText(kg);

                        // The second group is derived from the et_ls string, not from the raw
                        // input, so any rounding in convertBackward's output carries into ts, lbs
                        // and kgs.
                        String ts = UnitConverter.multiplyToKilometers(Double.parseDouble(ls), 0.804);
                        String lbs = UnitConverter.multiplyToPounds(Double.parseDouble(ls), 0.804);
                        String kgs = UnitConverter.multiply(Double.parseDouble(ls), 0.804);
                        etKgs.setText(kgs);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);
                    } else {
                        // Emptying the focused field blanks every other field, so no results from
                        // an earlier value are left behind.
                        et_t.setText("");
                        et_lb.setText("");
                        etKg.setText("");
                        et_ls.setText("");
                        et_ts.setText("");
                        et_lbs.setText("");
                        etKgs.setText("");
                    }

                } else if (et_t.getId() == et.getId()) {
                    content = et_t.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // et_l is computed first from the et_t value, because every bridge from
                        // the first group to the second passes through et_l.
                        String l = UnitConverter.metersPerTimeUnit(Double.parseDouble(content), 0.795);
                        String lb = UnitConverter.tonsToPounds(Double.parseDouble(content));
                        String kg = UnitConverter.kilometersToMeters(Double.parseDouble(content));
                        etKg.setText(kg);
                        et_l.setText(l);
                        et_lb.setText(lb);

                        // l is the string just written to et_l, so the bridge uses its formatted
                        // value rather than the typed one.
                        String ls = UnitConverter.convertBackward(Double.parseDouble(l));
                        et_ls.setText(ls);

                        String ts = UnitConverter.multiplyToKilometers(Double.parseDouble(ls), 0.804);
                        String lbs = UnitConverter.multiplyToPounds(Double.parseDouble(ls), 0.804);
                        String kgs = UnitConverter.multiply(Double.parseDouble(ls), 0.804);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);
                        etKgs.setText(kgs);
                    } else {
                        et_l.setText("");
                        et_lb.setText("");
                        et_ls.setText("");
                        et_ts.setText("");
                        et_lbs.setText("");
                        etKg.setText("");
                        etKgs.setText("");
                    }

                } else if (et_lb.getId() == et.getId()) {
                    content = et_lb.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // Same pattern as the et_t branch, starting from et_lb: et_l is derived
                        // first so it can feed convertBackward.
                        String l = UnitConverter.divideByPoundRate(Double.parseDouble(content), 0.795);
                        String t = UnitConverter.poundsToTons(Double.parseDouble(content));
                        String kg = UnitConverter.poundsToKilograms(Double.parseDouble(content));
                        etKg.setText(kg);
                        et_l.setText(l);
                        et_t.setText(t);

                        String ls = UnitConverter.convertBackward(Double.parseDouble(l));
                        et_ls.setText(ls);

                        String ts = UnitConverter.multiplyToKilometers(Double.parseDouble(ls), 0.804);
                        String lbs = UnitConverter.multiplyToPounds(Double.parseDouble(ls), 0.804);
                        String kgs = UnitConverter.multiply(Double.parseDouble(ls), 0.804);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);
                        etKgs.setText(kgs);

                    } else {
                        et_l.setText("");
                        et_t.setText("");
                        et_ls.setText("");
                        et_ts.setText("");
                        et_lbs.setText("");
                        etKg.setText("");
                        etKgs.setText("");
                    }

                }else if (etKg.getId() == et.getId()) {
                    content = etKg.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // From etKg, et_l comes from divide with the same 0.795 factor that
                        // multiply uses when et_l is the input.
                        String l = UnitConverter.divide(Double.parseDouble(content), 0.795);
                        String t = UnitConverter.metersToKilometers(Double.parseDouble(content));
                        String lb = UnitConverter.kgToPounds(Double.parseDouble(content));
                        et_l.setText(l);
                        et_lb.setText(lb);
                        et_t.setText(t);

                        String ls = UnitConverter.convertBackward(Double.parseDouble(l));
                        et_ls.setText(ls);

                        String ts = UnitConverter.multiplyToKilometers(Double.parseDouble(ls), 0.804);
                        String lbs = UnitConverter.multiplyToPounds(Double.parseDouble(ls), 0.804);
                        String kgs = UnitConverter.multiply(Double.parseDouble(ls), 0.804);
                        etKgs.setText(kgs);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);

                    } else {
                        et_ls.setText("");
                        et_ts.setText("");
                        et_lbs.setText("");
                        etKgs.setText("");
                        et_l.setText("");
                        et_t.setText("");
                        et_lb.setText("");
                    }

                }

                else if (et_ls.getId() == et.getId()) {
                    // The second group mirrors the first: its inputs use factor 0.804 and bridge
                    // back to et_l through convertForward, and the first group is then filled with
                    // 0.795.
                    content = et_ls.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        String ts = UnitConverter.multiplyToKilometers(Double.parseDouble(content), 0.804);
                        String lbs = UnitConverter.multiplyToPounds(Double.parseDouble(content), 0.804);
                        String kgs = UnitConverter.multiply(Double.parseDouble(content), 0.804);
                        String l = UnitConverter.convertForward(Double.parseDouble(content));
                        etKgs.setText(kgs);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);
                        et_l.setText(l);

                        // The first-group values come from the et_l text, so any rounding in
                        // convertForward's output carries into et_t, et_lb and etKg.
                        String t = UnitConverter.multiplyToKilometers(Double.parseDouble(l), 0.795);
                        String lb = UnitConverter.multiplyToPounds(Double.parseDouble(l), 0.795);
                        String kg = UnitConverter.multiply(Double.parseDouble(l), 0.795);
                        etKg.setText(kg);
                        et_t.setText(t);
                        et_lb.setText(lb);
                    } else {
                        et_l.setText("");
                        et_t.setText("");
                        et_lb.setText("");
                        et_ts.setText("");
                        et_lbs.setText("");
                        etKgs.setText("");
                        etKg.setText("");
                    }

                } else if (et_ts.getId() == et.getId()) {
                    content = et_ts.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // Mirrors the et_t branch with factor 0.804, deriving et_ls first so it
                        // can feed convertForward.
                        String ls = UnitConverter.metersPerTimeUnit(Double.parseDouble(content), 0.804);
                        String lbs = UnitConverter.tonsToPounds(Double.parseDouble(content));
                        String kgs = UnitConverter.kilometersToMeters(Double.parseDouble(content));
                        etKgs.setText(kgs);
                        et_ls.setText(ls);
                        et_lbs.setText(lbs);

                        String l = UnitConverter.convertForward(Double.parseDouble(ls));
                        et_l.setText(l);

                        String t = UnitConverter.multiplyToKilometers(Double.parseDouble(l), 0.795);
                        String lb = UnitConverter.multiplyToPounds(Double.parseDouble(l), 0.795);
                        String kg = UnitConverter.multiply(Double.parseDouble(l), 0.795);
                        et_t.setText(t);
                        et_lb.setText(lb);
                        etKg.setText(kg);
                    } else {
                        et_l.setText("");
                        et_t.setText("");
                        et_lb.setText("");
                        et_ls.setText("");
                        et_lbs.setText("");
                        etKg.setText("");
                        etKgs.setText("");
                    }

                } else if (etKgs.getId() == et.getId()) {
                    content = etKgs.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // Mirrors the etKg branch, with divide and factor 0.804 producing et_ls as
                        // the bridge value.
                        String ls = UnitConverter.divide(Double.parseDouble(content), 0.804);
                        String ts = UnitConverter.metersToKilometers(Double.parseDouble(content));
                        String lbs = UnitConverter.kgToPounds(Double.parseDouble(content));
                        et_ls.setText(ls);
                        et_ts.setText(ts);
                        et_lbs.setText(lbs);

                        String l = UnitConverter.convertForward(Double.parseDouble(ls));
                        et_l.setText(l);

                        String t = UnitConverter.multiplyToKilometers(Double.parseDouble(l), 0.795);
                        String lb = UnitConverter.multiplyToPounds(Double.parseDouble(l), 0.795);
                        String kg = UnitConverter.multiply(Double.parseDouble(l), 0.795);
                        etKg.setText(kg);

                        et_t.setText(t);
                        et_lb.setText(lb);
                    } else {
                        et_ls.setText("");
                        et_lbs.setText("");
                        et_ts.setText("");
                        et_l.setText("");
                        et_t.setText("");
                        et_lb.setText("");
                        etKg.setText("");
                    }

                } else if (et_lbs.getId() == et.getId()) {
                    content = et_lbs.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        // Mirrors the et_lb branch with factor 0.804, deriving et_ls first as the
                        // bridge value.
                        String ls = UnitConverter.divideByPoundRate(Double.parseDouble(content), 0.804);
                        String ts = UnitConverter.poundsToTons(Double.parseDouble(content));
                        String kgs = UnitConverter.poundsToKilograms(Double.parseDouble(content));
                        etKgs.setText(kgs);
                        et_ls.setText(ls);
                        et_ts.setText(ts);

                        String l = UnitConverter.convertForward(Double.parseDouble(ls));
                        et_l.setText(l);


                        String t = UnitConverter.multiplyToKilometers(Double.parseDouble(l), 0.795);
                        String lb = UnitConverter.multiplyToPounds(Double.parseDouble(l), 0.795);
                        String kg = UnitConverter.multiply(Double.parseDouble(l), 0.795);
                        etKg.setText(kg);

                        et_t.setText(t);
                        et_lb.setText(lb);
                    } else {
                        et_l.setText("");
                        et_t.setText("");
                        et_lb.setText("");
                        et_ls.setText("");
                        et_ts.setText("");
                        etKg.setText("");
                        etKgs.setText("");
                    }

                }

            } catch (NumberFormatException e) {
                // Any parseDouble failure lands here, including one on a converter's returned
                // string; fields already written earlier in the branch keep their new values and
                // the rest keep their old ones.
                e.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                // The focused field still carries the watcher, so writing "0" re-enters
                // afterTextChanged and recomputes every field from zero; if the user leaves the
                // field and returns, the focus listener clears this "0".
                et.setText("0");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        /**
         * Required by TextWatcher; all the work happens in afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

}
