/*
 * Shows five weather layer check boxes styled by CheckBoxStyler, which receives this fragment as
 * its WeatherHost. Every box change is posted on EventBus as an EventFlightItemLayerMsg carrying
 * the box id, 1 or 0, and false. Nothing is saved or restored, so each new view starts from the
 * states set in the layout.
 */
package com.brilator.views.fragment.flightmap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.brilator.beans.event.EventFlightItemLayerMsg;
import com.brilator.views.sanhu.R;

import app.flight2.CheckBoxStyler;

import map.control.WeatherHost;

import org.greenrobot.eventbus.EventBus;

/*
 * 航路设置：选择气象图层
 */
public class FlightItemWeatherFragment extends Fragment implements  CompoundButton.OnCheckedChangeListener, WeatherHost {

    private View  rootView;
    private CheckBoxStyler weatherManager ;// 复选框样式管理器
    private AppCompatCheckBox lightningCheckBox,phenomenonCheckBox,radarChartCheckBox,cloudMapCheckBox,windCurrentFieldCheckBox;

    /**
     * Must run before onCreateView puts the boxes into its array, or that array would hold nulls.
     */
    private void bindViews(View rootView) {
        lightningCheckBox=rootView.findViewById(R.id.cb_weather_lightning);
        phenomenonCheckBox=rootView.findViewById(R.id.cb_weather_phenomenon);
        radarChartCheckBox=rootView.findViewById(R.id.cb_weather_radar_chart);
        cloudMapCheckBox=rootView.findViewById(R.id.cb_weather_cloud_map);
        windCurrentFieldCheckBox=rootView.findViewById(R.id.cb_weather_wind_current_field);
    }


    private void bindListeners(CheckBox[] weatherCheckBoxes) {
        // 批量设置监听器
        for (CheckBox checkBox : weatherCheckBoxes) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Holds no state: the view id tells receivers which weather layer changed, and the third
     * argument is always false here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 通过EventBus发送事件
        EventFlightItemLayerMsg message = new EventFlightItemLayerMsg(buttonView.getId(),isChecked?1:0,false);
        EventBus.getDefault().post(message);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载自定义布局
        rootView = inflater.inflate(R.layout.fragment_flight_weather, container, false);
        bindViews(rootView);
        // 使用复选框样式管理器
        weatherManager = new CheckBoxStyler(this, getContext());
        CheckBox[] weatherCheckBoxes = {
                lightningCheckBox,phenomenonCheckBox,radarChartCheckBox,cloudMapCheckBox,windCurrentFieldCheckBox,
        };
        // 批量应用样式
        weatherManager.styleCheckBoxes(weatherCheckBoxes);
        // 批量设置监听器
        bindListeners(weatherCheckBoxes);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only calls super; this fragment registers nothing on EventBus and only posts to it.
        super.onDestroy();
    }
}
