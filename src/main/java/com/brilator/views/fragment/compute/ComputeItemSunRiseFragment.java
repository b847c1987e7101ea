/*
 * Computes sunrise and sunset times for a chosen date and coordinate, and shows them both in GMT+8
 * and in UTC. Each coordinate can be edited in three linked formats: decimal degrees, degrees with
 * decimal minutes, and degrees/minutes/seconds. Each format's text watcher converts a focused edit
 * to decimal degrees and hands it to updateCoordinateFields, which clamps the value, rewrites the
 * unfocused fields and recomputes the times. The shared suppressTextEvents flag is raised while
 * code writes fields, so the watchers ignore those writes. bindViews wires everything once: it
 * seeds the coordinates from a device location or a fixed fallback, builds the date picker, runs a
 * first computation and only then attaches the watchers.
 */
package com.brilator.views.fragment.compute;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilator.app.BaseApplication;
import com.brilator.utils.AppUtils;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.SettingsClient;
import com.garsarel.map.EfbMap;

import suncalc.SunriseSunsetCalculator;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The coordinates are not kept in fields between edits; each recomputation reads them back from
 * the decimal text fields.
 */
public class ComputeItemSunRiseFragment extends Fragment {
    private static final String TAG = ComputeItemSunRiseFragment.class.getSimpleName();
    private View rootView;

    private TextView titleText;
    private TextView yearText;
    private RelativeLayout dataLayout;
    private DatePickerDialog datePickerDialog;

    private double zenithOffset = -0.833, longitudeLimit = 180;
    private String defaultDateTime = "2000-01-01 00:00:00";

    /**
     * bindViews switches both formats to UTC before any parsing; dateFormat parses the yyyy-MM-dd
     * text held in yearText.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * bindViews stores in baseTime the epoch milliseconds of defaultDateTime, parsed as UTC.
     */
    private long oneDayMillis = 24 * 60 * 60 * 1000L, baseTime;
    private Date parsedDate;

    private Calendar calendar;
    /**
     * Today's date in the device time zone, with the month zero-based as Calendar returns it; used
     * to seed the date text and the picker.
     */
    private int year, month, day;

    /**
     * Degree/minute/second fields: the minute is written as a whole number and the second with up
     * to two decimals.
     */
    private EditText lngDegreeInput;
    private EditText lngMinuteInput;
    private EditText lngSecondInput;
    private EditText latDegreeInput;
    private EditText latMinuteInput;
    private EditText latSecondInput;

    private final int timeZoneHours = 8;
    private TextView sunsetLabel;
    private EditText sunriseInput;
    private EditText sunsetInput;
    private EditText sunriseUtcInput;
    private EditText sunsetUtcInput;
    private EditText solarNoonInput;
    private EditText darkDurationInput;
    private EditText daylightDurationInput;
    private EditText dayLengthInput;

    /**
     * Used only when AppUtils.isHuaweiBrand() is false.
     */
    private LocationManager locationManager;
    private EfbMap map = null;
    /**
     * The fused client, settings client, request and callback are used only when
     * AppUtils.isHuaweiBrand() is true.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;

    /**
     * Hold the last GPS fix in the LocationManager path only until it is passed to
     * applyCoordinates.
     */
    private double latitude = 0, longitude = 0;

    /**
     * Decimal-degree and degree-plus-decimal-minute fields; lngDecimal and latDecimal are the
     * values that recalculateSunTimes reads.
     */
    private EditText lngDecimal;
    private EditText lngDegree;
    private EditText lngMinDecimal;
    private EditText latDecimal;
    private EditText latDegree;
    private EditText latMinDecimal;
    /**
     * Raised while code writes coordinate or date text, so every watcher's afterTextChanged
     * returns at once; without it each programmatic setText would re-enter updateCoordinateFields.
     */
    private boolean suppressTextEvents = false;
    /**
     * Up to six, four and two fraction digits, used for decimal degrees, decimal minutes and
     * seconds respectively.
     */
    private final DecimalFormat fullDecimalFormat = new DecimalFormat("###.######");
    private final DecimalFormat mediumDecimalFormat = new DecimalFormat("###.####");
    private final DecimalFormat shortDecimalFormat = new DecimalFormat("###.##");

    public ComputeItemSunRiseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; all wiring happens in bindViews before the
        // view is returned.
        rootView = inflater.inflate(R.layout.fragment_compute_sunrise1, container, false);
        bindViews(rootView);

        return rootView;
    }

    /**
     * Zero-pads a one-digit value for the date text, e.g. 3 gives "03" and 11 gives "11".
     */
    public String padTwoDigits(int value) {
        return value <= 9 ? "0" + value : value + "";
    }


    /**
     * Calls permission-guarded location APIs without checking here, so location permission must
     * already be granted when the view is created. Coordinates are applied before the date text is
     * set, so it is the explicit computation near the end of this method that uses the current
     * date.
     */
    @SuppressLint("MissingPermission")
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.tv_1);
        yearText = view.findViewById(R.id.et_compute_sun_year);
        dataLayout = view.findViewById(R.id.ll_data);

        //lng
        lngDegreeInput = view.findViewById(R.id.et_map_search_degree_lng);
        lngMinuteInput = view.findViewById(R.id.et_map_search_minute_lng);
        lngSecondInput = view.findViewById(R.id.et_map_search_second_lng);

        //lat
        latDegreeInput = view.findViewById(R.id.et_map_search_degree_lat);
        latMinuteInput = view.findViewById(R.id.et_map_search_minute_lat);
        latSecondInput = view.findViewById(R.id.et_map_search_second_lat);

        sunriseInput = view.findViewById(R.id.et_compute_sun_sunup);
        sunsetInput = view.findViewById(R.id.et_compute_sun_sundown);
        sunsetLabel = view.findViewById(R.id.tv_compute_sun_sundown);
        sunriseUtcInput = view.findViewById(R.id.et_compute_sun_sunup_utc);
        sunsetUtcInput = view.findViewById(R.id.et_compute_sun_sundown_utc);
        solarNoonInput = view.findViewById(R.id.et_compute_sun_sundown_zhongtian);
        darkDurationInput = view.findViewById(R.id.et_compute_sun_sundown_tianhei);
        daylightDurationInput = view.findViewById(R.id.et_compute_sun_sundown_tianliang);
        dayLengthInput = view.findViewById(R.id.et_compute_sun_sundown_zhouchang);
        lngDecimal = view.findViewById(R.id.et_lng_decimal);
        lngDegree = view.findViewById(R.id.et_lng_deg);
        lngMinDecimal = view.findViewById(R.id.et_lng_min_decimal);
        latDecimal = view.findViewById(R.id.et_lat_decimal);
        latDegree = view.findViewById(R.id.et_lat_deg);
        latMinDecimal = view.findViewById(R.id.et_lat_min_decimal);

        // 初始化点击
        dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });
        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

        //获取坐标
        if (AppUtils.isHuaweiBrand()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            settingsClient = LocationServices.getSettingsClient(getActivity());

            locationRequest = new LocationRequest();
            //一次性定位
            locationRequest.setNumUpdates(1);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            //检查设置并请求定位
            checkLocationSettingsAndRequest();
            try {
                //获取最后一次定位信息
                Task<Location> lastLocationTask = fusedLocationClient.getLastLocation();
                lastLocationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A successful task can still carry no location; the fixed fallback
                        // coordinate is then shown instead.
                        if (location == null) {
                            applyCoordinates(39.9, 116.38);
                            Log.i(TAG, "getLastLocation onSuccess location is null");
                            return;
                        }
                        Log.i(TAG, "getLastLocation onSuccess location[Longitude,Latitude]:" + location.getLongitude()
                                + "," + location.getLatitude());
                        applyCoordinates(location.getLatitude(), location.getLongitude());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "getLastLocation onFailure:" + e.getMessage());
                        applyCoordinates(39.9, 116.38);
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "getLastLocation exception:" + e.getMessage());
            }
        }else {
            // This branch uses the platform LocationManager synchronously: the GPS last-known fix
            // if GPS is enabled, otherwise the network branch. If neither provider is enabled, no
            // coordinate is applied and the fields keep their layout values.
            locationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    if (!StringUtils.isNotEmpty(String.valueOf(latitude)) || !StringUtils.isNotEmpty(String.valueOf(longitude))) {
                        applyCoordinates(39.9, 116.38);
                    } else {
                        applyCoordinates(latitude, longitude);
                    }
                } else {
                    applyCoordinates(39.9, 116.38);
                }
            }else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                // This listener only logs; the coordinate shown still comes from the last GPS fix
                // or from the fallback below.
                LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            LogUtil2.errorTagged(ComputeItemSunRiseFragment.class.getSimpleName(), "Location changed : Lat: "
                                    + location.getLatitude() + " Lng: " + location.getLongitude());
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };

                // Asks for updates every 3 seconds with no distance threshold; they go to the
                // listener above, which changes no field.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        3000,          // 3-second interval
                        0,             // meters
                        locationListener);

                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    if (!StringUtils.isNotEmpty(String.valueOf(latitude)) || !StringUtils.isNotEmpty(String.valueOf(longitude))) {
                        applyCoordinates(39.9, 116.38);
                    } else {
                        applyCoordinates(latitude, longitude);
                    }
                } else {
                    applyCoordinates(39.9, 116.38);
                }
            }
        }


        // 初始化时间
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            parsedDate = dateTimeFormat.parse(defaultDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, parsedDate stays null; otherwise baseTime holds the parsed instant.
        baseTime = parsedDate.getTime();
        //初始化界面显示时间
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        //查询时间框
        yearText.setText(year + "-" + padTwoDigits(month + 1) + "-" + padTwoDigits(day));
        //日历选择
        datePickerDialog = new DatePickerDialog(getActivity(), R.style.myDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            public String pad(int value) {
                return (value <= 9 ? "0" + value : value + "");
            }

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                yearText.setText(year + "-" + pad(month + 1) + "-" + pad(dayOfMonth));
                // The flag is raised around the recomputation, as in updateCoordinateFields, so
                // watchers that check it return early.
                suppressTextEvents = true;
                recalculateSunTimes();
                suppressTextEvents = false;
            }
        }, year, month, day);
        datePickerDialog.setCancelable(true);
        //计算日出日落时间
        if (StringUtils.isNotEmpty(yearText.getText().toString()) && StringUtils.isNotEmpty(latDegreeInput.getText().toString())
                && StringUtils.isNotEmpty(lngDegreeInput.getText().toString())) {
            computeSunTimes(yearText.getText().toString(), DmsCoordUtil.parseDms(latDegreeInput.getText().toString(), latMinuteInput.getText().toString(), latSecondInput.getText().toString())
                    , DmsCoordUtil.parseDms(lngDegreeInput.getText().toString(), lngMinuteInput.getText().toString(), lngSecondInput.getText().toString()));
        } else {
            computeSunTimes(yearText.getText().toString(), 0.0, 0.0);
        }

        // Watchers are attached last, so the programmatic fills above cannot fire them.
        addCoordinateTextWatchers();
    }

    /**
     * Builds a settings request from the one-shot high-accuracy locationRequest. Once the device
     * settings pass, it requests updates with locationCallback on the main looper, so results are
     * handled on the UI thread. Failures at either step are only logged, which leaves the
     * getLastLocation result or the fallback in the fields.
     */
    private void checkLocationSettingsAndRequest() {
        Log.i(TAG, "requestLocationUpdatesWithCallback");
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();
            // 检查设备定位设置。check devices settings before request location updates.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(locationSettingsResponse -> {
                        Log.i(TAG, "check location settings success");
                        fusedLocationClient
                                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                                .addOnSuccessListener(
                                        aVoid -> Log.i(TAG, "requestLocationUpdatesWithCallback onSuccess"))
                                .addOnFailureListener(
                                        e ->
                                                Log.e(TAG, "requestLocationUpdatesWithCallback onFailure:" + e.getMessage()));
                    })
                    .addOnFailureListener(e -> Log.e(TAG, "checkLocationSetting onFailure:" + e.getMessage()));
        } catch (Exception e) {
            Log.e(TAG, "requestLocationUpdatesWithCallback exception:" + e.getMessage());
        }
        // The callback is built once and kept in the field that the settings success listener
        // passes to requestLocationUpdates.
        if (locationCallback == null) {
            locationCallback =
                    new LocationCallback() {
                        // 设备的位置信息数据。send the device location to this callback.
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            // Each delivered location is applied in turn, so with several results
                            // the last one ends up in the fields. An empty list falls back to the
                            // fixed coordinate, and a null result is ignored.
                            if (locationResult != null) {
                                List<Location> locations = locationResult.getLocations();
                                if (!locations.isEmpty()) {
                                    for (Location location : locations) {
                                        Log.i(TAG,
                                                "onLocationResult location[Longitude,Latitude,Accuracy]:"
                                                        + location.getLongitude()
                                                        + ","
                                                        + location.getLatitude()
                                                        + ","
                                                        + location.getAccuracy());
                                        applyCoordinates(location.getLatitude(), location.getLongitude());
                                    }
                                } else {
                                    applyCoordinates(39.9, 116.38);
                                }
                            }
                        }

                        // 位置状态。general location status,send the location status to this callback.
                        @Override
                        public void onLocationAvailability(LocationAvailability locationAvailability) {
                            // Availability is only logged; it changes no field.
                            if (locationAvailability != null) {
                                boolean flag = locationAvailability.isLocationAvailable();
                                Log.i(TAG, "onLocationAvailability isLocationAvailable:" + flag);
                            }
                        }
                    };
        }
    }

    /**
     * Latitude is applied before longitude, and each call recomputes. The first recomputation
     * therefore pairs the new latitude with whatever is still in lngDecimal, and the second uses
     * both new values.
     */
    private void applyCoordinates(double latitude, double longitude) {
        updateCoordinateFields(latitude, false);
        updateCoordinateFields(longitude, true);
    }

    /**
     * Reads the decimal fields, so values pass through the six-digit formatting: e.g. 116.38123456
     * written by code is read back as 116.381235. Empty, "-" or "." read as 0.
     */
    private void recalculateSunTimes() {
        double latitude = readCoordinate(latDecimal);
        double longitude = readCoordinate(lngDecimal);
        String date = yearText.getText().toString();
        // An empty date returns silently, unlike computeSunTimes, which shows a toast for an empty
        // date.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        computeSunTimes(date, latitude, longitude);
    }

    /**
     * Central sync point: clamps to ±180 or ±90 (with a toast when it clamps) and splits the
     * absolute value into degree, minute and second. It then writes every field that is not
     * focused and recomputes. Focused fields are left alone, so the user's typing and cursor are
     * not disturbed.
     */
    private void updateCoordinateFields(double enteredValue, boolean isLongitude) {
        double decimal;
        if (isLongitude) {
            decimal = clampCoordinate(enteredValue, -180, 180, "经度");
        } else {
            decimal = clampCoordinate(enteredValue, -90, 90, "纬度");
        }
        suppressTextEvents = true;
        double absDecimal = Math.abs(decimal);
        int degree = (int) absDecimal;
        // The 1e-10 nudge counters binary rounding before truncation: 39.9 minus 39 is just under
        // 0.9, and times 60 that is just under 54, which would truncate to 53 minutes. With the
        // nudge it becomes 54.
        double minutesWithSecondsDecimal = 1e-10 + (absDecimal - (double) degree) * 60;
        int minute = (int) minutesWithSecondsDecimal;
        // For 116.38 this gives degree 116, minute 22 and about 48 seconds, shown as "48".
        double second = (minutesWithSecondsDecimal - (double) minute) * 60;
        // Seconds this close to 60 are carried into the minute, and a minute of 60 then into the
        // degree. For example, 0.9999999 becomes 1 degree 0 minutes 0 seconds instead of 0 degrees
        // 59 minutes 60 seconds.
        if (second >= 59.9995) {
            second = 0;
            minute++;
        }
        if (minute >= 60) {
            degree++;
            minute = 0;
        }
        // The sign goes only on the degree; minute, second and the decimal-minute value stay
        // unsigned.
        if (decimal < 0) {
            degree = -degree;
        }
        if (isLongitude) {
            // When clamping changed the value, the focused decimal or degree field is rewritten
            // with the bound too, e.g. typing 200 in lngDecimal replaces it with 180. The cursor
            // of whichever EditText has focus is then moved to the end.
            if (enteredValue != decimal) {
                if (lngDecimal.hasFocus()) {
                    lngDecimal.setText(fullDecimalFormat.format(decimal));
                }
                if (lngDegree.hasFocus()) {
                    lngDegree.setText(String.valueOf(degree));
                }
                if (lngDegreeInput.hasFocus()) {
                    lngDegreeInput.setText(String.valueOf(degree));
                }
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    EditText currentInput = (EditText) currentFocus;
                    currentInput.setSelection(currentInput.getText().length());
                }
            }
            // Every unfocused field is refreshed from the clamped value; the decimal-minute field
            // gets minutes including the seconds fraction, e.g. 22.8 for 116.38.
            if (!lngDecimal.hasFocus()) {
                lngDecimal.setText(fullDecimalFormat.format(decimal));
            }
            if (!lngDegree.hasFocus()) {
                lngDegree.setText(String.valueOf(degree));
            }
            if (!lngMinDecimal.hasFocus()) {
                lngMinDecimal.setText(mediumDecimalFormat.format(minutesWithSecondsDecimal));
            }
            if (!lngDegreeInput.hasFocus()) {
                lngDegreeInput.setText(String.valueOf(degree));
            }
            if (!lngMinuteInput.hasFocus()) {
                lngMinuteInput.setText(String.valueOf(minute));
            }
            if (!lngSecondInput.hasFocus()) {
                lngSecondInput.setText(shortDecimalFormat.format(second));
            }
        } else {
            // Same steps as the longitude branch, on the latitude fields.
            if (enteredValue != decimal) {
                if (latDecimal.hasFocus()) {
                    latDecimal.setText(fullDecimalFormat.format(decimal));
                }
                if (latDegree.hasFocus()) {
                    latDegree.setText(String.valueOf(degree));
                }
                if (latDegreeInput.hasFocus()) {
                    latDegreeInput.setText(String.valueOf(degree));
                }
                View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus instanceof EditText) {
                    EditText currentInput = (EditText) currentFocus;
                    currentInput.setSelection(currentInput.getText().length());
                }
            }
            if (!latDecimal.hasFocus()) {
                latDecimal.setText(fullDecimalFormat.format(decimal));
            }
            if (!latDegree.hasFocus()) {
                latDegree.setText(String.valueOf(degree));
            }
            if (!latMinDecimal.hasFocus()) {
                latMinDecimal.setText(mediumDecimalFormat.format(minutesWithSecondsDecimal));
            }
            if (!latDegreeInput.hasFocus()) {
                latDegreeInput.setText(String.valueOf(degree));
            }
            if (!latMinuteInput.hasFocus()) {
                latMinuteInput.setText(String.valueOf(minute));
            }
            if (!latSecondInput.hasFocus()) {
                latSecondInput.setText(shortDecimalFormat.format(second));
            }
        }
        // Recomputes while the flag is still raised, then lowers it so the next user edit is
        // handled.
        recalculateSunTimes();
        suppressTextEvents = false;
    }

    /**
     * One watcher per format and axis. Multi-field formats share one watcher among their fields,
     * and it checks which of them has focus.
     */
    private void addCoordinateTextWatchers() {
        lngDecimal.addTextChangedListener(new LngDecimalWatcher(this));

        LngDegMinWatcher lngDegMinWatcher = new LngDegMinWatcher(this);
        lngDegree.addTextChangedListener(lngDegMinWatcher);
        lngMinDecimal.addTextChangedListener(lngDegMinWatcher);

        LngDmsWatcher lngDmsWatcher = new LngDmsWatcher(this);
        lngDegreeInput.addTextChangedListener(lngDmsWatcher);
        lngMinuteInput.addTextChangedListener(lngDmsWatcher);
        lngSecondInput.addTextChangedListener(lngDmsWatcher);

        latDecimal.addTextChangedListener(new LatDecimalWatcher(this));

        LatDegMinWatcher latDegMinWatcher = new LatDegMinWatcher(this);
        latDegree.addTextChangedListener(latDegMinWatcher);
        latMinDecimal.addTextChangedListener(latDegMinWatcher);

        LatDmsWatcher latDmsWatcher = new LatDmsWatcher(this);
        latDegreeInput.addTextChangedListener(latDmsWatcher);
        latMinuteInput.addTextChangedListener(latDmsWatcher);
        latSecondInput.addTextChangedListener(latDmsWatcher);
    }

    /**
     * Returns the nearer bound, with a toast naming the axis, when the value is out of range. A
     * value exactly at a bound passes unchanged: 180 stays 180, while 180.5 becomes 180.
     */
    private double clampCoordinate(double enteredValue, double min, double max, String name) {
        if (enteredValue > max) {
            ToastUtil.getDefault().showToast(name + "不能超过 " + max);
            return max;
        }
        if (enteredValue < min) {
            ToastUtil.getDefault().showToast(name + "不能低于 " + min);
            return min;
        }
        return enteredValue;
    }

    /**
     * Parses the yyyy-MM-dd date in UTC and copies it into a Calendar in the device zone. It then
     * runs the calculator twice, with the GMT+8 zone id and with UTC, and writes only the four
     * sunrise/sunset fields. An empty date shows a toast asking for data; an unparsable one shows
     * the date-error string and leaves the earlier results in place.
     */
    private void computeSunTimes(String timeStr, double latitude, double longitude) {
        if (timeStr.equals("")) {
            ToastUtil.getDefault().showToast("请完善信息数据...");
        } else {
            try {
                Date date = dateFormat.parse(timeStr);
                Calendar targetTime = Calendar.getInstance();
                targetTime.setTime(date);
                //北京时间日出日落
                SunriseSunsetCalculator beijingCal = new SunriseSunsetCalculator(latitude, longitude, "GMT+8");
                // The same Calendar feeds both calculators, so both pairs of times refer to the
                // same parsed day.
                String sunrise = beijingCal.getSunriseTime(targetTime, true);
                String sunset = beijingCal.getSunsetTime(targetTime, true);
                LogUtil2.errorTagged("SunriseSunsetCalculator", "北京日出时间:" + sunrise + " , 北京日落时间:" + sunset);
                //UTC日出日落
                SunriseSunsetCalculator utcCal = new SunriseSunsetCalculator(latitude, longitude, TimeZone.getTimeZone("UTC"));
                String sunriseUtc = utcCal.getSunriseTime(targetTime, true);
                String sunsetUtc = utcCal.getSunsetTime(targetTime, true);
                LogUtil2.errorTagged("SunriseSunsetCalculator", "UTC日出时间:" + sunriseUtc + " , UTC日落时间:" + sunsetUtc);
                sunriseInput.setText(sunrise);
                sunsetInput.setText(sunset);
                sunriseUtcInput.setText(sunriseUtc);
                sunsetUtcInput.setText(sunsetUtc);
            } catch (ParseException e) {
                ToastUtil.getDefault().showToast(getString(R.string.toast_edit_date_error));
            }
        }
    }

    /**
     * Moves focus and puts the cursor after the last character; watchers use it to advance to the
     * next field or to refocus a field after clamping it.
     */
    private void focusAndSelectEnd(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * Lenient parse of a coordinate field. A missing view, empty text, a lone "." or "-", and
     * anything Double.parseDouble rejects all read as 0, so partly typed input never throws.
     */
    private double readCoordinate(EditText editText) {
        if (editText == null) {
            return 0;
        }
        String value = editText.getText().toString().trim();
        if (TextUtils.isEmpty(value) || value.equals(".") || value.equals("-")) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception exception) {
            return 0;
        }
    }

    /**
     * Supplies empty before- and on-change callbacks, so each watcher implements only
     * afterTextChanged. It is an inner class, so every subclass needs an enclosing fragment
     * instance.
     */
    public abstract class NoOpTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Static nested watcher that reaches the fragment's fields through owner.
     */
    private static class LngDecimalWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LngDecimalWatcher(ComputeItemSunRiseFragment owner) {
            // The qualified superclass call supplies owner as the enclosing instance that the
            // inner NoOpTextWatcher requires.
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reacts only to user edits in the focused field; programmatic writes are skipped via
            // the flag and the focus check.
            if (owner.suppressTextEvents || !owner.lngDecimal.hasFocus()) {
                return;
            }
            // The typed value goes through updateCoordinateFields, which clamps it and refreshes
            // the other five longitude fields.
            owner.updateCoordinateFields(owner.readCoordinate(owner.lngDecimal), true);
        }
    }

    private static class LngDegMinWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LngDegMinWatcher(ComputeItemSunRiseFragment owner) {
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (owner.suppressTextEvents || (!owner.lngDegree.hasFocus() && !owner.lngMinDecimal.hasFocus())) {
                return;
            }
            // The degree's sign is copied onto the minutes, e.g. degree -116 and minutes 22.8 give
            // -116.38. A degree of 0 or a lone "-" reads as +0, so the minutes then count as
            // positive.
            double decimal = owner.readCoordinate(owner.lngDegree) + Math.copySign(owner.readCoordinate(owner.lngMinDecimal) / 60, owner.readCoordinate(owner.lngDegree));
            owner.updateCoordinateFields(decimal, true);
            // Three characters fill a longitude degree (up to 180), so focus then jumps to the
            // minutes field; s is the text just edited.
            if (owner.lngDegree.hasFocus() && s.length() >= 3) {
                owner.focusAndSelectEnd(owner.lngMinDecimal);
            }
        }
    }

    private static class LngDmsWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LngDmsWatcher(ComputeItemSunRiseFragment owner) {
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (owner.suppressTextEvents || (!owner.lngDegreeInput.hasFocus()
                    && !owner.lngMinuteInput.hasFocus() && !owner.lngSecondInput.hasFocus())) {
                return;
            }
            double degree = owner.readCoordinate(owner.lngDegreeInput);
            double minute = owner.readCoordinate(owner.lngMinuteInput);
            double second = owner.readCoordinate(owner.lngSecondInput);
            // An out-of-range minute or second is clamped both in the field and in the value. This
            // setText runs while the flag is down, so this watcher runs again with the corrected
            // text before the current call continues.
            if (minute >= 60) {
                owner.lngMinuteInput.setText("59");
                owner.lngMinuteInput.setSelection(2);
                minute = 59;
                ToastUtil.getDefault().showToast("分不能超过60");
            }
            if (second >= 60) {
                owner.lngSecondInput.setText("59.99");
                owner.lngSecondInput.setSelection(owner.lngSecondInput.getText().length());
                second = 59.99;
                ToastUtil.getDefault().showToast("秒不能超过60");
            }
            // For example, 116, 22 and 48 give 116 + 0.3667 + 0.0133 = 116.38; the degree's sign
            // is applied to the whole fractional part.
            double decimal = degree + Math.copySign(minute / 60 + second / 3600, degree);
            owner.updateCoordinateFields(decimal, true);
            // Auto-advance: three degree characters move focus to the minutes, and two minute
            // characters move it to the seconds.
            if (owner.lngDegreeInput.hasFocus() && s.length() >= 3) {
                owner.focusAndSelectEnd(owner.lngMinuteInput);
            } else if (owner.lngMinuteInput.hasFocus() && s.length() >= 2) {
                owner.focusAndSelectEnd(owner.lngSecondInput);
            }
        }
    }

    /**
     * Latitude counterpart of LngDecimalWatcher; it reacts only while latDecimal has focus.
     */
    private static class LatDecimalWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LatDecimalWatcher(ComputeItemSunRiseFragment owner) {
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (owner.suppressTextEvents || !owner.latDecimal.hasFocus()) {
                return;
            }
            owner.updateCoordinateFields(owner.readCoordinate(owner.latDecimal), false);
        }
    }

    private static class LatDegMinWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LatDegMinWatcher(ComputeItemSunRiseFragment owner) {
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (owner.suppressTextEvents || (!owner.latDegree.hasFocus() && !owner.latMinDecimal.hasFocus())) {
                return;
            }
            double decimal = owner.readCoordinate(owner.latDegree) + Math.copySign(owner.readCoordinate(owner.latMinDecimal) / 60, owner.readCoordinate(owner.latDegree));
            owner.updateCoordinateFields(decimal, false);
            // A latitude degree needs only two characters (up to 90) before focus moves to the
            // minutes field.
            if (owner.latDegree.hasFocus() && s.length() >= 2) {
                owner.focusAndSelectEnd(owner.latMinDecimal);
            }
        }
    }

    /**
     * Latitude counterpart of LngDmsWatcher; here a clamp also requests focus on the corrected
     * field via focusAndSelectEnd.
     */
    private static class LatDmsWatcher extends NoOpTextWatcher {
        private final ComputeItemSunRiseFragment owner;

        private LatDmsWatcher(ComputeItemSunRiseFragment owner) {
            owner.super();
            this.owner = owner;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (owner.suppressTextEvents || (!owner.latDegreeInput.hasFocus()
                    && !owner.latMinuteInput.hasFocus() && !owner.latSecondInput.hasFocus())) {
                return;
            }
            double degree = owner.readCoordinate(owner.latDegreeInput);
            double minute = owner.readCoordinate(owner.latMinuteInput);
            double second = owner.readCoordinate(owner.latSecondInput);
            if (minute >= 60) {
                owner.latMinuteInput.setText("59");
                minute = 59;
                owner.focusAndSelectEnd(owner.latMinuteInput);
                ToastUtil.getDefault().showToast("分不能超过60");
            }
            if (second >= 60) {
                owner.latSecondInput.setText("59.99");
                second = 59.99;
                owner.focusAndSelectEnd(owner.latSecondInput);
                ToastUtil.getDefault().showToast("秒不能超过60");
            }
            // Same conversion as for longitude, e.g. -39, 54 and 0 give -39.9.
            double decimal = degree + Math.copySign(minute / 60 + second / 3600, degree);
            owner.updateCoordinateFields(decimal, false);
            // The degree field advances after two characters and the minute field after two, each
            // to the next field.
            if (owner.latDegreeInput.hasFocus() && s.length() >= 2) {
                owner.focusAndSelectEnd(owner.latMinuteInput);
            } else if (owner.latMinuteInput.hasFocus() && s.length() >= 2) {
                owner.focusAndSelectEnd(owner.latSecondInput);
            }
        }
    }

}
