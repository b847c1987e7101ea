/*
 * Lists the runways of one airport. onCreate keeps the "airid" argument; onCreateView binds the
 * RecyclerView, builds the runway adapter with an empty-state view, then loadRunways fills it from
 * track-airport rows whose Airport_id matches. The adapter must exist before loadRunways runs,
 * since that method reads and clears its data first.
 */
package com.brilator.views.fragment.airport.navigable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilator.entities.GaapTrackAirport;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.GaapTrackAirportDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.LogUtil2;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import airportlist.AirportRunwayAdapter;

public class GaapAirportDetailRunwayFragment extends BaseFragment   {

    @BindView(R.id.ry_runway)
    RecyclerView ryRunway;
    private AirportRunwayAdapter runwayAdapter;
    private View emptyView;
    private String airId;
    private List<GaapTrackAirport> runways = new ArrayList<>();
    private List<GaapTrackAirport> runwayData = new ArrayList<>();
    private View rootView;
    Unbinder unbinder;
    private GaapTrackAirportDao trackAirportDao;
    private DaoSession daoSession;
    private GaapTrackAirport trackAirport;

    @SuppressLint("NotifyDataSetChanged")
    private void loadRunways() {
        // Logs the adapter's item count before it is cleared.
        LogUtil2.error("jdoe  列表数据="+runwayAdapter.getData().size());
        // Clearing first makes a repeated call replace the list rather than append to it.
        if (!runwayAdapter.getData().isEmpty()) {
            runwayAdapter.getData().clear();
            runwayAdapter.notifyDataSetChanged();
        }
        try {
            daoSession = DBController.getDaoSession();
            trackAirportDao = daoSession.getGaapTrackAirportDao();
            // A local list, separate from the runways field, holding every row for this airport.
            List<GaapTrackAirport> runways = trackAirportDao.queryBuilder()
                    .where(GaapTrackAirportDao.Properties.Airport_id.eq(airId)).list();
            // If there are no rows or the first row is null, the list stays empty after the clear
            // and the empty view shows.
            if (!runways.isEmpty()) {
                trackAirport = runways.get(0);
                // Rows are added only when the first row is non-null; all rows then go in, in
                // query order.
                if (trackAirport != null) {
                    runwayAdapter.addData(runways);
                    runwayAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A database error is logged; the adapter stays empty and shows its empty view.
            e.printStackTrace();
        }
    }

    private void initView() {
        ryRunway.setLayoutManager(new LinearLayoutManager(requireActivity()));
        runwayAdapter = new AirportRunwayAdapter(requireActivity(), R.layout.item_gaap_airportdetail_runway,runwayData);
        // Inflated without a parent because the adapter places it; it is shown whenever the
        // adapter has no data.
        emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_null, null);
        runwayAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        runwayAdapter.setEmptyView(emptyView);
        ryRunway.setAdapter(runwayAdapter);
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
        rootView = inflater.inflate(R.layout.fragment_airportdetail_gaap_runway, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initView must run before loadRunways, which uses runwayAdapter.
        initView();
        loadRunways();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls ryRunway; the reset keeps a second call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
