/*
 * Dialog fragment that loads special aircraft through a presenter, lists them, filters them by
 * keyword and forwards a tapped item to the caller before closing. onCreateView binds the views,
 * then initView builds the adapter and fires the initial request; the presenter answers through
 * the view-contract methods below, which fill the lists and drive the progress indicator. Two
 * lists are kept: allAircrafts holds everything last loaded and is what searches scan, while
 * aircrafts is the list handed to the adapter, cleared and refilled in place after each load or
 * search.
 */
package com.brilator.views.diapopu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checksheet.AircraftAdapter;
import app.view.contract.SpecialAircraftsView;
import app.view.contract.SubmitCallback;
import special.SpecialAircraftPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.utils.DensityUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialAircraftsDialog extends DialogFragment implements SpecialAircraftsView {

    @BindView(R.id.itemEDSearch)
    EditText itemEDSearch;
    @BindView(R.id.itemFLSearch)
    View itemFLSearch;
    @BindView(R.id.itemTVTips)
    TextView itemTVTips;
    @BindView(R.id.itemLLDownLoad)
    View itemLLDownLoad;
    @BindView(R.id.itemRecyclerView)
    RecyclerView itemRecyclerView;

    private Unbinder unbinder;
    /**
     * Shown list, passed to the adapter once and afterwards only refilled in place.
     */
    private List<SpecialAircraftsBean> aircrafts = new ArrayList<>();
    /**
     * Everything from the last non-empty load; the source for every search and for restoring the
     * full list.
     */
    private final List<SpecialAircraftsBean> allAircrafts = new ArrayList<>();
    private AircraftAdapter adapter;
    private SubmitCallback presenter;
    private AircraftAdapter.OnAircraftClickListener listener;
    /**
     * The listener is stored in a field and cleared again in onDestroyView.
     */
    public static SpecialAircraftsDialog newInstance(AircraftAdapter.OnAircraftClickListener listener) {
        SpecialAircraftsDialog fragment = new SpecialAircraftsDialog();
        fragment.listener = listener;
        return fragment;
    }
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 键盘搜索键
            doSearch();
            return true;
        }
        return false; // 返回false让系统处理其他动作（如发送/完成）
    }

    private void onSearchClick(View view) {
        doSearch();
    }

    /**
     * The scroll is posted so it runs after the RecyclerView has handled the data change, bringing
     * the first result into view.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        if (itemRecyclerView != null) {
            itemRecyclerView.post(this::scrollToTop);
        }
    }

    private void scrollToTop() {
        itemRecyclerView.scrollToPosition(0);
    }

    /**
     * Substring match, case-sensitive, against the full loaded list; the shown list is then
     * replaced by the matches. An empty keyword shows the full list again.
     */
    private void doSearch() {
        // Because afterTextChanged calls this on every edit, deleting the keyword restores the
        // full list and also shows the enter-a-keyword toast.
        final String trim = itemEDSearch.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            aircrafts.clear();
            aircrafts.addAll(allAircrafts);
            refreshList();
            ToastUtil.getDefault().showToast("请输入搜索关键字");
            return;
        }
        // For example, keyword 73 against B737 and A320 keeps only B737, while a320 matches
        // nothing because case counts.
        List<SpecialAircraftsBean> data = new ArrayList<>();
        if (allAircrafts.size() > 0) {
            for (SpecialAircraftsBean aircraft : allAircrafts) {
                if (aircraft.getAircraft().contains(trim)) {
                    data.add(aircraft);
                }
            }
        }
        // With no matches the previous list stays on screen and only a toast is shown.
        if (data.size() == 0) {
            ToastUtil.getDefault().showToast("未搜到当前机型,换个搜索关键字试试看");
            return;
        }
        aircrafts.clear();
        aircrafts.addAll(data);
        refreshList();
    }

    private void initView() {
        // Each tap forwards to the caller's listener, if one is set, then dismisses;
        // dismissAllowingStateLoss lets this happen even after the fragment's state has been
        // saved.
        adapter = new AircraftAdapter(getContext(), aircrafts
                , new AircraftAdapter.OnAircraftClickListener() {
            @Override
            public void onItemClick(View view, SpecialAircraftsBean item) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
                dismissAllowingStateLoss();
            }
        });
        itemRecyclerView.setAdapter(adapter);

        presenter = new SpecialAircraftPresenter(this, getActivity());
        // Initial load with all three arguments empty; results arrive later through the
        // view-contract methods.
        presenter.onSubmit("", "", "");

        // A search runs from the keyboard search key, after every text change, and from the search
        // button below.
        itemEDSearch.setOnEditorActionListener(this::onEditorAction);
        itemEDSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doSearch();
            }
        });
        itemFLSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void onError(String string) {
        // Errors also hide the progress indicator so it does not stay on screen after a failed
        // request.
        ToastUtil.getDefault().showToast(string);
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void showProgress() {
        CustomProgressDialog.showProgress(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.airport_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_aircrafts, container, false);
        unbinder = ButterKnife.bind(this, view); // 初始化 ButterKnife

        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind(); // 注销 ButterKnife
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes are fractions of the screen in integer math: on 1080 by 2400 pixels the width is
        // 1080*480/800 = 648 and the height is 2400*400/1280 = 750.
        Window window = getDialog().getWindow();

        // 设置显示位置和布局参数
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();

        // 设置顶部偏移量（76dp）
        params.y = (int) DensityUtils
                .dp2px(requireContext(), 76); // 转换到像素单位
        window.setAttributes(params);

        // 设置宽高
        window.setLayout(ScreenUtils.getScreenWidth() * 480 / 800, ScreenUtils.getScreenHeight() * 400 / 1280);
    }

    @Override
    public void setSpecialAircrafts(List<SpecialAircraftsBean> specialAircraftsBeanList) {
        // A null or empty result leaves both lists untouched and shows the download view;
        // otherwise both lists are replaced and that view is hidden.
        if (specialAircraftsBeanList != null && specialAircraftsBeanList.size() > 0) {
            allAircrafts.clear();
            allAircrafts.addAll(specialAircraftsBeanList);
            aircrafts.clear();
            aircrafts.addAll(specialAircraftsBeanList);
            adapter.setAircrafts(aircrafts);
            refreshList();
            itemLLDownLoad.setVisibility(View.GONE);
        } else {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void appendSpecialAircrafts(List<SpecialAircraftsBean> specialAircraftsBeanList) {
        // Performs the same steps as setSpecialAircrafts: both lists are replaced by the given
        // batch, not extended.
        if (specialAircraftsBeanList != null && specialAircraftsBeanList.size() > 0) {
            allAircrafts.clear();
            allAircrafts.addAll(specialAircraftsBeanList);
            aircrafts.clear();
            aircrafts.addAll(specialAircraftsBeanList);
            adapter.setAircrafts(aircrafts);
            refreshList();
            itemLLDownLoad.setVisibility(View.GONE);
        } else {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        }
    }
}
