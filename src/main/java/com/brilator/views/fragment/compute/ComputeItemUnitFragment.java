/*
 * Keeps five distance fields in step, so that whichever field has focus drives the conversion into
 * the other four. Each field's focus listener attaches the one shared UnitTextWatcher when the
 * field gains focus and removes it when focus is lost. As a result, only the focused field reacts
 * to edits, and the values written into the other fields never trigger another conversion. The
 * watcher finds the focused field through rootView. If that field is empty, the watcher blanks the
 * others; otherwise it calls convertUnits, which scales the parsed value by per-field coefficients
 * and writes formatValue output into every other field. onCreateView must run first, because it
 * sets rootView and binds the fields.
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
 * desc:   里程单位
 */
public class ComputeItemUnitFragment extends Fragment{
    /**
     * These are assigned once in bindViews, and both the watcher and convertUnits dereference
     * them, so neither can do any work before onCreateView has run.
     */
    private EditText kmkInput, mileInput, nauticalInput;
    private EditText ftInput, meterInput;
    private View rootView;
    /**
     * One watcher instance is shared by all five fields and holds no state; it identifies its
     * source by focus rather than by the Editable, so it behaves the same whichever field it is
     * attached to.
     */
    private UnitTextWatcher unitTextWatcher = new UnitTextWatcher();

    public ComputeItemUnitFragment() {
    }

    public class UnitTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // findFocus returns the field being edited, because the watcher is only attached to a
            // field while that field holds focus.
            EditText editText = (EditText) rootView.findFocus();
            // An emptied source leaves nothing to convert, so the other four fields are blanked
            // instead; their setText calls fire no conversion because none of them holds focus or
            // the watcher.
            if (editable.length()<1) {
                if (editText.getId() == R.id.et_kmk) {
                    mileInput.clearFocus();
                    nauticalInput.clearFocus();
                    ftInput.clearFocus();
                    meterInput.clearFocus();
                    mileInput.setText("");
                    nauticalInput.setText("");
                    ftInput.setText("");
                    meterInput.setText("");
                } else if (editText.getId() == R.id.et_kmm) {
                    kmkInput.clearFocus();
                    nauticalInput.clearFocus();
                    ftInput.clearFocus();
                    meterInput.clearFocus();
                    kmkInput.setText("");
                    nauticalInput.setText("");
                    ftInput.setText("");
                    meterInput.setText("");
                } else if (editText.getId() == R.id.et_kmnm) {
                    kmkInput.clearFocus();
                    mileInput.clearFocus();
                    ftInput.clearFocus();
                    meterInput.clearFocus();
                    kmkInput.setText("");
                    mileInput.setText("");
                    ftInput.setText("");
                    meterInput.setText("");
                } else if (editText.getId() == R.id.et_foot) {
                    kmkInput.clearFocus();
                    mileInput.clearFocus();
                    nauticalInput.clearFocus();
                    meterInput.clearFocus();
                    kmkInput.setText("");
                    mileInput.setText("");
                    nauticalInput.setText("");
                    meterInput.setText("");
                } else if (editText.getId() == R.id.et_m) {
                    kmkInput.clearFocus();
                    mileInput.clearFocus();
                    nauticalInput.clearFocus();
                    ftInput.clearFocus();
                    kmkInput.setText("");
                    mileInput.setText("");
                    nauticalInput.setText("");
                    ftInput.setText("");
                }
                return;
            }
            // The warning does not stop the work; an entry of ten or more characters is still
            // converted below.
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
    private class UnitFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText;
            editText = (EditText) v;
            if (hasFocus) {
                // A lone "0", as left behind by a failed parse, is cleared before the watcher is
                // attached, so typing replaces it and the clearing does not blank the other
                // fields.
                if(editText.getText().toString().equals("0")){
                    editText.setText("");
                }
                editText.addTextChangedListener(unitTextWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                // Detaching here is what lets convertUnits write into this field later without
                // starting a second conversion from it.
                editText.removeTextChangedListener(unitTextWatcher);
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

        // Each coefficient expresses one unit of its field in terms of the first field's unit, so
        // a target value is source × coef[source] / coef[target]; for example, 2 typed in
        // mileInput gives 2 × 1.609344 / 1 = 3.218688 in kmkInput, and 1 typed in kmkInput gives 1
        // × 1 / 0.001 = 1000 in meterInput.
        double[][] groupCoefficients = {{1, 1.609344, 1.852,0.0003048,0.001}};


        EditText[][] groups = {{kmkInput, mileInput, nauticalInput,ftInput,meterInput}};
        try {
            // sourceInput must be one of the fields in groups, or groupNum stays -1.
            for (int i = 0; i < groupCount; i++) {
                for (int j = 0; j < groups[i].length; j++) {
                    if (groups[i][j].getId() == sourceInput.getId()) {
                        convertCoefficient = groupCoefficients[i][j];
                        groupNum = i;
                    }
                }
            }

            // Every field except the source is rewritten, and formatValue is called once per
            // target, so its too-large toast can show four times for a single edit.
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
        // Inputs above 290000000 are refused: the toast is shown and null is returned, which
        // TextView.setText in convertUnits displays as empty text.
        if(Double.valueOf(editText.getText().toString()) >290000000){
            ToastUtil.getDefault().showToast("输入值过大！");
            return null;
        }
        // The text is parsed as a double, so its full precision reaches the multiplication.
        return AppUtils.formatDecimal(Double.valueOf(editText.getText().toString()) * coefficient);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field because the watcher searches it for the focused field on
        // every edit.
        rootView = inflater.inflate(R.layout.fragment_compute_unit1, container, false);
        // 初始化布局
        bindViews(rootView);
        return rootView;
    }

    /**
     * 初始化并且触发focus监听
     * @param view 根布局
     */
    private void bindViews(View view) {
        kmkInput = (EditText) view.findViewById(R.id.et_kmk);
        mileInput = (EditText) view.findViewById(R.id.et_kmm);
        nauticalInput = (EditText) view.findViewById(R.id.et_kmnm);
        ftInput = (EditText) view.findViewById(R.id.et_foot);
        meterInput = (EditText) view.findViewById(R.id.et_m);

        // Each field gets its own listener instance, but all of them attach and detach the same
        // unitTextWatcher.
        kmkInput.setOnFocusChangeListener(new UnitFocusListener());
        mileInput.setOnFocusChangeListener(new UnitFocusListener());
        nauticalInput.setOnFocusChangeListener(new UnitFocusListener());
        ftInput.setOnFocusChangeListener(new UnitFocusListener());
        meterInput.setOnFocusChangeListener(new UnitFocusListener());
    }
}
