/*
 * Presenter for a flight map: it owns a set of map marker and vector layers and draws onto them.
 * It draws selected routes and their waypoints, other aircraft from a server poll with distance
 * lines from the device location, and a projected line ahead of the device. It also toggles
 * boundary, region, obstacle and route-line overlays loaded from local files or downloads, and
 * hides dense marker layers when zoomed out. The constructor registers it with EventBus so
 * aircraft show/hide choices arrive through eventRefreshCheckBoxState, and unregisterEvents must
 * be called to undo that. Most drawing methods dereference the layer fields without null checks,
 * so createLayers must run first. lineMap, aircraftMarkers, noticeAirplanes and the lazily created
 * progressDialog are shared across methods.
 */
package app.flight2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.brilator.app.BaseApplication;
import com.brilator.beans.AirPlanesLocationBean;
import com.brilator.beans.ConfigJsonBean;
import com.brilator.beans.DrawMode;
import com.brilator.beans.ListenerModel;
import com.brilator.beans.LngLat;
import com.brilator.beans.LngLatHeight;
import com.brilator.beans.ObstacleBean;
import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventShowLine;
import com.brilator.beans.event.EventUpdateCheckBoxState;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.flight.FlightMapController;
import com.brilator.module.ui.flight.runway.AirportRunwayShowPresenter;
import com.brilator.module.ui.flight.runway.RunwayLabelDrawable;
import com.brilator.module.ui.meltano.naip.NaipLayerController;
import com.brilator.module.ui.meltano.naip.airroute.AirRouteLayer;
import com.brilator.module.ui.mivenia.MiveNiaItem;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppConfig;
import com.brilator.utils.AppUtils;
import com.brilator.utils.ConfigManager;
import com.brilator.utils.DateUtils;
import com.brilator.utils.DownloadNaipUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.ProgressListener;
import com.brilator.utils.StringUtils;
import com.brilator.utils.TextType;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbGestureListener;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.EfbVector;
import com.garsarel.map.EfbVectorLayer;
import com.garsarel.map.vtm.VtmEfbGeoJsonLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.utils.TopoUtils;

import app.draw.DrawShapeManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.flight.MapEventUtil;
import app.location.LocationManager2;
import app.location.LocationPosition;
import app.map.layer.MapLayerVisibility;
import app.overlay.OverlayLayerPresenter;

import map.control.MapControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Layer work here is done on the main thread; network, download and file-parsing results are
 * posted back to the main thread before they touch any layer.
 */
public class FlightMapPresenter {

    /**
     * Public shared palette colours, parsed once when the class loads.
     */
    public static int darkBlueColor = Color.parseColor("#254a75");//深蓝
    public static int blueColor = Color.parseColor("#2b8cce");//浅蓝
    /**
     * Same blue as blueColor with an alpha byte of 0x80 in Color.parseColor's #AARRGGBB form, so
     * it draws at about half opacity.
     */
    public static int translucentBlueColor = Color.parseColor("#802b8cce");

    /**
     * Map the layers are created on; createLayers and the GeoJSON code cast it to VtmEfbMap, so it
     * must be that implementation.
     */
    private EfbMap map;
    /**
     * Map control that receives gestures, the current draw mode and the filtered aircraft list.
     */
    private MapControl presenter;
    /**
     * Owning fragment; the Context is read from it once in the constructor and kept for resources
     * and dialogs.
     */
    private final FlightFragment flightFragment;
    private String tag = "FlightFragmentShowPresenter";
    private EfbVectorLayer routeLayer = null;
    private EfbVectorLayer routeOutlineLayer = null;
    private EfbVectorLayer trackLayer = null;
    private EfbMarkerLayer waypointLayer = null;
    private EfbVectorLayer airwayLayer = null;
    /**
     * Lines shown on airwayLayer, keyed by Line id. removeLine and updateLine look up the EfbLine
     * here to remove it, and showLine uses the key to skip a line that is already drawn. 20 is
     * only the initial capacity.
     */
    private final LinkedHashMap<String, EfbLine> lineMap = new LinkedHashMap<>(20);
    private EfbMarkerLayer pointMarkerLayer = null;//点图层
    private EfbMarkerLayer arriveMarkerLayer = null;
    private EfbMarkerLayer distanceMarkerLayer = null;
    private EfbMarkerLayer aircraftMarkerLayer = null;
    private EfbMarkerLayer markerLayerN = null;
    private EfbVectorLayer pilotLineLayer = null;
    private EfbVectorLayer arriveLineLayer = null;
    private final int routeColor = Color.parseColor("#32b16c");
    private final int routeOutlineColor = Color.parseColor("#bf6266");
    private final int trackColor = Color.parseColor("#362e2b");
    private final int pilotColor = Color.parseColor("#1435ff");
    private final int pilotHighlightColor = Color.parseColor("#ff00ff");
    private final int timeoutMs = 6000;
    private final int defaultRangeM = 15000;
    private final int maxRangeM = 40000;
    /**
     * Marker layers that updateLayersByScale took off the map while zoomed out. They are put back
     * and the list is cleared once the scale drops below the threshold.
     */
    private List<EfbLayer> hiddenLayers = new ArrayList<>();
    /**
     * Waypoint markers that drawRouteLines added to pointMarkerLayer, kept so the next route draw
     * or clearRouteLayers can remove exactly those. Iteration over this list works on a snapshot.
     */
    private final CopyOnWriteArrayList<EfbMarker> aircraftMarkers = new CopyOnWriteArrayList<>();
    private final Context context;
    private ProgressDialog progressDialog;
    /**
     * Sent unchanged to the map control by loadAirplanes when no network is available.
     */
    List<AirPlanesLocationBean> airplanes = new ArrayList<>(5);
    /**
     * Last per-aircraft show/hide choices received from EventBus. refreshAirplanes copies their
     * isShow flag onto beans with a matching id, and when the list is empty every bean is shown.
     */
    private List<AirPlanesLocationBean> noticeAirplanes = new ArrayList<>(50);

    /**
     * Context is captured here, so the fragment must already be attached when this runs.
     */
    public FlightMapPresenter(MapControl presenter, EfbMap map, FlightFragment flightFragment) {
        this.presenter = presenter;
        this.map = map;
        this.flightFragment = flightFragment;
        this.context = flightFragment.getContext();
        // The isRegistered check keeps a second registration of the same instance from being
        // attempted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Non-cancelable, so the back key cannot dismiss it while a load is running. showNoDataToast
     * drops the reference afterwards, and the next showLoadingDialog builds a fresh one.
     */
    public void createProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
    }

    /**
     * Creates each overlay layer once and adds it to the map. The null checks make repeated calls
     * do nothing for layers that already exist. Call this before any method that draws routes,
     * waypoints, aircraft or arrival lines, because those methods use the fields directly.
     */
    public void createLayers() {
        if (aircraftMarkerLayer == null) {
            // Aircraft positions from the server poll; refreshAirplanes matches its markers by id
            // across polls.
            aircraftMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(aircraftMarkerLayer);
        }

        if (distanceMarkerLayer == null) {
            distanceMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(distanceMarkerLayer);
        }

        if (markerLayerN == null) {
            markerLayerN = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(markerLayerN);
        }

        if (pilotLineLayer == null) {
            pilotLineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(pilotLineLayer);
        }

        if (waypointLayer == null) {
            waypointLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(waypointLayer);
        }

        if (routeLayer == null) {
            routeLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(routeLayer);
        }

        if (routeOutlineLayer == null) {
            routeOutlineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(routeOutlineLayer);
        }

        if (trackLayer == null) {
            trackLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(trackLayer);
        }

        if (airwayLayer == null) {
            airwayLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(airwayLayer);
        }

        if (arriveLineLayer == null) {
            arriveLineLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(arriveLineLayer);
        }

        if (arriveMarkerLayer == null) {
            arriveMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(arriveMarkerLayer);
        }
        if (pointMarkerLayer == null) {
            pointMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(pointMarkerLayer);
        }
    }

    /**
     * Copies line colour and widths from the loaded configuration into static AppConfig fields,
     * where other drawing code reads them.
     */
    public void loadConfig() {
        ConfigJsonBean configJsonBean = ConfigManager.loadConfig();
        AppConfig.colorText = configJsonBean.getLineColor();
        AppConfig.strokeWidth = configJsonBean.getLineWidth();
        // The configuration's area width becomes the selected-stroke width.
        AppConfig.strokeWidthSelected = configJsonBean.getAreaWidth();
    }

    /**
     * Rebuilds the waypoint markers from scratch for the given points. Nothing happens until
     * createLayers has made pointMarkerLayer, and any exception is printed and swallowed.
     */
    public void redrawWaypoints(List<LinePoint> linePoints) {

        try {
            if (pointMarkerLayer == null) {
                return;
            }
            // Clearing first means markers for points no longer in the list disappear. Points with
            // an empty name are not re-added (see addPointMarker).
            pointMarkerLayer.clear();
            pointMarkerLayer.update();
            for (LinePoint linePoint : linePoints) {
                addPointMarker(linePoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the map on the first position available, in this order: the map's current location,
     * then AppConfig.coordinates read as latitude at index 0 and longitude at index 1, then the
     * fixed fallback point.
     */
    public void moveToInitialPosition() {
        EfbLatLngPoint defaultPosition = new EfbLatLngPoint(39.9, 116.4);
        Location location = map.getLocation();
        if (location == null) {
            if (AppConfig.coordinates != null) {
                map.setPosition(new EfbLatLngPoint(AppConfig.coordinates[0], AppConfig.coordinates[1]));
            } else {
                map.setPosition(defaultPosition);
            }
        } else {
            EfbLatLngPoint locationPosition = new EfbLatLngPoint(location.getLatitude(),
                    location.getLongitude());
            map.setPosition(locationPosition);
        }
    }

    /**
     * Undoes the constructor's EventBus registration; call it when the fragment goes away so
     * events stop reaching this instance.
     */
    public void unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Polls other aircraft positions for the saved user id. With a network, the response goes
     * through refreshAirplanes on the main thread and onComplete redraws the distance lines.
     * Without one, the aircraft overlays are cleared and the airplanes field is handed to the map
     * control.
     */
    public void loadAirplanes() {
        if (NetworkManager.isNetworkAvailable()) {
            RetrofitClient.getInstance().createService(HttpService.class).airplanesLocation("user/api/monitoring", UserPrefs.getPref("userId", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<ObjectResponse<List<AirPlanesLocationBean>>>(context, false, false, true) {
                        // A failed request leaves the markers from the previous poll on the map
                        // unchanged.
                        @Override
                        public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onSuccess(ObjectResponse<List<AirPlanesLocationBean>> listObjectResponse) {
                            LogUtil2.error(new Gson().toJson(listObjectResponse.data));
                            refreshAirplanes(listObjectResponse.getData());
                        }

                        // Runs after onSuccess and redraws the distance lines, including when
                        // refreshAirplanes returned early before drawing them.
                        @Override
                        public void onComplete() {
                            drawLocationLines(true);
                        }
                    });
        } else {
            // Offline: old aircraft markers, lines and labels are removed rather than left at
            // stale positions.
            clearAirplaneLayers();
            presenter.setAirplanes(airplanes);
        }


    }

    /**
     * Removes a line drawn by drawLine. Its EfbLine comes off airwayLayer, and for each of its
     * points the first waypoint marker with the same id is removed. Lines not in lineMap are
     * ignored. This method leaves lineMap itself unchanged.
     */
    public void removeLine(Line line) {
        if (line == null) {
            return;
        }
        try {
            if (lineMap.containsKey(line.getId())) {
                EfbLine efbLine = lineMap.get(line.getId());
                airwayLayer.remove(efbLine);
                airwayLayer.update();
                List<EfbMarker> itemList = pointMarkerLayer.getItemList();
                // Searching a copy of the item list means the removals below never change the list
                // being searched.
                List<EfbMarker> itemList1 = new ArrayList<>(itemList);
                for (LinePoint linePoint : line.getLinePoints()) {
                    // Only the first marker matching a point id is removed, so a duplicate marker
                    // with the same id stays.
                    EfbMarker first = itemList1.stream().filter(efbMarker -> {
                        return isSamePoint(linePoint, efbMarker);
                    }).findFirst().orElse(null);
                    if (first != null) {
                        pointMarkerLayer.remove(first);
                    }
                }
                pointMarkerLayer.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Objects.equals treats two null ids as the same point.
     */
    private static boolean isSamePoint(LinePoint linePoint, EfbMarker efbMarker) {
        return Objects.equals(efbMarker.id, linePoint.getId());
    }

    /**
     * Applies one poll result to the aircraft layer. It sets show flags, drops duplicate aircraft
     * and the user's own aircraft, passes the list to the map control, then moves or creates one
     * marker per shown aircraft. Markers missing from the poll are aged by their stored report
     * time. The method edits the given list in place, and it stops after setAirplanes when no user
     * model is saved.
     */
    public void refreshAirplanes(List<AirPlanesLocationBean> po) {
        // Distance labels and lines from the previous poll are cleared first and redrawn at the
        // end by drawLocationLines.
        clearAirplaneLayers();
        // Show flags carry over by id from the last EventBus choice. A bean with no matching entry
        // keeps whatever flag the server response gave it.
        if (noticeAirplanes != null && noticeAirplanes.size() > 0) {
            for (AirPlanesLocationBean bean : po) {
                for (int i = 0; i < noticeAirplanes.size(); i++) {
                    if (noticeAirplanes.get(i).getId().equals(bean.getId())) {
                        bean.setShow(noticeAirplanes.get(i).isShow());
                    }
                }
            }
        } else {
            // No choice has been received yet, so every aircraft is shown.
            for (AirPlanesLocationBean bean : po) {
                bean.setShow(true);
                LogUtil2.debug("编队数据未操作全部设置显示" + noticeAirplanes.size());
            }
        }


        // Removes duplicates with the same number and model and keeps the first occurrence. The
        // inner loop runs from the end toward i, so removing index j does not shift indices it
        // still has to visit. For example, [A, B, A'] with A and A' matching becomes [A, B].
        for (int i = 0; i < po.size(); i++) {
            for (int j = po.size() - 1; j > i; j--) {
                if (po.get(j).getNum().equals(po.get(i).getNum()) && po.get(j).getAircraftModel().equals(po.get(i).getAircraftModel())) {
                    po.remove(j);
                }
            }
        }
        // Drops the user's own aircraft, matched on model and number against the saved user model.
        if (UserPrefs.getSavedUserModel() != null && po.size() > 0) {
            for (int i = 0; i < po.size(); i++) {
                if (po.get(i).getAircraftModel().equals(UserPrefs.getSavedUserModel().getAircraft()) && po.get(i).getNum().equals(UserPrefs.getSavedUserModel().getNum())) {
                    po.remove(i);
                }
            }

        }

        // The map control receives the filtered list whether or not a user model is saved.
        presenter.setAirplanes(po);
        // Markers are only drawn for a logged-in user; without a saved model only setAirplanes
        // above takes effect.
        if (UserPrefs.getSavedUserModel() == null) {
            return;
        }
        //上一次的飞机数据
        List<EfbMarker> itemList = aircraftMarkerLayer.getItemList();
        // Marker ids are model plus number concatenated, for example model "A1" and number
        // "B-1234" give id "A1B-1234". An existing marker with that id is moved and re-rotated,
        // and otherwise a new one is added.
        for (AirPlanesLocationBean bean : po) {

            if (bean.isShow()) {
                LogUtil2.debug("编队显示机号" + bean.getNum());
                String aircraftModel = bean.getAircraftModel();
                String num = bean.getNum();
                if (aircraftModel.equals(UserPrefs.getSavedUserModel().getAircraft()) && num.equals(UserPrefs.getSavedUserModel().getNum())) {
                    continue;
                }
                // The report time is parsed with the pattern yyyy-MM-dd HH:mm:ss and stored as
                // epoch millis in marker.description. The staleness check below reads it back from
                // there.
                long time = DateUtils.dateToMillis(DateUtils.parseDateWith(bean.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                // The same base icon is used for every reported aircraft; the rotated copy below
                // replaces it on moved markers.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.zhishengji_blue);
                boolean isContain = false;
                if (itemList != null) {
                    for (EfbMarker marker : itemList) {
                        // The icon is rotated by the bearing from the marker's previous point to
                        // the new report, so it faces the direction of travel since the last poll.
                        if (marker.id.equals(bean.getAircraftModel() + bean.getNum())) {
                            //旋转角度
                            double brgDegrees = map.angleOfNorth(marker.point, new EfbLatLngPoint(bean.getLat(), bean.getLng()));
                            // The drawable is turned into a bitmap before rotation because the
                            // rotation helper works on bitmaps.
                            Bitmap aircraftIcon = AppUtils.drawableToOpaqueBitmap(drawable);
                            Bitmap rotateBitmap = AppUtils.rotateBitmap(aircraftIcon, (float) brgDegrees);

                            EfbLatLngPoint newPoint = new EfbLatLngPoint(bean.getLat(), bean.getLng());

                            Drawable rotatedDrawable = AppUtils.createBitmapDrawable(context.getResources(), rotateBitmap);
                            // The existing marker object is updated in place, and the layer is
                            // told to redraw just that marker.
                            marker.point = newPoint;
                            marker.description = String.valueOf(time);
                            marker.icon = rotatedDrawable;
                            aircraftMarkerLayer.update(marker);
                            isContain = true;

                            break;
                        }
                    }
                }
                // New aircraft get a title of model, a space and the registration. A "B-" prefix
                // is added when the number lacks it, so number "1234" becomes "A1 B-1234" and
                // "B-1234" stays as is.
                if (!isContain) {
                    EfbMarker marker = new EfbMarker();
                    marker.point = new EfbLatLngPoint(bean.getLat(), bean.getLng());
                    // This id must match the one built at the lookup above, or every poll would
                    // add a second marker for the same aircraft.
                    marker.id = bean.getAircraftModel() + bean.getNum();
                    // Only this branch stores the height, so a moved marker keeps the height from
                    // the poll that first created it.
                    if (bean.getNum().contains("B-")) {
                        marker.title = bean.getAircraftModel() + " " + bean.getNum();
                    } else {
                        marker.title = bean.getAircraftModel() + " " + "B-" + bean.getNum();
                    }

                    marker.description = String.valueOf(time);
                    marker.icon = drawable;
                    marker.height = (float) bean.getHeight();
                    aircraftMarkerLayer.add(marker);
                    aircraftMarkerLayer.update(marker);

                }
            }
            //超过一分钟变黄 超过五分钟，消失
            if (itemList != null) {
                // Markers whose id is absent from this poll are aged by their stored report time.
                // This block sits inside the loop over po, so it runs once per reported aircraft
                // and not at all when po is empty.
                for (EfbMarker marker : itemList) {
                    boolean isContain = false;
                    for (AirPlanesLocationBean o : po) {
                        if (marker.id.equals(o.getAircraftModel() + o.getNum())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        // description holds the millis written above, so it must stay a plain
                        // number string.
                        long markerTime = Long.parseLong(marker.description);
                        long currentTime = System.currentTimeMillis();
                        long timegap = currentTime - markerTime;
                        LogUtil2.error("旧飞机位置时间keka:" + timegap);
                        // Older than five minutes: the marker is removed. Older than one minute:
                        // it switches to the yellow icon. For example, 90 seconds gives yellow and
                        // 6 minutes removes it.
                        if (timegap > 5 * 60 * 1000) {
                            aircraftMarkerLayer.remove(marker);
                        } else if (timegap > 1 * 60 * 1000) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.zhishengji_yellow);
                            marker.icon = drawable;
                            aircraftMarkerLayer.update(marker);
                        }
                    }
                }
            }
        }
        // Redraws the distance line and label from the device location to every marker left in the
        // aircraft layer.
        drawLocationLines(true);
    }

    /**
     * Shows (state 1) or hides (any other state) the boundary GeoJSON layer typed "gj". The
     * directory is created first so a download has somewhere to write gj.json.
     */
    @SuppressLint("CheckResult")
    public void showGjLayer(int state, Activity activity) throws Exception {
        // mkdirs creates every missing parent under ROOT_DIR.
        File file = new File(AppConfig.ROOT_DIR + "/map/geojson/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Passed on as filePath, although the "gj" branch of loadGeoJsonLayer builds the same path
        // itself.
        String filePath = AppConfig.ROOT_DIR + "/map/geojson/gj.json";
        loadGeoJsonLayer(state, activity, filePath, "gj");
    }

    @SuppressLint("CheckResult")
    public void showSjLayer(int state, Activity activity) throws Exception {
        File fileGeoDir = new File(AppConfig.ROOT_DIR + "/map/geojson/");
        if (!fileGeoDir.exists()) {
            fileGeoDir.mkdirs();
        }
        String filePath = AppConfig.ROOT_DIR + "/map/geojson/sj.json";
        loadGeoJsonLayer(state, activity, filePath, "sj");
    }

    private VtmEfbGeoJsonLayer sjGeoLayer;
    private VtmEfbGeoJsonLayer gjGeoLayer;

    /**
     * Manages the "sj" and "gj" GeoJSON layers. On state 1 it builds the layer once, from the
     * local file if present or after downloading it. Later state-1 calls only re-enable the layer,
     * and other states disable it. Build failures show a toast and leave the field null, so a
     * later state-1 call tries again.
     */
    private void loadGeoJsonLayer(int state, Activity activity, String filePath, String type) {
        // Any type other than "sj" or "gj" does nothing.
        if ("sj".equals(type)) {
            // Only state 1 means show; every other value hides an existing layer.
            if (state == 1) {
                // The layer object is created once and afterwards only enabled or disabled.
                if (sjGeoLayer == null) {
                    File file = new File(filePath);
                    // A missing file is downloaded first, using the type as the query parameter of
                    // the download path.
                    if (!file.exists()) {
                        String downUrl = "djnaip/common/gjsj?type=" + type;
                        // Download callbacks can arrive off the main thread, so each one posts its
                        // work to the main executor before touching the dialog or map.
                        DownloadNaipUtils.download(downUrl, filePath, new ProgressListener() {
                            @Override
                            public void onError(String errMsg, String message) {
                                // A failed download deletes any partial file, so the next attempt
                                // downloads again instead of parsing a broken file.
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    showNoDataToast(true, "省界线数据加载失败，请稍后重试");
                                    // Checked again on the main thread because the download may
                                    // not have created the file at all.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                });

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            // hideLoading(false) only closes the dialog, with no toast, before the
                            // new layer is built from the downloaded file.
                            @Override
                            public void onFinish(String value) {
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    // The dialog is closed before parsing, so a parse failure
                                    // shows only its own toast.
                                    hideLoading(false);
                                    try {
                                        sjGeoLayer = new VtmEfbGeoJsonLayer((VtmEfbMap) map, file);
                                        map.addLayer(sjGeoLayer);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        showNoDataToast(true, "省界线图层加载失败，请重启应用后重试");
                                    }
                                });

                            }

                            @Override
                            public void onStart() {
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    showLoadingDialog();
                                });
                            }
                        });
                    } else {
                        // The file already exists, so the layer is built right away without a
                        // dialog; Throwable is caught so a parsing error surfaces as a toast.
                        try {
                            sjGeoLayer = new VtmEfbGeoJsonLayer((VtmEfbMap) map, file);
                            map.addLayer(sjGeoLayer);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            showNoDataToast(true, "省界线图层加载失败，请重启应用后重试");
                        }

                    }
                } else {
                    // Re-enabling keeps the parsed layer and avoids reading the file again.
                    sjGeoLayer.setEnabled(true);
                }
            } else if (sjGeoLayer != null) {
                // Disabling keeps the layer and its data on the map, ready to be enabled again.
                sjGeoLayer.setEnabled(false);
            }
            // Runs for show and hide alike. While a download is pending the field is still null
            // and nothing is updated here.
            if (sjGeoLayer != null) {
                sjGeoLayer.update();
            }
        } else if ("gj".equals(type)) {
            // Same flow as the "sj" branch, with the gj file and its own messages.
            if (state == 1) {
                if (gjGeoLayer == null) {
                    // Ignores the filePath argument and rebuilds the fixed gj.json path under
                    // ROOT_DIR.
                    String filePathNew = AppConfig.ROOT_DIR + "/map/geojson/gj.json";
                    File file = new File(filePathNew);
                    if (!file.exists()) {
                        String downUrl = "djnaip/common/gjsj?type=gj";
                        DownloadNaipUtils.download(downUrl, filePathNew, new ProgressListener() {
                            @Override
                            public void onError(String errMsg, String message) {
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    showNoDataToast(true, "国境线数据加载失败，请稍后重试");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                });

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFinish(String value) {
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    hideLoading(false);
                                    try {
                                        gjGeoLayer = new VtmEfbGeoJsonLayer((VtmEfbMap) map, file);
                                        map.addLayer(gjGeoLayer);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        showNoDataToast(true, "国境线图层加载失败，请重启应用后重试");
                                    }
                                });

                            }

                            @Override
                            public void onStart() {
                                AppExecutors2.getInstance().getMainThread().execute(() -> {
                                    showLoadingDialog();
                                });
                            }
                        });
                    } else {
                        try {
                            gjGeoLayer = new VtmEfbGeoJsonLayer((VtmEfbMap) map, file);
                            map.addLayer(gjGeoLayer);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            showNoDataToast(true, "国境线图层加载失败，请重启应用后重试");
                        }

                    }
                } else {
                    gjGeoLayer.setEnabled(true);
                }
            } else if (gjGeoLayer != null) {
                gjGeoLayer.setEnabled(false);
            }
            if (gjGeoLayer != null) {
                gjGeoLayer.update();
            }
        }
    }

    /**
     * Shows the shared wait dialog, creating it first if the previous one was dropped. A dialog
     * already on screen is left as is, so overlapping loads share one dialog.
     */
    public void showLoadingDialog() {
        if (progressDialog == null) {
            createProgressDialog();
        }

        // Nested loads do not stack dialogs; the first hideLoading or showNoDataToast call closes
        // the shared one.
        if (progressDialog.isShowing()) {
            return;
        }
        // The custom layout is set after show() because the dialog installs its own content view
        // when it is first shown.
        progressDialog.show();
        // This layout replaces the standard progress view completely.
        progressDialog.setContentView(R.layout.progress_wait_dialog_view);
    }

    /**
     * Closes the wait dialog. With noData true it also shows the fixed message asking the user to
     * check that the data has been synced.
     */
    private void hideLoading(boolean noData) {
        String msg = "暂无数据，请检查'情报数据'是否已同步";
        showNoDataToast(noData, msg);
    }

    /**
     * Optionally shows msg, then dismisses the dialog if it is showing and its Activity is still
     * alive, and drops the reference. Exceptions, including a context that is not a
     * ContextWrapper, are printed and swallowed.
     */
    private void showNoDataToast(boolean noData, String msg) {
        try {
            if (noData) {
                ToastUtil.getDefault().showToast(msg);
            }
            // The dialog's context is a wrapper around the Activity, so it is unwrapped to check
            // whether that Activity is finishing or destroyed before dismissing.
            if (progressDialog != null && progressDialog.isShowing()) {
                // A context that is not a ContextWrapper makes this cast throw, and the catch
                // below handles it.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                // Dismissing a dialog whose Activity is finishing or destroyed is skipped; a
                // non-Activity base context is dismissed directly.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                        progressDialog.dismiss();
                } else
                    progressDialog.dismiss();
            }
            // Clearing the field forces showLoadingDialog to build a new dialog next time, so a
            // dialog tied to a destroyed Activity is not reused.
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Active lines are drawn as the highlighted route and replace the previous one. Inactive lines
     * go onto the airway layer once, and a line id already in lineMap returns before centring.
     * Centring uses the line's point beans and is skipped when no centre comes back.
     */
    public void showLine(EventShowLine showLinesEvent, boolean autoCenter) {
        try {
            Line line = showLinesEvent.getLine();
            // The active route is redrawn on every call, even if it is unchanged.
            if (showLinesEvent.isActive()) {
                drawRouteLines(line);
            } else {
                // Already on the map: returning here also skips the auto-centre below.
                if (lineMap.get(line.getId()) != null) {// 已显示
                    return;
                }
                drawLine(line);
            }

            // Centring is optional, so callers can redraw without moving the view.
            if (!autoCenter)
                return;

            // The centre comes from the PointBean list, not from the LinePoints used for drawing.
            EfbLatLngPoint centerPoint = FlightLayerUtil.getCenterPoint(line.getPointBeanList());
            if (centerPoint != null) {
                map.setPosition(centerPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one inactive line on airwayLayer plus a marker for each named point. The first point
     * creates and styles the EfbLine, and later points are appended to it. With no points no line
     * is made and nothing is recorded in lineMap.
     */
    private void drawLine(Line line) {
        String lineColor = line.getColor();
        List<LinePoint> linePoints = line.getLinePoints();
        String lineId = line.getId();
        int lineWidth = line.getWidth();
        EfbLine efbLine = null;
        // Each added point triggers a line update and a marker update, so a line with n points
        // causes about n redraws.
        for (int i = 0; i < linePoints.size(); i++) {
            LinePoint linePoint = linePoints.get(i);
            EfbLatLngPoint marker = new EfbLatLngPoint(linePoint.getLat(), linePoint.getLng());
            // The first point carries the styling; the width comes from the line's own value
            // through FlightLayerUtil.normalizeScale.
            if (efbLine == null) {
                efbLine = new EfbLine();
                addStyledLine(marker, airwayLayer, efbLine, lineColor, FlightLayerUtil.normalizeScale(lineWidth));
            } else {
                appendPointAndUpdate(marker, airwayLayer, efbLine);
            }
            addPointMarker(linePoint);

        }

        // An id that is already present keeps its earlier EfbLine, and this new one stays on the
        // layer without an entry in lineMap.
        if (efbLine != null && !lineMap.containsKey(lineId)) {
            lineMap.put(lineId, efbLine);
        }
    }

    /**
     * Adds one waypoint marker and returns it, or returns null when the point has no name or
     * something fails. A point with an empty name instead removes any existing marker with its id,
     * which is how renamed-to-empty points disappear. The point's type string chooses the icon
     * index.
     */
    public EfbMarker addPointMarker(LinePoint linePoints) {
        try {
            // An empty name is a removal request, not a marker without a label.
            if (TextUtils.isEmpty(linePoints.getName())) {
                pointMarkerLayer.remove(linePoints.getId());
                return null;
            }
            EfbMarker efbMarker = new EfbMarker();
            efbMarker.point = new EfbLatLngPoint(linePoints.getLat(), linePoints.getLng());
            efbMarker.id = linePoints.getId();

            // The placeholder name from the empty_point string resource gets no title, so the
            // marker shows only its icon.
            if (StringUtils.isNotEmpty(linePoints.getName()) && !linePoints.getName().equals(context.getString(R.string.empty_point))) {
                efbMarker.title = linePoints.getName();
            }

            // Icon index: a type longer than three characters maps to 0, shorter ones are parsed
            // as an integer, and out-of-range values fall back to 0. For example, "2" picks icon 2
            // when pointIconIds has more than two entries, "1234" gives 0, "-1" gives 0, and "ab"
            // throws in the parse, is caught and leaves 0.
            int pointType1 = 0;
            try {
                String pointType = linePoints.getType();
                if (StringUtils.isNotEmpty(pointType)) {
                    // Checks length before parsing, so long codes never reach Integer.valueOf.
                    if (linePoints.getType().length() > 3) {
                        pointType1 = 0;
                    } else {
                        pointType1 = Integer.valueOf(pointType);
                    }

                    // Keeps the lookup into pointIconIds below within bounds.
                    if (pointType1 < 0 || pointType1 >= AppConfig.pointIconIds.length) {
                        pointType1 = 0;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The resolved index is also stored as iconType on the marker.
            efbMarker.icon = context.getResources().getDrawable(AppConfig.pointIconIds[pointType1]);
            efbMarker.iconType = pointType1;

            // The marker is added and the layer redrawn for each call, so bulk callers pay one
            // redraw per point.
            pointMarkerLayer.add(efbMarker);
            pointMarkerLayer.update();
            return efbMarker;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * One lazily created controller per region type. The field names do not match the case labels:
     * CTA_SECTOR uses ctaRegionControl, APP_SECTOR uses appRegionControl, APP uses
     * appSectorControl and CTA uses ctaSectorControl. refreshLayers gives ctaSectorControl the CTA
     * zoom level and the other three the sector level.
     */
    private NaipLayerController appRegionControl = null;
    private NaipLayerController ctaRegionControl = null;
    private NaipLayerController appSectorControl = null;
    private NaipLayerController ctaSectorControl = null;

    /**
     * Creates the controller for regionType on first use and passes the state to it. Unknown types
     * are ignored.
     */
    public void toggleRegion(int state, String regionType) throws Exception {

        // Switching on a null regionType throws a NullPointerException.
        switch (regionType) {
            case "CTA_SECTOR":
                if (ctaRegionControl == null) {
                    ctaRegionControl = createRegionControl(regionType);
                }
                ctaRegionControl.setState(state);
                break;
            case "APP_SECTOR":
                if (appRegionControl == null) {
                    appRegionControl = createRegionControl(regionType);
                }
                appRegionControl.setState(state);
                break;
            case "APP":
                if (appSectorControl == null) {
                    appSectorControl = createRegionControl(regionType);
                }
                appSectorControl.setState(state);
                break;
            case "CTA":
                if (ctaSectorControl == null) {
                    ctaSectorControl = createRegionControl(regionType);
                }
                ctaSectorControl.setState(state);
                break;
            default:
                break;
        }
    }

    /**
     * Each controller reports loading through the shared dialog: true shows it, and false closes
     * it, with the second flag deciding whether the no-data toast appears.
     */
    private NaipLayerController createRegionControl(String regionType) {
        NaipLayerController regionControl = new NaipLayerController(flightFragment, regionType);
        // l marks loading start or end, and t is passed to hideLoading as its noData flag.
        regionControl.setLoadListener((l, t) -> {
            if (l) {
                showLoadingDialog();
            } else {
                hideLoading(t);
            }
        });
        return regionControl;
    }

    /**
     * Created on the first toggleMeltaNo call and later read by refreshLayers for visibility.
     */
    private AirRouteLayer airRouteLayer;

    /**
     * Lazily creates the air-route layer with the same dialog callback as the region controllers
     * and passes the state to it. The context argument is not read here.
     */
    public void toggleMeltaNo(int state, Context context) throws Exception {
        if (airRouteLayer == null) {
            airRouteLayer = new AirRouteLayer(flightFragment);
            airRouteLayer.setCallback((l, t) -> {
                if (l) {
                    showLoadingDialog();
                } else {
                    hideLoading(t);
                }
            });
        }
        airRouteLayer.setState(state);
    }

    /**
     * Last state passed to toggleObstacles.
     */
    private int obstacleState;
    private VtmEfbMarkerLayer obstacleMarkerLayer = null;

    /**
     * Shows obstacle markers (state 1) or takes their layer off the map (other states). The first
     * show parses the obstacles file on an IO thread, builds one marker per record and adds them
     * on the main thread. Later shows reuse the markers already in the layer. Errors, and files
     * that produce no markers, close the dialog with the no-data toast.
     */
    @SuppressLint("CheckResult")
    public void toggleObstacles(int state, Context context) throws Exception {
        obstacleState = state;
        // Created and added on the first call, even a hide call, which then removes it again just
        // below.
        if (obstacleMarkerLayer == null) {
            obstacleMarkerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
            map.addLayer(obstacleMarkerLayer);
        }
        // Hiding removes the layer from the map but keeps its markers, so the next show skips
        // parsing.
        if (state != 1) {
            map.removeLayer(obstacleMarkerLayer);
            return;
        }
        // The markers are already loaded, so showing only hands the layer back to
        // MapLayerVisibility.
        if (obstacleMarkerLayer != null && obstacleMarkerLayer.getItemList() != null && !obstacleMarkerLayer.getItemList().isEmpty()) {
            MapLayerVisibility.updateMarkerLayer(map, obstacleMarkerLayer);
            return;
        }
        // start is captured by both callbacks to log parse and total time.
        long start = System.currentTimeMillis();
        LogUtil2.error("障碍物开始时间" + start);
        showLoadingDialog();
        // The file is read and the markers built on Schedulers.io(); only the layer changes run on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<ArrayList<EfbMarker>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<EfbMarker>> e) throws Exception {
                ArrayList<Object> jsonBeans = new ArrayList<>();
                // Relative to AppConfig.ROOT_DIR, which readRecords prepends. A missing file gives
                // an empty list and therefore the no-data toast.
                String filePath = "/map/obstacles.json";
                FlightMapPresenter.readRecords(jsonBeans, ObstacleBean.class, filePath);
                long end = System.currentTimeMillis();
                LogUtil2.error("开始处理" + end + "     解析已用时：" + (end - start) + ">>>" + AppUtils.getCallerTag(FlightMapPresenter.class));
                ArrayList<EfbMarker> lines = new ArrayList<EfbMarker>();
                Gson gson = new Gson();
                // The raw cast is needed because readRecords fills an ArrayList<Object> with
                // ObstacleBean instances.
                for (ObstacleBean daoJiHe : (ArrayList<ObstacleBean>) (ArrayList) jsonBeans) {
                    EfbMarker marker = new EfbMarker();
                    marker.id = daoJiHe.getId();
                    marker.title = daoJiHe.getName();
                    // Position comes from a string field that holds JSON.
                    String str_pri = daoJiHe.getLng_lat();
                    // Drops the first and last characters and parses what is left as one JSON
                    // object with lat, lng and height strings.
                    String substring = str_pri.substring(1, str_pri.length() - 1);
                    LngLatHeight lngLatHeight = gson.fromJson(substring, LngLatHeight.class);
                    // Lat and lng are stored as strings in the bean and parsed to doubles here; a
                    // malformed value throws and ends the whole load through the error callback.
                    marker.point = new EfbLatLngPoint(Double.parseDouble(lngLatHeight.getLat()), Double.parseDouble(lngLatHeight.getLng()));
                    String light = daoJiHe.getLight();
                    double height;
                    // An unparseable height becomes 1001, which puts the obstacle in the
                    // above-1000 icon group.
                    try {
                        height = Double.parseDouble(lngLatHeight.getHeight());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        height = 1001;
                    }
                    // Height above 1000 picks the first icon pair and anything else the second.
                    // Within each pair, light "0" picks the unlit icon and any other value the lit
                    // one.
                    if (height > 1000) {
                        // light must be non-null here; a null value throws and fails the whole
                        // load.
                        if (light.equals("0")) {
                            marker.icon = context.getResources().getDrawable(R.mipmap.gao);
                        } else {
                            marker.icon = context.getResources().getDrawable(R.mipmap.gao_faguang);
                        }
                    } else {
                        if (light.equals("0")) {
                            marker.icon = context.getResources().getDrawable(R.mipmap.di);
                        } else {
                            marker.icon = context.getResources().getDrawable(R.mipmap.di_faguang);
                        }
                    }

                    lines.add(marker);
                }

                // The list is emitted once; the observer below adds every marker and then redraws
                // the layer once.
                e.onNext(lines);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<EfbMarker>>() {
                    // Adds all markers before a single update and closes the dialog. An empty
                    // result shows the no-data toast.
                    @Override
                    public void accept(ArrayList<EfbMarker> obstacleJsonBeans) throws Exception {
                        for (EfbMarker efbline : obstacleJsonBeans) {
                            obstacleMarkerLayer.add(efbline);
                        }
                        obstacleMarkerLayer.update();
                        // isEmpty decides whether the user is told no data was found.
                        hideLoading(obstacleJsonBeans.isEmpty());
                        long end = System.currentTimeMillis();
                        LogUtil2.error("结束时间" + end + "     总用时：" + (end - start) + ">>>" + AppUtils.getCallerTag(FlightMapPresenter.class));
                        LogUtil2.error("等待航路");

                    }
                }, throwable -> hideLoading(true));
    }

    /**
     * Last state passed to toggleAirRoutes.
     */
    private int obstacleMode;
    /**
     * Holds the black lines built by toggleAirRoutes; the obstacle markers live in
     * obstacleMarkerLayer.
     */
    private VtmEfbVectorLayer obstacleLayer = null;

    /**
     * Streams records from ROOT_DIR plus filePath into list as instances of clazz. It accepts a
     * root object whose RECORDS key holds the array, skipping other keys, and also a bare
     * top-level array. A missing file returns with list unchanged.
     */
    public static void readRecords(ArrayList<Object> list, Class clazz, String filePath) throws Exception {
        Gson gson = new Gson();
        // Callers pass paths starting with "/", which are appended directly to ROOT_DIR.
        filePath = AppConfig.ROOT_DIR + filePath;
        InputStream inputStream = null;
        JsonReader reader = null;
        File file = new File(filePath);
        // A missing file is not an error; the caller sees an empty list.
        if (!file.exists()) {
            return;
        }
        try {
            inputStream = new FileInputStream(filePath);
            reader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
            // When the root is an array, beginObject throws without consuming the token, so the
            // catch below can read that same array.
            reader.beginObject();
            //遍历所有key
            while (reader.hasNext()) {
                String localName = reader.nextName();

                // Only the RECORDS array is read; every other key's value is skipped, however
                // nested.
                if (localName.equals("RECORDS")) {
                    FlightMapPresenter.readJsonArray(list, clazz, gson, reader);
                } else {
                    reader.skipValue();
                }
            }
            // Must match beginObject so the reader ends cleanly at the end of the document.
            reader.endObject();
        } catch (Exception e) {
            // The fallback path for a bare top-level array.
            FlightMapPresenter.readJsonArray(list, clazz, gson, reader);
        } finally {
            reader.close();
            inputStream.close();
        }
    }

    /**
     * Reads one JSON array, converting each element to clazz with Gson. Elements that fail to
     * convert are printed and skipped, so one bad record does not stop the rest.
     */
    private static void readJsonArray(ArrayList<Object> list, Class clazz, Gson gson, JsonReader reader) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                // Gson reads exactly one element from the shared reader per iteration.
                Object eventRecord = gson.fromJson(reader, clazz);
                list.add(eventRecord);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        reader.endArray();
    }

    /**
     * POSTING runs on whichever thread posted the event, so no thread switch happens before the
     * list is replaced.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventRefreshCheckBoxState(EventUpdateCheckBoxState eventUpdateCheckBoxState) {
        // Only the reference is stored; the flags take effect on the next refreshAirplanes call.
        noticeAirplanes = eventUpdateCheckBoxState.getNoticeAirplans();
        LogUtil2.debug("接受编队点击显示隐藏的数据" + noticeAirplanes.size());

    }

    /**
     * Same show/hide and lazy-load pattern as toggleObstacles, but it reads GYX.json as LngLat
     * records into black lines on a vector layer. A repeat show with lines already loaded just
     * adds the layer to the map again.
     */
    @SuppressLint("CheckResult")
    public void toggleAirRoutes(int state, Context context) throws Exception {
        obstacleMode = state;
        // Created and added on the first call even when that call hides it.
        if (obstacleLayer == null) {
            obstacleLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
            map.addLayer(obstacleLayer);
        }
        // Hiding only removes the layer from the map; its lines stay loaded for the next show.
        if (state != 1) {
            map.removeLayer(obstacleLayer);
            return;
        }
        // The lines are already built, so showing only re-adds the layer without parsing again.
        if (obstacleLayer != null && obstacleLayer.getItemList() != null && !obstacleLayer.getItemList().isEmpty()) {
            map.addLayer(obstacleLayer);
            return;
        }
        long start = System.currentTimeMillis();
        LogUtil2.error("障碍物开始时间" + start);
        showLoadingDialog();
        // Parsing and line building run on an IO thread, and the layer is filled on the main
        // thread.
        Observable.create(new ObservableOnSubscribe<ArrayList<EfbLine>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<EfbLine>> e) throws Exception {
                ArrayList<Object> jsonBeans = new ArrayList<>();
                // Relative to ROOT_DIR; readRecords expects either a RECORDS object or a bare
                // array.
                String filePath = "/map/GYX.json";
                FlightMapPresenter.readRecords(jsonBeans, LngLat.class, filePath);
                long end = System.currentTimeMillis();
                LogUtil2.error("开始处理" + end + "     解析已用时：" + (end - start) + ">>>" + AppUtils.getCallerTag(FlightMapPresenter.class));
                ArrayList<EfbLine> lines = new ArrayList<EfbLine>();
                // Raw cast because readRecords returns LngLat instances in an ArrayList<Object>.
                for (LngLat daoJiHe : (ArrayList<LngLat>) (ArrayList) jsonBeans) {
                    EfbLine line = new EfbLine();
                    line.title = daoJiHe.getName();
                    // Every line here is black with the default width; only the title and points
                    // come from the record.
                    line.lineColor = Color.BLACK;
                    List<LngLat.PointsBean> points = daoJiHe.getPoints();
                    for (int i = 0; i < points.size(); i++) {

                        LngLat.PointsBean airroute = points.get(i);
                        double lat = airroute.getLat();
                        double lng = airroute.getLng();
                        EfbLatLngPoint latLngPoint = new EfbLatLngPoint(lat, lng);
                        line.points.add(latLngPoint);

                    }
                    lines.add(line);
                }

                // A record with no points still becomes an empty line in this list.
                e.onNext(lines);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<EfbLine>>() {
                    @Override
                    public void accept(ArrayList<EfbLine> airRoutesBeans) throws Exception {
                        for (EfbLine efbline : airRoutesBeans) {
                            obstacleLayer.add(efbline);
                        }
                        obstacleLayer.update();
                        hideLoading(airRoutesBeans.isEmpty());
                        long end = System.currentTimeMillis();
                        LogUtil2.error("结束时间" + end + "     总用时：" + (end - start) + ">>>" + AppUtils.getCallerTag(FlightMapPresenter.class));
                        LogUtil2.error("等待航路");

                    }
                }, throwable -> hideLoading(true));
    }

    /**
     * 绘制直线
     */
    public static void addStraightLine(double getLat, double getLng, double getStartLat, double getStartLng, int rgb, ArrayList<EfbVector> latitudePointList) {

        // Builds a two-point, 1-pixel line from the first coordinate pair to the second, despite
        // the parameter names, and appends it to the caller's list. It is not added to any layer
        // here.
        EfbLine efbLine = new EfbLine();

        efbLine.lineColor = rgb;
        efbLine.lineWidth = 1;
        EfbLatLngPoint start = new EfbLatLngPoint(getLat, getLng);
        EfbLatLngPoint end = new EfbLatLngPoint(getStartLat, getStartLng);

        // Point order sets the line's direction: (getLat, getLng) first, then (getStartLat,
        // getStartLng).
        efbLine.points.add(start);
        efbLine.points.add(end);
        latitudePointList.add(efbLine);
    }

    /**
     * Draws the active route as two lines at once: a near-white line of width 7 on routeLayer and
     * an accent-coloured line of width 5 on routeOutlineLayer. Both layers are cleared first. The
     * previous route's waypoint markers are removed and the new ones are recorded in
     * aircraftMarkers, so only one active route shows at a time.
     */
    private void drawRouteLines(Line line) {
        try {
            // Removes only the markers this method added last time; waypoint markers of inactive
            // lines stay.
            if (aircraftMarkers.size() > 0) {
                if (pointMarkerLayer != null) {
                    for (EfbMarker aircraftMarker : aircraftMarkers) {
                        pointMarkerLayer.remove(aircraftMarker);
                    }
                    pointMarkerLayer.update();
                }
                aircraftMarkers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The width is read but not used; the two lines below use fixed widths scaled by the
        // preference in addStyledLine.
        int lineWidth = line.getWidth();
        List<LinePoint> linePoints = line.getLinePoints();
        // Clearing both layers keeps the main line and its outline in step.
        routeLayer.clear();
        routeOutlineLayer.clear();
        EfbLine efbLine = null;
        EfbLine efbLineOutline = null;
        // The first point creates and styles both lines, and each later point is appended to both.
        for (int i = 0; i < linePoints.size(); i++) {
            LinePoint linePoint = linePoints.get(i);
            EfbLatLngPoint marker = new EfbLatLngPoint(linePoint.getLat(), linePoint.getLng());
            //主线
            if (efbLine == null) {
                efbLine = new EfbLine();
            }
            //显示被选中的线路轮廓
            if (efbLineOutline == null) {
                // The width difference (7 versus 5) leaves a near-white rim on each side of the
                // accent line wherever the wider line is drawn beneath it.
                addStyledLine(marker, routeLayer, efbLine, "#FAFAFA", 7);
                efbLineOutline = new EfbLine();
                // The accent colour is turned into a string and goes through addStyledLine's
                // normalisation, which adds "#" when the string has neither "#" nor "0x".
                addStyledLine(marker, routeOutlineLayer, efbLineOutline, String.valueOf(AppConfig.colorAccent), 5);
            } else {
                // Both lines get every later point, so their shapes stay identical.
                appendPointAndUpdate(marker, routeLayer, efbLine);
                appendPointAndUpdate(marker, routeOutlineLayer, efbLineOutline);
            }
            //显示航路点
            EfbMarker pilotMarker = addPointMarker(linePoint);
            // Points with empty names produce no marker and are not tracked.
            if (pilotMarker != null) {
                aircraftMarkers.add(pilotMarker);
            }
        }

    }

    /**
     * Starts a line with its first point, sets colour and width, adds it to the layer and puts the
     * layer on the map if it is missing. A colour without "#" or "0x" gets "#" added, so "32b16c"
     * becomes "#32b16c". The width is multiplied by the int preference under key "1" (default 1),
     * so 7 with a preference of 2 gives 14.
     */
    private void addStyledLine(EfbLatLngPoint marker, EfbVectorLayer layer, EfbLine efbLine, String color, float width) {
        // Colour strings with a "0x" prefix are passed through unchanged to AppUtils.parseColor.
        efbLine.lineColor = AppUtils.parseColor(color.contains("#") || color.contains("0x") ? color : ("#" + color));
        efbLine.showAngle = true;
        // Every styled line scales with the same preference, so changing it changes all new route
        // and airway widths.
        efbLine.lineWidth = width * UserPrefs.getPref("1", 1);
        efbLine.showDistance = true;
        efbLine.points.add(marker);
        layer.add(efbLine);
        layer.update();

        // Re-adds a layer that something else took off the map, so new lines are visible.
        if (!map.getLayers().contains(layer))
            map.addLayer(layer);
    }

    /**
     * Appends one point and redraws the line and then the layer; it is called once for each point
     * after the first.
     */
    private void appendPointAndUpdate(EfbLatLngPoint marker, EfbVectorLayer layer, EfbLine efbLine) {
        efbLine.points.add(marker);
        layer.update(efbLine);
        layer.update();
    }

    /**
     * Draws a thin straight line from the device position to one aircraft marker, with a distance
     * label at the midpoint taken as the plain average of the two latitudes and the two
     * longitudes. The distance from map.distance is labelled in metres up to 1000 and in
     * kilometres above. At 50 or less there is no label and the line turns red. isDummyData is not
     * read here.
     */
    public void drawDistanceLine(EfbLatLngPoint pilotPoint, EfbMarker aircraftMarker, boolean isDummyData) {
        EfbLine line = new EfbLine();
        line.symbolColor = Color.BLUE;
        line.showAngle = false;
        line.lineColor = Color.parseColor("#4287ff");
        line.showDistance = false;
        line.lineWidth = 1;

        line.points.add(pilotPoint);
        line.points.add(aircraftMarker.point);

        EfbMarker m1 = new EfbMarker();

        // A simple average of coordinates, not a great-circle midpoint; over short distances the
        // two are close.
        m1.point = new EfbLatLngPoint((pilotPoint.lat + aircraftMarker.point.lat) / 2, (pilotPoint.lng + aircraftMarker.point.lng) / 2);
        m1.symbolColor = Color.TRANSPARENT;
        // Used both for the label text and for the 50 threshold below.
        double distance = map.distance(pilotPoint, aircraftMarker.point);
        String distanceStr = String.format(Locale.US, "%.1f", distance) + "M";

        // For example, 2345.6 becomes "2.3KM", 800 becomes "800.0M" and 1000 exactly becomes
        // "1000.0M". Locale.US keeps the decimal point a dot.
        m1.title = distance > 1000 ? (String.format(Locale.US, "%.1f", distance / 1000) + "KM") : distanceStr;
        // Close aircraft (50 or less) get no label, and the red line is their only marker.
        if (distance > 50) {
            distanceMarkerLayer.add(m1);
        } else {
            line.lineColor = Color.RED;
        }


        pilotLineLayer.add(line);
        pilotLineLayer.update();

    }

    /**
     * Replaces every distance line and label with fresh ones from the last known device location
     * to each aircraft marker. Without a location it returns before clearing, so the old lines
     * stay. Errors are printed and logged.
     */
    public void drawLocationLines(boolean isDummyData) {
        try {
            // Reads the location manager's cached fix, not the map's location.
            Location lastLocation = LocationManager2.getInstance().getLastLocation();
            if (lastLocation == null) {
                return;
            }
            // Both layers are cleared before redrawing, so each call leaves one line per current
            // aircraft marker.
            if (pilotLineLayer != null) {
                pilotLineLayer.clear();
                pilotLineLayer.update();
            }
            if (distanceMarkerLayer != null) {
                distanceMarkerLayer.clear();
                distanceMarkerLayer.update();
            }

            EfbLatLngPoint efbLatLngPoint = new EfbLatLngPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
            // aircraftMarkerLayer has no null check here; a call before createLayers ends up in
            // the catch below.
            List<EfbMarker> itemList = aircraftMarkerLayer.getItemList();
            if (itemList == null) {
                return;
            }
            // One line per marker, so the number of lines tracks the aircraft layer.
            for (EfbMarker efbMarker : itemList) {
                drawDistanceLine(efbLatLngPoint, efbMarker, isDummyData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.error("drawLocLine=========:" + e.getMessage());
        }
    }

    /**
     * Returns the waypoint marker layer that addPointMarker fills.
     */
    public EfbMarkerLayer getPilotMarkerLayer() {
        return pointMarkerLayer;
    }

    /**
     * The last label marker created by drawArriveCircle; each call replaces the reference.
     */
    private EfbMarker arriveMarker;
    /**
     * Reused between calls and updated in place, so it must hold two points. It is set to null
     * wherever arriveLineLayer is cleared, and the next draw then builds a new two-point line.
     */
    private EfbLine arriveLine;

    /**
     * Draws a straight line ahead of the device along the map's location bearing, plus distance
     * labels for some fixed timeout settings. The length comes from AppConfig.timeoutMillis (see
     * below). Everything is cleared and nothing drawn when the arrive preference is off, speed is
     * disabled, or the current speed is exactly 0.
     */
    public void drawArriveCircle(LocationPosition locationPosition) {

        // Nothing happens before createLayers has built both arrive layers.
        if (arriveLineLayer == null || arriveMarkerLayer == null) {
            return;
        }

        // Speed decides whether anything is drawn and, for some timeout values, the line length.
        double currentSpeed = locationPosition.getCurrentSpeed();
        // Any of the three conditions hides the arrival overlay; arriveLine is nulled so the next
        // draw rebuilds it.
        if (!UserPrefs.getPref(TextType.ArriveType.name(), true) || !locationPosition.isSpeedEnabled()
                || currentSpeed == 0) {
            if (arriveLineLayer != null) {
                arriveLineLayer.clear();
                arriveLineLayer.update();
                arriveLine = null;
            }

            if (arriveMarkerLayer != null) {
                arriveMarkerLayer.clear();
                arriveMarkerLayer.update();
            }
            return;
        }
        // The timeout value is used directly as the line length unless the branch below replaces
        // it.
        int i = AppConfig.timeoutMillis;
        double maxRange = i;
        // Values below 5000 other than 1000 give a length of speed times the value. For example,
        // 3000 at speed 20 gives 60000, while 1000, 5000, 10000 and 50000 give lengths of 1000,
        // 5000, 10000 and 50000.
        if (i < 5 * 1000 && i != 1000) {
            maxRange = 1 * currentSpeed * i;
        }

        // The bearing comes from the location icon's texture, so the line points where the icon
        // points.
        float bearing = map.getLocationTextureBearing();
        // End point at maxRange along that bearing from the current position.
        EfbLatLngPoint destPoint = TopoUtils.destinationPoint(locationPosition.getLatLngPoint(), maxRange, bearing);
        //画线

        arriveLineLayer.clear();
        // Both layers are cleared on each call, so only the current line and labels remain.
        arriveMarkerLayer.clear();
        // Reuse path: the first two points are overwritten in place, which relies on the line
        // having exactly the two points it was built with.
        if (arriveLine != null) {
            arriveLine.lineColor = AppConfig.colorOverlay;
            arriveLine.lineWidth = AppConfig.markerSize;
            arriveLine.points.set(0, locationPosition.getLatLngPoint());
            arriveLine.points.set(1, destPoint);
            arriveLineLayer.add(arriveLine);
            arriveLineLayer.update();
        } else {
            // First draw, or first draw after a clear: a new two-point line from the current
            // position to the end point.
            arriveLine = new EfbLine();
            arriveLine.lineColor = AppConfig.colorOverlay;
            arriveLine.lineWidth = AppConfig.markerSize;
            arriveLine.points.add(0, locationPosition.getLatLngPoint());
            arriveLine.points.add(1, destPoint);

            arriveLineLayer.add(arriveLine);
            arriveLineLayer.update(arriveLine);
            arriveLineLayer.update();
        }


        // Spacing for the labels along the line: label j sits at j times 1000 from the current
        // position.
        double distance = 1000;

        // This check always passes here, because a false preference already returned above. Labels
        // exist only for the four timeout values below; any other value draws just the line.
        if (UserPrefs.getPref(TextType.ArriveType.name(), true)) {
            int timeoutMillis = AppConfig.timeoutMillis;
            // 1000 gives one label at the line's end showing (int)maxRange / 1000 in integer
            // division, which is "1".
            if (timeoutMillis == 1000) {
                arriveMarker = new EfbMarker();
                arriveMarker.point = destPoint;
                Drawable drawable = new RunwayLabelDrawable(BaseApplication.getAppContext().getResources(), (int) maxRange / 1000 + "", TextType.ArriveType);
                arriveMarker.icon = drawable;
                arriveMarker.symbolColor = Color.TRANSPARENT;
                arriveMarkerLayer.add(arriveMarker);
                arriveMarkerLayer.update();
            } else if (timeoutMillis == 5 * 1000) {
                //5公里，只打印整公里
                for (int j = 1; j < 6; j++) {
                    //从中心点出发
                    arriveMarker = new EfbMarker();

                    // 5000 gives labels 1 to 5 at 1000 to 5000 along the bearing.
                    EfbLatLngPoint pilotLoc = TopoUtils.destinationPoint(locationPosition.getLatLngPoint(), (int) (j * distance), bearing);
                    arriveMarker.point = pilotLoc;
                    Drawable drawable = new RunwayLabelDrawable(BaseApplication.getAppContext().getResources(), j + "",
                            TextType.ArriveType);
                    arriveMarker.icon = drawable;
                    arriveMarker.symbolColor = Color.TRANSPARENT;
                    arriveMarkerLayer.add(arriveMarker);
                    arriveMarkerLayer.update();
                }
            } else if (timeoutMillis == 10 * 1000) {
                // 10000 gives labels only for even j: 2, 4, 6, 8 and 10, at j times 1000.
                for (int j = 1; j < 11; j++) {
                    // Odd j is skipped, so five labels are drawn, not ten.
                    if (j % 2 == 0) {
                        arriveMarker = new EfbMarker();

                        EfbLatLngPoint pilotLoc = TopoUtils.destinationPoint(locationPosition.getLatLngPoint(), (int) (j * distance), bearing);
                        arriveMarker.point = pilotLoc;
                        Drawable drawable = new RunwayLabelDrawable(BaseApplication.getAppContext().getResources(), j + "",
                                TextType.ArriveType);
                        arriveMarker.icon = drawable;
                        arriveMarker.symbolColor = Color.TRANSPARENT;
                        arriveMarkerLayer.add(arriveMarker);
                        arriveMarkerLayer.update();
                    }
                }
            } else if (timeoutMillis == 50 * 1000) {
                // 50000 gives labels 10, 20, 30, 40 and 50, with j stepping by one and only
                // multiples of ten drawn.
                for (int j = 10; j < 51; j++) {
                    // 41 values of j are checked and five are drawn.
                    if (j % 10 == 0) {
                        arriveMarker = new EfbMarker();
                        EfbLatLngPoint pilotLoc = TopoUtils.destinationPoint(locationPosition.getLatLngPoint(), (int) ((j) * distance), bearing);
                        arriveMarker.point = pilotLoc;
                        Drawable drawable = new RunwayLabelDrawable(BaseApplication.getAppContext().getResources(), j + "",
                                TextType.ArriveType);
                        arriveMarker.icon = drawable;
                        arriveMarker.symbolColor = Color.TRANSPARENT;
                        arriveMarkerLayer.add(arriveMarker);
                        arriveMarkerLayer.update();
                    }
                }
            }
        }
    }

    /**
     * 绘制轨迹
     */
    public void drawPilotTrack(List<MiveNiaItem> pilotCards, int captureIndex) {
        // Draws the track as one line through the items up to captureIndex inclusive. The first
        // item always starts the line, even when captureIndex is below 0. For example, 10 items
        // with captureIndex 3 give points 0 to 3, and captureIndex -1 gives only point 0. An empty
        // list leaves the cleared layer empty.
        try {
            trackLayer.clear();
            EfbLine efbLine = null;
            // Items after captureIndex are skipped but still walked through; the loop does not
            // stop early.
            for (int i = 0; i < pilotCards.size(); i++) {
                MiveNiaItem miveNia = pilotCards.get(i);
                // The track line has a fixed width of 5 with no preference scaling, unlike
                // addStyledLine.
                if (efbLine == null) {
                    efbLine = new EfbLine();
                    styleAndAddLine(miveNia.getLatLngPoint(), trackLayer, efbLine, AppConfig.colorBorder);
                } else {
                    // Index 0 is handled above, so this filter applies only to later items.
                    if (i > captureIndex) {
                        continue;
                    }
                    appendPoint(miveNia.getLatLngPoint(), trackLayer, efbLine);
                }
            }

            // A single layer redraw after all points are added, because the helpers here do not
            // redraw the layer.
            trackLayer.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a point and refreshes only the line; the caller redraws the layer afterwards.
     */
    private void appendPoint(EfbLatLngPoint point, EfbVectorLayer layer, EfbLine line) {
        line.points.add(point);
        layer.update(line);
    }

    /**
     * Differs from addStyledLine: takes an int colour, uses a fixed width of 5, and neither
     * redraws the layer nor adds it to the map, so the caller does both.
     */
    private void styleAndAddLine(EfbLatLngPoint point, EfbVectorLayer layer, EfbLine efbLine, int color) {
        efbLine.lineColor = color;
        efbLine.showAngle = true;
        efbLine.lineWidth = 5.0F;
        efbLine.showDistance = true;
        efbLine.points.add(point);
        layer.add(efbLine);

    }

    /**
     * Installs the map gesture listener. Every gesture is forwarded to the map control first. A
     * long press with no drawing mode active is passed on as a map event, and tapping a marker
     * opens its popup unless the marker's type is 9998. The listener returns false from onGesture,
     * leaving the gesture unconsumed. The layout argument is not read.
     */
    public void initGestureListener(RelativeLayout layout) {
        // Holds the screen point of the latest gesture; it is captured by the listener and
        // overwritten on every event.
        PointF lastScreenPoint = new PointF();
        // The map keeps this listener; calling the method again adds another one.
        map.addGestureListener(new EfbGestureListener() {
            @Override
            public boolean onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent event) {
                lastScreenPoint.set(event.screenPoint);
                presenter.onGesture(layer, gesture, event);
                // Long presses count as map events only outside drawing modes, so a long press
                // while drawing goes to the map control alone.
                if (gesture instanceof EfbGesture.LongPress && presenter != null
                        && presenter.getDrawMode() == DrawMode.NONE) {
                    MapEventUtil.getInstance().onMapEvent(flightFragment, event);
                }
                // Returning false lets other listeners and the map handle the gesture too.
                return false;
            }

            @Override
            public boolean onItemLongPress(EfbLayer layer, EfbMarker marker) {
                LogUtil2.infoTagged(tag, "onItemLongPress" + marker.title);
                return false;
            }

            @Override
            public boolean onItemSingleTapUp(EfbLayer layer, EfbMarker marker) {
                LogUtil2.infoTagged(tag, "onItemSingleTapUp" + marker.title);
                // Markers of type 9998 consume the tap without a popup.
                if (marker.type == 9998) {
                    return true;
                }
                MapEventUtil.getInstance().showMarkerPopup(flightFragment, marker);
                return false;
            }
        });
    }

    /**
     * Forgets a line by id and posts a visibility event for it through FlightLayerUtil. The
     * EfbLine itself is not removed from airwayLayer here. Null lines are ignored.
     */
    public void hideLine(Line line) {
        if (line == null) {
            return;
        }
        try {
            // After this, showLine no longer sees the line as shown and will draw it again on
            // request.
            lineMap.remove(line.getId());
            // Posts ListenerModel.VISIBLE with both flags false for this line.
            FlightLayerUtil.postLineEvent(flightFragment, line, ListenerModel.VISIBLE, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 缩小到一定比例时隐藏点数较多的标记图层，放大后恢复
     */
    public void updateLayersByScale() {
        // Hides marker layers with more than 20 items when zoomed far out, and restores them after
        // zooming back in. It does nothing while any drawn shape exists or while a region, ellipse
        // or circle mode is drawing or editing. The scale is measured as the ground distance
        // between two screen points 10 pixels apart on each axis, about 14 pixels diagonally.
        try {
            // Existing drawn shapes block the check, so layers stay as they are until the shapes
            // are gone.
            if (!DrawShapeManager.getInstance().getShapes().isEmpty()) {
                return;
            }
            // Covers all six region, ellipse and circle modes, both drawing and editing.
            if (presenter.getDrawMode() != DrawMode.EDIT_REGION && presenter.getDrawMode() != DrawMode.EDIT_ELLIPSE
                    && presenter.getDrawMode() != DrawMode.EDIT_ROUND && presenter.getDrawMode() != DrawMode.REGION
                    && presenter.getDrawMode() != DrawMode.ELLIPSE && presenter.getDrawMode() != DrawMode.CIRCLE) {
                // Fixed screen points; the distance between them stands in for the current map
                // scale.
                EfbLatLngPoint point = map.fromScreenPoint(new PointF(100.0F, 800.0F));
                EfbLatLngPoint point1 = map.fromScreenPoint(new PointF(110.0F, 810.0F));
                // A value above 6000 for that short screen span is treated as zoomed out.
                double distance = map.distance(point, point1);
                List<EfbLayer> layers = map.getLayers();
                // Zoomed out: marker layers with more than 20 items are collected into
                // hiddenLayers, taken off the map, and the method returns.
                if (distance > 6000.0) {
                    // Layers removed earlier are no longer in map.getLayers(), so they are not
                    // collected again.
                    for (EfbLayer layer : layers) {
                        if (layer instanceof EfbMarkerLayer && ((EfbMarkerLayer) layer).getItemList() != null
                                && ((EfbMarkerLayer) layer).getItemList().size() > 20) {
                            hiddenLayers.add(layer);
                        }
                    }
                    // Removal runs over every collected layer, including ones removed on earlier
                    // calls.
                    if (hiddenLayers != null && !hiddenLayers.isEmpty()) {
                        for (EfbLayer layer : hiddenLayers) {
                            map.removeLayer(layer);
                        }
                    }
                    return;
                }
                // Zoomed in: each hidden layer not already back on the map is re-added, then the
                // list is cleared.
                if (hiddenLayers != null && !hiddenLayers.isEmpty()) {
                    for (EfbLayer layer : hiddenLayers) {
                        // The contains check keeps a layer from being added twice.
                        if (layer != null && !layers.contains(layer)) {
                            map.addLayer(layer);
                        }
                    }
                    // After clearing, the next zoom-out collects from scratch.
                    hiddenLayers.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies visibility for every overlay controller that exists, using zoom thresholds from
     * MapLayerVisibility, and then asks the fragment's other presenters to refresh. Controllers
     * that were never created are skipped.
     */
    public void refreshLayers() {
        // The air-route and air-point layers follow the route layer's own visible flag, with no
        // zoom threshold.
        if (airRouteLayer != null) {
            boolean visible = airRouteLayer.isLayerVisible();
            MapLayerVisibility.setLayersVisible(map, airRouteLayer.getRouteLayers(), visible);
            MapLayerVisibility.setLayersVisible(map, airRouteLayer.getPointLayers(), visible);
        }
        if (ctaSectorControl != null) {
            boolean visible = ctaSectorControl.isLayerVisible();
            // Only the controller behind the "CTA" case uses LEVEL_CTA; the other three region
            // controllers use LEVEL_SECTOR.
            MapLayerVisibility.setLayersVisibleFromZoom(map, ctaSectorControl.getLayers(), MapLayerVisibility.LEVEL_CTA, visible);
        }
        if (ctaRegionControl != null) {
            boolean visible = ctaRegionControl.isLayerVisible();
            MapLayerVisibility.setLayersVisibleFromZoom(map, ctaRegionControl.getLayers(), MapLayerVisibility.LEVEL_SECTOR, visible);
        }
        if (appSectorControl != null) {
            boolean visible = appSectorControl.isLayerVisible();
            MapLayerVisibility.setLayersVisibleFromZoom(map, appSectorControl.getLayers(), MapLayerVisibility.LEVEL_SECTOR, visible);
        }
        if (appRegionControl != null) {
            boolean visible = appRegionControl.isLayerVisible();
            MapLayerVisibility.setLayersVisibleFromZoom(map, appRegionControl.getLayers(), MapLayerVisibility.LEVEL_SECTOR, visible);
        }
        // Runway and runway label layers are always passed true, with 10000 as the zoom threshold.
        AirportRunwayShowPresenter runwayShowPresenter = flightFragment.runwayShowPresenter;
        if (runwayShowPresenter != null) {
            // Both calls read the runway presenter from the fragment field.
            MapLayerVisibility.setLayersVisibleFromZoom(map, runwayShowPresenter.getRunwayLayers(), 10000, true);
            MapLayerVisibility.setLayersVisibleFromZoom(map, flightFragment.runwayShowPresenter.getLabelLayers(), 10000, true);
        }
        // Delegates to the fragment's own controllers, so this call refreshes every overlay owner.
        FlightMapController flightMapController = flightFragment.flightMapController;
        if (flightMapController != null) {
            flightMapController.refreshLayers();
        }
        // The overlay presenter refreshes last, after all the layers above.
        OverlayLayerPresenter overlayLayerPresenter = flightFragment.getOverlayLayerPresenter();
        if (overlayLayerPresenter != null) {
            overlayLayerPresenter.refresh();
        }
    }

    /**
     * Clears the active route, its outline, the track and the arrival line, and removes the
     * waypoint markers recorded by drawRouteLines. airwayLayer, lineMap and the aircraft layers
     * are not touched. Exceptions are printed and swallowed.
     */
    public void clearRouteLayers() {
        try {
            if (routeLayer != null) {
                routeLayer.clear();
                routeLayer.update();
            }
            if (routeOutlineLayer != null) {
                routeOutlineLayer.clear();
                routeOutlineLayer.update();
            }

            if (trackLayer != null) {

                trackLayer.clear();
                trackLayer.update();
            }
            if (arriveLineLayer != null) {

                arriveLineLayer.clear();
                arriveLineLayer.update();
                arriveLine = null;
            }
            // Only the active route's tracked markers are removed; other waypoint markers stay.
            if (aircraftMarkers.size() > 0) {
                if (pointMarkerLayer != null) {
                    for (EfbMarker aircraftMarker : aircraftMarkers) {
                        pointMarkerLayer.remove(aircraftMarker);
                    }
                    pointMarkerLayer.update();
                }
                aircraftMarkers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears every inactive line and forgets them in lineMap. The waypoint markers are cleared
     * only when a non-null line is passed. createLayers must have run, because neither layer is
     * null-checked.
     */
    public void clearAllLayers(Line line) {

        // airwayLayer and lineMap are cleared together, so lineMap never keeps entries for lines
        // that are gone.
        airwayLayer.clear();
        airwayLayer.update();
        lineMap.clear();

        // A null line keeps the waypoint markers and returns after the airway clear.
        if (line == null)
            return;
        pointMarkerLayer.clear();

        pointMarkerLayer.update();

    }

    /**
     * Clears the airway line layer and lineMap; it returns quietly when the layer was never
     * created.
     */
    public void clearTrackLayer() {

        if (airwayLayer != null) {
            airwayLayer.clear();
            airwayLayer.update();
            lineMap.clear();
        }

    }

    /**
     * With isClearAll, clears the active route overlays. Otherwise it removes one inactive line by
     * id and returns early when the id is empty, the layer is missing or the line is not in
     * lineMap. If the event asks for points to be deleted, waypoint markers whose id matches one
     * of the line's point bean ids are then removed.
     */
    public void updateLine(EventShowLine event, boolean isClearAll, String lineId) {

        // The clear-all path does not touch airwayLayer or lineMap; see clearRouteLayers.
        if (isClearAll) {
            clearRouteLayers();
        } else {
            // Returning here also skips the point deletion below.
            if (TextUtils.isEmpty(lineId) || airwayLayer == null || lineMap.get(lineId) == null) {
                return;
            }
            airwayLayer.remove(lineMap.get(lineId));
            lineMap.remove(lineId);
            airwayLayer.update();
        }
        // Point deletion matches marker ids against the PointBean list, not the LinePoints.
        if (event != null && event.isDeletePoints()) {

            Line line = event.getLine();
            if (line == null) {
                return;
            }
            if (line.getPointBeanList() == null) {
                return;
            }
            List<PointBean> pointBeanList = line.getPointBeanList();
            if (pointBeanList != null && pointBeanList.size() > 0) {

                // Each matching marker is removed and the layer redrawn, so a point with several
                // markers sharing its id redraws once per marker.
                for (PointBean pointBean : pointBeanList) {
                    String pointbaenid = pointBean.getId();
                    List<EfbMarker> itemList = pointMarkerLayer.getItemList();
                    if (itemList != null && itemList.size() > 0) {
                        for (EfbMarker efbMarker : itemList) {
                            if (efbMarker.id.equals(pointbaenid)) {
                                pointMarkerLayer.remove(efbMarker);
                                pointMarkerLayer.update();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Removes the distance labels, the distance lines and the aircraft markers. The aircraft
     * markers are removed only inside the pilotLineLayer block, so nothing happens to them before
     * createLayers.
     */
    public void clearAirplaneLayers() {
        if (distanceMarkerLayer != null) {
            distanceMarkerLayer.clear();
            distanceMarkerLayer.update();
        }

        // The line layer is redrawn only after the aircraft markers have been removed.
        if (pilotLineLayer != null) {
            pilotLineLayer.clear();

            // Markers are removed one by one while the layer's item list is iterated.
            if (aircraftMarkerLayer.getItemList() != null && aircraftMarkerLayer.getItemList().size() > 0) {
                for (EfbMarker efbMarker : aircraftMarkerLayer.getItemList()) {
                    aircraftMarkerLayer.remove(efbMarker);
                }
            }
            pilotLineLayer.update();
        }

    }
}
