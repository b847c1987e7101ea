/*
 * Shows every stored check-sheet record from the local database in a refreshable list and opens a
 * tapped record's detail fragment in a child container over the list. onCreateView binds the
 * views, then builds the list before loading data, because loadHistory writes into the adapter.
 * The title-bar back button, a key listener on the root view and an OnBackPressedCallback all pop
 * the child back stack first and otherwise the parent's. The callback is enabled only while a
 * detail is open; backStackListener keeps it in step with the child stack. Data is reloaded on
 * swipe-to-refresh and whenever the fragment is shown again after being hidden.
 */
package com.brilator.views.fragment.checksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import checksheet.UserCheckSheetAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.beans.UserCheckSheetBean;
import com.brilator.entities.dao.UserCheckSheetBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.common.BaseFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class CheckSheetHomeHistoryFragment extends BaseFragment implements UserCheckSheetAdapter.UserCheckSheetItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.rv_check_menu_check_sheet)
    RecyclerView rvCheckMenuCheckSheet;
    @BindView(R.id.itemNoData)
    TextView itemNoData;
    @BindView(R.id.contain_check_sheet)
    FrameLayout containCheckSheet;
    @BindView(R.id.swipe_refresh_layout_list)
    SwipeRefreshLayout swipeRefreshLayoutList;

    private UserCheckSheetAdapter menuAdapter;
    private List<UserCheckSheetBean> sheetList = new ArrayList<>();
    private UserCheckSheetBeanDao userCheckSheetBeanDao;
    TextView titleView;
    private OnBackPressedCallback backPressedCallback;
    /**
     * Kept in a final field so the same listener instance that setupBackPressedCallback adds can
     * be removed in onDestroyView.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::updateBackCallback;

    public static CheckSheetHomeHistoryFragment newInstance() {
        return new CheckSheetHomeHistoryFragment();
    }

    /**
     * 监听物理返回键，优先弹出子栈
     */
    private void setupBackKeyListener() {
        // A view must be focusable and hold focus for its OnKeyListener to receive key events, so
        // focus is requested before the listener is set; onResume calls this again to get focus
        // back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press pops once; returning true consumes the
                // event, including the matching ACTION_UP that falls through to false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                    } else {
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces sheetList with the current table contents on each call and hands that list to the
     * adapter, then stops any running refresh spinner and toggles the no-data text. menuAdapter
     * must already exist, so initMenuList has to run first.
     */
    private void loadHistory() {
        userCheckSheetBeanDao = DBController.getInstance().getEFBDaoSession().getUserCheckSheetBeanDao();
        // A query builder with no conditions returns every row of the table.
        sheetList = userCheckSheetBeanDao.queryBuilder().list();
        if (sheetList != null && sheetList.size() > 0) {
            menuAdapter.setUserCheckSheets(sheetList);
            if (swipeRefreshLayoutList.isRefreshing()) {
                swipeRefreshLayoutList.setRefreshing(false);
            }
            itemNoData.setVisibility(View.GONE);
        } else {
            // The empty branch also passes the list on and calls notifyDataSetChanged, so rows
            // shown by an earlier load are cleared.
            menuAdapter.setUserCheckSheets(sheetList);
            menuAdapter.notifyDataSetChanged();
            if (swipeRefreshLayoutList.isRefreshing()) {
                swipeRefreshLayoutList.setRefreshing(false);
            }
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
        }
    }


    private void setupRefresh() {
        swipeRefreshLayoutList.setOnRefreshListener(this);
    }

    private void initTitleBar(View view) {
        View commonTitle = view.findViewById(R.id.commonTitle);
        View commonTitleBackView = commonTitle.findViewById(R.id.commonTitleBackView);
        titleView = commonTitle.findViewById(R.id.commonTitleTV);
        titleView.setText("检查记录");
        commonTitleBackView.setOnClickListener(this::onTitleBackClicked);
    }

    private void onTitleBackClicked(View view) {
        // 优先处理子栈（详情→列表返回到列表）
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Example: with one detail open the count is 1 and the callback handles back; after it is
     * popped the count is 0 and back goes to the activity's other handlers.
     */
    private void updateBackCallback() {
        backPressedCallback.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    private void setupBackPressedCallback() {
        // Created disabled, because the child stack is empty when the view is first built.
        backPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                } else {
                    // Disabling itself before re-dispatching stops the dispatcher from calling
                    // this callback again, so the press reaches the next handler instead of
                    // looping.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        };
        // Registered against the view lifecycle, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onRefresh() {
        loadHistory();
    }

    @Override
    public void onUserCheckSheetClick(UserCheckSheetBean bean) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so popping the detail plays
        // the reverse slide.
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        // Putting the transaction on the child back stack lets a pop return to the list; the
        // resulting stack change fires backStackListener and enables backPressedCallback.
        transaction.addToBackStack(null);
        // add, not replace, keeps the list fragment's views underneath the detail in the same
        // container.
        transaction.add(R.id.contain_check_sheet, CheckSheetBaseHistoryFragment.newInstance(bean.getId(), bean));
        transaction.commit();
    }

    @SuppressLint("WrongConstant")
    public void initMenuList() {
        // Creates a new adapter each time, so this must run before loadHistory, which fills
        // menuAdapter.
        menuAdapter = new UserCheckSheetAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCheckMenuCheckSheet.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuAdapter.setOnLeftItemClickListener(this);
        rvCheckMenuCheckSheet.setAdapter(menuAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
        rvCheckMenuCheckSheet.addItemDecoration(divider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_sheet, container, false);
        // Bind must come before any step that touches the annotated view fields.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar(view);
        initMenuList();
        loadHistory();
        setupRefresh();
        setupBackPressedCallback();
        return view;
    }

    @Override
    public void onDestroyView() {
        // 释放资源
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);

        // Unbinding sets the bound view fields back to null, so nothing may use them after this.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing does not rebuild the view, so the list is reloaded here to pick up
        // records saved while it was hidden.
        if (!hidden) {
            loadHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupBackKeyListener(); // 重新绑定监听
    }

    public void setOnCheckItemClickListener(OnCheckItemClickListener onCheckItemClickListener) {

    }

    public interface OnCheckItemClickListener {

    }
}
