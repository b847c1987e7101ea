/*
 * Keeps one shared record of search results shown on a map and adds or removes their map objects.
 * bindFragment must run first: it takes the map from a FlightFragment and loads the default icon,
 * and until then showLayer and clearLayers return at once. showLayer routes each result by tab
 * type and item type. Line results go to showLine, which either recenters on the stored points or
 * marks the line visible through the database and event bus. Region results go to showRegion,
 * which draws a circle or polygon, and every other result becomes a single marker. Drawn objects
 * are kept in layers with their map id so later calls can replace them or clearLayers can remove
 * them.
 */
package app.mapsearch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brilator.app.BaseApplication;
import com.brilator.beans.ListenerModel;
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.LinePointDao;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.dao.RegionPointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.ui.flight.FlightLayerUtil;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.line.popup.LineButtonState;
import com.brilator.module.ui.search.poi.MapSearchPoi;
import com.brilator.utils.AppLog;
import com.brilator.utils.AppSettings;
import com.brilator.utils.CoordinateUtils;
import com.brilator.utils.PreferenceUtils;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.vtm.VtmEfbMapView;
import com.garsarel.org.oscim.map.IDJMap;
import com.garsarel.org.oscim.map.model.Circle;
import com.garsarel.org.oscim.map.model.CircleOptions;
import com.garsarel.org.oscim.map.model.MarkerOptions;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.PolygonOptions;

import org.greenrobot.greendao.AbstractDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.flight.MapEventUtil;
import org.greenrobot.eventbus.EventBus;

public class MapLayerManager {

    /**
     * Held weakly so this process-wide singleton does not keep a destroyed fragment reachable;
     * refreshMap and showLine read it and skip their fragment work once it has been cleared.
     */
    private WeakReference<FlightFragment> fragmentRef;
    /**
     * Set in bindFragment; while it is null, showLayer and clearLayers do nothing.
     */
    private IDJMap map;
    /**
     * Decoded in bindFragment and used by getIcon for every result whose tab type is not 0; it is
     * null before binding.
     */
    private Bitmap defaultIcon;

    /**
     * Results currently drawn, each carrying the map object id set when it was added; it is
     * searched to replace duplicates and emptied by clearLayers.
     */
    private List<MapSearchPoi> layers = new ArrayList<>();

    /**
     * The holder idiom creates the instance when this class is first loaded, which happens on the
     * first getInstance call.
     */
    private static final class SingletonHolder {
        static final MapLayerManager instance = new MapLayerManager();
    }

    public static synchronized MapLayerManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * The id is first mapped through MapSearch.safeGet with AppSettings.iconResIds. Vector drawables
     * are rasterised at their intrinsic size, and bitmap drawables hand back their own bitmap.
     */
    public static Bitmap getBitmapFromResource(int resId) {
        // The mapped id, not resId itself, is what all three branches below load.
        int resourceId = MapSearch.safeGet(AppSettings.iconResIds, resId);
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), resourceId);

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the canvas before draw, because a drawable's default bounds are
            // empty and it would paint nothing into the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            // Any other drawable type, and a null drawable (instanceof is false for null), falls
            // through to decoding the resource directly.
            return BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), resourceId);
        }

    }

    /**
     * Only tab type 0 gets a per-item icon derived from its icon type; every other tab shares
     * defaultIcon.
     */
    private Bitmap getIcon(MapSearchPoi item) {
        if (item.getTabType() != 0)  return defaultIcon;
        return getBitmapFromResource(item.getIconType());
    }

    /**
     * Tab type 1 results share one slot: showLayer uses this check to find and replace whichever
     * tab-1 marker is already shown, whatever its id.
     */
    private static boolean isSelectedLayer(MapSearchPoi other) {
        return other.getTabType() == 1;
    }

    private static boolean isSameLayer(MapSearchPoi item, MapSearchPoi other) {
        // A stored result with an empty or null id never matches, so it is never replaced as a
        // duplicate.
        return !TextUtils.isEmpty(other.getId()) && other.getId().equals(item.getId());
    }

    private static EfbLatLngPoint toLatLng(LinePoint lp) {
        return new EfbLatLngPoint(lp.getLat(), lp.getLng());
    }

    private static boolean isSameLayerId(MapSearchPoi item, MapSearchPoi other) {
        return !TextUtils.isEmpty(other.getId()) && other.getId().equals(item.getId());
    }

    private static EfbLatLngPoint toPosition(MarkerOptions o) {
        return o.getPosition();
    }

    private void refreshMap() {
        // Asks the bound fragment to redraw; does nothing when no fragment is bound or it has been
        // collected.
        FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        if (fragment != null)
            fragment.scheduleRefresh();
    }

    private void showLine(MapSearchPoi mapSearchPoi) {
        try {
            AbstractDao lineDao = DBController.getInstance().getEFBDaoSession().getLineDao();
            // get(0) throws when no line has this id; the catch below logs it and the method ends
            // with nothing changed.
            Line line = (Line) lineDao.queryBuilder().where(LineDao.Properties.Id.eq(mapSearchPoi.getId())).list().get(0);

            AppLog.e("MapSearchLayerInstance", "showLine line getIsVisible:" + line.getIsVisible() + " , getIsActive:" + line.getIsActive());

            if (line.getIsVisible() ) {

                List<LinePoint> pointBeans = DBController.getInstance().getEFBDaoSession()
                        .getLinePointDao()
                        .queryBuilder()
                        .where(
                                LinePointDao.Properties.LineId.eq(mapSearchPoi.getId())
                        )
                        .list();
                // A visible line with no stored points leaves the map position unchanged.
                if (pointBeans == null || pointBeans.size() == 0){
                    return;
                }

                List<EfbLatLngPoint> points = pointBeans.stream().map(o -> toLatLng(o)).collect(Collectors.toList());

                // Recenters on the centroid of the line's points; neither branch adds the line to
                // layers, so clearLayers does not remove it.
                map.setMapPosition(CoordinateUtils.centroid(points));
                refreshMap();
            } else {
                FlightFragment fragment = fragmentRef != null ? fragmentRef.get() : null;
                if (fragment == null) return;
                // The visibility flag, isVisible and button state are all set and saved before any
                // event goes out, so the stored row is already updated when listeners react.
                line.setVisible(FlightItemLineFragment.ONE);

                line.setIsVisible(true);

                line.setButtonState(LineButtonState.VISIBLE.getValue());
                lineDao.update(line);

                // Point lists are attached to the line object so the posted event carries them.
                line.setPointBeanList(FlightLayerUtil.loadLinePointBeans(line.getId()));
                line.setLinePoints(DBUtil.getLinePointsById(line.getId()));

                boolean addFlag = true;
                boolean isCoordinateConvert = false;
                FlightLayerUtil.postLineEvent(fragment, line, ListenerModel.VISIBLE, addFlag, isCoordinateConvert);
                // Posted as sticky, so a subscriber that registers later still receives this LINE
                // update.
                EventBus.getDefault().postSticky(new EventUpdateDb(EventUpdateDb.DataBaseType.LINE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showRegion(MapSearchPoi mapSearchPoi) {
        try {
            // A region already shown under the same id is removed first, so repeated searches do
            // not stack copies on the map.
            MapSearchPoi repeatBean = layers.stream().filter(o -> isSameLayerId(mapSearchPoi, o)).findFirst().orElse(null);
            if (repeatBean != null && !TextUtils.isEmpty(repeatBean.getMarkerId())) {
                map.removeVectorById(repeatBean.getMarkerId());
                layers.remove(repeatBean);
            }
            // Rows whose Delete column is "1" are skipped; get(0) throws when the region is
            // missing or deleted, and the catch below absorbs it.
            Region region = DBController.getInstance().getEFBDaoSession().getRegionDao()
                    .queryBuilder()
                    .where(RegionDao.Properties.Delete.notEq("1"))
                    .where(RegionDao.Properties.Id.eq(mapSearchPoi.getId()))
                    .list().get(0);

            float regionLineWidth = FlightLayerUtil.normalizeScale(region.getLineWidth());
            List<RegionPoint> regionPoint = DBController.getInstance().getEFBDaoSession()
                    .getRegionPointDao()
                    .queryBuilder()
                    .where(
                            RegionPointDao.Properties.RegionId.eq(mapSearchPoi.getId())
                    )
                    .list();

            // Type 2 is drawn as a circle around the first stored point; the length is divided by
            // 1000 for radiusKM, so 2500 becomes 2.5 km. No points makes get(0) throw, caught
            // below.
            if (region.getType() == 2) {
                Circle circle = map.addCircle(
                        new CircleOptions()
                                .radiusKM(region.getLength() / 1000.0)
                                .strokeColor(region.getLineColor())
                                .strokeWidth(regionLineWidth)
                                .fillColor(region.getColor())
                                .fillAlpha(region.getAlpha())
                                .centerMarkerVisible(Boolean.TRUE)
                                .centerMarkerOptions(new MarkerOptions()
                                .position(new EfbLatLngPoint(regionPoint.get(0).getLat(), regionPoint.get(0).getLng()))
                                .title(region.getName()))
                );
                map.setMapPosition(circle.getCenterPoint().getPosition());
                refreshMap();
                mapSearchPoi.setMarkerId(circle.getId());
                layers.add(mapSearchPoi);
            } else if(region.getType() == 0 || region.getType() == 3){
                List<MarkerOptions> markers = regionPoint.stream().map(o -> {
                    // Each point's type string is parsed as an icon id; a non-numeric value throws
                    // NumberFormatException and the whole region is abandoned through the catch.
                    int resId = Integer.parseInt(o.getType());
                    return new MarkerOptions()
                            .title(o.getName())
                            .bitmap(getBitmapFromResource(resId))
                            .iconType(resId)
                            .position(new EfbLatLngPoint(o.getLat(), o.getLng()));
                }).collect(Collectors.toList());

                EfbLatLngPoint centroid = CoordinateUtils.centroid(markers.stream().map(o -> toPosition(o)).collect(Collectors.toList()));

                // Style comes from preferences, not the region row, with defaults of blue colour,
                // alpha 0 and width 0.1 when unset.
                PolygonOptions polygonOption = new PolygonOptions()
                        .fillAlpha(PreferenceUtils.get("fillAlpha", 0.0f).floatValue())
                        .fillColor(PreferenceUtils.get("fillColor", Color.BLUE).intValue())
                        .strokeColor(PreferenceUtils.get("fillColor", Color.BLUE).intValue())
                        .strokeWidth(PreferenceUtils.get("fillWidth", 0.1f).floatValue())
                        .setCenterMarkerVisible(true)
                        .setCenterMarkerOptions(new MarkerOptions()
                                .symbolColor(Color.TRANSPARENT)
                                .title(region.getName())
                                .position(centroid)
                        )
                        .addAll(markers)
                        .setPointMarkerVisible(Boolean.FALSE);


                Polygon polygon = map.addPolygon(polygonOption);
                map.setMapPosition(centroid);
                refreshMap();
                mapSearchPoi.setMarkerId(polygon.getId());
                layers.add(mapSearchPoi);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void  showLayer(final MapSearchPoi item) {
        // Does nothing until bindFragment has supplied a map.
        if (map == null) return;

        // Only tab type 0 with item type "0", "2" or "3" is routed away; showRegion then chooses
        // the shape by the stored region type, not the item type.
        if(item.getTabType() == 0 && !TextUtils.isEmpty(item.getItemType())){
            if(item.getItemType().equals("0")){
                showLine(item);
                return;
            }else if(item.getItemType().equals("2") || item.getItemType().equals("3")){
                showRegion(item);
                return;
            }
        }

        MapSearchPoi repeatBean;

        // Tab 1 keeps at most one marker, replacing any shown tab-1 marker regardless of id; other
        // tabs replace only a marker with the same id.
        if (item.getTabType() == 1)
            repeatBean = layers.stream().filter(t -> isSelectedLayer(t)).findFirst().orElse(null);
        else
            repeatBean = layers.stream().filter(o -> isSameLayer(item, o)).findFirst().orElse(null);

        if (repeatBean != null && !TextUtils.isEmpty(repeatBean.getMarkerId())) {
            map.removeMarker(repeatBean.getMarkerId());
            layers.remove(repeatBean);
        }

        MarkerOptions mo = new MarkerOptions()
                .title(item.getName())
                .bitmap(getIcon(item))
                .iconType(item.getIconType())
                .position(new EfbLatLngPoint(item.getLat(), item.getLng()));
        map.addMarker(mo);
        map.setMapPosition(mo.getPosition());
        refreshMap();

        // The id is read from the options after addMarker and stored on the item, so clearLayers
        // and later duplicate checks can find this marker.
        item.setMarkerId(mo.getId());
        layers.add(item);
    }

    public void clearLayers() {
        if (map == null) return;

        List<EfbMarker> tempMarkers = MapEventUtil.getInstance().getTempMarkers();
        for (final MapSearchPoi mapSearchPoi : layers) {
            // Results that never received a map id are dropped from layers without touching the
            // map.
            if (TextUtils.isEmpty(mapSearchPoi.getMarkerId())) continue;

            // Entries of tab type 0 with item type "0", "2" or "3" are removed with
            // removeVectorById instead of removeMarker.
            if(mapSearchPoi.getTabType() == 0 && !TextUtils.isEmpty(mapSearchPoi.getItemType())) {
                if (mapSearchPoi.getItemType().equals("0") || mapSearchPoi.getItemType().equals("3") || mapSearchPoi.getItemType().equals("2")) {
                    map.removeVectorById(mapSearchPoi.getMarkerId());
                    continue;
                }
            }
            // With no temporary markers every remaining entry is removed; otherwise only those
            // whose id matches no temporary marker are removed.
            if (tempMarkers.isEmpty()) {
                map.removeMarker(mapSearchPoi.getMarkerId());
            } else {
                EfbMarker marker = tempMarkers.stream().filter(new Predicate<EfbMarker>() {
                            @Override
                            public boolean test(EfbMarker o) {
                                return Objects.equals(o.id, mapSearchPoi.getMarkerId());
                            }
                        }).findFirst().orElse(null);
                if (marker == null) {
                    map.removeMarker(mapSearchPoi.getMarkerId());
                } else {
                    // Markers that are still temporary markers are kept on the map
                    MapEventUtil.getInstance();
                    // The kept marker's id is recorded in MapEventUtil's marker id list.
                    MapEventUtil.Companion.getMarkerIds().add(mapSearchPoi.getMarkerId());
                    AppLog.e("clearMapLayer" ,"getMarkerId:" +  mapSearchPoi.getMarkerId());
                }
            }

        }
        // The list is emptied even for kept temporary markers, so they are no longer tracked here.
        layers.clear();
    }

    public List<MapSearchPoi> getLayers() {
        // Returns the live list, so changes made by callers affect duplicate checks and
        // clearLayers.
        return layers;
    }

    public void bindFragment(Fragment fragment) {
        // Only a FlightFragment is bound; any other fragment is ignored.
        if (fragment == null) return;
        if (fragment instanceof FlightFragment) {
            this.fragmentRef = new WeakReference<>((FlightFragment) fragment);
            FlightFragment flightFragment = this.fragmentRef.get();
            // initMap runs before efbMapView is read; if the view is still null, fragmentRef is
            // updated but map and defaultIcon keep their earlier values.
            flightFragment.initMap();
            VtmEfbMapView mapView = flightFragment.efbMapView;
            if (mapView == null) return;
            map = mapView.getDMap();
            defaultIcon = BitmapFactory.decodeResource(fragment.getResources(), com.brilator.views.sanhu.R.mipmap.dingwei_ditu);
        }
    }
}
