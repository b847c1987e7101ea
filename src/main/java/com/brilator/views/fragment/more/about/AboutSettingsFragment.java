/*
 * Builds the about screen from a view-binding layout and connects its rows to actions. These
 * actions share a download text through the system chooser, copy text to the clipboard, confirm
 * and open the dialer for the support number, open the policy and team pages in WebActivity, and
 * reveal a hidden version-detail row after repeated taps. initView must run before any click
 * handler, because it fetches the clipboard service those handlers use. refreshVersionInfo fills
 * in the version name and the stored install date, both when the view is created and each time the
 * fragment is shown again.
 */
package com.brilator.views.fragment.more.about;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilator.module.common.BaseFragment;
import com.brilator.networks.ServerSetting;
import com.brilator.module.ui.plot.chat.WebActivity;
import com.brilator.utils.AppVersionUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import app.databinding2.AboutSettingsBinding;

public class AboutSettingsFragment extends BaseFragment implements View.OnClickListener {

  private ClipboardManager clipboardManager;

  private AboutSettingsBinding binding;

  // 版本标题点击次数
  private int versionTapCount = 0;

  /**
   * Starts the chooser and then copies the same text, so the user can still paste it if the
   * chooser is dismissed. The copy step also shows a confirmation toast.
   */
  public void shareApp() {
    String appName = getString(R.string.app_name);
    String downloadUrl = "https://www.app-vendor.example/mutual-app-ow/index.html#/product?plat=app";
    String shareText = String.format("我正在使用《%s》畅游世界，快来一起探索吧~\n下载地址:%s", appName, downloadUrl);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    // 弹出系统分享选择界面
    startActivity(Intent.createChooser(shareIntent, "分享到"));
    copyToClipboard(shareText);
  }

  private void copyToClipboard(String content) {
    // Empty or null text is ignored, so no empty clip replaces the current one and no toast
    // appears.
    if (TextUtils.isEmpty(content)) {
      return;
    }
    ClipData clipData = ClipData.newPlainText("EfbData", content);
    clipboardManager.setPrimaryClip(clipData);
    ToastUtil.getDefault().showToast("内容已复制到剪贴板！");
  }

  // 拨打客服电话 弹出确认框
  private void showCallDialog() {
    String phoneNum = getString(R.string.phone);
    new AlertDialog.Builder(requireContext())
        .setTitle("拨打电话")
        .setMessage("是否拨打客服电话？\n" + phoneNum)
        .setPositiveButton("拨打", (dialog, which) -> {
          // 跳转到拨号界面
          dialNumber(phoneNum,dialog,which);
        })
        .setNegativeButton("取消", null)
        .show();
  }

  // 版本标题点击事件处理逻辑
  private void onVersionTitleClick() {

    // Example: taps one to four change nothing, the fifth shows the detail row with its text, and
    // the sixth hides the row, clears the text and resets the count to zero. Five more taps are
    // then needed to show the row again.
    versionTapCount++;
    if (versionTapCount == 5) {
      binding.rowA.setVisibility(View.VISIBLE);
      binding.textD.setText("版本详情:");
      String infoFormat = "版本省份:%s\n版本地址:%s";
      String versionInfo = String.format(infoFormat, "sanhu", "https://www.app-vendor.example/mutualEfb/");
      binding.textE.setText(versionInfo);
    } else if (versionTapCount > 5) {
      versionTapCount = 0;
      binding.rowA.setVisibility(View.GONE);
      binding.textD.setText("");
      binding.textE.setText("");
    }
  }

  // 跳转到系统拨号界面
  private void dialNumber(String phoneNum, DialogInterface dialog, int which) {
    // ACTION_DIAL only opens the dialer with the number filled in, and nothing is called until the
    // user confirms there. If no app can take the intent, startActivity throws and the toast shows
    // the number instead.
    try {
      Intent dialIntent = new Intent(Intent.ACTION_DIAL);
      dialIntent.setData(Uri.parse("tel:" + phoneNum));
      startActivity(dialIntent);
    } catch (Exception e) {
      // 异常处理：无法找到拨号应用
      ToastUtil.getDefault().showToast("无法调起拨号盘，请手动拨打：" + phoneNum);
    }
  }

  private void onBackClick(View v) {
    // Pops only when the parent manager has a back-stack entry; otherwise the back arrow does
    // nothing.
    if (getParentFragmentManager().getBackStackEntryCount() > 0) {
      getParentFragmentManager().popBackStack();
    }
  }

  private void initView() {
    // 获取系统服务（剪贴板管理器）
    clipboardManager =
        (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    if (binding.titleBar != null) {
      binding.titleBar.titleText.setText(R.string.about);
      binding.titleBar.backView.setOnClickListener(this::onBackClick);
    }

    // Both sections are forced visible here, whatever the layout's defaults are.
    binding.layoutA.setVisibility(View.VISIBLE);
    binding.layoutB.setVisibility(View.VISIBLE);
    // 分享
    binding.backButton.setOnClickListener(this::onShareClick);
    // 复制
    binding.iconA.setOnClickListener(this::onCopyClick);
    // 拨号
    binding.textA.setOnClickListener(this::onCallClick);
    // 拨号
    binding.iconB.setOnClickListener(this::onServiceCallClick);
    // 版本地址 多次点击
    binding.textB.setOnClickListener(this::onVersionClick);
    // 隐私声明
    binding.rowB.setOnClickListener(this::onPolicyClick);
    // 开发团队
    binding.rowC.setOnClickListener(this::onTeamClick);
  }

  private void onShareClick(View v) {
    shareApp();
  }

  private void onCopyClick(View v) {
    copyToClipboard(binding.textH.getText().toString());
  }

  private void onCallClick(View v) {
    showCallDialog();
  }

  private void onServiceCallClick(View v) {
    showCallDialog();
  }

  private void onVersionClick(View v) {
    onVersionTitleClick();
  }

  private void onPolicyClick(View v) {
    // The page address goes through ServerSetting.resolve before WebActivity receives it under the
    // url extra.
    startActivity(
        new Intent(requireContext(), WebActivity.class)
            .putExtra("url", ServerSetting.resolve("https://www.app-vendor.example/efbh5/policy.html")));
  }

  private void onTeamClick(View v) {
    startActivity(
        new Intent(requireContext(), WebActivity.class)
            .putExtra("url", ServerSetting.resolve("https://www.app-vendor.example/efbh5/team.html")));
  }

  private void refreshVersionInfo() {
    binding.textG.setText(AppVersionUtils.getVersionName(requireContext()));
    // Shows an empty string when no install date has been stored.
    binding.textC.setText(UserPrefs.getPref("installDate", ""));
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = AboutSettingsBinding.inflate(inflater, container, false);
    // 初始化控件
    initView();
    // 获取当前版本信息
    refreshVersionInfo();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding releases the view tree, so no handler that reads binding may run after
    // this point.
    binding = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Refreshing on show keeps the version and install date current when the fragment was hidden
    // rather than recreated, because onCreateView does not run again in that case.
    if (!hidden) {
      refreshVersionInfo();
    }
  }
}
