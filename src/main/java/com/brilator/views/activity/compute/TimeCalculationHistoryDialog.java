/*
 * Shows a bottom sheet listing saved time-calculation records from a DAO given through setDao. The
 * sheet has actions to sync with the cloud, delete all records, filter by date, delete one record
 * and edit a remark. One instance is kept in a static field through getInstance and cleared in
 * onDestroy, and showIfAbsent shows it only if no fragment with its tag is present. After each
 * change the code writes through TimeUtils, reloads the list with queryByDeleteSynced(dao, false),
 * feeds it to the adapter and toggles the empty view. setDao must be called before the view is
 * created; without a DAO, the list, adapter and row actions are not set up.
 */
package com.brilator.views.activity.compute;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.brilator.beans.TimeCalculationBean;
import com.brilator.entities.dao.TimeCalculationBeanDao;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.utils.TimeUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.utils.ViewClickKt;
import com.brilator.views.sanhu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.databinding2.TimeCalculationHistoryDialogBinding;

public class TimeCalculationHistoryDialog extends BottomSheetDialogFragment {

    /**
     * Holds the single shared sheet, created by getInstance and cleared in onDestroy.
     */
    private static TimeCalculationHistoryDialog instance;

    private TimeCalculationHistoryDialogBinding binding;
    private TimePickerView pickerView;
    private TimeCalcAdapter adapter;
    /**
     * Holds the last loaded list, either the full list or a date-filtered one.
     */
    private List<TimeCalculationBean> records;
    private TimeCalculationBeanDao dao;

    private String formatDate(Date date) {
        // Produces year-month-day followed by a space, used as a text prefix for matching record
        // times. It uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        return sdf.format(date);
    }

    /**
     * Builds a new picker on each call, showing only year, month and day, starting at today and
     * limited to the startDate–endDate range. setDecorView makes the picker draw inside the
     * sheet's frameContainer instead of over the whole activity.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, Calendar.DECEMBER, 31);
        pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {//选中事件回调
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String format = formatDate(date);

                        // Replaces the shown list with records whose time begins with the picked
                        // day. Any later reload after a delete or a remark edit goes back to the
                        // unfiltered query.
                        records = TimeUtils.queryByTimePrefix(dao, false, format);
                        // 刷新适配器
                        adapter.setItems(records);
                        setEmptyVisible(adapter.getItemCount() == 0);
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setTitleBgColor(getContext().getColor(R.color.brateRix_details_content_bg))
                .setBgColor(getContext().getColor(R.color.time_calculation_history_color))
                .setCancelColor(getContext().getColor(R.color.color_airpor))
                .setTitleText("日期").setTitleColor(getContext().getColor(R.color.color_airpor)).setTextColorCenter(getContext().getColor(R.color.color_airpor))
                .setOutSideColor(0)
                .setTitleSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(binding.frameContainer)
                .build();
        pickerView.show();
    }

    private void setEmptyVisible(boolean empty) {
        binding.emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.historyList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs when the sheet is shown. It sets both the sheet height and the peek height to five
     * sixths of the screen, so a 2400 px screen gives 2000 px. The sheet cannot be dragged away.
     * The cast assumes the sheet's layout params are MarginLayoutParams.
     */
    private void setupBottomSheet(BottomSheetDialog bottomSheetDialog, DialogInterface dialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.brilator.views.sanhu.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // 获取屏幕高度的5/6
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int peekHeight = screenHeight * 5 / 6;
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.height = peekHeight;
        bottomSheet.setLayoutParams(marginLayoutParams);
        behavior.setPeekHeight(peekHeight);
        behavior.setHideable(false);
        bottomSheet.setBackgroundResource(R.drawable.time_calculation_history_bg);

    }

    // 确认同步数据
    private void onSyncConfirm(DialogInterface dialogInterface, int which) {
        // Only the positive button starts a sync. The progress listener turns sync messages into
        // toasts, and the sync is tied to this sheet's view lifecycle.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            TimeUtils.setOnShowProgressListener(new TimeUtils.ProgressListener() {
                @Override
                public void showMessage(String s) {
                    ToastUtil.getDefault().showToast(s);
                }

                @Override
                public void show() {
                    ToastUtil.getDefault().showToast("同步中");
                }
            });
            TimeUtils.syncWithLifecycle(getViewLifecycleOwner(), getContext());
        }
    }

    private void onSyncClick(View view) {
        // The confirmation is offered only when a DAO is set.
        if (dao != null) {
            CommonUiHelper.instance.showConfirmDialog(getContext(), "是否同步数据", "云服务数据同步", this::onSyncConfirm);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Deletes through TimeUtils, then reloads and refreshes the empty view; the adapter exists
     * only when a DAO was set at view creation.
     */
    private void onClearClick(View view) {
        TimeUtils.deleteAllRecords(dao);
        if (adapter != null) {
            records = TimeUtils.queryByDeleteSynced(dao, false);
            adapter.setItems(records);
            setEmptyVisible(adapter.getItemCount() == 0);
        }
    }

    private void onPickDateClick(View view) {
        showDatePicker();
    }


    /**
     * Returns the same object until it is destroyed. onDestroy clears the field, so the next call
     * makes a new sheet.
     */
    public static TimeCalculationHistoryDialog getInstance() {
        if (instance == null) {
            synchronized (TimeCalculationHistoryDialog.class) {
                if (instance == null) instance = new TimeCalculationHistoryDialog();
            }
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Removes the dim behind the sheet. The night-mode preference chooses between the default
        // system-bar look and light-status-bar mode, which draws dark icons.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            bottomSheetDialog.getWindow().setDimAmount(0);
            Boolean nightMode = UserPrefs.getPref("nightMode", Boolean.FALSE);
            if (nightMode) {
                bottomSheetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else {
                bottomSheetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            bottomSheetDialog.setOnShowListener(dialogInterface -> setupBottomSheet(bottomSheetDialog, dialogInterface));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the container
        // argument.
        binding = TimeCalculationHistoryDialogBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // Throttled listeners absorb rapid repeat taps on the four header actions.
        ViewClickKt.setThrottleClickListener(binding.exportImage, this::onSyncClick);
        ViewClickKt.setThrottleClickListener(binding.closeImage, this::onCloseClick);
        ViewClickKt.setThrottleClickListener(binding.deleteImage, this::onClearClick);
        ViewClickKt.setThrottleClickListener(binding.shareImage, this::onPickDateClick);
        if (dao != null) {
            records = TimeUtils.queryByDeleteSynced(dao, false);
            adapter = new TimeCalcAdapter();
            adapter.setItems(records);
            binding.historyList.setAdapter(adapter);
            DividerItemDecoration form = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            form.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey));
            binding.historyList.addItemDecoration(form);
            setEmptyVisible(adapter.getItemCount() == 0);
        }
        // Row callbacks: the primary click deletes after confirmation, and the secondary click
        // opens remark editing.
        if (adapter != null) adapter.setOnRemarkClickListener(new TimeCalcAdapter.RemarkListener() {
            private void confirmDelete(TimeCalculationBean bean, DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE && dao != null) {
                    TimeUtils.setOnShowProgressListener(null);
                    // The row is updated with changed sync flags rather than removed. The list is
                    // then reloaded with the same query used on open, and a sync starts.
                    bean.setIsUpdateSynced(false);
                    bean.setIsDeleteSynced(true);
                    TimeUtils.updateRecord(dao, bean);
                    // 删除本条数据
                    records = TimeUtils.queryByDeleteSynced(dao, false);
                    adapter.setItems(records);
                    setEmptyVisible(adapter.getItemCount() == 0);
                    TimeUtils.syncWithLifecycle(getViewLifecycleOwner(), getContext());
                }
            }

            @Override
            public void onPrimaryClick(TimeCalculationBean bean) {
                CommonUiHelper.instance.showConfirmDialog(getContext(), "是否删除", "删除本条数据", (dialogInterface, i) -> confirmDelete(bean, dialogInterface, i));

            }

            @Override
            public void onSecondaryClick(TimeCalculationBean bean) {
                CustomRemarkDialog customRemarkDialog = new CustomRemarkDialog(getContext());
                customRemarkDialog.setListener(new CustomRemarkDialog.RemarkListener() {
                    @Override
                    public void onRemarkConfirmed(String remark) {
                        if (dao != null) {
                            // Stores the new remark, marks the update as unsynced, reloads the
                            // list and starts a sync at once.
                            TimeUtils.setOnShowProgressListener(null);
                            bean.setRemark(remark);
                            bean.setIsUpdateSynced(false);
                            TimeUtils.updateRecord(dao, bean);
                            records = TimeUtils.queryByDeleteSynced(dao, false);
                            adapter.setItems(records);
                            // 立即同步
                            TimeUtils.syncWithLifecycle(getViewLifecycleOwner(), getContext());
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                customRemarkDialog.show();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets getInstance build a fresh sheet next time.
        instance = null;
    }


    public TimeCalculationHistoryDialog setDao(TimeCalculationBeanDao dao) {
        this.dao = dao;
        return this;
    }

    /**
     * Shows the shared static instance, which is the same object when called on the getInstance
     * result. The tag is the class's simple name, so repeated taps while the sheet is present do
     * not stack copies.
     */
    public void showIfAbsent(FragmentManager manager) {

        Fragment fragment = manager.findFragmentByTag(TimeCalculationHistoryDialog.class.getSimpleName());
        if (fragment == null) {
            instance.show(manager, TimeCalculationHistoryDialog.class.getSimpleName());
        }
    }

}
