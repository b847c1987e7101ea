/*
 * Lists the check sheets for the aircraft saved in the user's preferences, refreshed by pulling
 * down, under a title bar whose right text shows the current aircraft. Tapping the right text or
 * the history icon first asks for storage permission; once it is granted, the right text opens an
 * aircraft dialog whose choice reloads the list, and the icon pushes the history fragment. Picking
 * a sheet pushes a CheckSheetBaseFragment into contain_check_sheet on the back stack. The
 * presenter is handed this fragment as its view, setCheckSheets, appendCheckSheets, onError and
 * the progress methods update the screen, and the list reloads whenever the fragment is shown
 * again.
 */
package com.brilator.views.fragment.checksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.beans.CheckAircraftsBean;
import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.event.EventBackCheckSheet;
import com.brilator.module.common.BaseFragment;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.diapopu.CheckAircraftsDialog;
import com.brilator.views.diapopu.CustomProgressDialog;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import app.view.contract.CheckSheetHomePresenter;
import app.view.contract.CheckSheetView;

import checksheet.CheckSheetAdapter;

import org.greenrobot.eventbus.EventBus;

import special.CheckSheetPresenter;

public class CheckSheetHomeFragment extends BaseFragment implements CheckSheetAdapter.CheckSheetItemClickListener, CheckSheetView, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    private CheckAircraftsDialog aircraftDialog;
    private CheckSheetAdapter menuAdapter;
    private CheckSheetHomePresenter presenter;
    private CharSequence[] items = null;
    /**
     * Holds a copy of the last non-empty list received; empty results leave it unchanged.
     */
    private List<CheckSheetBean> sheetList = new ArrayList<>();

    TextView titleText;
    TextView rightText;

    @BindView(R.id.itemNoData)
    TextView itemNoData;

    @BindView(R.id.rv_check_menu_check_sheet)
    RecyclerView rvCheckMenuCheckSheet;

    @BindView(R.id.swipe_refresh_layout_list)
    SwipeRefreshLayout swipeRefreshLayoutList;

    @BindView(R.id.contain_check_sheet)
    FrameLayout containCheckSheet;

    /**
     * Builds a new presenter on every call. With a saved user, the right text shows the saved
     * aircraft and that aircraft's sheets are requested; without one, the spinner stops, the list
     * is emptied, the placeholder shows and the label returns to its default text.
     */
    private void refreshAircraftSheets() {
        this.presenter = new CheckSheetPresenter(this, getActivity());
        if (UserPrefs.getSavedUserModel() != null) {
            this.rightText.setText(UserPrefs.getSavedUserModel().getAircraft());
            this.presenter.loadCheckSheets(UserPrefs.getSavedUserModel().getAircraftId(), UserPrefs.getSavedUserModel().getSource());
            return;
        }
        this.swipeRefreshLayoutList.setRefreshing(false);
        // The null check covers calls made before initAdapter has created the adapter.
        CheckSheetAdapter checkSheetAdapter = this.menuAdapter;
        if (checkSheetAdapter != null) {
            checkSheetAdapter.setCheckSheets(new ArrayList<>());
            this.menuAdapter.notifyDataSetChanged();
        }
        this.itemNoData.setVisibility(View.VISIBLE);
        this.itemNoData.setText("暂无数据");
        this.rightText.setText("设置机型");
    }

    private void setupRefresh() {
        this.swipeRefreshLayoutList.setOnRefreshListener(this);
    }

    private void initTitleBar(View view) {
        View titleBar = view.findViewById(R.id.commonTitle);
        View backBtn = titleBar.findViewById(R.id.commonTitleBackView);
        ImageView dateBtn = (ImageView) titleBar.findViewById(R.id.img_btn_select_date);
        this.titleText = (TextView) titleBar.findViewById(R.id.commonTitleTV);
        this.rightText = (TextView) titleBar.findViewById(R.id.commonTitleRight);
        this.rightText.setVisibility(View.VISIBLE);
        dateBtn.setVisibility(View.VISIBLE);
        dateBtn.setImageResource(R.drawable.history_check);
        this.titleText.setText(getResources().getString(R.string.check_list_title));
        this.rightText.setText("设置机型");
        // initTitleBar runs after ButterKnife.bind, so these plain listeners replace the
        // debouncing ones the binding set on the same two views.
        backBtn.setOnClickListener(this::onBackClick);
        this.rightText.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
    }

    private void onBackClick(View v) {
        // A tagged instance leaves the back action to whoever listens for EventBackCheckSheet. An
        // untagged one pops its fragment manager's back stack.
        if (getTag() != null) {
            EventBus.getDefault().post(new EventBackCheckSheet());
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The presenter is null after onDestroyView, so a selection arriving then changes nothing;
     * otherwise the label and the list switch to the chosen aircraft.
     */
    private void onAircraftSelected(View view, CheckAircraftsBean selectedAircraft) {
        CheckSheetHomePresenter checkSheetHomePresenter = this.presenter;
        if (checkSheetHomePresenter != null) {
            this.rightText.setText(selectedAircraft.getAircraft());
            this.presenter.loadCheckSheets(selectedAircraft.getAircraftId(), selectedAircraft.getSource());
        }
    }

    /**
     * Does nothing unless every requested permission was granted, and the two lists are not read.
     * The clicked view's id picks the action, and any id other than the two handled ones is
     * ignored.
     */
    private void handlePermissionResult(View v, boolean allGranted, List<String> list, List<String> list2) {
        if (allGranted) {
            int id = v.getId();
            if (id != R.id.commonTitleRight) {
                if (id == R.id.img_btn_select_date) {
                    // The history screen is added over this one inside contain_check_sheet and put
                    // on the back stack, so back removes it and this list shows again.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.contain_check_sheet, CheckSheetHomeHistoryFragment.newInstance());
                    fragmentTransaction.commit();
                    return;
                }
                return;
            }
            // The dialog lives in the child fragment manager, and onDestroyView dismisses it.
            this.aircraftDialog = CheckAircraftsDialog.newInstance((view, checkAircraftsBean) -> onAircraftSelected(view, checkAircraftsBean));
            this.aircraftDialog.show(getChildFragmentManager(), "checkAircraftsDialog");
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        refreshAircraftSheets();
    }

    @Override
    public void onCheckSheetClick(CheckSheetBean checkSheetBean) {
        // The detail screen is added rather than replacing this one, so the list stays underneath;
        // the four animations are for enter, exit and the reverse pair played when the entry is
        // popped. The sheet's id becomes the detail fragment's checkListId.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.contain_check_sheet, CheckSheetBaseFragment.newInstance(checkSheetBean.getId(), checkSheetBean));
        fragmentTransaction.commit();
    }

    @Override
    public void onError(String errorString) {
        ToastUtil.getDefault().showToast(errorString);
        CustomProgressDialog.dismissProgress();
        // Stops the pull spinner too, so a failed refresh doesn't leave it spinning.
        this.swipeRefreshLayoutList.setRefreshing(false);
    }

    @Override
    public void setCheckSheets(List<CheckSheetBean> checkSheets) {
        // The spinner stops before the branch, so both outcomes end it.
        this.swipeRefreshLayoutList.setRefreshing(false);
        if ((checkSheets == null) || !(checkSheets.size() > 0)) {
            // Null or empty: the adapter receives that list as it is, even null, the placeholder
            // shows, and sheetList keeps its previous contents.
            this.menuAdapter.setCheckSheets(checkSheets);
            this.menuAdapter.notifyDataSetChanged();
            this.itemNoData.setVisibility(View.VISIBLE);
            this.itemNoData.setText("暂无数据");
            return;
        }
        this.sheetList.clear();
        this.sheetList.addAll(checkSheets);
        this.menuAdapter.setCheckSheets(checkSheets);
        this.itemNoData.setVisibility(View.GONE);
    }

    @SuppressLint("WrongConstant")
    public void initAdapter() {
        this.menuAdapter = new CheckSheetAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.rvCheckMenuCheckSheet.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.menuAdapter.setOnLeftItemClickListener(this);
        this.rvCheckMenuCheckSheet.setAdapter(this.menuAdapter);
        // A vertical divider, matching the vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
        this.rvCheckMenuCheckSheet.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void showProgress() {
        CustomProgressDialog.showProgress(getContext());
    }

    @OnClick({R.id.commonTitleRight, R.id.img_btn_select_date})
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Every tap on either view goes through the storage-permission request first; the clicked
        // view is captured so handlePermissionResult can tell which one it was.
        PermissionXUtils.requestStoragePermissions(this, "存储权限使用说明：用于检查单资料查看等场景", (allGranted, list, list2) -> handlePermissionResult(v, allGranted, list, list2));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_sheet, container, false);
        // Order matters: binding fills the fields, the title bar and the adapter must exist before
        // refreshAircraftSheets writes to them, and the refresh listener is attached last.
        this.unbinder = ButterKnife.bind(this, view);
        initTitleBar(view);
        initAdapter();
        refreshAircraftSheets();
        setupRefresh();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView creates a new binding, and this releases it.
        this.unbinder.unbind();
        CheckAircraftsDialog checkAircraftsDialog = this.aircraftDialog;
        if (checkAircraftsDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the state
            // has been saved.
            checkAircraftsDialog.dismissAllowingStateLoss();
            this.aircraftDialog = null;
        }
        // With the presenter cleared, onAircraftSelected ignores any late dialog result.
        this.presenter = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again the list reloads, so it reflects the saved aircraft at that moment;
        // when hidden while tagged, it posts EventBackCheckSheet, matching the tagged back-arrow
        // path.
        if (!hidden) {
            refreshAircraftSheets();
        } else if (getTag() != null) {
            EventBus.getDefault().post(new EventBackCheckSheet());
        }
    }

    @Override
    public void appendCheckSheets(List<CheckSheetBean> checkSheets) {
        // Behaves exactly as setCheckSheets: a non-empty batch replaces the list rather than
        // adding to it.
        this.swipeRefreshLayoutList.setRefreshing(false);
        if ((checkSheets == null) || !(checkSheets.size() > 0)) {
            this.menuAdapter.setCheckSheets(checkSheets);
            this.menuAdapter.notifyDataSetChanged();
            this.itemNoData.setVisibility(View.VISIBLE);
            this.itemNoData.setText("暂无数据");
            return;
        }
        this.sheetList.clear();
        this.sheetList.addAll(checkSheets);
        this.menuAdapter.setCheckSheets(checkSheets);
        this.itemNoData.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        CustomProgressDialog.dismissProgress();
    }

    public void setOnCheckItemClickListener(CheckItemClickListener listener) {
    }

    public interface CheckItemClickListener {
    }
}
