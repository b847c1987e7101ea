/*
 * Lists the user's saved weather entries page by page from the server, with pull-to-refresh,
 * automatic load-more and a swipe menu to edit or delete an entry. Every path shares weatherList
 * and pageNum: refresh, a successful delete and a WeatherUpdateEvent all clear the list and reload
 * page 1, while load-more raises pageNum and appends the next page. loadWeatherList is the only
 * fetch, and its callbacks decide whether the list or the empty footer shows and whether more
 * pages may load. Tapping a row opens the details screen, while the add icon and the edit item
 * open the editor screen with type "1" or "2".
 */
package com.brilator.views.weather;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brilator.app.BaseActivity;
import com.brilator.beans.AccountinBean;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.Logger2;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.ViewClickAction;
import com.brilator.views.sanhu.R;
import com.brilator.views.weather.myweather.bean.MyWeatherListBean;

import app.weather.ui.WeatherListAdapter;
import app.databinding2.SwipeListBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.WeatherUpdateEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MyWeatherActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private SwipeListBinding binding;
    private WeatherListAdapter adapter;
    /**
     * Holds every loaded page in the order received. The adapter rows, and the index used in
     * onMenuItemClick, follow this list.
     */
    private List<MyWeatherListBean.ListDTO> weatherList = new ArrayList<>();
    /**
     * The page number loadWeatherList requests, starting at 1. onLoadMore raises it before the
     * call, and onFailed lowers it back.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SwipeListBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_weather);
        binding.setLifecycleOwner(this);
        // Registered here and unregistered in onDestroy, so updateData receives WeatherUpdateEvent
        // for as long as the activity exists.
        EventBus.getDefault().register(this);
        initView();
        loadWeatherList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadWeatherList() {
        // Sends the current pageNum with the fixed arguments "20", two empty strings and the
        // stored token, which is empty when none is saved. The request runs on the IO scheduler,
        // and results come back on the main thread, where the binding is changed.
        RetrofitClient.getInstance().createService(HttpService.class).get_myweatherlist(pageNum, "20", "", "", PreferenceUtils.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<MyWeatherListBean>>(MyWeatherActivity.this, true, false, false) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // On failure the requested page is not kept, and the footer is shown only
                        // when nothing has been loaded.
                        if (pageNum > 1) {
                            // Undoing the increment from onLoadMore makes the next load-more ask
                            // for the same page again: a failed page 3 leaves pageNum at 2, so the
                            // retry requests 3. The guard keeps the first page at 1.
                            pageNum--;
                        }
                        if (weatherList.isEmpty()) {
                            binding.footerLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        // Both indicators are stopped because the same callback serves both
                        // refresh and load-more.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(ObjectResponse<MyWeatherListBean> myWeatherListBeanObjectResponse) {
                        // An empty page shows the footer and hides the list when nothing is loaded.
                        if (myWeatherListBeanObjectResponse.getData().getList().size() > 0){
                            binding.footerLayout.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // Pages are appended, so any caller that wants a fresh list must clear
                            // weatherList first, as onRefresh does.
                            weatherList.addAll(myWeatherListBeanObjectResponse.getData().getList());
                            adapter.setItems(weatherList);
                            // Load-more stays enabled only while the response is not the last
                            // page. An empty page leaves this setting as it was.
                            binding.refreshLayout.setEnableLoadMore(!myWeatherListBeanObjectResponse.getData().isIsLastPage());
                        } else if (weatherList.isEmpty()) {
                            binding.footerLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the list and pushing it to the adapter first removes the old rows before page 1
        // arrives, so the response is not appended to stale entries.
        weatherList.clear();
        adapter.setItems(weatherList);
        pageNum = 1;
        loadWeatherList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request. onFailed reverts it if the page fails to load.
        pageNum++;
        loadWeatherList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        Intent intent = new Intent(this, AddWeatherActivity.class);
        // Sends type "1" with no entry. The edit menu item sends "2" together with the entry under
        // "atmosphere".
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * The right menu is built from four items in order: spacer, edit, spacer, delete. The swipe
     * menu reports them as positions 0 to 3, and onMenuItemClick acts on 1 and 3, so adding or
     * removing an item shifts those numbers.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp50);
        int height = getResources().getDimensionPixelSize(R.dimen.dp62);

        // 创建右侧菜单项
        SwipeMenuItem editItem = new SwipeMenuItem(this)
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp5));
        rightMenu.addMenuItem(editItem);

        SwipeMenuItem attentionItem = new SwipeMenuItem(this)
                .setBackground(R.drawable.editor_bg) // 背景
                .setText("编辑") // 文字
                .setTextColor(this.getColor(R.color.white))
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(attentionItem);

        SwipeMenuItem dividerItem1 = new SwipeMenuItem(this)
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp5));
        rightMenu.addMenuItem(dividerItem1);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.drawable.delete_bg) // 背景
                .setText("删除") // 文字
                .setTextColor(this.getColor(R.color.white))
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);

    }

    private void confirmDelete(MyWeatherListBean.ListDTO item) {
        deleteWeather(item);
    }

    private void deleteWeather(MyWeatherListBean.ListDTO item) {
        // Deletes by the entry's id with the stored token. Failures show the error message as a
        // toast.
        RetrofitClient.getInstance().createService(HttpService.class).delete_myweatherdata(item.getId(), PreferenceUtils.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<AccountinBean>>(MyWeatherActivity.this, false, false, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        Logger2.getDefault().showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ObjectResponse<AccountinBean> accountinBeanObjectResponse) {
                        // Only server code 200 counts as deleted: the list is then cleared and
                        // reloaded from page 1, so positions match the server again. Any other
                        // code changes nothing on screen.
                        if (accountinBeanObjectResponse.getCode() == 200){
                            weatherList.clear();
                            adapter.setItems(weatherList);
                            pageNum = 1;
                            loadWeatherList();
                            Logger2.getDefault().showToast("删除成功");
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void onMenuItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();

        int position = adapterPosition;
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();

        // adapterPosition is used directly as an index into weatherList, which relies on the
        // adapter rows being in the same order as the list.
        MyWeatherListBean.ListDTO item = weatherList.get(position);
        // Only direction -1 is handled. Because menu positions count the spacers, 1 is edit and 3
        // is delete, and taps on a spacer do nothing.
        if (direction == -1) {
            switch (menuPosition) {
                case 1:
                    Intent intent1 = new Intent(this, AddWeatherActivity.class);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("atmosphere", item);
                    startActivity(intent1);
                    break;
                case 3:
                    DeleteDialog deleteDialog = new DeleteDialog(this);
                    // Nothing is deleted until the dialog invokes its listener, which goes through
                    // confirmDelete to the server call.
                    deleteDialog.setListener(() -> confirmDelete(item));
                    deleteDialog.show();
                    break;
            }
        }
    }

    private void openDetails(MyWeatherListBean.ListDTO item, int position) {
        Intent intent = new Intent(this, WeatherDetailsActivity.class);
        intent.putExtra("atmosphere", item);
        startActivity(intent);
    }

    private void initView() {
        // 设置标题栏
        binding.titleBar.titleText.setText("我的气象");

        binding.titleBar.addIcon.setImageResource(R.mipmap.add_weather_image);
        binding.titleBar.addIcon.setVisibility(View.VISIBLE);

        ViewClickAction.setThrottleClickListener(binding.titleBar.backView, this::onBackClick);
        ViewClickAction.setThrottleClickListener(binding.titleBar.addIcon, this::onAddClick);

        // 设置刷新与加载更多
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        // Auto load-more calls onLoadMore when the list scrolls to its end. onSuccess turns
        // load-more off after the last page.
        binding.refreshLayout.setEnableAutoLoadMore(true);

        // 设置侧滑菜单
        binding.recyclerView.setSwipeMenuCreator(this::createSwipeMenu);
        binding.recyclerView.setOnItemMenuClickListener(this::onMenuItemClick);

        // 设置RecyclerView
        adapter = new WeatherListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setAdapter comes after the swipe menu creator and the menu click listener are set, which
        // is the order this swipe RecyclerView requires.
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::openDetails);
    }

    /**
     * POSTING runs this method on the thread that posted the event, and it changes the adapter, so
     * the event must be posted from the main thread. Each event restarts the list from page 1
     * after clearing it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateData(WeatherUpdateEvent event) {
        pageNum = 1;
        weatherList.clear();
        adapter.setItems(weatherList);
        loadWeatherList();
    }
}
