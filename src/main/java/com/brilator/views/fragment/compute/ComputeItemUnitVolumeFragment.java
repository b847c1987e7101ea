/*
 * Keeps three volume fields (liters, imperial gallons, US gallons) in step, with the focused field
 * driving the other two. A focus listener attaches one shared text watcher to a field when it
 * gains focus and removes it when focus leaves. As a result, text written into the unfocused
 * fields does not fire the watcher again. On each edit the watcher either blanks the sibling
 * fields when the input is empty or calls updateOtherFields. That method looks up the edited
 * field's factor and fills each sibling through formatConverted. onCreateView must run first,
 * because it sets rootView and the field references that every other method reads.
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

public class ComputeItemUnitVolumeFragment extends Fragment{
    //UI组件
    private EditText literField;//升
    private EditText imperialGallonField;//英制加仑
    private EditText usGallonField;//美制加仑

    private View rootView;

    /**
     * One watcher object serves all three fields; removeTextChangedListener in the focus listener
     * only detaches it because it is this same instance.
     */
    private UnitVolumeTextWatcher textWatcher = new UnitVolumeTextWatcher();

    /**
     * 根据当前编辑输入框推算出其它文本框的值<br/>
     */
    private void updateOtherFields(EditText currentEditField){
        //各输入框相对于升的换算系数
        double[][] datasource = new double[][]{
                {1,4.546092, 3.785412},//升,英制加仑,美制加仑
        };
        //当前的输入框 (升,英制加仑,美制加仑)
        EditText[][] currentFields = new EditText[][]{
                {literField,imperialGallonField,usGallonField},
        };
        int intTempCurrentIndex = -1;
        double doubleTempScale = 0;
        try{
            //查找当前输入框所在的类别
            for(int i = 0;i<datasource.length;i++){
                // Each factor is the size of one unit of that field in liters, so factor[edited] /
                // factor[sibling] turns the edited value into the sibling's unit.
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
                // The edited field is skipped so its own text is never overwritten while the user
                // is typing.
                if(tempCurrentSiblingFields[k].getId()!=currentEditField.getId()){
                    // Example: typing 2 into imperial gallons gives scale 4.546092. Liters then
                    // get 2 × 4.546092 / 1 = 9.092184, and US gallons get 2 × 4.546092 / 3.785412
                    // ≈ 2.4019, before formatDecimal formats them.
                    tempCurrentSiblingFields[k].setText(
                            formatConverted(
                                    currentEditField,
                                    doubleTempScale/tempCurrentSiblingScales[k]
                            )
                    );
                }
            }
        }catch(NumberFormatException e){
            // Reached when Double.valueOf in formatConverted cannot parse the text, for example a
            // lone ".".
            e.printStackTrace();
            ToastUtil.getDefault().showToast("\u5f53\u524d\u8f93\u5165\u503c\u6709\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165\uff01");
            // The field still has focus and the watcher, so writing "0" re-enters
            // afterTextChanged, which converts 0 into the siblings.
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
        // The text is parsed again for every sibling. Above 290000000 a toast is shown and null is
        // returned instead of a converted string.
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
        literField = (EditText) view.findViewById(R.id.et_ll);
        imperialGallonField = (EditText) view.findViewById(R.id.et_ljen);
        usGallonField = (EditText) view.findViewById(R.id.et_ljus);
        // Every field gets its own listener object, but all of them attach the same fragment-level
        // textWatcher.
        literField.setOnFocusChangeListener(new UnitVolumeFocusListener());
        imperialGallonField.setOnFocusChangeListener(new UnitVolumeFocusListener());
        usGallonField.setOnFocusChangeListener(new UnitVolumeFocusListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.fragment_compute_unit_volume,container,false);
        // Binding has to follow inflation, since findViewById searches the newly inflated
        // rootView.
        bindViews(rootView);
        return rootView;
    }

    /**
     * 自定义输入框焦点变化监听器<br/>
     */
    private class UnitVolumeFocusListener implements View.OnFocusChangeListener{


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Listeners are only set on the three EditText fields in bindViews, so this cast
            // matches every source view.
            EditText field = (EditText) v;
            if(hasFocus){
                String text = field.getText().toString();
                // The "0" placeholder is cleared before the watcher is attached, so this reset
                // does not run the sibling-clearing branch.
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
    public class UnitVolumeTextWatcher implements TextWatcher{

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
            // findFocus returns the field that holds the watcher. Empty input blanks the other two
            // fields and returns before any parsing is tried.
            if(s.length()<1){
                if(tempEditFieldFocused.getId()==R.id.et_ll){
                    imperialGallonField.clearFocus();
                    usGallonField.clearFocus();
                    imperialGallonField.setText("");
                    usGallonField.setText("");
                }else if(tempEditFieldFocused.getId()==R.id.et_ljen){
                    literField.clearFocus();
                    usGallonField.clearFocus();
                    literField.setText("");
                    usGallonField.setText("");
                }else if(tempEditFieldFocused.getId()==R.id.et_ljus){
                    literField.clearFocus();
                    imperialGallonField.clearFocus();
                    literField.setText("");
                    imperialGallonField.setText("");
                }
                return;
            }
            // Ten or more characters only raise a warning toast; the conversion below still runs.
            if(s.length()>=10){
                ToastUtil.getDefault().showToast("\u8f93\u5165\u4f4d\u6570\u4e0d\u80fd\u8d85\u8fc710\u4f4d\uff01");
            }
            updateOtherFields(tempEditFieldFocused);
        }
    }


}
