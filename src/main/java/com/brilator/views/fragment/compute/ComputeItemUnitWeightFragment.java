/*
 * Keeps a kilogram field and a pound field in step, with the focused field driving the other. The
 * focus listener attaches the shared watcher on focus and removes it on blur, so text written into
 * the other field does not trigger a new conversion. When the text changes, the watcher either
 * blanks the other field on empty input or calls updateOtherFields. That method finds the edited
 * field's factor relative to kilograms and writes the converted value through formatConverted.
 * onCreateView must run before any listener fires, because it fills rootView and both field
 * references.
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

import com.brilator.utils.AppUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

public class ComputeItemUnitWeightFragment extends Fragment {
    //UI组件
    private EditText kgField;
    private EditText poundField;

    private View rootView;

    /**
     * A single shared watcher instance, so the focus listener can remove exactly the object it
     * added.
     */
    private UnitWeightTextWatcher textWatcher = new UnitWeightTextWatcher();

    /**
     * 根据当前编辑输入框推算出其它文本框的值<br/>
     */
    private void updateOtherFields(EditText currentEditField){
        //各输入框相对于千克的换算系数
        double[][] datasource = new double[][]{
                {1,0.45359237},//千克,磅
        };
        //当前的输入框 (千克,磅)
        EditText[][] currentFields = new EditText[][]{
                {kgField,poundField},
        };
        int intTempCurrentIndex = -1;
        double doubleTempScale = 0;
        try{
            //查找当前输入框所在的类别
            for(int i = 0;i<datasource.length;i++){
                // The factor is the weight of one unit in kilograms, so factor[edited] /
                // factor[other] converts between the two fields.
                for(int j = 0;j<currentFields[i].length;j++){
                    //通过资源ID判断是否为当前输入框
                    if(currentFields[i][j].getId()==currentEditField.getId()){
                        //保存当前类别
                        intTempCurrentIndex = i;
                        //获取当前输入框的换算系数
                        doubleTempScale = datasource[i][j];
                    }
                }
            }
            //获取当前输入框同级子类的输入框
            EditText[] tempCurrentSiblingFields =  currentFields[intTempCurrentIndex];
            double[] tempCurrentSiblingScales = datasource[intTempCurrentIndex];
            for(int k = 0;k<tempCurrentSiblingFields.length;k++){
                // The field being typed in is left untouched; only the other field is rewritten.
                if(tempCurrentSiblingFields[k].getId()!=currentEditField.getId()){
                    // Example: 10 pounds gives 10 × 0.45359237 / 1 = 4.5359237 kg, and 1 kg gives
                    // 1 / 0.45359237 ≈ 2.2046 lb, before formatDecimal formats it.
                    tempCurrentSiblingFields[k].setText(
                            formatConverted(
                                    currentEditField,
                                    doubleTempScale/tempCurrentSiblingScales[k]
                            )
                    );
                }
            }
        }catch(NumberFormatException e){
            // Thrown by Double.valueOf in formatConverted when the text is not a number, such as a
            // lone ".".
            e.printStackTrace();
            ToastUtil.getDefault().showToast("\u5f53\u524d\u8f93\u5165\u503c\u6709\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165\uff01");
            // The watcher is still attached, so "0" re-triggers afterTextChanged and the other
            // field is set from 0.
            currentEditField.setText("0");
        }catch(ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * 格式化输入的值
     * @param inputCuurent 当前输入框
     * @param scale 换算系数
     * @return 换算后的文本,输入值过大时为null
     */
    private String formatConverted(EditText inputCuurent,double scale){
        // The text is parsed on each call. Values above 290000000 show a toast and return null
        // rather than a converted string.
        if(Double.valueOf(inputCuurent.getText().toString())>290000000){
            ToastUtil.getDefault().showToast("\u8f93\u5165\u503c\u8fc7\u5927\uff01");
            return null;
        }
        //输入值乘以换算系数后格式化
        return AppUtils.formatDecimal(Double.valueOf(inputCuurent.getText().toString())*scale);
    }

    /**
     * 绑定控件<br/>
     */
    private void bindViews(View view){
        kgField = (EditText) view.findViewById(R.id.et_kgk);
        poundField = (EditText) view.findViewById(R.id.et_kglb);
        // Separate listener objects, but both attach the same textWatcher field.
        kgField.setOnFocusChangeListener(new UnitWeightFocusListener());
        poundField.setOnFocusChangeListener(new UnitWeightFocusListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment framework places the returned view into the
        // container.
        rootView =  inflater.inflate(R.layout.fragment_compute_unit_weight,container,false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * 自定义输入框焦点变化监听器<br/>
     */
    private class UnitWeightFocusListener implements View.OnFocusChangeListener{


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only the two EditText fields receive this listener, so the cast matches.
            EditText field = (EditText) v;
            if(hasFocus){
                String text = field.getText().toString();
                // The "0" is cleared before the watcher is added, so it does not blank the other
                // field.
                if(text.equals("0")){
                    field.setText("");
                }
                field.addTextChangedListener(textWatcher);
                //设置选中颜色
                field.setTextColor(getResources().getColor(R.color.colorGray3));
            }else{
                //取消绑定监听
                field.removeTextChangedListener(textWatcher);
                //恢复颜色
                field.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    /**
     * 输入框值监听器<br/>
     */
    public class UnitWeightTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取焦点布局中的输入框
            EditText tempEditFieldFocused  = (EditText) rootView.findFocus();
            // Empty input blanks the other field and returns before anything is parsed.
            if(s.length()<1){
                if(tempEditFieldFocused.getId()==R.id.et_kgk){
                    poundField.clearFocus();
                    poundField.setText("");
                }else if(tempEditFieldFocused.getId()==R.id.et_kglb){
                    kgField.clearFocus();
                    kgField.setText("");
                }
                return;
            }
            // This only warns; the conversion still goes ahead.
            if(s.length()>=10){
                ToastUtil.getDefault().showToast("\u8f93\u5165\u4f4d\u6570\u4e0d\u80fd\u8d85\u8fc710\u4f4d\uff01");
            }
            updateOtherFields(tempEditFieldFocused);
        }
    }

}
