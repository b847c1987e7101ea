/*
 * Shows the details of one airport, looked up by the "id" argument, and hosts six child fragments
 * that a radio group switches between. onCreateView binds the views and creates fragmentMap. It
 * then pairs each menu id with a child in registerFragments, adds every child through
 * showFragment, and last queries the GaapAirport table and fills the header in bindAirport.
 * selectedMenuId is the state shared by every switch: it lets showFragment hide the child that was
 * shown before. Tapping the header image opens a pager over all plan images of the airport.
 */
package com.brilator.views.fragment.airport.navigable;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bumptech.glide.RequestBuilder;
import com.brilator.beans.event.EventIntMsg;
import com.brilator.entities.GaapAirport;
import com.brilator.entities.dao.GaapAirportDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.AppUtils;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.ImagePagerActivity;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通航机场详情
 */

public class GaapAirportDetailFragment
        extends BaseFragment {

    @BindView(R.id.itemIVIntro)
    ImageView itemIVIntro;
    @BindView(R.id.itemTVAirportBelong)
    TextView itemTVAirportBelong;
    @BindView(R.id.itemTVAirportType)
    TextView itemTVAirportType;
    @BindView(R.id.itemTVAirportLatLng)
    TextView itemTVAirportLatLng;
    @BindView(R.id.itemTVSunUp)
    TextView itemTVSunUp;
    @BindView(R.id.itemTVSunDown)
    TextView itemTVSunDown;
    @BindView(R.id.itemTVGrade)
    TextView itemTVGrade;
    @BindView( R.id.img_btn_plan_back )
    View itemBack;
    @BindView( R.id.tv_fragment_title )
    TextView tvFragmentTitle;
    @BindView( R.id.rl_compute_title )
    RelativeLayout rlComputeTitle;
    @BindView( R.id.rb_gaap_info_airport )
    RadioButton rbGaapInfoAirport;
    @BindView( R.id.rb_gaap_track_airport )
    RadioButton rbGaapTrackAirport;
    @BindView( R.id.rb_heliport_airport )
    RadioButton rbHeliportAirport;
    @BindView( R.id.rb_gaap_other_info )
    RadioButton rbGaapOtherInfo;
    @BindView( R.id.rb_gaap_server_info )
    RadioButton rbGaapServerInfo;
    @BindView( R.id.rb_gaap_peripheral )
    RadioButton rbGaapPeripheral;
    @BindView( R.id.rg_airport_menu )
    RadioGroup rgAirportMenu;
    @BindView( R.id.fragment_item_airsport )
    FrameLayout fragmentItemAirsport;
    Unbinder unbinder;
    /**
     * Last value received from a sticky EventIntMsg, written by onMessageEvent.
     */
    private int eventValue;

    /**
     * Plan image names split from the airport's comma separated plan field. It stays null when
     * that field is empty, and then a tap on the header image does nothing.
     */
    private String[] planImages;
    private String airportId;
    /**
     * Maps each menu radio button id to the child fragment it shows. registerFragments fills it
     * and showFragment reads it.
     */
    private SparseArray<Fragment> fragmentMap;
    /**
     * Id of the menu whose child is visible. -1 means none has been shown yet, so showFragment has
     * nothing to hide.
     */
    private int selectedMenuId = -1;
    private List<GaapAirport> airports = new ArrayList<>();
    private GaapAirport airport;
    /**
     * Parses today's date string back into a Date at local midnight before the sun times are
     * computed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
    private long dayMillis = 24 * 60 * 60 * 1000;

    private double sunriseAltitude = -0.833d;
    private double referenceAngle = 180;
    /**
     * GMT+8 时间
     */
    private final int timeZoneHours = 8;


    /**
     * The order must match the menus array in registerFragments, because entry i becomes the child
     * for menu id i.
     */
    Fragment[] pageFragments = new Fragment[] {
            new GaapAirportDetailInfoFragment(),
            new GaapAirportDetailRunwayFragment(), new GaapAirportDetailHeliportFragment(),
            new GaapAirportOtherInfoFragment(), new GaapAirportServerInfoFragment(),
            new GaapAirportPeripheralFragment() };


    /**
     * Builds text such as "等级:" followed by an HTML character reference as spacing and then the
     * value, and parses it as HTML. Markup inside the value is therefore interpreted, not shown
     * literally.
     */
    private Spanned formatLabel( String label, String value ) {
        return Html.fromHtml( new StringBuffer()
                .append( label ).append( ":&#8194;" ).append( value )
                .toString() );
    }


    private void initView() {
        // Checking a radio button swaps the visible child. An id with no fragment in fragmentMap
        // makes showFragment throw, and that is only logged.
        rgAirportMenu.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( RadioGroup group, int checkedId ) {
                try {
                    //显示当前Fragment，隐藏上个Fragment
                    showFragment( checkedId );
                } catch (Exception e) {
                    LogUtil2.error( e.getMessage() );
                }
            }
        } );

        // The back button finishes the host activity, so it is hidden when this screen sits inside
        // HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            itemBack.setVisibility( View.GONE );
        } else {
            itemBack.setVisibility( View.VISIBLE );
        }

    }

    public void loadMenuIcons() {
        Resources r = getResources();

        r.getDrawable( R.drawable.jichu );
        r.getDrawable( R.drawable.jichang_paodao );
        r.getDrawable( R.drawable.zhishengji );
        r.getDrawable( R.drawable.qita );
        r.getDrawable( R.drawable.fuwu );
        r.getDrawable( R.drawable.zhouobian );
    }


    /**
     * Queries airports whose Airid equals the id argument and binds the first match. An exception
     * thrown while binding, such as from a null field read in bindAirport, is printed and stops
     * the rest of the binding.
     */
    private void loadAirport() {
        try {
            List<GaapAirport> list = DBController.getDaoSession()
                    .getGaapAirportDao()
                    .queryBuilder()
                    .where( GaapAirportDao.Properties.Airid.eq( airportId ) ).list();
            airports = list;

            if (airports != null && airports.size() > 0) {
                bindAirport( airports );
            } else {
                ToastUtil.getDefault().showToast( "暂无此机场信息" );
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Pairs each menu id with its child fragment. If the child fragment manager already holds a
     * fragment under that id's tag, as after a state restore, that instance is reused so a second
     * copy is never added.
     */
    private void registerFragments() {

        int[] menus = {
                R.id.rb_gaap_info_airport,
                R.id.rb_gaap_track_airport,
                R.id.rb_heliport_airport,
                R.id.rb_gaap_other_info,
                R.id.rb_gaap_server_info,
                R.id.rb_gaap_peripheral };

        for (int i = 0; i < pageFragments.length; i++) {
            Fragment restored = getChildFragmentManager().findFragmentByTag( String.valueOf( menus[i] ) );
            fragmentMap.put( menus[i], restored != null ? restored : pageFragments[i] );
        }

    }

    /**
     * Fills the header from the first airport in the list and picks which of the runway and
     * heliport menus to show from the airport type.
     */
    private void bindAirport( List<GaapAirport> list ) {
        airport = list.get( 0 );

        //隐藏通航赛道和直升机场
        if (airport.getAirport_type().equals( "跑道型机场" )) {
            rbHeliportAirport.setVisibility( View.GONE );
            rbGaapTrackAirport.setVisibility( View.VISIBLE );
        } else if (airport.getAirport_type().contains( "直升机" ) && (airport.getAirport_type().contains( "跑道型机场" ) == false)) {
            rbHeliportAirport.setVisibility( View.VISIBLE );
            rbGaapTrackAirport.setVisibility( View.GONE );
        } else if (airport.getAirport_type().equals( "高架直升机场" )) {

            rbHeliportAirport.setVisibility( View.VISIBLE );
            rbGaapTrackAirport.setVisibility( View.GONE );
        } else {
            rbHeliportAirport.setVisibility( View.VISIBLE );
            rbGaapTrackAirport.setVisibility( View.VISIBLE );
        }


        try {
            if (StringUtils.isNotEmpty( airport.getAirport_plan() )) {
                // Example: a plan of "a.jpg,b.jpg" gives two names. Only the first is loaded into
                // the header, with the default drawable shown while loading and on error.
                planImages = airport.getAirport_plan().split( "," );

                RequestBuilder requestB = Glide.with( this )
                        .load( RetrofitClient.ossUrl + planImages[0] )
                        .placeholder( R.drawable.default_airport );
                ((RequestBuilder) requestB.error( R.drawable.default_airport ))
                        .into( itemIVIntro );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //机场标题
        if (airport.getAirport_name().contains( "机场" )) {
            tvFragmentTitle.setText( airport.getAirport_name() );
        } else {
            tvFragmentTitle.setText( airport.getAirport_name() + "机场" );
        }

        // The size check uses the raw name length, not the title with the suffix. An 11 character
        // name gets 16sp and a 10 character name gets 18sp.
        if (airport.getAirport_name().length() > 10) {
            tvFragmentTitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );
        } else {
            tvFragmentTitle.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
        }

        // An empty value shows the plain fallback text without any label.
        itemTVAirportBelong.setText(
                ! TextUtils.isEmpty( airport.getCertificate_unit() ) ?
                        formatLabel( "所属管理局", airport.getCertificate_unit() ) :
                        "无" );
        itemTVAirportType.setText(
                ! TextUtils.isEmpty( airport.getAirport_type() ) ?
                        formatLabel( "机场类型", airport.getAirport_type() ) :
                        "无" );
        itemTVGrade.setText(
                ! TextUtils.isEmpty( airport.getAirport_rank() ) ?
                        formatLabel( "等级", airport.getAirport_rank() ) :
                        "无" );

        // These parsed coordinates feed only the sun time computation. The coordinate label below
        // shows the stored latitude and longitude strings unchanged.
        double lng = AppUtils.parseDms( airport.getGd_longitude(), 3 );
        double lat = AppUtils.parseDms( airport.getGd_latitude(), 2 );

        itemTVAirportLatLng.setText( formatLabel( "经纬度", "N " + airport.getLatitude() + ",E " + airport.getLongitude() ) );

        try {


            // Formatting today and parsing it back drops the time of day, so date holds the millis
            // of local midnight.
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
            String dateStr = sdf.format( new Date() );
            Date date = dateFormat.parse( dateStr );

            // The computed times are shifted by timeZoneHours to give GMT+8 clock hours before
            // formatting. Any failure in this block is swallowed and leaves the sun labels as they
            // were.
            double sunDown = GaapAirportDetailInfoFragment.computeSunset( referenceAngle, lng, lat, date.getTime() ) + timeZoneHours;
            double sunUp = GaapAirportDetailInfoFragment.computeSunrise( referenceAngle, lng, lat, date.getTime() ) + timeZoneHours;

            itemTVSunUp.setText( formatLabel( "日出", GaapAirportDetailInfoFragment.formatHours( sunUp ) ) );
            itemTVSunDown.setText( formatLabel( "日落", GaapAirportDetailInfoFragment.formatHours( sunDown ) ) );

        } catch (Exception e) {

        }


    }

    /**
     * Hides the child of the previous selection and shows the requested one, then records the new
     * selection. On first use the child is added under a tag equal to its menu id, so
     * registerFragments can find it after a restore. If the map has no fragment for the id, the
     * call to isAdded throws NullPointerException.
     */
    private void showFragment( int fwith ) throws Exception {
        Fragment to = fragmentMap.get( fwith );
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (-1 != selectedMenuId) {
            transaction.hide( fragmentMap.get( selectedMenuId ) );
        }
        if (to.isAdded()) {
            transaction.show( to );
        } else {
            transaction.add( R.id.fragment_item_airsport, to, String.valueOf( fwith ) );
        }
        transaction.commit();
        selectedMenuId = fwith;
    }

    /**
     * The order matters. fragmentMap must exist before the listener set in initView can fire,
     * registerFragments must run before any showFragment, and the airport is loaded last.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        View view = inflater.inflate(  R.layout.gaapairportdetail_frag,container, false );
        unbinder = ButterKnife.bind( this, view );
        //获取参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            airportId = arguments.getString( "id" );
        }

        // The check prevents a second registration when the view is created again while the
        // fragment is still alive; unregistering happens only in onDestroy.
        if (! EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().register( this );
        }


        int size = 10;
        fragmentMap = new SparseArray<>( size );

        initView();

        try {
            loadMenuIcons();
            registerFragments();

            // Each call adds a child and the next call hides it. After this sequence all six
            // children are added, only the info child is visible, and selectedMenuId holds its id.
            showFragment( R.id.rb_gaap_peripheral );
            showFragment( R.id.rb_gaap_server_info );
            showFragment( R.id.rb_gaap_other_info );

            showFragment( R.id.rb_heliport_airport );
            showFragment( R.id.rb_gaap_track_airport );
            showFragment( R.id.rb_gaap_info_airport );


        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAirport();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 卸载EventBus
        if (EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().unregister( this );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where binding never happened.
        if (null != unbinder) unbinder.unbind();
    }

    /**
     * Because the subscription is sticky, the most recent EventIntMsg posted before registration
     * is delivered as soon as onCreateView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent( EventIntMsg event ) {
        eventValue = event.getEvent();
    }

    /**
     * Starts the image pager with the full URLs of all plan images, opening at index 0. Nothing
     * happens when no plan was loaded.
     */
    @OnClick( R.id.itemIVIntro )
    public void onViewClicked() {
        try {
            if (planImages != null && planImages.length > 0) {
                Intent intent = new Intent( getActivity(), ImagePagerActivity.class );

                List<String> images = new ArrayList<>();
                for (int i = 0; i < planImages.length; i++) {
                    images.add( RetrofitClient.ossUrl + planImages[i] );
                }


                intent.putStringArrayListExtra( "image_urls",
                        (ArrayList<String>) images );

                intent.putExtra( "image_index", 0 );
                intent.putExtra( "imagePath", RetrofitClient.ossUrl + planImages[0] );
                getActivity().startActivity( intent );

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only the back button acts, by finishing the activity. A click on itemDownPopup falls to the
     * default case and does nothing.
     */
    @OnClick( { R.id.img_btn_plan_back, R.id.itemDownPopup } )
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.img_btn_plan_back:
                getActivity().finish();

                break;
            default:
                break;
        }
    }
}
