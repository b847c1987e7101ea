/*
 * Shows heliport data for one airport in a RecyclerView. onCreate reads the "airid" argument.
 * onCreateView binds the views, builds the adapter with an empty view, then loads the GaapHeliport
 * rows whose Airport_id matches and adds at most one row. initView must run before loadHeliport,
 * because loading reads runwayAdapter.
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

import airportlist.HeliportRunwayAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilator.entities.GaapHeliport;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.GaapHeliportDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直升机场信息
 */

public class GaapAirportDetailHeliportFragment
        extends BaseFragment {

    @BindView(R.id.ry_runway)
    RecyclerView ryRunway;
    Unbinder unbinder;
    private View rootView;
    private View emptyView;
    private String airportId;

    private HeliportRunwayAdapter runwayAdapter;
    private List<GaapHeliport> heliportsCache = new ArrayList<>();
    private GaapHeliport heliport;

    private DaoSession daoSession;
    private GaapHeliportDao heliportDao;

    private List<GaapHeliport> adapterItems = new ArrayList<>();

    /**
     * Clears any rows already in the adapter before querying, so a repeated load neither
     * duplicates a row nor keeps an old one. Query errors are printed and leave the list empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadHeliport() {
        if (! runwayAdapter.getData().isEmpty()) {
            runwayAdapter.getData().clear();
            runwayAdapter.notifyDataSetChanged();
        }
        try {
           daoSession=DBController.getDaoSession();
           heliportDao=daoSession.getGaapHeliportDao();
            List<GaapHeliport> list = heliportDao
                    .queryBuilder()
                    .where( GaapHeliportDao.Properties.Airport_id.eq( airportId ) ).list();

            // An empty result shows the empty view and a toast. Only the first heliport row is
            // shown.
            if(! list.isEmpty())
            {
                heliport=list.get(0);
                if (heliport != null) {
                    runwayAdapter.addData(heliport);
                    runwayAdapter.notifyDataSetChanged();

                } else {
                ToastUtil.getDefault().showToast("跑道信息暂无！");
                 }
            } else {
                ToastUtil.getDefault().showToast("跑道信息暂无！");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter shows the empty view whenever it has no data, such as after an empty or failed
     * query.
     */
    private void initView() {
        ryRunway.setLayoutManager( new LinearLayoutManager( requireActivity() ) );
        runwayAdapter = new HeliportRunwayAdapter( requireActivity(), R.layout.item_gaap_airportdetail_heliport, adapterItems );

        emptyView = LayoutInflater.from( requireActivity() ).inflate( R.layout.layout_null, null );

        runwayAdapter.setAnimationWithDefault( BaseQuickAdapter.AnimationType.AlphaIn );
        runwayAdapter.setEmptyView( emptyView );
        ryRunway.setAdapter( runwayAdapter );


    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        if (getArguments() != null) {
            // Without arguments airportId stays null and is still used as the query value.
            airportId = getArguments().getString( "airid" );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        rootView = inflater.inflate( R.layout.fragment_airportdetail_heliport, container, false );
        unbinder = ButterKnife.bind( this, rootView );
        initView();
        loadHeliport();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder stops a later onDestroyView from calling unbind again, which the
        // binding class rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
