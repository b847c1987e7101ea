package app.util;

import com.brilator.beans.PointBean;
import com.garsarel.map.EfbMarker;
import com.garsarel.utils.MapUtils;

import java.util.List;
import java.util.Objects;

/**
 * Rules for the point list of a route being edited: ids and names stay unique within the route,
 * and no point is inserted on the same position as the point next to it.
 */
public final class CollectionUtils {

    private static final String GENERATED_NAME = "P";

    private CollectionUtils() {
    }

    /**
     * The base id when no point holds it yet, else the base id with the first free "_n" suffix;
     * a fresh id when the base is empty.
     */
    public static String uniqueId(List<PointBean> points, String baseId) {
        if (baseId == null || baseId.isEmpty()) {
            return MapUtils.UUIDGenerator();
        }
        String candidate = baseId;
        for (int n = 1; containsId(points, candidate); n++) {
            candidate = baseId + "_" + n;
        }
        return candidate;
    }

    /**
     * The base name when no point holds it yet, else the base name with the first free number;
     * an empty base gives "P1", "P2", ...
     */
    public static String uniqueTitle(List<PointBean> points, String baseName) {
        if (baseName == null || baseName.isEmpty()) {
            String candidate;
            int n = 1;
            do {
                candidate = GENERATED_NAME + n++;
            } while (containsName(points, candidate));
            return candidate;
        }
        String candidate = baseName;
        for (int n = 1; containsName(points, candidate); n++) {
            candidate = baseName + n;
        }
        return candidate;
    }

    public static String generateUniqueId(List<PointBean> points, String baseId) {
        return uniqueId(points, baseId);
    }

    public static String generatePointId(List<PointBean> points, String baseId) {
        return uniqueId(points, baseId);
    }

    public static String newPointId(List<PointBean> points, String baseId) {
        return uniqueId(points, baseId);
    }

    public static String generateUniqueName(List<PointBean> points, String baseName) {
        return uniqueTitle(points, baseName);
    }

    public static String generatePointName(List<PointBean> points, String baseName) {
        return uniqueTitle(points, baseName);
    }

    public static String newPointName(List<PointBean> points, String baseName) {
        return uniqueTitle(points, baseName);
    }

    /**
     * False when the marker sits on the same position as the point before or after the insert
     * index.
     */
    public static boolean canInsert(List<PointBean> points, EfbMarker marker, int index) {
        if (marker == null || marker.point == null) {
            return true;
        }
        return !samePosition(points, index - 1, marker) && !samePosition(points, index, marker);
    }

    public static boolean canInsertMarker(List<PointBean> points, EfbMarker marker, int index) {
        return canInsert(points, marker, index);
    }

    public static boolean isSamePosition(PointBean a, PointBean b) {
        return Objects.equals(a.getLatitude(), b.getLatitude())
                && Objects.equals(a.getLongitude(), b.getLongitude());
    }

    /** True when the marker stands for the point at lastIndex (the route's end). */
    public static boolean isLastPoint(List<PointBean> points, EfbMarker marker, int lastIndex) {
        if (marker == null || lastIndex < 0 || lastIndex >= points.size()) {
            return false;
        }
        return Objects.equals(points.get(lastIndex).getId(), marker.id);
    }

    private static boolean samePosition(List<PointBean> points, int index, EfbMarker marker) {
        if (index < 0 || index >= points.size()) {
            return false;
        }
        PointBean point = points.get(index);
        return point.getLatitude() == marker.point.lat && point.getLongitude() == marker.point.lng;
    }

    private static boolean containsId(List<PointBean> points, String id) {
        for (PointBean point : points) {
            if (id.equals(point.getId())) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsName(List<PointBean> points, String name) {
        for (PointBean point : points) {
            if (name.equals(point.getName())) {
                return true;
            }
        }
        return false;
    }
}
