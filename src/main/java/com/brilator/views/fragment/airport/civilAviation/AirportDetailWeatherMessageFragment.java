/*
 * Shows one airport's weather reports as three tabs over a single child container. onCreateView
 * first resolves the ICAO code from the parent fragment's "id" argument through the local NaipAdHp
 * table, then builds the tabs. Each tab selection swaps in a fresh AirportDetailWeatherFragment
 * for that report type with the same code. The code is looked up once per view, so every tab shows
 * the same airport.
 */
package com.brilator.views.fragment.airport.civilAviation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.airportdetails.AirportDetailWeatherFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 机场天气报文：the weather tab of the civil airport detail. The airport is the one its parent
 * (AirportDetailFragment) was opened with ("id" argument); its ICAO code selects the reports, shown
 * one type at a time (METAR, SPECI, TAF) by AirportDetailWeatherFragment.
 */
public class AirportDetailWeatherMessageFragment extends Fragment {

    /**
     * Tab positions index this array, so tab p shows TYPES[p]; for example, the second tab shows
     * SPECI.
     */
    private static final String[] TYPES = {"METAR", "SPECI", "TAF"};

    private String icao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airportdetail_weather_message, container, false);
        // Must run before any showType call, because every weather fragment is built from this
        // code; it stays null when there is no parent, no "id" argument or no matching row.
        icao = findIcao();
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        for (String type : TYPES) {
            tabLayout.addTab(tabLayout.newTab().setText(type));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showType(TYPES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached only after the tabs are added, so the first type is shown here
        // explicitly.
        showType(TYPES[0]);
        return view;
    }

    private String findIcao() {
        Bundle args = getParentFragment() != null ? getParentFragment().getArguments() : null;
        String airportId = args != null ? args.getString("id") : null;
        if (airportId == null) return null;
        // The id may match either the row's Id or its Ad_hp_id; when several rows match, the first
        // one in the list supplies the code.
        List<NaipAdHp> adHps = DBController.getDaoSession().getNaipAdHpDao().queryBuilder()
                .whereOr(NaipAdHpDao.Properties.Id.eq(airportId), NaipAdHpDao.Properties.Ad_hp_id.eq(airportId)).list();
        return adHps.isEmpty() ? null : adHps.get(0).getCode_id();
    }

    private void showType(String type) {
        // replace keeps only one weather fragment in the container; commitAllowingStateLoss lets a
        // tab switch commit even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.weatherContainer, AirportDetailWeatherFragment.newInstance(icao, type, null))
                .commitAllowingStateLoss();
    }
}
