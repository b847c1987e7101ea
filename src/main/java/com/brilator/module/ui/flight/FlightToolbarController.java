/*
 * Drives the flight map's left toolbar: route plan and drawing board items open a fragment in a
 * child container, radar items toggle a lazily created RadarSpiderPresenter, and distance rings
 * are refreshed only while their check box is on. initViews must run first, since most other
 * methods use the views it finds; it also binds the toolbar items to a 200 ms throttled click that
 * ends in onItemClicked. onItemClicked clears the data-collection check boxes and flips the
 * clicked item's selection. While route plan or drawing board is selected, it puts currentFragment
 * into the container with a back stack entry. closeChildFragment and handleBackPressed undo that
 * by removing the fragment, popping the back stack and clearing the selection.
 */
package com.brilator.module.ui.flight;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.ui.RadarSpiderPresenter;
import com.brilator.module.ui.meltano.distance.DistanceRingSetting;
import com.brilator.module.ui.meltano.distance.DistanceRingSettingManager;
import com.brilator.module.ui.routeplan.RoutePlanFragment;
import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.map.drawboard.AddBoardFragment;
import com.brilator.views.fragment.map.drawboard.DrawBoardFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import kotlin.Unit;

/**
 * 飞行地图工具栏控制器
 * 负责处理左侧工具栏、子Fragment容器、坐标信息等功能
 */
public class FlightToolbarController {

    /**
     * Host fragment: its child fragment manager owns the container, and its activity supplies the
     * map permissions.
     */
    private final FlightFragment flightFragment;
    /**
     * Holds the click subscriptions created by bindThrottledClick.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // 顶部工具栏列表
    private final ArrayList<View> topItems = new ArrayList<>();
    /**
     * The seven data-collection check boxes found in initViews; every toolbar click unchecks them,
     * skipping null entries and views that are not a CheckBox.
     */
    private final ArrayList<View> checkBoxes = new ArrayList<>();

    // Fragment相关
    private Fragment currentFragment = null;

    // UI 元素
    private View childContainer;
    private View routePlanItem;
    private View topBar;

    private View drawingBoardItem;
    private View radarSpiderItem;
    /**
     * Created on the first radar or test-radar click and reused after that; until then
     * onLocationChanged and stopRadar do nothing.
     */
    private RadarSpiderPresenter radarSpiderPresenter;
    private CheckBox distanceRingCheck;

    public FlightToolbarController(FlightFragment flightFragment) {
        this.flightFragment = flightFragment;
    }

    /**
     * Marker at the map centre; getCenterLatLng returns null while this is still null.
     */
    private View centerView;

    public EfbLatLngPoint getCenterLatLng() {
        try {
            if (centerView == null) return null;
            // Uses the view's left and top edges within its parent, that is its top-left corner,
            // not its middle; any exception from the conversion yields null.
            PointF pointF = new PointF(centerView.getLeft(), centerView.getTop());
            return flightFragment.getEfbMap().fromScreenPoint(pointF);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 初始化所有视图
     */
    public void initViews(View view) {
        // 左侧工具栏
        childContainer = view.findViewById(R.id.childContainerId);
        drawingBoardItem = view.findViewById(R.id.itemDrawingBoard);
        routePlanItem = view.findViewById(R.id.itemRoutePlan);

        // 顶部条
        topBar = view.findViewById(R.id.rl_map_flight_top);

        // 中心点
        centerView = view.findViewById(R.id.tv_flight_center);

        // findViewById can return null for an id not in this layout; onItemClicked skips such
        // entries.
        checkBoxes.add(view.findViewById(R.id.cb_flight_Obstacle));
        checkBoxes.add(view.findViewById(R.id.cb_flight_point));
        checkBoxes.add(view.findViewById(R.id.cb_flight_line));
        checkBoxes.add(view.findViewById(R.id.cb_flight_ellipse_new));
        checkBoxes.add(view.findViewById(R.id.cb_flight_ellipse));
        checkBoxes.add(view.findViewById(R.id.cb_flight_circle));
        checkBoxes.add(view.findViewById(R.id.cb_flight_polygon));

        // 初始化 电子图版，航路规划
        for (View item : new View[]{drawingBoardItem, routePlanItem}) {
            // Only these two go into topItems, so hasSelectedItem ignores the radar items.
            topItems.add(item);
            bindThrottledClick(item);
        }

        // The container starts hidden and is shown by onItemClicked when a fragment is placed.
        childContainer.setVisibility(View.GONE);
        // Needs drawingBoardItem set above; it hides that item and shows it again only when the
        // matching permission is present.
        updateMapPermission();

        View itemTestRadarSpider = view.findViewById(R.id.itemTestRadarSpider);
        // Hidden, yet still bound to the throttled click.
        itemTestRadarSpider.setVisibility(View.GONE);
        bindThrottledClick(itemTestRadarSpider);

        radarSpiderItem = view.findViewById(R.id.itemRadarSpider);
        bindThrottledClick(radarSpiderItem);

        // Hidden after binding; deselectRadarSpider can still trigger it through performClick.
        radarSpiderItem.setVisibility(View.GONE);
    }

    private void updateMapPermission() {
        drawingBoardItem.setVisibility(View.GONE);
        // requireActivity throws if the fragment is not attached. Permissions are read only from
        // HomeActivity; with another host, or a null or empty list, the drawing board stays
        // hidden.
        FragmentActivity activity = flightFragment.requireActivity();
        if (activity instanceof HomeActivity) {//地图权限已被加载到HomeActivity;
            List<PermissionTreeBean> mapPermissions = ((HomeActivity) activity).mapPermissions;
            if (mapPermissions == null || mapPermissions.isEmpty()) return;

            mapPermissions.stream().filter(FlightToolbarController::isElectronicMap).findFirst().ifPresent(this::showDrawingBoardItem);
        }
    }

    private static boolean isElectronicMap(PermissionTreeBean bean) {
        // Matches on the exact alias; a null or empty alias never matches.
        return !TextUtils.isEmpty(bean.getAlias()) && bean.getAlias().equals("电子图版");
    }

    private void showDrawingBoardItem(PermissionTreeBean bean) {
        drawingBoardItem.setVisibility(View.VISIBLE);
    }

    /**
     * throttleFirst lets the first click through and drops the rest within 200 ms: taps at 0, 150
     * and 250 ms give clicks at 0 and 250.
     */
    private void bindThrottledClick(View v) {
        disposables.add(
                RxView.clicks(v)
                        .throttleFirst(200, TimeUnit.MILLISECONDS)
                        .subscribe(event -> onThrottledClick(v, event))
        );
    }

    /**
     * The Unit from RxView carries nothing and is ignored.
     */
    private void onThrottledClick(View view, Unit item) throws Throwable {
        onItemClicked(view);
    }

    /**
     * 雷达项处于选中状态时点击它以取消选中
     */
    public void deselectRadarSpider() {
        // performClick goes through the bound throttled listener. It therefore also dismisses the
        // search and clears the check boxes, and a click within 200 ms of the last one is dropped.
        if (radarSpiderItem != null && radarSpiderItem.isSelected()) {
            radarSpiderItem.performClick();
        }
    }

    /**
     * 检查是否有工具栏项被选中
     */
    public boolean hasSelectedItem() {
        // Looks only at topItems, the drawing board and route plan items; radar selection does not
        // count.
        View selectedItem = topItems.stream()
                .filter(View::isSelected)
                .findFirst()
                .orElse(null);
        return selectedItem != null;
    }

    /**
     * 重置所有工具栏项状态和按钮状态
     */
    private void resetSelection() {
        // 清除工具栏选择状态
        if (childContainer != null) {
            // Hides the container and clears the two top items; radar selection and the top bar
            // are left as they are.
            childContainer.setVisibility(View.GONE);
        }
        if (drawingBoardItem != null) drawingBoardItem.setSelected(false);
        if (routePlanItem != null) routePlanItem.setSelected(false);
    }

    /**
     * 关闭子容器
     */
    public void closeChildFragment() {
        // The fragment is removed, then every back stack entry is popped, since each placement in
        // onItemClicked added one. The selection is reset even when the container was already
        // empty, and currentFragment keeps its last value.
        Fragment fragment = flightFragment.getChildFragmentManager().findFragmentById(R.id.childContainerId);
        if (fragment != null) {
            flightFragment.getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
            flightFragment.getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        resetSelection();
    }

    /** The left menu's distance ring box: the ring is redrawn only while it is checked. */
    public void setDistanceRingCheck(CheckBox distanceRingCheck) {
        this.distanceRingCheck = distanceRingCheck;
    }

    /**
     * 刷新距离环显示
     */
    public void refreshDistanceRings() {
        refreshDistanceRing(null);
    }

    /**
     * 刷新距离环显示
     *
     * @param setting 当前设置
     */
    public void refreshDistanceRing(DistanceRingSetting setting) {
        // 只有在距离环被启用时才刷新
        if (distanceRingCheck != null && distanceRingCheck.isChecked()) {
            // With no check box set, or while it is unchecked, nothing is redrawn.
            DistanceRingSettingManager.INSTANCE.applyRing(flightFragment, setting);
        }
    }

    /**
     * 处理工具栏项点击
     */
    @SuppressLint("NonConstantResourceId")
    public void onItemClicked(View view) {
        // 关闭搜索结果
        MapSearchFragment.dismissExisting();
        // 清除所有数值采集对话框的 选择状态
        for (View checkBoxe : checkBoxes) {
            // Views that are not CheckBox instances are left unchanged.
            if (checkBoxe == null) continue;
            if (checkBoxe instanceof CheckBox) {
                ((CheckBox) checkBoxe).setChecked(false);
            }
        }

        // Only the four bound ids are handled; any other id goes straight to the placement check
        // below.
        switch (view.getId()) {
            // Route plan toggles itself. Deselecting closes the container, shows the top bar again
            // and returns. Selecting hides the top bar and builds a new RoutePlanFragment each
            // time, so no earlier plan fragment is reused.
            case R.id.itemRoutePlan -> {
                view.setSelected(!view.isSelected());
                if (!view.isSelected()) {
                    // 取消选中 关闭子容器
                    closeChildFragment();
                    // 航路规划 集成 顶部栏
                    if (topBar != null) {
                        topBar.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    // 隐藏 顶部栏
                    if (topBar != null) {
                        topBar.setVisibility(View.GONE);
                    }
                }
                currentFragment = new RoutePlanFragment();
            }
            // If the container last held a route plan, the top bar it hid is shown again before
            // the drawing board takes over.
            case R.id.itemDrawingBoard -> {
                // 当前是 航路规划 时恢复顶部栏
                if (currentFragment instanceof RoutePlanFragment && (view.getId() != R.id.itemRoutePlan)) {
                    // 航路规划 集成 顶部栏
                    if (topBar != null) {
                        if (topBar.getVisibility() != View.VISIBLE)
                            topBar.setVisibility(View.VISIBLE);
                    }
                }

                // Deselecting closes the container and returns before any fragment is placed.
                drawingBoardItem.setSelected(!drawingBoardItem.isSelected());
                if (!drawingBoardItem.isSelected()) {
                    // 取消选中 关闭子容器
                    closeChildFragment();
                    return;
                }

                // The status bar style flag is the inverse of nightMode: false at night, true
                // otherwise.
                if (UserPrefs.getPref("nightMode", false)) {//夜间模式
                    CommonUiHelper.INSTANCE.setFragmentStatusBarStyle(flightFragment, false);
                } else {
                    CommonUiHelper.INSTANCE.setFragmentStatusBarStyle(flightFragment, true);
                }

                // The board gets closeChildFragment as its close action, so closing it also resets
                // the toolbar selection.
                currentFragment = DrawBoardFragment.newInstance(this::closeChildFragment);
            }
            case R.id.itemRadarSpider -> {
                // The toggled state goes both to the companion's shared flag and to the presenter,
                // which is created once and then reused.
                boolean selected = radarSpiderItem.isSelected();
                radarSpiderItem.setSelected(!selected);

                RadarSpiderPresenter.Companion.setSelectedState(!selected);

                // 雷达
                if (radarSpiderPresenter == null) {
                    radarSpiderPresenter = new RadarSpiderPresenter(flightFragment);
                }
                radarSpiderPresenter.setEnabled(!selected);
            }
            case R.id.itemTestRadarSpider -> {
                // Uses the same lazily created presenter as the radar item and only toggles its
                // scheduler.
                if (radarSpiderPresenter == null) {
                    radarSpiderPresenter = new RadarSpiderPresenter(flightFragment);
                }
                radarSpiderPresenter.toggleScheduler();
            }
        }
        // currentFragment is null only until the route plan or drawing board has been selected
        // once; with neither selected (closed) it is not placed again.
        if (currentFragment == null || !hasSelectedItem()) return;
        // Each placement replaces the container's fragment and adds a back stack entry;
        // closeChildFragment pops them all.
        childContainer.setVisibility(View.VISIBLE);
        flightFragment.getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.childContainerId, currentFragment) // 放入容器
                .addToBackStack(null)
                .commit(); // 提交事务
    }

    public void onLocationChanged(Location location) {
        // Location updates are dropped until a radar click has created the presenter.
        if (radarSpiderPresenter == null) return;
        radarSpiderPresenter.onLocation(location);
    }

    public void refreshRoutePlan() {
        // Acts only when the container currently holds a RoutePlanFragment; the currentFragment
        // field is not consulted.
        Fragment currentFragment = flightFragment.getChildFragmentManager().findFragmentById(R.id.childContainerId);
        if (currentFragment instanceof RoutePlanFragment) {
            ((RoutePlanFragment) currentFragment).clearPlanRoute();
        }
    }

    public void stopRadar() {
        // Asks the presenter to refresh its layers; the radar selection state is not changed here.
        if (radarSpiderPresenter == null) return;
        radarSpiderPresenter.refreshLayers();
    }

    /**
     * 处理返回逻辑
     */
    public boolean handleBackPressed() {
        // Returns false when the container is empty, so the caller handles back itself.
        if (flightFragment.getChildFragmentManager().findFragmentById(R.id.childContainerId) == null) {
            return false;
        }

        // An AddBoardFragment on top handles back itself through clickBack and the container stays
        // open; any other fragment closes the whole container.
        Fragment currentFragment = FragmentUtils.getTop(flightFragment.getChildFragmentManager());
        if (currentFragment instanceof AddBoardFragment) {
            AddBoardFragment addBoardFragment = (AddBoardFragment) currentFragment;
            addBoardFragment.clickBack();
            return true;
        }

        closeChildFragment();
        return true;
    }
}
