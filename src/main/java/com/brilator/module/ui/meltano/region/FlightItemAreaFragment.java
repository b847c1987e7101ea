/*
 * Shows a searchable list of regions inside a FlightFragment parent, filtered by the area type and
 * JSON type passed as arguments. The presenter is given the same regions list that the adapter
 * displays, and each search ends with a callback that only notifies the adapter. Searches run when
 * the view is created, on every text edit, on the keyboard search action, and when a REGION
 * database update arrives over EventBus. While the fragment is shown, a soft-keyboard listener
 * expands the parent's control menu when the keyboard opens over the focused search box.
 */
package com.brilator.module.ui.meltano.region;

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
import android.view.Window;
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
import com.brilator.beans.event.EventUpdateDb;
import com.brilator.entities.Region;
import com.brilator.module.ui.flight.EventBusEventType;
import com.brilator.module.ui.flight.FlightEvent;
import com.brilator.module.ui.meltano.MeltaNoPresenter;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.sanhu.R;

import app.tornetia.RegionAdapter;

import app.flight2.TorneTiaPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 区域view
 */

public class FlightItemAreaFragment extends Fragment {
    public static Integer ZERO = 0;
    public static Integer ONE = 1;

    private RecyclerView recyclerView;
    private EditText searchEditText;
    private String jsonType;
    private RegionAdapter adapter;
    private FlightItemAreaPresenter presenter;

    /** 区域集合 */
    private List<Region> regions = new ArrayList<>();

    /** 区域类型，默认 "0" */
    private String areaType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // jsonType is read only when the areaType key is present, so arguments without that key
        // leave areaType at "0" and jsonType null.
        if (arguments != null) {
            if (arguments.containsKey("areaType")) {
                areaType = arguments.getString("areaType");
                jsonType = arguments.getString("jsonType");
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.flightitem_area_frag, paramViewGroup, false);
        // The registration is checked first because EventBus throws if a subscriber registers
        // twice. Unregistering happens in onDestroy, so a view recreated for the same fragment
        // would otherwise register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Initialize views, presenter, adapter, etc.
        initViews(view);

        setupListeners();

        // Runs an initial search with the box's current text, so the list is filled before the
        // user types.
        applySearchFilter();

        return view;
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Detaches the soft-input listener and leaves EventBus, matching the registrations made in
        // initViews and onCreateView.
        toggleKeyboardListener(requireActivity(), false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops listening for keyboard changes and a re-shown one listens again.
        toggleKeyboardListener(requireActivity(), !hidden);
    }

    private void toggleKeyboardListener(Activity activity, boolean listen) {
        // Defensive checks: allow safe no-op when activity/window not available
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        // Any earlier listener on the window is removed first, so repeated calls do not stack
        // listeners. When listen is false, the method stops after the removal.
        KeyboardUtils.unregisterSoftInputChangedListener(window);
        if (!listen) return;

        KeyboardUtils.registerSoftInputChangedListener(activity, this::onKeyboardHeightChanged);
    }

    private void onKeyboardHeightChanged(int height) {
        // Heights under 100 are ignored. For example, 0 or 80 returns early, while 600 with the
        // search box focused goes on to expand the menu.
        if (height < 100 || searchEditText == null || !searchEditText.hasFocus()) return;

        Fragment parent = getParentFragment();
        if (!(parent instanceof FlightFragment)) return;

        MeltaNoPresenter contol = ((FlightFragment) parent).meltaNo;
        if (contol != null) contol.expandControlMenu();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void applySearchFilter() {
        // Defensive: presenter/adapter/searchEditText may not be initialized
        if (presenter == null || adapter == null || searchEditText == null) return;
        String searchText = searchEditText.getText().toString();
        // The search uses both argument types and the current text. The callback only has to
        // notify the adapter, because the adapter reads the list handed to the presenter.
        presenter.searchItems(jsonType, areaType, searchText, () -> refreshAdapter());
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Both values are stored as strings. Because the areaType key is always present here, onCreate
     * reads both back.
     */
    public static FlightItemAreaFragment newInstance(String jsonType, String areaType) {
        Bundle args = new Bundle();
        args.putString("jsonType", jsonType);
        args.putString("areaType", areaType);
        FlightItemAreaFragment fragment = new FlightItemAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on an EventBus background thread, so this search starts off the main thread. Only
     * REGION updates trigger it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateDataArea(EventUpdateDb event) {
        if (event.getType() == EventUpdateDb.DataBaseType.REGION) {
            applySearchFilter();
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.itemRV);
        // Both the parent lookup and the cast throw unless this fragment is hosted as a child of a
        // FlightFragment.
        FlightFragment parentFragment = (FlightFragment) requireParentFragment();
        // The presenter holds the parent only through a weak reference and shares the regions list
        // with the adapter.
        presenter = new FlightItemAreaPresenter(new WeakReference<>(parentFragment), areaType, regions);
        adapter = new RegionAdapter(regions, presenter, this::onItemClicked);
        recyclerView.setAdapter(adapter);

        ImageView refreshOrDelete = view.findViewById(R.id.itemRefreshOrDelete);
        // A jsonType of "1" shows the delete icon and a visible add button. Any other value shows
        // the refresh icon and hides the add button.
        refreshOrDelete.setImageResource((jsonType.equals("1")) ? R.drawable.draw_delete : R.drawable.draw_refresh);
        view.findViewById(R.id.itemRefreshOrDeleteFL).setOnClickListener(this::onRefreshOrDeleteClicked);

        View addRootView = view.findViewById(R.id.itemAddRootView);
        addRootView.setVisibility(jsonType.equals("1") ? View.VISIBLE : View.GONE);
        addRootView.setOnClickListener(view1 -> onAddClicked(parentFragment, view1));

        View visibleRootView = view.findViewById(R.id.itemVisibleRootView);
        ImageView visibleIV = view.findViewById(R.id.itemIVVisible);
        visibleRootView.setOnClickListener(view12 -> onVisibilityToggled(visibleIV, view12));

        DividerItemDecoration dec = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey);
        dec.setDrawable(drawable);
        recyclerView.addItemDecoration(dec);
        // Item animations are turned off, so full data-set refreshes redraw without change
        // animations.
        recyclerView.setItemAnimator(null);

        searchEditText = view.findViewById(R.id.itemEditText);
        // Starts keyboard listening right away. onHiddenChanged later switches it as the fragment
        // is hidden or shown.
        toggleKeyboardListener(requireActivity(), true);
    }

    private void setupListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each completed edit, including every keystroke, starts a new presenter search.
                applySearchFilter();
            }
        });

        searchEditText.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView textView, int imActionId, KeyEvent keyEvent) {
        if (imActionId == EditorInfo.IME_ACTION_SEARCH) {
            applySearchFilter();
        }
        // Returning true reports every editor action as handled, not just search.
        return true;
    }

    private void onItemClicked(Region areaBean, View view, boolean isFocused) {
        if (presenter != null) {
            // Forwards the clicked region and its row view, together with the RecyclerView, to the
            // presenter.
            presenter.onChildClick(recyclerView, areaBean, view);
        }
    }

    private void onRefreshOrDeleteClicked(View view) {
        if (presenter != null) {
            // Hands the presenter this fragment, both type strings and the adapter. jsonType is
            // the same value that chose the delete or refresh icon.
            presenter.handleAction(this, jsonType, areaType, adapter);
        }
    }

    private void onAddClicked(FlightFragment flightFragment, View view) {
        View rootView = flightFragment.rootView;
        if (rootView == null) return;
        // An areaType of "1" selects area type 1. Every other value, including null, selects 0.
        TorneTiaPresenter.setSelectedAreaType(Objects.equals(areaType, "1") ? 1 : 0);
        CheckBox cb = rootView.findViewById(R.id.cb_flight_polygon);
        if (cb != null) {
            boolean isChecked = cb.isChecked();
            cb.setChecked(true);
            // setChecked(true) on a box that is already checked fires no change, so in that case
            // the area views are set up here directly.
            if (isChecked && flightFragment.flightPresenter2 != null) {
                flightFragment.flightPresenter2.initAreaViews(rootView);
            }
        }
        // Posts a PlotHideList flight event on the default bus after the area setup.
        EventBus.getDefault().post(new FlightEvent(EventBusEventType.PlotHideList));
    }

    private void onVisibilityToggled(ImageView imageView, View rootView) {
        // The icon's selected state stores the toggle. The old value goes to the presenter and is
        // then flipped. For example, an unselected icon sends false and ends up selected.
        boolean visbl = imageView.isSelected();
        if (presenter != null) {
            presenter.controlVisibilityItems(adapter, visbl);
        }
        imageView.setSelected(!visbl);
    }
}
