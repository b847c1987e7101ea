/*
 * Shows a paged, searchable, date-filtered list of weather records. The intent's "type" extra
 * picks airport records (1) or frequent-route records (2). Every trigger (date pick, search key,
 * cleared search field, pull-to-refresh, load-more) first updates the shared page, keyword, date
 * and list fields, then calls initData, which sends the request for the current type. Each loader
 * tags its request with a fresh requestId and ignores callbacks from older requests. It appends
 * new rows to the list and hands the whole list to the adapter. Tapping a row opens the matching
 * detail screen with the row's id.
 */
package com.brilator.views.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SearchRefreshBinding;
import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;
import app.upload.DateUtils;

import com.brilator.app.BaseActivity;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.utils.FastClickUtil;
import com.brilator.utils.KeyboardUtil;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.airportinfomation.AirPorRecBean;
import com.brilator.views.weather.routeinfomation.ListDTO;
import com.brilator.views.weather.routeinfomation.RouteInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AirportListInfomationActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SearchRefreshBinding binding;

    private RouteInfoAdapter adapter;

    /**
     * Holds every row fetched since the last reset. Each reset path clears it before asking for
     * page 1, so the loaders can simply append.
     */
    private List<ListDTO> list = new ArrayList<>();

    // 1: airport weather list, 2: frequent route weather list
    private int page = 1;
    /**
     * Read once in onCreate. A value other than 1 or 2 matches no branch in initData or
     * onItemClick, so nothing loads and taps do nothing.
     */
    private int type;
    /**
     * Starts empty but initView sets it to today's formatted date before the first request, so
     * requests always carry a date string from DateUtils.formatDate.
     */
    private String date = "";
    /**
     * Kept in step with the search field by the text watcher on every edit, and re-read from the
     * field on pull-to-refresh.
     */
    private String keyword = "";
    /**
     * Incremented by each load; callbacks compare their captured value to it. For example, a
     * search sends id 5 and a quick load-more sends id 6. If the reply to 5 arrives late it is
     * dropped, so it can neither append stale rows nor roll back page.
     */
    private int requestId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_airportinfomation_layout);
        binding.setLifecycleOwner(this);
        // If the extra is missing, getInt returns 0, which neither loader handles.
        type = getIntent().getExtras().getInt("type");
        // initView must run first: it creates the adapter the callbacks fill and sets the default
        // date the request sends.
        initView();
        initData();

    }

    private void loadAirportRecords() {
        // Pre-increment claims a new id before the request leaves; the anonymous observer captures
        // it as current.
        final int current = ++requestId;
        // Sends the current page, a fixed page size of 20, the keyword, the date and the token
        // stored under "token" in UserPrefs.
        RetrofitClient.getInstance()
            .createService(HttpService.class)
            .get_airporRecData(
                page,
                20,
                keyword,
                date,
                UserPrefs.getString("token", "")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadingObserver<ObjectResponse<AirPorRecBean>>(AirportListInfomationActivity.this, true, false, false) {
                @Override
                public void onFailure(ExceptionHandle.ResponeThrowable e) {
                    // A reply to a superseded request must not touch page, list or the refresh
                    // layout.
                    if (current != requestId) return;
                    // The floor at 1 keeps a failed first-page request from driving page to 0.
                    if (page > 1) page--;
                    ToastUtil.getInstance().show(e.getMessage());
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onData(ObjectResponse<AirPorRecBean> info) {
                    if (current != requestId) return;
                    if (info != null) {
                        // Assumes getData() is non-null whenever the response object itself is
                        // non-null.
                        List<ListDTO> listDTOS = info.getData().getList();
                        if (listDTOS != null && !listDTOS.isEmpty()) {
                            list.addAll(listDTOS);
                            // The adapter always receives the full accumulated list, not just the
                            // new page.
                            adapter.setData(list, type);
                            binding.container.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // Load-more stays enabled only while the server reports more pages.
                            binding.refreshLayout.setEnableLoadMore(!info.getData().isIsLastPage());
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        } else if (list.isEmpty()) {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

            });
    }

    private void loadRouteRecords() {
        final int current = ++requestId;
        RetrofitClient.getInstance()
            .createService(HttpService.class)
            .get_routerRecData(
                page,
                20,
                keyword,
                date,
                UserPrefs.getString("token", "")
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadingObserver<ObjectResponse<RouteInfoBean>>(AirportListInfomationActivity.this, true, false, false) {
                @Override
                public void onFailure(ExceptionHandle.ResponeThrowable e) {
                    if (current != requestId) return;
                    if (page > 1) page--;
                    // Logs to standard output; unlike the airport loader, no toast is shown.
                    System.out.println("航信信息--onMyError----" + e.getMessage());
                    // Unlike the airport loader, a failure with nothing loaded shows the empty
                    // container and hides the list.
                    if (list.isEmpty()) {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onData(ObjectResponse<RouteInfoBean> info) {
                    // Same stale-reply guard as in the airport loader, using this request's
                    // captured id.
                    if (current != requestId) return;
                    if (info != null) {
                        List<ListDTO> listDTOS = info.getData().getList();
                        if (listDTOS != null && !listDTOS.isEmpty()) {
                            list.addAll(listDTOS);
                            adapter.setData(list, type);
                            binding.container.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setEnableLoadMore(!info.getData().isIsLastPage());
                        } else if (list.isEmpty()) {
                            binding.container.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

            });
    }


    private void onBackClick(View view) {
        finish();
    }

    private void showDatePicker(View view) {
        // Opens the picker with the current date as its starting value, titled with the label
        // passed here; the chosen date goes to onDateSelected.
        CommonUiHelper.instance.showDatePickerWithFlightOption(this, "日期", date, false, (selectedDate, clickedView) -> {
            onDateSelected(selectedDate, clickedView);
        });
    }

    /**
     * The parameter shadows the date field, so the field is written through this.date.
     */
    private void onDateSelected(Date date, View view) {
        KeyboardUtil.hideKeyboardForActivity(this);
        // A new date restarts paging at page 1 with an emptied list, so rows from the old date are
        // not mixed in.
        page = 1;
        this.date = DateUtils.formatDate(date.getTime());
        list.clear();
        initData();
    }

    /**
     * Only the IME search action reloads, using the keyword the text watcher already stored.
     * Returning true consumes the action; any other action returns false and falls through to
     * default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            list.clear();
            page = 1;
            initData();
            return true;
        }
        return false;
    }

    private void onItemClick(View view, ListDTO dto, int position) {
        // Debounced per view id, so a rapid second tap on the same row opens nothing.
        if (FastClickUtil.isFastDoubleClick(view.getId())) return;
        String id = dto.getId();
        switch (type) {
            case 1:
                Intent intent = new Intent(AirportListInfomationActivity.this, AirportInfomationActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case 2:
                Intent rintent = new Intent(AirportListInfomationActivity.this, RouteInfomationActivity.class);
                rintent.putExtra("id", id);
                startActivity(rintent);
                break;
        }

    }

    /**
     * Bound to the empty-state text, so tapping it retries page 1 with the current keyword and
     * date.
     */
    private void onSearchClick(View view) {
        page = 1;
        list.clear();
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        list.clear();
        page = 1;
        // A pull to refresh keeps the keyword shown in the search field.
        keyword = binding.searchInput.getText().toString().trim();
        initData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; a failed load steps it back.
        page++;
        initData();
    }


    /**
     * Central dispatch shared by every reload path; page, keyword and date must already be set by
     * the caller.
     */
    private void initData() {
        switch (type) {
            case 1:
                loadAirportRecords();
                break;
            case 2:
                loadRouteRecords();
                break;
        }
    }

    private void initView() {
        // Any type other than 1 gets the route title.
        binding.titleBar.titleText.setText(type == 1 ? "机场气象信息" : "常用航线气象信息");
        binding.titleBar.selectDateIcon.setImageResource(R.mipmap.date_select);
        binding.titleBar.selectDateIcon.setVisibility(View.VISIBLE);
        date = DateUtils.formatDate(System.currentTimeMillis());
        ViewClickKt.setThrottleClickListener(binding.titleBar.backView, this::onBackClick);
        ViewClickKt.setThrottleClickListener(binding.titleBar.selectDateIcon, this::showDatePicker);
        adapter = new RouteInfoAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        // Item clicks route to onItemClick, which picks the detail screen by type.
        adapter.setListener(this::onItemClick);
        ViewClickKt.setThrottleClickListener(binding.emptyText, this::onSearchClick);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit updates the keyword, but only clearing the field reloads straight
                // away, restoring the unfiltered page 1. A non-empty keyword waits for the search
                // key or a pull-to-refresh.
                keyword = editable.toString().trim();
                if (keyword.isEmpty()) {
                    page = 1;
                    list.clear();
                    initData();
                }
            }
        });
    }

}
