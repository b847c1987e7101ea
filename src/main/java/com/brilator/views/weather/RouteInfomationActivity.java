/*
 * Shows the route weather entries for the route id passed in the launching intent. onCreate reads
 * the id and sets up the title bar. loadRoutes then attaches the adapter with an empty view and
 * fetches the entries once. The adapter's items are replaced with the result, or with an empty
 * list on failure or an empty result.
 */
package com.brilator.views.weather;

import android.os.Bundle;
import android.view.View;

import com.brilator.app.BaseActivity;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.weather.routeinfomation.ListDTO;
import com.brilator.views.weather.routeinfomation.RouteInfoBean;
import com.brilator.views.weather.routeinfomation.RouteRecAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.EmptyAirportInfoBinding;
import app.databinding2.RouteInfomationBinding;
import app.net.observer.LoadingObserver;
import com.brilator.networks.RetrofitClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RouteInfomationActivity extends BaseActivity {
    private RouteInfomationBinding binding;
    private String routeId;
    /**
     * Reused across loads: it is cleared and refilled, so a reload replaces entries rather than
     * appending to them.
     */
    private List<ListDTO> routeList=new ArrayList<>();
    RouteRecAdapter adapter = new RouteRecAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RouteInfomationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null if the launching intent has no "id" extra, and passed to the request as it is.
        routeId=getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        binding.commonTitle.titleText.setText("常用航线信息");
        ViewClickKt.setThrottleClickListener(binding.commonTitle.backView, v -> onBackClick(v));
        loadRoutes();
    }

    private void loadRoutes() {
        // The empty view is set before the request, so it is already in place when an empty or
        // failed result leaves the adapter with no items.
        adapter.setEmptyView(EmptyAirportInfoBinding.inflate(getLayoutInflater()).getRoot());
        binding.recyclerView.setAdapter(adapter);

        // The request uses fixed arguments 1 and 100, two empty strings and the route id, and
        // sends the stored token or an empty string.
        RetrofitClient.getInstance().createService(HttpService.class)
                .get_routerRecData(1,100,"","",routeId,UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ObjectResponse<RouteInfoBean>>(this,true,false,false) {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable errorInfo) {
                        System.out.println("航信信息--onMyError----" + errorInfo.getMessage());
                        // The failure is only printed to standard output. The adapter gets an
                        // empty list, so the screen ends up showing the empty view.
                        adapter.setNewInstance(new ArrayList<>());
                    }

                    @Override
                    public void onData(ObjectResponse<RouteInfoBean> weatherBeanObjectResponse) {
                        List<ListDTO> recList = weatherBeanObjectResponse.getData().getList();
                        // A non-empty result replaces routeList's contents before being handed to
                        // the adapter. An empty result gives the adapter a new empty list.
                        if (!recList.isEmpty()) {
                            List<ListDTO> routInfoDTOS= recList;
                            routeList.clear();
                            routeList.addAll(routInfoDTOS);
                            adapter.setNewInstance(routeList);
                        }else {
                            adapter.setNewInstance(new ArrayList<>());
                        }


                    }
                });

    }

    private void onBackClick(View v) {
        finish();
    }
}
