/*
 * Converts an indicated airspeed typed by the user into a corrected airspeed and writes it to a
 * third field, using the formula for the selected machine type. ButterKnife binds the views in
 * onCreateView, and initViews then wires a focus listener to the two input fields and a click
 * listener to the machine switcher. Whichever input field has focus carries the single shared text
 * watcher, so each edit recalculates. Picking a machine in the dialog also recalculates from the
 * current input. Both paths read machineType in updateCorrectedAirspeed.
 */
package com.brilator.views.fragment.compute;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.brilator.utils.AppUtils;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

public class ComputeItemSpaceSpeedCorrectionFragment extends Fragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.et_indicating_airspeed)
    EditText etIndicatingAirspeed;
    @BindView(R.id.et_correction_error)
    EditText etCorrectionError;
    @BindView(R.id.et_corrected_airspeed)
    EditText etCorrectedAirspeed;
    private View rootView;
    /**
     * Labels shown in the selection dialog; the index of the chosen label becomes machineType.
     */
    private CharSequence[] machineItems = new CharSequence[]{"直19","直10","直9"};
    private LinearLayout switchMachineLayout;
    @BindView(R.id.switch_machine)
    TextView switchMachine;
    /**
     * 0 is 直-19
     * 1 is 直-10
     * 2 is 直-9
     */
    private int machineType = 0;

    /**
     * One watcher instance is shared by both input fields, but it is attached only to the field
     * that currently has focus.
     */
    private AirspeedTextWatcher airspeedWatcher=new AirspeedTextWatcher();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compute_spacespeed_correction1, container, false);
        // Fields marked with BindView stay null until this call returns, so initViews must run
        // after it.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, so no callback that touches them should run
        // after this.
        unbinder.unbind();
    }

    /**
     * Treats empty text or a lone minus sign, which is what the field holds while a negative value
     * is being typed, as 0. Any other text that does not parse throws NumberFormatException.
     */
    private double correctionErrorValue() {
        String text = etCorrectionError.getText().toString();
        return StringUtils.isNotEmpty(text) && !text.equals("-") ? Double.parseDouble(text) : 0;
    }

    /**
     * The switcher layout has no BindView, so it is looked up by hand here.
     */
    public void initViews(View view){
        switchMachineLayout= (LinearLayout) view.findViewById(R.id.ll_switch_machine);
        etCorrectionError.setOnFocusChangeListener(new FocusHighlightListener());
        etIndicatingAirspeed.setOnFocusChangeListener(new FocusHighlightListener());
        switchMachineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_switch_machine:
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setTitle("机型选择");
                builder.setIcon(R.mipmap.helicopter_mini);
                builder.setItems(machineItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the item's position in machineItems, so 0, 1 and 2 match its
                        // three entries. Each case stores it, updates the label, and recomputes
                        // only when the indicated field holds a usable value.
                        switch (which){
                            case 0:
                                machineType=0;
                                switchMachine.setText("直-19");
                                // Same guard as correctionErrorValue, so an empty field or a
                                // half-typed negative number never reaches parseDouble.
                                if(StringUtils.isNotEmpty(etIndicatingAirspeed.getText().toString()) && !etIndicatingAirspeed.getText().toString().equals("-")){
                                    updateCorrectedAirspeed(Double.parseDouble(etIndicatingAirspeed.getText().toString()),correctionErrorValue());
                                }
                                break;
                            case 1:
                                machineType=1;
                                switchMachine.setText("直-10");
                                if(StringUtils.isNotEmpty(etIndicatingAirspeed.getText().toString()) && !etIndicatingAirspeed.getText().toString().equals("-")){
                                    updateCorrectedAirspeed(Double.parseDouble(etIndicatingAirspeed.getText().toString()),correctionErrorValue());
                                }
                                break;
                            case 2:
                                machineType=2;
                                switchMachine.setText("直-9");
                                if(StringUtils.isNotEmpty(etIndicatingAirspeed.getText().toString()) && !etIndicatingAirspeed.getText().toString().equals("-")){
                                    updateCorrectedAirspeed(Double.parseDouble(etIndicatingAirspeed.getText().toString()),correctionErrorValue());
                                }
                                break;
                        }
                    }
                });
                builder.show();
                break;
        }
    }


    /**
     * Attaches the shared watcher when a field gains focus and detaches it when focus is lost, so
     * only typing in the focused field drives recalculation.
     */
    private class FocusHighlightListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if (hasFocus) {
                // Clears a placeholder 0 before the watcher is attached, so the clearing itself
                // does not trigger a recalculation.
                if(editText.getText().toString().equals("0")){
                    editText.setText("");
                }
                editText.addTextChangedListener(airspeedWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                editText.removeTextChangedListener(airspeedWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }


    public class AirspeedTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, for example after a field is cleared, is ignored and leaves the last
            // result in place.
            if (s.length() < 1) return;
            // The toast only warns, and the value is still processed below.
            if (s.length() >= 10) {
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            // The watcher cannot tell which field fired, so it uses the focused view. A focused
            // view that is not an EditText raises ClassCastException, which is caught below.
            EditText beChangeText = (EditText) rootView.findFocus();
            try {
                if (etCorrectionError.getId()==beChangeText.getId()) {
                    // Recomputes only when the indicated airspeed is non-empty and the correction
                    // text is not a lone minus sign.
                    if(StringUtils.isNotEmpty(etIndicatingAirspeed.getText().toString()) && !etCorrectionError.getText().toString().equals("-")){
                        updateCorrectedAirspeed(Double.parseDouble(etIndicatingAirspeed.getText().toString()),Double.parseDouble(etCorrectionError.getText().toString()));
                    }
                } else if(etIndicatingAirspeed.getId() == beChangeText.getId()){
                    if(StringUtils.isNotEmpty(etIndicatingAirspeed.getText().toString()) && !etIndicatingAirspeed.getText().toString().equals("-")){
                        updateCorrectedAirspeed(Double.parseDouble(etIndicatingAirspeed.getText().toString()),correctionErrorValue());
                    }
                }
            }catch (NumberFormatException ex) {
                ex.printStackTrace();
                ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
                // Resets the bad field to 0. The watcher is still attached, so this runs
                // afterTextChanged again with a value that parses.
                beChangeText.setText("0");
            }catch (ClassCastException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * machineType picks the formula. Inputs above that type's ceiling are clamped and written back
     * to the indicated field. Type 0 example: 100 gives 100 × 0.9592 + 9.9384 = 105.8584, shown as
     * 105.86.
     */
    private void updateCorrectedAirspeed(double indicatingAirspeed, double correctionError) {
        if(machineType==0){
            //修正空速=指示空速×0.9592+9.9384
            if (indicatingAirspeed > 500) {
                etIndicatingAirspeed.setText("500");
                indicatingAirspeed = 500;
            }
            double vcas=indicatingAirspeed*0.9592+9.9384;
            String result=String.format("%1$.2f",vcas);
            etCorrectedAirspeed.setText(""+result);
        }else if(machineType==1){
            //直-10：修正空速=指示空速×0.92+30
            if (indicatingAirspeed > 300) {
                etIndicatingAirspeed.setText("300");
                indicatingAirspeed = 300;
            }
            // Type 1 example: 100 gives 100 × 0.92 + 30 = 122 before rounding to one decimal.
            double mathAirspeed=Math.abs(indicatingAirspeed)*0.92+30;
            etCorrectedAirspeed.setText(""+ AppUtils.roundToOneDecimal(mathAirspeed));
        }else if(machineType==2){
            if (indicatingAirspeed > 300) {
                etIndicatingAirspeed.setText("300");
                indicatingAirspeed = 300;
            }
            // Type 2 switches formula at 110. An input of 110 gives 110 × 8/7 − 5 ≈ 120.71, while
            // 200 takes the other branch and gives 200 × 8/9 + 22 ≈ 199.78.
            if(indicatingAirspeed<=110){
                //修正空速=指示空速×（8/7）-5
                double mathAirspeed=Math.abs(indicatingAirspeed)*8d/7d-5;
                etCorrectedAirspeed.setText(""+AppUtils.roundToOneDecimal(mathAirspeed));
            }else{
                //修正空速=指示空速×（8/9）+22
                double mathAirspeed=Math.abs(indicatingAirspeed)*8d/9d+22;
                etCorrectedAirspeed.setText(""+AppUtils.roundToOneDecimal(mathAirspeed));
            }
        }
    }
}
