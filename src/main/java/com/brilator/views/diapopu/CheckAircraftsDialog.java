/*
 * Shows a list of aircraft entries that a presenter loads, and lets the user filter them by
 * keyword and pick one. When the view is created, it binds the views, builds the adapter and asks
 * the presenter to load with three empty arguments. The presenter reports back through the view
 * callbacks, which fill both the shown list and the full list. A keyboard search action, a click
 * on the search view or any text change filters the full list by substring and shows only the
 * matches. Picking an item passes it to the listener given to newInstance and dismisses the
 * dialog.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.brilator.beans.CheckAircraftsBean;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.DensityUtils;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import app.view.contract.AircraftsPresenter;
import app.view.contract.CheckAircraftsView;

import checksheet.AircraftListAdapter;

import special.AircraftsPresenterImpl;

public class CheckAircraftsDialog  extends DialogFragment implements CheckAircraftsView {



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
    private AircraftListAdapter adapter;


    /**
     * The items currently shown. The adapter is built over this list object.
     */
    private List<CheckAircraftsBean> aircraftList = new ArrayList<>();
    /**
     * Every item from the last non-empty load. Searches filter this list, not the shown subset, so
     * a narrower keyword never hides items that a wider one would find.
     */
    private final List<CheckAircraftsBean> allAircraftList = new ArrayList<>();
    private AircraftListAdapter.AircraftItemClickListener itemClickListener;
    private AircraftsPresenter presenter;


    /**
     * The listener is kept in a field rather than in arguments. A dialog that the framework
     * recreates through the no-arg constructor has a null listener, so its item clicks only
     * dismiss it.
     */
    public static CheckAircraftsDialog newInstance(AircraftListAdapter.AircraftItemClickListener itemClickListener) {
        CheckAircraftsDialog dialog = new CheckAircraftsDialog();
        dialog.itemClickListener = itemClickListener;
        return dialog;
    }

    /**
     * RecyclerView 滚动到顶部
     */
    private void scrollToTop() {
        itemRecyclerView.scrollToPosition(0);
    }




    /**
     * Only the IME search action is consumed. Any other action returns false, so the editor's
     * default handling still runs.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判断是否是"搜索"按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterAircrafts();
            return true;
        }
        return false;
    }

    private void handleSearchClick(View view) {
        filterAircrafts();
    }
    /**
     * 刷新列表并滚动到顶部
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();

        if (itemRecyclerView != null) {
            // The scroll is posted so that it runs after the adapter change has been laid out.
            itemRecyclerView.post(() -> scrollToTop());
        }
    }

    /**
     * 过滤机场数据
     */
    private void filterAircrafts() {
        // For example, with items whose aircraft text is "ABC" and "XBD", the input " B " trims to
        // "B" and keeps both, while "AB" keeps only the first. The match is a case-sensitive
        // substring test.
        String keyword = itemEDSearch.getText().toString().trim();
        // afterTextChanged also calls this method, so clearing the field shows this toast and
        // leaves the list as it was.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.getDefault().showToast("请输入搜索关键字");
            return;
        }
        List<CheckAircraftsBean> result = new ArrayList<>();
        if (allAircraftList.size() > 0) {
            for (CheckAircraftsBean bean : allAircraftList) {
                if (bean.getAircraft().contains(keyword)) {
                    result.add(bean);
                }
            }
        }

        // With no match, the shown list is left unchanged and the previous results stay visible.
        if (result.size() == 0) {
            ToastUtil.getDefault().showToast("未搜到当前机场信息,换个搜索关键字试试看");
            return;
        }

        // Matches replace the shown list; a later search still looks within all loaded items.
        aircraftList.clear();
        aircraftList.addAll(result);
        adapter.setAircraftList(result);
        refreshList();
    }

    private void setupViews() {
        // An item click goes to the outer listener if it is still set, then closes the dialog.
        // dismissAllowingStateLoss lets the close go through even after instance state has been
        // saved.
        adapter = new AircraftListAdapter(getContext(), aircraftList, new AircraftListAdapter.AircraftItemClickListener() {
            @Override
            public void onAircraftClick(View pos, CheckAircraftsBean bean) {
                if (itemClickListener != null) {
                    itemClickListener.onAircraftClick(pos,bean);
                }
                dismissAllowingStateLoss();
            }
        });

        itemRecyclerView.setAdapter(adapter);
        // A new presenter is created and asked to load on every onCreateView call, with empty
        // strings for all three arguments.
        presenter = new AircraftsPresenterImpl(this,getActivity());
        presenter.loadAircrafts("","",   "");

        itemEDSearch.setOnEditorActionListener(this::handleEditorAction);
        itemEDSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit, so typing runs a search for each character.
                filterAircrafts();
            }
        });
        itemFLSearch.setOnClickListener(this::handleSearchClick);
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
    public void onError(String message) {
        // The progress dialog is also dismissed here, so an error ends the loading indicator even
        // without a hideProgress call.
        ToastUtil.getDefault().showToast(message);
        CustomProgressDialog.dismissProgress();
    }

    @Override
    public void setAircraftsList(List<CheckAircraftsBean> aircraftsList) {
        // A null or empty result keeps the old lists and shows the download view. A non-empty
        // result replaces both lists and hides that view.
        if (aircraftsList != null && aircraftsList.size() > 0) {
            aircraftList.clear();
            aircraftList.addAll(aircraftsList);
            allAircraftList.clear();
            allAircraftList.addAll(aircraftsList);
            adapter.setAircraftList(aircraftsList);
            refreshList();
            itemLLDownLoad.setVisibility(View.GONE);
        } else {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendAircrafts(List<CheckAircraftsBean> newList) {
        // This works the same as setAircraftsList: the new items replace both lists rather than
        // being added to them.
        if (newList != null && newList.size() > 0) {
            aircraftList.clear();
            aircraftList.addAll(newList);
            allAircraftList.clear();
            allAircraftList.addAll(newList);
            adapter.setAircraftList(newList);
            refreshList();
            itemLLDownLoad.setVisibility(View.GONE);
        } else {
            itemLLDownLoad.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be known before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.airport_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_aircrafts, container, false);
        // Binding must happen before setupViews, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Once the listener is cleared, a view recreated later no longer passes clicks on, because
        // setupViews reads this field.
        itemClickListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams params = window.getAttributes();
        // Moves the top-gravity window down by 76dp, converted to pixels for this device.
        params.y = (int) DensityUtils.dp2px(requireContext(),76f); // 距离顶部76dp
        window.setAttributes(params);

        // Width is 480/800 of the screen width and height is 400/1280 of the screen height. For
        // example, a 1600x2560 screen gives 960x800 pixels.
        window.setLayout(
                ScreenUtils.getScreenWidth() * 480 / 800,
                ScreenUtils.getScreenHeight() * 400 / 1280
        );
    }
}
