/*
 * Screen for creating or editing one airport weather report, chosen by the intent extra "type":
 * "1" creates and any other value edits, and in mode "2" the values of the "atmosphere" extra
 * prefill the form. On submit every field is read as text, put into the shared params map,
 * serialized to JSON and sent with the stored token to the add or put endpoint. A response code of
 * 200 posts WeatherUpdateEvent and closes the screen. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.brilator.views.weather;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brilator.app.BaseActivity;
import com.brilator.beans.AccountinBean;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.myweather.TestDialog;
import com.brilator.views.weather.myweather.bean.MyWeatherListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import picker.PickerConfig;
import events.WeatherUpdateEvent;

import app.databinding2.ContentBaseBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddWeatherActivity extends BaseActivity {
    private ContentBaseBinding binding;
    private TestDialog dialog;
    /**
     * Mode from the intent; every branch compares it with equals, so it must be non-null before
     * initView runs.
     */
    private String type;
    /**
     * Held as a field, so a repeated submit overwrites the same keys rather than starting from an
     * empty map.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Record being edited; submitEditWeather takes its id and airport name from here, so an edit
     * submit needs it set.
     */
    private MyWeatherListBean.ListDTO weather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_my_weather);
        binding.setLifecycleOwner(this);
        // Registration needs at least one @Subscribe method on this class, which onEvent provides;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        // Null when the extra is absent, which initView checks before prefilling.
        weather = (MyWeatherListBean.ListDTO) getIntent().getSerializableExtra("atmosphere");

        // Runs after type and weather are read, since initView branches on both.
        initView();
    }

    private void initView() {
        dialog = new TestDialog();
        binding.header.titleText.setText(type.equals("1") ? "添加气象" : "修改气象");

        ViewClickKt.setThrottleClickListener(binding.header.backView, this::onCancelClick);

        PickerConfig mPickerConfig = new PickerConfig();
        mPickerConfig.setMode(0);

        // The close icon opens the airport picker, so it is shown only in create mode; showDialog
        // repeats the same check.
        binding.closeIcon.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        binding.titleText.setText(type.equals("1") ? "提交" : "修改");

        // The picker's selection is written into searchInput by onAirportSelected, where
        // submitNewWeather later reads it.
        dialog.createWithSelection(mPickerConfig, this::onAirportSelected);

        ViewClickKt.setThrottleClickListener(binding.closeIcon, this::showDialog);
        ViewClickKt.setThrottleClickListener(binding.titleText, this::onSubmitClick);

        // In edit mode the airport cannot be changed here, and submitEditWeather sends the stored
        // record's name instead of this text.
        binding.searchInput.setEnabled(type.equals("1"));

        if (type.equals("2") && weather != null) {
            MyWeatherListBean.ListDTO item = weather;
            binding.searchInput.setText(item.getAirportName());
            // Appending "" turns each getter result into text whatever its type.
            binding.footer.edWindDirection.setText(item.getWindDirection() + "");//风向
            binding.footer.edWindSpeed.setText(item.getWindSpeed() + "");//风速
            binding.footer.edAirTemperature.setText(item.getTemperature() + "");//温度
            binding.footer.edTemperature.setText(item.getMoisture() + "");//潮湿
            binding.footer.edFieldPressure.setText(item.getQfe() + "");//qfe
            binding.footer.edCsp.setText(item.getQnh() + "");//qnh
            binding.footer.edCloudLevel.setText(item.getCloudHeight() + "");//云高
            binding.footer.edRemark.setText(item.getRemark());//备注
            // The counter starts from the stored remark's length, with null counted as 0, so a
            // 12-character remark shows "12/80".
            binding.footer.numberText.setText((item.getRemark() == null ? 0 : item.getRemark().length()) + "/80");
        }


        binding.footer.edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Up to 80 characters the counter follows the text; beyond that only a toast
                // appears, the text is not cut and the counter keeps its last value, so typing an
                // 81st character leaves "80/80" shown.
                if (s.toString().length() <= 80) {
                    binding.footer.numberText.setText(s.toString().length() + "/80");
                } else {
                    ToastUtil.getDefault().showToast("超出最大字符");
                }
            }
        });

    }

    /**
     * Does nothing outside create mode, even if the close icon is reached.
     */
    private void showDialog(View view) {
        if (type.equals("1")) {
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * The mode alone decides the endpoint: "1" adds a record, any other value updates one.
     */
    private void onSubmitClick(View v) {

        if (type.equals("1")) {
            submitNewWeather();
        } else {
            submitEditWeather();
        }

    }

    /**
     * Apart from a non-empty airport name, field values are sent as typed, possibly empty;
     * latitude and longitude are always sent as empty strings and publishTime is the current local
     * time.
     */
    private void submitNewWeather() {
        String date = formatDate(new Date(System.currentTimeMillis()));
        String airportName = binding.searchInput.getText().toString();
        String windDirection = binding.footer.edWindDirection.getText().toString();
        String windSpeed = binding.footer.edWindSpeed.getText().toString();
        String temperature = binding.footer.edAirTemperature.getText().toString();
        String moisture = binding.footer.edTemperature.getText().toString();
        String qfe = binding.footer.edFieldPressure.getText().toString();
        String qnh = binding.footer.edCsp.getText().toString();
        String cloudHeight = binding.footer.edCloudLevel.getText().toString();
        String remark = binding.footer.edRemark.getText().toString();

        if (!airportName.isEmpty()) {
            params.put("airportName", airportName);
            params.put("latString", "");
            params.put("lngString", "");
            params.put("windDirection", windDirection);
            params.put("windSpeed", windSpeed);
            params.put("temperature", temperature);
            params.put("moisture", moisture);
            params.put("qfe", qfe);
            params.put("qnh", qnh);
            params.put("cloudHeight", cloudHeight);
            params.put("remark", remark);
            params.put("publishTime", date);


            System.out.println("日期---" + date);

            // The JSONObject is built from the map's entries, and its string form is the request
            // body.
            JSONObject jsonObject = new JSONObject(params);

            // The network call runs on the io scheduler and its callbacks on the main thread, so
            // the toasts and finish below touch the UI on the right thread.
            RetrofitClient.getInstance()
                    .createService(HttpService.class)
                    .add_myweatherdata(jsonObject.toString(),
                            UserPrefs.getPref("token", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<ObjectResponse<AccountinBean>>(this, true, true, false) {
                        @Override
                        public void onFailed(ExceptionHandle.ResponeThrowable e) {
                            ToastUtil.getDefault().showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(ObjectResponse<AccountinBean> response) {
                            // Only code 200 counts as success; any other code leaves the screen
                            // open with no message.
                            if (response.getCode() == 200) {
                                ToastUtil.getDefault().showToast("信息提交成功");
                                // Posted before finish so other EventBus subscribers hear about
                                // the new record.
                                EventBus.getDefault().post(new WeatherUpdateEvent());
                                AddWeatherActivity.this.finish();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if (airportName.isEmpty()) {
                ToastUtil.getDefault().showToast("请输入或选择机场");
            }
        }
    }

    /**
     * Same fields as submitNewWeather, but the id and airport name come from the edited record and
     * nothing is validated before sending.
     */
    private void submitEditWeather() {
        String date = formatDate(new Date(System.currentTimeMillis()));
        String windDirection = binding.footer.edWindDirection.getText().toString();
        String windSpeed = binding.footer.edWindSpeed.getText().toString();
        String temperature = binding.footer.edAirTemperature.getText().toString();
        String moisture = binding.footer.edTemperature.getText().toString();
        String qfe = binding.footer.edFieldPressure.getText().toString();
        String qnh = binding.footer.edCsp.getText().toString();
        String cloudHeight = binding.footer.edCloudLevel.getText().toString();
        String remark = binding.footer.edRemark.getText().toString();

        // The id is what distinguishes this update body from a create body.
        params.put("id", weather.getId());
        params.put("airportName", weather.getAirportName());
        params.put("latString", "");
        params.put("lngString", "");
        params.put("windDirection", windDirection);
        params.put("windSpeed", windSpeed);
        params.put("temperature", temperature);
        params.put("moisture", moisture);
        params.put("qfe", qfe);
        params.put("qnh", qnh);
        params.put("cloudHeight", cloudHeight);
        params.put("remark", remark);
        params.put("publishTime", date);

        JSONObject jsonObject = new JSONObject(params);

        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .put_myweatherdata(jsonObject.toString(),
                        UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<AccountinBean>>(this, true, true, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.getDefault().showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ObjectResponse<AccountinBean> response) {
                        if (response.getCode() == 200) {
                            ToastUtil.getDefault().showToast("修改成功");
                            EventBus.getDefault().post(new WeatherUpdateEvent());
                            AddWeatherActivity.this.finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new SimpleDateFormat is made on each call and formats in the device's default time zone
     * with a 24-hour hour field.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void onCancelClick(View v) {
        finish();
    }

    /**
     * Only the picker's formatted text is used; the view and config arguments are ignored.
     */
    private void onAirportSelected(View view, PickerConfig pickerConfig, SpannableStringBuilder builder) {
        binding.searchInput.setText(builder.toString());
    }

    /**
     * The method body is empty; it exists so EventBus registration succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeatherUpdateEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            // The dialog reference is cleared after its own cleanup so onDestroy cannot run it
            // twice.
            dialog.onDestroy();
            dialog = null;
        }

    }
}
