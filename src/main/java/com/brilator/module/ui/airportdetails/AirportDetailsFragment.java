/*
 * Hosts either a GAAP or a civil airport detail child fragment inside a white FrameLayout. The
 * airport is chosen in this order: the arguments bundle, then the last choice saved for the
 * current user, then the first GAAP airport in the local database, then the first NaipAdHp row. If
 * none of these gives an airport, a dialog opens so the user can pick one. A choice is kept as a
 * "type-id" string, where type 0 means GAAP and any other type means civil. showSelectedAirport
 * saves that string and swaps the matching child into R.id.fragment_container.
 */
package com.brilator.module.ui.airportdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilator.entities.GaapAirport;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.airport.civilAviation.AirportDetailFragment;
import com.brilator.views.fragment.airport.navigable.GaapAirportDetailFragment;
import com.brilator.views.sanhu.R;

import java.util.List;

public class AirportDetailsFragment extends BaseFragment {
    /**
     * Joined with the userId to form the pref key, so each user keeps their own last airport.
     */
    private String tag = "AirportDetailsFragment";

    private String airportId = "";
    private int airportType = 0;
    /**
     * Bundle key for the airport type. A value of 0 shows the GAAP detail, and any other value
     * shows the civil detail.
     */
    public static String TYPE_KEY = "AirportDetailsType";

    private FrameLayout createContainer() {
        FrameLayout container = new FrameLayout(requireContext());
        container.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
        );
        // Child transactions replace into this id, so the container must exist before
        // loadInitialAirport runs.
        container.setId(R.id.fragment_container);
        container.setBackgroundColor(Color.WHITE);
        return container;
    }

    /**
     * 加载最初的机场Id
     */
    private void loadInitialAirport() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "id" key gives null, and a missing type key gives 0 from getInt, which
            // selects GAAP.
            airportId = bundle.getString("id");
            airportType = bundle.getInt(TYPE_KEY);
            // The bundle path returns here, so the saved pref and the database are not consulted.
            showSelectedAirport();
            return;
        }

        // 从缓存拿最初的airportId
        String userId = UserPrefs.getPref("userId", "");
        // Stored as "type-id". For example, "0-42" means type 0 with id 42.
        String airport = UserPrefs.getPref(tag + userId, "");
        try {
            if (TextUtils.isEmpty(airport)) {
                // 优先 GAAP 机场
                List<GaapAirport> gaapAirportList = DBController.getInstance().getEFBDaoSession()
                        .getGaapAirportDao().queryBuilder().list();
                if (gaapAirportList != null && gaapAirportList.size() > 0) {
                    GaapAirport gaapAirport = gaapAirportList.get(0);
                    // The "0-" prefix marks a GAAP airport and "1-" a civil one, matching the
                    // airportType values that showSelectedAirport checks.
                    airport = "0-" + gaapAirport.getAirid();
                } else {
                    // Tries this DAO session first and falls back to the EFB session. If both are
                    // empty, get(0) throws, the exception is printed, and airport stays "", which
                    // leads to the picker dialog.
                    List<NaipAdHp> naipAdHpList = DBController.getDaoSession().getNaipAdHpDao().queryBuilder().list();
                    if (naipAdHpList == null || naipAdHpList.size() <= 0) {
                        // 备用方案
                        naipAdHpList = DBController.getInstance().getEFBDaoSession().getNaipAdHpDao().queryBuilder().list();
                    }
                    NaipAdHp naipAdHp1 = naipAdHpList.get(0);
                    airport = "1-" + naipAdHp1.getAd_hp_id();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when neither the pref nor the database produced an airport.
        if (TextUtils.isEmpty(airport)) {
            // 弹出对话框供用户选择机场
            AirportAdapter.AirportItem2 item = new AirportAdapter.AirportItem2();
            item.setCurType(0);
            AllAirportDialog.newInstance(item, new AirportAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(View v, AirportAdapter.AirportItem2 item) {
                    onAirportSelected(item);
                }
            }).show(getChildFragmentManager(), "AllAirportDialog");
            ToastUtil.getDefault().showToast("请选择要查看的机场");
            return;
        }

        try {
            // A value without "-" shows nothing. The split limit of 2 keeps later dashes inside
            // the id, so "1-AB-C" gives type 1 and id "AB-C".
            if (airport.contains("-")) {
                String[] airs = airport.split("-", 2);
                //当前显示的机场，不需要请求
                if (airportId.equals(airs[1])) {
                    return;
                }
                // A non-numeric prefix throws NumberFormatException, which is caught below, and
                // nothing is shown.
                airportType = Integer.parseInt(airs[0]);
                airportId = airs[1];
                showSelectedAirport();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示民用机场详情
     */
    private void showAirportDetail() {
        AirportDetailFragment airportDetailFragment = new AirportDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", getAirportId());
        airportDetailFragment.setArguments(bundle);

        // commitAllowingStateLoss does not throw after the state has been saved, but the
        // transaction may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, airportDetailFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 展示选中的机场
     */
    private void showSelectedAirport() {
        String userId = UserPrefs.getPref("userId", "");
        // Saved before display so that a later start without arguments restores this airport from
        // the pref.
        UserPrefs.putPref(tag + userId, airportType + "-" + airportId);
        if (airportType == 0) {
            showGaapAirportDetail();
        } else {
            showAirportDetail();
        }
    }

    /**
     * 展示GAAP详情机场
     */
    private void showGaapAirportDetail() {
        GaapAirportDetailFragment gaapAirportDetailFragment = new GaapAirportDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", getAirportId());
        gaapAirportDetailFragment.setArguments(bundle);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, gaapAirportDetailFragment)
                .commitAllowingStateLoss();
    }


    public String getAirportId() {
        return airportId;
    }

    public void onAirportSelected(AirportAdapter.AirportItem2 item) {
        airportType = item.getCurType();
        // If both are set, the GAAP airport wins. If neither is set, airportId keeps its previous
        // value while airportType still changes.
        if (item.getGaapAirport() != null) {
            airportId = item.getGaapAirport().getId();
        } else if (item.getNaipAdHp() != null) {
            airportId = item.getNaipAdHp().getAd_hp_id();
        }
        showSelectedAirport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContainer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the container, so the child replace has a target.
        loadInitialAirport();
    }
}
