/*
 * Keeps three views of one angle in step: a decimal-degree field, a degree and minute pair, and a
 * degree, minute and second triple. setValues stores the starting DMS strings. onCreateView
 * inflates the layout, has bindViews fill every field from those strings, and then attaches the
 * focus listeners. Each focus listener adds its field's TextWatcher only while that field has
 * focus. Typing in one field therefore rewrites the others through DmsCoordUtil without their
 * watchers firing back. The OK button checks that all six fields hold text and that the DMS fields
 * parse as numbers.
 */
package com.brilator.views.diapopu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

//========自定义数字选择器========//
public class CircleCenterDialog extends DialogFragment implements View.OnClickListener {

	private View rootView;
	private EditText decimalDegreeField;
	private EditText dmDegreeField;
	private EditText dmMinuteField;
	private EditText dmsDegreeField;
	private EditText dmsMinuteField;
	private EditText dmsSecondField;
	private Button okButton;
	/**
	 * Starting DMS strings from setValues, read by bindViews when the view is created.
	 */
	private String degreeValue;
	private String minuteValue;
	private String secondValue;
	private int mode;

	/**
	 * One watcher per field is kept as a field so the focus listener removes the same instance it
	 * added; removeTextChangedListener matches the object that was registered.
	 */
	DecimalDegreeWatcher decimalDegreeWatcher = new DecimalDegreeWatcher();
	DmDegreeWatcher dmDegreeWatcher = new DmDegreeWatcher();
	DmMinuteWatcher dmMinuteWatcher = new DmMinuteWatcher();
	DmsDegreeWatcher dmsDegreeWatcher = new DmsDegreeWatcher();
	DmsMinuteWatcher dmsMinuteWatcher = new DmsMinuteWatcher();
	DmsSecondWatcher dmsSecondWatcher = new DmsSecondWatcher();

	//焦点变化监听
	private void initFocusListeners(int type) {
		mode=type;
		decimalDegreeField.setOnFocusChangeListener(new DecimalDegreeFocusListener());
		dmDegreeField.setOnFocusChangeListener(new DmDegreeFocusListener());
		dmMinuteField.setOnFocusChangeListener(new DmMinuteFocusListener());
		dmsDegreeField.setOnFocusChangeListener(new DmsDegreeFocusListener());
		dmsMinuteField.setOnFocusChangeListener(new DmsMinuteFocusListener());
		dmsSecondField.setOnFocusChangeListener(new DmsSecondFocusListener());
	}


	//初始化
	private void bindViews(View view) {
		decimalDegreeField = (EditText) view.findViewById(R.id.ed_d_degree);
		dmDegreeField = (EditText) view.findViewById(R.id.ed_dm_degree);
		dmMinuteField = (EditText) view.findViewById(R.id.ed_dm_minute);
		dmsDegreeField = (EditText) view.findViewById(R.id.ed_dms_degree);
		dmsMinuteField = (EditText) view.findViewById(R.id.ed_dms_minute);
		dmsSecondField = (EditText) view.findViewById(R.id.ed_dms_second);
		okButton = (Button) view.findViewById(R.id.bt_number_picker_ok);
		//初始化内容
		dmsDegreeField.setText(""+degreeValue);
		dmsMinuteField.setText(""+minuteValue);
		dmsSecondField.setText(""+secondValue);
		// The DMS strings are converted once, and that single result feeds both the degree and
		// minute fields and the decimal field, so all three groups start from the same value.
		double result = DmsCoordUtil.parseDms(degreeValue,minuteValue,secondValue);
		String DDd_dd1 = DmsCoordUtil.formatDegMinPlain(result);//默认分分
		// The degree and minute fields are filled only when the formatted text contains a dot;
		// otherwise they keep what the layout gave them. The text is cut at the degree sign: the
		// part before it goes to the degree field and the part after it to the minute field.
		if(DDd_dd1.contains(".")){
			String[] BDd_fen=DDd_dd1.split("\\.");
			dmDegreeField.setText(DDd_dd1.split("°")[0]);//默认分分
			dmMinuteField.setText(DDd_dd1.split("°")[1]);//默认分分
		}
		// Locale.US keeps a dot as the decimal separator whatever the device locale, so
		// Double.parseDouble can read the text back; 12.5 becomes "12.50000000".
		String BDdd = String.format(Locale.US,"%.8f", result);
		//默认
		decimalDegreeField.setText(BDdd);

		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any empty field only shows the prompt, and the dialog stays open.
		if (decimalDegreeField.getText().toString().isEmpty()||
				dmDegreeField.getText().toString().isEmpty()||
				dmMinuteField.getText().toString().isEmpty()||
				dmsDegreeField.getText().toString().isEmpty()||
				dmsMinuteField.getText().toString().isEmpty()||
				dmsSecondField.getText().toString().isEmpty()){
			ToastUtil.getDefault().showToast("请输入");
		}else {
			//判断经纬度合理性
			double bd_dd;
			double bd_fen;
			double bd_ss;
			// Only the three DMS fields are parsed here; partial text such as "-" or "." fails
			// Double.parseDouble and ends the click with the same prompt.
			try {
				bd_dd= Double.parseDouble(dmsDegreeField.getText().toString().trim());
				bd_fen=Double.parseDouble(dmsMinuteField.getText().toString().trim());
				bd_ss=Double.parseDouble(dmsSecondField.getText().toString().trim());
			} catch (NumberFormatException e) {
				ToastUtil.getDefault().showToast("请输入");
				return;
			}
			if(mode==1){
				if(bd_dd>180){

					ToastUtil.getDefault().showToast("请输入正确经度");
				}else{
					throw new NullPointerException();
				}
			}
			if(mode==2){
				if(bd_dd>90){
					ToastUtil.getDefault().showToast("请输入正确纬度");
				}else{
					throw new NullPointerException();
				}
			}
		}
	}

	//经纬度小数模式监听
	public class DecimalDegreeWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Empty text means the field was cleared, so nothing is recomputed and the other
				// fields keep their last values.
				if (!getDecimalDegreeField().getText().toString().equals("")) {
					// parseDouble throws on partial input such as "-" while the user is typing;
					// the catch below swallows it and the other fields wait until the text parses.
					String BDd_dd = DmsCoordUtil.formatDegMinPlain(Double.parseDouble(getDecimalDegreeField().getText().toString()));//默认分分
					if(BDd_dd.contains(".")){
						getDmDegreeField().setText(BDd_dd.split("°")[0]);//默认分分
						getDmMinuteField().setText(BDd_dd.split("°")[1]);//默认分分
					}

					double result = Double.parseDouble(getDecimalDegreeField().getText().toString());
					// Indices 0, 1 and 2 of the splitDms result go to the degree, minute and
					// second fields; a shorter array would throw inside this try and be caught.
					String[] str = DmsCoordUtil.splitDms(result);
					getDmsDegreeField().setText(str[0]);
					getDmsMinuteField().setText(str[1]);
					getDmsSecondField().setText(str[2]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度小数模式焦点监听
	private class DecimalDegreeFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The cast holds because initFocusListeners sets this listener only on EditText
			// fields.
			EditText editText = (EditText) v;
			if (hasFocus) {
				// Attaching on focus gain and detaching on loss means the watcher reacts only to
				// the user's own edits here, not to text that the other watchers write into this
				// field.
				editText.addTextChangedListener(decimalDegreeWatcher);
			}else{
				editText.removeTextChangedListener(decimalDegreeWatcher);
			}
		}
	}



	//经纬度度度模式监听
	public class DmDegreeWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// The minute field is parsed as well, so while it is empty parseDouble throws and
				// the DMS and decimal fields are left as they were.
				if (!getDmDegreeField().getText().toString().equals("")) {

					// The three values from toDms fill the DMS degree, minute and second fields in
					// that order.
					double[] str = DmsCoordUtil.toDms(Double.parseDouble(getDmDegreeField().getText().toString()),
							Double.parseDouble(getDmMinuteField().getText().toString()));
					// For finite values Double.toString always contains a dot, so cutting the
					// degree and minute at it keeps the whole part: 12.0 becomes "12". The seconds
					// are written in plain decimal form, rounded to two places: 19.199999999999932
					// gives "19.2".
					// NaN or infinity cannot be converted, so an exception is thrown and caught below.
					String degree = ""+str[0];
					degree=degree.substring(0,degree.indexOf("."));
					String minute = ""+str[1];
					minute=minute.substring(0,minute.indexOf("."));
					String ss = ""+str[2];
					ss=BigDecimal.valueOf(str[2]).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
					getDmsDegreeField().setText(degree);
					getDmsMinuteField().setText(minute);
					getDmsSecondField().setText(ss);

					// The decimal field is rebuilt from the unrounded DMS numbers, not from the
					// typed text, so it does not carry the two-place rounding of the seconds
					// field.
					double result = DmsCoordUtil.toDecimalDegrees(str[0],str[1],str[2]);
					String BDdd = String.format(Locale.US,"%.8f", result);
					//默认
					getDecimalDegreeField().setText(BDdd);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度度度模式焦点监听
	private class DmDegreeFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if (hasFocus) {
				editText.addTextChangedListener(dmDegreeWatcher);
			}else{
				editText.removeTextChangedListener(dmDegreeWatcher);
			}
		}
	}

	//经纬度分模式监听
	public class DmMinuteWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// The same conversion as DmDegreeWatcher, triggered from the minute field; the
				// degree field must also parse or nothing changes.
				if (!getDmMinuteField().getText().toString().equals("")) {

					double[] str = DmsCoordUtil.toDms(Double.parseDouble(getDmDegreeField().getText().toString()),
							Double.parseDouble(getDmMinuteField().getText().toString()));
					String degree = ""+str[0];
					degree=degree.substring(0,degree.indexOf("."));
					String minute = ""+str[1];
					minute=minute.substring(0,minute.indexOf("."));
					String ss = ""+str[2];
					// Seconds are rounded half-up to two places and trailing zeros are dropped;
					// toPlainString turns 30.00 into "30" rather than "3E+1", and 5.005 becomes
					// "5.01".
					ss=BigDecimal.valueOf(str[2]).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
					getDmsDegreeField().setText(degree);
					getDmsMinuteField().setText(minute);
					getDmsSecondField().setText(ss);

					double result = DmsCoordUtil.toDecimalDegrees(str[0],str[1],str[2]);
					String BDdd = String.format(Locale.US,"%.8f", result);
					//默认
					getDecimalDegreeField().setText(BDdd);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度分模式焦点监听
	public class DmMinuteFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if (hasFocus) {
				editText.addTextChangedListener(dmMinuteWatcher);
			}else{
				editText.removeTextChangedListener(dmMinuteWatcher);
			}
		}
	}


	/**
	 * Plain accessors that the inner watcher classes use to reach the dialog's fields.
	 */
	private EditText getDecimalDegreeField(){
		return decimalDegreeField;
	}
	private EditText getDmDegreeField(){
		return dmDegreeField;
	}
	private EditText getDmMinuteField(){
		return dmMinuteField;
	}
	private EditText getDmsDegreeField(){
		return dmsDegreeField;
	}
	private EditText getDmsMinuteField(){
		return dmsMinuteField;
	}
	private EditText getDmsSecondField(){
		return dmsSecondField;
	}

	//经纬度度分秒模式监听
	public class DmsDegreeWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Only this field is checked for text; the minute and second strings are passed to
				// parseDms as they are, and any exception it throws is caught below.
				if (!getDmsDegreeField().getText().toString().equals("")) {

					double result = DmsCoordUtil.parseDms(getDmsDegreeField().getText().toString(),getDmsMinuteField().getText().toString(),getDmsSecondField().getText().toString());
					String BDdd = String.format(Locale.US,"%.8f", result);
					//默认
					getDecimalDegreeField().setText(BDdd);
					////////////////////////////////////////度分
					String DDd_dd1 = DmsCoordUtil.formatDegMinPlain(result);//默认分分
					if(DDd_dd1.contains(".")){
						getDmDegreeField().setText(DDd_dd1.split("°")[0]);//默认分分
						getDmMinuteField().setText(DDd_dd1.split("°")[1]);//默认分分
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度度分秒模式焦点监听
	public class DmsDegreeFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if (hasFocus) {
				editText.addTextChangedListener(dmsDegreeWatcher);
			}else{
				editText.removeTextChangedListener(dmsDegreeWatcher);
			}
		}
	}

	//经纬度度分秒模式分监听
	public class DmsMinuteWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// The same recomputation as DmsDegreeWatcher, run when the minute field is edited.
				if (!getDmsMinuteField().getText().toString().equals("")) {
					double result = DmsCoordUtil.parseDms(getDmsDegreeField().getText().toString(),getDmsMinuteField().getText().toString(),getDmsSecondField().getText().toString());
					String BDdd = String.format(Locale.US,"%.8f", result);
					//默认
					getDecimalDegreeField().setText(BDdd);
					////////////////////////////////////////度分
					String DDd_dd1 = DmsCoordUtil.formatDegMinPlain(result);//默认分分
					if(DDd_dd1.contains(".")){
						getDmDegreeField().setText(DDd_dd1.split("°")[0]);//默认分分
						getDmMinuteField().setText(DDd_dd1.split("°")[1]);//默认分分
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度度分秒模式分焦点监听
	public class DmsMinuteFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if (hasFocus) {
				editText.addTextChangedListener(dmsMinuteWatcher);
			}else{
				editText.removeTextChangedListener(dmsMinuteWatcher);
			}
		}
	}

	//经纬度秒模式监听
	public class DmsSecondWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// The same recomputation as DmsDegreeWatcher, run when the seconds field is
				// edited.
				if (!getDmsSecondField().getText().toString().equals("")) {
					double result = DmsCoordUtil.parseDms(getDmsDegreeField().getText().toString(),getDmsMinuteField().getText().toString(),getDmsSecondField().getText().toString());
					String BDdd = String.format(Locale.US,"%.8f", result);
					//默认
					getDecimalDegreeField().setText(BDdd);
					////////////////////////////////////////度分
					String DDd_dd1 = DmsCoordUtil.formatDegMinPlain(result);//默认分分
					if(DDd_dd1.contains(".")){
						getDmDegreeField().setText(DDd_dd1.split("°")[0]);//默认分分
						getDmMinuteField().setText(DDd_dd1.split("°")[1]);//默认分分
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	}

	//经纬度秒模式焦点监听
	public class DmsSecondFocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if (hasFocus) {
				editText.addTextChangedListener(dmsSecondWatcher);
			}else{
				editText.removeTextChangedListener(dmsSecondWatcher);
			}
		}
	}

	//===========================方法===========================================================
	/** The degrees, minutes and seconds the fields start from; call before the dialog is shown. */
	public void setValues(String degree, String minute, String second) {
		degreeValue = degree;
		minuteValue = minute;
		secondValue = second;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.dialog_number_circle, container, false);
		//初始化控件
		bindViews(rootView);
		// Runs after bindViews because the listeners need the bound fields, and the initial values
		// have already been written before any watcher could be attached.
		initFocusListeners(mode);
		return rootView;
	}
}
