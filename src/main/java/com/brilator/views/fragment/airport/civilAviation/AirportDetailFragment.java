/*
 * Shows one civil airport's details. The record is looked up in the local database by the "id"
 * argument, and its fields fill the header views, with "无" shown for blanks. Sunrise and sunset
 * are computed from the record's coordinates and shown in UTC+8. When a network is available, a
 * picture URL is fetched for the airport's ad_hp_id and loaded into the header image, which opens
 * full screen when tapped. A radio-button menu swaps child fragments in one container, creating
 * each on first use and reusing it from a cache afterwards; host permissions can hide the data
 * tab, and the airport popup opens a dialog whose selection is handed to the parent fragment.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.ui.airportdetails.AirportAdapter;
import com.brilator.module.ui.airportdetails.AirportDetailsFragment;
import com.brilator.module.ui.airportdetails.AllAirportDialog;
import com.brilator.networks.CachedAdsbCnClient;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.utils.AppLog;
import com.brilator.utils.DensityUtils;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.ImagePagerActivity;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.airport.AirportDetailDataFragment;
import com.brilator.views.sanhu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 民航机场详情
 */
public class AirportDetailFragment extends BaseFragment {

    /**
     * Name of the airport most recently bound by any instance; being static, it is shared by all
     * instances and outlives this fragment.
     */
    public static String currentAirportName;
    public static String logTag = "AirportDetailFragment";
    @BindView(R.id.iv_airport)
    ImageView ivAirport;
    @BindView(R.id.fragment_item_airsport)
    FrameLayout fragmentItemAirsport;
    @BindView(R.id.rl_compute_title)
    RelativeLayout rlComputeTitle;
    @BindView(R.id.itemDownPopup)
    FrameLayout itemDownPopup;
    @BindView(R.id.tv_airport_name)
    TextView tvAirportName;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.tv_guanlijun)
    TextView tvGuanlijun;
    @BindView(R.id.tv_qingbaoqu)
    TextView tvQingbaoqu;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_long)
    TextView tvLong;
    @BindView(R.id.tv_fly_rule)
    TextView tvFlyRule;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ll_airport_info)
    LinearLayout llAirportInfo;

    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_airport_runway_guanlijun)
    TextView tvAirportRunwayGuanlijun;
    @BindView(R.id.tv_airport_runway_qingbaoqu)
    TextView tvAirportRunwayQingbaoqu;
    @BindView(R.id.tv_airport_runway_airport_type)
    TextView tvAirportRunwayAirportType;
    @BindView(R.id.tv_airport_runway_long)
    TextView tvAirportRunwayLong;
    @BindView(R.id.tv_airport_runway_magnetic_differencet)
    TextView tvAirportRunwayMagneticDifferencet;
    @BindView(R.id.tv_airport_runway_fly_rule)
    TextView tvAirportRunwayFlyRule;
    @BindView(R.id.tv_airport_runway_height)
    TextView tvAirportRunwayHeight;
    @BindView(R.id.tv_airport_runway_longitude_and_latitude)
    TextView tvAirportRunwayLongitudeAndLatitude;
    @BindView(R.id.tv_airport_runway_sunrise)
    TextView tvAirportRunwaySunrise;
    @BindView(R.id.tv_airport_runway_sunset)
    TextView tvAirportRunwaySunset;
    @BindView(R.id.tv_longitude_and_latitude)
    TextView tvLongitudeAndLatitude;
    @BindView(R.id.tv_magnetic_differencet)
    TextView tvMagneticDifferencet;
    @BindView(R.id.tv_sunrise)
    TextView tvSunrise;
    @BindView(R.id.tv_sunset)
    TextView tvSunset;
    @BindView(R.id.tv_airport_sizima)
    TextView tvAirportSizima;

    //导览Menu
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_fragment_title)
    TextView tvFragmentTitle;

    /**
     * These buttons are looked up by hand in initViews rather than bound by ButterKnife, and they
     * must be set before setMenuIcons and applyPermissions run.
     */
    private RadioButton rbRunway, rbNavigationStation, rbFrequency, rbWeather, rbData;

    /**
     * Value of the "id" argument; it is matched against both the Id and Ad_hp_id columns and
     * passed on to the data tab.
     */
    private String airportId;
    View rootView;
    /**
     * Stays null until the picture request succeeds; the image click passes on whatever it holds.
     */
    private String airportImageUrl;//机场图片

    /**
     * Result of the last lookup; only its first element is displayed.
     */
    private List<NaipAdHp> airportList = new ArrayList<>();
    /**
     * Used only to parse today's date string back into a Date at local midnight.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");// 自定义时间格式
    /**
     * Child fragments keyed by the id of the menu button that created them, so returning to a tab
     * reuses its fragment instead of building a new one.
     */
    private final HashMap<Integer, Fragment> fragmentCache = new HashMap<>();//缓存
    /**
     * First matching record, also handed to the switch-airport dialog; it stays null until a
     * lookup finds a row.
     */
    private NaipAdHp naipAdHp;
    /**
     * Reused list for the image viewer intent, cleared before each use so it holds a single URL.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Reference instant subtracted from anchorDay before the difference is turned into days.
     */
    private long MillisAt12UTC;
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private long MillisPerDay = 86400000L;
    /**
     * Sun altitude in degrees that counts as rising or setting; -0.833 is the usual value allowing
     * for refraction and the solar disc.
     */
    private double sunAltitudeDegrees = -0.833;
    /**
     * Starting guess, in degrees, for both iterations; divided by 15 it is 12 hours.
     */
    private double estSunRise = 180.0;

    /**
     * Order matters here: airportId must be read before initViews, because checking the data
     * button there immediately creates the data tab with that id, and the buttons must exist
     * before setMenuIcons and applyPermissions use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.activity_airportdetail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if (args != null) {
            airportId = args.getString("id");
        }

        initViews(rootView);
        loadAirportInfo();
        setMenuIcons();
        applyPermissions();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, since the fragment itself can
        // outlive its view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reads the local database on the calling thread. When no row matches, the identical query
     * runs a second time before a toast reports that there is no information; any exception is
     * only printed, which leaves the views unfilled.
     */
    private void loadAirportInfo() {
        try {
            airportList = DBController.getDaoSession().getNaipAdHpDao().queryBuilder().whereOr(NaipAdHpDao.Properties.Id.eq(airportId), NaipAdHpDao.Properties.Ad_hp_id.eq(airportId)).list();
            if (airportList != null && airportList.size() > 0) {
                bindAirportInfo(airportList);
            } else {
                airportList = DBController.getDaoSession().getNaipAdHpDao().queryBuilder().whereOr(NaipAdHpDao.Properties.Id.eq(airportId), NaipAdHpDao.Properties.Ad_hp_id.eq(airportId)).list();
                if (airportList != null && airportList.size() > 0) {
                    bindAirportInfo(airportList);
                } else {
                    ToastUtil.getDefault().showToast("暂无此机场信息");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a HomeActivity host supplies permissions; for any other host, or for an empty list,
     * every tab keeps its layout visibility. Entries without an alias are skipped, and only the
     * alias "资料" has an effect, driving the data button.
     */
    private void applyPermissions() {
        ArrayList<PermissionTreeBean> dataList;
        if (requireActivity() instanceof HomeActivity) {
            dataList = ((HomeActivity) requireActivity()).airportDataPermissions;
        } else dataList = null;

        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                PermissionTreeBean bean = dataList.get(i);
                String alias = bean.getAlias();
                int showType = bean.getShowType();
                if (alias == null || alias.isEmpty()) {
                    continue;
                }

                switch (alias) {
                    case "资料":
                        setVisibilityByShowType(showType, rbData);
                        break;
                }
            }
        }
    }

    /**
     * Because the data button is checked after the listener is attached, onMenuChecked fires and
     * the data tab appears on first display. The back button is hidden inside HomeActivity and
     * shown in other hosts.
     */
    private void initViews(View view) {
        rbRunway = view.findViewById(R.id.rb_airport_runway);
        rbNavigationStation = view.findViewById(R.id.rb_airport_navigation_station);
        rbFrequency = view.findViewById(R.id.rb_airport_frequency);
        rbData = view.findViewById(R.id.rb_airport_data);
        rbWeather = view.findViewById(R.id.rb_airport_weather);
        RadioGroup rgMenu = (RadioGroup) view.findViewById(R.id.rg_airport_menu);
        View imgBtnBack = view.findViewById(R.id.img_btn_plan_back);
        if (getActivity() instanceof HomeActivity) {
            imgBtnBack.setVisibility(View.GONE);
        } else {
            imgBtnBack.setVisibility(View.VISIBLE);
        }
        rgMenu.setOnCheckedChangeListener(this::onMenuChecked);
        rbData.setChecked(true);//设置默认选中
    }

    private void onMenuChecked(RadioGroup group, int checkedId) {
        showFragment(checkedId);
    }

    /**
     * Degree-based wrappers over Math's radian trigonometry, used by the sunrise and sunset
     * iterations; the inverse functions return NaN for input outside -1 to 1.
     */
    private double asinDegrees(double val) {
        return Math.toDegrees(Math.asin(val));
    }

    private double sinDegrees(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private double cosDegrees(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    private double acosDegrees(double val) {
        return Math.toDegrees(Math.acos(val));
    }

    /**
     * Turns decimal hours into an H:MM:SS string with an unpadded hour, truncating rather than
     * rounding. Shifts by 24 happen once, so the result falls in 0 to 24 only for input from -24
     * up to 48. For example, -1.5 becomes 22.5 and prints 22:30:00, while 6.75 prints 6:45:00. NaN
     * passes both checks unchanged and prints as 0:0:0.
     */
    public String formatHourMinute(double value) {
        if (value < 0)
            value = 24.0 + value;
        if (!(value < 24))
            value = value - 24.0;

        String ret = (int) value + ":";
        double minutes = (value % 1) * 60;
        if (minutes < 10)
            ret += "0" + (int) minutes + ":";
        else
            ret += (int) minutes + ":";

        double seconds = (minutes % 1) * 60;
        if (seconds < 10)
            ret += "0" + (int) seconds;
        else
            ret += (int) seconds;

        return ret;
    }

    /**
     * 机场信息赋值
     */
    private void bindAirportInfo(List<NaipAdHp> airportList) {
        // Uses the first matching row. Text fields fall back to "无" when empty, but runway length,
        // elevation and magnetic variation are concatenated with their units without any fallback.
        naipAdHp = airportList.get(0);
        AppLog.errorTagged(logTag, "naipAdHp:" + naipAdHp.toString());

        //导览Menu
        if (naipAdHp.getTxt_name() != null && naipAdHp.getTxt_name().contains("机场")) {
            tvFragmentTitle.setText(naipAdHp.getTxt_name());
        } else {
            tvFragmentTitle.setText(!TextUtils.isEmpty(naipAdHp.getTxt_name()) ? (naipAdHp.getTxt_name() + "机场") : "无");
        }

        // Names longer than 10 characters get a 16sp title instead of 18sp.
        if (naipAdHp.getTxt_name() != null && naipAdHp.getTxt_name().length() > 10) {
            tvFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tvFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        tvAirportName.setText(!TextUtils.isEmpty(naipAdHp.getTxt_name()) ? naipAdHp.getTxt_name() : "无");
        tvGuanlijun.setText(!TextUtils.isEmpty(naipAdHp.getBureau_name()) ? naipAdHp.getBureau_name() : "无");
        tvQingbaoqu.setText(!TextUtils.isEmpty(naipAdHp.getCode_fir()) ? naipAdHp.getCode_fir() : "无");
        tvType.setText(!TextUtils.isEmpty(naipAdHp.getCode_type_mil_ops()) ? naipAdHp.getCode_type_mil_ops() : "无");
        tvLong.setText(naipAdHp.getVal_long_rwy() + naipAdHp.getUom_long_rwy());
        tvFlyRule.setText(!TextUtils.isEmpty(naipAdHp.getFlight_rule()) ? naipAdHp.getFlight_rule() : "无");
        // The elevation unit is appended only when one is present.
        if (StringUtils.isNotEmpty(naipAdHp.getUom_dist_ver())) {
            tvHeight.setText(naipAdHp.getVal_elev() + naipAdHp.getUom_dist_ver());
        } else {
            tvHeight.setText(naipAdHp.getVal_elev() + "");
        }
        // A present code is shown with a trailing colon.
        if (TextUtils.isEmpty(naipAdHp.getCode_id())) {
            tvAirportSizima.setText("无");
        } else {
            tvAirportSizima.setText(naipAdHp.getCode_id() + ":");
        }

        tvMagneticDifferencet.setText(naipAdHp.getVal_mag_var() + "");

        // Published through the static field so that other code can read it.
        AirportDetailFragment.currentAirportName = naipAdHp.getTxt_name();
        try {
            // Longitude has three degree digits and latitude two; see parseCoordinate for the
            // layout.
            double decimaLongitude = parseCoordinate(naipAdHp.getGeo_long(), 3);
            double decimaLatitude = parseCoordinate(naipAdHp.getGeo_lat(), 2);

            // Formatting today and parsing it back yields today's date at local midnight, which
            // anchors both solar iterations.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Date date = dateFormat.parse(dateStr);
            // A zero for either coordinate, which parseCoordinate also returns on failure, is
            // treated as missing, and 无 is shown for the position and both times.
            if (decimaLongitude != 0.0 && decimaLatitude != 0.0) {
                tvLongitudeAndLatitude.setText("E " + DmsCoordUtil.formatDms(decimaLongitude) + "," + "N " + DmsCoordUtil.formatDms(decimaLatitude));
                // Both computations return UTC hours, and the fixed offset of 8 converts them to
                // UTC+8 regardless of the device time zone: sunset adds it here and sunrise at the
                // format call. For example, a sunrise of -1.6 UTC becomes 6.4 and prints 6:24:00.
                double sunRise = computeSunrise(estSunRise, decimaLongitude, decimaLatitude, date.getTime());
                //日出 日落 默认时区东八区  本地时间
                double timezoneOffset = 8;
                double sunSet = computeSunset(estSunRise, decimaLongitude, decimaLatitude, date.getTime()) + timezoneOffset;
                tvSunrise.setText(formatHourMinute(sunRise + timezoneOffset));
                tvSunset.setText(formatHourMinute(sunSet));
            } else {
                tvLongitudeAndLatitude.setText("无");
                tvSunrise.setText("无");
                tvSunset.setText("无");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //需联网
        if (!NetworkManager.isNetworkAvailable())
            return;

        // Without a network or an ad_hp_id no picture is requested, and the header keeps its
        // layout image.
        String adHpId = naipAdHp != null ? naipAdHp.getAd_hp_id() : null;
        if (TextUtils.isEmpty(adHpId))
            return;

        // The request runs on the IO scheduler and delivers on the main thread, where Glide can
        // write into ivAirport. Failures are ignored, and only a non-empty URL is stored and
        // loaded, with the default airport drawable used both as placeholder and on error.
        CachedAdsbCnClient.getInstance().createService(HttpService.class).getNaipPic(adHpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ObjectResponse<String>>(requireActivity(), false, true, true) {
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onSuccess(ObjectResponse<String> objectResponse) {
                        try {
                            if (StringUtils.isNotEmpty(objectResponse.getData())) {
                                airportImageUrl = objectResponse.getData();
                                Glide.with(AirportDetailFragment.this.getActivity()).load(objectResponse.getData()).placeholder(R.drawable.default_airport).error(R.drawable.default_airport).into(ivAirport);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // onComplete is overridden empty in this observer, so this call adds no
                        // further work.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the letters N, S, E and W wherever they appear, then reads dotIndex digits of
     * degrees, two digits of minutes and two of seconds. For example, N303015 with dotIndex 2
     * gives 30 + 30/60 + 15/3600 ≈ 30.5042, and E1142030 with dotIndex 3 gives about 114.3417. The
     * hemisphere is not kept in the result. Null, short or non-numeric input prints the exception
     * and returns 0.0.
     */
    private double parseCoordinate(String coord, int dotIndex) {
        try {
            coord = coord.replace("N", "");
            coord = coord.replace("S", "");
            coord = coord.replace("E", "");
            coord = coord.replace("W", "");

            double deg = Double.valueOf(coord.substring(0, dotIndex));
            double min2Deg = (Double.valueOf(coord.substring(dotIndex, dotIndex + 2)) / 60);
            double sec2Deg = (Double.valueOf(coord.substring(dotIndex + 2, dotIndex + 4)) / (60 * 60));
            return deg + min2Deg + sec2Deg;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    /**
     * showType 0 or 1 shows the view and 2 hides it; any other value leaves the visibility
     * unchanged.
     */
    private void setVisibilityByShowType(int showType, View view) {
        switch (showType) {
            case 0:
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides every child fragment, then shows or adds the chosen one within a single transaction. A
     * cached fragment that is no longer added is added again rather than shown. For an id that
     * createFragment does not know, the method returns before commit, so the hides are dropped and
     * the current tab stays visible.
     */
    private void showFragment(int checkedId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        AppLog.errorTagged("showFragment", "containsKey:" + fragmentCache.containsKey(checkedId));
        if (fragmentCache.containsKey(checkedId)) {
            Fragment selectedFragment = fragmentCache.get(checkedId);
            if (selectedFragment.isAdded()) {
                transaction.show(selectedFragment);
            } else {
                transaction.add(R.id.fragment_item_airsport, selectedFragment);
            }
        } else {
            Fragment selectedFragment = createFragment(checkedId);
            AppLog.errorTagged("showFragment", "fragmentById:" + selectedFragment);
            if (selectedFragment == null)
                return;
            fragmentCache.put(checkedId, selectedFragment);
            transaction.add(R.id.fragment_item_airsport, selectedFragment);
        }
        transaction.commit();
    }

    /**
     * Maps a menu button id to a new tab fragment, or to null for any other id; only the data tab
     * receives arguments, the airport id under the key "id".
     */
    private Fragment createFragment(int type) {
        Fragment fragment = null;
        switch (type) {
            // 机场
            case R.id.rb_airport_runway:
                fragment = new AirportDetailRunwayFragment();
                break;
            case R.id.rb_airport_navigation_station:
                fragment = new AirportDetailNavigationConsoleFragment();
                break;
            case R.id.rb_airport_frequency:
                fragment = new AirportDetailPinlvFragment();
                break;
            case R.id.rb_airport_data:
                fragment = new AirportDetailDataFragment();
                Bundle data = new Bundle();
                data.putString("id", airportId);
                fragment.setArguments(data);
                break;
            case R.id.rb_airport_weather:
                fragment = new AirportDetailWeatherMessageFragment();
                break;
        }

        return fragment;
    }

    /**
     * 设置Menu菜单Icon
     */
    public void setMenuIcons() {
        // The two arrays are matched by index, so each button and its icon must stay at the same
        // position in both.
        RadioButton[] radioButtons = new RadioButton[]{rbRunway, rbNavigationStation, rbFrequency, rbData, rbWeather};
        Drawable[] drawables = new Drawable[]{
                getResources().getDrawable(R.drawable.jichang_paodao),
                getResources().getDrawable(R.drawable.jichang_daohang),
                getResources().getDrawable(R.drawable.jichang_pinlv),
                getResources().getDrawable(R.drawable.ziliao),
                getResources().getDrawable(R.drawable.weather_msg)};
        for (int i = 0; i < radioButtons.length; i++) {
            RadioButton button = radioButtons[i];
            Drawable drawable = drawables[i];
            setButtonIcon(button, drawable);
        }
    }

    /**
     * Adds 13dp of left padding and places the drawable at the start, sized to its intrinsic
     * bounds.
     */
    public void setButtonIcon(RadioButton button, Drawable drawable) {
        button.setPadding((int) DensityUtils.dp2px(requireContext(), 13), 0, 0, 0);
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @OnClick({R.id.img_btn_plan_back, R.id.itemDownPopup, R.id.iv_airport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes the host activity; the button is visible only outside HomeActivity.
            case R.id.img_btn_plan_back:
                getActivity().finish();
                break;
            case R.id.itemDownPopup:
                //切换机场
                AirportAdapter.AirportItem2 item = new AirportAdapter.AirportItem2();
                // The dialog receives the current record with type 1. A selection is forwarded
                // only when the parent is an AirportDetailsFragment; otherwise it is dropped.
                item.setCurType(1);
                item.setNaipAdHp(naipAdHp);
                AllAirportDialog.newInstance(item, new AirportAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View view, AirportAdapter.AirportItem2 item) {
                        if (getParentFragment() != null && getParentFragment() instanceof AirportDetailsFragment) {
                            ((AirportDetailsFragment) getParentFragment()).onAirportSelected(item);
                        }
                    }
                }).show(getFragmentManager(), "AllAirportDialog");
                break;
            case R.id.iv_airport:
                try {
                    // The list is rebuilt so the viewer gets exactly one URL at index 0, the one
                    // from the last successful picture request; any exception while starting the
                    // viewer is only printed.
                    imageUrls.clear();
                    imageUrls.add(airportImageUrl);
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", imageUrls);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("imagePath", airportImageUrl);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 日落时间(UTC小时)
     */
    private double computeSunset(double estSunRise, double decimaLongitude, double decimaLatitude, long anchorDay) {
        // 儒略世纪数
        double centuries = ((double) (anchorDay - MillisAt12UTC) / MillisPerDay + estSunRise / 360.0) / 36525.0;
        // Each pass recomputes the sun terms for the current guess, using the century count built
        // from the days between MillisAt12UTC and anchorDay, plus the guess as a fraction of a
        // day.
        double sunAnomaly = 35999.05 * centuries + 357.528;
        double meanLongitudeSun = 36000.77 * centuries + 280.46 + sinDegrees(sunAnomaly) * 1.915;
        double doubleAnomaly = sunAnomaly * 2.0;
        double eclipticLongitude = meanLongitudeSun + sinDegrees(doubleAnomaly) * 0.02;
        double declinationSun = asinDegrees(sinDegrees(23.4393 - centuries * 0.013) * sinDegrees(eclipticLongitude));
        // hourAngle is the sun's angle from noon at the rise/set altitude for this latitude. When
        // the acos argument leaves -1 to 1, as in polar day or night, it is NaN; the convergence
        // test is then false and NaN is returned.
        double hourAngle = acosDegrees((sinDegrees(sunAltitudeDegrees) - sinDegrees(decimaLatitude) * sinDegrees(declinationSun))
                / (cosDegrees(decimaLatitude) * cosDegrees(declinationSun)));
        // Within the correction, the hour angle carries a minus sign here and a plus sign in
        // computeSunrise, which is the only difference between the two methods.
        double newEstimate = estSunRise - (estSunRise - 180.0 - sinDegrees(sunAnomaly) * 1.915 - sinDegrees(doubleAnomaly) * 0.02
                + sinDegrees(2.0 * eclipticLongitude) * 2.466 - sinDegrees(eclipticLongitude * 4.0) * 0.053
                + decimaLongitude - hourAngle);
        // 与上次估算相差超过0.1度时继续迭代
        if (Math.abs(newEstimate - estSunRise) > 0.1) {
            // Recursion stops once a step moves the guess by 0.1 degree or less, which is 24
            // seconds of time.
            return computeSunset(newEstimate, decimaLongitude, decimaLatitude, anchorDay);
        }
        // At 15 degrees per hour, dividing by 15 converts degrees to hours, so 180 becomes 12.0
        // UTC hours.
        return newEstimate / 15.0;
    }

    /**
     * 日出时间(UTC小时)
     */
    private double computeSunrise(double estSunRise, double decimaLongitude, double decimaLatitude, long anchorDay) {
        // 儒略世纪数
        double centuries = ((double) (anchorDay - MillisAt12UTC) / MillisPerDay + estSunRise / 360.0) / 36525.0;
        double sunAnomaly = 35999.05 * centuries + 357.528;
        double meanLongitudeSun = 36000.77 * centuries + 280.46 + sinDegrees(sunAnomaly) * 1.915;
        double doubleAnomaly = sunAnomaly * 2.0;
        double eclipticLongitude = meanLongitudeSun + sinDegrees(doubleAnomaly) * 0.02;
        double declinationSun = asinDegrees(sinDegrees(23.4393 - centuries * 0.013) * sinDegrees(eclipticLongitude));
        double hourAngle = acosDegrees((sinDegrees(sunAltitudeDegrees) - sinDegrees(decimaLatitude) * sinDegrees(declinationSun))
                / (cosDegrees(decimaLatitude) * cosDegrees(declinationSun)));
        // Ignoring the small sun terms, longitude 114.34 with an hour angle near 90 settles near
        // 180 - 114.34 - 90 = -24.34 degrees, about -1.6 hours.
        double newEstimate = estSunRise - (estSunRise - 180.0 - sinDegrees(sunAnomaly) * 1.915 - sinDegrees(doubleAnomaly) * 0.02
                + sinDegrees(2.0 * eclipticLongitude) * 2.466 - sinDegrees(eclipticLongitude * 4.0) * 0.053
                + decimaLongitude + hourAngle);
        // 与上次估算相差超过0.1度时继续迭代
        if (Math.abs(newEstimate - estSunRise) > 0.1) {
            return computeSunrise(newEstimate, decimaLongitude, decimaLatitude, anchorDay);
        }
        // The UTC hours returned may fall outside 0 to 24; the caller adds the offset, and
        // formatHourMinute wraps the result once.
        return newEstimate / 15.0;
    }
}
