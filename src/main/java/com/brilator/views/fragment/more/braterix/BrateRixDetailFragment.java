/*
 * Shows one flight plan, passed in as a Parcelable argument, with its aircraft, airports,
 * airspaces and attachments, under a header that fades in as the content scrolls. onCreate
 * restores the plan, onCreateView inflates the binding, and setupViews fills the adapters and
 * wires the clicks. When BrateRixPresenter.isSanhuBuild is false, setupViews also observes the
 * stored plan through LandingReportViewModel so that bindPlan can replace it. Airspace taps, from
 * the list or from the bottom picker, post an EventFssAirSpace on EventBus. The fragment posts
 * BottomBarEvent to hide the bottom bar while it is shown and to restore the bar when it closes or
 * its view is destroyed.
 */
package com.brilator.views.fragment.more.braterix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.brilator.app.BaseApplication;
import com.brilator.beans.event.EventFssAirSpace;
import com.brilator.module.common.ProgressHelper;
import com.brilator.module.di.network.RetrofitClient;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.di.persistence.flight.FlightPlan;
import com.brilator.module.di.persistence.flight.FlightPlanAirspace;
import com.brilator.module.di.persistence.flight.FlightPlanDao;
import com.brilator.module.di.persistence.flight.BrateRixAnnex;
import com.brilator.module.ui.flightplan.BrateRixApi;
import com.brilator.module.ui.flightplan.BrateRixPresenter;
import com.brilator.module.ui.flightplan.FlightPlanAirportAdapter;
import com.brilator.module.ui.flightplan.landingreport.BrateRixLandingReportActivity;
import com.brilator.module.ui.flightplan.landingreport.LandingReportRepos;
import com.brilator.module.ui.flightplan.landingreport.LandingReportViewModel;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;

import java.util.List;

import app.ui.adapters.AirplaneAdapter;
import app.ui.adapters.AirspaceAdapter;

import ui.tabs.BottomBarEvent;

import app.databinding2.BrateRixDetailBinding;
import app.storage.ViewModelFactory;

import files.FileOpener;
import org.greenrobot.eventbus.EventBus;

public class BrateRixDetailFragment extends Fragment {

  /**
   * Maps the vertical scroll to the header state. Example with a 132 px header: scrollY 66 gives
   * alpha 0.5 and translation -66, so the background is half visible and halfway down while the
   * route header is half faded. A scrollY of 132 or more leaves the background opaque and at rest
   * and the route header hidden, and a negative scrollY keeps alpha at 0.
   */
  private static void updateHeaderAlpha(
      int headerHeight,
      View headerBackground,
      View headerContent,
      NestedScrollView nestedScrollView,
      int scrollX,
      int scrollY,
      int oldScrollX,
      int oldScrollY) {
    // 透明度
    float alpha;
    if (scrollY <= headerHeight) {
      alpha = scrollY >= 0 ? (float) scrollY / headerHeight : 0;
      headerBackground.setAlpha(alpha);
      headerBackground.setTranslationY((float) (scrollY - headerHeight));
      // 起降地
      headerContent.setAlpha(1 - alpha);
    } else {
      headerBackground.setAlpha(1f);
      headerBackground.setTranslationY(0f);
      // 起降地
      headerContent.setAlpha(0f);
    }
  }

  /**
   * Set from the arguments in onCreate and replaced by bindPlan. setupViews dereferences it
   * without a null check, so the fragment must be created through newInstance with a plan.
   */
  private FlightPlan flightPlan;

  private BrateRixDetailBinding binding;

  // 空域列表中选中的索引值
  private static int selectedIndex = 0;

  private void onCloseClick(View v) {
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.popBackStack();
    }
    // 恢复底部导航栏可见
    EventBus.getDefault().post(new BottomBarEvent(View.VISIBLE));
  }

  /**
   * The position indexes flightPlan's airspace list directly, which lines up with the rows because
   * the adapter was built from that same list. Any failure is printed and the tap is ignored.
   */
  private void onAirspaceItemClick(AdapterView parent, View view, int position, long id) {
    try {
      FlightPlanAirspace planAirspace = flightPlan.getAirspace().get(position);
      EventFssAirSpace fssAirSpace = new EventFssAirSpace();
      fssAirSpace.setPlanAirspace(planAirspace);
      EventBus.getDefault().post(fssAirSpace);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onAirspaceButtonClick(View v) {
    if (flightPlan == null || flightPlan.getAirspace() == null) {
      return;
    }
    // 创建空域名称数组列表
    String[] items = new String[flightPlan.getAirspace().size()];

    for (int i = 0; i < flightPlan.getAirspace().size(); i++) {
      items[i] = flightPlan.getAirspace().get(i).getName();
    }

    showAirspacePicker(getContext(), items, this::onAirspaceSelected);
  }

  private void onAirspaceSelected(int index) {
    try {
      FlightPlanAirspace planAirspace = flightPlan.getAirspace().get(index);
      EventFssAirSpace fssAirSpace = new EventFssAirSpace();
      fssAirSpace.setPlanAirspace(planAirspace);
      EventBus.getDefault().post(fssAirSpace);
      // 显示底部导航栏可见
      EventBus.getDefault().post(new BottomBarEvent(View.VISIBLE));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onTopBackClick(View v) {
    // Routes the second header's back arrow through the first header's listener, so both arrows
    // close the screen the same way.
    binding.departureInfo.backButton.performClick();
  }

  private void bindPlan(FlightPlan plan) {
    LogUtil2.errorTagged("起飞落地报", "起飞落地报详情:" + plan);
    // A null emission leaves the current plan and the bindings unchanged.
    if (plan == null) {
      return;
    }
    // Only the data-binding variables are refreshed here; the adapters set in setupViews keep the
    // lists they were built with.
    this.flightPlan = plan;
    // 当前计划恢复
    binding.setFlightPlan(plan);
    binding.setBrateRixFragment(this);
    binding.executePendingBindings();
  }

  public static BrateRixDetailFragment newInstance(FlightPlan flightPlan) {
    BrateRixDetailFragment fragment = new BrateRixDetailFragment();
    Bundle args = new Bundle();
    // The plan is stored under its class's simple name, which is the key onCreate looks up.
    args.putParcelable(FlightPlan.class.getSimpleName(), flightPlan);
    fragment.setArguments(args);
    // 关闭底部导航栏
    EventBus.getDefault().post(new BottomBarEvent(View.GONE));
    return fragment;
  }

  private void setupViews() {

    int headerBackParamPx =
        getResources().getDimensionPixelSize(R.dimen.dp_title_high_44);

    View headerBackgroundView = binding.departureInfo.getRoot();
    // The background header starts fully transparent and shifted up by its own height, which
    // matches updateHeaderAlpha's result at scroll 0.
    headerBackgroundView.setAlpha(0);
    headerBackgroundView.setTranslationY(-headerBackParamPx);

    binding.departureInfo.backButton.setOnClickListener(this::onCloseClick);
    binding.departureInfo.titleText.setText(flightPlan.getName());

    View headerContentView = binding.arrivalInfo.getRoot();
    headerContentView.setAlpha(1);
    headerContentView.setTranslationY(0);
    // The arrival header's card is flattened and made transparent so that it blends into the page
    // while it fades.
    binding.arrivalInfo.cardView.setMaxCardElevation(0f);
    binding.arrivalInfo.cardView.setCardElevation(0f);
    binding.arrivalInfo.cardView.setCardBackgroundColor(Color.TRANSPARENT);
    binding.arrivalInfo.backButton.setOnClickListener(this::onTopBackClick);

    binding.scrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener)
            (v, sx, sy, oldsx, oldsy) ->
                updateHeaderAlpha(
                    headerBackParamPx,
                    headerBackgroundView,
                    headerContentView,
                    v,
                    sx,
                    sy,
                    oldsx,
                    oldsy));

    if (flightPlan.getAirplane() != null && !flightPlan.getAirplane().isEmpty()) {
      AirplaneAdapter airplaneAdapter = new AirplaneAdapter(getContext(), flightPlan.getAirplane());
      binding.routeList.setAdapter(airplaneAdapter);
    }

    if (flightPlan.getAirport() != null && !flightPlan.getAirport().isEmpty()) {
      FlightPlanAirportAdapter flightPlanAirportAdapter =
          new FlightPlanAirportAdapter(flightPlan.getAirport());
      binding.waypointListView.setAdapter(flightPlanAirportAdapter);
    }

    // 配置Airspace数据
    binding.detailsLayout.setVisibility(View.GONE);
    // The airspace section stays hidden for a missing or empty list, so the click listener set
    // below can only be reached when there are airspaces.
    if (flightPlan.getAirspace() != null && !flightPlan.getAirspace().isEmpty()) {
      binding.detailsLayout.setVisibility(View.VISIBLE);
      AirspaceAdapter airspaceAdapter = new AirspaceAdapter(getContext(), flightPlan.getAirspace());
      binding.alternateList.setAdapter(airspaceAdapter);
      binding.alternateList.setOnItemClickListener(this::onAirspaceItemClick);
    }
    binding.detailsLayout.setOnClickListener(this::onAirspaceButtonClick);
    binding.setFlightPlan(flightPlan);
    binding.setBrateRixFragment(this);
    binding.executePendingBindings();

    boolean checkSanhuBuild = BrateRixPresenter.isSanhuBuild();
    // The bottom section and the landing-report data exist only in builds where isSanhuBuild is
    // false.
    binding.bottomLayout.setVisibility(checkSanhuBuild ? View.GONE : View.VISIBLE);
    // 获取起降地报
    if (!checkSanhuBuild) {
      String brateRixId = flightPlan.getId();
      // A plan without an id cannot be looked up, so setup stops with an exception rather than
      // observing nothing.
      if (brateRixId == null) throw new IllegalStateException("id cannot be null");
      FlightPlanDao flightPlanDao =
          AppDatabase.Companion.getInstance(BaseApplication.getAppContext()).flightPlanDao();
      LandingReportRepos mainUrlLandingReportRepos =
          new LandingReportRepos(
              flightPlanDao,
              RetrofitClient.instance.getApi(null),
              RetrofitClient.instance.createService(BrateRixApi.class, null));

      // The ViewModel is scoped to this fragment, while the observer uses the view lifecycle
      // owner. bindPlan therefore stops receiving updates once the view is destroyed, and each new
      // view registers afresh.
      LandingReportViewModel viewModel  =
            new ViewModelProvider(this, ViewModelFactory.INSTANCE.createLandingReportViewModel(mainUrlLandingReportRepos, this))
              .get(LandingReportViewModel.class);

      viewModel.subscribeBrateRix(brateRixId)
              .observe(getViewLifecycleOwner(), this::bindPlan);
    }
  }

  /** 展示空域列表选择菜单 */
  public static void showAirspacePicker(
      Context context, String[] items, BrateRixDetailFragment.OnIndexSelectListener onItemSelect) {

    // Resetting here means a confirm made without any selection reports index 0, the first item.
    selectedIndex = 0;
    XPopup.setPrimaryColor(Color.parseColor("#388BFF"));

    // isDestroyOnDismiss frees the popup after it closes, so each call builds a new one. The
    // custom layouts must contain itemButtonSure, which is looked up next.
    BottomListPopupView bottomListPopupView =
        new XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .hasShadowBg(Boolean.FALSE)
            .asBottomList(
                "查看空域",
                items,
                null,
                0,
                BrateRixDetailFragment::onPickerIndexChanged,
                R.layout.braterix_bottom_popup,
                R.layout.braterix_bottom_popup_item);

    View sureBtn = bottomListPopupView.findViewById(R.id.itemButtonSure);
    sureBtn.setOnClickListener(v -> onPickerConfirm(onItemSelect, bottomListPopupView, v));

    bottomListPopupView.show();
  }

  private static void onPickerIndexChanged(int index, String text) {
    selectedIndex = index;
  }

  private static void onPickerConfirm(
      BrateRixDetailFragment.OnIndexSelectListener onItemSelect,
      BottomListPopupView bottomListPopupView,
      View v) {
    // Reports the last index the picker reported, then closes the popup.
    onItemSelect.onSelected(selectedIndex);
    bottomListPopupView.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this argument, flightPlan stays null.
    if (getArguments() != null && getArguments().containsKey(FlightPlan.class.getSimpleName())) {
      flightPlan = getArguments().getParcelable(FlightPlan.class.getSimpleName());
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = BrateRixDetailBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    setupViews();
    return view;
  }

  @Override
  public void onDestroyView() {
    // 恢复底部导航栏可见
    EventBus.getDefault().post(new BottomBarEvent(View.VISIBLE));
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtil2.errorTagged("飞行计划详情页", "onHiddenChanged");
    // isVisible also requires the fragment to be added with its view attached, so a fragment that
    // is not on screen posts nothing.
    if (!hidden && isVisible()) {
      EventBus.getDefault().post(new BottomBarEvent(View.GONE));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // 监听返回键
    LogUtil2.errorTagged("飞行计划详情页", "onResume");
    // Hiding the bar on every resume puts it back in the hidden state after another screen has
    // shown it.
    EventBus.getDefault().post(new BottomBarEvent(View.GONE));
    final View root = requireView();
    // The root must be focusable and focused to receive key events; otherwise the listener below
    // never sees the back key.
    root.setFocusableInTouchMode(true);
    root.requestFocus();
    root.setOnKeyListener(
        new View.OnKeyListener() {
          @Override
          public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Both the down and the up events of the back key are consumed, but the close runs
            // only on up, so one press closes the screen once.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
              LogUtil2.errorTagged("飞行计划详情页", "onBackPressed onKey");
              // 这里相当于点击了 binding.departureInfo.backButton
              if (event.getAction() == KeyEvent.ACTION_UP) {
                binding.departureInfo.backButton.performClick();
              }
              return true;
            }
            return false;
          }
        });
  }

  public void openAnnex(List<BrateRixAnnex> annexList, int position) {

    // position comes from the caller and must be a valid index into annexList.
    BrateRixAnnex annex = annexList.get(position);
    String contentUrl = annex.getContentUrl();

    if (TextUtils.isEmpty(contentUrl)) {
      ToastUtil.getDefault().showToast("附件地址为空");
      return;
    }
    // Opening goes through FileOpener with the app's FileProvider authority.
    FileOpener.INSTANCE.openFile(requireActivity(), contentUrl, "com.brilator.views.sanhu.fileprovider");
  }

  public void openLandingReport() {
    // Landing reports are not offered in builds where isSanhuBuild is true, which matches the
    // hidden bottom section.
    if (BrateRixPresenter.isSanhuBuild()) {
      return;
    }

    BrateRixLandingReportActivity.startLandingReportItems(requireActivity(), flightPlan);
  }

  /**
   * Callback that showAirspacePicker uses to hand the confirmed index back to its caller.
   */
  public interface OnIndexSelectListener {

    // 选中索引回调
    void onSelected(int index);
  }
}
