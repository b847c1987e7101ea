/*
 * Decides which map layers are shown from the current scale bar value, and turns labelled vectors
 * into text markers. Most helpers cast the map to VtmEfbMap and compare getScaleBarValue() with a
 * limit, either a given level or vectorScaleLimit. At or below the limit, the layer is added if
 * absent; above it, the layer is removed if present. The boolean-returning variants, and
 * isScaleVisible, can also show a toast when the scale is too large.
 */
package app.map.layer;

import android.graphics.Color;
import android.text.TextUtils;

import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.ToastUtil;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbLayer;
import com.garsarel.map.EfbLine;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbRegion;
import com.garsarel.map.EfbSector;
import com.garsarel.map.EfbVector;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbVectorLayer;

import java.util.ArrayList;
import java.util.List;

public class MapLayerVisibility {
  /**
   * Public and mutable; the default variants read it on each call. For example, with 50000 a scale
   * bar value of 20000 shows the layer and 80000 hides it.
   */
  public static int vectorScaleLimit = 50000;
  public static int maxScaleLimit = 500000;

  /**
   * Builds a new list with one label marker per region, line or sector that has a non-empty
   * description; any other vector type is skipped. Regions and lines also need points, which are
   * averaged into one anchor by centroid. A sector with no points is anchored at its center
   * instead. Empty input gives an empty list.
   */
  public static List<EfbMarker> toMarkers(List<EfbVector> vectors) {
    ArrayList<EfbMarker> markers = new ArrayList<>();
    for (EfbVector vector : vectors) {
      if (vector instanceof EfbRegion) {
        EfbRegion region = ((EfbRegion) vector);
        if (!TextUtils.isEmpty(region.description)
          && !region.points.isEmpty()) {
          EfbMarker marker = new EfbMarker();
          marker.point = DmsCoordUtil.centroid(region.points);
          marker.title = region.description;
          // Shift the label position for these regions
          if (region.description.startsWith("乌鲁木齐")) {
            // Lowers longitude by 6.0 and raises latitude by 3.0; a label whose centroid is (40.0,
            // 90.0) is drawn at (43.0, 84.0). Only one of the two prefix checks can match a given
            // description, so at most one shift applies.
            marker.point.lng -= 6.0;
            marker.point.lat += 3.0;
          }
          if (region.description.startsWith("沈阳")) {
            marker.point.lng += 3.0;
            marker.point.lat += 3.0;
          }
          // A textColor of 0 counts as unset and falls back to black, so a stored value of exactly
          // 0 can never be used.
          marker.textColor = region.textColor != 0
            ? region.textColor : Color.BLACK;
          marker.symbolColor = 0;

          markers.add(marker);
        }
      } else if (vector instanceof EfbLine) {
        EfbLine line = ((EfbLine) vector);
        if (!TextUtils.isEmpty(line.description)
          && !line.points.isEmpty()) {
          EfbMarker marker = new EfbMarker();
          marker.point = DmsCoordUtil.centroid(line.points);
          marker.title = line.description;
          if (line.description.startsWith("乌鲁木齐")) {
            marker.point.lng -= 6.0;
            marker.point.lat += 3.0;
          }
          if (line.description.startsWith("沈阳")) {
            marker.point.lng += 3.0;
            marker.point.lat += 3.0;
          }
          marker.textColor = line.textColor != 0
            ? line.textColor : Color.BLACK;
          marker.symbolColor = 0;

          markers.add(marker);
        }
      } else if (vector instanceof EfbSector) {
        EfbSector sector = ((EfbSector) vector);
        // Sectors need only a description; the empty-points case is handled just below.
        if (!TextUtils.isEmpty(sector.description)) {
          EfbMarker marker = new EfbMarker();
          if (!sector.points.isEmpty()) {
            marker.point = DmsCoordUtil.centroid(sector.points);
          } else {
            // Builds a new point from the center rather than reusing it, so the label shifts below
            // leave the sector's own center where it was.
            marker.point = new EfbLatLngPoint(sector.center.lat, sector.center.lng);
          }
          marker.title = sector.description;
          if (sector.description.startsWith("乌鲁木齐")) {
            marker.point.lng -= 6.0;
            marker.point.lat += 3.0;
          }
          if (sector.description.startsWith("沈阳")) {
            marker.point.lng += 3.0;
            marker.point.lat += 3.0;
          }
          marker.textColor = sector.textColor != 0
            ? sector.textColor : Color.BLACK;
          marker.symbolColor = 0;

          markers.add(marker);
        }
      }
    }

    return markers;
  }

  /** Scale-bar limits of the controlled-airspace layers: CTA outlines, and the sectors and approach areas. */
  public static final int LEVEL_CTA = 50000;
  public static final int LEVEL_SECTOR = 20000;

  /** Puts each layer on the map when visible, takes it off otherwise; the contains checks keep it there once. */
  public static void setLayersVisible(EfbMap map, List<? extends EfbLayer> layers, boolean visible) {
    // A null map or list does nothing; null entries in the list are skipped one by one.
    if (map == null || layers == null) return;
    for (EfbLayer layer : layers) {
      if (layer == null) continue;
      boolean onMap = map.getLayers().contains(layer);
      if (visible && !onMap) map.addLayer(layer);
      else if (!visible && onMap) map.removeLayer(layer);
    }
  }

  /** As setLayersVisible, but the layers show only while the scale bar is at or below level. */
  public static void setLayersVisibleFromZoom(EfbMap map, List<? extends EfbLayer> layers, int level, boolean visible) {
    if (map == null) return;
    // The map must be a VtmEfbMap, or the cast throws ClassCastException. A visible request above
    // level becomes a removal.
    setLayersVisible(map, layers, visible && ((VtmEfbMap) map).getScaleBarValue() <= level);
  }

  /**
   * Uses vectorScaleLimit and shows the toast when the scale is too large.
   */
  public static boolean updateMarkerLayer(
    EfbMap map, VtmEfbMarkerLayer markerLayer) {
    return updateMarkerLayerDefault(map, markerLayer, true);
  }

  /**
   * Returns true only when both arguments are non-null and the scale bar value is at or below
   * scale, which leaves the layer on the map. Above scale, or with a null argument, it returns
   * false.
   */
  public static boolean updateMarkerLayerAtScale(
    EfbMap map, VtmEfbMarkerLayer markerLayer, int scale, boolean showMessage) {
    if (markerLayer != null && map != null) {
      int currentScale = ((VtmEfbMap) map).getScaleBarValue();
      if (currentScale <= scale) {
        if (!map.getLayers().contains(markerLayer)) {
          map.addLayer(markerLayer);
        }
        return true;
      } else {
        // The toast fires on every call above the limit, even when the layer is already off the
        // map.
        if (showMessage) {
          ToastUtil.getDefault().showToast("当前缩放级别不支持显示！");
        }

        if (map.getLayers().contains(markerLayer)) {
          map.removeLayer(markerLayer);
        }
      }
    }

    return false;
  }

  public static boolean updateMarkerLayerDefault(
    EfbMap map, VtmEfbMarkerLayer markerLayer, boolean showMessage) {
    return updateMarkerLayerAtScale(map, markerLayer, vectorScaleLimit, showMessage);
  }

  public static boolean updateVectorLayer(
    EfbMap map, VtmEfbVectorLayer vectorLayer) {
    return updateVectorLayerDefault(map, vectorLayer, true);
  }

  /**
   * Same steps as updateMarkerLayerAtScale, but for a vector layer and fixed to vectorScaleLimit.
   */
  public static boolean updateVectorLayerDefault(
    EfbMap map, VtmEfbVectorLayer vectorLayer, boolean showMessage) {
    if (vectorLayer != null && map != null) {
      int currentScale = ((VtmEfbMap) map).getScaleBarValue();
      if (currentScale <= vectorScaleLimit) {
        if (!map.getLayers().contains(vectorLayer)) {
          map.addLayer(vectorLayer);
        }
        return true;
      } else {
        if (showMessage) {
          ToastUtil.getDefault().showToast("当前缩放级别不支持显示！");
        }

        if (map.getLayers().contains(vectorLayer)) {
          map.removeLayer(vectorLayer);
        }
      }
    }

    return false;
  }

  /**
   * Checks the scale only and touches no layer. The map is not null-checked, so it must be a
   * non-null VtmEfbMap.
   */
  public static boolean isScaleVisible(
    EfbMap map, boolean showMessage) {
    int currentScale = ((VtmEfbMap) map).getScaleBarValue();
    if (currentScale <= vectorScaleLimit) {
      return true;
    } else {
      if (showMessage) {
        ToastUtil.getDefault().showToast("当前缩放级别不支持显示！");
      }
    }

    return false;
  }

  /**
   * The add flag gates only adding. Above scale the layer is removed whatever add is, so add=false
   * lets a caller hide a layer by zoom without re-showing it.
   */
  public static void updateLayerAtScale(
    EfbMap map, EfbLayer layer, int scale, boolean add) {
    if (map != null && layer != null) {
      int currentScale = ((VtmEfbMap) map).getScaleBarValue();
      if (currentScale <= scale) {
        if (!map.getLayers().contains(layer)) {
          if (add) {
            map.addLayer(layer);
          }
        }
      } else {
        if (map.getLayers().contains(layer)) {
          map.removeLayer(layer);
        }
      }
    }
  }

  /**
   * Same as updateLayerAtScale with vectorScaleLimit as the limit.
   */
  public static void updateLayerDefault(
    EfbMap map, EfbLayer layer, boolean add) {
    if (map != null && layer != null) {
      int currentScale = ((VtmEfbMap) map).getScaleBarValue();
      if (currentScale <= vectorScaleLimit) {
        if (!map.getLayers().contains(layer)) {
          if (add) {
            map.addLayer(layer);
          }
        }
      } else {
        if (map.getLayers().contains(layer)) {
          map.removeLayer(layer);
        }
      }
    }
  }
}
