/*
 * Drives the map's side control sheet, a bottom sheet whose detail area shows one child fragment
 * picked by two radio groups: one chooses the list kind and the other chooses the plotting source
 * kept in menuType. initViews must run first, because menuView and sheetBehavior stay null until
 * initBottomSheet, and the public sheet methods return early while they are null. A check in
 * either group ends in showMenuFragment, which hides the current child and shows or adds a cached
 * fragment keyed by source and button. setMenuVisible, hideControlMenu and the drag handle then
 * move the sheet's visibility and state.
 */
package com.brilator.module.ui.meltano;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brilator.module.common.ProgressHelper;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.meltano.point.FlightItemPointFragment;
import com.brilator.module.ui.meltano.region.FlightItemAreaFragment;
import com.brilator.utils.LogUtil2;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightItemMeltaNoFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.LinkedHashMap;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.view.ViewLayoutChangeEvent;

// 地图侧边图层控制的行为控制器。
public class MeltaNoPresenter {
    private String TAG = "MeltaNoPresenter";
    private View menuView;
    private BottomSheetBehavior<View> sheetBehavior;
    /**
     * Cache of child fragments keyed as menuType + "-" + button id. Entries are added once and
     * reused, so switching back to a list keeps that fragment's state.
     */
    private final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
    /**
     * Fragment currently shown in R.id.fl_menu_detail; the next switch hides it instead of
     * removing it.
     */
    private Fragment currentFragment;
    private FlightItemMeltaNoFragment layerFragment;
    private String menuType = "1"; // 当前菜单类型，1 我的标绘，2 个人共享，3 公司下发。

    @SuppressLint("CheckResult")
    public void initViews(FlightFragment host, View rootView) {
        FragmentManager fm = host.getChildFragmentManager();
        FragmentActivity activity = host.requireActivity();

        // Order matters here: setupLayerMenu checks the layer button, whose listener adds the
        // layer fragment, and bindPlottingGroup then reads that checked state.
        setupLayerMenu(fm, rootView);
        bindPlottingGroup(fm, rootView);
        initBottomSheet(activity, rootView);
        setupPlaceholder(rootView);

        View noticeGpsView = rootView.findViewById(R.id.rl_notice_desc_gps);
        View alertView = rootView.findViewById(R.id.ll_alertmessage);
        View itemMapMsgRootView = rootView.findViewById(R.id.itemMapMsgRootView);
        View rl_map_flight_top = rootView.findViewById(R.id.rl_map_flight_top);

        itemMapMsgRootView.setOnClickListener(v -> performClickOn(alertView, v));
        // Each layout change of the alert view rechecks whether the message entry should be shown.
        RxView.layoutChangeEvents(alertView).subscribe(it -> updateAlertVisibility(noticeGpsView, rl_map_flight_top, itemMapMsgRootView, it));
    }

    public void setupLayerMenu(FragmentManager fm, View rootView) {
        RadioGroup layerGroup = rootView.findViewById(R.id.rg_menu_flight);
        // The listener is registered before the button is checked, so the initial check below
        // already runs showMenuFragment.
        layerGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onLayerGroupChecked(fm, rootView, radioGroup, checkedId));
        RadioButton rbMenuLayer = layerGroup.findViewById(R.id.rb_menu_layer);
        rbMenuLayer.setChecked(true);
    }

    private void onLayerGroupChecked(FragmentManager fm, View rootView, RadioGroup radioGroup, int checkedId) {
        showMenuFragment(fm, checkedId, rootView);
    }

    @SuppressLint("all")
    private void showMenuFragment(FragmentManager fm, int checkedId, View rootView) {
        RadioGroup plottingRadioGroup = rootView.findViewById(R.id.plottingRadioGroup);
        // The plotting-source group only applies to plotting lists, so it is hidden while the
        // layer button is checked.
        if (R.id.rb_menu_layer == checkedId) plottingRadioGroup.setVisibility(View.GONE);
        else plottingRadioGroup.setVisibility(View.VISIBLE);
        FragmentTransaction ft = fm.beginTransaction();
        // Each source and button pair gets its own fragment; for example, source "2" with the line
        // button gives "2-" followed by that button's id.
        String fragKey = getMenuType() + "-" + checkedId;

        // Hiding rather than removing keeps the previous fragment's view and state alive in the
        // manager.
        if (currentFragment != null && currentFragment.isAdded()) {
            ft.hide(currentFragment);
        }

        Fragment nextFragment;
        if (fragments.containsKey(fragKey)) {
            nextFragment = fragments.get(fragKey);
        } else {
            nextFragment = createFragment(checkedId, getMenuType());
            fragments.put(fragKey, nextFragment);
        }

        // An id that createFragment does not handle yields null. The transaction is then never
        // committed, so the current fragment stays visible.
        if (nextFragment == null) {
            LogUtil2.errorTagged(TAG, "找不到当前fragment fragKey:" + fragKey);
            return;
        }
        // Flushes transactions committed by earlier switches so that isAdded below reflects them;
        // otherwise a fragment whose add was still pending would be added a second time under the
        // same tag.
        fm.executePendingTransactions();

        // 检查 Fragment 是否已存在于管理器中
        if (nextFragment.isAdded()) {
            ft.show(nextFragment);
        } else {
            ft.add(R.id.fl_menu_detail, nextFragment, fragKey);
        }

        ft.commit();

        currentFragment = nextFragment;
    }

    public void collapseControlMenu() {
        setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void expandControlMenu() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Acts only while the sheet exists and is visible; exceptions from the behavior are printed
     * and swallowed.
     */
    private void setSheetState(int state) {
        try {
            if (sheetBehavior == null || menuView == null || menuView.getVisibility() != View.VISIBLE) {
                return;
            }
            sheetBehavior.setState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a kind button to a new fragment for the given menu type. Points and obstacles share
     * FlightItemPointFragment with codes "1" and "4", the two area buttons share
     * FlightItemAreaFragment with "1" and "0", and the two line buttons differ only by the
     * obstacle flag. Any other id returns null.
     */
    private Fragment createFragment(int checkedId, String menuType) {
        Fragment fragment = null;
        switch (checkedId) {
            case R.id.rb_menu_point:
                fragment = FlightItemPointFragment.create(menuType, "1");
                break;
            case R.id.rb_menu_line:
                fragment = FlightItemLineFragment.newInstance(menuType, false);
                break;
            case R.id.rb_menu_noFly:
                fragment = FlightItemAreaFragment.newInstance(menuType, "1");
                break;
            case R.id.rb_menu_area:
                fragment = FlightItemAreaFragment.newInstance(menuType, "0");
                break;
            case R.id.rb_menu_obstacle:
                fragment = FlightItemPointFragment.create(menuType, "4");
                break;
            case R.id.rb_menu_obstacle_line:
                fragment = FlightItemLineFragment.newInstance(menuType, true);
                break;
            case R.id.rb_menu_layer:
                // One layer fragment serves every menu type, so the keys "1-…", "2-…" and "3-…"
                // for this button all map to the same object.
                fragment = getOrCreateLayerFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Opens the sheet and checks the kind button for a geometry type: "Polygon" picks areas,
     * "LineString" picks lines and any other value picks points. The check fires the group
     * listener, which switches the fragment.
     */
    public void selectMenuByType(FlightFragment host, String jsonType) {
        View rootView = host.rootView;
        if (rootView == null) {
            return;
        }
        setMenuVisible(View.VISIBLE);
        RadioGroup rgMenuFlight = rootView.findViewById(R.id.rg_menu_flight);
        switch (jsonType) {
            case "Polygon":
                rgMenuFlight.check(R.id.rb_menu_area);
                break;
            case "LineString":
                rgMenuFlight.check(R.id.rb_menu_line);
                break;
            default:
                rgMenuFlight.check(R.id.rb_menu_point);
                break;
        }
    }

    public void selectPointMenu(View rootView) {
        if (rootView == null || menuView == null) {
            return;
        }
        setMenuVisible(View.VISIBLE);
        RadioGroup rgMenuFlight = rootView.findViewById(R.id.rg_menu_flight);
        if (rgMenuFlight == null) {
            return;
        }
        RadioButton pointButton = rgMenuFlight.findViewById(R.id.rb_menu_point);
        // setChecked notifies the group listener only when the state changes, so re-selecting an
        // already checked point button swaps nothing.
        pointButton.setChecked(true); // 设置标签点单选按钮为已选状态
    }

    private void setupPlaceholder(View rootView) {
    }

    private void initBottomSheet(FragmentActivity activity, View rootView) {
        // Sizes converted from dp to pixels: 348dp is the target half-expanded height, 84dp the
        // peek height and 308dp the content height while half expanded.
        float MapDim468 = ProgressHelper.instance.dpToPxFloat(348.0f);
        float DIM126 = ProgressHelper.instance.dpToPxFloat(84.0f);
        float DIM462 = ProgressHelper.instance.dpToPxFloat(308.0f);

        View menuContentView = rootView.findViewById(R.id.menuContentView);
        ImageView img_layer_clear = rootView.findViewById(R.id.img_layer_clear);
        img_layer_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControlMenu();
            }
        });

        ViewGroup.LayoutParams layoutParams = menuContentView.getLayoutParams();
        // The content starts at the half-expanded height; onStateChanged below switches it between
        // this value and MATCH_PARENT.
        layoutParams.height = (int) DIM462;
        menuContentView.setLayoutParams(layoutParams);

        menuView = rootView.findViewById(R.id.rl_menu_view);
        sheetBehavior = BottomSheetBehavior.from(menuView);
        sheetBehavior.setPeekHeight((int) DIM126);
        // Not hideable, so dragging cannot dismiss the sheet; hideControlMenu enables hiding only
        // to hide it.
        sheetBehavior.setHideable(false);
        // With fitToContents off, the sheet has a separate half-expanded state, and onSheetSlide
        // keeps its ratio in step with the sheet's height.
        sheetBehavior.setFitToContents(false);
        sheetBehavior.setSkipCollapsed(false);

        RxView.layoutChanges(menuView).subscribe(it -> onSheetSlide(MapDim468, it));

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View sheetView, float value) {
            }

            @Override
            public void onStateChanged(View sheetView, int state) {
                ViewGroup.LayoutParams params = menuContentView.getLayoutParams();
                // Every state except half expanded lets the content fill the sheet; half expanded
                // caps it at 308dp.
                if (state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    params.height = (int) DIM462;
                }
                menuContentView.setLayoutParams(params);
            }
        });

        rootView.findViewById(R.id.itemDragTopView).setOnClickListener(this::onDragTopClicked);
    }

    /**
     * Recomputes the half-expanded ratio after each layout. For example, 348dp at density 3 is
     * 1044px, and a 1200px sheet gives 1044/1200 = 0.87. BottomSheetBehavior accepts only ratios
     * strictly between 0 and 1, so an unmeasured sheet or one shorter than the target is skipped.
     */
    private void onSheetSlide(float mapDim468, Unit it) throws Throwable {
        if (menuView.getMeasuredHeight() == 0) return;
        float v = mapDim468 / menuView.getMeasuredHeight();
        if (v <= 0 || v >= 1) return;
        sheetBehavior.setHalfExpandedRatio(v);
    }

    /**
     * The handle cycles expanded → collapsed → half expanded → expanded; any other state, such as
     * hidden or settling, goes to expanded.
     */
    private void onDragTopClicked(View v) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void bindPlottingGroup(FragmentManager fm, View rootView) {
        RadioGroup radioGroup = rootView.findViewById(R.id.rg_menu_flight);
        // 绑定 plottingRadioGroup 与 rg_menu_flight
        RadioGroup plottingRadioGroup = rootView.findViewById(R.id.plottingRadioGroup);
        RadioButton plotting_MyPlotting = rootView.findViewById(R.id.plotting_MyPlotting);

        // This runs after setupLayerMenu, so the layer button is normally checked already;
        // showMenuFragment then finds the layer fragment cached under the same key and shows it
        // again.
        if (R.id.rb_menu_layer == radioGroup.getCheckedRadioButtonId())
            showMenuFragment(fm, R.id.rb_menu_layer, rootView);
        if (R.id.rb_menu_layer == radioGroup.getCheckedRadioButtonId())
            plottingRadioGroup.setVisibility(View.GONE);
        else plottingRadioGroup.setVisibility(View.VISIBLE);

        plottingRadioGroup.setOnCheckedChangeListener((rg, checkedId) -> onPlottingChecked(plottingRadioGroup, plotting_MyPlotting, radioGroup, fm, rootView, rg, checkedId));
    }

    private void onPlottingChecked(RadioGroup plottingRadioGroup, RadioButton plotting_MyPlotting, RadioGroup radioGroup, FragmentManager fm, View rootView, RadioGroup rg, int checkedId) {
        // The two share sources need a company name. If ensureCompanyName fails, the check reverts
        // to My Plotting, which re-enters this method with plotting_MyPlotting.
        if (checkedId != R.id.plotting_MyPlotting) {
            if (!AccountManager.INSTANCE.ensureCompanyName(plottingRadioGroup.getContext())) {
                plotting_MyPlotting.setChecked(true);
                return;
            }
        }

        String menu = getTypeForButton(checkedId);
        // An unchanged source does nothing, which also ends that re-entry when menuType is already
        // "1".
        if (menu.equals(menuType)) return;

        menuType = menu;

        int viewId = radioGroup.getCheckedRadioButtonId();
        RadioButton btn = radioGroup.findViewById(viewId);
        // The checked kind button normally reports isChecked, and setChecked(true) would not fire
        // the group listener for an unchanged button. So the visibility and fragment are updated
        // directly under the new key.
        if (!btn.isChecked()) {
            btn.setChecked(true);
        } else {
            if (R.id.rb_menu_layer == radioGroup.getCheckedRadioButtonId())
                plottingRadioGroup.setVisibility(View.GONE);
            else plottingRadioGroup.setVisibility(View.VISIBLE);
            showMenuFragment(fm, viewId, rootView);
        }
    }

    private static void performClickOn(View view, View clicked) {
        view.performClick();
    }

    /**
     * Driven only by layout changes of the alert view, so changes to the GPS or top views are
     * applied at the alert's next layout.
     */
    private static void updateAlertVisibility(View gpsView, View mapTopView, View msgView, ViewLayoutChangeEvent it) throws Throwable {
        // GPS 提示和顶部视图都不可见时显示消息入口，否则隐藏
        if (gpsView.getVisibility() == View.VISIBLE || mapTopView.getVisibility() == View.VISIBLE) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public String getMenuType() {
        return menuType;
    }

    /**
     * Any value other than View.VISIBLE hides the view; both branches leave the sheet half
     * expanded, so it reopens in that state.
     */
    public void setMenuVisible(int visibility) {
        if (menuView == null || sheetBehavior == null) {
            return;
        }

        sheetBehavior.setHideable(false);

        if (visibility == View.VISIBLE) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            menuView.setVisibility(View.VISIBLE);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            menuView.setVisibility(View.GONE);
        }
        LogUtil2.errorTagged(TAG, "controlMenuVisible start ===================");
    }

    public void hideControlMenu() {
        LogUtil2.errorTagged(TAG, "hideControlMenu start ===================");
        if (menuView == null || sheetBehavior == null) {
            return;
        }

        // A non-hideable sheet does not enter STATE_HIDDEN, so hiding is enabled first;
        // setMenuVisible turns it off again.
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        menuView.setVisibility(View.GONE);
    }

    public void showControlMenuIfReady() {
        if (menuView == null || sheetBehavior == null) {
            return;
        }
        setMenuVisible(View.VISIBLE);
    }

    /**
     * Creates the layer fragment on first use; getLayerFragment returns null until this has run.
     */
    public FlightItemMeltaNoFragment getOrCreateLayerFragment() {
        if (layerFragment == null) {
            layerFragment = new FlightItemMeltaNoFragment();
        }
        return layerFragment;
    }

    public FlightItemMeltaNoFragment getLayerFragment() {
        return layerFragment;
    }

    public String getTypeForButton(int checkedId) {
        if (checkedId == R.id.plotting_PersonShare) {
            return "2"; // 个人共享的标绘。
        } else if (checkedId == R.id.plotting_CompanySend) {
            return "3"; // 公司下发的标绘。
        } else {
            return "1"; // 我的标绘。
        }
    }

}
