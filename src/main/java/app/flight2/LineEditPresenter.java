/*
 * Edits one route line on the map. It keeps an ordered list of PointBean that grows from map taps,
 * marker popups and the add-point dialog, mirrors each change into the RouteLineEditor and
 * RoutePointEditor singletons, and writes the line to the database on save. A typical sequence is:
 * initViews binds the form controls, loadLine fills the points and form from stored rows, and
 * bindMapGestures routes map input into addMarkerPoint and onPointsChanged, which rebuild the
 * display through applyPoints. onToolbarClick handles save, cancel, reverse and add. Saving runs
 * saveLine and then finishEditing, which resets the editors and reloads the line layers.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.util.CollectionUtils;

import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventInput4AreaPoint;
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Point;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.LinePointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.account.PlotDataSyncSwitch;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.flight.plotting.RouteLineEditor;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.meltano.line.bias.BiasManager;
import com.brilator.module.ui.meltano.line.popup.LineButtonState;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.diapopu.Add2LinePopu;
import com.brilator.views.diapopu.AddPointFragmentDialog;
import com.brilator.views.diapopu.InputPointFragmentDialog;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.textfield.TextInputLayout;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;

import app.addpoint.AddNewPointBasedPreviousPointDialog;
import app.addpoint.RoutePointEditor;
import dimen.DimenUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import map.control.MapControl;

import org.greenrobot.greendao.AbstractDao;

public class LineEditPresenter {

    /**
     * List order becomes each point's 1-based sortNo in saveLine. loadLine hands this same list to
     * RouteLineEditor.setPoints, and getPoints returns it, so outside changes act on it directly.
     */
    private final List<PointBean> points = new ArrayList<>(30);
    private final FlightFragment fragment;
    private MapControl drawController;
    private CheckBox shareCheckBox;
    private CheckBox obstacleCheckBox;
    private AddNewPointBasedPreviousPointDialog pointMenu;
    private volatile InputPointFragmentDialog pointDialog;
    /**
     * Set by loadLine even when the line has no stored points. saveLine writes under this id, and
     * the save button rereads the points by it.
     */
    private String lineId;
    private String tag = "FlightFragmentLineEditPresenter";
    private AutoCompleteTextView groupInput;
    /**
     * Created lazily by ensureMarkerLayer. clearMarkers and clearMarkerLayer leave the layer alone
     * while it is null.
     */
    private EfbMarkerLayer markerLayer = null;
    private ArrayList<String> pendingIds = new ArrayList<>();
    private HashMap<EfbLatLngPoint, PointBean> pointByLatLng = new HashMap<>(30);
    private EfbMap map;
    /**
     * Handed to ProgressHelper.refreshMarkers together with the point copy on every applyPoints.
     */
    private ArrayList<EfbMarker> markers = new ArrayList<>();

    public LineEditPresenter(FlightFragment fragment) {
        // The controller and map are read from the fragment once, here, so the fragment must
        // already hold its map when the presenter is built.
        this.fragment = fragment;
        this.drawController = fragment.asPointListener();
        this.map = fragment.getEfbMap();
    }

    /*处理点击点位的弹框事件*/
    private void onPopupItemClick(EfbMarker item, Add2LinePopu.ClickItem clickItem) {
        // Only ADD acts. The tapped marker is copied with an id and title run through
        // CollectionUtils against the current points, then appended through addMarkerPoint, which
        // adds it to the end of the route.
        if (clickItem == Add2LinePopu.ClickItem.ADD) {
            String id = CollectionUtils.uniqueId(points, item.id);
            String title = CollectionUtils.uniqueTitle(points, item.title);
            EfbMarker addMarker = new EfbMarker();
            addMarker.id = id;
            addMarker.title = title;
            addMarker.point = item.point;
            addMarker.icon = item.icon;
            addMarkerPoint(addMarker);
        }
    }

    private void showPointMarker(PointBean point, int index) {

        // This save listener for pointMenu inserts into RouteLineEditor at the given index rather
        // than into this presenter's list, then focuses the new marker above the bottom layout.
        RouteLineEditor.getInstance().insertPoint(index, point);

        EfbMarker item = new EfbMarker();
        item.id = point.getId();
        item.title = point.getName();
        item.point = new EfbLatLngPoint(point.getLatitude(), point.getLongitude());
        RouteLineEditor.getInstance().focusMarker(fragment.getContext(), fragment.bottomLayout, item);
    }

    private void assignPointOrder(String editLineId, int i) {
        // sortNo is 1-based: index 0 gets 1, and index 4 gets 5.
        points.get(i).setSortNo(i + 1);
        points.get(i).setLineId(editLineId);
    }

    /**
     * 转换 LinePoint 为 PointBean
     */
    private static PointBean toPointBean(LinePoint point) {
        PointBean newPoint = new PointBean();
        return newPoint.swap(point);
    }

    /**
     * Acts only when the box becomes checked. If the company-name check or plot sync fails, a
     * toast is shown and the box is unchecked. The sync message wins when both fail. Unchecking
     * fires this listener again with false, which does nothing, so there is no loop.
     */
    private void onShareChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!AccountManager.INSTANCE.ensureCompanyName(fragment.requireContext())
                    || !PlotDataSyncSwitch.INSTANCE.isEnabled()) {
                String tips;
                if (!PlotDataSyncSwitch.INSTANCE.isEnabled()) {
                    tips = BaseApplication.getAppContext().getResources().getString(R.string.settings_plot_data_sync_tips);
                } else {
                    tips = BaseApplication.getAppContext().getResources().getString(R.string.plot_share_permission_tips);
                }
                ToastUtil.getDefault().showToast(tips);
                shareCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Builds the copy before clearPoints empties this.points. Callers often pass this.points
     * itself, so clearing first would leave the copy empty. isCircle reverses only the copy, which
     * is how the reverse button flips point order. Both editors and the marker refresh receive the
     * copy. pointMenu receives the this.points list object.
     */
    private void applyPoints(List<PointBean> points, Boolean isCircle) {
        clearMarkers();
        ArrayList<PointBean> pointBeansList = new ArrayList<>(points);
        if (isCircle) {
            Collections.reverse(pointBeansList);
        }
        clearPoints(this.points);
        RoutePointEditor.obtain().replacePoints(pointBeansList);
        RouteLineEditor.getInstance().setPoints(pointBeansList);
        ProgressHelper.instance.refreshMarkers(fragment, pointBeansList, markers);
        if (pointMenu != null) {
            pointMenu.updatePoints(this.points);
        }
    }

    private void clearMarkers() {
        // Each marker is removed one by one, then the layer is updated once. The lat-lng map is
        // cleared even when the layer is missing or empty.
        if (markerLayer != null && !markerLayer.getItemList().isEmpty()) {
            for (EfbMarker item : markerLayer.getItemList()) {
                markerLayer.remove(item);
            }
            markerLayer.update();
        }
        pointByLatLng.clear();
    }

    private void clearPoints(List<PointBean> points) {
        // The size is read before clearing and passed to setIndex; five points give setIndex(5).
        int size = points.size();
        points.clear();
        drawController.setIndex(size);
    }

    public void loadLine(
            Line line,
            boolean canEdit,
            String layerName
    ) {
        // A null line leaves all state untouched.
        if (null == line)
            return;

        pointByLatLng.clear();
        this.lineId = line.getId();
        List<LinePoint> pointList = DBController.getInstance().getEFBDaoSession().getLinePointDao()
                .queryBuilder()
                .where(LinePointDao.Properties.LineId.eq(line.getId()))
                .list();
        // With no stored points, lineId and the lat-lng map have already changed, but the point
        // list and form keep their old values.
        if (pointList == null || pointList.isEmpty()) {
            return;
        }

        // Centers the map on the first stored point, with coordinates narrowed to float. The query
        // has no ordering clause, so "first" is whatever row the query returns first.
        map.setPosition(new EfbLatLngPoint((float) pointList.get(0).getLat(), (float) pointList.get(0).getLng()));
        if (this.fragment != null) {
            this.fragment.scheduleRefresh();
        }

        // Refilled in place rather than replaced, so holders of this list see the loaded points.
        points.clear();
        List<PointBean> beans = pointList
                .stream()
                .map(LineEditPresenter::toPointBean)
                .collect(Collectors.toList());

        points.addAll(beans);
        RouteLineEditor.getInstance().setPoints(points);
        // The form controls are filled only when initViews has already bound them.
        if (null != groupInput) {
            groupInput.setText(line.getFileName());
        }
        if (null != shareCheckBox) {
            shareCheckBox.setChecked(line.isShared());
        }

        if (null != obstacleCheckBox) {
            obstacleCheckBox.setChecked(line.isObstacleLine());
        }

    }

    public void resetPlotting() {
        RouteLineEditor.getInstance().refreshRouteLine();
    }

    /**
     * 保存路线
     */
    private String saveLine(String lineIdInDB) {
        // Returns null only on a name clash. Otherwise it returns lineIdInDB, even when an
        // exception was caught or no Line row matched. The saved name is used if set, otherwise a
        // name resolved from the points. A clash counts only when another line id already owns
        // that name, so resaving a line under its own name passes.
        try {
            final String resolvedRouteName;
            if (!TextUtils.isEmpty(drawController.getSavedName())) {
                resolvedRouteName = drawController.getSavedName();
                Line existLine = DBUtil.existLineName(resolvedRouteName);
                if (existLine != null && !existLine.getId().equals(lineIdInDB)) {
                    ToastUtil.getDefault().showToast("已存在命名为(" + resolvedRouteName + ")的航线,请重新命名!");
                    return null;
                }
            } else {
                resolvedRouteName = RouteLineEditor.getInstance().resolveRouteName(drawController.getSavedName(), points);
                Line existLine = DBUtil.existLineName(resolvedRouteName);
                if (existLine != null && !existLine.getId().equals(lineIdInDB)) {
                    ToastUtil.getDefault().showToast("请填写航线名称!");
                    return null;
                }
            }

            // Numbering runs before conversion, so each PointBean carries its sort number and line
            // id when it is copied into a LinePoint.
            IntStream.range(0, points.size())
                    .forEach(i -> assignPointOrder(lineIdInDB, i));

            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            AbstractDao lineDao = daoSession.getLineDao();
            AbstractDao lineDaoPoint = daoSession.getLinePointDao();
            List<LinePoint> linePoints = (List<LinePoint>) lineDaoPoint.queryBuilder()
                    .where(LinePointDao.Properties.LineId.eq(lineIdInDB))
                    .list();
            // The stored point set is replaced wholesale: every old row for this id is deleted,
            // then the current list is inserted. Points removed while editing do not survive.
            for (LinePoint linePoint : linePoints) {
                lineDaoPoint.delete(linePoint);
            }
            ArrayList<LinePoint> linePointList = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                LinePoint linePoint = new LinePoint();
                linePoint.swap(points.get(i));
                lineDaoPoint.insertOrReplace(linePoint);
                linePointList.add(linePoint);
            }

            // Only non-deleted rows match. If none match, the points are still written, but the
            // Line row is neither updated nor uploaded.
            List<Line> datas = (List<Line>) lineDao.queryBuilder()
                    .where(LineDao.Properties.IsDelete.notEq(true))
                    .where(LineDao.Properties.Id.eq(lineIdInDB)).list();
            if (datas != null && !datas.isEmpty()) {
                Line line = datas.get(0);
                line.setName(resolvedRouteName);
                line.setUpdateBy(AppConfig.logTag);
                line.setColor(AppUtils.colorToHex(PreferenceUtils.getPref("fillColor", Color.BLUE)));
                // The width preference is stored as an int scaled by 10000 and truncated: the
                // default 0.1 gives 1000, and 0.12345 gives 1234. Alpha is scaled the same way,
                // and its default 0.0 gives 0.
                int fillwidth = (int) (PreferenceUtils.getPref("fillWidth", 0.1F) * 10000);
                line.setWidth(fillwidth);
                float fillWidthShow = PreferenceUtils.getPref("fillWidthProgress", 1.0F);
                line.setWidthShow(fillWidthShow);
                int fillAlpha = (int) (PreferenceUtils.getPref("fillAlpha", 0.0F) * 10000);
                line.setAlpha(fillAlpha);
                line.setUpdateTime(new Date());
                line.setIsUpload(false);
                if (null != groupInput) {
                    line.setFileName(groupInput.getText().toString());
                }
                if (null != shareCheckBox) {
                    // The server status is 2 when shared and 3 when not. The button state is
                    // rewritten only when it is already SHARED or UNSHARED; any other state is
                    // kept.
                    line.setServerStatus(shareCheckBox.isChecked() ? 2 : 3);
                    LineButtonState lineButtonState = LineButtonState.findEnumByValue(line.getButtonState());
                    if (lineButtonState == LineButtonState.SHARED || lineButtonState == LineButtonState.UNSHARED) {
                        line.setButtonState(shareCheckBox.isChecked() ? LineButtonState.SHARED.getValue() : LineButtonState.UNSHARED.getValue());
                    }
                }
                if (null != obstacleCheckBox) {
                    line.setObstacleLine(obstacleCheckBox.isChecked());
                }
                lineDao.update(line);
                FlightItemHolder.getInstance().uploadLine(line, linePointList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineIdInDB;
    }

    /**
     * Registers this presenter with RouteLineEditor and binds the form controls. It must run
     * before loadLine for the form to be filled. The share listener is attached here, so when
     * loadLine checks the box for a shared line, onShareChecked runs and may uncheck it again.
     */
    @SuppressLint("WrongConstant")
    public void initViews(View view) {
        RouteLineEditor.getInstance().bindRouteHost(this);
        obstacleCheckBox = view.findViewById(R.id.editLineObstacleLineType);
        TextInputLayout groupInputLayout = view.findViewById(R.id.editLineGroupInputLayout);
        groupInput = view.findViewById(R.id.editLineGroupAutoTV);
        groupInput = view.findViewById(R.id.editLineGroupAutoTV);
        shareCheckBox = view.findViewById(R.id.editLineCheckBoxShare);
        shareCheckBox.setVisibility(View.VISIBLE);
        shareCheckBox.setOnCheckedChangeListener(this::onShareChecked);
        List<String> groupName = DBUtil.getLineGroupNames();
        groupInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(groupInput.getContext(), R.color.computer_top_bg_selector)));
        // With stored group names, the field becomes a dropdown of them. Without names, the
        // dropdown icon is removed and the dropdown height is set to 0, so only typing is
        // possible.
        if (groupName != null && !groupName.isEmpty()) {
            String[] strings = groupName.toArray(new String[]{});
            ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.plotting_group_item, R.id.itemTVGroup, strings);
            groupInput.setAdapter(adapter);
            groupInputLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);
            groupInput.setHint("新建或选择分组");
            groupInput.setDropDownVerticalOffset(DimenUtil.dp2px(1f));
            groupInput.setDropDownHeight(DimenUtil.dp2px(245f));
        } else {
            groupInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            groupInput.setHint("请输入分组名称");
            groupInput.setDropDownHeight(0);
        }
    }

    /**
     * The index is used only for the canInsert check; on success, addMarkerPoint appends the
     * point. The dialog closes only on success and stays open with a toast when the check fails.
     */
    public void showAddPointDialog(int index) {
        AddPointFragmentDialog addPointFragmentDialog = new AddPointFragmentDialog();
        addPointFragmentDialog.setOnPointAddedListener(new AddPointFragmentDialog.OnPointAddedListener() {
            @Override
            public void onPointAdded(Point point) {
                EfbMarker item = new EfbMarker();
                item.id = point.getId();
                item.title = point.getName();
                item.iconType = point.getType();
                // Coordinates from the Point entity are narrowed to float before the marker is
                // built.
                item.point = new EfbLatLngPoint(point.getLat().floatValue(), point.getLng().floatValue());
                if (CollectionUtils.canInsert(points, item, index)) {
                    String id = CollectionUtils.uniqueId(points, point.getId());
                    String title = CollectionUtils.uniqueTitle(points, point.getName());
                    item.id = id;
                    item.title = title;
                    addMarkerPoint(item);
                    RouteLineEditor.getInstance().focusMarker(fragment.getContext(),
                            fragment.bottomLayout,
                            item);
                    addPointFragmentDialog.dismiss();
                } else {
                    ToastUtil.getDefault().showToast("相邻点存在重复点击");
                }
            }
        });
        addPointFragmentDialog.show(fragment.getFragmentManager(), null);
    }

    /**
     * After redrawing, the description is updated only when a saved name exists and the resolved
     * route name is not already used by a stored line. Otherwise the description keeps its old
     * value.
     */
    public void onPointsChanged(List<PointBean> points) {
        applyPoints(points, false);
        if (TextUtils.isEmpty(drawController.getSavedName())) {
            return;
        }
        String routeName = RouteLineEditor.getInstance().resolveRouteName(drawController.getSavedName(), points);
        if (DBUtil.existLineName(routeName) != null)
            return;
        drawController.setDescription(routeName);
    }

    public Add2LinePopu createPointPopup(EfbMarker item) {
        Add2LinePopu popupMenu = new Add2LinePopu(fragment, item);
        // The popup's ADD choice is routed back to onPopupItemClick with the same marker.
        popupMenu.setOnClickItemListener(clickItem -> onPopupItemClick(item, clickItem));
        return popupMenu;
    }

    public void onToolbarClick(FragmentManager fm, View view) {
        // The drag handle is removed first, whichever button was pressed.
        RouteLineEditor.getInstance().removeDragHandle();
        switch (view.getId()) {
            case R.id.tv_edit_line_cancel:
                finishEditing(null);
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;
            case R.id.tv_edit_line_save:
                // Fewer than two points are rejected, and so is exactly two points at the same
                // position. Three or more points may still share a position.
                if (points.size() < 2) {
                    ToastUtil.getDefault().showToast("至少需要两个点");
                    return;
                }
                if (points.size() == 2 && points.get(0).getLatitude() == points.get(1).getLatitude() && points.get(0).getLongitude() == points.get(1).getLongitude()) {
                    ToastUtil.getDefault().showToast("起点和终点在同一位置");
                    return;
                }
                String lineId = saveLine(this.lineId);
                // A null id from saveLine means a name clash: editing stays open and the bias data
                // is kept.
                if (TextUtils.isEmpty(lineId))
                    break;
                // Rereads the saved points to pick the one passed to finishEditing. With no rows,
                // editing is not finished, but the bias data is still cleared.
                List<LinePoint> linePoints = DBController.getInstance().getEFBDaoSession().getLinePointDao().queryBuilder().where(LinePointDao.Properties.LineId.eq(this.lineId)).list();
                if (linePoints != null && linePoints.size() > 0) {
                    finishEditing(linePoints.get(0));
                } else {
                    ToastUtil.getDefault().showToast("航线数据不可为空");
                }
                BiasManager.obtain().getViewModel().clearAll();
                //结束任务时隐藏键盘
                AppUtils.hideSoftInputActivity(getFragment().requireActivity());
                break;
            case R.id.edit_line_closedring:
                RouteLineEditor.getInstance().setupRouteTitle(view, points);
                break;
            case R.id.im_edit_line_distance_root:
                drawController.close();
                break;
            case R.id.edit_line_reverse:
                applyPoints(points, true);
                break;
            case R.id.bt_edit_line_add:
                // Passing the current size places the new point at the end.
                showAddPointDialog(getPoints().size());
                break;
        }
    }

    /**
     * A single PointF is overwritten on every gesture, so item-tap popups appear at the screen
     * position of the latest gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindMapGestures(Context context, RelativeLayout bottomLayout) {
        PointF screenPoint = new PointF();
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent event) {
                screenPoint.set(event.screenPoint);
                // In line-edit mode, any gesture other than a press or tap drops the drag handle.
                if ((drawController.getDrawMode() == DrawMode.EDIT_LINE)
                        && !((gesture instanceof EfbGesture.Press)
                        || (gesture instanceof EfbGesture.Tap))) {
                    RouteLineEditor.getInstance().removeDragHandle();
                }
                // While the point sheet is visible, taps add no points. Moves only drag the
                // handled point, and only when a drag handle exists.
                if (RoutePointEditor.obtain().isSheetVisible()) {
                    if (gesture instanceof EfbGesture.ActionMove) {
                        if (RouteLineEditor.getInstance().hasDragHandle()) {
                            RoutePointEditor.obtain().updateLatLng(event.latLngPoint, fragment, true);
                        }
                    }
                    return false;
                }

                if (gesture instanceof EfbGesture.Tap) {
                    switch (drawController.getDrawMode()) {
                        case EDIT_LINE:
                            // 放置点
                            PointBean newPoint = new PointBean();
                            newPoint.setId(IdGenerator.generateId());
                            newPoint.setLatitude(event.latLngPoint.lat);
                            newPoint.setLongitude(event.latLngPoint.lng);
                            points.add(newPoint);
                            onPointsChanged(points);
                            break;
                        default:
                            break;
                    }
                }
                // Returning false lets the map keep handling every gesture.
                return false;
            }

            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker item) {
                Log.d("事件:", "onItemLongPress" + item.title);
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker item) {
                // Markers with an empty id never open a popup and are not consumed.
                if (TextUtils.isEmpty(item.id)) {
                    return false;
                }
                switch (drawController.getDrawMode()) {
                    case EDIT_LINE:
                        // RouteLineEditor gets the tap first; the add popup appears only when it
                        // declines.
                        if (!RouteLineEditor.getInstance().onMarkerTap(context,
                                item, bottomLayout, screenPoint, map)) {
                            Add2LinePopu pointTapPopup = LineEditPresenter.this.createPointPopup(item);
                            pointTapPopup.showAtLocation(bottomLayout, Gravity.NO_GRAVITY,
                                    (int) screenPoint.x, (int) screenPoint.y);
                        }
                        return true;
                    case NONE:
                        PopupWindow showAllPopupMenu = LineEditPresenter.this.createPointPopup(item);
                        showAllPopupMenu.showAtLocation(bottomLayout, Gravity.NO_GRAVITY,
                                (int) screenPoint.x, (int) screenPoint.y);
                        return true;

                    // Taps in any other draw mode are left unconsumed.
                    default:
                        return false;
                }
            }

        });

    }

    public void addMarkerPoint(EfbMarker item) {
        PointBean newPoint = new PointBean();

        newPoint.setId(item.id);
        newPoint.setName(item.title);
        // The icon type is stored as its string form.
        newPoint.setType(String.valueOf(item.iconType));

        newPoint.setLatitude(item.point.lat);
        newPoint.setLongitude(item.point.lng);

        points.add(newPoint);
        // Passing this.points is safe because applyPoints copies it before clearing.
        onPointsChanged(points);
    }

    public void showPointMenu(List<PointBean> dupesList, int index) {
        // The dialog is built once and reused. finishEditing nulls it, so the next call builds a
        // fresh one.
        if (this.pointMenu == null) {
            this.pointMenu = new AddNewPointBasedPreviousPointDialog(fragment);
            this.pointMenu.setSaveListener(this::showPointMarker);
        }

        this.pointMenu.show(dupesList, index);
    }

    /**
     * The editors are always reset, the sheet hidden and pointMenu dismissed. The marker layer
     * clear, stroke width, database event and layer reload run only when the controller reports
     * changes. Cancel passes null, so the event then carries no selected point.
     */
    public void finishEditing(LinePoint selectedLinePoint) {
        RouteLineEditor.getInstance().reset();
        RoutePointEditor.obtain().show(fragment, View.GONE);
        fragment.endLineEdit();
        if (drawController.hasChanges()) {
            clearMarkerLayer();

            int size = points.size();

            // The stroke width is set from the point count; four points give 4.
            drawController.setStrokeWidth(size);
            EventUpdateDb eventUpdateDb = new EventUpdateDb(EventUpdateDb.DataBaseType.LINE);
            eventUpdateDb.setLinePoint(selectedLinePoint);
            EventBus.getDefault().post(eventUpdateDb);

            FlightLayerUtil.getInstance().reloadLines(fragment);
            pendingIds.clear();
        }

        if (pointMenu != null) {
            pointMenu.dismiss();
            pointMenu = null;
        }
    }

    public void clearMarkerLayer() {
        if (markerLayer != null) {
            // Unlike clearMarkers, this leaves the lat-lng map alone.
            markerLayer.clear();
            markerLayer.update();
        }
    }

    /**
     * Mutates the caller's list. Removing the middle of A, B, A leaves A, A, which
     * removeAdjacentDuplicates then collapses. An empty list is ignored, but an index outside a
     * non-empty list throws IndexOutOfBoundsException.
     */
    public void removePoint(int index, List<PointBean> pointBeans) {
        if (!pointBeans.isEmpty()) {
            pointBeans.remove(index);
            RouteLineEditor.removeAdjacentDuplicates(pointBeans);
            applyPoints(pointBeans, false);
        }
    }

    public EfbMap getMap() {
        return map;
    }

    public FlightFragment getFragment() {
        return fragment;
    }

    public MapControl getController() {
        return drawController;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PointBean> getPoints() {
        return points;
    }

    public void ensureMarkerLayer() {
        if (markerLayer == null) {
            // The map must be a VtmEfbMap for this cast. The layer is added to the map only once.
            markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(markerLayer);
        }
    }

    public void showInputDialog(int index,
                                List<PointBean> insertPoints,
                                FragmentManager supportFragmentManager
    ) {
        // A null list returns early, but the index must still be within the list, or get throws.
        if (insertPoints == null || insertPoints.get(index) == null) {
            return;
        }
        // Each call replaces the stored dialog reference with a new dialog.
        pointDialog = new InputPointFragmentDialog();
        pointDialog.setPointData(index, insertPoints, EventInput4AreaPoint.PointAreaType.EditLine);
        pointDialog.show(supportFragmentManager, null);
    }

}
