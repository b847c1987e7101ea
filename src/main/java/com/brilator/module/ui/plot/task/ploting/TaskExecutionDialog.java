/*
 * Shows a bottom sheet where the user enters either a password or a reason for applying to a task,
 * and submits it. Callers get the shared static instance, set the click type, task and listener,
 * then call show. onCreateView uses the click type to pick which input is visible and which
 * request the confirm view sends. A submission shows a loading dialog and sends a PasswordData or
 * ReasonData through the ViewModel. On the reply it clears both inputs, tells the listener, shows
 * the reply as a toast and dismisses. The sheet is sized to three fifths of the screen height and
 * cannot be dragged.
 */
package com.brilator.module.ui.plot.task.ploting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.bean.PasswordData;
import app.bean.ReasonData;
import app.databinding2.DialogTaskExecutionBinding;

import com.google.android.material.R;
import com.brilator.module.ui.plot.fragment.bean.TaskClickType;
import com.brilator.module.ui.plot.fragment.bean.TaskItem;
import com.brilator.module.ui.plot.fragment.ploting.TaskExecutionDialogRepo;
import com.brilator.utils.LoadingDialogHelper2;
import com.brilator.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TaskExecutionDialog extends BottomSheetDialogFragment {
    /**
     * One fragment shared by all callers, built lazily under a class lock and reset in onDestroy.
     * The setters below change this shared object, so values set by an earlier caller stay until
     * they are overwritten.
     */
    private static volatile TaskExecutionDialog instance;
    private TaskExecutionDialogViewModel viewModel;
    private TaskClickType clickType;
    private TaskItem taskItem;
    /**
     * May be null; every call on it is guarded by a null check.
     */
    private TaskActionListener listener;

    // 单例模式获取实例
    public static TaskExecutionDialog getInstance() {
        if (instance == null) {
            synchronized (TaskExecutionDialog.class) {
                if (instance == null) {
                    instance = new TaskExecutionDialog();
                }
            }
        }
        return instance;
    }

    // 设置任务项
    public TaskExecutionDialog setTaskItem(TaskItem taskItem) {
        this.taskItem = taskItem;
        return this;
    }

    // 设置任务执行侦听事件
    public TaskExecutionDialog setListener(TaskActionListener listener) {
        this.listener = listener;
        return this;
    }

    // 设置点击类型
    public TaskExecutionDialog setClickType(TaskClickType clickType) {
        // Must be set before the view is created: onCreateView reads it to lay out the inputs, and
        // the confirm handler reads it to choose the request.
        this.clickType = clickType;
        return this;
    }

    // 任务执行事件
    public interface TaskActionListener {
        void onTaskAction(TaskClickType type);
    }

    // 显示对话框
    public void show(FragmentManager fragmentManager) {
        // Shows the static instance only when findFragmentByTag returns null for the class-name
        // tag, so a second request while the sheet is open is ignored.
        if (fragmentManager.findFragmentByTag(TaskExecutionDialog.class.getSimpleName()) == null) {
            instance.show(fragmentManager, TaskExecutionDialog.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A dialog that is not a BottomSheetDialog is returned without the show listener, so it
        // keeps its default size.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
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
        DialogTaskExecutionBinding binding = DialogTaskExecutionBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // Scoped to this fragment and built from a new TaskExecutionDialogRepo each time the view
        // is created.
        viewModel = new ViewModelProvider(this, new TaskExecutionDialogModelFactory(new TaskExecutionDialogRepo())).get(TaskExecutionDialogViewModel.class);

        // UI 布局类型区分处理
        binding.contentLayout.setVisibility(clickType == TaskClickType.PASSWORD_TYPE ? View.GONE : View.VISIBLE);
        binding.cardView.setVisibility(clickType != TaskClickType.PASSWORD_TYPE ? View.GONE : View.VISIBLE);
        binding.messageView.setText(clickType == TaskClickType.PASSWORD_TYPE ? "密码查看" : "申请执行");

        // 确认事件
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no type or no task there is nothing to submit, so the sheet just closes.
                if (clickType == null || taskItem == null) {
                    dismiss();
                    return;
                }
                switch (clickType) {
                    case PASSWORD_TYPE:
                        // 密码
                        String password = binding.editText1.getText().toString();
                        // An empty field keeps the sheet open with a toast and sends no request.
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.getDefault().showToast("请输入密码");
                            return;
                        }

                        LoadingDialogHelper2.showDialog(requireActivity().getSupportFragmentManager(), "加载中...");

                        // This observer stays registered for the fragment's lifecycle and handles
                        // each reply. It calls the listener before dismiss, so the caller learns
                        // the result before the sheet goes away.
                        viewModel.getPasswordLiveData(new PasswordData(taskItem.getId(), password)).observe(TaskExecutionDialog.this, new Observer<String>() {
                            @Override
                            public void onChanged(String message) {
                                LoadingDialogHelper2.dismissDialog();
                                // Both fields are cleared whichever mode ran, so neither value
                                // lingers if the shared instance is shown again before it is
                                // destroyed.
                                binding.editText1.setText("");
                                binding.editText2.setText("");
                                if (listener != null) {
                                    listener.onTaskAction(TaskClickType.PASSWORD_TYPE);
                                }
                                ToastUtil.getDefault().showToast(message);
                                dismiss();
                            }
                        });
                        break;
                    case APPLY_TYPE:
                        // 申请执行
                        String reason = binding.editText2.getText().toString();
                        // Same rule as the password: a blank reason shows a toast and sends
                        // nothing.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.getDefault().showToast("请输入理由");
                            return;
                        }

                        LoadingDialogHelper2.showDialog(requireActivity().getSupportFragmentManager(), "加载中...");

                        // The raw LiveData is held in a local so the observer below can remove
                        // itself from it.
                        LiveData data = viewModel.getReasonLiveData(new ReasonData(taskItem.getId(), reason));
                        Observer<String> observer = new Observer<String>() {
                            @Override
                            public void onChanged(String message) {
                                LoadingDialogHelper2.dismissDialog();
                                // Removing itself makes the observer handle only the first reply
                                // from this LiveData.
                                data.removeObserver(this);
                                binding.editText1.setText("");
                                binding.editText2.setText("");
                                if (listener != null) {
                                    listener.onTaskAction(TaskClickType.APPLY_TYPE);
                                }
                                ToastUtil.getDefault().showToast(message);
                                dismiss();
                            }
                        };
                        // Each confirm tap that passes the check sends its own request with its
                        // own observer.
                        data.observe(TaskExecutionDialog.this, observer);
                        break;
                }
            }
        });

        // 取消事件
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way sends nothing and does not call the listener.
                dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference so the next getInstance builds a new fragment rather than
        // returning this destroyed one.
        instance = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // 配置BottomSheet的行为
    private void configureSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        // The container id comes from Material's R, while the background below comes from
        // the app's own R.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Runs in the show listener, so the behavior is configured again on every show.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

        // 设置高度为屏幕高度的 3/5
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // Integer math, e.g. 2400 px * 3 / 5 = 1440 px. The same value sets the layout height and
        // setPeekHeight.
        int sheetHeight = screenHeight * 3 / 5; // 这里设置为屏幕高度的 3/5

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = sheetHeight; // 设置底部弹窗的高度
        bottomSheet.setLayoutParams(layoutParams);

        behavior.setPeekHeight(sheetHeight);

        // Drag gestures no longer move the sheet, so it stays at the set height. Within this class
        // it closes through a finished submission or the imageView click.
        behavior.setDraggable(false);

        // 设置背景
        bottomSheet.setBackgroundResource(com.brilator.views.sanhu.R.drawable.shape_common_gray_top_10dp);
    }
}
