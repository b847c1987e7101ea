/*
 * Shows the items of a user's check sheet from the UserCheckSheetBean passed in its arguments,
 * without a presenter. onCreate reads the arguments, and onCreateView binds the views, builds a
 * CheckSheetHistoryAdapter and then fills it from the bean's contents or shows the placeholder.
 * onDestroyView releases the view bindings, and the title back arrow pops the back stack.
 */
package com.brilator.views.fragment.checksheet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.UserCheckSheetBean;
import com.brilator.module.common.BaseFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

import checksheet.CheckSheetHistoryAdapter;

public class CheckSheetBaseHistoryFragment extends BaseFragment {
    Unbinder unbinder;
    private CheckSheetHistoryAdapter adapter;
    private UserCheckSheetBean checkSheetBean;
    private String checkListId;
    private ArrayList<CheckSheetDetailBean> detailList = new ArrayList<>(30);
    private View emptyView;

    TextView titleText;

    @BindView(R.id.itemNoData)
    TextView itemNoData;

    @BindView(R.id.rv_checksheet_detail)
    RecyclerView rvChecksheetDetail;

    /**
     * Needs checkSheetBean from the arguments; when its contents are null or empty, the adapter is
     * only told to redraw its existing data and the placeholder text shows.
     */
    private void showContents() {
        if (((this.checkSheetBean.getContents() != null) && (this.checkSheetBean.getContents().size() > 0))) {
            // Non-empty contents go straight to the adapter; detailList, which the adapter was
            // built over, is not filled.
            this.adapter.setData(this.checkSheetBean.getContents());
            this.itemNoData.setVisibility(View.GONE);
            return;
        }
        this.adapter.notifyDataSetChanged();
        this.itemNoData.setVisibility(View.VISIBLE);
        this.itemNoData.setText("暂无数据");
    }

    @SuppressLint("WrongConstant")
    private void initViews(View view) {
        View titleBar = view.findViewById(R.id.commonTitle);
        View backBtn = titleBar.findViewById(R.id.commonTitleBackView);
        this.titleText = (TextView) titleBar.findViewById(R.id.commonTitleTV);
        this.titleText.setText(getResources().getString(R.string.check_list_title));
        backBtn.setOnClickListener(v -> goBack(v));
        this.emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_null, (ViewGroup) null);
        // The adapter receives the bean as well as the still-empty detailList.
        this.adapter = new CheckSheetHistoryAdapter(getContext(), this.detailList, this.checkSheetBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.rvChecksheetDetail.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rvChecksheetDetail.setAdapter(this.adapter);
        this.rvChecksheetDetail.setItemAnimator(new DefaultItemAnimator());
    }

    private void goBack(View v) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The keys must match the ones onCreate reads, and the bean must be Serializable to pass
     * through the Bundle.
     */
    public static CheckSheetBaseHistoryFragment newInstance(String checkListId, UserCheckSheetBean checkSheetBean) {
        CheckSheetBaseHistoryFragment fragment = new CheckSheetBaseHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("checkListId", checkListId);
        bundle.putSerializable("checkSheetBean", checkSheetBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.checkListId = getArguments().getString("checkListId");
            this.checkSheetBean = (UserCheckSheetBean) getArguments().getSerializable("checkSheetBean");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksheetbase, container, false);
        // Binding comes before initViews, and the adapter is built before showContents, because
        // each step uses what the previous one set.
        this.unbinder = ButterKnife.bind(this, view);
        initViews(view);
        showContents();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields; nulling unbinder keeps a repeat call from reaching
        // the binding's already-cleared check, which would throw.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }
}
