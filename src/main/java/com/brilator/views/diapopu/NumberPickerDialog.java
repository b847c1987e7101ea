/*
 * Shows a dialog with three synchronized views of one angle (decimal degrees, degrees plus
 * minutes, and degrees/minutes/seconds) and reports the DMS triple to a listener on confirm.
 * setValues fills all six fields, and picks longitude or latitude validation by magnitude. It also
 * installs focus listeners that attach exactly one TextWatcher, the one for the focused field.
 * Each watcher recomputes the other fields from the field being typed in, so writes it makes with
 * setText do not fire further watchers. onClick parses the DMS fields, pushes the degree sign onto
 * minutes and seconds, range-checks degrees and calls the listener.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.app.BaseApplication;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.util.Locale;

/**
 * Dialog for entering a coordinate as decimal degrees, degrees/minutes or degrees/minutes/seconds,
 * keeping the three representations in sync.
 */
public  class NumberPickerDialog extends Dialog implements View.OnClickListener {
    //输入模式
    private  int inputMode;
    //模式选择
    private int mode;
    //坐标值
    private double degrees;
    /**
     * Minutes and seconds fields always hold unsigned text; the sign of the whole angle lives only
     * in the leading "-" of the degrees fields.
     */
    private  EditText degreeEdit;
    private  EditText dmDegreeEdit;
    private  EditText dmMinuteEdit;
    private  EditText dmsDegreeEdit;
    private  EditText dmsMinuteEdit;
    private  EditText dmsSecondEdit;
    private  Button okButton;
    /**
     * Must be set before the OK button is pressed, because onClick calls it directly in both
     * validation branches.
     */
    private OnNumberPickedListener listener;
    /**
     * Chosen by setValues and read by onClick to pick the degree limit; the default 0 matches
     * neither constant, so before setValues a click does nothing after parsing.
     */
    private static final int INPUT_LONGITUDE=1; //经度输入模式
    private static final int INPUT_LATITUDE=2;  //纬度输入模式
    /**
     * Uses the platform Material dialog overlay theme rather than the context's own theme.
     */
    public NumberPickerDialog(Context context) {
        super(context, android.R.style.ThemeOverlay_Material_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with the application context, not the dialog's context, and
        // findViews must run right after so the edit fields are non-null before setValues or any
        // listener touches them.
        setContentView(LayoutInflater.from(BaseApplication.getAppContext()).
                    inflate(R.layout.dialog_number_picker,null));
        findViews();
    }
    /**
     * Stores the validation mode and wires one focus listener per field; because this runs only
     * from setValues, typing propagates between fields only after setValues has been called.
     */
    private  void setInputMode(int mode){
        this.inputMode=mode;
        degreeEdit.setOnFocusChangeListener(new DegreeFocusListener());
        dmDegreeEdit.setOnFocusChangeListener(new DmFocusListener());
        dmMinuteEdit.setOnFocusChangeListener(new DmMinuteFocusListener());
        dmsDegreeEdit.setOnFocusChangeListener(new DmsDegreeFocusListener());
        dmsMinuteEdit.setOnFocusChangeListener(new DmsMinuteFocusListener());
        dmsSecondEdit.setOnFocusChangeListener(new DmsSecondFocusListener());

    }
    /**
     * Adds the decimal-degree watcher while this field has focus and removes it on blur, so
     * setText calls from other watchers never re-enter this one.
     */
    private class  DegreeFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText) v;
            if (hasFocus){
                editText.addTextChangedListener(degreeToDmsWatcher);
            }else {
                editText.removeTextChangedListener(degreeToDmsWatcher);
            }

        }
    }

    private class DmFocusListener  implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText)v;
            if (hasFocus){
                editText.addTextChangedListener(dmToDmsWatcher);
            }else{
                editText.removeTextChangedListener(dmToDmsWatcher);
            }
        }
    }
    /**
     * The minutes field of the degrees-minutes pair gets its own watcher, which fires only on a
     * non-empty minute value instead of a non-empty degree value.
     */
    public class  DmMinuteFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText)v;
            if (hasFocus){
                editText.addTextChangedListener(dmToDmsLogWatcher);
            }else{
                editText.removeTextChangedListener(dmToDmsLogWatcher);
            }
        }
    }

    public class DmsDegreeFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText) v;
            if (hasFocus){
                editText.addTextChangedListener(dmsDegreeWatcher);
            }else{
                editText.removeTextChangedListener(dmsDegreeWatcher);
            }
        }
    }
    public  class  DmsMinuteFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText) v;
            if (hasFocus){
                editText.addTextChangedListener(dmsMinuteWatcher);
            }else{
                editText.removeTextChangedListener(dmsMinuteWatcher);
            }
        }
    }
    public  class  DmsSecondFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText=(EditText) v;
            if (hasFocus){
                editText.addTextChangedListener(dmsSecondWatcher);
            }else{
                editText.removeTextChangedListener(dmsSecondWatcher);
            }
        }
    }
    /**
     * Single shared instances are required because removeTextChangedListener matches by object, so
     * the same watcher added on focus is the one removed on blur.
     */
    DegreeToDmsWatcher degreeToDmsWatcher=new DegreeToDmsWatcher();
    DmToDmsWatcher dmToDmsWatcher=new DmToDmsWatcher();
    DmToDmsLogWatcher dmToDmsLogWatcher=new DmToDmsLogWatcher();
    DmsDegreeWatcher dmsDegreeWatcher=new DmsDegreeWatcher();
    DmsMinuteWatcher dmsMinuteWatcher=new DmsMinuteWatcher();
    DmsSecondWatcher dmsSecondWatcher=new DmsSecondWatcher();

    /**
     * Runs after every edit of the decimal-degree field and rewrites both the degrees-minutes pair
     * and the DMS triple from the parsed value.
     */
    public  class DegreeToDmsWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // An empty field is left alone so clearing the input does not wipe the other
                // representations.
                if (!degreeEdit.getText().toString().equals("")) {
                    String degMinStr = DmsCoordUtil.formatDegMinPlain(Double.parseDouble(degreeEdit.getText().toString()));
                    // The degrees-minutes pair is updated only when the formatted text has a
                    // decimal point; the text is split on the degree sign, the left part becoming
                    // degrees and the right part, minus any "-", becoming minutes.
                    if (degMinStr.contains(".")){
                        dmDegreeEdit.setText(degMinStr.split("°")[0]);
                        dmMinuteEdit.setText(degMinStr.split("°")[1].replace("-",""));
                    }
                    // Only the DMS degrees keep a sign; minutes and seconds are shown unsigned.
                    String dms[] = DmsCoordUtil.splitDms(Double.parseDouble(degreeEdit.getText().toString()));
                    dmsDegreeEdit.setText(dms[0]);
                    dmsMinuteEdit.setText(dms[1].replace("-",""));
                    dmsSecondEdit.setText(dms[2].replace("-",""));
                }
            }catch (Exception e){
                // Partial input such as "-" or "." fails Double.parseDouble mid-typing; the
                // exception is swallowed so the other fields simply keep their last values.
                e.printStackTrace();
            }

        }
    }

    /**
     * Fires on edits of the degrees part of the degrees-minutes pair and rewrites the DMS triple
     * and the decimal field.
     */
    public class DmToDmsWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Only the degree text is checked here; an empty minute field makes parseDouble
                // throw, which the catch below absorbs.
                if (!dmDegreeEdit.getText().toString().equals("")){
                    double[] coord = DmsCoordUtil.toDms(Double.parseDouble(dmDegreeEdit.getText().toString()),
                            Double.parseDouble(dmMinuteEdit.getText().toString()));
                    //乱转的数字格式
                    //保留整数
                    String coord0 = String.valueOf("" + coord[0]);
                    // Each component is truncated to its integer part by cutting the string at the
                    // first dot, e.g. -12.0 becomes "-12" and 34.9 becomes "34", so the DMS fields
                    // show whole numbers.
                    String coordD0=coord0.substring(0,coord0.indexOf("."));
                    String coord1 = String.valueOf("" + coord[1]);
                    String coordD1=coord1.substring(0,coord1.indexOf("."));
                    String coord2 = String.valueOf("" + coord[2]);
                    String coordD2=coord2.substring(0,coord2.indexOf("."));
                    dmsDegreeEdit.setText(coordD0);
                    dmsMinuteEdit.setText(coordD1.replace("-",""));
                    dmsSecondEdit.setText(coordD2.replace("-",""));
                    //处理精度，填充进度dialog的坐标
                    double degree =coord[0];
                    // The sign of the degrees is forced onto minutes and seconds before
                    // conversion, e.g. degrees -12 with minutes 30 gives minute -30, so the whole
                    // angle stays negative.
                    double minute = coord[0]<0.0?-Math.abs(coord[1]):Math.abs(coord[1]);
                    double second = coord[0]<0.0?-Math.abs(coord[2]):Math.abs(coord[2]);
                    double result = DmsCoordUtil.toDecimalDegrees(degree,minute,second);
                    // Locale.US keeps a dot as the decimal separator so the text parses back with
                    // Double.parseDouble; eight decimals are kept.
                    String formResult = String.format(Locale.US,"%.8f",result);
                    degreeEdit.setText(formResult);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Same conversion as DmToDmsWatcher but attached to the minutes field and gated on the minute
     * text being non-empty, with the intermediate values printed to standard output.
     */
    public class  DmToDmsLogWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (!dmMinuteEdit.getText().toString().equals("")){
                    double[] coord = DmsCoordUtil.toDms(Double.parseDouble(dmDegreeEdit.getText().toString()),
                            Double.parseDouble(dmMinuteEdit.getText().toString()));
                    //乱转的数字格式
                    //保留整数
                    String coord0 = String.valueOf("" + coord[0]);
                    String coordD0=coord0.substring(0,coord0.indexOf("."));
                    String coord1 = String.valueOf("" + coord[1]);
                    String coordD1=coord1.substring(0,coord1.indexOf("."));
                    String coord2 = String.valueOf("" + coord[2]);
                    String coordD2=coord2.substring(0,coord2.indexOf("."));
                    dmsDegreeEdit.setText(coordD0);
                    dmsMinuteEdit.setText(coordD1.replace("-",""));
                    dmsSecondEdit.setText(coordD2.replace("-",""));
                    System.out.println("度分秒去小数----"+coordD0+"----"+coordD1+"---"+coordD2);
                    //处理精度，填充进度dialog的坐标
                    double degree =coord[0];
                    double minute = coord[0]<0.0?-Math.abs(coord[1]):Math.abs(coord[1]);
                    double second = coord[0]<0.0?-Math.abs(coord[2]):Math.abs(coord[2]);
                    double result = DmsCoordUtil.toDecimalDegrees(degree,minute,second);
                    System.out.println("dufenlisteners------"+result);
                    String formResult = String.format(Locale.US,"%.8f",result);

                    degreeEdit.setText(formResult);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Fires on edits of the DMS degrees field and rewrites the decimal field and the
     * degrees-minutes pair from the triple.
     */
    public class DmsDegreeWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
           try {
               String degree = dmsDegreeEdit.getText().toString();
               String minute = dmsMinuteEdit.getText().toString();
               String second = dmsSecondEdit.getText().toString();
               if (!degree.equals("")){
                  // The fields hold unsigned minutes and seconds, so a leading "-" on degrees is
                  // copied to both, e.g. "-12", "30", "15" become "-12", "-30", "-15" before
                  // parsing.
                  if (degree.startsWith("-")){
                      minute = "-"+minute;
                      second = "-"+second;
                  }
                   double value = DmsCoordUtil.parseDms(degree,minute,second);
                   String result = String.format(Locale.US,"%.8f",value);
                   degreeEdit.setText(result);
                //刷新dm
                   String degMinStr = DmsCoordUtil.formatDegMinPlain(value);
                   if (degMinStr.contains(".")){
                       dmDegreeEdit.setText(degMinStr.split("°")[0]);
                       dmMinuteEdit.setText(degMinStr.split("°")[1].replace("-",""));
                   }
               }
           }catch (Exception e){
               e.printStackTrace();
           }

        }
    }

    /**
     * Identical to DmsDegreeWatcher except that the recomputation is gated on the minutes text
     * being non-empty.
     */
    public class DmsMinuteWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String degree = dmsDegreeEdit.getText().toString();
                String minute = dmsMinuteEdit.getText().toString();
                String second = dmsSecondEdit.getText().toString();
                if (!minute.equals("")){
                    if (degree.startsWith("-")){
                        minute = "-"+minute;
                        second = "-"+second;
                    }
                    double value = DmsCoordUtil.parseDms(degree,minute,second);
                    String result = String.format(Locale.US,"%.8f",value);
                    degreeEdit.setText(result);
                    //刷新dm
                    String degMinStr = DmsCoordUtil.formatDegMinPlain(value);
                    if (degMinStr.contains(".")){
                        dmDegreeEdit.setText(degMinStr.split("°")[0]);
                        dmMinuteEdit.setText(degMinStr.split("°")[1].replace("-",""));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Identical to DmsDegreeWatcher except that the recomputation is gated on the seconds text
     * being non-empty.
     */
    public class DmsSecondWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String degree = dmsDegreeEdit.getText().toString();
                String minute = dmsMinuteEdit.getText().toString();
                String second = dmsSecondEdit.getText().toString();
                if (!second.equals("")){
                    if (degree.startsWith("-")){
                        minute = "-"+minute;
                        second = "-"+second;
                    }
                    double value = DmsCoordUtil.parseDms(degree,minute,second);
                    String result = String.format(Locale.US,"%.8f",value);
                    degreeEdit.setText(result);
                    //刷新dm
                    String degMinStr = DmsCoordUtil.formatDegMinPlain(value);
                    if (degMinStr.contains(".")){
                        dmDegreeEdit.setText(degMinStr.split("°")[0]);
                        dmMinuteEdit.setText(degMinStr.split("°")[1].replace("-",""));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the six edit fields and the OK button in the inflated layout; the dialog itself
     * handles the button click.
     */
    private void findViews() {
        degreeEdit=findViewById(R.id.ed_d_degree);
        dmDegreeEdit=findViewById(R.id.ed_dm_degree);
        dmMinuteEdit=findViewById(R.id.ed_dm_minute);

        dmsDegreeEdit=findViewById(R.id.ed_dms_degree);
        dmsMinuteEdit=findViewById(R.id.ed_dms_minute);
        dmsSecondEdit=findViewById(R.id.ed_dms_second);
        okButton = findViewById(R.id.bt_number_picker_ok);
        okButton.setOnClickListener(this);
    }

    /**
     * Returns whatever setMode stored; onClick's range checks read inputMode instead.
     */
    public int getMode() {
        return mode;
    }



    /**
     * Fills every field from a DMS triple and then enables cross-field syncing; it must run after
     * onCreate, because the edit fields are assigned there.
     */
    public void setValues(double degree, double minute, double second) {
        this.degrees = degree;
        // The triple is combined once into decimal degrees, which feeds both the degrees-minutes
        // text and the decimal field below.
        double result = DmsCoordUtil.toDecimalDegrees(degree,minute,second);
        String degMinStr = DmsCoordUtil.formatDegMinPlain(result);
        LogUtil2.infoTagged("setNumbers","degree:"+degree+"  minute:"+minute+"  second:"+second);
        String degree1 = Double.toString(degree);
        // A fractional degree is shown as its integer part, keeping "-" for values between -1 and
        // 0, e.g. -0.5 gives (int) 0 and shows "-0" so the sign survives.
        if (degree1.contains(".")){
            dmsDegreeEdit.setText(((int) degree == 0 && degree1.startsWith("-") ? "-" : "") + String.valueOf((int) degree));
        }else{
            dmsDegreeEdit.setText(degree1);
        }

        String minute1 = ""+minute;
        String second1=""+second;
        // Minus signs are stripped because sign is carried only by the degrees field; onClick and
        // the DMS watchers add it back.
        minute1 = minute1.replace("-","");
        second1=second1.replace("-","");
        dmsMinuteEdit.setText(minute1);
        dmsSecondEdit.setText(second1);
        String minu = dmsMinuteEdit.getText().toString();
        String secon = dmsSecondEdit.getText().toString();
        // Only a single trailing dot is trimmed from what the fields now hold, e.g. "30." becomes
        // "30"; text like "30.0" is kept as is.
        if(minu.endsWith(".")){
            String subfen=minu.substring(0,minu.length()-1);
            minu=subfen;
        }
        if (secon.endsWith(".")){
            String subfen=secon.substring(0,secon.length()-1);
            secon=subfen;
        }

        dmsMinuteEdit.setText(minu);
        dmsSecondEdit.setText(secon);
       // As in the watchers, degrees-minutes is filled only when the formatted text contains a dot
       // and is split on the degree sign.
       if (degMinStr.contains(".")){
           String degMin[] = degMinStr.split("\\.");
           dmDegreeEdit.setText(degMinStr.split("°")[0]);
           dmMinuteEdit.setText(degMinStr.split("°")[1].replace("-",""));
       }
        String str = String.format(Locale.US,"%.8f",result);
        degreeEdit.setText(str);
        // The mode is guessed from magnitude: above 60 means longitude (e.g. 116), otherwise
        // latitude (e.g. 39), and this choice sets the limit used by onClick.
        if (Math.abs(degree)>60.0){
            setInputMode(NumberPickerDialog.INPUT_LONGITUDE);
        }else{
            setInputMode(NumberPickerDialog.INPUT_LATITUDE);
        }
    }

    public void setListener(OnNumberPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the dialog window to three quarters of the screen width, e.g. 1080 pixels gives 810; it
     * needs a window, so it belongs after the dialog is created.
     */
    public void adjustWidth() {
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            int screenWidth = ScreenUtils.getScreenWidth();
            layoutParams.width = screenWidth * 600 / 800;
            getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Confirms only when all six fields are non-empty; the value reported comes from the DMS
     * fields, not from the decimal or degrees-minutes fields.
     */
    @Override
    public void onClick(View v) {
        String degreeS = dmsDegreeEdit.getText().toString();
        String minuteS = dmsMinuteEdit.getText().toString();
        String secondS = dmsSecondEdit.getText().toString();
        if (!degreeEdit.getText().toString().isEmpty() && !dmDegreeEdit.getText().toString().isEmpty() && !dmMinuteEdit.getText().toString().isEmpty() && !degreeS.isEmpty() && !minuteS.isEmpty() && !secondS.isEmpty()) {
           double degree = 0.0;
           double minute=0.0;
           double second = 0.0;
           try {
               // A field that fails to parse shows a message and keeps the dialog open.
               degree = Double.parseDouble(degreeS.trim());
           }catch (NumberFormatException e){
               ToastUtil.getDefault().showToast("请输入");
               return;
           }
           try {

                // The degrees sign is prepended to the unsigned minutes (and seconds below), e.g.
                // "-12" with "30" yields minute -30.0.
                minute =degreeS.startsWith("-")?Double.parseDouble("-"+minuteS.trim()):Double.parseDouble(minuteS.trim());
           }catch (NumberFormatException e){
               ToastUtil.getDefault().showToast("请输入");
               return;
           }
           try {
                second =degreeS.startsWith("-")? Double.parseDouble("-"+secondS.trim()):Double.parseDouble(secondS.trim());
           }catch (NumberFormatException e){
               ToastUtil.getDefault().showToast("请输入");
               return;
           }

           // Longitude accepts absolute degrees up to 180 and latitude up to 60; on success the
           // listener gets the signed triple and the dialog closes.
           if (inputMode ==NumberPickerDialog.INPUT_LONGITUDE){
               if (Math.abs(degree) >180){
                   ToastUtil.getDefault().showToast("请输入正确经度");
                   // On an out-of-range value the listener is still called, with zeros, and the
                   // dialog stays open for correction.
                   this.listener.onNumberPicked(0.0,0.0,0.0);
               }else{
                   this.listener.onNumberPicked(degree, minute, second);
                   this.dismiss();
               }
           }else if (inputMode ==NumberPickerDialog.INPUT_LATITUDE){
               if (Math.abs(degree) >60){
                   ToastUtil.getDefault().showToast("请输入正确纬度");
                   this.listener.onNumberPicked(0.0,0.0,0.0);
               }else{
                   this.listener.onNumberPicked(degree, minute, second);
                   this.dismiss();
               }
           }

        }else{
            ToastUtil.getDefault().showToast("请输入");
        }
    }

    /**
     * Receives the confirmed angle as degrees, minutes and seconds, all three carrying the same
     * sign.
     */
    public interface OnNumberPickedListener{
        void onNumberPicked(double degree, double minute, double second);
    }
}
