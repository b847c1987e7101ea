/*
 * Shows an airport's supplementary record. onCreate keeps the "airid" argument; onCreateView binds
 * the text views, sets up two four-column attachment grids, then loads the first other-info row
 * whose Airport_id matches. bindInfo writes each text field, or "无" when empty, and splits the
 * comma-separated obstacle and defined attachment lists into file names and display names for the
 * two grid adapters, hiding a grid when its list is empty. With no row found nothing is written
 * and the layout's own text stays.
 */
package com.brilator.views.fragment.airport.navigable;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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

import com.brilator.entities.GaapOtherInfo;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.GaapOtherInfoDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.StringUtils;
import com.brilator.views.sanhu.R;

import app.ui.adapters.DataBankAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class GaapAirportOtherInfoFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * The id comes from the com.cl.log R class, not this app's R.
     */
    @BindView(com.cl.log.R.id.time)
    TextView time;
    @BindView(R.id.on_site_enterprise_num)
    TextView onSiteEnterpriseNum;
    @BindView(R.id.on_site_enterprise_name)
    TextView onSiteEnterpriseName;
    @BindView(R.id.obstacles)
    TextView obstacles;
    @BindView(R.id.obstacles_attach)
    TextView obstaclesAttach;
    @BindView(R.id.max_type)
    TextView maxType;
    @BindView(R.id.airport_control_airspace)
    TextView airportControlAirspace;
    @BindView(R.id.radio_land_facilities)
    TextView radioLandFacilities;
    @BindView(R.id.resident_plane_num)
    TextView residentPlaneNum;
    @BindView(R.id.resident_plane_type)
    TextView residentPlaneType;
    /**
     * The two grids and defineAttachView are found with findViewById in initViews rather than
     * through the binder.
     */
    private RecyclerView obstaclesRecycler;
    private RecyclerView defineRecycler;
    private DataBankAdapter obstaclesAdapter;
    private String airId;
    private View rootView;
    private GaapOtherInfo otherInfo;
    private DataBankAdapter defineAdapter;
    private TextView defineAttachView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            airId = getArguments().getString("airid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_airportdetail_other_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initViews must come before loadOtherInfo, since bindInfo uses the adapters and recyclers
        // it creates.
        initViews(rootView);
        loadOtherInfo();
        return rootView;
    }

    /**
     * A query error or an empty result leaves otherInfo as it was, null on first load, and
     * bindInfo then writes nothing.
     */
    private void loadOtherInfo()  {
        try {
            DaoSession daoSession = DBController.getDaoSession();
            GaapOtherInfoDao otherInfoDao = daoSession.getGaapOtherInfoDao();
            List<GaapOtherInfo> otherInfos = otherInfoDao.queryBuilder()
                    .where(GaapOtherInfoDao.Properties.Airport_id.eq(airId)).list();
            if (!otherInfos.isEmpty()) {
                otherInfo = otherInfos.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindInfo(otherInfo);
    }

    private void initViews(View rootView) {
        obstaclesRecycler = rootView.findViewById(R.id.rv);
        defineRecycler = rootView.findViewById(R.id.rv_define);
        defineAttachView = rootView.findViewById(R.id.define_attach);

        //分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be loaded, so view creation fails
        // rather than adding a decoration without a drawable.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line);
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        // The same decoration object is added to both grids.
        obstaclesRecycler.addItemDecoration(dividerItemDecoration);
        defineRecycler.addItemDecoration(dividerItemDecoration);

        obstaclesAdapter = new DataBankAdapter(requireActivity());
        defineAdapter = new DataBankAdapter(requireActivity());
        obstaclesAdapter.setVisible(false);
        defineAdapter.setVisible(false);

        // Four attachments per row in each grid.
        obstaclesRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 4));

        defineRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 4));

        obstaclesRecycler.setAdapter(obstaclesAdapter);
        defineRecycler.setAdapter(defineAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void bindInfo(GaapOtherInfo otherInfo) {
        if (otherInfo != null) {
            // Every field sits in one try block: an exception on any field stops those after it,
            // which keep the layout text.
            try {
                if(StringUtils.isNotEmpty(otherInfo.getOpening_hours_start())) {
                    // Without an end time, the start time is shown alone.
                    time.setText(otherInfo.getOpening_hours_start() + (StringUtils.isNotEmpty(otherInfo.getOpening_hours_termination()) ? "-" + otherInfo.getOpening_hours_termination() : ""));
                }else{
                    time.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getMax_type())) {
                    maxType.setText(otherInfo.getMax_type());
                }else{
                    maxType.setText("无");
                }
                // The number is turned into text by concatenation before both the emptiness test
                // and display.
                if(StringUtils.isNotEmpty(otherInfo.getOn_site_enterprise_num()+"")) {
                    onSiteEnterpriseNum.setText(otherInfo.getOn_site_enterprise_num()+"");
                }else{
                    onSiteEnterpriseNum.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getOn_site_enterprise_name())) {
                    onSiteEnterpriseName.setText(otherInfo.getOn_site_enterprise_name());
                }else{
                    onSiteEnterpriseName.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getResident_plane_num()+"")) {
                    residentPlaneNum.setText(otherInfo.getResident_plane_num()+"");
                }else{
                    residentPlaneNum.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getResident_plane_type())) {
                    residentPlaneType.setText(otherInfo.getResident_plane_type());
                }else{
                    residentPlaneType.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getAirport_control_airspace())) {
                    airportControlAirspace.setText(otherInfo.getAirport_control_airspace());
                }else{
                    airportControlAirspace.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getRadio_land_facilities())) {
                    radioLandFacilities.setText(otherInfo.getRadio_land_facilities());
                }else{
                    radioLandFacilities.setText("无");
                }
                if(StringUtils.isNotEmpty(otherInfo.getObstacles())) {
                    obstacles.setText(otherInfo.getObstacles());
                }else{
                    obstacles.setText("无");
                }
                // Obstacle attachments are a comma-separated list of file names, paired by
                // position with the comma-separated obstacles_attach_name.
                if(StringUtils.isNotEmpty(otherInfo.getObstacles_attach())) {
                    String[] attachArray = null;
                    String[] nameArray = null;
                    List<String> attachLists = new ArrayList<>();
                    List<String> nameLists = new ArrayList<>();
                    obstaclesRecycler.setVisibility(View.VISIBLE);
                    if(otherInfo.getObstacles_attach().contains(",")) {
                        // String.split drops trailing empty parts, so a value of only commas such
                        // as ",," yields a zero-length array and takes the else branch, showing
                        // "无" and hiding the grid; "a.pdf,b.pdf" yields two entries.
                        attachArray = otherInfo.getObstacles_attach().split(",");
                        if(attachArray.length > 0) {
                            // A null name list becomes an empty array, so the adapter can receive
                            // fewer names than files.
                            nameArray = otherInfo.getObstacles_attach_name() == null ? new String[0] : otherInfo.getObstacles_attach_name().split(",");
                            attachLists = new ArrayList<>(attachArray.length);
                            nameLists = new ArrayList<>(nameArray.length);
                            Collections.addAll(attachLists, attachArray);
                            Collections.addAll(nameLists, nameArray);
                            obstaclesAdapter.setFileNames(attachLists);
                            obstaclesAdapter.setDisplayNames(nameLists);
                        }else{
                            obstaclesAttach.setText("无");
                            obstaclesRecycler.setVisibility(View.GONE);
                        }
                    }else{
                        // Without a comma the whole value is one file, and its name is passed as
                        // is, possibly null.
                        attachLists.clear();
                        nameLists.clear();
                        attachLists.add(otherInfo.getObstacles_attach());
                        nameLists.add(otherInfo.getObstacles_attach_name());
                        obstaclesAdapter.setFileNames(attachLists);
                        obstaclesAdapter.setDisplayNames(nameLists);
                    }
                }else{
                    obstaclesAttach.setText("无");
                    obstaclesRecycler.setVisibility(View.GONE);
                }
                // Square brackets are stripped before the test, so "[]" counts as empty and hides
                // the grid. A null value counts as empty as well.
                if(otherInfo.getDefine_attach() != null && StringUtils.isNotEmpty(otherInfo.getDefine_attach().replaceAll("\\[", "").replaceAll("]", ""))) {
                    String[] attachArray = null;
                    String[] nameArray = null;
                    List<String> attachLists = new ArrayList<>();
                    List<String> nameLists = new ArrayList<>();
                    defineRecycler.setVisibility(View.VISIBLE);
                    if(otherInfo.getDefine_attach().contains(",")) {
                        // Brackets are stripped again before splitting: "[a.pdf,b.pdf]" gives the
                        // entries a.pdf and b.pdf, and define_name is treated the same way.
                        attachArray = otherInfo.getDefine_attach().replaceAll("\\[", "").replaceAll("]", "").split(",");
                        if(attachArray.length > 0) {
                            nameArray = otherInfo.getDefine_name().replaceAll("\\[", "").replaceAll("]", "").split(",");
                            attachLists = new ArrayList<>(attachArray.length);
                            nameLists = new ArrayList<>(nameArray.length);
                            Collections.addAll(attachLists, attachArray);
                            Collections.addAll(nameLists, nameArray);
                            defineAdapter.setFileNames(attachLists);
                            defineAdapter.setDisplayNames(nameLists);
                        }else{
                            defineAttachView.setText("无");
                            defineRecycler.setVisibility(View.GONE);
                        }
                    }else{
                        attachLists.clear();
                        nameLists.clear();
                        // A single file keeps its bracket-stripped value, and its name is stripped
                        // the same way.
                        attachLists.add(otherInfo.getDefine_attach().replaceAll("\\[", "").replaceAll("]", ""));
                        nameLists.add(otherInfo.getDefine_name().replaceAll("\\[", "").replaceAll("]", ""));
                        defineAdapter.setFileNames(attachLists);
                        defineAdapter.setDisplayNames(nameLists);
                    }
                }else{
                    defineAttachView.setText("无");
                    defineRecycler.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound text views; the reset keeps a second call from unbinding
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
