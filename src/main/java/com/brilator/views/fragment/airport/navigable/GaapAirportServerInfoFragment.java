/*
 * Shows the service facilities of one airport, whose id comes from the "airid" argument.
 * onCreateView inflates the layout, binds eighteen text views and loads the first GaapServerInfo
 * row whose Airport_id matches. A flag equal to "1" makes a view show the fixed fallback string;
 * otherwise the view shows either the detail text or a second fixed string. After the views are
 * filled, a click on the contact view opens the phone dialer with the text it shows.
 */
package com.brilator.views.fragment.airport.navigable;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.entities.GaapServerInfo;
import com.brilator.entities.dao.GaapServerInfoDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.List;

public class GaapAirportServerInfoFragment extends BaseFragment {
    private String airportId;
    /**
     * Stays null when no row matches or the query throws. It is not cleared in onDestroyView, so a
     * later view creation keeps the old row if its new query finds nothing.
     */
    private GaapServerInfo serverInfo;
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.control_tower)
    TextView controlTower;
    @BindView(R.id.air_frequency)
    TextView airFrequency;
    @BindView(R.id.air_cry)
    TextView airCry;
    @BindView(R.id.air_contact_way)
    TextView airContactWay;
    @BindView(R.id.night_flight_navigation)
    TextView nightFlightNavigation;
    @BindView(R.id.hangar)
    TextView hangar;
    @BindView(R.id.refuel)
    TextView refuel;
    @BindView(R.id.charge_discharge)
    TextView chargeDischarge;
    @BindView(R.id.heliport_fire_control_class)
    TextView heliportFireControlClass;
    @BindView(R.id.heliport_fire_fighting_apparatus)
    TextView heliportFireFightingApparatus;
    @BindView(R.id.fire_control_class)
    TextView fireControlClass;
    @BindView(R.id.fire_fighting_apparatus)
    TextView fireFightingApparatus;
    @BindView(R.id.emergency_rescue_service)
    TextView emergencyRescueService;
    @BindView(R.id.maintenance_service)
    TextView maintenanceService;
    @BindView(R.id.catering_services)
    TextView cateringServices;
    @BindView(R.id.residential_services)
    TextView residentialServices;
    @BindView(R.id.car_rental)
    TextView carRental;
    @BindView(R.id.other_services)
    TextView otherServices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            airportId = getArguments().getString("airid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airportdetail_server_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after binding because showServerInfo writes straight into the bound views.
        loadServerInfo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset are needed because unbind throws when it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    /**
     * Exceptions from the database session or the query are printed and swallowed, and
     * showServerInfo still runs, with null if nothing was found.
     */
    private void loadServerInfo() {
        try {
            List<GaapServerInfo> serverInfos = DBController.getDaoSession().getGaapServerInfoDao().queryBuilder().where(GaapServerInfoDao.Properties.Airport_id.eq(airportId)).list();
            if (serverInfos.size() > 0) {
                serverInfo = serverInfos.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showServerInfo(serverInfo);
    }

    /**
     * Three patterns apply: a flag of "1" forces the fallback string; a field with only a flag
     * otherwise shows the second fixed string; a field with a flag and a detail shows the detail
     * when it is non-empty. "1".equals also accepts a null flag, which counts as not "1".
     */
    private void showServerInfo(GaapServerInfo serverInfo) {
        if (serverInfo != null) {
            if ("1".equals(serverInfo.getIs_control_tower())) {
                controlTower.setText("\u65E0");
            } else {
                controlTower.setText("\u6709");
            }
            // Any flag other than "1" shows the stored frequency text as it is, even when that
            // text is empty or null.
            if ("1".equals(serverInfo.getIs_air_frequency())) {
                airFrequency.setText("\u65E0");
            } else {
                airFrequency.setText(serverInfo.getAir_frequency());
            }
            if ("1".equals(serverInfo.getIs_air_cry())) {
                airCry.setText("\u65E0");
            } else {
                airCry.setText(serverInfo.getAir_cry());
            }
            // Has no flag, so emptiness alone picks between the contact text and the fallback.
            if (StringUtils.isNotEmpty(serverInfo.getAir_contact_way())) {
                airContactWay.setText(serverInfo.getAir_contact_way());
            } else {
                airContactWay.setText("\u65E0");
            }
            if ("1".equals(serverInfo.getIs_night_flight_navigation())) {
                nightFlightNavigation.setText("\u65E0");
            } else {
                nightFlightNavigation.setText("\u6709");
            }
            if (StringUtils.isNotEmpty(serverInfo.getRefuel())) {
                refuel.setText(serverInfo.getRefuel());
            } else {
                refuel.setText("\u65E0");
            }
            // Example: flag "0" with supplier "X" shows X; flag "0" with an empty supplier shows
            // the second fixed string; flag "1" shows the fallback whatever the supplier holds.
            if ("1".equals(serverInfo.getIs_charge_discharge())) {
                chargeDischarge.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getCharge_discharge_supplier())) {
                chargeDischarge.setText(serverInfo.getCharge_discharge_supplier());
            } else {
                chargeDischarge.setText("\u6709");
            }
            if ("1".equals(serverInfo.getIs_hangar())) {
                hangar.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getHangar())) {
                hangar.setText(serverInfo.getHangar());
            } else {
                hangar.setText("\u6709");
            }
            // These four fire fields have no flag, so emptiness alone picks the fallback.
            if (StringUtils.isNotEmpty(serverInfo.getHeliport_fire_control_class())) {
                heliportFireControlClass.setText(serverInfo.getHeliport_fire_control_class());
            } else {
                heliportFireControlClass.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(serverInfo.getHeliport_fire_fighting_apparatus())) {
                heliportFireFightingApparatus.setText(serverInfo.getHeliport_fire_fighting_apparatus());
            } else {
                heliportFireFightingApparatus.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(serverInfo.getFire_control_class())) {
                fireControlClass.setText(serverInfo.getFire_control_class());
            } else {
                fireControlClass.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(serverInfo.getFire_fighting_apparatus())) {
                fireFightingApparatus.setText(serverInfo.getFire_fighting_apparatus());
            } else {
                fireFightingApparatus.setText("\u65E0");
            }
            // The remaining flagged services follow the same three-way rule as charge and hangar.
            if ("1".equals(serverInfo.getIs_emergency_rescue_service())) {
                emergencyRescueService.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getEmergency_rescue_service())) {
                emergencyRescueService.setText(serverInfo.getEmergency_rescue_service());
            } else {
                emergencyRescueService.setText("\u6709");
            }
            if ("1".equals(serverInfo.getIs_maintenance_service())) {
                maintenanceService.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getMaintenance_service())) {
                maintenanceService.setText(serverInfo.getMaintenance_service());
            } else {
                maintenanceService.setText("\u6709");
            }
            if ("1".equals(serverInfo.getIs_catering_services())) {
                cateringServices.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getCatering_services())) {
                cateringServices.setText(serverInfo.getCatering_services());
            } else {
                cateringServices.setText("\u6709");
            }
            if ("1".equals(serverInfo.getIs_residential_services())) {
                residentialServices.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getResidential_services())) {
                residentialServices.setText(serverInfo.getResidential_services());
            } else {
                residentialServices.setText("\u6709");
            }
            if ("1".equals(serverInfo.getIs_car_rental())) {
                carRental.setText("\u65E0");
            } else if (StringUtils.isNotEmpty(serverInfo.getCar_rental())) {
                carRental.setText(serverInfo.getCar_rental());
            } else {
                carRental.setText("\u6709");
            }
            if (StringUtils.isNotEmpty(serverInfo.getOther_services())) {
                otherServices.setText(serverInfo.getOther_services());
            } else {
                otherServices.setText("\u65E0");
            }
        } else {
            // With no row, only car rental and other services are reset, and the other sixteen
            // views keep their layout text.
            carRental.setText("\u65E0");
            otherServices.setText("\u65E0");
        }
        // The listener is attached on every call, even when there is no row. It reads the text
        // currently displayed rather than the entity field, and it does nothing when that text is
        // blank after trimming.
        airContactWay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(airContactWay.getText().toString().trim())) {
                    startDial(airContactWay.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Appends the number to "tel:" unchanged before parsing; for example, "123" becomes tel:123.
     */
    private void startDial(String number) {
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));

        // Opening the dialer needs no permission, so the intent is started directly.
        startActivity(intent);
    }
}
