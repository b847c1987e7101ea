/*
 * Shows the details of one weather record passed as the Serializable "atmosphere" extra, filling
 * each text view from its fields once, in onCreate. The content view is bound and the extra read
 * before initView runs, because initView uses both.
 */
package com.brilator.views.weather;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brilator.app.BaseActivity;
import com.brilator.utils.ViewClickKt;
import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.myweather.bean.MyWeatherListBean;

import app.databinding2.FormContentBinding;

//气象数据详情
public class WeatherDetailsActivity extends BaseActivity {
    private FormContentBinding binding;
    private MyWeatherListBean.ListDTO atmosphere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_details);
        // setLifecycleOwner lets the binding observe LiveData with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        atmosphere = (MyWeatherListBean.ListDTO) getIntent().getSerializableExtra("atmosphere");
        initView();
    }

    private void initView() {
        binding.includedBinding.titleText.setText("我的气象详情");
        ViewClickKt.setThrottleClickListener(binding.includedBinding.backIcon, this::onBackClicked);
        try {
            // With no extra, every field view stays unset and only the title and back button are
            // set up.
            if (atmosphere != null) {
                ViewExtensionsKt.setTextSafe(binding.subtitleView, atmosphere.getAirportName());
                // Non-string values are turned into text by concatenating them with an empty
                // string, so a null reference would show as the word null.
                ViewExtensionsKt.setTextSafe(binding.statusView, atmosphere.getWindDirection() + "");
                ViewExtensionsKt.setTextSafe(binding.extraView, atmosphere.getWindSpeed() + "");
                ViewExtensionsKt.setTextSafe(binding.titleView, atmosphere.getTemperature() + "");
                ViewExtensionsKt.setTextSafe(binding.captionView, atmosphere.getMoisture() + "");
                ViewExtensionsKt.setTextSafe(binding.secondaryView, atmosphere.getQfe() + "");
                ViewExtensionsKt.setTextSafe(binding.valueView, atmosphere.getQnh() + "");
                ViewExtensionsKt.setTextSafe(binding.labelView, atmosphere.getCloudHeight() + "");
                ViewExtensionsKt.setTextSafe(binding.hintView, atmosphere.getRemark());
                ViewExtensionsKt.setTextSafe(binding.footerView, "发布日期：" + atmosphere.getCreateTime());
                // The modifier is preferred as publisher, with the creator as fallback. If both
                // are null, getRealname throws. That exception, like any other here, ends the
                // filling early and is swallowed by the catch, leaving the views already filled as
                // they are.
                MyWeatherListBean.ListDTO.UserDate userDate = atmosphere.getModifyUser() == null ? atmosphere.getCreateUser() : atmosphere.getModifyUser();
                ViewExtensionsKt.setTextSafe(binding.actionView, "发布人：" + userDate.getRealname());
            }
        } catch (Exception e) {

        }

    }


    private void onBackClicked(View view) {
        finish();
    }


}
