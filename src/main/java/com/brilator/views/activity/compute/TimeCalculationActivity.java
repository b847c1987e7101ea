/*
 * Runs a calculator that adds or subtracts two times entered as digits. Digits collect in
 * firstBuilder until + or − sets operator and secondEntered, and then in secondBuilder. Each
 * builder is normalised by TimeUtils into firstOperand or secondOperand, and refreshDisplay shows
 * these in resultView. Equals splits the displayed text on the operator, computes through
 * TimeUtils, stores a history record through the DAO and starts a sync. It then carries the result
 * over as the new first operand. The history dialog receives the same DAO.
 */
package com.brilator.views.activity.compute;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brilator.app.BaseActivity;
import com.brilator.beans.TimeCalculationBean;
import com.brilator.entities.dao.TimeCalculationBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.TimeUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.UUID;
import java.util.regex.Pattern;

import app.databinding2.FlyLogbookEditBinding;

public class TimeCalculationActivity extends BaseActivity implements View.OnClickListener {

    private FlyLogbookEditBinding binding;

    /**
     * The builders hold raw typed digits, at most 10 each. The operand strings hold their
     * normalised forms.
     */
    private StringBuilder firstBuilder = new StringBuilder();
    private StringBuilder secondBuilder = new StringBuilder();
    private TextView resultView;
    private TextView expressionView;
    /**
     * Stays empty until the first equals and again after a clear.
     */
    private String result = "";
    private String operator = "";
    String secondOperand = "";
    String firstOperand = "";
    /**
     * Becomes true once an operator is chosen, which sends new digits and deletes to the second
     * operand.
     */
    private boolean secondEntered = false;

    private TimeCalculationBeanDao historyDao;

    {
        // Runs at construction, before onCreate, so the database controller must already be usable
        // when the activity is created.
        historyDao = DBController.getInstance().getEFBDaoSession().getTimeCalculationBeanDao();
    }


    private void initView() {
        binding.infoOverlay.backContainer.setOnClickListener(this::onBackClicked);
        binding.infoOverlay.titleText.setText("时间计算器");
        // resultView shows the current input or result, and expressionView shows the last
        // evaluated expression.
        resultView = binding.subtitleView;
        expressionView = binding.titleView;

        binding.flyTimeView.setOnClickListener(this);
        binding.spaceTimeView.setOnClickListener(this);
        binding.downTimeView.setOnClickListener(this);
        binding.startTimeView.setOnClickListener(this);
        binding.endTimeView.setOnClickListener(this);
        binding.offTimeView.setOnClickListener(this);
        binding.afterOilView.setOnClickListener(this);
        binding.beforeOilView.setOnClickListener(this);
        binding.flyTimeDisplayView.setOnClickListener(this);
        binding.leftSeatUserView.setOnClickListener(this);
        binding.takeOffView.setOnClickListener(this);
        binding.takeDownView.setOnClickListener(this);
        binding.rightSeatUserView.setOnClickListener(this);
        binding.offLeftNumView.setOnClickListener(this);
        binding.spaceTimeCard.setOnClickListener(this);
        binding.offRightNumCard.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void appendDigit(String digit) {
        // Extra digits past 10 per operand are silently ignored.
        if (secondEntered && secondBuilder.length() >= 10) return;
        if (!secondEntered && firstBuilder.length() >= 10) return;

        // Matches only the cleared state set by clearInput. firstOperand starts as "", so this
        // branch is skipped until the first clear. In that state the old expression line is wiped
        // before the first digit.
        if (!secondEntered && firstOperand.equals("00:00") && TextUtils.isEmpty(result) && TextUtils.isEmpty(secondOperand) && TextUtils.isEmpty(operator)) {
            expressionView.setText("");
            resultView.setText(firstOperand);
        }else {
            // clearInput also resets secondEntered, so a digit typed after an invalid operand
            // starts a new first operand.
            if (firstOperand.equals("Invalid format")|| secondOperand.equals("Invalid format")){
                clearInput();
            }
        }

        if (secondEntered) {
            secondBuilder.append(digit);
        } else {
            firstBuilder.append(digit);
        }

        refreshDisplay();
    }

    @SuppressLint("SetTextI18n")
    private void calculate() {
        // Takes the operands from the display text rather than the fields. Pattern.quote is needed
        // because "+" is a regex metacharacter. For example, "01:30+00:45" splits into "01:30" and
        // "00:45". If the text does not split into exactly two pieces, for instance when an
        // operand itself contains the operator character, nothing is computed.
        String[] parts = resultView.getText().toString().split(Pattern.quote(operator));
        if (parts.length != 2) return;
        String first = parts[0];
        String second = parts[1];

        // Any operator other than "+" is treated as subtraction.
        if (operator.equals("+")) result = TimeUtils.addTimes(first, second);
        else result = TimeUtils.subtractTimes(first, second);
        resultView.setText(result);
        expressionView.setText(firstOperand +operator+secondOperand);

        TimeCalculationBean bean = new TimeCalculationBean();
        // The record id is the high 64 bits of a random UUID.
        bean.setId(UUID.randomUUID().getMostSignificantBits());
        bean.setRemark("");
        bean.setTime(TimeUtils.currentDateTime());
        bean.setData(System.currentTimeMillis());
        bean.setIsDeleteSynced(false);
        bean.setIsInsertSynced(false);
        bean.setIsUpdateSynced(true);
        bean.setResult(resultView.getText().toString());
        bean.setExpression(expressionView.getText().toString());
        // Removes any progress listener left over from the history dialog, so this save and sync
        // shows no toasts.
        TimeUtils.setOnShowProgressListener(null);
        TimeUtils.insertRecord(historyDao, bean);
        TimeUtils.syncWithLifecycle(this, this);

        // Chains calculations: the result becomes the first operand and firstBuilder is refilled
        // with its compact form, so a following operator or digit works on it.
        firstOperand = result;
        secondOperand = "";
        operator = "";
        firstBuilder.setLength(0);
        firstBuilder.append(TimeUtils.formatCompactTime(result));
        secondBuilder.setLength(0);
        secondEntered = false;
    }

    /**
     * Undoes input in reverse order: the last second-operand digit, then the operator, then the
     * last first-operand digit. Removing the operator leaves secondOperand as it was.
     */
    private void deleteLast() {
        if (secondEntered && secondBuilder.length() > 0) {
            secondBuilder.delete(secondBuilder.length() - 1, secondBuilder.length());
            secondOperand = TimeUtils.normalizeTime(secondBuilder.toString());
        } else if (!TextUtils.isEmpty(operator)) {
            operator = "";
            secondEntered = false;
        } else if (firstBuilder.length() > 0) {
            firstBuilder.delete(firstBuilder.length() - 1, firstBuilder.length());
            firstOperand = TimeUtils.normalizeTime(firstBuilder.toString());
        }
        // With no operator, the display shows the first operand, or "00:00" once all its digits
        // are gone. Otherwise it shows, for example, "01:30+00:4".
        resultView.setText(TextUtils.isEmpty(operator) ? (TextUtils.isEmpty(firstOperand) ? "00:00" : firstOperand) : firstOperand + operator + secondOperand);
    }
    private void onBackClicked(View view) {
        finish();
    }
    /**
     * Resets only the state. Callers update the views themselves.
     */
    private void clearInput() {
        result = "";
        firstOperand ="00:00";
        secondOperand = "";
        operator = "";
        firstBuilder.setLength(0);
        secondBuilder.setLength(0);
        secondEntered = false;
    }

    private void refreshDisplay() {
        if (secondEntered) {
            secondOperand = TimeUtils.normalizeTime(secondBuilder.toString());
        } else {
            firstOperand = TimeUtils.normalizeTime(firstBuilder.toString());
        }
        // Only the operand currently being typed is re-normalised. The other keeps its last value.
        resultView.setText(TextUtils.isEmpty(operator) ? firstOperand : firstOperand + operator + secondOperand);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_0) appendDigit("0");
        else if (id == R.id.btn_1) appendDigit("1");
        else if (id == R.id.btn_2) appendDigit("2");
        else if (id == R.id.btn_3) appendDigit("3");
        else if (id == R.id.btn_4) appendDigit("4");
        else if (id == R.id.btn_5) appendDigit("5");
        else if (id == R.id.btn_6) appendDigit("6");
        else if (id == R.id.btn_7) appendDigit("7");
        else if (id == R.id.btn_8) appendDigit("8");
        else if (id == R.id.btn_9) appendDigit("9");
        else if (id == R.id.btn_delete) deleteLast();
        else if (id == R.id.btn_history) TimeCalculationHistoryDialog.getInstance().setDao(historyDao).showIfAbsent(getSupportFragmentManager());
        else if (id == R.id.btn_clear){
            // Returns to the "00:00" state that appendDigit recognises.
            clearInput();
            expressionView.setText("");
            resultView.setText(firstOperand);
        }
        else if (id == R.id.btn_plus) {
            // An operator is accepted only after at least one first-operand digit. Pressing an
            // operator again just replaces it and keeps any second-operand digits.
            if (firstBuilder.length() > 0) {
                operator = "+";
                secondEntered = true;
                refreshDisplay();
            }
        } else if (id == R.id.btn_minus) {
            if (firstBuilder.length() > 0) {
                operator = "-";
                secondEntered = true;
                refreshDisplay();
            }
        } else if (id == R.id.btn_equal) {
            // Equals needs digits on both sides of the operator.
            if (firstBuilder.length() > 0 && secondBuilder.length() > 0 && secondEntered) {
                calculate();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.time_calculation_activity);
        // The night-mode preference picks the status-bar icon shade: light icons at night and dark
        // icons otherwise, over the same bar color.
        Boolean nightMode = UserPrefs.getPref("nightMode", Boolean.FALSE);
        if (nightMode) {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(false, 0.2f).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(true, 0.2f).init();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
