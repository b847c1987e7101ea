/*
 * Shows the surroundings data for one airport, whose id arrives in the "airid" argument.
 * onCreateView inflates the layout, binds seven text views, sets up the image grid and then
 * queries the local database for matching peripheral rows. Only the first matching row is shown:
 * each text field gets its value or a fixed fallback string, and the comma-separated image field
 * feeds the grid adapter. onDestroyView releases the bindings and view references so the view can
 * be built again.
 */
package com.brilator.views.fragment.airport.navigable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.entities.Gaapperipheral;
import com.brilator.entities.dao.GaapperipheralDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.adapters.DataBankAdapter;

public class GaapAirportPeripheralFragment extends BaseFragment {
    /**
     * Null when the fragment has no arguments; the query still runs with it.
     */
    private String airportId;
    /**
     * Holds the first matching row and stays null when no row matches or the query throws. It is
     * not cleared in onDestroyView, so a later view creation keeps the old row if its new query
     * finds nothing.
     */
    private Gaapperipheral peripheral;
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.restaurant_recommendation)
    TextView restaurantRecommendation;
    @BindView(R.id.hotel_recommend)
    TextView hotelRecommend;
    @BindView(R.id.travel_recommend)
    TextView travelRecommend;
    @BindView(R.id.go_sky_introduce)
    TextView goSkyIntroduce;
    @BindView(R.id.peripheral_activities_introduce)
    TextView peripheralActivitiesIntroduce;
    @BindView(R.id.traffic_information)
    TextView trafficInformation;
    @BindView(R.id.peripheral_img)
    TextView peripheralImg;
    private DataBankAdapter adapter;
    private RecyclerView recyclerView;
    private GaapperipheralDao peripheralDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            airportId = getArguments().getString("airid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airportdetail_peripheral, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must run before loadPeripheral, because showPeripheral writes to adapter and
        // recyclerView, which are still null on the first view creation.
        initRecyclerView(rootView);
        loadPeripheral();
        return rootView;
    }

    /**
     * Selects rows whose Airport_id equals airportId and keeps the first one. Any exception from
     * the session or the query is printed and swallowed, and the row found so far, possibly null,
     * is still shown.
     */
    private void loadPeripheral() {
        try {
            GaapperipheralDao dao = DBController.getDaoSession().getGaapperipheralDao();
            peripheralDao = dao;
            List<Gaapperipheral> peripherals = dao.queryBuilder().where(GaapperipheralDao.Properties.Airport_id.eq(airportId)).list();
            if (peripherals.size() > 0) {
                peripheral = peripherals.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPeripheral(peripheral);
    }

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv);
        // Draws a divider between rows using the divider_line drawable; requireContext throws if
        // the fragment is not attached.
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line));
        recyclerView.addItemDecoration(divider);
        adapter = new DataBankAdapter(getActivity());
        adapter.setVisible(false);
        // Lays the images out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing when the row is null, so every view keeps its layout text. Otherwise each text
     * field shows its value when non-empty and the fallback string when empty.
     */
    private void showPeripheral(Gaapperipheral peripheral) {
        if (peripheral != null) {
            if (StringUtils.isNotEmpty(peripheral.getRestaurant_recommendation())) {
                restaurantRecommendation.setText(peripheral.getRestaurant_recommendation());
            } else {
                restaurantRecommendation.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(peripheral.getHotel_recommend())) {
                hotelRecommend.setText(peripheral.getHotel_recommend());
            } else {
                hotelRecommend.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(peripheral.getTravel_recommend())) {
                travelRecommend.setText(peripheral.getTravel_recommend());
            } else {
                travelRecommend.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(peripheral.getGo_sky_introduce())) {
                goSkyIntroduce.setText(peripheral.getGo_sky_introduce());
            } else {
                goSkyIntroduce.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(peripheral.getPeripheral_activities_introduce())) {
                peripheralActivitiesIntroduce.setText(peripheral.getPeripheral_activities_introduce());
            } else {
                peripheralActivitiesIntroduce.setText("\u65E0");
            }
            if (StringUtils.isNotEmpty(peripheral.getTraffic_information())) {
                trafficInformation.setText(peripheral.getTraffic_information());
            } else {
                trafficInformation.setText("\u65E0");
            }
            // The image field is a comma-separated list of file names, and the grid stays visible
            // only when at least one entry results.
            if (StringUtils.isNotEmpty(peripheral.getPeripheral_img())) {
                List<String> img = new ArrayList<>();
                recyclerView.setVisibility(View.VISIBLE);
                if (peripheral.getPeripheral_img().contains(",")) {
                    String[] split = peripheral.getPeripheral_img().split(",");
                    // String.split drops trailing empty strings, so a bare "," gives length 0 and
                    // falls through to the fallback below. "a.jpg,b.jpg" gives two names, and
                    // ",a.jpg" gives an empty first name followed by a.jpg.
                    if (split.length > 0) {
                        List<String> list = new ArrayList<>(split.length);
                        Collections.addAll(list, split);
                        adapter.setFileNames(list);
                        return;
                    }
                    peripheralImg.setText("\u65E0");
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // Without a comma the whole value becomes one file name; for example, "a.jpg"
                // gives a one-element list. Whenever images are shown, peripheralImg keeps its
                // layout text.
                img.clear();
                img.add(peripheral.getPeripheral_img());
                adapter.setFileNames(img);
                return;
            }
            // An empty image field puts the fallback text on the label and removes the grid from
            // the layout.
            peripheralImg.setText("\u65E0");
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset are needed because the binding's unbind throws when it is
        // called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The adapter and the loaded row are kept, and the next onCreateView creates a new adapter
        // and queries again.
        rootView = null;
        recyclerView = null;
    }
}
