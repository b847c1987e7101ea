/*
 * Lists the special-situation procedures for the user's aircraft type. The user can search them by
 * name, pick another aircraft, or tap one to open its detail screen. Loading goes through a
 * SpecialTreatmentPresenter that is handed the aircraft id and source; results come back through
 * the SpecialTreatmentView callbacks, which fill the adapter, toggle the empty label and stop the
 * pull-to-refresh spinner. A name search instead queries the local greenDAO table directly. Each
 * refresh reads the aircraft from the saved user model, while an aircraft picked in the dialog
 * applies only until the next refresh.
 */
package com.brilator.views.fragment.special;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.SpecialTreatmentBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.diapopu.CustomProgressDialog;
import com.brilator.views.diapopu.SpecialAircraftsDialog;
import com.brilator.views.sanhu.R;

import app.checksheet.AircraftAdapter;
import app.checksheet.TrackReplayAdapter;

import java.util.ArrayList;
import java.util.List;

import special.SpecialTreatmentPresenter;

import app.view.contract.LoadCallback;
import app.view.contract.SpecialTreatmentView;

public class SpecialTreatmentFragment extends BaseFragment implements TrackReplayAdapter.OnReplayClickListener, SpecialTreatmentView, SwipeRefreshLayout.OnRefreshListener {

    private View emptyView;
    private TrackReplayAdapter treatmentAdapter;

    @BindView(R.id.btn_search_treatment)
    ImageView btnSearchTreatment;
    @BindView(R.id.et_search_treatment)
    EditText etSearchTreatment;
    @BindView(R.id.rv_special_treatment)
    RecyclerView rvSpecialTreatment;
    @BindView(R.id.swipe_refresh_layout_list)
    SwipeRefreshLayout swipeRefreshLayoutList;
    @BindView(R.id.itemNoData)
    TextView itemNoData;
    @BindView(R.id.contain_special_treatment)
    FrameLayout containSpecialTreatment;
    /**
     * 标题标签
     */
    TextView titleView;

    /**
     * 设置机型
     */
    TextView rightTitleView;

    Unbinder unbinder;

    /**
     * A new presenter is created on each refreshData, and the field is set to null in
     * onDestroyView. The aircraft dialog callback checks it for null.
     */
    private LoadCallback presenter;

    private int pageIndex = 0;
    private SpecialAircraftsDialog aircraftsDialog;
    /**
     * The aircraft whose procedures are currently listed; the local name search filters on it.
     */
    private String aircraftId;

    private CharSequence[] itemLabels = null;


    /**
     * Creates a fresh presenter, asks it to load the saved aircraft's procedures and shows that
     * aircraft in the title. With no saved user model it empties the list, shows 暂无数据 and stops
     * the spinner itself, since no load is started. It needs rightTitleView and the bound views,
     * so it may only run after initTitleBar.
     */
    private void refreshData() {
        // 加载数据
        presenter = new SpecialTreatmentPresenter(this,getActivity());

        if (UserPrefs.getSavedUserModel() != null) {
            rightTitleView.setText(UserPrefs.getSavedUserModel().getAircraft());
            aircraftId = UserPrefs.getSavedUserModel().getAircraftId();
            presenter.onSuccess(UserPrefs.getSavedUserModel().getAircraftId(),
                    UserPrefs.getSavedUserModel().getSource());
        } else {
            rightTitleView.setText("未设置机型");
            if (treatmentAdapter != null) {
                treatmentAdapter.setTreatments(new ArrayList<>());
                treatmentAdapter.notifyDataSetChanged();
            }
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
            swipeRefreshLayoutList.setRefreshing(false);
        }
    }

    private void setRefreshListener() {
        swipeRefreshLayoutList.setOnRefreshListener(this);
    }

    private void initTitleBar(View rootView) {

        View titleView = rootView.findViewById(R.id.commonTitle);
        View commonTitleBackView = titleView.findViewById(R.id.commonTitleBackView);
        this.titleView = titleView.findViewById(R.id.commonTitleTV);
        rightTitleView = titleView.findViewById(R.id.commonTitleRight);
        rightTitleView.setVisibility(View.VISIBLE);
        this.titleView.setText("特情处置");
        rightTitleView.setText("设置机型");
        commonTitleBackView.setOnClickListener(v -> onBackClick(v));

        // Clicks on the aircraft label go to onClick, which opens the aircraft picker.
        rightTitleView.setOnClickListener(this);
    }

    private void onBackClick(View v) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public static SpecialTreatmentFragment newInstance() {
        return new SpecialTreatmentFragment();
    }

    private SpecialTreatmentBeanDao treatmentDao;
    private List<SpecialTreatmentBean> treatmentBeans = new ArrayList<>();
    private String keyword = "";

    //查询操作
    private void searchTreatments(String searchKey) {
        if (StringUtils.isNotEmpty(searchKey)) {
            try {
                DaoSession daoSession =
                        DBController.getInstance().getEFBDaoSession();
                if (daoSession == null) {
                    return;
                }
                treatmentDao = daoSession.getSpecialTreatmentBeanDao();
                // like with % on both sides matches the key anywhere in the name; for example, a
                // key of abc finds every name containing abc.
                treatmentBeans = treatmentDao.queryBuilder()
                        .where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftId),
                                SpecialTreatmentBeanDao.Properties.Name.like("%" + searchKey + "%"))
                        .list();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (treatmentBeans != null && treatmentBeans.size() > 0) {
                treatmentAdapter.setTreatments(treatmentBeans);
                treatmentAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.getDefault().showToast("未查询到此数据！");
            }
        } else {
            refreshData();
        }
    }


    @Override
    public void onRefresh() {
        // 下拉刷新列表数据
        refreshData();
    }


    /**
     * Shows the message and clears both the progress dialog and the pull-to-refresh spinner, so
     * neither stays up after a failed load.
     */
    @Override
    public void onError(String message) {
        ToastUtil.getDefault().showToast(message);
        CustomProgressDialog.dismissProgress();
        swipeRefreshLayoutList.setRefreshing(false);
    }

    /**
     * Keeps a copy in treatmentBeans and shows the new list. A null or empty result is still
     * passed to the adapter as is, and the 暂无数据 label is shown.
     */
    @Override
    public void setSpecialTreatments(List<SpecialTreatmentBean> treatments) {
        swipeRefreshLayoutList.setRefreshing(false);
        if (treatments != null && treatments.size() > 0) {
            treatmentBeans.clear();
            treatmentBeans.addAll(treatments);
            itemNoData.setVisibility(View.GONE);
            treatmentAdapter.setTreatments(treatments);
        } else {
            treatmentAdapter.setTreatments(treatments);
            treatmentAdapter.notifyDataSetChanged();
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
        }
    }

    /**
     * Must run before refreshData, which uses treatmentAdapter. Item taps are delivered to
     * onReplayClick.
     */
    @SuppressLint("WrongConstant")
    public void initRecyclerView() {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_null, null);
        treatmentAdapter = new TrackReplayAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSpecialTreatment.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        treatmentAdapter.setOnLeftItemClickListener(this);
        rvSpecialTreatment.setAdapter(treatmentAdapter);
        rvSpecialTreatment.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showProgress() {
        CustomProgressDialog.showProgress(getContext());
    }

    /**
     * As in setSpecialTreatments, the adapter's contents are replaced by the given list rather
     * than extended, but treatmentBeans is left untouched.
     */
    @Override
    public void appendSpecialTreatments(List<SpecialTreatmentBean> treatments) {
        swipeRefreshLayoutList.setRefreshing(false);
        if (treatments != null && treatments.size() > 0) {
            itemNoData.setVisibility(View.GONE);
            treatmentAdapter.setTreatments(treatments);
        } else {
            treatmentAdapter.notifyDataSetChanged();
            treatmentAdapter.setTreatments(treatments);
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
        }
    }

    /**
     * Reached through the ButterKnife binding for both ids and through rightTitleView's own
     * listener. The search button runs searchTreatments with the field's text. The title label
     * opens the aircraft dialog, whose pick changes aircraftId and the title, then asks the
     * presenter to load that aircraft.
     */
    @OnClick({R.id.btn_search_treatment, R.id.commonTitleRight})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_treatment:
                String searchKey = etSearchTreatment.getText().toString();
                searchTreatments(searchKey);
                break;
            case R.id.commonTitleRight:
                aircraftsDialog = SpecialAircraftsDialog.newInstance(new AircraftAdapter.OnAircraftClickListener() {
                    @Override
                    public void onItemClick(View view, SpecialAircraftsBean baseBean) {
                        // Picks made after onDestroyView, when presenter is null, are ignored. The
                        // pick is not written to UserPrefs here, so a later refreshData goes back
                        // to the saved aircraft.
                        if (presenter != null) {
                            aircraftId = baseBean.getAircraftId();
                            rightTitleView.setText(baseBean.getAircraft());
                            presenter.onSuccess(baseBean.getAircraftId(),baseBean.getSource());
                        }
                    }
                });
                aircraftsDialog.show(getChildFragmentManager(), "specialAircraftsDialog");
                break;
        }
    }


    /**
     * Binding comes first because every later step uses bound views. The adapter must exist before
     * refreshData runs, and the refresh listener is attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_special_treatment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initTitleBar(rootView);
        initRecyclerView();
        refreshData();
        setRefreshListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound fields, so no step below may use them. The presenter is notified
        // through onLoading, the dialog is closed without a state check, and the presenter
        // reference is dropped.
        super.onDestroyView();
        unbinder.unbind();
        if (presenter != null) {
            presenter.onLoading();
        }
        if (aircraftsDialog != null) {
            aircraftsDialog.dismissAllowingStateLoss();
            aircraftsDialog = null;
        }
        presenter = null;
    }

    /**
     * Reloads whenever the fragment is shown again after being hidden, re-reading the saved
     * aircraft.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Adds the detail fragment on top of the list inside contain_special_treatment and records it
     * on the back stack, so Back removes it and returns to the list. The four animations are the
     * enter and exit pair plus the reverse pair used on pop.
     */
    @Override
    public void onReplayClick(SpecialTreatmentBean bean) {
        // 点击查看特情标准处置流程
        TreatmentItemFragment fragment = TreatmentItemFragment.newInstance(bean.getId(), bean.getName(), bean);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.contain_special_treatment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void hideProgress() {
        CustomProgressDialog.dismissProgress();
    }

}
