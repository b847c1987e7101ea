/*
 * Abstract base for dialog fragments. onCreateView applies the cancel rules to the dialog and
 * inflates the layout from getLayoutResId into contentView, then onActivityCreated passes that
 * view to setupView and styles the dialog window. Subclasses supply the layout and setupView, and
 * may override the two cancel policies and applyDialogLayout. By default the window ends up
 * transparent, padded by 30 pixels on each side, full width, as tall as its content and centred.
 */
package com.example.documentmanagerlib.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView inflates it; while it is null, as when the inflater was null,
     * onActivityCreated skips both view setup and window styling.
     */
    protected View contentView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contentView != null) {
            setupView(contentView, savedInstanceState);
            applyWindowSettings(getDialog().getWindow());
        }
    }

    /**
     * 获取界面布局resId
     *
     * @return resId
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 更新View
     *
     * @param view 根布局
     */
    protected abstract void setupView(@NonNull View view, @Nullable Bundle savedInstanceState);

    /**
     * 按返回键关闭弹窗
     *
     * @return 是否按返回键关闭dialog
     */
    protected boolean shouldCancelOnBackPress() {
        return true;
    }

    /**
     * 触摸外部区域关闭弹窗
     *
     * @return 触摸dialog外部关闭弹窗
     */
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    /**
     * Overrides must call super. With a null argument it returns fresh default LayoutParams,
     * without the full-width, wrap-height, centred values set below.
     */
    @CallSuper
    protected WindowManager.LayoutParams applyDialogLayout(WindowManager.LayoutParams attributes) {
        if (attributes == null) {
            return new WindowManager.LayoutParams();
        }
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        return attributes;
    }

    /**
     * 最外层dialog设置
     *
     * @param dialog dialog
     */
    protected void applyDialogSettings(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
            dialog.setCancelable(shouldCancelOnBackPress());
        }
    }

    /**
     * 最外层 window 设置
     *
     * @param window window
     */
    protected void applyWindowSettings(Window window) {
        if (window != null && getContext() != null) {
            // setPadding takes raw pixels, so the 30 is not scaled by density: on a screen with
            // density 3 it looks like 10dp.
            int paddingHorizontal = 30;
            Drawable windowBackground = new ColorDrawable(Color.TRANSPARENT);

            // background
            window.setBackgroundDrawable(windowBackground);

            // padding
            View decorView = window.getDecorView();
            decorView.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);

            // attribute
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes = applyDialogLayout(attributes);
            // Changing the attributes object alone does not affect the window; setAttributes
            // applies it.
            window.setAttributes(attributes);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }

        // The cancel rules are set before inflation; applyDialogSettings does nothing when
        // getDialog() returns null.
        applyDialogSettings(getDialog());
        // attachToRoot is false because the fragment places the returned view itself; container
        // only supplies layout params for the root.
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }
}
