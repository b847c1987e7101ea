/*
 * Maintains an editable route on a map: an ordered waypoint list drawn as one polyline, one marker
 * per waypoint and one midpoint marker per segment, with every change pushed back to whichever
 * host presenter is bound. The class is a singleton, and bindFlightHost or bindRouteHost must run
 * first to reset state, take the host's map and add the vector and marker layers. setPoints is the
 * central redraw. It copies the points, renders waypoint markers (which also renames points,
 * computes bearings and distances and syncs the host), then renders segment markers, then prunes
 * markers the pass did not produce. Taps go through onMarkerTap to an edit popup or a drag handle,
 * and handle touches call updateDraggedPoint, which moves or inserts a waypoint and redraws
 * through setPoints.
 */
package com.brilator.module.ui.flight.plotting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CollectionUtils;

import com.brilator.app.BaseApplication;
import com.brilator.beans.DrawMode;
import com.brilator.beans.LocationType;
import com.brilator.beans.PointBean;
import com.brilator.module.common.ProgressHelper;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.AppConfig;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.IdGenerator;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.org.oscim.drag.DragListener;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.utils.TopoUtils;

import app.addpoint.RoutePointEditor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.flight2.LineEditPresenter;
import app.flight2.FlightLinePresenter;

import map.control.MapControl;

import org.oscim.event.MotionEvent;

/**
 * Implements the map DragListener interface, but its callbacks only log taps; marker dragging here
 * is driven by the overlay handle view and MarkerDragListener instead.
 */
public final class RouteLineEditor implements DragListener {

	private String logTag = "LineEditPresenterUtil";

	/**
	 * At most one host is set at a time, because each bind method calls reset, which nulls both,
	 * before assigning its own; every host-facing method checks flightHost first.
	 */
	private FlightLinePresenter flightHost;
	private LineEditPresenter routeHost;

	/**
	 * Set by the bind methods and nulled by release; methods that need the layers return early
	 * while they are null, so calls made before binding do nothing.
	 */
	private EfbMap map;
	private VtmEfbVectorLayer vectorLayer;
	private VtmEfbMarkerLayer markerLayer;


	/**
	 * 绑定的Fragment
	 */
	private WeakReference<FlightFragment> fragmentRef;
	/**
	 * Sum of segment distances, in the units TopoUtils.distance returns; renderPointMarkers
	 * restarts it at the first point and adds each later segment, setPoints zeroes it on an empty
	 * list, and syncToHost passes it to the host controller.
	 */
	private double totalLength;

	/**
	 * A LinkedHashMap, so insertion order is kept; keys are waypoint ids and segment ids of the
	 * form "idA-idB". Entries outlive a redraw so an existing marker is updated through copyMarker
	 * instead of added again, and pruneStaleMarkers drops entries whose markers the latest pass
	 * did not produce.
	 */
	private final HashMap<String, EfbMarker> markersById = new LinkedHashMap<String, EfbMarker>();
	/**
	 * Emptied by setPoints right before each render and refilled with exactly the markers that
	 * pass produced; pruneStaleMarkers treats any layer marker missing from it as stale.
	 */
	private final ArrayList<EfbMarker> markerList = new ArrayList<>();
	// 维护的航点列表
	private final ArrayList<PointBean> points = new ArrayList<>();
	/**
	 * Created lazily with the user's colour and width preferences and reused across redraws;
	 * clearPoints nulls it so the next render rebuilds it with current preferences.
	 */
	private EfbLine routeLine = null;

	/**
	 * Remembered by setupRouteTitle so reset can restore the title's default colours.
	 */
	private WeakReference<TextView> titleViewRef;

	/**
	 * Overlay view that is created once, then reused on later taps until removeDragHandle nulls
	 * it.
	 */
	private ImageView dragHandle;
	/**
	 * Used both as the handle's width and height and as the horizontal offset when a touch is
	 * turned into a map position.
	 */
	private int handleSize = ProgressHelper.instance.dpToPxInt(50);
	private WeakReference<RelativeLayout> layoutRef;
	// 当前拖拽的标记ID
	private String draggingId;

	/**
	 * 绘制标记点（编辑线路）
	 */
	private void renderPointMarkers(List<PointBean> ps) {
		// Only the vector layer is checked here; callers reach this through setPoints, which also
		// requires the marker layer.
		if (vectorLayer == null) {
			return;
		}
		// 先清除旧线
		if (routeLine == null) {
			// Built once with preference colour and width; later redraws keep these unless
			// refreshRouteLine reapplies them.
			routeLine = new EfbLine();
			routeLine.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
			routeLine.lineWidth = UserPrefs.getPref("fillWidth", 2.0f);
			routeLine.showAngle = true;
			routeLine.showDistance = true;
		}
		// Removing and re-adding keeps the line on the layer exactly once while its point list is
		// replaced by one built from ps.
		vectorLayer.remove(routeLine);
		// 将线路的点关联到新的航点列表上
		routeLine.points = ps
				.stream()
				.map(new Function<PointBean, EfbLatLngPoint>() {
					@Override
					public EfbLatLngPoint apply(PointBean point) {
						return new EfbLatLngPoint(
								point.getLatitude(),
								point.getLongitude()
						);
					}
				}).collect(Collectors.toList());
		vectorLayer.add(routeLine);
		vectorLayer.update();

		// Only points with an empty name or a name of K followed by digits are renumbered in
		// order; user names are kept and consume no number. Example: K3, Tower, empty, K1 become
		// K1, Tower, K2, K3.
		int name_idx = 1;
		for (int i = 0; i < ps.size(); i++) {
			PointBean point = ps.get(i);
			// Ids are set on the shared PointBean objects here because marker ids and the segment
			// ids built later depend on them.
			if (TextUtils.isEmpty(point.getId())) {
				point.setId(IdGenerator.generateId());
			}
			// 未命名或自动命名（K+序号）的航点按顺序重新命名
			if (TextUtils.isEmpty(point.getName())) {
				point.setName("K" + name_idx++);
			} else if (Pattern.compile("^K[0-9]*$").matcher(point.getName()).matches()) {
				point.setName("K" + name_idx++);
			}
			EfbLatLngPoint latLng = new EfbLatLngPoint(point.getLatitude(), point.getLongitude());
			// The stored location text follows AppConfig.locationUnit: degree-minute-second,
			// degree-minute, or the default formatLatLng form.
			if (AppConfig.locationUnit == LocationType.DEGRESS_AND_SECONDS) {
				point.setLocation(DmsCoordUtil.formatDms(latLng.lat)+ "," + DmsCoordUtil.formatDms(latLng.lng));
			} else if (AppConfig.locationUnit == LocationType.DEGRESS) {
				point.setLocation(DmsCoordUtil.formatDegMin(latLng.lat) + "," + DmsCoordUtil.formatDegMin(latLng.lng));
			} else {
				point.setLocation(DmsCoordUtil.formatLatLng(latLng.lat, latLng.lng));
			}

			EfbMarker marker = new EfbMarker();
			marker.id = point.getId(); // 标记点id跟航点上的id一致
			marker.title = point.getName();
			// One-based position of the point in the list.
			marker.iconDescription = String.valueOf(i + 1);
			marker.type = 0;
			marker.point = new EfbLatLngPoint(point.getLatitude(), point.getLongitude());
			marker.icon = androidx.core.content.ContextCompat.getDrawable(BaseApplication.getAppContext(), com.brilator.views.sanhu.R.mipmap.editline_sanjiao);

			// Starting at the first point also restarts totalLength, so each render sums the route
			// afresh.
			if (i == 0) {
				// 首点角度和距离固定为-1
				point.setAngle(-1);
				point.setLength(-1);
				totalLength = 0;
			} else {
				PointBean lastPB = ps.get(i - 1);
				EfbLatLngPoint lastPos = new EfbLatLngPoint(lastPB.getLatitude(), lastPB.getLongitude());
				EfbLatLngPoint currentPos = marker.point;

				// Distance and bearing run from the previous point to this one; the title then
				// gets the bearing truncated by the int cast (87.9 shows as 87) and the distance
				// divided by 1000 before formatting.
				double distance = TopoUtils.distance(lastPos, currentPos);
				double angle = TopoUtils.angleOfNorth(lastPos, currentPos);

				point.setAngle(angle);
				point.setLength(distance);

				// 含有角度和距离的航点名称
				marker.title = marker.title + "[" + (int) angle + "°" + DmsCoordUtil.formatDistance(distance / 1000.0) + "]";

				totalLength += distance;
			}

			// 将新的标记和点关联上
			if (!markersById.containsKey(point.getId())) {
				// A new id is added to the layer, the map and the pass list; the layer is
				// refreshed after each add.
				markerLayer.add(marker);
				markerLayer.update();
				markersById.put(point.getId(), marker);
				markerList.add(marker);
			} else {
				// A known id keeps the existing marker through copyMarker with the new data, so
				// the layer updates it in place; either way it joins markerList and survives
				// pruning.
				EfbMarker oldMarker = markersById.get(point.getId());
				EfbMarker newMarker = oldMarker.copyMarker(marker);
				markerLayer.update(newMarker);
				markersById.put(point.getId(), newMarker);
				markerList.add(newMarker);
			}
		}

		//更新host数据
		syncToHost(ps);

	}

	/**
	 * 绘制航线中间的标记点
	 */
	private void renderSegmentMarkers(List<PointBean> ps) {
		// The last index is skipped, so n points give n - 1 midpoint markers and a single point
		// gives none.
		for (int i = 0; i < ps.size(); i++) {
			if (i == ps.size() - 1) {
				continue;
			}
			PointBean p1 = ps.get(i);
			PointBean p2 = ps.get(i + 1);
			// The midpoint is the plain average of latitudes and of longitudes.
			double centerLat = (p1.getLatitude() + p2.getLatitude()) / 2.0;
			double centerLon = (p1.getLongitude() + p2.getLongitude()) / 2.0;
			/**
			 * 线段ID：两端航点ID拼接，缺少ID时生成新ID
			 */
			String lineId = "";
			// When called from setPoints both ids are set by renderPointMarkers, so the id is
			// "idA-idB", the same string updateDraggedPoint rebuilds to find the segment under a
			// dragged midpoint.
			if (!TextUtils.isEmpty(p1.getId()) && !TextUtils.isEmpty(p2.getId())) {
				lineId = p1.getId() + "-" + p2.getId();
			} else {
				lineId = IdGenerator.generateId();
			}

			EfbMarker marker = new EfbMarker();
			marker.id = lineId;
			// Segment numbers are one-based, matching the index of the segment's first point plus
			// one.
			marker.description = "路段" + (i + 1);
			marker.type = 0;
			marker.point = new EfbLatLngPoint(centerLat, centerLon);
			marker.icon = androidx.core.content.ContextCompat.getDrawable(BaseApplication.getAppContext(), com.brilator.views.sanhu.R.mipmap.editline_yaundain);

			// 将新的标记和点关联上
			if (!markersById.containsKey(lineId)) {
				markerLayer.add(marker);
				markerLayer.update();
				markersById.put(lineId, marker);
				markerList.add(marker);
			} else {
				EfbMarker oldMarker = markersById.get(lineId);
				EfbMarker newMarker = oldMarker.copyMarker(marker);
				markerLayer.update(newMarker);
				markersById.put(lineId, newMarker);
				markerList.add(newMarker);
			}
		}
	}

	/**
	 * Returns the internal list itself, so any change a caller makes alters the editor's state
	 * directly.
	 */
	public ArrayList<PointBean> getPointList() {
		return this.points;
	}

	/**
	 * 根据起点和终点名称处理航线名称
	 */
	public String resolveRouteName(String routeName, List<PointBean> points) {
		// With fewer than two points there are no endpoints to compare, so the given name is
		// returned, or "" when it is empty.
		if (points == null || points.size() < 2) {
			return TextUtils.isEmpty(routeName) ? "" : routeName;
		}

		String startName = points.get(0).getName();
		String endName = points.get(points.size() - 1).getName();
		// Example used below: with start K1 and end K4 the standard name is "K1-K4".
		String displayName = startName + "-" + endName;

		// 如果传入名称为空，直接返回标准名称
		if (TextUtils.isEmpty(routeName)) {
			return displayName;
		}

		// A. 规则 1 (通用): 名称A-名称B 格式
		// 包含 '-'，且不是起于 '-'，不是止于 '-'
		if (routeName.contains("-") &&
				!routeName.startsWith("-") &&
				!routeName.endsWith("-")) {

			// 检查'-'是否是唯一的分隔符
			if (routeName.indexOf('-') == routeName.lastIndexOf('-')) {
				LogUtil2.errorTagged(logTag, "A. 规则 1 (通用): 任何 名称A-名称B 格式");
				String[] parts = routeName.split("-");
				if (parts.length == 2) {
					String nameA = parts[0];
					String nameB = parts[1];

					// 如果名称完全匹配起点和终点，直接返回。
					if (nameA.equals(startName) && nameB.equals(endName)) {
						return routeName;
					}
				}
				return displayName;
			}
		} else {
			// B. 规则 2: 起点- 格式
			if (Pattern.compile("^[^ -]+-$").matcher(routeName).matches()) {
				LogUtil2.errorTagged(logTag, "B. 规则 2: 起点- 格式 (如 K1- 或 航点1-)");
				routeName.substring(0, routeName.length() - 1).equals(startName);
				return displayName;
			}

			// C. 规则 3: -终点 格式
			if (Pattern.compile("^-[^ -]+$").matcher(routeName).matches()) {
				LogUtil2.errorTagged(logTag, "C. 规则 3: -终点 格式 (如 -K9 或 -航点2)");
				routeName.substring(1).equals(endName);
				return displayName;
			}
		}

		// D. 默认规则 (如上述规则都不匹配):
		// 返回用户输入的名称
		return routeName;
	}

	/**
	 * Each pass finds the first point at the same position as its predecessor (per
	 * CollectionUtils.isSamePosition), removes it and rescans until a pass finds none; a toast
	 * appears only if something was removed, and any exception, including a null list, is caught
	 * and printed.
	 */
	public static void removeAdjacentDuplicates(List<PointBean> points) {
		try {
			if (points.size() < 2) return;
			boolean duplicates;
			boolean removedAny = false;
			do {
				duplicates = false;
				PointBean last = null;
				List<PointBean> toRemove = new ArrayList<>();

				for (PointBean point : points) {
					if (last != null && CollectionUtils.isSamePosition(last, point)) {
						toRemove.add(point);
						duplicates = true;
						break;
					}
					last = point;
				}

				if (!toRemove.isEmpty()) {
					points.removeAll(toRemove);
					removedAny = true;
				}

			} while (duplicates);

			if (removedAny) {
				ToastUtil.getDefault().showToast("已自动移除因删除操作产生的相邻重复航点");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static boolean sameMarkerId(EfbMarker marker, EfbMarker p) {
		return marker.id.equals(p.id);
	}

	/**
	 * Throws if id is null; the Objects.equals variants below accept null on either side.
	 */
	private static boolean idEquals(String id, PointBean p) {
		return id.equals(p.getId());
	}

	private static boolean matchesPointId(String id, PointBean p) {
		return Objects.equals(p.getId(), id);
	}

	private static boolean equalsPointId(String id, PointBean p) {
		return Objects.equals(p.getId(), id);
	}

	/**
	 * Matches by id or by exactly equal coordinates, so a marker whose id is unknown can still
	 * find its waypoint.
	 */
	private static boolean matchesIdOrLocation(String id, EfbLatLngPoint pos, PointBean p) {
		return Objects.equals(p.getId(), id)
				|| (p.getLatitude() == pos.lat && p.getLongitude() == pos.lng);
	}

	private static boolean matchesIdOrLocationAlt(String id, EfbLatLngPoint pos, PointBean p) {
		return Objects.equals(p.getId(), id)
				|| (p.getLatitude() == pos.lat && p.getLongitude() == pos.lng);
	}

	/**
	 * Compares the marker id with the id of the point at idx in the internal list; idx must be in
	 * range.
	 */
	private boolean markerMatchesIndex(EfbMarker marker, int idx) {
		return marker.id.equals(points.get(idx).getId());
	}

	/**
	 * Touch handler on the drag handle: each touch event moves the handle under the finger and
	 * moves or inserts the dragged waypoint.
	 */
	private class MarkerDragListener implements View.OnTouchListener {
		private WeakReference<EfbMap> mapRef;

		public MarkerDragListener(EfbMap map, String id) {
			this.mapRef = new WeakReference<EfbMap>(map);
			// Sets the outer draggingId when a new handle is created. showDragHandle sets it again
			// when an existing handle is reused.
			draggingId = id;
		}

		@Override
		public boolean onTouch(View v, android.view.MotionEvent ev) {
			// The map is held weakly; once it is gone the touch is not consumed.
			if (mapRef == null || mapRef.get() == null) {
				return false;
			}

			ViewGroup.LayoutParams p = dragHandle.getLayoutParams();
			if (p instanceof RelativeLayout.LayoutParams) {
				RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) p;
				// The handle's left edge sits handleSize to the left of the finger and its top 5dp
				// above it, in raw screen coordinates.
				int x = (int)ev.getRawX() - handleSize;  // 考虑宽度
				int y = (int)ev.getRawY() - ProgressHelper.instance.dpToPxInt(5);
				rp.setMargins(x, y, 0, 0);
			}
			dragHandle.setLayoutParams(p);

			// The map position is taken from the same point left of the finger, so the waypoint
			// follows the handle rather than the fingertip.
			EfbLatLngPoint newPos = mapRef.get().fromScreenPoint(new PointF(ev.getRawX() - handleSize, ev.getRawY()));
			// No action filtering is done, so down, move and up all update the point; draggingId
			// can change during the gesture when a midpoint turns into a new waypoint.
			updateDraggedPoint(draggingId, newPos);

			if (fragmentRef != null) {
				FlightFragment fragment = fragmentRef.get();
			}

			// Returning true consumes the touch, which keeps the rest of the gesture coming to
			// this view.
			return true;
		}
	}

	@Override
	public void actionDown(MotionEvent event, Marker marker, EfbLatLngPoint p) {

	}

	@Override
	public void actionDrag(MotionEvent event, Marker marker, EfbLatLngPoint p) {

	}

	@Override
	public void actionTap(MotionEvent event, Marker marker, EfbLatLngPoint p) {
		// The only DragListener callback with any effect, and it only logs the marker title.
		LogUtil2.errorTagged(logTag,"actionTap title:"+marker.title);
	}

	@Override
	public void actionUp(MotionEvent event, Marker marker, EfbLatLngPoint p) {

	}

	/**
	 * Holder idiom: the instance is created when getInstance first touches this class.
	 */
	private static final class SingletonHolder {
		static final RouteLineEditor instance = new RouteLineEditor();
	}

	// 获取单例对象
	public synchronized static RouteLineEditor getInstance() {
		return SingletonHolder.instance;
	}

	private RouteLineEditor() {
	}

	/**
	 * Nulls both hosts and, when a map is bound, detaches this listener and both layers from it;
	 * reset runs it after clearing the layers' contents.
	 */
	private void release() {
		flightHost = null;
		routeHost = null;

		EfbMap m = this.map;
		if (m == null) {
			return;
		}
		m.removeDragListener(this);
		if (markerLayer != null) {
			m.removeLayer(markerLayer);
			markerLayer = null;
		}
		if (vectorLayer != null) {
			m.removeLayer(vectorLayer);
			vectorLayer = null;
		}
		this.map = null;
	}

	/**
	 * The casts require the bound map to be a VtmEfbMap; any other EfbMap implementation throws
	 * ClassCastException here.
	 */
	private void addLayers(EfbMap m) {
		// 创建线图层和标记图层
		vectorLayer = new VtmEfbVectorLayer((VtmEfbMap) m);
		m.addLayer(vectorLayer);

		markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) m);
		m.addLayer(markerLayer);
	}

	/**
	 * Reset comes first so the previous host's markers, line, layers and drag handle are gone
	 * before the new map is taken.
	 */
	public void bindFlightHost(FlightLinePresenter host) {
		reset();
		this.flightHost = host;
		this.map = host.getMap();
		this.fragmentRef = new WeakReference<FlightFragment>(host.getFragment());

		addLayers(map);
	}

	/**
	 * Same sequence as bindFlightHost, for the route-editing host.
	 */
	public void bindRouteHost(LineEditPresenter host) {
		reset();
		this.routeHost = host;
		this.map = host.getMap();
		this.fragmentRef = new WeakReference<FlightFragment>(host.getFragment());

		addLayers(map);
	}

	// 单击marker回调：航点弹出编辑框，路段中点显示拖拽点
	public boolean onMarkerTap(Context context, EfbMarker marker, RelativeLayout layout, PointF p, EfbMap map) {
		String markerId = marker.id;
		EfbLatLngPoint pos = marker.point;

		// Markers without an id or position are reported as not handled.
		if (TextUtils.isEmpty(markerId) || pos == null) {
			return false;
		}

		// 1️⃣ 已存在标记（航点/路段中点）
		if (markersById.containsKey(markerId)) {
			// A known id that a waypoint carries gets the edit popup; a known id with no waypoint
			// is a segment midpoint and gets the drag handle instead.
			PointBean thisPoint = getPointList()
					.stream()
					.filter(item -> matchesPointId(markerId, item))
					.findFirst()
					.orElse(null);

			if (thisPoint != null) {
				showEditPopup(context, marker, layout, p, map);
			} else {
				showDragHandle(context, markerId, pos, layout);
			}
			return true;
		}

		// 2️⃣ Marker ID 未匹配但 ID 或位置匹配航点
		PointBean thisPoint = getPointList()
				.stream()
				.filter(item -> matchesIdOrLocation(markerId, pos, item))
				.findFirst()
				.orElse(null);

		// Fallback for markers this editor did not create: a waypoint with the same id or exactly
		// equal coordinates still opens the edit popup; anything else returns false so the caller
		// handles it.
		if (thisPoint != null) {
			showEditPopup(context, marker, layout, p, map);
			return true;
		}

		// 3️⃣ 其它标记交给上层处理
		return false;
	}

	/**
	 * 显示可拖拽的航点手柄
	 */
	private void showDragHandle(Context context, String markerId, EfbLatLngPoint pos, RelativeLayout layout) {
		// An id this editor did not create is replaced by the id of the waypoint matching it by id
		// or coordinates; if none matches, the original id is kept.
		if (!markersById.containsKey(markerId)) {
			final String originalMarkerId = markerId;
			// 尝试用ID或经纬度匹配航点列表
			PointBean thisPoint = getPointList()
					.stream()
					.filter(item -> matchesIdOrLocationAlt(originalMarkerId, pos, item))
					.findFirst()
					.orElse(null);

			if (thisPoint != null) {
				markerId = thisPoint.getId(); // 更新为真实 ID
			}
		}

		if (TextUtils.isEmpty(markerId)) {
			return; // 无效 ID
		}

		// 绘制可拖拽航点
		layoutRef = new WeakReference<RelativeLayout>(layout);
		// When a handle is reused its listener is not rebuilt, so draggingId has to be set here; a
		// new handle gets it from the MarkerDragListener constructor.
		if (dragHandle != null) {
			layout.removeView(dragHandle);
			draggingId = markerId;
		} else {
			dragHandle = new ImageView(context);
			dragHandle.setOnTouchListener(new MarkerDragListener(map, markerId));
		}

		// 屏幕坐标
		PointF screenXY = this.map.toScreenPoint(pos);
		ViewGroup.MarginLayoutParams p = new RelativeLayout.LayoutParams(handleSize, handleSize);
		// Positions the handle centred horizontally on the marker's screen point, with its top 5dp
		// below it.
		p.setMargins((int) screenXY.x - (handleSize / 2), (int) screenXY.y + ProgressHelper.instance.dpToPxInt(5), 0, 0);

		dragHandle.setLayoutParams(p);
		dragHandle.setScaleType(ImageView.ScaleType.FIT_XY);
		dragHandle.setImageResource(com.brilator.views.sanhu.R.mipmap.routepoint_drag);

		layout.addView(dragHandle);
	}

	/**
	 * 点击编辑弹框后显示相关点详情
	 */
	private void showPointDetail(String markerId) {
		// Reads the fragment and point list from the host rather than from the editor's list,
		// preferring flightHost when both are set.
		FlightFragment fragment = null;
		List<PointBean> points = null;

		// 获取必要对象
		if (this.flightHost != null) {
			fragment = this.flightHost.getFragment();
			points = this.flightHost.getPoints();
		} else if (this.routeHost != null) {
			fragment = this.routeHost.getFragment();
			points = this.routeHost.getPoints();
		}

		// 参数校验
		if (fragment == null || points == null) {
			return;
		}

		// 查找目标航点
		PointBean thisPoint = points.stream()
				.filter(item -> idEquals(markerId, item))
				.findFirst()
				.orElse(null);

		if (thisPoint == null) return; // 未找到对应航点

		// 显示详情
		RoutePointEditor.obtain().show(fragment, 0);
		// The detail editor is shown first, then given the tapped point together with the host's
		// full list.
		RoutePointEditor.obtain().setItem(fragment, thisPoint, points);
	}

	private void showEditPopup(Context context, EfbMarker marker, RelativeLayout layout, PointF p, EfbMap map) {
		if (context == null || layout == null) {
			return;
		}

		String markerId = marker.id;
		EfbLatLngPoint pos = marker.point;

		if (TextUtils.isEmpty(markerId) || pos == null) {
			return;
		}

		ArrayList<PointBean> points = getPointList();
		// isEnd comes from CollectionUtils.isLastPoint against the last index and is passed to the
		// popup's constructor.
		boolean isEnd = CollectionUtils.isLastPoint(points, marker, points.size() - 1);

		// ================== 弹出添加（编辑）航点 ==================
		LineEditPopup popup = new LineEditPopup(context, isEnd, true, true);
		popup.setClickListener(new LineEditPopup.ClickListener() {
			@Override
			public void onItemClick(LineEditPopup.ClickItem item) {
				// Add builds a marker at the tapped position, with an id and a name derived by
				// CollectionUtils from the current list, and hands it to the host; this branch
				// does not change points itself.
				if (item == LineEditPopup.ClickItem.Add) {

					// 查找当前标记对应的航点信息
					PointBean thisPoint = points.stream()
							.filter(existingPoint -> idMatchesMarker(marker, existingPoint))
							.findFirst()
							.orElse(null);

					// 确定航点名称：优先使用原航点名称，否则使用标记名称
					String basePointName = (thisPoint != null && !TextUtils.isEmpty(thisPoint.getName()))
							? thisPoint.getName()
							: marker.title;

					// 生成新的航点ID和名称
					String uniquePointId = CollectionUtils.newPointId(getPointList(), marker.id);
					String newPointName = CollectionUtils.newPointName(getPointList(), basePointName);

					// 创建新航点标记
					EfbMarker newPointMarker = new EfbMarker();
					newPointMarker.id = uniquePointId;
					newPointMarker.title = newPointName;
					newPointMarker.iconType = marker.iconType;
					// The new marker shares the tapped marker's EfbLatLngPoint instance instead of
					// a copy.
					newPointMarker.point = marker.point;

					// 交给宿主添加航点
					updateHostMarker(newPointMarker);

					// 关闭弹出框
					popup.dismiss();
				} else if (item == LineEditPopup.ClickItem.Edit || item == LineEditPopup.ClickItem.Delete) {
					// Edit and Delete share the target lookup; any item other than Add, Edit or
					// Delete falls to the last branch, which shows the drag handle for the tapped
					// marker.
					if (markerLayer == null || vectorLayer == null) {
						return;
					}

					// 获取目标航点ID（优先使用标记ID，其次查询航点列表）
					String targetId = null;
					// The layer's marker id is preferred; the list search below runs only when the
					// layer has no marker with a non-empty id for markerId.
					EfbMarker targetMarker = markerLayer.getEfbMarker(markerId);

					if (targetMarker != null && !TextUtils.isEmpty(targetMarker.id)) {
						targetId = targetMarker.id;
					} else {
						PointBean point = getPointList()
								.stream()
								.filter(candidate -> idPrefixMatches(markerId, pos, candidate))
								.findFirst()
								.orElse(null);
						if (point != null) {
							targetId = point.getId();
						}
					}

					// With no id found, the popup stays open and nothing happens.
					if (TextUtils.isEmpty(targetId)) {
						return; // 无效ID，直接退出
					}
					if (item == LineEditPopup.ClickItem.Edit) {
						showPointDetail(targetId);
					} else {
						// 使用已找到的目标ID执行删除
						removeAndRefresh(targetId);
					}
					// 关闭弹出窗
					popup.dismiss();
				} else {
					// 显示可拖拽航点
					showDragHandle(context, markerId, pos, layout);

					// 关闭弹出窗
					popup.dismiss();
				}
			}

			/**
			 * 航点 ID 以标记 ID 开头，或经纬度一致
			 */
			private boolean idPrefixMatches(String markerId, EfbLatLngPoint pos, PointBean item) {
				// 规则 1：ID 前缀匹配
				if (item.getId().startsWith(markerId)) {
					// Prefix match, so a marker id a1 matches point ids a1 and a1b alike; the
					// first matching point in list order wins.
					return true;
				}

				// 规则 2：经纬度匹配
				return (item.getLatitude() == pos.lat && item.getLongitude() == pos.lng);
			}
		});

		// The popup opens 8dp right of and 8dp above the tapped screen point.
		popup.showAtLocation(
				layout,
				Gravity.NO_GRAVITY,
				(int) p.x + ProgressHelper.instance.dpToPxInt(8),
				(int) p.y - ProgressHelper.instance.dpToPxInt(8)
		);
	}

	private static boolean idMatchesMarker(EfbMarker marker, PointBean point) {
		return Objects.equals(point.getId(), marker.id);
	}

	/**
	 * 将标记作为新航点交给宿主添加
	 */
	private void updateHostMarker(EfbMarker marker) {
		// Only the first non-null host receives the new point, flightHost taking precedence.
		if (this.flightHost != null) {
			this.flightHost.addMarkerAsPoint(marker);
		} else if (this.routeHost != null) {
			this.routeHost.addMarkerPoint(marker);
		}
	}

	/**
	 * 删除航点后移除相邻重复点并刷新
	 */
	private void removeAndRefresh(String markerId) {
		markerLayer.getEfbMarker(markerId);
		// Every point carrying the id is removed, with null-safe comparison.
		points.removeIf(p -> equalsPointId(markerId, p));
		// Deleting a point that sat between two points at the same position leaves them adjacent,
		// so they are reduced here before the host sees the list.
		removeAdjacentDuplicates(points);
		// The host is synced now and again inside the redraw below, the second time with the
		// recomputed totalLength; the redraw gets a copy because setPoints clears points before
		// adding from its argument.
		syncToHost(points);
		// 重新绘制
		setPoints(new ArrayList<>(points));
	}

	private void syncToHost(List<PointBean> ps) {
		if (this.flightHost != null) {
			if(this.flightHost.getPoints() != null){
				// ps is copied before the host list is cleared because ps may be that same list,
				// and clearing it first would empty the source.
				ArrayList<PointBean> tempList = new ArrayList<>(ps);
				this.flightHost.getPoints().clear();
				this.flightHost.getPoints().addAll(tempList);
			}
			// The flight host's controller receives totalLength through setAltitude and then the
			// points through addPoints.
			MapControl controller = this.flightHost.getDrawController();
			if (controller != null) {
				// totalLength is the sum of segment distances from the last renderPointMarkers
				// call, reset at the first point, or 0 once all points are cleared.
				controller.setAltitude(totalLength);
				controller.addPoints(ps);
			}
		} else if (this.routeHost != null) {
			if (this.routeHost.getPoints() != null) {
				ArrayList<PointBean> tempList = new ArrayList<>(ps);
				this.routeHost.getPoints().clear();
				this.routeHost.getPoints().addAll(tempList);
			}
			MapControl controller = this.routeHost.getController();
			if (controller != null) {
				// The route host's controller receives totalLength through setScale and then the
				// points through setPoints.
				controller.setScale(totalLength);
				controller.setPoints(ps);
			}
		}
	}

	/**
	 * 删除marker标记
	 */
	private void pruneStaleMarkers() {
		List<EfbMarker> stale = new ArrayList<>();
		// Any layer marker with an empty id, or an id missing from this pass's markerList, is
		// collected and then removed from both the layer and the id map.
		for (EfbMarker marker : markerLayer.getItemList()) {
			if (TextUtils.isEmpty(marker.id)) {
				stale.add(marker);
				continue;
			}
			EfbMarker dataMarker = markerList
					.stream()
					.filter(item -> sameMarkerId(marker, item))
					.findFirst()
					.orElse(null);
			if (dataMarker == null) {
				stale.add(marker);
			}
		}
		if (stale.isEmpty()) {
			return;
		}
		for (EfbMarker marker : stale) {
			markerLayer.remove(marker);
			if (!TextUtils.isEmpty(marker.id)) {
				markersById.remove(marker.id);
			}
		}
		// The layer is refreshed once after all removals, not per marker.
		markerLayer.update();
	}

	private void clearMarkers() {
		markersById.clear();
		markerList.clear();
		if (markerLayer != null) {
			// Removes every marker on the layer, including any this editor did not add.
			markerLayer.clear();
			markerLayer.update();
		}
	}

	private void clearPoints() {
		points.clear();
		if (vectorLayer != null) {
			vectorLayer.clear();
			vectorLayer.update();
		}
		// Dropping the line object makes the next render build a new one with current preferences.
		routeLine = null;
	}

	/**
	 * 根据起始点首尾是否一致切换航线闭合
	 */
	public void setupRouteTitle(View view, List<PointBean> ps) {
		// At least three points are required before closing or opening is allowed; fewer only
		// shows a toast.
		if (ps == null || ps.size() < 3) {
			ToastUtil.getDefault().showToast("请至少标记三个点");
			return;
		}

		PointBean first = ps.get(0);
		PointBean last = ps.get(ps.size() - 1);
		// Closed means the first and last points have exactly equal coordinates.
		boolean isClosed = (first.getLatitude() == last.getLatitude()
				&& first.getLongitude() == last.getLongitude());

		// 设置 View 背景颜色
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			titleViewRef = new WeakReference<>(textView);

			// The colours reflect the state after the toggle below: an open route becomes closed
			// and gets the highlighted style, while a closed route returns to the default grey.
			if (!isClosed) {
				view.setBackground(new ColorDrawable(
						androidx.core.content.ContextCompat.getColor(view.getContext(),
								com.brilator.views.sanhu.R.color.colorBlueSky)
				));
				textView.setTextColor(Color.WHITE);
			} else {
				view.setBackground(new ColorDrawable(
						androidx.core.content.ContextCompat.getColor(view.getContext(),
								com.brilator.views.sanhu.R.color.colorGrayD)
				));
				textView.setTextColor(
						androidx.core.content.ContextCompat.getColor(view.getContext(),
								com.brilator.views.sanhu.R.color.colorTitleItemTheme)
				);
			}
		}

		// 处理首尾闭合点
		if (isClosed) {
			// 如果首尾重合，去掉最后一个点
			ps.remove(ps.size() - 1);
		} else {
			// 如果首尾不重合，添加一个拷贝点
			PointBean copyPoint = new PointBean();
			// The closing copy gets a fresh id so its marker and segment ids don't collide with
			// the first point's, and it keeps the first point's name, type and coordinates.
			// Example: four open points become five with the last equal to the first, and a second
			// call removes it again.
			copyPoint.setId(IdGenerator.generateId());
			copyPoint.setName(first.getName());
			copyPoint.setType(String.valueOf(first.getType()));
			copyPoint.setLatitude(first.getLatitude());
			copyPoint.setLongitude(first.getLongitude());
			ps.add(copyPoint);
		}

		// 刷新线路点
		if (flightHost != null) {
			// ps is changed in place and handed to the bound host, which the editor leaves to
			// perform the redraw.
			flightHost.refreshLinePoints(ps);
		} else if (routeHost != null) {
			routeHost.onPointsChanged(ps);
		}
	}

	public boolean hasDragHandle() {
		return dragHandle != null;
	}

	/**
	 * Returns false when no handle exists; otherwise detaches its listener, removes it from the
	 * remembered layout if that still exists and clears draggingId.
	 */
	public boolean removeDragHandle() {
		if (dragHandle == null) {
			return false;
		}
		dragHandle.setOnTouchListener(null);
		RelativeLayout layout = layoutRef == null ? null : layoutRef.get();
		if (layout != null) {
			layout.removeView(dragHandle);
			layoutRef.clear();
			layoutRef = null;
		}
		dragHandle = null;
		draggingId = null;
		return true;
	}

	public void refreshRouteLine(){
		// Does nothing before the first render, because routeLine is still null then.
		if (routeLine == null || vectorLayer == null) return;
		routeLine.lineColor = UserPrefs.getPref("fillColor", Color.BLUE);
		routeLine.lineWidth = UserPrefs.getPref("fillWidth", 2.0f);
		vectorLayer.update(routeLine);
		vectorLayer.update();
	}

	// 点编辑页面添加点后 刷新航线列表
	public void insertPoint(int index, PointBean pb) {
		// index must lie between 0 and the list size, or ArrayList.add throws; after the redraw
		// the detail editor is given the live internal list, not a copy.
		points.add(index, pb);
		// 重新绘制
		setPoints( new ArrayList<>(points));
		// 刷新
		RoutePointEditor.obtain().replacePoints(points);
	}

	public void setPoints(List<PointBean> ps) {
		// A null list or unbound layers leave everything untouched.
		if (ps == null || vectorLayer == null || markerLayer == null) {
			return;
		}
		// 清除点重置状态
		if (ps.isEmpty()) {
			// An empty list wipes markers, line and totalLength and still pushes the empty list to
			// the host.
			clearMarkers();
			clearPoints();
			totalLength = 0;
			syncToHost(ps);
			return;
		}

		// 保存原始点
		points.clear();
		// Only the list is copied; the PointBean objects are shared with ps and are mutated by the
		// render (ids, names, locations, angles, lengths).
		points.addAll(ps);

		// 绘制标记点
		markerList.clear();
		// Waypoint markers are rendered first because they assign the ids that segment marker ids
		// are built from.
		renderPointMarkers(points);
		// After both passes, pruneStaleMarkers removes whatever markerList no longer holds.
		renderSegmentMarkers(points);

		// 清除老标记
		pruneStaleMarkers();
	}

	/**
	 * 拖拽航点时更新坐标，拖拽路段中点时插入新航点
	 */
	public void updateDraggedPoint(String dragId, EfbLatLngPoint newPos) {
		if (TextUtils.isEmpty(dragId) || markerLayer == null || vectorLayer == null) {
			return;
		}
		// The dragged marker comes from the layer by id, so drags on ids the layer does not hold
		// are ignored.
		EfbMarker dragged = markerLayer.getEfbMarker(dragId);
		if (dragged == null || TextUtils.isEmpty(dragged.id)) {
			return;
		}

		// 拖拽已有航点
		int idx = IntStream.range(0, points.size())
				.filter(i -> markerMatchesIndex(dragged, i))
				.findFirst()
				.orElse(-1);

		// Dragging a waypoint moves its coordinates in place, then removes and reinserts it at the
		// same index, letting insertPoint redraw and refresh the detail editor.
		if (idx != -1 && routeLine != null) {
			// 找到拖动点了
			PointBean pb = points.get(idx);
			pb.setLatitude(newPos.lat);
			pb.setLongitude(newPos.lng);
			points.remove(idx);
			insertPoint(idx, pb);
			return;
		}

		// 插入到中间
		if (TextUtils.isEmpty(dragged.id)) {
			return;
		}
		// Searches for the first i of at least 1 whose "id(i-1)-id(i)" equals the dragged id.
		// Example: points a, b, c with dragged id "b-c" gives i = 2, so the new point lands
		// between b and c.
		idx = IntStream.range(0, points.size())
				.filter(new IntPredicate() {
					@Override
					public boolean test(int i) {
						if (i == 0) return false;
						PointBean pb1 = points.get(i - 1);
						PointBean pb2 = points.get(i);
						String midId = pb1.getId() + "-" + pb2.getId();
						return midId.equals(dragged.id);
					}
				}).findFirst().orElse(-1);
		if (idx == -1) return;
		// The new point has no name, so the next render names it K plus the next free number.
		PointBean pb = new PointBean();
		pb.setId(IdGenerator.generateId());
		pb.setLatitude(newPos.lat);
		pb.setLongitude(newPos.lng);
		points.add(idx, pb);
		// 后续拖拽作用于新插入的航点
		draggingId = pb.getId();

		// The midpoint marker is reused as the new waypoint's marker and re-keyed under its id, so
		// later touches in the same drag take the waypoint branch above.
		if (markersById.containsKey(dragged.id)) {
			markersById.remove(dragged.id);
		}
		dragged.id = pb.getId();
		dragged.type = 0;
		dragged.point = newPos;
		dragged.icon = androidx.core.content.ContextCompat.getDrawable(BaseApplication.getAppContext(), com.brilator.views.sanhu.R.mipmap.editline_sanjiao);
		markerLayer.update(dragged);
		markersById.put(pb.getId(), dragged);
		// A copy is passed because setPoints clears points before adding from its argument.
		setPoints(new ArrayList<>(points));
		RoutePointEditor.obtain().replacePoints(points);
	}

	public void focusMarker(Context context, RelativeLayout layout, EfbMarker marker) {
		if (this.map == null) {
			return;
		}
		EfbLatLngPoint pos = marker.point;
		if (pos == null) {
			return;
		}

		// Centres the map on the marker, asks the fragment to refresh, then opens the popup at the
		// marker's screen position.
		map.setPosition(pos);
		if (fragmentRef != null && fragmentRef.get() != null) {
			fragmentRef.get().scheduleRefresh();
		}
		showEditPopup(context, marker, layout, map.toScreenPoint(pos), map);
	}

	public void redrawRoute() {
		FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
		if (fragment == null) {
			return;
		}
		// 仅在画线或编辑线模式下重绘航线
		if (fragment.getDrawMode() == DrawMode.LINE || fragment.getDrawMode() == DrawMode.EDIT_LINE) {
			if (this.flightHost != null && this.flightHost.getPoints().size() > 0) {
				this.flightHost.refreshLinePoints(this.flightHost.getPoints());
			} else if (this.routeHost != null && this.routeHost.getPoints().size() > 0) {
				this.routeHost.onPointsChanged(this.routeHost.getPoints());
			}
		}
	}

	public void reset() {
		// Markers and the line are cleared while the layers still exist; release then detaches the
		// layers, the title gets the default grey style back and the drag handle is removed.
		clearMarkers();
		clearPoints();
		release();
		// 恢复标题视图样式
		TextView title = titleViewRef == null ? null : titleViewRef.get();
		if (title != null) {
			title.setBackground(new ColorDrawable(
					androidx.core.content.ContextCompat.getColor(title.getContext(),
							com.brilator.views.sanhu.R.color.colorGrayD)
			));
			title.setTextColor(
					androidx.core.content.ContextCompat.getColor(title.getContext(),
							com.brilator.views.sanhu.R.color.colorTitleItemTheme)
			);
			titleViewRef.clear();
			titleViewRef = null;
		}
		removeDragHandle();
	}

}
