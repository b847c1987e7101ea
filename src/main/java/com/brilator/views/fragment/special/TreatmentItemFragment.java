/*
 * Shows the disposition details for one special-treatment item as a vertical list, on a titled
 * page with a back button. newInstance packs the item id, name and bean into arguments, and
 * onCreate unpacks them. onCreateView binds the views, builds the adapter from the bean, then
 * creates a SpecialTreatmentPresenter and passes it the item id. The presenter reports back
 * through the SpecialDispositionDetailView callbacks: progress show and hide, errors as a toast,
 * and lists that go into the adapter or swap in a no-data label. onDestroyView calls the
 * presenter's onLoading and then releases the view bindings.
 */
package com.brilator.views.fragment.special;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.entities.eventBus.SpecialDispositionDetail;
import com.brilator.utils.ToastUtil;
import com.brilator.views.diapopu.CustomProgressDialog;
import com.brilator.views.sanhu.R;

import app.checksheet.SpecialDetailAdapter;

import java.util.List;

import special.SpecialTreatmentPresenter;

import app.view.contract.LoadCallback;
import app.view.contract.SpecialDispositionDetailView;

public class TreatmentItemFragment extends Fragment implements SpecialDispositionDetailView {
    private SpecialDetailAdapter adapter;
    private View rootView;
    private String itemId;
    Unbinder unbinder;
    @BindView(R.id.itemNoData)
    TextView itemNoData;
    @BindView(R.id.rv_special_treatment_detail)
    RecyclerView rvSpecialTreatmentDetail;
    TextView titleView;
    private String itemName;
    private SpecialTreatmentBean treatmentBean;

    /**
     * Typed as LoadCallback. It is created in requestDetails, which is why onDestroyView checks it
     * for null.
     */
    private LoadCallback presenter;

    @SuppressLint("WrongConstant")
    private void initViews(View view) {
        // The title bar is an included layout, so its children are looked up inside commonTitle
        // rather than the fragment root.
        View view_common_title = view.findViewById(R.id.commonTitle);
        View backView = view_common_title.findViewById(R.id.commonTitleBackView);
        titleView = view_common_title.findViewById(R.id.commonTitleTV);
        titleView.setText("特情处置");
        backView.setOnClickListener(v -> {
            onBackClicked(v);
        });

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_null, null);
        // The adapter gets treatmentBean from the arguments. It is null if the fragment was
        // created without arguments.
        adapter = new SpecialDetailAdapter(getActivity(), treatmentBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvSpecialTreatmentDetail.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpecialTreatmentDetail.setAdapter(adapter);
        rvSpecialTreatmentDetail.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * getFragmentManager returns null once the fragment is detached, and the click then does
     * nothing. Otherwise the top back-stack entry is popped.
     */
    private void onBackClicked(View view) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The three argument keys must match the ones read in onCreate. The bean is stored with
     * putSerializable, so it is kept in the saved arguments when the fragment is recreated.
     */
    public static TreatmentItemFragment newInstance(String id, String name, SpecialTreatmentBean bean) {
        Bundle args = new Bundle();
        args.putString("specialItemId", id);
        args.putString("specialItemName", name);
        args.putSerializable("specialTreatmentBean", bean);
        TreatmentItemFragment fragment = new TreatmentItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after initViews, so the adapter already exists when results arrive. The item id is
     * handed over through the presenter's onFailure method.
     */
    private void requestDetails() {
        presenter = new SpecialTreatmentPresenter(this,getActivity());
        presenter.onFailure(itemId);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtil.getDefault().showToast(errorMsg);
        // Also dismisses the shared progress dialog, so a failed load does not leave it showing.
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void showProgress() {
        CustomProgressDialog.showProgress(getContext());
    }

    @Override
    public void hideProgress() {
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void setDispositionDetails(List<SpecialDispositionDetail> checkItemList) {
        // Returns early once unbind has nulled the bound views, for example when results arrive
        // after onDestroyView.
        if (itemNoData == null || rvSpecialTreatmentDetail == null) {
            return;
        }
        // A null or empty list takes the else branch: the adapter still receives it, is told to
        // redraw, and the no-data label is shown.
        if (checkItemList != null && checkItemList.size() > 0) {
            adapter.setDetails(checkItemList);
            itemNoData.setVisibility(View.GONE);
        } else {
            adapter.setDetails(checkItemList);
            adapter.notifyDataSetChanged();
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
        }
    }

    @Override
    public void appendDispositionDetails(List<SpecialDispositionDetail> checkItemList) {
        if (checkItemList != null && checkItemList.size() > 0) {
            adapter.setDetails(checkItemList);
            itemNoData.setVisibility(View.GONE);
        } else {
            adapter.setDetails(checkItemList);
            adapter.notifyDataSetChanged();
            itemNoData.setVisibility(View.VISIBLE);
            itemNoData.setText("暂无数据");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is constructed directly instead of through
        // newInstance. itemId, itemName and treatmentBean then stay null.
        if (getArguments() != null) {
            itemId = getArguments().getString("specialItemId");
            itemName = getArguments().getString("specialItemName");
            treatmentBean = (SpecialTreatmentBean) getArguments().getSerializable(
                    "specialTreatmentBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treatment_item, container, false);
        // Binding must come before initViews, which configures rvSpecialTreatmentDetail.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        requestDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is notified before the bindings are released. After unbind,
        // setDispositionDetails sees null views and ignores late results.
        if (presenter != null) {
            presenter.onLoading();
        }
        unbinder.unbind();
    }
}
