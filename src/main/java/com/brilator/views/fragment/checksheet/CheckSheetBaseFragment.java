/*
 * Shows the detail items of one check sheet in a vertical list, with a title-bar toggle that
 * checks or unchecks every item at once. newInstance packs the sheet id and bean into arguments,
 * onCreate reads them back, and onCreateView binds the views, builds the adapter over detailList
 * and asks a CheckSheetPresenter for the details. The presenter is handed this fragment as its
 * view, and setCheckSheetDetails, appendCheckSheetDetails, onError and the progress methods update
 * the list, the empty placeholder and the progress dialog. Both the back key and the title back
 * arrow pop the fragment manager's back stack.
 */
package com.brilator.views.fragment.checksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.module.common.BaseFragment;
import com.brilator.utils.ToastUtil;
import com.brilator.views.diapopu.CustomProgressDialog;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import special.CheckSheetPresenter;

import app.view.contract.CheckSheetDetailView;

import checksheet.CheckSheetAdapter2;

public class CheckSheetBaseFragment extends BaseFragment implements CheckSheetDetailView, View.OnClickListener {
    Unbinder unbinder;
    private CheckSheetAdapter2 adapter;
    private CheckSheetBean checkSheetBean;
    private String checkListId;
    /**
     * Mirrors whether the adapter was last told to check all items; onClick flips it, and
     * initViews resets it to false together with the matching label.
     */
    private boolean allSelected = false;
    /**
     * Passed to the adapter when it is built; the callbacks clear and refill this same instance
     * and never reassign the field.
     */
    private ArrayList<CheckSheetDetailBean> detailList = new ArrayList<>(30);
    private CheckSheetPresenter presenter;
    private View emptyView;

    TextView titleText;
    TextView rightText;

    @BindView(R.id.itemNoData)
    TextView itemNoData;

    @BindView(R.id.rv_checksheet_detail)
    RecyclerView rvChecksheetDetail;

    /**
     * Makes the root view focusable in touch mode and focuses it so that key events reach its
     * OnKeyListener; without the focus request the back key would go to whatever view held focus
     * instead.
     */
    private void registerBackKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override // android.view.View.OnKeyListener
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 4 is the back key
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Both the down and the up event of the back key are consumed so nothing else
                    // handles them, but the stack is popped only on the up event, so one press
                    // pops one entry.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        CheckSheetBaseFragment.this.getFragmentManager().popBackStack();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A new presenter is made on each call and given this fragment as its view, with checkListId
     * from the arguments naming the sheet to load.
     */
    private void loadDetails() {
        this.presenter = new CheckSheetPresenter(this, getActivity());
        this.presenter.loadCheckSheetDetails(this.checkListId);
    }

    @SuppressLint("WrongConstant")
    private void initViews(View view) {
        View titleBar = view.findViewById(R.id.commonTitle);
        View backBtn = titleBar.findViewById(R.id.commonTitleBackView);
        this.titleText = (TextView) titleBar.findViewById(R.id.commonTitleTV);
        this.rightText = (TextView) titleBar.findViewById(R.id.commonTitleRight);
        this.rightText.setVisibility(View.VISIBLE);
        this.titleText.setText(getResources().getString(R.string.check_list_title));
        this.rightText.setText("全选");
        this.allSelected = false;
        // The title bar's back arrow pops the back stack the same way the back key does.
        backBtn.setOnClickListener(v -> goBack(v));
        // initViews runs after ButterKnife.bind, so this plain listener replaces the debouncing
        // one the binding set on the same view; onClick is reached either way.
        this.rightText.setOnClickListener(this);
        this.emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_null, (ViewGroup) null);
        // The adapter is built over detailList and the sheet bean, so checkSheetBean must already
        // have been read from the arguments in onCreate.
        this.adapter = new CheckSheetAdapter2(getContext(), this.detailList, this.checkSheetBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.rvChecksheetDetail.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rvChecksheetDetail.setAdapter(this.adapter);
        this.rvChecksheetDetail.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Skips the pop when the fragment is no longer attached and has no fragment manager.
     */
    private void goBack(View v) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The keys written here must match the ones onCreate reads; the bean goes in through
     * putSerializable, so CheckSheetBean has to implement Serializable.
     */
    public static CheckSheetBaseFragment newInstance(String checkListId, CheckSheetBean checkSheetBean) {
        CheckSheetBaseFragment fragment = new CheckSheetBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkListId", checkListId);
        bundle.putSerializable("checkSheetBean", checkSheetBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError(String errorString) {
        // Shows the message and closes the progress dialog, so a failed load doesn't leave the
        // dialog on screen.
        ToastUtil.getDefault().showToast(errorString);
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void setCheckSheetDetails(List<CheckSheetDetailBean> checkSheets) {
        // A non-empty result replaces detailList, hands the incoming list to the adapter and hides
        // the placeholder; no notifyDataSetChanged is called in this branch.
        if ((checkSheets != null) && (checkSheets.size() > 0)) {
            this.detailList.clear();
            this.detailList.addAll(checkSheets);
            this.adapter.setItems(checkSheets);
            this.itemNoData.setVisibility(View.GONE);
            return;
        }
        // Null or empty, for example an empty list: detailList is cleared, the adapter gets that
        // same empty list and is told to redraw, and the placeholder text shows.
        this.detailList.clear();
        this.adapter.setItems(this.detailList);
        this.adapter.notifyDataSetChanged();
        this.itemNoData.setVisibility(View.VISIBLE);
        this.itemNoData.setText("暂无数据");
    }

    @Override
    public void appendCheckSheetDetails(List<CheckSheetDetailBean> checkSheets) {
        // A non-empty batch replaces detailList outright, exactly as setCheckSheetDetails does,
        // rather than adding to it.
        if ((checkSheets != null) && (checkSheets.size() > 0)) {
            this.detailList.clear();
            this.detailList.addAll(checkSheets);
            this.adapter.setItems(checkSheets);
            this.itemNoData.setVisibility(View.GONE);
            return;
        }
        // An empty or null batch leaves the current list and adapter items as they are, and only
        // redraws and shows the placeholder.
        this.adapter.notifyDataSetChanged();
        this.itemNoData.setVisibility(View.VISIBLE);
        this.itemNoData.setText("暂无数据");
    }

    @Override
    public void showProgress() {
        CustomProgressDialog.showProgress(getContext());
    }

    @OnClick({R.id.commonTitleRight})
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the right title text is handled. Example: with allSelected false, a tap sets it
        // true, checks every item and switches the label to its cancel text; the next tap reverses
        // all three.
        int viewId = v.getId();
        if (viewId == R.id.commonTitleRight) {
            if (this.allSelected) {
                this.allSelected = false;
                this.adapter.setAllChecked(false);
                this.rightText.setText("全选");
                return;
            }
            this.allSelected = true;
            this.adapter.setAllChecked(true);
            this.rightText.setText("取消");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; in that case
        // checkListId and checkSheetBean stay null.
        if (getArguments() != null) {
            this.checkListId = getArguments().getString("checkListId");
            this.checkSheetBean = (CheckSheetBean) getArguments().getSerializable("checkSheetBean");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksheetbase, container, false);
        // Binding must come first, because initViews uses rvChecksheetDetail, which is null until
        // bound; loadDetails comes after initViews because results are written into the adapter
        // that initViews creates.
        this.unbinder = ButterKnife.bind(this, view);
        initViews(view);
        loadDetails();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume because the view only exists after onCreateView, so focus is
        // requested again each time the fragment returns to the front.
        registerBackKeyListener();
    }

    @Override
    public void hideProgress() {
        CustomProgressDialog.dismissProgress();
    }
}
