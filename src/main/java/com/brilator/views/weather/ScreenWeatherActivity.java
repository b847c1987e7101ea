/*
 * Shows a paged list of weather items from one of four server endpoints, chosen by the integer
 * "type" extra of the starting intent, with pull-to-refresh and load-more. Each reload goes
 * through initData, which calls the loader for the current type. That loader sends the shared
 * page, date and filter fields, appends the returned rows to items and hands items to the adapter.
 * Pull-to-refresh, the date picker, the filter dialog and an EventBus event reset items and page
 * before calling initData, so a reload rebuilds the list from page 1 instead of appending to it.
 * Item clicks pass the current type and filters on to ShowImageActivity.
 */
package com.brilator.views.weather;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilator.app.BaseActivity;
import com.brilator.beans.event.EventShowImage;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;

import app.databinding2.RefreshListBinding;
import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The activity registers itself as the refresh, load-more, item-click and filter listener, so
 * every reload and every navigation starts in one of its own methods.
 */
public class ScreenWeatherActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, WeatherHomeAdapter.ItemClickListener, FiltrateDialog.FilterCallback {
    private RefreshListBinding binding;
    /**
     * Screen mode read once in onCreate: values 1 to 4 pick both the title in initView and the
     * endpoint in initData; any other value sets no title and loads nothing.
     */
    private int type;
    private WeatherHomeAdapter adapter;
    /**
     * Replaced with a newly built picker on each click of the date icon.
     */
    private com.bigkoo.pickerview.view.TimePickerView pickerView;
    /**
     * date : 发布日期
     * weather : 天气类型
     * region : 区域类型
     * seaPressure : 海压
     * timeOrder : 时序
     */
    private String weather = "";
    /**
     * Only loadForetell sends these filter strings to the server, but onItemClick forwards all
     * four for every type; an empty string means the filter is not set.
     */
    private String region = "";
    private String seaPressure = "";
    private String timeOrder = "";
    /**
     * Empty until a date is picked; sent to every endpoint and cleared again by pull-to-refresh.
     */
    private String date = "";

    /**
     * One-based page number. onLoadMore raises it before requesting, and a failed request lowers
     * it again, never below 1.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; after each append the adapter gets this same list, so
     * each reset clears it before page 1 is requested.
     */
    private ArrayList<WeatherHomeBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screen_weather);
        // The starting intent must carry extras; when "type" is absent getInt returns 0, which
        // matches no case.
        type = getIntent().getExtras().getInt("type");
        // Pairs with unregister in onDestroy; while registered, onMessageEvent can restart the
        // favourites load.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.titleBar.addIcon.setImageResource(R.mipmap.screen);
        binding.titleBar.addIcon.setVisibility(View.VISIBLE);

        binding.titleBar.selectDateIcon.setImageResource(R.mipmap.date_select);
        binding.titleBar.selectDateIcon.setVisibility(View.VISIBLE);

        // Refresh and load-more both come back to this activity; whether load-more stays enabled
        // is later set from each response's isLastPage flag.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);

        // Types 1 to 3 hide the filter icon, so only type 4, the one whose endpoint takes the
        // filters, offers the filter dialog.
        switch (type) {
            case 1:
                binding.titleBar.titleText.setText("我的收藏");
                binding.titleBar.addIcon.setVisibility(View.GONE);
                break;
            case 2:
                binding.titleBar.titleText.setText("雷达图");
                binding.titleBar.addIcon.setVisibility(View.GONE);
                break;
            case 3:
                binding.titleBar.titleText.setText("卫星图");
                binding.titleBar.addIcon.setVisibility(View.GONE);
                break;
            case 4:
                binding.titleBar.titleText.setText("预告图");
                binding.titleBar.addIcon.setVisibility(View.VISIBLE);
                break;
        }
        ViewClickKt.setThrottleClickListener(binding.titleBar.backView, view -> onBackClick(view));
        ViewClickKt.setThrottleClickListener(binding.titleBar.addIcon, view -> showFiltrateDialog(view));
        ViewClickKt.setThrottleClickListener(binding.titleBar.selectDateIcon, view -> onDateClick(view));


        // Starts empty; the first successful load fills it through setData.
        adapter = new WeatherHomeAdapter();
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Only picks the endpoint for type; callers are responsible for setting page and clearing
        // items beforehand, and onLoadMore relies on items not being cleared.
        switch (type) {
            case 1:
                loadCollect();
                break;
            case 2:
                loadRadar();
                break;
            case 3:
                loadSatellite();
                break;
            case 4:
                loadForetell();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, String date) {
        // The date sent here is the clicked row's date from the adapter, not the date field; type
        // and the four filters come from this activity's current state.
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        //筛选参数
        intent.putExtra("weather", weather);
        intent.putExtra("region", region);
        intent.putExtra("seaPressure", seaPressure);
        intent.putExtra("timeOrder", timeOrder);
        startActivity(intent);
    }

    /**
     * Event type 1 clears the list and reloads favourites when this screen shows favourites.
     * Every other event type is ignored.
     */
    @Subscribe
    public void onMessageEvent(EventShowImage event) {
        switch (event.getType()) {
            case 1:
                if (type == 1) {
                    // The list and the page are reset before loading, so favourites are rebuilt
                    // from page 1 instead of being appended after the rows already shown.
                    items.clear();
                    page = 1;
                    loadCollect();
                }
                break;
        }
    }

    private void loadCollect() {
        // Requests ten rows of the current page with the saved token (empty string when none
        // stored); the call runs on an IO thread and results arrive on the main thread, where the
        // views are changed.
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getCollectData(page, "10", date, true, UserPrefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<CollectBean>>(this, true, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable ex) {
                        ToastUtil.getDefault().showToast(ex.getMessage());
                        // This rolls back the increment made by onLoadMore, so the next load-more
                        // asks for the same page again. For example, a failure on page 3 leaves
                        // page at 2, and page 1 stays 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // A failure shows the container and hides the list even when earlier pages
                        // are already loaded in items.
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        // Both finish calls run because either a refresh or a load-more may have
                        // started this request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onData(ObjectResponse<CollectBean> response) {
                        // A non-200 code, or an empty list while nothing is loaded, shows the
                        // container view and hides the list. Only a non-empty page is appended.
                        if (response.code == 200) {
                            List<WeatherHomeBean> list = response.getData().getList();
                            // An empty page after earlier pages keeps the existing rows visible;
                            // the container appears only when nothing has been loaded at all.
                            if (list != null && list.size() > 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                items.addAll(list);
                                adapter.setData(items);
                            } else if (items.isEmpty()) {
                                binding.container.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            // Load-more stays on only while the server says more pages exist; an
                            // empty page whose isLastPage is false leaves it enabled.
                            binding.refreshLayout.setEnableLoadMore(!response.getData().isLastPage());
                        } else {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadRadar() {
        // Handles the response exactly as loadCollect does, but requests the radar data, and the
        // call has no boolean argument.
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getRadarData(page, "10", date, UserPrefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<CollectBean>>(this, true, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable ex) {
                        ToastUtil.getDefault().showToast(ex.getMessage());
                        if (page > 1) {
                            page = page - 1;
                        }
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onData(ObjectResponse<CollectBean> response) {
                        if (response.code == 200) {
                            List<WeatherHomeBean> list = response.getData().getList();
                            if (list != null && list.size() > 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                items.addAll(list);
                                adapter.setData(items);
                            } else if (items.isEmpty()) {
                                binding.container.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            binding.refreshLayout.setEnableLoadMore(!response.getData().isLastPage());
                        } else {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadSatellite() {
        // Handles the response exactly as loadCollect does, requesting satellite data with the
        // same arguments, including the true flag.
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getSatelliteData(page, "10", date, true, UserPrefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<CollectBean>>(this, true, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable ex) {
                        ToastUtil.getDefault().showToast(ex.getMessage());
                        if (page > 1) {
                            page = page - 1;
                        }
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onData(ObjectResponse<CollectBean> response) {
                        if (response.code == 200) {
                            List<WeatherHomeBean> list = response.getData().getList();
                            if (list != null && list.size() > 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                items.addAll(list);
                                adapter.setData(items);
                            } else if (items.isEmpty()) {
                                binding.container.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            binding.refreshLayout.setEnableLoadMore(!response.getData().isLastPage());
                        } else {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadForetell() {
        // The only loader that sends weather, region, seaPressure and timeOrder; each unset filter
        // goes out as an empty string.
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getForetellData(page, "10", date, weather, region, seaPressure, timeOrder, UserPrefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<CollectBean>>(this, true, false, false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable ex) {
                        ToastUtil.getDefault().showToast(ex.getMessage());
                        if (page > 1) {
                            page = page - 1;
                        }
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onData(ObjectResponse<CollectBean> response) {
                        if (response.code == 200) {
                            List<WeatherHomeBean> list = response.getData().getList();
                            if (list != null && list.size() > 0) {
                                binding.container.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                items.addAll(list);
                                adapter.setData(items);
                            } else if (items.isEmpty()) {
                                binding.container.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            binding.refreshLayout.setEnableLoadMore(!response.getData().isLastPage());
                        } else {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    private String formatDate(Date date) {
        // The pattern ends with a space, so the stored date is year-month-day followed by one
        // space, and that exact string is sent as the date parameter of every load.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        return sdf.format(date);
    }

    private void showDatePicker() {
        /**
         * 时间选择，设置条件
         */
        Calendar selectedDay = Calendar.getInstance();
        // The picker opens on today. Calendar months are zero-based, so 0 and 11 make the range
        // run from the first of January of the first year to the thirty-first of December of the
        // last.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);
        com.bigkoo.pickerview.listener.OnTimeSelectListener listener = new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // A picked date resets the list and the paging but keeps the current filters, then
                // reloads the current type.
                items.clear();
                page = 1;
                ScreenWeatherActivity.this.date = formatDate(date);
                initData();
            }
        };

        com.bigkoo.pickerview.builder.TimePickerBuilder timePickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, listener);
        // Only the year, month and day wheels are shown; the hour, minute and second flags are
        // false.
        pickerView = timePickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#2A2B2D"))
                .setTitleText("日期")
                .setTitleColor(Color.parseColor("#2A2B2D"))
                .setTitleSize(18)
                .setDate(selectedDay)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pickerView.show();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onFiltrateResult(List<WeatherGroup.WeatherOption> options) {
        // An empty selection clears all four filters. Otherwise each option overwrites the filter
        // its note names, "1" to "4"; unknown notes are ignored, a filter with no option keeps its
        // old value, and for a repeated note the last option wins.
        if(options.size()==0){
            weather = "";
            region = "";
            seaPressure = "";
            timeOrder = "";
        }else {
            for (WeatherGroup.WeatherOption option : options) {
                switch (option.getNote()) {
                    case "1":
                        weather = option.getValue();
                        break;
                    case "2":
                        region = option.getValue();
                        break;
                    case "3":
                        seaPressure = option.getValue();
                        break;
                    case "4":
                        timeOrder = option.getValue();
                        break;
                }
            }
        }
        // The list reloads from page 1 after any result, including an empty selection.
        items.clear();
        page = 1;
        initData();
    }

    /**
     * A filter sheet recreated with this activity finds its callback here.
     */
    @Override
    public void onFilterSelected(List<WeatherGroup.WeatherOption> selectedOptions) {
        // Goes through the same path as the lambda given in showFiltrateDialog, so both ways of
        // receiving a result update the filters and reload identically.
        onFiltrateResult(selectedOptions);
    }

    private void showFiltrateDialog(View view) {
        FiltrateDialog dialog = new FiltrateDialog();
        // The dialog receives the current four filters, and its result comes back through
        // onFiltrateResult.
        dialog.getInstance().setFilterParams(weather, region, seaPressure, timeOrder)
                .setCallback(options -> onFiltrateResult(options))
                .showDialog(getSupportFragmentManager());
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh clears the picked date and all four filters along with the list, so it
        // always returns to the unfiltered first page.
        items.clear();
        page = 1;
        date = "";
        weather = "";
        region = "";
        seaPressure = "";
        timeOrder = "";
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, and the loader's failure handler lowers it
        // again; items is not cleared, so the new rows are appended after the ones already shown.
        page = page + 1;
        initData();
    }
}
