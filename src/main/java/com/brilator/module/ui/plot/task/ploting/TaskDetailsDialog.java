/*
 * Shows a read-only bottom sheet with a task's details: title, status, start and end times,
 * coordinates, description, attachments, groups, command remarks and three yes/no flags. Callers
 * get one shared static instance, set the task with setTaskItem and call show. onCreateView then
 * fills the fixed fields from the TaskItem and starts two ViewModel loads, whose LiveData fill the
 * remark list and the group list when they arrive. When shown, the sheet is sized to four fifths
 * of the screen height and dragging is turned off. onDestroy clears the static instance so the
 * next getInstance builds a new fragment.
 */
package com.brilator.module.ui.plot.task.ploting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.PlotingTaskDetailBinding;

import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.ui.plot.fragment.bean.CommandData;
import com.brilator.module.ui.plot.fragment.bean.FileData;
import com.brilator.module.ui.plot.fragment.bean.GroupData;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.module.ui.plot.fragment.ploting.PlotingRepo;
import com.brilator.utils.LoadingDialogHelper2;
import com.brilator.views.sanhu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import com.brilator.module.ui.plot.fragment.ploting.PlotingViewModel;
import com.brilator.module.ui.plot.fragment.ploting.PlotingModelFactory;

import files.FileOpener;

public class TaskDetailsDialog extends BottomSheetDialogFragment {
    /**
     * Shared across callers. It is volatile and paired with the double-checked lock in getInstance
     * so that concurrent calls create a single instance, and onDestroy resets it to null.
     */
    private static volatile TaskDetailsDialog instance;
    private PlotingViewModel viewModel;
    private String statusText;
    private PlotingTaskDetailBinding binding;
    private TaskItem taskItem;
    private GroupAdapter groupAdapter;

    // 单例模式获取实例
    public static TaskDetailsDialog getInstance() {
        if (instance == null) {
            synchronized (TaskDetailsDialog.class) {
                if (instance == null) {
                    instance = new TaskDetailsDialog();
                }
            }
        }
        return instance;
    }

    // 设置任务项
    public TaskDetailsDialog setTaskItem(TaskItem taskItem) {
        // Must be called before the view is created; onCreateView reads it once and skips every
        // task field when it is null.
        this.taskItem = taskItem;
        return this;
    }

    // 显示对话框
    public void show(FragmentManager fragmentManager) {
        // Only shows when findFragmentByTag returns null for the class-name tag, so a repeat call
        // while the sheet is up does nothing. It shows the static instance, not necessarily this
        // object.
        if (fragmentManager.findFragmentByTag(TaskDetailsDialog.class.getSimpleName()) == null) {
            instance.show(fragmentManager, TaskDetailsDialog.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            // configureSheet runs from the show listener, so the sizing is applied each time the
            // dialog is shown, not at creation.
            final BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // 显示时配置底部弹窗
            sheetDialog.setOnShowListener(dialogInterface -> configureSheet(sheetDialog, dialogInterface));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 初始化 Binding
        binding = PlotingTaskDetailBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // Scoped to this fragment and built through PlotingModelFactory with a new PlotingRepo; it
        // must exist before loadCommands and loadGroups run below.
        viewModel = new ViewModelProvider(this, new PlotingModelFactory(new PlotingRepo())).get(PlotingViewModel.class);

        if (taskItem != null) {
            binding.titleText.setText(taskItem.getTaskTitle());
            binding.textThree.setText(CommonUiHelper.INSTANCE.convertDateFormat(taskItem.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
            binding.textFour.setText(CommonUiHelper.INSTANCE.convertDateFormat(taskItem.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
            binding.textFive.setText(taskItem.getLngString());
            binding.textSix.setText(taskItem.getLatString());

            // A status outside 1 to 4 sets nothing, so textTwo shows whatever statusText held
            // before, which is null on a new instance.
            switch (taskItem.getStatus()) {
                // 1: 未开始, 2: 进行中, 3: 已完成, 4: 手动终止
                case 1:
                    statusText = "未开始";
                    break;
                case 2:
                    statusText = "进行中";
                    break;
                case 3:
                    statusText = "已完成";
                    break;
                case 4:
                    statusText = "手动终止";
                    break;
            }
            binding.textTwo.setText(statusText);

            // Runs before the adapters are set up, because it only needs binding.layoutSeven and
            // viewModel.
            loadCommands(taskItem.getId());

            binding.textSeven.setText(taskItem.getDes());

            // Without an attachment list, taskList gets no layout manager or adapter and stays
            // empty.
            if (taskItem.getAttachmentList() != null) {
                List<FileData> files = taskItem.getAttachmentList();

                binding.taskList.setLayoutManager(new LinearLayoutManager(getContext()));
                FileAdapter fileAdapter = new FileAdapter();
                fileAdapter.setFiles(files);
                binding.taskList.setAdapter(fileAdapter);

                // Set after setFiles and setAdapter but before any row is laid out, so the holders
                // that FileAdapter creates still receive this listener.
                fileAdapter.setOnItemClickListener(this::openFile);
            }

            binding.listTwo.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new GroupAdapter();
            binding.listTwo.setAdapter(groupAdapter);

            // Must come after groupAdapter is assigned, because the observer calls setGroups on
            // it.
            loadGroups(taskItem.getId());

            // A flag equal to 1 shows the complete icon; 0 or any other value shows
            // symbol_image_no.
            binding.imageTwo.setImageResource(taskItem.getAutoStart() == 1 ? R.drawable.complete : R.drawable.symbol_image_no);
            binding.imageThree.setImageResource(taskItem.getAutoEnd() == 1 ? R.drawable.complete : R.drawable.symbol_image_no);
            binding.imageFour.setImageResource(taskItem.getAllowIn() == 1 ? R.drawable.complete : R.drawable.symbol_image_no);
        }

        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    private void loadGroups(String id) {
        // Observes with the fragment as owner. A null or empty result leaves the adapter's current
        // groups in place instead of clearing them.
        viewModel.getGroupList(id).observe(this, new Observer<List<GroupData>>() {
            @Override
            public void onChanged(List<GroupData> commandData) {
                if (commandData != null && !commandData.isEmpty()) {
                    groupAdapter.setGroups(commandData);
                }
            }
        });
    }

    private void loadCommands(String id) {
        // Shown on the activity's fragment manager, not this sheet's; showCommands dismisses it
        // when a result arrives.
        LoadingDialogHelper2.showDialog(requireActivity().getSupportFragmentManager(), "加载中...");

        viewModel.getCommandList(1, id).observe(this, this::showCommands);
    }

    /**
     * Called for each emission of the command LiveData. Each call dismisses the loading dialog and
     * rebuilds layoutSeven from scratch, so a null list leaves it empty.
     */
    private void showCommands(List<CommandData> list) {
        LoadingDialogHelper2.dismissDialog();

        binding.layoutSeven.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CommandData data = list.get(i);
                // 只显示类型为 1 的备注
                if (data.getType() == 1) {
                    binding.layoutSeven.addView(createRemarkView(data.getRemark()));
                }
            }
        }
    }

    private TextView createRemarkView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // Needs an attached fragment, because getContext returns null once the fragment is
        // detached.
        textView.setTextColor(getContext().getResources().getColor(R.color.gray_text1, getContext().getTheme()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The padding is in raw pixels, not dp.
        textView.setPadding(5, 5, 5, 5);
        return textView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the next getInstance return a new fragment instead of this destroyed one.
        instance = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // 配置BottomSheet的行为
    private void configureSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // This uses Material's container id, while the background at the end uses the app's R.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        // 设置高度为屏幕高度的 4/5
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // Integer math: a 2400 px tall screen gives 2400 * 4 / 5 = 1920 px.
        int sheetHeight = screenHeight * 4 / 5; // 这里设置为屏幕高度的 4/5

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = sheetHeight; // 设置底部弹窗的高度
        bottomSheet.setLayoutParams(layoutParams);

        // The same pixel value goes to the container's layout height and to setPeekHeight, so the
        // two stay consistent.
        behavior.setPeekHeight(sheetHeight);

        // With dragging off, the sheet can't be pulled down; binding.image's click listener calls
        // dismiss() to close it.
        behavior.setDraggable(false);

        // 设置背景
        bottomSheet.setBackgroundResource(R.drawable.shape_common_gray_top_10dp);
    }

    private void openFile(View v, FileData file) {
        // Opens the attachment by its download URL and name through FileOpener, hosted by
        // requireActivity().
        FileOpener.INSTANCE.openFile(requireActivity(), file.getDownURL(), file.getName(), "com.brilator.views.sanhu.fileprovider", null);
    }
}
