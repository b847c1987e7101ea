/*
 * Hosts the flight map and wires every map tool to one shared EfbMap and one DrawController.
 * onCreateView only finds views; onViewCreated builds the map first, then registers for EventBus,
 * creates the presenters, the left menu, the view model, location, track upload, sync, the
 * take-off button and replay, in that order. Presenters reach the fragment through its accessors
 * and the DrawController, whose draw-mode state lives in the fragment's fields, so getDrawMode and
 * the presenters see the same mode. EventBus events from other screens are routed to the
 * presenters. onDestroyView unregisters, stops the background work and nulls the map, so the next
 * view builds everything again.
 */
package com.brilator.views.fragment.flightmap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.AirPlanesLocationBean;
import com.brilator.beans.DrawMode;
import com.brilator.beans.PointBean;
import com.brilator.beans.event.EventEditPoints;
import com.brilator.beans.event.EventLineEdit;
import com.brilator.beans.event.EventAreaEdit;
import com.brilator.module.ui.plot.MapFragment;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.di.persistence.mapping.MapPoint;
import com.brilator.module.di.repository.UploadPointActionKt;
import com.brilator.beans.event.EventShowArea;
import com.brilator.beans.event.EventShowLine;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.ui.FlightFragmentViewModel;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.flight.FlightRecordingManager;
import com.brilator.beans.event.EventPlay;
import com.brilator.beans.event.EventPlayBack;
import com.brilator.module.ui.flight.FlightEvent;
import com.brilator.module.ui.flight.FlightMapController;
import com.brilator.module.ui.flight.FlightSyncManager;
import com.brilator.module.ui.flight.ApproachMapHelper;
import com.brilator.module.ui.flight.FlightToolbarController;
import com.brilator.module.ui.flight.LifecycleScopeExt;
import com.brilator.module.ui.flight.kml.KmlImportInstance;
import com.brilator.module.ui.flight.lineupboard.LineupBoardController;
import com.brilator.module.ui.flight.runway.AirportRunwayShowPresenter;
import com.brilator.module.ui.flight.wanfeng.WFScannerClient;
import com.brilator.module.ui.flight.direct.DirectFlightMapManager;
import com.brilator.module.ui.location.flightstatusbar.FlightStatusBarPresenter;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.meltano.MeltaNoPresenter;
import com.brilator.module.ui.meltano.distance.DistanceRingSetting;
import com.brilator.module.ui.meltano.distance.DistanceRingSettingManager;
import com.brilator.module.ui.meltano.maplayer.SwitchMapLayerFragment;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.module.ui.message.MessageType;
import com.brilator.tracks.TrackPoint;
import com.brilator.utils.LogUtil2;
import com.brilator.viewmodel.AdsBTrafficViewModel;
import com.brilator.views.activity.more.media.LatLngCameraActivity;
import com.brilator.views.customview.LineChart;
import com.brilator.views.diapopu.PointDialog;
import com.brilator.views.diapopu.flytoolsmanager.FlyToolsManagerPop;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbGesture;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMotionEvent;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.control.ChaosCompassView;
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.airline.AirLineViewModel;
import app.chart.ChartManager;
import app.flight.MapEventUtil;
import app.flight2.AreaEditPresenter;
import app.flight2.DistanceMeasureTool;
import app.flight2.FlightLinePresenter;
import app.flight2.FlightMapPresenter;
import app.flight2.LineEditPresenter;
import app.flight2.MapAreaOverlay;
import app.flight2.TorneTiaPresenter;
import app.flight2.TrackUploader;
import app.location.LocationBackgroundManager;
import app.location.LocationPosition;
import app.mivenia.export.MiveNiaPresenter;
import app.overlay.OverlayLayerPresenter;
import butterknife.Unbinder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import map.control.MapControl;

import com.brilator.module.ui.upload.UploadMapping;
import org.greenrobot.eventbus.EventBus;
import com.brilator.beans.event.EventFlightItemLayerMsg;
import com.brilator.module.ui.meltano.naip.NaipMeltaNo;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The flight map screen: the map (VtmEfbMapView over the app's base path), the left tool menu,
 * the toolbar, the status bar and the bottom panels. It is the map's draw-mode controller
 * (MapControl) that the presenters it creates are handed.
 */
public class FlightFragment extends BaseFragment {

    /**
     * Tag for the debug log lines written by the left menu fallback and by DrawController.stop.
     */
    private static final String TAG = "FlightFragment";

    public FrameLayout imgBtnShowImageBack;
    public View rootView;
    public RelativeLayout bottomLayout;
    /**
     * mapView, mapContainer and efbMapView are all assigned the same view in onCreateView.
     */
    public VtmEfbMapView mapView;
    public VtmEfbMapView mapContainer;
    public VtmEfbMapView efbMapView;
    /**
     * Created in createPresenters; onFlightEvent and switchToMapMode check it for null before they
     * use it.
     */
    public MeltaNoPresenter meltaNo;
    /** The NAIP layers (airports, navaids, airspace, holdings, route points) by map scale. */
    public final NaipMeltaNo naipLayers = new NaipMeltaNo();
    /**
     * Toolbar controller; the distance ring redraws and the ring check box go through it.
     */
    public FlightToolbarController flightController2;
    /**
     * Loads its runway items once in onViewCreated and again on each RunwayRefresh event.
     */
    public AirportRunwayShowPresenter runwayShowPresenter;
    public FlightMapController flightMapController;
    /** The area drawing presenter (polygon, circle, ellipse) the area panel sets up. */
    public TorneTiaPresenter flightPresenter2;

    /**
     * Set in onCreateView and unbound and cleared in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Taken once from efbMapView in initMap. It is null before that and again after onDestroyView;
     * initMap's early return and the null checks in the map helpers test for this.
     */
    private EfbMap efbMap;
    /**
     * getLayerManager returns this same presenter. It handles the layer refreshes and the region,
     * obstacle and route toggles from onLayerMsg.
     */
    private FlightMapPresenter mapPresenter;
    private MapAreaOverlay areaOverlay;
    private OverlayLayerPresenter overlayLayerPresenter;
    private FlightStatusBarPresenter flightStatusBar;
    private MiveNiaPresenter miveNiaPresenter;
    private FlightFragmentViewModel viewModel;
    private AdsBTrafficViewModel adsBTrafficViewModel;
    /**
     * Started in onViewCreated. It receives external fixes from
     * DrawController.onTrackPointsChanged and is stopped in onDestroyView.
     */
    private TrackUploader trackUploader;
    private FlightMapLeftAdapter flightMapLeftAdapter;
    /** Where the left menu's tools show their panels. */
    private CoordinatorLayout childCoordinator;
    /**
     * Created with the fragment rather than with the view, so it outlives a view; it is shown and
     * closed through the "编队" menu item.
     */
    private final LineupBoardController lineupBoardController = new LineupBoardController();
    /**
     * Also created with the fragment; onDestroyView and unchecking a scanner item release it.
     */
    private final WFScannerClient wfScannerClient = new WFScannerClient();
    /**
     * These three presenters are built lazily by their getters, so read them through the getters,
     * not through the fields.
     */
    private FlightLinePresenter flightPlanController;
    private LineEditPresenter toolsController;
    private AreaEditPresenter areaEditController;
    /**
     * Set the first time an edit starts, so the editor's map gestures are registered only once.
     */
    private boolean lineEditBound;
    private boolean areaEditBound;
    /**
     * Built on the first check of the "distance" item and reused afterwards; onDestroyView nulls
     * it so that the next view builds a new one on the new map.
     */
    private DistanceMeasureTool distanceTool;
    /** Turns the compass dial (flight_map_compass) to each heading the map's compass reports. */
    private final LocationHandleListener compassHeading = new LocationHandleListener() {
        // Location and rotation updates are ignored; only the compass angle turns the dial.
        @Override
        public void onLocationChanged(android.location.Location location) {
        }

        @Override
        public void onMapRotation(float mapRotation) {
        }

        @Override
        public void onCompassChanged(float compassAngle) {
            ((ChaosCompassView) rootView.findViewById(R.id.flight_map_compass)).setVal(compassAngle);
        }

        @Override
        public void onCompassCalibrationNeeded() {
        }
    };
    /**
     * One instance serves every presenter; asPointListener hands it out.
     */
    private final DrawController drawController = new DrawController();

    // Draw-mode state (MapControl)
    private DrawMode drawMode = DrawMode.NONE;
    /**
     * Set by DrawController.startDrawing together with the mode.
     */
    private String drawFaction;
    private String key;
    private String label;
    private String description;
    private String fileName;
    private String url;
    private String selectedId;
    private int index;
    private int color;
    private int strokeWidth;
    private int maxPoints;
    private double altitude;
    private double height;
    private double rotation;
    private double scale;
    /**
     * Starts true; DrawController.disable and enable switch it, and isEnabled reports it.
     */
    private boolean enabled = true;
    /**
     * Only hideOverlay and showOverlay change it; isVisible reads it.
     */
    private boolean overlayVisible = true;
    private boolean locked;
    private boolean changed;
    private boolean stopped;
    /**
     * Points of the drawing in progress. addPoints caps them at maxPoints when maxPoints is
     * positive, and every change through the controller sets changed.
     */
    private final List<PointBean> points = new ArrayList<>();
    private final List<PointBean> selection = new ArrayList<>();
    private final List<PointBean> track = new ArrayList<>();
    private final List<PointBean> track2 = new ArrayList<>();
    /**
     * Replaced whole by DrawController.setHistory; a null list leaves it empty.
     */
    private final List<PointBean> history = new ArrayList<>();
    private final List<AirPlanesLocationBean> airplanes = new ArrayList<>();
    private final List<LocationPosition> overlayItems = new ArrayList<>();
    /**
     * Last list passed to onTrackPointsChanged; it may be null when the fix came from the device.
     */
    private List<LocationPosition> trackPositions;

    // Track playback (chart under the map)
    private final Map<String, Object> cacheMap = new HashMap<>();
    /**
     * Read by refreshPoints on a computation thread while the chart is rebuilt.
     */
    private final List<TrackPoint> trackPoints = new ArrayList<>();
    private View chartContainer;
    private LineChart lineChart;
    private ImageView playStopView;
    private SeekBar progressSeekBar;
    private final PlaybackList listHelper = new PlaybackList();
    /**
     * The same object as listHelper, so both static getters hand out one shared playback position.
     */
    private final PlaybackList airPlaneAdapter = listHelper;
    private boolean flagS5;
    private View circleExpandView;
    private File videoFile;
    /**
     * Built with the fragment; it binds to each new view in onViewCreated and is stopped in
     * onDestroyView and on EventPlayBack.
     */
    private final TrackReplayPresenter trackReplay = new TrackReplayPresenter(this);
    /** The take-off/landing button over the map and its flight timer (FlightRecordingManager). */
    private CheckBox recordingBox;
    private Chronometer recordingTimer;

    /**
     * Main-looper handler, so refreshMap always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks can cancel a refresh that is already
     * pending.
     */
    private final Runnable refreshRunnable = this::refreshMap;
    /**
     * Quiet window: a refresh runs only once no new request has come in for this long.
     */
    private static final long REFRESH_DELAY_MS = 300;

    /**
     * Where the track playback stands: the index of the shown point.
     */
    public static class PlaybackList {
        /**
         * Starts at 0; reset returns it to 0.
         */
        private long currentPosition;

        public long getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        public void reset() {
            currentPosition = 0;
        }
    }

    /**
     * Only inflates and looks up views; nothing that needs the map happens here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flight, container, false);
        // Returns the Unbinder that onDestroyView unbinds.
        unbinder = new FlightFragment_ViewBinding(this, rootView);
        bottomLayout = rootView.findViewById(R.id.rl_flight_bottom);
        chartContainer = rootView.findViewById(R.id.ll_chart_container);
        lineChart = rootView.findViewById(R.id.line_chart);
        playStopView = rootView.findViewById(R.id.iv_play_stop);
        progressSeekBar = rootView.findViewById(R.id.sb_progress);
        circleExpandView = rootView.findViewById(R.id.iv_circle_expand);
        efbMapView = rootView.findViewById(R.id.efb_map_view);
        mapView = efbMapView;
        mapContainer = efbMapView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before createPresenters, which hands efbMap to the presenters it builds.
        initMap();
        // registered before the presenters are made: the pilot card's release already opens the
        // user's database, whose migration posts DB_READY
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        createPresenters(view);
        // Bound after the presenters exist, once the map and its layers are set up.
        naipLayers.bindFragment(this);
        initLeftMenu(view);
        // The view model comes from this fragment's ViewModelStore, so it lives as long as the
        // fragment.
        viewModel = FlightFragmentViewModel.Companion.obtainViewModel(getViewModelStore());
        LifecycleScopeExt.INSTANCE.setupView(this, viewModel);
        LocationBackgroundManager.getShared().start(this);
        trackUploader = new TrackUploader(this);
        trackUploader.startTracking();
        // A weak reference, so the sync manager does not keep a destroyed fragment reachable.
        WeakReference<FlightFragment> ref = new WeakReference<>(this);
        // The refresh callback goes through scheduleRefresh, so repeated sync results cause one
        // redraw.
        FlightSyncManager.getInstance().refreshWithPermission(ref, this::scheduleRefresh);
        rootView.findViewById(R.id.iv_flight_camera).setOnClickListener(new LatLngCameraClickListener(this));
        rootView.findViewById(R.id.iv_flight_record).setOnClickListener(new ScreenRecordClickListener(this));
        // runwayShowPresenter was created in createPresenters just above.
        runwayShowPresenter.loadItems();
        // Sets recordingBox and recordingTimer, which onPause later reads to save the flight
        // state.
        initRecording(view);
        trackReplay.bind(view);
    }

    /**
     * What the other screens ask of the flight map: redraw the runways, redraw distance rings
     * and status values after the distance unit changed, or fold the plotting list away so the
     * map shows (at the item the list sends, if it sends one).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlightEvent(FlightEvent event) {
        // Event types without a case are ignored.
        switch (event.eventType) {
            case RunwayRefresh:
                if (runwayShowPresenter != null) runwayShowPresenter.loadItems();
                break;
            case DistanceUnitRefresh:
                refreshCircleInfo();
                updateStatusBar();
                break;
            case PlotHideList:
                if (meltaNo != null) meltaNo.collapseControlMenu();
                // a list's item sent with its centre (a route shown, a point opened for editing): the map goes there
                if (event.getData() instanceof EfbLatLngPoint) drawController.moveTo((EfbLatLngPoint) event.getData());
                break;
        }
    }

    /**
     * A box of the layer list (FlightItemMeltaNoFragment) changed: its layer is shown (1) or
     * hidden (0) on this map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayerMsg(EventFlightItemLayerMsg msg) {
        // Any check state other than 1 hides the NAIP layers; the mapPresenter toggles get the raw
        // state.
        boolean on = msg.getCheckState() == 1;
        // requireContext and requireActivity throw once the fragment is detached; the catch turns
        // that, or any toggle failure, into a printed stack trace, and the other layers are not
        // affected.
        try {
            switch (msg.getViewId()) {
                case R.id.cb_layer_airport: naipLayers.setAdHpVisible(on); break;
                case R.id.cb_layer_common_airport: naipLayers.setGeneralVisible(on); break;
                case R.id.cb_layer_vor: naipLayers.setVorVisible(on); break;
                case R.id.cb_layer_ndb: naipLayers.setNdbVisible(on); break;
                case R.id.cb_layer_designated_point: naipLayers.setRouteVisible(on); break;
                case R.id.cb_layer_wait_line: naipLayers.setHoldingVisible(on); break;
                case R.id.cb_layer_restricted: naipLayers.setRestrictedVisible(on); break;
                case R.id.cb_layer_air_space: naipLayers.setAirspaceVisible(on); break;
                case R.id.cb_layer_controlled: mapPresenter.toggleRegion(msg.getCheckState(), "CTA"); break;
                case R.id.cb_layer_controlled_sector: mapPresenter.toggleRegion(msg.getCheckState(), "CTA_SECTOR"); break;
                case R.id.cb_layer_controlled_approach: mapPresenter.toggleRegion(msg.getCheckState(), "APP"); break;
                case R.id.cb_layer_controlled_approach_sector: mapPresenter.toggleRegion(msg.getCheckState(), "APP_SECTOR"); break;
                case R.id.cb_layer_aviation_line: mapPresenter.toggleMeltaNo(msg.getCheckState(), requireContext()); break;
                case R.id.cb_layer_obstacle: mapPresenter.toggleObstacles(msg.getCheckState(), requireContext()); break;
                case R.id.cb_layer_voltage: mapPresenter.toggleAirRoutes(msg.getCheckState(), requireContext()); break;
                case R.id.cb_layer_provincia_line: mapPresenter.showSjLayer(msg.getCheckState(), requireActivity()); break;
                case R.id.cb_layer_county_line: mapPresenter.showGjLayer(msg.getCheckState(), requireActivity()); break;
                default: break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The take-off/landing button: checking it starts the flight timer, registers the take-off
     * track and reports the take-off sortie; unchecking it stops them and reports the landing. A
     * flight still running from the last start is restored.
     */
    private void initRecording(View view) {
        recordingBox = view.findViewById(R.id.cb_map_recording);
        recordingTimer = view.findViewById(R.id.ch_map_recording_data);
        // Restored before the listener is attached, so re-checking the box for a flight still
        // running does not call startRecording a second time.
        FlightRecordingManager.getInstance().restoreRecordingState(recordingTimer, recordingBox, new PlaybackTimerListener(this));
        recordingBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) FlightRecordingManager.getInstance().startRecording(recordingTimer, recordingBox, null);
            else FlightRecordingManager.getInstance().stopRecording(recordingTimer, recordingBox, null);
        });
    }

    /**
     * DB_READY: the upload mapping moves the chain on to LAYER_READY (the layer list's NAIP
     * check) once its sync is done. Taken on the posting thread, before the migration returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDatabaseReady(PermissionPresenter data) {
        // Other stages are ignored. POSTING runs on the thread that posted the event, inside the
        // migration's post call.
        if (data.stage == PermissionPresenter.Stage.DB_READY) UploadMapping.obtainInstance().bindPermissionPresenter(data);
    }

    /** A track picked in the track replay list plays on this map. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlay(EventPlay event) {
        trackReplay.play(event.getTrack());
    }

    /** Leaves the replay (the track list shown again without today's track). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlayBack(EventPlayBack event) {
        trackReplay.stop();
    }

    /**
     * Sets the map up over the app's base folder (its map files lie under base/map).
     */
    public void initMap() {
        // Repeated calls are no-ops while a map exists; onDestroyView nulls efbMap, so the next
        // view sets the map up again.
        if (efbMap != null) return;
        // The base path is the "efb" folder at the top of external storage.
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "efb";
        efbMapView.setupView(basePath, "");
        efbMap = efbMapView.getMap();
        // The location arrow is both enabled and made visible, so the own position shows from the
        // start.
        efbMap.setLocationArrowEnabled(true);
        efbMap.setLocationArrowVisible(true);
    }

    private void createPresenters(View view) {
        // The map presenter comes first: it creates the layers and loads the config before the
        // other presenters use the map.
        mapPresenter = new FlightMapPresenter(drawController, efbMap, this);
        mapPresenter.createLayers();
        mapPresenter.loadConfig();
        // Gestures are attached to rl_flight_map; the line, area, edit and measuring tools add
        // their handlers to the same view later.
        mapPresenter.initGestureListener((RelativeLayout) view.findViewById(R.id.rl_flight_map));
        // The area overlay draws on the map view's DMap rather than on efbMap.
        areaOverlay = new MapAreaOverlay(efbMapView.getDMap());
        overlayLayerPresenter = new OverlayLayerPresenter(efbMap);
        flightMapController = new FlightMapController(this);
        flightController2 = new FlightToolbarController(this);
        flightController2.initViews(view);
        ApproachMapHelper.INSTANCE.setupApproachMap(this, efbMap, view);
        flightStatusBar = new FlightStatusBarPresenter();
        flightStatusBar.bind(this, view);
        // Scoped to this fragment, so the traffic view model is kept across view recreation while
        // the fragment lives.
        adsBTrafficViewModel = new ViewModelProvider(this).get(AdsBTrafficViewModel.class);
        adsBTrafficViewModel.bind(this, view);
        meltaNo = new MeltaNoPresenter();
        meltaNo.initViews(this, view);
        runwayShowPresenter = new AirportRunwayShowPresenter(this);
        miveNiaPresenter = new MiveNiaPresenter(this, view);
        miveNiaPresenter.release();
        // Must exist before initPlotTools, which sets up its layers and gestures and binds its
        // panel buttons.
        flightPresenter2 = new TorneTiaPresenter(this, drawController, efbMap);
        initPlotTools(view);
    }

    /**
     * The plotting toolbar (the plotting panel's add buttons check its boxes): the point and
     * obstacle boxes make a map tap add a point; the line box opens the add-line panel and map taps
     * add route points; the polygon box opens the add-area panel and map taps add its corners.
     */
    private void initPlotTools(View view) {
        RelativeLayout mapRoot = view.findViewById(R.id.rl_flight_map);
        FlightLinePresenter linePresenter = getFlightPlanController();
        // The line and area presenters each register their own handler on the same map root.
        linePresenter.addGestureHandler(requireContext(), mapRoot);
        flightPresenter2.initLayers();
        flightPresenter2.registerGestureListener(requireContext(), mapRoot);
        View addLine = view.findViewById(R.id.flight_part_add_line);
        for (int id : new int[]{R.id.im_add_line_distance_root, R.id.tv_add_line_cancel, R.id.tv_add_line_save,
                R.id.add_line_reverse, R.id.add_line_closedring, R.id.bt_add_line_add}) {
            // All six add-line buttons share one handler, which acts on the clicked view.
            addLine.findViewById(id).setOnClickListener(linePresenter::onAddLineClick);
        }
        View addArea = view.findViewById(R.id.flight_part_add_area);
        for (int id : new int[]{R.id.bt_add_area_add, R.id.im_add_area_distance, R.id.tv_add_area_cancel, R.id.tv_add_area_save}) {
            // The corner count is read at click time, so the handler sees how many polygon points
            // exist at that moment.
            addArea.findViewById(id).setOnClickListener(v -> flightPresenter2.onPolygonClick(getParentFragmentManager(), v, flightPresenter2.getPolygonPoints().size()));
        }
        View editLine = view.findViewById(R.id.flight_part_edit_line);
        for (int id : new int[]{R.id.im_edit_line_distance_root, R.id.tv_edit_line_cancel, R.id.tv_edit_line_save,
                R.id.edit_line_reverse, R.id.edit_line_closedring, R.id.bt_edit_line_add}) {
            // getToolsController inside the lambda builds the line editor only on the first click
            // if it doesn't exist yet.
            editLine.findViewById(id).setOnClickListener(v -> getToolsController().onToolbarClick(getParentFragmentManager(), v));
        }
        View editArea = view.findViewById(R.id.flight_part_edit_area);
        for (int id : new int[]{R.id.bt_edit_region_add, R.id.im_edit_region_distance, R.id.im_edit_ellipse_area_distance,
                R.id.tv_edit_area_cancel, R.id.tv_edit_area_save}) {
            editArea.findViewById(id).setOnClickListener(v -> getAreaEditController().onToolbarClick(getParentFragmentManager(), v));
        }
        // Point and obstacle have no panel: checking them only changes the draw mode.
        bindDrawBox(view, R.id.cb_flight_point1, DrawMode.POINT, null);
        bindDrawBox(view, R.id.cb_flight_Obstacle, DrawMode.Obstacle, null);
        bindDrawBox(view, R.id.cb_flight_line1, DrawMode.LINE, addLine);
        bindDrawBox(view, R.id.cb_flight_polygon, DrawMode.REGION, addArea);
    }

    /**
     * Checking a box makes its mode current. Unchecking clears the mode only if it is still that
     * box's mode. For example, with line checked and then point checked the mode is POINT, and
     * unchecking line leaves POINT as it is.
     */
    private void bindDrawBox(View view, int boxId, DrawMode mode, View panel) {
        ((CheckBox) view.findViewById(boxId)).setOnCheckedChangeListener((box, checked) -> {
            if (checked) drawMode = mode;
            else if (drawMode == mode) drawMode = DrawMode.NONE;
            if (panel == null) return;
            panel.setVisibility(checked ? View.VISIBLE : View.GONE);
            if (!checked) return;
            // The panel views are bound again on every check. The area branch passes the whole
            // root view, not only the panel.
            if (mode == DrawMode.LINE) getFlightPlanController().bindAddLineView(panel);
            else flightPresenter2.initAreaViews(view);
        });
    }

    /**
     * The left tool menu shows the tools the user's permission tree allows (all the visible
     * defaults when the user has no tree).
     */
    private void initLeftMenu(View view) {
        RecyclerView leftMenu = view.findViewById(R.id.rv_flight_left_menu);
        childCoordinator = view.findViewById(R.id.childCoordinator);
        flightMapLeftAdapter = new FlightMapLeftAdapter(this);
        leftMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        leftMenu.setAdapter(flightMapLeftAdapter);
        // The row position is dropped; the dispatch uses the item's alias only.
        flightMapLeftAdapter.setItemCheckListener((button, position, checked, item) -> onLeftItemChecked(button, item, checked));
        view.findViewById(R.id.iv_flight_tools_manage).setOnClickListener(v -> showToolsManager());
        List<PermissionTreeBean> tree = initPermissionTree();
        // With no tree, or an empty one, the stored defaults are filtered by isShow; otherwise the
        // tree decides which items show.
        if (tree == null || tree.isEmpty()) {
            flightMapLeftAdapter.setNewInstance(getVisibleLeftItems());
        } else {
            flightMapLeftAdapter.updateItems(tree);
        }
    }

    /**
     * The tools manager reorders the left menu and switches tools on and off; the menu shows the
     * result at once.
     */
    private void showToolsManager() {
        // The callback replaces the menu with a copy of the list the manager returns.
        new FlyToolsManagerPop()
                .withCellCallback((shown, item) -> flightMapLeftAdapter.setNewInstance(new ArrayList<>(shown)))
                .show(getChildFragmentManager(), "FlyToolsManagerPop");
    }

    private List<FlightMapLeftItem> getVisibleLeftItems() {
        List<FlightMapLeftItem> visible = new ArrayList<>();
        for (FlightMapLeftItem item : FlightMapLeftMenu.INSTANCE.loadItems()) {
            if (item.isShow()) visible.add(item);
        }
        return visible;
    }

    private void onLeftItemChecked(android.widget.CompoundButton button, FlightMapLeftItem item, boolean checked) {
        // Aliases with no case are only logged.
        switch (item.getAlias()) {
            case "remote_adsb_wifi":
                // the GDL90 traffic over the device's Wi-Fi, its targets on the map and the panel
                adsBTrafficViewModel.onSwitchToggled(button, checked);
                break;
            case "距离环":
                // The box is handed to the toolbar controller before the ring is toggled.
                flightController2.setDistanceRingCheck((CheckBox) button);
                DistanceRingSettingManager.INSTANCE.toggleRing(this, checked);
                break;
            case "罗盘":
                // the compass dial over the map, turned by the device's heading while it shows
                rootView.findViewById(R.id.flight_map_compass).setVisibility(checked ? View.VISIBLE : View.GONE);
                rootView.findViewById(R.id.flight_map_compass_guide).setVisibility(checked ? View.VISIBLE : View.GONE);
                if (checked) {
                    // The dial is set once from the current bearing, so it is right before the
                    // first compass change arrives.
                    compassHeading.onCompassChanged(efbMap.getCompassBearing());
                    efbMap.addLocationHandleListener(compassHeading);
                } else efbMap.removeLocationHandleListener(compassHeading);
                break;
            case "distance":
                // distance measuring: while checked, map taps add measuring points (DistanceMeasureTool)
                // and its panel shows the total with the undo, redo and clear buttons
                View measurePanel = rootView.findViewById(R.id.flight_part_measure_distance_line);
                // The tool, its layers, its gestures and its button handlers are set up only on
                // the first check; later checks reuse them.
                if (distanceTool == null) {
                    distanceTool = new DistanceMeasureTool(drawController, efbMap, requireContext());
                    distanceTool.initLayers();
                    distanceTool.registerGestures(requireContext(), rootView.findViewById(R.id.rl_flight_map));
                    for (int id : new int[]{R.id.img_remove_distance_line, R.id.img_measure_distance_line, R.id.img_clear_distance_line}) {
                        measurePanel.findViewById(id).setOnClickListener(distanceTool::onToolClick);
                    }
                }
                // Unchecking clears the measured points before the layers are disabled, so a later
                // check starts from zero.
                if (!checked) distanceTool.clearAll();
                // setLayersEnabled takes 1 for on and 0 for off.
                distanceTool.setLayersEnabled(checked ? 1 : 0);
                measurePanel.setVisibility(checked ? View.VISIBLE : View.GONE);
                // Same rule as bindDrawBox: unchecking resets the mode only if measuring is still
                // the current mode.
                if (checked) drawMode = DrawMode.DISTANCE;
                else if (drawMode == DrawMode.DISTANCE) drawMode = DrawMode.NONE;
                break;
            case "标绘":
                if (checked) meltaNo.showControlMenuIfReady();
                else meltaNo.hideControlMenu();
                break;
            case "相机":
                // Only checking opens the camera; unchecking does nothing here.
                if (checked) startActivity(new Intent(requireContext(), LatLngCameraActivity.class));
                break;
            case "地图切换":
                // the map layers beside the item; the picked layer becomes the map's type
                if (checked) {
                    SwitchMapLayerFragment layers = SwitchMapLayerFragment.newInstance(button, (layer, needAuthorization) -> efbMap.setMapType(layer.mapType));
                    // Dismissing the layer picker unchecks the item, which comes back here with
                    // checked false and does nothing for this case.
                    layers.setOnDismissListener(dialog -> button.setChecked(false));
                    layers.show(getChildFragmentManager(), "SwitchMapLayerFragment");
                }
                break;
            case "编队":
                // The callback unchecks the item when the board is closed from inside.
                lineupBoardController.show(checked, new WeakReference<>(this), childCoordinator, () -> button.setChecked(false));
                break;
            case "kml_import":
                // The KML, scanner, direct-flight and chart sheets share childCoordinator;
                // unchecking removes every view in it.
                if (checked) KmlImportInstance.getSharedInstance().startKmlImport(new WeakReference<>(this), childCoordinator, null, v -> button.setChecked(false));
                else childCoordinator.removeAllViews();
                break;
            case "wanfeng_scanner":
            case "rid_scanner":
                // the RID scanner is the same scanner limited to the RID sources
                if (checked) wfScannerClient.openWithMode(new WeakReference<>(this), childCoordinator, item, () -> button.setChecked(false), item.getAlias().equals("rid_scanner"));
                else {
                    wfScannerClient.release();
                    childCoordinator.removeAllViews();
                }
                break;
            case "direct_flight":
                // the direct-flight search sheet; the picked point becomes the active direct leg
                if (checked) {
                    // Attached before the sheet is shown, so the sheet's pick can reach this map.
                    DirectFlightMapManager.getInstance().attach(new WeakReference<>(this));
                    DirectFlightMapManager.getInstance().showDirectFlightSheet(childCoordinator, v -> button.setChecked(false));
                } else childCoordinator.removeAllViews();
                break;
            case "ploting_task":
                // the plotting mode takes the flight map's place in the map tab
                if (checked) ((MapFragment) getParentFragment()).showFragment(1);
                break;
            case "chart":
                // Unchecking goes through ChartManager.resetContent rather than removing the views
                // directly.
                if (checked) ChartManager.showChartSheet(requireActivity(), childCoordinator, v -> button.setChecked(false));
                else ChartManager.resetContent(childCoordinator);
                break;
            default:
                LogUtil2.debugTagged(TAG, "left menu " + item.getAlias() + " " + checked);
                break;
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_btn_show_image_back) {
            // Back to the own position: the map follows the fix again.
            switchToRoamingMode(false);
            Location2Center();
        } else if (id == R.id.im_simulate_control) {
            View panel = rootView.findViewById(R.id.ll_simulate_panel);
            // Toggles the simulation panel; a layout without the panel makes this a no-op.
            if (panel != null) panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.iv_reduce_speedTimes) {
            // Replay speed steps down by one (and up by one below); the change itself is applied
            // in TrackReplayPresenter.
            trackReplay.changeSpeed(-1);
        } else if (id == R.id.iv_add_speedTimes) {
            trackReplay.changeSpeed(1);
        }
    }

    private void Location2Center() {
        // Without a map or a location fix nothing moves.
        if (efbMap == null || efbMap.getLocation() == null) return;
        efbMap.setPosition(new EfbLatLngPoint(efbMap.getLocation().getLatitude(), efbMap.getLocation().getLongitude()));
    }

    /**
     * Roaming lets the user pan freely; otherwise the map follows the own position.
     */
    public void switchToRoamingMode(boolean roaming) {
        if (efbMap == null) return;
        // Any mode other than Roaming is the following mode; isTrackingEnabled reads this mode
        // back.
        efbMap.setMapMode(roaming ? EfbMap.MapMode.Roaming : EfbMap.MapMode.Default_Mode);
    }

    // ---------------------------------------------------------------- accessors the parts use

    public EfbMap getEfbMap() {
        return efbMap;
    }

    public FlightMapPresenter getMapPresenter() {
        return mapPresenter;
    }

    /**
     * The same presenter as getMapPresenter, under a second name.
     */
    public FlightMapPresenter getLayerManager() {
        return mapPresenter;
    }

    public MapAreaOverlay getAreaOverlay() {
        return areaOverlay;
    }

    public OverlayLayerPresenter getOverlayLayerPresenter() {
        return overlayLayerPresenter;
    }

    /** Moves the map to a plotted item's first point (after the item is shared or shown again). */
    public void setPosition(MapItem item) {
        // A missing map, item or point list, or an empty list, leaves the map where it is.
        if (efbMap == null || item == null || item.getPoints() == null || item.getPoints().isEmpty()) return;
        MapPoint point = item.getPoints().get(0);
        // The coordinates are boxed and may be null; a point without both values is skipped.
        if (point.getLatitude() == null || point.getLongitude() == null) return;
        efbMap.setPosition(new EfbLatLngPoint(point.getLatitude(), point.getLongitude()));
    }

    /** Window y of the status bar grid's bottom edge, under which the search dialog opens; 0 while it isn't shown. */
    public int getSearchDialogOffset() {
        // Example: a grid whose top is at window y 120 and which is 80 px high gives 200.
        View notice = rootView == null ? null : rootView.findViewById(R.id.rl_notice);
        if (notice == null || notice.getVisibility() != View.VISIBLE) return 0;
        int[] location = new int[2];
        notice.getLocationInWindow(location);
        return location[1] + notice.getHeight();
    }

    public FlightStatusBarPresenter getFlightStatusBar() {
        return flightStatusBar;
    }

    /**
     * getFlightDataSource and getMiveNiaPresenter return the same presenter.
     */
    public MiveNiaPresenter getFlightDataSource() {
        return miveNiaPresenter;
    }

    public MiveNiaPresenter getMiveNiaPresenter() {
        return miveNiaPresenter;
    }

    public AirLineViewModel getFlightSnapshot() {
        // Null until createPresenters has run.
        return miveNiaPresenter != null ? miveNiaPresenter.getLineViewModel() : null;
    }

    /** Null once the fragment has left its activity (its callers check for null). */
    public AirLineViewModel getAirLineViewModel() {
        // Activity-scoped, so every call that still has an activity returns the same
        // AirLineViewModel instance.
        return getActivity() != null ? new ViewModelProvider(requireActivity()).get(AirLineViewModel.class) : null;
    }

    public FlightFragmentViewModel getViewModel() {
        return viewModel;
    }

    public FlightMapLeftAdapter getFlightMapLeftAdapter() {
        return flightMapLeftAdapter;
    }

    public FlightLinePresenter getFlightPlanController() {
        // Built on first use, so initPlotTools and the edit panels share one instance.
        if (flightPlanController == null) flightPlanController = new FlightLinePresenter(this);
        return flightPlanController;
    }

    public LineEditPresenter getToolsController() {
        if (toolsController == null) toolsController = new LineEditPresenter(this);
        return toolsController;
    }

    public AreaEditPresenter getAreaEditController() {
        if (areaEditController == null) {
            // Needs efbMap and an attached activity, so the first call must come after initMap
            // while the fragment is attached.
            areaEditController = new AreaEditPresenter(this, drawController, efbMap, requireActivity());
        }
        return areaEditController;
    }

    public PointListener asPointListener() {
        // Presenters get the DrawController through its interface type only.
        return drawController;
    }

    /**
     * Height in pixels of the status bar grid, so panels can sit below it.
     */
    public int getFlightStatusValue() {
        // 0 until the status bar presenter exists.
        return flightStatusBar != null ? flightStatusBar.getLastHeight() : 0;
    }

    // ---------------------------------------------------------------- status bar

    /**
     * Shows the status bar's current message (a warning or the GPS state) in the message line, or
     * hides the line when there is none.
     */
    public void updateStatusBar() {
        // Does nothing before the view and the status bar presenter exist.
        if (flightStatusBar == null || rootView == null) return;
        TextView messageView = rootView.findViewById(R.id.tv_flight_status_message);
        String message = flightStatusBar.currentMessage();
        if (message == null || message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void showFlightStatus(MessageType type, String message) {
        if (flightStatusBar == null) return;
        // The message is stored first, then updateStatusBar shows whichever message the presenter
        // now reports as current.
        flightStatusBar.putMessage(type, message);
        updateStatusBar();
    }

    // ---------------------------------------------------------------- map content

    /**
     * Coalesces refresh requests: the layers are redrawn once, shortly after the last request.
     */
    public void scheduleRefresh() {
        // Example: three calls 100 ms apart give one refresh, 300 ms after the third call.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_DELAY_MS);
    }

    public void refreshMapInBackground() {
        // Runs the same coalesced refresh; the layers are still redrawn on the main thread.
        scheduleRefresh();
    }

    private void refreshMap() {
        // Skips the redraw when the fragment is no longer added or the map presenter isn't built
        // yet.
        if (!isAdded() || mapPresenter == null) return;
        mapPresenter.refreshLayers();
        // Layers are refreshed first, then areas, then lines.
        FlightLayerUtil.getInstance().refreshAreas(this);
        FlightLayerUtil.getInstance().reloadLines(this);
    }

    public void refreshLineState() {
        // Each of these helpers is a no-op until its presenter exists.
        if (mapPresenter != null) mapPresenter.updateLayersByScale();
    }

    public void clearAllActiveLines() {
        if (mapPresenter != null) mapPresenter.clearRouteLayers();
    }

    public void refreshCircleInfo() {
        if (flightController2 != null) flightController2.refreshDistanceRings();
    }

    public void refreshDistanceRing(DistanceRingSetting setting) {
        if (flightController2 != null) flightController2.refreshDistanceRing(setting);
    }

    /** The distance ring settings saved (DistanceRingSettingManager.saveSetting) redraw the ring. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceRingSetting(DistanceRingSetting setting) {
        // Delivered on the main thread, so the ring redraw touches the map safely.
        refreshDistanceRing(setting);
    }

    public void eventAreaShow(EventShowArea event) {
        // No-op before createPresenters has built the overlay.
        if (areaOverlay != null) areaOverlay.show(event);
    }

    public void eventLineShow(EventShowLine event) {
        if (mapPresenter != null) mapPresenter.showLine(event, true);
    }

    /**
     * Opens the point editor for a plotted point or obstacle.
     */
    public void eventPointEdit(EventEditPoints event) {
        // The dialog opens in the draw mode the event carries, then is filled with the event's
        // points.
        showPointDialog(event.getDrawMode()).bindEditPoints(event);
    }

    /**
     * The point editor in a draw mode (添加航点 or 添加障碍物); its save stores and uploads the point.
     */
    private PointDialog showPointDialog(DrawMode mode) {
        PointDialog dialog = new PointDialog(requireContext(), mode);
        // Each saved bean is added to FlightItemHolder and the listener returns true.
        dialog.setSaveListener(bean -> {
            FlightItemHolder.getInstance().addPoint(bean);
            return true;
        });
        dialog.show();
        dialog.adjustWidth();
        return dialog;
    }

    /**
     * After a point added by a long press is saved: the plotting panel shows the point list and
     * the pending marker takes the saved name and place.
     */
    public void showPlotEditDialog(MapItem item) {
        // All of the work is done in uploadPointAction.
        UploadPointActionKt.uploadPointAction(this, item);
    }

    /**
     * Puts a stored line into the line editor.
     */
    public void eventLineEditMode(EventLineEdit event) {
        // An event without a line is ignored and the mode stays unchanged.
        if (event == null || event.getLine() == null) return;
        // The mode is set first, so map taps go to the line editor from now on.
        drawMode = DrawMode.EDIT_LINE;
        View panel = requireView().findViewById(R.id.flight_part_edit_line);
        // Gestures are registered only on the first edit, so repeated edits don't stack handlers.
        if (!lineEditBound) {
            lineEditBound = true;
            getToolsController().bindMapGestures(requireContext(), requireView().findViewById(R.id.rl_flight_map));
        }
        panel.setVisibility(View.VISIBLE);
        // The panel is bound before the line is loaded into it.
        getToolsController().initViews(panel);
        getToolsController().loadLine(event.getLine(), true, null);
        // the route keeps its name: the panel's name field is what the save reads
        drawController.setDescription(event.getLine().getName());
    }

    /**
     * Puts a stored area into the area editor (the area list's edit action): polygons (shape 0/3)
     * in EDIT_REGION, ellipses (1) in EDIT_ELLIPSE, circles (2) in EDIT_ROUND.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAreaEditMode(EventAreaEdit event) {
        if (event == null || event.getRegion() == null) return;
        // A null shape counts as 0. For example, shape 3 is neither 1 nor 2, so it gives
        // EDIT_REGION.
        int shape = event.getRegion().getShape() == null ? 0 : event.getRegion().getShape();
        drawMode = shape == 1 ? DrawMode.EDIT_ELLIPSE : shape == 2 ? DrawMode.EDIT_ROUND : DrawMode.EDIT_REGION;
        View panel = requireView().findViewById(R.id.flight_part_edit_area);
        // Layers and gestures are set up only on the first area edit.
        if (!areaEditBound) {
            areaEditBound = true;
            getAreaEditController().initLayers();
            getAreaEditController().bindGestures(requireContext(), requireView().findViewById(R.id.rl_flight_map));
        }
        panel.setVisibility(View.VISIBLE);
        // Sets locked, which the presenters can read through isLocked.
        drawController.lock();
        // Views are bound to the region before loadRegion loads it by the event's id.
        getAreaEditController().bindEditViews(panel, event.getRegion());
        getAreaEditController().loadRegion(event.getId(), true);
    }

    /**
     * The area editor has saved or dropped its area: its panel closes and map taps add nothing.
     */
    public void endAreaEdit() {
        // Only the three area-edit modes are cleared, so a mode set in the meantime (for example
        // DISTANCE) is kept.
        if (drawMode == DrawMode.EDIT_REGION || drawMode == DrawMode.EDIT_ELLIPSE || drawMode == DrawMode.EDIT_ROUND) drawMode = DrawMode.NONE;
        // getView is null once the view has been destroyed; the panel is then left alone.
        if (getView() != null) getView().findViewById(R.id.flight_part_edit_area).setVisibility(View.GONE);
    }

    /**
     * The line editor has saved or dropped its line: its panel closes and map taps add nothing.
     */
    public void endLineEdit() {
        // Only EDIT_LINE is cleared, by the same rule as endAreaEdit.
        if (drawMode == DrawMode.EDIT_LINE) drawMode = DrawMode.NONE;
        if (getView() != null) getView().findViewById(R.id.flight_part_edit_line).setVisibility(View.GONE);
    }

    /**
     * Back to the plain map: the plotting menu's panels are closed.
     */
    public void switchToMapMode() {
        // Both calls are skipped while their presenters don't exist yet.
        if (meltaNo != null) meltaNo.hideControlMenu();
        if (flightController2 != null) flightController2.closeChildFragment();
    }

    // ---------------------------------------------------------------- track playback helpers

    static EfbMap getEfbMap(FlightFragment fragment) {
        // Static accessors let the track-replay helpers in this package read and write the
        // fragment's private playback fields.
        return fragment.efbMap;
    }

    static LineChart getLineChart(FlightFragment fragment) {
        return fragment.lineChart;
    }

    static Map<String, Object> getCacheMap(FlightFragment fragment) {
        return fragment.cacheMap;
    }

    static View getChartContainer(FlightFragment fragment) {
        return fragment.chartContainer;
    }

    static List<TrackPoint> getTrackPoints(FlightFragment fragment) {
        return fragment.trackPoints;
    }

    static ImageView getPlayStopView(FlightFragment fragment) {
        return fragment.playStopView;
    }

    static SeekBar getProgressSeekBar(FlightFragment fragment) {
        return fragment.progressSeekBar;
    }

    static PlaybackList getListHelper(FlightFragment fragment) {
        return fragment.listHelper;
    }

    static PlaybackList getAirPlaneAdapter(FlightFragment fragment) {
        // Returns the same object as getListHelper.
        return fragment.airPlaneAdapter;
    }

    static void setFlagS5(FlightFragment fragment, boolean flag) {
        fragment.flagS5 = flag;
    }

    static void setCircleExpandVisible(FlightFragment fragment, Boolean visible) {
        if (fragment.circleExpandView != null) {
            // A null Boolean counts as false and hides the view.
            fragment.circleExpandView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Redraws the track chart from the fragment's track points.
     */
    static void refreshPoints(FlightFragment fragment) {
        // The points are read and mapped to chart data on a computation thread; only
        // ChartDataObserver runs on the main thread.
        Observable.create(new TrackPointEmitter(fragment, fragment.trackPoints))
                .map(new ChartDataMapper(fragment))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChartDataObserver(fragment));
    }

    static File getVideoFile(FlightFragment fragment) {
        return fragment.videoFile;
    }

    static void setVideoFile(FlightFragment fragment, File file) {
        fragment.videoFile = file;
    }

    /**
     * Screen recording needs the system's media projection consent; the request is handed to the
     * system and the file is kept for when it is granted.
     */
    static void startScreenRecording(FlightFragment fragment, File file) {
        // The file is stored before consent is asked for, so it is there when the result returns.
        fragment.videoFile = file;
        android.media.projection.MediaProjectionManager manager = (android.media.projection.MediaProjectionManager)
                fragment.requireContext().getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
        // Without a projection manager the file stays stored but no request is made.
        if (manager == null) return;
        Intent intent = manager.createScreenCaptureIntent();
        // The consent result returns to this fragment with request code REQUEST_SCREEN_RECORD.
        fragment.startActivityForResult(intent, REQUEST_SCREEN_RECORD);
    }

    private static final int REQUEST_SCREEN_RECORD = 1001;

    // ---------------------------------------------------------------- lifecycle

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's resume and pause.
        if (efbMapView != null) efbMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, so a later view can restore a running flight through
        // restoreRecordingState.
        FlightRecordingManager.getInstance().saveCurrentState(recordingTimer, recordingBox);
        if (efbMapView != null) efbMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event handler runs against views that are being torn down.
        EventBus.getDefault().unregister(this);
        // A pending coalesced refresh is cancelled; otherwise it could fire after teardown.
        handler.removeCallbacks(refreshRunnable);
        LocationBackgroundManager.getShared().release();
        if (trackUploader != null) trackUploader.stopTracking();
        wfScannerClient.release();
        trackReplay.stop();
        if (flightStatusBar != null) flightStatusBar.stopTimer();
        if (mapPresenter != null) mapPresenter.unregisterEvents();
        // the plotted-item holder, the layer instance and the direct-flight layers hold this map: the next map builds its own
        FlightItemHolder.Companion.reset();
        DirectFlightMapManager.getInstance().release(efbMap);
        if (efbMapView != null) efbMapView.onDestroy();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        // With efbMap null, initMap sets the map up again for the next view, and the null-checked
        // helpers become no-ops.
        efbMap = null;
        distanceTool = null;
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- draw mode

    public DrawMode getDrawMode() {
        return drawMode;
    }

    /**
     * The map's draw-mode controller (MapControl) the presenters are handed. Its state lives in
     * the fragment, so the fragment's getDrawMode reads the same mode.
     */
    private class DrawController implements PointListener {

        /**
         * The buffered fixes of an external track source go to the track uploader; null means
         * the fix came from the device itself.
         */
        @Override
        public void onTrackPointsChanged(List<LocationPosition> points) {
            // trackPositions keeps the list as given, including null.
            trackPositions = points;
            setOverlayItems(points);
            // Only a non-null list, and only once the uploader exists, is submitted.
            if (points != null && trackUploader != null) trackUploader.submitPoints(points);
        }

        @Override
        public void close() {
            // Sets stopped, clears the overlays and leaves draw mode; the drawn points are kept.
            stopped = true;
            clearOverlays();
            drawMode = DrawMode.NONE;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void setAirplanes(List<AirPlanesLocationBean> airPlanesLocationBeans) {
            airplanes.clear();
            if (airPlanesLocationBeans != null) airplanes.addAll(airPlanesLocationBeans);
        }

        /** The route name typed in the edit-line panel (LineEditPresenter reads and rewrites it). */
        @Override
        public String getSavedName() {
            // Reads the edit-line panel's name field on each call, so it returns what is typed at
            // that moment.
            return ((TextView) rootView.findViewById(R.id.et_edit_line_name)).getText().toString();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void hideOverlay() {
            overlayVisible = false;
        }

        @Override
        public void undo() {
            // Undo on an empty list changes nothing and leaves changed as it was.
            if (!points.isEmpty()) {
                points.remove(points.size() - 1);
                changed = true;
            }
        }

        @Override
        public void moveTo(EfbLatLngPoint latLngPoint) {
            // Null points and a missing map are ignored.
            if (efbMap != null && latLngPoint != null) efbMap.setPosition(latLngPoint);
        }

        @Override
        public void onGesture(EfbLayer layer, EfbGesture gesture, EfbMotionEvent motionEvent) {
            // the map presenter hands a long press without a draw mode to MapEventUtil itself
        }

        @Override
        public void onMotion(EfbMotionEvent motionEvent) {
            // in obstacle mode a tap opens the obstacle form at the tapped place
            if (motionEvent != null && drawMode == DrawMode.Obstacle) showPointDialog(drawMode).setPoint(motionEvent.latLngPoint);
            else if (motionEvent != null) MapEventUtil.getInstance().onMapEvent(FlightFragment.this, motionEvent);
        }

        @Override
        public void setAltitude(double altitude) {
            FlightFragment.this.altitude = altitude;
        }

        @Override
        public void setDescription(String description) {
            ((TextView) rootView.findViewById(R.id.et_edit_line_name)).setText(description);
        }

        @Override
        public void setHeight(double height) {
            FlightFragment.this.height = height;
        }

        @Override
        public void setHistory(List<PointBean> track) {
            history.clear();
            if (track != null) history.addAll(track);
        }

        @Override
        public void setIndex(int index) {
            FlightFragment.this.index = index;
        }

        @Override
        public void setKey(String key) {
            ((TextView) rootView.findViewById(R.id.et_add_line_name)).setText(key);
        }

        @Override
        public void setRotation(double rotation) {
            FlightFragment.this.rotation = rotation;
        }

        @Override
        public void setSelection(List<PointBean> points) {
            selection.clear();
            if (points != null) selection.addAll(points);
        }

        /** The measuring tool's total (or its prompt), shown in the measuring panel. */
        @Override
        public void setTitle(String title) {
            ((TextView) rootView.findViewById(R.id.tv_measure_distance_line_name)).setText(title);
        }

        @Override
        public void setTrack(List<PointBean> track) {
            FlightFragment.this.track.clear();
            if (track != null) FlightFragment.this.track.addAll(track);
        }

        @Override
        public void setTrack2(List<PointBean> track) {
            track2.clear();
            if (track != null) track2.addAll(track);
        }

        @Override
        public void setPoints(List<PointBean> points) {
            FlightFragment.this.points.clear();
            if (points != null) FlightFragment.this.points.addAll(points);
            changed = true;
        }

        @Override
        public void setScale(double scale) {
            FlightFragment.this.scale = scale;
        }

        @Override
        public void setStrokeWidth(int strokeWidth) {
            FlightFragment.this.strokeWidth = strokeWidth;
        }

        @Override
        public void setColor(int color) {
            FlightFragment.this.color = color;
        }

        @Override
        public boolean isTrackingEnabled() {
            // Tracking means the map isn't roaming; without a map it is false.
            return efbMap != null && efbMap.getMapMode() != EfbMap.MapMode.Roaming;
        }

        @Override
        public void setOverlayItems(List<LocationPosition> overlayItems) {
            FlightFragment.this.overlayItems.clear();
            if (overlayItems != null) FlightFragment.this.overlayItems.addAll(overlayItems);
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void disable() {
            enabled = false;
        }

        @Override
        public void enable() {
            enabled = true;
        }

        @Override
        public String getLabel() {
            return label;
        }

        /**
         * The route name typed in the add-line panel (FlightLinePresenter reads it and rewrites it
         * through setKey); setTitle holds the measuring tool's label apart from it.
         */
        @Override
        public String getTitle() {
            return ((TextView) rootView.findViewById(R.id.et_add_line_name)).getText().toString();
        }

        @Override
        public void restoreState() {
            // Drops the mode, the points and the selection and clears changed; the overlays and
            // tracks are kept.
            drawMode = DrawMode.NONE;
            points.clear();
            selection.clear();
            changed = false;
        }

        @Override
        public boolean isVisible() {
            return overlayVisible;
        }

        @Override
        public void setMaxPoints(int maxPoints) {
            FlightFragment.this.maxPoints = maxPoints;
        }

        @Override
        public void showOverlay() {
            overlayVisible = true;
        }

        @Override
        public void resume() {
            stopped = false;
        }

        @Override
        public void reset() {
            restoreState();
            // reset adds clearing the overlays and tracks to restoreState.
            clearOverlays();
        }

        @Override
        public boolean isDrawing() {
            // Any mode other than NONE counts as drawing, including DISTANCE and the edit modes.
            return drawMode != DrawMode.NONE;
        }

        @Override
        public void startDrawing(String faction, DrawMode drawMode) {
            FlightFragment.this.drawFaction = faction;
            // A null mode is stored as NONE; starting a drawing also empties the points and clears
            // changed.
            FlightFragment.this.drawMode = drawMode == null ? DrawMode.NONE : drawMode;
            points.clear();
            changed = false;
        }

        @Override
        public DrawMode getDrawMode() {
            // Delegates to the fragment, so both read the same field.
            return FlightFragment.this.getDrawMode();
        }

        @Override
        public void setDrawMode(DrawMode drawMode) {
            FlightFragment.this.drawMode = drawMode == null ? DrawMode.NONE : drawMode;
        }

        @Override
        public void setLabel(String label) {
            FlightFragment.this.label = label;
        }

        @Override
        public boolean isLocked() {
            return locked;
        }

        @Override
        public void lock() {
            locked = true;
        }

        @Override
        public void setCenter(EfbLatLngPoint point) {
            // Same as moveTo: a null point or a missing map is ignored.
            moveTo(point);
        }

        @Override
        public void addPoints(List<PointBean> pointBeans) {
            if (pointBeans == null) return;
            // A batch that would exceed the cap is dropped whole. For example, with maxPoints 5
            // and 4 points held, adding 2 adds neither.
            if (maxPoints > 0 && points.size() + pointBeans.size() > maxPoints) return;
            points.addAll(pointBeans);
            changed = true;
        }

        @Override
        public void removeObjects(List<PointBean> pointBeans) {
            // changed is set only when at least one point was actually removed.
            if (pointBeans != null && points.removeAll(pointBeans)) changed = true;
        }

        @Override
        public void clearOverlays() {
            // The drawn points and the selection are not touched here.
            overlayItems.clear();
            track.clear();
            track2.clear();
        }

        @Override
        public void clearSelection() {
            selection.clear();
            // selectedId is cleared along with the list, so getSelectedId returns null afterwards.
            selectedId = null;
        }

        @Override
        public String getSelectedId() {
            return selectedId;
        }

        @Override
        public boolean hasChanges() {
            return changed;
        }

        @Override
        public void reload() {
            // reload is coalesced through scheduleRefresh, while refresh below redraws at once.
            scheduleRefresh();
        }

        @Override
        public void refresh() {
            refreshMap();
        }

        @Override
        public void stop() {
            // Unlike close, stop leaves the overlays in place.
            stopped = true;
            drawMode = DrawMode.NONE;
            LogUtil2.debugTagged(TAG, "draw stopped");
        }
    }
}
