/*
 * Keeps the pilot-card list for the active flight line in step with the map. It observes the
 * activity-scoped AirLineViewModel and rebuilds miveNiaItems from the line's points. It draws the
 * current and next segments through two RoadMarkerPresenter instances and the fragment's layer
 * manager. A bottom entry icon toggles the card fragment in its container; the icon's tag records
 * whether the next tap shows or hides the card, and the map centre shifts while the card is open.
 * Line state drives the lifecycle: INIT and ACTIVE load the line, while STOP and DELETE hide and
 * clear it. Warning checks are forwarded to a JalreNorPresenter for the same fragment.
 */
package app.mivenia.export;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.dj.map.plugin.compass.CompassViewPlugin;
import com.brilator.beans.PointBean;
import com.brilator.beans.common.LineActionBean;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.di.repository.MiveNiaEditRepository;
import com.brilator.module.ui.flight.direct.DirectFlightMapManager;
import com.brilator.module.ui.meltano.line.FlightItemLinePresenter;
import com.brilator.module.ui.mivenia.MiveNiaFragment;
import com.brilator.module.ui.mivenia.MiveNiaItem;
import com.brilator.module.ui.mivenia.edit.MiveNiaEditVM;
import com.brilator.module.ui.track.TrackSource;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.jalrenor.WarningManager;
import app.airline.AirLine;
import app.airline.AirLineViewModel;
import app.flight.MapEventUtil;
import app.flight2.FlightMapPresenter;
import app.location.LocationBackgroundUtils;
import app.location.LocationManager2;
import app.location.LocationPosition;
import app.map.layer.MapLayerVisibility;
import app.storage.ViewModelFactory;
import app.tracks.TrackSourceRegistry;
import map.roadmarker.RoadMarkerPresenter;

/**
 * MiveNia 与地图交互的 Presenter：
 * <ul>
 *   <li>绑定 MiveNiaPopupIV 入口，控制弹出/隐藏领航卡</li>
 *   <li>观察航路与领航卡数据，刷新路线覆盖</li>
 *   <li>切换领航卡项、刷新地图图层</li>
 * </ul>
 */
public class MiveNiaPresenter {
    private String TAG = MiveNiaPresenter.class.getSimpleName();
    private final FlightFragment fragment;
    private final RoadMarkerPresenter activeLinePresenter;
    private final RoadMarkerPresenter nextLinePresenter;
    private final JalreNorPresenter warningPresenter;
    /**
     * Filled only by populateItems and cleared on STOP or DELETE. The same instance is published
     * to getPilotCardsLiveData and returned by getMiveNiaItems, so outside holders see later
     * changes.
     */
    private final CopyOnWriteArrayList<MiveNiaItem> miveNiaItems = new CopyOnWriteArrayList<>();
    // 最近一次告警检查的时间
    private volatile long lastUpdateTime = 0;
    private final View alertMessageView;
    private final WeakReference<View> popupRootRef;
    private final WeakReference<ImageView> popupIconRef;
    private final AirLineViewModel lineViewModel;
    private final MiveNiaEditVM editViewModel;
    /**
     * Ten dp converted to pixels, used for the compass and alert-area spacing.
     */
    private final int margin = ProgressHelper.instance.dpToPxInt(10);

    /**
     * Must run once the fragment's view exists, because getViewLifecycleOwner throws otherwise;
     * the observers registered here stop when that view is destroyed. The entry starts hidden,
     * with tag false.
     */
    public MiveNiaPresenter(FlightFragment fragment, View root) {
        this.fragment = fragment;
        this.activeLinePresenter = new RoadMarkerPresenter(fragment);
        this.nextLinePresenter = new RoadMarkerPresenter(fragment);
        this.warningPresenter = new JalreNorPresenter(fragment);
        this.alertMessageView = root.findViewById(R.id.ll_alertmessage);

        View popupRoot = root.findViewById(R.id.miveNiaPopupIVRoot);
        ImageView popup = root.findViewById(R.id.miveNiaPopupIV);
        popupRoot.setOnClickListener(v -> onPopupIconClick(popup, v));
        popupRootRef = new WeakReference<>(popupRoot);
        popupIconRef = new WeakReference<>(popup);
        setPopupVisible(View.GONE, false);
        // 创建共享ViewModel
        lineViewModel = new ViewModelProvider(fragment.requireActivity()).get(AirLineViewModel.class);
        // Registered after lineViewModel is assigned, because LiveData may replay a line that is
        // already active into onLineChanged and updateNextCard.
        observeFlightLine(lineViewModel, fragment.getViewLifecycleOwner());
        observeItems(lineViewModel, fragment.getViewLifecycleOwner());
        editViewModel = createEditViewModel(fragment);
    }

    /**
     * Scoped to the flight fragment, unlike the activity-scoped lineViewModel, and built by the
     * app factory around the shared repository.
     */
    private MiveNiaEditVM createEditViewModel(FlightFragment fragment) {
        MiveNiaEditRepository miveNiaEditRepository = MiveNiaEditRepository.getInstance();
        return new ViewModelProvider(fragment, ViewModelFactory.INSTANCE.createMiveNiaEditViewModel(miveNiaEditRepository, fragment)).get(MiveNiaEditVM.class);
    }

    /**
     * 查找已添加的 MiveNiaFragment 实例；未找到时返回 null
     */
    private MiveNiaFragment findMiveNiaFragment() {
        // A fragment of another type in the container makes the cast throw; that is caught and
        // also yields null.
        try {
            Fragment fragment = this.fragment.getChildFragmentManager().findFragmentById(R.id.itemMiveNiaContainer);
            if (fragment != null && fragment.isAdded()) {
                return (MiveNiaFragment) fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 隐藏领航卡 Fragment 并恢复底部入口状态
     */
    private void hideMiveNia() {
        if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // This local shadows the fragment field for the rest of the method.
        Fragment fragment = fm.findFragmentById(R.id.itemMiveNiaContainer);
        fm.executePendingTransactions();
        if (fragment != null && fragment.isAdded()) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
        // Tag true, so the next tap on the entry calls showMiveNia.
        setPopupVisible(View.VISIBLE, true);
        // A ratio of 0 with no mode switch undoes the offset set by showMiveNia.
        adjustMapCenter(false, 0f);
    }

    /**
     * 设置底部弹窗入口的可见性与图标
     */
    private void setPopupVisible(int visibility, Boolean show) {
        // Drawable and tag are set together. True selects the show drawable and makes a tap open
        // the card; false selects the close drawable and makes a tap hide it.
        View root = popupRootRef != null ? popupRootRef.get() : null;
        ImageView icon = popupIconRef != null ? popupIconRef.get() : null;
        if (root == null || icon == null) {
            return;
        }
        icon.setImageDrawable(ContextCompat.getDrawable(
                icon.getContext(),
                show ? R.drawable.mivenia_icon_show : R.drawable.mivenia_icon_close));
        icon.setTag(show);
        root.setVisibility(visibility);
    }

    /**
     * Clears only the active segment's markers, not the next segment's, plus every status-bar
     * message. Runs on ACTIVE, on STOP or DELETE, and from reloadLine.
     */
    private void resetState() {
        lastUpdateTime = 0;
        if (activeLinePresenter != null) {
            activeLinePresenter.clearMarkers();
        }
        WarningManager.getInstance().startAllWarnings();
        if (fragment.getFlightStatusBar() != null) {
            fragment.getFlightStatusBar().clearMessages();
        }
    }

    /**
     * MiveNiaPopup 被点击时切换显示/隐藏
     */
    private void onPopupIconClick(ImageView popup, View view) {
        Object tag = popup.getTag();
        // Any tag other than Boolean true, including no tag, hides the card.
        if (tag instanceof Boolean && ((Boolean) tag)) {
            showMiveNia();
        } else {
            hideMiveNia();
        }
    }

    /**
     * 显示领航卡：如有已存在的 Fragment 则直接复用，否则创建新实例。
     */
    private void showMiveNia() {
        if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        Fragment fragment;
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment existing = fm.findFragmentById(R.id.itemMiveNiaContainer);
        // An already added instance is shown again with its state intact; otherwise a new instance
        // is added to the container.
        if (existing != null && existing.isAdded()) {
            fragment = existing;
            transaction.show(fragment).commitAllowingStateLoss();
        } else {
            fragment = new MiveNiaFragment();
            transaction.add(R.id.itemMiveNiaContainer, fragment).commitAllowingStateLoss();
        }
        // Tag false, so the next tap hides the card. The centre ratio 0.25 makes room for the
        // card, and hideMiveNia's 0 undoes it.
        setPopupVisible(View.VISIBLE, false);
        adjustMapCenter(true, 0.25f);
    }

    private static MiveNiaItem swapItem(List<PointBean> items, int i) {
        return MiveNiaItem.swap(items, i);
    }

    private static boolean isItemPending(List<MiveNiaItem> list, int i) {
        return !list.get(i).isPassed();
    }

    /**
     * A null or empty list clears the next segment's markers and the pending overlays instead of
     * drawing.
     */
    private void updateNextCard(List<MiveNiaItem> list) {
        if (list == null || list.isEmpty()) {
            if (nextLinePresenter != null) {
                nextLinePresenter.clearMarkers();
            }
            MapEventUtil.getInstance().clearPendingOverlays();
            return;
        }
        // Index 0 is replaced by 1. For example, passed flags [true,false,false] give 1;
        // [false,false,false] give 0, then 1; and an all-passed list falls back to 0, then 1.
        int nextIndex = IntStream.range(0, list.size()).filter(i -> isItemPending(list, i)).findFirst().orElse(0);
        updateLinePresenter(nextLinePresenter, list, nextIndex == 0 ? 1 : nextIndex);
    }

    private void loadPoints(List<PointBean> result) {
        populateItems(lineViewModel, miveNiaItems, result);
    }

    private void observeFlightLine(AirLineViewModel vm, LifecycleOwner owner) {
        vm.getActiveLineLiveData().observe(owner, this::onLineChanged);// 监听活动航路的改变
    }

    private void observeItems(AirLineViewModel vm, LifecycleOwner owner) {
        vm.getMiveNiaListLiveData().observe(owner, list -> updateNextCard(list));
    }

    /**
     * 切换上一条或下一条领航卡片，并刷新地图
     */
    public void switchItem(boolean next, int index) {
        // Stepping past either end is ignored. With five items, next from index 2 targets 3: items
        // 0–2 become passed, 3–4 stay pending, and each item records 3, so getCurrentIndex then
        // returns 3 for the redraw.
        int targetIndex;
        if (next) {
            if (index == miveNiaItems.size() - 1) {
                return;
            }
            targetIndex = index + 1;
        } else {
            if (index == 0) {
                return;
            }
            targetIndex = index - 1;
        }
        for (int i = 0; i < miveNiaItems.size(); i++) {
            MiveNiaItem item = miveNiaItems.get(i);
            item.setPassed(i < targetIndex);
            item.setUserChangePosition(targetIndex);
        }
        // Remaining distance and time are recomputed from the last fix and its speed; without a
        // fix they keep their earlier values.
        Location last = LocationManager2.getInstance().getLastLocation();
        if (last != null) {
            double distance = LocationBackgroundUtils.INSTANCE.computeRemainingDistance(miveNiaItems, last);
            LocationBackgroundUtils.INSTANCE.updateRemainingDistanceAndTime(miveNiaItems, System.currentTimeMillis(), distance, last.getSpeed());
        }
        FlightMapPresenter layerManager = fragment.getLayerManager();
        if (layerManager != null) {
            layerManager.drawPilotTrack(miveNiaItems, getCurrentIndex());
        }
        updateLinePresenter(activeLinePresenter, miveNiaItems, getCurrentIndex());
    }

    /**
     * 刷新活动/下一条航路图层的显示级别。
     */
    public void refreshMapLayers() {
        // Applies the vector scale limit to both segment layers; does nothing before the map
        // exists.
        EfbMap map = fragment.getEfbMap();
        if (map == null) {
            return;
        }
        if (activeLinePresenter != null) {
            MapLayerVisibility.updateLayerAtScale(map, activeLinePresenter.getMarkerLayer(), MapLayerVisibility.vectorScaleLimit, true);
        }
        if (nextLinePresenter != null) {
            MapLayerVisibility.updateLayerAtScale(map, nextLinePresenter.getMarkerLayer(), MapLayerVisibility.vectorScaleLimit, true);
        }
    }

    /**
     * Delegates to the edit view model's updateItems.
     */
    public void release() {
        editViewModel.updateItems();
    }

    /**
     * 调整地图中心位置以适配领航卡弹窗高度
     */
    public void adjustMapCenter(boolean roamMode, float centerYRatio) {
        // Exceptions, for example a null map from getEfbMap, are printed and the remaining steps
        // are skipped.
        try {
            // Only Default and Navigation_Rotation are switched to roaming; any other mode is
            // kept.
            if (roamMode && (fragment.getEfbMap().getMapMode() == EfbMap.MapMode.Default_Mode || fragment.getEfbMap().getMapMode() == EfbMap.MapMode.Navigation_Rotation)) {
                fragment.switchToRoamingMode(false);
            }
            fragment.mapContainer.getMapView().map().viewport().setMapViewCenterY(centerYRatio);
            fragment.mapContainer.getMapView().map().updateMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新领航卡与路线展示。
     */
    public void refresh() {
        // Acts only for a line in INIT or ACTIVE. The card table is refreshed only while the card
        // fragment is shown, but the map is redrawn either way.
        AirLine line = lineViewModel.getActiveLineLiveData().getValue();
        Integer state = line != null ? line.getLineAction() : null;
        if (state == null || !(state == LineActionBean.INIT || state == LineActionBean.ACTIVE)) {
            return;
        }
        MiveNiaFragment cardFragment = findMiveNiaFragment();
        if (cardFragment != null && !cardFragment.isHidden()) {
            cardFragment.refreshTableFromItems(miveNiaItems);
        }

        FlightMapPresenter layerManager = fragment.getLayerManager();
        if (layerManager != null) {
            layerManager.drawPilotTrack(miveNiaItems, getCurrentIndex());
        }
        updateLinePresenter(activeLinePresenter, miveNiaItems, getCurrentIndex());
    }

    /**
     * 通过 RoadMarkerPresenter 高亮指定卡片项
     */
    public void updateLinePresenter(RoadMarkerPresenter linePresenter, List<MiveNiaItem> list, int index) {
        if (linePresenter != null) {
            linePresenter.showSegment(list, index);
        }
    }

    /**
     * 记录检查时间并更新告警展示
     */
    public void onWarningCheck(LocationPosition locationPosition, String yaw) {
        // The time is stamped before delegating, so it is set even when JalreNorPresenter returns
        // early.
        this.lastUpdateTime = System.currentTimeMillis();
        warningPresenter.updateWarnings(locationPosition, yaw);
    }

    /**
     * 获取与本 Presenter 绑定的 ViewModel
     */
    public AirLineViewModel getLineViewModel() {
        return lineViewModel;
    }

    /**
     * 返回当前应高亮的领航卡项索引（若列表为空或全部已完成，则返回 0 或末尾）
     */
    public int getCurrentIndex() {
        // Four items that are all passed give 3; [true,false,true] gives 1.
        if (miveNiaItems.isEmpty()) {
            return 0;
        }
        int result = IntStream.range(0, miveNiaItems.size()).filter(this::isItemNotPassed).findFirst().orElse(-1);
        if (result == -1) {
            return miveNiaItems.size() - 1;
        }
        return result;
    }

    private boolean isItemNotPassed(int i) {
        return !miveNiaItems.get(i).isPassed();
    }

    public MiveNiaEditVM getEditViewModel() {
        return editViewModel;
    }

    public CopyOnWriteArrayList<MiveNiaItem> getMiveNiaItems() {
        return miveNiaItems;
    }

    /**
     * 重置状态后将航点倒序并更新 ViewModel
     */
    public void reloadLine() {
        // Resets first, then pushes a reversed copy of the points, so A,B,C becomes C,B,A. A null
        // or empty list leaves the view model untouched after the reset.
        resetState();
        List<PointBean> recent = lineViewModel.getPoints();
        if (recent != null && !recent.isEmpty()) {
            ArrayList<PointBean> reversed = new ArrayList<>(recent);
            Collections.reverse(reversed);
            lineViewModel.updatePoints(reversed);
        }
    }

    /**
     * 调整指南针与告警区域的布局偏移。
     */
    public void updateCompassOffset(int offset) {
        try {
            // The compass top is status-bar height + offset + margin. For example, a 72 px status
            // bar, offset 100 and a 30 px margin give 202 px. A failure here is printed and skips
            // the alert-area update.
            CompassViewPlugin compassViewPlugin = fragment.getEfbMap().getCompassViewPlugin();
            compassViewPlugin.setMarginLeft(margin);
            int statusBar = CommonUiHelper.getStatusBarHeight(fragment.requireActivity());
            compassViewPlugin.setMarginTop(statusBar + offset + margin);

            // The offset applies only with CoordinatorLayout params. The top margin is margin +
            // offset + margin, plus 30 dp when compassViewPlugin.isHidden() is false. With offset 0 that
            // is 20 dp or 50 dp.
            ViewGroup.LayoutParams params = alertMessageView.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                int topMargin;
                if (compassViewPlugin.isHidden()) {
                    topMargin = margin;
                } else {
                    topMargin = margin + ProgressHelper.instance.dpToPx(30f);
                }
                ((CoordinatorLayout.LayoutParams) params).setMargins(0, topMargin + offset + margin, 0, 0);
                alertMessageView.setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both INIT and ACTIVE register the track source and rebuild the items. Only ACTIVE also
     * resets markers and messages, opens the card and hides the control menu.
     */
    public void onLineChanged(AirLine cur) {
        if (cur == null) {
            return;
        }
        Integer action = cur.getLineAction();
        if (action == LineActionBean.INIT || action == LineActionBean.ACTIVE) {
            TrackSourceRegistry.getInstance().add(TrackSource.activeLine);
            loadPoints(cur.getLine().getPointBeanList());
            if (action == LineActionBean.ACTIVE) {
                resetState();
                showMiveNia();
                if (fragment.meltaNo != null) {
                    fragment.meltaNo.hideControlMenu();
                }
            }
            MiveNiaFragment miveNiaFragment = findMiveNiaFragment();
            if (miveNiaFragment != null && miveNiaFragment.isAdded()) {
                miveNiaFragment.refreshTableFromItems(miveNiaItems);
            }
            // INIT leaves the card closed, so the tag is true and a tap opens it. ACTIVE has
            // already opened it, so the tag is false.
            setPopupVisible(View.VISIBLE, action == LineActionBean.INIT);
            FlightItemLinePresenter.setActiveState(fragment, cur.getLine(), true, action == LineActionBean.INIT);
        } else if (action == LineActionBean.STOP || action == LineActionBean.DELETE) {
            // Removing the track source lets JalreNorPresenter clear its messages once no
            // line is active.
            TrackSourceRegistry.getInstance().remove(TrackSource.activeLine);
            DirectFlightMapManager.getInstance().clearLayers();
            // hideMiveNia makes the entry visible, so the GONE call must come after it to hide
            // the entry again.
            hideMiveNia();
            setPopupVisible(View.GONE, false);
            // Runs after hiding the card, then the fragment's active lines and route layers are
            // cleared.
            resetState();
            fragment.clearAllActiveLines();
            FlightMapPresenter layerManager = fragment.getLayerManager();
            if (layerManager != null) {
                layerManager.clearRouteLayers();
            }
            // Cleared here because populateItems ignores empty input and would never drop the old
            // items.
            miveNiaItems.clear();
            FlightItemLinePresenter.activateOrCancel(fragment, cur.getLine(), false);
        }
    }

    /**
     * Null or empty input leaves the list and the LiveData untouched. Otherwise the list is
     * emptied first and refilled only after headings, segment distances, and remaining distance
     * and time at speed 0 are computed, so readers briefly see it empty. With no last fix, the
     * start point is null. LiveData.setValue requires the main thread.
     */
    public static void populateItems(AirLineViewModel airLineViewModel, CopyOnWriteArrayList<MiveNiaItem> miveNiaItems, List<PointBean> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        miveNiaItems.clear();
        // Each item comes from MiveNiaItem.swap, given the whole point list and that item's index.
        List<MiveNiaItem> newItems = IntStream.range(0, result.size()).mapToObj(i -> swapItem(result, i)).collect(Collectors.toList());
        Location lastLocation = LocationManager2.getInstance().getLastLocation();
        EfbLatLngPoint fromLatLng = lastLocation != null ? new EfbLatLngPoint(lastLocation.getLatitude(), lastLocation.getLongitude()) : null;
        LocationBackgroundUtils.INSTANCE.updateTargetHeadings(newItems, fromLatLng);
        double segmentDistance = LocationBackgroundUtils.INSTANCE.computeSegmentDistances(newItems, fromLatLng, System.currentTimeMillis(), 0);
        LocationBackgroundUtils.INSTANCE.updateRemainingDistanceAndTime(newItems, System.currentTimeMillis(), segmentDistance, 0);
        miveNiaItems.addAll(newItems);
        if (airLineViewModel != null) {
            airLineViewModel.getPilotCardsLiveData().setValue(miveNiaItems);
        }
    }
}
