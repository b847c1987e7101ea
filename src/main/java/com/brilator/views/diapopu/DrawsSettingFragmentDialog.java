/*
 * Lets the user pick a distance unit and an area unit with two radio groups, storing each choice
 * in UserPrefs and setting the matching AppConfig scale factor. onCreateView inflates the layout,
 * and initViews attaches a UnitCheckedListener to each group before restoreUnitSelection checks
 * the saved units. Each listener's type tells it which group it serves and so which save method to
 * call. When the dialog is dismissed, the registered UnitChoiceFinishListener, if any, is
 * notified.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brilator.utils.AppConfig;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

/**
 * describe: 单位设置弹窗
 */
public class DrawsSettingFragmentDialog extends DialogFragment {

    private RadioGroup areaGroup;
    private RadioGroup distanceGroup;
    public interface UnitChoiceFinishListener{
        void onFinish();
    }
    private UnitChoiceFinishListener finishListener;



    //标记识别弹窗什么状态,距离单位还是面积单位
    private final int distanceType = 1;
    /**
     * Both type values are final ints with constant initializers, which lets them serve as case
     * labels in UnitCheckedListener.
     */
    private final int areaType = 2;
    /**
     * The last units read from UserPrefs by restoreUnitSelection; the save methods write the prefs
     * directly and do not update these fields.
     */
    private String distanceUnit = "";
    private String areaUnit = "";


    private void restoreUnitSelection(){
        //读取距离单位
        distanceUnit = UserPrefs.getPref("distanceunit", "米");
        // Any stored value other than "米", including the empty string written for an unlisted
        // button id, selects kilometres.
        switch (distanceUnit) {
            case "米":
                distanceGroup.check(R.id.rb_distance_set_m);
                break;
            case "千米": //将脏数据默认为千米
            default:
                distanceGroup.check(R.id.rb_distance_set_km);
                break;
        }

        //读取面积单位
        areaUnit = UserPrefs.getPref("areaunit", "平方千米");
        // Unrecognised stored text falls through to square kilometres, the same choice as the
        // default value.
        switch (areaUnit) {
            case "平方米":
                areaGroup.check(R.id.rb_area_set_m);
                break;
            case "亩":
                areaGroup.check(R.id.rb_area_set_mu);
                break;
            case "公顷":
                areaGroup.check(R.id.rb_area_set_hectares);
                break;
            case "平方千米": //将脏数据默认为平方千米
            default:
                areaGroup.check(R.id.rb_area_set_km);
                break;
        }
    }


    private void initViews(View view){
        distanceGroup = (RadioGroup) view.findViewById(R.id.rg_distance_set);
        areaGroup = (RadioGroup) view.findViewById(R.id.rg_area_set);

        //将点击监听设置给监听类
        distanceGroup.setOnCheckedChangeListener(new UnitCheckedListener(distanceType));
        areaGroup.setOnCheckedChangeListener(new UnitCheckedListener(areaType));

        //恢复选中框
        restoreUnitSelection();
    }




    public class UnitCheckedListener implements RadioGroup.OnCheckedChangeListener {

        private int unitType;

        public UnitCheckedListener(int type){
            unitType = type;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Exceptions from saving are logged with their stack trace and not rethrown, so the
            // radio selection still changes.
            switch (unitType) {
                case distanceType:
                    try {
                        saveDistanceUnit(checkedId);
                    } catch (Exception e) {
                        LogUtil2.error("异常" + Log.getStackTraceString(e));
                    }
                    break;
                case areaType:
                    try {
                        saveAreaUnit(checkedId);
                    } catch (Exception e) {
                        LogUtil2.error("异常" + Log.getStackTraceString(e));
                    }
                    break;
                default:
            }
        }
    }


    private void saveAreaUnit(int checkedId){
        String result = "";
        // Scale factors are relative to square kilometres at 1.0: one square kilometre is
        // 1,000,000 square metres, 100 hectares or 1500 mu. An id not listed here leaves scaleOne
        // unchanged and stores an empty string.
        switch (checkedId) {
            case R.id.rb_area_set_m:
                AppConfig.scaleOne = 1000000.0;
                result = "平方米";
                break;
            case R.id.rb_area_set_km:
                AppConfig.scaleOne = 1.0;
                result = "平方千米";
                break;
            case R.id.rb_area_set_hectares:
                AppConfig.scaleOne = 100.0;
                result = "公顷";
                break;
            case R.id.rb_area_set_mu:
                AppConfig.scaleOne = 1500.0;
                result = "亩";
                break;
        }
        UserPrefs.putPref("areaunit", result);
    }


    public void saveDistanceUnit(int checkedId) {
        String result = "";
        // Relative to metres at 1.0, one metre is 0.001 kilometre. As with area, an unlisted id
        // keeps scaleTwo unchanged and stores an empty string.
        switch (checkedId) {
            case R.id.rb_distance_set_m:
                AppConfig.scaleTwo = 1.0;
                result = "米";
                break;
            case R.id.rb_distance_set_km:
                AppConfig.scaleTwo = 0.001;
                result = "千米";
                break;
        }
        UserPrefs.putPref("distanceunit", result);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_draws_set, container, false);

        //初始化控件
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public void setOnUnitChoiceFinishListener(UnitChoiceFinishListener listener) {
        finishListener = listener;
    }
}
