/*
 * Keeps three pressure fields in step: the focused field's text is parsed, scaled and written into
 * the other two. PaFocusListener attaches the shared PaTextWatcher only while a field has focus,
 * so the values written into the non-focused fields cause no further conversions. The watcher
 * locates the source through rootView.findFocus(), blanks the others when the source becomes
 * empty, and otherwise calls convertUnits. convertUnits then calls formatValue once for each
 * target field. rootView and the three fields are set in onCreateView, which must run before any
 * edit can be handled.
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
 * desc:  压强单位
 */
public class ComputeItemUnitPaFragment extends Fragment{
    private EditText millibarInput, mmgHInput, inHgInput;
    private View rootView;
    /**
     * Shared by all three fields; which field is the source is decided by focus, not by the
     * Editable passed in.
     */
    private PaTextWatcher paTextWatcher = new PaTextWatcher();

    public ComputeItemUnitPaFragment() {
    }

    public class PaTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the focused field carries the watcher, so the focused view is the one whose
            // text just changed.
            EditText editText = (EditText) rootView.findFocus();
            // With no text to convert, the other two fields are cleared; because they lack focus
            // and the watcher, this clearing starts no conversion.
            if (editable.length()<1) {
                if (editText.getId() == R.id.et_mbm) {
                    mmgHInput.clearFocus();
                    inHgInput.clearFocus();
                    mmgHInput.setText("");
                    inHgInput.setText("");
                } else if (editText.getId() == R.id.et_mbmm) {
                    millibarInput.clearFocus();
                    inHgInput.clearFocus();
                    millibarInput.setText("");
                    inHgInput.setText("");
                } else if (editText.getId() == R.id.et_mbin) {
                    millibarInput.clearFocus();
                    mmgHInput.clearFocus();
                    millibarInput.setText("");
                    mmgHInput.setText("");
                }
                return;
            }
            // Only a warning: the conversion still runs for entries of ten or more characters.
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
    private class PaFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText;
            editText = (EditText) v;
            if (hasFocus) {
                // A "0" left by a failed parse is removed before the watcher is attached, so
                // removing it does not blank the other fields.
                if(editText.getText().toString().equals("0")){
                    editText.setText("");
                }
                editText.addTextChangedListener(paTextWatcher);
                editText.setTextColor(getResources().getColor(R.color.colorGray3));
            } else {
                editText.removeTextChangedListener(paTextWatcher);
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

        // A target value is source × coef[source] / coef[target], with each coefficient measured
        // in the first field's unit; for example, 1 typed in inHgInput gives 33.86388157 in
        // millibarInput and 33.86388157 / 1.3332236 ≈ 25.4 in mmgHInput.
        double[][] groupCoefficients = {{1,1.3332236,33.86388157}};


        EditText[][] groups = {{millibarInput, mmgHInput, inHgInput}};
        try {
            for (int i = 0; i < groupCount; i++) {
                for (int j = 0; j < groups[i].length; j++) {
                    if (groups[i][j].getId() == sourceInput.getId()) {
                        convertCoefficient = groupCoefficients[i][j];
                        groupNum = i;
                    }
                }
            }

            // The source is skipped so that its own text is never rewritten while the user is
            // editing it.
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
        // Values over 290000000 yield null, which setText shows as an empty field, and the toast
        // appears once per target.
        if(Double.valueOf(editText.getText().toString()) >290000000){
            ToastUtil.getDefault().showToast("输入值过大！");
            return null;
        }
        // Double parsing keeps about fifteen significant digits of the input.
        return AppUtils.formatDecimal(Double.valueOf(editText.getText().toString()) * coefficient);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because PaTextWatcher searches this view for the focused field.
        rootView = inflater.inflate(R.layout.fragment_compute_unit_pa, container, false);
        // 初始化布局
        bindViews(rootView);
        return rootView;
    }

    /**
     * 初始化并且触发focus监听
     * @param view 根布局
     */
    private void bindViews(View view) {
        millibarInput = (EditText) view.findViewById(R.id.et_mbm);
        mmgHInput = (EditText) view.findViewById(R.id.et_mbmm);
        inHgInput = (EditText) view.findViewById(R.id.et_mbin);

        millibarInput.setOnFocusChangeListener(new PaFocusListener());
        mmgHInput.setOnFocusChangeListener(new PaFocusListener());
        inHgInput.setOnFocusChangeListener(new PaFocusListener());
    }
}
