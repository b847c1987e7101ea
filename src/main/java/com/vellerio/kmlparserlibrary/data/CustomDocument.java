/*
 * Holds parsed KML-style data: a document with file, folder and hash metadata and a list of
 * placemarks. Each placemark carries a type string, a coordinate-system string, a point list,
 * optional style objects and map objects (Marker, Polyline, Polygon) that callers set. The style
 * classes turn a raw colour string into an Android ARGB int through parseKMLColor at the moment
 * the string is set. When they have no parsed value, they use the shared static defaults
 * fillColor, lineWidth and lineColor. Every value arrives through setters with no validation, so
 * lists, styles and map objects stay null until a caller sets them.
 */
package com.vellerio.kmlparserlibrary.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.org.oscim.drag.Marker;
import com.garsarel.org.oscim.map.model.Polygon;
import com.garsarel.org.oscim.map.model.Polyline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.stream.Stream;

/**
 * Mutable container with no constructor logic; placemarkList stays null until setPlacemarkList is
 * called.
 */
public class CustomDocument {

    private String fileName;
    private String documentName;
    private String fileHash;
    private String folderName;
    private String documentDesc;

    private List<CustomPlacemark> placemarkList;


    /**
     * One placemark. It keeps its own fileName, documentName, fileHash and folderName fields,
     * separate from the enclosing document's fields, and each must be set through its own setter.
     */
    public static class CustomPlacemark {

        private String fileName;
        private String documentName;
        private String fileHash;
        private String folderName;
        private String plotId;
        private String name;
        private String description;

        /**
         * Free string; neither setter checks it against PlacemarkType.TYPES.
         */
        private String placemarktype;
        /**
         * Free string; nothing here checks it against CoordinateType.TYPES.
         */
        private String coordinateType;

        /**
         * Each style may be null; the getters return whatever was last set.
         */
        private PointStyle pointStyle;
        private LineStyle lineStyle;
        private PolygonStyle polygonStyle;

        private List<GeoPoint> pointList;
        /**
         * Marker, polyline and polygon are only stored here; nothing in this class builds them
         * from pointList.
         */
        private Marker marker;
        private Polyline polyline;
        private Polygon polygon;

        public String getCoordinateType() {
            return coordinateType;
        }

        public String getDescription() {
            return description;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getFileHash() {
            return fileHash;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFolderName() {
            return folderName;
        }

        /**
         * Returns the first entry of pointList, or null when the list is null or empty, so callers
         * must check the result.
         */
        public GeoPoint getGeoPoint() {
            if (pointList != null && !pointList.isEmpty()) {
                return pointList.get(0);
            } else {
                return null;
            }
        }

        public Marker getMarker() {
            return marker;
        }

        public String getName() {
            // A null or empty name comes back as "", while the other getters pass null through
            // unchanged.
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            return name;
        }

        public String getPlacemarkType() {
            return placemarktype;
        }

        public String getPlotId() {
            return plotId;
        }

        public List<GeoPoint> getPointList() {
            return pointList;
        }

        public Polygon getPolygon() {
            return polygon;
        }

        public Polyline getPolyline() {
            return polyline;
        }

        public LineStyle getLineStyle() {
            return lineStyle;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public void setPlotId(String plotId) {
            this.plotId = plotId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPlacemarkType(String placemarktype) {
            this.placemarktype = placemarktype;
        }

        /**
         * Both setPlacemarkType and setPlacemarktype write the same field, so either spelling
         * gives the same result.
         */
        public void setPlacemarktype(String placemarktype) {
            this.placemarktype = placemarktype;
        }

        public void setCoordinateType(String coordinateType) {
            this.coordinateType = coordinateType;
        }

        public void setPointList(List<GeoPoint> pointList) {
            this.pointList = pointList;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public void setPolyline(Polyline polyline) {
            this.polyline = polyline;
        }

        public void setPolygon(Polygon polygon) {
            this.polygon = polygon;
        }

        public PointStyle getPointStyle() {
            return pointStyle;
        }

        public void setPointStyle(PointStyle pointStyle) {
            this.pointStyle = pointStyle;
        }

        public PolygonStyle getPolygonStyle() {
            return polygonStyle;
        }

        public void setPolygonStyle(PolygonStyle polygonStyle) {
            this.polygonStyle = polygonStyle;
        }

        public void setLineStyle(LineStyle lineStyle) {
            this.lineStyle = lineStyle;
        }

        @Override
        public String toString() {
            // Leaves out fileHash, folderName and description.
            return "CustomPlacemark{" +
                    "fileName='" + fileName + '\'' +
                    ", documentName='" + documentName + '\'' +
                    ", plotId='" + plotId + '\'' +
                    ", name='" + name + '\'' +
                    ", placemarktype='" + placemarktype + '\'' +
                    ", coordinateType='" + coordinateType + '\'' +
                    ", pointStyle=" + pointStyle +
                    ", lineStyle=" + lineStyle +
                    ", polygonStyle=" + polygonStyle +
                    ", pointList=" + pointList +
                    ", marker=" + marker +
                    ", polyline=" + polyline +
                    ", polygon=" + polygon +
                    '}';
        }
    }

    /**
     * The outline starts at the shared lineColor and lineWidth. fillColor starts at 0 and
     * fillAlpha at 0.0 until setRawFillColorString runs.
     */
    public static class PolygonStyle {
        private int tessellate;
        private String rawLineColorString;

        private int lineColor = CustomDocument.lineColor;
        private float lineWidth = CustomDocument.lineWidth;

        private String rawFillColorString;
        private int fillColor;
        private float fillAlpha;

        public float getFillAlpha() {
            return fillAlpha;
        }

        public int getFillColor() {
            return fillColor;
        }

        public int getLineColor() {
            return lineColor;
        }

        public float getLineWidth() {
            return lineWidth;
        }

        public String getRawFillColorString() {
            return rawFillColorString;
        }

        public String getRawLineColorString() {
            return rawLineColorString;
        }

        public int getTessellate() {
            return tessellate;
        }

        public void setFillAlpha(float fillAlpha) {
            this.fillAlpha = fillAlpha;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        public void setRawFillColorString(String rawFillColorString) {
            this.rawFillColorString = rawFillColorString;
            try {
                // lineColor is the fallback here, so an empty or malformed fill string yields the
                // line default. parseKMLColor catches its own exceptions, so fillAlpha is set to
                // 1.0 after every call.
                this.fillColor = parseKMLColor(rawFillColorString, CustomDocument.lineColor);
                this.fillAlpha = 1.0f;
            } catch (Exception e) {
            }
        }

        public void setRawLineColorString(String rawLineColorString) {
            this.rawLineColorString = rawLineColorString;
            // Recomputed immediately: an empty or invalid string resets lineColor to the default
            // rather than keeping the previous value.
            this.lineColor = parseKMLColor(rawLineColorString, CustomDocument.lineColor);
        }

        public void setTessellate(int tessellate) {
            this.tessellate = tessellate;
        }

        @Override
        public String toString() {
            return "PolygonStyle{" +
                    "tessellate=" + tessellate +
                    ", rawLineColorString='" + rawLineColorString + '\'' +
                    ", lineColor=" + lineColor +
                    ", lineWidth=" + lineWidth +
                    ", rawFillColorString='" + rawFillColorString + '\'' +
                    ", fillColor=" + fillColor +
                    ", fillAlpha=" + fillAlpha +
                    '}';
        }
    }

    /**
     * width is a public field with no setter and starts at lineWidth (2.0); color starts at
     * lineColor.
     */
    public static class LineStyle {
        private String rawColorString;
        private int color = lineColor;
        public float width = lineWidth;

        public int getColor() {
            return color;
        }

        public String getRawColorString() {
            return rawColorString;
        }

        public void setRawColorString(String rawColorString) {
            this.rawColorString = rawColorString;
            // As in PolygonStyle, a bad string resets color to the default instead of keeping the
            // earlier value.
            this.color = parseKMLColor(rawColorString, lineColor);
        }

        @Override
        public String toString() {
            return "LineStyle{" +
                    "rawColorString='" + rawColorString + '\'' +
                    ", width=" + width +
                    ", color=" + color +
                    '}';
        }
    }

    /**
     * The icon fields are public and unparsed. color defaults to fillColor, whose alpha byte is
     * zero, so a point with no colour string has a fully transparent colour int.
     */
    public static class PointStyle {
        public String OvIcon;
        public String OvIconNum;
        public String iconHref;
        private String rawColorString;
        private int color = fillColor;

        public int getColor() {
            return color;
        }

        public String getRawColorString() {
            return rawColorString;
        }

        public void setRawColorString(String rawColorString) {
            this.rawColorString = rawColorString;
            // The fallback is fillColor, not lineColor, when the string is empty or cannot be
            // parsed.
            this.color = parseKMLColor(rawColorString, fillColor);
        }

        @Override
        public String toString() {
            return "PointStyle{" +
                    "OvIcon='" + OvIcon + '\'' +
                    ", OvIconNum='" + OvIconNum + '\'' +
                    ", iconHref='" + iconHref + '\'' +
                    ", rawColorString='" + rawColorString + '\'' +
                    ", color=" + color +
                    '}';
        }
    }


    /**
     * SOURCE retention drops uses of this annotation from class files. The constants inside are
     * ordinary public static final fields, and TYPES lists them in declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlacemarkType {
        String POINT = "Point";
        String LINESTRING = "LineString";
        String POLYGON = "Polygon";

        String[] TYPES = Stream.of(POINT, LINESTRING, POLYGON).toArray(String[]::new);
    }


    /**
     * Same pattern; TYPES holds the four coordinate-system strings in declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CoordinateType {
        String BAIDU = "BD09";
        String GAODE = "GCJ02";
        String WGS84 = "WGS84";
        String CGCS2000 = "CGCS2000";

        String[] TYPES = Stream.of(BAIDU, GAODE, WGS84, CGCS2000).toArray(String[]::new);
    }


    public String getDocumentDesc() {
        return documentDesc;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<CustomPlacemark> getPlacemarkList() {
        return placemarkList;
    }

    public void setDocumentDesc(String documentDesc) {
        this.documentDesc = documentDesc;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setPlacemarkList(List<CustomPlacemark> placemarkList) {
        this.placemarkList = placemarkList;
    }

    @Override
    public String toString() {
        // Prints only fileName, documentName and the placemarks, each through
        // CustomPlacemark.toString.
        return "CustomDocument{" +
                "fileName='" + fileName + '\'' +
                ", documentName='" + documentName + '\'' +
                ", placemarkList=" + placemarkList +
                '}';
    }


    /**
     * Point with public mutable fields; alt stays 0.0 when the empty or two-argument constructor
     * is used.
     */
    public static class GeoPoint {
        public double lat;
        public double lng;
        public double alt;

        public GeoPoint() {
        }


        public EfbLatLngPoint swap() {
            // Passes lat, then lng, to EfbLatLngPoint; alt is dropped.
            return new EfbLatLngPoint(lat, lng);
        }

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public GeoPoint(double lat, double lng, double alt) {
            this.lat = lat;
            this.lng = lng;
            this.alt = alt;
        }
    }


    /**
     * Accepts two forms. A string starting with '#' goes straight to Color.parseColor in Android
     * notation, and an 8-character string is read as KML order. Null or empty input, any other
     * length and any parse failure all yield defaultColor, because the catch leaves color at its
     * initial value.
     */
    public static int parseKMLColor(String colorString, int defaultColor) {
        int color = defaultColor;
        try {
            if (TextUtils.isEmpty(colorString)) return defaultColor;

            if (colorString.startsWith("#")) {
                return Color.parseColor(colorString);
            }

            if (colorString.length() != 8) return defaultColor;


            // KML stores colours as aabbggrr; Android expects #aarrggbb
            String a = colorString.substring(0, 2);
            String b = colorString.substring(2, 4);
            String g = colorString.substring(4, 6);
            String r = colorString.substring(6, 8);
            // Example: "ff0000ff" splits into a=ff, b=00, g=00, r=ff and becomes "#ffff0000".
            String colorStringNew = "#" + a + r + g + b;

            color = Color.parseColor(colorStringNew);

        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Static defaults read by the style classes' field initialisers; fillColor has an alpha byte
     * of 00, so it is fully transparent, and lineColor has an alpha byte of ff.
     */
    public static final int fillColor = 0x00000000;
    public static final float lineWidth = 2.0f;
    public static final int lineColor = 0xffff0000;



    /**
     * Takes the two hex digits after a leading "#" or "0x" and searches percentages from 1.00 down
     * to 0.00. It looks for the first v where round(255 - 255*v), printed in hex, equals those
     * digits, so "00" gives 1.0 and "FF" gives 0.0. Input without a prefix, null input, and digits
     * that no percentage produces all end up returning 1.0.
     */
    public static float getAlphaFloat(String aa) {
        try {
            aa = aa.replace("0x", "#");
            // Example: "0x80ff0000" becomes "#80ff0000" and then "80"; at i=50, 255 - 127.5 rounds
            // to 128, which prints as "80", so 0.5 is returned.
            aa = aa.substring(0, 3).replace("#", "").toUpperCase();
            for (int i = 100; i >= 0; i--) {
                double v = i / 100.0;
                int aci = (int) Math.round(255.0 - (255.0 * v));
                String acis = Integer.toHexString(aci).toUpperCase();
                // Pads single digits so small values compare as two characters; for example, 5
                // becomes "05".
                if (acis.length() == 1) {
                    acis = "0" + acis;
                }
                if (aa.equals(acis)) {
                    return (float) v;
                }
            }
        } catch (Exception e) {e.printStackTrace();}
        return 1.0f;
    }
}
