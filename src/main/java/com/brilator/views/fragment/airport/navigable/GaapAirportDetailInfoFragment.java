/*
 * Shows one airport's detail record. onCreate keeps the "airid" argument; onCreateView binds the
 * views, finds the remarks title view and then queries the airport table for that id. Each text
 * view is filled from the first matching row, with "无" in place of empty fields, and tapping the
 * contact number opens the phone dialer with the shown text. The class also carries static helpers
 * that work in degrees: an iterative sunrise and sunset estimate in hours, a formatter from
 * fractional hours to H:MM:SS, and a parser for degree-minute-second coordinate strings.
 */
package com.brilator.views.fragment.airport.navigable;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.entities.GaapAirport;
import com.brilator.entities.GaapTrackAirport;
import com.brilator.entities.dao.GaapAirportDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GaapAirportDetailInfoFragment extends BaseFragment {
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_contact_num)
    TextView tvContactNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_publicity)
    TextView tvPublicity;
    @BindView(R.id.tvDetailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.tvCertificateUnit)
    TextView tvCertificateUnit;
    @BindView(R.id.tvBelong)
    TextView tvBelong;
    Unbinder unbinder;
    private List<GaapTrackAirport> trackAirports = new ArrayList<>();
    private List<GaapTrackAirport> runwayTrackAirports = new ArrayList<>();
    /**
     * Set from the "airid" argument in onCreate and used as the key of the airport query.
     */
    private String airId;
    private GaapAirport airport;//机场详细信息
    private List<GaapAirport> airports = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private View rootView;

    private double halfCircleDegrees = 180.0;
    /**
     * Looked up by findViewById in initPublicityTitle, which onCreateView calls before
     * loadAirport, so it is ready when showAirport writes to it.
     */
    private TextView publicityTitleView;
    private final int goneVisibility = View.GONE;
    private static double horizonAltitude = -0.833;//日出日落时太阳中心的高度角
    private static long epochMillis;
    /**
     * 86,400,000 ms; the int product stays below the int limit, so nothing overflows before it
     * widens to long.
     */
    private static long millisPerDay = 24 * 60 * 60 * 1000;

    public GaapAirportDetailInfoFragment() {
    }

    //点击，拨打电话
    static void startDial(GaapAirportDetailInfoFragment demo, String phoneNumber) {
        // Static entry used by the contact click listener; it forwards to the instance method on
        // the given fragment.
        demo.dialPhone(phoneNumber);
    }

    private void dialPhone(String targetPhone) {
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + targetPhone);
        intent.setData(data);
        // Opening the dialer needs no permission, so the intent is started directly.
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Starting fails if no app handles the intent; the error is only logged and the tap
            // does nothing.
            e.printStackTrace();
        }
    }

    //去掉下划线，并设置链接颜色
    public class NoUnderlineSpan extends UnderlineSpan {
        /**
         * NoUnderlineSpan is an inner class because it reads the fragment's resources; the colour
         * is looked up whenever the text is drawn, so the fragment must still be attached then. It
         * switches underlining off for the text it covers.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorTitleItemClicked));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            airId = getArguments().getString("airid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airportdetail_info, container, false);
        // Binding must come before loadAirport, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initPublicityTitle(rootView);
        loadAirport();
        return rootView;
    }

    //初始化 备注信息的标签
    private void initPublicityTitle(View rootView) {
        publicityTitleView = (TextView) rootView.findViewById(R.id.tv_publicity_title_show);
    }

    /**
     * These four helpers convert between degrees and the radians java.lang.Math uses, so the solar
     * formulas stay in degrees.
     */
    static private double cosDegrees(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    static private double sinDegrees(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    /**
     * For an argument outside [-1, 1] Math.acos returns NaN; in the sunrise and sunset formulas
     * that happens when the sun never reaches the horizon angle that day at that latitude.
     */
    static private double acosDegrees(double x) {
        return Math.toDegrees(Math.acos(x));
    }

    static private double asinDegrees(double x) {
        return Math.toDegrees(Math.asin(x));
    }

    /**
     * 算出来日出时间
     */
    public static double computeSunrise(double longitude, double zoneoffset, double latitude, long time) {
        // n is the day count from julianDay divided by 36525, the century unit the series below
        // expect.
        double n = julianDay(longitude, time) / 36525.0;
        double sunLongitude = eclipticLongitude(n);//"太阳黄经"
        double sunAscension = declination(sunLongitude, n);//"太阳赤纬"
        // The acos term is how far, in degrees of rotation, the sun is from noon when its centre
        // sits at horizonAltitude. Example: latitude 0 and declination 0 give acos(-0.01454) ≈
        // 90.833, so longDiff ≈ 89.167, about 5.94 hours before corrections.
        double longDiff = 180.0 - acosDegrees((sinDegrees(horizonAltitude) - sinDegrees(latitude) * sinDegrees(sunAscension)) /
                (cosDegrees(latitude) * cosDegrees(sunAscension)));
        // The two longitude terms cancel, so resultFinal equals longDiff minus timeDiff(n) minus
        // zoneoffset, all in degrees; the longitude argument enters only through julianDay's day
        // fraction.
        double resultFinal = longitude - (longitude - longDiff + timeDiff(n) + zoneoffset);
        // Recomputes with resultFinal as the new longitude until a pass moves it by at most 0.1
        // degree, then divides by 15 to turn degrees into hours. A NaN fails the > test, so NaN is
        // returned without recursing.
        return Math.abs(resultFinal - longitude) > 0.1 ? computeSunrise(resultFinal, zoneoffset, latitude, time) : resultFinal / 15.0;
    }

    /**
     * 算出来日落时间
     */
    public static double computeSunset(double longitude, double zoneoffset, double latitude, long time) {
        double n = julianDay(longitude, time) / 36525.0;
        double sunLongitude = eclipticLongitude(n);//"太阳黄经"
        double sunAscension = declination(sunLongitude, n);//"太阳赤纬"
        // Differs from computeSunrise only in adding the acos term to 180. Keep the two
        // methods in step.
        double longDiff = 180.0 + acosDegrees((sinDegrees(horizonAltitude) - sinDegrees(latitude) * sinDegrees(sunAscension)) /
                (cosDegrees(latitude) * cosDegrees(sunAscension)));
        double resultFinal = longitude - (longitude - longDiff + timeDiff(n) + zoneoffset);
        // Same stopping rule as computeSunrise; with latitude 0 and declination 0, longDiff ≈ 180
        // + 90.833 = 270.833, about 18.06 hours before corrections.
        return Math.abs(resultFinal - longitude) > 0.1 ? computeSunset(resultFinal, zoneoffset, latitude, time) : resultFinal / 15.0;
    }

    /**
     * 太阳黄经
     */
    private static double eclipticLongitude(double n) {
        // m is the sun's mean anomaly in degrees; neither it nor the result is reduced to 0–360,
        // which the sine calls do not need.
        double m = 35999.05 * n + 357.528;
        // At n = 0: m = 357.528 and the result is 280.46 − 0.083 − 0.002 ≈ 280.38 degrees.
        return 36000.77 * n + 280.46 + 1.915 * sinDegrees(m) + 0.02 * sinDegrees(2 * m);
    }

    //格林尼治时角中的修正项
    private static double timeDiff(double n) {
        // Returns a degree correction that the sunrise and sunset formulas subtract. It recomputes
        // eclipticLongitude twice and repeats the m expression, so coefficient changes must be
        // made in both places.
        return 2.466 * sinDegrees(2 * eclipticLongitude(n)) -
                0.053 * sinDegrees(4 * eclipticLongitude(n)) -
                1.915 * sinDegrees(35999.05 * n + 357.528) -
                0.02 * sinDegrees(2 * (35999.05 * n + 357.528));
    }

    /**
     * 太阳的赤纬角
     * 赤纬角就是天赤道面和太阳同地球中心的连线的夹角
     */
    private static double declination(double eclipticLongitude, double n) {
        // The tilt term 23.4393 − 0.013n shrinks slowly with n; at n = 0 with an ecliptic
        // longitude of 90 the result is asin(sin 23.4393) = 23.4393 degrees.
        return asinDegrees(sinDegrees(23.4393 - 0.013 * n) * sinDegrees(eclipticLongitude));
    }

    //儒略日
    private static double julianDay(double longitude, long time) {
        // Days from epochMillis to time plus the longitude as a fraction of a day, so longitude
        // 120 adds 1/3 day; the double cast keeps the fractional day.
        return (time - epochMillis) / (double) millisPerDay + longitude / 360.0;
    }

    //解析经纬度（度分秒）
    public static double parseCoordinate(String longitude, int nDegreeLength) {
        // Hemisphere letters are removed wherever they appear; a null argument throws before the
        // try block.
        longitude = longitude.replace("N", "");
        longitude = longitude.replace("S", "");
        longitude = longitude.replace("E", "");
        longitude = longitude.replace("W", "");
        double longitudeValue = 0;
        double longitudeDegree = 0;
        double longitudeMinute = 0;
        double longitudeSecond = 0;
        try {
            // Layout is nDegreeLength degree digits, two minute digits, then two second digits,
            // and anything after is ignored. For "E1162030" with nDegreeLength 3: 116 + 20/60 +
            // 30/3600 ≈ 116.3417.
            longitudeDegree = Double.valueOf(longitude.substring(0, nDegreeLength));
            longitudeMinute = Double.valueOf(longitude.substring(nDegreeLength, nDegreeLength + 2)) / 60.0;
            longitudeSecond = Double.valueOf(longitude.substring(nDegreeLength + 2, nDegreeLength + 4)) / 3600.0;
            longitudeValue = longitudeDegree + longitudeMinute + longitudeSecond;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sum is assigned only after all three parses succeed, so a short or non-numeric
        // string returns 0.
        return longitudeValue;
    }

    public static String formatHours(double partHours) {
        String time = "";
        // A negative input is lifted by one day only: −1.25 becomes 22.75 and prints as 22:45:00.
        if (partHours < 0) {
            partHours += 24;
        }
        int hour = 24;
        // At 24 or more only the hour is reduced by 24, so 25.5 prints as 1:30:00. The hour is not
        // zero-padded.
        if (partHours < hour) {
            hour = (int) partHours;
        } else {
            hour = (int) partHours - 24;
        }
        time = hour + ":";

        // Minutes and seconds are truncated, not rounded: 6.5 gives 30 minutes and 0 seconds,
        // "6:30:00".
        int minutes = (int) ((partHours % 1) * 60);

        if (minutes < 10) {
            time += "0" + minutes + ":";

        } else {
            time += minutes + ":";
        }

        // Seconds come from the fraction left in the minute value, times 60.
        int second = (int) (((partHours % 1) * 60) % 1 * 60);
        if (second < 10) {

            time += "0" + second;

        } else {
            time += second;
        }
        return time;
    }

    private void loadAirport() {
        try {
            // Queries by the Airid column; only the first row of the result is shown.
            airports = DBController.getDaoSession().getGaapAirportDao().queryBuilder()
                    .where(GaapAirportDao.Properties.Airid.eq(airId)).list();
            if (airports != null && airports.size() > 0) {
                showAirport(airports);
            }
        } catch (Exception e) {
            // Any database error is logged and the views keep the layout's text.
            e.printStackTrace();
        }
    }

    private void showAirport(List<GaapAirport> airports) {
        airport = airports.get(0);

        tvBelong.setText(StringUtils.isNotEmpty(airport.getAirport_holder()) ? airport.getAirport_holder() : "无");

        tvCertificateUnit.setText(StringUtils.isNotEmpty(airport.getCertificate_unit()) ? airport.getCertificate_unit() : "无");

        // Province, city and area ids are prefixed only when the address itself is non-empty;
        // otherwise the whole field shows "无".
        tvDetailAddress.setText(StringUtils.isNotEmpty(airport.getAddress()) ? airport.getProvince_id() + airport.getCity_id() + airport.getArea_id() + airport.getAddress() : "无");
        if (StringUtils.isNotEmpty(airport.getUrl())) {
            // A value containing "href" is parsed as HTML, its URLs are auto-linked and the link
            // movement method makes them tappable; other values are shown as plain text.
            if (airport.getUrl().contains("href")) {
                tvUrl.setAutoLinkMask(Linkify.WEB_URLS);
                tvUrl.setMovementMethod(LinkMovementMethod.getInstance());//使链接可点击
                tvUrl.setText(StringUtils.fromHtml(airport.getUrl()));
            } else {
                tvUrl.setText(airport.getUrl());
            }
        } else {
            tvUrl.setText("无");
        }
        // Runs on every branch but only acts when the view's text is a Spannable, as it is once a
        // movement method has been set on the view.
        removeUnderline(tvUrl);

        if (StringUtils.isNotEmpty(airport.getPublicity()) && !airport.getPublicity().equals("暂无")) {
            StringBuffer stringBuffer = new StringBuffer();
            // The text is prefixed with an HTML character entity before parsing; an empty value or
            // "暂无" instead hides the view and puts "无" in the title view.
            stringBuffer.append("&#8194;")
                    .append(airport.getPublicity());
            tvPublicity.setText(Html.fromHtml(stringBuffer.toString()));
        } else {
            tvPublicity.setVisibility(goneVisibility);
            publicityTitleView.setText("无");
        }
        if (StringUtils.isNotEmpty(airport.getAirport_run())) {
            tvRun.setText(airport.getAirport_run());
        } else {
            tvRun.setText("无");
        }
        if (StringUtils.isNotEmpty(airport.getContact_num())) {
            tvContactNum.setText(airport.getContact_num());
        } else {
            tvContactNum.setText("无");
        }
        if (StringUtils.isNotEmpty(airport.getEmail())) {
            tvEmail.setText(airport.getEmail());
        } else {
            tvEmail.setText("无");
        }

        tvContactNum.setOnClickListener(new View.OnClickListener() {//点击，拨打电话
            @Override
            public void onClick(View v) {
                // The number is read from the view at tap time, trimmed, rather than from the
                // airport record.
                if (StringUtils.isNotEmpty(tvContactNum.getText().toString().trim()))
                    startDial(GaapAirportDetailInfoFragment.this, tvContactNum.getText().toString().trim());

            }
        });
    }

    //url有标签，且文字带有下划线，需要移除下划线
    private void removeUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) textView.getText();
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // One span covers the whole text; SPAN_INCLUSIVE_EXCLUSIVE extends it over text
            // inserted at its start but not at its end.
            spannable.setSpan(noUnderlineSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields; the null check and reset keep a later call from
        // unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
