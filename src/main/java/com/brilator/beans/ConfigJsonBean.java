/*
 * Holds the map display settings: base map mode, line and outline styling, alert thresholds,
 * location and speed types, notice texts, positions, region colors, arrival-line style, timed
 * coordinate plotting, a track switch, a nested set of layer switches and a status bar icon grid.
 * The full constructor fills every field except the status bar layout, which starts not collapsed
 * with 2 rows and 4 columns. Threshold getters replace a stored 0 with a fixed default, and the
 * status bar setters clamp their input. Callers reading through getters therefore see adjusted
 * values, while toJSON and toString print the raw fields.
 */
package com.brilator.beans;

import java.util.ArrayList;
import java.util.Arrays;

public class ConfigJsonBean {
    private String mode;   //wap 模式 paper电子地图 satellite 卫星
    private String modeNumber;  //轮廓圆圈的数量
    private int areaLineColor;  //区域轮廓颜色
    private int lineColor;      //line颜色
    private int lineWidth;      //line粗细
    private int areaWidth;      //区域轮廓粗细
    private int yawDistanceThreshold;   //正规航线（直线航线）侧向偏离阈值
    private int noFlyZoneThreshold;   //禁飞区的阈值
    private int groundProximityThreshold;  //近地告警的阈值
    private int obstacleThreshold;  //障碍物的阈值
    private int ttsThreshold;  //tts阈值
    private int yawAirThreshold;  //航空器纵向偏离
    /**
     * Both toJSON and toString print these two through their own toString, so toJSON writes them
     * without surrounding quotes.
     */
    private LocationType locationType;
    private SpeedType speedType;
    /**
     * The array is kept by reference. toJSON prints each element in quotes through quotedArray,
     * while toString prints them bare through Arrays.toString.
     */
    private String[] notices;
    private double positions[];
    private ArrayList<Integer> regionColors;
    private int ArriveLINEColor;//到达线的颜色
    private float ArriveLineWidth;//到达线的宽度
    private int ArriveSecond;//到达时间
    private double AcessCorner;//切入角
    private boolean coordinateInterval;//定时标绘开关（关：false，开：true）
    private double coordinateIntervalTime;//定时标绘坐标 时间间隔
    private double coordinateIntervalDis;//定时标绘坐标 距离间隔
    private boolean trackSetting;

    /**
     * Twenty independent boolean switches, set all at once by the constructor or one by one by the
     * setters. No code here ties one flag to another, so any combination can be stored. toString
     * and toJSON list the flags in constructor parameter order.
     */
    public static class ViewsControlBean {

        @Override
        public String toString() {
            return "ViewsControlBean{" +
                    "notice=" + notice +
                    ", airport=" + airport +
                    ", vor=" + vor +
                    ", ndb=" + ndb +
                    ", dpoint=" + dpoint +
                    ", wait=" + wait +
                    ", route=" + route +
                    ", airspace=" + airspace +
                    ", restrict=" + restrict +
                    ", control=" + control +
                    ", controlSector=" + controlSector +
                    ", approachControl=" + approachControl +
                    ", approachControlSector=" + approachControlSector +
                    ", ring=" + ring +
                    ", obstacle=" + obstacle +
                    ", voltage=" + voltage +
                    ", nAirport=" + nAirport +
                    ", provincia=" + provincia +
                    ", county=" + county +
                    ", military=" + military +
                    '}';
        }

        /**
         * Returns a key plus an object rather than a standalone document. It ends with two braces,
         * and the second one closes the enclosing ConfigJsonBean object, so this text only fits as
         * the last entry that ConfigJsonBean.toJSON appends. The flags print as the bare literals
         * true and false.
         */
        public String toJSON(){
            return "\"ViewsControlBean\":{" +
                    "\"notice\":" + notice +
                    ", \"airport\":" + airport +
                    ", \"vor\":" + vor +
                    ", \"ndb\":" + ndb +
                    ", \"dpoint\":" + dpoint +
                    ", \"wait\":" + wait +
                    ", \"route\":" + route +
                    ", \"airspace\":" + airspace +
                    ", \"restrict\":" + restrict +
                    ", \"control\":" + control +
                    ", \"controlSector\":" + controlSector +
                    ", \"approachControl\":" + approachControl +
                    ", \"approachControlSector\":" + approachControlSector +
                    ", \"ring\":" + ring +
                    ", \"obstacle\":" + obstacle +
                    ", \"voltage\":" + voltage +
                    ", \"nAirport\":" + nAirport +
                    ", \"provincia\":" + provincia +
                    ", \"county\":" + county +
                    ", \"military\":" + military +
                    "}}";
        }
        /**
         * The flags are declared in two groups with accessors between them. Where they are
         * declared makes no difference, because the only constructor assigns every one.
         */
        private boolean notice;
        private boolean airport;
        private boolean vor;
        private boolean ndb;
        private boolean dpoint;
        private boolean wait;
        private boolean route;
        private boolean airspace;

        public boolean isnAirport() {
            return nAirport;
        }

        public void setnAirport(boolean nAirport) {
            this.nAirport = nAirport;
        }

        public boolean isProvincia() {
            return provincia;
        }

        public void setProvincia(boolean provincia) {
            this.provincia = provincia;
        }

        public boolean isCounty() {
            return county;
        }

        public void setCounty(boolean county) {
            this.county = county;
        }

        public boolean isMilitary() {
            return military;
        }

        public void setMilitary(boolean military) {
            this.military = military;
        }

        private boolean restrict;
        private boolean control;
        private boolean controlSector;
        private boolean approachControl;
        private boolean approachControlSector;
        private boolean ring;
        private boolean obstacle;
        private boolean voltage;
        private boolean nAirport;
        private boolean provincia;
        private boolean county;
        private boolean military;

        /**
         * The twenty arguments are all the same type and are taken by position. Swapping two of
         * them still compiles but moves a value onto the wrong flag, so callers must keep this
         * order. The same order is also the print order.
         */
        public ViewsControlBean(
                boolean notice,
                boolean airport,
                boolean vor,
                boolean ndb,
                boolean dpoint,
                boolean wait,
                boolean route,
                boolean airspace,
                boolean restrict,
                boolean control,
                boolean controlSector,
                boolean approachControl,
                boolean approachControlSector,
                boolean ring,
                boolean obstacle,
                boolean voltage,
                boolean nAirport,
                boolean provincia,
                boolean county,
                boolean military
        ){
            this.notice=notice;
            this.airport=airport;
            this.vor=vor;
            this.ndb=ndb;
            this.dpoint=dpoint;
            this.wait=wait;
            this.route=route;
            this.airspace=airspace;
            this.restrict=restrict;
            this.control=control;
            this.controlSector=controlSector;
            this.approachControl=approachControl;
            this.approachControlSector=approachControlSector;
            this.ring=ring;
            this.obstacle=obstacle;
            this.voltage=voltage;
            this.nAirport=nAirport;
            this.provincia=provincia;
            this.county=county;
            this.military=military;
        }

        public boolean isNotice() {
            return notice;
        }

        public void setNotice(boolean notice) {
            this.notice = notice;
        }

        public boolean isAirport() {
            return airport;
        }

        public void setAirport(boolean airport) {
            this.airport = airport;
        }

        public boolean isVor() {
            return vor;
        }

        public void setVor(boolean vor) {
            this.vor = vor;
        }

        public boolean isNdb() {
            return ndb;
        }

        public void setNdb(boolean ndb) {
            this.ndb = ndb;
        }

        public boolean isDpoint() {
            return dpoint;
        }

        public void setDpoint(boolean dpoint) {
            this.dpoint = dpoint;
        }

        public boolean isWait() {
            return wait;
        }

        public void setWait(boolean wait) {
            this.wait = wait;
        }

        public boolean isRoute() {
            return route;
        }

        public void setRoute(boolean route) {
            this.route = route;
        }

        public boolean isAirspace() {
            return airspace;
        }

        public void setAirspace(boolean airspace) {
            this.airspace = airspace;
        }

        public boolean isRestrict() {
            return restrict;
        }

        public void setRestrict(boolean restrict) {
            this.restrict = restrict;
        }

        public boolean isControl() {
            return control;
        }

        public void setControl(boolean control) {
            this.control = control;
        }

        public boolean isControlSector() {
            return controlSector;
        }

        public void setControlSector(boolean controlSector) {
            this.controlSector = controlSector;
        }

        public boolean isApproachControl() {
            return approachControl;
        }

        public void setApproachControl(boolean approachControl) {
            this.approachControl = approachControl;
        }

        public boolean isApproachControlSector() {
            return approachControlSector;
        }

        public void setApproachControlSector(boolean approachControlSector) {
            this.approachControlSector = approachControlSector;
        }

        public boolean isRing() {
            return ring;
        }

        public void setRing(boolean ring) {
            this.ring = ring;
        }

        public boolean isObstacle() {
            return obstacle;
        }

        public void setObstacle(boolean obstacle) {
            this.obstacle = obstacle;
        }

        public boolean isVoltage() {
            return voltage;
        }

        public void setVoltage(boolean voltage) {
            this.voltage = voltage;
        }
    }
    /**
     * May be null. toJSON and toString then print the word null in its place instead of calling
     * into the nested bean.
     */
    private ViewsControlBean viewsControlBean;

    /**
     * Stores every argument by reference: the notices and positions arrays and the regionColors
     * list are not copied. Later changes made by the caller therefore show up through the getters
     * and in toJSON.
     */
    public ConfigJsonBean(String mode, String modeNumber, int areaLineColor, int lineColor, int lineWidth,
            int areaWidth, int yawDistanceThreshold, int noFlyZoneThreshold, int groundProximityThreshold,
            int obstacleThreshold, int ttsThreshold, int yawAirThreshold, LocationType locationType,
            SpeedType speedType, String[] notices, double[] positions, ArrayList<Integer> regionColors,
            int arriveLINEColor, float arriveLineWidth, int arriveSecond, double acessCorner,
            boolean coordinateInterval, double coordinateIntervalTime, double coordinateIntervalDis,
            boolean trackSetting, ViewsControlBean viewsControlBean) {
        this.mode = mode;
        this.modeNumber = modeNumber;
        this.areaLineColor = areaLineColor;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.areaWidth = areaWidth;
        this.yawDistanceThreshold = yawDistanceThreshold;
        this.noFlyZoneThreshold = noFlyZoneThreshold;
        this.groundProximityThreshold = groundProximityThreshold;
        this.obstacleThreshold = obstacleThreshold;
        this.ttsThreshold = ttsThreshold;
        this.yawAirThreshold = yawAirThreshold;
        this.locationType = locationType;
        this.speedType = speedType;
        this.notices = notices;
        this.positions = positions;
        this.regionColors = regionColors;
        // These four assignments need no this. prefix, because the parameters start in lower case
        // and so do not shadow the capitalized fields.
        ArriveLINEColor = arriveLINEColor;
        ArriveLineWidth = arriveLineWidth;
        ArriveSecond = arriveSecond;
        AcessCorner = acessCorner;
        this.coordinateInterval = coordinateInterval;
        this.coordinateIntervalTime = coordinateIntervalTime;
        this.coordinateIntervalDis = coordinateIntervalDis;
        this.trackSetting = trackSetting;
        this.viewsControlBean = viewsControlBean;
    }

    public double getAcessCorner() {
        return AcessCorner;
    }

    public int getAreaLineColor() {
        return areaLineColor;
    }

    public int getAreaWidth() {
        return areaWidth;
    }

    public int getArriveLINEColor() {
        return ArriveLINEColor;
    }

    public float getArriveLineWidth() {
        return ArriveLineWidth;
    }

    public int getArriveSecond() {
        return ArriveSecond;
    }

    public double getCoordinateIntervalDis() {
        return coordinateIntervalDis;
    }

    public double getCoordinateIntervalTime() {
        return coordinateIntervalTime;
    }

    /**
     * A stored 0 is treated as unset and 100 comes back. Any other value, negatives included, is
     * returned unchanged.
     */
    public int getGroundProximityThreshold() {
        return groundProximityThreshold==0?100:groundProximityThreshold;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public LocationType getLocationType() {
        return locationType;
    }

    public String getMode() {
        return mode;
    }

    public String getModeNumber() {
        return modeNumber;
    }

    /**
     * A stored 0 gives 3000; any other value is returned as stored.
     */
    public int getNoFlyZoneThreshold() {
        return noFlyZoneThreshold==0?3000:noFlyZoneThreshold;
    }

    public String[] getNotices() {
        return notices;
    }

    /**
     * A stored 0 gives 3000, the same fallback used for the no-fly zone threshold.
     */
    public int getObstacleThreshold() {
        return obstacleThreshold==0?3000:obstacleThreshold;
    }

    public double[] getPositions() {
        return positions;
    }

    public ArrayList<Integer> getRegionColors() {
        return regionColors;
    }

    public SpeedType getSpeedType() {
        return speedType;
    }

    /**
     * A stored 0 gives 120. For example, a config built with ttsThreshold 0 reports 120 here but
     * prints 0 in toJSON.
     */
    public int getTtsThreshold() {
        return ttsThreshold==0?120:ttsThreshold;
    }

    public ViewsControlBean getViewsControlBean() {
        return viewsControlBean;
    }

    /**
     * Unlike the other thresholds this one has no fallback, so a stored 0 is returned as 0.
     */
    public int getYawAirThreshold() {
        return yawAirThreshold;
    }

    /**
     * A stored 0 gives 1000. A value of 500 set through the setter or constructor comes back as
     * 500.
     */
    public int getYawDistanceThreshold() {
        return yawDistanceThreshold==0?1000 :yawDistanceThreshold;
    }

    public boolean isCoordinateInterval() {
        return coordinateInterval;
    }

    public boolean isTrackSetting() {
        return trackSetting;
    }

    public void setAcessCorner(double acessCorner) {
        AcessCorner = acessCorner;
    }

    public void setAreaLineColor(int areaLineColor) {
        this.areaLineColor = areaLineColor;
    }

    public void setAreaWidth(int areaWidth) {
        this.areaWidth = areaWidth;
    }

    public void setArriveLINEColor(int arriveLINEColor) {
        ArriveLINEColor = arriveLINEColor;
    }

    public void setArriveLineWidth(float arriveLineWidth) {
        ArriveLineWidth = arriveLineWidth;
    }

    public void setArriveSecond(int arriveSecond) {
        ArriveSecond = arriveSecond;
    }

    public void setCoordinateInterval(boolean coordinateInterval) {
        this.coordinateInterval = coordinateInterval;
    }

    public void setCoordinateIntervalDis(double coordinateIntervalDis) {
        this.coordinateIntervalDis = coordinateIntervalDis;
    }

    public void setCoordinateIntervalTime(double coordinateIntervalTime) {
        this.coordinateIntervalTime = coordinateIntervalTime;
    }

    /**
     * Stores the value as given with no range check. Setting 0 makes the getter return 100 again,
     * while toJSON and toString show 0. The other threshold setters work the same way, each with
     * its own fallback.
     */
    public void setGroundProximityThreshold(int groundProximityThreshold) {
        this.groundProximityThreshold = groundProximityThreshold;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLocationType(LocationType locationType) {
        this.locationType = locationType;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setModeNumber(String modeNumber) {
        this.modeNumber = modeNumber;
    }

    public void setNoFlyZoneThreshold(int noFlyZoneThreshold) {
        this.noFlyZoneThreshold = noFlyZoneThreshold;
    }

    public void setNotices(String[] notices) {
        this.notices = notices;
    }

    public void setObstacleThreshold(int obstacleThreshold) {
        this.obstacleThreshold = obstacleThreshold;
    }

    public void setPositions(double[] positions) {
        this.positions = positions;
    }

    public void setRegionColors(ArrayList<Integer> regionColors) {
        this.regionColors = regionColors;
    }

    public void setSpeedType(SpeedType speedType) {
        this.speedType = speedType;
    }

    public void setTrackSetting(boolean trackSetting) {
        this.trackSetting = trackSetting;
    }

    public void setTtsThreshold(int ttsThreshold) {
        this.ttsThreshold = ttsThreshold;
    }

    public void setViewsControlBean(ViewsControlBean showsMapBean) {
        this.viewsControlBean = showsMapBean;
    }

    public void setYawAirThreshold(int yawAirThreshold) {
        this.yawAirThreshold = yawAirThreshold;
    }

    public void setYawDistanceThreshold(int yawDistanceThreshold) {
        this.yawDistanceThreshold = yawDistanceThreshold;
    }

    /**
     * Builds the text from the raw fields, not from the getters. Defaulted thresholds therefore
     * appear as 0, and the status bar layout is not written. mode and modeNumber are put inside
     * quotes as they are. positions goes through Arrays.toString and notices through a helper that
     * quotes each element; both print null for a null array.
     */
    public String toJSON(){
        // Brace accounting: the text opens the root object and then the ConfigJsonBean object. The
        // nested toJSON's doubled closing brace closes the ConfigJsonBean object, and the final
        // character closes the root. Numbers and booleans are written bare, using Java's default
        // text forms.
        return "{\"ConfigJsonBean\":{" +
                "\"mode\":\"" + mode + '\"' +
                ", \"modeNumber\":\"" + modeNumber + '\"' +
                ", \"areaLineColor\":" + areaLineColor +
                ", \"lineColor\":" + lineColor +
                ", \"lineWidth\":" + lineWidth +
                ", \"areaWidth\":" + areaWidth +
                ", \"yawDistanceThreshold\":" + yawDistanceThreshold +
                ", \"noFlyZoneThreshold\":" + noFlyZoneThreshold +
                ", \"groundProximityThreshold\":" + groundProximityThreshold +
                ", \"obstacleThreshold\":" + obstacleThreshold +
                ", \"ttsThreshold\":" + ttsThreshold +
                ", \"yawAirThreshold\":" + yawAirThreshold +
                ", \"locationType\":" + locationType +
                ", \"speedType\":" + speedType +
                ", \"notices\":" + quotedArray(notices) +
                ", \"positions\":" + Arrays.toString(positions) +
                ", \"regionColors\":" + (regionColors ==null?"":regionColors) +
                ", \"ArriveLINEColor\":" + ArriveLINEColor +
                ", \"ArriveLineWidth\":" + ArriveLineWidth +
                ", \"ArriveSecond\":" + ArriveSecond +
                ", \"AcessCorner\":" + AcessCorner +
                ", \"trackSetting\":" + trackSetting +
                ", \"coordinateInterval\":" + coordinateInterval +
                ", \"coordinateIntervalTime\":" + coordinateIntervalTime +
                ", \"coordinateIntervalDis\":" + coordinateIntervalDis +
                ", " + (viewsControlBean ==null?"null":viewsControlBean.toJSON()) +
                '}';
    }
    /**
     * Builds a bracketed, comma-separated list in which each element is quoted and escaped. A null
     * element prints as bare null, an empty array gives [], and a null array gives the word null.
     */
    private static String quotedArray(String[] a) {
        if (a == null) return "null";
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < a.length; i++) {
            if (i > 0) sb.append(", ");
            // Backslashes are escaped before quotes so that the backslash added in front of a
            // quote is not doubled. For example, a"b\c becomes a"b\\c and then a\"b\\c. In the
            // other order it would become a\"b\c and then a\\"b\\c.
            sb.append(a[i] == null ? "null" : "\"" + a[i].replace("\\", "\\\\").replace("\"", "\\\"") + '\"');
        }
        return sb.append(']').toString();
    }
    /**
     * Text form for inspection that, like toJSON, reads the raw fields and leaves out the status
     * bar layout. notices prints without quotes, and a null regionColors prints as null.
     */
    @Override
    public String toString() {
        return "ConfigJsonBean{" +
                "mode='" + mode + '\'' +
                ", modeNumber='" + modeNumber + '\'' +
                ", areaLineColor=" + areaLineColor +
                ", lineColor=" + lineColor +
                ", lineWidth=" + lineWidth +
                ", areaWidth=" + areaWidth +
                ", yawDistanceThreshold=" + yawDistanceThreshold +
                ", noFlyZoneThreshold=" + noFlyZoneThreshold +
                ", groundProximityThreshold=" + groundProximityThreshold +
                ", obstacleThreshold=" + obstacleThreshold +
                ", ttsThreshold=" + ttsThreshold +
                ", yawAirThreshold=" + yawAirThreshold +
                ", locationType=" + locationType +
                ", speedType=" + speedType +
                ", notices=" + Arrays.toString(notices) +
                ", positions=" + Arrays.toString(positions) +
                ", regionColors=" + regionColors +
                ", ArriveLINEColor=" + ArriveLINEColor +
                ", ArriveLineWidth=" + ArriveLineWidth +
                ", ArriveSecond=" + ArriveSecond +
                ", AcessCorner=" + AcessCorner +
                ", coordinateInterval=" + coordinateInterval +
                ", coordinateIntervalTime=" + coordinateIntervalTime +
                ", coordinateIntervalDis=" + coordinateIntervalDis +
                ", trackSetting=" + trackSetting +
                ", viewsControlBean=" + (viewsControlBean ==null?"null":viewsControlBean.toString()) +
                '}';
    }
    /**
     * These initializers run for every instance before the constructor body, even though they are
     * declared after the methods. Since the constructor takes no status bar values, each instance
     * starts with these.
     */
    private boolean statusBarCollapsed = false; // 侧边栏是否折叠
    private int statusBarRows = 2;              //侧边栏图标排列 行列
    private int statusBarCols = 4;

    public boolean isStatusBarCollapsed() {
        return statusBarCollapsed;
    }

    public void setStatusBarCollapsed(boolean collapsed) {
        this.statusBarCollapsed = collapsed;
    }

    /**
     * The fallback of 2 covers a stored value of 0 or below that did not come through the setter,
     * since the setter never stores less than 1.
     */
    public int getStatusBarRows() {
        return statusBarRows <= 0 ? 2 : statusBarRows;
    }
    /**
     * Clamps to the range 1 to 3. For example, 5 becomes min(3,5)=3 and then max(1,3)=3, and -2
     * becomes min(3,-2)=-2 and then max(1,-2)=1.
     */
    public void setStatusBarRows(int v) {
        statusBarRows = Math. max(1, Math. min(3, v));
    }
    public int getStatusBarCols() {
        return statusBarCols <= 0 ? 4 : statusBarCols;
    }
    /**
     * Clamps to the range 3 to 6. For example, 0 becomes min(6,0)=0 and then max(3,0)=3, and 9
     * becomes 6.
     */
    public void setStatusBarCols(int v) {
        statusBarCols = Math. max(3, Math. min(6, v));
    }
}
