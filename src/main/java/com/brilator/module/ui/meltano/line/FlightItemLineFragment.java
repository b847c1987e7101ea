/*
 * Shows a searchable list of line records for one plotting source and for either ordinary or
 * obstacle lines, both taken from the creation arguments. The fragment, its
 * FlightItemLinePresenter and its LineAdapter all share one lines list: applyFilter asks the
 * presenter to search with the current text, and the presenter is handed refreshAdapter to redraw
 * the list. A search runs when the view is created, on every text change, on the search key and on
 * matching EventBus events. The fragment must be a child of FlightFragment, whose MeltaNoPresenter
 * expands the sheet when the keyboard opens over the search box.
 */
package com.brilator.module.ui.meltano.line;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.brilator.beans.event.EventClearAllActiveLine;
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Line;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.flight.EventBusEventType;
import com.brilator.module.ui.flight.FlightEvent;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import linelist.LineAdapter;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 线条图层列表
 */
public class FlightItemLineFragment extends Fragment {
    private String jsonType = "1"; // 1、我的标绘；2、个人共享；3、公司下发
    private boolean obstacleLine = false; // 是否是障碍物线条
    private LineAdapter adapter;
    private RecyclerView recyclerView;
    private EditText searchEditText;
    public static final Integer ONE = 1;
    public static final Integer ZERO = 0;
    private String simpleName = FlightItemLineFragment.class.getSimpleName();
    /**
     * Shared by reference with the presenter and the adapter. Copy-on-write iteration works on a
     * snapshot, so changes made during an EventBus background delivery do not break a pass over
     * the list.
     */
    private final CopyOnWriteArrayList<Line> lines = new CopyOnWriteArrayList<>();
    private FlightItemLinePresenter presenter;

    /**
     * The layer menu passes true for the obstacle-line button and false for the plain line button.
     * Arguments are restored by the fragment manager when the fragment is recreated, while fields
     * are not.
     */
    public static FlightItemLineFragment newInstance(String jsonType, boolean obstacleLine) {
        Bundle bundle = new Bundle();
        bundle.putString("jsonType", jsonType);
        bundle.putBoolean("obstacleLine", obstacleLine);
        FlightItemLineFragment frag = new FlightItemLineFragment();
        frag.setArguments(bundle);
        return frag;
    }

    // 注册或取消键盘高度监听
    private void setKeyboardListening(Activity activity, boolean isListening) {
        if (activity == null || activity.getWindow() == null) return;
        // Unregisters first, so repeated calls with true do not stack listeners and a call with
        // false just removes the listener.
        KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
        if (!isListening) return;
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> onKeyboardHeightChanged(height));
    }

    // 键盘弹出时逻辑提取
    private void onKeyboardHeightChanged(int height) {
        // Heights under 100 are treated as a closed keyboard, and only the search box holding
        // focus expands the sheet.
        if (height < 100 || searchEditText == null || !searchEditText.hasFocus())
            return;

        // 找到对应的Presenter，然后调用它里面的方法
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof FlightFragment) {
            FlightFragment flightFragment = (FlightFragment) parentFragment;
            // 确保 MeltaNoPresenter 已经被初始化
            if (flightFragment.meltaNo != null) {
                flightFragment.meltaNo.expandControlMenu();
            }
        }
    }

    // 更新适配器
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    // 行点击逻辑
    private void onLineItemClick(Line item, View v, boolean visible) {
        if (presenter != null)
            presenter.onChildClick(recyclerView, item, v);
    }

    private void onRefreshOrDeleteClick(View v) {
        if (presenter != null)
            presenter.handleJsonTypeAction(this, jsonType);
    }

    private void onAddClick(FlightFragment parentFragment, View v) {
        View parentView = parentFragment.rootView;
        // Works through views in the host's root view and stops quietly if either checkbox is
        // missing. It then posts PlotHideList so that another part of the screen can react.
        CheckBox cb1 = parentView != null ? parentView.findViewById(R.id.cb_flight_line1) : null;
        if (cb1 == null) {
            return;
        }
        cb1.setChecked(true);

        CheckBox addLineObstacleLineTypeCB;
        addLineObstacleLineTypeCB = parentView.findViewById(R.id.addLineObstacleLineType);
        if (addLineObstacleLineTypeCB == null) {
            return;
        }
        // The obstacle-type box follows this list, so adding from the obstacle list starts an
        // obstacle line.
        if (obstacleLine) addLineObstacleLineTypeCB.setChecked(true);
        else addLineObstacleLineTypeCB.setChecked(false);

        EventBus.getDefault().post(new FlightEvent(EventBusEventType.PlotHideList));
    }

    private void onVisibleToggle(ImageView icon, View v) {
        boolean selected = icon.isSelected();
        // The presenter receives the state from before the toggle; the icon is flipped afterwards.
        if (presenter != null)
            presenter.controlVisibility(adapter, selected);
        icon.setSelected(!selected);
    }

    private boolean onEditorAction(TextView v1, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyFilter();
        }
        // Returning true consumes every editor action. Only the search key re-filters here,
        // because the text watcher already filters on each edit.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key keeps the field default, "1" and false.
            if (bundle.containsKey("jsonType")) jsonType = bundle.getString("jsonType");
            if (bundle.containsKey("obstacleLine")) obstacleLine = bundle.getBoolean("obstacleLine");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flightitem_line_frag, container, false);
        initViews(view);
        bindListeners();
        applyFilter();
        return view;
    }

    private void initViews(View view) {
        // EventBus throws if the same subscriber is registered twice. Registering also delivers
        // the sticky EventClearAllActiveLine at once, before presenter is set, so that call's
        // applyFilter returns early.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(FlightItemLineFragment.this);
        }
        // The cast throws if the fragment is not hosted in FlightFragment's child manager, as
        // MeltaNoPresenter does.
        FlightFragment parentFragment = (FlightFragment) requireParentFragment();
        presenter = new FlightItemLinePresenter(new WeakReference<>(parentFragment), jsonType, obstacleLine, lines);

        adapter = new LineAdapter(lines, presenter, (item, v, visible) -> onLineItemClick(item, v, visible));

        ImageView itemRefreshOrDelete = view.findViewById(R.id.itemRefreshOrDelete);
        // Only the "1" source can be edited: it gets a delete icon and the add row, while the
        // other sources get refresh and no add row.
        itemRefreshOrDelete.setImageResource(jsonType.equals("1") ? R.drawable.draw_delete : R.drawable.draw_refresh);
        View itemRefreshOrDeleteFL = view.findViewById(R.id.itemRefreshOrDeleteFL);
        itemRefreshOrDeleteFL.setOnClickListener(this::onRefreshOrDeleteClick);

        View itemAddRootView = view.findViewById(R.id.itemAddRootView);
        itemAddRootView.setVisibility(jsonType.equals("1") ? View.VISIBLE : View.GONE);
        itemAddRootView.setOnClickListener(v -> onAddClick(parentFragment, v));

        View itemVisibleRootView = view.findViewById(R.id.itemVisibleRootView);
        ImageView itemIVVisible = view.findViewById(R.id.itemIVVisible);
        itemVisibleRootView.setOnClickListener(v -> onVisibleToggle(itemIVVisible, v));

        recyclerView = view.findViewById(R.id.itemRV);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // No item animator, so notifyDataSetChanged redraws the list without change animations.
        recyclerView.setItemAnimator(null);

        searchEditText = view.findViewById(R.id.itemEditText);
        setKeyboardListening(requireActivity(), true);
    }

    private void bindListeners() {
        // 监听编辑框文本变化
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a search on every edit, including edits that clear the box, which lists
                // everything again.
                refreshFromFragment(FlightItemLineFragment.this);
            }
        });

        searchEditText.setOnEditorActionListener((v1, actionId, event) -> onEditorAction(v1, actionId, event));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        setKeyboardListening(requireActivity(), false);
    }

    /**
     * Tab切换逻辑
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the visible tab listens for the keyboard; showMenuFragment's hide and show calls
        // trigger this.
        setKeyboardListening(requireActivity(), !hidden);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateDataBaseLine(EventUpdateDb eventUpdateDb) {
        // Only LINE updates for this list's own source refresh it; for example, a list for "2"
        // ignores updates for "1". It runs on a background thread.
        if (EventUpdateDb.DataBaseType.LINE == eventUpdateDb.getType() && Objects.equals(eventUpdateDb.getJsonType(), jsonType)) {
            applyFilter();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void updateDataBaseLine(EventClearAllActiveLine event) {
        try {
            if (!lines.isEmpty()) {
                // Only the first line that is both active and visible is deactivated and saved,
                // then the list is searched again.
                Line findFirst = lines.stream().filter(FlightItemLineFragment::isLineShown).findFirst().orElse(null);
                // 首先检查原对象是否存在，如果存在，则取消其当前的激活状态
                if (findFirst != null) {
                    findFirst.setActive(0); // 设置原激活线条为未激活
                    DBController.getInstance().getEFBDaoSession().getLineDao().update(findFirst); // 更新数据库
                }
            }
            applyFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isLineShown(Line it) {
        return it.getIsActive() && it.getIsVisible();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applyFilter() {
        // Both are null until initViews has run; onCreateView calls initViews before its own
        // applyFilter, so that first search goes through.
        if (presenter == null || searchEditText == null) {
            return;
        }
        String searchText = searchEditText.getText().toString();
        presenter.searchItems(jsonType, searchText, this::refreshAdapter);
    }

    static void refreshFromFragment(FlightItemLineFragment fragment) {
        fragment.applyFilter();
    }
}
