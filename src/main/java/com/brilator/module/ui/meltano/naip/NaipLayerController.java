/*
 * Draws controlled-airspace boundaries of one code type as map lines, each with a name marker, and
 * loads them from the local database on demand. setState turns the layers on or off. When it is
 * enabled and no lines are cached, it reports loading to the listener and runs queryData on the
 * disk-IO executor; onDataReady then posts showLoadedLayers to the main thread, which reports
 * completion and calls redrawLayers. buildLines joins each airspace record with its border
 * vertices in sequence order and expands arc vertices into points. The two layers and the state
 * field are shared by these calls, and redrawLayers checks state again, so turning the layers off
 * during a load keeps them off the map.
 */
package com.brilator.module.ui.meltano.naip;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;

import com.brilator.entities.NaipControlled;
import com.brilator.entities.NaipControlledBorderVertex;
import com.brilator.entities.dao.NaipControlledDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbSector;
import com.garsarel.map.EfbVector;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;
import com.garsarel.utils.TopoUtils;

import app.map.layer.DataCallback;
import app.map.layer.MapLayerVisibility;
import app.map.layer.MarkerBundle;
import app.map.layer.VisibilityListener;

import com.garsarel.map.EfbLayer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One instance serves one code type: the type given to the constructor fixes the query filter, the
 * line colour and the scale limit used for names.
 */
public class NaipLayerController {

    //region Fields
    private final EfbMap map;
    private final VtmEfbVectorLayer vectorLayer;//管制区线条 1种
    private final VtmEfbMarkerLayer markerLayer;//管制区名称 1种
    //Loading状态
    private VisibilityListener loadListener;
    /**
     * Only the value 1 counts as enabled; any other value hides both layers.
     */
    private int state;
    //Log
    private String logTag = "[图层控制-管制区相关]";


    /**
     * color
     */
    private final int ctaLineColor = Color.parseColor("#bf6266");
    /**
     * Together with ctaLineColor above, one colour for each of the four code types matched in
     * buildLines; any other code type leaves EfbLine's own lineColor value unchanged.
     */
    private final int ctaSectorColor = Color.parseColor("#362e2b");
    private final int appLineColor = Color.parseColor("#1435ff");
    private final int appSectorColor = Color.parseColor("#E08619");

    /**
     * Used as the database filter and compared with equals in redrawLayers and setState, so it
     * must not be null.
     */
    private final String codeType;

    /**
     * constructor
     */
    public NaipLayerController(FlightFragment flightFragment, String type) {
        //Map
        //层级管理
        //管制区线
        this.codeType = type;
        // The map must be a VtmEfbMap because both layers are built from it by a cast; both layers
        // are added right away, before any data is loaded.
        this.map = flightFragment.getEfbMap();
        this.vectorLayer = new VtmEfbVectorLayer((VtmEfbMap) map);
        map.addLayer(this.vectorLayer);
        //管制区名称
        this.markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
        map.addLayer(markerLayer);


    }

    //main logic-------------------------------

    //region private
    //刷新图层
    private void redrawLayers(List<EfbVector> vectorList, List<EfbMarker> mapMarkers) {
        // Reached on the main thread through onDataReady. Both layers are taken off first, so that
        // if the controller was disabled while the query ran, the early return leaves nothing
        // shown.
        try {
            map.removeLayer(this.vectorLayer);//可见区域线
            map.removeLayer(this.markerLayer);//管制区名称
            if (!isEnabled()) return;
            //region 可见区域线
            this.markerLayer.clear();
            this.vectorLayer.clear();
            for (EfbVector vector : vectorList) {
                vectorLayer.add(vector);
            }
            for (EfbMarker marker : mapMarkers) {
                this.markerLayer.add(marker);
            }
            vectorLayer.update();
            markerLayer.update();
            // Only the vector layer is re-added here; the marker layer is handed to
            // MapLayerVisibility.updateMarkerLayerAtScale below, together with a scale limit.
            this.map.addLayer(vectorLayer);
            //endregion
            //region 可见区域名称
            int scaleEndFilter;
            // CTA names use maxScaleLimit and every other code type uses vectorScaleLimit;
            // setState makes the same choice when it reuses cached layers.
            if (this.codeType.equals("CTA")) {
                scaleEndFilter = MapLayerVisibility.maxScaleLimit;
            } else {
                scaleEndFilter = MapLayerVisibility.vectorScaleLimit;
            }
            MapLayerVisibility.updateMarkerLayerAtScale(map, markerLayer, scaleEndFilter, false);
            //endregion

        } catch (Exception e) {
            // Any failure while redrawing is only printed, and the layers stay as far as the
            // redraw got.
            e.printStackTrace();
        }
    }


    /**
     * Returns at most one line per airspace record. A record yields no line when none of its
     * vertices has both coordinates, including when it matched no vertex at all.
     */
    private List<EfbVector> buildLines(
            ArrayList<NaipControlled> naipControlledList,
            ArrayList<NaipControlledBorderVertex> naipControlledBorderVertexList
    ) {
        ArrayList<EfbVector> lineList = new ArrayList<>();
        for (NaipControlled naipControlled : naipControlledList) {
            // Every vertex is scanned for every airspace, and the matches are put in no_seq order,
            // which is the order the outline is drawn in.
            List<NaipControlledBorderVertex> naipControlledBorderVertexListG = naipControlledBorderVertexList.stream()
                    .filter(naipControlledBorderVertex -> matchesAirspace(naipControlled, naipControlledBorderVertex))
                    .sorted(Comparator.comparing(NaipControlledBorderVertex::getNo_seq))
                    .collect(Collectors.toList());
            if (naipControlledBorderVertexListG.isEmpty()) continue;
            EfbLine line = null;
            for (int index = 0; index < naipControlledBorderVertexListG.size(); index++) {
                NaipControlledBorderVertex vertex = naipControlledBorderVertexListG.get(index);
                String geoLat = vertex.getGeo_lat();
                String geoLong = vertex.getGeo_long();
                if (!TextUtils.isEmpty(geoLat) && !TextUtils.isEmpty(geoLong)) {
                    // Latitude is parsed with 2 and longitude with 3, the same pairing used for
                    // every coordinate in these files.
                    double decimalLat = AppUtils.parseDms(geoLat, 2);
                    double decimalLong = AppUtils.parseDms(geoLong, 3);
                    // The first vertex with coordinates creates the line, so an arc vertex that
                    // comes before any plotted point is dropped by the line == null check further
                    // down.
                    if (line == null) {
                        line = new EfbLine();
                        line.points = new ArrayList<>();
                        line.lineWidth = 2;
                        line.description = naipControlled.getTxt_name();
                        line.textColor = Color.parseColor("#808080");
                        //管制区线颜色
                        //lineColor 4种-CTA/CTA_SECTOR/APP/APP_SECTOR
                        switch (codeType) {
                            case "CTA":
                                line.lineColor = ctaLineColor;
                                break;
                            case "CTA_SECTOR":
                                line.lineColor = ctaSectorColor;
                                break;
                            case "APP":
                                line.lineColor = appLineColor;
                                break;
                            case "APP_SECTOR":
                                line.lineColor = appSectorColor;
                                break;
                            default:
                                break;
                        }
                    }
                    line.points.add(new EfbLatLngPoint(decimalLat, decimalLong));
                } else {
                    //region 暂为重心点等处理方案
                    String curveSegmentType = vertex.getCurve_segment_type();
                    //只针对弯曲的部分
                    if (TextUtils.isEmpty(curveSegmentType)
                            || index == 0
                            || index == naipControlledBorderVertexListG.size() - 1) continue;
                    // Vertices without coordinates are used only as arcs. The first and last
                    // vertex are skipped because an arc needs both neighbours, at index - 1 and
                    // index + 1.
                    if (line == null) continue;
                    try {
                        //只针对弧
                        if (!curveSegmentType.equals("弧")) continue;
                        String txtRmk = vertex.getTxt_rmk();
                        if (TextUtils.isEmpty(txtRmk)) continue;
                        // The remark must hold the centre coordinates, then the separator, then a
                        // radius ending in KM; the centre part must split into exactly two
                        // coordinates.
                        String[] vertexInfos = txtRmk.split("为中心，");
                        ArrayList<String> strings = NaipShapeFactory.splitCoordinates(vertexInfos[0]);
                        if (strings.size() != 2) continue;
                        double latDecimal = AppUtils.parseDms(strings.get(0), 2);
                        double longDecimal = AppUtils.parseDms(strings.get(1), 3);
                        EfbLatLngPoint centerPoint = new EfbLatLngPoint(latDecimal, longDecimal);
                        // The neighbours' coordinates are parsed without an emptiness check; an
                        // empty or bad value throws and is caught below, which drops only this
                        // arc.
                        String lastPointLat = naipControlledBorderVertexListG.get(index - 1).getGeo_lat();
                        String lastPointLong = naipControlledBorderVertexListG.get(index - 1).getGeo_long();
                        String nextPointLat = naipControlledBorderVertexListG.get(index + 1).getGeo_lat();
                        String nextPointLong = naipControlledBorderVertexListG.get(index + 1).getGeo_long();
                        EfbLatLngPoint lastPoint = new EfbLatLngPoint(
                                AppUtils.parseDms(lastPointLat, 2),
                                AppUtils.parseDms(lastPointLong, 3)
                        );
                        EfbLatLngPoint nextPoint = new EfbLatLngPoint(
                                AppUtils.parseDms(nextPointLat, 2),
                                AppUtils.parseDms(nextPointLong, 3)
                        );
                        //计算与正北夹角
                        double lastPointAngle = TopoUtils.angleOfNorth(centerPoint, lastPoint);
                        double nextPointAngle = TopoUtils.angleOfNorth(centerPoint, nextPoint);
                        // Only when the previous bearing is above 180 are the bearings above 180
                        // shifted down by 360, so that the sweep can cross north. For example,
                        // previous 350 and next 10 become start -10 and end 10 instead of 350 and
                        // 10, while previous 350 and next 340 both shift, giving -10 and -20.
                        if (lastPointAngle > 180.0) {
                            lastPointAngle -= 360.0;
                            if (nextPointAngle > 180.0) nextPointAngle -= 360.0;
                        }
                        // The radius is the text of the second remark part before the first KM,
                        // parsed as it is; anything non-numeric in it throws, and the arc is
                        // skipped.
                        String strRad = vertexInfos[1].split("KM")[0];
                        double radiusKm = Double.parseDouble(strRad);
                        EfbSector sectorTemp = new EfbSector();
                        sectorTemp.startAngle = lastPointAngle;
                        sectorTemp.endAngle = nextPointAngle;
                        sectorTemp.radiusKm = radiusKm;
                        sectorTemp.center = centerPoint;
                        List<EfbLatLngPoint> arcPoints = TopoUtils.getArcPoints(sectorTemp);
                        // The arc points follow whatever point the previous vertex added, and the
                        // next vertex adds its own point on the following loop step.
                        line.points.addAll(arcPoints);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //endregion
                }
            }
            if (line != null) lineList.add(line);

        }
        return lineList;
    }

//end region


    private static boolean matchesAirspace(NaipControlled naipControlled, NaipControlledBorderVertex vertex) {
        // Every vertex must have a non-null airspace id; a null id on the record side simply
        // matches nothing.
        return vertex.getAirspace_id().equals(naipControlled.getAirspace_id());
    }


    /**
     * 显示图层
     */
    private void showLoadedLayers(List lineData, List markerCache) {
        // The first argument is false here and true when setState starts a load; the second is
        // true when no line was built.
        if (loadListener != null) {
            loadListener.onVisibilityChanged(false, lineData.isEmpty());
        }
        redrawLayers(lineData, markerCache);
    }


    /**
     * 查询管制区数据并回调
     */
    private void queryData(DataCallback callback) {
        ArrayList<NaipControlled> naipControlledList = new ArrayList<>();
        // Only airspace records of this controller's code type are read, but every border vertex
        // is loaded; buildLines narrows the vertices by airspace id.
        naipControlledList.addAll(DBController.getDaoSession().getNaipControlledDao()
                .queryBuilder()
                .where(NaipControlledDao.Properties.Code_type.eq(this.codeType))
                .list()
        );
        ArrayList<NaipControlledBorderVertex> naipControlledBorderVertexList = new ArrayList<>();
        naipControlledBorderVertexList.addAll(DBController.getDaoSession().getNaipControlledBorderVertexDao().loadAll());
        List<EfbVector> lineList = buildLines(naipControlledList, naipControlledBorderVertexList);
        // Name markers are derived from the built lines, so their content follows the lines.
        List<EfbMarker> markerList = MapLayerVisibility.toMarkers(lineList);
        // Without a callback, the query result is discarded.
        if (callback != null) {
            callback.onLoaded(new MarkerBundle(lineList, markerList));
        }
    }

    private void onDataReady(MarkerBundle data) {
        List<EfbMarker> mapMarkerList = data.getMarkers();
        List<EfbVector> lineData = data.getVectors();
        // Logged under logTag on every load, with the enabled state at that moment and both
        // counts.
        LogUtil2.errorTagged(logTag, "loadBoundingBoxMarkers isChecked:" + isEnabled() + " markerList:" + mapMarkerList.size() +
                " lineList:" + lineData.size());

        // Layer changes are posted to the main thread because this method is reached from the
        // disk-IO executor through queryData.
        AppExecutors2.getInstance().getMainThread().execute(() ->
                showLoadedLayers(lineData, mapMarkerList)
        );
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void loadDataAsync(DataCallback callback) {
        // Each call starts a fresh query; setState reaches here only when the vector layer holds
        // no items.
        AppExecutors2.getInstance().getDiskIO().execute(() ->
                queryData(callback)
        );
    }


//endregion

    //region --getters
    public VtmEfbMarkerLayer getMarkerLayer() {
        return markerLayer;
    }

    /** The area outlines and their names, shown and hidden together by FlightMapPresenter.refreshLayers. */
    public List<EfbLayer> getLayers() {
        return Arrays.asList(vectorLayer, markerLayer);
    }

    /**
     * Gives the stored enabled state, not whether the layers are on the map at this moment; during
     * a load they are still off.
     */
    public boolean isLayerVisible() {
        return isEnabled();
    }

    public boolean isEnabled() {
        return this.state == 1;
    }

    //endregion

    //region --setters


    public void setLoadListener(VisibilityListener loadOverListener) {
        this.loadListener = loadOverListener;
    }

    /**
     * Passing 1 enables the layers; anything else removes both and returns. If the vector layer
     * already holds items, they are shown again with no query; otherwise each enable, including
     * one after an empty result, starts a new load.
     */
    public void setState(int isChecked) {
        //耗时统计
        long timeStart = System.currentTimeMillis();
        this.state = isChecked;
        //disable即删除图层
        this.map.removeLayer(this.vectorLayer);//可见区域线
        this.map.removeLayer(this.markerLayer);//可见区域名称
        if (!isEnabled()) return;
        //存在缓存即显示
        if (this.vectorLayer.getItemList() != null
                && this.vectorLayer.getItemList().size() > 0) {
            //缩放结束时的名称显示
            this.map.addLayer(this.vectorLayer);
            int scaleEndFilter;
            if (this.codeType.equals("CTA")) {
                scaleEndFilter = MapLayerVisibility.maxScaleLimit;
            } else {
                scaleEndFilter = MapLayerVisibility.vectorScaleLimit;
            }
            MapLayerVisibility.updateMarkerLayerAtScale(map, this.markerLayer, scaleEndFilter, false);
            return;
        }

        if (this.loadListener != null) {

            // Signals that loading has started before the query is queued.
            loadListener.onVisibilityChanged(true, false);
        }
        loadDataAsync(data -> onDataReady(data));
        // The elapsed time covers only this method's own work; the query itself is handed to the
        // disk-IO executor as a task.
        long timePassed = System.currentTimeMillis() - timeStart;

        LogUtil2.errorTagged(logTag, "加载耗时:" + timePassed);
    }

    //endregion
}
