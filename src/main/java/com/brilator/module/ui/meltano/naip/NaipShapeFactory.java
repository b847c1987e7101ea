/*
 * Static helpers that turn navigation database rows and their text remarks into map objects,
 * keeping no state between calls. buildHoldingMarkers makes an icon marker and a title marker for
 * each holding point. buildSector parses a centre-and-shape remark into an EfbSector for sectors,
 * circles and ellipses. rotateToRunway turns an airport icon to its runway heading, and the load
 * methods read whole tables through the shared DAO session. splitCoordinates splits a
 * coordinate-pair string and is used both by buildSector and by NaipLayerController for arc
 * centres.
 */
package com.brilator.module.ui.meltano.naip;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brilator.app.BaseApplication;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipRouteHolding;
import com.brilator.entities.NaipRwy;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.meltano.naip.area.CurveSegmentTypes;
import com.brilator.module.ui.meltano.naip.holdingpattern.HoldingPatternMarkers;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbSector;
import com.garsarel.utils.TopoUtils;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NaipShapeFactory {
    /**
     * Rows missing an id, latitude or longitude are skipped. Each remaining row yields a
     * HoldingPatternMarkers that pairs the icon marker with a title marker at the same point.
     */
    public static List<HoldingPatternMarkers> buildHoldingMarkers(ArrayList<NaipRouteHolding> naipRouteHoldingList) {
        Resources resource = BaseApplication.getAppContext().getResources();
        String packageName = BaseApplication.getAppContext().getPackageName();
        ArrayList<HoldingPatternMarkers> markerList = new ArrayList<>();

        for (NaipRouteHolding item : naipRouteHoldingList) {
            String geo_lat = item.getGeo_lat();
            String geo_long = item.getGeo_long();
            String id = item.getId();
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(geo_lat) || TextUtils.isEmpty(geo_long)) continue;
            //WGS84 坐标转换 经纬度
            double decimalLat = AppUtils.parseDms(geo_lat, 2);
            double decimalLong = AppUtils.parseDms(geo_long, 3);
            EfbMarker mapMarker = new EfbMarker();
            mapMarker.id = id;
            mapMarker.point = new EfbLatLngPoint(decimalLat, decimalLong);

            try {
                String holding_type = item.getHolding_type();
                // With no holding type, the default holding icon is used; otherwise the type, in
                // lower case, names a mipmap resource that is looked up at run time.
                if (TextUtils.isEmpty(holding_type)) {
                    String val_angle = item.getVal_angle();
                    if (val_angle == null || val_angle.isEmpty()) {
                        mapMarker.icon = resource.getDrawable(R.mipmap.pvholl_selected);
                    } else {
                        // The angle text loses its leading zeros (an all-zero value keeps one 0)
                        // and then every non-digit, so "045°" gives 45. Text with no digits fails
                        // to parse and falls to the catch.
                        String leftNum = val_angle.replaceFirst("^0+(?!$)", "");
                        leftNum = leftNum.replaceAll("\\D+", "");
                        float degree = Float.parseFloat(leftNum);
                        mapMarker.icon = AppUtils.createBitmapDrawable(resource,
                                AppUtils.rotateBitmap(
                                        AppUtils.drawableToOpaqueBitmap(
                                                resource.getDrawable(R.mipmap.pvholl_selected)
                                        )
                                        , degree)
                        );
                    }
                } else {
                    // getIdentifier returns 0 when no mipmap has that name; getDrawable(0) then
                    // throws, and the catch below supplies the default icon.
                    int resId = resource.getIdentifier(
                            holding_type.toLowerCase(),
                            "mipmap",
                            packageName
                    );
                    String val_angle = item.getVal_angle();
                    if (val_angle == null || val_angle.isEmpty()) {
                        mapMarker.icon = resource.getDrawable(resId);
                    } else {
                        String leftNum = val_angle.replaceFirst("^0+(?!$)", "");
                        leftNum = leftNum.replaceAll("\\D+", "");
                        float degree = Float.parseFloat(leftNum);
                        mapMarker.icon = AppUtils.createBitmapDrawable(resource,
                                AppUtils.rotateBitmap(
                                        AppUtils.drawableToOpaqueBitmap(
                                                resource.getDrawable(resId)
                                        )
                                        , degree)
                        );
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil2.error("jdoe 等待航线 图标异常 holding_type:" + e.getMessage());
                // Any failure in picking or rotating the icon leaves the default icon, unrotated.
                mapMarker.icon = resource.getDrawable(R.mipmap.pvholl_selected);
            }


            EfbMarker mapMarkerIntro = new EfbMarker();
            // The suffix keeps the title marker's id apart from the icon marker's id for the same
            // holding.
            mapMarkerIntro.id = id + "##&&IntroMarker";
            mapMarkerIntro.point = new EfbLatLngPoint(decimalLat, decimalLong);

            mapMarkerIntro.title = item.getTxt_airway_desc();
            mapMarkerIntro.symbolColor = 0;

            markerList.add(new HoldingPatternMarkers(id, mapMarker, mapMarkerIntro));
        }
        return markerList;
    }


    /**
     * Objects.equals accepts a null code, which maps to the plain civil icon like any code other
     * than MIL and MILEXT.
     */
    public static int getAirportIcon(String mil_civil_code) {
        if (Objects.equals(mil_civil_code, "MIL")) {
            return R.drawable.airport_civil_mil;
        } else if (Objects.equals(mil_civil_code, "MILEXT")) {

            return R.drawable.airport_civil_milext;
        } else {

            return R.drawable.airport_civil;
        }
    }

    /***
     * 生成扇形
     *
     * @param geoReference 曲线类型
     * @param descriptionBfzCenter 扇形描述
     * @return 生成的扇形
     */
    public static EfbSector buildSector(@CurveSegmentTypes String geoReference, String descriptionBfzCenter) {
        // Returns null for the straight-line type, for an empty description, or when the centre
        // does not split into two coordinates. Once the centre parses, a sector is returned even
        // if the shape text then fails; it carries the centre and the styling below, and any
        // fields the failed branch did not reach are left unset.
        EfbSector efbSector = null;
        try {
            if (Objects.equals(geoReference, "直线")) {
                return null;
            }

            if (TextUtils.isEmpty(descriptionBfzCenter)) return null;
            //"1214601.51N/D1032702.97E为中心，R185.0KM扇形，起始角度为345度，终止角度为005度"
            String[] sectorParams = descriptionBfzCenter.split("为中心，");
            //sectorParams[0] "1214601.51N/D1032702.97E"
            ArrayList<String> latAndLong = NaipShapeFactory.splitCoordinates(sectorParams[0]);
            if (latAndLong.size() == 2) {
                double latDecimal = AppUtils.parseDms(latAndLong.get(0), 2);
                double longDecimal = AppUtils.parseDms(latAndLong.get(1), 3);
                EfbLatLngPoint center = new EfbLatLngPoint(latDecimal, longDecimal);
                efbSector = new EfbSector();
                efbSector.center = center;

                try {
                    if (Objects.equals(geoReference, "扇形")) {
                        //"R185.0KM扇形，起始角度为345度，终止角度为005度"
                        double radiusKm = Double.parseDouble(sectorParams[1].split("KM")[0].replaceAll("[^0-9.]", ""));
                        efbSector.radiusKm = radiusKm;
                        //"扇形，起始角度为345度，终止角度为005度"
                        String remainString = sectorParams[1].split("KM")[1];
                        // Splitting the rest at the end-angle label leaves the start angle in the
                        // first part, so the digits 345 and 005 give 345 and 5.
                        String[] strings = remainString.split("终止角度为");
                        double startAngel = Double.parseDouble(strings[0].replaceAll("\\D+", ""));
                        double endAngel = Double.parseDouble(strings[1].replaceAll("\\D+", ""));

                        efbSector.startAngle = startAngel;
                        efbSector.endAngle = endAngel;
                        // A start above 180 that is larger than the end is moved below zero so the
                        // sweep crosses north: 345 to 5 becomes -15 to 5, and the median bearing
                        // is (-15 + 5) / 2 = -5.
                        if (startAngel > 180.0 && startAngel > endAngel) {
                            efbSector.startAngle = startAngel - 360.0;
                        }

                        //先记录起始坐标，终止坐标，中线坐标,路线放入sector points 属性中
                        EfbLatLngPoint startPoint = TopoUtils.destinationPoint(center, radiusKm * 1000, (float) efbSector.startAngle);
                        EfbLatLngPoint endPoint = TopoUtils.destinationPoint(center, radiusKm * 1000, (float) efbSector.endAngle);
                        EfbLatLngPoint medianPoint = TopoUtils.destinationPoint(center, radiusKm * 1000, (float) ((efbSector.startAngle + efbSector.endAngle) / 2.0));
                        efbSector.points.add(center);
                        efbSector.points.add(startPoint);
                        efbSector.points.add(endPoint);
                        efbSector.points.add(medianPoint);
                    } else if (Objects.equals(geoReference, "圆") || Objects.equals(geoReference, "圆形")) {
                        // For circles, the radius text before KM is parsed without stripping, so
                        // only a bare number parses; the centre is the only point.
                        double radiusKm = Double.parseDouble(sectorParams[1].split("KM")[0]);
                        efbSector.radiusKm = radiusKm;
                        efbSector.points.add(center);
                    } else if (Objects.equals(geoReference, "椭圆")) {
                        //"长轴半径为152.0KM,短轴半径为50KM"
                        double longRadius = Double.parseDouble(sectorParams[1].split("短轴半径为")[0].replaceAll("[^0-9.]", ""));
                        double shortRadius = Double.parseDouble(sectorParams[1].split("短轴半径为")[1].split("KM")[0]);
                        //求出长短轴分布的最远点并且要求其路线和长轴相交，设立最大一个最远距离
                        double maxDis = Math.hypot(longRadius, shortRadius) * 1000;
                        double angle = Math.atan2(longRadius, shortRadius) * 180 / Math.PI;
                        //最远点经度
                        EfbLatLngPoint point1 = TopoUtils.destinationPoint(center, maxDis, (float) angle);
                        EfbLatLngPoint point2 = TopoUtils.destinationPoint(center, maxDis, (float) angle + 180);
                        efbSector.points.add(point1);
                        efbSector.points.add(point2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Sector
                int alphaHex = 0x80;
                efbSector.lineColor = Color.parseColor("#" + Integer.toHexString(alphaHex) + "2b8cce");
                efbSector.lineWidth = 10.0f;
                efbSector.description = "限制区文字描述";
                efbSector.textColor = Color.parseColor("#2b8cce");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return efbSector;
    }

    /***
     *
     * @param resources 资源
     * @param bitmapSrc 需要旋转的图标
     * @param naipAdHp 当前标记绑定的机场，用来通过Ad_Hp_ID 获取跑道，并查出跑道的方向
     * @param naipRwyList 全部跑道数据
     * @return 按跑道方向旋转后的 drawable
     */
    public static Drawable rotateToRunway(Resources resources, Drawable bitmapSrc, NaipAdHp naipAdHp, ArrayList<NaipRwy> naipRwyList) {
        // Uses the first runway whose airport id equals this airport's; if there is none, or its
        // designator is empty, the source drawable is returned unchanged.
        NaipRwy naipRwy = naipRwyList.stream().filter(o -> matchesAdHp(naipAdHp, o)).findFirst().orElse(null);
        // The part before the slash, stripped of leading zeros and non-digits, times ten is the
        // rotation: "09/27" gives 9 × 10 = 90, and "18L/36R" gives 180.
        if (naipRwy != null && !TextUtils.isEmpty(naipRwy.getTxt_desig())) {
            //如 10/28，取第一个跑道号
            int rotateD = Integer.parseInt(naipRwy.getTxt_desig().split("/")[0].replaceFirst("^0+(?!$)", "")
                    .replaceAll("\\D+", "")) * 10;
            return AppUtils.createBitmapDrawable(resources, AppUtils.rotateBitmap(AppUtils.drawableToOpaqueBitmap(bitmapSrc), rotateD));
        }
        return bitmapSrc;
    }


    public static void loadAdHps(ArrayList<NaipAdHp> naipAdHpList) {
        // Fills the caller's list in place; it is cleared first, so it ends up holding exactly the
        // table's rows.
        AbstractDao<NaipAdHp, ?> adHpDao = DBController.getDaoSession().getNaipAdHpDao();
        naipAdHpList.clear();
        naipAdHpList.addAll(adHpDao.loadAll());
    }


    public static ArrayList<NaipNDB> loadNdbs() {
        // Returns a new list holding every row of the table; loadVors below does the same for VOR
        // rows.
        AbstractDao<NaipNDB, ?> ndbDao = DBController.getDaoSession().getNaipNDBDao();
        ArrayList<NaipNDB> naipNDBList = new ArrayList<>();
        naipNDBList.addAll(ndbDao.loadAll());
        return naipNDBList;
    }


    public static ArrayList<NaipVOR> loadVors() {
        AbstractDao<NaipVOR, ?> vorDao = DBController.getDaoSession().getNaipVORDao();
        ArrayList<NaipVOR> naipVORList = new ArrayList<>();
        naipVORList.addAll(vorDao.loadAll());
        return naipVORList;
    }



    private static boolean matchesAdHp(NaipAdHp ndAdHp, NaipRwy o) {
        // Each runway must have a non-null airport id; a null id on the airport side matches
        // nothing.
        return o.getAd_hp_id().equals(ndAdHp.getAd_hp_id());
    }

    /**
     * Returns an empty list when the description is null or empty, because the exception is caught
     * before either part is added; callers check for size 2.
     */
    public static ArrayList<String> splitCoordinates(String description) {
        ArrayList<String> coordinates = new ArrayList<>();
        // 处理非法字符
        try {
            // Only characters in the CJK range U+4E00 to U+9FA5 are removed; all other text stays.
            Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]"); // 匹配汉字
            Matcher matcher = pattern.matcher(description);
            String illegalCharacters = matcher.replaceAll("");
            char[] textCharacters = illegalCharacters.toCharArray();
            int splitIdx = 0;

            // The split point is the first letter after index 0, so a leading letter is ignored;
            // when there is no such letter, splitIdx stays 0.
            for (int i = 0; i < textCharacters.length; i++) {
                if (Character.isLetter(textCharacters[i]) && i != 0) {
                    splitIdx = i;
                    break;
                }
            }
            // The letter at the split index ends the first part and also starts the second:
            // "1214601.51N/D1032702.97E" has N at index 10, giving "1214601.51N" and
            // "N/D1032702.97E".
            coordinates.add(illegalCharacters.substring(0, splitIdx + 1));
            coordinates.add(illegalCharacters.substring(splitIdx));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return coordinates;
    }
}
