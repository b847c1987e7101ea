/*
 * Keeps four speed fields in step, converting the focused field's value into the other three as it
 * is typed. SpeedFocusListener adds the single SpeedTextWatcher when a field gains focus and
 * removes it when focus is lost, so writes into the non-focused fields never feed back into
 * another conversion. On each edit, the watcher takes the focused field from rootView. It clears
 * the other fields when the focused field is empty, and otherwise calls convertUnits. convertUnits
 * looks up the source's coefficient and fills each other field through formatValue. onCreateView
 * must run first, since it sets rootView and binds the four fields used by every other method.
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

/**
 * desc:  速度单位
 */
public class ComputeItemUnitSpeedFragment extends Fragment{
    /**
     * Assigned in bindViews; the watcher and convertUnits read them directly, so they are usable
     * only after onCreateView.
     */
    private EditText kmhInput, mphInput, msInput;
    private EditText knotsInput;
    private View rootView;
    /**
     * One shared instance with no state of its own; it works out its source from focus on each
     * call.
     */
    private SpeedTextWatcher speedTextWatcher = new SpeedTextWatcher();

    public ComputeItemUnitSpeedFragment() {
    }

    public class SpeedTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The focused field is the edited one, since only a focused field has this watcher
            // attached.
            EditText editText = (EditText) rootView.findFocus();
            // When the source is emptied, the other three fields are blanked rather than
            // converted; none of them holds the watcher, so blanking them triggers nothing.
            if (editable.length()<1) {
                if (editText.getId() == R.id.et_km_hk) {
                    mphInput.clearFocus();
                    msInput.clearFocus();
                    knotsInput.clearFocus();
                    mphInput.setText("");
                    msInput.setText("");
                    knotsInput.setText("");
                } else if (editText.getId() == R.id.et_km_hm) {
                    kmhInput.clearFocus();
                    msInput.clearFocus();
                    knotsInput.clearFocus();
                    kmhInput.setText("");
                    msInput.setText("");
                    knotsInput.setText("");
                } else if (editText.getId() == R.id.et_km_hms) {
                    kmhInput.clearFocus();
                    mphInput.clearFocus();
                    knotsInput.clearFocus();
                    kmhInput.setText("");
                    mphInput.setText("");
                    knotsInput.setText("");
                } else if (editText.getId() == R.id.et_km_hkts) {
                    kmhInput.clearFocus();
                    mphInput.clearFocus();
                    msInput.clearFocus();
                    kmhInput.setText("");
                    mphInput.setText("");
                    msInput.setText("");
                }
                return;
            }
            // The toast only warns; execution continues into convertUnits regardless of length.
            if(editable.length()>=10){
                ToastUtil.getDefault().showToast("输入位数不能超过10位！");
            }
            convertUnits(editText);
        }
    }

    /**
     * EditText获得焦点，添加TextWatcher监听
     * 失去焦点，删除TextWatcher监听
     */
    private class SpeedFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText;
            editText = (EditText) v;
            if (hasFocus) {
                // Clearing a leftover "0" before attaching the watcher lets the user type over it
                // without blanking the other fields.
                if(editText.getText().toString().equals("0")){
                    editText.setText("");
                }
                editText.addTextChangedListener(speedTextWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                // Once detached, this field can be written by convertUnits without starting a
                // conversion of its own.
                editText.removeTextChangedListener(speedTextWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorTextBgNoSelect));
            }
        }
    }

    /**
     * 新建线性EditText groups
     * 相同系数单位分别属于同一个数组矩阵
     * @param sourceInput
     * 触发转换的EditText
     */
    private void convertUnits(EditText sourceInput){
        int groupNum = -1;//触发输入的EditText所在矩阵行号
        int groupCount = 1;//等于矩阵的个数
        double convertCoefficient = 0;

        // A target value is source × coef[source] / coef[target], so every coefficient is
        // expressed in the first field's unit; for example, 10 typed in msInput gives 10 × 3.6 / 1
        // = 36 in kmhInput and 36 / 1.609344 ≈ 22.369 in mphInput.
        double[][] groupCoefficients = {{1, 1.609344, 3.6, 1.852}};


        EditText[][] groups = {{kmhInput, mphInput, msInput, knotsInput}};
        try {
            // sourceInput has to be one of the four fields, or groupNum remains -1.
            for (int i = 0; i < groupCount; i++) {
                for (int j = 0; j < groups[i].length; j++) {
                    if (groups[i][j].getId() == sourceInput.getId()) {
                        convertCoefficient = groupCoefficients[i][j];
                        groupNum = i;
                    }
                }
            }

            // The source is left untouched; each of the other three fields receives a freshly
            // formatted value, so a too-large input shows its toast three times.
            for (int j = 0; j < groups[groupNum].length; j++) {
                if (groups[groupNum][j].getId() != sourceInput.getId()) {
                    groups[groupNum][j].setText(formatValue(sourceInput,convertCoefficient/groupCoefficients[groupNum][j]));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.getDefault().showToast("当前输入值有误,请重新输入！");
            sourceInput.setText("0");

        }catch (ClassCastException e){
            e.printStackTrace();
        }

    }

    /**
     * 判断输入值是否超过阈值，格式化输出
     * @param editText 当前聚焦的输入框
     * @param coefficient 转换系数
     * @return 输出
     */
    private String formatValue(EditText editText, double coefficient){
        // Anything above 290000000 is rejected with a toast and a null result, which setText
        // renders as an empty field.
        if(Double.valueOf(editText.getText().toString()) >290000000){
            ToastUtil.getDefault().showToast("输入值过大！");
            return null;
        }
        // Parsed as a double, so the significant digits of the input are kept.
        return AppUtils.formatDecimal(Double.valueOf(editText.getText().toString()) * coefficient);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be kept because SpeedTextWatcher calls findFocus on it.
        rootView = inflater.inflate(R.layout.fragment_compute_unit_speed, container, false);
        // 初始化布局
        bindViews(rootView);
        return rootView;
    }

    /**
     * 初始化并且触发焦点监听
     * @param view 根布局
     */
    private void bindViews(View view) {
        kmhInput = (EditText) view.findViewById(R.id.et_km_hk);
        mphInput = (EditText) view.findViewById(R.id.et_km_hm);
        msInput = (EditText) view.findViewById(R.id.et_km_hms);
        knotsInput = (EditText) view.findViewById(R.id.et_km_hkts);

        // Every field gets a separate listener object, all sharing speedTextWatcher.
        kmhInput.setOnFocusChangeListener(new SpeedFocusListener());
        mphInput.setOnFocusChangeListener(new SpeedFocusListener());
        msInput.setOnFocusChangeListener(new SpeedFocusListener());
        knotsInput.setOnFocusChangeListener(new SpeedFocusListener());
    }
}
